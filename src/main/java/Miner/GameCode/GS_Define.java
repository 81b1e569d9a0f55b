/*
 * Integer ids for the game states, passed to GameMain.SetGameState to change screens; for example,
 * GS_Load_Logo moves on to GS_LOGO.
 */
package Miner.GameCode;

public class GS_Define
{
	
	// 用来定义整个游戏中所有的游戏状态
		
	// 通用
	public final static int GS_LOAD_LOGO = 0;	// 读取LOGO界面
	public final static int GS_LOGO = 1;		// LOGO 界面
	public final static int GS_LOAD_Splash = 2;
	public final static int GS_Splash = 3;		// 启动屏界面
	
	public final static int GS_Menu_Main = 4;
	public final static int GS_Match = 5;
	public final static int GS_Introduce = 6;
	public final static int GS_Win = 7;
	public final static int GS_Fail = 8;
	public final static int GS_Thanks = 9;
	public final static int GS_Test = 10;
	public final static int GS_LOAD_Game = 11;
	public final static int GS_MiniGame = 12;

	/**
	 * Values run from 0 to 13 with no gaps or repeats, so each id names exactly one state.
	 */
	public final static int GS_CheckVersion = 13;
	
}
