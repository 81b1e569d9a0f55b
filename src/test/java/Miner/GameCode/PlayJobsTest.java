package Miner.GameCode;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import Miner.GameEngine.GameUI.GameUI;
import Miner.GameEngine.Graphics.G2D.Sprite;
import Miner.GoodTeamStudio.Host;
import Miner.GoodTeamStudio.R;

import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.view.View;
import android.view.ViewGroup;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowSensor;
import org.robolectric.shadows.SensorEventBuilder;

/** Pause, the full-version gate at stage 8 and the mini-game menu, run from the program's start. */
@RunWith(RobolectricTestRunner.class)
public class PlayJobsTest {
	Host host;

	void startAtStage(int stage) {
		SaveDate.mStageID = stage;
		SaveDate.mPPSUC = 0;
		SaveDate.mName_Local = "";
		SaveDate.mUnlockMiniGame = new int[8];
		SaveDate.mScore_MiniGame = new int[8];
		SaveDate.SaveMatchDate(RuntimeEnvironment.getApplication());
		host = new Host();
		assertTrue(host.until(4, 600));
		host.frames(60);
	}

	@After
	public void stop() throws InterruptedException {
		host.stop();
	}

	void tap(Sprite s) {
		host.tap(s.getDesRect().centerX(), s.getDesRect().centerY());
		host.frames(40);
	}

	void tap(Button b) {
		tap(b.mFrame);
	}

	GS_Menu_Main menu() {
		return (GS_Menu_Main) host.game().mCurGameState;
	}

	@Test
	public void pauseResumesAndGoesBackToTheMenu() {
		startAtStage(0);
		tap(menu().mUI_Menu_Main.mBtMenuMain[0]);
		assertTrue(host.until(5, 200));
		GS_Match match = (GS_Match) host.game().mCurGameState;
		host.frames(90);
		host.back();
		host.frames(30);
		assertEquals(GameUI.UI_STATE_RUNNING, match.mUI_Pause.GetUIState());
		assertTrue(host.game().IsGamePause());
		tap(match.mUI_Pause.mBt[0]);
		assertEquals(GameUI.UI_STATE_HIDE, match.mUI_Pause.GetUIState());
		assertTrue(!host.game().IsGamePause());

		host.back();
		host.frames(30);
		tap(match.mUI_Pause.mBt[3]);
		tap(match.mUI_Confirm.mBt[0]);
		assertTrue(host.until(4, 200));
	}

	@Test
	public void stageEightAsksForTheFullVersionAndBackReturnsToTheMenu() {
		startAtStage(8);
		tap(menu().mUI_Menu_Main.mBtMenuMain[0]);
		tap(menu().mUI_StartGame.mBt[1]);
		assertTrue(host.until(5, 200));
		GS_Match match = (GS_Match) host.game().mCurGameState;
		for (int i = 0; i < 300 && match.mUI_WaitVersion.GetUIState() == GameUI.UI_STATE_HIDE; i++)
			host.frames(1);
		host.frames(10);
		ViewGroup layout = (ViewGroup) host.act.findViewById(R.id.AbsoluteLayout01);
		assertEquals(View.VISIBLE, layout.getChildAt(layout.getChildCount() - 1).getVisibility());
		assertTrue(!match.mUI_Scene_Standy.mTimeCounterSwitch);
		tap(match.mUI_WaitVersion.mBt);
		assertTrue(host.until(4, 200));
	}

	@Test
	public void miniGameStartsOnlyWhenUnlockedAndTheTiltMovesTheMiner() {
		SensorManager sensors = (SensorManager) RuntimeEnvironment.getApplication().getSystemService(Context.SENSOR_SERVICE);
		shadowOf(sensors).addSensor(ShadowSensor.newInstance(Sensor.TYPE_ACCELEROMETER));
		startAtStage(0);
		tap(menu().mUI_Menu_Main.mBtMenuMain[1]);
		assertTrue(host.until(12, 200));
		GS_MiniGame mini = (GS_MiniGame) host.game().mCurGameState;
		host.frames(40);
		tap(mini.mUI_MiniGame.mBt[0]);
		assertEquals(GameUI.UI_STATE_HIDE, mini.mUI_Minigame01_Catch.GetUIState());

		SaveDate.mUnlockMiniGame[0] = 1;
		tap(mini.mUI_MiniGame.mBt[0]);
		for (int i = 0; i < 200 && mini.mUI_Minigame01_Catch.mUI_GameHint.GetUIState() != GameUI.UI_STATE_RUNNING; i++)
			host.frames(1);
		tap(mini.mUI_Minigame01_Catch.mUI_GameHint.mBT);
		float x = mini.mUI_Minigame01_Catch.mRole.GetPosX();
		Sensor accelerometer = sensors.getDefaultSensor(Sensor.TYPE_ACCELEROMETER);
		shadowOf(sensors).sendSensorEventToListeners(SensorEventBuilder.newBuilder(accelerometer, new float[] { 0f, 5f, 9.8f }).build());
		host.frames(5);
		assertNotEquals(x, mini.mUI_Minigame01_Catch.mRole.GetPosX(), 1f);
	}
}
