package Miner.GameEngine.Component;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import Miner.GameEngine.Frame.ControlManager;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.view.MotionEvent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ScrollBarTest {
	private static Drawable[] img(int w, int h, int frames) {
		Drawable[] d = new Drawable[frames];
		for (int i = 0; i < frames; i++)
			d[i] = new BitmapDrawable(RuntimeEnvironment.getApplication().getResources(), Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888));
		return d;
	}

	private static void touch(ControlManager cm, ScrollBar bar, long down, int action, long t, float y) {
		cm.SetTouchEvent(MotionEvent.obtain(down, t, action, 105, y, 0));
		bar.ProcControl(cm);
	}

	@Test
	public void barFollowsAFlingAndStopsAtItsEndOrOnATap() {
		// a 200 high line with a 40 high bar scrolls 800 pixels of content: 5 of content a pixel of bar
		ScrollBar bar = new ScrollBar(img(10, 200, 1), img(10, 40, 1), img(10, 10, 2), img(10, 10, 2), 800, 100, 50);
		ControlManager cm = new ControlManager();
		Canvas canvas = new Canvas(Bitmap.createBitmap(480, 320, Bitmap.Config.ARGB_8888));

		// drag 100 down in 100 ms and let go: a fling of 1000 px/s, 4 px a frame for the bar
		touch(cm, bar, 1000, MotionEvent.ACTION_DOWN, 1000, 60);
		touch(cm, bar, 1000, MotionEvent.ACTION_UP, 1100, 160);
		assertTrue(bar.GetIsScroll());
		for (int i = 0; i < 10; i++) {
			bar.Update(false);
			bar.Paint(canvas, false);
		}
		bar.Update(false);
		assertEquals(40f, bar.GetBarOffSet(), 0f);
		assertEquals(-200f, bar.GetOutOffset(), 0f);
		assertEquals(-20f, bar.GetEachOffset(), 0f);

		// a tap on the bar stops it where it is
		touch(cm, bar, 2000, MotionEvent.ACTION_DOWN, 2000, 100);
		touch(cm, bar, 2000, MotionEvent.ACTION_UP, 2050, 100);
		assertFalse(bar.GetIsScroll());
		bar.Paint(canvas, false);
		bar.Update(false);
		assertEquals(40f, bar.GetBarOffSet(), 0f);

		// a fling past the end stops the bar at the bottom of its line, the content at its end
		touch(cm, bar, 3000, MotionEvent.ACTION_DOWN, 3000, 60);
		touch(cm, bar, 3000, MotionEvent.ACTION_UP, 3100, 200);
		for (int i = 0; i < 60; i++) {
			bar.Update(false);
			bar.Paint(canvas, false);
		}
		bar.Update(false);
		assertFalse(bar.GetIsScroll());
		assertEquals(160f, bar.GetBarOffSet(), 0f);
		assertEquals(-800f, bar.GetOutOffset(), 0f);
	}
}
