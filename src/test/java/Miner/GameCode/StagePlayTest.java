package Miner.GameCode;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import Miner.GameEngine.Frame.GameMain;
import Miner.GameEngine.GameUI.GameUI;
import Miner.GoodTeamStudio.Host;

import android.content.Context;
import android.graphics.Rect;
import android.hardware.Sensor;
import android.hardware.SensorManager;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowSensor;

/** Stage play through GameMain and GS_Match, run from the program's start one frame at a time. */
@RunWith(RobolectricTestRunner.class)
public class StagePlayTest {
	Host mHost;
	GS_Match mMatch;
	Scene_Standy mScene;

	@Before
	public void SetUp() {
		SaveDate.mWholeScore = 0;
		SaveDate.mShootSP = 5;
		SaveDate.mPullSP = 5;
		SaveDate.mSwingSP = 1;
		SaveDate.mSoundSwitch = 0;
		SaveDate.mMusicSwitch = 0;
		SaveDate.mUnlockMiniGame = new int[8];
		Scene_Standy.mIsHaveItem = -1;
		mHost = new Host();
		assertTrue(mHost.until(GS_Define.GS_Menu_Main));
	}

	@After
	public void Stop() throws InterruptedException {
		mHost.stop();
	}

	void Frames(int n) {
		mHost.frames(n);
	}

	void Tap(float x, float y) {
		mHost.tap(x, y);
		Frames(10);
	}

	/** Starts stage play at the given stage and waits until the claw swings. */
	void Enter(int stage) {
		SaveDate.mStageID = stage;
		mHost.game().SetGameState(GS_Define.GS_Match, false, 0);
		for (int i = 0; i < 10 && !(mHost.game().mCurGameState instanceof GS_Match); i++)
			Frames(1);// a frame already under way may end before the state changes
		mMatch = (GS_Match) mHost.game().mCurGameState;
		mScene = mMatch.mUI_Scene_Standy;
		if (stage >= 8)
			return;
		for (int i = 0; i < 300 && !mScene.mClaw.mIsCanWork; i++)
			Frames(1);
		assertTrue(mScene.mClaw.mIsCanWork);
	}

	/** Waits for the swinging claw to pass clawX, taps, and waits until the claw is back. */
	void ShootAt(float clawX) {
		Claw.ClawHand hand = mScene.mClaw.mClawHand;
		for (int i = 0; i < 200 && Math.abs(hand.mClaw.GetCenterX() - clawX) >= 0.5f; i++)
			Frames(1);
		mHost.tap(240, 200);
		assertTrue(hand.mIsShooting || hand.mIsBacking);// shot (a boss bullet may send it back at once)
		for (int i = 0; i < 600 && (hand.mIsShooting || hand.mIsBacking); i++)
			Frames(1);
	}

	void Tap(Button b) {
		Rect r = b.mFrame.getDesRect();
		Tap(r.centerX(), r.centerY());
	}

	Mine MineAt(int x, int y) {
		for (Mine m : mScene.gMine_Unit)
			if (m.mMine.GetCenterX() == x && m.mMine.GetCenterY() == y)
				return m;
		return null;
	}

	void TimeUp() {
		mHost.idle(Scene_Standy.STAGE_TIME);
		Frames(120);
	}

	@Test
	public void tapShootsTheClawAndTheCaughtGoldPaysItsValue() {
		Enter(0);
		Mine gold = MineAt(240, 215);
		assertEquals(2, gold.mMineType);

		ShootAt(240);

		assertEquals(gold.mValue, mScene.mCurMoney);
		assertFalse(mScene.gMine_Unit.contains(gold));
	}

	@Test
	public void timeUpUnderTheTargetIsGameOverAndOverItStageClear() {
		Enter(0);
		TimeUp();
		assertEquals(GameUI.UI_STATE_RUNNING, mScene.mUI_End.GetUIState());
		assertEquals(0, mScene.mUI_StageClear.GetUIState());

		Tap(220, 180);// PLAY AGAIN
		assertEquals(0, mScene.mUI_End.GetUIState());
		Frames(200);
		mScene.mCurMoney = Layout.gStageMoney_Need[0];
		TimeUp();
		assertEquals(GameUI.UI_STATE_RUNNING, mScene.mUI_StageClear.GetUIState());
		assertEquals(0, mScene.mUI_End.GetUIState());
	}

	@Test
	public void nextSavesTheStageAndTheTotal() {
		Enter(0);
		ShootAt(240);
		int money = mScene.mCurMoney;
		mScene.mCurMoney += Layout.gStageMoney_Need[0];
		TimeUp();

		Tap(220, 150);// NEXT STAGE

		SaveDate.mStageID = 0;
		SaveDate.mWholeScore = 0;
		SaveDate.LoadMatchDate(RuntimeEnvironment.getApplication());
		assertEquals(1, SaveDate.mStageID);
		assertEquals(money + Layout.gStageMoney_Need[0], SaveDate.mWholeScore);
	}

	@Test
	public void aBagGivesAnItem() {
		Enter(0);
		Mine bag = MineAt(430, 125);
		assertEquals(8, bag.mMineType);

		ShootAt(276);

		assertFalse(mScene.gMine_Unit.contains(bag));
		assertTrue(mScene.mItem.mType >= 0 && mScene.mItem.mType <= 10);
		assertEquals(mScene.mItem.mType, Scene_Standy.mIsHaveItem);
	}

