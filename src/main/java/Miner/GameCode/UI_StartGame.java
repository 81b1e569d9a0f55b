/*
 * Start-game menu with NEW GAME, CONTINUE and BACK, plus a hidden OK/BACK pair for confirming an
 * overwrite. ShowWarnning swaps to the confirm pair and turns on the overwrite warning text.
 * ShowMenu swaps back. mIsConfirmNewGame is the shared state: it controls whether PaintRunning
 * draws the warning. Touch handling and updates are empty here, so the swap methods must be called
 * from elsewhere.
 */
package Miner.GameCode;

import Miner.GameEngine.Frame.ControlManager;
import Miner.GameEngine.Frame.GameMain;
import Miner.GameEngine.Frame.GameState;
import Miner.GameEngine.GameUI.GameUI;
import Miner.GameEngine.Graphics.G2D.ScreenInfo;
import Miner.GameEngine.Graphics.G2D.Sprite;
import Miner.GameEngine.Tools.StringShow;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;

public class UI_StartGame extends GameUI{

	Sprite mTitle;
	Sprite mBGFade;
	Button[] mBt;
	
	Paint mPaint;
	
	/**
	 * True while the overwrite confirmation is showing. PaintRunning reads it every frame.
	 */
	boolean mIsConfirmNewGame = false;

	public UI_StartGame(GameMain gameFrame, GameState gameState) {
		super(gameFrame, gameState);
	}

	@Override
	protected boolean Check_IsClosedUI() {
		return true;
	}

	@Override
	protected boolean Check_IsOpenedUI() {
		// Only the flag is reset when opening. Button visibility stays as ShowWarnning or ShowMenu
		// last set it.
		mIsConfirmNewGame  = false;
		return true;
	}

	@Override
	protected void InitImageRec() {
		//H:Init UI 
		mPaint = new Paint();
		
		mPaint.setAntiAlias(true);
		mPaint.setSubpixelText(true);
		mPaint.setTextSize(20);
		mPaint.setColor(Color.WHITE);
		//H:Title
		mTitle = new Sprite(GameMain.res.mMenu_Main_TitleBar);
		mTitle.SetCenterPos(ScreenInfo.SCREEN_CENTER_W, 50);
		//H:BKG
		mBGFade = new Sprite(GameMain.res.mFadeBlack);
		
		//H:MenuButton
		mBt = new Button[5];
		// CONTINUE sits 40 above NEW GAME and BACK 40 below, so the list reads CONTINUE, NEW GAME,
		// BACK from the top.
		mBt[0]  = new Button("NEW GAME",140,ScreenInfo.SCREEN_CENTER_H);
		mBt[1]  = new Button("CONTINUE",140,ScreenInfo.SCREEN_CENTER_H - 40);
		mBt[2]  = new Button("BACK",140,ScreenInfo.SCREEN_CENTER_H + 40);
		
		// The confirm pair reuses the NEW GAME and BACK positions, so only one set may be shown at
		// a time.
		mBt[3]  = new Button("OK",140,ScreenInfo.SCREEN_CENTER_H);
		mBt[4]  = new Button("BACK",140,ScreenInfo.SCREEN_CENTER_H + 40);
		
		mBt[3].Hide();
		mBt[4].Hide();
	}

	@Override
	protected void InitUI() {
		mBGFade.setAlpha(180);
		mBGFade.SetCenterPos(ScreenInfo.SCREEN_CENTER_W, ScreenInfo.SCREEN_CENTER_H);
	}

	@Override
	protected void PaintCloseing(Canvas canvas, boolean isPause) {
		
	}

	@Override
	protected void PaintOpening(Canvas canvas, boolean isPause) {
		
	}

	@Override
	protected void PaintRunning(Canvas canvas, boolean isPause) {
		//H:BG
		mBGFade.Paint(canvas, false);
		mBt[0].Paint(canvas, false);
		mBt[1].Paint(canvas, false);
		mBt[2].Paint(canvas, false);
		mBt[3].Paint(canvas, false);
		mBt[4].Paint(canvas, false);
		//H:Title
		mTitle.Paint(canvas, isPause);
		
	    //4:Show Font In Title
	    mPaint.setTextSize(20);
		StringShow.ShowString("START GAME", 0, mTitle.GetCenterX(), mTitle.GetCenterY() - 5, mTitle.GetSizeW(), 0, canvas, mPaint);
		
		//H:Hint
		if(mIsConfirmNewGame == true){
			mPaint.setTextSize(16);
			StringShow.ShowString("Starting a new game will overwrite your save. Are you sure?", 0, mTitle.GetCenterX(), 100, 330, 0, canvas, mPaint);
		}
		
	}

	@Override
	protected void ProcControlCloseing(ControlManager controlManager, float x,
			float y) {
		
	}

	@Override
	protected void ProcControlOpening(ControlManager controlManager, float x,
			float y) {
		
	}

	@Override
	protected void ProcControlRunning(ControlManager controlManager, float x,
			float y) {
		
	}

	@Override
	protected void UpdateCloseing(boolean isPause) {
		
	}

	@Override
	protected void UpdateOpening(boolean isPause) {
		
	}

	@Override
	protected void UpdateRunning(boolean isPause) {
		
	}

	//-----------------Self Event--------------------
	public void ShowWarnning()
	{
		// Sets the flag first so the next paint shows the warning together with the swapped
		// buttons.
		mIsConfirmNewGame = true;
		mBt[0].Hide();
		mBt[1].Hide();
		mBt[2].Hide();
		mBt[3].Show();
		mBt[4].Show();
	}
	
	public void ShowMenu()
	{
		mIsConfirmNewGame = false;
		mBt[0].Show();
		mBt[1].Show();
		mBt[2].Show();
		mBt[3].Hide();
		mBt[4].Hide();
	}
	
}
