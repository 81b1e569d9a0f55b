package Miner.GameEngine.Hardware;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowSensor;

@RunWith(RobolectricTestRunner.class)
public class SensorTest {
	@SuppressWarnings("deprecation")
	@Test
	public void sensorsListenAgainAfterARelease() {
		Context ctx = RuntimeEnvironment.getApplication();
		SensorManager sm = (SensorManager) ctx.getSystemService(Context.SENSOR_SERVICE);
		shadowOf(sm).addSensor(ShadowSensor.newInstance(Sensor.TYPE_ACCELEROMETER));

		// pause and resume: released, then started again
		HD_Sensor15 s15 = new HD_Sensor15(ctx);
		s15.InitSensor(Sensor.TYPE_ACCELEROMETER);
		s15.Release();
		assertEquals(0, shadowOf(sm).getListeners().size());
		s15.InitSensor(Sensor.TYPE_ACCELEROMETER);
		assertEquals(1, shadowOf(sm).getListeners().size());
		s15.Release();

		HD_Sensor10 s10 = new HD_Sensor10(ctx);
		s10.InitSensor(SensorManager.SENSOR_ACCELEROMETER);
		s10.Release();
		assertEquals(0, shadowOf(sm).getListeners().size());
		s10.InitSensor(SensorManager.SENSOR_ACCELEROMETER);
		assertEquals(1, shadowOf(sm).getListeners().size());
	}
}
