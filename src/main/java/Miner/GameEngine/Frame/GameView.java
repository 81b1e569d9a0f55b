/*
 * A SurfaceView that starts and pauses the game loop thread according to the surface lifecycle.
 * surfaceCreated makes the single GameMainLoop if needed, unpauses it and calls SurfaceResume on
 * the current state. surfaceDestroyed pauses the loop and calls SufaceDestroye. The screen is kept
 * on while the view is shown.
 */
package Miner.GameEngine.Frame;

import android.content.Context;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

public class     GameView extends SurfaceView

implements SurfaceHolder.Callback
{
	/////各种实例/////////////////
	
	Context 								mContext;
	
	public SurfaceHolder 					sfh;
	
	/**
	 * Static, so every GameView shares one loop and the thread outlives a given view.
	 */
	public static GameMainLoop 				mGameLoop;
	
	static boolean mIsProcControl            = false;

	static boolean mIsInputControl = false;
	
	public Handler 							mUIHandler;	// 消息传递
	
	////////////////////////////////////
	
	public GameView(Context context, Handler myHandler)
	{
		super(context);
		mIsProcControl = false;
		mIsInputControl = false;
		mContext = context;
		sfh = this.getHolder();
		sfh.addCallback(this);
		setKeepScreenOn(true);
		
		mUIHandler = myHandler;
	}
	
	public GameView(Context context, AttributeSet attrs)
	{
		super(context, attrs);
		mIsProcControl = false;
		mIsInputControl = false;
		
		mContext = context;
		sfh = this.getHolder();
		sfh.addCallback(this);
		setKeepScreenOn(true);
	}

	public void CreateThread()
	{
		// The loop is built and started only once; later calls, from this view or any other, reuse
		// it.
		if( mGameLoop == null )
		{
			mGameLoop = new GameMainLoop(mContext, sfh, mUIHandler);
			mGameLoop.start();
		}
	}

	public void PauseThread()
	{
		// Requires a loop made earlier by CreateThread.
		mGameLoop.pause();
	}

	public void UnPauseThread()
	{
		mGameLoop.unpause();
	}
	
	public void StopThread()
	{
	}
	
	public void KillThread()
	{
	}
	
	public void surfaceChanged(SurfaceHolder holder, int format, int width, int height)
	{
		
	}

	/**
	 * The current state may still be null here, so it is checked before SurfaceResume.
	 */
	public void surfaceCreated(SurfaceHolder holder)
	{
		CreateThread();

		mGameLoop.unpause();
		
		if(mGameLoop.mGameMain.mCurGameState != null)
		{
			mGameLoop.mGameMain.mCurGameState.SurfaceResume();
		}
	}

	public void surfaceDestroyed(SurfaceHolder holder)
	{
		mGameLoop.pause();
		if(mGameLoop.mGameMain.mCurGameState != null)
		{
			mGameLoop.mGameMain.mCurGameState.SufaceDestroye();
		}
	}
	
	
}
