/*
 * Draws a filled, outlined rounded rectangle with optional centred text, and animates its size and
 * position toward targets in equal steps per update. Order_AutoScaleTo and Order_AutoMoveTo only
 * record targets and step sizes. Update then advances the half-extents and the centre, and
 * rebuilds mRectF from them. Both Paint and IsCollide read that rectangle, so changes to the
 * centre or half-extents reach drawing and hit tests only after the next Update.
 */
package Miner.GameEngine.Graphics.G2D;

import Miner.GameEngine.Tools.StringShow;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;

/*
 * 圆角矩形框
 * 自动移动形矩形框
 * 自动缩放矩形框
*/
public class RectFrame extends GameOBJ{
	Paint mPaint;//brush
	
	/**
	 * Bounds used for drawing and hit tests, rebuilt by SetRectF; between updates they can lag
	 * behind the centre and half-extent fields.
	 */
	RectF mRectF;
	
	int mFrameColor;
	int mSliderColor;
	
	String mContent;
	/**
	 * Corner radii passed to drawRoundRect; they start at 2.
	 */
	float mCurRx,mCurRy;
	
	int mFontColor;
	/**
	 * These are half-width and half-height, not full size: the rectangle spans from centre minus
	 * these values to centre plus them.
	 */
	public float mScaleCurRingeX,mScaleCurRingeY;
	public float mCurCenterX,mCurCenterY;

	float mScaleTargetRingeX,mScaleTargetRingeY;
	float mTargetCenterX,mTargetCenterY;
	float mTargetRx,mTargetRy;
	
	float mAutoScaleSpeedX,mAutoScaleSpeedY;
	float mAutoRoundSpeedX,mAutoRoundSpeedY;
	float mAutoMoveSpeedX,mAutoMoveSpeedY;
	float mAutoAlphaSpeedX;
	float mCurAlphaValue,mTargetAlphaValue;
	boolean mIsAutoScale,mIsAutoRound,mIsAutoMove,mIsAutoAlpha;
	boolean mIsShowContent;
	
	/**
	 * Applied only to the fill; see Paint.
	 */
	int mAlpha;
	
	public RectFrame(String st,float cx,float cy,float rangex,float rangey)
	{
		mScaleCurRingeX = rangex;
		mScaleCurRingeY = rangey;
		mCurCenterX = cx;
		mCurCenterY = cy;
		mRectF = new RectF(cx-rangex,cy-rangey,cx+rangex,cy+rangey);
		mPaint = new Paint();
		mPaint.setColor(Color.WHITE);
		mPaint.setTextSize(15.0f);
		mPaint.setAntiAlias(true);
		mPaint.setSubpixelText(true);
		mContent = st;
		mIsAutoScale = false;
	
		mCurRx = 2.0f;
		mCurRy = 2.0f;
		
		mIsShowContent = false;
		mFrameColor = Color.BLACK;
		mSliderColor = Color.WHITE;
		mFontColor = Color.WHITE;
		mAlpha = 255;
	}
	
	public void SetAlpha(int alpha)
	{
		mAlpha = alpha;
	}
	
	public void SetContent(String st)
	{
		mContent = st;
	}
	
	public void SetR(float rx,float ry)
	{
		mCurRx = rx;
		mCurRy = ry;
	}
	
	public void SetFrameColor(int color)
	{
		mFrameColor = color;
	}
	
	public void SetSliderColor(int color)
	{
		mSliderColor = color;
	}
	
	public void SetFontColor(int color)
	{
		mFontColor = color;
	}
	
	public boolean GetIsAutoScalse()
	{
		return mIsAutoScale;
	}
	
	public void SetShowFont(boolean show)
	{
		mIsShowContent = show;
	}
	
	/**
	 * Each update moves by the distance divided by Frame, so scaling a half-width from 50 to 80
	 * over 10 frames moves it by 3 per update. With Frame 0 and a nonzero distance the step is
	 * infinite, and the clamp in UpdateAutoScale turns it into a jump to the target.
	 */
	public void Order_AutoScaleTo(float rangex,float rangey,int Frame)
	{
		mScaleTargetRingeX = rangex;
		mScaleTargetRingeY = rangey;
		mAutoScaleSpeedX = Math.abs(mScaleTargetRingeX - mScaleCurRingeX)/Frame;
		mAutoScaleSpeedY = Math.abs(mScaleTargetRingeY - mScaleCurRingeY)/Frame;
		mIsAutoScale = true;
	}
	
