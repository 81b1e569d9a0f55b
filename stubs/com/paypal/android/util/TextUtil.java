package com.paypal.android.util;

import java.util.Hashtable;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/*
 * Stand-in for the PayPal payment library's text helpers (com.paypal.android.util.TextUtil), which cannot be
 * had: checks of log-in input, the country code of a phone number and the library's English texts.
 */
public final class TextUtil {
	private static final Pattern EMAIL = Pattern.compile("[^@\\s]+@[^@\\s]+\\.[^@\\s.]+");
	private static final Pattern PHONE = Pattern.compile("\\+?[0-9]{7,15}");
	private static final Pattern COUNTRY_CODE = Pattern.compile("\\+([0-9]{1,3})[\\s-]");
	private static final Hashtable<String, String> TEXTS = new Hashtable<String, String>();

	static {
		TEXTS.put("ANDROID_Login", "Log in to your PayPal account to pay.");
		TEXTS.put("ANDROID_log_in", "Log In");
		TEXTS.put("ANDROID_Pay", "Pay");
		TEXTS.put("ANDROID_Donate", "Donate");
		TEXTS.put("ANDROID_Review", "Review");
		TEXTS.put("ANDROID_Cancel", "Cancel");
		TEXTS.put("ANDROID_Help", "Help");
		TEXTS.put("ANDROID_logging_in_message", "Logging in...");
		TEXTS.put("ANDROID_remember_me", "Remember me");
		TEXTS.put("ANDROID_email", "Email");
		TEXTS.put("ANDROID_password", "Password");
		TEXTS.put("ANDROID_phone", "Phone");
		TEXTS.put("ANDROID_pin", "PIN");
		TEXTS.put("BUG THIS 1", "Please enter a valid email address or phone number and your password.");
		TEXTS.put("ANDROID_login_refused", "Your log-in could not be completed. No payment was made.");
		TEXTS.put("ANDROID_help_text", "Log in with the email address (or phone and PIN) and password of your PayPal account. Press BACK to return.");
	}

	public static boolean isValidEmail(String text) {
		return text != null && EMAIL.matcher(text).matches();
	}

	// digits with an optional leading +; spaces, dashes and brackets are ignored
	public static boolean isValidPhone(String text) {
		return text != null && PHONE.matcher(text.replaceAll("[\\s()-]", "")).matches();
	}

	// the digits after a leading + up to the first space or dash ("+44 20..." gives "44"), else ""
	public static String getCountryCode(String phone) {
		Matcher m = COUNTRY_CODE.matcher(phone);
		return m.lookingAt() ? m.group(1) : "";
	}

	// a key with no text stands for itself
	public static String localize(String key) {
		String text = TEXTS.get(key);
		return text != null ? text : key;
	}
}
