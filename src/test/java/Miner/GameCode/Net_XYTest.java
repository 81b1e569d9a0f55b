package Miner.GameCode;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import Miner.GameEngine.Frame.GameMain;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.net.URL;

import rankserver.RankServer;

@RunWith(RobolectricTestRunner.class)
public class Net_XYTest {
	RankServer mServer;

	@Before
	public void StartServer() throws Exception {
		mServer = new RankServer(0);
		System.setProperty("miner.server", mServer.GetAddress());
		GameMain.mPhoneIMEI = "490154203237518";
	}

	@After
	public void StopServer() {
		mServer.Stop();
		System.clearProperty("miner.server");
	}

	static Net_XY Upload(String name, int gameId, int score) throws InterruptedException {
		Net_XY net = new Net_XY(RuntimeEnvironment.getApplication());
		net.StartMission(name, gameId, score);
		for (int i = 0; i < 500 && !net.ConectFinish; i++) {
			Thread.sleep(20);
		}
		assertTrue(net.ConectFinish);
		return net;
	}

	@Test
	public void uploadedScoresAreRankedBestFirst() throws Exception {
		assertTrue(Upload("Ann", 2, 300).MissionOK);
		assertTrue(Upload("Bob", 2, 900).MissionOK);
		assertTrue(Upload("Cid", 5, 100).MissionOK);

		String page = new String(new URL("http://" + Net_XY.GetServer() + "rank_gate.php?gid=10&gtw=2&ttt=self&mid="
				+ Net_XY.GetJiaMi()).openStream().readAllBytes(), "UTF-8");
		assertTrue(page, page.matches("(?s).*Bob 900.*Ann 300.*"));
		assertFalse(page, page.contains("Cid"));
	}

	@Test
	public void serverDownFinishesAsFailed() throws Exception {
		mServer.Stop();
		assertFalse(Upload("Ann", 0, 300).MissionOK);
	}
}
