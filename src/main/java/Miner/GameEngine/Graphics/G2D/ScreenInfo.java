/*
 * Holds the global screen size, centre and scale relative to a design size; the defaults are
 * 320x480 at scale 1.
 */
package Miner.GameEngine.Graphics.G2D;

public class ScreenInfo
{
	public static int SCREEN_W = 320;
	public static int SCREEN_H = 480;
	public static int SCREEN_CENTER_W = 160;
	public static int SCREEN_CENTER_H = 240;
	
	public static float Scale_X = SCREEN_W/320.0f;
	public static float Scale_Y = SCREEN_H/480.0f;
	
	public static void SetScreenDirect_P(int w,int h,int pw,int ph)
	{
		SCREEN_W = w;
		SCREEN_H = h;
		SCREEN_CENTER_W = w/2;
		SCREEN_CENTER_H = h/2;
		
		Scale_X = (float)ScreenInfo.SCREEN_W/pw;
		Scale_Y = (float)ScreenInfo.SCREEN_H/ph;
	}
	
	public static void SetScreenDirect_L(int w,int h,int pw,int ph,boolean keepscale)
	{
		if(!keepscale)
		{
		SCREEN_W = w;
		SCREEN_H = h;
		SCREEN_CENTER_W = w/2;
		SCREEN_CENTER_H = h/2;
		
		Scale_X = (float)ScreenInfo.SCREEN_W/pw;
		Scale_Y = (float)ScreenInfo.SCREEN_H/ph;
		}
		else
		{
			// Example: h 720, ph 480 and pw 320 give a scale of 1.5 on both axes and SCREEN_W 480,
			// keeping the design aspect ratio.
			Scale_Y = (float)h/ph;
			Scale_X = Scale_Y;
			
			SCREEN_W = (int)(Scale_X*pw);
			SCREEN_H = h;
			
			SCREEN_CENTER_W = SCREEN_W/2;
			SCREEN_CENTER_H = SCREEN_H/2;
		}
	}
}
