package Miner.GameEngine.GameUI;

import static org.junit.Assert.assertEquals;

import Miner.GameEngine.Frame.GameMain;
import Miner.GameEngine.Frame.GameState;
import Miner.GameEngine.Graphics.G2D.ScreenInfo;
import Miner.GameEngine.Graphics.G2D.Sprite;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Handler;
import android.os.Looper;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class FrameInfoTest {
	@Test
	public void frameInfoOpensAndCentresItsTextOnTheFrame() {
		ScreenInfo.SetScreenDirect_P(480, 320, 480, 320);
		Activity act = Robolectric.buildActivity(Activity.class).setup().get();
		GameMain gm = new GameMain(act, new Handler(Looper.getMainLooper()));
		GameMain.res.Loading_Font();
		GameMain.res.Loading_Menu_Main();
		GU_Frame_Info_I info = new GU_Frame_Info_I(gm, new GameState(act, gm), 240, 100);
		info.SetFontContent("OK");
		info.OpenUI();
		Canvas canvas = new Canvas(Bitmap.createBitmap(480, 320, Bitmap.Config.ARGB_8888));
		for (int i = 0; i < 60 && info.GetUIState() != GameUI.UI_STATE_RUNNING; i++) {
			info.UpdateUI(false);
			info.PaintUI(canvas, false);
		}
		assertEquals(GameUI.UI_STATE_RUNNING, info.GetUIState());
		info.PaintUI(canvas, false);
		// two 16 wide letters a pixel apart, centred on the frame's centre
		List<Sprite> chars = info.mStringSP.GetSpritList();
		assertEquals(223.5f, chars.get(0).GetPosX(), 0f);
		assertEquals(240.5f, chars.get(1).GetPosX(), 0f);
		assertEquals(90f, chars.get(1).GetPosY(), 0f);
	}
}
