package Miner.GameEngine.Graphics.G2D;

import static org.junit.Assert.assertEquals;

import Miner.GoodTeamStudio.R;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class SpriteAndImageTest {
	@Test
	public void spriteTurnsAboutItsOwnCentre() {
		Bitmap green = Bitmap.createBitmap(20, 10, Bitmap.Config.ARGB_8888);
		green.eraseColor(Color.GREEN);
		Sprite s = new Sprite(green);
		s.SetPos(100, 40);
		s.SetRotate(90);
		Bitmap screen = Bitmap.createBitmap(200, 100, Bitmap.Config.ARGB_8888);
		s.Paint(new Canvas(screen), true);
		// upright now: x 105..115, y 35..55 round the centre (110, 45)
		assertEquals(Color.GREEN, screen.getPixel(110, 37));
		assertEquals(0, screen.getPixel(102, 45));
	}

	@Test
	public void imagesLoadTheirResourceAndDrawIt() {
		Resources res = RuntimeEnvironment.getApplication().getResources();
		Bitmap pic = BitmapFactory.decodeResource(res, R.drawable.diamond1);
		Bitmap screen = Bitmap.createBitmap(60, 30, Bitmap.Config.ARGB_8888);
		Canvas canvas = new Canvas(screen);

		Image bitmap = new Image_Bitmap(res, R.drawable.diamond1);
		assertEquals(pic.getWidth(), bitmap.GetSizeX());
		assertEquals(pic.getHeight(), bitmap.GetSizeY());
		bitmap.Paint(canvas, 5, 6, null);
		assertEquals(pic.getPixel(7, 7), screen.getPixel(12, 13));

		Image drawable = new Image_Drawalbe(res, R.drawable.diamond1);
		assertEquals(pic.getWidth(), drawable.GetSizeX());
		drawable.Paint(canvas, 30, 6, null);
		assertEquals(pic.getPixel(7, 7), screen.getPixel(37, 13));
	}
}
