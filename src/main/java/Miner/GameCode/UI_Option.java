/*
 * Shows the options screen and slides it in and out vertically. InitImageRec builds five
 * background tiles, a title bar and three buttons, and InitUI parks them all one screen height
 * below their on-screen places. MoveUp and MoveDown start every piece auto-moving by one screen
 * height, and opening or closing counts as finished once the title stops moving. Painting is the
 * same in every phase. Touches are handled only while running and only after the slide has
 * stopped; releasing over a button passes an OutEvent code to Do_HintEvent, which is empty here.
 */
package Miner.GameCode;

import Miner.GameEngine.Frame.ControlManager;
import Miner.GameEngine.Frame.GameMain;
import Miner.GameEngine.Frame.GameState;
import Miner.GameEngine.GameUI.GameUI;
import Miner.GameEngine.Graphics.G2D.ScreenInfo;
import Miner.GameEngine.Graphics.G2D.Sprite;
import Miner.GameEngine.Tools.StringShow;
import Miner.GameEngine.Tools.Tools_Math;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.view.MotionEvent;

public class UI_Option extends GameUI{
	/**
	 * Speed passed to every SetAutoMove in MoveUp and MoveDown, so all pieces move together and
	 * finish at once.
	 */
	final int MoveSpeed=20;
	
	public UI_Option(GameMain GF, GameState GS) {
		super(GF, GS);
		
		// 初始化畫筆
		mPaint = new Paint();
		mPaint.setAntiAlias(true);
		mPaint.setSubpixelText(true);
		mPaint.setTextSize(20);
		mPaint.setColor(Color.WHITE);
	}

	/**
	 * Codes that ProcControlRunning passes to Do_HintEvent, one for each button.
	 */
	public static final int OutEvent_Call_Setting=0;   //事件類型:叫開SETTING
	public static final int OutEvent_Call_Help=1;  //事件類型:叫開HELP
	public static final int OutEvent_Call_MainMenu=2; //事件類型:叫開MainMenu
	
	static final char HintEvent_InputName = 0;  //事件類型:輸入名字
	static final char HintEvent_InputNameWrong = 1;  //事件類型:輸入名字失敗
	
	public void PlayBGM() {
	}
	
	Paint mPaint; //文字畫筆
	
	Sprite[] mBG; //背景圖片   
	Button[] mBt;  //按鈕
	
	Sprite mTitle; //標題
	
	@Override
	protected boolean Check_IsClosedUI() {
		// Only the title is checked; buttons and tiles move the same distance at the same speed,
		// so they stop together with it.
		return !mTitle.GetAutoMove();
	}

	@Override
	public void CloseUI() {
		super.CloseUI();
	}
	
	@Override
	protected boolean Check_IsOpenedUI() {
		return !mTitle.GetAutoMove();
	}
	
	@Override
	public void OpenUI() {
		super.OpenUI();
		
	}

	@Override
	protected void InitImageRec() {
		// 初始化圖片
		mBG=new Sprite[5];
		// Each tile makes its own Tools_Math.Roll(2, 6) call to pick its mMatch_BG index.
		mBG[0]=new Sprite(GameMain.res.mMatch_BG[Tools_Math.Roll(2, 6)]);
		mBG[1]=new Sprite(GameMain.res.mMatch_BG[Tools_Math.Roll(2, 6)]);
		mBG[2]=new Sprite(GameMain.res.mMatch_BG[Tools_Math.Roll(2, 6)]);
		mBG[3]=new Sprite(GameMain.res.mMatch_BG[Tools_Math.Roll(2, 6)]);
		mBG[4]=new Sprite(GameMain.res.mMatch_BG[Tools_Math.Roll(2, 6)]);
		
		mTitle = new Sprite(GameMain.res.mMenu_Main_TitleBar);
		
		mBt=new Button[3];
		// InitPos and SetToScreen replace these positions with a column at x = 240-100 = 140,
		// spaced 40 px apart.
		mBt[0] = new Button("SETTING",240-100,ScreenInfo.SCREEN_CENTER_H-80);
		mBt[1] = new Button("HELP",240+10,ScreenInfo.SCREEN_CENTER_H-40);
		mBt[2] = new Button("BACK",240-216,ScreenInfo.SCREEN_CENTER_H);
	}

	@Override
	protected void InitUI() {
		// 初始化畫面元件位置
		InitPos();
	}

	@Override
	protected void PaintCloseing(Canvas canvas, boolean isPause) {
		// 繪圖:關閉時
		Paint(canvas, isPause);
	}

	@Override
	protected void PaintOpening(Canvas canvas, boolean isPause) {
		// 繪圖:開啟時
		Paint(canvas, isPause);
	}

