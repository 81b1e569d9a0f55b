/*
 * Keeps a camera's top-left corner, in world coordinates, inside a scrollable map rectangle. It
 * moves the corner by one of three modes: an instant jump, a constant-speed glide, or following a
 * sprite with a dead zone. The Order_ methods pick a mode and clear the others. Update, called
 * once per frame, runs the active mode in the priority instant, then glide, then follow, recording
 * the frame's displacement in coordinate_Offset and the previous corner in coordinate_Old.
 * coordinate_Current and coordinate_Offset are static, so all instances and GetCurScreenCenterPos
 * share them, and each constructor replaces them.
 */
package Miner.GameEngine.Graphics.G2D;

import android.graphics.PointF;
import android.graphics.Rect;

//只实现屏幕视野的重新定位这一功能
//缓慢移动目标点不能是一个Sprite
public class Screen
{
	private PointF coordinate_Old;
	private PointF coordinate_Init;
	/**
	 * Static, and null until the first Screen is constructed.
	 */
	public static PointF coordinate_Current;//左上角
	public static PointF coordinate_Offset;
	                        
	/**
	 * World bounds the view must stay inside; move targets are clamped so the whole screen fits
	 * within them.
	 */
	private Rect rollRect;
	                        
	/**
	 * Copied from ScreenInfo once at construction, so ScreenInfo must be configured before a
	 * Screen is built.
	 */
	private PointF origin;
	/**
	 * Half-size of the follow dead zone around the screen centre; at 0 the followed sprite is kept
	 * exactly centred.
	 */
	private PointF rollRange;
	                        
	private PointF moveTarget;
	                        
	private boolean isInstantMove;
	private boolean isEasyMove;
	private boolean isLockToTarget;
	
	private float moveSpeed;
	
	private Sprite pTargetSprite;
	
	/**
	 * Scratch point reused by every GetInfo_ and check method, so a returned point is overwritten
	 * by the next call and must be copied if kept.
	 */
	private PointF mPointF;
	                        
	public Screen(int rl,int rt,int rr,int rb,float px,float py)
	{
		rollRect = new Rect(rl,rt,rr,rb);
		
		origin = new PointF(ScreenInfo.SCREEN_CENTER_W,ScreenInfo.SCREEN_CENTER_H);
		
		coordinate_Init = new PointF();
		coordinate_Offset = new PointF();
		coordinate_Current = new PointF();
		coordinate_Old = new PointF();
		
		rollRange = new PointF();
		
		moveTarget = new PointF();
		
		isInstantMove = false;
		isEasyMove = false;
		isLockToTarget = false;
		
		moveSpeed = 0;
		
		pTargetSprite = null;
		
		mPointF = new PointF();
		
		// coordinate_Old stays at 0,0 until the first movement update.
		SetScreenInitPos(px,py);
		coordinate_Current.x = px;
		coordinate_Current.y = py;
	}
	
	public void SetMapRange(int rl,int rt,int rr,int rb)
	{
		rollRect.set(rl, rt, rr, rb);
	}
	
	public void SetScreenInitPos(float px,float py)
	{
		coordinate_Init.x = px;
		coordinate_Init.y = py;
	}
	
	public void SetScreenRollRange(float px,float py)
	{
		rollRange.x = px;
		rollRange.y = py;
	}
	
	public void Order_InstantMoveToPoint(float px,float py)
	{
		if(px < rollRect.left)
		{
			px = rollRect.left;
		}
		else
		{
			// Example: with rollRect.right 1000 and SCREEN_W 320, a target x of 900 becomes 680,
			// so the right edge of the screen lands on 1000.
			if(px + ScreenInfo.SCREEN_W > rollRect.right)
			{
				px = rollRect.right - ScreenInfo.SCREEN_W;
			}
		}
		
		if(py < rollRect.top)
		{
			py = rollRect.top;
		}
		else
		{
			if(py + ScreenInfo.SCREEN_H > rollRect.bottom)
			{
				py = rollRect.bottom - ScreenInfo.SCREEN_H;
			}
		}
		
		// isInstantMove is not cleared on arrival, so later updates give a zero offset and follow
		// mode stays inactive until another order.
		isInstantMove = true;	 
		isEasyMove = false;	 
		isLockToTarget = false;
		
		moveTarget.x = px;
		moveTarget.y = py;
	}
	
	public void Order_EasyMoveToPoint(float px,float py,float speed)
	{
		if(px < rollRect.left)
		{
			px = rollRect.left;
		}
		else
		{
			if(px + ScreenInfo.SCREEN_W	 > rollRect.right)
			{
				px = rollRect.right - ScreenInfo.SCREEN_W;
			}
		}
		
		if(py < rollRect.top)
		{
			py = rollRect.top;
		}
		else
		{
			if(py + ScreenInfo.SCREEN_H > rollRect.bottom)
			{
				py = rollRect.bottom - ScreenInfo.SCREEN_H;
			}
		}
		
		isEasyMove = true;
		isInstantMove = false;
		isLockToTarget = false;
		
		moveTarget.x = px;
		moveTarget.y = py;
		
		// moveSpeed is applied to each axis on each update; with 0 a distinct target is never
		// reached, and the glide runs until StopEasyMove or a new order.
		moveSpeed = speed;
	}
	
