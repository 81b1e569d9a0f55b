package com.paypal.android.util;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.widget.LinearLayout;

/*
 * Stand-in for the PayPal payment library's layout helpers (com.paypal.android.util.LayoutUtil), which cannot
 * be had: layouts of a given size and the pages' rounded background.
 */
public final class LayoutUtil {
	public static LinearLayout createLayout(Context context, int width, int height) {
		LinearLayout layout = new LinearLayout(context);
		layout.setLayoutParams(new LinearLayout.LayoutParams(width, height));
		return layout;
	}

	public static LinearLayout createWeightedLayout(Context context, int width, int height, float weight) {
		LinearLayout layout = new LinearLayout(context);
		layout.setLayoutParams(new LinearLayout.LayoutParams(width, height, weight));
		return layout;
	}

	public static Drawable createBackground() {
		GradientDrawable background = new GradientDrawable(GradientDrawable.Orientation.TOP_BOTTOM,
				new int[] { -1, 0xfff0eddb, 0xfff0eddb, 0xfff0eddb });
		background.setCornerRadius(10F);
		return background;
	}
}
