package com.paypal.android.views;

import android.content.Context;
import android.graphics.Color;
import android.widget.TextView;

/*
 * Stand-in for the PayPal payment library's alert (com.paypal.android.views.AlertView), which cannot be had:
 * a message on a red (error) or green (notice) band.
 */
public final class AlertView extends TextView {
	public enum AlertType {
		GREEN_ALERT,
		RED_ALERT
	}

	public AlertView(Context context) {
		super(context);
		setTextColor(Color.WHITE);
	}

	public void setAlertType(AlertType type) {
		setBackgroundColor(type == AlertType.RED_ALERT ? 0xFFCC0000 : 0xFF339933);
	}

	public void setMessage(String message) {
		setText(message);
	}
}
