package Miner.GameCode;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import Miner.GameEngine.Frame.GameMain;
import Miner.GameEngine.Graphics.G2D.Sprite;
import Miner.GoodTeamStudio.Host;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The loader's text drawn with the bitmap font, and the menu backdrop behind the mini-game's screens. */
@RunWith(RobolectricTestRunner.class)
public class FontAndMenuBGTest {
	Host host = new Host();

	@After
	public void stop() throws InterruptedException {
		host.stop();
	}

	@Test
	public void loaderShowsLoadingOneGlyphACharacterLeftToRight() {
		assertTrue(host.until(GS_Define.GS_LOAD_Splash));
		List<Sprite> chars = ((GS_Load_GameRes) host.game().mCurGameState).mLaoding.GetSpritList();
		assertEquals("LOADING".length(), chars.size());
		for (int i = 1; i < chars.size(); i++)
			assertTrue(chars.get(i).GetPosX() > chars.get(i - 1).GetPosX());
		assertEquals(GameMain.res.mFont_I[0].getHeight(), chars.get(0).GetSizeH(), 0f);
	}

	@Test
	public void scoreScreenPaintsFiveBackdropStripsDownTheScreen() {
		assertTrue(host.until(GS_Define.GS_Menu_Main));
		host.frames(60);
		host.game().SetGameState(GS_Define.GS_MiniGame, false, 0);
		assertTrue(host.until(GS_Define.GS_MiniGame));
		((GS_MiniGame) host.game().mCurGameState).mUI_UpdateScore.ShowUpdateScore(0, 100, 50);
		host.frames(40);
		final List<Integer> strips = new ArrayList<Integer>();
		host.game().Render(new Canvas(Bitmap.createBitmap(480, 320, Bitmap.Config.ARGB_8888)) {
			@Override
			public void drawBitmap(Bitmap bitmap, Rect src, Rect dst, Paint paint) {
				if (Arrays.asList(GameMain.res.mMatch_BG).contains(bitmap))
					strips.add(dst.top);
			}
		});
		assertEquals(Arrays.asList(0, 64, 128, 192, 256), strips);
	}
}
