package com.paypal.android.widgets;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.util.StateSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

/**
 * A button that swaps its background drawable among three indexed states. Once STATE_INACTIVE is
 * set, it stays until setActive(true).
 */
public class StateButton extends Button implements View.OnFocusChangeListener {
    /** The button's current state. */
    private int state;

    /** The background drawables registered for each state. */
    private Drawable[] stateDrawables;

    public static final int STATE_DEFAULT = 0;
    public static final int STATE_PRESSED = 1;
    /** The number of states: default, pressed and inactive. */
    public static final int NUM_STATES = 3;
    /**
     * State values index stateDrawables, so NUM_STATES must stay one above the highest state
     * value.
     */
    public static final int STATE_INACTIVE = 2;

    /**
     * 
     * Constructs a button with the default state as the current state.
     * 
     * @param context
     *            the Context in which this button resides.
     */
    public StateButton(Context context) {
        super(context);
        state = STATE_DEFAULT;
        this.setOnFocusChangeListener(this);
        this.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
    }

    /**
     * changeFocus is called in the OnFocusChangeListener event handler.
     * 
     * @param hasFocus
     */
    public void changeFocus(boolean hasFocus) {
    }

    /**
     * Switches to the pressed state while the button is pressed or focused,
     * and to the default state otherwise.
     */
    @Override
    protected void drawableStateChanged() {
        super.drawableStateChanged();
        final int[] currentState = this.getDrawableState();

        // Pressing the button activates this element.
        if (StateSet.stateSetMatches(new int[] { android.R.attr.state_pressed },
                currentState)
                || StateSet.stateSetMatches(new int[] { android.R.attr.state_focused },
                        currentState)) {
            // Pressed or focused both map to STATE_PRESSED. While inactive, setState ignores both
            // branches.
            setState(STATE_PRESSED);
        }
        // Otherwise move to the default state.
        else {
            setState(STATE_DEFAULT);
        }
    }

    /**
     * Returns the state index for the button.
     */
    public int getState() {
        return this.state;
    }

    /**
     * Implementation of the OnFocusChangeListener callback.
     */
    @Override
    public void onFocusChange(View view, boolean hasFocus) {
        changeFocus(hasFocus);
    }

    /**
     * Makes the button focusable and returns it to the default state, or
     * marks it inactive.
     * 
     * @param active
     */
    public void setActive(boolean active) {
        // The button is focusable only while it is active.
        this.setFocusable(active);
        if (active) {
            // setState refuses to leave STATE_INACTIVE, so the field is reset directly first.
            // Otherwise an inactive button could never be reactivated.
            state = STATE_DEFAULT;
            setState(state);
        } else {
            setState(STATE_INACTIVE);
        }
    }

    /**
     * Stores a drawable resource in an array at the specified index position.
     * This function checks that the requested index is out of bounds.
     * 
     * @param index
     * @param drawable
     */
    public void setDrawableForState(int index, Drawable drawable) {
        if (index < 0 || index >= NUM_STATES) {
            throw new IllegalArgumentException("State " + index
                    + " is outside the acceptable range 0-" + (NUM_STATES - 1));
        }

        // The drawable array is created on the first registration, with one slot per state.
        if (stateDrawables == null) {
            stateDrawables = new Drawable[NUM_STATES];
        }

        stateDrawables[index] = drawable;

        // A drawable is applied at once only if it belongs to the current state. A null drawable
        // clears the slot but leaves the visible background unchanged.
        if (index == state && drawable != null) {
            this.setBackgroundDrawable(drawable);
        }
    }

    /**
     * Sets the state index for the button. This function checks that the new
     * state exists. When this value is changed, the button will swap out
     * the existing background drawable resource with a new one.
     * 
     * @param newState
     */
    public void setState(int newState) {
        /*
         * If the state is inactive, we disallow changing the state.
         */
        if (this.state == STATE_INACTIVE) {
            // While inactive, every call is ignored, including one with an out-of-range state,
            // which then does not throw.
            return;
        }
        /*
         * If the state does not exist, we throw an exception.
         */
        if (newState < 0 || newState >= NUM_STATES) {
            throw new IllegalArgumentException("State " + newState
                    + " is outside the acceptable range 0-" + (NUM_STATES - 1));
        }

        // With no drawables registered, the state is tracked but the background is left untouched.
        if ((stateDrawables == null)) {
            this.state = newState;
            return;
        }

        this.state = newState;

        /*
         * Changing the state will show a custom drawable resource that was
         * registered with the state, provided one exists. Otherwise we just
         * leave the background unchanged.
         */
        final Drawable newBackground = stateDrawables[state];

        if (newBackground != null) {
            this.setBackgroundColor(Color.TRANSPARENT);
            this.setBackgroundDrawable(newBackground);
        }
    }
}
