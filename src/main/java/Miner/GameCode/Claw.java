/*
 * Runs a miner and its claw through a per-frame state machine: the miner walks in from the left,
 * the claw drops into place, swings, shoots, is pulled back, then returns to the miner before the
 * miner walks off. Update is called each frame with the mine list, and in STATE_WORK it hands
 * control to the inner ClawHand, whose mIsShooting and mIsBacking flags choose between shooting,
 * pulling and swinging. Do_EventInSide is what switches states, while Do_EventOutSide has an empty
 * body here. Both classes share the outer fields mDegree, mCirMove, mTimeCounter and the amend
 * speeds, and Create must build mMiner before ClawHand because the ClawHand constructor reads the
 * miner's position.
 */
package Miner.GameCode;

import Miner.GameEngine.Collide.CA_C;
import Miner.GameEngine.Collide.Collide;
import Miner.GameEngine.Frame.GameMain;
import Miner.GameEngine.Frame.LogInfo;
import Miner.GameEngine.Graphics.G2D.ScreenInfo;
import Miner.GameEngine.Graphics.G2D.Sprite;
import Miner.GameEngine.Time.Time;
import Miner.GameEngine.Tools.Tools_Math;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;

import java.util.List;

public class Claw
{
	/**
	 * STATE_WAIT is set by Create and again once the miner has left; Update does nothing while in
	 * it.
	 */
	public static final int STATE_WAIT   = -1;
	public static final int STATE_ENTER  = 0;
	public static final int STATE_FADEON = 1;
	public static final int STATE_FADEOUT= 2;
	public static final int STATE_OUT    = 3;
	public static final int STATE_WORK   = 4;
	/**
	 * In-events are handled by Do_EventInSide, and each one sets mState.
	 */
	public static final int InEvent_Miner_MoveIn			= 0;
	public static final int InEvent_Miner_FadeIn			= 1;
	public static final int InEvent_Miner_MoveOut			= 2;
	public static final int InEvent_Miner_FadeOut			= 3;
	/**
	 * Out-events are passed to Do_EventOutSide, which does nothing in this class; the values are
	 * not contiguous (the last one is 20).
	 */
	public static final int OutEvent_Claw_Shoot				= 0;
	public static final int OutEvent_Claw_Back				= 1;
	public static final int OutEvent_Claw_Backed			= 2;
	public static final int OutEvent_Claw_CatchNULL			= 3;
	public static final int OutEvent_Claw_CatchMine         = 4;
	public static final int OutEvent_Claw_CatchBomb         = 5;
	public static final int OutEvent_Claw_CheckCollideWithMine = 6;
	public static final int OutEvent_Miner_ProcOver_MoveIn	= 7;
	public static final int OutEvent_Miner_ProcOver_ClawReady	= 8;
	public static final int OutEvent_Miner_ProcOver_ClawBackOk  = 9;
	public static final int OutEvent_Miner_ProcOver_MoveOut	= 10;
	public static final int OutEvent_Claw_Reflect = 11;
	public static final int OutEvent_Claw_DestoryRock = 20;
	


	/**
	 * Radius of the swing circle, scaled by ScreenInfo.Scale_X; it is computed once when the class
	 * initializes, so Scale_X must already hold its final value by then.
	 */
	public static final int ClawBasicCirR = (int)(40.0f*ScreenInfo.Scale_X);

	/**
	 * Only gates the STATE_WORK branch of Update; the entering, fading and exit states advance
	 * regardless.
	 */
	boolean mIsCanWork;
	int mState;
	Paint Paint;
	/**
	 * Millisecond timestamp set when a mine is caught and restarted every second by UpdatePull
	 * while the claw holds something.
	 */
	long mTimeCounter;
	Paint mPaint;
	/**
	 * These amounts are added to the SaveDate base speeds for swinging, shooting and pulling, and
	 * are set through the ClawHand setters.
	 */
	float mAmendSwingSpeed;
	float mAmendShootSpeed;
	float mAmendPullSpeed;

