package com.paypal.android.MEP.forms;

import android.content.Context;
import android.graphics.Color;
import android.widget.CheckBox;
import android.widget.CompoundButton;

import com.paypal.android.util.TextUtil;
import com.paypal.android.views.FormView;

/*
 * Stand-in for the PayPal payment library's "remember me" box (com.paypal.android.MEP.forms.RememberBox),
 * which cannot be had: a check box that tells the form listener when it is ticked (1) or cleared (0).
 */
public final class RememberBox extends FormView implements CompoundButton.OnCheckedChangeListener {
	private final CheckBox box;

	public RememberBox(Context context, boolean checked) {
		super(context);
		box = new CheckBox(context);
		box.setText(TextUtil.localize("ANDROID_remember_me"));
		box.setTextColor(Color.BLACK);
		box.setChecked(checked);
		box.setOnCheckedChangeListener(this);
		addView(box);
	}

	public void setEditable(boolean editable) {
		box.setEnabled(editable);
	}

	@Override
	public void onCheckedChanged(CompoundButton button, boolean checked) {
		if (listener != null) {
			listener.onFormEvent(this, checked ? 1 : 0);
		}
	}
}