	@Test
	public void aRockBouncesTheClawUnlessThePowerClawIsHeldWhichWearsOff() {
		Enter(2);
		Mine rock = MineAt(240, 155);
		Mine diamond = MineAt(240, 275);
		assertEquals(25, rock.mMineType);

		ShootAt(240);
		assertTrue(mScene.gMine_Unit.contains(rock));
		assertEquals(0, mScene.mCurMoney);

		ShootAt(218);// the power claw item (item 6)
		assertEquals(6, Scene_Standy.mIsHaveItem);
		assertSame(GameMain.res.mMatch_Claw_Power, mScene.mClaw.mClawHand.mClaw.GetImageDrawable());

		ShootAt(240);
		assertFalse(mScene.gMine_Unit.contains(rock));
		assertFalse(mScene.gMine_Unit.contains(diamond));
		assertEquals(diamond.mValue, mScene.mCurMoney);

		Frames(Item.ITEM_FRAME);
		assertEquals(-1, Scene_Standy.mIsHaveItem);
		assertSame(GameMain.res.mMatch_Claw_Normal, mScene.mClaw.mClawHand.mClaw.GetImageDrawable());
		ShootAt(240);
		assertEquals(diamond.mValue, mScene.mCurMoney);
	}

	@Test
	public void theBossStageIsWonByHittingBothEyesAndOpensTheCatchGame() {
		Enter(7);
		Boss boss = mScene.mBoss;
		assertTrue(mScene.Check_IsBossStage());
		Frames(100);// the boss rises

		for (int i = 0; i < 12 && boss.mEyeL.mHP > 0; i++)
			ShootAt(232);
		for (int i = 0; i < 12 && boss.mEyeR.mHP > 0; i++)
			ShootAt(248);
		assertTrue(boss.mIsDead);

		Frames(200);// the boss sinks, then "stage clear"
		assertNull(mScene.mBoss);
		assertEquals(GameUI.UI_STATE_RUNNING, mScene.mUI_StageClear.GetUIState());
		assertTrue(mScene.mHpToBoss > 0);

		Tap(220, 150);// NEXT STAGE: the catch game is unlocked and opens
		Frames(200);
		assertEquals(1, SaveDate.mUnlockMiniGame[0]);
		assertEquals(GameUI.UI_STATE_RUNNING, mMatch.mUI_Minigame01_Catch.GetUIState());
	}

	@Test
	public void theShopSellsAnUpgradeForTheTotal() {
		Enter(8);
		Scene_Standy.mWholeMoney = Layout.gShopPrice[0] - 1;
		mScene.Do_EventOutSide(Scene_Standy.OutEvent_StartMiniGame);
		Frames(2);
		mMatch.mUI_Minigame01_Catch.mHP = 0;// the catch game is over
		Tap(240, 160);
		Frames(2);
		UI_Shop shop = mMatch.mUI_Shop;
		assertEquals(GameUI.UI_STATE_RUNNING, shop.GetUIState());

		Tap(shop.mIcon_AddPullSP_Frame.GetCenterX(), shop.mIcon_AddPullSP_Frame.GetCenterY());
		Tap(shop.mBuy.mFrame.GetCenterX(), shop.mBuy.mFrame.GetCenterY());
		assertEquals(GameUI.UI_STATE_RUNNING, shop.GetUIState());// too little
		assertEquals(5, SaveDate.mPullSP);

		Scene_Standy.mWholeMoney = Layout.gShopPrice[0] + 500;
		Tap(shop.mBuy.mFrame.GetCenterX(), shop.mBuy.mFrame.GetCenterY());
		assertEquals(0, shop.GetUIState());
		assertEquals(500, Scene_Standy.mWholeMoney);
		SaveDate.mPullSP = 0;
		SaveDate.mWholeScore = 0;
		SaveDate.LoadMatchDate(RuntimeEnvironment.getApplication());
		assertEquals(6, SaveDate.mPullSP);
		assertEquals(500, SaveDate.mWholeScore);
	}

	@Test
	public void aBombInTheStageCatchGameCostsTimeAndLeavingThroughPauseFreesTheTilt() {
		SensorManager sensors = (SensorManager) RuntimeEnvironment.getApplication().getSystemService(Context.SENSOR_SERVICE);
		shadowOf(sensors).addSensor(ShadowSensor.newInstance(Sensor.TYPE_ACCELEROMETER));
		Enter(8);
		mScene.Do_EventOutSide(Scene_Standy.OutEvent_StartMiniGame);
		Frames(2);
		UI_Minigame01_Catch c = mMatch.mUI_Minigame01_Catch;
		Tap(c.mUI_GameHint.mBT);
		for (int i = 0; i < 300 && !c.mRun; i++)
			Frames(1);
		assertFalse(shadowOf(sensors).getListeners().isEmpty());

		int hp = c.mHP;// the time left, four a second
		c.ObjType[0] = 5;// a bomb falls on the miner
		c.mObj[0].setVisible(true);
		c.mObj[0].SetCenterPos(c.mRole.GetCenterX(), c.mRole.GetCenterY());
		c.mObj[0].SetSpeedY(1);
		Frames(3);
		assertTrue(hp + " -> " + c.mHP, c.mHP <= hp - 40);

		mHost.back();
		Frames(10);
		Tap(mMatch.mUI_Pause.mBt[3]);// BACK TO MENU
		Tap(mMatch.mUI_Confirm.mBt[0]);
		assertTrue(mHost.until(GS_Define.GS_Menu_Main));
		assertTrue(shadowOf(sensors).getListeners().isEmpty());
	}
}
