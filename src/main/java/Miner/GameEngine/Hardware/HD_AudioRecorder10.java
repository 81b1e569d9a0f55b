package Miner.GameEngine.Hardware;

import android.content.Context;
import android.media.MediaRecorder;
import android.os.Environment;

import java.io.File;
import java.io.IOException;

public class HD_AudioRecorder10 {
	private MediaRecorder mRecorder;
	private String mRecorderPath;
	private boolean mIsRecording = false;
	Context mContext;

	public HD_AudioRecorder10(Context context) {
		mContext = context;
	}

	public MediaRecorder GetRecorder() {
		return mRecorder;
	}

	public boolean Check_Is_Recording() {
		return mIsRecording;
	}

	public void StartRecording() {
		if (mRecorder != null && !mIsRecording) {
			mRecorder.start();
			mIsRecording = true;
		}
	}

	public void ResetRecorder() {
		mRecorder.reset();
		mIsRecording = false;
	}

	public void ReleaseRecorder() {
		if (mRecorder != null) {
			mRecorder.release();
			mRecorder = null;
			mIsRecording = false;
		}

	}

	public boolean DeleteRecordFile() {
		File mFile = new File(mRecorderPath);
		return mFile.delete();
	}

	private boolean AjustPath(String Path) {
		File Dir;
		boolean mResNOTError = true;
		if (!Environment.getExternalStorageState().equals(
				Environment.MEDIA_MOUNTED)) {
			mRecorderPath = InitSystemPath(Path);
		} else {
			mRecorderPath = InitSdCardPath(Path);
		}
		Dir = new File(mRecorderPath).getParentFile();
		if (!Dir.exists() && !Dir.mkdirs()) {
			mResNOTError = false;
			try {
				throw new IOException("Path to file could not be created.");
			} catch (IOException e) {
				e.printStackTrace();
			}
		}
		return mResNOTError;
	}

	public void PrepareRecorder(String Path) {
		if (!AjustPath(Path))
			return;
		mRecorder = new MediaRecorder();
		mRecorder.setAudioSource(MediaRecorder.AudioSource.MIC);
		mRecorder.setOutputFormat(
				MediaRecorder.OutputFormat.THREE_GPP);
		mRecorder.setAudioEncoder(
				MediaRecorder.AudioEncoder.AMR_NB);
		mRecorder.setOutputFile(mRecorderPath);
		try {
			mRecorder.prepare();
		} catch (IllegalStateException e) {
			e.printStackTrace();
			ReleaseRecorder();
		} catch (IOException e) {
			e.printStackTrace();
			ReleaseRecorder();
		}
		return;
	}

	private String InitSdCardPath(String Path) {
		String mStrHead = "/";

		String mStrTail = "";
		if (!Path.startsWith("/"))
			Path = mStrHead.concat(Path);
		if (!Path.contains(".")) {
			mStrTail = ".3gp";
			Path = Path.concat(mStrTail);
		}
		return Environment.getExternalStorageDirectory().getAbsolutePath()
				+ Path;
	}

	private String InitSystemPath(String Path) {
		String mStrHead = "/";

		String mStrTail = "";
		if (!Path.startsWith("/"))
			Path = mStrHead.concat(Path);
		if (!Path.contains(".")) {
			mStrTail = ".3gp";
			Path = Path.concat(mStrTail);
		}
		return mContext.getFilesDir().getAbsolutePath() + Path;
	}
}
