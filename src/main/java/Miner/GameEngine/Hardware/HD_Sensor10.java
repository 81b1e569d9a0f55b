package Miner.GameEngine.Hardware;

import android.content.Context;
import android.hardware.SensorListener;
import android.hardware.SensorManager;

public class HD_Sensor10 {
	float mORI_X, mORI_Y, mORI_Z, mACC_X, mACC_Y, mACC_Z;

	Context mContext;

	SensorManager mSensorMgr;

	SensorListener mListener;

	private boolean mIsRegister ;


	public HD_Sensor10(Context context) {
		mContext = context;
	}

	public void Release() {
		if(mIsRegister)
		{
			if (mSensorMgr != null)
				mSensorMgr.unregisterListener(mListener);
			mIsRegister = false;
			mSensorMgr = null;
		}
	}

	public void InitSensor(int SenSorType)
	{
		if(!mIsRegister)
		{
			if (mSensorMgr == null && mContext != null) {
	
				mSensorMgr = (SensorManager) mContext
						.getSystemService(Context.SENSOR_SERVICE);
				mListener = new SensorListener() {
	
					public void onSensorChanged(int sensor, float[] values) {
						if (sensor == SensorManager.SENSOR_ACCELEROMETER) {
							mACC_X = values[0];
							mACC_Y = values[1];
							mACC_Z = values[2];
						}
	
						if (sensor == SensorManager.SENSOR_ORIENTATION) {
							mORI_X = values[1];
							mORI_Y = values[2];
							mORI_Z = values[0];
						}
	
						Proc_onSensorChanged(sensor,values);
					}
	
					@Override
					public void onAccuracyChanged(int sensor, int accuracy) {
					}
				};
				mSensorMgr.registerListener(mListener, SenSorType,
						SensorManager.SENSOR_DELAY_GAME);
				mIsRegister = true;
			}
		}

	}

	public void Proc_onSensorChanged(int sensor, float[] values)
	{
		
		
	}
}
