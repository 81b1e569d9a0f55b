package com.paypal.android.widgets;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;

/**
 * This class encapsulates the concept of a layout that has supporting logic for
 * focus events.
 * 
 * 
 */
public class StatefulLayout extends LinearLayout implements
        View.OnFocusChangeListener {
    // This parameter stores the number of states for each instance of this class.
    private int stateCount;

    // This parameter stores the current state of each instance of this class.
    protected int state;

    /**
     * The layout parameters applied for each state, so the layout can shrink
     * or grow when its state changes.
     */
    private LayoutParams[] layoutParamsByState;

    /**
     * The state change event happens when a field changes from collapsed to
     * expanded or vise versa. Implement this event to employ custom logic to
     * your layout class.
     * 
     * 
     */
    public interface StateChangeListener {
        public void onStateChanged(StatefulLayout view, int state);
    }

    // The state change listener for the layout.
    private StateChangeListener stateListener;

    /**
     * Constructs a StatefulLayout given a context for the current state.
     * Defaults to two states.
     * 
     * @param context
     */
    public StatefulLayout(Context context) {
        super(context);
        this.setOnFocusChangeListener(this);
        // The layout must be focusable for focus changes to reach onFocusStateChanged.
        this.setFocusable(true);
        state = 0;
        // stateCount sizes the layout-params array and bounds setCurrentState, so the valid states
        // are 0 and 1.
        this.stateCount = 2;
        this.setOrientation(LinearLayout.VERTICAL);
    }

    /**
     * Sets the state for this element.
     * 
     * @param newState The state index to set.
     */
    public void setCurrentState(int newState) {
        // Re-setting the current state returns before the range check and does not notify the
        // listener.
        if (newState == state) {
            return;
        } else if (newState < 0 || newState >= stateCount) {
            throw new IllegalArgumentException("State " + newState
                    + " is outside the acceptable range 0-" + (stateCount - 1));
        }
        state = newState;
        // A state change applies the params stored for the new state. setLayoutForState must have
        // filled that slot before any change.
        this.setLayoutParams(layoutParamsByState[state]);
        if (this.stateListener != null) {
            // The listener runs after the state and the layout params are updated, so it sees the
            // new state.
            this.stateListener.onStateChanged(this, newState);
        }
    }

    /**
     * Store the layout parameters for the requested state index.
     * 
     * @param newLayout The layout to set state.
     * @param index The state index to set.
     */
    public final void setLayoutForState(LayoutParams newLayout, int index) {
        if (layoutParamsByState == null) {
            // The array is sized by stateCount. An index outside it throws
            // ArrayIndexOutOfBoundsException, because there is no explicit range check.
            layoutParamsByState = new LayoutParams[stateCount];
        }
        layoutParamsByState[index] = newLayout;
        // Storing params for the current state applies them immediately, so the live layout
        // matches the stored entry.
        if (index == state) {
            this.setLayoutParams(newLayout);
        }
    }

    /**
     * Assign a state change listener for this element.
     * 
     * @param listener
     */
    public final void setStateListener(StateChangeListener listener) {
        this.stateListener = listener;
    }

    /**
     * Called when this layout gains or loses focus.
     * 
     * @param hasFocus
     */
    public void onFocusStateChanged(boolean hasFocus) {
    }

    /**
     * Forwards focus change events to onFocusStateChanged.
     */
    @Override
    public void onFocusChange(View view, boolean hasFocus) {
        this.onFocusStateChanged(hasFocus);
    }
}
