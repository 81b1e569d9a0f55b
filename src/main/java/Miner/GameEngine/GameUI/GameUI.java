/*
 * Base class for screen UI panels, driving each one through a hidden, opening, running and closing
 * life cycle. UpdateUI, PaintUI and ProcControlUI each dispatch on mUIState to the subclass hook
 * for the current phase and do nothing while hidden. OpenUI and CloseUI only set the phase and
 * fire an order callback; UpdateUI moves on when Check_IsOpenedUI or Check_IsClosedUI reports the
 * animation done, then fires the matching result callback.
 */
package Miner.GameEngine.GameUI;

import Miner.GameEngine.Frame.ControlManager;
import Miner.GameEngine.Frame.GameMain;
import Miner.GameEngine.Frame.GameState;

import android.graphics.Canvas;

public abstract class GameUI {
	protected GameMain mGameMain;
	protected GameState mGameState;
	public static final int UI_STATE_HIDE = 0;
	public static final int UI_STATE_OPENING = 1;
	public static final int UI_STATE_OPENED = 2;
	public static final int UI_STATE_RUNNING = 3;
	public static final int UI_STATE_CLOSEING = 4;
	public static final int UI_STATE_CLOSED = 5;
	/**
	 * Only HIDE, OPENING, RUNNING and CLOSEING persist; OPENED and CLOSED are overwritten in the
	 * same step they are set, so GetUIState never returns them.
	 */
	int mUIState;
	/**
	 * Step counter that subclasses advance within the running phase; the logo screens reset it to
	 * 0 in InitUI.
	 */
	protected int mUIStep;

	public int GetUIState() {
		return mUIState;
	}

	public int GetUIStep() {
		return mUIStep;
	}

	public GameUI(GameMain gameMain, GameState gameState) {
		mGameMain = gameMain;
		mGameState = gameState;
		mUIState = UI_STATE_HIDE;
		mUIStep = 0;
		// Both hooks run before the subclass constructor body and before subclass field
		// initializers, so InitImageRec must create every object InitUI uses, and subclass fields
		// with non-constant initializers would overwrite what these hooks assign.
		this.InitImageRec();
		this.InitUI();
	}

	protected abstract void InitImageRec();

	protected abstract void InitUI();

	protected abstract boolean Check_IsOpenedUI();

	protected abstract boolean Check_IsClosedUI();

	public void OpenUI() {
		mUIState = UI_STATE_OPENING;
		CallBack_Order_Open();
	}

	public void CloseUI() {
		mUIState = UI_STATE_CLOSEING;
		CallBack_Order_Close();
	}

	public void CallBack_Order_Open() {

	}

	public void CallBack_Order_Close() {

	}

	public void CallBack_Proc_OpenedUI() {

	}

	public void CallBack_Proc_ClosedUI() {

	}

	public void UpdateUI(boolean IsFPSLimit) {
		switch (mUIState) {
		case UI_STATE_OPENING:
			UpdateOpening(IsFPSLimit);
			// The check runs right after the update of the same call, so a subclass whose check
			// returns true immediately reaches RUNNING on the first UpdateUI without UpdateRunning
			// being called in that call.
			if (Check_IsOpenedUI() == true) {
				mUIState = UI_STATE_OPENED;
				mUIState = UI_STATE_RUNNING;
				CallBack_Proc_OpenedUI();
			}
			break;
		case UI_STATE_RUNNING:
			UpdateRunning(IsFPSLimit);
			break;
		case UI_STATE_CLOSEING:
			UpdateCloseing(IsFPSLimit);
			if (Check_IsClosedUI() == true) {
				mUIState = UI_STATE_CLOSED;
				mUIState = UI_STATE_HIDE;
				// The callback runs after the state is already HIDE, so a subclass may reopen the
				// UI or switch game state from it without the close being processed again.
				CallBack_Proc_ClosedUI();
			}
			break;
		}
	}

	protected abstract void UpdateOpening(boolean IsFPSLimit);

	protected abstract void UpdateRunning(boolean IsFPSLimit);

	protected abstract void UpdateCloseing(boolean IsFPSLimit);

	public void PaintUI(Canvas g, boolean IsDrawLimit) {
		switch (mUIState) {
		case UI_STATE_OPENING:
			PaintOpening(g, IsDrawLimit);
			break;
		case UI_STATE_RUNNING:
			PaintRunning(g, IsDrawLimit);
			break;
		case UI_STATE_CLOSEING:
			PaintCloseing(g, IsDrawLimit);
			break;
		}
	}

	protected abstract void PaintOpening(Canvas g, boolean IsDrawLimit);

	protected abstract void PaintRunning(Canvas g, boolean IsDrawLimit);

	protected abstract void PaintCloseing(Canvas g, boolean IsDrawLimit);

	public void ProcControlUI(ControlManager controlManager,
			float extendTime, float passTime) {
		switch (mUIState) {
		case UI_STATE_OPENING:
			ProcControlOpening(controlManager, extendTime, passTime);
			break;
		case UI_STATE_RUNNING:
			ProcControlRunning(controlManager, extendTime, passTime);
			break;
		case UI_STATE_CLOSEING:
			ProcControlCloseing(controlManager, extendTime, passTime);
			break;
		}
	}

	protected abstract void ProcControlOpening(ControlManager controlManager,
			float extendTime, float passTime);

	protected abstract void ProcControlRunning(ControlManager controlManager,
			float extendTime, float passTime);

	protected abstract void ProcControlCloseing(ControlManager controlManager,
			float extendTime, float passTime);

}
