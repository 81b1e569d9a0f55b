/*
 * Runs one mining stage: it builds the stage's mines from Layout data, fires the claw when the
 * player taps, and counts down a stage timer, or on boss stages a health value, until the stage is
 * won or lost. Each frame, UpdateRunning calls Update, which advances the boss, effects, claw,
 * overlays, drifting mines and timer, then checks for zero health, time up or no valuable mines
 * left. The claw, background, item and overlay objects are anonymous subclasses that report events
 * back into this scene. The hint overlay's close callback feeds its order type into a switch that
 * opens the next hint or the clear or end panel. Static fields share the scene, the accumulated
 * money and the held item with those callbacks.
 */
package Miner.GameCode;

import Miner.GameEngine.Collide.Collide;
import Miner.GameEngine.Frame.ControlManager;
import Miner.GameEngine.Frame.GameMain;
import Miner.GameEngine.Frame.GameState;
import Miner.GameEngine.Frame.LogInfo;
import Miner.GameEngine.Graphics.G2D.ScreenInfo;
import Miner.GameEngine.Graphics.G2D.Sprite;
import Miner.GameEngine.Time.TimeCounter;
import Miner.GameEngine.Tools.StringSP;
import Miner.GameEngine.Tools.StringShow;
import Miner.GameEngine.Tools.Tools_Math;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.view.MotionEvent;

import java.util.ArrayList;
import java.util.List;

public class Scene_Standy extends Scene {

	/**
	 * Background strips for the stage. Strips whose current frame is 7 or 8 are looped
	 * horizontally, and mines inside them drift with them.
	 */
	UI_Stage_BG mBG;
	Claw mClaw;
	Item mItem;
	Boss mBoss;
	/**
	 * Starts at y -55, above the screen. ShowBar slides it to 0 and HideBar slides it back.
	 */
	Sprite mScroeBar;
	Sprite mBGSide;
	/**
	 * An x scale of 120 means a full bar. It shows remaining time on normal stages and mHpToBoss
	 * on boss stages.
	 */
	Sprite mTimeBar;
	Sprite mPauseIcon;
	/**
	 * One-shot animation shown where the claw reflects. UpdateReflectEffect hides it once it stops
	 * playing.
	 */
	Sprite mReflectEffect;
	/**
	 * Semi-transparent line shown while item type 10 is held. UpdateMiaoZuiLine keeps it aligned
	 * with the claw each frame.
	 */
	Sprite mMiaoZuiLine;

	/**
	 * Money earned in this stage only. Create resets it, and it is added to mWholeMoney only when
	 * the player presses Next.
	 */
	int mCurMoney;
	int mTargetMoney;
	int mBombNumber;
	/**
	 * Player health on boss stages, kept within 0..30. A bullet hit removes 10, and the item of
	 * type 9 restores 10.
	 */
	long mHpToBoss;

	UI_GameStateHint mUI_GameStateHint;

	UI_StageClear mUI_StageClear;
	UI_End mUI_End;

	public static final char[] NumberCharList = { '0', '1', '2', '3', '4', '5',
			'6', '7', '8', '9', };
	/**
	 * Glyph order handed to mHintFont. The '-' entry lets stage labels such as "2-5" be drawn.
	 */
	public static final char[] NumberChar = { '1', '2', '3', '4', '5', '6',
			'7', '8', '9', '0', '-' };

	/**
	 * Money carried across stages. It is loaded from SaveDate.mWholeScore and written back when
	 * Next is pressed.
	 */
	public static int mWholeMoney;
	/**
	 * Type of the item currently held, or -1 when none is held. It is static, so it survives scene
	 * rebuilds.
	 */
	static int mIsHaveItem = -1;

	/**
	 * The claw's mThingID is used as an index into this list. When a caught mine is scored it is
	 * removed, which shifts later entries.
	 */
	List<Mine> gMine_Unit;// 地勾内容信息
	/**
	 * Blast animations. UpdateBlaster removes each one when its animation stops.
	 */
	List<Sprite> mBlaterList;

	TimeCounter mTimeCounter;
	/**
	 * True only while play is live. It gates timer updates, tap-to-shoot, the end checks in
	 * Update, and pausing or resuming the counter.
	 */
	boolean mTimeCounterSwitch;
	/**
	 * Full stage duration given to TimeCounter. It is also the cap for the time-bonus item and the
	 * divisor when scaling the time bar.
	 */
	static final long STAGE_TIME = 50000;

	Paint mPaint;
	/**
	 * Static self reference set in the constructor. The anonymous claw and hint subclasses use it
	 * to raise scene events.
	 */
	public static Scene_Standy mScene_Standy;

	/**
	 * Event codes passed to Do_EventOutSide for the owning game state to act on.
	 */
	static final int OutEvent_StageClear = 0;// 通关
	static final int OutEvent_TimeUp = 1;// 时间到

	static final int OutEvent_Pasue = 2;// 暂停
	static final int OutEvent_MinerEnterEnd = 3;
	static final int OutEvent_MinerFadeInEnd = 4;
	static final int OutEvent_MinerFadeOutEnd = 5;
	static final int OutEvent_MinerOutEnd = 6;
	static final int OutEvent_BGUpdateEnd = 7;
	static final int OutEvent_StageFailed = 8;
	static final int OutEvent_BeatBoss = 9;
	static final int OutEvent_BeBeat = 10;
	static final int OutEvent_StartMiniGame = 11;
	static final int OutEvent_Pause = 12;
	static final int OutEvent_BackToMainMenu = 13;
	static final int OutEvent_ComplentGame = 14;
	static final int OutEvent_Call_BuyFullVersion = 15;

	/**
	 * Stage label such as "1-3", faded in when a stage is shown and faded out once the claw is
	 * ready.
	 */
	StringSP mHintFont;

	/**
	 * 构造函数
	 * 
	 * @param gameMain
	 * @param gameState
	 */
	public Scene_Standy(GameMain gameMain, GameState gameState) {
		super(gameMain, gameState);

		// Starts hidden. SetStageNumberShow fills in the text and fades it in.
		mHintFont = new StringSP(" ", GameMain.res.StageNumber, NumberChar);
		mHintFont.SetVisibly(false);

		mBombNumber = 0;
		mStageId = SaveDate.mStageID;
		LogInfo.Log("mStageId = !!!!!!!!!!!!!!!!!" + String.valueOf(mStageId));
		// A saved stage id outside the layout table resets progress to stage 0 with default skill
		// values. The reset is saved at once so it is not reloaded on the next start.
		if (mStageId < 0 || mStageId >= Layout.gStage_Layout.length) {
			mStageId = 0;
			SaveDate.mStageID = 0;
			SaveDate.mWholeScore = 0;
			SaveDate.mShootSP = 5;
			SaveDate.mPullSP = 5;
			SaveDate.mSwingSP = 1;

			SaveDate.SaveMatchDate(mGameState.GetContext());
		}
		mWholeMoney = SaveDate.mWholeScore;

		gMine_Unit = new ArrayList<Mine>(30);
		mBlaterList = new ArrayList<Sprite>(5);
		mTimeCounter = new TimeCounter(STAGE_TIME);

		// Must be set before Create runs, because the claw callbacks route their events through
		// this static reference.
		mScene_Standy = this;

		mPaint = new Paint();
		mPaint.setAntiAlias(true);
		mPaint.setSubpixelText(true);
		mPaint.setTextSize(14);
		mPaint.setColor(Color.YELLOW);

		// mStageId has been validated by this point, because the background is built for that
		// stage id.
		InitInsideUI();
		Create();

		SetStageNumberShow(mStageId);
		// Init Water Move
		for (int i = 0; i < 5; i++) {
			if (mBG.mBGList.get(i).getCurFrameID() == 7
					|| mBG.mBGList.get(i).getCurFrameID() == 8)
			{
				mBG.mBGList.get(i).SetLoopForScreen(true);
				if (Tools_Math.Roll(10) <= 5) {
					mBG.mBGList.get(i).SetSpeedX(-2);
				} else {
					mBG.mBGList.get(i).SetSpeedX(2);
				}

				SetMineMoveWithWater(i);
			}
		}
	}

