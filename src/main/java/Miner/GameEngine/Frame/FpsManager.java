package Miner.GameEngine.Frame;

import android.os.SystemClock;

/**
 * FPS管理器
 * 
 * @description
 * 
 */
public class FpsManager {
	private long threadStartTime = SystemClock.elapsedRealtime(); // 线程启动时间
	private long intervalFrameTime;           // 每帧最小间隔时间
	private long lastTime;                    // 上次统计时间
	private long curTime;                     // 当前时间
	private long lastRenderTime;              // 上次渲染时间（用于渲染固定间隔帧）
	private long oneFrameCastTime;            // 绘制一帧耗时
	private long curFrame;                    // 当前帧数（从游戏开始到目前的总帧数）
	private long lastFrame;                   // 上次记录时的帧数
	private long curFrameRate;                // 当前FPS（统计区间内的帧数）
	private long limitFrameRate;              // 限制帧速率
	public boolean canRender;                 // 是否可以渲染下一帧
	private int frameRateTime;                // 多少毫秒为单位来测试FPS值
	private boolean isCalculateFPS;           // 是否计算FPS

	/**
	 * 构造函数
	 */
	public FpsManager() {
		lastTime = threadStartTime;
		curTime = threadStartTime;
		lastRenderTime = threadStartTime;
		oneFrameCastTime = 0;
		curFrame = 0;
		lastFrame = 0;
		curFrameRate = 0;
		limitFrameRate = 60;
		canRender = false;
		isCalculateFPS = false;
		// FPS is sampled every 500 ms by default.
		frameRateTime = 500;
		// 计算每帧耗时时间
		calculateIntervalFrameTime();
	}

	/**
	 * 刷新每帧时间
	 */
	public void Update() {
		curTime = SystemClock.elapsedRealtime();

		// 计算当前是否可以渲染
		calculateCanRender();

		if (isCalculateFPS) {
			if (curTime - lastTime >= frameRateTime) {
				calculateCurFrameRate();
				lastTime = curTime;
			}
		}
	}
	/**
	 * 计算限制下的每帧耗时时间
	 */
	private void calculateIntervalFrameTime() {
		// Integer division: 60 fps gives a 16 ms interval, so the cap is about 62 frames per
		// second. A rate of 0 or less is forced to 1, which gives a 1000 ms interval.
		if (limitFrameRate > 0)
			intervalFrameTime = (long) 1000 / limitFrameRate;
		else {
			limitFrameRate = 1;
			intervalFrameTime = (long) 1000 / limitFrameRate;
		}
	}

	/**
	 * 计算是否可渲染
	 */
	public void calculateCanRender() {

		// lastRenderTime jumps to the current time rather than by one interval, so a late frame
		// does not let the next one come early.
		if (curTime - lastRenderTime >= intervalFrameTime) {
			canRender = true;
			lastRenderTime = curTime;
		} else
			canRender = false;
	}

	/**
	 * 计算当前的FPS值
	 */
	public void calculateCurFrameRate() {
		// curFrame grows in endRender, so this counts frames finished in the last window.
		curFrameRate = curFrame - lastFrame;   // 统计区间内绘制的帧数
		lastFrame = curFrame;
	}

	/**
	 * 矫正限制帧速（当FPS和限制帧速差距太多时）
	 */
	private void amendLimitFrameRate() {
	}

	/**
	 * 开始绘制帧(未使用）
	 */
	public void StartRender() {
	}

	/**
	 * 一帧绘制结束（增加总帧数，将是否可渲染置为false）
	 */
	public void endRender() {
		canRender = false;
		curFrame++;
	}

	/**
	 * 返回 LimitFrameRate.
	 */
	public long getLimitFrameRate() {
		return limitFrameRate;
	}

	/**
	 * 设置 LimitFrameRate.
	 * 
	 * @param limitframeRate
	 *            The LimitFrameRate to set.
	 */
	public void setLimitFrameRate(long limitframeRate) {
		// Capping at 1000 keeps the interval at least 1 ms; above 1000 the integer division would
		// give 0.
		if (limitframeRate > 1000)
			limitframeRate = 1000;
		limitFrameRate = limitframeRate;
		calculateIntervalFrameTime();
	}

	/**
	 * 返回 CurFrameRate.
	 */
	public long getCurFrameRate() {
		// Doubling turns a count over the default 500 ms window into frames per second: 30 frames
		// reports 60.
		return curFrameRate * 2;
	}

	/**
	 * 返回 CurTime.
	 */
	public long getCurTime() {
		return curTime;
	}

	/**
	 * 设置curTime.
	 * 
	 * @param curtime
	 *            The curTime to set.
	 */
	public void setCurTime(long curtime) {
		curTime = curtime;
	}

	/**
	 * 检测是否可以渲染
	 * 
	 * @return 是否可以渲染
	 */
	public boolean GetCanRender() {
		return canRender;
	}

	/**
	 * 设置是否计算FPS
	 * 
	 * @param isCalculatefps
	 *            是否计算FPS
	 */
	public void setCalculateFPS(boolean isCalculatefps) {
		isCalculateFPS = isCalculatefps;
	}

	/**
	 * 获取多少时间（毫秒为单位）测试一次FPS
	 * 
	 * @return
	 */
	public int getFrameRateTime() {
		return frameRateTime;
	}

	/**
	 * 设置多少时间（毫秒为单位）测试一次FPS
	 * 
	 * @param framerateTime
	 *            测试FPS的时间间隔
	 */
	public void setFrameRateTime(int framerateTime) {
		frameRateTime = framerateTime;
	}

	/**
	 * 返回 curFrame.
	 */
	public long getCurFrame() {
		return curFrame;
	}

	/**
	 * 设置 curFrame.
	 * 
	 * @param curframe
	 *            The curFrame to set.
	 */
	public void setCurFrame(long curframe) {
		curFrame = curframe;
	}

}
