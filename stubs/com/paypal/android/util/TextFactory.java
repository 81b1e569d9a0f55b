package com.paypal.android.util;

import android.content.Context;
import android.graphics.Typeface;
import android.view.View;
import android.widget.TextView;

/*
 * Stand-in for the PayPal payment library's text factory (com.paypal.android.util.TextFactory), which cannot
 * be had: text views in the library's fonts, and the page header.
 */
public final class TextFactory {
	public enum Font {
		HELVETICA_12_NORMAL(12, Typeface.NORMAL),
		HELVETICA_16_NORMAL(16, Typeface.NORMAL),
		HELVETICA_16_BOLD(16, Typeface.BOLD);

		final TextViewFactory.TextAttributes attributes;

		Font(float size, int style) {
			attributes = new TextViewFactory.TextAttributes(size, style);
		}
	}

	public static TextView createTextView(Font font, Context context) {
		return TextViewFactory.createTextView(font.attributes, context);
	}

	public static View createHeader(Font font, Context context) {
		TextView header = createTextView(font, context);
		header.setText("PayPal");
		header.setTextColor(0xFF003087);
		return header;
	}
}
