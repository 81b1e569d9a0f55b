package Miner.GameEngine.Hardware;

import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;

public class HD_Sensor15 {
	float mORI_X, mORI_Y, mORI_Z, mACC_X, mACC_Y, mACC_Z;

	Context mContext;

	SensorManager mSensorMgr;

	private boolean mIsRegister;

	Sensor mSensor;

	SensorEventListener mListener;

	SensorEvent mSenSorEvent;

	public HD_Sensor15(Context context) {
		mContext = context;
		mIsRegister = false;
	}

	public void Release() {
		if (mIsRegister)
			if (mSensorMgr != null)
				mSensorMgr.unregisterListener(mListener);
		mIsRegister = false;
		mSensorMgr = null;
	}

	public void InitSensor(int SenSorType) {
		if (!mIsRegister) {
			if (mSensorMgr == null && mContext != null) {
				mSensorMgr = (SensorManager) mContext
						.getSystemService(Context.SENSOR_SERVICE);
				mSensor = mSensorMgr.getDefaultSensor(SenSorType);
				mListener = new SensorEventListener() {

					@Override
					public void onSensorChanged(SensorEvent event) {
						mSenSorEvent = event;
						if (event.sensor.getType() == Sensor.TYPE_ACCELEROMETER) {
							float values[] = event.values;
							mACC_X = values[0];
							mACC_Y = values[1];
							mACC_Z = values[2];
						}

						if (event.sensor.getType() == Sensor.TYPE_ORIENTATION) {
							float values[] = event.values;
							mORI_X = values[1];
							mORI_Y = values[2];
							mORI_Z = values[0];
						}
						Proc_onSensorChanged(event);
					}

					@Override
					public void onAccuracyChanged(Sensor sensor, int accuracy) {
						Proc_onAccuracyChanged(sensor, accuracy);
					}
				};
				mSensorMgr.registerListener(mListener, mSensor,
						SensorManager.SENSOR_DELAY_GAME);
				mIsRegister = true;
			}
		}

	}

	public void Proc_onAccuracyChanged(Sensor sensor, int accuracy) {

	}

	public void Proc_onSensorChanged(SensorEvent event) {

	}

	public boolean CheckIsSenSorType(int Type) {
		if (mSenSorEvent != null && mSenSorEvent.sensor.getType() == Type)
			return true;
		else
			return false;
	}
}
