/*
 * Draws the main menu: five stacked background tiles, a logo, an optional extra sprite and four
 * labelled buttons, with menu music started when resources load and released on close.
 * InitImageRec builds the sprites and buttons and starts the music, and InitUI then positions
 * them, so InitUI needs the arrays that InitImageRec fills. PaintRunning draws everything each
 * frame, while the open and close checks return true at once, so no transition is waited on.
 * MoveUp and MoveDown shift every element by one screen height together, sliding the whole menu
 * off or back on.
 */
package Miner.GameCode;

import Miner.GameEngine.Frame.ControlManager;
import Miner.GameEngine.Frame.GameMain;
import Miner.GameEngine.Frame.GameState;
import Miner.GameEngine.GameUI.GameUI;
import Miner.GameEngine.Graphics.G2D.ScreenInfo;
import Miner.GameEngine.Graphics.G2D.Sprite;

import android.graphics.Canvas;

public class UI_Menu_Main extends GameUI {
	/**
	 * Sizes the button array and limits the button part of the loops in MoveUp and MoveDown, which
	 * otherwise run over all five tiles.
	 */
	final int BTNumber = 4;

	Sprite[] mBG;
	Sprite mLogo;
	Sprite mMoreGame;
	Button[] mBtMenuMain;

	final int MoveSpeed = 20;

