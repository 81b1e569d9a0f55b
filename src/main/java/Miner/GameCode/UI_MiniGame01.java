/*
 * Runs a tilt-controlled catching game. The accelerometer handler sets the miner's horizontal
 * speed, and Update keeps the miner on screen and moves ten falling objects that respawn after
 * passing the bottom. Catching gold adds score; catching a bomb costs one of three lives. Objects
 * are only moved and drawn while mRun is true, which InitGame clears and UnPause sets once the
 * base class's Ready and Start hints finish. At zero lives Paint shows the result and the next
 * touch closes the UI, after which ReleaseGame frees the sensor.
 */
package Miner.GameCode;

import Miner.GameEngine.Frame.ControlManager;
import Miner.GameEngine.Frame.GameMain;
import Miner.GameEngine.Frame.GameState;
import Miner.GameEngine.Graphics.G2D.ScreenInfo;
import Miner.GameEngine.Graphics.G2D.Sprite;
import Miner.GameEngine.Hardware.HD_Sensor15;
import Miner.GameEngine.Tools.StringShow;
import Miner.GameEngine.Tools.Tools_Math;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.hardware.Sensor;
import android.hardware.SensorEvent;

// 倾斜手机接金币、躲炸弹的迷你游戏
public class UI_MiniGame01 extends UI_MiniGamePlay{
	public static final int Move 			= 0;	//移动阶段
	public static final int EatRight 		= 2;	//吃对了
	public static final int EatWrong 		= 3;	//吃错了
	
	/**
	 * Either eat state lasts until the miner's non-looping eat animation stops, then UpdateRole
	 * returns it to Move.
	 */
	int mState					= Move;
	final int mObjNumber 		= 10;
	
	Sprite[] mBG;			//背景
	Sprite[] mObj;			//下落物件
	Sprite mRole;			//主角
	Sprite mBar;			//分数框	 
	Sprite mTimeBar;		//生命值
	Sprite mTitle;
	
	float mShowScorePos_X;	//吃到物件时提示文字的位置
	float mShowScorePos_Y;
	Paint mPaint;
	
	/**
	 * Gates object updates and drawing, so nothing falls during the intro and the Ready/Start
	 * hints.
	 */
	boolean mRun			= false;
	public void Pause()
	{
		mRun 			= false;
		super.Pause();
		
	}
	public void UnPause()
	{
		mRun 			= true;
		super.UnPause();
	}
	
	HD_Sensor15	 mHD_Sensor15;
	/**
	 * The counters set here are set again by InitGame each time the UI opens.
	 */
	public UI_MiniGame01(GameMain gameMain, GameState gameState) {
		super(gameMain, gameState);
		
		mEnterMode  = EnterMode_StageGame;
		mHP 		= 3;		//初始共三条命
		mScore 		= 0;
		mEatHint 	= "";
		
		mState		= Move;
		mPaint 		= new Paint();
		mPaint.setTextSize(20.0f);
		mPaint.setColor(Color.MAGENTA);
		mPaint.setAntiAlias(true); // 去锯齿
		
		gameMain.mControlManager.SetTouchSwitch(true);
		
		
	}
	
	@Override
	protected void InitImageRec() {
	
		int i = 0;
		// Must be allocated before CreatObj below, which stores each object's type in it.
		ObjType = new int[mObjNumber];
		
		//mBG
		mBG			= new Sprite[5];
		mBG[0] 		= new Sprite(GameMain.res.mMatch_BG[3]);
		mBG[1] 		= new Sprite(GameMain.res.mMatch_BG[3]);
		mBG[2] 		= new Sprite(GameMain.res.mMatch_BG[3]);
		mBG[3]		= new Sprite(GameMain.res.mMatch_BG[1]);
		mBG[4] 		= new Sprite(GameMain.res.mMatch_BG[3]);
		
		//主角
		mRole = new Sprite(GameMain.res.mMatch_Miner);
		mRole.SetCenterPos(240.0f, mBG[3].GetCenterY());
		mRole.SetSpeedMax(10, 0);
		mRole.GetPlayer().SetPlayID(0,2);
		mRole.GetPlayer().setDelayFrame(4);
		mRole.GetPlayer().setLoop(false);
		mRole.GetPlayer().setPlaying(false);
		mRole.SetBlock(17,6,-20,0);
		
		//Obj
		mObj = new Sprite[mObjNumber];
		for(i=0;i<mObjNumber;i++)
		{
			mObj[i] = new Sprite(GameMain.res.mMine_Gold_I);
			mObj[i].GetPlayer().setPlaying(false);
			//随机
			CreatObj(i);
		}
		//屏幕定位
		for(i=0;i<5;i++)
		{
			// Stacks the five background strips top to bottom, each one strip height below the
			// previous one.
			mBG[i].SetPos(0, i*mBG[i].GetSizeH());
		}
		mBar = new Sprite(GameMain.res.mScroeBar);
		mBar.SetPos(143, 266);
		
		//mHP
		mTimeBar = new Sprite(GameMain.res.mTimeFrame);
		// A width scale of 120 stands for three full lives.
		mTimeBar.setScale_x(120);
		mTimeBar.SetPos(173, 275);
		//标题
		mTitle = new Sprite(GameMain.res.mHint[3]);
		mTitle.SetCenterPos(ScreenInfo.SCREEN_CENTER_W, 80.0f);
		super.InitImageRec();
	}

