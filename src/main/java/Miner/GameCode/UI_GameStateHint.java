/*
 * Shows one short status banner, such as ready, start, time up or warning, in the middle of the
 * screen using a single multi-frame sprite. SetOrderType picks the frame, OpenUI grows the sprite
 * from scale 0 to 1, the open check stamps the time at full size, UpdateRunning closes after half
 * a second, and the close check hides the sprite once it has shrunk back to 0. mHint is made in
 * InitImageRec, so that must run before SetOrderType, OpenUI or CloseUI.
 */
package Miner.GameCode;

import Miner.GameEngine.Frame.ControlManager;
import Miner.GameEngine.Frame.GameMain;
import Miner.GameEngine.Frame.GameState;
import Miner.GameEngine.GameUI.GameUI;
import Miner.GameEngine.Graphics.G2D.ScreenInfo;
import Miner.GameEngine.Graphics.G2D.Sprite;
import Miner.GameEngine.Time.Time;

import android.graphics.Canvas;

public class UI_GameStateHint extends GameUI {

	/**
	 * Values come in pairs: even ones are orders handled by SetOrderType, odd ones are event codes
	 * for Do_OutEvent.
	 */
	static final int	OderTo_ShowReady			= 0, OutEvent_HideReady = 1, 
											OderTo_ShowStart 		= 2, OutEvent_HideStart = 3, 
											OderTo_ShowTimeUp 	= 4, OutEvent_HideTimeUp = 5,
											OderTo_ShowStageClear = 6, OutEvent_HideStageClear = 7, 
											OderTo_ShowFailed	= 8, OutEvent_ShowFialed = 9, 
											OderTo_ShowWarning	= 10, OutEvent_HideWarning = 11,
											OderTo_ShowBeatBoss	= 12, OutEvent_HideBeatBoss = 13,
											OderTo_ShowGameOver	= 14, OutEvent_HideGameOver = 15,
											OderTo_ShowClearMine = 16, OutEvent_HideClearMine = 17;
	Sprite 		mHint;								// 提示
	
	int IntroType;									// 提示種類 
	long mTimeCouter;
	public void SetOrderType(int type){
		IntroType = type;
		// StageClear and BeatBoss share frame 3, Failed and GameOver share frame 4; an odd or
		// unknown type matches no case and leaves the current frame unchanged.
		switch(type){
		case OderTo_ShowReady:			// 準備 - Ready
			mHint.setCurFrameID(0);
			break;
		case OderTo_ShowStart:			// 開始 - Start
			mHint.setCurFrameID(1);
			break;
		case OderTo_ShowTimeUp:			// 時間到 - TimeUp
			mHint.setCurFrameID(2);
			break;
		case OderTo_ShowStageClear:
			mHint.setCurFrameID(3);
			break;
		case OderTo_ShowFailed:			// 失敗
			mHint.setCurFrameID(4);
			break;
		case OderTo_ShowWarning:			// 警告
			mHint.setCurFrameID(5);
			break;
		case OderTo_ShowBeatBoss:
			mHint.setCurFrameID(3);
			break;
		case OderTo_ShowGameOver:
			mHint.setCurFrameID(4);
			break;
		case OderTo_ShowClearMine:
			mHint.setCurFrameID(6);
			break;
		}
	}
	
	public UI_GameStateHint(GameMain gamemain, GameState gamestate) {
		super(gamemain, gamestate);
	}

	public void Do_OutEvent(int eventType) {

	}

	@Override
	protected boolean Check_IsClosedUI() {
		boolean isOK = false;
		if( mHint.getScale_x() == 0){
			mHint.EndAutoScale();
			mHint.setVisible(false);
			isOK = true;
		}
		return isOK;
	}

	@Override
	protected boolean Check_IsOpenedUI() {
		boolean isOK = false;
		if( mHint.getScale_x() >= 1.0f){
			// The display timer starts only when the grow animation finishes, so the 500 ms in
			// UpdateRunning count from full size, not from OpenUI.
			mTimeCouter = Time.GetCurrentMilliSceond();
			isOK = true;
		}
		return  isOK;
	}

	/**
	 * 關閉UI
	 */
	@Override
	public void CloseUI(){
		// Stopping the grow first keeps an unfinished open animation from running against the
		// shrink.
		mHint.EndAutoScale();
		mHint.SetAutoScale(0,0, 10, 10);
		super.CloseUI();
	}
	
	@Override
	public void OpenUI(){
		mHint.setVisible(true);
		mHint.SetScale(0,0);
		mHint.SetAutoScale(1.0f,1.0f, 10, 10);
		super.OpenUI();
	}
	
	@Override
	protected void InitImageRec() {		
		// Hint
		mHint = new Sprite(GameMain.res.mHint);
	}

	@Override
	protected void InitUI() {
		mHint.SetCenterPos(ScreenInfo.SCREEN_CENTER_W, ScreenInfo.SCREEN_CENTER_H);
		// Stopping the sprite's player keeps the frame chosen by SetOrderType from being advanced
		// by animation.
		mHint.GetPlayer().setPlaying(false);
	}

	@Override
	protected void PaintCloseing(Canvas canvas, boolean isRoolPaused) {
		mHint.Paint(canvas, isRoolPaused);
	}

	@Override
	protected void PaintOpening(Canvas canvas, boolean isRoolPaused) {
		mHint.Paint(canvas, isRoolPaused);
	}

	@Override
	protected void PaintRunning(Canvas canvas, boolean isRoolPaused) {
		mHint.Paint(canvas, isRoolPaused);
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
	protected void UpdateCloseing(boolean isRoolPaused) {
		
	}

	@Override
	protected void UpdateOpening(boolean isRoolPaused) {
		
	}

	@Override
	protected void UpdateRunning(boolean isRoolPaused) {
		// The clock keeps running during a pause, so if the pause lasts past 500 ms the banner
		// closes on the first unpaused update.
		if( isRoolPaused == false && Time.GetCurrentMilliSceond() - mTimeCouter > 500 )
			CloseUI();
	}

}
