package com.paypal.android.auth;

/*
 * Stand-in for the PayPal payment library's log-in handler (com.paypal.android.auth.LoginHandler), which
 * cannot be had: it hands the credentials to the screen logging in and has it send the log-in request.
 */
public final class LoginHandler {
	private static final LoginHandler instance = new LoginHandler();

	// a screen that logs in: it collects the request's parameters, sends it and takes the answer
	public interface Delegate {
		void putParam(String key, Object value);

		void sendLogin();

		void showError(String message);

		void onNetworkResult(int requestType, Object result);
	}

	public static LoginHandler getInstance() {
		return instance;
	}

	public void login(Delegate delegate, String login, String password) {
		delegate.putParam("usernameOrPhone", login);
		delegate.putParam("passwordOrPin", password);
		delegate.sendLogin();
	}
}
