/*
 * Runs one boss hand as a three-state machine. In NORMAL it swings and counts down mShotInteger
 * milliseconds. In SHOOT it stops swinging and counts 3000 ms, then plays a one-shot muzzle
 * effect. When that effect finishes, it raises OutEvent_Shoot and returns to NORMAL, which
 * restarts the countdown. UNDRE_ATTACK is entered by ToUnderAttack, which costs HP and cancels any
 * pending shot. Shooting happens only while EnableShot is in effect and HP is above 0.
 */
package Miner.GameCode;

import Miner.GameEngine.Frame.GameMain;
import Miner.GameEngine.Graphics.G2D.Sprite;
import Miner.GameEngine.Graphics.SpriteAction.Action_Fluctuate;
import Miner.GameEngine.Time.TimeCounter;

import android.graphics.Canvas;

public class Boss_Hand
{
	public final static int ST_NORMAL=0;
	public final static int ST_SHOOT=1;
	public final static int ST_UNDRE_ATTACK=2;
	Sprite Hand;
	Sprite mHandShootEf;
	int mState;
	int mHP;
	boolean mIsShoting;
	int mShotInteger;
	Action_Fluctuate mSwingY;
	Action_Fluctuate mSwingX;
	Action_Fluctuate mUnderAttackY;
	TimeCounter mTimeCounter;
	int mLeft;
	public static final int OutEvent_Shoot=0;
	public static final int InEvent_UnderAttack=1;
	boolean mIsCanShot;

	public Boss_Hand(int level,float px,float py)
	{
		// HP is level + 1 but at least 3, so levels 0 to 2 all give 3 and level 4 gives 5.
		mHP=level+1;
		if(mHP<3)
		{
			mHP=3;
		}
		if(px<240)
		{
			mLeft=0;
		}else
		{
			mLeft=1;
		}
		mIsShoting=false;
		mIsCanShot=false;
		mShotInteger=5000;
		mSwingY=new Action_Fluctuate();
		mSwingX=new Action_Fluctuate();
		mUnderAttackY=new Action_Fluctuate();
		Hand=new Sprite(GameMain.res.mBoss_HandOK[mLeft]);
		// The block offsets mirror each other, so each side's hand image is trimmed on its outer
		// edge.
		if(mLeft==0)
			Hand.SetBlock(26, 0, 0, -113);
		else
			Hand.SetBlock(0, 0, -26,-113);
		Hand.SetCenterPos(px, py);
		Hand.setDelayTime(5);
		mHandShootEf=new Sprite(GameMain.res.mBoss_ShootEffect);
		// A non-looping effect lets UpdateShoot treat "not playing" as "shot finished".
		mHandShootEf.GetPlayer().setLoop(false);
		mHandShootEf.setVisible(false);
		mHandShootEf.setDelayTime(1);
		// Creates the counter, which EnableShot and ToNormal both need to exist before they reset
		// it.
		SetShootTime(mShotInteger);
		mState=ST_NORMAL;
		mSwingY.Start(10, 1, 0.5f,0, true);
		mSwingX.Start(5, 1, 0.1f,0, true);
	}
	public void SetSwingX(int ringe,float speed,float accSpeed,int lastframe,boolean toPlus)
	{
		mSwingX.Start(ringe, speed, accSpeed,lastframe, toPlus);
	}
	
	public void SetSwingY(int ringe,float speed,float accSpeed,int lastframe,boolean toPlus)
	{
		mSwingY.Start(ringe,speed,accSpeed,lastframe, toPlus);
	}
	
	public void SetShootTime(long time)
	{
		mTimeCounter=new TimeCounter(time);
	}

	public void ChangeToHrutHand()
	{
		Hand.SetImage(GameMain.res.mBoss_HandHurt[mLeft], false);
		Hand.GetPlayer().setPlaying(false);
		Hand.setCurFrameID(0);
	}
	public void ChangeToDeadHand()
	{
		Hand.SetImage(GameMain.res.mBoss_HandHurt[mLeft], false);
		Hand.GetPlayer().setPlaying(false);
		Hand.setCurFrameID(1);
	}
	public void ChangeToOK()
	{
		Hand.SetImage(GameMain.res.mBoss_HandOK[mLeft], false);
		Hand.GetPlayer().setPlaying(true);
		Hand.setDelayTime(5);
	}

	public void EnableShot(int shotInteger)
	{
		mIsCanShot=true;
		mShotInteger=shotInteger;
		mTimeCounter.Reset();
		mTimeCounter.Init(mShotInteger);
	}
	
	public void DisableShot()
	{
		mIsCanShot=false;
	}

