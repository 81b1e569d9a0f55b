package com.paypal.android.widgets;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;

/**
 * A vertical layout holding a header row of tab buttons, followed by one body per tab. Only the
 * selected tab's body is visible.
 */
public class TabBar extends LinearLayout {
    private Context context;

    private int selectedTab;

    private TabButton[] tabButtons;

    private Drawable[] tabIcons;

    private LinearLayout[] tabBodies;

    /**
     * Constructs the tabs with Drawable resources as backgrounds, and the first
     * tab as defaulted. If the background pointer is null, this implies a
     * transparent background.
     * 
     * @param numberOfTabs The number of tabs the tab bar will have.
     * @param context The context in which you are instantiating the tab bar.
     * @param background The background drawable to use. Providing a null value
     *        indicates a transparent background.
     */
    public TabBar(int numberOfTabs, Context context, Drawable background) {
        super(context);
        this.context = context;
        initTabs(numberOfTabs, background);
    }

    /**
     * Sets the selected tab for this tab bar.
     * 
     * @param index The index of the tab to select. Range is 0 to n-1.
     */
    private void selectTab(int index) {
        // tabIcons always has one slot per tab, so its length serves as the tab count.
        if (index < this.tabIcons.length && index >= 0) {
            // Selecting the tab that is already pressed does nothing.
            if (this.tabButtons[index].getState() == StateButton.STATE_PRESSED) {
                return;
            }
            for (int i = 0; i < this.tabButtons.length; i++) {
                // Exactly one button ends up pressed; all others return to default and their
                // bodies are hidden.
                int state = i == index ? StateButton.STATE_PRESSED
                        : StateButton.STATE_DEFAULT;
                this.tabButtons[i].setState(state);
                if (state != StateButton.STATE_PRESSED) {
                    this.tabBodies[i].setVisibility(View.GONE);
                }
            }
            this.tabBodies[index].setVisibility(View.VISIBLE);
            selectedTab = index;
        } else {
            throw new IllegalArgumentException("Index " + index
                    + " is not within the range 0-" + (tabIcons.length - 1));
        }
    }

    /**
     * Initializes an N-tabbed layout with the given background. Sets the
     * number of tabs and the background image. If the provided background is
     * null, then we implement a transparent background.
     */
    private void initTabs(int numberOfTabs, Drawable background) {
        this.setOrientation(LinearLayout.VERTICAL);
        this
                .setLayoutParams(new LayoutParams(LayoutParams.FILL_PARENT,
                        LayoutParams.WRAP_CONTENT));
        // A null background leaves the bar with no drawable, which appears transparent.
        this.setBackgroundDrawable(background);

        // Zero or negative counts are rejected before any arrays are allocated.
        if (numberOfTabs <= 0) {
            throw new IllegalArgumentException(
                    "Number of tabs must be greater than or equal to 1.");
        }

        this.tabIcons = new Drawable[numberOfTabs];
        this.tabButtons = new TabButton[numberOfTabs];

        final LinearLayout header = new LinearLayout(this.context);
        header.setOrientation(LinearLayout.HORIZONTAL);
        header.setGravity(Gravity.RIGHT);
        header.setBackgroundColor(Color.TRANSPARENT);
        header.setLayoutParams(new LayoutParams(LayoutParams.FILL_PARENT,
                LayoutParams.WRAP_CONTENT));
        header.setPadding(5, 0, 5, 0);

        /*
         * Initializes N buttons and adds them to a horizontal layout.
         */
        if (numberOfTabs > 1) {
            // Buttons exist only for two or more tabs. With one tab, tabButtons[0] stays null,
            // which the icon setters check for.
            for (int i = 0; i < numberOfTabs; i++) {
                // Each button keeps its index and this bar, so its click can call selectTab.
                final TabButton button = new TabButton(this, i, this.context);
                button.setLayoutParams(new LayoutParams(LayoutParams.WRAP_CONTENT,
                        LayoutParams.WRAP_CONTENT));
                button.setPadding(5, 5, 5, 5);
                header.addView(button);
                tabButtons[i] = button;
            }
        }

        // The header is added first, so child 0 is the header and children 1 to n are the bodies.
        this.addView(header);

        /*
         * Initializes N viewable containers to hold the body for each field.
         */
        this.tabBodies = new LinearLayout[numberOfTabs];
        for (int i = 0; i < numberOfTabs; ++i) {
            LinearLayout insider = new LinearLayout(this.context);
            insider.setLayoutParams(new LayoutParams(LayoutParams.FILL_PARENT,
                    LayoutParams.WRAP_CONTENT));
            insider.setPadding(5, 0, 5, 0);
            // All bodies start hidden; the initial selection reveals exactly one.
            insider.setVisibility(View.GONE);
            this.tabBodies[i] = insider;
            this.addView(this.tabBodies[i]);
        }

        /*
         * After initializing everything, we must select the current tab.
         */
        if (numberOfTabs > 1) {
            // New buttons start in the default state, so selectTab(0) does not take its early
            // return.
            this.selectTab(0);
        } else {
            // A single tab has no buttons; its body is shown directly and selectedTab keeps its
            // default of 0.
            this.tabBodies[0].setVisibility(View.VISIBLE);
        }
    }

