/*
 * Runs a tilt-controlled catching minigame: the accelerometer sets the miner's horizontal speed,
 * and ten sprites spawn above the screen, rise, then fall as their Y acceleration takes over.
 * Catching gold adds 25 to 125 points and catching a bomb costs 40 HP. Update, paint and input go
 * to an intro hint UI until its state is 0, then to this class's own Updata, Paint and
 * ProcControl. Closing the intro opens a Ready hint, then a Start hint, and only then does mRun
 * let objects move and be drawn. In stage mode HP is derived from a 30 s timer; in minigame mode a
 * 120 s timer raises the fall acceleration of respawned objects.
 */
package Miner.GameCode;

import Miner.GameEngine.Frame.ControlManager;
import Miner.GameEngine.Frame.GameMain;
import Miner.GameEngine.Frame.GameState;
import Miner.GameEngine.GameUI.GameUI;
import Miner.GameEngine.Graphics.G2D.ScreenInfo;
import Miner.GameEngine.Graphics.G2D.Sprite;
import Miner.GameEngine.Hardware.HD_Sensor15;
import Miner.GameEngine.Time.TimeCounter;
import Miner.GameEngine.Tools.StringShow;
import Miner.GameEngine.Tools.Tools_Math;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.hardware.Sensor;
import android.hardware.SensorEvent;

import java.util.ArrayList;
import java.util.List;

public class UI_Minigame01_Catch extends GameUI
{
	/**
	 * Values of mState: Move while idle, EatRight or EatWrong while the catch animation started by
	 * a gold or bomb hit is still playing.
	 */
	public static final int Move = 0;
	public static final int EatRight = 2;
	public static final int EatWrong = 3;
	/**
	 * Values of mEnterMode, set through SetEnterMode; they pick the 30 s or 120 s timer in
	 * ResetGame and whether the timer drives HP.
	 */
	public static final int EnterMode_Stage = 0;
	public static final int EnterMode_MiniGame = 1;
	
	/**
	 * Kind of each object, parallel to mObj: 0 to 4 are gold grades worth (type + 1) * 25 points,
	 * and 5 is a bomb.
	 */
	int[] ObjType;
	final int mObjNumber = 10;
	
	/**
	 * Blast sprites spawned on bomb hits; UpdateBlaster removes each one once its animation stops.
	 */
	List<Sprite> mBlaterList;
	HD_Sensor15 mHD_Sensor15;
	UI_GameHint mUI_GameHint;
	UI_GameStateHint mUI_GameStateHint;
	
	Sprite[] mObj;
	Sprite[] mBG;
	Sprite mBar;
	Sprite mRole;
	Sprite mHint;
	Sprite mTimeBar;
	Sprite mTitle;
	
	boolean mRun;
	int mEnterMode;
	/**
	 * Starts at 120; in stage mode it is recomputed every frame from the remaining time, and it is
	 * also the x scale of mTimeBar.
	 */
	int mHP;
	int mScore;
	int mState;
	/**
	 * Y acceleration given to an object when CreatObj rolls it, so a change only reaches objects
	 * created afterwards.
	 */
	float mInitAcc;
	/**
	 * Where the "+points" or "HP-1" text is drawn, taken from the miner's position at the moment
	 * of a catch.
	 */
	float mShowScorePos_X;
	float mShowScorePos_Y;
	
	String mEatHint;
	Paint mPaint;
    TimeCounter mTimeCounter;

	public UI_Minigame01_Catch(GameMain game, GameState par)
	{
		super(game, par);
		mRun = false;
		mEnterMode = EnterMode_Stage;
		mHP = 120;
		mScore = 0;
		mInitAcc = 0.0F;
		mEatHint = "";
		mState = Move;
		mPaint = new Paint();
		mPaint.setTextSize(20);
		mPaint.setColor(Color.MAGENTA);
		mPaint.setAntiAlias(true);
		game.mControlManager.SetTouchSwitch(true);
        mTimeCounter = new TimeCounter(30000);

		InitInsideUI();
	}

	@Override
	protected boolean Check_IsClosedUI()
	{
		return true;
	}

	@Override
	protected boolean Check_IsOpenedUI()
	{
		// The sensor is built once and kept across reopenings; its callback maps the
		// accelerometer's second axis to the miner's X speed, scaled by 3, and stops steering once
		// HP reaches 0.
		if (mHD_Sensor15 == null)
		{
			mHD_Sensor15 = new HD_Sensor15(this.mGameState.GetContext())
			{
				@Override
				public void Proc_onSensorChanged(SensorEvent event)
				{
					if (event.sensor.getType() == Sensor.TYPE_ACCELEROMETER)
					{
						float[] values = event.values;
						if(mHP > 0 && mRole != null)
						{
							mRole.SetSpeedX(values[1] * 3.0F);
						}
					}
					super.Proc_onSensorChanged(event);
				}
			};
			mHD_Sensor15.InitSensor(Sensor.TYPE_ACCELEROMETER);
		}
		return true;
	}

