package com.paypal.android.MEP.forms;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.text.InputType;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.paypal.android.util.TextUtil;
import com.paypal.android.views.FormView;
import com.paypal.android.widgets.TabBar;

/*
 * Stand-in for the PayPal payment library's log-in form (com.paypal.android.MEP.forms.CredentialsForm), which
 * cannot be had. Type 1 asks for e-mail and password; type 2 adds a second tab (the library's TabBar) for
 * phone and PIN. Mode 0 is the e-mail tab, mode 1 the phone tab.
 */
public final class CredentialsForm extends FormView {
	private EditText emailField;
	private EditText passwordField;
	private EditText phoneField;
	private EditText pinField;
	private TabBar tabs;

	public CredentialsForm(Context context, int type, Drawable background) {
		super(context);
		LinearLayout emailLayout = new LinearLayout(context);
		emailLayout.setOrientation(VERTICAL);
		emailField = addField(emailLayout, "ANDROID_email", InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS);
		passwordField = addField(emailLayout, "ANDROID_password", InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
		if (type == 2) {
			LinearLayout phoneLayout = new LinearLayout(context);
			phoneLayout.setOrientation(VERTICAL);
			phoneField = addField(phoneLayout, "ANDROID_phone", InputType.TYPE_CLASS_PHONE);
			pinField = addField(phoneLayout, "ANDROID_pin", InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_VARIATION_PASSWORD);
			tabs = new TabBar(2, context, background);
			tabs.setTabContent(0, emailLayout);
			tabs.setTabContent(1, phoneLayout);
			ViewGroup header = (ViewGroup) tabs.getChildAt(0);
			((TextView) header.getChildAt(0)).setText(TextUtil.localize("ANDROID_email"));
			((TextView) header.getChildAt(1)).setText(TextUtil.localize("ANDROID_phone"));
			addView(tabs);
		} else {
			setBackgroundDrawable(background);
			addView(emailLayout);
		}
	}

	private EditText addField(LinearLayout layout, String hint, int inputType) {
		EditText field = new EditText(getContext());
		field.setHint(TextUtil.localize(hint));
		field.setInputType(inputType);
		field.setSingleLine(true);
		field.setTextColor(Color.BLACK);
		layout.addView(field, new LinearLayout.LayoutParams(LayoutParams.FILL_PARENT, LayoutParams.WRAP_CONTENT));
		return field;
	}

	public int getMode() {
		return tabs == null ? 0 : tabs.getSelectedTab();
	}

	public String getLogin() {
		return (getMode() == 0 ? emailField : phoneField).getText().toString();
	}

	public String getPassword() {
		return (getMode() == 0 ? passwordField : pinField).getText().toString();
	}

	// closes the soft keyboard once the user has pressed a button
	public void finishEditing() {
		InputMethodManager imm = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
		imm.hideSoftInputFromWindow(getWindowToken(), 0);
	}

	public EditText getEmailField() {
		return emailField;
	}

	public EditText getPasswordField() {
		return passwordField;
	}

	public EditText getPhoneField() {
		return phoneField;
	}

	public EditText getPinField() {
		return pinField;
	}
}
