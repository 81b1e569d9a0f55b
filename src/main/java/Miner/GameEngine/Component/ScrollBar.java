/*
 * Runs a vertical scroll bar built from four Sprites: a track line, a moving bar, and up and down
 * arrows. ProcControl turns a fling inside the control area into a vertical bar speed and a click
 * into a stop. Update keeps the bar within the track, stopping it at either end. It also sets
 * arrow frames to show the direction of travel and recomputes the offsets. The outer offset is the
 * bar's position within the track scaled by mScale, and callers read it through GetOutOffset and
 * GetEachOffset.
 */
package Miner.GameEngine.Component;

import Miner.GameEngine.Frame.ControlManager;
import Miner.GameEngine.Graphics.G2D.Sprite;

import android.graphics.Canvas;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.view.MotionEvent;

public class ScrollBar {
	
	Sprite  mBar;
	Sprite  mArrowUP;
	Sprite  mArrowDown;
	Sprite  mLine;
	RectF   mControlArea;
	
	float mLineH;
	float mScrollBarH;
	float mScrollAreaY;
	float mOutOffSetAreaY;
	float mScale;
	float mBarOffSetY;//bar偏移量
	float mOutOffSetY;//外部的偏移量
	float mEachOffSetY;
	
	boolean  mIsScrolling;

	public ScrollBar(Drawable[] line,Drawable[] bar,
			Drawable[] arrow_up,Drawable[] arrow_down ,float moveArea ,float x ,float y) {
		if (line != null){
			mLine = new Sprite(line);
			mLine.GetPlayer().setPlaying(false);
		}
		if (bar != null){
			mBar  = new Sprite(bar);
			mBar.GetPlayer().setPlaying(false);
		}
		if (arrow_up != null){
			mArrowUP = new Sprite(arrow_up);
		    mArrowUP.GetPlayer().setPlaying(false);
		}
		if (arrow_down != null){
			mArrowDown = new Sprite(arrow_down);
		    mArrowDown.GetPlayer().setPlaying(false);
		}

		mControlArea = new RectF();
		
		// All four Drawable arrays must be non-null: line and bar are read here and the arrows in
		// SetPos.
		mLineH = mLine.GetSizeH();
		mScrollBarH = mBar.GetSizeH();
		// Travel of the bar's top within the track. For example, a track 200 high with a bar 40
		// high gives 160.
		mScrollAreaY = mLineH - mScrollBarH;	
		
		mBarOffSetY  = 0.0f;
		mOutOffSetAreaY = moveArea;
		// Maps bar travel to content travel: moveArea 800 over a travel of 160 gives 5 per bar
		// pixel. A bar as tall as the track makes the travel 0 and the scale infinite or NaN.
		mScale = mOutOffSetAreaY / mScrollAreaY;
		mOutOffSetY = 0.0f;
		
		this.SetPos(x, y);

		mIsScrolling = false;
	}
	
	public boolean GetIsScroll(){
		 return mIsScrolling;
	}

	public void SetPos(float x ,float y){
		mLine.SetPos(x, y);
		mBar.SetCenterPosX(mLine.GetCenterX());
		mBar.SetPosY(mLine.GetPosY());
		// The arrows sit just outside the track, half an arrow height above its top and below its
		// bottom. The down arrow's position uses the up arrow's height.
		mArrowUP.SetCenterPos(mLine.GetCenterX(), mLine.GetPosY()-mArrowUP.GetSizeH()/2);
		mArrowDown.SetCenterPos(mLine.GetCenterX(), mLine.GetPosY() + mLineH + mArrowUP.GetSizeH()/2);
		
		// The touch area spans the track's width, from the top of the up arrow to the bottom of
		// the down arrow.
		mControlArea.set(mLine.GetPosX(), mArrowUP.GetPosY(), 
				mLine.GetPosX()+mLine.GetSizeW(),mArrowDown.GetPosY()+mArrowDown.GetSizeH());
	}
	
