package com.paypal.android.MEP.login;

import com.paypal.android.MEP.PayPalActivity;

/*
 * Stand-in for the PayPal payment library's screen switcher (com.paypal.android.MEP.login.ScreenManager),
 * which cannot be had: it hands screen changes to the running payment screen (1 help, 3 review).
 */
public final class ScreenManager {
	public static void showScreen(int screen) {
		PayPalActivity.getInstance().showScreen(screen);
	}

	public static void updateScreen() {
		PayPalActivity.getInstance().updateScreen();
	}
}
