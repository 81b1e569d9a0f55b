package Miner.GameCode;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import Miner.GoodTeamStudio.Host;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MenuJobsTest {
	Host host;

	@Before
	public void start() {
		SaveDate.mStageID = 0;
		host = new Host();
	}

	@After
	public void stop() throws InterruptedException {
		host.stop();
	}

	@Test
	public void startsThroughTheLoadersToTheMainMenu() {
		long t = System.currentTimeMillis();
		assertTrue(host.until(1, 300));
		assertTrue(host.until(2, 600));
		assertTrue(host.until(4, 900));
		System.out.println("menu after " + (System.currentTimeMillis() - t) + " ms, frame " + host.game().mCurFrame);
		assertEquals(4, host.state());
	}
}