	@Override
	public boolean CheckIsOverScore() {
		return (mScore>SaveDate.mScore_MiniGame[0]) ;
	}
	
	@Override
	public void InitGame() {
		
		if(mHD_Sensor15 == null)
		{
			// Built only when absent; ReleaseGame nulls it, so each open registers a fresh
			// listener.
			mHD_Sensor15 = new HD_Sensor15(mGameState.GetContext())
			{
				public void Proc_onSensorChanged(SensorEvent event) 
				{
					if ( event.sensor.getType() == Sensor.TYPE_ACCELEROMETER )
					{
						//info x,y,z
						//[1] 前倾，mRole的x变大
						//[2] 闲置时，z轴为G值
						float[] vs = event.values;
						
						if(mHP>0 && mRole != null)
					    {
					    	//移动速度
							mRole.SetSpeedX(vs[1]*3.0f);	    	
					    }
					}
					
					super.Proc_onSensorChanged(event);
					
				}
			};
			mHD_Sensor15.InitSensor(Sensor.TYPE_ACCELEROMETER);
		}
		
		mRun 			= false;
		mState			= Move;
		mHP				= 3;
		mScore 			= 0;
		mEatHint 		= "";
		mTimeBar.setScale_x(120.0f);
		// Placed again here because the background strips have been positioned by now.
		mRole.SetCenterPos(240.0f, mBG[3].GetCenterY());
		mRole.GetPlayer().setPlaying(false);
		mRole.setCurFrameID(0);
		mUI_GameHint.SetIntroGameId(0);
		mUI_GameHint.OpenUI();
		for(int i=0;i<mObjNumber;i++)
		{
			CreatObj(i);
		}
		super.InitGame();

	}
	@Override
	public void ReleaseGame() {
		if(mHD_Sensor15 != null)
		{
			mHD_Sensor15.Release();
			mHD_Sensor15 = null;
		}
		super.ReleaseGame();
	}
	@Override
	public void Paint(Canvas canvas, boolean isPause) {
		
		int i;
		mBG[0].Paint(canvas,isPause);
		mBG[1].Paint(canvas,isPause);
		mBG[2].Paint(canvas,isPause);
		mBG[3].Paint(canvas,isPause);
		mBG[4].Paint(canvas,isPause);
		
		mRole.Paint(canvas,isPause);
		mBar.Paint(canvas,isPause);
		mTimeBar.Paint(canvas,isPause);
		
		// Objects stay hidden until the Start hint has closed and UnPause has set mRun.
		if(mRun)
		{
			for(i=0;i<mObjNumber;i++)
				mObj[i].Paint(canvas,isPause);
		}
		
		//showscore
		mPaint.setTextSize(15.0f);
		mPaint.setColor(Color.YELLOW);
		StringShow.ShowString(String.valueOf(mScore), 
				0, mBar.GetCenterX(),mBar.GetCenterY()+3, mBar.GetSizeW(),0, canvas, mPaint);
		
		// Game-over screen, which replaces the eat hint.
		if(mHP <= 0)//描述
		{
			mTitle.Paint(canvas,isPause);
			mPaint.setTextSize(15.0f);
			mPaint.setColor(Color.YELLOW);
			StringShow.ShowString("你获得金币: "+String.valueOf(mScore), 
					0, 240.0f,120, 240.0f,0, canvas, mPaint);
			
			StringShow.ShowString("点击屏幕离开奖励游戏", 
					0, 240.0f,150, 240.0f,0, canvas, mPaint);
		}
		else
		{
			if(mState != Move)
			{
				mPaint.setTextSize(14.0f);
				if(mState == EatRight)
				{
					mPaint.setColor(Color.YELLOW);
				}
				else
				{
					mPaint.setColor(Color.RED);
				}
				
				canvas.drawText(mEatHint, mShowScorePos_X, mShowScorePos_Y, mPaint);
			}			
		}
		
		mUI_GameStateHint.PaintUI(canvas, isPause);
		
		super.Paint(canvas, isPause);
	}
	
	int mHP;
	String mEatHint;
	@Override
	public void ProcControl(ControlManager controlManager, float ControlX,float ControlY) 
	{
		
		// After game over any touch closes the UI, and the base class then runs ReleaseGame.
		if(mHP <= 0)
		{
			CloseUI();
		}
		
		super.ProcControl(controlManager, ControlX, ControlY);
	}
	
	
	int[] ObjType;
	
	@Override
	public void Update(boolean isPause) {
		if(!isPause)
		{
			mUI_GameStateHint.UpdateUI(isPause);
			if(mHP > 0)
			{
				UpdateRole();
				if(mRun)
				{
					UpdateObj();
				}
			}
		}
		
		super.Update(isPause);
	}
	
