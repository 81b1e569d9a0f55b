package com.google.ads;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

/*
 * Stand-in for Google's AdSense for Mobile Apps ad view (com.google.ads.GoogleAdView), which cannot be had:
 * a plain view, inflated from the layout, that records the ad request it is shown (no ads are fetched).
 */
public class GoogleAdView extends View {
	private AdSenseSpec mSpec;

	public GoogleAdView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public void showAds(AdSenseSpec spec) {
		mSpec = spec;
	}
}
