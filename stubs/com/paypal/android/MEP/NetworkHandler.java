package com.paypal.android.MEP;

import com.paypal.android.auth.LoginHandler;
import com.paypal.android.util.TextUtil;

import java.util.Hashtable;

/*
 * Stand-in for the PayPal payment library's network handler, which talked to PayPal's servers and cannot be
 * had. It is the sign-in stand-in: there is no PayPal server here, so every request it is sent (0 log in,
 * 3 create the payment, 9 get the payment token) is refused through the delegate's showError.
 */
public final class NetworkHandler {
	private final Hashtable<String, Object> params = new Hashtable<String, Object>();

	public void setParam(String key, Object value) {
		params.put(key, value);
	}

	public void sendRequest(int requestType) {
		LoginHandler.Delegate delegate = (LoginHandler.Delegate) params.get("delegate");
		params.clear();
		delegate.showError(TextUtil.localize("ANDROID_login_refused"));
	}
}
