/*
 * A quit-confirmation window. A translucent frame grows from 1 by 1 to 100 by 80, then shows a
 * question with Yes and No buttons. Closing hides them and shrinks the frame, and Update sets
 * mClose once the shrink ends. A released touch over Yes calls ProcYes, and over No calls ProcNo.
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

public class Win_Exit extends Windows{
	Paint mPaint ;
	RectFrame mExit;
	RectFrame mYes;
	RectFrame mNo;
	boolean mCloseing;
	boolean mIsShowContent;
	
	int alpha;
	
	final String Content = "Are You Sure Quit?";
	
	public Win_Exit(GameState gameState, String title)
	{
		super(gameState, title);				
		mPaint = new Paint();
		mPaint.setColor(Color.WHITE);
		mPaint.setTextSize(15); 
		mPaint.setAntiAlias(true);  
		mPaint.setSubpixelText(true);
		
		mCloseing = false;
		mIsShowContent = false;
		
		mExit = new RectFrame("", ScreenInfo.SCREEN_CENTER_W, ScreenInfo.SCREEN_CENTER_H, 1, 1);				
		mExit.SetAlpha(180);
		// Buttons sit 50 left and right of the frame center and 40 below it, fixed at
		// construction.
		mYes = new RectFrame("Yes", mExit.mCurCenterX-50, mExit.mCurCenterY  + 40, 40, 15);
		mYes.SetShowFont(true);
		mNo = new RectFrame("No", mExit.mCurCenterX + 50, mExit.mCurCenterY  + 40, 40, 15);
		mNo.SetShowFont(true);
		
		alpha = 0;
	}
	
	@Override
	public void Init()
	{
		mCloseing = false;
		mIsShowContent = false;
	}

	@Override
	public void Paint(Canvas canvas,boolean isPause) 
	{
		mExit.Paint(canvas, isPause);
		if(mIsShowContent)
		{
			mYes.Paint(canvas, isPause);
			mNo.Paint(canvas, isPause);
			// Restores full opacity for the question text on each paint.
			mPaint.setAlpha(255);
			StringShow.ShowString(Content, 0, mExit.mCurCenterX,mExit.mCurCenterY - 20, mExit.mScaleCurRingeX * 2, 5, canvas, mPaint);
		}
	}
	
	@Override
	public boolean CheckIsTouchInWindows(float x,float y)
	{		 				
		return true;
	}
	
	@Override
	public void ProcControl(ControlManager controlManager,float x,float y) 
	{				
		if(controlManager.mMotionEvent.getAction() == MotionEvent.ACTION_UP)
		{		
			// Yes is checked first, so a release where both buttons overlap goes only to ProcYes.
			if(mYes.IsCollide(x,y))
			{		
				ProcYes();
			}
			
			else if(mNo.IsCollide(x,y))
			{		
				ProcNo();
			}
		}		
	}	

	@Override
	public void Update(boolean isPause) 
	{
		mExit.Update(isPause);
		// A stopped auto-scale means closed while closing, and otherwise fully open and ready to
		// show the buttons.
		if(mCloseing)
		{
			if(!mExit.GetIsAutoScalse())
			{
				mClose = true;
			}
		}
		else
		{
			if(!mExit.GetIsAutoScalse())
			{
				mIsShowContent = true;
			}			
		}
	}
			
	@Override
	public void ProcTouchedOutOfTheWindow() 
	{		
		
	}
	
	public void ProcYes()
	{
		
	}
	
	public void ProcNo()
	{
		
	}

	void SelectMenuItem(int id)
	{
		
	}
	
	
	void ShowClickedItem(float x,float y)
	{
		
	}


	@Override
	public void SetOpen() 
	{				
		mExit.Order_AutoScaleTo(100, 80, 5);	
		mCloseing = false;
	}

	@Override
	public void SetClose()
	{
		mIsShowContent = false;
		mExit.Order_AutoScaleTo(1, 1, 5);				
		mCloseing = true;
	}

	@Override
	public boolean CheckIsOpened()
	{				
		// Both open and closed checks return true whenever the frame is not scaling.
		return !mExit.GetIsScalse();
	}

	@Override
	public boolean CheckIsClosed() 
	{		
		return !mExit.GetIsScalse();
	}

}
