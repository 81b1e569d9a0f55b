/*
 * Static helpers that read the monotonic elapsedRealtime clock in milliseconds or whole seconds,
 * and subtract a caller-supplied start value given in the same unit.
 */
package Miner.GameEngine.Time;

import android.os.SystemClock;

public class Time {
	public static long GetElapsedRealtime()
	{
		return android.os.SystemClock.elapsedRealtime();
	}
	
	public static long GetCurrentMilliSceond()//毫秒
	{
		return SystemClock.elapsedRealtime();
	} 
	
	public static long GetCurrentSceond()//秒
	{
		return SystemClock.elapsedRealtime()/1000;
	}

	public static long GetPassMilliSceondFrom(long nStartMilliSecond)
	{
		return GetCurrentMilliSceond()-nStartMilliSecond;
	}
	public static long GetPassSceondFrom(long nStartSecond)
	{
		return GetCurrentSceond()-nStartSecond;
	}
}