	Sprite mMiner;
	Sprite mFire;
	/**
	 * Swing circle around the miner; when the claw becomes ready it is re-centered 5 px below the
	 * miner, and the claw counts as back once its center falls inside it.
	 */
	CA_C mCirMove;
	/**
	 * Claw angle in radians, measured from the vertical as atan(dx/dy); aiming, shooting and
	 * pulling all read it.
	 */
	float mDegree;
	ClawHand mClawHand;
	public Claw( float swingSpeed , float shootSpeed , float pullSpeed )
	{
		Create(swingSpeed,shootSpeed,pullSpeed);
		mIsCanWork=false;
	}
	public void EnableWork()
	{
		mIsCanWork=true;
	}
	/**
	 * Stops the claw's velocity and hides the fire effect but leaves the shooting and backing
	 * flags as they are.
	 */
	public void DisableWork()
	{
		mIsCanWork=false;
		mClawHand.mClaw.SetSpeed(0, 0);
		mFire.setVisible(false);
	}
	public void Create( float swingSpeed , float shootSpeed , float pullSpeed )
	{
		mState = STATE_WAIT;
		mAmendSwingSpeed = 0.0f;
		mAmendShootSpeed = 0.0f;
		mAmendPullSpeed = 0.0f;

		mDegree = 0.0f;
		mPaint = new Paint();
		mPaint.setAntiAlias( true );
		mPaint.setColor( Color.BLACK );
		mTimeCounter = 0L;
		mMiner = new Sprite( GameMain.res.mMatch_Miner );
		mMiner.SetCenterPos( 0 , 31 );
		mMiner.GetPlayer().SetPlayID( 0 , 0 );
		mFire = new Sprite( GameMain.res.mMinerShootEffct );
		mFire.GetPlayer().setLoop(false);
		mFire.GetPlayer().setPlaying(false);
		mFire.setVisible( false );
		// The fire effect plays once and starts hidden; UpdateFireEffect hides it again once
		// playback has ended.
		mFire.setDelayTime(3);
		mCirMove = new CA_C( mMiner.GetCenterX(),mMiner.GetCenterY() , ClawBasicCirR );
		// Must come after mMiner is created, because the ClawHand constructor positions the claw
		// at the miner's center.
		mClawHand = new ClawHand();
		mClawHand.mClaw.SetCenterPos(mMiner.GetCenterX(), mMiner.GetCenterY());
	}

	public void Release()
	{
	
	}

