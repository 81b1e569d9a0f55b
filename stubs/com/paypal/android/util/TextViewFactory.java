package com.paypal.android.util;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.widget.TextView;

/*
 * Stand-in for the PayPal payment library's text view factory (com.paypal.android.util.TextViewFactory),
 * which cannot be had: black text views of a given size and style (Typeface.NORMAL, BOLD, ...).
 */
public final class TextViewFactory {
	public static final class TextAttributes {
		final float size;
		final int style;

		public TextAttributes(float size, int style) {
			this.size = size;
			this.style = style;
		}
	}

	public static TextView createTextView(TextAttributes attributes, Context context) {
		TextView text = new TextView(context);
		text.setTextSize(attributes.size);
		text.setTypeface(Typeface.create(Typeface.SANS_SERIF, attributes.style));
		text.setTextColor(Color.BLACK);
		return text;
	}
}