	@Override
	public void OpenUI()
	{
		// 初始遊戲設定
		ResetGame();

		// ResetGame runs before the base OpenUI and needs the sprites from InitImageRec and the
		// hint UIs from InitInsideUI; the enter mode must already be set, since it picks the timer
		// length.
		super.OpenUI();
	}

	@Override
	protected void InitImageRec()
	{
		// Init Blater
		mBlaterList = new ArrayList<Sprite>(5);
		// Init Obj Type
		ObjType = new int[mObjNumber];

		// 初始背景Sprite
		mBG = new Sprite[5];
		// BGI
		mBG[0] = new Sprite(GameMain.res.mMatch_BG[3]);
		// BGII
		mBG[1] = new Sprite(GameMain.res.mMatch_BG[3]);
		// BGVI
		mBG[2] = new Sprite(GameMain.res.mMatch_BG[3]);
		// BGIII
		mBG[3] = new Sprite(GameMain.res.mMatch_BG[1]);
		// BGIV
		mBG[4] = new Sprite(GameMain.res.mMatch_BG[3]);

		// 主角
		mRole = new Sprite(GameMain.res.mMatch_Miner);
		// 設定主角位置
		mRole.SetCenterPos(240, mBG[3].GetCenterY());
		// 主角最大水平移動速度
		mRole.SetSpeedMax(10, 0);
		// Player
		mRole.GetPlayer().SetPlayID(0, 2);
		// Non-looping catch animation: UpdateObj starts it on each catch, and UpdateRole returns
		// to Move when it stops playing.
		mRole.GetPlayer().setDelayFrame(4);
		mRole.GetPlayer().setLoop(false);
		mRole.GetPlayer().setPlaying(false);
		// 設定主角碰撞區域
		mRole.SetBlock(23, 6, -26, 0);
		// 初始物件Sprite
		mObj = new Sprite[mObjNumber];
		// Each object gets a first type and position right away; ResetGame rolls them again with
		// the current acceleration.
		for (int id = 0; id < mObjNumber; id++)
		{
			mObj[id] = new Sprite(GameMain.res.mMine_Gold_I);
			mObj[id].GetPlayer().setPlaying(false);
			CreatObj(id);
		}

		// 設定背景初始位置
		for (int id = 0; id < 5; id++)
		{
			// Backgrounds are stacked top to bottom, each one sprite height below the previous
			// one.
			mBG[id].SetPos(0, id * mBG[id].GetSizeH());
		}
		// 計分底板
		mBar = new Sprite(GameMain.res.mScroeBar);
		mBar.SetPos(143, 266);

		// 時間條
		mTimeBar = new Sprite(GameMain.res.mTimeFrame);
		// Bar scale equals HP, so 120 is a full bar and 0 an empty one.
		mTimeBar.setScale_x(120);
		mTimeBar.SetPos(143 + 30, 266 + 9);
		// 標題
		mTitle = new Sprite(GameMain.res.mHint[3]);
		mTitle.SetCenterPos(ScreenInfo.SCREEN_CENTER_W, 80);
	}

	@Override
	protected void InitUI()
	{
	}

	@Override
	protected void PaintCloseing(Canvas canvas, boolean isPause)
	{

	}

	@Override
	protected void PaintOpening(Canvas canvas, boolean isPause)
	{

	}

	@Override
	protected void PaintRunning(Canvas canvas, boolean isPause)
	{
		// The intro hint takes over drawing until its state is 0; the same test gates input and
		// updates below.
		if (mUI_GameHint.GetUIState() != 0)
		{
			mUI_GameHint.PaintUI(canvas, isPause);
		}
		else
		{
			Paint(canvas, isPause);
		}
	}

	@Override
	protected void ProcControlCloseing(ControlManager cm, float x, float y)
	{

	}

	@Override
	protected void ProcControlOpening(ControlManager cm, float x, float y)
	{

	}

	@Override
	protected void ProcControlRunning(ControlManager cm, float x, float y)
	{
		if (mUI_GameHint.GetUIState() != 0)
		{
			mUI_GameHint.ProcControlUI(cm, x, y);
		}
		else
		{
			ProcControl(cm, x, y);
		}
	}

	@Override
	protected void UpdateCloseing(boolean isPause)
	{
	}