	public void Paint( Canvas canvas , boolean isPause )
	{
		// The claw is drawn first, and then the rope is drawn from 5 px below the miner's center
		// (the same anchor the swing circle uses) to the claw's center.
		mClawHand.mClaw.Paint( canvas , isPause );
		// rope from the miner to the claw
		canvas.drawLine( mMiner.GetCenterX() , mMiner.GetCenterY()+5 , mClawHand.mClaw.GetCenterX() , mClawHand.mClaw.GetCenterY() , mPaint );

	}
	/**
	 * Pause returns before any state logic, so timers based on sprite speeds freeze; mTimeCounter
	 * uses wall time and does not.
	 */
	public void Update( List<Mine> mine_Unit , boolean isPause ) {
		if( isPause == true ) return;
			switch( mState )
			{
				case STATE_WORK:
				{
					if( mIsCanWork )
					{
						UpdateFireEffect();
						// The collision circle is moved onto the claw before the hit tests so that
						// they use this frame's position.
						mClawHand.mCirClaw.SetCircularity( mClawHand.mClaw.GetCenterX() , mClawHand.mClaw.GetCenterY() , mClawHand.mCirClaw.mR );
						// Shooting takes priority over pulling, and pulling over swinging.
						if( mClawHand.mIsShooting )
							mClawHand.UpdateShooting( mine_Unit );
						else if( mClawHand.mIsBacking )
							mClawHand.UpdatePull();
						else
							mClawHand.UpdateSwing();
					}
				}break;
				case STATE_WAIT:
				{
				}break;
				case STATE_ENTER:
				{
					// The miner moves right at speed 10 from MoveIn. Its nonzero speed marks the
					// first frame past center: the miner is snapped to center, stopped, and the
					// one-shot clip 1–7 is started. On later frames the code waits for that clip
					// to finish.
					if( mMiner.GetCenterX() >= ScreenInfo.SCREEN_CENTER_W )
					{
						if( mMiner.GetSpeedX() !=	0 )
						{
							GameMain.res.PlaySFX( GR.SFX_Transform );
							mMiner.SetSpeedX( 0 );
							mClawHand.mClaw.SetSpeedX( 0 );
							mMiner.SetCenterPosX( ScreenInfo.SCREEN_CENTER_W  );
							mClawHand.mClaw.SetCenterPosX( mMiner.GetCenterX() );
							mMiner.GetPlayer().SetPlayID( 1 , 7 );
							mMiner.GetPlayer().setDelayFrame( 2 );
							mMiner.GetPlayer().setLoop( false );
							mMiner.GetPlayer().setPlaying( true );
						}
						else
						{
							if( !mMiner.GetPlayer().isPlaying() )
							{
								mMiner.GetPlayer().SetPlayID( 8 , 11 );
								mMiner.GetPlayer().setDelayFrame( 8 );
								mMiner.GetPlayer().setLoop( true );
								mMiner.GetPlayer().setPlaying( true );
								// FadeIn switches to STATE_FADEON before the out-event is raised.
								Do_EventInSide( InEvent_Miner_FadeIn );
								Do_EventOutSide( OutEvent_Miner_ProcOver_MoveIn );
							}
						}
					}
				}break;
				case STATE_FADEON:
				{
					// The claw falls under the 0.5 acceleration set by FadeIn until it reaches
					// ClawBasicCirR below the miner. There it is clamped, a random swing direction
					// is chosen, and work begins.
					if( mClawHand.mClaw.GetCenterY() >= mMiner.GetCenterY()+ClawBasicCirR )
					{
						mClawHand.mClaw.SetCenterPosY( mMiner.GetCenterY()+ClawBasicCirR );
						mClawHand.mClaw.SetAccelerationY( 0.0f );
						mClawHand.mClaw.SetSpeedY( 0.0f );
						mClawHand.mMoveDirect = Tools_Math.Roll(1);
						mClawHand.mClaw.GetPlayer().setPlaying( false );
						mClawHand.mClaw.setCurFrameID(0);
						Do_EventOutSide( OutEvent_Miner_ProcOver_ClawReady );
						
						mState = STATE_WORK;
						// The fire effect and swing circle are centered 5 px below the miner,
						// matching the rope anchor used in Paint.
						mFire.SetCenterPos( mMiner.GetCenterX() , mMiner.GetCenterY()+5 );
						mCirMove.SetCircularity( mMiner.GetCenterX() , mMiner.GetCenterY()+5 , mCirMove.mR );
						
					}
				}break;
				case STATE_FADEOUT:
				{
					// Waits for the auto-move started by InEvent_Miner_FadeOut to finish. It then
					// raises MoveOut, which sets STATE_OUT, so this branch runs only once.
					if( !mClawHand.mClaw.GetAutoMove() )
					{
						mClawHand.mClaw.setDegrees( 0 );
						Do_EventOutSide(  OutEvent_Miner_ProcOver_ClawBackOk );
						Do_EventInSide( InEvent_Miner_MoveOut );
						GameMain.res.PlaySFX( GR.SFX_Transform );

						// These settings run after Do_EventInSide(MoveOut), so they override the
						// clip and the frame 3 it chose.
						mMiner.GetPlayer().SetPlayID( 1 , 7 );
						mMiner.GetPlayer().setDelayFrame( 2 );
						mMiner.GetPlayer().setLoopDirect( 1 );
						mMiner.GetPlayer().setLoop( false );
						mMiner.GetPlayer().setPlaying( true );
						mMiner.setCurFrameID( 7 );

					}
				}break;
				case STATE_OUT:
				{
					// Once the transform clip ends, the idle clip loops and the miner and claw
					// move left at 10.
					if( !mMiner.GetPlayer().isPlaying() )
					{
						mMiner.GetPlayer().SetPlayID( 0 , 0 );
						mMiner.GetPlayer().setLoopDirect( 0 );
						mMiner.GetPlayer().setLoop( true );
						mMiner.GetPlayer().setPlaying( true );
						mMiner.SetSpeedX( -10 );
						mClawHand.mClaw.SetSpeedX( -10 );
					}
					// At x = -50 the miner is clamped and stopped, the claw is aligned to it, and
					// the state returns to WAIT.
					if( mMiner.GetCenterX() <= -50 )
					{
						mMiner.SetSpeedX( 0 );
						mMiner.SetCenterPosX( -50 );
						mClawHand.mClaw.SetCenterPosX( mMiner.GetCenterX() );
						Do_EventOutSide( OutEvent_Miner_ProcOver_MoveOut );
						mState = STATE_WAIT;
					}
				}break;
			}
	}