	@Override
	protected boolean Check_IsClosedUI() {
		// Both checks always return true, so the opening and closing states have nothing to wait
		// for here.
		return true;
	}

	@Override
	protected boolean Check_IsOpenedUI() {
		return true;
	}

	@Override
	protected void InitImageRec() {
		mBGSide = new Sprite(GameMain.res.mBGSide);
		// Placed at x = SCREEN_W, so it is drawn starting at the right screen edge.
		mBGSide.SetPos(ScreenInfo.SCREEN_W, 0);

		mScroeBar = new Sprite(GameMain.res.mScroeBar);
		// The score and time bars start above the screen at the same coordinates HideBar uses, and
		// ShowBar slides them in.
		mScroeBar.SetPos(0, -55);
		mTimeBar = new Sprite(GameMain.res.mTimeFrame);
		mTimeBar.setScale_x(120);
		mTimeBar.SetPos(30, -46);

		mPauseIcon = new Sprite(GameMain.res.mPause);
		// The hit box spans 10 pixels around the icon's position. ProcControlRunning tests taps
		// against it to pause.
		mPauseIcon.SetBlock(-10, -10, 10, 10);
		mPauseIcon.SetPos(8, 282);

		mReflectEffect = new Sprite(GameMain.res.mMine_ReflectEffcet);// 反射光圈的特效
		mReflectEffect.setVisible(false);
		mReflectEffect.GetPlayer().setLoop(false);// 特效动画不循环
		mReflectEffect.GetPlayer().setPlaying(false);// 特效动画不播放
		mReflectEffect.setDelayTime(2);

		mMiaoZuiLine = new Sprite(GameMain.res.mLine);
		mMiaoZuiLine.setDelayTime(2);
		mMiaoZuiLine.setAlpha(100);
		mMiaoZuiLine.setVisible(false);

		CreatClaw();

		// The item frame starts at (413, -60), which matches the hidden position in HideBar.
		mItem = new Item(413, -60) {

			@Override
			public void Do_OutEvent(int event) {
				// When a new item is picked up, the effect of the previously held type is undone
				// first, then the new type is recorded and applied.
				if (event == OutEvent_GetItem) {
					Scene_Standy.this.LoseItemEffect(Scene_Standy.mIsHaveItem);
					Scene_Standy.mIsHaveItem = mType;
					Scene_Standy.this.GetItemEffect(mType);
					LogInfo.Log("You Got Item: " + mType);
				}
				// When an item runs out, its type is recorded before LoseItemEffect runs. For type
				// 6, LoseItemEffect sets mIsHaveItem back to -1.
				if (event == OutEvent_ItemOver) {
					Scene_Standy.mIsHaveItem = mType;
					Scene_Standy.this.LoseItemEffect(mType);
					LogInfo.Log("You Got Lose: " + mType);
				}
				super.Do_OutEvent(event);
			}
		};
	}

	@Override
	protected void InitUI() {
	}

	@Override
	protected void PaintCloseing(Canvas canvas, boolean isPause) {

	}

	@Override
	protected void PaintOpening(Canvas canvas, boolean isPause) {

	}

	@Override
	protected void PaintRunning(Canvas canvas, boolean isPause) {

		// The overlays are painted after the scene, so they sit on top of it. The stage-clear
		// panel is drawn last.
		Paint(canvas, isPause);
		mItem.Paint(canvas, isPause);

		mUI_GameStateHint.PaintUI(canvas, isPause);

		mHintFont.ShowString(canvas, isPause);

		mUI_End.PaintUI(canvas, isPause);
		mUI_StageClear.PaintUI(canvas, isPause);

	}

	@Override
	protected void ProcControlCloseing(ControlManager controlManager, float x,
			float y) {

	}

	@Override
	protected void ProcControlOpening(ControlManager controlManager, float x,
			float y) {

	}

	@Override
	protected void ProcControlRunning(ControlManager controlManager, float x,
			float y) {
		// Input goes to the first open panel in priority order: end panel, then clear panel, then
		// hint. Only when none is open does a press pause the game or shoot.
		if (mUI_End.GetUIState() != 0) {
			mUI_End.ProcControlUI(controlManager, x, y);
		} else if (mUI_StageClear.GetUIState() != 0) {
			mUI_StageClear.ProcControlUI(controlManager, x, y);
		} else {
			if (mUI_GameStateHint.GetUIState() != 0) {
				mUI_GameStateHint.ProcControlUI(controlManager, x, y);
			} else if (controlManager.mMotionEvent.getAction() == MotionEvent.ACTION_DOWN) {
				if (mPauseIcon.GetBlockRect().contains((int) x, (int) y)) {
					Do_EventOutSide(OutEvent_Pause);
				} else {
					// Shooting needs both live play and a claw that can work, so taps during
					// intros and result screens are ignored.
					if (mTimeCounterSwitch == true && mClaw.mIsCanWork == true)
						mClaw.mClawHand.Shoot();
				}
			}
		}
	}

	@Override
	protected void UpdateCloseing(boolean isPause) {

	}

	@Override
	protected void UpdateOpening(boolean isPause) {

	}

	@Override
	protected void UpdateRunning(boolean isPause) {
		Update(isPause);
	}

	/**
	 * 判断地勾是否结束
	 * 
	 * @return
	 */
	@Override
	public boolean CheckEnd() {
		// Ends when the remaining time reaches zero or below.
		return mTimeCounter.Get_RemainTime() <= 0;
	}

	/**
	 * 判断地勾是否赢了
	 * 
	 * @return
	 */
	@Override
	public boolean CheckWin() {
		return mCurMoney >= mTargetMoney;
	}

	/**
	 * 添加地勾元素到 gMine_Unit 链表处理。
	 */
	@Override
	public void Create() {
		// Rebuilds the stage from scratch. This is used by the constructor, by Retry, and after
		// the background finishes rolling to the next stage.
		gMine_Unit.clear(); // 链表清空

		mCurMoney = 0;

		int layoutId = mStageId;
		// A stage id past the last layout raises the complete-game event, and the last layout is
		// used for the mines.
		if (layoutId >= Layout.gStage_Layout.length) {

			Do_EventOutSide(OutEvent_ComplentGame);
			layoutId = Layout.gStage_Layout.length - 1;
		}

		int tMineNumber = Layout.GetMineNumber(layoutId); // 获取地勾总数
		int[][] tMineBuild = Layout.GetMineLayout(layoutId); // 根据关卡id获取摆放数据

		// A mismatch between the declared mine count and the layout rows is only logged. The loop
		// still reads tMineNumber rows.
		if (tMineNumber != tMineBuild.length) {
			LogInfo.Log("Layout Error!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!");
		}

		for (int i = 0; i < tMineNumber; i++) {

			// Only rows whose type (column 3) is in 0..26 become mines. Columns 0 and 1 give the
			// position. Skipped rows leave no gap, so list indexes can differ from layout row
			// indexes.
			if (tMineBuild[i][3] >= 0 && tMineBuild[i][3] <= 26) {

				int type = tMineBuild[i][3];
				Mine tMine = new Mine(type, tMineBuild[i][0], tMineBuild[i][1]);
				// 添加地勾到链表末尾（跳过的类型不占位置）
				gMine_Unit.add(tMine);
			}
		}
		mTargetMoney = Layout.gStageMoney_Need[mStageId];

		// 设置初始化的计时器状态
		mTimeCounter.Reset();
		// 重置地勾
		mClaw.mClawHand.Reset();
		// 控制地勾初始化状态
		mClaw.Update(gMine_Unit, false);

		UpdateTime();
		UpdateCurMoney();
		UpdateTargetMoney();

		// Starts the miner walking in. Its ProcOver_MoveIn and ClawReady events start the intro
		// hint chain that eventually enables play.
		mClaw.Do_EventInSide(Claw.InEvent_Miner_MoveIn);

		// Boss stages (see Check_IsBossStage) get a boss chosen by GetBossId, which also refills
		// mHpToBoss.
		if (Check_IsBossStage()) {
			CreatBoss(GetBossId());
		}

		super.Create();
	}

