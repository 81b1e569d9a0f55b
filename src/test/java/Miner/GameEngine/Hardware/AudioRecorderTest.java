package Miner.GameEngine.Hardware;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.media.MediaRecorder;
import android.os.Environment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowMediaRecorder;

@RunWith(RobolectricTestRunner.class)
public class AudioRecorderTest {
	private static ShadowMediaRecorder shadow(MediaRecorder r) {
		return Shadows.shadowOf(r);
	}

	@Test
	public void recorder10RecordsToTheCardAndStops() {
		ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
		HD_AudioRecorder10 rec = new HD_AudioRecorder10(RuntimeEnvironment.getApplication());
		rec.PrepareRecorder("voice/take1");
		MediaRecorder r = rec.GetRecorder();
		assertEquals(Environment.getExternalStorageDirectory() + "/voice/take1.3gp", shadow(r).getOutputPath());
		assertEquals(MediaRecorder.AudioSource.MIC, shadow(r).getAudioSource());
		rec.StartRecording();
		assertTrue(rec.Check_Is_Recording());
		assertEquals(ShadowMediaRecorder.STATE_RECORDING, shadow(r).getState());
		rec.ReleaseRecorder();
		assertFalse(rec.Check_Is_Recording());
		assertEquals(ShadowMediaRecorder.STATE_RELEASED, shadow(r).getState());
	}

	@Test
	public void recorder15KeepsRecordingInANewRecorderAtItsSizeLimit() {
		Context ctx = RuntimeEnvironment.getApplication();
		ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
		HD_AudioRecorder15 rec = new HD_AudioRecorder15(ctx);
		rec.PrepareRecorder("voice/take2.amr");
		MediaRecorder first = rec.GetRecorder();
		assertEquals(100 * 1024L, shadow(first).getMaxFileSize());
		rec.StartRecording();
		assertEquals(ShadowMediaRecorder.STATE_RECORDING, shadow(first).getState());

		shadow(first).getInfoListener().onInfo(first, MediaRecorder.MEDIA_RECORDER_INFO_MAX_FILESIZE_REACHED, 0);
		MediaRecorder next = rec.GetRecorder();
		assertNotSame(first, next);
		assertEquals(ShadowMediaRecorder.STATE_RELEASED, shadow(first).getState());
		assertEquals(ShadowMediaRecorder.STATE_RECORDING, shadow(next).getState());
		assertEquals(shadow(first).getOutputPath(), shadow(next).getOutputPath());
		assertTrue(rec.Check_Is_Recording());
		rec.ReleaseRecorder();
		assertFalse(rec.Check_Is_Recording());
	}
}
