/*
 * Shows an options panel that grows from the screen centre. It holds three toggle buttons and a
 * SAVE button below an "OPTION" title. Update advances the panel scaling, reveals the buttons once
 * the scaling stops while opening, and sets mClose once it stops while closing. On every frame
 * Update also relabels each toggle from the current SaveDate flags. A finger-up on a button calls
 * the matching empty Proc hook, which a subclass overrides to change or store the setting.
 */
package Miner.GameEngine.Windows;

import Miner.GameCode.SaveDate;
import Miner.GameEngine.Frame.ControlManager;
import Miner.GameEngine.Frame.GameState;
import Miner.GameEngine.Graphics.G2D.RectFrame;
import Miner.GameEngine.Graphics.G2D.ScreenInfo;
import Miner.GameEngine.Tools.StringShow;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.view.MotionEvent;

public class Win_Option extends Windows
{	
	final String Title = "OPTION";
	Paint mPaint;
	
	boolean mCloseing;
	boolean mIsShowContent;
	//==========
	//control manager
	RectFrame mOption;
	
	/**
	 * The switches are public so that code outside can reach them, for example from the Proc
	 * hooks.
	 */
	public RectFrame mMusicSwitch;
	public RectFrame mSoundSwitch;
	public RectFrame mVibrateSwitch;
	RectFrame mSave;

	public Win_Option(GameState state,String title) 
	{
		super(state,title);
		mPaint = new Paint();
		mPaint.setColor(Color.WHITE);
		mPaint.setTextSize(15.0f);
		mPaint.setAntiAlias(true);
		mPaint.setSubpixelText(true);
		
		mCloseing = false;
		mIsShowContent = false;
		
		mOption = new RectFrame("",ScreenInfo.SCREEN_CENTER_W,ScreenInfo.SCREEN_CENTER_H,1.0f,1.0f);
		mOption.SetAlpha(180);
		
		// Spaced 60 apart vertically about the panel centre at construction, with SAVE last at
		// +120.
		mMusicSwitch = new RectFrame("",mOption.mCurCenterX,mOption.mCurCenterY - 60,80,20);
		mMusicSwitch.SetShowFont(true);
		
		mSoundSwitch = new RectFrame("",mOption.mCurCenterX,mOption.mCurCenterY,80,20);
		mSoundSwitch.SetShowFont(true);
		
		mVibrateSwitch = new RectFrame("",mOption.mCurCenterX,mOption.mCurCenterY + 60,80,20);
		mVibrateSwitch.SetShowFont(true);
		
		mSave = new RectFrame("SAVE",mOption.mCurCenterX,mOption.mCurCenterY + 120,80,20);
		mSave.SetShowFont(true);
	}

	
	@Override
	public void Init() 
	{
		mCloseing = false;
		mIsShowContent = false;
	}
	@Override
	public void Paint(Canvas c,boolean isPause) 
	{
		mOption.Paint(c, isPause);
		
		// The buttons and title appear only after the open scaling finishes. The background frame
		// is drawn on every frame.
		if(mIsShowContent)
		{
			mMusicSwitch.Paint(c, isPause);
			mSoundSwitch.Paint(c, isPause);
			mVibrateSwitch.Paint(c, isPause);
			mSave.Paint(c, isPause);
			
			mPaint.setTextSize(30.0f);
			// Text size is set to 30 here and stays at that value, since this window draws no
			// other text with mPaint.
			StringShow.ShowString(Title, 0, mOption.mCurCenterX, mOption.mCurCenterY - 105, mOption.mScaleCurRingeX*2, 5, c, mPaint);
		}
	}
	@Override
	public boolean CheckIsTouchInWindows(float x, float y) 
	{
		return true;
	}
	@Override
	public void ProcControl(ControlManager controlManager,float x,float y)
	{
		if(controlManager.mMotionEvent.getAction() == MotionEvent.ACTION_UP)
		{
			// Only the first button hit gets the touch, in top to bottom order. The buttons do not
			// overlap, so in practice at most one matches.
			if(mMusicSwitch.IsCollide(x,y))
				ProcMusicSwitch();
			else if(mSoundSwitch.IsCollide(x,y))
				ProcSoundSwitch();
			else if(mVibrateSwitch.IsCollide(x,y))
				ProcVibrateSwitch();
			else if(mSave.IsCollide(x,y))
				ProcSave();
		}
	}
	@Override
	public void Update(boolean isPause) 
	{
		mOption.Update(isPause);
		
		if(mCloseing)
		{
			if(!mOption.GetIsAutoScalse())
				mClose = true;
		}
		else
		{
			if(!mOption.GetIsAutoScalse())
				mIsShowContent = true;
		}
		
		// The label names the action a tap would take, not the current state. When music is on,
		// the button reads "MUSIC OFF".
		if(SaveDate.IsMusicOn())
		{
			mMusicSwitch.SetContent("MUSIC OFF");
		}
		else
		{
			mMusicSwitch.SetContent("MUSIC ON");
		}
		
		if(SaveDate.IsSoundOn())
		{
			mSoundSwitch.SetContent("SOUND OFF");
		}
		else
		{
			mSoundSwitch.SetContent("SOUND ON");
		}
		
		if(SaveDate.IsVibrateOn())
		{
			mVibrateSwitch.SetContent("VIBRATE OFF");
		}
		else
		{
			mVibrateSwitch.SetContent("VIBRATE ON");
		}
	}
	
	void ShowClickedItem(float x,float y){}
	
	@Override
	public void SetOpen() 
	{
		// Grows to a half-size of 120 by 150 in steps of 5.
		mOption.Order_AutoScaleTo(120.0f,150.0f,5);
		mCloseing=false;
	}
	@Override
	public void SetClose() 
	{
		// The buttons are hidden at once so they do not float over the shrinking panel.
		mIsShowContent = false;
		mOption.Order_AutoScaleTo(1,1,5);
		mCloseing=true;
	}
	@Override
	public boolean CheckIsOpened() 
	{
		if(!mOption.GetIsScalse())
			return true;
		else
			return false;
	}
	
	@Override
	public boolean CheckIsClosed() {
		// Uses the same test as CheckIsOpened, so its meaning depends on which of SetOpen or
		// SetClose ran last.
		if(!mOption.GetIsScalse())
			return true;
		else
			return false;
	}
	
	void SelectMenuItem(int id){}
	@Override
	public void ProcTouchedOutOfTheWindow()
	{
	}
	//------------------------------------public area
	public void ProcMusicSwitch(){}
	public void ProcSoundSwitch(){}
	public void ProcVibrateSwitch(){}
	public void ProcSave(){}
	//------------------------------------

}