	@Override
	public void Do_EventInSide(int eventID) {
		super.Do_EventInSide(eventID);
	}

	@Override
	public void Do_EventOutSide(int eventID) {
		super.Do_EventOutSide(eventID);
	}

	@Override
	public void Do_Fail() {
		super.Do_Fail();
	}

	@Override
	public void Do_Win() {
		super.Do_Win();
	}

	/**
	 * 绘制游戏主界面。
	 * 
	 * @param canvas
	 * @param isPause
	 */
	@Override
	public void Paint(Canvas canvas, boolean isPause) {
		// Draw order sets layering: background, bars, miner, mines, boss, claw, effects, then the
		// side panel on top.
		int size = gMine_Unit.size();

		mBG.Paint(canvas, isPause);

		mScroeBar.Paint(canvas, isPause);
		mTimeBar.Paint(canvas, isPause);

		// Normal stages show "current / target". Boss stages show only the current money, because
		// winning there does not depend on a target.
		if (!Check_IsBossStage())
			StringShow.ShowString(String.valueOf(mCurMoney) + " / "
					+ String.valueOf(mTargetMoney), 0,
					mScroeBar.GetCenterX() + 25, mScroeBar.GetCenterY() + 3,
					113, 0, canvas, mPaint);
		else {
			StringShow.ShowString(String.valueOf(mCurMoney),
					0, mScroeBar.GetCenterX() + 25,
					mScroeBar.GetCenterY() + 3, 113, 0, canvas, mPaint);
		}

		mClaw.mMiner.Paint(canvas, isPause);
		mClaw.mFire.Paint(canvas, isPause);

		// draw mine
		for (int i = 0; i < size; i++) {
			gMine_Unit.get(i).Paint(canvas, isPause);
		}
		if (mBoss != null) {
			mBoss.Paint(canvas, isPause);
		}
		mClaw.Paint(canvas, isPause);

		mReflectEffect.Paint(canvas, isPause);

		if (mBlaterList.size() > 0) {
			for (int i = 0; i < mBlaterList.size(); i++) {
				mBlaterList.get(i).Paint(canvas, isPause);
			}
		}

		mMiaoZuiLine.Paint(canvas, isPause);
		mPauseIcon.Paint(canvas, isPause);
		mBGSide.Paint(canvas, isPause);

		super.Paint(canvas, isPause);
	}

	/**
	 * 暂停游戏
	 */
	@Override
	public void Pause() {
		// The counter is paused only while play is live, so it is not touched during intros and
		// results.
		mGameMain.PauseGame();

		if (mTimeCounterSwitch) {
			mTimeCounter.Pause();
		}
	}

	/**
	 * 清空地勾列表
	 */
	public void ClearMine() {
		gMine_Unit.clear();
	}

	/**
	 * 清除所有地勾的抓取、可用和移动状态。
	 */
	public void FallMine() {
		// Clears each mine's held, useful and moving flags, so mines stop drifting. A mine whose
		// useful flag is false is not scored if the claw brings it back.
		for (int i = 0; i < gMine_Unit.size(); i++) {
			gMine_Unit.get(i).mIsBeHolding = false;
			gMine_Unit.get(i).mIsUesful = false;
			gMine_Unit.get(i).mIsMoving = false;
			gMine_Unit.get(i).mIsMoveLeft = false;
		}
	}

	/**
	 * 释放
	 */
	@Override
	public void Release() {

	}

	/**
	 * 恢复游戏
	 */
	@Override
	public void UnPause() {
		mGameMain.UnPauseGame();

		if (mTimeCounterSwitch) {

			// The countdown resumes only if no hint overlay is open. While a hint is showing, the
			// counter stays stopped.
			if (mUI_GameStateHint.GetUIState() == 0) {

				mTimeCounter.Resume();// 游戏根据计时器开始倒计时
			}

		}

		super.UnPause();
	}

	/**
	 * 计时器开始倒计时，并更新计时器进度条
	 */
	void UpdateTime() {
		// On boss stages the bar shows mHpToBoss instead of time, so the timer is not advanced
		// here.
		if (mBoss != null) {

		} else {
			if (mTimeCounterSwitch == true) {
				if (mTimeCounter.Check_IsCounting() == false) {
					mTimeCounter.Start();
				}
				// 计时器进度更新
				mTimeCounter.Update();
				// The remaining fraction is scaled to the bar's full 120. For example, 25000
				// remaining out of 50000 gives an x scale of 60.
				float sc = (float) mTimeCounter.Get_RemainTime()
						/ (float) STAGE_TIME * 120;

				mTimeBar.setScale_x(sc);
			}
		}
	}

	void UpdateCurMoney() {

	}

	void UpdateTargetMoney() {

	}

	/**
	 * 地勾移动
	 */
	void UpdateMineMove() {

		// Drifting mines wrap around the screen. A left-moving mine at x <= -100 jumps to SCREEN_W
		// + 100, and a right-moving mine at x >= SCREEN_W + 100 jumps to -100. The shine sprite
		// and collision circle are moved with it.
		for (int i = 0; i < gMine_Unit.size(); i++) {

			Mine tMine = gMine_Unit.get(i);
			if (tMine.mIsBeHolding == false) {
				if (tMine.mIsMoving) {
					if (tMine.mIsMoveLeft
							&& tMine.mMine.GetPosX() <= -100
									+ (ScreenInfo.SCREEN_W - ScreenInfo.SCREEN_W)) {
						tMine.mMine.SetPosX(100 + (ScreenInfo.SCREEN_W));
						tMine.mMineShine.SetCenterPos(
								tMine.mMine.GetCenterX(),
								tMine.mMine.GetCenterY());
					}
					if (tMine.mIsMoveLeft == false
							&& tMine.mMine.GetPosX() >= 100
									+ (ScreenInfo.SCREEN_W)) {
						tMine.mMine.SetPosX(-100);
						tMine.mMineShine.SetCenterPos(
								tMine.mMine.GetCenterX(),
								tMine.mMine.GetCenterY());
					}
					tMine.mCir.SetCircularity(tMine.mMine.GetCenterX(),
							tMine.mMine.GetCenterY(), tMine.mCir.mR);
				}
			} else {
				// A held mine is pinned to the claw's center each frame, together with its shine
				// and collision circle.
				tMine.mMine.SetCenterPos(mClaw.mClawHand.mClaw.GetCenterX(),
						mClaw.mClawHand.mClaw.GetCenterY());
				tMine.mMineShine.SetCenterPos(tMine.mMine.GetCenterX(),
						tMine.mMine.GetCenterY());
				tMine.mCir.SetCircularity(tMine.mMine.GetCenterX(),
						tMine.mMine.GetCenterY(), tMine.mCir.mR);
			}
		}
	}

