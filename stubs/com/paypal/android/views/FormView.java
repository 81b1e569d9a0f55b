package com.paypal.android.views;

import android.content.Context;
import android.widget.LinearLayout;

/*
 * Stand-in for the PayPal payment library's form base (com.paypal.android.views.FormView), which cannot be
 * had: a vertical group of inputs that tells its listener when they change.
 */
public class FormView extends LinearLayout {
	public interface FormListener {
		void onFormEvent(FormView form, int event);
	}

	protected FormListener listener;

	public FormView(Context context) {
		super(context);
		setOrientation(VERTICAL);
	}

	public void setFormListener(FormListener listener) {
		this.listener = listener;
	}
}