	public void Pause()
	{
	}
	public void UnPause()
	{
	}
	public void AddClawNumber()
	{
	}
	public void SubClawNumber()
	{
	}
	public void Do_EventOutSide( int eventType )
	{
	}
	public void Do_EventInSide( int eventType )
	{
		switch( eventType )
		{
			case InEvent_Miner_MoveIn:
			{
				mClawHand.mClaw.GetPlayer().setPlaying( false ); 
				mState = STATE_ENTER;
				// Places the miner off-screen left and the claw 10 px below it; both move right
				// until STATE_ENTER stops them at screen center.
				mMiner.SetCenterPos( -50 , 30 );
				mClawHand.mClaw.SetCenterPos( mMiner.GetCenterX() , mMiner.GetCenterY()+10 );
				mMiner.SetSpeedX( 10 );
				mClawHand.mClaw.SetSpeedX( 10 );
				mMiner.GetPlayer().SetPlayID( 0 , 0 );
				mClawHand.mClaw.setDegrees( 0 );
			}break;
			case InEvent_Miner_FadeIn:
			{
				mClawHand.mClaw.GetPlayer().setPlaying( true );
				mState = STATE_FADEON;
				mClawHand.mClaw.SetAccelerationY( 0.5f );
			}break;
			case InEvent_Miner_MoveOut:
			{
				// Leaving the screen drops any held mine index.
				mClawHand.mIsHoldThing=false; 
				mClawHand.mThingID=-1;
				mClawHand.mClaw.GetPlayer().setPlaying( false );
				mState = STATE_OUT;
				mMiner.GetPlayer().SetPlayID( 0 , 0 );
				mMiner.GetPlayer().setLoopDirect( 1 );
				mMiner.GetPlayer().setLoop( false );
				mMiner.GetPlayer().setPlaying( true );
				mMiner.setCurFrameID( 3 );
			}break;
			case InEvent_Miner_FadeOut:
			{
				mState = STATE_FADEOUT;
				// FadeBack clears the flags and speed first, then the claw auto-moves to 10 px
				// below the miner; STATE_FADEOUT waits for that to finish.
				mClawHand.FadeBack();
				mClawHand.mClaw.SetAutoMoveCenter( mMiner.GetCenterX() , mMiner.GetCenterY()+10 , 10 , 10 );
			}break;
		}
	}

	public void Do_OutEvent( int eventType )
	{
	}

	public void UpdateFireEffect(){
		if( !mFire.GetPlayer().isPlaying() )
			mFire.setVisible( false );
	}
	/**
	 * Non-static inner class, so it reads and writes the Claw fields mMiner, mCirMove, mDegree,
	 * mTimeCounter and the amend speeds. In the code shown, mIsShooting and mIsBacking are never
	 * both true at once.
	 */
	class ClawHand
	{
		Sprite mClaw;
		CA_C mCirClaw;

		boolean mIsHoldThing;
		boolean mIsShooting;
		boolean mIsBacking;