	@Override
	protected void UpdateOpening(boolean isPause)
	{
	}

	@Override
	protected void UpdateRunning(boolean isPause)
	{
		if (mUI_GameHint.GetUIState() != 0)
		{
			mUI_GameHint.UpdateUI(isPause);
		}
		else
		{
			Updata(isPause);
		}
	}

	// 設定進入模式
	public void SetEnterMode(int mode)
	{
		mEnterMode = mode;
	}

	// 初始或重置物件
	private void CreatObj(int id)
	{
		mObj[id].setVisible(true);
		// Roll number
		int rollnumber = Tools_Math.Roll(10);
		// Rolls below 5 pick a gold grade whose type is the roll itself; any other roll makes a
		// bomb of type 5.
		if (rollnumber < 5)
		{// 礦物
			if (rollnumber == 0)
			{
				mObj[id].SetImage(GameMain.res.mMine_Gold_I, false);
				mObj[id].SetBlock(3, 3, -3, -3);
			}
			else if (rollnumber == 1)
			{
				mObj[id].SetImage(GameMain.res.mMine_Gold_II, false);
				mObj[id].SetBlock(8, 8, -8, -8);
			}
			else if (rollnumber == 2)
			{
				mObj[id].SetImage(GameMain.res.mMine_Gold_III, false);
				mObj[id].SetBlock(8, 8, -8, -8);
			}
			else if (rollnumber == 3)
			{
				mObj[id].SetImage(GameMain.res.mMine_Gold_IV, false);
				mObj[id].SetBlock(8, 8, -8, -8);
			}
			else if (rollnumber == 4)
			{
				mObj[id].SetImage(GameMain.res.mMine_Gold_V, false);
				mObj[id].SetBlock(8, 8, -8, -8);
			}
			ObjType[id] = rollnumber;
		}
		else
		{// 炸彈
			mObj[id].SetImage(GameMain.res.mMiniGame01_Bomb, false);
			mObj[id].SetBlock(8, 8, -8, -8);
			ObjType[id] = 5;
		}

		// Spawns above the top edge with a negative Y speed, so the object first rises and falls
		// only once mInitAcc has turned its speed positive; only then can it be caught.
		mObj[id].SetCenterPos(Tools_Math.Roll(10, 470),
				-50 - Tools_Math.Roll(0, 20));
		mObj[id].SetSpeedY(Tools_Math.Roll(-5, -1));
		mObj[id].SetAccelerationY(mInitAcc);
	}

	public void Updata(boolean isPause)
	{
		// Paused frames change nothing. The state hint and blast cleanup run even after HP hits 0,
		// so the stage-clear hint and the last blast still play out.
		if (!isPause)
		{
			mUI_GameStateHint.UpdateUI(isPause);

			UpdateBlaster();

			// Time and miner movement stop at HP 0; objects move only after the Start hint has set
			// mRun.
			if (mHP > 0)
			{
				// Update Time
				UpdateTime();
				// 更新主角
				UpdateRole();
				if (mRun)
				{
					// 更新物件
					UpdateObj();
				}
			}
		}
	}

	// 移動主角
	private void UpdateRole()
	{
		// 边界判断
		if (mRole.GetCenterX() < 0)
		{
			// Clamps the miner to X 0..480 and zeroes its speed and acceleration at the edge.
			mRole.SetCenterPosX(0);
			mRole.SetSpeedX(0);
			mRole.SetAccelerationX(0);
		}
		if (mRole.GetCenterX() > 480.0F)
		{
			mRole.SetCenterPosX(480.0F);
			mRole.SetSpeedX(0);
			mRole.SetAccelerationX(0);
		}
		// A catch state lasts as long as the non-looping animation; once it stops, the hint text
		// is cleared and the miner rests on frame 0.
		if ((mState == EatRight || mState == EatWrong)
				&& !mRole.GetPlayer().isPlaying())
		{
			mEatHint = "";
			mState = Move;
			mRole.setCurFrameID(0);
			mRole.GetPlayer().setPlaying(false);
		}
	}

