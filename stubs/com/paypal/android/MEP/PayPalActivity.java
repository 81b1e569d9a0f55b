package com.paypal.android.MEP;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.widget.ScrollView;

import com.paypal.android.MEP.login.LoginView;
import com.paypal.android.MEP.login.ScreenManager;
import com.paypal.android.util.TextUtil;
import com.paypal.android.views.LabelView;

/*
 * Stand-in for the PayPal payment library's payment screen (com.paypal.android.MEP.PayPalActivity), which
 * cannot be had. It shows the library's LoginView for the payment in the "com.paypal.android.PAYPAL_PAYMENT"
 * extra. Billing stands in too: its NetworkHandler refuses every log-in, so the screen answers unpaid and
 * ends with RESULT_CANCELED on Cancel or BACK. Only paymentSucceeded answers paid, and nothing in the
 * program calls it: it is there for a test's own call.
 */
public class PayPalActivity extends Activity {
	public static final String LOGIN_SUCCESS = "com.paypal.android.LOGIN_SUCCESS";
	public static final String CREATE_PAYMENT_SUCCESS = "com.paypal.android.CREATE_PAYMENT_SUCCESS";
	public static final String FATAL_ERROR = "com.paypal.android.FATAL_ERROR";

	public static NetworkHandler _networkHandler;
	private static PayPalActivity instance;

	private LoginView mLoginView;
	private ScrollView mLoginScroll;
	private LabelView mHelpView;
	private int mScreen;

	public static PayPalActivity getInstance() {
		return instance;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		instance = this;
		_networkHandler = new NetworkHandler();
		PayPal.getInstance().setPayment((PayPalPayment) getIntent().getSerializableExtra("com.paypal.android.PAYPAL_PAYMENT"));
		mLoginView = new LoginView(this);
		mLoginScroll = new ScrollView(this); // the log-in is taller than a 480x320 screen
		mLoginScroll.addView(mLoginView);
		mHelpView = new LabelView(TextUtil.localize("ANDROID_help_text"), this);
		ScreenManager.showScreen(0);
	}

	// screen 1 is the help page; the review screens (3) need PayPal's servers, so any other screen is the log-in
	public void showScreen(int screen) {
		mScreen = screen == 1 ? 1 : 0;
		if (mScreen == 1) {
			setContentView(mHelpView);
		} else {
			setContentView(mLoginScroll);
			mLoginView.reload();
		}
	}

	public void updateScreen() {
		if (mScreen == 0) {
			mLoginView.updateView();
		}
	}

	// BACK leaves the help page for the log-in, and the log-in for the app
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			if (mScreen == 1) {
				ScreenManager.showScreen(0);
			} else {
				paymentCanceled();
			}
			return true;
		}
		return super.onKeyDown(keyCode, event);
	}

	public void paymentCanceled() {
		setResult(RESULT_CANCELED);
		finish();
	}

	// the paid answer: only a test's own call gives it
	public void paymentSucceeded(String transactionID) {
		setResult(RESULT_OK, new Intent().putExtra("com.paypal.android.TRANSACTION_ID", transactionID));
		finish();
	}
}
