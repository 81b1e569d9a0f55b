/*
 * Runs the mini-game screen: a selection menu, eight copies of one catch game, pause, settings and
 * help overlays, and a score chain of result screen, name entry, network upload and ranking. Each
 * frame the engine calls Paint, ProcControl and Updata, which fan out to these UIs in a fixed
 * order of precedence. Every UI is built as an anonymous subclass in InitUI, whose overrides call
 * into the other fields, so they pass control by opening and closing one another. They also share
 * values such as mUI_UpdateScore.mGameId and mCurScore. A UI counts as showing whenever its
 * GetUIState() is nonzero.
 */
package Miner.GameCode;

import Miner.GameEngine.Frame.ControlManager;
import Miner.GameEngine.Frame.GameMain;
import Miner.GameEngine.Frame.GameState;
import Miner.GoodTeamStudio.ACT_Miner;

import android.content.Context;
import android.graphics.Canvas;
import android.view.MotionEvent;

public class GS_MiniGame extends GameState{
	UI_MiniGame mUI_MiniGame;
	/**
	 * Slots 01 to 08 all use UI_Minigame01_Catch; they differ only in the overrides given in
	 * InitUI, and only slots 01 and 02 report and save a score.
	 */
	UI_Minigame01_Catch mUI_Minigame01_Catch;
	UI_Minigame01_Catch mUI_Minigame02_Catch;
	UI_Minigame01_Catch mUI_Minigame03_Catch;
	UI_Minigame01_Catch mUI_Minigame04_Catch;
	UI_Minigame01_Catch mUI_Minigame05_Catch;
	UI_Minigame01_Catch mUI_Minigame06_Catch;
	UI_Minigame01_Catch mUI_Minigame07_Catch;
	UI_Minigame01_Catch mUI_Minigame08_Catch;
	UI_Pause mUI_Pause;
	UI_Setting mUI_Setting;
	UI_Help mUI_Help;
	UI_UpdateScore mUI_UpdateScore;
	UI_InPutName mUI_InPutName;
	UI_NetUpDate mUI_NetUpDate;
	UI_Rank mUI_Rank;

