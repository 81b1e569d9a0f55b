/*
 * Base class for one screen or state of the game, holding a stack of open windows plus hooks that
 * a concrete state fills in. Each frame, Updata runs any pending payment or web-view handling,
 * then updates the shown windows, and Paint draws them in list order. ProcControlManage reads the
 * shared ControlManager owned by GameMain and sends a touch either to the windows or to
 * ProcControl, and a key press to the key overload. Requests that need the UI thread, such as
 * dialogs, ads and exit, are posted as Messages to GameMain's mUIHandler instead of being done
 * here.
 */
package Miner.GameEngine.Frame;

import Miner.GameCode.GS_Define;
import Miner.GameEngine.Windows.Windows;

import android.content.Context;
import android.graphics.Canvas;
import android.os.Bundle;
import android.os.Message;
import android.view.KeyEvent;

import java.util.ArrayList;
import java.util.List;

public class GameState
{
	//////////////定义游戏帧////////////////////
	
	////////各种数据/////////////////////
	
	public boolean							mIsInputing;
	
	////////系统数据/////////////////////
	
	// 窗体的操作模式
	
	protected int							mWindowsControlType;
	static final int Win_ControlType_Single = 0;	// 只对当前评点窗口进行操作
	static final int Win_ControlType_Multi = 1;		// 对所有窗口进行判定，有操作在能操作的窗体上进行
	
	// 流程的记录
	
	protected int							mGS_Step;								// 当前帧中应该处理的逻辑流程
	
	/**
	 * Sets up one state for the given GameMain; mGameMain must be the object whose mControlManager
	 * the rest of the class reads.
	 */
	public GameState(Context context,GameMain gameMain)
	{
		mContext = context;
		
		// Must be assigned before GetControlManager() below, which reads mGameMain.
		mGameMain = gameMain;
		
		mIsInputing = false;
		
		mWindowsControlType = Win_ControlType_Single;
		// mWindowsList_Show is ordered bottom to top, so the last element is the top window;
		// mWindowsList_All is the registry that OpenWindow(String) searches by title.
		mWindowsList_Show = new ArrayList<Windows>();
		mWindowsList_All = new ArrayList<Windows>();
		
		mGS_Step = 0;
		
		// 按键和地键是可以正常传递的
		
		GetControlManager().mTouchSwitch = true;
		// Both touch and key input start enabled, so a new state receives input without further
		// setup.
		gameMain.mControlManager.mIsKeySwitch = true;
		
		mIsLoadWebViewFailed = false;
		mIsPayedSuceesed = false;
	}
	
	// Windows的控制类型
	
	public void SetWindowsControlType(int controlType)
	{
		// Any int is stored; a value other than Win_ControlType_Single or Win_ControlType_Multi
		// makes ProcControlManage fall into the default branch and drop touches while windows are
		// shown.
		mWindowsControlType = controlType;
	}
	
	public int GetCurWindowsControlType()
	{
		return mWindowsControlType;
	}
	
	// 一些虚函数
	
	public void Init()
	{
		
	}
	
	/**
	 * Runs the three loaders in a fixed order: data, then images, then music.
	 */
	public void Load()
	{
		LoadData();
		LoadImage();
		LoadMusic();
	}
	
	public void LoadMusic()
	{
		
	}

	public void LoadImage()
	{
		
	}
	
	public void LoadData()
	{
		
	}
	
	public void UpdataTime()
	{

	}
	
	/**
	 * Flags set by PaySuccessed or LoadingWebViewFailed are handled here once, at the start of the
	 * next update and before the windows update; each _Proc call clears its flag.
	 */
	public void Updata(boolean init)
	{
		if(mIsLoadWebViewFailed)
			LoadingWebViewFailed_Proc();
		
		if(mIsPayedSuceesed)
			PaySuccessed_Proc();
		
		UpdateWindows(init);
	}
	
	public void Paint(Canvas g, boolean init)
	{
		PaintWindows(g, init);
	}
	
	public ControlManager GetControlManager()
	{
		return mGameMain.mControlManager;
	}

