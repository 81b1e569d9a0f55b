package Miner.GameEngine.Graphics.SpriteAction;

import Miner.GameEngine.Tools.Tools_Math;

import android.graphics.Point;

public class Action_Shake 
{
	private boolean mIsShake=false;
	private float  mShakeRingeX, mShakeRingeY;
	private Point mShakeOffSet = new Point(0, 0);
	private long  mShakeFrame;
	private int   mShakeFrameConter;
	public Action_Shake()
	{
	}
	
	public  void Start(float x,float y,int frame)
	{
		mShakeRingeX=x;
		mShakeRingeY=y;
		mShakeFrame=frame;
		mShakeFrameConter=0;
		mIsShake=true;
	}
	
	public  void Stop()
	{
		mIsShake=false;
		mShakeOffSet.set(0, 0);
		mShakeFrameConter=0;
	}
	
	public  void Update()
	{
		if (mIsShake) {
			
			if(mShakeFrameConter>mShakeFrame)
			{
				mIsShake=false;
				mShakeOffSet.set(0, 0);
				
				return;
			}
			if(mShakeFrameConter%1==0)
			{
				if (Tools_Math.Roll(1) == 0) {
					mShakeOffSet.x = -Tools_Math.Roll(0, (int)mShakeRingeX);
				} else {
					mShakeOffSet.x = Tools_Math.Roll(0, (int)mShakeRingeX);
				}

				if (Tools_Math.Roll(1) == 0) {
					mShakeOffSet.y = -Tools_Math.Roll(0, (int)mShakeRingeY);
				} else {
					mShakeOffSet.y = Tools_Math.Roll(0, (int)mShakeRingeY);
				}
			}
			
			mShakeFrameConter++;
		}
	}

	public Point GetOffset()
	{
		return mShakeOffSet;
	}
}
