package com.paypal.android.MEP;

/*
 * Stand-in for the PayPal payment library's amounts (com.paypal.android.MEP.MEPAmounts), which cannot be had:
 * the amounts an app's PayPal.Delegate works out for the buyer's address.
 */
public final class MEPAmounts {
	private String currency;
	private float paymentAmount;
	private float tax;
	private float shipping;

	public String getCurrency() {
		return currency;
	}

	public float getPaymentAmount() {
		return paymentAmount;
	}

	public float getTax() {
		return tax;
	}

	public float getShipping() {
		return shipping;
	}
}
