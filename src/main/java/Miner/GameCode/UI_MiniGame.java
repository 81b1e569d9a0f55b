/*
 * Runs the mini-game selection screen: a tiled background, a title bar, one icon and rank button
 * per mini-game, START GAME and BACK buttons, and a frame that marks the chosen icon.
 * ProcControlRunning turns touches into actions: picking an unlocked icon, asking for its ranking,
 * or starting a launch when START GAME is released. UpdateRunning advances the launch each frame
 * through UpdateReadyGame, which moves the chosen icon to the screen centre, spins it, reports the
 * game through Do_HintEvent and then restores the layout. mIsReadyForGame blocks input and hides
 * the score labels while a launch runs, and mSelectID holds the current choice, with -1 meaning
 * none. Fling speed from touch input is kept in mFlingSP, which UpdateFling turns into a
 * horizontal offset for the icons.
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
import android.view.MotionEvent;

public class UI_MiniGame extends GameUI {
	/**
	 * Sizes the icon and rank-button arrays and bounds every per-game loop.
	 */
	public static final int GAMENUMBER = 1;

	/**
	 * Codes passed to Do_HintEvent: 0 to 7 launch the game at that index, 10 to 17 open its
	 * ranking (index plus 10), and 100 returns to the main menu.
	 */
	public static final int OutEvent_Call_MainMenu = 100;
	public static final int OutEvent_Call_MiniGame01 = 0;
	public static final int OutEvent_Call_MiniGame02 = 1;
	public static final int OutEvent_Call_MiniGame03 = 2;
	public static final int OutEvent_Call_MiniGame04 = 3;
	public static final int OutEvent_Call_MiniGame05 = 4;
	public static final int OutEvent_Call_MiniGame06 = 5;
	public static final int OutEvent_Call_MiniGame07 = 6;
	public static final int OutEvent_Call_MiniGame08 = 7;
	public static final int OutEvent_Call_Rank_MiniGame01 = 10;
	public static final int OutEvent_Call_Rank_MiniGame02 = 11;
	public static final int OutEvent_Call_Rank_MiniGame03 = 12;
	public static final int OutEvent_Call_Rank_MiniGame04 = 13;
	public static final int OutEvent_Call_Rank_MiniGame05 = 14;
	public static final int OutEvent_Call_Rank_MiniGame06 = 15;
	public static final int OutEvent_Call_Rank_MiniGame07 = 16;
	public static final int OutEvent_Call_Rank_MiniGame08 = 17;

	Sprite mTitle;
	Sprite[] mBG;
	Sprite[] mGameIcon;
	Sprite[] mGameRankBT;
	Button[] mBt;

	/**
	 * The base centre X for each icon; UpdateFling adds mOffsetX to it.
	 */
	static float[] mGameIconInitCenterPosX = { 0f, 0f, 0f, 0f, 0f, 0f, 0f, 0f };
	Sprite mSelectFrame;

	final int MoveSpeed = 20;

	Paint mPaint;

	public UI_MiniGame(GameMain _mainThread, GameState _gameState) {
		super(_mainThread, _gameState);
		mPaint = new Paint();
		mPaint.setAntiAlias(true);
		mPaint.setSubpixelText(true);
		mPaint.setTextSize(20);
		mPaint.setColor(Color.WHITE);
	}

	public void PlayBGM() {
	}

	@Override
	protected boolean Check_IsClosedUI() {
		// Closing counts as done once the title sprite has stopped auto-moving.
		return mTitle.GetAutoMove() ? false : true;
	}

	@Override
	protected boolean Check_IsOpenedUI() {
		if (mTitle.GetAutoMove() == false) {
			// Opening finishes when the title stops moving, and at that point the first game
			// becomes the selection.
			mSelectID = 0;
			return true;
		} else {
			return false;
		}
	}

	@Override
	public void CloseUI() {
		super.CloseUI();
	}

	@Override
	public void OpenUI() {
		super.OpenUI();
	}

	@Override
	protected void InitImageRec() {
		mBG = new Sprite[5];
		mBG[0] = new Sprite(GameMain.res.mMatch_BG[2]);
		mBG[1] = new Sprite(GameMain.res.mMatch_BG[2]);
		mBG[2] = new Sprite(GameMain.res.mMatch_BG[2]);
		mBG[3] = new Sprite(GameMain.res.mMatch_BG[2]);
		mBG[4] = new Sprite(GameMain.res.mMatch_BG[2]);
		mTitle = new Sprite(GameMain.res.mMenu_Main_TitleBar);
		mBt = new Button[2];
		mBt[0] = new Button("START GAME", 22f, 221f);
		mBt[1] = new Button("BACK", 247f, 221f);
		mGameIcon = new Sprite[GAMENUMBER];
		mGameRankBT = new Sprite[GAMENUMBER];
		for (int i = 0; i < GAMENUMBER; i++) {
			mGameIcon[i] = new Sprite(GameMain.res.mMiniGameIcon);
			// Unlocked games show their own frame i from the shared icon sheet, while locked ones
			// show frame 8; playback is then stopped so the chosen frame stays put.
			if (SaveDate.mUnlockMiniGame[i] == 1) {
				mGameIcon[i].setCurFrameID(i);
			} else {
				mGameIcon[i].setCurFrameID(8);
			}
			mGameIcon[i].GetPlayer().setPlaying(false);

			mGameRankBT[i] = new Sprite(GameMain.res.mMiniGameRankBT);
			mGameRankBT[i].GetPlayer().setPlaying(false);
		}
		mSelectFrame = new Sprite(GameMain.res.mMiniGameSelectFrame);
		mSelectFrame.setVisible(false);
	}

	@Override
	protected void InitUI() {
		mTitle.SetCenterPos(ScreenInfo.SCREEN_CENTER_W, 25f);
		for (int i = 0; i < 5; i++) {
			mBG[i].SetPos(0f, i * mBG[i].GetSizeH());
		}
		for (int i = 0; i < GAMENUMBER; i++) {
			// Centres are spaced 120 apart starting at 60: i = 0 gives 60 and i = 1 gives 180.
			mGameIconInitCenterPosX[i] = 120 + (i * 120) - 60;
			// The icon starts at x 240 no matter what its base centre is; UpdateFling sets it to
			// the offset plus the base.
			mGameIcon[i].SetCenterPosX(240f);
			mGameIcon[i].SetPosY(56f);

			// Each rank button is centred under its icon at y 173.
			mGameRankBT[i].SetCenterPosX(mGameIcon[i].GetCenterX());
			mGameRankBT[i].SetPosY(173f);
		}

	}

	@Override
	protected void PaintOpening(Canvas canvas, boolean isPause) {
		Paint(canvas, isPause);
	}

	@Override
	protected void PaintRunning(Canvas canvas, boolean isPause) {
		Paint(canvas, isPause);
	}

	@Override
	protected void PaintCloseing(Canvas canvas, boolean isPause) {
		Paint(canvas, isPause);
	}

	@Override
	protected void ProcControlOpening(ControlManager _ctrMgr, float _sx,
			float _sy) {
	}

	@Override
	protected void ProcControlCloseing(ControlManager _ctrMgr, float _sx,
			float _sy) {
	}

	@Override
	protected void ProcControlRunning(ControlManager _ctrMgr, float _sx,
			float _sy) {
		// No input is handled while the launch sequence runs.
		if (!mIsReadyForGame) {
			if (_ctrMgr.IsFling()) {
				// A fling counts only inside the vertical band 50 to 240 where the icons sit, and
				// its speed is divided by 100, so a fling speed of 1500 becomes 15 per update.
				if (_sy >= 50 && _sy <= 240)
					mFlingSP = _ctrMgr.GetFlingSpeedX() / 100f;
			} else {
				if (_ctrMgr.IsClick()) {
					// A tap halts any scrolling before the hit tests run.
					StopFling();
					for (int i = 0; i < GAMENUMBER; i++) {
						// Taps on a locked game's icon or rank button do nothing.
						if (mGameIcon[i].GetBlockRect().contains((int) _sx,
								(int) _sy)
								&& SaveDate.mUnlockMiniGame[i] == 1) {
							mSelectID = i;
							GameMain.res.PlaySFX(GR.SFX_Press);
						}
						if (mGameRankBT[i].GetBlockRect().contains((int) _sx,
								(int) _sy)
								&& SaveDate.mUnlockMiniGame[i] == 1) {
							Do_HintEvent(i + OutEvent_Call_Rank_MiniGame01);
							GameMain.res.PlaySFX(GR.SFX_Press);
						}
					}
				}
			}

			// While the finger is down, a button shows pressed frame 1 when it is under the
			// finger. On release both buttons go back to frame 0, and an action fires only if the
			// release lands on a button.
			if (_ctrMgr.mMotionEvent.getAction() == MotionEvent.ACTION_UP) {
				mBt[0].mFrame.setCurFrameID(0);
				mBt[1].mFrame.setCurFrameID(0);
				if (mBt[0].IsCollide(_sx, _sy)) {
					// The start needs a valid, unlocked selection. The check on mSelectID comes
					// first, so -1 is never used as an index.
					if (mSelectID >= 0
							&& SaveDate.mUnlockMiniGame[mSelectID] == 1) {
						StopFling();
						OrderToReadyGame();
						GameMain.res.PlaySFX(GR.SFX_Press);
					}
				} else {
					if (mBt[1].IsCollide(_sx, _sy)) {
						GameMain.res.PlaySFX(GR.SFX_Press);
						Do_HintEvent(OutEvent_Call_MainMenu);
					}
				}
			} else {
				if (mBt[0].IsCollide(_sx, _sy)) {
					mBt[0].mFrame.setCurFrameID(1);
				} else {
					mBt[0].mFrame.setCurFrameID(0);
				}

				if (mBt[1].IsCollide(_sx, _sy)) {
					mBt[1].mFrame.setCurFrameID(1);
				} else {
					mBt[1].mFrame.setCurFrameID(0);
				}
			}
		}
	}

	@Override
	protected void UpdateOpening(boolean isPause) {
	}

	@Override
	protected void UpdateRunning(boolean isPause) {
		// The launch is advanced before the selection frame is placed, so a launch that finishes
		// this frame gets the frame back at once.
		UpdateReadyGame();
		if (mIsReadyForGame == false) {
			if (mSelectID >= 0) {
				mSelectFrame.setVisible(true);
				mSelectFrame.SetCenterPos(mGameIcon[mSelectID].GetCenterX(),
						mGameIcon[mSelectID].GetCenterY());
			}
		}
	}

	@Override
	protected void UpdateCloseing(boolean isPause) {
	}

	private void Paint(Canvas canvas, boolean isPause) {
		for (int i = 0; i < 5; i++) {
			mBG[i].Paint(canvas, false);
		}
		mTitle.Paint(canvas, false);

		// Size and colour are set again on every paint because the same Paint object is shared by
		// all the text.
		mPaint.setTextSize(20f);
		mPaint.setColor(Color.WHITE);
		StringShow.ShowString("MINI GAME", 0,
				mTitle.GetCenterX(), mTitle.GetCenterY() - 5f,
				mTitle.GetSizeW(), 0f, canvas, mPaint);

		mBt[0].Paint(canvas, false);
		mBt[1].Paint(canvas, false);

		for (int i = 0; i < GAMENUMBER; i++) {
			// The score labels above the rank buttons are hidden during a launch.
			if (!mIsReadyForGame) {
				StringShow.ShowString(
						String.valueOf(SaveDate.mScore_MiniGame[i]),
						0, mGameRankBT[i].GetCenterX(),
						mGameRankBT[i].GetPosY() - 15f, 85f, 0f, canvas, mPaint);
			}
			mGameRankBT[i].Paint(canvas, isPause);
			mGameIcon[i].Paint(canvas, isPause);
		}
		// The selection frame is drawn last, so it sits over the icon it marks.
		mSelectFrame.Paint(canvas, isPause);
	}

	public void Do_HintEvent(int _event) {

	}

	float mFlingSP;
	float mOffsetX = 0f;
	float mFlingAcc = 0.2f;

	public void StopFling() {
		mFlingSP = 0f;
	}

	public void UpdateFling() {
		// The speed moves toward zero by mFlingAcc on each call from either sign and stops at zero
		// rather than crossing it: -0.3 shifts the offset by -0.3 and becomes -0.1, and the next
		// call shifts by -0.1 and clamps the speed to 0.
		if (mFlingSP < 0f) {
			mOffsetX += mFlingSP;
			mFlingSP += mFlingAcc;
			if (mFlingSP > 0f) {
				mFlingSP = 0f;
			}
		} else {
			if (mFlingSP > 0f) {
				mOffsetX += mFlingSP;
				mFlingSP -= mFlingAcc;
				if (mFlingSP < 0f) {
					mFlingSP = 0f;
				}
			}
		}

		// Reaching either limit also sets the speed to zero, which ends the fling.
		if (mOffsetX < 120f * 3) {
			mOffsetX = 120f * 3;
			mFlingSP = 0f;
		} else if (mOffsetX > 0f) {
			mOffsetX = 0f;
			mFlingSP = 0f;
		}

		if (mIsReadyForGame == false) {
			for (int i = 0; i < GAMENUMBER; i++) {
				mGameIcon[i].SetCenterPosX(mOffsetX
						+ mGameIconInitCenterPosX[i]);
				mGameRankBT[i].SetCenterPosX(mGameIcon[i].GetCenterX());
			}
		}
	}

	int mSelectID = -1;

	/**
	 * Hides the selection frame, every rank button and every icon except the chosen one, which
	 * auto-moves to the screen centre. disX / 5 is passed as a move argument, so an icon farther
	 * from the centre gets a larger value.
	 */
	public void OrderToReadyGame() {
		mIsReadyForGame = true;
		mSelectFrame.setVisible(false);
		for (int i = 0; i < GAMENUMBER; i++) {
			if (i == mSelectID) {
				float disX = Math.abs(ScreenInfo.SCREEN_CENTER_W
						- mGameIcon[mSelectID].GetCenterX());
				mGameIcon[mSelectID].SetAutoMoveCenter(
						ScreenInfo.SCREEN_CENTER_W,
						ScreenInfo.SCREEN_CENTER_H, disX / 5f, 5f);
				mGameRankBT[i].setVisible(false);
			} else {
				mGameIcon[i].setVisible(false);
				mGameRankBT[i].setVisible(false);
			}
		}

	}

	boolean mIsReadyForGame = false;

	public void UpdateReadyGame() {
		if (mIsReadyForGame) {
			// The spin starts only after the move to the centre ends, and the launch fires once
			// the rotation reaches 3600 degrees, which is ten full turns.
			if (mGameIcon[mSelectID].GetAutoMove() == false) {
				if (mGameIcon[mSelectID].GetIsAutoRotate() == false) {
					mGameIcon[mSelectID].SetAutoRotateWithFixSpeed(3600f, 64f);
				} else {
					if (mGameIcon[mSelectID].getDegrees() >= 3600f) {
						// Before the event is reported, the ad is hidden and the launch flag is
						// cleared. The icon then goes back to its starting position, scale and
						// angle, and every icon and rank button is shown again, so the screen is
						// whole when the player comes back.
						mGameState.HideAD();
						Do_HintEvent(mSelectID);
						mIsReadyForGame = false;
						mGameIcon[mSelectID].SetCenterPosX(240f);
						mGameIcon[mSelectID].SetPosY(56f);
						mGameIcon[mSelectID].EndAutoScale();
						mGameIcon[mSelectID].SetScale(1f, 1f);
						mGameIcon[mSelectID].EndAutoRotate();
						mGameIcon[mSelectID].setDegrees(0f);
						mSelectFrame.setVisible(true);
						for (int i = 0; i < GAMENUMBER; i++) {
							mGameIcon[i].setVisible(true);
							mGameRankBT[i].setVisible(true);
						}
					}
				}
			}
		}
	}
}
