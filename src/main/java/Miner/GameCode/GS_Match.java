/*
 * Match screen state that owns the standby scene and eight other UIs and routes updates, painting
 * and touches to them by priority. The complete UI outranks the wait-version UI. Below those, the
 * minigame, the shop or the standby scene takes the main slot, and the pause, confirm, setting and
 * help UIs run over it. InitUI builds every UI as an anonymous subclass wired to the others, so it
 * must run before any field is read. The constructor then opens the standby scene and starts the
 * menu music.
 */
package Miner.GameCode;

import Miner.GameEngine.Frame.ControlManager;
import Miner.GameEngine.Frame.GameMain;
import Miner.GameEngine.Frame.GameState;

import android.content.Context;
import android.graphics.Canvas;
import android.view.MotionEvent;

public class GS_Match extends GameState
{

	UI_Help 		mUI_Help;
	UI_Confirm 		mUI_Confirm;
	UI_Setting 		mUI_Setting;
	UI_Pause 		mUI_Pause;
	UI_Minigame01_Catch mUI_Minigame01_Catch;
	Scene_Standy 	mUI_Scene_Standy;
	UI_Complete 	mUI_Complete;
	UI_Shop 		mUI_Shop;
	UI_WaitVersion 	mUI_WaitVersion;
	
	
	public GS_Match(Context context, GameMain gameMain)
	{
		super(context, gameMain);
		this.HideAD();
		InitUI();
		// This must follow InitUI, because mUI_Scene_Standy is still null before that call.
		mUI_Scene_Standy.OpenUI();
		
		GameMain.res.BGMLoadMusic( GR.BGM_MENU );
		GameMain.res.BGMPlay();
		
		GameMain.mmShow();
	}

	
	
	// 更新GS
	@Override
	public void Updata(boolean isPause)
	{
		// A nonzero GetUIState marks an open UI. While the complete or wait-version UI is open,
		// only that UI updates, and the four overlay UIs below are skipped as well.
		if(mUI_Complete.GetUIState() != 0)
		{
			mUI_Complete.UpdateUI(isPause);
		}
		else if (mUI_WaitVersion.GetUIState() != 0)
		{
			mUI_WaitVersion.UpdateUI(isPause);
		}
		else
		{
			if(mUI_Minigame01_Catch.GetUIState() != 0)
			{
				mUI_Minigame01_Catch.UpdateUI(isPause);
			}
			else if(mUI_Shop.GetUIState() != 0)
			{
				mUI_Shop.UpdateUI(isPause);
			}
			else
			{
				mUI_Scene_Standy.UpdateUI(isPause);
			}
			
			// These four are updated on every frame after the main UI, whether or not they are
			// open.
			mUI_Pause.UpdateUI(isPause);
			mUI_Confirm.UpdateUI(isPause);
			mUI_Setting.UpdateUI(isPause);
			mUI_Help.UpdateUI(isPause);
		}
		super.Updata(isPause);
	}

	
	// 绘制GS
	public void Paint(Canvas mCanvas, boolean isPause)
	{
		// The choices here match Updata, and each drawing goes over the previous one, so help ends
		// up on top, then setting, confirm and pause, with the main UI underneath.
		if(mUI_Complete.GetUIState() != 0)
		{
			mUI_Complete.PaintUI(mCanvas, isPause);
		}
		else if (mUI_WaitVersion.GetUIState() != 0)
		{
			mUI_WaitVersion.PaintUI( mCanvas, isPause);
		}
		else
		{
			if(mUI_Minigame01_Catch.GetUIState() != 0)
			{
				mUI_Minigame01_Catch.PaintUI(mCanvas, isPause);
			}
			else if(mUI_Shop.GetUIState() != 0)
			{
				mUI_Shop.PaintUI(mCanvas, isPause);
			}
			else
			{
				mUI_Scene_Standy.PaintUI(mCanvas, isPause);
			}
			
			mUI_Pause.PaintUI(mCanvas, isPause);
			mUI_Confirm.PaintUI(mCanvas, isPause);
			mUI_Setting.PaintUI(mCanvas, isPause);
			mUI_Help.PaintUI(mCanvas, isPause);
		}
		super.Paint(mCanvas, isPause);
	}
	

	// 处理系统按键
	@Override
	public void ProcMenuKey()
	{
	}

	
	@Override
	public void PaySuccessed_Proc()
	{
		mUI_WaitVersion.BuyEnd();
		super.PaySuccessed_Proc();
	}