	/**
	 * InitUI must run before OpenUI, because every UI field stays null until InitUI assigns it.
	 */
	public  GS_MiniGame(Context context,GameMain gamemain){
		super(context, gamemain);
		GameMain.res.BGMLoadMusic(GR.BGM_MENU);GameMain.res.BGMPlay();
		InitUI();
		mUI_MiniGame.OpenUI();
		GameMain.mmShow();
	}
	@Override
	public void Paint(Canvas canvas, boolean IsSimpleMode) {
		// The games are painted first, so the pause, settings and help overlays drawn after them
		// appear on top.
		mUI_Minigame01_Catch.PaintUI(canvas, IsSimpleMode);
		mUI_Minigame02_Catch.PaintUI(canvas, IsSimpleMode);
		mUI_Minigame03_Catch.PaintUI(canvas, IsSimpleMode);
		mUI_Minigame04_Catch.PaintUI(canvas, IsSimpleMode);
		mUI_Minigame05_Catch.PaintUI(canvas, IsSimpleMode);
		mUI_Minigame06_Catch.PaintUI(canvas, IsSimpleMode);
		mUI_Minigame07_Catch.PaintUI(canvas, IsSimpleMode);
		mUI_Minigame08_Catch.PaintUI(canvas, IsSimpleMode);
		mUI_Pause.PaintUI(canvas, IsSimpleMode);
		mUI_Setting.PaintUI(canvas, IsSimpleMode);
		mUI_Help.PaintUI(canvas, IsSimpleMode);
		
		// Only one member of the score chain is painted, chosen in the order Rank, NetUpDate,
		// InPutName, UpdateScore. The menu is painted only when none of these is showing and no
		// game is open.
		if(mUI_Rank.GetUIState()!=0)
			mUI_Rank.PaintUI(canvas, IsSimpleMode);
		else 
			if(mUI_NetUpDate.GetUIState()!=0)
				mUI_NetUpDate.PaintUI(canvas, IsSimpleMode);
			else
				if(mUI_InPutName.GetUIState()!=0)
					mUI_InPutName.PaintUI(canvas, IsSimpleMode);	
				else 
					if(mUI_UpdateScore.GetUIState()!=0)
						mUI_UpdateScore.PaintUI(canvas, IsSimpleMode);
					else
						if(Check_IsInMenu())mUI_MiniGame.PaintUI(canvas, IsSimpleMode);
		// The base class paints last, so anything it draws lies over every UI above.
		super.Paint(canvas, IsSimpleMode);
	}
	@Override
	public void ProcControl(ControlManager mControlManager, float x, float y) {
		// Help takes input before Settings, and Settings before Pause, because Settings and Help
		// are opened from the pause overlay and sit above it. The games get input only when none
		// of the three is showing.
		if(mUI_Help.GetUIState()!=0)
			mUI_Help.ProcControlUI(mControlManager, x, y);
		else 
			if(mUI_Setting.GetUIState()!=0)
				mUI_Setting.ProcControlUI(mControlManager, x, y);
			else
				if(mUI_Pause.GetUIState()!=0)
					mUI_Pause.ProcControlUI(mControlManager, x, y);	
				else{ 					
						// All eight games get the event here; nothing in this method checks which
						// one is open.
						mUI_Minigame01_Catch.ProcControlUI(mControlManager, x, y);
						mUI_Minigame02_Catch.ProcControlUI(mControlManager, x, y);
						mUI_Minigame03_Catch.ProcControlUI(mControlManager, x, y);
						mUI_Minigame04_Catch.ProcControlUI(mControlManager, x, y);
						mUI_Minigame05_Catch.ProcControlUI(mControlManager, x, y);
						mUI_Minigame06_Catch.ProcControlUI(mControlManager, x, y);
						mUI_Minigame07_Catch.ProcControlUI(mControlManager, x, y);
						mUI_Minigame08_Catch.ProcControlUI(mControlManager, x, y);
				}		
		// This second chain runs whether or not an overlay took the event above, so one touch can
		// reach both an overlay and a score-chain UI.
		if(mUI_Rank.GetUIState()!=0)
			mUI_Rank.ProcControlUI(mControlManager, x, y);
		else 
			if(mUI_NetUpDate.GetUIState()!=0)
				mUI_NetUpDate.ProcControlUI(mControlManager, x, y);
			else
				if(mUI_InPutName.GetUIState()!=0)
					mUI_InPutName.ProcControlUI(mControlManager, x, y);	
				else 
					if(mUI_UpdateScore.GetUIState()!=0)
						mUI_UpdateScore.ProcControlUI(mControlManager, x, y);
					else
						if(Check_IsInMenu())mUI_MiniGame.ProcControlUI(mControlManager, x, y);
		// The base class handles the event after every UI above.
		super.ProcControl(mControlManager, x, y);
	}
	@Override
	public void ProcBackKey() {
		// Back acts on the first open game in slot order. A running game is paused and the pause
		// overlay opened; if mRun is already false, Back does nothing, so pressing it twice does
		// not stack pauses.
		if(mUI_Minigame01_Catch.GetUIState()!=0){
			if(mUI_Minigame01_Catch.mRun){
				mUI_Pause.OpenUI();
				mUI_Minigame01_Catch.mRun = false;
			}
		}else if(mUI_Minigame02_Catch.GetUIState()!=0){
			if(mUI_Minigame02_Catch.mRun){
				mUI_Pause.OpenUI();
				mUI_Minigame02_Catch.mRun = false;
			}
		}else if(mUI_Minigame03_Catch.GetUIState()!=0){
			if(mUI_Minigame03_Catch.mRun){
				mUI_Pause.OpenUI();
				mUI_Minigame03_Catch.mRun = false;
			}
		}else if(mUI_Minigame04_Catch.GetUIState()!=0){
			if(mUI_Minigame04_Catch.mRun){
				mUI_Pause.OpenUI();
				mUI_Minigame04_Catch.mRun = false;
			}
		}else if(mUI_Minigame05_Catch.GetUIState()!=0){
			if(mUI_Minigame05_Catch.mRun){
				mUI_Pause.OpenUI();
				mUI_Minigame05_Catch.mRun = false;
			}
		}else if(mUI_Minigame06_Catch.GetUIState()!=0){
			if(mUI_Minigame06_Catch.mRun){
				mUI_Pause.OpenUI();
				mUI_Minigame06_Catch.mRun = false;
			}
		}else if(mUI_Minigame07_Catch.GetUIState()!=0){
			if(mUI_Minigame07_Catch.mRun){
				mUI_Pause.OpenUI();
				mUI_Minigame07_Catch.mRun = false;
			}
		}else if(mUI_Minigame08_Catch.GetUIState()!=0){
			if(mUI_Minigame08_Catch.mRun){
				mUI_Pause.OpenUI();
				mUI_Minigame08_Catch.mRun = false;
			}
		}else
			if(mUI_Rank.GetUIState()==0&&
					mUI_NetUpDate.GetUIState()==0&&
					mUI_InPutName.GetUIState()==0&&
					mUI_UpdateScore.GetUIState()==0)
			mGameMain.SetGameState(GS_Define.GS_Menu_Main,true,10);
	
	}
	@Override
	public void Updata(boolean IsSimpleMode) {
		// Every UI is updated each frame whether or not it is showing, except the menu, which is
		// updated only while no game is open.
		mUI_Minigame01_Catch.UpdateUI(IsSimpleMode);
		mUI_Minigame02_Catch.UpdateUI(IsSimpleMode);
		mUI_Minigame03_Catch.UpdateUI(IsSimpleMode);
		mUI_Minigame04_Catch.UpdateUI(IsSimpleMode);
		mUI_Minigame05_Catch.UpdateUI(IsSimpleMode);
		mUI_Minigame06_Catch.UpdateUI(IsSimpleMode);
		mUI_Minigame07_Catch.UpdateUI(IsSimpleMode);
		mUI_Minigame08_Catch.UpdateUI(IsSimpleMode);
		
		mUI_Pause.UpdateUI(IsSimpleMode);
		mUI_Setting.UpdateUI(IsSimpleMode);
		mUI_Help.UpdateUI(IsSimpleMode);
		
		if(Check_IsInMenu())mUI_MiniGame.UpdateUI(IsSimpleMode);
		
		mUI_UpdateScore.UpdateUI(IsSimpleMode);
		mUI_InPutName.UpdateUI(IsSimpleMode);
		mUI_NetUpDate.UpdateUI(IsSimpleMode);
		mUI_Rank.UpdateUI(IsSimpleMode);
		super.Updata(IsSimpleMode);
	}
	@Override
	public void SufaceDestroye() {
		// Pauses the music only if the saved setting has it on, matching SurfaceResume, which
		// unpauses it under the same condition.
		if(SaveDate.IsMusicOn()){
			GameMain.res.BGMPause();
		}
		
	}
	@Override
	public void SurfaceResume() {
		if(SaveDate.IsMusicOn()){
			GameMain.res.BGMUnPause();
		}
	}

