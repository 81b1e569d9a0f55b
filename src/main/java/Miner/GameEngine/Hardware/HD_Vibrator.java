package Miner.GameEngine.Hardware;

import android.content.Context;
import android.os.Vibrator;

public class HD_Vibrator {
	public boolean IsVibratoring = false;
	public Vibrator mVibrator;

	public void setVibrator(Vibrator vibrator) {
		mVibrator = vibrator;

	}

	public HD_Vibrator(Context context) {
		mVibrator = (Vibrator) context
				.getSystemService(Context.VIBRATOR_SERVICE);
	}

	public Vibrator GetVibrator() {
		return mVibrator;
	}

	public void RunWithFrequency(long[] Frequencys) {

		if (mVibrator != null) {
			mVibrator.cancel();
			mVibrator.vibrate(Frequencys, -1);

		}
	}

	public void RunWithTime(long time) {
		if (mVibrator != null) {
			mVibrator.cancel();
			mVibrator.vibrate(time);

		}
	}

	public long GetVibratorTime(long[] Frequencys) {
		long mTimes = 0l;
		for (int i = 0; i < Frequencys.length; i++) {
			mTimes += Frequencys[i];
		}
		return mTimes;
	}

}
