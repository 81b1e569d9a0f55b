package Miner.GameCode;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.media.AudioManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowMediaPlayer;

/** The game's images and background music. */
@RunWith(RobolectricTestRunner.class)
public class GRTest {
	Context mContext = RuntimeEnvironment.getApplication();
	GR mRes = new GR(mContext);

	@Test
	public void matchImagesReleasedLoadAgain() {
		mRes.Loading_Menu_Match();
		mRes.RealseAllImage();
		mRes.Loading_Menu_Match();
		assertNotNull(mRes.mBoss_HandOK[1][1]);
		assertNotNull(mRes.mBoss_EyeHurt[1]);
	}

	@Test
	public void musicPlaysAgainAfterAResetAndTakesTheStreamVolume() {
		ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(1000, 0));
		AudioManager am = (AudioManager) mContext.getSystemService(Context.AUDIO_SERVICE);
		int max = am.getStreamMaxVolume(AudioManager.STREAM_MUSIC);
		mRes.BGMLoadMusic(GR.BGM_MENU);
		shadowOf(mRes.mBGM).setInvalidStateBehavior(ShadowMediaPlayer.InvalidStateBehavior.EMULATE);
		mRes.BGMPlayForce();
		mRes.BGMReset();
		mRes.BGMPlayForce();
		assertTrue(mRes.mBGM.isPlaying());

		mRes.BGMSetValue(max / 2);
		assertEquals((max / 2) / (float) max, shadowOf(mRes.mBGM).getLeftVolume(), 0.001f);
	}
}
