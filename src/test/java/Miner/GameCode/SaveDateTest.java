package Miner.GameCode;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

import android.content.Context;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class SaveDateTest {
	@Test
	public void savesAndLoadsEveryField() {
		Context ctx = RuntimeEnvironment.getApplication();
		SaveDate.mFirstPlayGame = 0;
		SaveDate.mMusicSwitch = 1;
		SaveDate.mSoundSwitch = 1;
		SaveDate.mVibrateSwitch = 0;
		SaveDate.mWholeScore = 123456;
		SaveDate.mStageID = 9;
		SaveDate.mShootSP = 7;
		SaveDate.mPullSP = 6;
		SaveDate.mSwingSP = 3;
		int[] unlock = { 1, 0, 0, 0, 0, 0, 0, 1 };
		int[] scores = { 5000, 0, 0, 0, 0, 0, 0, 70000 };
		SaveDate.mUnlockMiniGame = unlock.clone();
		SaveDate.mScore_MiniGame = scores.clone();
		SaveDate.mName_Local = "token-42";
		SaveDate.mPPSUC = 1;
		SaveDate.SaveMatchDate(ctx);

		SaveDate.mFirstPlayGame = 1;
		SaveDate.mMusicSwitch = 0;
		SaveDate.mSoundSwitch = 0;
		SaveDate.mVibrateSwitch = 1;
		SaveDate.mWholeScore = 0;
		SaveDate.mStageID = 0;
		SaveDate.mShootSP = 0;
		SaveDate.mPullSP = 0;
		SaveDate.mSwingSP = 0;
		SaveDate.mUnlockMiniGame = new int[8];
		SaveDate.mScore_MiniGame = new int[8];
		SaveDate.mName_Local = "";
		SaveDate.mPPSUC = 0;
		SaveDate.LoadMatchDate(ctx);

		assertEquals(0, SaveDate.mFirstPlayGame);
		assertEquals(1, SaveDate.mMusicSwitch);
		assertEquals(1, SaveDate.mSoundSwitch);
		assertEquals(0, SaveDate.mVibrateSwitch);
		assertEquals(123456, SaveDate.mWholeScore);
		assertEquals(9, SaveDate.mStageID);
		assertEquals(7, SaveDate.mShootSP);
		assertEquals(6, SaveDate.mPullSP);
		assertEquals(3, SaveDate.mSwingSP);
		assertArrayEquals(unlock, SaveDate.mUnlockMiniGame);
		assertArrayEquals(scores, SaveDate.mScore_MiniGame);
		assertEquals("token-42", SaveDate.mName_Local);
		assertEquals(1, SaveDate.mPPSUC);
	}
}
