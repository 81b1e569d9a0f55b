/*
 * Game state that runs RunLoadRes on a background thread started by its constructor, then sets
 * mLoadOver only after at least mLastTime ms have passed since that thread began. Callers poll
 * IsLoadingOver.
 */
package Miner.GameEngine.Frame;

import Miner.GameEngine.Time.Time;

import android.content.Context;

/**
 * 游戏状态_读取(有进度)
 * 
 * @description
 * 
 */
public abstract class GS_Load extends GameState implements Interface_Load {

	protected boolean mLoadOver = false;				// load结束
	protected Load mLoading;                    		// 加载线程
	/**
	 * Example: a load finishing in 300 ms still waits until 1000 ms before reporting done.
	 */
	protected int mLastTime = 1000;               		// load函数执行的时间(demotime)
	protected long mStartTime;                   		// 开始时间
	
	/**
	 * 构造函数
	 * 
	 * @param context
	 * @param gameMain
	 */
	public GS_Load(Context context, GameMain gameMain) {
		super(context, gameMain);
		mLoading = new Load();
		// Started in the constructor, so RunLoadRes may run before subclass constructor bodies
		// finish.
		mLoading.start();
	}
	
	/**
	 * 设置Demo时间（达到该时间时mLoadOver为true）
	 * 
	 * @param time
	 */
	public void SetLastTime(int time) {
		mLastTime = time; // 设置demo时间
	}
	
	/**
	 * 判断加载是否结束
	 * 
	 * @return
	 */
	public boolean IsLoadingOver() {
		return mLoadOver;
	}

	class Load extends Thread {
		public Load() {
		}

		public void run() {
			mStartTime = Time.GetElapsedRealtime();
			GS_Load.this.RunLoadRes();
			// 至少持续mLastTime毫秒
			while(Time.GetElapsedRealtime() - mStartTime <= mLastTime)
				;
			mLoadOver = true; // 完成
		}
	}

}
