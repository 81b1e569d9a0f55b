package com.paypal.android.MEP.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.paypal.android.MEP.PayPal;
import com.paypal.android.MEP.PayPalActivity;
import com.paypal.android.MEP.PayPalPayment;
import com.paypal.android.MEP.forms.CredentialsForm;
import com.paypal.android.views.AlertView;
import com.paypal.android.widgets.StateButton;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class LoginViewTest {
	private PayPalActivity screen;
	private CredentialsForm form;
	private StateButton logIn;

	@Before
	public void openPaymentScreen() {
		Context ctx = RuntimeEnvironment.getApplication();
		PayPal.initWithAppID(ctx, "APP-ID", 1).setShippingEnabled(false);
		PayPalPayment payment = new PayPalPayment();
		payment.setAmount("0.99");
		payment.setCurrency("USD");
		payment.setRecipient("payments@merchant.example");
		Intent intent = new Intent(ctx, PayPalActivity.class).putExtra("com.paypal.android.PAYPAL_PAYMENT", payment);
		screen = Robolectric.buildActivity(PayPalActivity.class, intent).setup().get();
		form = find(content(), CredentialsForm.class, null);
		logIn = (StateButton) screen.findViewById(0xafe1982);
	}

	private View content() {
		return ((ViewGroup) screen.findViewById(android.R.id.content)).getChildAt(0);
	}

	// the first view of the class (with the text, if one is given) under root
	private static <T extends View> T find(View root, Class<T> type, String text) {
		if (type.isInstance(root) && (text == null || text.equals(((TextView) root).getText().toString()))) {
			return type.cast(root);
		}
		if (root instanceof ViewGroup) {
			for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
				T found = find(((ViewGroup) root).getChildAt(i), type, text);
				if (found != null) {
					return found;
				}
			}
		}
		return null;
	}

	private static void type(EditText field, String text) {
		field.setText(text);
		field.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_A));
	}

	private void logIn(String login, String password) {
		type(form.getEmailField(), login);
		type(form.getPasswordField(), password);
		logIn.performClick();
	}

	@Test
	public void buttonsTurnActiveOnlyWhenBothFieldsOfTheModeAreFilled() {
		assertEquals(StateButton.STATE_INACTIVE, logIn.getState());
		type(form.getEmailField(), "buyer@example.com");
		assertEquals(StateButton.STATE_INACTIVE, logIn.getState());
		type(form.getPasswordField(), "secret");
		assertEquals(StateButton.STATE_DEFAULT, logIn.getState());

		// the phone tab has its own, empty, fields
		find(form, StateButton.class, "Phone").performClick();
		assertEquals(1, form.getMode());
		type(form.getPhoneField(), "4085551234");
		assertEquals(StateButton.STATE_INACTIVE, logIn.getState());
	}

	@Test
	public void badEmailShowsTheError() {
		logIn("buyer.example.com", "secret");
		AlertView error = find(content(), AlertView.class, null);
		assertEquals(View.VISIBLE, error.getVisibility());
		assertEquals("Please enter a valid email address or phone number and your password.", error.getText().toString());
	}

	@Test
	public void wellFormedLoginIsRefusedWithTheErrorShown() {
		logIn("buyer@example.com", "secret");
		AlertView error = find(content(), AlertView.class, null);
		assertEquals(View.VISIBLE, error.getVisibility());
		assertEquals("Your log-in could not be completed. No payment was made.", error.getText().toString());
		assertEquals(View.VISIBLE, form.getVisibility());
		assertFalse(screen.isFinishing());
	}

	@Test
	public void payOnTheDemoServerGoesToTheReviewWithoutLoggingIn() {
		PayPal.initWithAppID(RuntimeEnvironment.getApplication(), "APP-ID", 2);
		type(form.getEmailField(), "buyer@example.com");
		type(form.getPasswordField(), "secret");
		find(content(), StateButton.class, "Pay").performClick();
		assertEquals(View.GONE, find(content(), AlertView.class, null).getVisibility());
		assertFalse(screen.isFinishing());
	}

	@Test
	public void helpReturnsOnBackAndCancelEndsTheScreenUnpaid() {
		View login = content();
		find(login, TextView.class, "Help").performClick();
		assertTrue(content().toString(), content() != login);
		screen.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		assertTrue(content() == login);
		assertFalse(screen.isFinishing());

		find(login, StateButton.class, "Cancel").performClick();
		assertTrue(screen.isFinishing());
		assertEquals(Activity.RESULT_CANCELED, shadowOf(screen).getResultCode());
	}
}