		/**
		 * 0 moves the claw left; any other value moves it right.
		 */
		int mMoveDirect;
		/**
		 * Index of the held mine in the mine list, or -1 when nothing is held.
		 */
		int mThingID;
		/**
		 * Set once the claw has bounced off a mine. It raises the top boundary to 60 and makes an
		 * out-of-bounds claw aim back at the swing center instead of reversing.
		 */
		boolean mIsReflect;
		public ClawHand()
		{
			mClaw = new Sprite( GameMain.res.mMatch_Claw_Normal );
			mClaw.SetCenterPos( mMiner.GetCenterX() , mMiner.GetCenterY() );
			mCirClaw = new CA_C( mClaw.GetCenterX()  , mClaw.GetCenterY()  , mClaw.GetSizeW()/2.0f );
			mIsHoldThing=false;
			mIsShooting=false;
			mIsBacking=false;
			mMoveDirect = Tools_Math.Roll(1);
			mThingID=-1;
			mIsReflect = false;
		}
		public void Swing()
		{

		}
		public void UpdateSwing()
		{
			NormolMove();
			UpdateTheDgree();
		}
		/**
		 * Acts only while swinging. The angle is recomputed from the current position and the claw
		 * is launched along it; for example, with the claw directly below center, disX = 0,
		 * mDegree = 0 and the velocity is (0, shoot speed), straight down.
		 */
		public void Shoot()
		{
			if( !mIsShooting && !mIsBacking )  
			{
			
				mClaw.SetSpeed( 0 , 0 );
				UpdateTheDgree();
				ShootWithDgree();
				
				mIsShooting = true;
				mIsHoldThing=false;
				mIsBacking=false;
				mThingID=-1;
				Claw.this.mFire.setVisible( true );
				Claw.this.mFire.GetPlayer().setPlaying( true );
			}
		}
	
