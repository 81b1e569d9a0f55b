package com.paypal.android.widgets;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ScrollView;

/**
 * The base class for scrollable containers. Subclasses of this class must
 * implement a reset() and refresh() method.
 * 
 * 
 */
public abstract class ScrollContainer extends LinearLayout {
    private ScrollView scrollView;

    private LinearLayout contentLayout;

    /**
     * Instantiates a ScrollContainer.
     * 
     * @param context The context from which the constructor is being called.
     */
    public ScrollContainer(Context context) {
        super(context);
        this.setPadding(10, 10, 10, 10);
        // In this ARGB color, the alpha byte 0x7f is 127 of 255, so the backing is black at about
        // 50% opacity.
        this.setBackgroundColor(0x7f000000);
        // initViews is called from this constructor. Subclass overrides therefore run before the
        // subclass constructor body and must not rely on subclass fields.
        initViews(context);
    }

    /**
     * Refreshes the container's content; implemented by subclasses.
     */
    public abstract void refresh();

    /**
     * Initializes the components that in turn reside in this ScrollContainer.
     */
    protected void initViews(Context context) {
        setOrientation(LinearLayout.VERTICAL);
        scrollView = new ScrollView(context);
        scrollView.setLayoutParams(new android.widget.LinearLayout.LayoutParams(
                LayoutParams.FILL_PARENT, LayoutParams.FILL_PARENT));
        // -1 is 0xffffffff, opaque white. Four evenly spaced stops fade from white to the tint
        // across the top third, and the tint is solid below that.
        final int colors[] = { -1, 0xfff0eddb, 0xfff0eddb, 0xfff0eddb };
        GradientDrawable background = new GradientDrawable(
                GradientDrawable.Orientation.TOP_BOTTOM, colors);
        background.setCornerRadius(10F);
        background.setGradientRadius(10F);
        scrollView.setBackgroundDrawable(background);
        // fillViewport stretches the content to the scroll view's height when the content is
        // shorter.
        scrollView.setFillViewport(true);
        // super.addView is needed here, because this class's addView(View) forwards to
        // contentLayout, which is still null at this point.
        super.addView(scrollView);
        contentLayout = new LinearLayout(context);
        contentLayout.setOrientation(LinearLayout.VERTICAL);
        contentLayout.setLayoutParams(new android.widget.LinearLayout.LayoutParams(
                LayoutParams.FILL_PARENT, LayoutParams.FILL_PARENT));
        contentLayout.setBackgroundColor(Color.TRANSPARENT);
        scrollView.addView(contentLayout);
    }

    /**
     * Resets the container's content; implemented by subclasses.
     */
    public abstract void reset();

    /**
     * Adds the provided View to the ScrollView.
     * 
     * @param view The View to add to the ScrollView.
     */
    @Override
    public void addView(View view) {
        // Only the one-argument addView is redirected. The other addView overloads still add
        // directly to this outer layout.
        contentLayout.addView(view);
    }
}
