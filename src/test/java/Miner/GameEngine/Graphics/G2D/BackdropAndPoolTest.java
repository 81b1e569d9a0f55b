package Miner.GameEngine.Graphics.G2D;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class BackdropAndPoolTest {
	// the screen pixel holds (column, row) of the backdrop pixel drawn there
	private static void assertShows(Bitmap screen, int x, int y, int col, int row) {
		int c = screen.getPixel(x, y);
		assertEquals(col + "," + row, Color.red(c) + "," + Color.green(c));
	}

	@Test
	public void backdropRollsAndWrapsAroundTheScreen() {
		ScreenInfo.SetScreenDirect_P(200, 100, 320, 480);
		int[] px = new int[200 * 100];
		for (int i = 0; i < px.length; i++)
			px[i] = Color.rgb(i % 200, i / 200, 0);
		BackGroudManager bg = new BackGroudManager(Bitmap.createBitmap(px, 200, 100, Bitmap.Config.ARGB_8888));
		bg.setMOverEnable(true);
		bg.setMRepeatEnable(true);
		bg.SetSpeed(4, 4);
		Bitmap screen = Bitmap.createBitmap(200, 100, Bitmap.Config.ARGB_8888);
		Canvas canvas = new Canvas(screen);

		bg.Paint(canvas, false);
		assertShows(screen, 4, 4, 0, 0);
		assertShows(screen, 0, 0, 196, 96);
		assertShows(screen, 3, 99, 199, 95);

		// 204 pixels on: one whole width and two heights past, the same picture
		for (int i = 0; i < 50; i++)
			bg.Paint(canvas, false);
		assertShows(screen, 4, 4, 0, 0);
		assertShows(screen, 0, 0, 196, 96);
	}

	@Test
	public void tiledBackdropShiftsEitherWayFromTheScreenCentre() {
		ScreenInfo.SetScreenDirect_P(200, 100, 320, 480);
		new Screen(0, 0, 200, 100, 0, 0);
		int[] px = new int[200 * 100];
		for (int i = 0; i < px.length; i++)
			px[i] = Color.rgb(i % 200, i / 200, 0);
		BG bg = new BG(Bitmap.createBitmap(px, 200, 100, Bitmap.Config.ARGB_8888));
		bg.mRepeatEnableX = true;
		bg.mRepeatEnableY = true;
		Bitmap screen = Bitmap.createBitmap(200, 100, Bitmap.Config.ARGB_8888);
		Canvas canvas = new Canvas(screen);

		// 3 left of and 3 below the centre
		bg.SetCenterPos(97, 53);
		bg.Paint(canvas, false);
		assertShows(screen, 0, 0, 3, 97);
		assertShows(screen, 199, 99, 2, 96);

		// 3 right of and 3 above the centre
		bg.SetCenterPos(103, 47);
		bg.Paint(canvas, false);
		assertShows(screen, 0, 0, 197, 3);
		assertShows(screen, 199, 99, 196, 2);
	}

	@Test
	public void drawableBackdropIsDrawnWhereItIs() {
		ScreenInfo.SetScreenDirect_P(200, 100, 320, 480);
		Bitmap blue = Bitmap.createBitmap(20, 10, Bitmap.Config.ARGB_8888);
		blue.eraseColor(Color.BLUE);
		BackGroudManager bg = new BackGroudManager(new Drawable[] {
				new BitmapDrawable(RuntimeEnvironment.getApplication().getResources(), blue) });
		bg.setMOverEnable(true);
		bg.SetPos(30, 40);
		Bitmap screen = Bitmap.createBitmap(200, 100, Bitmap.Config.ARGB_8888);
		bg.Paint(new Canvas(screen), false);
		assertEquals(Color.BLUE, screen.getPixel(30, 40));
		assertEquals(Color.BLUE, screen.getPixel(49, 49));
		assertEquals(0, screen.getPixel(29, 40));
	}

	@Test
	public void poolMovesAndDrawsWhatItHolds() {
		Bitmap red = Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888);
		red.eraseColor(Color.RED);
		Sprite s = new Sprite(red);
		s.SetSpeed(3, 0);
		OBJManage pool = new OBJManage(2);
		pool.AddOBJ(s);
		pool.AddOBJ(new Object());
		pool.Update(false);
		Bitmap screen = Bitmap.createBitmap(20, 10, Bitmap.Config.ARGB_8888);
		pool.Paint(new Canvas(screen), true);
		assertEquals(Color.RED, screen.getPixel(3, 0));
		assertEquals(0, screen.getPixel(2, 0));
	}

	@Test
	public void poolRefusesPastItsSize() {
		OBJManage pool = new OBJManage(2);
		Object a = new Object();
		assertTrue(pool.AddOBJ(a));
		assertTrue(pool.AddOBJ(new Object()));
		assertTrue(pool.CheckIsFull());
		assertFalse(pool.AddOBJ(new Object()));
		pool.Remove(a);
		assertTrue(pool.AddOBJ(new Object()));
	}
}
