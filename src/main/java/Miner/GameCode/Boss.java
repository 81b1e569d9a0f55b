/*
 * Builds and runs one boss enemy from a level index: a body sprite, two eyes, a mouth and one to
 * six hands that fire bullets. Update drives each part every frame and pins the hands and eyes to
 * the body's current Y, so MoveUp and MoveDown move the whole boss. Bullets are created only
 * through the hands' shoot event and are owned by mBulteList, which Update prunes. CheckIsDead
 * must be called to set mIsDead; after that, Update raises OutEvent_OutOver once the body has
 * stopped moving.
 */
package Miner.GameCode;

import Miner.GameEngine.Frame.GameMain;
import Miner.GameEngine.Graphics.G2D.ScreenInfo;
import Miner.GameEngine.Graphics.G2D.Sprite;
import Miner.GameEngine.Tools.Tools_Math;

import android.graphics.Canvas;

import java.util.ArrayList;
import java.util.List;

public class Boss
{
	static public final int OutEvent_OutOver =0;
	/**
	 * Indexed by level, so levels 0 to 5 give 1 to 6 hands; a level past 5 is out of range here
	 * and in the constructor.
	 */
	public final static int HandNumber[]={1,2,3,4,5,6};
	Sprite mBody;
	List<Boss_Hand> mHandList;
	Boss_Eyes mEyeL;
	Boss_Eyes mEyeR;
	Sprite mMouth;
	List<Boss_Bullte> mBulteList=new ArrayList<Boss_Bullte>(10);
	boolean mIsDead=false;
	public Boss(int level)
	{
		mHandList=new ArrayList<Boss_Hand>(HandNumber[level]);
		mBody=new Sprite(GameMain.res.mBoss_Body);
		mBody.SetCenterPos(ScreenInfo.SCREEN_CENTER_W, 400);
		mEyeL=new Boss_Eyes(level,mBody.GetCenterX()-50,mBody.GetCenterY()-10);
		mEyeL.SetSwingX(5, 1, 0.5f, 0, true);
		mEyeR=new Boss_Eyes(level,mBody.GetCenterX()+50,mBody.GetCenterY()-10);
		// The right eye swings with negated values, so the two eyes move mirror-wise.
		mEyeR.SetSwingX(-5, -1, -0.5f, 0, true);
		mMouth=new Sprite(GameMain.res.mBoss_Mouth);
		mMouth.SetCenterPos(mBody.GetCenterX(), mBody.GetCenterY()-10);
		for(int loopi=0;loopi<HandNumber[level];loopi++)
		{
			float handpx=0;
			float handpy=mBody.GetCenterY()+Tools_Math.Roll(-10, 10);
			// Hands alternate sides by index: 88, 48 and 13 from the body's left edge lie on one
			// side, and 242, 271 and 307 on the other, so adding hands widens the spread outward.
			if(loopi==0)
				handpx=mBody.GetPosX()+88;
			if(loopi==1)
				handpx=mBody.GetPosX()+242;
			if(loopi==2)
				handpx=mBody.GetPosX()+48;
			if(loopi==3)
				handpx=mBody.GetPosX()+271;
			if(loopi==4)
				handpx=mBody.GetPosX()+13;
			if(loopi==5)
				handpx=mBody.GetPosX()+307;
			// The anonymous subclass captures mBulteList, so each finished shot adds a bullet that
			// starts at the hand's center X and top edge and moves toward (240, 30).
			Boss_Hand thand=new Boss_Hand(level,handpx,handpy){
						@Override
						public void Do_OutEvent(int event) 
						{
							if(event==Boss_Hand.OutEvent_Shoot)
							{
								Boss_Bullte buttle=new Boss_Bullte();
								buttle.mBulte.SetCenterPosX(Hand.GetCenterX());
								buttle.mBulte.SetPosY(Hand.GetPosY());
								buttle.mBulte.SetAutoMoveCenter(240,30, 1, 1);
								mBulteList.add(buttle);
							}
							super.Do_OutEvent(event);
						}
			};
			// Each hand gets its own interval of 3000 plus a roll between 0 and 2000, so the hands
			// do not all fire on the same frame.
			thand.EnableShot(Tools_Math.Roll(0, 2000)+3000);
			mHandList.add(thand);
		}
	}

	public void Release()
	{
	}

