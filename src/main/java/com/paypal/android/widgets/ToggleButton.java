package com.paypal.android.widgets;

import android.content.Context;
import android.view.View;

/**
 * This is a button with toggle capability. The button adds an additional
 * Listener which takes the place of the traditional click listener.
 * 
 */
public final class ToggleButton extends StateButton implements View.OnClickListener {

    /**
     * An interface for triggering events from a toggle event.
     */
    public static interface OnToggleListener {
        void onToggle();
    }

    /**
     * Only one listener is held; setToggleListener replaces any earlier one.
     */
    private OnToggleListener listener;

    /**
     * Constructs a ToggleButton with a default state of STATE_DEFAULT.
     * 
     * @param context the Context in which this ToggleButton resides.
     */
    public ToggleButton(Context context) {
        super(context);
        // Toggling depends on this listener. A later setOnClickListener call replaces it, and
        // clicks then stop toggling.
        setOnClickListener(this);
    }

    /**
     * Sets the OnToggleListener for this button.
     * 
     * @param newListener The listener to set to this button.
     */
    public final void setToggleListener(OnToggleListener newListener) {
        this.listener = newListener;
    }

    /**
     * Implementation of the OnClickListener callback. Switches between
     * STATE_DEFAULT and STATE_PRESSED and notifies the toggle listener.
     */
    @Override
    public final void onClick(View view) {
        // Inactive buttons neither change state nor notify the listener.
        if (view == this && getState() != STATE_INACTIVE) {
            final int newState = (getState() == STATE_DEFAULT) ? STATE_PRESSED
                    : STATE_DEFAULT;
            // The new state is set before the listener runs, so getState already returns it inside
            // onToggle.
            setState(newState);

            if (this.listener != null) {
                // Without a listener, a click only flips the button's own state.
                this.listener.onToggle();
            }
        }
    }

    /**
     * Ignores pressed and focused drawable states, so the state only changes
     * on clicks.
     */
    @Override
    protected final void drawableStateChanged() {

    }
}
