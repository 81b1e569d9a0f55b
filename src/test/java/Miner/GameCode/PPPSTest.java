package Miner.GameCode;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import Miner.GameEngine.Frame.GameMain;

import org.junit.Test;

public class PPPSTest {
	@Test
	public void tokenPassesOnlyOnItsOwnDevice() {
		GameMain.mPhoneIMEI = "490154203237518";
		String token = PPPS.GetNumber();
		assertTrue(PPPS.CheckIsRight(token));
		assertFalse(PPPS.CheckIsRight(""));
		assertFalse(PPPS.CheckIsRight(null));

		GameMain.mPhoneIMEI = "356938035643809";
		assertFalse(PPPS.CheckIsRight(token));

		GameMain.mPhoneIMEI = null;
		assertEquals("", PPPS.GetNumber());
		assertFalse(PPPS.CheckIsRight(""));
	}
}
