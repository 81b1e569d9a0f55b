package com.paypal.android.widgets;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;

/**
 * 
 * CollapsibleRow is a UI widget that hides data until the user clicks on a
 * header. When the header is clicked, the UI widget expands to show details.
 * 
 * 
 */
public class CollapsibleRow extends StatefulLayout implements View.OnClickListener,
        ToggleButton.OnToggleListener {

    /**
     * The {@link LinearLayout} containing all items in the header except for
     * the {@link ToggleButton}.
     */
    protected LinearLayout header;

    /**
     * The layout shown or hidden when the user clicks the collapsible row.
     */
    protected LinearLayout body;

    /**
     * The {@link ToggleButton} that displays the appropriate icon and click
     * handler when the user clicks on the table row.
     */
    protected ToggleButton toggle;

    /**
     * Initializes the collapsible row with click handlers and formatting.
     * 
     * @param context The context from which the UI widget is constructed.
     */
    public CollapsibleRow(Context context) {
        // The row itself is the click target; onClick forwards each click to the toggle, which
        // drives the expand and collapse cycle.
        super(context);
        this.setOnClickListener(this);
        this.setOnFocusChangeListener(this);
        this.header = new LinearLayout(context);
        this.header.setLayoutParams(new LinearLayout.LayoutParams(LayoutParams.FILL_PARENT, LayoutParams.WRAP_CONTENT));
        this.header.setOrientation(LinearLayout.HORIZONTAL);
        this.header.setGravity(Gravity.RIGHT);
        this.header.setPadding(5, 5, 5, 5);
        this.body = new LinearLayout(context);
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LayoutParams.FILL_PARENT, LayoutParams.WRAP_CONTENT);
        params.gravity = Gravity.CENTER_HORIZONTAL;
        this.body.setLayoutParams(params);
        this.body.setPadding(5, 0, 5, 5);
        this.addView(header);
        this.addView(body);
        // The body starts hidden to match the inherited initial state 0, which means collapsed.
        this.body.setVisibility(View.GONE);
        this.toggle = new ToggleButton(context);
        this.toggle.setLayoutParams(new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        this.toggle.setToggleListener(this);
        this.toggle.setGravity(Gravity.CENTER_VERTICAL);
        // The toggle stays hidden until setBodyView receives a non-null view, so a row with no
        // body shows no expand icon.
        this.toggle.setVisibility(View.GONE);
        // The toggle takes no clicks or focus of its own, so every click lands on the row and
        // reaches the toggle once, through onClick.
        this.toggle.setClickable(false);
        this.toggle.setFocusable(false);
        // Header and body are at indices 0 and 1. Inserting at 1 places the toggle between them
        // and moves the body to index 2.
        this.addView(this.toggle, 1);
    }

    /**
     * Determines how this component handles toggle events.
     */
    @Override
    public final void onToggle() {
        // State 1 is expanded, state 0 is collapsed.
        final int newState = state == 1 ? 0
                : 1;
        // setCurrentState also pushes the new state back onto the toggle, so the row and the
        // toggle stay in step.
        this.setCurrentState(newState);
    }

    /*****************************************************************************
     * This type handles collapsing and expanding of the area that contains the *
     * field data. *
     *****************************************************************************/
    /**
     * Changes the display state of the view, and also toggles the toggle button
     * icon and the view's visibility.
     * 
     * @param newState
     * @see StatefulLayout#setCurrentState(int)
     */
    @Override
    public void setCurrentState(int newState) {
        // The superclass throws on an out-of-range state before anything below runs. When the
        // state is unchanged it returns early, yet the body and toggle are still reapplied here.
        super.setCurrentState(newState);
        // With two states, only 0 passes the range check besides 1, so any other path collapses
        // the row.
        if (newState == 1) {
            this.body.setVisibility(View.VISIBLE);
            this.toggle.setState(ToggleButton.STATE_PRESSED);
        } else {
            this.body.setVisibility(View.GONE);
            this.toggle.setState(ToggleButton.STATE_DEFAULT);
        }
    }

    // Sets the drawable that appears when the header is expanded.
    public final void setExpandedIcon(Drawable iconResource) {
        if (this.toggle != null) {
            // iconResource must be non-null because its size is read. The toggle is resized to the
            // icon's minimum size.
            final int width = iconResource.getMinimumWidth();
            final int height = iconResource.getMinimumHeight();
            this.toggle.setDrawableForState(ToggleButton.STATE_PRESSED,
                    iconResource);
            // Both icon setters replace the toggle's layout params, so the icon set last decides
            // the toggle's size.
            this.toggle.setLayoutParams(new LinearLayout.LayoutParams(width,
                    height));
        }
    }

    /**
     * Sets the header's View.
     * 
     * @param newView The {@link View} to add to the header {@link LinearLayout}
     *        .
     */
    public final void setHeaderView(View newView) {
        // The header holds exactly one view; any previous header content is dropped.
        this.header.removeAllViews();
        this.header.addView(newView);
    }

    /**
     * Disables the collapsible row.
     * 
     * @param disabled Unused.
     */
    public final void disable(boolean disabled) {
        // The stored state is not reset, so it may still read 1 while the body is hidden.
        this.setClickable(false);
        this.setFocusable(false);
        this.toggle.setVisibility(View.GONE);
        this.body.setVisibility(View.GONE);
    }

    /**
     * Sets the StateButton image for the collapsed state.
     * 
     * @param iconResource The drawable to set.
     */
    public final void setCollapsedIcon(Drawable iconResource) {
        if (this.toggle != null) {
            this.toggle.setDrawableForState(ToggleButton.STATE_DEFAULT,
                    iconResource);
            final int width = iconResource.getMinimumWidth();
            final int height = iconResource.getMinimumHeight();
            this.toggle.setLayoutParams(new LinearLayout.LayoutParams(width,
                    height));
        }
    }

    /**
     * Sets the body View.
     * 
     * @param newView The {@link View} to add to the body {@link LinearLayout}.
     */
    public void setBodyView(View newView) {
        // The body holds at most one view. A null view only empties the body and leaves the
        // toggle's visibility as it was.
        this.body.removeAllViews();
        if (newView != null) {
            this.toggle.setVisibility(View.VISIBLE);
            this.body.addView(newView);
        }
    }

    /**
     * Perform a click automatically on the toggle button.
     * 
     * @param view The view that is clicked.
     */
    @Override
    public void onClick(View view) {
        // The toggle flips its own state and then calls onToggle, which sets the row state and
        // reapplies the same toggle state. An inactive toggle ignores the click.
        this.toggle.onClick(this.toggle);
    }
}
