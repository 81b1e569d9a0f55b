package com.paypal.android.util;

import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;

/*
 * Stand-in for the PayPal payment library's image loader (com.paypal.android.util.ImageLoader), which cut each
 * image (by offset and length) out of an image file bundled with the library. That file cannot be had: each
 * image is a plain 24x24 tile whose colour comes from its offset, so different images still look different.
 */
public final class ImageLoader {
	public static Drawable load(int offset, int length) {
		return loadImage(offset, length);
	}

	public static Drawable loadImage(int offset, int length) {
		GradientDrawable tile = new GradientDrawable();
		tile.setColor(Color.HSVToColor(new float[] { offset % 360, 0.5f, 0.9f }));
		tile.setSize(24, 24);
		return tile;
	}
}