	@Override
	protected void PaintRunning(Canvas canvas, boolean isPause) {
		// 繪圖:顯示時
		Paint(canvas, isPause);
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
		//按鈕處理
		if(mBt[0].mFrame.GetAutoMove()==false){
			// On release, all three buttons go back to frame 0 first, so none keeps its pressed
			// look after the touch ends.
			if(mCM.mMotionEvent.getAction() == MotionEvent.ACTION_UP){
				mBt[0].mFrame.setCurFrameID(0);
				mBt[1].mFrame.setCurFrameID(0);
				mBt[2].mFrame.setCurFrameID(0);
				
				// The else-if chain fires at most one event per release, checking the buttons top
				// to bottom.
				if(mBt[0].IsCollide(ControlPointX, ControlPointY))
				{		
					Do_HintEvent(OutEvent_Call_Setting);
					GameMain.res.PlaySFX(GR.SFX_Press);		
				}else if(mBt[1].IsCollide(ControlPointX, ControlPointY))
				{
					GameMain.res.PlaySFX(GR.SFX_Press);
					Do_HintEvent(OutEvent_Call_Help);
				}else if(mBt[2].IsCollide(ControlPointX, ControlPointY))
				{
					Do_HintEvent(OutEvent_Call_MainMenu);
					GameMain.res.PlaySFX(GR.SFX_Press);
				}	
			}else{
				// While the finger is down or moving, a button shows frame 1 only while the point
				// is over it, so dragging off clears the highlight.
				if(mBt[0].IsCollide(ControlPointX, ControlPointY))
					mBt[0].mFrame.setCurFrameID(1);
				else
					mBt[0].mFrame.setCurFrameID(0);
				if(mBt[1].IsCollide(ControlPointX, ControlPointY))
					mBt[1].mFrame.setCurFrameID(1);
				else
					mBt[1].mFrame.setCurFrameID(0);
				if(mBt[2].IsCollide(ControlPointX, ControlPointY))
					mBt[2].mFrame.setCurFrameID(1);
				else
					mBt[2].mFrame.setCurFrameID(0);
			}
		}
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
	
	/**
	 * Draw order puts the tiles at the back, then the title and its caption, then the buttons on
	 * top.
	 */
	private void Paint(Canvas canvas,boolean isPause) {
		for (int Cot = 0; Cot < 5; ++Cot) 
			mBG[Cot].Paint(canvas, false);			
		
		mTitle.Paint(canvas, false);
		
		// Size and colour are set again every frame, so the caption is always 20 px and white.
		mPaint.setTextSize(20);
		mPaint.setColor(Color.WHITE);
		StringShow.ShowString("OPTION", 0, //0-置中  1-置右  2-置左
								   mTitle.GetCenterX(), mTitle.GetCenterY()-5, 
								   mTitle.GetSizeW(), 0,   //0表示文字長度沒限制(不換行)	
								   canvas, 
								   mPaint
								  );	
		
		mBt[0].Paint(canvas, false);
		mBt[1].Paint(canvas, false);
		mBt[2].Paint(canvas, false);
	}
	
	/**
	 * Every piece goes exactly one SCREEN_H below its SetToScreen spot, e.g. the title centre at
	 * SCREEN_H+50 instead of 50, so MoveUp lands it on screen.
	 */
	public void InitPos(){
		mTitle.SetCenterPos(ScreenInfo.SCREEN_CENTER_W, ScreenInfo.SCREEN_H+50);
		
		for (int Cot = 0; Cot < 5; ++Cot) 
			mBG[Cot].SetPos(0, ScreenInfo.SCREEN_H+Cot*mBG[Cot].GetSizeH());
		
		mBt[0].SetPos(240-100, ScreenInfo.SCREEN_H+ScreenInfo.SCREEN_CENTER_H - 40);
		mBt[1].SetPos(240-100, ScreenInfo.SCREEN_H+ScreenInfo.SCREEN_CENTER_H);
		mBt[2].SetPos(240-100, ScreenInfo.SCREEN_H+ScreenInfo.SCREEN_CENTER_H + 40);
	}
	
	public void MoveUp(){
		mTitle.SetAutoMove(mTitle.GetPosX(), mTitle.GetPosY()-ScreenInfo.SCREEN_H, 0, MoveSpeed);
		for (int Cot = 0; Cot < 5; ++Cot){ 
			// The loop runs over the five tiles; only indices 0 to 2 exist in mBt.
			if(Cot < 3)
				mBt[Cot].mFrame.SetAutoMove(mBt[Cot].mFrame.GetPosX(), mBt[Cot].mFrame.GetPosY() - ScreenInfo.SCREEN_H, 0, MoveSpeed);
			mBG[Cot].SetAutoMove(mBG[Cot].GetPosX(), mBG[Cot].GetPosY() - ScreenInfo.SCREEN_H, 0, MoveSpeed);
		}		
	}
	/**
	 * Reverses MoveUp, sliding every piece one screen height down.
	 */
	public void MoveDown(){
		mTitle.SetAutoMove(mTitle.GetPosX(), mTitle.GetPosY()+ScreenInfo.SCREEN_H, 0, MoveSpeed);
		for (int Cot = 0; Cot < 5; ++Cot) {
			if(Cot < 3)
				mBt[Cot].mFrame.SetAutoMove(mBt[Cot].mFrame.GetPosX(), mBt[Cot].mFrame.GetPosY() + ScreenInfo.SCREEN_H, 0, MoveSpeed);
			mBG[Cot].SetAutoMove(mBG[Cot].GetPosX(), mBG[Cot].GetPosY() + ScreenInfo.SCREEN_H, 0, MoveSpeed);
		}	
	}
	/**
	 * Places everything at its final spot without animation.
	 */
	public void SetToScreen(){
		mTitle.SetCenterPos(ScreenInfo.SCREEN_CENTER_W, 50);
		
		for (int Cot = 0; Cot < 5; ++Cot) 
			mBG[Cot].SetPos(0, Cot*mBG[Cot].GetSizeH());
		
		mBt[0].SetPos(240-100, ScreenInfo.SCREEN_CENTER_H - 40);
		mBt[1].SetPos(240-100, ScreenInfo.SCREEN_CENTER_H);
		mBt[2].SetPos(240-100, ScreenInfo.SCREEN_CENTER_H + 40);
	}
	
	public void Do_HintEvent(int HintID){}
}