		public void UpdateShooting( List<Mine> mine_Unit )
		{
			float topY;
			if( mIsReflect )
				topY = 60;
			else 
				topY = 0;
			// left the play area: pull back empty
			if( mClaw.GetCenterY() > ScreenInfo.SCREEN_H  || 
				mClaw.GetCenterY() < topY ||
				mClaw.GetCenterX() > ScreenInfo.SCREEN_W  ||
				mClaw.GetCenterX() < 0
				)
			{
				mIsBacking=true;
				mIsShooting=false;
				mIsHoldThing=false;
				
				// A reflected claw is re-aimed at the swing center; otherwise its velocity is
				// negated so it retraces its path.
				if( mIsReflect ){
					ReflectionBack();
					mIsReflect = false;
				}else{
					mClaw.SetSpeed( -mClaw.GetSpeedX() , -mClaw.GetSpeedY() );
				}
				Do_EventOutSide( OutEvent_Claw_CatchNULL );
			}
			else
			{
				// The first matching mine is handled and the method returns, so at most one mine
				// is processed per frame.
				for( int i=0; i<mine_Unit.size(); i++ )
				{
					if( (mine_Unit.get(i).mIsUesful) && (!mine_Unit.get(i).mIsBeHolding) && Collide.Check_IsCollide( mCirClaw , mine_Unit.get(i).mCir ) )
					{
						// For types 24–26: if mIsHaveItem is 6, the mine is removed and the claw
						// keeps moving; otherwise the claw is sent back empty at pull speed.
						if( mine_Unit.get(i).mMineType >=24 && mine_Unit.get(i).mMineType<=26 )
						{
							
							if( Scene_Standy.mIsHaveItem == 6 ){
								mThingID=i;
								Claw.this.Do_EventOutSide( OutEvent_Claw_DestoryRock );
								
								mine_Unit.remove(i);
								
								mThingID=-1;
								
							}
							else
							{
								
								mIsBacking=true;
								mIsShooting=false;
								mIsHoldThing=false;
								float tpullSpeed = (SaveDate.mPullSP+mAmendPullSpeed);
								 
								 // mClawHand is the single instance built in Create, so this is
								 // this hand. After a bounce mDegree is stale, so it is recomputed
								 // from the current position.
								 if( mClawHand.mIsReflect )
									 	mClawHand.UpdateTheDgree();
									
									// Because mDegree is measured from the vertical, sin gives x
									// and cos gives y; negating both heads the claw toward the
									// miner. With mDegree = 0 and pull 5, the velocity is (0, -5).
									float tspx =(float)( tpullSpeed*Math.sin( mDegree ) );
									float tspy =(float)( tpullSpeed*Math.cos( mDegree ) );
									
									mClawHand.mClaw.SetSpeed( -tspx , -tspy  );
								
								Do_EventOutSide( OutEvent_Claw_Reflect );
								GameMain.res.PlaySFX( GR.SFX_HitRock );
							}
							
						}
						else if( mine_Unit.get(i).mMineType == 23 )
						{
							// Type 23 bounces the claw, which stays in shooting mode.
							Reflection( mine_Unit.get(i) );
							Do_EventOutSide( OutEvent_Claw_Reflect );
							GameMain.res.PlaySFX( GR.SFX_HitRock );
						}
						else
						{
							mIsBacking=true;
							mIsShooting=false;
							mIsHoldThing=true;
							mThingID = i;
							GameMain.res.PlaySFX( GR.SFX_Catch );
					
							mTimeCounter =Time.GetCurrentMilliSceond();
							mClawHand.mClaw.setCurFrameID(1);
							Mine tMine = mine_Unit.get(i);
							// The mine is pinned at the claw's current center.
							tMine.BeCatchAt( mClawHand.mClaw.GetCenterX() , mClawHand.mClaw.GetCenterY() );

							// The pull speed is divided by the mine's mSubSpeed: a base of 6 with
							// mSubSpeed 2 gives 3.
							float tpullSpeed = (SaveDate.mPullSP+mAmendPullSpeed)*( 1.0f/tMine.mSubSpeed );
								
							
		
								 if( mClawHand.mIsReflect )
								 	mClawHand.UpdateTheDgree();
								
								float tspx =(float)( tpullSpeed*Math.sin( mDegree ) );
								float tspy =(float)( tpullSpeed*Math.cos( mDegree ) );
								
								mClawHand.mClaw.SetSpeed( -tspx , -tspy  );
								
								
							Do_EventOutSide( OutEvent_Claw_CatchMine );

							if( tMine.mMineType==9 || tMine.mMineType==11 || tMine.mMineType==13 ||
								tMine.mMineType==20 ||tMine.mMineType==21 ||tMine.mMineType==22 )
							{
							
								GameMain.res.PlaySFX( GR.SFX_Catch_BadThing ); 
							}
							else
							{
								GameMain.res.PlaySFX( GR.SFX_Catch );
							}
							
							return;
						}
						
						return;
					}
				}
			}
		}
		
