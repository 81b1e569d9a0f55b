/*
 * Draws an overlay made of a black fade sprite centred on the screen, the title image mHint[4]
 * near the top, and PLAY AGAIN and BACK buttons stacked at x 140. Both transition checks return
 * true, so opening and closing finish at once. Drawing happens only in the running phase.
 */
package Miner.GameCode;

import Miner.GameEngine.Frame.ControlManager;
import Miner.GameEngine.Frame.GameMain;
import Miner.GameEngine.Frame.GameState;
import Miner.GameEngine.GameUI.GameUI;
import Miner.GameEngine.Graphics.G2D.ScreenInfo;
import Miner.GameEngine.Graphics.G2D.Sprite;

import android.graphics.Canvas;

public class UI_End extends GameUI {

	public UI_End(GameMain gameMain, GameState gameState) 
	{
		super(gameMain,gameState);
	}

	Sprite mTitle;
	Sprite mBGFade;
	Button mBtAgain;
	Button mBtBack;
	
	@Override
	protected boolean Check_IsOpenedUI() 
	{
		return true;
	}
	
	@Override
	protected boolean Check_IsClosedUI() 
	{
		return true;
	}
	
	@Override
	protected void InitImageRec() 
	{
		mTitle = new Sprite(GameMain.res.mHint[4]);
		mBGFade = new Sprite(GameMain.res.mFadeBlack);
		mBtAgain=new Button("PLAY AGAIN",140,160);
		mBtBack= new Button("BACK",140,240);
	}
	
	@Override
	protected void InitUI() 
	{
		// The fade is given alpha 180 and centred here in InitUI, after InitImageRec has created
		// it.
		mBGFade.setAlpha(180f);
		mBGFade.SetCenterPos(ScreenInfo.SCREEN_CENTER_W, ScreenInfo.SCREEN_CENTER_H);
		mTitle.SetCenterPos(ScreenInfo.SCREEN_CENTER_W, 80);
	}
	

	@Override
	protected void PaintCloseing(Canvas canvas, boolean isPause) 
	{

	}
	
	@Override
	protected void PaintOpening(Canvas canvas, boolean isPause) 
	{

	}

	@Override
	protected void PaintRunning(Canvas canvas, boolean isPause) 
	{
		mBGFade.Paint(canvas, isPause);
		mTitle.Paint(canvas, isPause);
		mBtAgain.Paint(canvas, isPause);
		mBtBack.Paint(canvas, isPause);
	}
	

	@Override
	protected void ProcControlCloseing(ControlManager controlMgr, float px,
			float py) 
	{

	}
	
	@Override
	protected void ProcControlOpening(ControlManager controlMgr, float px,
			float py) 
	{

	}

	/**
	 * Touches are not processed in any phase, so both buttons keep whatever frame they were
	 * created with.
	 */
	@Override
	protected void ProcControlRunning(ControlManager controlMgr, float px,
			float py) 
	{

	}

	@Override
	protected void UpdateCloseing(boolean isPause) 
	{

	}
	
	@Override
	protected void UpdateOpening(boolean isPause) 
	{

	}
	
	@Override
	protected void UpdateRunning(boolean isPause) 
	{

	}
	
	@Override
	public void OpenUI() 
	{
		super.OpenUI();
	}
}
