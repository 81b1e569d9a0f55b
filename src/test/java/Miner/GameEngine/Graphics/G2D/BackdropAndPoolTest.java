package Miner.GameEngine.Graphics.G2D;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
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
