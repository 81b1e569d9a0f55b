package Miner.GameEngine.Sound;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import Miner.GoodTeamStudio.R;

import android.media.SoundPool;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowSoundPool;

@RunWith(RobolectricTestRunner.class)
@Config(shadows = SfxPlayerTest.StreamSoundPool.class)
public class SfxPlayerTest {
	// the sound pool as a device has it: play hands back a stream id, stop and release take effect
	@Implements(SoundPool.class)
	public static class StreamSoundPool extends ShadowSoundPool {
		static int streams = 100;
		static List<Integer> stopped = new ArrayList<Integer>();
		static boolean released;

		@Implementation
		protected int _play(int soundID, float left, float right, int priority, int loop, float rate, int playerIId) {
			super._play(soundID, left, right, priority, loop, rate, playerIId);
			return ++streams;
		}

		@Implementation
		protected void stop(int streamID) {
			stopped.add(streamID);
		}

		@Implementation
		protected void release() {
			released = true;
		}
	}

	@Test
	public void stopsTheStreamsItPlayedAndReleasesThePool() {
		HardWare_SFX_Player sfx = new HardWare_SFX_Player(RuntimeEnvironment.getApplication());
		sfx.loadSfx(R.raw.win, 12);
		sfx.loadSfx(R.raw.warnning, 11);
		sfx.play(12, -1);    // streams 101 and 102
		sfx.play(11, 0);
		sfx.Stop(12);
		assertEquals(Arrays.asList(101), StreamSoundPool.stopped);
		StreamSoundPool.stopped.clear();
		sfx.StopAll();
		Collections.sort(StreamSoundPool.stopped);
		assertEquals(Arrays.asList(101, 102), StreamSoundPool.stopped);
		sfx.Release();
		assertTrue(StreamSoundPool.released);
	}
}
