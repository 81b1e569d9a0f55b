/*
 * Draws a confirmation dialog over the current screen: a dimmed black sprite, a title bar with the
 * question, and YES and NO buttons. It opens and closes without any transition. While running,
 * touches highlight the button under the finger. A release on YES switches the game to the main
 * menu state, while a release on NO only closes this dialog. Text uses a 14-point white
 * anti-aliased Paint set up once in the constructor.
 */
package Miner.GameCode;

import Miner.GameEngine.Frame.ControlManager;
import Miner.GameEngine.Frame.GameMain;
import Miner.GameEngine.Frame.GameState;
import Miner.GameEngine.GameUI.GameUI;
import Miner.GameEngine.Graphics.G2D.ScreenInfo;
import Miner.GameEngine.Graphics.G2D.Sprite;
import Miner.GameEngine.Tools.StringShow;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.view.MotionEvent;

public class UI_Confirm extends GameUI {

	public UI_Confirm(GameMain gameMain, GameState gameState) 
	{
		super(gameMain, gameState);
		mPaint.setAntiAlias(true);
		mPaint.setSubpixelText(true);
		mPaint.setTextSize(14);
		mPaint.setColor(Color.WHITE);
	}

	Sprite mBlack;
	Sprite mTitle;
	Button[] mBt;


	@Override
	protected boolean Check_IsOpenedUI() 
	{
		// ShowAD is called every time this check is polled, and the check then reports the dialog
		// as opened.
		mGameState.ShowAD();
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
		mBlack = new Sprite(GameMain.res.mFadeBlack);
		// The overlay is given alpha 180 before being drawn first in PaintRunning, under the title
		// and buttons.
		mBlack.setAlpha(180f);
		mTitle = new Sprite(GameMain.res.mMenu_Main_TitleBar);
		mTitle.SetCenterPos(ScreenInfo.SCREEN_CENTER_W, 100);
		
		mBt=new Button[2];
		mBt[0]= new Button("YES",20,200);
		mBt[1]= new Button("NO",260,200);
	
	}
	
	@Override
	protected void InitUI() 
	{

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
		mBlack.Paint(canvas, isPause);
		mTitle.Paint(canvas, isPause);
		StringShow.ShowString("Are You Sure To Back?", 0, mTitle.GetCenterX(), mTitle.GetCenterY()-5, mTitle.GetSizeW(), 0, canvas, mPaint);
		mBt[0].Paint(canvas,isPause);
		mBt[1].Paint(canvas, isPause);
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
	
	Paint mPaint=new Paint();

	
	@Override
	protected void ProcControlRunning(ControlManager controlMgr, float px,
			float py) 
	{
		// YES passes 10 as the last SetGameState argument. A release over neither button only
		// resets both to frame 0.
		if(controlMgr.mMotionEvent.getAction()==MotionEvent.ACTION_UP)
		{
			mBt[0].mFrame.setCurFrameID(0);
			mBt[1].mFrame.setCurFrameID(0);
			if(mBt[0].IsCollide(px, py))
			{
			    GameMain.res.PlaySFX(GR.SFX_Press);
			    mGameMain.SetGameState(GS_Define.GS_Menu_Main, true, 10);			
			}
			else if(mBt[1].IsCollide(px, py))
			{
		        GameMain.res.PlaySFX(GR.SFX_Press);
			    CloseUI();
			}
		}
		else
		{
			// Each button is checked on its own, so its pressed frame follows the finger on every
			// non-release event.
			if(mBt[0].IsCollide(px, py))
				mBt[0].mFrame.setCurFrameID(1);
			else
				mBt[0].mFrame.setCurFrameID(0);
			if(mBt[1].IsCollide(px, py))
				mBt[1].mFrame.setCurFrameID(1);
			else
				mBt[1].mFrame.setCurFrameID(0);
		}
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
}
