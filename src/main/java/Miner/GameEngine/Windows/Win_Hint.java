/*
 * Shows a small message box that grows from the screen centre, displays text set through
 * SetShowContent, and offers an "I Got It" button. It uses the same grow and shrink cycle as the
 * help window. SetOpen and SetClose start the scaling, and Update reveals the content or sets
 * mClose once the scaling stops. Releasing a touch on the button calls the empty ProcYes hook for
 * a subclass to handle.
 */
package Miner.GameEngine.Windows;

import Miner.GameEngine.Frame.ControlManager;
import Miner.GameEngine.Frame.GameState;
import Miner.GameEngine.Graphics.G2D.RectFrame;
import Miner.GameEngine.Graphics.G2D.ScreenInfo;
import Miner.GameEngine.Tools.StringShow;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.view.MotionEvent;

public class Win_Hint extends Windows
{	
	/**
	 * Empty until SetShowContent is called, and drawn only after the open animation ends.
	 */
	String Content = "";
	Paint mPaint = new Paint();
	boolean mCloseing;
	boolean mIsShowContent;
	
	//==========
	//control manager
	RectFrame mHint;
	RectFrame mYes;

	public Win_Hint(GameState state,String title)
	{
		super(state,title);
		mPaint.setColor(Color.WHITE);
		mPaint.setTextSize(15.0f);
		mPaint.setAntiAlias(true);
		mPaint.setSubpixelText(true);
		
		mCloseing = false;
		mIsShowContent = false;
		
		mHint = new RectFrame("",ScreenInfo.SCREEN_CENTER_W,ScreenInfo.SCREEN_CENTER_H,1,1);
		mHint.SetAlpha(180);
		
		// Placed from the hint frame's centre at construction, 50 below it, with a half-size of 40
		// by 15.
		mYes = new RectFrame("I Got It",mHint.mCurCenterX ,mHint.mCurCenterY + 50,40 ,15);
		mYes.SetShowFont(true);
	}
	
	@Override
	public void Init() 
	{
		mCloseing = false;
		mIsShowContent = false;
	}
	
	public void SetShowContent(String st)
	{
		Content = st;
	}
	
	@Override
	public void Paint(Canvas c,boolean isPause) 
	{
		mHint.Paint(c, isPause);
		
		if(mIsShowContent)
		{
			mYes.Paint(c, isPause);
			
			mPaint.setAlpha(255);
			// Drawn 20 above the centre, wrapped to 1.5 times the frame's current half-width.
			StringShow.ShowString(Content, 0, mHint.mCurCenterX, mHint.mCurCenterY - 20, mHint.mScaleCurRingeX*1.5f, 5, c, mPaint);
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
		// Only acts on finger-up, so a press that slides off the button before release does
		// nothing.
		if(controlManager.mMotionEvent.getAction() == MotionEvent.ACTION_UP)
		{
			if(mYes.IsCollide(x, y))
				ProcYes();
		}
	}
	@Override
	public void Update(boolean isPause) 
	{
		mHint.Update(isPause);
		
		if(mCloseing)
		{
			if(!mHint.GetIsAutoScalse())
				mClose = true;
		}
		else 
		{
			if(!mHint.GetIsAutoScalse())
				mIsShowContent = true;
		}
	}
	
	void ShowClickedItem(float x,float y){}
	
	public void ProcYes(){}
	@Override
	public void SetOpen() 
	{
		// Grows to a half-size of 160 by 120 in steps of 5.
		mHint.Order_AutoScaleTo(160,120,5);
		mCloseing=false;
	}
	@Override
	public void SetClose() 
	{
		mIsShowContent = false;
		mHint.Order_AutoScaleTo(1,1,5);
		mCloseing=true;
	}
	@Override
	public boolean CheckIsOpened() 
	{
		if(!mHint.GetIsScalse())
			return true;
		else
			return false;
	}
	@Override
	public boolean CheckIsClosed() 
	{
		// Uses the same test as CheckIsOpened, so its meaning depends on whether SetOpen or
		// SetClose was the last call.
		if(!mHint.GetIsScalse())
			return true;
		else
			return false;
	}
	
	void SelectMenuItem(int id){}
	@Override
	public void ProcTouchedOutOfTheWindow()
	{
	}

}
