package Miner.GameEngine.Tools;

import static org.junit.Assert.assertEquals;

import Miner.GameEngine.BasicData.Vector2D;
import Miner.GameEngine.Graphics.G2D.Sprite;

import android.graphics.Bitmap;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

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
}
