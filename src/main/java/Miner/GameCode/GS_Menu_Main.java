/*
 * Runs the game's main menu as a game state built from eight UI panels, each created in InitUI as
 * an anonymous subclass whose button and hint handlers slide or open the sibling panels. Paint and
 * Updata pass every frame to all panels in a fixed order, then to the base state. Touches go to
 * the first of wait-version, exit or start-game whose state is non-zero; otherwise the five
 * sliding panels all receive them. Panels move as pairs, one MoveUp or MoveDown per side, such as
 * option rising as the main menu rises. Menu music pauses and resumes with the surface only when
 * the saved setting has music on.
 */
package Miner.GameCode;

import Miner.GameEngine.Frame.ControlManager;
import Miner.GameEngine.Frame.GameMain;
import Miner.GameEngine.Frame.GameState;
import Miner.GameEngine.Graphics.G2D.ScreenInfo;

import android.content.Context;
import android.content.Intent;
import android.graphics.Canvas;
import android.net.Uri;
import android.view.MotionEvent;

public class GS_Menu_Main extends GameState{
	/**
	 * Every panel field is set in InitUI, and the handlers inside InitUI refer to sibling fields,
	 * so all must exist before any panel is opened.
	 */
	UI_Menu_Main mUI_Menu_Main;
	UI_Option mUI_Option;
	UI_Help mUI_Help;
	UI_Setting mUI_Setting;
	UI_About mUI_About;
	UI_Exit mUI_Exit;
	UI_StartGame mUI_StartGame;
	UI_WaitVersion mUI_WaitVersion;
	
	public GS_Menu_Main(Context context, GameMain gameMain) {
		super(context, gameMain);
		// InitUI has to run before the OpenUI calls below, which would otherwise dereference null
		// fields.
		InitUI();
		ShowAD();
		
		// Only these five panels open here; start-game, exit and wait-version stay at state 0
		// until a button or the back key opens them, which is what ProcControl checks.
		mUI_Menu_Main.OpenUI();
		mUI_Option.OpenUI();
		mUI_Setting.OpenUI();
		mUI_Help.OpenUI();
		mUI_About.OpenUI();
		
		GameMain.mmShow();
	}
	
	@Override
	public void Paint(Canvas canvas, boolean isPause) {
        
		// Later panels draw over earlier ones, so wait-version, exit and start-game are painted on
		// top of the menu panels.
		mUI_Menu_Main.PaintUI(canvas, isPause);
		mUI_Option.PaintUI(canvas, isPause);
		mUI_Help.PaintUI(canvas, isPause);
		mUI_Setting.PaintUI(canvas, isPause);
		mUI_About.PaintUI(canvas, isPause);
		mUI_StartGame.PaintUI(canvas, isPause);
		mUI_Exit.PaintUI(canvas, isPause);
		mUI_WaitVersion.PaintUI(canvas, isPause);
		super.Paint(canvas, isPause);
	}

	@Override
	public void Updata(boolean isPause) {
		
		mUI_WaitVersion.UpdateUI(isPause);
		mUI_Menu_Main.UpdateUI(isPause);  
		mUI_Option.UpdateUI(isPause);
		mUI_Help.UpdateUI(isPause);
		mUI_Setting.UpdateUI(isPause);
        mUI_About.UpdateUI(isPause);
        mUI_StartGame.UpdateUI(isPause);
        mUI_Exit.UpdateUI(isPause);

		super.Updata(isPause);
	}
	
	@Override
	public void ProcControl(ControlManager controlManager, float eventX, float eventY) {
		// Open modal panels take the touch in priority order, so while one is open the menu panels
		// below it get no input.
		if(mUI_WaitVersion.GetUIState() != 0)
			mUI_WaitVersion.ProcControlUI(controlManager, eventX, eventY);
		else if(mUI_Exit.GetUIState() != 0)
			mUI_Exit.ProcControlUI(controlManager, eventX, eventY);
		else if(mUI_StartGame.GetUIState() != 0)
			mUI_StartGame.ProcControlUI(controlManager, eventX, eventY);
		else{
			// With no modal panel open, all five sliding panels get the same event in turn.
			mUI_Help.ProcControlUI(controlManager, eventX, eventY);
		    mUI_Menu_Main.ProcControlUI(controlManager, eventX, eventY);
		    mUI_Option.ProcControlUI(controlManager, eventX, eventY);
		    mUI_Setting.ProcControlUI(controlManager, eventX, eventY);
		    mUI_About.ProcControlUI(controlManager, eventX, eventY);
		}
		
		super.ProcControl(controlManager, eventX, eventY);
	}
	
	@Override
	public void ProcBackKey( ) 
	{
		// The back key does nothing while wait-version or exit is open, so repeated presses cannot
		// reopen exit.
		if(mUI_WaitVersion.GetUIState() != 0 || mUI_Exit.GetUIState() != 0)
		    return;
		// Exit opens only when help's button frame is at or below the bottom screen edge.
		if(mUI_Help.mBt.mFrame.GetPosY() >= ScreenInfo.SCREEN_H)
		{
			mUI_Exit.OpenUI();
			GameMain.res.PlaySFX(GR.SFX_Press);
		}
	}
	
