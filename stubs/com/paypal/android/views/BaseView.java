package com.paypal.android.views;

import android.content.Context;
import android.graphics.Color;
import android.widget.LinearLayout;

/*
 * Stand-in for the PayPal payment library's screen base (com.paypal.android.views.BaseView), which cannot be
 * had: a vertical page that builds its UI when created and redraws it on updateView or reload.
 */
public abstract class BaseView extends LinearLayout {
	public BaseView(Context context) {
		super(context);
		buildUi(context);
	}

	protected void buildUi(Context context) {
		setOrientation(VERTICAL);
		setLayoutParams(new LayoutParams(LayoutParams.FILL_PARENT, LayoutParams.FILL_PARENT));
		setBackgroundColor(Color.WHITE);
	}

	public abstract void updateView();

	public abstract void reload();
}