	void UpdateMine() {
	}

	@Override
	public void Update(boolean isPause) {
		// While paused, only the base update runs.
		if (!isPause) {
			if (mBoss != null) {
				mBoss.Update(isPause);

			}
			UpdateReflectEffect();
			UpdateBlaster();
			mClaw.Update(gMine_Unit, false);

			mUI_GameStateHint.UpdateUI(isPause);
			mUI_End.UpdateUI(isPause);
			mUI_StageClear.UpdateUI(isPause);

			UpdateMiaoZuiLine();
			UpdateMineMove();

			if (mTimeCounterSwitch) {
				UpdateTime();

				if (mBoss != null) {
					// On a boss stage, health at zero means the player has lost. The bar hides,
					// live play stops and the game-over hint opens. Health is refilled to 30 and
					// the switch is cleared, so this branch fires only once.
					if (mHpToBoss <= 0) {
						mBoss.DisableShot();
						mBoss.ClearButtle();

						HideBar();
						mHpToBoss = 30;
						mTimeCounterSwitch = false;
						Do_EventOutSide(OutEvent_BeBeat);
						mUI_GameStateHint.SetOrderType(UI_GameStateHint.OderTo_ShowGameOver);
						mUI_GameStateHint.OpenUI();

					}
				} else {
					// Time up and no valuable mines left both stop play and open a hint whose
					// close event decides win or loss. For stage ids below 7, the score is
					// reported through mGameState, keyed by the 1-based stage number.
					if (Check_IsTimeEnd()) {
						HideBar();
						mTimeCounterSwitch = false;
						mUI_GameStateHint.SetOrderType(UI_GameStateHint.OderTo_ShowTimeUp);

						if (mStageId < 7) {
							mGameState.SendMsgToUMeng(UMMsg.scroe_Level_
									+ (mStageId + 1), mCurMoney + "");
						}

						mUI_GameStateHint.OpenUI();

					} else if (Check_IsNoMine()) {
						HideBar();
						mTimeCounterSwitch = false;
						mUI_GameStateHint.SetOrderType(UI_GameStateHint.OderTo_ShowClearMine);

						if (mStageId < 7) {
							mGameState.SendMsgToUMeng(UMMsg.scroe_Level_
									+ (mStageId + 1), mCurMoney + "");
						}

						mUI_GameStateHint.OpenUI();
					}
				}

				UpdateCurMoney();
				UpdateTargetMoney();
				UpdateAddMoneyHint();

				UpdateMine();

				if (mBoss != null) {
					CheckCollideBoss();
				}

				mItem.Update(isPause);

			} else {
				// When play is not live, the background is updated instead. This is where its roll
				// to the next stage advances.
				mBG.Update(isPause);

			}
		}

		super.Update(isPause);
	}

	void CreatClaw() {

		mClaw = new Claw(2, 5, 5) {

			@Override
			public void Do_EventOutSide(int eventType) {

				// Maps the claw's internal events onto scene events and side effects. Every event
				// is still passed on to the base handler at the end.
				if (eventType == OutEvent_Miner_ProcOver_MoveIn) {
					mScene_Standy
							.Do_EventOutSide(Scene_Standy.OutEvent_MinerEnterEnd);
				}
				// Spawns a blast at the position of the mine the claw is holding.
				if (eventType == OutEvent_Claw_DestoryRock) {
					int i = mClawHand.mThingID;
					CreatBlaster(gMine_Unit.get(i).mMine.GetCenterX(),
							gMine_Unit.get(i).mMine.GetCenterY());
				}

				// Once the claw is ready, a hint opens: the warning hint on boss stages, order 0
				// otherwise. Closing order 0 leads to order 2, which starts the timer. The stage
				// label fades out and the bars slide in.
				if (eventType == OutEvent_Miner_ProcOver_ClawReady) {
					mScene_Standy
							.Do_EventOutSide(Scene_Standy.OutEvent_MinerFadeInEnd);
					if (Check_IsBossStage()) {
						mUI_GameStateHint.SetOrderType(UI_GameStateHint.OderTo_ShowWarning);
						mUI_GameStateHint.OpenUI();
					} else {
						mUI_GameStateHint.SetOrderType(0);
						mUI_GameStateHint.OpenUI();
					}
					SetStageNumberHide(mStageId);
					ShowBar();
				}

				if (eventType == OutEvent_Miner_ProcOver_ClawBackOk) {
					mScene_Standy
							.Do_EventOutSide(Scene_Standy.OutEvent_MinerFadeOutEnd);
				}

				if (eventType == OutEvent_Miner_ProcOver_MoveOut) {
					mScene_Standy
							.Do_EventOutSide(Scene_Standy.OutEvent_MinerOutEnd);

					// Rolls the background toward mStageId, which Next has already advanced. The
					// background's end event then calls Create for the new stage. The time bar
					// animates back toward a full 120.
					mBG.RollToNextBG(mStageId);
					SetStageNumberShow(mStageId);
					mTimeBar.SetAutoScale(120, 1, 20, 0);

					ClearMine();
					// If the last hint was the beat-boss hint, the mini-game event is raised after
					// the miner leaves.
					if (mUI_GameStateHint.IntroType == UI_GameStateHint.OderTo_ShowBeatBoss) {
						mScene_Standy
								.Do_EventOutSide(Scene_Standy.OutEvent_StartMiniGame);
					}

				}
				if (eventType == OutEvent_Claw_Reflect)

				{
					if (mReflectEffect.isVisible() == false) {
						// Places the effect on the claw circle's edge along mDegree, at offset
						// (sin d * r, cos d * r). For d = 0 the offset is (0, r). The effect is
						// skipped if one is already playing.
						float offsetx = (float) (Math.sin(Scene_Standy.this.mClaw.mDegree)
								* mClawHand.mCirClaw.mR);
						float offsety = (float) (Math.cos(Scene_Standy.this.mClaw.mDegree)
								* mClawHand.mCirClaw.mR);
						mReflectEffect.SetCenterPos(mClawHand.mClaw.GetCenterX()
								+ offsetx, mClawHand.mClaw.GetCenterY()
								+ offsety);

						mReflectEffect.setVisible(true);
						mReflectEffect.GetPlayer().setPlaying(true);
					}
				}
				if (eventType == OutEvent_Claw_Backed) {

					if (mClawHand.mIsHoldThing) {
						int i = mClawHand.mThingID;

						// The caught mine is parked at the claw's move-circle center, hidden and
						// stopped before scoring.
						gMine_Unit.get(i).mMine.SetCenterPos(
								mCirMove.mCenterX, mCirMove.mCenterY);
						gMine_Unit.get(i).mMine.setVisible(false);
						gMine_Unit.get(i).mMine.SetSpeed(0, 0);

						if (gMine_Unit.get(i).mIsUesful) {

							int tMoney = mCurMoney;

							// Type 8 gives a random item, types 9..19 give item type (type - 9)
							// (so type 12 gives item 3), types 0..7 play the money sound, and any
							// other type plays the bad-catch sound.
							if (gMine_Unit.get(i).mMineType == 8) {
								mItem.GetItem();
							} else if (gMine_Unit.get(i).mMineType >= 9
									&& gMine_Unit.get(i).mMineType <= 19) {
								mItem.GetItem((gMine_Unit.get(i).mMineType - 9));// 道具
							} else if (gMine_Unit.get(i).mMineType >= 0
									&& gMine_Unit.get(i).mMineType <= 7) {
								GameMain.res.PlaySFX(GR.SFX_GetMoney);
							} else {
								GameMain.res
										.PlaySFX(GR.SFX_Catch_BadThing);
							}

							mCurMoney = mCurMoney + gMine_Unit.get(i).mValue;

							// The money hint appears only when the value actually raised the
							// total. A zero or negative value shows nothing.
							if (mCurMoney > tMoney) {
								ShowAddMoneyHint(String
										.valueOf(mCurMoney - tMoney));
							}

							gMine_Unit.get(i).BeGet();

							// The mine is removed only when it was useful, after BeGet has run on
							// it.
							gMine_Unit.remove(i);
						}
					}

				}

				super.Do_OutEvent(eventType);
			}

		};
	}

