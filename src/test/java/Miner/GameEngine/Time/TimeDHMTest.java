package Miner.GameEngine.Time;

import static org.junit.Assert.assertEquals;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowSystemClock;

@RunWith(RobolectricTestRunner.class)
public class TimeDHMTest {
	private static void assertDHMS(long d, long h, long m, long s, TimeDHM t) {
		assertEquals(d + "d" + h + "h" + m + "m" + s + "s", t.dd + "d" + t.hh + "h" + t.mm + "m" + t.ss + "s");
	}

	@Test
	public void convertsBothWaysAddsAndSubtracts() {
		TimeDHM a = TimeDHM.Conversion_SecToDHMTime(2 * 86400 + 3 * 3600 + 4 * 60 + 5);
		assertDHMS(2, 3, 4, 5, a);
		assertEquals(2 * 86400 + 3 * 3600 + 4 * 60 + 5, TimeDHM.Conversion_DHMTimeToSec(a));

		TimeDHM b = TimeDHM.Conversion_SecToDHMTime(23 * 3600 + 59 * 60 + 59);
		assertDHMS(1, 3, 4, 6, TimeDHM.SubDHMTime(a, b));
		assertDHMS(0, 0, 0, 0, TimeDHM.SubDHMTime(b, a));
		assertDHMS(3, 3, 4, 4, TimeDHM.AddDHMTime(a, b));

		TimeDHM start = TimeDHM.GetCurrentDHMTime();
		ShadowSystemClock.advanceBy(Duration.ofSeconds(86400 + 3600 + 61));
		assertDHMS(1, 1, 1, 1, TimeDHM.GetDHMTimePassedFrom(start));
	}
}
