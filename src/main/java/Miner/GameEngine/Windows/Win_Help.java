/*
 * Shows a help panel that animates from a point to full size, then draws the game rules inside it.
 * SetOpen and SetClose start the animation, and they set mCloseing to say which way it runs. Each
 * Update advances the frame and checks whether the animation has stopped. When an opening
 * animation stops, the text is shown. When a closing animation stops, mClose is set. A double
 * click calls the empty ProcTouch hook, which a subclass fills in to go back.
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

public class Win_Help extends Windows{
	final String Hint = "Double Click To Back";
	final String Title = "HELP";
	final String GameIntro_Win = "Victory conditions: A total of 10 stages, Each stage has a number of meteorites. "
			+ "Try to destroy all of them to save your spaceship, When you finished the 10th stage, You'll save the world.";
	final String GameIntro_Fail = "Fail conditions: The spaceship is destroyed by meteorites.";
	final String GameIntro_Control = "Control: You can click or fling screen to shoot.";
	final String CannonUpgrade = "Cannon Upgrade: When the energy is full, The cannon will upgrade and get some special properties. "
			+ "The combo hits is conducive to get more energy. If your bullet hited nothing, The combo hits will be reset to 0!";
	
	/**
	 * Shared by every string in ShowContent, which changes its size and alpha for each one.
	 */
	Paint mPaint;
	
	/**
	 * True after SetClose, so that Update sets mClose when the shrink ends instead of showing the
	 * content.
	 */
	boolean mCloseing;
	boolean mIsShowContent;
	
	//==========
	//control manager
	RectFrame mHelp;
	
	//==========
	//blinking alpha of the back hint
	int alpha;

	public Win_Help(GameState state,String title)
	{
		super(state,title);
		mPaint = new Paint();
		mPaint.setColor(Color.WHITE);
		mPaint.setTextSize(15.0f);
		mPaint.setAntiAlias(true);
		mPaint.setSubpixelText(true);
		
		mCloseing = false;
		mIsShowContent = false;
		
		// Starts at a scale of 1x1 at the screen centre, so nothing of any size is drawn until
		// SetOpen starts the grow.
		mHelp = new RectFrame("",ScreenInfo.SCREEN_CENTER_W,ScreenInfo.SCREEN_CENTER_H,1.0f,1.0f);
		mHelp.SetAlpha(180);
		alpha = 0;
		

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
		mHelp.Paint(c, isPause);
		// The text is skipped while the frame is still scaling, so it never spills over a panel
		// that is only half grown.
		if(mIsShowContent)
			ShowContent(c);
	}
	@Override
	public boolean CheckIsTouchInWindows(float x, float y) 
	{
		return true;
	}
	@Override
	public void ProcControl(ControlManager controlManager,float x,float y)
	{
		// Only a double click reacts, and all single touches are ignored.
		if(controlManager.IsDoubleClick())
			ProcTouch();
	}
	@Override
	public void Update(boolean isPause) 
	{
		mHelp.Update(isPause);
		if(mCloseing)
		{
			// The scaling has ended, so Update decides what to do from the direction in mCloseing.
			if(!mHelp.GetIsAutoScalse())
				mClose = true;
		}
		else 
		{
			if(!mHelp.GetIsAutoScalse())
				mIsShowContent = true;
		}
	}
	
	void ShowClickedItem(float x,float y){}
	
	public void ProcTouch(){}
	@Override
	public void SetOpen() 
	{
		// Grows to a half-size of 240 by 160 in steps of 5.
		mHelp.Order_AutoScaleTo(240.0f,160.0f,5);
		mCloseing=false;
	}
	@Override
	public void SetClose() 
	{
		// The text is hidden at once so it does not sit on top of the shrinking frame.
		mIsShowContent = false;
		mHelp.Order_AutoScaleTo(1,1,5);
		mCloseing=true;
	}
	@Override
	public boolean CheckIsOpened() 
	{
		// Uses the same test as CheckIsClosed, so the answer means "opened" only after SetOpen was
		// the last call.
		if(!mHelp.GetIsScalse())
			return true;
		else
			return false;
	}
	@Override
	public boolean CheckIsClosed() 
	{
		if(!mHelp.GetIsScalse())
			return true;
		else
			return false;
	}
	
	void SelectMenuItem(int id){}
	
	
	private void ShowContent(Canvas c) 
	{
		mPaint.setTextSize(30.0f);
		mPaint.setAlpha(255);
		// Widths come from the frame's current mScaleCurRingeX. The title gets twice that, and the
		// body gets 1.8 times it, which leaves a margin.
		StringShow.ShowString("HELP", 0, mHelp.mCurCenterX, mHelp.mCurCenterY-125, mHelp.mScaleCurRingeX*2, 5, c, mPaint);
		mPaint.setTextSize(15.0f);
		StringShow.ShowString(GameIntro_Win, 1, mHelp.mCurCenterX, mHelp.mCurCenterY-85, mHelp.mScaleCurRingeX*1.8f, 5, c, mPaint);
		StringShow.ShowString(GameIntro_Fail, 1, mHelp.mCurCenterX, mHelp.mCurCenterY-40, mHelp.mScaleCurRingeX*1.8f, 5, c, mPaint);
		StringShow.ShowString(GameIntro_Control, 1, mHelp.mCurCenterX, mHelp.mCurCenterY, mHelp.mScaleCurRingeX*1.8f, 5, c, mPaint);
		StringShow.ShowString(CannonUpgrade, 1, mHelp.mCurCenterX, mHelp.mCurCenterY+70, mHelp.mScaleCurRingeX*1.8f, 5, c, mPaint);
		// For example, after 252 the next call gives 255, which is at least 255, so alpha goes
		// back to 0.
		alpha+=3;
		if(alpha>=255)
			alpha = 0;
		mPaint.setAlpha(alpha);
		StringShow.ShowString(Hint, 0, mHelp.mCurCenterX, mHelp.mCurCenterY + 130, mHelp.mScaleCurRingeX*2, 5, c, mPaint);
	}
	
	@Override
	public void ProcTouchedOutOfTheWindow()
	{
	}

}
