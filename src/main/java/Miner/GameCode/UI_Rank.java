/*
 * Shows the ranking screen. GetRank stores the game id and opens the UI. OpenUI clears the failure
 * flag, calls ShowRank_My, fires Do_HintEvent(0) and then runs the base open. While running, it
 * paints the menu background, a loading or connect-failed message chosen by mIsLoadFail, and a
 * BACK button. Releasing on BACK plays the press sound and calls CloseUI, which hides the rank
 * view before the base close.
 */
package Miner.GameCode;

import Miner.GameEngine.Frame.ControlManager;
import Miner.GameEngine.Frame.GameMain;
import Miner.GameEngine.Frame.GameState;
import Miner.GameEngine.GameUI.GameUI;
import Miner.GameEngine.Graphics.G2D.ScreenInfo;
import Miner.GameEngine.Tools.StringShow;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.view.MotionEvent;

public class UI_Rank extends GameUI{
	public UI_Rank(GameMain GF, GameState GS) {
		super(GF, GS);
	}
	
	Button mBT;
	Paint mPaint; //文字畫筆	
	MenuBG mMenuBG;
	
	/**
	 * Chooses which message PaintRunning draws; OpenUI resets it to false.
	 */
	boolean mIsLoadFail;
	
	/**
	 * Static, so the last id given to GetRank is shared by every UI_Rank instance.
	 */
	public static int mRankGameId;
	
	
	public void GetRank(int GameId)
	{
		mRankGameId=GameId;
		OpenUI();
	}
	
	@Override
	protected boolean Check_IsClosedUI() {
		return true;
	}

	@Override
	public void CloseUI() {
		// Pairs with ShowRank_My in OpenUI so the rank view is hidden whenever this UI closes.
		mGameState.HideRank_My();
		super.CloseUI();
	}

	@Override
	protected boolean Check_IsOpenedUI() {
		return true;
	}

	@Override
	public void OpenUI() {
		// Cleared on every open so a failure message from an earlier attempt is not shown again.
		mIsLoadFail=false;
		mGameState.ShowRank_My();
		Do_HintEvent(0);
		super.OpenUI();
	}

	@Override
	protected void InitImageRec() {
		// 初始化畫筆
		mPaint = new Paint();
		mPaint.setAntiAlias(true);
		mPaint.setSubpixelText(true);
		mPaint.setTextSize(20);
		mPaint.setColor(Color.WHITE);
		
		// The button position is fixed at x = 140, y = 240.
		mBT = new Button("BACK", 240-100, 240);
		mMenuBG=new MenuBG();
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
		// 繪圖:顯示時
		mMenuBG.Paint(canvas, isPause);	
		// Both messages are centred on the screen within a 480 px width, with no line wrapping.
		if(!mIsLoadFail)
			StringShow.ShowString("Geting Rank Info...", 0,
										ScreenInfo.SCREEN_CENTER_W,
										ScreenInfo.SCREEN_CENTER_H,
										480, 0, 
										canvas, 
										mPaint);
		else{
			StringShow.ShowString("Connect Failed! Please Check Your Net Setting.", 0,
					ScreenInfo.SCREEN_CENTER_W,
					ScreenInfo.SCREEN_CENTER_H,
					480, 0, 
					canvas, 
					mPaint);
		}
			
		mBT.Paint(canvas, false);
		
		return;
	}

	@Override
	protected void ProcControlCloseing(ControlManager mCM,float ControlPointX, float ControlPointY) {

	}

	@Override
	protected void ProcControlOpening(ControlManager mCM, float ControlPointX, float ControlPointY) {

	}

	@Override
	protected void ProcControlRunning(ControlManager mCM, float ControlPointX, float ControlPointY) {
		// On release the button returns to frame 0, then closes the screen if the point is over
		// it; otherwise frame 1 shows only while the point is over it.
		if(mCM.mMotionEvent.getAction() == MotionEvent.ACTION_UP){
			mBT.mFrame.setCurFrameID(0);
			if(mBT.IsCollide(ControlPointX, ControlPointY))
			{
				GameMain.res.PlaySFX(GR.SFX_Press);
				CloseUI();
			}
		}
		else{
			if(mBT.IsCollide(ControlPointX, ControlPointY))
				mBT.mFrame.setCurFrameID(1);
			else
				mBT.mFrame.setCurFrameID(0);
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
	 * Empty here, so the call from OpenUI has no effect in this class.
	 */
	public void Do_HintEvent(int HintID){};
}
