package com.paypal.android.MEP.login;

import java.util.Hashtable;

/*
 * Stand-in for the PayPal payment library's payment details screen (com.paypal.android.MEP.login.PaymentDetails),
 * which cannot be had: only the details PayPal sent back for the payment, kept for that screen.
 */
public final class PaymentDetails {
	public static Hashtable<String, Object> details;
}
