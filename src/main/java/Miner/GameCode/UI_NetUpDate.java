/*
 * Uploads a best score through Net_XY while showing an "Upload..." screen with touch input
 * switched off. SendScore stores the name, game id and score and then opens the UI. OpenUI starts
 * the network mission, and each running frame polls it until it reports finished. The UI then
 * closes and calls the OK or Fail hook, both empty here for a subclass to override.
 */
package Miner.GameCode;

import Miner.GameEngine.Frame.ControlManager;
import Miner.GameEngine.Frame.GameMain;
import Miner.GameEngine.Frame.GameState;
import Miner.GameEngine.GameUI.GameUI;
import Miner.GameEngine.Time.Time;
import Miner.GameEngine.Tools.StringShow;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;

public class UI_NetUpDate extends GameUI
{	
	public static final int Sending = 0;
	public static final int Send_OK = 1;
	public static final int Send_Fail = 2;
	public static final int Get_OK = 3;
	public static final int Get_Fail = 4;
	MenuBG mMenuBG;	
	Net_XY mNet;
	
	String mName;
	long mTimeCounter;
	int mGameId;
	int mBestScore;
	
	Paint mPaint = new Paint();
	/**
	 * An empty name is replaced by "Player"; name must not be null, since length() is called on
	 * it.
	 */
	public void SendScore(String name, int gameId, int bestScore)
	{
		if(name.length() > 0)
		{
			mName = name;
		}
		else
		{
			mName = "Player";
		}
		mGameId = gameId;
		mBestScore = bestScore;
		this.OpenUI();
	}

	public UI_NetUpDate(GameMain game, GameState par)
	{
		super(game, par);
		mPaint.setAntiAlias(true);
		mPaint.setSubpixelText(true);	
		mPaint.setTextSize(20);
		mPaint.setColor(Color.WHITE);
	}

	@Override
	protected boolean Check_IsClosedUI()
	{		
		return true;
	}

	@Override
	protected boolean Check_IsOpenedUI()
	{	
		return true;
	}
	
	/**
	 * Empty hooks that a subclass can override; UpdateRunning passes 0 to the OK hook and 1 to the
	 * Fail hook.
	 */
	public void Do_UploadIntro(int type)
	{
		
	}
	public void Do_UploadReport_OK(int type)
	{
		
	}
	
	public void Do_UploadReport_Fail(int type)
	{
		
	}


	@Override
	public void CloseUI()
	{
		// Dropping mNet stops UpdateRunning from polling again after the result has been handled.
		mNet = null;
		mGameMain.mControlManager.SetTouchSwitch(true);
		super.CloseUI();
	}
	
	@Override
	public void OpenUI()
	{
		// A new Net_XY is made on each opening, so each upload starts fresh; touch stays off until
		// CloseUI turns it back on.
		mNet = new Net_XY(this.mGameState.GetContext());		
		mNet.StartMission(mName, mGameId, mBestScore);
		mTimeCounter = Time.GetCurrentMilliSceond();
		mGameMain.mControlManager.SetTouchSwitch(false);
		super.OpenUI();
	}

	@Override
	protected void InitImageRec()
	{
		mMenuBG = new MenuBG();		
	}

	@Override
	protected void InitUI()
	{

	}

	@Override
	protected void PaintCloseing(Canvas canvas, boolean isPause)
	{

	}

	@Override
	protected void PaintOpening(Canvas canvas, boolean isPause)
	{
		StringShow.ShowString("Upload...", 0, 240.0F, 160.0F, 480.0F, 0, canvas, mPaint);
	}

	@Override
	protected void PaintRunning(Canvas canvas, boolean isPause)
	{
		mMenuBG.Paint(canvas, isPause);
		StringShow.ShowString("Upload...", 0, 240.0F, 160.0F, 480.0F, 0, canvas, mPaint);
	}

	@Override
	protected void ProcControlCloseing(ControlManager cm, float x, float y)
	{

	}

	@Override
	protected void ProcControlOpening(ControlManager cm, float x, float y)
	{
		
	}

	@Override
	protected void ProcControlRunning(ControlManager cm, float x, float y)
	{
	
	}

	@Override
	protected void UpdateCloseing(boolean isPause)
	{


	}

	@Override
	protected void UpdateOpening(boolean isPause)
	{

	}

	@Override
	protected void UpdateRunning(boolean isPause)
	{
		if(mNet != null && mNet.ConectFinish)
		{
			// MissionOK is read before CloseUI because CloseUI sets mNet to null.
			boolean ok = mNet.MissionOK;
			CloseUI();
			if(ok)
			{
				Do_UploadReport_OK(0);
			}
			else
			{
				Do_UploadReport_Fail(1);
			}
		}
	}


}
