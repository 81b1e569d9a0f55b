package Miner.GoodTeamStudio;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import rankserver.RankServer;

/**
 * Starts Diamond Miner on its Android host and plays it in real time; not a test of anything.
 * mvn -B test -Dtest=Start -Dseconds=30 -Dinput="25@240,200 27@back" -Dpng=target/last.png
 * input: at each second t, "t@x,y" taps the screen there and "t@back" presses BACK.
 * It prints each game state as it is entered and stops after the given seconds or when the game exits.
 * Unless -Dminer.server names one, it starts the rank server's stand-in on this machine for the game.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class Start {
	@Test
	public void run() throws Exception {
		double seconds = Double.parseDouble(System.getProperty("seconds", "20"));
		String[] input = System.getProperty("input", "").trim().split("\\s+");
		String png = System.getProperty("png", "target/last.png");
		RankServer server = null;
		if (System.getProperty("miner.server") == null) {
			server = new RankServer(0);
			System.setProperty("miner.server", server.GetAddress());
		}
		Host host = new Host();
		long start = System.currentTimeMillis();
		int state = -1, next = 0;
		double now = 0;
		while (now < seconds && host.running()) {
			Thread.sleep(10);
			host.idle(10);
			now = (System.currentTimeMillis() - start) / 1000.0;
			if (host.state() != state) {
				state = host.state();
				System.out.printf("%6.1f s  game state %d%n", now, state);
			}
			if (next < input.length && input[next].contains("@")
					&& now >= Double.parseDouble(input[next].split("@")[0])) {
				String what = input[next++].split("@")[1];
				System.out.printf("%6.1f s  %s%n", now, what);
				if (what.equals("back")) {
					host.back();
				} else {
					String[] xy = what.split(",");
					host.tap(Float.parseFloat(xy[0]), Float.parseFloat(xy[1]));
				}
			}
		}
		System.out.println(host.running() ? "stopped after " + seconds + " s" : "the game exited");
		host.stop();
		host.savePng(png);
		System.out.println("last frame: " + png);
		if (server != null)
			server.Stop();
	}
}