	// 移動物件
	private void UpdateObj()
	{
		for (int id = 0; id < mObjNumber; id++)
		{
			// Objects past Y 400 are rerolled; during play this is where a caught, hidden object
			// becomes visible again.
			if (mObj[id].GetCenterY() > 400.0F)
			{
				// 超過螢幕後重新初始
				CreatObj(id);
			}
			// Alpha and scale rise every frame, the scale only until it reaches 1.0.
			mObj[id].setAlpha(mObj[id].getAlpha() + 2.5F);
			if(mObj[id].getScale_x() < 1.0F)
			{
				mObj[id].setScale_x(mObj[id].getScale_x() + 0.01F);
			}
			if(mObj[id].getScale_y() < 1.0F)
			{
				mObj[id].setScale_y(mObj[id].getScale_x() + 0.01F);
			}
			// 判斷與主角碰撞
			if (mObj[id].GetSpeedY() > 0 && mObj[id].isVisible()
					&& Rect.intersects(mObj[id].getDesRect(), mRole.getDesRect())
					&& Math.abs(mObj[id].GetCenterY() - mRole.GetCenterY()) < 10)
			{
				mShowScorePos_X = mRole.GetCenterX();
				mShowScorePos_Y = mRole.GetPosY() - 25;
				mRole.GetPlayer().setPlaying(true);
				// Bomb: HP drops by 40, so three bombs empty the starting 120. In stage mode 10 s
				// also come off the timer, and UpdateTime turns that into the same 40 HP on the
				// next frame.
				if (ObjType[id] >= 5)
				{
					mState = EatWrong;
					mRole.SetSpeedX(0);
					mHP -= 40;			
					if(mEnterMode == EnterMode_Stage)
					{
						// 關卡模式的 HP 由剩餘時間換算，扣 10 秒
						mTimeCounter.SubTime(10000);
					}
					// Clamped to 0 so the time bar scale never goes negative; at 0 the stage-clear
					// hint is ordered, and Updata stops moving time and the miner.
					if(mHP < 0)
					{
						mHP = 0;						
					}
					mEatHint = "HP-1";
					mTimeBar.setScale_x(mHP);
					mObj[id].setVisible(false);					
					if(mHP <= 0)
					{	
						mUI_GameStateHint.SetOrderType(UI_GameStateHint.OderTo_ShowStageClear);
					}
					CreatBlaster(mRole.GetCenterX(), mRole.GetPosY());
					GameMain.res.PlaySFX(GR.SFX_Catch_BadThing);
				}
				else
				{
					mObj[id].setVisible(false);					
					mState = EatRight;
					// Gold of type t scores (t + 1) * 25; for example, type 2 (Gold_III) gives 75.
					mEatHint = "+" + (ObjType[id] + 1) * 25;
					mScore += (ObjType[id] + 1) * 25;
					GameMain.res.PlaySFX(GR.SFX_Catch);
				}				
			}
		}
	}

	public void Paint(Canvas canvas, boolean isPause)
	{
		// 回傳背景
		mBG[0].Paint(canvas, isPause);
		mBG[1].Paint(canvas, isPause);
		mBG[2].Paint(canvas, isPause);
		mBG[3].Paint(canvas, isPause);
		mBG[4].Paint(canvas, isPause);
		// 繪製主角
		mRole.Paint(canvas, isPause);
		// 繪製分數條
		mBar.Paint(canvas, isPause);

		mTimeBar.Paint(canvas, isPause);
		// 繪製物件
		if (mRun)
		{
			for (int id = 0; id < mObjNumber; id++)
			{
				mObj[id].Paint(canvas, isPause);
			}
		}

		// Blast
		if (mBlaterList.size() > 0)
		{
			for (int i = 0; i < mBlaterList.size(); i++)
			{
				mBlaterList.get(i).Paint(canvas, isPause);
			}
		}

		// 顯示底板上的分數
		mPaint.setTextSize(15);
		mPaint.setColor(Color.YELLOW);
		StringShow.ShowString(String.valueOf(mScore), 0, mBar.GetCenterX(), mBar.GetCenterY() + 3, mBar.GetSizeW(),
				0, canvas, mPaint);

		// At HP 0 the final score screen replaces the catch text.
		if (mHP <= 0)
		{
			mTitle.Paint(canvas, isPause);
			// 顯示你的分數
			mPaint.setTextSize(15);
			mPaint.setColor(Color.YELLOW);
			StringShow.ShowString("You get: " + String.valueOf(mScore), 0, 240.0F, 120, 240.0F,
					0, canvas, mPaint);

			StringShow.ShowString("Touch the screen to continue", 0, 240.0F,
					150, 240.0F, 0, canvas, mPaint);

		}
		else if (mState != Move)
		{
			mPaint.setTextSize(14);

			if (mState == EatRight)
			{
				mPaint.setColor(Color.YELLOW);
			}
			else
			{
				mPaint.setColor(Color.RED);
			}

			canvas.drawText(mEatHint, mShowScorePos_X, mShowScorePos_Y, mPaint);
		}

		mUI_GameStateHint.PaintUI(canvas, isPause);
	}

	public void ProcControl(ControlManager cm, float x, float y)
	{
	}

