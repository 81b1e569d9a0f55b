/*
 * Draws the pause overlay. InitImageRec creates the text paint, a title bar, a black fade sprite
 * and four buttons. InitUI centres the fade with alpha 180, and PaintRunning draws the fade, then
 * the buttons, then the title with "PAUSE". Opening and closing report done at once and draw
 * nothing. None of the input or update phases do anything, so this class never reacts to the
 * buttons.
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

public class UI_Pause extends GameUI {

	public UI_Pause(GameMain GF, GameState GS) {
		super(GF, GS);
	}

	
	Paint mPaint; //文字畫筆
	
	Sprite mTitle; //標題
	Sprite mBGFade;  //暫停背景 
	
	Button[] mBt;  //按鈕
	
	
	@Override
	protected boolean Check_IsClosedUI() {
		// Closing ends immediately; PaintCloseing draws nothing.
		return true;
	}

	@Override
	protected boolean Check_IsOpenedUI() {
		// ShowAD runs inside the opened check, so it happens each time GameUI asks whether opening
		// is done.
		mGameState.ShowAD();
		return true;
	}

	@Override
	protected void InitImageRec() {
		// 初始化畫筆
		mPaint = new Paint();
		mPaint.setAntiAlias(true);
		mPaint.setSubpixelText(true);
		mPaint.setTextSize(20);
		mPaint.setColor(Color.WHITE);
		
		// 初始化圖片
		mTitle = new Sprite(GameMain.res.mMenu_Main_TitleBar); 
		// The title is placed only here, centred 50 px from the top.
		mTitle.SetCenterPos(ScreenInfo.SCREEN_CENTER_W, 50);
		
		mBGFade = new Sprite(GameMain.res.mFadeBlack);
		
		mBt=new Button[4];
		// The four buttons form a column at x = 140, 40 px apart, from SCREEN_CENTER_H-80 to
		// SCREEN_CENTER_H+40.
		mBt[0] = new Button("RESUME",240-100, ScreenInfo.SCREEN_CENTER_H-80);
		mBt[1] = new Button("SETTING",240-100,ScreenInfo.SCREEN_CENTER_H-40);
		mBt[2] = new Button("HELP",240-100,ScreenInfo.SCREEN_CENTER_H);
		mBt[3] = new Button("BACK TO MENU",240-100,ScreenInfo.SCREEN_CENTER_H+40);
	}

	@Override
	protected void InitUI() {
		// 初始化畫面元件位置
		
		// 暫停背景
		mBGFade.setAlpha(180);
		// Centring on the screen centre puts the fade under all the buttons.
		mBGFade.SetCenterPos(ScreenInfo.SCREEN_CENTER_W, ScreenInfo.SCREEN_CENTER_H);
		return;
	}

	@Override
	protected void PaintCloseing(Canvas canvas, boolean isPause) {
		// 繪圖:關閉時
	
	
	}

	@Override
	protected void PaintOpening(Canvas canvas, boolean isPause) {
		// 繪圖:開啟時
		
	}

	@Override
	protected void PaintRunning(Canvas canvas, boolean isPause) {
		// 繪圖:顯示時
		mBGFade.Paint(canvas, false);
		
		mBt[0].Paint(canvas, false);
		mBt[1].Paint(canvas, false);
		mBt[2].Paint(canvas, false);
		mBt[3].Paint(canvas, false);
		
		// Only the title is painted with isPause; every other element passes false.
		mTitle.Paint(canvas, isPause);
		// Uses mPaint as set once in InitImageRec: 20 px, white.
		StringShow.ShowString("PAUSE", 0, //0-置中  1-置右  2-置左
								   mTitle.GetCenterX(), mTitle.GetCenterY()-5, 
								   mTitle.GetSizeW(), 0,   //0表示文字長度沒限制(不換行)	
								   canvas, 
								   mPaint
								  );	
	}

	@Override
	protected void ProcControlCloseing(ControlManager mCM, float ControlPointX, float ControlPointY) {
		// 處理控制器:關閉時
	}

	@Override
	protected void ProcControlOpening(ControlManager mCM, float ControlPointX, float ControlPointY) {
		// 處理控制器:開啟時
	}

	@Override
	protected void ProcControlRunning(ControlManager mCM, float ControlPointX, float ControlPointY) {
		// 處理控制器:顯示時
		
	}

	@Override
	protected void UpdateCloseing(boolean isPause) {
		// 更新:關閉時
	}

	@Override
	protected void UpdateOpening(boolean isPause) {
		// 更新:開啟時
		
	}

	@Override
	protected void UpdateRunning(boolean isPause) {
		// 更新:顯示時			
		
	}

}