	public void ProcControlManage()
	{
		// A touch is handled only when mIsTouched is set and a MotionEvent is present. While at
		// least one window is shown, the touch goes to the windows under the current control type
		// and the state's own ProcControl never sees it.
		if ( mGameMain.mControlManager.mIsTouched && mGameMain.mControlManager.mMotionEvent != null )
		{
			if(!mWindowsList_Show.isEmpty())
			{
				switch(mWindowsControlType)
				{
				case Win_ControlType_Single:
					ProcWindowsControl_Single(mGameMain.mControlManager, mGameMain.mControlManager.mX, mGameMain.mControlManager.mY);
					break;
				case Win_ControlType_Multi:
					ProcWindowsControl_Multi(mGameMain.mControlManager, mGameMain.mControlManager.mX, mGameMain.mControlManager.mY);
					break;
				default:
					break;
				}
			}
			else
			{
				ProcControl(mGameMain.mControlManager, mGameMain.mControlManager.mX, mGameMain.mControlManager.mY);
			}
		}
		
		// Key handling is independent of the touch branch above, so one call can process both a
		// touch and a key.
		if(mGameMain.mControlManager.mIsKeyDown && mGameMain.mControlManager.mEvent != null)
		{
			ProcControl(mGameMain.mControlManager.mKeyCode, mGameMain.mControlManager.mEvent);
		}
	}
	
	/**
	 * Only the top window, the last in the list, reacts: it gets the touch if the point is inside
	 * it, otherwise it is told it was touched outside. Lower windows never see the touch in this
	 * mode.
	 */
	public void ProcWindowsControl_Single(ControlManager controlManager, float x, float y)
	{
		// 检查最后面的窗口是否是打开的窗口
		
		int number = mWindowsList_Show.size();
		if(number > 0)
		{
			if(mWindowsList_Show.get(number - 1).CheckIsTouchInWindows(x, y))
			{
				mWindowsList_Show.get(number - 1).ProcControl(controlManager, x, y);
			}
			else
			{
				mWindowsList_Show.get(number - 1).ProcTouchedOutOfTheWindow();
			}	
		}
	}
	
	/**
	 * Walks from top to bottom and stops at the first window that contains the point. If that
	 * window is already on top it gets the touch; otherwise it is brought to the top and the touch
	 * is used up. Example: shown [A, B, C] with the touch only in A: C misses and, being top, gets
	 * ProcTouchedOutOfTheWindow; B misses and is not top; A hits but is not top, so
	 * OpenWindow("A") makes the list [B, C, A].
	 */
	public void ProcWindowsControl_Multi(ControlManager controlManager, float x, float y)
	{
		int number = mWindowsList_Show.size();
		if(number > 0)
		{
			for(int i = number - 1; i >= 0; i --)
			{
				if(mWindowsList_Show.get(i).CheckIsTouchInWindows(x, y))
				{
					if(CheckIsWindowAtTopWithTitle(mWindowsList_Show.get(i).GetTitle()))
						mWindowsList_Show.get(i).ProcControl(controlManager, x, y);
					else
						OpenWindow(mWindowsList_Show.get(i).GetTitle(), false);
					// Ends the walk so windows below the hit one get nothing.
					break;
				}
				else
				{
					// Among missed windows, only the one currently on top is told about the
					// outside touch.
					if(CheckIsWindowAtTopWithTitle(mWindowsList_Show.get(i).GetTitle()))
						mWindowsList_Show.get(i).ProcTouchedOutOfTheWindow();
				}
			}
		}
	}
	
	public void ProcControl(ControlManager controlManager, float x, float y)
	{
		
	}

	public void ProcControl(int keyCode, KeyEvent event)
	{
		// Back and menu keys go to their own handlers; the directional keys are passed on as
		// trackball movement.
		if(keyCode == KeyEvent.KEYCODE_BACK)
		{
			ProcBackKey();
		}
		else if(keyCode == KeyEvent.KEYCODE_MENU)
		{
			ProcMenuKey();
		}
		else if(keyCode >= KeyEvent.KEYCODE_DPAD_UP && keyCode <= KeyEvent.KEYCODE_DPAD_RIGHT)
		{
			// The range test works because KEYCODE_DPAD_UP through KEYCODE_DPAD_RIGHT are
			// consecutive Android key codes; the movement is passed on only while mTouchSwitch is
			// on.
			if(mGameMain.mControlManager != null)
			{
				if(mGameMain.mControlManager.mTouchSwitch)
					mGameMain.mControlManager.SetTrackBallMoveDirct(keyCode, event);
			}
		}
	}