	private void ResetGame()
	{
		mRun = false;
		mState = Move;
		// Same starting values as the constructor except acceleration 0.1, so the objects rolled
		// below do fall.
		mHP = 120;
		mScore = 0;
		mInitAcc = 0.1F;
		mEatHint = "";
		// Reset 時間條
		mTimeBar.setScale_x(mHP);
		// 主角
		mRole.SetCenterPos(240, mBG[3].GetCenterY());
		mRole.GetPlayer().setPlaying(false);
		mRole.setCurFrameID(0);
		// Reopening the intro hint restarts the Intro, Ready, Start chain that sets mRun again.
		mUI_GameHint.SetIntroGameId(0);
		mUI_GameHint.OpenUI();
		for (int i = 0; i < mObjNumber; i++)
		{
			CreatObj(i);
		}
		mBlaterList.clear();
		
		// Timer length depends on mEnterMode at this moment: 30000 ms for stage, 120000 ms
		// otherwise; UpdateTime starts the timer on its first call.
		mTimeCounter.Reset();
		if(mEnterMode == EnterMode_Stage)
		{
			mTimeCounter.Init(30000);
		}
		else
		{
			mTimeCounter.Init(120000);
		}
	}

	private void CreatBlaster(float px, float py)
	{
		Sprite tBlaster = new Sprite(GameMain.res.mBlater);
		tBlaster.setDelayTime(4);
		tBlaster.SetCenterPos(px, py);
		tBlaster.GetPlayer().setLoop(false);
		mBlaterList.add(tBlaster);
	}

	private void UpdateBlaster()
	{
		if (mBlaterList.size() > 0)
		{
			// Stepping i back after a removal keeps the element that shifted into slot i from
			// being skipped.
			for (int i = 0; i < mBlaterList.size(); i++)
			{
				if (!mBlaterList.get(i).GetPlayer().isPlaying())
				{
					mBlaterList.remove(i);
					i--;
				}
			}
		}
	}

	private void InitInsideUI()
	{
		// Closing the intro opens the Ready hint.
		mUI_GameHint = new UI_GameHint(mGameMain, mGameState)
		{
			@Override
			public void CallBack_Proc_ClosedUI()
			{
				mUI_GameStateHint.SetOrderType(UI_GameStateHint.OderTo_ShowReady);
				mUI_GameStateHint.OpenUI();
				super.CallBack_Proc_ClosedUI();
			}
		};

		mUI_GameStateHint = new UI_GameStateHint(mGameMain, mGameState)
		{
			@Override
			public void CallBack_Proc_ClosedUI()
			{
				// Closing a state hint passes its IntroType on: after Ready the Start hint opens,
				// and after Start mRun becomes true; other orders, such as stage clear, only reach
				// the base handler.
				Do_OutEvent(IntroType);
				super.CallBack_Proc_ClosedUI();
			}

			@Override
			public void Do_OutEvent(int eventType)
			{
				switch (eventType)
				{
				case OderTo_ShowReady:
					SetOrderType(OderTo_ShowStart);
					OpenUI();
					break;
				case OderTo_ShowStart:
					mRun = true;
					break;

				default:
					break;
				}
				super.Do_OutEvent(eventType);
			}
		};
	}
	
	public void UpdateTime()
	{
		// The counter starts on the first frame that reaches here, which is once the intro hint
		// has closed, while Ready and Start are still shown.
		if (!mTimeCounter.Check_IsCounting())
		{
			mTimeCounter.Start();
		}
		mTimeCounter.Update();
		
		if(mEnterMode == EnterMode_Stage)
		{
			// Stage mode: HP is remaining seconds times 4, so the full 30 s gives 120 and each
			// lost second costs 4.
			mHP = (int) ((mTimeCounter.Get_RemainTime() / 1000) * 4);
			mTimeBar.setScale_x(mHP);
		}
		else
		{
			// Minigame mode: later thresholds override earlier ones, so the acceleration steps
			// from 0.2 below 100 s to 1.0 below 20 s; for example, 50 s left passes the 100, 80
			// and 60 s tests and ends at 0.6.
			if(mTimeCounter.Get_RemainTime() < 100000)
			{
				mInitAcc = 0.2F;
			}
			if(mTimeCounter.Get_RemainTime() < 80000)
			{
				mInitAcc = 0.4F;
			}
			if(mTimeCounter.Get_RemainTime() < 60000)
			{
				mInitAcc = 0.6F;
			}
			if(mTimeCounter.Get_RemainTime() < 40000)
			{
				mInitAcc = 0.8F;
			}
			if(mTimeCounter.Get_RemainTime() < 20000)
			{
				mInitAcc = 1.0F;
			}
		}
	}
}
