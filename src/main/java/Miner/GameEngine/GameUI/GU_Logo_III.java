/*
 * Fades a centred logo in from alpha 0 over a white base colour and, once more than ShowTime has
 * passed since construction, requests the splash loading state.
 */
package Miner.GameEngine.GameUI;

import Miner.GameCode.GS_Define;
import Miner.GameEngine.Frame.ControlManager;
import Miner.GameEngine.Frame.GameMain;
import Miner.GameEngine.Frame.GameState;
import Miner.GameEngine.Graphics.G2D.ScreenInfo;
import Miner.GameEngine.Graphics.G2D.Sprite;
import Miner.GameEngine.Time.Time;

import android.graphics.Canvas;
import android.graphics.Color;

public class GU_Logo_III extends GameUI {
	final long ShowTime = 5000L;
	Sprite mLogoI;
	long mTime;
	public GU_Logo_III(GameMain gameMain, GameState gameState) {
		super(gameMain, gameState);
		OpenUI();
		GameMain.SetBaseColor(Color.WHITE);
		// mLogoI was created by InitImageRec and set to alpha 0 by InitUI, both called from the
		// base constructor, so the fade to 255 starts from transparent and the timer starts here.
		mLogoI.SetAutoAlpha(255f, 20f);
		mTime = Time.GetElapsedRealtime();
	}

	@Override
	protected void InitImageRec() {
		mLogoI = new Sprite(GameMain.res.mLogo);
	}

	@Override
	public void InitUI() {
		mUIStep = 0;
		mLogoI.SetCenterPos(ScreenInfo.SCREEN_CENTER_W, ScreenInfo.SCREEN_CENTER_H);
		mLogoI.setAlpha(0);
	}

	@Override
	protected boolean Check_IsClosedUI() {
		return true;
	}

	@Override
	protected boolean Check_IsOpenedUI() {
		return true;
	}

	@Override
	protected void PaintCloseing(Canvas g, boolean IsDrawLimit) {

	}

	@Override
	protected void PaintOpening(Canvas g, boolean IsDrawLimit) {

	}

	@Override
	protected void PaintRunning(Canvas g, boolean IsDrawLimit) {
		mLogoI.Paint(g, IsDrawLimit);
	}

	@Override
	protected void ProcControlCloseing(ControlManager controlManager,
			float extendTime, float passTime) {

	}

	@Override
	protected void ProcControlOpening(ControlManager controlManager,
			float extendTime, float passTime) {

	}

	@Override
	protected void ProcControlRunning(ControlManager controlManager,
			float extendTime, float passTime) {

	}

	@Override
	protected void UpdateCloseing(boolean IsFPSLimit) {

	}

	@Override
	protected void UpdateOpening(boolean IsFPSLimit) {

	}

	@Override
	protected void UpdateRunning(boolean IsFPSLimit) {
		// Compares the time elapsed since the constructor against ShowTime; since the opening
		// check returns true at once, the first UpdateUI only moves to running and this runs from
		// the second call on.
		if (Time.GetElapsedRealtime() - mTime > ShowTime) {
			mGameMain.SetGameState(GS_Define.GS_LOAD_Splash, true, 10);
		}
	}

}