	boolean Check_IsTimeEnd() {

		// Same test as CheckEnd, used by the live branch of Update.
		return mTimeCounter.Get_RemainTime() <= 0;
	}

	boolean Check_IsNoMine() {

		// True when no mine of type below 8 remains. This includes an empty list, so a stage whose
		// money mines are all collected ends early.
		boolean finish = true;
		for (int i = 0; i < gMine_Unit.size(); i++) {

			if (gMine_Unit.get(i).mMineType < 8) {
				finish = false;
			}
		}
		return finish;
	}

	public boolean CheckIsWin() {
		return mCurMoney >= mTargetMoney;
	}

	void ShowAddMoneyHint(String hint) {

	}

	void UpdateAddMoneyHint() {

	}

	void InitInsideUI() {

		// End panel. On release, button frames reset; Back raises the main-menu event and Again
		// closes the panel, rebuilds the stage and refills the time bar. On any other action, the
		// button under the finger shows frame 1.
		mUI_End = new UI_End(mGameMain, mGameState) {

			@Override
			protected void ProcControlRunning(ControlManager controlManager,
					float x, float y) {

				if (controlManager.mMotionEvent.getAction() == MotionEvent.ACTION_UP) {
					mBtBack.mFrame.setCurFrameID(0);
					mBtAgain.mFrame.setCurFrameID(0);

					if (mBtBack.IsCollide(x, y)) {

						GameMain.res.PlaySFX(GR.SFX_Press);
						Scene_Standy.this
								.Do_EventOutSide(Scene_Standy.OutEvent_BackToMainMenu);
					}

					if (mBtAgain.IsCollide(x, y)) {

						GameMain.res.PlaySFX(GR.SFX_Press);
						CloseUI();
						Scene_Standy.this.Retry();
						Scene_Standy.this.mTimeBar.SetAutoScale(120, 1, 20, 0);
					}

				} else {

					if (mBtBack.IsCollide(x, y)) {

						mBtBack.mFrame.setCurFrameID(1);
					} else {
						mBtBack.mFrame.setCurFrameID(0);
					}
					if (mBtAgain.IsCollide(x, y)) {

						mBtAgain.mFrame.setCurFrameID(1);
					} else {
						mBtAgain.mFrame.setCurFrameID(0);
					}

				}

				super.ProcControlRunning(controlManager, x, y);
			}

		};

		LogInfo.Log("mStageId = " + String.valueOf(mStageId));
		// After the background finishes rolling, the stage is rebuilt and drifting strips are set
		// up again, just as in the constructor and Retry.
		mBG = new UI_Stage_BG(mStageId) {

			@Override
			public void Do_OutEvent(int event) {

				if (event == UI_Stage_BG.OutEvent_BGUpdateEnd) {
					Scene_Standy.this.Create();

					for (int i = 0; i < 5; i++) {
						if (mBGList.get(i).getCurFrameID() == 7
								|| Scene_Standy.this.mBG.mBGList.get(i)
										.getCurFrameID() == 8)
						{
							mBGList.get(i).SetLoopForScreen(true);
							if (Tools_Math.Roll(10) <= 5) {
								mBGList.get(i).SetSpeedX(-2);
							} else {
								mBGList.get(i).SetSpeedX(2);
							}
							Scene_Standy.this.SetMineMoveWithWater(i);
						}
					}
				}

				super.Do_OutEvent(event);
			}
		};

		mUI_StageClear = new UI_StageClear(mGameMain, mGameState) {

			@Override
			public void CallBack_Order_Open() {
				// The total shown adds this stage's money to the carried total, before Next
				// commits it.
				mTotalMoney = "Total:"
						+ String.valueOf(Scene_Standy.mWholeMoney + Scene_Standy.this.mCurMoney);
			}

			@Override
			protected void ProcControlRunning(ControlManager controlManager,
					float x, float y) {

				if (controlManager.mMotionEvent.getAction() == MotionEvent.ACTION_UP) {
					mBtBack.mFrame.setCurFrameID(0);
					mBtAgain.mFrame.setCurFrameID(0);
					mBtNext.mFrame.setCurFrameID(0);

					if (mBtBack.IsCollide(x, y)) {

						GameMain.res.PlaySFX(GR.SFX_Press);
						Scene_Standy.this
								.Do_EventOutSide(Scene_Standy.OutEvent_BackToMainMenu);
					}

					if (mBtAgain.IsCollide(x, y)) {

						GameMain.res.PlaySFX(GR.SFX_Press);
						CloseUI();
						Scene_Standy.this.Retry();
						Scene_Standy.this.mTimeBar.SetAutoScale(120, 1, 20, 0);
					}
					// Next commits this stage's money, advances and saves the stage id, then fades
					// the miner out. The claw's later move-out event rolls the background to the
					// new stage.
					if (mBtNext.IsCollide(x, y)) {

						GameMain.res.PlaySFX(GR.SFX_Press);
						Scene_Standy.mWholeMoney += Scene_Standy.this.mCurMoney;
						SaveDate.mWholeScore = Scene_Standy.mWholeMoney;
						Scene_Standy.this.mStageId++;
						SaveDate.mStageID = Scene_Standy.this.mStageId;
						SaveDate.SaveMatchDate(mGameState.GetContext());

						Scene_Standy.this.mClaw
								.Do_EventInSide(Claw.InEvent_Miner_FadeOut);
						CloseUI();
					}

				} else {

					if (mBtNext.IsCollide(x, y)) {

						mBtNext.mFrame.setCurFrameID(1);
					} else {
						mBtNext.mFrame.setCurFrameID(0);
					}
					if (mBtBack.IsCollide(x, y)) {

						mBtBack.mFrame.setCurFrameID(1);
					} else {
						mBtBack.mFrame.setCurFrameID(0);
					}
					if (mBtAgain.IsCollide(x, y)) {

						mBtAgain.mFrame.setCurFrameID(1);
					} else {
						mBtAgain.mFrame.setCurFrameID(0);
					}

				}

				super.ProcControlRunning(controlManager, x, y);
			}

		};

		mUI_GameStateHint = new UI_GameStateHint(mGameMain, mGameState) {

			@Override
			public void CallBack_Proc_ClosedUI() {
				// When the hint closes, its order type is fed back into Do_OutEvent, which chains
				// to the next step.
				Do_OutEvent(IntroType);

				super.CallBack_Proc_ClosedUI();
			}

			@Override
			public void Do_OutEvent(int eventType) {
				switch (eventType) {

				case 0:
					// From stage id 8 on, play continues only if SaveDate.mPPSUC is 1. Otherwise
					// the full-version event is raised and the chain stops here.
					if (Scene_Standy.this.mStageId >= 8) {
						if (SaveDate.mPPSUC != 1) {
							Scene_Standy.mScene_Standy
									.Do_EventOutSide(Scene_Standy.OutEvent_Call_BuyFullVersion);
						} else {
							SetOrderType(2);
							OpenUI();
						}
					} else {
						SetOrderType(2);
						OpenUI();
					}
					break;

				case 2:

					// Order 2 starts live play: the timer is refilled to STAGE_TIME, the game
					// unpauses, the claw is enabled and any boss moves up.
					Scene_Standy.this.mTimeCounterSwitch = true;
					Scene_Standy.this.mTimeCounter.Init(STAGE_TIME);
					Scene_Standy.this.UnPause();
					Scene_Standy.this.mClaw.EnableWork();

					if (Scene_Standy.this.mBoss != null) {
						Scene_Standy.this.mBoss.MoveUp();
						GameMain.res.PlaySFX(GR.SFX_BOSS_MoveUp);
					}

					break;
				case 4:

					// Order 4 decides the outcome by money against the target. A win raises
					// stage-clear, opens order 6 and stops the mines. A loss opens order 8, which
					// leads to the end panel.
					if (CheckIsWin()) {
						Scene_Standy.this.mTimeCounterSwitch = false;
						GameMain.res.PlaySFX(GR.SFX_Win);
						Scene_Standy.this
								.Do_EventOutSide(Scene_Standy.OutEvent_StageClear);
						SetOrderType(6);
						OpenUI();
						FallMine();

					} else {
						GameMain.res.PlaySFX(GR.SFX_Lose);
						Scene_Standy.this.mTimeCounterSwitch = false;
						SetOrderType(8);
						OpenUI();
						Scene_Standy.this
								.Do_EventOutSide(Scene_Standy.OutEvent_StageFailed);

					}

					break;
				case 6:
					Scene_Standy.this.mUI_StageClear.OpenUI();

					break;
				case 8:

					Scene_Standy.this.mUI_End.OpenUI();
					break;

				case 14:
					Scene_Standy.this.mUI_End.OpenUI();
					break;

				case 12:
					// On the last layout, the complete-game event is raised instead of opening the
					// clear panel.
					if (Scene_Standy.this.mStageId >= Layout.gStage_Layout.length - 1)
					{
						Scene_Standy.this
								.Do_EventOutSide(Scene_Standy.OutEvent_ComplentGame);
					} else {
						Scene_Standy.this.mUI_StageClear.OpenUI();
					}

					break;
				case 16:
					// Order 16 counts as a win without checking money. It follows the same steps
					// as the win branch of order 4.
					Scene_Standy.this.mTimeCounterSwitch = false;
					GameMain.res.PlaySFX(GR.SFX_Win);
					Scene_Standy.this
							.Do_EventOutSide(Scene_Standy.OutEvent_StageClear);
					SetOrderType(6);
					OpenUI();
					FallMine();

					break;
				case 10:
					// Order 10 starts play like order 2, but plays the warning sound and moves the
					// boss up without the boss sound.
					GameMain.res.PlaySFX(GR.SFX_Warnning);
					Scene_Standy.this.mTimeCounterSwitch = true;
					Scene_Standy.this.mTimeCounter.Init(STAGE_TIME);
					Scene_Standy.this.UnPause();
					Scene_Standy.this.mClaw.EnableWork();

					if (Scene_Standy.this.mBoss != null) {
						Scene_Standy.this.mBoss.MoveUp();
					}

					break;

				}

				super.Do_OutEvent(eventType);
			}

		};

	}

