/*
 * Loading screen that reads the menu, number and match graphics, the sound effects and the saved
 * match data while a flashing LOADING text is shown. Updata waits for mLoadOver, then stops the
 * flash and fades the text out. Once the fade is over, it switches to the main menu state.
 * RunLoadRes also uses the saved name to decide whether ads are shown or hidden.
 */
package Miner.GameCode;

import Miner.GameEngine.Frame.ControlManager;
import Miner.GameEngine.Frame.GS_Load;
import Miner.GameEngine.Frame.GameMain;
import Miner.GameEngine.Graphics.G2D.Font;
import Miner.GameEngine.Graphics.G2D.ScreenInfo;
import Miner.GameEngine.Tools.StringSP;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;

/** 加载游戏资源 */
public class GS_Load_GameRes extends GS_Load
{

	StringSP 	mLaoding;
	String 		loadString = "LOADING";
	
	public GS_Load_GameRes(Context context, GameMain gameMain)
	{
		super(context, gameMain);
		RefreshAD();
		GameMain.SetBaseColor(Color.BLACK);
		SetLastTime(15000);
		
		// 加载字符串的创建
		mLaoding = new StringSP(loadString, GameMain.res.mFont_I, Font.mFont_CharList_I);
		mLaoding.SetEachCharPos(mLaoding.GetStringPosFor(0, ScreenInfo.SCREEN_CENTER_W, ScreenInfo.SCREEN_CENTER_H, 480, 1, 1));
		// The text starts hidden so that the fade-in set next begins from nothing; the flash set
		// after it keeps running until Updata calls EndFlash.
		mLaoding.SetFadeOutNow();
		mLaoding.SetFadeIn_LR(30);
		mLaoding.SetFlashRom(10, 20, 0, true);
	}
	
	
	// 绘制
	@Override
	public void Paint(Canvas canvas, boolean isPause)
	{
		mLaoding.ShowString(canvas, isPause);
	}

	
	// 更新
	@Override
	public void Updata(boolean isPause)
	{
		// Step 0 waits for loading to end, step 1 passes through in a single update, and step 2
		// waits for the fade-out to finish.
		switch(mGS_Step)
		{
		case 0:
			{
				if(this.mLoadOver)
				{
					mLaoding.EndFlash();
					mLaoding.SetFadeOut_All(30);
					mGS_Step += 1;
				}
			}
			break;
		case 1:
			{
				mGS_Step += 1;
			}
			break;
		case 2:
			{
				if(mLaoding.IsFadeOutOver())
				{
					mGameMain.SetGameState(GS_Define.GS_Menu_Main, true, 10);
				}
			}
			break;
		}
	}

	
	
	// 处理控制
	@Override
	public void ProcControl(ControlManager controlManager, float mx, float my)
	{
		super.ProcControl(controlManager, mx, my);
	}

	
	// 读取资源
	@Override
	public void RunLoadRes()
	{
		GameMain.res.Loading_Menu_Splash();
		GameMain.res.Loading_Menu_Main();
		GameMain.res.Loading_Number();
		GameMain.res.Loading_Menu_Match();
		
		GameMain.res.LoadSFX();
		SaveDate.LoadMatchDate(this.GetContext());
		
		// Check PPSTESST
		if( PPPS.CheckIsRight( SaveDate.mName_Local ) == true)
		{
			SaveDate.mPPSUC = (byte)1;
			HideAD();
		}
		else
		{
			SaveDate.mPPSUC = (byte)0;
			ShowAD();
		}
	}


	private void InitUI()
	{
	}
	
	@Override
	public void SufaceDestroye()
	{
		// Music is paused only when the saved setting has it on, matching the unpause in
		// SurfaceResume.
		if( SaveDate.IsMusicOn() == true )
		{
			GameMain.res.BGMPause();
		}
	}
	
	@Override
	public void SurfaceResume()
	{
		if( SaveDate.IsMusicOn() == true )
		{
			GameMain.res.BGMUnPause();
		}
	}
	
	
	@Override
	public void Release()
	{
		System.gc();
		super.Release();
	}
}