	public void StopEasyMove()
	{
		isEasyMove = false;
	}

	public void Order_LockToSprite(Sprite pSprite)
	{
		isLockToTarget = true;
		
		isEasyMove = false;
		isInstantMove = false;
		pTargetSprite = pSprite;
	}
	
	public void Order_UnlockFormSprite()
	{
		// The sprite reference is dropped too, so following again needs a new Order_LockToSprite.
		isLockToTarget = false;
		pTargetSprite = null;
	}
	
	/**
	 * Displacement applied by the last Update; it is zero when no mode ran.
	 */
	public PointF GetInfo_OffSetPosInThisLoop()
	{
		return coordinate_Offset;
	}

	/**
	 * When isLeftUp is false, the result is the bottom-right corner: top-left plus the screen
	 * size.
	 */
	public PointF GetInfo_ScreenPos_Init(boolean isLeftUp)
	{
		if(isLeftUp)
		{
			mPointF.x = coordinate_Init.x;
			mPointF.y = coordinate_Init.y;
		}
		else
		{
			mPointF.x = coordinate_Init.x+ScreenInfo.SCREEN_W;
			mPointF.y = coordinate_Init.y+ScreenInfo.SCREEN_H;
		}
		return mPointF;
	}
	
	public PointF GetInfo_ScreenPos_Old(boolean isLeftUp)
	{
		if(isLeftUp)
		{
			mPointF.x = coordinate_Old.x;
			mPointF.y = coordinate_Old.y;
		}
		else
		{
			mPointF.x = coordinate_Old.x+ScreenInfo.SCREEN_W;
			mPointF.y = coordinate_Old.y+ScreenInfo.SCREEN_H;
		}
		return mPointF;
	}
	
	public PointF GetInfo_ScreenPos_Current(boolean isLeftUp)
	{
		if(isLeftUp)
		{
			mPointF.x = coordinate_Current.x;
			mPointF.y = coordinate_Current.y;
		}
		else
		{
			mPointF.x = coordinate_Current.x+ScreenInfo.SCREEN_W;
			mPointF.y = coordinate_Current.y+ScreenInfo.SCREEN_H;
		}
		return mPointF;
	}

	public boolean Check_IsPointFInScreen(PointF worldPointF)
	{
		mPointF.x = worldPointF.x - coordinate_Current.x;
		mPointF.y = worldPointF.y - coordinate_Current.y;
		
		// Bounds are inclusive, and only the point itself is tested, not any area around it.
		if(mPointF.x < 0)
		{
			return false;
		}
		if(mPointF.x > ScreenInfo.SCREEN_W)
		{
			return false;
		}
		if(mPointF.y < 0)
		{
			return false;
		}
		if(mPointF.y > ScreenInfo.SCREEN_H)
		{
			return false;
		}
		
		return true;
	}
	
	public boolean Check_IsSpriteInScreen(Sprite pSprite)
	{
		mPointF = pSprite.GetPos();
		return Check_IsPointFInScreen(mPointF);
	}

	/**
	 * Covers the whole remaining distance in one update, so the offset is nonzero only on the
	 * first update after the order.
	 */
	public void Update_InstantMove()
	{
		coordinate_Offset.set(0, 0);
		
		coordinate_Offset.x = moveTarget.x - coordinate_Current.x;
		coordinate_Offset.y = moveTarget.y - coordinate_Current.y;

		coordinate_Old.x = coordinate_Current.x;
		coordinate_Old.y = coordinate_Current.y;
		
		coordinate_Current.x += coordinate_Offset.x;
		coordinate_Current.y += coordinate_Offset.y;
	}
	