	void GetItemEffect(int type) {
		// Types 0..5 shift one claw speed amendment: even types slow it with the bad-catch sound,
		// odd types speed it up. The item hint frame is set to match. LoseItemEffect later resets
		// the amendment to 0.
		switch (type) {
		case 0:
			GameMain.res.PlaySFX(GR.SFX_Catch_BadThing);
			mClaw.mAmendShootSpeed = mClaw.mAmendShootSpeed - 2;
			mItem.mItemHint.setCurFrameID(1);
			mItem.mItemHint.setVisible(true);

			break;
		case 1:
			GameMain.res.PlaySFX(GR.SFX_GetMoney);
			mClaw.mAmendShootSpeed = mClaw.mAmendShootSpeed + 3;
			mItem.mItemHint.setCurFrameID(0);
			mItem.mItemHint.setVisible(true);

			break;
		case 2:
			GameMain.res.PlaySFX(GR.SFX_Catch_BadThing);
			mClaw.mAmendPullSpeed = mClaw.mAmendPullSpeed - 2;
			mItem.mItemHint.setCurFrameID(3);
			mItem.mItemHint.setVisible(true);

			break;
		case 3:
			GameMain.res.PlaySFX(GR.SFX_GetMoney);
			mClaw.mAmendPullSpeed = mClaw.mAmendPullSpeed + 3;
			mItem.mItemHint.setCurFrameID(2);
			mItem.mItemHint.setVisible(true);

			break;
		case 4:
			GameMain.res.PlaySFX(GR.SFX_Catch_BadThing);
			mClaw.mAmendSwingSpeed = mClaw.mAmendSwingSpeed - 1;
			mItem.mItemHint.setCurFrameID(5);
			mItem.mItemHint.setVisible(true);

			break;
		case 5:
			GameMain.res.PlaySFX(GR.SFX_GetMoney);
			mClaw.mAmendSwingSpeed = mClaw.mAmendSwingSpeed + 1;
			mItem.mItemHint.setCurFrameID(4);
			mItem.mItemHint.setVisible(true);

			break;
		case 6:
			GameMain.res.PlaySFX(GR.SFX_GetMoney);
			// Type 6 swaps in the power claw image. LoseItemEffect restores the normal image and
			// clears mIsHaveItem.
			mIsHaveItem = 6;
			mClaw.mClawHand.mClaw.SetImage(GameMain.res.mMatch_Claw_Power,
					false);
			mItem.mItemHint.setVisible(false);
			break;
		case 7:
			GameMain.res.PlaySFX(GR.SFX_GetMoney);
			// Type 7 freezes the countdown until LoseItemEffect resumes it.
			mTimeCounter.Pause();
			mItem.mItemHint.setVisible(false);
			break;
		case 8:
			GameMain.res.PlaySFX(GR.SFX_GetMoney);
			ChangeMineToGold();
			mItem.mItemHint.setVisible(false);
			break;
		case 9:
			GameMain.res.PlaySFX(GR.SFX_GetMoney);
			// Type 9 adds up to 10000, capped at STAGE_TIME. With 45000 remaining it adds 5000;
			// with 30000 it adds the full 10000.
			if ((mTimeCounter.Get_RemainTime() + 10000) <= STAGE_TIME) {
				mTimeCounter.AddTime(10000);
			} else {
				mTimeCounter.AddTime(STAGE_TIME - mTimeCounter.Get_RemainTime());

			}
			mItem.mItemHint.setVisible(false);

			if (mBoss != null) {
				// On boss stages, type 9 also restores 10 health capped at 30. For example, 20
				// becomes 30 and the bar scale becomes 30/30*120 = 120.
				mHpToBoss = mHpToBoss + 10;
				if (mHpToBoss > 30)
					mHpToBoss = 30;
				float sc = (float) mHpToBoss / (float) 30 * 120;
				mTimeBar.setScale_x(sc);
			}
			break;
		case 10:
			GameMain.res.PlaySFX(GR.SFX_GetMoney);
			// Type 10 shows the line and aligns it with the claw at once, so it is correct before
			// the next UpdateMiaoZuiLine.
			mMiaoZuiLine.setVisible(true);
			mMiaoZuiLine.SetPosY(mClaw.mClawHand.mClaw.GetCenterY());
			mMiaoZuiLine.SetCenterPosX(mClaw.mClawHand.mClaw.GetCenterX());
			mMiaoZuiLine.setRotate_Center_Y(-mMiaoZuiLine.GetSizeH() / 2.0F);
			mMiaoZuiLine.setDegrees((float) -Math.toDegrees(mClaw.mDegree));

			mItem.mItemHint.setVisible(false);
			break;
		}
	}

