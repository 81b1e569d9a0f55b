package com.paypal.android.MEP;

import android.content.Context;

import java.util.Locale;

/*
 * Stand-in for the PayPal payment library's PayPal class (com.paypal.android.MEP.PayPal), which cannot be had.
 * It keeps how the app set the library up and the payment in progress, and gives out the checkout button.
 */
public final class PayPal {
	private static PayPal instance;

	// 0 sandbox, 1 live, 2 none (no PayPal server: LoginView then runs on made-up data)
	private final int server;
	private boolean shippingEnabled;
	// PayPal's payment kinds: 2 asks for a log-in before the review, 3 is a donation; the game sells goods (0)
	private int paymentType;
	// works out new amounts from the buyer's address; nothing in the game sets one
	private Delegate delegate;
	private PayPalPayment payment;

	public interface Delegate {
		MEPAmounts AdjustAmounts(MEPAddress address, String currency, float amount, float tax, float shipping);
	}

	private PayPal(int server) {
		this.server = server;
	}

	public static PayPal initWithAppID(Context context, String appID, int server) {
		instance = new PayPal(server);
		return instance;
	}

	public static PayPal getInstance() {
		return instance;
	}

	public int get_server() {
		return server;
	}

	public void setShippingEnabled(boolean enabled) {
		shippingEnabled = enabled;
	}

	public boolean get_shippingEnabled() {
		return shippingEnabled;
	}

	public int get_paymentType() {
		return paymentType;
	}

	// PayPal's log-in by phone and PIN is only offered in the US; elsewhere the form asks for e-mail and password
	public boolean isLightCountry() {
		return !Locale.US.getCountry().equals(Locale.getDefault().getCountry());
	}

	public boolean dynamicAmountCalculationEnabled() {
		return delegate != null;
	}

	public Delegate getDelegate() {
		return delegate;
	}

	public void setPayment(PayPalPayment payment) {
		this.payment = payment;
	}

	public PayPalPayment getPayment() {
		return payment;
	}

	// buttonType is the button's size, which the app sets itself; buttonText 1 is "Donate", else "Pay"
	public CheckoutButton getPaymentButton(int buttonType, Context context, int buttonText) {
		return new CheckoutButton(context, buttonText);
	}
}
