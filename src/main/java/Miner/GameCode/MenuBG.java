package Miner.GameCode;

import Miner.GameEngine.Frame.GameMain;
import Miner.GameEngine.Graphics.G2D.Sprite;
import Miner.GameEngine.Tools.Tools_Math;

import android.graphics.Canvas;

/** 菜单背景: 五条地层图片上下相接, 铺满全屏 */
public class MenuBG {
	Sprite[] mBG;

	public MenuBG() {
		mBG = new Sprite[5];
		for (int i = 0; i < 5; i++) {
			mBG[i] = new Sprite(GameMain.res.mMatch_BG[Tools_Math.Roll(2, 6)]);
			mBG[i].SetPos(0, i * mBG[i].GetSizeH());
		}
	}

	public void Paint(Canvas canvas, boolean isPause) {
		for (int i = 0; i < 5; i++)
			mBG[i].Paint(canvas, false);
	}
}