	void LoseItemEffect(int type) {
		// Amendments are reset to 0 rather than reversed. Types 8 and 9 have no case here, so
		// their effects stay.
		switch (type) {
		case 0:
			mClaw.mAmendShootSpeed = 0;
			break;
		case 1:
			mClaw.mAmendShootSpeed = 0;
			break;
		case 2:
			mClaw.mAmendPullSpeed = 0;
			break;
		case 3:
			mClaw.mAmendPullSpeed = 0;
			break;
		case 4:
			mClaw.mAmendSwingSpeed = 0;
			break;
		case 5:
			mClaw.mAmendSwingSpeed = 0;
			break;
		case 6:
			mIsHaveItem = -1;
			mClaw.mClawHand.mClaw.SetImage(
					GameMain.res.mMatch_Claw_Normal, false);
			break;
		case 7:
			mTimeCounter.Resume();
			break;
		case 10:
			mMiaoZuiLine.setVisible(false);
			break;
		}
	}

	/**
	 * Replays the current stage id: mines, timer and claw are rebuilt, the label is shown again
	 * and drifting strips get fresh random directions.
	 */
	void Retry() {

		ClearMine();
		Create();

		SetStageNumberShow(mStageId);
		for (int i = 0; i < 5; i++) {
			if (mBG.mBGList.get(i).getCurFrameID() == 7
					|| mBG.mBGList.get(i).getCurFrameID() == 8)
			{
				mBG.mBGList.get(i).SetLoopForScreen(true);
				if (Tools_Math.Roll(10) <= 5) {
					mBG.mBGList.get(i).SetSpeedX(-2);
				} else {
					mBG.mBGList.get(i).SetSpeedX(2);
				}
				SetMineMoveWithWater(i);
			}
		}

	}

	/**
	 * A mine whose center y lies strictly inside the strip's vertical span takes the strip's x
	 * speed. Its direction flag comes from the sign of that speed and is used for wrapping in
	 * UpdateMineMove.
	 */
	void SetMineMoveWithWater(int bgID) {
		Sprite tbg = mBG.mBGList.get(bgID);
		for (int i = 0; i < gMine_Unit.size(); i++) {
			Mine tMine = gMine_Unit.get(i);
			if (tMine.mMine.GetCenterY() < (tbg.GetPosY() + tbg.GetSizeH())
					&& tMine.mMine.GetCenterY() > tbg.GetPosY()) {
				tMine.mIsMoving = true;

				tMine.mMine.SetSpeedX(tbg.GetSpeedX());
				tMine.mMineShine.SetSpeedX(tbg.GetSpeedX());
				if (tbg.GetSpeedX() < 0) {
					tMine.mIsMoveLeft = true;
				} else {
					tMine.mIsMoveLeft = false;
				}
			}
		}
	}

	public void ChangeMineToGold() {

		for (int i = 0; i < gMine_Unit.size(); i++) {
			Mine tMine = gMine_Unit.get(i);
			// Only unheld mines of types 24..26 are candidates. Each one converts when Roll(10) <=
			// 7 and gets a blast at its position.
			if (tMine.mIsBeHolding == false

					&& tMine.mMineType >= 25 - 1 && tMine.mMineType <= 27 - 1) {
				if (Tools_Math.Roll(10) <= 7) {
					CreatBlaster(tMine.mMine.GetCenterX(),
							tMine.mMine.GetCenterY());
					tMine.ChangeMineToGold();
				}
			}

		}

	}

	public void CreatBoss(int level) {

		// Any previous boss is released before it is replaced.
		if (mBoss != null)
			mBoss.Release();

		mBoss = null;

		// 根据等级实例化boss类
		mBoss = new Boss(level) {
			@Override
			public void DO_OutEvent(int evnet) {

				// OutOver means the boss has finished leaving. Play stops, the bars hide, the
				// beat-boss hint opens, the mines stop, and the boss reference is cleared so boss
				// checks in Update stop.
				if (evnet == OutEvent_OutOver) {
					mTimeCounterSwitch = false;
					HideBar();
					mUI_GameStateHint.SetOrderType(UI_GameStateHint.OderTo_ShowBeatBoss);
					mUI_GameStateHint.OpenUI();
					FallMine();
					mBoss = null;
				}
				super.DO_OutEvent(evnet);
			}
		};

		// The player starts each boss fight at full health, 30.
		mHpToBoss = 30;
		System.gc();
	}

	public void CheckCollideBoss() {
		// Only a living boss is checked. Body hits need a shooting claw; bullets are checked every
		// frame.
		if (mBoss.mIsDead == false) {
			if (mClaw.mClawHand.mIsShooting) {
				CheckCollideBossBody();
			}
			CheckCollideBossBullte();
		}

	}

	public void CheckCollideBossBody() {
		Boss_Hand tHand = null;
		// The first hand with HP left whose block contains the claw center takes the hit. The claw
		// is then sent back: a reflected claw uses ReflectionBack, otherwise its velocity is
		// reversed.
		for (int i = 0; i < mBoss.mHandList.size(); i++) {
			tHand = mBoss.mHandList.get(i);

			if (tHand.mHP <= 0)
				continue;

			if (tHand.Hand.GetBlockRect().contains(
					(int) mClaw.mClawHand.mClaw.GetCenterX(),
					(int) mClaw.mClawHand.mClaw.GetCenterY())) {
				GameMain.res.PlaySFX(GR.SFX_BOSS_BeBit);
				tHand.ToUnderAttack();

				mClaw.mClawHand.mIsBacking = true;
				mClaw.mClawHand.mIsShooting = false;
				mClaw.mClawHand.mIsHoldThing = false;

				if (mClaw.mClawHand.mIsReflect) {
					mClaw.mClawHand.ReflectionBack();
					mClaw.mClawHand.mIsReflect = false;
				} else {
					mClaw.mClawHand.mClaw.SetSpeed(
							-mClaw.mClawHand.mClaw.GetSpeedX(),
							-mClaw.mClawHand.mClaw.GetSpeedY());
				}

				break;
			}
		}

		// Eye checks run only while the claw is still shooting, so a hand hit in the same frame
		// blocks them. An eye hit can finish the boss through CheckIsDead and ToDead.
		if (mClaw.mClawHand.mIsShooting) {
			if (mBoss.mEyeL.mHP > 0) {
				if (mBoss.mEyeL.mEye.GetBlockRect().contains(
						(int) mClaw.mClawHand.mClaw.GetCenterX(),
						(int) mClaw.mClawHand.mClaw.GetCenterY())) {
					GameMain.res.PlaySFX(GR.SFX_BOSS_BeBit);
					mBoss.mEyeL.ToUnderAttack();

					if (mBoss.CheckIsDead()) {
						mBoss.ToDead();
					}

					mClaw.mClawHand.mIsBacking = true;
					mClaw.mClawHand.mIsShooting = false;
					mClaw.mClawHand.mIsHoldThing = false;

					if (mClaw.mClawHand.mIsReflect) {
						mClaw.mClawHand.ReflectionBack();
						mClaw.mClawHand.mIsReflect = false;
					} else {
						mClaw.mClawHand.mClaw.SetSpeed(
								-mClaw.mClawHand.mClaw.GetSpeedX(),
								-mClaw.mClawHand.mClaw.GetSpeedY());
					}
				}
			}
		}

		if (mClaw.mClawHand.mIsShooting) {
			if (mBoss.mEyeR.mHP > 0) {
				if (mBoss.mEyeR.mEye.GetBlockRect().contains(
						(int) mClaw.mClawHand.mClaw.GetCenterX(),
						(int) mClaw.mClawHand.mClaw.GetCenterY())) {
					GameMain.res.PlaySFX(GR.SFX_BOSS_BeBit);
					mBoss.mEyeR.ToUnderAttack();

					if (mBoss.CheckIsDead()) {
						mBoss.ToDead();
					}

					mClaw.mClawHand.mIsBacking = true;
					mClaw.mClawHand.mIsShooting = false;
					mClaw.mClawHand.mIsHoldThing = false;

					if (mClaw.mClawHand.mIsReflect) {
						mClaw.mClawHand.ReflectionBack();
						mClaw.mClawHand.mIsReflect = false;
					} else {
						mClaw.mClawHand.mClaw.SetSpeed(
								-mClaw.mClawHand.mClaw.GetSpeedX(),
								-mClaw.mClawHand.mClaw.GetSpeedY());
					}
				}
			}
		}
	}

