package Miner.GameCode;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import Miner.GameEngine.GameUI.GameUI;
import Miner.GameEngine.Graphics.G2D.Sprite;
import Miner.GoodTeamStudio.ACT_Miner;
import Miner.GoodTeamStudio.Host;
import Miner.GoodTeamStudio.R;

import android.content.Context;
import android.content.Intent;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.os.Process;
import android.view.View;
import android.view.ViewGroup;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.SensorEventBuilder;
import org.robolectric.shadows.ShadowProcess;
import org.robolectric.shadows.ShadowSensor;

/** The menus' jobs, pause, the full-version gate and the mini-game menu, each run from the program's start. */
@RunWith(RobolectricTestRunner.class)
public class MenuJobsTest {
	Host host;
	GS_Menu_Main menu;

	/** Starts the program with this stage saved, unpaid, and runs it to the main menu. */
	void startAtStage(int stage) {
		SaveDate.mStageID = stage;
		SaveDate.mPPSUC = 0;
		SaveDate.mName_Local = "";
		SaveDate.mUnlockMiniGame = new int[8];
		SaveDate.mScore_MiniGame = new int[8];
		SaveDate.SaveMatchDate(RuntimeEnvironment.getApplication());
		host = new Host();
		assertTrue(host.until(GS_Define.GS_Menu_Main));
		menu = (GS_Menu_Main) host.game().mCurGameState;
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

	@Test
	public void startsThroughTheLogosAndTheLoaderToTheMainMenu() {
		host = new Host();
		assertTrue(host.until(GS_Define.GS_LOAD_LOGO));
		assertTrue(host.until(GS_Define.GS_LOGO));
		assertTrue(host.until(GS_Define.GS_LOAD_Splash));
		assertTrue(host.until(GS_Define.GS_Menu_Main));
		assertTrue(ACT_Miner.mEditText.getVisibility() == View.GONE);
	}

	@Test
	public void settingSwitchesAndSavesMusicSfxAndVibrate() {
		startAtStage(0);
		SaveDate.mMusicSwitch = 0;
		SaveDate.mSoundSwitch = 0;
		SaveDate.mVibrateSwitch = 1;
		tap(menu.mUI_Menu_Main.mBtMenuMain[2]);
		tap(menu.mUI_Option.mBt[0]);
		tap(menu.mUI_Setting.mBt[0]);
		tap(menu.mUI_Setting.mBt[1]);
		tap(menu.mUI_Setting.mBt[2]);
		assertEquals(1, SaveDate.mMusicSwitch);
		assertEquals(1, SaveDate.mSoundSwitch);
		assertEquals(0, SaveDate.mVibrateSwitch);
		tap(menu.mUI_Setting.mBt[3]);
		SaveDate.mMusicSwitch = SaveDate.mSoundSwitch = 0;
		SaveDate.mVibrateSwitch = 1;
		SaveDate.LoadMatchDate(host.act);
		assertEquals(1, SaveDate.mMusicSwitch);
		assertEquals(1, SaveDate.mSoundSwitch);
		assertEquals(0, SaveDate.mVibrateSwitch);
	}

	@Test
	public void helpShowsAndHidesTheHelpView() {
		startAtStage(0);
		View help = host.act.findViewById(R.id.Help);
		tap(menu.mUI_Menu_Main.mBtMenuMain[2]);
		tap(menu.mUI_Option.mBt[1]);
		assertEquals(View.VISIBLE, help.getVisibility());
		tap(menu.mUI_Help.mBt);
		assertEquals(View.GONE, help.getVisibility());
	}

	@Test
	public void aboutMoreGameOpensTheBrowser() {
		startAtStage(0);
		tap(menu.mUI_Menu_Main.mBtMenuMain[3]);
		tap(menu.mUI_About.mBt[0]);
		Intent intent = shadowOf(host.act.getApplication()).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, intent.getAction());
		assertTrue(intent.getDataString().startsWith("http://"));
	}

