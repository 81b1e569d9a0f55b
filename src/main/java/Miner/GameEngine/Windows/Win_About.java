/*
 * An About window that grows a translucent frame from 1 by 1 to 120 by 150 on open and shrinks it
 * back on close. The credits and a contact button are drawn only after the growth finishes. Update
 * polls the frame: when its auto-scale stops, it either reveals the content or, while closing,
 * sets mClose. Releasing a touch on the contact button opens a mail compose screen through an
 * ACTION_SENDTO intent, and a double tap calls ProcTouch. All text goes through StringShow,
 * wrapped to the frame's current width.
 */
package Miner.GameEngine.Windows;

import Miner.GameEngine.Frame.ControlManager;
import Miner.GameEngine.Frame.GameState;
import Miner.GameEngine.Graphics.G2D.RectFrame;
import Miner.GameEngine.Graphics.G2D.ScreenInfo;
import Miner.GameEngine.Tools.StringShow;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.net.Uri;
import android.view.MotionEvent;

public class Win_About extends Windows{
	Paint mPaint ;
	RectFrame mAbout;
	RectFrame mContact;
	/**
	 * Set by SetClose and cleared by SetOpen and Init. It tells Update whether a finished scale
	 * means closed or opened.
	 */
	boolean mCloseing;
	boolean mIsShowContent;
	
	/**
	 * Fade level of the hint text, advanced each time the content is painted.
	 */
	int alpha;
	
	final String Hint = "Double Click To Back";
	final String Title = "ABOUT";
	final String Version = "Version: 1.0";
	final String Team = "Team:   Bright Studio";
	final String Engineer = "Engineer:   Alex Brown";
	final String Programmer = "Programmer: Alex Brown";
	final String Graphicdesigner = "Graphic Designer: Sam Green";
	
	public Win_About(GameState gameState, String title)
	{
		super(gameState, title);				
		mPaint = new Paint();
		mPaint.setColor(Color.WHITE);
		mPaint.setTextSize(15); 
		mPaint.setAntiAlias(true);  
		mPaint.setSubpixelText(true);
		
		mCloseing = false;
		mIsShowContent = false;
		
		mAbout = new RectFrame("", ScreenInfo.SCREEN_CENTER_W, ScreenInfo.SCREEN_CENTER_H, 1, 1);				
		mAbout.SetAlpha(180);
		
		// Placed 80 below the frame's center as it stands at construction.
		mContact = new RectFrame("CONTACT US", ScreenInfo.SCREEN_CENTER_W, mAbout.mCurCenterY + 80, 80, 20);
		mContact.SetShowFont(true);
		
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
		mAbout.Paint(canvas, isPause);
		if(mIsShowContent)
		{
			mContact.Paint(canvas, isPause);
			ShowContent(canvas);		
		}
	}
	
	@Override
	public boolean CheckIsTouchInWindows(float x,float y)
	{		 				
		// Claims every touch, so ProcControl receives all input while this window is up.
		return true;
	}
	
	@Override
	public void ProcControl(ControlManager controlManager,float x,float y) 
	{				
		// Acts only on a release over the button. Any other event falls through to the double-tap
		// check.
		if(controlManager.mMotionEvent.getAction() == MotionEvent.ACTION_UP && mContact.IsCollide(x,y))
		{
			Uri uri = Uri.parse("mailto:support@studio.example");
			Intent mEmailIntent = new Intent(android.content.Intent.ACTION_SENDTO,uri);
			try
			{
				mGameState.GetContext().startActivity(mEmailIntent);	
			}
			catch(ActivityNotFoundException e)//no mail app: the window stays
			{
			}
		}
		else if(controlManager.IsDoubleClick())
		{
			ProcTouch();
		}
	}	

	@Override
	public void Update(boolean isPause) 
	{
		mAbout.Update(isPause);
		if(mCloseing)
		{
			// GetIsAutoScalse turning false marks the end of the scale started by SetOpen or
			// SetClose.
			if(!mAbout.GetIsAutoScalse())
			{
				mClose = true;
			}
		}
		else
		{
			if(!mAbout.GetIsAutoScalse())
			{
				mIsShowContent = true;
			}			
		}
	}
			
	@Override
	public void ProcTouchedOutOfTheWindow() 
	{		
		
	}
	
	public void ProcTouch()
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
		mAbout.Order_AutoScaleTo(120, 150, 5);	
		mCloseing = false;
	}

	@Override
	public void SetClose()
	{
		// Content is hidden before the shrink starts, so no text is drawn while the frame shrinks.
		mIsShowContent = false;
		mAbout.Order_AutoScaleTo(1, 1, 5);				
		mCloseing = true;
	}

	@Override
	public boolean CheckIsOpened()
	{				
		// Same test as CheckIsClosed: both return true whenever the frame is not scaling, so the
		// caller must know which way the frame last moved.
		return !mAbout.GetIsScalse();
	}

	@Override
	public boolean CheckIsClosed() 
	{		
		return !mAbout.GetIsScalse();
	}
	
	private void ShowContent(Canvas canvas)
	{
		// Size is set per call because the title uses 30 and the rest use 15 on one shared Paint.
		// Alpha returns to 255 because the hint leaves it faded.
		mPaint.setTextSize(30);
		mPaint.setAlpha(255);						
		StringShow.ShowString(Title, 0, mAbout.mCurCenterX,mAbout.mCurCenterY - 100, mAbout.mScaleCurRingeX * 2, 5, canvas, mPaint);
				
		mPaint.setTextSize(15);						
		StringShow.ShowString(Version, 0, mAbout.mCurCenterX,mAbout.mCurCenterY - 80, mAbout.mScaleCurRingeX * 2, 5, canvas, mPaint);
		StringShow.ShowString(Team, 0, mAbout.mCurCenterX,mAbout.mCurCenterY - 50 , mAbout.mScaleCurRingeX * 2, 5, canvas, mPaint);
		StringShow.ShowString(Engineer, 0, mAbout.mCurCenterX,mAbout.mCurCenterY - 20 , mAbout.mScaleCurRingeX * 2, 5, canvas, mPaint);
		StringShow.ShowString(Programmer, 0, mAbout.mCurCenterX,mAbout.mCurCenterY + 10, mAbout.mScaleCurRingeX * 2, 5, canvas, mPaint);		
		StringShow.ShowString(Graphicdesigner, 0, mAbout.mCurCenterX,mAbout.mCurCenterY + 40, mAbout.mScaleCurRingeX * 2, 5, canvas, mPaint);
								
		//Hint text fades in repeatedly
		alpha += 3;
		// Steps of 3 reach 255 after 85 paints and then wrap to 0, so the hint fades in over 85
		// frames and snaps back.
		if(alpha >= 255)
			alpha = 0;
		
		mPaint.setAlpha(alpha);
		StringShow.ShowString(Hint, 0, mAbout.mCurCenterX,mAbout.mCurCenterY + 120, mAbout.mScaleCurRingeX * 2, 5, canvas, mPaint);
	}	

}
