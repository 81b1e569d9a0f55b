package com.paypal.android.widgets;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.paypal.android.util.TextViewFactory;

/**
 * Displays two items in a one-row LinearLayout, with one right justified and
 * one left justified.
 * 
 * 
 */
public final class DualTextView extends LinearLayout {
    private TextView primaryText;
    private TextView secondaryText;

    /**
     * Instantiates a DualTextView and initializes its two TextViews (primary
     * and secondary) to be left-justified and right-justified, respectively.
     * 
     * @param context The context from which the call is made.
     * @param primaryStyle The attributes of the primary text to display.
     * @param secondaryStyle The attributes of the secondary text to display.
     */
    public DualTextView(Context context, TextViewFactory.TextAttributes primaryStyle,
            TextViewFactory.TextAttributes secondaryStyle) {
        super(context);
        // The 0.5 weight applies only when this view sits inside a LinearLayout parent.
        this.setLayoutParams(new LinearLayout.LayoutParams(LayoutParams.FILL_PARENT, LayoutParams.WRAP_CONTENT, 0.5F));
        this
                .setBackgroundColor(Color.TRANSPARENT);
        this.primaryText = TextViewFactory.createTextView(primaryStyle, context);
        // Both texts use weight 0.5 in this horizontal layout, so they split the row equally. A
        // text set to GONE gives up its half.
        this.primaryText.setLayoutParams(new LinearLayout.LayoutParams(LayoutParams.FILL_PARENT, LayoutParams.WRAP_CONTENT,
                0.5F));
        this.primaryText.setBackgroundColor(Color.TRANSPARENT);
        // Each text stays hidden until a non-empty string is set.
        this.primaryText.setVisibility(View.GONE);
        this.secondaryText = TextViewFactory.createTextView(secondaryStyle, context);
        // Right gravity right-justifies the secondary text within its half of the row.
        this.secondaryText.setGravity(Gravity.RIGHT);
        this.secondaryText.setLayoutParams(new LinearLayout.LayoutParams(LayoutParams.FILL_PARENT,
                LayoutParams.WRAP_CONTENT, 0.5F));
        this.secondaryText.setBackgroundColor(Color.TRANSPARENT);
        this.secondaryText.setVisibility(View.GONE);
        this.addView(this.primaryText);
        this.addView(this.secondaryText);
    }

    /**
     * Sets the color of the primary text.
     * 
     * @param color The color, in int form, to set.
     */
    public final void setPrimaryTextColor(int color) {
        this.primaryText.setTextColor(color);
    }

    /**
     * Sets the text for the primary text view. If a null or empty string is
     * passed in, the primary TextView visibility will be set to GONE.
     * 
     * @param text The string to show on the primary area.
     */
    public final void setPrimaryText(String text) {
        // Hiding first means a null or empty call clears text shown before. The old string stays
        // in the TextView but is not displayed.
        this.primaryText.setVisibility(View.GONE);
        if (text == null || !(text.length() > 0)) {
            return;
        } else {
            this.primaryText.setText(text);
            this.primaryText.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Sets the color of the secondary text.
     * 
     * @param color The color, in int form, to set.
     */
    public final void setSecondaryTextColor(int color) {
        this.secondaryText.setTextColor(color);
    }

    /**
     * Sets the text for the secondary text view. If a null or empty string is
     * passed in, the secondary TextView visibility will be set to GONE.
     * 
     * @param text The string to show on the secondary area.
     */
    public final void setSecondaryText(String text) {
        // Same rule as setPrimaryText: a null or empty string leaves the secondary text hidden.
        this.secondaryText.setVisibility(View.GONE);
        if (text == null || !(text.length() > 0)) {
            return;
        } else {
            this.secondaryText.setText(text);
            this.secondaryText.setVisibility(View.VISIBLE);
        }
    }
}
