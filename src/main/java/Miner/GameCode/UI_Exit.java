/*
 * Shows an exit confirmation overlay: a translucent black sprite dims the screen, a title bar
 * carries the question, and YES and NO buttons sit below it. Both open and close checks return
 * true at once, so there is no transition and all the work is in the running paint and touch
 * handlers. A touch released on YES plays the press sound and asks the game state to exit the
 * activity; one released on NO plays the sound and only closes this UI.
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

public class UI_Exit extends GameUI {
	
	Paint mPaint = new Paint();
	Sprite mBlack;
	Sprite mTitle;
	Button[] mBt ;
	
	public UI_Exit(GameMain gamemain, GameState gamestate) {
		super(gamemain, gamestate);
		mPaint.setAntiAlias(true);				// 設置畫筆的鋸齒效果。 true是去除效果。
		mPaint.setSubpixelText(true);			// 設置畫筆去除字形鋸齒（主要在設置了旋轉或3D功能後，需要設置，會除去一些鋸齒）
		mPaint.setTextSize(14);					// 設置字體
		mPaint.setColor(Color.WHITE);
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
		mBlack = new Sprite(GameMain.res.mFadeBlack);
		// Partial alpha keeps the screen behind visible through the dimming layer.
		mBlack.setAlpha(180);
		mTitle = new Sprite(GameMain.res.mMenu_Main_TitleBar);
		mTitle.SetCenterPos(ScreenInfo.SCREEN_CENTER_W, 100);
		// 設置button
		mBt = new Button[2] ;
		mBt[0] = new Button("YES", 20, 200);
		mBt[1] = new Button("NO", 260, 200);
	}

	@Override
	protected void InitUI() {
		
	}

	@Override
	protected void PaintCloseing(Canvas canvas, boolean isRoolPaused) {
		
	}

	@Override
	protected void PaintOpening(Canvas canvas, boolean isRoolPaused) {
		
	}

	@Override
	protected void PaintRunning(Canvas canvas, boolean isRoolPaused) {
		// 色幕
		mBlack.Paint(canvas, isRoolPaused);
		// title
		mTitle.Paint(canvas, isRoolPaused);
		// The question is centered on the title sprite, 5 pixels above its center, with the
		// title's width as the text width, using the 14-size white paint set up in the
		// constructor.
		StringShow.ShowString("Are You Sure To Exit?", 0, mTitle.GetCenterX(), mTitle.GetCenterY() - 5, mTitle.GetSizeW(), 0, canvas, mPaint);
		// button
		mBt[0].Paint(canvas, isRoolPaused);
		mBt[1].Paint(canvas, isRoolPaused);
	}

	@Override
	protected void ProcControlCloseing(ControlManager controlManager, float x, float y) {

	}

	@Override
	protected void ProcControlOpening(ControlManager controlManager, float x, float y) {
		
	}

	@Override
	protected void ProcControlRunning(ControlManager controlManager, float x, float y) {
		if( controlManager.mMotionEvent.getAction() == MotionEvent.ACTION_UP ){
			// Both buttons drop back to frame 0 on release before the hit test, so neither stays
			// drawn as pressed whichever one, if any, was hit.
			mBt[0].mFrame.setCurFrameID(0);
			mBt[1].mFrame.setCurFrameID(0);
			if( mBt[0].IsCollide(x, y) ){
				GameMain.res.PlaySFX(GR.SFX_Press);
				mGameState.ExitAcitivity();
			}else if( mBt[1].IsCollide(x, y) ){
				GameMain.res.PlaySFX(GR.SFX_Press);
				CloseUI();
			}
		}else{
			// Any action other than release, such as a press or drag, shows frame 1 only on the
			// button under the finger, giving pressed feedback without acting.
			if( mBt[0].IsCollide(x, y) )
				mBt[0].mFrame.setCurFrameID(1);
			else			
				mBt[0].mFrame.setCurFrameID(0);
			if( mBt[1].IsCollide(x, y) )
				mBt[1].mFrame.setCurFrameID(1);
			else			
				mBt[1].mFrame.setCurFrameID(0);
		}
		
	}

	@Override
	protected void UpdateCloseing(boolean isRoolPaused) {
		
	}

	@Override
	protected void UpdateOpening(boolean isRoolPaused) {
		
	}

	@Override
	protected void UpdateRunning(boolean isRoolPaused) {
		
	}

}
