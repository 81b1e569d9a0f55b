/*
 * Log takes a string and does nothing with it.
 */
package Miner.GameEngine.Frame;

public class LogInfo
{
	public static void Log(String info)
	{

	}
}
