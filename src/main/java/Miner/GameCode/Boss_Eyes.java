/*
 * Holds one boss eye: hit points from the level, a side index from its X position, and two states.
 * In the normal state, X and Y fluctuations make it swing. ToUnderAttack costs one HP and adds a
 * large Y recoil on top of the swing. UpdateUnderAttack ends the recoil once its offset drops
 * below -5. Boss.CheckIsDead reads mHP from both eyes.
 */
package Miner.GameCode;

import Miner.GameEngine.Frame.GameMain;
import Miner.GameEngine.Graphics.G2D.Sprite;
import Miner.GameEngine.Graphics.SpriteAction.Action_Fluctuate;

import android.graphics.Canvas;

public class Boss_Eyes
{
	public final static int ST_NORMAL=0;
	public final static int ST_UNDRE_ATTACK=1;
	Sprite mEye;
	int mState;
	int mHP;
	int mLeft;
	Action_Fluctuate mSwingY;
	Action_Fluctuate mSwingX;
	Action_Fluctuate mUnderAttackY;
	public static final int InEvent_UnderAttack=0;

	public Boss_Eyes(int level,float px,float py)
	{
		// Levels 0 and 1 give 3 HP and level 2 gives 4; from level 3 on it is level + 1, so level
		// 3 also gives 4 and level 4 gives 5.
		if(level==0)
		{
			mHP=3;
		}else if(level==1)
		{
			mHP=3;
		}else if(level==2)
		{
			mHP=4;
		}else
		{
			mHP=level+1;
		}
		// Screen X 240 splits left from right, and the result picks the image for that side from
		// the eye arrays.
		if(px<240)
		{
			mLeft=0;
		}else
		{
			mLeft=1;
		}
		mEye=new Sprite(GameMain.res.mBoss_EyeOK[mLeft]);
		mEye.SetCenterPos(px, py);
		mEye.SetBlock(0, 0, 0,-20);
		// Playback is stopped so the frame changes only through ChangToOK and ChangeToHurt.
		mEye.GetPlayer().setPlaying(false);
		mState=ST_NORMAL;
		mSwingY=new Action_Fluctuate();
		mSwingX=new Action_Fluctuate();
		mUnderAttackY=new Action_Fluctuate();
		mSwingX.Start(5, 1, 0.5f,0, true);
		mSwingY.Start(5, 1, 0.5f,0, true);
		mUnderAttackY=new Action_Fluctuate();
	}
	public void SetSwingX(int ringe,float speed,float accSpeed,int lastframe,boolean toPlus)
	{
		mSwingX.Start(ringe, speed, accSpeed,lastframe, toPlus);
	}
	
	public void SetSwingY(int ringe,float speed,float accSpeed,int lastframe,boolean toPlus)
	{
		mSwingY.Start(ringe, speed, accSpeed,lastframe, toPlus);
	}

	public void ChangToOK()
	{
		mEye.setCurFrameID(0);
	}
	public void ChangeToHurt()
	{
		mEye.setCurFrameID(1);
	}
	public void ChangeToDead()
	{
		mHP=0;
		mEye.SetImage(GameMain.res.mBoss_EyeHurt[mLeft], false);
	}
	public void UpdateMove()
	{
		mSwingX.Update();
		mSwingY.Update();
		mEye.Action_Update_FluctuateY(mSwingY.GetOffset());
		mEye.Action_Update_FluctuateX(mSwingX.GetOffset());
	}
	public void UpdateUnderAttack()
	{
		mUnderAttackY.Update();
		mSwingX.Update();
		mSwingY.Update();
		mEye.Action_Update_FluctuateY(mSwingY.GetOffset()+mUnderAttackY.GetOffset());
		mEye.Action_Update_FluctuateX(mSwingX.GetOffset());
		if(mUnderAttackY.GetOffset()<-5)
		{
			// A living eye goes back to the OK frame; a dead eye keeps the hurt image that
			// ChangeToDead set.
			if(mHP>0)
			{
				ToNormal();
				mUnderAttackY.Pause();
				ChangToOK();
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
			case ST_UNDRE_ATTACK:
				UpdateUnderAttack();
				break;
		}
	}

	public void Paint(Canvas canvas,boolean isPause)
	{
		mEye.Paint(canvas, isPause);
	}
	public void ToNormal()
	{
		mState=ST_NORMAL;
		StartSwing();
	}
	public void ToUnderAttack()
	{
		// The hurt frame is set first, and ChangeToDead then swaps in the dead image when this hit
		// brings HP to exactly 0.
		mHP--;
		StartSwing();
		mUnderAttackY.Start(50, 5, 0.5f,0, true);
		mState=ST_UNDRE_ATTACK;
		ChangeToHurt();
		if(mHP==0)
		{
			ChangeToDead();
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
	
	/**
	 * Empty hook for subclasses.
	 */
	public void Do_OutEvent(int event)
	{
		
	}
}