	public void InitUI(){
		// Result screen. mGameId picks the game to reopen on retry: 0 opens slot 01 and 7 opens
		// slot 08, so mGameId 1 reopens mUI_Minigame02_Catch. The game is opened before this
		// screen closes, so Check_IsInMenu is already false when the menu would otherwise come
		// back.
		mUI_UpdateScore = new UI_UpdateScore(mGameMain, this){
			@Override
			public void Do_HintEvent(int eventID) {
				if(eventID==OUTEVENT_RETRY){
					if(mGameId==0)mUI_Minigame01_Catch.OpenUI();
					if(mGameId==1)mUI_Minigame02_Catch.OpenUI();
					if(mGameId==2)mUI_Minigame03_Catch.OpenUI();
					if(mGameId==3)mUI_Minigame04_Catch.OpenUI();
					if(mGameId==4)mUI_Minigame05_Catch.OpenUI();
					if(mGameId==5)mUI_Minigame06_Catch.OpenUI();
					if(mGameId==6)mUI_Minigame07_Catch.OpenUI();
					if(mGameId==7)mUI_Minigame08_Catch.OpenUI();
					CloseUI();
				}
				if(eventID==OUTEVENT_UPLOAD){
					// Upload leaves this screen open and shows name entry above it, because
					// InPutName comes earlier in the paint and input chains.
					mUI_InPutName.OpenUI();
				}
				if(eventID==OUTEVENT_BACK){
					CloseUI();
				}
				super.Do_HintEvent(eventID);
			}	
		};
		// Whenever name entry closes, the text in ACT_Miner.mEditText is sent with the result
		// screen's game id and score.
		mUI_InPutName = new UI_InPutName(mGameMain, this){
			@Override
			public void CallBack_Proc_ClosedUI() {
				mUI_NetUpDate.SendScore(ACT_Miner.mEditText.getText().toString(), mUI_UpdateScore.mGameId,mUI_UpdateScore.mCurScore);
				super.CallBack_Proc_ClosedUI();
			}
		};
		mUI_NetUpDate = new UI_NetUpDate(mGameMain, this){
			@Override
			public void Do_UploadReport_Fail(int result) {
				CloseUI();
				super.Do_UploadReport_Fail(result);
			}
			@Override
			public void Do_UploadReport_OK(int result) {
				// A successful upload closes both the upload UI and the result screen, then loads
				// the ranking for the same game id, so Rank becomes the topmost UI.
				CloseUI();
				mUI_UpdateScore.CloseUI();
				mUI_Rank.GetRank(mUI_UpdateScore.mGameId);
				super.Do_UploadReport_OK(result);
			}
		};
		mUI_Rank = new UI_Rank(mGameMain, this);
		mUI_MiniGame = new UI_MiniGame(mGameMain, this){
			@Override
			public void Do_HintEvent(int eventID) {
				// Each launch event opens its own game slot, which makes Check_IsInMenu false and
				// hides the menu. Only a slot 01 launch sends UMMsg.playMiniGame.
				if(eventID==OutEvent_Call_MiniGame01){
					mUI_Minigame01_Catch.OpenUI();
					mGameState.SendMsgToUMeng(UMMsg.playMiniGame);
				}
				if(eventID==OutEvent_Call_MiniGame02){
					mUI_Minigame02_Catch.OpenUI();
				}
				if(eventID==OutEvent_Call_MiniGame03){
					mUI_Minigame03_Catch.OpenUI();
				}
				if(eventID==OutEvent_Call_MiniGame04){
					mUI_Minigame04_Catch.OpenUI();
				}
				if(eventID==OutEvent_Call_MiniGame05){
					mUI_Minigame05_Catch.OpenUI();
				}
				if(eventID==OutEvent_Call_MiniGame06){
					mUI_Minigame06_Catch.OpenUI();
				}
				if(eventID==OutEvent_Call_MiniGame07){
					mUI_Minigame07_Catch.OpenUI();
				}
				if(eventID==OutEvent_Call_MiniGame08){
					mUI_Minigame08_Catch.OpenUI();
				}
				if(eventID==OutEvent_Call_MainMenu){
					mGameMain.SetGameState(GS_Define.GS_Menu_Main,true,10);
				}
				// The eight ranking events are taken as a continuous range, and each maps to a
				// game id by its offset from the first. For example, OutEvent_Call_Rank_MiniGame01
				// + 3 requests the ranking for id 3.
				if(eventID>=OutEvent_Call_Rank_MiniGame01&&eventID<=OutEvent_Call_Rank_MiniGame08){
					mUI_Rank.GetRank(eventID - OutEvent_Call_Rank_MiniGame01);			
				}
				if(eventID==OutEvent_Call_MainMenu){
					mGameMain.SetGameState(GS_Define.GS_Menu_Main,true,10);
				}
				super.Do_HintEvent(eventID);
			}	
		};
		mUI_Minigame01_Catch = new UI_Minigame01_Catch(mGameMain, this){		
			@Override
			protected void ProcControlRunning(ControlManager mControl, float touchX,float touchY) {
				// Once HP reaches zero or below, the game closes on its next control pass, before
				// the base class handles that touch.
				if(mHP<=0)CloseUI();
				super.ProcControlRunning(mControl, touchX, touchY);
			}			
			@Override
			public void CallBack_Proc_ClosedUI() {
				// The sensor is released and the field cleared each time the game closes.
				mHD_Sensor15.Release();
				mHD_Sensor15 = null;
				// The result screen gets the stored best score before it is replaced, so it can
				// compare the two. The best is overwritten and saved only when the new score is
				// strictly higher: 120 against 100 saves 120, while 100 against 100 saves nothing.
				mUI_UpdateScore.ShowUpdateScore(0, mScore, SaveDate.mScore_MiniGame[0]);
				if(mScore>SaveDate.mScore_MiniGame[0]){
					SaveDate.mScore_MiniGame[0] = mScore;
					SaveDate.SaveMatchDate(mContext);
					// Of all eight slots, only slot 01 sends a score message.
					mGameState.SendMsgToUMeng(UMMsg.scroe_minigame, String.valueOf(mScore));
				}
				super.CallBack_Proc_ClosedUI();
			}		
			@Override
			public void CallBack_Proc_OpenedUI() {
				super.CallBack_Proc_OpenedUI();
			}
		};
		// In this method, only slot 01 is given EnterMode_MiniGame.
		mUI_Minigame01_Catch.SetEnterMode(UI_Minigame01_Catch.EnterMode_MiniGame);
		mUI_Minigame02_Catch = new UI_Minigame01_Catch(mGameMain, this){
			@Override
			protected void ProcControlRunning(ControlManager mControl, float touchX,float touchY) {
				if(mHP<=0)CloseUI();
				super.ProcControlRunning(mControl, touchX, touchY);
			}			
			@Override
			public void CallBack_Proc_ClosedUI() {
				mHD_Sensor15.Release();
				mHD_Sensor15 = null;
				// Slot 02 reports and saves its score under index 1, so retrying from the result
				// screen reopens this slot.
				mUI_UpdateScore.ShowUpdateScore(1, mScore, SaveDate.mScore_MiniGame[1]);
				if(mScore>SaveDate.mScore_MiniGame[1]){
					SaveDate.mScore_MiniGame[1] = mScore;
					SaveDate.SaveMatchDate(mContext);
				}
				super.CallBack_Proc_ClosedUI();
			}		
			@Override
			public void CallBack_Proc_OpenedUI() {
				super.CallBack_Proc_OpenedUI();
			}
		};		
		mUI_Minigame03_Catch = new UI_Minigame01_Catch(mGameMain, this){
			@Override
			protected void ProcControlRunning(ControlManager mControl, float touchX,float touchY) {
				if(mHP<=0)CloseUI();
				super.ProcControlRunning(mControl, touchX, touchY);
			}			
			@Override
			public void CallBack_Proc_ClosedUI() {
				// Slots 03 to 08 open no result screen when they close. Once no game is open,
				// control goes straight back to the menu.
				mHD_Sensor15.Release();
				mHD_Sensor15 = null;
				super.CallBack_Proc_ClosedUI();
			}		
			@Override
			public void CallBack_Proc_OpenedUI() {
				super.CallBack_Proc_OpenedUI();
			}
		};
		mUI_Minigame04_Catch = new UI_Minigame01_Catch(mGameMain, this){
			@Override
			protected void ProcControlRunning(ControlManager mControl, float touchX,float touchY) {
				if(mHP<=0)CloseUI();
				super.ProcControlRunning(mControl, touchX, touchY);
			}			
			@Override
			public void CallBack_Proc_ClosedUI() {
				mHD_Sensor15.Release();
				mHD_Sensor15 = null;
				super.CallBack_Proc_ClosedUI();
			}		
			@Override
			public void CallBack_Proc_OpenedUI() {
				super.CallBack_Proc_OpenedUI();
			}
		};
		mUI_Minigame05_Catch = new UI_Minigame01_Catch(mGameMain, this){
			@Override
			protected void ProcControlRunning(ControlManager mControl, float touchX,float touchY) {
				if(mHP<=0)CloseUI();
				super.ProcControlRunning(mControl, touchX, touchY);
			}			
			@Override
			public void CallBack_Proc_ClosedUI() {
				mHD_Sensor15.Release();
				mHD_Sensor15 = null;
				super.CallBack_Proc_ClosedUI();
			}		
			@Override
			public void CallBack_Proc_OpenedUI() {
				super.CallBack_Proc_OpenedUI();
			}
		};
		mUI_Minigame06_Catch = new UI_Minigame01_Catch(mGameMain, this){
			@Override
			protected void ProcControlRunning(ControlManager mControl, float touchX,float touchY) {
				if(mHP<=0)CloseUI();
				super.ProcControlRunning(mControl, touchX, touchY);
			}	
			@Override
			public void CallBack_Proc_ClosedUI() {
				mHD_Sensor15.Release();
				mHD_Sensor15 = null;
				super.CallBack_Proc_ClosedUI();
			}	
			@Override
			public void CallBack_Proc_OpenedUI() {
				super.CallBack_Proc_OpenedUI();
			}
		};
		mUI_Minigame07_Catch = new UI_Minigame01_Catch(mGameMain, this){
			@Override
			protected void ProcControlRunning(ControlManager mControl, float touchX,float touchY) {
				if(mHP<=0)CloseUI();
				super.ProcControlRunning(mControl, touchX, touchY);
			}			
			@Override
			public void CallBack_Proc_ClosedUI() {
				mHD_Sensor15.Release();
				mHD_Sensor15 = null;
				super.CallBack_Proc_ClosedUI();
			}			
			@Override
			public void CallBack_Proc_OpenedUI() {
				super.CallBack_Proc_OpenedUI();
			}
		};
		mUI_Minigame08_Catch = new UI_Minigame01_Catch(mGameMain, this){
			@Override
			protected void ProcControlRunning(ControlManager mControl, float touchX,float touchY) {
				if(mHP<=0)CloseUI();
				super.ProcControlRunning(mControl, touchX, touchY);
			}			
			@Override
			public void CallBack_Proc_ClosedUI() {
				mHD_Sensor15.Release();
				mHD_Sensor15 = null;
				super.CallBack_Proc_ClosedUI();
			}		
			@Override
			public void CallBack_Proc_OpenedUI() {
				super.CallBack_Proc_OpenedUI();
			}
		};
		mUI_Setting = new UI_Setting(mGameMain, this){
			@Override
			public void PlayBGM() {
				// Reloads and starts the menu music before the base PlayBGM runs.
				GameMain.res.BGMLoadMusic(GR.BGM_MENU);GameMain.res.BGMPlay();
				super.PlayBGM();
			}
			@Override
			public void Do_HintEvent(int eventID) {
				// The option event closes Settings, which returns input to the pause overlay
				// beneath it.
				if(eventID==OutEvent_Call_Option){
					CloseUI();
				}
				super.Do_HintEvent(eventID);
			}
			
		};
		mUI_Help = new UI_Help(mGameMain, this){
			@Override
			protected void ProcControlRunning(ControlManager mControl, float touchX,float touchY) {
				// The help button acts when the touch is released over it: it plays a sound,
				// closes Help and resets the frame. While the finger is down or moving, frame 1
				// shows only when the touch is over the button.
				if(mControl.mMotionEvent.getAction()==MotionEvent.ACTION_UP){
					if(mBt.IsCollide(touchX, touchY)){
						GameMain.res.PlaySFX(GR.SFX_Press);
						CloseUI();
						HideHelp();
						mBt.mFrame.setCurFrameID(0);
					}									
				}else{
					if(mBt.IsCollide(touchX, touchY)){
						mBt.mFrame.setCurFrameID(1);
					}else{
						mBt.mFrame.setCurFrameID(0);
					}				
				}
				super.ProcControlRunning(mControl, touchX, touchY);		
			}
		};
		mUI_Pause = new UI_Pause(mGameMain, this){
			@Override
			protected void ProcControlRunning(ControlManager mControl, float touchX,float touchY) {
				// On release, all four buttons first go back to frame 0, so none stays highlighted
				// after the finger lifts.
				if(mControl.mMotionEvent.getAction()==MotionEvent.ACTION_UP){
					for(int i=0;i<4;i++){
						mBt[i].mFrame.setCurFrameID(0);
					}
					// Resume sets mRun on whichever game is open, reversing what ProcBackKey did,
					// then closes the overlay and calls HideAD.
					if(mBt[0].IsCollide(touchX, touchY)){
						GameMain.res.PlaySFX(GR.SFX_Press);
						if(mUI_Minigame01_Catch.GetUIState()!=0)mUI_Minigame01_Catch.mRun = true;
						if(mUI_Minigame02_Catch.GetUIState()!=0)mUI_Minigame02_Catch.mRun = true;
						if(mUI_Minigame03_Catch.GetUIState()!=0)mUI_Minigame03_Catch.mRun = true;
						if(mUI_Minigame04_Catch.GetUIState()!=0)mUI_Minigame04_Catch.mRun = true;
						if(mUI_Minigame05_Catch.GetUIState()!=0)mUI_Minigame05_Catch.mRun = true;
						if(mUI_Minigame06_Catch.GetUIState()!=0)mUI_Minigame06_Catch.mRun = true;
						if(mUI_Minigame07_Catch.GetUIState()!=0)mUI_Minigame07_Catch.mRun = true;
						if(mUI_Minigame08_Catch.GetUIState()!=0)mUI_Minigame08_Catch.mRun = true;
						CloseUI();
						HideAD();
					}
					if(mBt[1].IsCollide(touchX, touchY)){
						GameMain.res.PlaySFX(GR.SFX_Press);
						// Settings and help open above the pause overlay, which stays open
						// underneath them.
						mUI_Setting.OpenUI();
						mUI_Setting.SetToScreen();
					}
					if(mBt[2].IsCollide(touchX, touchY)){
						GameMain.res.PlaySFX(GR.SFX_Press);
						mUI_Help.OpenUI();
						mUI_Help.SetToScreen();
						ShowHelp();
					}
					// Quit closes every open game, which runs its close callback; slots 01 and 02
					// then show the result screen. The pause overlay closes last.
					if(mBt[3].IsCollide(touchX, touchY)){
						GameMain.res.PlaySFX(GR.SFX_Press);
						if(mUI_Minigame01_Catch.GetUIState()!=0)mUI_Minigame01_Catch.CloseUI();
						if(mUI_Minigame02_Catch.GetUIState()!=0)mUI_Minigame02_Catch.CloseUI();
						if(mUI_Minigame03_Catch.GetUIState()!=0)mUI_Minigame03_Catch.CloseUI();
						if(mUI_Minigame04_Catch.GetUIState()!=0)mUI_Minigame04_Catch.CloseUI();
						if(mUI_Minigame05_Catch.GetUIState()!=0)mUI_Minigame05_Catch.CloseUI();
						if(mUI_Minigame06_Catch.GetUIState()!=0)mUI_Minigame06_Catch.CloseUI();
						if(mUI_Minigame07_Catch.GetUIState()!=0)mUI_Minigame07_Catch.CloseUI();
						if(mUI_Minigame08_Catch.GetUIState()!=0)mUI_Minigame08_Catch.CloseUI();
						CloseUI();
					}
				}else{
					// While the finger is down or moving, each button shows frame 1 only when the
					// touch is over it.
					if(mBt[0].IsCollide(touchX, touchY)){
						mBt[0].mFrame.setCurFrameID(1);
					}else{
						mBt[0].mFrame.setCurFrameID(0);
					}
					if(mBt[1].IsCollide(touchX, touchY)){
						mBt[1].mFrame.setCurFrameID(1);
					}else{
						mBt[1].mFrame.setCurFrameID(0);
					}
					if(mBt[2].IsCollide(touchX, touchY)){
						mBt[2].mFrame.setCurFrameID(1);
					}else{
						mBt[2].mFrame.setCurFrameID(0);
					}		
					if(mBt[3].IsCollide(touchX, touchY)){
						mBt[3].mFrame.setCurFrameID(1);
					}else{
						mBt[3].mFrame.setCurFrameID(0);
					}	
				}
				super.ProcControlRunning(mControl, touchX, touchY);
			}
		};
	}
	
	/**
	 * Returns true only when all eight game slots report state 0. Painting, input and updates for
	 * the menu depend on this result.
	 */
	public boolean Check_IsInMenu(){
		if(mUI_Minigame01_Catch.GetUIState()==0&&
				mUI_Minigame02_Catch.GetUIState()==0&&
				mUI_Minigame03_Catch.GetUIState()==0&&
				mUI_Minigame04_Catch.GetUIState()==0&&
				mUI_Minigame05_Catch.GetUIState()==0&&
				mUI_Minigame06_Catch.GetUIState()==0&&
				mUI_Minigame07_Catch.GetUIState()==0&&
				mUI_Minigame08_Catch.GetUIState()==0)
					return true;
		else 
			return false;
	}
	@Override
	public void LoadingWebViewFailed_Proc() {
		// Marks the ranking load as failed before the base handler runs.
		mUI_Rank.mIsLoadFail = true;
		super.LoadingWebViewFailed_Proc();
	}
	
}