	public UI_Menu_Main(GameMain _mainThread, GameState _gameState) {
		super(_mainThread, _gameState);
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
	public void CloseUI() {
		// The music loaded in InitImageRec is released before the base class finishes closing.
		GameMain.res.BGMRelease();
		super.CloseUI();
	}

	@Override
	public void OpenUI() {
		super.OpenUI();
	}

	@Override
	protected void InitImageRec() {
		// LOAD MUSIC
		GameMain.res.BGMLoadMusic(GR.BGM_MENU);
		GameMain.res.BGMPlay();

		// LOAD IMG
		mBG = new Sprite[5];
		// Each tile takes its own entry, from 2 through 6 of mMatch_BG.
		mBG[0] = new Sprite(GameMain.res.mMatch_BG[2]);
		mBG[1] = new Sprite(GameMain.res.mMatch_BG[3]);
		mBG[2] = new Sprite(GameMain.res.mMatch_BG[4]);
		mBG[3] = new Sprite(GameMain.res.mMatch_BG[5]);
		mBG[4] = new Sprite(GameMain.res.mMatch_BG[6]);

		mLogo = new Sprite(GameMain.res.mMenu_Main_Logo);
		mMoreGame = new Sprite(GameMain.res.mMenu_Main_MoreGame);
		mBtMenuMain = new Button[BTNumber];
		// The buttons form a two-by-two grid, with columns at x 24 and 250 and rows at y 180 and
		// 225.
		mBtMenuMain[0] = new Button("START GAME", 24f, 180f);
		mBtMenuMain[1] = new Button("MINI GAME", 250f, 180f);
		mBtMenuMain[2] = new Button("OPTION", 24f, 225f);
		mBtMenuMain[3] = new Button("ABOUT US", 250f, 225f);
	}

	@Override
	protected void InitUI() {
		// INIT IMG
		for (int i = 0; i < 5; i++) {
			// The tiles stack with no gap: tile i starts at i times its height, so with 64-high
			// tiles tile 3 starts at y 192.
			mBG[i].SetPos(0f, i * mBG[i].GetSizeH() + 0f);
		}
		mLogo.SetPos(75f, 3f);
		mMoreGame.SetPos(373f, 0f);
	}

	@Override
	protected void PaintOpening(Canvas canvas, boolean isPause) {
	}

	@Override
	protected void PaintRunning(Canvas canvas, boolean isPause) {
		// PAINT IMG
		for (int i = 0; i < 5; i++) {
			mBG[i].Paint(canvas, false);
		}
		mLogo.Paint(canvas, false);
		// The extra sprite is drawn only while SaveDate.mPPSUC is not 1.
		if(SaveDate.mPPSUC!=1)
			mMoreGame.Paint(canvas, false);
		mBtMenuMain[0].Paint(canvas, false);
		mBtMenuMain[1].Paint(canvas, false);
		mBtMenuMain[2].Paint(canvas, false);
		mBtMenuMain[3].Paint(canvas, false);
	}

	@Override
	protected void PaintCloseing(Canvas canvas, boolean isPause) {
	}

	@Override
	protected void ProcControlOpening(ControlManager _ctrMgr, float _sx,
			float _sy) {
	}

	@Override
	protected void ProcControlRunning(ControlManager _ctrMgr, float _sx,
			float _sy) {
	}

	@Override
	protected void ProcControlCloseing(ControlManager _ctrMgr, float _sx,
			float _sy) {
	}

	@Override
	protected void UpdateOpening(boolean isPause) {
	}

	@Override
	protected void UpdateRunning(boolean isPause) {
	}

	@Override
	protected void UpdateCloseing(boolean isPause) {
	}

	/**
	 * Hides all four buttons together; ShowBtMenuMain undoes this for the same four.
	 */
	public void HideBtMenuMain() {
		mBtMenuMain[0].Hide();
		mBtMenuMain[1].Hide();
		mBtMenuMain[2].Hide();
		mBtMenuMain[3].Hide();
	}

	public void ShowBtMenuMain() {
		mBtMenuMain[0].Show();
		mBtMenuMain[1].Show();
		mBtMenuMain[2].Show();
		mBtMenuMain[3].Show();
	}

	public void InitPos() {
	}

	public void MoveUp() {
		// The target is the current position minus one full screen height, so the element ends
		// exactly one screen above where it was.
		mLogo.SetAutoMove(mLogo.GetPosX(), mLogo.GetPosY() - ScreenInfo.SCREEN_H,
				0, MoveSpeed);
		mMoreGame.SetAutoMove(mMoreGame.GetPosX(), mMoreGame.GetPosY()
				- ScreenInfo.SCREEN_H, 0, MoveSpeed);
		for (int i = 0; i < 5; i++) {
			// The loop runs over the five tiles, and only indices 0 to 3 also move a button,
			// because there are four buttons.
			if(i<BTNumber)
			{
				// A button is moved through its mFrame sprite.
				mBtMenuMain[i].mFrame.SetAutoMove(
						mBtMenuMain[i].mFrame.GetPosX(),
						mBtMenuMain[i].mFrame.GetPosY() - ScreenInfo.SCREEN_H,
						0, MoveSpeed);
			}
			mBG[i].SetAutoMove(mBG[i].GetPosX(),
					mBG[i].GetPosY() - ScreenInfo.SCREEN_H, 0, MoveSpeed);
		}
	}

	public void MoveDown() {
		// Mirrors MoveUp by adding one screen height, so MoveUp followed by MoveDown brings each
		// element back to its starting spot.
		mLogo.SetAutoMove(mLogo.GetPosX(), mLogo.GetPosY() + ScreenInfo.SCREEN_H,
				0, MoveSpeed);
		mMoreGame.SetAutoMove(mMoreGame.GetPosX(), mMoreGame.GetPosY()
				+ ScreenInfo.SCREEN_H, 0, MoveSpeed);
		for (int i = 0; i < 5; i++) {
			if(i<BTNumber)
			{
				mBtMenuMain[i].mFrame.SetAutoMove(
						mBtMenuMain[i].mFrame.GetPosX(),
						mBtMenuMain[i].mFrame.GetPosY() + ScreenInfo.SCREEN_H,
						0, MoveSpeed);
			}
			mBG[i].SetAutoMove(mBG[i].GetPosX(),
					mBG[i].GetPosY() + ScreenInfo.SCREEN_H, 0, MoveSpeed);
		}
	}
}