	public void StopMusic()
	{
		
	}

	public void Menu_Resume()
	{
		// Resume and pause always change the logic pause and the graphics pause together.
		mGameMain.SetGamePause(false);
		mGameMain.SetGameGraphicPause(false);
	}

	public void Menu_Pause()
	{
		mGameMain.SetGamePause(true);
		mGameMain.SetGameGraphicPause(true);
	}

	public void Menu_Back()
	{

	}

	public void Menu_Exit()
	{

	}
	
	/**
	 * Frees backgrounds and sprites, then sound; StopMusic runs twice here because ReleaseMusic
	 * calls it as well.
	 */
	public void Release()
	{
		ReleaseBG();
		ReleaseSprite();
		StopMusic();
		ReleaseMusic();
	}
	
	public void ReleaseBG()
	{
		
	}
	
	public void ReleaseSprite()
	{
		
	}
	
	/**
	 * Frees only graphics and leaves music untouched.
	 */
	public void ReleaseImage()
	{
		ReleaseBG();
		ReleaseSprite();
	}
	
	public void ReleaseMusic()
	{
		StopMusic();
	}
	
	/**
	 * Marks GameMain as exiting and asks its UI handler to handle HANDLE_EXIT.
	 */
	public void ExitAcitivity()
	{
		mGameMain.mIsExit = true;
		Message message = new Message();
		message.what = GameMain.HANDLE_EXIT;
		mGameMain.mUIHandler.sendMessage(message);
		mGameMain.mIsExit = true;
	}

	public void ShowInputMod()//显示输入名字对话框
	{
		// Like the other Show/Hide helpers below, this only posts a message code to GameMain's UI
		// handler; the handler does the work.
		Message message = new Message();
		message.what = GameMain.HANDLE_OPEN_INPUT;
		mGameMain.mUIHandler.sendMessage(message);
	}
	
	public void CloseInputMod()//隐藏输入名字对话框
	{
		Message message = new Message();
		message.what = GameMain.HANDLE_CLOSE_INPUT;
		mGameMain.mUIHandler.sendMessage(message);
	}

	public void GetinputName()//获取输入的名称
	{
		Message message = new Message();
		message.what = GameMain.HANDLE_GET_INPUT;
		mGameMain.mUIHandler.sendMessage(message);
	}

	public void HideinputSoftKey()
	{
		Message message = new Message();
		message.what = GameMain.HANDLE_HIDE_SOFTKEY;
		mGameMain.mUIHandler.sendMessage(message);
	}
	
	public void ShowHelp()
	{
		Message message = new Message();
		message.what = GameMain.HANDLE_SHOW_HELP;
		mGameMain.mUIHandler.sendMessage(message);
	}
	
	public void HideHelp()
	{
		Message message = new Message();
		message.what = GameMain.HANDLE_HIDE_HELP;
		mGameMain.mUIHandler.sendMessage(message);
	}
	
	public void ShowRank_My()
	{
		Message message = new Message();
		message.what = GameMain.HANDLE_SHOW_RANK_MY;
		mGameMain.mUIHandler.sendMessage(message);
	}
	
	public void HideRank_My()
	{
		Message message = new Message();
		message.what = GameMain.HANDLE_HIDE_RANK_MY;
		mGameMain.mUIHandler.sendMessage(message);
	}
	
	/**
	 * Sends the same code as ShowADClix, and HideAD matches HideADClix.
	 */
	public void ShowAD()//显示广告
	{
		Message message = new Message();
		message.what = GameMain.HANDLE_MOBCLIX_SHOW;
		mGameMain.mUIHandler.sendMessage(message);
	}
	