	//动画,范围
	private void UpdateRole()
	{
		// Clamps the miner to x 0 to 480 and zeroes its motion, so tilting further cannot push it
		// past the edge.
		if(mRole.GetCenterX() < 0)
		{
			mRole.SetCenterPosX(0.0f);
			mRole.SetSpeedX(0.0f);
			mRole.SetAccelerationX(0.0f);
		}
		if(mRole.GetCenterX() > 480.0f)
		{
			mRole.SetCenterPosX(480.0f);
			mRole.SetSpeedX(0.0f);
			mRole.SetAccelerationX(0.0f);
		}
		if(mState == EatRight || mState == EatWrong)
		{
			// The eat animation does not loop, so once it stops the hint is cleared and the miner
			// returns to frame 0.
			if(!mRole.GetPlayer().isPlaying())
			{
				mEatHint = "";
				mState = Move;
				//close anim
				mRole.setCurFrameID(0);
				mRole.GetPlayer().setPlaying(false);
			}
		}
	}
	
	//物件掉落
	private void UpdateObj()
	{
		for(int i=0;i<mObjNumber;i++)
		{
			// An object whose centre is below y 400 is sent back to the top with a new type.
			if(mObj[i].GetCenterY() > 400)
			{
				CreatObj(i);
			}
			
			//修改透明度
			mObj[i].setAlpha(mObj[i].getAlpha()+2.5f);
			
			if(mObj[i].getScale_x() < 1.0f)
				mObj[i].setScale_x(mObj[i].getScale_x()+0.01f);
			
			if(mObj[i].getScale_y() < 1.0f)
				mObj[i].setScale_y(mObj[i].getScale_x()+0.01f);
			
			//碰撞
			if(mObj[i].GetSpeedY()>0 && mObj[i].isVisible() 
					&& Rect.intersects(mObj[i].getDesRect(), mRole.getDesRect()))
			{
				//偏差
				if(Math.abs(mObj[i].GetCenterY()-mRole.GetCenterY()) < 10)
				{
					// Reached only for a visible, falling object whose rectangle overlaps the
					// miner's and whose centre is within 10 pixels of the miner's centre
					// vertically. The hint text is anchored 25 pixels above the miner.
					mShowScorePos_X = mRole.GetCenterX();
					mShowScorePos_Y = mRole.GetPosY()-25.0f;
					
					mRole.GetPlayer().setPlaying(true);
					// Type 5 is the bomb.
					if(ObjType[i] >= 5)
					{
						mState = EatWrong;
						
						mRole.SetSpeedX(0.0f);
						//生命值-1
						mHP--;
						if(mHP < 0)
							mHP = 0;
						mEatHint = "生命-1";
						// The bar shrinks by a third for each lost life: with 2 lives left,
						// 2/3*120 = 80.
						mTimeBar.setScale_x((float)mHP/3*120);
						mObj[i].setVisible(false);
						
						
						// The stage-clear order tells the state hint to show the end of the game.
						if(mHP <= 0)
						{
							//Game Over
							mUI_GameStateHint.SetOrderType(UI_GameStateHint.OderTo_ShowStageClear);
						}
						
					}
					else
					{
						mObj[i].setVisible(false);
						mState = EatRight;
						// Gold of type k scores (k+1)*25, so type 2 gives 75.
						mEatHint = "金币+"+(ObjType[i]+1)*25;
						mScore +=(ObjType[i]+1)*25;
					}
				}
			}
			
		}
	}
	
	//产生物件
	private void CreatObj(int i)
	{
		mObj[i].setVisible(true);
		//Obj
		int k = Tools_Math.Roll(10);

		// A roll of 0 to 4 picks one of the five gold images and becomes the type; any other roll
		// makes a bomb of type 5.
		if(k < 5)
		{
			if(0==k)
				mObj[i].SetImage(GameMain.res.mMine_Gold_I, false);
			else if(1==k)
				mObj[i].SetImage(GameMain.res.mMine_Gold_II, false);
			else if(2==k)
				mObj[i].SetImage(GameMain.res.mMine_Gold_III, false);
			else if(3==k)
				mObj[i].SetImage(GameMain.res.mMine_Gold_IV, false);
			else if(4==k)
				mObj[i].SetImage(GameMain.res.mMine_Gold_V, false);
			ObjType[i] = k;
		}
		else
		{
			mObj[i].SetImage(GameMain.res.mMiniGame01_Bomb, false);
			ObjType[i] = 5;
		}
				
		// Starts at a random x and a negative y, so it begins above the visible area. The initial
		// speed is negative and gravity is 0.1, so it rises briefly, then falls.
		mObj[i].SetCenterPos(Tools_Math.Roll(10, 470) , - Tools_Math.Roll(0,20) - 50);
		mObj[i].SetSpeedY(Tools_Math.Roll(-5, -1));
		
		mObj[i].SetAccelerationY(0.1f);
	}
}
