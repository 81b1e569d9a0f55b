package Miner.GameCode;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import Miner.GameEngine.GameUI.GameUI;
import Miner.GoodTeamStudio.ACT_Miner;
import Miner.GoodTeamStudio.Host;

import android.graphics.Rect;
import android.view.View;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.net.URL;

import rankserver.RankServer;

@RunWith(RobolectricTestRunner.class)
public class RankUploadTest {
	RankServer mServer;
	Host mHost;
	GS_MiniGame mGS;

	@Before
	public void ToNameEntry() throws Exception {
		mServer = new RankServer(0);
		System.setProperty("miner.server", mServer.GetAddress());
		SaveDate.mScore_MiniGame = new int[8];
		mHost = new Host();
		assertTrue(mHost.until(GS_Define.GS_Menu_Main));
		mHost.frames(60);
		mHost.tap(330, 200); // MINI GAME
		assertTrue(mHost.until(GS_Define.GS_MiniGame));
		mGS = (GS_MiniGame) mHost.game().mCurGameState;
		mGS.mUI_MiniGame.Do_HintEvent(0); // the menu starts the catch game
		mHost.frames(3);
		// the round ends with a new best score; a touch leaves it
		mGS.mUI_Minigame01_Catch.mScore = 375;
		mGS.mUI_Minigame01_Catch.mHP = 0;
		mHost.tap(240, 160);
		mHost.frames(3);
		assertEquals(GameUI.UI_STATE_RUNNING, mGS.mUI_UpdateScore.GetUIState());
		assertEquals(375, SaveDate.mScore_MiniGame[0]);
		SaveDate.mScore_MiniGame[0] = 0;
		SaveDate.LoadMatchDate(mHost.act);
		assertEquals(375, SaveDate.mScore_MiniGame[0]); // the new best score is saved
		Tap(mGS.mUI_UpdateScore.mBT_Upload);
		assertEquals(View.VISIBLE, ACT_Miner.mEditText.getVisibility());
	}

	@After
	public void Stop() throws Exception {
		mHost.stop();
		mServer.Stop();
		System.clearProperty("miner.server");
	}

	void Tap(Button bt) {
		Rect r = bt.mFrame.getDesRect();
		mHost.tap(r.centerX(), r.centerY());
		mHost.frames(3);
	}

	void EnterName(String name) {
		ACT_Miner.mEditText.setText(name);
		Tap(mGS.mUI_InPutName.mBT);
	}

	void UntilUploaded() {
		for (int i = 0; i < 300 && (mGS.mUI_InPutName.GetUIState() != 0 || mGS.mUI_NetUpDate.GetUIState() != 0); i++) {
			mHost.frames(1);
		}
		mHost.frames(3);
	}

	@Test
	public void newBestUploadsAndOpensTheRankPage() throws Exception {
		// server down: the upload fails and the score screen comes back
		mServer.Stop();
		EnterName("Bob");
		UntilUploaded();
		assertEquals(0, mGS.mUI_Rank.GetUIState());
		assertEquals(GameUI.UI_STATE_RUNNING, mGS.mUI_UpdateScore.GetUIState());
		assertNull(shadowOf(ACT_Miner.mWebView).getLastLoadedUrl());

		mServer = new RankServer(0);
		System.setProperty("miner.server", mServer.GetAddress());
		Tap(mGS.mUI_UpdateScore.mBT_Upload);
		EnterName("");
		EnterName("Bo b");
		assertEquals(GameUI.UI_STATE_RUNNING, mGS.mUI_InPutName.GetUIState());

		EnterName("Bob");
		UntilUploaded();
		assertEquals(GameUI.UI_STATE_RUNNING, mGS.mUI_Rank.GetUIState());
		String url = shadowOf(ACT_Miner.mWebView).getLastLoadedUrl();
		assertTrue(url, url.startsWith("http://" + mServer.GetAddress() + "rank_gate.php?gid=10&gtw=0&"));
		String page = new String(new URL(url).openStream().readAllBytes(), "UTF-8");
		assertTrue(page, page.contains("Bob 375"));
		assertFalse(ACT_Miner.mWebView.getSettings().getJavaScriptEnabled());// the page runs no script in the game
	}
}
