package Miner.GameEngine.Frame;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import Miner.GoodTeamStudio.R;

import android.view.KeyEvent;
import android.view.MotionEvent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class FrameTest {
	@Test
	public void touchesFollowTheClickLimitAndTheTrackballMoves() {
		ControlManager cm = new ControlManager();
		// with a click distance limit of 5, a tap that slides 10 pixels is no click
		ControlManager.SetClickDistanceLimit(5);
		try {
			cm.SetTouchEvent(MotionEvent.obtain(1000, 1000, MotionEvent.ACTION_DOWN, 100, 100, 0));
			cm.SetTouchEvent(MotionEvent.obtain(1000, 1050, MotionEvent.ACTION_UP, 110, 100, 0));
			assertFalse(cm.IsClick());
		} finally {
			ControlManager.SetClickDistanceLimit(25);
		}

		cm.SetTrackBallMoveDirct(KeyEvent.KEYCODE_DPAD_LEFT, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DPAD_LEFT));
		assertTrue(cm.IsTrackBallMove());
		assertEquals(ControlManager.Trackball_Move_Direct_Left, cm.GetTrackBallDirect());
	}

	@Test
	public void drawableLoaderHandsBackWhatItLoads() {
		assertNotNull(new Resource(RuntimeEnvironment.getApplication()).LoadImage_Drawable(null, R.drawable.zt));
	}
}