	public void Update_EasyMove()
	{
		coordinate_Offset.set(0, 0);
		
		coordinate_Old.x = coordinate_Current.x;
		coordinate_Old.y = coordinate_Current.y;

		if(moveTarget.x != coordinate_Current.x)
		{
			if(moveTarget.x > coordinate_Current.x)
			{
				// Example: at speed 5, moving from x 0 to 12 gives offsets of 5, 5 and then 2,
				// landing exactly on the target so the equality test below can end the glide.
				if(coordinate_Current.x + moveSpeed <= moveTarget.x)
				{
					coordinate_Offset.x = moveSpeed;
				}
				else
				{
					coordinate_Offset.x = moveTarget.x - coordinate_Current.x;
				}
			}
			else
			{
				if(coordinate_Current.x - moveSpeed >= moveTarget.x)
				{
					coordinate_Offset.x = 0 - moveSpeed;
				}
				else
				{
					coordinate_Offset.x = moveTarget.x - coordinate_Current.x;
				}
			}
		}
		
		if(moveTarget.y != coordinate_Current.y)
		{
			if(moveTarget.y > coordinate_Current.y)
			{
				if(coordinate_Current.y + moveSpeed <= moveTarget.y)
				{
					coordinate_Offset.y = moveSpeed;
				}
				else
				{
					coordinate_Offset.y = moveTarget.y - coordinate_Current.y;
				}
			}
			else
			{
				if(coordinate_Current.y - moveSpeed >= moveTarget.y)
				{
					coordinate_Offset.y = 0 - moveSpeed;
				}
				else
				{
					coordinate_Offset.y = moveTarget.y - coordinate_Current.y;
				}
			}
		}
		
		coordinate_Current.x += coordinate_Offset.x;
		coordinate_Current.y += coordinate_Offset.y;

		if(moveTarget.y == coordinate_Current.y&&moveTarget.x == coordinate_Current.x)
		{
			isEasyMove = false;
		}
	}
	
	public void Update_LockTarget()
	{
		float x = pTargetSprite.GetCenterPos().x;
		float y = pTargetSprite.GetCenterPos().y;
		
		coordinate_Offset.set(0, 0);
		
		// Measured from the screen centre to the sprite's centre, not from the top-left corner.
		float x_Distance = x - coordinate_Current.x;
		x_Distance -= origin.x;
		float y_Distance = y - coordinate_Current.y;
		y_Distance -= origin.y;
		
		// Example: with centre 160, rollRange.x 40, corner x 0 and sprite x 250, the distance is
		// 90. The excess of 50 moves the corner to 50, leaving the sprite 40 from the centre, at
		// the edge of the dead zone, unless that passes the map limit.
		if(x_Distance < -rollRange.x)				//往左边移动，不能超过最左位置
		{
			x_Distance += rollRange.x;
			if(coordinate_Current.x + x_Distance >= rollRect.left)
			{
				coordinate_Offset.x = x_Distance;
			}
			else
			{
				coordinate_Offset.x = rollRect.left - coordinate_Current.x;
			}
		}
		else if(x_Distance>rollRange.x)				//往右边移动，不能超过最右位置
		{
			x_Distance -= rollRange.x;
			if(coordinate_Current.x + x_Distance <= rollRect.right-ScreenInfo.SCREEN_W)
			{
				coordinate_Offset.x = x_Distance;
			}
			else
			{
				coordinate_Offset.x = rollRect.right-ScreenInfo.SCREEN_W; //目标位置
				coordinate_Offset.x = coordinate_Offset.x - coordinate_Current.x;//剩余距离
			}
		}
		
		coordinate_Old.x = coordinate_Current.x;
		coordinate_Current.x = coordinate_Current.x + coordinate_Offset.x;
		
		if(y_Distance < -rollRange.y)
		{
			y_Distance += rollRange.y;
			if(coordinate_Current.y + y_Distance >= rollRect.top)
			{
				coordinate_Offset.y = y_Distance;
			}
			else
			{
				coordinate_Offset.y = rollRect.top - coordinate_Current.y;
			}
		}
		else if(y_Distance>rollRange.y)
		{
			y_Distance -= rollRange.y;
			if(coordinate_Current.y + y_Distance <= rollRect.bottom-ScreenInfo.SCREEN_H)
			{
				coordinate_Offset.y = y_Distance;
			}
			else
			{
				coordinate_Offset.y = rollRect.bottom-ScreenInfo.SCREEN_H;
				coordinate_Offset.y = coordinate_Offset.y - coordinate_Current.y;
			}
		}
		
		coordinate_Old.y = coordinate_Current.y;
		
		coordinate_Current.y = coordinate_Current.y + coordinate_Offset.y;
	}
	
	public void Update()
	{
		// The offset is zeroed first so it reads 0 when no mode is active; coordinate_Old is left
		// unchanged in that case.
		coordinate_Offset.set(0, 0);
		if(isInstantMove)
		{
			Update_InstantMove();
		}
		else
		{
			if(isEasyMove)
			{
				Update_EasyMove();
			}
			else
			{
				if(isLockToTarget&&pTargetSprite != null)
				{
					Update_LockTarget();
				}	
			}
		}
	}
	
	/**
	 * Allocates a new point on each call, unlike the GetInfo_ methods, so the result can be kept.
	 */
	public static PointF GetCurScreenCenterPos()
	{
		PointF pt = new PointF(0,0);
		pt.x = coordinate_Current.x+ScreenInfo.SCREEN_CENTER_W;
		pt.y = coordinate_Current.y+ScreenInfo.SCREEN_CENTER_H;
		return pt;
	}
}