	public void HideAD()//隐藏广告
	{
		Message message = new Message();
		message.what = GameMain.HANDLE_MOBCLIX_HIDE;
		mGameMain.mUIHandler.sendMessage(message);
	}
	
	public void ShowADClix()//显示广告
	{		
		Message message = new Message();
		message.what = GameMain.HANDLE_MOBCLIX_SHOW;
		mGameMain.mUIHandler.sendMessage(message);
	}
	
	public void HideADClix()//隐藏广告
	{
		Message message = new Message();
		message.what = GameMain.HANDLE_MOBCLIX_HIDE;
		mGameMain.mUIHandler.sendMessage(message);
	}
	
	public void RefreshAD()//刷新广告
	{
		Message message = new Message();
		message.what = GameMain.HANDLE_ADMOB_REFRESH;
		mGameMain.mUIHandler.sendMessage(message);
	}
	
	public void ShowADGoogle()//显示谷歌广告
	{
		Message message = new Message();
		message.what = GameMain.HANDLE_GOOGLEAD_SHOW;
		mGameMain.mUIHandler.sendMessage(message);
	}
	
	public void HideADGoogle()//隐藏谷歌广告
	{
		Message message = new Message();
		message.what = GameMain.HANDLE_GOOGLEAD_HIDE;
		mGameMain.mUIHandler.sendMessage(message);
	}
	
	public void ShowPayPal()//显示PayPal页面
	{
		Message message = new Message();
		message.what = 24;
		mGameMain.mUIHandler.sendMessage(message);
	}
	
	public void HidePayPal()//隐藏PayPal页面
	{
		Message message = new Message();
		message.what = 25;
		mGameMain.mUIHandler.sendMessage(message);
	}
	
	/**
	 * Each overload chooses its own message code from the arguments it has: event id alone, with a
	 * label, with an int acc, or with both. The values travel in a Bundle under the keys
	 * "event_id", "label" and "acc".
	 */
	public void SendMsgToUMeng(String event_id)
	{
		Message message = new Message();
		message.what = GameMain.MSG_TO_UMENG_SIMPLE_EVENT;
		
		Bundle mBundle = new Bundle();
		mBundle.putString("event_id", event_id);
		message.setData(mBundle);
		
		mGameMain.mUIHandler.sendMessage(message);
	}
	
	public void SendMsgToUMeng(String event_id, String label)
	{
		Message message = new Message();
		message.what = GameMain.MSG_TO_UMENG_MULTI_EVENT;
		
		Bundle mBundle = new Bundle();
		mBundle.putString("event_id", event_id);
		mBundle.putString("label", label);
		message.setData(mBundle);
		
		mGameMain.mUIHandler.sendMessage(message);
	}
	
	public void SendMsgToUMeng(String event_id, int acc)
	{
		Message message = new Message();
		message.what = GameMain.MSG_TO_UMENG_SIMPLE_EVENT_ADD;
		
		Bundle mBundle = new Bundle();
		mBundle.putString("event_id", event_id);
		mBundle.putInt("acc", acc);
		message.setData(mBundle);
		
		mGameMain.mUIHandler.sendMessage(message);
	}
	
	public void SendMsgToUMeng(String event_id, String label, int acc)
	{
		Message message = new Message();
		message.what = GameMain.MSG_TO_UMENG_MULTI_EVENT_ADD;
		
		Bundle mBundle = new Bundle();
		mBundle.putString("event_id", event_id);
		mBundle.putString("label", label);
		mBundle.putInt("acc", acc);
		message.setData(mBundle);
		
		mGameMain.mUIHandler.sendMessage(message);
	}
	
	
	// GameMain
	
	protected GameMain						mGameMain;
	public GameMain GetGameMain()
	{
		return mGameMain;
	}
	
	// Context
	
	protected Context						mContext;
	public Context GetContext()
	{
		return mContext;
	}
	
	//////////////////////////////窗口管理//////////////////////////
	// 当前存在窗口列表
	
	protected List<Windows>					mWindowsList_Show;
	
	// 所有窗口列表
	
