package Miner.GameEngine.Hardware;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.media.MediaRecorder;
import android.os.Environment;

import java.io.File;
import java.io.IOException;
import java.io.RandomAccessFile;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowMediaRecorder;

@RunWith(RobolectricTestRunner.class)
public class AudioRecorderTest {
	private static ShadowMediaRecorder shadow(MediaRecorder r) {
		return Shadows.shadowOf(r);
	}

	// prepare opens the output file, as a device's recorder does, and throws its IOException if it cannot
	@Implements(MediaRecorder.class)
	public static class OpeningRecorder extends ShadowMediaRecorder {
		@Implementation
		protected void prepare() {
			try {
				new RandomAccessFile(getOutputPath(), "rw").close();
			} catch (IOException e) {
				OpeningRecorder.<RuntimeException>raise(e);
			}
			super.prepare();
		}

		@SuppressWarnings("unchecked")
		static <T extends Throwable> void raise(Throwable t) throws T {
			throw (T) t;
		}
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

	@Test
	public void recordersWithoutACardRecordToTheAppsFiles() {
		Context ctx = RuntimeEnvironment.getApplication();
		ShadowEnvironment.setExternalStorageState(Environment.MEDIA_UNMOUNTED);
		HD_AudioRecorder10 rec10 = new HD_AudioRecorder10(ctx);
		rec10.PrepareRecorder("voice/take3");
		assertEquals(ctx.getFilesDir() + "/voice/take3.3gp", shadow(rec10.GetRecorder()).getOutputPath());
		HD_AudioRecorder15 rec15 = new HD_AudioRecorder15(ctx);
		rec15.PrepareRecorder("voice/take4");
		assertEquals(ctx.getFilesDir() + "/voice/take4.3gp", shadow(rec15.GetRecorder()).getOutputPath());
	}

	@Test
	@Config(shadows = OpeningRecorder.class)
	public void recordersThatCannotOpenTheirFileDoNotRecord() {
		Context ctx = RuntimeEnvironment.getApplication();
		ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
		// a folder stands where the output file should be
		assertTrue(new File(Environment.getExternalStorageDirectory(), "voice/take5.3gp").mkdirs());
		HD_AudioRecorder10 rec10 = new HD_AudioRecorder10(ctx);
		rec10.PrepareRecorder("voice/take5");
		rec10.StartRecording();
		assertFalse(rec10.Check_Is_Recording());
		assertNull(rec10.GetRecorder());
		HD_AudioRecorder15 rec15 = new HD_AudioRecorder15(ctx);
		rec15.PrepareRecorder("voice/take5");
		rec15.StartRecording();
		assertFalse(rec15.Check_Is_Recording());
		assertNull(rec15.GetRecorder());

		// the file goes away while recording: at the size limit the new recorder cannot open it
		rec15.PrepareRecorder("voice/take6");
		rec15.StartRecording();
		MediaRecorder first = rec15.GetRecorder();
		File file = new File(shadow(first).getOutputPath());
		assertTrue(file.delete() && file.mkdir());
		shadow(first).getInfoListener().onInfo(first, MediaRecorder.MEDIA_RECORDER_INFO_MAX_FILESIZE_REACHED, 0);
		assertFalse(rec15.Check_Is_Recording());
		assertNull(rec15.GetRecorder());
	}
}
