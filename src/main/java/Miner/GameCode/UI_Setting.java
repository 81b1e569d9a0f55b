/*
 * Shows a settings screen where taps toggle three stored switches (music, sound effects,
 * vibration) and a fourth button saves the switches and raises an outgoing event. The screen is
 * built one screen height below the view by InitPos. MoveUp and MoveDown slide it vertically by
 * one screen height, and SetToScreen snaps it into place. While it runs, each update copies the
 * current SaveDate switch states into the ON/OFF strings, and each paint draws them beside their
 * row labels.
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

public class UI_Setting extends GameUI{

	/**
	 * Event id that the back button passes to Do_HintEvent after the switches are saved.
	 */
	public static final int  OutEvent_Call_Option =0;
	

	/**
	 * Speed passed to every SetAutoMove call in MoveUp and MoveDown.
	 */
	final int MoveSpeed =20;
	
	/**
	 * Five background tiles stacked vertically and moved as one block with the title and buttons.
	 */
	Sprite [] mBG;
	Sprite mTitle;
	Button [] mBt;
	/**
	 * Value text for the music, SFX and vibrate rows, in that order; UpdateRunning rewrites it
	 * each frame.
	 */
	String [] mOptionFont = {"ON","ON","ON"};
	
	Paint mPaint;
	
	public UI_Setting(GameMain gameMain, GameState gameState) {
		super(gameMain, gameState);
		
		mPaint = new Paint();
		mPaint.setAntiAlias(true);
	    mPaint.setSubpixelText(true);
		// Paint reapplies this size and colour at the start of each paint, because it later
		// switches the same Paint object to black, smaller text for the row labels.
		mPaint.setTextSize(20);
		mPaint.setColor(Color.WHITE);
	}
	
	public void PlayBGM()
	{
		
	}

	@Override
	protected boolean Check_IsClosedUI() {
		return true;
	}

	@Override
	protected boolean Check_IsOpenedUI() {
		mGameState.ShowAD();
		return true;
	}
	
	@Override
	public void CloseUI() {
		super.CloseUI();
	}
	
	@Override
	public void OpenUI() {
		super.OpenUI();
	}

	@Override
	protected void InitImageRec() {

		mBG = new Sprite[5];
		// Each tile draws its own Roll(2, 6) index, so the five tiles may use different background
		// images.
		mBG[0] = new Sprite(GameMain.res.mMatch_BG[Tools_Math.Roll(2, 6)]);
		mBG[1] = new Sprite(GameMain.res.mMatch_BG[Tools_Math.Roll(2, 6)]);
		mBG[2] = new Sprite(GameMain.res.mMatch_BG[Tools_Math.Roll(2, 6)]);
		mBG[3] = new Sprite(GameMain.res.mMatch_BG[Tools_Math.Roll(2, 6)]);
		mBG[4] = new Sprite(GameMain.res.mMatch_BG[Tools_Math.Roll(2, 6)]);
		mTitle = new Sprite(GameMain.res.mMenu_Main_TitleBar);	
		
		// There are four buttons spaced 40 px apart around the vertical centre: music, SFX and
		// vibrate have no caption of their own, and the last is BACK. Paint writes the three row
		// captions on top.
		mBt = new Button[4];
		mBt[0] = new Button("", 140, ScreenInfo.SCREEN_CENTER_H-80);
		mBt[1] = new Button("", 140, ScreenInfo.SCREEN_CENTER_H-40);
		mBt[2] = new Button("", 140, ScreenInfo.SCREEN_CENTER_H   );
		mBt[3] = new Button("BACK", 140, ScreenInfo.SCREEN_CENTER_H+40);
	}

	@Override
	protected void InitUI() {
		
		// Opening starts off-screen, so the screen needs MoveUp or SetToScreen before it can be
		// seen.
		InitPos();
	}

	@Override
	protected void ProcControlCloseing(ControlManager control, float x, float y) {
		
	}

	@Override
	protected void ProcControlOpening(ControlManager control, float x, float y) {
		
	}

	@Override
	protected void ProcControlRunning(ControlManager control, float x, float y) {
		
				// Input is ignored while button 0 is sliding. Its auto-move is used as the signal
				// for the whole block because every MoveUp and MoveDown starts the same slide on
				// all parts.
				if(mBt[0].mFrame.GetAutoMove()) return;
		
				// On release, all highlights are cleared first and then at most one switch acts.
				// The else-if chain means overlapping hit boxes resolve in order from top to
				// bottom.
				if(control.mMotionEvent.getAction()==MotionEvent.ACTION_UP)
				{
					mBt[0].mFrame.setCurFrameID(0);
					mBt[1].mFrame.setCurFrameID(0);
					mBt[2].mFrame.setCurFrameID(0);
					mBt[3].mFrame.setCurFrameID(0);
					if(mBt[0].IsCollide(x, y))
					{
						// A switch value of 0 means off, and anything else counts as on, so it is
						// turned off. For example, 1 goes to 0 and releases the background music.
						if(SaveDate.mMusicSwitch==0){
							SaveDate.mMusicSwitch =1;
							PlayBGM();
						}else{
							SaveDate.mMusicSwitch =0;
							GameMain.res.BGMRelease();
						}
						GameMain.res.PlaySFX(GR.SFX_Press);
					}
					else if(mBt[1].IsCollide(x, y))
					{
						// The press sound plays only when turning SFX on, so turning it off is
						// silent.
						if(SaveDate.mSoundSwitch==0)
							{SaveDate.mSoundSwitch =1; GameMain.res.PlaySFX(GR.SFX_Press);}
						else
							SaveDate.mSoundSwitch =0;
						
					}
					else if(mBt[2].IsCollide(x, y))
					{
						if(SaveDate.mVibrateSwitch==0)
							{
							SaveDate.mVibrateSwitch =1; 
							// This call runs only when vibration is switched on, and it passes 40.
							GameMain.RunWithTime(40);
							}
						else
						{
							SaveDate.mVibrateSwitch =0;
						}
						GameMain.res.PlaySFX(GR.SFX_Press);
					}
					else if(mBt[3].IsCollide(x, y))
					{
						// The switches are saved before the event fires, so whatever handles the
						// event reads the stored values.
						SaveDate.SaveMatchDate(mGameState.GetContext());
						Do_HintEvent(OutEvent_Call_Option);
						GameMain.res.PlaySFX(GR.SFX_Press);
					}	
				
				}
				else
				{
					
					// On a press or move, each of the four buttons is highlighted (frame 1) only
					// while the touch point is inside it.
					if(mBt[0].IsCollide(x, y))
					{
						mBt[0].mFrame.setCurFrameID(1);
						
					}
					else
					{
						mBt[0].mFrame.setCurFrameID(0);
					}
					if(mBt[1].IsCollide(x, y))
					{
						mBt[1].mFrame.setCurFrameID(1);
						
					}
					else
					{
						mBt[1].mFrame.setCurFrameID(0);
					}
					
					if(mBt[2].IsCollide(x, y))
					{
						mBt[2].mFrame.setCurFrameID(1);
						
					}
					else
					{
						mBt[2].mFrame.setCurFrameID(0);
					}
					
					if(mBt[3].IsCollide(x, y))
					{
						mBt[3].mFrame.setCurFrameID(1);
						
					}
					else
					{
						mBt[3].mFrame.setCurFrameID(0);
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
		// The labels update only in the running state, so during opening and closing the text
		// shows its last values (initially ON).
		UpdateButtonState();
	}

	@Override
	protected void PaintCloseing(Canvas canvas, boolean isPause) {
		Paint(canvas, isPause);
	}

	@Override
	protected void PaintOpening(Canvas canvas, boolean isPause) {
		Paint(canvas, isPause);
	}

	@Override
	protected void PaintRunning(Canvas canvas, boolean isPause) {
		Paint(canvas, isPause);
	}
	
	private void Paint(Canvas canvas, boolean isPause)
	{
		// Layers are drawn in order: backgrounds, title, buttons, then text on top.
		for(int i=0; i< 5; i++)
		{
			mBG[i].Paint(canvas, false);
		}
		
		mTitle.Paint(canvas, false);
		
		mPaint.setTextSize(20);
		mPaint.setColor(Color.WHITE);
		StringShow.ShowString("SETTING", 0, mTitle.GetCenterX(), mTitle.GetCenterY()-5, mTitle.GetSizeW(), 0, canvas, mPaint);
		
		mBt[0].Paint(canvas, false);
		mBt[1].Paint(canvas, false);
		mBt[2].Paint(canvas, false);
		mBt[3].Paint(canvas, false);
		
		mPaint.setTextSize(14);
		mPaint.setColor(Color.BLACK);
		StringShow.ShowString("MUSIC", 1, mBt[0].mFrame.GetCenterX(), mBt[0].mFrame.GetCenterY()-5, mBt[0].mFrame.GetSizeW()-30, 0, canvas, mPaint);
		// Every row's text width comes from button 0's frame width minus 30.
		StringShow.ShowString("SFX"  , 1, mBt[1].mFrame.GetCenterX(), mBt[1].mFrame.GetCenterY()-5, mBt[0].mFrame.GetSizeW()-30, 0, canvas, mPaint);
		StringShow.ShowString("VIBRATE"  , 1, mBt[2].mFrame.GetCenterX(), mBt[2].mFrame.GetCenterY()-5, mBt[0].mFrame.GetSizeW()-30, 0, canvas, mPaint);
		mPaint.setTextSize(15);
		StringShow.ShowString(mOptionFont[0], 2, mBt[0].mFrame.GetCenterX(), mBt[0].mFrame.GetCenterY()-5, mBt[0].mFrame.GetSizeW()-30, 0, canvas, mPaint);
		StringShow.ShowString(mOptionFont[1], 2, mBt[1].mFrame.GetCenterX(), mBt[1].mFrame.GetCenterY()-5, mBt[0].mFrame.GetSizeW()-30, 0, canvas, mPaint);
		StringShow.ShowString(mOptionFont[2], 2, mBt[2].mFrame.GetCenterX(), mBt[2].mFrame.GetCenterY()-5, mBt[0].mFrame.GetSizeW()-30, 0, canvas, mPaint);
	}
	
	private void UpdateButtonState()
	{
		if(SaveDate.IsMusicOn())
		{
			mOptionFont[0] = "ON";
		}
		else
		{
			mOptionFont[0] = "OFF";
		}
		
		if(SaveDate.IsSoundOn())
		{
			mOptionFont[1] = "ON";
		}
		else
		{
			mOptionFont[1] = "OFF";
		}
		
		if(SaveDate.IsVibrateOn())
		{
			mOptionFont[2] = "ON";
		}
		else
		{
			mOptionFont[2] = "OFF";
		}
	}
	
	public void InitPos()
	{
		mTitle.SetCenterPos(ScreenInfo.SCREEN_CENTER_W, ScreenInfo.SCREEN_H + 50);
		// Each tile sits one full screen height lower than it does in SetToScreen. For example,
		// tile 2 goes to SCREEN_H + 2 × tile height.
		for(int i=0; i< 5; i++)
		{
			mBG[i].SetPos(0, ScreenInfo.SCREEN_H + i*mBG[i].GetSizeH());
		}
		mBt[0].SetPos(140, ScreenInfo.SCREEN_H + ScreenInfo.SCREEN_CENTER_H-80);
		mBt[1].SetPos(140, ScreenInfo.SCREEN_H + ScreenInfo.SCREEN_CENTER_H-40);
		mBt[2].SetPos(140, ScreenInfo.SCREEN_H + ScreenInfo.SCREEN_CENTER_H   );
		mBt[3].SetPos(140, ScreenInfo.SCREEN_H + ScreenInfo.SCREEN_CENTER_H+40);
	}
	
	public void MoveUp()
	{
		// Slides every part up by SCREEN_H from where it is now. Calling it after InitPos brings
		// the screen from below into view.
		mTitle.SetAutoMove(mTitle.GetPosX(), mTitle.GetPosY() - ScreenInfo.SCREEN_H, 0, MoveSpeed);
		
		for(int i=0; i< 5; i++)
		{
			// There are five backgrounds but only four buttons, so the button move is skipped at i
			// = 4.
			if(i<4)
			{
				mBt[i].mFrame.SetAutoMove(mBt[i].mFrame.GetPosX(), mBt[i].mFrame.GetPosY()-ScreenInfo.SCREEN_H, 0, MoveSpeed);
			}
			mBG[i].SetAutoMove(mBG[i].GetPosX(), mBG[i].GetPosY()-ScreenInfo.SCREEN_H, 0, MoveSpeed);
		}
	}
	
	public void MoveDown()
	{
		// The inverse of MoveUp: slides every part down by one screen height, for example out of
		// view after a MoveUp.
		mTitle.SetAutoMove(mTitle.GetPosX(), mTitle.GetPosY()+ScreenInfo.SCREEN_H, 0, MoveSpeed);
		
		for(int i=0; i< 5; i++)
		{
			if(i<4)
			{
				mBt[i].mFrame.SetAutoMove(mBt[i].mFrame.GetPosX(), mBt[i].mFrame.GetPosY()+ScreenInfo.SCREEN_H, 0, MoveSpeed);
			}
			mBG[i].SetAutoMove(mBG[i].GetPosX(), mBG[i].GetPosY()+ScreenInfo.SCREEN_H, 0, MoveSpeed);
		}
	}
	
	public void SetToScreen()
	{
		// These are the resting positions that InitPos offsets by SCREEN_H.
		mTitle.SetCenterPos(ScreenInfo.SCREEN_CENTER_W, 50);
		for(int i=0; i< 5; i++)
		{
			mBG[i].SetPos(0, i*mBG[i].GetSizeH());
		}
		mBt[0].SetPos(140, ScreenInfo.SCREEN_CENTER_H-80);
		mBt[1].SetPos(140, ScreenInfo.SCREEN_CENTER_H-40);
		mBt[2].SetPos(140, ScreenInfo.SCREEN_CENTER_H   );
		mBt[3].SetPos(140, ScreenInfo.SCREEN_CENTER_H+40);
	}
	
	public void Do_HintEvent(int hintID)
	{
		
	}
	
	static final char HintEvent_InputName = 0;
	
	static final char HintEvent_InputNameWrong = 1;

}
