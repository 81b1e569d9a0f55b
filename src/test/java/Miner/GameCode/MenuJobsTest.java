package Miner.GameCode;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import Miner.GameEngine.Graphics.G2D.Sprite;
import Miner.GoodTeamStudio.Host;
import Miner.GoodTeamStudio.R;

import android.content.Intent;
import android.os.Process;
import android.view.View;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowProcess;

/** The main menu's jobs, run from the program's start. */
@RunWith(RobolectricTestRunner.class)
public class MenuJobsTest {
	Host host;
	GS_Menu_Main menu;

	@Before
	public void start() {
		SaveDate.mStageID = 0;
		SaveDate.mPPSUC = 0;
		host = new Host();
		assertTrue(host.until(4, 600));
		menu = (GS_Menu_Main) host.game().mCurGameState;
		host.frames(60);
	}

	@After
	public void stop() throws InterruptedException {
		host.stop();
	}

	void tap(Sprite s) {
		host.tap(s.getDesRect().centerX(), s.getDesRect().centerY());
		host.frames(60);
	}

	void tap(Button b) {
		tap(b.mFrame);
	}

	@Test
	public void settingSwitchesAndSavesMusicSfxAndVibrate() {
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
		View help = host.act.findViewById(R.id.Help);
		tap(menu.mUI_Menu_Main.mBtMenuMain[2]);
		tap(menu.mUI_Option.mBt[1]);
		assertEquals(View.VISIBLE, help.getVisibility());
		tap(menu.mUI_Help.mBt);
		assertEquals(View.GONE, help.getVisibility());
	}

	@Test
	public void aboutMoreGameOpensTheBrowser() {
		tap(menu.mUI_Menu_Main.mBtMenuMain[3]);
		tap(menu.mUI_About.mBt[0]);
		Intent intent = shadowOf(host.act.getApplication()).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, intent.getAction());
		assertTrue(intent.getDataString().startsWith("http://"));
	}

	@Test
	public void continueResumesTheSavedStageAndNewGameResetsTheSave() {
		SaveDate.mStageID = 3;
		SaveDate.mWholeScore = 900;
		tap(menu.mUI_Menu_Main.mBtMenuMain[0]);
		tap(menu.mUI_StartGame.mBt[1]);
		assertTrue(host.until(5, 200));
		assertEquals(3, ((GS_Match) host.game().mCurGameState).mUI_Scene_Standy.mStageId);

		host.game().SetGameState(4, false, 0);
		assertTrue(host.until(4, 100));
		menu = (GS_Menu_Main) host.game().mCurGameState;
		host.frames(60);
		tap(menu.mUI_Menu_Main.mBtMenuMain[0]);
		tap(menu.mUI_StartGame.mBt[0]);
		tap(menu.mUI_StartGame.mBt[3]);
		assertTrue(host.until(5, 200));
		SaveDate.LoadMatchDate(host.act);
		assertEquals(0, SaveDate.mStageID);
		assertEquals(0, SaveDate.mWholeScore);
	}

	@Test
	public void backThenYesEndsTheProgram() {
		host.back();
		host.frames(30);
		tap(menu.mUI_Exit.mBt[0]);
		assertFalse(host.running());
		assertTrue(ShadowProcess.wasKilled(Process.myPid()));
	}
}
