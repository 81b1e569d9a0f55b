/*
 * Shows an information screen built from five stacked background tiles, a title bar and two
 * buttons, all placed one screen height below view by InitPos. MoveUp and MoveDown slide the whole
 * group in and out with SetAutoMove. The open and close checks wait for that slide to stop. While
 * running, touches highlight a button under the finger, and a release passes an event ID to
 * Do_HintEvent. Every phase draws the same layout through the private Paint.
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

public class UI_About extends GameUI{

	public UI_About(GameMain gameMain, GameState gameState) 
	{
		super(gameMain, gameState);
		mPaint.setAntiAlias(true);
		mPaint.setSubpixelText(true);
		mPaint.setTextSize(20);
		mPaint.setColor(Color.WHITE);
	}
	

	
	Sprite[] mBG;
	Sprite mTitle;
	Button[] mBt;

	/**
	 * The same speed argument is passed to SetAutoMove for every sprite, so the whole layout moves
	 * in step.
	 */
	final int MoveSpeed=20;
	
	/**
	 * The title, buttons and tiles all shift by SCREEN_H with the same speed argument, so the
	 * title stopping stands for the whole group.
	 */
	@Override
	protected boolean Check_IsOpenedUI() 
	{
		if(mTitle.GetAutoMove())
			return false;
		else
			return true;
	}
	
	@Override
	protected boolean Check_IsClosedUI() 
	{
		if(mTitle.GetAutoMove())
			return false;
		else
			return true;
	}
	
	@Override
	protected void InitImageRec() 
	{
		mBG=new Sprite[5];
		// Each tile picks its image index independently through Tools_Math.Roll(2,6).
		mBG[0]=new Sprite(GameMain.res.mMatch_BG[Tools_Math.Roll(2,6)]);
		mBG[1]=new Sprite(GameMain.res.mMatch_BG[Tools_Math.Roll(2,6)]);
		mBG[2]=new Sprite(GameMain.res.mMatch_BG[Tools_Math.Roll(2,6)]);
		mBG[3]=new Sprite(GameMain.res.mMatch_BG[Tools_Math.Roll(2,6)]);
		mBG[4]=new Sprite(GameMain.res.mMatch_BG[Tools_Math.Roll(2,6)]);
		mTitle=new Sprite(GameMain.res.mMenu_Main_TitleBar);
		
		mBt=new Button[2];
		mBt[0]= new Button("MORE GAME",24,180);
		mBt[1]= new Button("BACK",250,180);

	}
	
	@Override
	protected void InitUI() 
	{
		InitPos();
	}
	

	@Override
	protected void PaintCloseing(Canvas canvas, boolean isPause) 
	{
		Paint(canvas, isPause);
	}
	
	@Override
	protected void PaintOpening(Canvas canvas, boolean isPause) 
	{
		Paint(canvas, isPause);
	}
	
	@Override
	protected void PaintRunning(Canvas canvas, boolean isPause) 
	{
		Paint(canvas, isPause);		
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
	
	public static final int OutEvent_Call_MoreGame=0;
	public static final int OutEvent_Call_MainMenu=1;
	
	
	@Override
	protected void ProcControlRunning(ControlManager controlMgr, float px,
			float py) 
	{

		// Input is ignored while the first button is still sliding, so touches during the
		// transition do nothing.
		if(!mBt[0].mFrame.GetAutoMove())
		{
			// On release both buttons return to frame 0 and at most one event fires. Any other
			// action only sets frame 1 on whichever button is under the finger.
			if(controlMgr.mMotionEvent.getAction()==MotionEvent.ACTION_UP)
			{
				mBt[0].mFrame.setCurFrameID(0);
				mBt[1].mFrame.setCurFrameID(0);
				if(mBt[0].IsCollide(px, py))
				{
					// Do_HintEvent has an empty body in this class, so these IDs only take effect
					// where it is overridden.
					Do_HintEvent(OutEvent_Call_MoreGame);
					GameMain.res.PlaySFX(GR.SFX_Press);
				}
				else if(mBt[1].IsCollide(px, py))
				{
					GameMain.res.PlaySFX(GR.SFX_Press);
					Do_HintEvent(OutEvent_Call_MainMenu);
				}
				
			}
			else
			{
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
	
	final String Content1="Diamond Miner";
	final String Content2="Version 1.0.6";
	final String Content3="Copyright (c) 2010 Acme Games";
	final String Content4="Email:contact@acme.example";
	final String Content5="For more information about this and other games by Acme Games, please visit www.acme.example";
	
	
	Paint mPaint=new Paint();	
	private void Paint(Canvas canvas, boolean isPause)
	{
		for(int i=0;i<5;i++)
		{
			mBG[i].Paint(canvas, false);
		}
		
		mTitle.Paint(canvas, false);
		// Size and colour are set before each block because one Paint serves the white title at 20
		// and the black body text at 16 and 15.
		mPaint.setTextSize(20);
		mPaint.setColor(Color.WHITE);
		StringShow.ShowString("ABOUT US", 0, mTitle.GetCenterX(), mTitle.GetCenterY()-5, mTitle.GetSizeW(), 0, canvas, mPaint);
		mBt[0].Paint(canvas, false);
		mBt[1].Paint(canvas, false);
		mPaint.setTextSize(16);
		mPaint.setColor(Color.BLACK);
		// Body lines are centred on the third tile, 30 pixels apart, from 70 above its centre to
		// 50 below.
		StringShow.ShowString(Content1, 0, mBG[2].GetCenterX(), mBG[2].GetCenterY()-70, 480f, 0, canvas, mPaint);
		StringShow.ShowString(Content2, 0, mBG[2].GetCenterX(), mBG[2].GetCenterY()-40, 480f, 0, canvas, mPaint);
		StringShow.ShowString(Content3, 0, mBG[2].GetCenterX(), mBG[2].GetCenterY()-10, 480f, 0, canvas, mPaint);
		StringShow.ShowString(Content4, 0, mBG[2].GetCenterX(), mBG[2].GetCenterY()+20, 480f, 0, canvas, mPaint);
		mPaint.setTextSize(15);
		StringShow.ShowString(Content5, 0, mBG[2].GetCenterX(), mBG[2].GetCenterY()+50, 480f, 0, canvas, mPaint);
	}
	
	public void PlayBGM()
	{
	}
	
	@Override
	public void CloseUI() 
	{
		super.CloseUI();
	}
	@Override
	public void OpenUI() 
	{
		super.OpenUI();

	}
	
	public void InitPos()
	{
		// Everything starts below the visible area, and tiles stack downward: with 100-pixel
		// tiles, tile 3 sits at SCREEN_H+300.
		mTitle.SetCenterPos(ScreenInfo.SCREEN_CENTER_W, ScreenInfo.SCREEN_H+50);
		for(int i=0;i<5;i++)
		{
			mBG[i].SetPos(0, ScreenInfo.SCREEN_H+i*mBG[i].GetSizeH());
		}
		mBt[0].SetPos(24,ScreenInfo.SCREEN_H+230);
		mBt[1].SetPos(250,ScreenInfo.SCREEN_H+230);

	}
	
	public void MoveUp()
	{
		// Targets are the current position minus SCREEN_H, so MoveUp after InitPos brings the
		// layout into view and MoveDown reverses it.
		mTitle.SetAutoMove(mTitle.GetPosX(), mTitle.GetPosY()-ScreenInfo.SCREEN_H, 0, MoveSpeed);
		for(int i=0;i<5;i++)
		{
			// The loop covers five tiles but only two buttons, hence the guard.
			if(i<2)
			mBt[i].mFrame.SetAutoMove(mBt[i].mFrame.GetPosX(),mBt[i].mFrame.GetPosY()-ScreenInfo.SCREEN_H, 0, MoveSpeed);
			mBG[i].SetAutoMove(mBG[i].GetPosX(), mBG[i].GetPosY()-ScreenInfo.SCREEN_H, 0, MoveSpeed);
		}
	}
	
	public void MoveDown()
	{
		mTitle.SetAutoMove(mTitle.GetPosX(), mTitle.GetPosY()+ScreenInfo.SCREEN_H, 0, MoveSpeed);
		for(int i=0;i<5;i++)
		{
			if(i<2)
			mBt[i].mFrame.SetAutoMove(mBt[i].mFrame.GetPosX(),mBt[i].mFrame.GetPosY()+ScreenInfo.SCREEN_H, 0, MoveSpeed);
			mBG[i].SetAutoMove(mBG[i].GetPosX(), mBG[i].GetPosY()+ScreenInfo.SCREEN_H, 0, MoveSpeed);
		}
	}
	
	
	public void Do_HintEvent(int hintID)
	{
		
	}
	
}
