/*
 * Drives a help screen that slides in from below: five randomly chosen background sprites and a
 * BACK button start one screen height below the visible area, MoveUp and MoveDown slide them by
 * one screen height, and SetToScreen places them on screen at once. UpdateRunning watches the
 * button's resting y to detect the end of the slide-up, and touches are ignored while the button
 * moves. Pressing BACK and finishing the slide both go through Do_HintEvent, which does nothing in
 * this class.
 */
package Miner.GameCode;

import Miner.GameEngine.Frame.ControlManager;
import Miner.GameEngine.Frame.GameMain;
import Miner.GameEngine.Frame.GameState;
import Miner.GameEngine.GameUI.GameUI;
import Miner.GameEngine.Graphics.G2D.ScreenInfo;
import Miner.GameEngine.Graphics.G2D.Sprite;
import Miner.GameEngine.Tools.Tools_Math;

import android.graphics.Canvas;
import android.view.MotionEvent;

public class UI_Help extends GameUI {
	
	public static final int OutEvent_Call_Option = 0, 
											OutEvent_MoveUped = 1;
	final int MoveSpeed = 20;
	Sprite[] mBG;
	Button mBt;
	boolean mIsShowHelp ;
	
	public UI_Help(GameMain gamemain, GameState gamestate) {
		super(gamemain, gamestate);
	}

	@Override
	protected boolean Check_IsClosedUI() {
		return true;
	}

	@Override
	protected boolean Check_IsOpenedUI() {
		// Show AD
		mGameState.ShowAD();
		return true;
	}

	@Override
	public void CloseUI(){
		super.CloseUI();
	}

	@Override
	public void OpenUI(){
		mIsShowHelp = false;
		super.OpenUI();
	}

	@Override
	protected void InitImageRec() {
		mBG = new Sprite[5];
		// Each background is an independent roll, so the same image can appear more than once.
		mBG[0] = new Sprite( GameMain.res.mMatch_BG[ Tools_Math.Roll(2, 6) ]);
		mBG[1] = new Sprite( GameMain.res.mMatch_BG[ Tools_Math.Roll(2, 6) ]);
		mBG[2] = new Sprite( GameMain.res.mMatch_BG[ Tools_Math.Roll(2, 6) ]);
		mBG[3] = new Sprite( GameMain.res.mMatch_BG[ Tools_Math.Roll(2, 6) ]);
		mBG[4] = new Sprite( GameMain.res.mMatch_BG[ Tools_Math.Roll(2, 6) ]);
		// Button
		mBt = new Button("BACK", 450, 230);
	}

	@Override
	protected void InitUI() {
		InitPos();
	}

	@Override
	protected void PaintCloseing(Canvas canvas, boolean isRoolPaused) {
		
	}

	@Override
	protected void PaintOpening(Canvas canvas, boolean isRoolPaused) {
		
	}

	@Override
	protected void PaintRunning(Canvas canvas, boolean isRoolPaused) {
		// BG
		for(int i = 0; i < 5; i++){
			mBG[i].Paint(canvas, false);
		}
		// Button
		mBt.Paint(canvas, false);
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
		// While the button is auto-moving, all touches are ignored, so BACK cannot fire mid-slide.
		if( mBt.mFrame.GetAutoMove() == false ){
			if( controlManager.mMotionEvent.getAction() == MotionEvent.ACTION_UP ){
				mBt.mFrame.setCurFrameID(0);
				if( mBt.IsCollide(x, y) ){
					GameMain.res.PlaySFX(GR.SFX_Press);
					Do_HintEvent(OutEvent_Call_Option);
				}
			}else{
				if( mBt.IsCollide(x, y) )
					mBt.mFrame.setCurFrameID(1);
				else			
					mBt.mFrame.setCurFrameID(0);
			}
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
		// Send Hint Event
		if( mIsShowHelp == false ){
			// For example, if SCREEN_H were 320 the button starts at 550 and MoveUp stops it at
			// 230, which is SCREEN_H - 90, so the event fires on every update while it rests there
			// and mIsShowHelp is false.
			if( mBt.mFrame.GetAutoMove() == false && mBt.mFrame.GetPosY() == ScreenInfo.SCREEN_H - 90 ){
				Do_HintEvent(OutEvent_MoveUped);
			}
		}else{// HIde Help
			// Once the help is marked shown, any move of the button away from its resting y hides
			// the help and clears the flag.
			if( mBt.mFrame.GetPosY() != ScreenInfo.SCREEN_H - 90 ){
				mGameState.HideHelp();
				mIsShowHelp = false;
			}
		}
	}
	
	public void InitPos(){
		for(int i = 0; i< 5; i++){
			// Backgrounds are stacked top to bottom, each one sprite height below the last,
			// starting at the screen's bottom edge.
			mBG[i].SetPos(0, ScreenInfo.SCREEN_H + i * mBG[i].GetSizeH());
		}
		// The button rests at SCREEN_H - 90 when on screen; here it is placed one screen lower, so
		// a later MoveUp brings it exactly to that y.
		mBt.SetPos(140, ScreenInfo.SCREEN_H + ScreenInfo.SCREEN_H - 90);
	}
	
	public void MoveUp(){
		mBt.mFrame.SetAutoMove(mBt.mFrame.GetPosX(), mBt.mFrame.GetPosY() - ScreenInfo.SCREEN_H, 0, MoveSpeed);
		for(int i = 0; i< 5; i++)
			mBG[i].SetAutoMove(mBG[i].GetPosX(), mBG[i].GetPosY() - ScreenInfo.SCREEN_H, 0, MoveSpeed);
	}
	
	public void MoveDown(){
		mGameState.HideHelp();
		mBt.mFrame.SetAutoMove(mBt.mFrame.GetPosX(), mBt.mFrame.GetPosY() + ScreenInfo.SCREEN_H, 0, MoveSpeed);
		for(int i = 0; i< 5; i++)
			mBG[i].SetAutoMove(mBG[i].GetPosX(), mBG[i].GetPosY() + ScreenInfo.SCREEN_H, 0, MoveSpeed);
	}
	
	public void SetToScreen(){
		for(int i = 0; i< 5; i++)
			mBG[i].SetPos(0, i* mBG[i].GetSizeH());
		mBt.SetPos(140, ScreenInfo.SCREEN_H - 90);
	}

	public void Do_HintEvent(int hintID){
		
	}

}
