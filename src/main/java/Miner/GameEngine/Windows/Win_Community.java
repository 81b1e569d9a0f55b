/*
 * A community-info window. Its frame grows from 1 by 1 to SCREEN_CENTER_W by SCREEN_CENTER_H while
 * a sprite scales from 0 toward 1.3. Once both the frame and the sprite's own scale have finished,
 * the sprite eases back to 1, giving an overshoot pop. The title, two text lines and a confirm
 * button appear only after the frame's growth ends, and releasing a touch on the button calls
 * ProcTouch. Closing hides the content, stops the sprite's scaling and shrinks the frame, and
 * Update sets mClose when that shrink ends.
 */
package Miner.GameEngine.Windows;

import Miner.GameEngine.Frame.ControlManager;
import Miner.GameEngine.Frame.GameState;
import Miner.GameEngine.Graphics.G2D.AM_Scale;
import Miner.GameEngine.Graphics.G2D.RectFrame;
import Miner.GameEngine.Graphics.G2D.ScreenInfo;
import Miner.GameEngine.Graphics.G2D.Sprite;
import Miner.GameEngine.Tools.StringShow;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.view.MotionEvent;

public class Win_Community extends Windows{
	Paint mPaint ;
	RectFrame mCommunity;
	
	RectFrame mYes;		
	boolean mCloseing;
	boolean mIsShowContent;
	
	AM_Scale mScale_X;
	AM_Scale mScale_Y;	
	
	int alpha;
	Sprite mEoE;

	
	final String Title = "社区支持";
	final String Content = "eoeAndoird.com是国内最专业的Android开发社区。";
	final String Content1 = "欢迎大家就应用的相关反馈在社区中进行讨论交流和反馈";
	
	final int[] number = {12,29,30,6,22,31,19,21,6};
	final int[] type = {0,1,1,0,1,1,1,1,0};//对称布局=0  左布局=1  右布局=2			
		
	
	public Win_Community(GameState gameState, String title,Bitmap[] bitmap)
	{
		super(gameState, title);						
		mEoE = new Sprite(bitmap);				
		mPaint = new Paint();
		mPaint.setColor(Color.WHITE);
		mPaint.setTextSize(15); 
		mPaint.setAntiAlias(true);  
		mPaint.setSubpixelText(true);
		
		mCloseing = false;
		mIsShowContent = false;				
		
		mCommunity = new RectFrame("", ScreenInfo.SCREEN_CENTER_W, ScreenInfo.SCREEN_CENTER_H, 1, 1);				
		// Confirm button placed 100 below the frame center.
		mYes = new RectFrame("确定", mCommunity.mCurCenterX, mCommunity.mCurCenterY  + 100, 40, 15);
		mYes.SetShowFont(true);
				
		// Sprite placed 50 above the frame center.
		mEoE.SetCenterPos(mCommunity.mCurCenterX, mCommunity.mCurCenterY-50);
		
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
		mCommunity.Paint(canvas, isPause);
		if(mIsShowContent)
		{
			mEoE.Paint(canvas, false);
			mPaint.setAlpha(255);
			mYes.Paint(canvas, isPause);					
			
			mPaint.setTextSize(30);						
			// Wrap width is twice mScaleCurRingeX, so rows follow the frame's current size.
			StringShow.ShowString(Title, 0, mCommunity.mCurCenterX,mCommunity.mCurCenterY - 100, mCommunity.mScaleCurRingeX * 2, 5, canvas, mPaint);
					
			mPaint.setTextSize(15);												
			StringShow.ShowString(Content, 0, mCommunity.mCurCenterX,mCommunity.mCurCenterY + 50, mCommunity.mScaleCurRingeX * 2, 5, canvas, mPaint);
			StringShow.ShowString(Content1, 0, mCommunity.mCurCenterX,mCommunity.mCurCenterY + 70, mCommunity.mScaleCurRingeX * 2, 5, canvas, mPaint);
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
			if(mYes.IsCollide(x,y))
			{		
				ProcTouch();
			}
		}
	}	

	@Override
	public void Update(boolean isPause) 
	{
		mCommunity.Update(isPause);
		if(mCloseing)
		{
			if(!mCommunity.GetIsAutoScalse())
			{
				mClose = true;
			}
		}
		else
		{
			if(!mCommunity.GetIsAutoScalse())
			{
				mIsShowContent = true;
				
				// Starts the settle back to 1 only after the 1.3 overshoot ends. The scale_x check
				// stops it from restarting once the sprite rests at 1.
				if(!mEoE.GetIsAutoScale() && mEoE.getScale_x() != 1)
				{
					mEoE.SetAutoScaleWithAceSpeed(1, 1, 0.01f, 0.01f);
				}				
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
		mCommunity.Order_AutoScaleTo(ScreenInfo.SCREEN_CENTER_W, ScreenInfo.SCREEN_CENTER_H, 5);	
		mCloseing = false;
		// Starting from zero size makes the sprite grow in together with the frame.
		mEoE.SetScale(0, 0);
		mEoE.SetAutoScaleWithAceSpeed(1.3f, 1.3f, 0.01f, 0.01f);		
	}

	@Override
	public void SetClose()
	{
		mIsShowContent = false;
		mCommunity.Order_AutoScaleTo(1, 1, 5);				
		mCloseing = true;
		// Stops any sprite scaling still running when the window begins to close.
		mEoE.EndAutoScale();				
	}

	@Override
	public boolean CheckIsOpened()
	{				
		// Same as CheckIsClosed: true whenever the frame is not scaling.
		return !mCommunity.GetIsScalse();
	}

	@Override
	public boolean CheckIsClosed() 
	{		
		return !mCommunity.GetIsScalse();
	}

}