	public void AdjustControlArea(float left,float top,float right,float bottom){
		// Adds deltas to the current edges rather than setting them, so repeated calls accumulate,
		// and a later SetPos replaces them.
		mControlArea.left += left;
		mControlArea.top += top;
		mControlArea.right += right;
		mControlArea.bottom += bottom;
	}

	public void SetOffSetArea(float area){
		mOutOffSetAreaY = area;
		mScale = mOutOffSetAreaY / mScrollAreaY;
	}
	
	public float GetBarOffSet(){
		return mBarOffSetY;
	}
	
	public void CalculateBarOffSet(){
		mBarOffSetY = mBar.GetPosY() - mLine.GetPosY();	
	}
	
	public float GetOutOffset(){
		// Negated, so a bar moved down yields a negative value.
		return -mOutOffSetY;
	}
	
	public float GetEachOffset(){
		return -mEachOffSetY;
	}

	public void CalculateOutOffset(){
		// Clamped to [0, mOutOffSetAreaY]; a bar offset of 20 at scale 5 gives 100.
		mOutOffSetY = mBarOffSetY * mScale;
		if (mOutOffSetY < 0.0f){
			mOutOffSetY = 0.0f;
		}
		if (mOutOffSetY > mOutOffSetAreaY){
			mOutOffSetY = mOutOffSetAreaY;
		}
	}
	
	public void Paint(Canvas canvas,boolean isPause){
		mLine.Paint(canvas, isPause);
		mBar.Paint(canvas,isPause);
		mArrowUP.Paint(canvas, isPause);
		mArrowDown.Paint(canvas, isPause);
	}

	public void Update(boolean isPause){
		// The arrow in the direction of travel shows its last frame and the other shows frame 0. A
		// still bar shows frame 0 on both and ends scrolling.
		if (mBar.GetSpeedY() < 0.0f){
			mArrowUP.GetPlayer().setCurFrameID(mArrowUP.getFrameNumbers()-1);
			mArrowDown.GetPlayer().setCurFrameID(0);
		}else if (mBar.GetSpeedY() > 0.0f){
			mArrowDown.GetPlayer().setCurFrameID(mArrowDown.getFrameNumbers()-1);
			mArrowUP.GetPlayer().setCurFrameID(0);
		}else{
			mArrowUP.GetPlayer().setCurFrameID(0);
			mArrowDown.GetPlayer().setCurFrameID(0);
			mIsScrolling = false;
		}
	
		// Keeps the bar's top between the track top and top plus mScrollAreaY; reaching either end
		// zeroes the speed.
		if (mBar.GetPosY() > mLine.GetPosY() + mScrollAreaY){
			mBar.SetPosY(mLine.GetPosY() + mScrollAreaY);
			mBar.SetSpeedY(0.0f);
			mIsScrolling = false;
	
		}else if (mBar.GetPosY() < mLine.GetPosY()){
			mBar.SetPosY(mLine.GetPosY());
			mBar.SetSpeedY(0.0f);
			mIsScrolling = false;
	
		}
		
		// Taken after clamping, so it is 0 once the bar has hit an end and been stopped.
		mEachOffSetY = mBar.GetSpeedY()*mScale;
	
		
		// The bar offset must be refreshed first because the outer offset is derived from it.
		CalculateBarOffSet();
		CalculateOutOffset();
	
	}

	public boolean ProcControl(ControlManager controlManager){
		boolean control = false;
	
		// Only touches inside mControlArea are taken, and the return value tells the caller
		// whether this bar used the event.
		if (controlManager.mMotionEvent != null){
			MotionEvent motionEvent = controlManager.mMotionEvent;
			float x = motionEvent.getX();
			float y = motionEvent.getY();
	
			if (mControlArea.contains(x, y)){
				control = true;
	
				if (controlManager.IsClick()){
					mBar.SetSpeedY(0.0f);
					mIsScrolling = false;
				}
				if (controlManager.IsFling()){
					// The fling speed is divided by 250 to become the bar's vertical speed.
					mBar.SetSpeedY(controlManager.GetFlingSpeedY()/250.0f);
					mIsScrolling = true;
				}
	
			}
	
		}
		
		return control;
	}

}
