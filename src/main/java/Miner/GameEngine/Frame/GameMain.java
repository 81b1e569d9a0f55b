/*
 * Drives the game's screens by holding one current GameState, building a new one from an integer
 * id and switching between them either at once or through a black fade-out then fade-in.
 * SetGameState only queues the target id, and ChangeState, called on every loop pass, carries out
 * the switch. UpDataControl, UpDataGameState and Render then forward input, logic and drawing to
 * whichever state is current. The constructor also fills shared static services (vibrator,
 * resources, device id, player name), and the static vibration helpers depend on it having run
 * first.
 */
package Miner.GameEngine.Frame;

import Miner.GameCode.GR;
import Miner.GameCode.GS_Define;
import Miner.GameCode.GS_Load_GameRes;
import Miner.GameCode.GS_Load_Logo;
import Miner.GameCode.GS_Match;
import Miner.GameCode.GS_Menu_Logo;
import Miner.GameCode.GS_Menu_Main;
import Miner.GameCode.GS_MiniGame;
import Miner.GameCode.SaveDate;
import Miner.GameEngine.Hardware.HD_Vibrator;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.Handler;
import android.telephony.TelephonyManager;

public class GameMain {
	public final static int HANDLE_EXIT = 0; // handler ,退出游戏
	public final static int HANDLE_OPEN_INPUT = 1; // handler ,开启输入框
	public final static int HANDLE_CLOSE_INPUT = 2; // handler ,关闭输入框
	public final static int HANDLE_GET_INPUT = 3; // handler , 获得输入框内容
	public final static int HANDLE_SHOW_SOFTKEY = 4; // handler , 显示软按键
	public final static int HANDLE_HIDE_SOFTKEY = 5; // handler , 隐藏软按键
	public final static int HANDLE_ChangeLayout_ToHelp = 6; // 切换到帮助界面
	public final static int HANDLE_ChangeLayout_ToGameView = 7; // 切换到主界面
	public final static int HANDLE_SHOW_HELP = 8; // 显示帮助界面
	public final static int HANDLE_HIDE_HELP = 9; // 隐藏帮助界面
	public final static int HANDLE_SHOW_RANK_MY = 10; // 显示排行榜
	public final static int HANDLE_HIDE_RANK_MY = 11; // 隐藏排行榜
	public final static int HANDLE_ADMOB_SHOW = 12;
	public final static int HANDLE_ADMOB_HIDE = 13;
	public final static int HANDLE_ADMOB_REFRESH = 14;
	public final static int HANDLE_MOBCLIX_SHOW = 15;
	public final static int HANDLE_MOBCLIX_HIDE = 16;
	public final static int HANDLE_MOBCLIX_REFRESH = 17;
	public final static int HANDLE_GOOGLEAD_SHOW = 18;
	public final static int HANDLE_GOOGLEAD_HIDE = 19;
	public final static int HANDLE_GOOGLEAD_REFRESH = 20;
	public final static int HANDLE_WIAD_SHOW = 21;
	public final static int HANDLE_WIAD_HIDE = 22;
	public final static int HANDLE_WIAD_REFRESH = 23;
	public final static int HANDLE_SHOW_PPBT = 24;
	public final static int HANDLE_HIDE_PPBT = 25;
	// 友盟在线参数
	public final static int MSG_TO_UMENG_SIMPLE_EVENT = 30;
	public final static int MSG_TO_UMENG_MULTI_EVENT = 31;
	public final static int MSG_TO_UMENG_SIMPLE_EVENT_ADD = 32;
	public final static int MSG_TO_UMENG_MULTI_EVENT_ADD = 33;
	/**
	 * Set by the constructor to the most recently built GameMain; GetInstance hands it out.
	 */
	public static GameMain Instance = null;
	public boolean mIsExit = false; // 是否退出
	Thread m_thread_client;
	public long mCurFrame; // 当前帧
	FpsManager mFpsManage; // 帧速管理
	public ControlManager mControlManager; // 操控管理
	public Handler mUIHandler;
	public static GR res;
	public static HD_Vibrator mVibarator; // 震动器
	public static String mPhoneIMEI; // 串号
	public static String mPlayerName; // 玩家联网名字
	Context mContext;
	GameState mNextGameState;
	public GameState mCurGameState;
	/**
	 * -1 means no state has been created yet.
	 */
	public int mCurGameStateInt;
	/**
	 * -1 means no switch is pending; any other value blocks further SetGameState calls until
	 * ChangeState finishes the switch.
	 */
	int mNextGameStateInt;
	boolean mFadeOut;
	boolean mFadeIn;
	boolean mGamePause;
	boolean mFadeEnable;
	boolean mGameGraphicPause;
	public static int stBaseColor; //背景底色
	public String mInputName;
	Paint mPaint;
	Fade mFade;