	@Test
	public void continueResumesTheSavedStageAndNewGameResetsTheSave() {
		startAtStage(0);
		SaveDate.mStageID = 3;
		SaveDate.mWholeScore = 900;
		tap(menu.mUI_Menu_Main.mBtMenuMain[0]);
		tap(menu.mUI_StartGame.mBt[1]);
		assertTrue(host.until(GS_Define.GS_Match));
		assertEquals(3, ((GS_Match) host.game().mCurGameState).mUI_Scene_Standy.mStageId);

		host.game().SetGameState(GS_Define.GS_Menu_Main, false, 0);
		assertTrue(host.until(GS_Define.GS_Menu_Main));
		menu = (GS_Menu_Main) host.game().mCurGameState;
		host.frames(60);
		tap(menu.mUI_Menu_Main.mBtMenuMain[0]);
		tap(menu.mUI_StartGame.mBt[0]);
		tap(menu.mUI_StartGame.mBt[3]);
		assertTrue(host.until(GS_Define.GS_Match));
		SaveDate.LoadMatchDate(host.act);
		assertEquals(0, SaveDate.mStageID);
		assertEquals(0, SaveDate.mWholeScore);
	}

	@Test
	public void backThenYesEndsTheProgram() {
		startAtStage(0);
		host.back();
		host.frames(30);
		tap(menu.mUI_Exit.mBt[0]);
		assertFalse(host.running());
		assertTrue(ShadowProcess.wasKilled(Process.myPid()));
	}
	@Test
	public void pauseResumesAndGoesBackToTheMenu() {
		startAtStage(0);
		tap(menu.mUI_Menu_Main.mBtMenuMain[0]);
		assertTrue(host.until(GS_Define.GS_Match));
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
		assertTrue(host.until(GS_Define.GS_Menu_Main));
	}

	@Test
	public void stageEightAsksForTheFullVersionAndBackReturnsToTheMenu() {
		startAtStage(8);
		tap(menu.mUI_Menu_Main.mBtMenuMain[0]);
		tap(menu.mUI_StartGame.mBt[1]);
		assertTrue(host.until(GS_Define.GS_Match));
		GS_Match match = (GS_Match) host.game().mCurGameState;
		for (int i = 0; i < 300 && match.mUI_WaitVersion.GetUIState() == GameUI.UI_STATE_HIDE; i++)
			host.frames(1);
		host.frames(10);
		ViewGroup layout = (ViewGroup) host.act.findViewById(R.id.AbsoluteLayout01);
		assertEquals(View.VISIBLE, layout.getChildAt(layout.getChildCount() - 1).getVisibility());
		assertTrue(!match.mUI_Scene_Standy.mTimeCounterSwitch);
		tap(match.mUI_WaitVersion.mBt);
		assertTrue(host.until(GS_Define.GS_Menu_Main));
	}

	@Test
	public void miniGameStartsOnlyWhenUnlockedAndTheTiltMovesTheMiner() {
		SensorManager sensors = (SensorManager) RuntimeEnvironment.getApplication().getSystemService(Context.SENSOR_SERVICE);
		shadowOf(sensors).addSensor(ShadowSensor.newInstance(Sensor.TYPE_ACCELEROMETER));
		startAtStage(0);
		tap(menu.mUI_Menu_Main.mBtMenuMain[1]);
		assertTrue(host.until(GS_Define.GS_MiniGame));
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

	@Test
	public void theSecondMiniGameShowsItsIntroAndItsPauseResumesAndQuitsIt() {
		startAtStage(0);
		SaveDate.mUnlockMiniGame[1] = 1;
		tap(menu.mUI_Menu_Main.mBtMenuMain[1]);
		assertTrue(host.until(GS_Define.GS_MiniGame));
		GS_MiniGame mini = (GS_MiniGame) host.game().mCurGameState;
		host.frames(40);
		mini.mUI_MiniGame.Do_HintEvent(1);// the menu starts the second game
		UI_Minigame01_Catch game = mini.mUI_Minigame02_Catch;
		for (int i = 0; i < 200 && game.mUI_GameHint.GetUIState() != GameUI.UI_STATE_RUNNING; i++)
			host.frames(1);
		game.mUI_GameHint.SetIntroGameId(1);
		host.frames(2);
		assertTrue(host.running());
		tap(game.mUI_GameHint.mBT);
		for (int i = 0; i < 300 && !game.mRun; i++)
			host.frames(1);

		host.back();
		host.frames(10);
		assertFalse(game.mRun);
		tap(mini.mUI_Pause.mBt[0]);// RESUME
		assertTrue(game.mRun);

		host.back();
		host.frames(10);
		tap(mini.mUI_Pause.mBt[3]);// BACK: the game ends
		assertTrue(host.running());
		assertEquals(GameUI.UI_STATE_HIDE, game.GetUIState());
	}
}
