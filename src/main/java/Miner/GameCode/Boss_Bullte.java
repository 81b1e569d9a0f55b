/*
 * Models one boss bullet whose collision circle tracks its sprite while it flies. Once Destory has
 * turned it into a one-shot blast animation, it marks itself destroyed when the animation ends,
 * and Boss.Update then removes it.
 */
package Miner.GameCode;

import Miner.GameEngine.Collide.CA_C;
import Miner.GameEngine.Frame.GameMain;
import Miner.GameEngine.Graphics.G2D.Sprite;

import android.graphics.Canvas;

public class Boss_Bullte
{
	Sprite mBulte;
	CA_C mCir;
	boolean mIsBlaster=false;
	boolean mIsDestoryed=false;

	public Boss_Bullte()
	{
		mBulte=new Sprite(GameMain.res.mBoss_Bullte);
		// The radius is half the sprite width, and Update refreshes it each frame because the
		// sprite moves.
		mCir=new CA_C(mBulte.GetCenterX(), mBulte.GetCenterY(), mBulte.GetSizeW()/2.0f);
	}

	public void Update(boolean isPause)
	{
		if(mIsBlaster)
		{
			// The blast animation is set not to loop, so the player stops after its last frame.
			if(mBulte.GetPlayer().isPlaying()==false)
				mIsDestoryed=true;
		}else
		{
			mCir.SetCircularity(mBulte.GetCenterX(), mBulte.GetCenterY(), mBulte.GetSizeW()/2.0f);
		}
	}

	public void Paint(Canvas canvas,boolean isPause)
	{
		mBulte.Paint(canvas, isPause);
	}

	public void Destory()
	{
		mIsBlaster=true;
		// Zeroing speed and acceleration keeps the blast where the bullet was hit.
		mBulte.SetSpeed(0, 0);
		mBulte.SetAcceleration(0, 0);
		mBulte.SetImage(GameMain.res.mBoss_ShootEffect, false);
		mBulte.setDelayTime(2);
		mBulte.GetPlayer().setLoop(false);
		mBulte.GetPlayer().setPlaying(true);
	}
}
