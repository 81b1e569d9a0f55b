package com.paypal.android.MEP;

import android.content.Context;
import android.widget.Button;

/*
 * Stand-in for the PayPal payment library's checkout button (com.paypal.android.MEP.CheckoutButton), which
 * cannot be had: a plain button; the app sets what a click does.
 */
public final class CheckoutButton extends Button {
	public CheckoutButton(Context context, int buttonText) {
		super(context);
		setText(buttonText == 1 ? "Donate with PayPal" : "Pay with PayPal");
	}
}