	public void MoveUp()
	{
		mBody.SetAutoMoveCenter(mBody.GetCenterX(), 305, 0, 1);
	}

	public void MoveDown()
	{
		mBody.SetAutoMoveCenter(mBody.GetCenterX(), 400, 0, 1);
	}
	
	/**
	 * Shots stop here, but the dead event needs CheckIsDead to have set mIsDead and the downward
	 * move to finish.
	 */
	public void ToDead()
	{
		MoveDown();
		for(int loopi=0;loopi<mHandList.size();loopi++)
		{
			mHandList.get(loopi).DisableShot();
		}
	}

	public void BeAttack()
	{
	}

	public void Update(boolean isPause)
	{
		for(int loopi=0;loopi<mHandList.size();loopi++)
		{
			mHandList.get(loopi).Update(isPause);
			// Runs after the hand's own update, so the swing can move it sideways while its Y
			// always follows the body.
			mHandList.get(loopi).Hand.SetCenterPosY(mBody.GetCenterY());
		}
		mEyeL.Update(isPause);
		mEyeL.mEye.SetCenterPosY(mBody.GetCenterY()-20);
		mEyeR.Update(isPause);
		mEyeR.mEye.SetCenterPosY(mBody.GetCenterY()-20);
		// Restarting the auto-scale at either end makes the mouth open and close between scale 1.0
		// and 0.2 over and over.
		if(mMouth.getScale_y()>=1.0f)
		{
			mMouth.EndAutoScale();
			mMouth.SetAutoScale(1, 0.2f, 0, 15);
		}else if(mMouth.getScale_y()<=0.2f)
		{
			mMouth.EndAutoScale();
			mMouth.SetAutoScale(1, 1, 0, 15);
		}
		mMouth.SetCenterPos(mBody.GetCenterX(), mBody.GetCenterY());
		for(int loopi=0;loopi<mBulteList.size();loopi++)
		{
			mBulteList.get(loopi).Update(isPause);
			if(mBulteList.get(loopi).mBulte.Check_IsInScreenW()==false||mBulteList.get(loopi).mIsDestoryed)
			{
				mBulteList.remove(loopi);
				// Steps the index back after a removal so the element that shifted into this slot
				// is not skipped.
				loopi--;
			}
		}
		// Nothing here clears mIsDead, so OutEvent_OutOver fires on every Update once the body is
		// no longer auto-moving.
		if(mIsDead)if(mBody.GetAutoMove()==false)
		{
			DO_OutEvent(OutEvent_OutOver);
		}
	}

	public void Paint(Canvas canvas,boolean isPause)
	{
		mEyeL.Paint(canvas, isPause);
		mEyeR.Paint(canvas, isPause);
		// Hands are drawn before the body and the mouth after it, so the body covers the hand
		// roots and the mouth sits on top.
		for(int loopi=0;loopi<mHandList.size();loopi++)
		{
			mHandList.get(loopi).Paint(canvas, isPause);
		}
		mBody.Paint(canvas, isPause);
		mMouth.Paint(canvas, isPause);
		for(int loopi=0;loopi<mBulteList.size();loopi++)
		{
			mBulteList.get(loopi).Paint(canvas, isPause);
		}
	}

	public boolean CheckIsDead()
	{
		boolean dead=false;
		// Only the eyes count toward death; the hands' HP has no effect here.
		if((mEyeL.mHP==0)&&(mEyeR.mHP==0))
		{
			dead=true;
			mIsDead=true;
		}
		return dead;
	}
	
	/**
	 * Empty hook, meant to be overridden to react to OutEvent_OutOver.
	 */
	public void DO_OutEvent(int evnet)
	{
		
	}

	public void DisableShot()
	{
		for(int loopi=0;loopi<mHandList.size();loopi++)
		{
			mHandList.get(loopi).DisableShot();
		}
	}
	public void ClearButtle()
	{
		for(int loopi=0;loopi<mBulteList.size();loopi++)
		{
			Boss_Bullte tBult=mBulteList.get(loopi);
			tBult.mBulte.EndAutoMove();
			// Sends every live bullet toward Y -400 above the screen; Update then drops each one
			// once Check_IsInScreenW reports false.
			tBult.mBulte.SetAutoMoveCenter(ScreenInfo.SCREEN_CENTER_W, -400, 2, 2);
		}
	}
}
