package com.paypal.android.widgets;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;

/**
 * CollapsibleSection is a UI widget that shows or hides some content in a
 * transaction. It inherits from CollapsibleRow.
 * 
 * 
 */
public class CollapsibleSection extends CollapsibleRow {

    /**
     * Instantiates a collapsible section UI component with a visible toggle
     * and appropriate formatting.
     * 
     * @param context The context from which the section is called.
     */
    public CollapsibleSection(Context context) {
        super(context);
        // Unlike the row's full-width body, a section body wraps its content and is centered
        // horizontally.
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        params.gravity = Gravity.CENTER_HORIZONTAL;
        this.body.setLayoutParams(params);
        this.body.setOrientation(LinearLayout.VERTICAL);
        this.body.setGravity(Gravity.CENTER);
        this.body.setPadding(10, 0, 10, 5);
        // The toggle is shown from the start, because setBodyView does nothing here and
        // addBodyView never reveals it.
        this.toggle.setVisibility(View.VISIBLE);
    }

    /**
     * Hook for subclasses; does nothing by default.
     */
    public void onSectionReady() {
    }

    /**
     * Sets the body's background drawable to provided drawable.
     * 
     * @param bg The drawable to use as the background.
     */
    public final void setBodyBackground(Drawable bg) {
        this.body.setBackgroundDrawable(bg);
    }

    /**
     * Appends the provided view to the body.
     * 
     * @param add The view to add to the section.
     */
    public final void addBodyView(View add) {
        // Views accumulate in the body until clearBody is called.
        this.body.addView(add);
    }

    /**
     * Clears out the widget's body. The body will contain no children.
     */
    public final void clearBody() {
        this.body.removeAllViews();
    }

    // Does nothing; the body of a section is filled with addBodyView.
    @Override
    public final void setBodyView(View newView) {

    }

    // Sets the header's background drawable.
    @Override
    public void setBackgroundDrawable(Drawable d) {
        // Only the header gets the background; the section's own background is not changed by this
        // call.
        this.header.setBackgroundDrawable(d);
    }
}