	/**
	 * Ignores both arguments and returns the last instance the constructor stored, or null if none
	 * has been built.
	 */
	public static GameMain GetInstance(Context context, Handler myHandler) {
		return Instance;
	}

	// 获得震动器实例
	public static HD_Vibrator GetVibrator() {
		return mVibarator;
	}

	// 振动器 开启振动
	public static void RunWithTime(long time) {
		// Vibrates only when the saved setting allows it, using the vibrator created in the
		// constructor.
		if (SaveDate.IsVibrateOn()) {
			mVibarator.RunWithTime(time);
		}
	}


	// 设置背景底色
	public static void SetBaseColor(int color) {
		stBaseColor = color;
	}

	// 振动器 开启振动
	public static void RunWithFrequency(long[] type) {
		if (SaveDate.IsVibrateOn()) {
			mVibarator.RunWithFrequency(type);
		}
	}

	public GameMain(Context context, Handler myHandler) {
		// stBaseColor is static, so every new GameMain resets the shared background fill to black.
		stBaseColor = Color.BLACK;
		Instance = this;
		mUIHandler = myHandler;

		// 震动器
		mVibarator = new HD_Vibrator(context);

		// 加载游戏资源
		res = new GR(context);

		// 操控
		mCurFrame = 0;
		mFpsManage = new FpsManager();
		// Caps the loop at 30 frames per second; GameMainLoop skips input, logic and drawing on
		// passes where the FpsManager reports it can't render.
		mFpsManage.setLimitFrameRate(30);
		mFpsManage.setCalculateFPS(true);
		mControlManager = new ControlManager();

		// 游戏状态
		mContext = context;
		mNextGameState = null;
		mCurGameState = null;
		mCurGameStateInt = -1;
		mNextGameStateInt = -1;
		mFadeOut = false;
		mFadeIn = false;
		mGamePause = false;
		mFadeEnable = false; /*
								 * 是否启用淡入淡出 这样一来，想在不同阶段启用淡入淡出，就从（-1） 在每个阶段设置这个值
								 */
		mGameGraphicPause = false;

		mPlayerName = "";
		mInputName = "";

		// fps显示
		mPaint = new Paint();
		mPaint.setAntiAlias(true);
		mPaint.setSubpixelText(true);
		mPaint.setTextSize(30);
		mPaint.setColor(Color.WHITE);

		// 获取手机串号
		TelephonyManager mTelephonyMgr = (TelephonyManager) context
				.getSystemService(Context.TELEPHONY_SERVICE);
		// Stored in a static field, so all code reads the same device id.
		mPhoneIMEI = mTelephonyMgr.getDeviceId();

	}

	// ======================================================
	//
	// 操控
	//
	// ======================================================

	public ControlManager GetControlManager() {
		return mControlManager;
	}

	// ======================================================
	//
	// 游戏状态
	//
	// ======================================================