		public void Pull( float shrinkRatio )
		{
			// Same formula as the catch path, but it takes the divisor from the caller and applies
			// it through SetSpeedWithScale.
			float tpullSpeed = (SaveDate.mPullSP+mAmendPullSpeed)*( 1.0f/shrinkRatio );
			float tspx =(float)( tpullSpeed*Math.sin( Claw.this.mDegree ) );
			float tspy =(float)( tpullSpeed*Math.cos( Claw.this.mDegree ) );
			mClaw.SetSpeedWithScale( -tspx, -tspy );
		}
		public void UpdatePull()
		{
			if( mIsHoldThing )
			{
				// While holding, mTimeCounter restarts each time 1000 ms have passed.
				long mPassTime = Time.GetPassMilliSceondFrom( mTimeCounter );
				if( mPassTime >= 1000 ) 
				{
					mTimeCounter = Time.GetCurrentMilliSceond();
				}
			}
			
			// claw is back at the miner
			if( Collide.Check_IsCollide( Claw.this.mCirMove , mCirClaw.mCenterX , mCirClaw.mCenterY ) )
			{
				
				Claw.this.Do_EventOutSide( OutEvent_Claw_Backed );
				 
					Claw.this.mClawHand.mClaw.setCurFrameID( 0 );
				 
				
				mClaw.SetSpeed( 0 , 0 );
				mIsHoldThing = false;
				mIsBacking=false;
				mIsShooting = false;
				mIsReflect = false;
				mThingID = -1;
			}
		}
		public void Reflection( Mine mine ){
			mIsReflect = true;
			// If the claw's x lies within the mine's horizontal span, the hit counts as top or
			// bottom and Y is flipped; otherwise X is flipped. Each flip happens only while moving
			// toward the mine, so overlapping frames do not flip it back. Example: a claw below
			// the mine with speedY -4 gets +4.
			if( mClaw.GetCenterX() > mine.mMine.GetPosX() && mClaw.GetCenterX() < ( mine.mMine.GetPosX() + mine.mMine.GetSizeW())  ) 
			{
				if( mClaw.GetCenterY() > mine.mMine.GetCenterY() ) 
				{
					if( mClaw.GetSpeedY() < 0 )
						mClaw.SetSpeedY( - mClaw.GetSpeedY() );
				}
				else 
				{
					if( mClaw.GetSpeedY() > 0 )
						mClaw.SetSpeedY( - mClaw.GetSpeedY() );
				}
			}
			else 
			{
				if( mClaw.GetCenterX() > mine.mMine.GetCenterX() ) 
				{
					if( mClaw.GetSpeedX() < 0 )
						mClaw.SetSpeedX( - mClaw.GetSpeedX() );
				}
				else 
				{
					if( mClaw.GetSpeedX() > 0 )
						mClaw.SetSpeedX( - mClaw.GetSpeedX() );
				}
			}
		}
		// aim the claw at the swing center and send it back there
		public void ReflectionBack()
		{
		
			
				// atan only returns ±90°, so the sign of disY picks the direction. Example: disX =
				// 30, disY = 40 gives sin 0.6 and cos 0.8; at shoot speed 10 that is (6, 8),
				// negated to (-6, -8), heading up toward the center.
				float disX = mClaw.GetCenterX() - mCirMove.mCenterX;
				float disY = mClaw.GetCenterY() - mCirMove.mCenterY;
	
				
				mDegree = (float)Math.atan( disX/disY );
				
				
				mClaw.setDegrees( -(float)Math.toDegrees( mDegree ) );
						
				float spx =(float)( (SaveDate.mShootSP+mAmendShootSpeed )*Math.sin( mDegree ) );
				float spy =(float)( (SaveDate.mShootSP+mAmendShootSpeed )*Math.cos( mDegree ) );
				
				LogInfo.Log( "ReflectionBack() mDegree = "+(int)mDegree);
				LogInfo.Log( "ReflectionBack() spx = "+spx);
				LogInfo.Log( "ReflectionBack() spy = "+spy);
				
				if( disY > 0 )
				mClaw.SetSpeed( -spx , -spy  );
				else
				mClaw.SetSpeed( spx , spy  );
			}
		public void SetAmendSwingSpeed( float amendSpeed )
		{
			// These setters write Claw's fields, so they change the swing, shoot and pull speeds
			// of the whole claw.
			Claw.this.mAmendSwingSpeed = amendSpeed;
		}
		public void SetAmendShootSpeed( float amendSpeed )
		{
			Claw.this.mAmendShootSpeed = amendSpeed;
		}
		public void SetAmendPullSpeed( float amendSpeed )
		{
			Claw.this.mAmendPullSpeed = amendSpeed;
		}
		public void UpdateTheDgree()
		{
			float disX = mClaw.GetCenterX() - mCirMove.mCenterX;
			float disY = mClaw.GetCenterY() - mCirMove.mCenterY;

			// The sprite is rotated by the negated angle in degrees. Example: disX = -20, disY =
			// 20 gives mDegree = -π/4 and a rotation of +45.
			mDegree = (float)Math.atan( disX/disY );
			
				mClaw.setDegrees( -(float)Math.toDegrees( mDegree ) );
		}
		public void ShootWithDgree()
		{
			// Unlike pulling, the components are not negated, so the claw moves away from the
			// swing center.
			float spx =(float)( (SaveDate.mShootSP+mAmendShootSpeed )*Math.sin( mDegree ) );
			float spy =(float)( (SaveDate.mShootSP+mAmendShootSpeed )*Math.cos( mDegree ) );
			LogInfo.Log( "spx = "+spx);
			LogInfo.Log( "spy = "+spy);
			mClaw.SetSpeed( spx , spy  );
				
			GameMain.res.PlaySFX( GR.SFX_Fire );
		}
		public void FadeBack()
		{
			// Clears the angle, speed and flags but keeps the claw's position; Reset also moves
			// the claw to the swing center.
			mDegree = 0;
			mClaw.SetSpeed( 0 , 0  );

			
			mIsHoldThing=false;
			mIsShooting=false;
			mIsBacking=false;
			mMoveDirect = Tools_Math.Roll(1);
			mThingID=-1;
			mIsReflect = false;
		}
		public void Reset(){
			mIsReflect = false;
			mDegree = 0;
			mClaw.SetCenterPos(mCirMove.mCenterX,mCirMove.mCenterY);
			mClaw.SetSpeed( 0 , 0  );
			
			mIsHoldThing=false;
			mIsShooting=false;
			mIsBacking=false;
			mMoveDirect = Tools_Math.Roll(1);
			mThingID=-1;
		}
		public void SetThePosYOffset()
		{
			// Uses the same turn-at-the-ends test as NormolMove without stepping x, then places y
			// from the circle.
			if( mMoveDirect == 0 )
			{
				if( mClaw.GetCenterX() < mCirMove.mCenterX-mCirMove.mR + 2 ) 
				{
					mMoveDirect = 1;
					mClaw.SetCenterPosX( mCirMove.mCenterX-mCirMove.mR + 2 );
				}
			
			}
			else
			{
				if( mClaw.GetCenterX() > mCirMove.mCenterX+mCirMove.mR - 2  ) 
				{
					mMoveDirect = 0;
					mClaw.SetCenterPosX( mCirMove.mCenterX+mCirMove.mR -2 );
				}
				
			}
				float px = mClaw.GetCenterX() - mCirMove.mCenterX;
				// y is derived from mCirMove.GetPosYFX of the horizontal offset plus the center,
				// so only x is ever set directly.
				float py = mCirMove.GetPosYFX( px  );
				py += mCirMove.mCenterY;
				mClaw.SetCenterPosY( py );
		}
		// swing the claw along the circle, turning at both ends
		public void NormolMove()
		{
			// Clamps x before stepping into [center − R + 2, center + R − 2]; with R 40 and center
			// 100 that is [62, 138].
			if( mClaw.GetCenterX() < mCirMove.mCenterX-mCirMove.mR + 2 ) 
				mClaw.SetCenterPosX( mCirMove.mCenterX-mCirMove.mR + 2 );
			if( mClaw.GetCenterX() > mCirMove.mCenterX+mCirMove.mR - 2  ) 
				mClaw.SetCenterPosX( mCirMove.mCenterX+mCirMove.mR -2 );
			
			if( mMoveDirect == 0 )
			{
				// Steps by the base plus amend swing speed and reverses direction when it passes
				// an edge, snapping back onto it.
				mClaw.SetPosX( mClaw.GetPosX() -(SaveDate.mSwingSP+mAmendSwingSpeed) );
				if( mClaw.GetCenterX() < mCirMove.mCenterX-mCirMove.mR + 2 ) 
				{
					mMoveDirect = 1;
					mClaw.SetCenterPosX( mCirMove.mCenterX-mCirMove.mR + 2 );
				}
				
			}
			else
			{
				mClaw.SetPosX( mClaw.GetPosX() + (SaveDate.mSwingSP+mAmendSwingSpeed) );
				if( mClaw.GetCenterX() > mCirMove.mCenterX+mCirMove.mR - 2  ) 
				{
					mMoveDirect = 0;
					mClaw.SetCenterPosX( mCirMove.mCenterX+mCirMove.mR -2 );
				}
			}
				float px = mClaw.GetCenterX() - mCirMove.mCenterX;
				float py = mCirMove.GetPosYFX( px  );
				py = py + mCirMove.mCenterY;
				mClaw.SetCenterPosY( (py ) );
		}
	}
}
