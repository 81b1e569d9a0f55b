/*
 * Splits a second count into days, hours, minutes and seconds, and joins them back. Sums and
 * differences convert both values to seconds and split the result.
 */
package Miner.GameEngine.Time;

public class TimeDHM {
	long dd=0;
	long hh=0;
	long mm=0;
	long ss=0;
	long ms=0;

	public static TimeDHM Conversion_SecToDHMTime(long nSeconds)
	{
		long second=nSeconds;
		long hour,day,minute;
		TimeDHM time = new TimeDHM();
		time.dd=0;
		time.hh=0;
		time.mm=0;
		time.ss=0;

		// 90061 s gives 1501 min, 25 h and 1 day, which yields 1 d 1 h 1 m 1 s.
		minute=second/60;
		hour=minute/60;
		day=hour/24;

		time.dd=day;
		time.hh=hour%24;
		time.mm=minute%60;
		time.ss=second%60;

		return time;
	}

	public static long Conversion_DHMTimeToSec(TimeDHM time)
	{
		return time.dd*24*3600+time.hh*3600+time.mm*60+time.ss;
	}

	public static TimeDHM GetCurrentDHMTime()
	{
		long second=Time.GetCurrentSceond();
		return Conversion_SecToDHMTime(second);
	}

	public static TimeDHM SubDHMTime(TimeDHM a, TimeDHM b)
	{
		TimeDHM time = new TimeDHM();
		long MinuendSecond, SubtrahendSecond;

		MinuendSecond=Conversion_DHMTimeToSec(a);
		SubtrahendSecond=Conversion_DHMTimeToSec(b);

		time.dd=0;
		time.hh=0;
		time.mm=0;
		time.ss=0;
		// If a is not later than b, the result keeps all fields at zero rather than holding a
		// negative time.
		if(MinuendSecond>SubtrahendSecond)
			time=Conversion_SecToDHMTime(MinuendSecond-SubtrahendSecond);

		return time;
	}

	public static TimeDHM AddDHMTime(TimeDHM a, TimeDHM b)
	{
		TimeDHM time = new TimeDHM();
		long SecondA, SecondB;

		SecondA=Conversion_DHMTimeToSec(a);
		SecondB=Conversion_DHMTimeToSec(b);

		time.dd=0;
		time.hh=0;
		time.mm=0;
		time.ss=0;

		time=Conversion_SecToDHMTime(SecondA+SecondB);

		return time;
	}

	public static TimeDHM GetDHMTimePassedFrom(TimeDHM time)
	{
		// "Now" is device uptime split the same way, so the stored time should also come from
		// GetCurrentDHMTime.
		TimeDHM now = GetCurrentDHMTime();
		return SubDHMTime(now, time);
	}
	

}
