package com.paypal.android.views;

import android.content.Context;
import android.graphics.Color;
import android.widget.TextView;

/*
 * Stand-in for the PayPal payment library's label (com.paypal.android.views.LabelView), which cannot be had:
 * a block of text on the page.
 */
public final class LabelView extends TextView {
	public LabelView(String text, Context context) {
		super(context);
		setText(text);
		setTextColor(Color.BLACK);
		setPadding(0, 5, 0, 5);
	}
}