	public void SetGameState(int gamestate, boolean bFade, int time) {
		// Only one switch can be pending: a request made while another is still under way is
		// dropped, e.g. calling it for GS_Match during a fade to GS_Menu_Main has no effect.
		if (mNextGameStateInt != -1) {
			return;
		}
		// Touch and key switches are turned off as soon as a switch is requested; this class
		// doesn't turn them back on.
		mControlManager.mTouchSwitch = false;
		mControlManager.mIsKeySwitch = false;

		mNextGameStateInt = gamestate;
		if (bFade) {
			// Both branches discard any earlier fade and start a fresh Fade_Black of the given
			// time in its fade-out phase.
			if (mFade == null) {
				mFade = new Fade_Black(time);
				mFade.InitFadeOut();
			} else {
				mFade = null;
				mFade = new Fade_Black(time);
				mFade.InitFadeOut();
			}
			// 初始化淡入淡出状态
			mFadeOut = true;
			mFadeIn = false;

			// Keeps the game paused for the whole fade; ChangeState unpauses only when fade-in
			// ends. The no-fade branch leaves mGamePause as it was.
			mGamePause = true;
			mFadeEnable = true;
		} else {
			// 初始化淡入淡出状态
			mFadeOut = false;
			mFadeIn = false;
			mFadeEnable = false;
		}
	}

	/**
	 * Runs System.gc() first so memory from the released state can be reclaimed; an id matching no
	 * case returns null, which leaves no current state, so update, input and state drawing are
	 * skipped.
	 */
	public GameState CreatGameState(int gamestate) {
		GameState pState = null;
		System.gc();
		switch (gamestate) {

		case GS_Define.GS_LOAD_LOGO: {
			pState = new GS_Load_Logo(mContext, this);
		}
			break;

		case GS_Define.GS_LOGO: {
			pState = new GS_Menu_Logo(mContext, this);
		}
			break;

		case GS_Define.GS_LOAD_Splash: {
			pState = new GS_Load_GameRes(mContext, this);
		}
			break;

		case GS_Define.GS_Menu_Main: {
			pState = new GS_Menu_Main(mContext, this);
		}
			break;

		case GS_Define.GS_Match: {
			pState = new GS_Match(mContext, this);
		}
			break;

		case GS_Define.GS_MiniGame: {
			pState = new GS_MiniGame(mContext, this);
		}
			break;

		}

		return pState;
	}

	public void UpDataFpsManager() {
		mFpsManage.Update();
	}

	public void UpDataGameState() {

		if (mCurGameState != null) {
			// Passes the pause flag so the state decides for itself what to do while paused.
			mCurGameState.Updata(mGamePause);
		}
	}

	public void UpDataControl() {
		// 更新触摸与键盘和传感器的事件
		if (null != mCurGameState) {
			// The state handles input only when a touch or key event arrived since the last pass;
			// GameView.mIsProcControl is true just for that call, and both flags are cleared
			// afterwards.
			if (mControlManager.mIsTouched || mControlManager.mIsKeyDown) {
				GameView.mIsProcControl = true;
				mCurGameState.ProcControlManage();
				GameView.mIsProcControl = false;
				mControlManager.mIsTouched = false;
				mControlManager.mIsKeyDown = false;
			}
			mControlManager.mIsTouched = false;
		}
	}

	public void Render(Canvas canvas) {
		if (mCurGameState != null) {
			// The background is filled only when a state exists.
			canvas.drawColor(stBaseColor);
			mCurGameState.Paint(canvas, mGamePause);
		}
		// The fade is drawn after the state so it lies on top of it.
		if (null != mFade && mFadeEnable) {
			if (mFadeOut) {
				mFade.PaintFadeOut(canvas);
			}
			if (mFadeIn) {
				mFade.PaintFadeIn(canvas);
			}
		}
	}