	public void UpdateMove()
	{
		mSwingX.Update();
		mSwingY.Update();
		Hand.Action_Update_FluctuateY(mSwingY.GetOffset());
		Hand.Action_Update_FluctuateX(mSwingX.GetOffset());
		// A hand with no HP, or one not yet enabled, keeps swinging but never starts the
		// countdown.
		if(mHP>0&&mIsCanShot)
		{
			if(mTimeCounter.Check_IsCounting()==false)
			{
				mTimeCounter.Start();
			}
			mTimeCounter.Update();
			if(mTimeCounter.Get_RemainTime()==0)
			{
				ToReadyForShoot();
			}
		}
	}
	public void UpdateShoot()
	{
		if(mIsCanShot)
		{
			if(mIsShoting==false)
			{
				if(mTimeCounter.Check_IsCounting()==false)
				{
					mTimeCounter.Start();
				}
				mTimeCounter.Update();
				long time=mTimeCounter.Get_RemainTime();
				// The animation delay shrinks as the shot nears: 3000 ms left gives 4, 1500 gives
				// 2, and anything under 1000 gives 1.
				Hand.setDelayTime((int)(time/1000+1));
				if(time==0)
				{
					ToShoot();
				}
			}else if(mHandShootEf.GetPlayer().isPlaying()==false){
				// Boss overrides this event to spawn the bullet, so it fires only after the muzzle
				// effect has finished.
				Do_OutEvent(OutEvent_Shoot);
				mHandShootEf.setVisible(false);
				ToNormal();
			}
		}else
		{
			// Disabling shots while a shot is winding up drops the hand back to NORMAL and resets
			// its countdown.
			ToNormal();
		}
	}
	public void UpdateUnderAttack()
	{
		mUnderAttackY.Update();
		mSwingX.Update();
		mSwingY.Update();
		Hand.Action_Update_FluctuateY(mSwingY.GetOffset()+mUnderAttackY.GetOffset());
		Hand.Action_Update_FluctuateX(mSwingX.GetOffset());
		// The recoil starts with range 50, and a Y offset below -5 marks its end; at that point
		// the swing resumes through ToNormal.
		if(mUnderAttackY.GetOffset()<-5)
		{
			if(mHP>0)
			{
				ToNormal();
				mUnderAttackY.Pause();
				ChangeToOK();
			}else
			{
				ToNormal();
				mUnderAttackY.Pause();
			}
		}
	}

	public void Update(boolean isPause)
	{
		switch (mState)
		{
			case ST_NORMAL:
				UpdateMove();
				break;
			case ST_SHOOT:
				UpdateShoot();
				break;
			case ST_UNDRE_ATTACK:
				UpdateUnderAttack();
				break;
		}
	}
	public void ToNormal()
	{
		mState=ST_NORMAL;
		// Every return to NORMAL restarts the countdown at mShotInteger, so a hit or a shot always
		// delays the next shot by the full interval.
		mTimeCounter.Reset();
		mTimeCounter.Init(mShotInteger);
		StartSwing();
	}
	public void ToReadyForShoot()
	{
		mState=ST_SHOOT;
		Hand.setDelayTime(5);
		mIsShoting=false;
		mTimeCounter.Reset();
		mTimeCounter.Init(3000);
		StopSwing();
	}
	public void ToShoot()
	{
		mIsShoting=true;
		mHandShootEf.SetPos(Hand.GetPosX(), Hand.GetPosY());
		mHandShootEf.setVisible(true);
		mHandShootEf.GetPlayer().setPlaying(true);
	}
	public void ForceCancelShoot()
	{
		mIsShoting=false;
		mHandShootEf.GetPlayer().setPlaying(false);
		mHandShootEf.setVisible(false);
	}
	public void ToUnderAttack()
	{
		mHP--;
		ChangeToHrutHand();
		// The state check must come before mState is overwritten below, or a pending muzzle effect
		// would stay visible.
		if(mState==ST_SHOOT)
		{
			ForceCancelShoot();
		}
		StartSwing();
		mUnderAttackY.Start(50, 5, 0.5f,0, true);
		mState=ST_UNDRE_ATTACK;
		if(mHP==0)
		{
			ChangeToDeadHand();
		}
	}
	public void StartSwing()
	{
		mSwingX.UnPause();
		mSwingY.UnPause();
	}
	public void StopSwing()
	{
		mSwingX.Pause();
		mSwingY.Pause();
	}

	public void Paint(Canvas canvas,boolean isPause)
	{
		Hand.Paint(canvas, isPause);
		mHandShootEf.Paint(canvas, isPause);
	}
	
	/**
	 * Empty hook; Boss's anonymous subclass fills it in.
	 */
	public void Do_OutEvent(int event)
	{
		
	}
}
