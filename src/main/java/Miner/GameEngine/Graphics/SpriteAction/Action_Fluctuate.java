package Miner.GameEngine.Graphics.SpriteAction;

public class Action_Fluctuate 
{
	private boolean mIsFluctuate,mIsorderToStop;
	private int mFluctuateOffSet,mFluctuateRinge ,mStopSpeed,mFluctuateFrameConter;
	private float mSpeed,mAccSpeed;
	private long mFluctuateFrame;
	public Action_Fluctuate()
	{
	}
	public void Start(int ringe,float speed, float accSpeed,int lastframe,boolean toPlus)
	{
		mIsFluctuate=true;
		mIsorderToStop=false;
		mFluctuateFrame=lastframe;
		mFluctuateFrameConter=0;
		mFluctuateRinge=ringe;
		mSpeed=speed;
		mAccSpeed=accSpeed;
    	mFluctuateOffSet=0;
	}
	public void Pause()
	{
		mIsFluctuate=false;
	}
	public void UnPause()
	{
		mIsFluctuate=true;
	}
	public void Stop(int speed)
	{
		mIsorderToStop=true;
		mStopSpeed=speed;

	}
	public void Update()
	{
		if(mIsFluctuate)
		{
			mFluctuateFrameConter++;
			// a frame limit of 0 means no limit
			if( mFluctuateFrameConter>=mFluctuateFrame&&mFluctuateFrame!=0)
			{
				mIsFluctuate=false;
				return;
			}
			
			if(mIsorderToStop)
			{
				mFluctuateRinge-=mStopSpeed;
				if(mFluctuateRinge<0)
				{
					mFluctuateRinge=0;
				}
	
			}
			mSpeed+=mAccSpeed;
			mFluctuateOffSet+=mSpeed;
			
			// accelerate back towards the center
			if(mFluctuateOffSet<0)
			{
				mAccSpeed=Math.abs(mAccSpeed);
			}else if(mFluctuateOffSet>0)
			{
				mAccSpeed=-Math.abs(mAccSpeed);
			}

			if(mFluctuateOffSet<-mFluctuateRinge)
			{
				mFluctuateOffSet=-mFluctuateRinge;
			}else if(mFluctuateOffSet>mFluctuateRinge)
			{
				mFluctuateOffSet=mFluctuateRinge;
			}

			
			if(mFluctuateRinge==0)
			{
				mIsFluctuate=false;
				return;
			}
		}
	}

	public boolean Check_IsFluctuate()
	{
		return mIsFluctuate;
	}
	public int GetOffset()
	{
		return mFluctuateOffSet;
	}
}