	public void CheckCollideBossBullte() {
		Boss_Bullte tBult = null;
		// A bullet touching the claw circle is destroyed and the claw retracts. After any
		// collision the loop breaks, so at most one bullet is handled per frame.
		for (int i = 0; i < mBoss.mBulteList.size(); i++) {
			tBult = mBoss.mBulteList.get(i);

			if (tBult.mIsBlaster == false && mClaw.mClawHand.mIsShooting) {
				if (Collide.Check_IsCollide(tBult.mCir,
						mClaw.mClawHand.mCirClaw)) {
					tBult.Destory();
					mClaw.mClawHand.mIsBacking = true;
					mClaw.mClawHand.mIsShooting = false;
					mClaw.mClawHand.mIsHoldThing = false;

					if (mClaw.mClawHand.mIsReflect) {
						mClaw.mClawHand.ReflectionBack();
						mClaw.mClawHand.mIsReflect = false;
					} else {
						mClaw.mClawHand.mClaw.SetSpeed(
								-mClaw.mClawHand.mClaw.GetSpeedX(),
								-mClaw.mClawHand.mClaw.GetSpeedY());
					}

					break;
				}
			}

			if (tBult.mIsBlaster == false) {
				// A bullet center inside the miner's move circle flashes the miner and removes 10
				// health, floored at 0. For example, 30 becomes 20 and the bar scale becomes 80.
				if (Collide.Check_IsCollide(mClaw.mCirMove, tBult.mBulte.GetCenterX(), tBult.mBulte.GetCenterY())) {
					GameMain.res.PlaySFX(GR.SFX_BeBit);
					mClaw.mMiner.EndFlash();
					mClaw.mMiner.SetFlashFix(5, 15, true);
					tBult.Destory();
					mHpToBoss = mHpToBoss - 10;
					if (mHpToBoss < 0)
						mHpToBoss = 0;

					float sc = (float) mHpToBoss / (float) 30 * 120;
					mTimeBar.setScale_x(sc);
					break;
				}
			}
		}
	}

	private void ShowBar() {
		// Slides the bars to their visible spots (score at y 0, time at y 9, item at y 3).
		mScroeBar.SetAutoMove(0, 0, 2, 5);
		mTimeBar.SetAutoMove(30, 9, 2, 5);
		mItem.mItemFrame.SetAutoMove(413, 3, 2, 5);
	}

	private void HideBar() {
		// Also disables the claw and removes the held item, so nothing can be fired or used while
		// the bars are hidden.
		mClaw.DisableWork();

		mItem.RemoveItem();

		mScroeBar.SetAutoMove(0, -55, 2, 5);
		mTimeBar.SetAutoMove(30, -46, 2, 5);
		mItem.mItemFrame.SetAutoMove(413, -60, 2, 5);
	}

	private void UpdateReflectEffect() {
		if (mReflectEffect.GetPlayer().isPlaying() == false) {
			mReflectEffect.setVisible(false);
		}
	}

	private void UpdateMiaoZuiLine() {
		if (mMiaoZuiLine.isVisible()) {
			mMiaoZuiLine.SetPosY(mClaw.mClawHand.mClaw.GetCenterY());
			mMiaoZuiLine.SetCenterPosX(mClaw.mClawHand.mClaw.GetCenterX());
			// The pivot sits half a height above the sprite. mDegree is in radians and is
			// converted and negated for drawing.
			mMiaoZuiLine.setRotate_Center_Y(-mMiaoZuiLine.GetSizeH() / 2.0F);
			mMiaoZuiLine.setDegrees((float) (-Math
					.toDegrees(mClaw.mDegree)));
		}
	}

	private void CreatBlaster(float px, float py) {
		Sprite tBlaster = new Sprite(GameMain.res.mBlater);
		tBlaster.setDelayTime(4);
		tBlaster.SetCenterPos(px, py);
		// Blasts do not loop, so UpdateBlaster can drop them once they stop playing.
		tBlaster.GetPlayer().setLoop(false);

		mBlaterList.add(tBlaster);
	}

	private void UpdateBlaster() {
		if (mBlaterList.size() > 0) {
			for (int i = 0; i < mBlaterList.size(); i++) {
				if (mBlaterList.get(i).GetPlayer().isPlaying() == false) {
					mBlaterList.remove(i);
					// The index steps back after a removal so the element shifted into this slot
					// is still checked.
					i--;
				}
			}
		}
	}

	public int GetMiniGameId() {
		// Stage ids 8..15 give 0 and ids below 8 give -1. GetShopId uses the same formula.
		return mStageId / 8 - 1;
	}

	public int GetShopId() {
		return mStageId / 8 - 1;
	}

	public int GetBossId() {
		// Stage id 7 gives boss 0, and id 15 gives boss 1.
		return mStageId / 8;
	}

	public boolean Check_IsBossStage() {
		// Every eighth stage is a boss stage: ids 7, 15, 23 and so on.
		if (mStageId > 0 && (mStageId + 1) % 8 == 0) {
			return true;
		} else {
			return false;
		}
	}

	public void SetStageNumberShow(int stageID) {
		// Eight stages per group. Stage id 9 gives group 2, stage 2, shown as "2-2".
		int bs = stageID / 8 + 1;
		int ss = stageID % 8 + 1;

		mHintFont.SetVisibly(true);
		mHintFont.ChangeStringContent(String.valueOf(bs) + "-"
				+ String.valueOf(ss));
		mHintFont
				.SetEachCharPos(mHintFont.GetStringPosFor(0, 240, 200, 320, 0, 0));
		// Fading out first resets the label, so each show starts a fresh left-to-right fade-in.
		mHintFont.SetFadeOutNow();
		mHintFont.SetFadeIn_LR(30);
	}

	public void SetStageNumberHide(int stageID) {
		mHintFont.SetFadeOut_LR(30);
	}
}
