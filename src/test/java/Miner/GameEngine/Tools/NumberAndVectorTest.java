package Miner.GameEngine.Tools;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

import Miner.GameEngine.BasicData.Vector2D;
import Miner.GameEngine.Graphics.G2D.Sprite;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

@RunWith(RobolectricTestRunner.class)
public class NumberAndVectorTest {
	// "frame@x" for each shown digit, "-" for a hidden one
	private static String layout(Sprite[] digits) {
		StringBuilder sb = new StringBuilder();
		for (Sprite s : digits)
			sb.append(s.isVisible() ? s.getCurFrameID() + "@" + (int) s.GetPosX() + " " : "- ");
		return sb.toString().trim();
	}

	@Test
	public void numberLaysOutItsDigits() {
		Bitmap[] frames = new Bitmap[10];
		for (int i = 0; i < 10; i++)
			frames[i] = Bitmap.createBitmap(8, 10, Bitmap.Config.ARGB_8888);
		Sprite[] digits = new Sprite[5];
		for (int i = 0; i < 5; i++)
			digits[i] = new Sprite(frames);

		Number.SetNumberPos(3050, digits, 5, 100, 20, 10, 0, true);
		assertEquals("- 3@105 0@115 5@125 0@135", layout(digits));
		Number.SetNumberPosL(3050, digits, 5, 100, 20, 10, 0, true);
		assertEquals("- 3@100 0@110 5@120 0@130", layout(digits));
		Number.SetNumberPos(0, digits, 5, 100, 20, 10, 0, true);
		assertEquals("- - - - 0@120", layout(digits));
	}

	@Test
	public void vectorNormalizesAndCombines() {
		Vector2D v = new Vector2D(3, 4);
		assertEquals(5f, v.Magnitude(), 1e-6f);
		v.Normalize();
		assertEquals(0.6f, v.x, 1e-6f);
		assertEquals(0.8f, v.y, 1e-6f);
		Vector2D zero = new Vector2D();
		zero.Normalize();
		assertEquals(0f, zero.Magnitude(), 0f);
		assertEquals(11f, v.Operator_Mul(new Vector2D(1, 2), new Vector2D(3, 4)), 1e-6f);
		Vector2D w = new Vector2D(1, 2).Operator_Add(new Vector2D(3, 4)).Operator_Mul(2);
		assertEquals(8f, w.x, 0f);
		assertEquals(12f, w.y, 0f);
	}

	@Test
	@GraphicsMode(GraphicsMode.Mode.NATIVE)
	public void textNarrowerThanALetterTakesALetterARow() throws InterruptedException {
		final Paint paint = new Paint();
		paint.setTextSize(15);
		final StringBuilder rows = new StringBuilder();
		final int[] count = new int[1];
		// drawn on its own thread, so a hang shows as rows never drawn
		Thread draw = new Thread() {
			public void run() {
				Canvas canvas = new Canvas() {
					@Override
					public void drawText(String text, float x, float y, Paint p) {
						rows.append(text).append(' ');
					}
				};
				StringShow.ShowString("ABC", 0, 240, 160, 2, 5, canvas, paint);
				StringShow.ShowString("ABC", new int[] { 1 }, new int[] { 0 }, 240, 160, 2, 5, canvas, paint);
				count[0] = StringShow.GetRowNumber("ABC", 2, paint);
			}
		};
		draw.setDaemon(true);
		draw.start();
		draw.join(10000);
		assertEquals("A B C A B C ", rows.toString());
		assertEquals(3, count[0]);
	}

	@Test
	public void bitmapTextTakesTheGivenRowCountsThenWraps() {
		Bitmap[] font = new Bitmap[7];
		for (int i = 0; i < font.length; i++)
			font[i] = Bitmap.createBitmap(10, 10, Bitmap.Config.ARGB_8888);
		char[] letters = "ABCDEFG".toCharArray();
		int[] left = { 1, 1, 1 };
		// two letters asked for the first row, the rest wrapped at 30: AB / CDE / FG, each row from x 85
		StringSP st = new StringSP("ABCDEFG", font, letters);
		assertArrayEquals(new float[] { 85, 85, 95, 85, 85, 95, 95, 95, 105, 95, 85, 105, 95, 105 },
				st.GetStringPosFor(new int[] { 2 }, left, 100, 100, 30, 0, 0), 0f);
		// rows asked for past the letters there are: ABC / DE
		st = new StringSP("ABCDE", font, letters);
		assertArrayEquals(new float[] { 85, 90, 95, 90, 105, 90, 85, 100, 95, 100 },
				st.GetStringPosFor(new int[] { 3, 3 }, left, 100, 100, 30, 0, 0), 0f);
	}
}