	public void UpdateAutoScale()
	{
		if(mIsAutoScale)
		{
			if(mScaleCurRingeX != mScaleTargetRingeX)
			{
				if(mScaleCurRingeX < mScaleTargetRingeX)
				{
					mScaleCurRingeX += mAutoScaleSpeedX;
					// Clamping on overshoot lets the exact equality test below succeed even when
					// the float steps do not add up exactly to the distance.
					if(mScaleCurRingeX > mScaleTargetRingeX)
					{
						mScaleCurRingeX = mScaleTargetRingeX;
					}
				}
				else
				{
					mScaleCurRingeX -= mAutoScaleSpeedX;
					if(mScaleCurRingeX < mScaleTargetRingeX)
					{
						mScaleCurRingeX = mScaleTargetRingeX;
					}
				}
			}
			
			if(mScaleCurRingeY != mScaleTargetRingeY)
			{
				if(mScaleCurRingeY < mScaleTargetRingeY)
				{
					mScaleCurRingeY += mAutoScaleSpeedY;
					if(mScaleCurRingeY > mScaleTargetRingeY)
					{
						mScaleCurRingeY = mScaleTargetRingeY;
					}
				}
				else
				{
					mScaleCurRingeY -= mAutoScaleSpeedY;
					if(mScaleCurRingeY < mScaleTargetRingeY)
					{
						mScaleCurRingeY = mScaleTargetRingeY;
					}
				}
			}
			
			// Auto-scaling ends only when both axes equal their targets; an axis that is already
			// there waits for the other.
			if(mScaleCurRingeX == mScaleTargetRingeX&&
					mScaleCurRingeY == mScaleTargetRingeY)
			{
				mIsAutoScale = false;
			}
		}
	}
	public boolean GetIsScalse()
	{
		return mIsAutoMove;
	}
	
	/**
	 * Uses the same step rule as Order_AutoScaleTo, applied to the centre instead of the
	 * half-extents.
	 */
	public void Order_AutoMoveTo(float cx,float cy,int Frame)
	{
		mTargetCenterX = cx;
		mTargetCenterY = cy;
		mAutoMoveSpeedX = Math.abs(mTargetCenterX - mCurCenterX)/Frame;
		mAutoMoveSpeedY = Math.abs(mTargetCenterY - mCurCenterY)/Frame;
		mIsAutoMove = true;	
	}
	
	public void UpdateAutoMove()
	{
		if(mIsAutoMove)
		{
			if(mCurCenterX != mTargetCenterX)
			{
				if(mCurCenterX < mTargetCenterX)
				{
					mCurCenterX += mAutoMoveSpeedX;
					if(mCurCenterX > mTargetCenterX)
					{
						mCurCenterX = mTargetCenterX;
					}
				}
				else
				{
					mCurCenterX -= mAutoMoveSpeedX;
					if(mCurCenterX < mTargetCenterX)
					{
						mCurCenterX = mTargetCenterX;
					}
				}
			}
			
			if(mCurCenterY != mTargetCenterY)
			{
				if(mCurCenterY < mTargetCenterY)
				{
					mCurCenterY += mAutoMoveSpeedY;
					if(mCurCenterY > mTargetCenterY)
					{
						mCurCenterY = mTargetCenterY;
					}
				}
				else
				{
					mCurCenterY -= mAutoMoveSpeedY;
					if(mCurCenterY < mTargetCenterY)
					{
						mCurCenterY = mTargetCenterY;
					}
				}
			}
			
			if(mCurCenterX == mTargetCenterX&&
					mCurCenterY == mTargetCenterY)
			{
				mIsAutoMove = false;
			}
		}
	}
	/**
	 * Takes the current centre with the given half-extents, so the centre must already be updated
	 * for the rectangle to follow it.
	 */
	public void SetRectF(float ringex,float ringy)
	{
		mRectF.set(mCurCenterX-ringex,mCurCenterY-ringy, mCurCenterX+ringex,mCurCenterY+ringy);
	}
	
	public void Update(boolean isPause)
	{
		// Scale and move run before the rectangle is rebuilt, so mRectF reflects this update's
		// values.
		UpdateAutoScale();
		UpdateAutoMove();
		SetRectF(mScaleCurRingeX,mScaleCurRingeY);
	}
	
	public void Paint(Canvas canvas,boolean isPause)
	{
		mPaint.setStyle(Paint.Style.FILL);
		mPaint.setColor(mFrameColor);
		// setColor replaces alpha with the colour's own value, so setAlpha has to follow it for
		// the fill to use mAlpha.
		mPaint.setAlpha(mAlpha);
		canvas.drawRoundRect(mRectF,mCurRx,mCurRy, mPaint);
		mPaint.setStyle(Paint.Style.STROKE);
		// This setColor resets alpha again, so the outline is drawn at mSliderColor's own alpha
		// rather than mAlpha.
		mPaint.setColor(mSliderColor);
		canvas.drawRoundRect(mRectF,mCurRx,mCurRy, mPaint);
		mPaint.setColor(mFontColor);
		// Text is drawn fully opaque whatever mAlpha is.
		mPaint.setAlpha(255);
		if(mIsShowContent)
		{
			// Passes the centre and the full width, twice the half-width, to
			// StringShow.ShowString.
			StringShow.ShowString(mContent, 0, mCurCenterX,mCurCenterY,mScaleCurRingeX*2,5, canvas, mPaint);
		}
	}
	
	/**
	 * Tests against mRectF as it stood after the last Update.
	 */
	public boolean IsCollide(float x,float y)
	{
		return mRectF.contains(x, y);
	}
}