	/**
	 * Without a fade the whole switch happens in one pass. With a fade it spreads over many
	 * passes: fade-out runs until UpDataFadeOut returns true, then the states are swapped and
	 * fade-in starts; when UpDataFadeIn returns true the flags are cleared, the game is unpaused
	 * and the pending id reset, which lets the next SetGameState through.
	 */
	public void ChangeState() {
		if (-1 == mNextGameStateInt) {
			return;
		}

		// 更新状态
		// 启用淡入淡出

		if (mFadeEnable) {
			if (mFadeOut) {
				// 更新淡出状态
				if (UpDataFadeOut()) {
					// 转为淡入
					mFadeOut = false;
					mFadeIn = true;
					mFade.InitFadeIn();

					// 释放当前状态
					if (mCurGameState != null) {
						// The old state is released before the new one is created, so both never
						// exist at once.
						mCurGameState.Release();
						mCurGameState = null;
					}

					// 创建新状态
					mNextGameState = CreatGameState(mNextGameStateInt);
					mCurGameStateInt = mNextGameStateInt;
					mCurGameState = mNextGameState;
				}
			}

			else if (mFadeIn) {
				// 更新淡入状态
				if (UpDataFadeIn()) {
					// 清除淡入状态
					mFadeOut = false;
					mFadeIn = false;
					mGamePause = false;
					mFadeEnable = false;

					mNextGameState = null;
					mNextGameStateInt = -1;

					mFade.Release();
					mFade = null;
				}
			}
		}

		// 无需淡入淡出
		else {
			// 释放当前状态
			if (mCurGameState != null) {
				mCurGameState.Release();
				mCurGameState = null;
			}

			// 创建新状态
			mNextGameState = CreatGameState(mNextGameStateInt);
			mCurGameStateInt = mNextGameStateInt;
			mCurGameState = mNextGameState;

			// 清除淡入状态
			mNextGameState = null;
			mNextGameStateInt = -1;
		}
	}

	private boolean UpDataFadeOut() {
		return mFade.UpdataFadeOut();
	}

	private boolean UpDataFadeIn() {
		return mFade.UpdataFadeIn();
	}

	public void Release() {

	}

	public boolean IsGamePause() {
		return mGamePause;
	}

	public void SetGamePause(boolean bPause) {
		mGamePause = bPause;
	}
	
	public boolean IsGameGraphicPause(){
		return mGameGraphicPause;
	}
	public void SetGameGraphicPause(boolean bGameGraphicPause){
		mGameGraphicPause = bGameGraphicPause;
	}

	public void PauseGame() {
		mGamePause = true;
	}

	public void UnPauseGame() {
		mGamePause = false;
	}

	public GameState GetCurGameState() {
		return mCurGameState;
	}

	public int GetCurGameStateInt() {
		return mCurGameStateInt;
	}

	public FpsManager GetFpsManager() {
		return mFpsManage;
	}

	/**
	 * 玩家联网名字
	 * */
	public String GetPlayerName() {
		return mPlayerName;
	}

	/**
	 * Returns its argument; the name is static, so all instances share it.
	 */
	public String SetPlayerName(String name) {
		mPlayerName = name;
		return name;
	}

	/**
	 * 验证字符串是否有非英文字母和数字
	 */
	public boolean CheckIsNameRight(String st) {

		// Accepts only non-empty strings of ASCII digits (48–57), capitals (65–90) and lowercase
		// letters (97–122). For example "Abc12" passes, "ab_c" fails at '_' (95) and "" fails. A
		// null argument throws NullPointerException.
		if (st.length() > 0) {
			for (int i = 0; i < st.length(); i++) {
				if (!((st.codePointAt(i) >= 48 && st.codePointAt(i) <= 57)
						|| (st.codePointAt(i) >= 65 && st.codePointAt(i) <= 90) || (st
						.codePointAt(i) >= 97 && st.codePointAt(i) <= 122))) {
					return false;
				}
			}
		} else {
			return false;
		}
		return true;
	}


	/**
	 * Logs heap figures in MB: integer division by 1024 first, then by 1024.0, so 3,145,728 free
	 * bytes give 3072 and then "3.00MB".
	 */
	public static void mmShow() {
		Runtime rt = Runtime.getRuntime();
		LogInfo.Log("Memory left="
				+ String.format(
				"Memory free: %4.2fMB total: %4.2fMB max: %4.2fMB",
				rt.freeMemory() / 1024 / 1024.0,
				rt.totalMemory() / 1024 / 1024.0,
				rt.maxMemory() / 1024 / 1024.0));
	}
}
