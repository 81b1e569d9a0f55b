/*
 * Runs a player name entry screen with a menu background and an OK button. Opening switches the
 * game state into input mode, and closing reads the entered name, leaves input mode and hides the
 * soft keyboard, in that order.
 */
package Miner.GameCode;

import Miner.GameEngine.Frame.ControlManager;
import Miner.GameEngine.Frame.GameMain;
import Miner.GameEngine.Frame.GameState;
import Miner.GameEngine.GameUI.GameUI;
import Miner.GoodTeamStudio.ACT_Miner;

import android.graphics.Canvas;
import android.view.MotionEvent;

public class UI_InPutName extends GameUI {

	Button 					mBT;
	MenuBG					mMenuBG;
	
	public UI_InPutName(GameMain gamemain, GameState gamestate) {
		super(gamemain, gamestate);
	}

	@Override
	protected boolean Check_IsClosedUI() {
		// Get name
		mGameState.GetinputName();
		// Hide input mod
		mGameState.CloseInputMod();
		// hide key board
		mGameState.HideinputSoftKey();
		return true;
	}

	@Override
	protected boolean Check_IsOpenedUI() {
		// Show input mod
		mGameState.ShowInputMod();
		return true;
	}

	@Override
	protected void InitImageRec() {
		mBT = new Button("OK", 140, 221);
		mMenuBG = new MenuBG();
	}

	@Override
	protected void InitUI() {
		
	}

	@Override
	protected void PaintCloseing(Canvas canvas, boolean isRoolPaused) {
		
	}

	@Override
	protected void PaintOpening(Canvas canvas, boolean isRoolPaused) {
		
	}

	@Override
	protected void PaintRunning(Canvas canvas, boolean isRoolPaused) {
		mMenuBG.Paint(canvas, isRoolPaused);
		mBT.Paint(canvas, false);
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
		if( controlManager.mMotionEvent.getAction() == MotionEvent.ACTION_UP ){
			// Releasing resets OK to frame 0 before the hit test so it never stays drawn as
			// pressed.
			mBT.mFrame.setCurFrameID(0);
			if( mBT.IsCollide(x, y) ){
				GameMain.res.PlaySFX(GR.SFX_Press);
				// The page closes only if the text in the activity's edit field passes
				// CheckIsNameRight; otherwise it stays open so the player can try again.
				if( mGameMain.CheckIsNameRight( ACT_Miner.mEditText.getText().toString() ) )		// 確定玩家輸入是否正確
					CloseUI();		
			}
		}else{
			if( mBT.IsCollide(x, y) )
				mBT.mFrame.setCurFrameID(1);
			else			
				mBT.mFrame.setCurFrameID(0);
		}
	}

	@Override
	protected void UpdateCloseing(boolean isRoolPaused) {
		
	}

	@Override
	protected void UpdateOpening(boolean isRoolPaused) {
		
	}

	@Override
	protected void UpdateRunning(boolean isRoolPaused) {
		
	}

}