    @Override
    public void SufaceDestroye(){
    	//pause bgm data;
		if(SaveDate.IsMusicOn())
		    GameMain.res.BGMPause();
    }
    
    @Override
    public void SurfaceResume(){
    	//resume bgm data;
    	if(SaveDate.IsMusicOn())
    	    GameMain.res.BGMUnPause();
    }

	
	private void InitUI()
	{
        mUI_Menu_Main = new UI_Menu_Main(mGameMain, this){
	
	@Override
	public void CallBack_Proc_ClosedUI()
	{
		super.CallBack_Proc_ClosedUI();
	}
	
	@Override
	protected void ProcControlRunning(ControlManager controlManager, float eventX, float eventY)
	{
		// Touches are ignored until the logo stops its automatic movement.
		if(mLogo.GetAutoMove() == false)
		{
			if(controlManager.mMotionEvent.getAction() == MotionEvent.ACTION_UP)
			{
				// On release all four buttons drop back to frame 0 before the hit test, so a
				// button pressed and released elsewhere does not stay highlighted.
				mBtMenuMain[0].mFrame.setCurFrameID(0);
				mBtMenuMain[1].mFrame.setCurFrameID(0);
				mBtMenuMain[2].mFrame.setCurFrameID(0);
				mBtMenuMain[3].mFrame.setCurFrameID(0);

				// This check is separate from the button chain below, so one release can open
				// wait-version and also trigger a button.
				if(SaveDate.mPPSUC != 1)
				    if(mMoreGame.GetBlockRect().contains((int)eventX, (int)eventY) )
				    {
					     mUI_WaitVersion.OpenUI();
				    }


				if(mBtMenuMain[0].IsCollide(eventX, eventY))
				{
					GameMain.res.PlaySFX(GR.SFX_Press);
					// A saved stage above 0 offers the start-game panel; at stage 0 the menu
					// closes and a match starts directly.
					if(SaveDate.mStageID > 0)
					{
						mUI_StartGame.OpenUI();
					}
					else
					{
					    CloseUI();
						mGameMain.SetGameState(GS_Define.GS_Match, true, 10);
					}
				}
				else if(mBtMenuMain[1].IsCollide(eventX, eventY))
				{
					GameMain.res.PlaySFX(GR.SFX_Press);
					mGameMain.SetGameState(GS_Define.GS_MiniGame, true, 10);
				}
				else if(mBtMenuMain[2].IsCollide(eventX, eventY))
				{
					GameMain.res.PlaySFX(GR.SFX_Press);
					mUI_Option.MoveUp();
					MoveUp();
				}
				else if(mBtMenuMain[3].IsCollide(eventX, eventY))
				{
					GameMain.res.PlaySFX(GR.SFX_Press);
					mUI_About.MoveUp();
					MoveUp();
				}
			}
			else
			{
				// While the finger is down or moving, the button under it shows frame 1 and all
				// others frame 0.
				for(int i=0; i<BTNumber; i++)
					if(mBtMenuMain[i].IsCollide(eventX, eventY))
					{
						mBtMenuMain[i].mFrame.setCurFrameID(1);
					}
					else
					{
						mBtMenuMain[i].mFrame.setCurFrameID(0);
					}
			}
		}

		// The base handler runs after the logo check, whether or not the logo is still moving.
		super.ProcControlRunning(controlManager, eventX, eventY);
	}
	};

	mUI_StartGame = new UI_StartGame(mGameMain, this){
		@Override
	    protected void ProcControlRunning(ControlManager controlManager, float eventX, float eventY)
	    {
		    if(controlManager.mMotionEvent.getAction() == MotionEvent.ACTION_UP)
		    {
        	    mBt[0].mFrame.setCurFrameID(0);
        	    mBt[1].mFrame.setCurFrameID(0);
        	    mBt[2].mFrame.setCurFrameID(0);

        	    if(mBt[0].IsCollide(eventX, eventY)){
		    	    GameMain.res.PlaySFX(GR.SFX_Press);
		    	    ShowWarnning();
		        }
		        else if(mBt[1].IsCollide(eventX, eventY))
			    {

        		    GameMain.res.PlaySFX(GR.SFX_Press);
        		    mGameMain.SetGameState(GS_Define.GS_Match, true, 10);
        	    }
        	    else if(mBt[2].IsCollide(eventX, eventY))
        	    {
        		    GameMain.res.PlaySFX(GR.SFX_Press);
        		    CloseUI();
		        }
		        else if(mBt[3].IsCollide(eventX, eventY))
                {
        		    // Resets saved progress to stage 0, score 0, shoot 5, pull 5 and swing 1, and
        		    // saves it before the match starts, so the match loads these values.
        		    GameMain.res.PlaySFX(GR.SFX_Press);
        		    SaveDate.mStageID = 0;
        		    SaveDate.mWholeScore = 0;
        		    SaveDate.mShootSP = 5;
        		    SaveDate.mPullSP = 5;
        		    SaveDate.mSwingSP = 1;
        		    SaveDate.SaveMatchDate(mGameState.GetContext() );
        		    mGameMain.SetGameState(GS_Define.GS_Match, true, 10);
        	    }
		        else if(mBt[4].IsCollide(eventX, eventY))
		        {
        		    GameMain.res.PlaySFX(GR.SFX_Press);
        		    ShowMenu();
        	    }
            }
            else
            {
            	// Same press highlight as the main menu, over five buttons.
            	for(int i=0; i<5; i++){
            		if(mBt[i].IsCollide(eventX, eventY))
            		    mBt[i].mFrame.setCurFrameID(1);
            		else{
            			mBt[i].mFrame.setCurFrameID(0);
            		}
            	}
            }

             super.ProcControlRunning(controlManager, eventX, eventY);
	    }
    };

    mUI_Option = new UI_Option(mGameMain, this){
		@Override
	    public void PlayBGM() {
	 	   // Loads and starts the menu music before the base PlayBGM runs.
	 	   GameMain.res.BGMLoadMusic(GR.BGM_MENU);
    	   GameMain.res.BGMPlay();
    	   super.PlayBGM();
		}

		@Override
        public void Do_HintEvent(int hintID){

			// Separate if checks, not else-if, so each hint ID is tested in turn before the base
			// handler sees it.
			if(hintID == OutEvent_Call_Setting)
    	   	{
				mUI_Option.MoveUp();
				mUI_Setting.MoveUp();
		    }
			if(hintID == OutEvent_Call_Help)
            {
				mUI_Option.MoveUp();
				mUI_Help.MoveUp();
		    }
			if(hintID == OutEvent_Call_MainMenu)
            {
				MoveDown();
				mUI_Menu_Main.MoveDown();
		    }

			super.Do_HintEvent(hintID);
	    }
    };

    mUI_Setting = new UI_Setting(mGameMain, this){
	 	   @Override
	   	   public void PlayBGM() {
	    	   GameMain.res.BGMLoadMusic(GR.BGM_MENU);
		       GameMain.res.BGMPlay();
		       super.PlayBGM();
		   }
	 	  
	 	   @Override
           public void Do_HintEvent(int hintID){

		   	    // Back to option: option slides down together with this panel.
		   	    if(hintID == OutEvent_Call_Option)
   		        {
		   	    	mUI_Option.MoveDown();
		   	        MoveDown();
			    }

		        super.Do_HintEvent(hintID);
		   }
    };

    mUI_Help = new UI_Help(mGameMain, this){
        @Override
        public void Do_HintEvent(int hintID) {
    	    if (hintID == OutEvent_Call_Option) {
    		    mUI_Option.MoveDown();
    		    MoveDown();
    	    }

            // Once help has finished moving up, ShowHelp runs and mIsShowHelp is set, but only
            // while exit is closed.
            if(hintID == OutEvent_MoveUped)
            {
        	    if(mUI_Exit.GetUIState() == 0){
    		        GS_Menu_Main.this.ShowHelp();
	    	        mIsShowHelp = true;
    	        }
            }

            super.Do_HintEvent(hintID);
        }
    };
	
	mUI_About = new UI_About(mGameMain, this) {
		@Override
		public void Do_HintEvent(int hintID) {

			if (hintID == OutEvent_Call_MainMenu) {
				mUI_Menu_Main.MoveDown();
				MoveDown();
			}

			// Opens a web page through an ACTION_VIEW intent started from the state's context.
			if(hintID == OutEvent_Call_MoreGame){
				
				Uri uri = Uri.parse("http://www.studio.example:8080/en/m/");
				Intent intent = new Intent(Intent.ACTION_VIEW, uri);
				GS_Menu_Main.this.mContext.startActivity(intent);
			}

			super.Do_HintEvent(hintID);
		}
	};
	
	mUI_Exit = new UI_Exit(mGameMain, this){
		@Override
		public void CallBack_Proc_ClosedUI()
		{
			// After exit closes, ShowHelp runs again only when help's button frame sits exactly 40
			// pixels above the bottom edge, for example at 760 on an 800-pixel screen.
			if(mUI_Help.mBt.mFrame.GetPosY() == ScreenInfo.SCREEN_H - 40)
		        GS_Menu_Main.this.ShowHelp();
			super.CallBack_Proc_ClosedUI();
		}
	};
	
	// Wait-version is used unchanged, with no overridden handlers.
	mUI_WaitVersion = new UI_WaitVersion(mGameMain, this);
		
	}
	
    @Override
    public void Release(){
    	// Menu music is released before the base state releases its own resources.
    	GameMain.res.BGMRelease();
    	super.Release();
    }
    
    @Override
    public void PaySuccessed_Proc()
    {
    	// A successful payment goes to wait-version's BuyEnd before the base state handles it.
    	mUI_WaitVersion.BuyEnd();
    	super.PaySuccessed_Proc();
    }
}
