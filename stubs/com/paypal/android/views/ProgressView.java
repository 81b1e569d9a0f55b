package com.paypal.android.views;

import android.content.Context;
import android.view.Gravity;
import android.widget.LinearLayout;

import com.paypal.android.widgets.LoadingIndicator;

/*
 * Stand-in for the PayPal payment library's progress view (com.paypal.android.views.ProgressView), which
 * cannot be had: it shows the library's own LoadingIndicator and runs it between start and stop.
 */
public final class ProgressView extends LinearLayout {
	private final LoadingIndicator indicator;

	public ProgressView(Context context) {
		super(context);
		setGravity(Gravity.CENTER_HORIZONTAL);
		indicator = new LoadingIndicator(context);
		addView(indicator);
	}

	public void start() {
		indicator.startFrames();
	}

	public void stop() {
		indicator.stopFrames();
	}
}
