package com.paypal.android.MEP.login;

/*
 * Stand-in for the PayPal payment library's review screen (com.paypal.android.MEP.login.PaymentScreen),
 * which cannot be had: only the payment token the log-in hands it.
 */
public final class PaymentScreen {
	public static String token;
}
