/*
 * Logo screen state that passes every update and paint straight to a single GU_Logo_III UI created
 * in its constructor, adding no logic or touch handling of its own.
 */
package Miner.GameCode;

import Miner.GameEngine.Frame.GameMain;
import Miner.GameEngine.Frame.GameState;
import Miner.GameEngine.GameUI.GU_Logo_III;

import android.content.Context;
import android.graphics.Canvas;

// logo 界面直接绘制
public class GS_Menu_Logo extends GameState
{
	GU_Logo_III mLogoII;

	public GS_Menu_Logo(Context context, GameMain gameMain)
	{
		super(context, gameMain);
		mLogoII = new GU_Logo_III(gameMain, this);
	}
	
	
	@Override
	public void Updata(boolean isPause)
	{
		this.mLogoII.UpdateUI(isPause);
	}
	
	@Override
	public void Paint(Canvas mCanvas, boolean isPause)
	{
		this.mLogoII.PaintUI(mCanvas, isPause);
	}
}