    /**
     * Sets the content shown in the given tab.
     * 
     * @param index The index of the tab to set content.
     * @param view The view to show in the tab.
     */
    public final void setTabContent(int index, View view) {
        if (this.tabBodies == null) {
            throw new IllegalStateException(
                    "You must specify the number of tabs first.");
        } else {
            // Each tab holds one view; an index outside 0 to n-1 throws
            // ArrayIndexOutOfBoundsException.
            this.tabBodies[index].removeAllViews();
            this.tabBodies[index].addView(view);
        }
    }

    /**
     * Sets the icon of a tab for its selected state.
     * 
     * @param newIcon The icon to set.
     * @param index The index of the tab to show the icon.
     */
    public final void setActiveIcon(Drawable newIcon, int index) {
        // a single tab has no button
        if (this.tabButtons[index] != null) {
            // Through StateButton, the icon shows at once if this tab is currently selected.
            this.tabButtons[index].setDrawableForState(StateButton.STATE_PRESSED,
                    newIcon);
        }
    }

    /**
     * Sets the icon of a tab for its unselected state.
     * 
     * @param newIcon The icon to set.
     * @param index The index of the tab to show the icon.
     */
    public final void setInactiveIcon(Drawable newIcon, int index) {
        // a single tab has no button
        if (this.tabButtons[index] != null) {
            this.tabButtons[index].setDrawableForState(StateButton.STATE_DEFAULT,
                    newIcon);
        }
    }

    /**
     * Getter for the selected tab.
     * 
     * @return The currently selected index from this tab bar.
     */
    public final int getSelectedTab() {
        return this.selectedTab;
    }

    /**
     * Returns the selected tab.
     */
    public final int getSelectedIndex() {
        return this.selectedTab;
    }

    /**
     * A simple implementation for a tab button. Each tab button includes a
     * reference to the tab bar that contains it, which enables the button to
     * select the tab on the next click.
     * 
     * 
     */
    final class TabButton extends StateButton implements View.OnClickListener {
        /**
         * This index is the button's position in both tabButtons and tabBodies.
         */
        private int index;

        private TabBar owner;

        public TabButton(TabBar owner, int tab, Context context) {
            super(context);
            this.index = tab;
            this.owner = owner;
            this.setOnClickListener(this);
            this.setPadding(5, 0, 5, 0);
            // Tab buttons take no focus; only clicks change the selection.
            this.setFocusable(false);
        }

        /**
         * Overrides the default behavior of the drawable state changed function
         * by disabling state change behavior.
         */
        @Override
        protected final void drawableStateChanged() {
        }

        /**
         * Selects this button's tab when it is clicked in the default state.
         */
        @Override
        public final void onClick(View view) {
            if (view == this) {
                // Only a tab in the default state reacts. Clicks on the selected tab or an
                // inactive tab are ignored.
                if (this.getState() == STATE_DEFAULT) {
                    owner.selectTab(this.index);
                }
            }
        }

        /**
         * Sets the state for this button and updates the image for this button
         * to represent the appropriate state.
         */
        @Override
        public final void setState(int newState) {
            super.setState(newState);
        }
    }
}
