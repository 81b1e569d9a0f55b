package Miner.GameCode;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import Miner.GameEngine.Graphics.G2D.Sprite;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ButtonEffectTest {
	@Test
	public void effectGrowsOutOfTheButtonAndFadesAway() {
		Bitmap red = Bitmap.createBitmap(10, 10, Bitmap.Config.ARGB_8888);
		red.eraseColor(Color.RED);
		Sprite button = new Sprite(new Bitmap[] { red });
		button.SetPos(45, 45);
		ButtonEffect effect = new ButtonEffect(button);
		Bitmap screen = Bitmap.createBitmap(100, 100, Bitmap.Config.ARGB_8888);
		Canvas canvas = new Canvas(screen);

		effect.Paint(canvas, false);
		assertEquals(0, screen.getPixel(50, 50));

		effect.ShowEffect_ScaleWithAlpha(2, 0.05f, 10);
		for (int i = 0; i < 5; i++) {
			screen.eraseColor(0);
			effect.Paint(canvas, false);
		}
		// half faded and grown to 1.75 times the button, round its centre
		int grown = screen.getPixel(42, 50);
		assertEquals(255, Color.red(grown));
		assertTrue(Color.alpha(grown) > 100 && Color.alpha(grown) < 150);

		for (int i = 0; i < 5; i++) {
			screen.eraseColor(0);
			effect.Paint(canvas, false);
		}
		assertEquals(0, screen.getPixel(50, 50));
	}
}
