/*
 * Shows a confirm dialog built from image sprites: a background, an OK button and a Cancel button,
 * with optional wrapped text in black. SetMenuUI builds the sprites, sets the window area from the
 * background, and places the two buttons along its bottom edge. ProcControl shows a button's
 * pressed frame while a touch is over it. On finger-up over a button it calls ClickProcOK or
 * ClickProcCancel, which a subclass overrides. The two-argument constructor builds no sprites, so
 * SetMenuUI must be called before Paint or ProcControl.
 */
package Miner.GameEngine.Windows;

import Miner.GameEngine.Frame.ControlManager;
import Miner.GameEngine.Frame.GameState;
import Miner.GameEngine.Graphics.G2D.ScreenInfo;
import Miner.GameEngine.Graphics.G2D.Sprite;
import Miner.GameEngine.Tools.StringShow;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.view.MotionEvent;

public class Window_SP_Confirm extends Windows
{	
	Sprite 		mBg;
	Sprite 		mButtonOK;
	Sprite 		mButtonCancel;
	/**
	 * The number of frames in the OK button's images. The last frame is used as the pressed look
	 * for both buttons, so btNo needs at least this many frames.
	 */
	int 			mButtonOmageNumber;
	/**
	 * False by default, so the text stays hidden until SetShowFont(true) is called, even when
	 * content was passed to the constructor.
	 */
	boolean 		mIsShowContent = false;
	String 		mShowContent;
	float 		mFontSize = 14f;
	Paint 		mPaint = new Paint();
	
	
	public Window_SP_Confirm(GameState state,String title)
	{
		super(state, title);
		mPaint.setTextSize(mFontSize);
		mPaint.setAntiAlias(true);
		mPaint.setSubpixelText(true);
		mPaint.setColor(Color.BLACK);
	}
	
	public Window_SP_Confirm(GameState state,String title,Drawable[] bg,Drawable[] btYes,Drawable[] btNo,String content)
	{
		super(state, title);
		mPaint.setTextSize(mFontSize);
		mPaint.setAntiAlias(true);
		mPaint.setSubpixelText(true);
		mPaint.setColor(Color.BLACK);
		SetMenuUI(bg,btYes,btNo);
		SetShowContent(content);
	}
	
	@Override
	public void Init() 
	{
	}
	
	@Override
	public void Paint(Canvas c,boolean isPause) 
	{
		mBg.Paint(c,isPause);
		mButtonOK.Paint(c,isPause);
		mButtonCancel.Paint(c,isPause);
		if(mIsShowContent)
			StringShow.ShowString(mShowContent, 0, mWindowsRect.centerX(),mWindowsRect.centerY()-15, mBg.GetSizeW()-10, 5, c, mPaint);
	}
	
	@Override
	public void ProcControl(ControlManager controlManager,float x,float y)
	{
		//===========================
		//buttonOK
		if(mButtonOK.getDesRect().contains((int)x, (int)y))
		{
			// While the touch is inside, the button shows its last frame as the pressed state.
			mButtonOK.GetPlayer().setCurFrameID(mButtonOmageNumber-1);
			
			if(controlManager.mMotionEvent.getAction() == MotionEvent.ACTION_UP)
			{
				// The button goes back to frame 0 before the hook runs, so the hook sees the
				// normal look.
				mButtonOK.GetPlayer().setCurFrameID(0);
				
				ClickProcOK();
			}
		}
		else
			mButtonOK.GetPlayer().setCurFrameID(0);
		
		//===========================
		//ButtonCancel
		if(mButtonCancel.getDesRect().contains((int)x, (int)y))
		{
			mButtonCancel.GetPlayer().setCurFrameID(mButtonOmageNumber-1);
			
			if(controlManager.mMotionEvent.getAction() == MotionEvent.ACTION_UP)
			{
				mButtonCancel.GetPlayer().setCurFrameID(0);
				
				ClickProcCancel();
			}
		}
		else
			mButtonCancel.GetPlayer().setCurFrameID(0);
		
	}
	
	public void SetShowFont(boolean isShow)
	{
		mIsShowContent = isShow;
	}
	
	public String GetShowContent()
	{
		return mShowContent;
	}	
	public void SetShowContent(String st)
	{
		mShowContent = st;
	}
	
	/**
	 * Returns the live Paint, so callers can change the text colour or size in place.
	 */
	public Paint GetPaint()
	{
		return mPaint;
	}
	
	public void SetMenuUI(Drawable[] bg,Drawable[] btYes,Drawable[] btNo)
	{
		//init bg image
		mButtonOmageNumber = btYes.length;
		mBg = new Sprite(bg);
		mBg.SetCenterPos(ScreenInfo.SCREEN_CENTER_W, ScreenInfo.SCREEN_CENTER_H);
		//init buttonYes image
		mButtonOK = new Sprite(btYes);
		// Playback is stopped so that ProcControl alone picks the button frame.
		mButtonOK.GetPlayer().setPlaying(false);
		//init buttonCancel image
		mButtonCancel = new Sprite(btNo);
		mButtonCancel.GetPlayer().setPlaying(false);
		
		if(mBg!=null)
			SetWindowsArea(mBg.GetPos().x,mBg.GetPos().y,mBg.GetSizeW(),mBg.GetSizeH());
		//pos button
		//LB
		mButtonOK.SetCenterPos(mWindowsRect.left + (ScreenInfo.SCREEN_CENTER_W - mWindowsRect.left)/2.0f, mWindowsRect.bottom-mButtonOK.GetSizeH()/2.0f-20);
		//RB
		mButtonCancel.SetCenterPos(mWindowsRect.right - (ScreenInfo.SCREEN_CENTER_W - mWindowsRect.left)/2.0f, mWindowsRect.bottom-mButtonOK.GetSizeH()/2.0f-20);
	}
	
	public void ClickProcOK(){}
	public void ClickProcCancel(){}
	@Override
	public void SetClose() 
	{
	}
	@Override
	public void SetOpen() 
	{
		// Opening goes through the shared GameState, which receives this window and true.
		mGameState.OpenWindow(this, true);
	}
}
