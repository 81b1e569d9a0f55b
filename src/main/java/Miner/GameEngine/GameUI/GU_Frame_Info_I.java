/*
 * Shows a title-bar sprite with a line of text centred on it, opening and closing by animating the
 * frame's scale between 0 and 1. OpenUI and CloseUI start the scale animation, and the GameUI
 * state machine polls the frame's x scale to learn when it has finished. The text is painted only
 * while running, so it appears once the frame is fully open. SetFontContent replaces the text and
 * re-centres it on the frame.
 */
package Miner.GameEngine.GameUI;

import Miner.GameEngine.Frame.ControlManager;
import Miner.GameEngine.Frame.GameMain;
import Miner.GameEngine.Frame.GameState;
import Miner.GameEngine.Graphics.G2D.Font;
import Miner.GameEngine.Graphics.G2D.Sprite;
import Miner.GameEngine.Tools.StringSP;

import android.graphics.Canvas;

public class GU_Frame_Info_I extends GameUI {
	StringSP mStringSP;
	Sprite mFrame;
	boolean mIsShowContent;
	public GU_Frame_Info_I(GameMain gameMain, GameState gameState,float centerX,float centerY) {
		super(gameMain, gameState);
		// mFrame and mStringSP already exist here because the base constructor calls InitImageRec
		// before this body runs; their declarations have no initializers, so they are not reset
		// afterwards.
		mFrame.SetCenterPos(centerX, centerY);
		// Starting at scale 0 means the frame begins collapsed, which is the value
		// Check_IsClosedUI looks for.
		mFrame.SetScale(0, 0);
		mStringSP.SetEachCharPos(mStringSP.GetStringPosFor(0, mFrame.GetCenterX(),mFrame.GetCenterY(), mFrame.GetSizeW(),1f,1f));
	}

	@Override
	protected void InitImageRec() {
		mFrame = new Sprite(GameMain.res.mMenu_Main_TitleBar);
		mStringSP = new StringSP("", GameMain.res.mFont_I, Font.mFont_CharList_I);
	}

	@Override
	public void InitUI() {

	}
	public void SetFontContent(String content)
	{
		mStringSP.ChangeStringContent(content);
		// Character positions must be recomputed after each content change because the layout
		// depends on the new string; they are centred on the frame as in the constructor.
		mStringSP.SetEachCharPos(mStringSP.GetStringPosFor(0, mFrame.GetCenterX(),mFrame.GetCenterY(), mFrame.GetSizeW(),1f,1f));
	}
	@Override
	public void CloseUI() {
		mFrame.SetAutoScaleWithAceSpeed(0, 0, 0.1f, 0.1f);
		super.CloseUI();
	}

	@Override
	public void OpenUI() {
		mFrame.SetAutoScaleWithAceSpeed(1, 1, 0.1f, 0.1f);
		super.OpenUI();
	}

	@Override
	protected boolean Check_IsClosedUI() {
		if (mFrame.getScale_x() == 0f) {
			return true;
		} else {
			return false;
		}
	}

	@Override
	protected boolean Check_IsOpenedUI() {
		if (mFrame.getScale_x() == 1f) {
			return true;
		} else {
			return false;
		}
	}

	@Override
	protected void PaintCloseing(Canvas g, boolean IsDrawLimit) {
		mFrame.Paint(g, IsDrawLimit);
	}

	@Override
	protected void PaintOpening(Canvas g, boolean IsDrawLimit) {
		mFrame.Paint(g, IsDrawLimit);
	}

	@Override
	protected void PaintRunning(Canvas g, boolean IsDrawLimit) {
		mFrame.Paint(g, IsDrawLimit);
		mStringSP.ShowString(g, IsDrawLimit);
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

	}

}
