package com.paypal.android.widgets;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.graphics.Typeface;
import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.ColorDrawable;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.paypal.android.util.TextViewFactory;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class WidgetsTest {
	private Activity activity;

	@Before
	public void openActivity() {
		activity = Robolectric.buildActivity(Activity.class).setup().get();
	}

	private static View child(View group, int index) {
		return ((ViewGroup) group).getChildAt(index);
	}

	@Test
	public void tabBarSwitchesTabs() {
		TabBar tabs = new TabBar(2, activity, null);
		activity.setContentView(tabs);
		assertEquals(View.VISIBLE, child(tabs, 1).getVisibility());

		child(child(tabs, 0), 1).performClick();
		assertEquals(1, tabs.getSelectedTab());
		assertEquals(View.GONE, child(tabs, 1).getVisibility());
		assertEquals(View.VISIBLE, child(tabs, 2).getVisibility());

		// a single tab shows no button, and its icons are kept without one
		TabBar single = new TabBar(1, activity, null);
		single.setActiveIcon(new ColorDrawable(0xFF0000FF), 0);
		single.setInactiveIcon(new ColorDrawable(0xFF00FF00), 0);
	}

	@Test
	public void collapsibleSectionOpensAndCloses() {
		CollapsibleSection section = new CollapsibleSection(activity);
		LinearLayout.LayoutParams closed = new LinearLayout.LayoutParams(-1, 40);
		LinearLayout.LayoutParams open = new LinearLayout.LayoutParams(-1, -2);
		section.setLayoutForState(closed, 0);
		section.setLayoutForState(open, 1);
		final List<Integer> states = new ArrayList<Integer>();
		section.setStateListener(new StatefulLayout.StateChangeListener() {
			public void onStateChanged(StatefulLayout view, int state) {
				states.add(state);
			}
		});
		section.addBodyView(new TextView(activity));
		activity.setContentView(section);
		View body = section.body;
		assertEquals(View.GONE, body.getVisibility());
		assertSame(section, section.toggle.getParent());
		assertEquals(View.VISIBLE, section.toggle.getVisibility());

		section.performClick();
		assertEquals(View.VISIBLE, body.getVisibility());
		assertSame(open, section.getLayoutParams());
		section.performClick();
		assertEquals(View.GONE, body.getVisibility());
		assertSame(closed, section.getLayoutParams());
		assertEquals(List.of(1, 0), states);
	}

	@Test
	public void collapsibleRowOpensWithoutAListenerAndClearsItsBody() {
		CollapsibleRow row = new CollapsibleRow(activity);
		row.setLayoutForState(new LinearLayout.LayoutParams(-1, 40), 0);
		row.setLayoutForState(new LinearLayout.LayoutParams(-1, -2), 1);
		row.setBodyView(new TextView(activity));
		row.setBodyView(null);
		assertEquals(0, row.body.getChildCount());
		row.performClick();
		assertEquals(View.VISIBLE, row.body.getVisibility());
	}

	@Test
	public void toggleButtonToggles() {
		ToggleButton toggle = new ToggleButton(activity);
		final int[] toggles = new int[1];
		toggle.setToggleListener(new ToggleButton.OnToggleListener() {
			public void onToggle() {
				toggles[0]++;
			}
		});
		toggle.performClick();
		assertEquals(StateButton.STATE_PRESSED, toggle.getState());
		toggle.performClick();
		assertEquals(StateButton.STATE_DEFAULT, toggle.getState());
		assertEquals(2, toggles[0]);

		toggle.setActive(false);
		toggle.performClick();
		assertEquals(StateButton.STATE_INACTIVE, toggle.getState());
		assertEquals(2, toggles[0]);
	}

	@Test
	public void stateButtonChangesStateUnlessInactive() {
		StateButton button = new StateButton(activity);
		ColorDrawable pressed = new ColorDrawable(0xFF0000FF);
		button.setDrawableForState(StateButton.STATE_PRESSED, pressed);
		button.setPressed(true);
		assertEquals(StateButton.STATE_PRESSED, button.getState());
		assertSame(pressed, button.getBackground());

		button.setActive(false);
		button.setPressed(false);
		assertEquals(StateButton.STATE_INACTIVE, button.getState());
		button.setActive(true);
		assertEquals(StateButton.STATE_DEFAULT, button.getState());
	}

	@Test(expected = IllegalArgumentException.class)
	public void statefulLayoutRefusesAStateItDoesNotHave() {
		new StatefulLayout(activity).setCurrentState(2);
	}

	@Test
	public void loadingIndicatorAnimates() {
		LoadingIndicator indicator = new LoadingIndicator(activity);
		activity.setContentView(indicator);
		AnimationDrawable frames = (AnimationDrawable) child(child(indicator, 0), 0).getBackground();
		indicator.startFrames();
		assertTrue(frames.isRunning());
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(120));
		assertNotSame(frames.getFrame(0), frames.getCurrent());

		indicator.stopFrames();
		assertFalse(frames.isRunning());
	}

	@Test
	public void dualTextViewAndLabelRowShowTheirText() {
		TextViewFactory.TextAttributes plain = new TextViewFactory.TextAttributes(12, Typeface.NORMAL);
		DualTextView total = new DualTextView(activity, plain, plain);
		total.setPrimaryText("Total");
		total.setSecondaryText("");
		assertEquals("Total", ((TextView) child(total, 0)).getText().toString());
		assertEquals(View.VISIBLE, child(total, 0).getVisibility());
		assertEquals(View.GONE, child(total, 1).getVisibility());

		LabelRow row = new LabelRow("Balance", activity);
		assertEquals("Balance", ((TextView) child(row, 1)).getText().toString());
	}
}