	protected List<Windows>					mWindowsList_All;
	
	/**
	 * True while at least one window is shown.
	 */
	public boolean IsThereAnyWindows()
	{
		return !mWindowsList_Show.isEmpty();
	}
	
	/**
	 * Each window flagged mClose gets Close() called; every other window gets Update. Both happen
	 * in bottom-to-top order.
	 */
	public void UpdateWindows(boolean init)
	{
		// 更新窗口
		
		if(!mWindowsList_Show.isEmpty())
		{
			for(int i = 0; i < mWindowsList_Show.size(); i++)
			{
				if(mWindowsList_Show.get(i).mClose)
				{
					mWindowsList_Show.get(i).Close();
					// Steps the index back so that, if Close() takes the window out of the list,
					// the window that moves into slot i is still visited.
					i --;
				}
				else
				{
					mWindowsList_Show.get(i).Update(init);	
				}
			}
		}
	}
	
	/**
	 * Paints in list order, so the top window is drawn last, over the others.
	 */
	public void PaintWindows(Canvas g, boolean init)
	{
		// 显示窗口
		
		if(!mWindowsList_Show.isEmpty())
		{
			for(int i = 0; i < mWindowsList_Show.size(); i++)
			{
				mWindowsList_Show.get(i).Paint(g, init);
			}
		}
	}
	
	/////各种窗口操作////////
	
	public List<Windows> GetWindowList()
	{
		// Returns the live shown list, not a copy; changing it changes what is updated, painted
		// and touched.
		return mWindowsList_Show;
	}
	
	// 窗口的打开关闭
	
	// 打开窗口
	
	// 通过对象打开窗口
	
	public void OpenWindow(Windows win, boolean init)
	{
		// Windows are matched by mTitle, not by reference. If a window with that title is already
		// shown, that instance is moved to the top and the passed one is ignored; Init runs only
		// for a window not yet shown and only when init is true.
		if(win != null)
		{
			boolean exist = false;
			Windows temp = win;
			
			// 先判断是否是存在列表中

			int number = mWindowsList_Show.size(); 
			if(number > 0)
			{
				for(int i = 0; i < number; i ++)
				{
					if(mWindowsList_Show.get(i).mTitle.equals(win.mTitle))
					{
						temp = mWindowsList_Show.get(i);
						mWindowsList_Show.remove(i);
						exist = true;
						break;
					}
				}
			}
			
			// 初始化
			
			if(!exist && init)
				temp.Init();
			// Clearing mClose lets a window that was flagged for closing but reopened before the
			// next UpdateWindows stay open.
			temp.mClose = false;
			
			// 压入到后面

			mWindowsList_Show.add(temp);
		}
	}
	
	// 通过名字打开窗口
	
	public void OpenWindow(String title, boolean init)
	{
		// Looks the title up in mWindowsList_All. A title that is not registered does nothing.
		// There is no break, so every registry entry with that title is processed.
		Windows temp;
		
		// 先查询所有的窗口队列看是否有这个窗口
		
		int number_all = mWindowsList_All.size();
		if(number_all > 0)
		{
			for(int i = 0; i < number_all; i ++)
			{
				if(mWindowsList_All.get(i).mTitle.equals(title))
				{
					boolean exist = false;
					temp = mWindowsList_All.get(i);
					
					// 先判断是否是存在列表中
					
					int number = mWindowsList_Show.size(); 
					if(number > 0)
					{
						for(int j = 0; j < number; j ++)
						{
							if(mWindowsList_Show.get(j).mTitle.equals(temp.mTitle))
							{
								// If a window with this title is already shown, that instance is
								// moved to the top instead of the registry entry.
								temp = mWindowsList_Show.get(j);
								mWindowsList_Show.remove(j);
								exist = true;
								break;
							}
						}
					}
					
					// 初始化
					
					if(!exist && init)
						temp.Init();
					temp.mClose = false;
			
					// 压入到后面
					
					mWindowsList_Show.add(temp);
				}
			}
		}
	}
	
	// 关闭指定的窗口
	
