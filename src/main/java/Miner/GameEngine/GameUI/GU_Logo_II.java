package Miner.GameEngine.GameUI;

import Miner.GameCode.GS_Define;
import Miner.GameEngine.Frame.ControlManager;
import Miner.GameEngine.Frame.GameMain;
import Miner.GameEngine.Frame.GameState;
import Miner.GameEngine.Graphics.G2D.Font;
import Miner.GameEngine.Graphics.G2D.ScreenInfo;
import Miner.GameEngine.Graphics.G2D.Sprite;
import Miner.GameEngine.Time.Time;
import Miner.GameEngine.Tools.StringSP;

import android.graphics.Canvas;
import android.graphics.Color;

public class GU_Logo_II extends GameUI {
	Sprite mLogo;
	StringSP mStringSP;
	final String mCopyright = "Example Studio Presents @2010";
	long mTime;

	public GU_Logo_II(GameMain gameMain, GameState gameState) {
		super(gameMain, gameState);
		OpenUI();
	}

	@Override
	protected void InitImageRec() {
		mLogo = new Sprite(GameMain.res.mLogo);
		mStringSP = new StringSP(mCopyright, GameMain.res.mFont_I, Font.mFont_CharList_I);
	}

	@Override
	public void InitUI() {
		mUIStep = 0;
		mStringSP.SetEachCharPos(mStringSP.GetStringPosFor(0, ScreenInfo.SCREEN_CENTER_W,
				ScreenInfo.SCREEN_CENTER_H, 180, 1.0f, 1.0f));
		mStringSP.SetFadeOutNow();
		mStringSP.SetVisibly(false);
		mLogo.SetCenterPos(ScreenInfo.SCREEN_CENTER_W, ScreenInfo.SCREEN_CENTER_H);
		mLogo.SetScale(0, 0);
		mLogo.SetAutoScaleWithAceSpeed(1.2f, 1.2f, 0.005f, 0.005f);
		// The first timer starts here, during construction, since InitUI runs from the base
		// constructor; step 0 therefore lasts until more than 2000 after the object was built.
		mTime = Time.GetElapsedRealtime();
		mStringSP.SetVisibly(false);
		mStringSP.SetFadeOutNow();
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
		// Only step 0 paints the white fill and the logo; steps 1 and 2 draw the text alone.
		switch (mUIStep) {
		case 0:
			g.drawColor(Color.WHITE);
			mLogo.Paint(g, IsDrawLimit);
			break;
		case 1:
			mStringSP.ShowString(g, IsDrawLimit);
			break;
		case 2:
			mStringSP.ShowString(g, IsDrawLimit);
			break;
		}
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
		switch (mUIStep) {
		case 0:
			if (Time.GetElapsedRealtime() - mTime > 2000) {
				mUIStep++;
				mStringSP.SetFadeIn_LR(60);
				mTime = Time.GetElapsedRealtime();
			}
			break;
		case 1:
			if (Time.GetElapsedRealtime() - mTime > 2000) {
				mStringSP.SetFadeOut_LR(60);
				mUIStep++;
				mTime = Time.GetElapsedRealtime();
			}
			break;
		case 2:
			// After the fade-out timer, CloseUI switches the state to closing, so this step runs
			// once and the next UpdateUI calls CallBack_Proc_ClosedUI, which requests the splash
			// state.
			if (Time.GetElapsedRealtime() - mTime > 2000) {
				CloseUI();
			}
			break;
		}
	}

	@Override
	public void CallBack_Proc_ClosedUI() {
		mGameMain.SetGameState(GS_Define.GS_LOAD_Splash, false, 0);
		super.CallBack_Proc_ClosedUI();
	}

}
