/*
 * Purchase screen showing a title, a background and one Back button. OpenUI shows the ad and the
 * PayPal view before the base open. CloseUI hides the PayPal view before the base close. Releasing
 * on Back closes the screen. BuyEnd records a completed purchase and changes the title text.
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

public class UI_WaitVersion extends GameUI{
	Sprite mMenuBG;
	
	Button mBt;
	
	Sprite mTitle;
	
	Paint mPaint  = new Paint();
	
	/**
	 * PaintRunning reads this every frame, so when BuyEnd changes it the new text appears on the
	 * next frame.
	 */
	String mTitleFont = "Buy Full Version";

	public UI_WaitVersion(GameMain gameFrame, GameState gameState) {
		super(gameFrame, gameState);
		
		mPaint.setAntiAlias(true);
		mPaint.setSubpixelText(true);
		mPaint.setTextSize(14);
		mPaint.setColor(Color.WHITE);
	}
	
	@Override
	public void CloseUI(){
		// The PayPal view is hidden before the base close runs, whether the close comes from the
		// Back button or from elsewhere.
		mGameState.HidePayPal();
		super.CloseUI();
	}
	
	@Override
	public void OpenUI(){
		
		mGameState.ShowAD();
		mGameState.ShowPayPal();
		
		super.OpenUI();
		
	}

	@Override
	protected boolean Check_IsClosedUI() {
		return true;
	}

	@Override
	protected boolean Check_IsOpenedUI() {
		return true;
	}

	@Override
	protected void InitImageRec() {
		
		mTitle = new Sprite(GameMain.res.mMenu_Main_TitleBar);
		// The title is placed here rather than in InitUI, which is empty for this screen.
		mTitle.SetCenterPos(ScreenInfo.SCREEN_CENTER_W, 100);
		
		mBt = new Button("Back",140,200);
		
		mMenuBG = new Sprite(GameMain.res.mPPBG);
	}

	@Override
	protected void InitUI() {

	}

	@Override
	protected void PaintCloseing(Canvas canvas, boolean isPause) {
		
	}

	@Override
	protected void PaintOpening(Canvas canvas, boolean isPause) {
		
	}

	@Override
	protected void PaintRunning(Canvas canvas, boolean isPause) {
		mMenuBG.Paint(canvas, isPause);
		
		//H:Title
		mTitle.Paint(canvas, isPause);
		
		//4:Show Font In Title
		StringShow.ShowString(mTitleFont, 0, mTitle.GetCenterX(), mTitle.GetCenterY() - 5, mTitle.GetSizeW(), 0, canvas, mPaint);
		
		mBt.Paint(canvas,isPause);
	}

	@Override
	protected void ProcControlCloseing(ControlManager controlManager, float x,
			float y) {
		
	}

	@Override
	protected void ProcControlOpening(ControlManager controlManager, float x,
			float y) {
		
	}

	@Override
	protected void ProcControlRunning(ControlManager controlManager, float x,
			float y) {
		// A release closes the screen if it lands on Back. Any other touch only lights the button
		// while the finger is over it.
		if(controlManager.mMotionEvent.getAction() == MotionEvent.ACTION_UP)
		{
			
			mBt.mFrame.setCurFrameID(0);
			
			if(mBt.IsCollide(x, y)){

				GameMain.res.PlaySFX(GR.SFX_Press);
				CloseUI();
				
			}
			
			
		}
		else{
			if(mBt.IsCollide(x, y)){
				mBt.mFrame.setCurFrameID(1);
			}
			else
			{
				mBt.mFrame.setCurFrameID(0);
			}
		}
		
	}

	@Override
	protected void UpdateCloseing(boolean isPause) {
		
	}

	@Override
	protected void UpdateOpening(boolean isPause) {
		
	}

	@Override
	protected void UpdateRunning(boolean isPause) {
		
	}
	
	/**
	 * Stores the success flag and the value from PPPS.GetNumber in SaveDate before calling
	 * SaveMatchDate, so the save includes both.
	 */
	public void BuyEnd()
	{
		mGameState.HidePayPal();
		mTitleFont = "Thanks For Play";
		SaveDate.mPPSUC = 1;
		SaveDate.mName_Local = PPPS.GetNumber();
		SaveDate.SaveMatchDate(mGameState.GetContext());
	}

}