	public void CloseWindow(Windows win)
	{
		// Removes the first shown window with the same title. Its Close() is not called, and a
		// title that is not shown is ignored.
		if(win != null)
		{
			int number = mWindowsList_Show.size();
			if(number > 0)
			{
				for(int i = 0; i < number; i ++)
				{
					if(mWindowsList_Show.get(i).mTitle.equals(win.mTitle))
					{
						mWindowsList_Show.remove(i);
						break;
					}
				}
			}
		}
	}
	
	// 将指定的窗口关闭
	
	public void CloseWindow(int id)
	{
		// id is a position counted from the bottom of the shown list; an id at or beyond the list
		// size is ignored.
		int number = mWindowsList_Show.size();
		if(number > id)
		{
			mWindowsList_Show.remove(id);
		}
	}
	
	// 判断指定窗口是否在存
	
	public boolean CheckWindowWithTitleIsOpened(String title)
	{
		// Linear search of the shown windows by title.
		int number_all = mWindowsList_Show.size();
		boolean exsit = false;
		if(number_all > 0)
		{
			for(int i = 0; i < number_all; i ++)
			{
				if(mWindowsList_Show.get(i).mTitle.equals(title))
				{
					exsit = true;
					break;
				}
			}
		}
		return exsit;
	}
	
	public boolean CheckIsWindowAtTopWithTitle(String title)
	{
		// The && stops before get(size - 1) when the title is not open, so the get never runs on
		// an empty list.
		return CheckWindowWithTitleIsOpened(title) && mWindowsList_Show.get(mWindowsList_Show.size() - 1).mTitle.equals(title);
	}
	
	
	//////////////////////////////Option Menu memu//////////////////////////
	
	public void OpenOptionMenu()
	{
		
	}
	
	public void CloseOptionMenu()
	{
		
	}
	
	/**
	 * The base version always reports the menu as closed, so ProcMenuKey always calls
	 * OpenOptionMenu unless a subclass overrides both.
	 */
	public boolean CheckIsOptionMenuOpen()
	{
		return false;
	}
	
	/////////////////////////////////////Key Manage/////////////////////////
	
	public void ProcBackKey()
	{		
		// By default the back key exits the activity.
		ExitAcitivity();
	}
	
	/**
	 * Toggles the option menu only while GameMain's current state number equals
	 * GS_Define.GS_Menu_Main; in any other state the menu key does nothing.
	 */
	public void ProcMenuKey()
	{
		// 只在游戏内容状态下响应菜单键
		if(mGameMain.mCurGameStateInt == GS_Define.GS_Menu_Main)
		{
			if(CheckIsOptionMenuOpen())
				CloseOptionMenu();
			else
				OpenOptionMenu();
		}
	}
	
	////////////////////Surface控制///////////////////////////////////////
	
	public int GetStep()
	{
		// Exposes mGS_Step; the base class only sets it to 0 in the constructor.
		return mGS_Step;
	}
	
	public void SufaceDestroye()
	{
		
	}
	
	public void SurfaceResume()
	{
		
	}
	
	//////////////////////////////////////////////////////////////
	// 在支付成功后，完成对游戏状态的处理

	// 当前是否是支持成功了
	
	boolean		mIsPayedSuceesed;
	
	// 支付回调
	
	public void PaySuccessed()
	{
		// Sets a flag only; the work happens in PaySuccessed_Proc during the next Updata.
		mIsPayedSuceesed = true;
	}
	
	// 支付后的处理
	
	protected void PaySuccessed_Proc()
	{
		// Clears the flag so the handling runs once for each PaySuccessed call.
		mIsPayedSuceesed = false;
	}
	
	////////////////////////////////////////////////////////////////////
	
	boolean mIsLoadWebViewFailed;
	
	public void LoadingWebViewFailed()
	{
		// Like the payment flag, this only defers the work to LoadingWebViewFailed_Proc in the
		// next Updata.
		mIsLoadWebViewFailed = true;
	}
	
	protected void LoadingWebViewFailed_Proc()
	{
		mIsLoadWebViewFailed = false;
	}
	
	////////////////////////////////////////////////////////////////////
}