	@Override
	public void ProcBackKey()
	{
		// Back only pauses while the scene's end UI is closed (state 0); it then shows the ad,
		// opens pause and pauses the scene, just like the OutEvent_Pause event.
		if(mUI_Scene_Standy.mUI_End.GetUIState() == 0)
		{
			GameMain.res.PlaySFX(GR.SFX_Press);
			// 出现广告窗口并且出现暂停
			this.ShowAD();
			mUI_Pause.OpenUI();
			mUI_Scene_Standy.Pause();
		}
	}
	
	
	@Override
	public void ProcControl(ControlManager controlManager, float mx, float my)
	{
		// Each touch reaches exactly one UI. Help, setting, confirm and pause are checked in the
		// reverse of their drawing order, so the UI drawn on top gets the touch first.
		if(mUI_Complete.GetUIState() != 0)
		{
			mUI_Complete.ProcControlUI(controlManager, mx, my);
		}
		else if (mUI_WaitVersion.GetUIState() != 0)
		{
			mUI_WaitVersion.ProcControlUI(controlManager, mx, my);
		}
		else
		{
			if(mUI_Help.GetUIState() != 0)
			{
				mUI_Help.ProcControlUI(controlManager, mx, my);
			}
			else if(mUI_Setting.GetUIState() != 0)
			{
				 mUI_Setting.ProcControlUI(controlManager, mx, my);
			}
			else if(mUI_Confirm.GetUIState() != 0)
			{
				mUI_Confirm.ProcControlUI(controlManager, mx, my);
			}
			else if(mUI_Pause.GetUIState() != 0)
			{
				mUI_Pause.ProcControlUI(controlManager, mx, my);
			}
			else if(mUI_Minigame01_Catch.GetUIState() != 0)
			{
				mUI_Minigame01_Catch.ProcControlUI(controlManager, mx, my);
			}
			else if(mUI_Shop.GetUIState() != 0)
			{
				mUI_Shop.ProcControlUI(controlManager, mx, my);
			}
			else
			{
				mUI_Scene_Standy.ProcControlUI(controlManager, mx, my);
			}
		}
		super.ProcControl(controlManager, mx, my);
	}
	
	
	// 其他事件处理 - 按下了暂停键， 来电，    用户自己按下锁屏键，  中断记录！（重要）
	@Override
	public void SufaceDestroye()
	{
		// 暂停音乐的循环
		if( SaveDate.IsMusicOn() == true )
		{
			GameMain.res.BGMPause();
		}
		
		// Guards the time before InitUI has assigned the scene.
		if(mUI_Scene_Standy != null)
		{
			mUI_Scene_Standy.Pause();
		}
	}

	
	// 其他事件处理 - 恢复（ 消除各类暂停事件）
	@Override
	public void SurfaceResume()
	{
		if( SaveDate.IsMusicOn() == true )
		{
			GameMain.res.BGMUnPause();
		}
		
		if(mUI_Scene_Standy != null)
		{
			mUI_Scene_Standy.UnPause();
		}
	}

	
	@Override
	public void Release()
	{
		// 删除音乐
		GameMain.res.BGMRelease();
		// 小游戏未关闭就离开（暂停后回主菜单）时，注销重力感应
		if(mUI_Minigame01_Catch.mHD_Sensor15 != null)
		{
			mUI_Minigame01_Catch.mHD_Sensor15.Release();
		}
		super.Release();
	}

	
	
	
	// Initlize the Data;
	void InitUI()
	{
		mUI_Scene_Standy = new Scene_Standy(mGameMain, this){
			
			public void Do_EventOutSide(int eventId)
			{
				switch (eventId)
				{
					// UNLOCK Mini Game Event and Display The Minigame
					case OutEvent_StartMiniGame:
						{
							// The scene's current minigame id is marked as unlocked and saved
							// before anything opens. Ids 0 to 7 all open the same catch minigame
							// UI, and any other id opens nothing.
							SaveDate.mUnlockMiniGame[ GS_Match.this.mUI_Scene_Standy.GetMiniGameId() ] = 1;
							SaveDate.SaveMatchDate( GS_Match.this.mContext );
							
							
							switch(GS_Match.this.mUI_Scene_Standy.GetMiniGameId())
							{
							case 0:
								{
									mUI_Minigame01_Catch.OpenUI();
								}
								break;
							case 1:
								{
									mUI_Minigame01_Catch.OpenUI();
								}
								break;
							case 2:
								{
									mUI_Minigame01_Catch.OpenUI();
								}
								break;
							case 3:
								{
									mUI_Minigame01_Catch.OpenUI();
								}
								break;
							case 4:
								{
									mUI_Minigame01_Catch.OpenUI();
								}
								break;
							case 5:
								{
									mUI_Minigame01_Catch.OpenUI();
								}
								break;
							case 6:
								{
									mUI_Minigame01_Catch.OpenUI();
								}
								break;
							case 7:
								{
									mUI_Minigame01_Catch.OpenUI();
								}
								break;
							}
						}
						break;
					// 显示暂停界面
					case OutEvent_Pause:
						{
							if( mUI_Scene_Standy.mUI_End.GetUIState() == 0 )
							{
								GameMain.res.PlaySFX(GR.SFX_Press);
								
								// 出现广告窗口并且出现暂停
								GS_Match.this.ShowAD();
								mUI_Pause.OpenUI();
								mUI_Scene_Standy.Pause();
							}
						}
						break;
					// 打开确认界面
					case OutEvent_BackToMainMenu:
						{
							mUI_Confirm.OpenUI();
						}
						break;
					// 打开完成界面
					case OutEvent_ComplentGame:
						{
							mUI_Complete.OpenUI();
						}
						break;
					// 打开等待版本界面
					case 15:
						{
							mUI_WaitVersion.OpenUI();
						}
						break;
				}
				
				// The base handler runs after every event, whether or not one of the cases
				// matched.
				super.Do_EventOutSide(eventId);
			}
		};

		//----------------------- Pause界面 ----------------------
		mUI_Pause = new UI_Pause(mGameMain, this)
		{
			protected void ProcControlRunning(ControlManager controlManager, float mx, float my)
			{
				// On release, all four buttons go back to frame 0, and then each button containing
				// the release point acts. Any other action only highlights (frame 1) the button
				// under the finger. Example: pressing on button 2, dragging to button 3 and
				// releasing there moves the highlight along and opens confirm.
				if(controlManager.mMotionEvent.getAction() == MotionEvent.ACTION_UP)
				{
					mBt[0].mFrame.setCurFrameID(0);
					mBt[1].mFrame.setCurFrameID(0);
					mBt[2].mFrame.setCurFrameID(0);
					mBt[3].mFrame.setCurFrameID(0);
					// CONTINUE
					if(mBt[0].IsCollide(mx, my) == true)
					{
						GameMain.res.PlaySFX(GR.SFX_Press);
						// Continue undoes the back-key pause: the scene resumes, pause closes and
						// the ad is hidden.
						mUI_Scene_Standy.UnPause();
						CloseUI();
						
						// 不显示广告
						GS_Match.this.HideAD();
					}
					
					
					// SETTING
					if(mBt[1].IsCollide(mx, my) == true)
					{
						GameMain.res.PlaySFX(GR.SFX_Press);
						mUI_Setting.OpenUI();
						// Pause stays open under setting; ProcControl checks setting before pause,
						// so setting receives the touches until it closes.
						mUI_Setting.SetToScreen();
					}
					
					
					// HELP
					if(mBt[2].IsCollide(mx, my) == true)
					{
						GameMain.res.PlaySFX(GR.SFX_Press);
						mUI_Help.OpenUI();
						mUI_Help.SetToScreen();
						// Paired with the HideHelp call made when the help UI closes itself.
						GS_Match.this.ShowHelp();
					}
					
					
					// 返回 MAIN MENU
					if(mBt[3].IsCollide(mx, my) == true)
					{
						GameMain.res.PlaySFX(GR.SFX_Press);
						// Pause is left open, and confirm takes the touches because it is checked
						// before pause.
						mUI_Confirm.OpenUI();
					}
				}
				else
				{
					if(mBt[0].IsCollide(mx, my))
					{
						mBt[0].mFrame.setCurFrameID(1);
					}
					else
					{
						mBt[0].mFrame.setCurFrameID(0);
					}
					
					if(mBt[1].IsCollide(mx, my))
					{
						mBt[1].mFrame.setCurFrameID(1);
					}
					else
					{
						mBt[1].mFrame.setCurFrameID(0);
					}
					
					if(mBt[2].IsCollide(mx, my))
					{
						mBt[2].mFrame.setCurFrameID(1);
					}
					else
					{
						mBt[2].mFrame.setCurFrameID(0);
					}
					
					if(mBt[3].IsCollide(mx, my))
					{
						mBt[3].mFrame.setCurFrameID(1);
					}
					else
					{
						mBt[3].mFrame.setCurFrameID(0);
					}
				}
				super.ProcControlRunning(controlManager, mx, my);
			}
		};
		
		// ------- UID_Confirm UI --------
		mUI_Confirm = new UI_Confirm(mGameMain, this);

		// ----------------------- Setting Menu ----------------------
		mUI_Setting = new UI_Setting(mGameMain, this)
		{
			@Override
			public void PlayBGM()
			{
				// The menu track is reloaded before the base PlayBGM runs.
				GameMain.res.BGMLoadMusic(GR.BGM_MENU);
				GameMain.res.BGMPlay();
				super.PlayBGM();
			}
			
			@Override
			public void Do_HintEvent(int EventID)
			{
				// The setting UI closes itself on the option event before the base handling runs.
				if( EventID == OutEvent_Call_Option )
				{
					CloseUI();
				}
				super.Do_HintEvent(EventID);
			}
		};
		
		// ----------------------- Help Menu ----------------------
		mUI_Help = new UI_Help(mGameMain, this)
		{
			@Override
			protected void ProcControlRunning(ControlManager controlManager, float mx, float my)
			{
				// Same release-and-highlight pattern as the pause buttons; the frame is reset
				// after closing, so the button is not highlighted next time help opens.
				if(controlManager.mMotionEvent.getAction() == MotionEvent.ACTION_UP)
				{
					if(mBt.IsCollide(mx, my) == true)
					{
						GameMain.res.PlaySFX(GR.SFX_Press);
						CloseUI();
						GS_Match.this.HideHelp();
						mBt.mFrame.setCurFrameID(0);
					}
				}
				else
				{
					if(mBt.IsCollide(mx, my))
					{
						mBt.mFrame.setCurFrameID(1);
					}
					else
					{
						mBt.mFrame.setCurFrameID(0);
					}
				}
				super.ProcControlRunning(controlManager, mx, my);
			}
		};
		
		
		//------------------- mUI_Minigame01_Catch UI -------------------
		mUI_Minigame01_Catch = new UI_Minigame01_Catch(mGameMain, this)
		{

			@Override
			protected void ProcControlRunning(ControlManager CManager, float mx, float my)
			{
				// This check only runs when a touch reaches the running minigame. Once mHP is 0 or
				// below, the UI closes and the score is added to the shared money. Example: mHP 0
				// and mScore 120 add 120 to Scene_Standy.mWholeMoney.
				if( mHP <= 0 )
				{
					CloseUI();
					
					Scene_Standy.mWholeMoney += mScore; 
				}
				
				super.ProcControlRunning(CManager, mx, my);
			}

			@Override
			public void CallBack_Proc_ClosedUI()
			{
				// Closing the minigame frees the sensor and then opens the shop, priced from
				// Layout.gShopPrice at the scene's current shop id.
				mHD_Sensor15.Release();
				mHD_Sensor15 = null;
				
				mUI_Shop.OpenUI();
				mUI_Shop.SetPrice( Layout.gShopPrice[GS_Match.this.mUI_Scene_Standy.GetShopId()] );
				
				
				super.CallBack_Proc_ClosedUI();
			}

			@Override
			public void CallBack_Proc_OpenedUI()
			{
				super.CallBack_Proc_OpenedUI();
			}
			
		};
		mUI_Minigame01_Catch.SetEnterMode(UI_Minigame01_Catch.EnterMode_Stage);
		
		// ---------------------- mUI_WaitVersion --------------------
		mUI_WaitVersion = new UI_WaitVersion(mGameMain, this){
			
			@Override
			public void CallBack_Proc_ClosedUI()
			{
				// When mPPSUC, as set by GS_Load_GameRes, is not 1, closing this UI returns to the
				// main menu. Otherwise the scene's hint opens with order type 2 and the ad is
				// hidden.
				if( SaveDate.mPPSUC != 1 )
				{
					// 返回主菜单！
					mGameMain.SetGameState(GS_Define.GS_Menu_Main, true, 30);
				}
				else
				{
					mUI_Scene_Standy.mUI_GameStateHint.SetOrderType(2);
					mUI_Scene_Standy.mUI_GameStateHint.OpenUI();
					GS_Match.this.HideAD();
				}
				
				super.CallBack_Proc_ClosedUI();
			}
		};

		
		// ---------------------- mUI_Shop --------------------
		mUI_Shop = new UI_Shop(mGameMain, this);

		
		//---------------------- mUI_Complete --------------------
		mUI_Complete = new UI_Complete(mGameMain, this);
		
		
	}
}
