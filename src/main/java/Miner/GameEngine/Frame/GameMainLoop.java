/*
 * Runs the game on its own thread. Each pass, while running and not paused, it performs any
 * pending state switch and updates frame timing. When a frame is due, it then processes input,
 * updates logic and draws onto the surface's canvas. The constructor queues the logo-loading state
 * without a fade, so the first pass creates it.
 */
package Miner.GameEngine.Frame;

import Miner.GameCode.GS_Define;

import android.content.Context;
import android.graphics.Canvas;
import android.os.Handler;
import android.view.SurfaceHolder;

//游戏循环线程
public class GameMainLoop extends Thread {

	private boolean isRun = false;
	private boolean isPause = false;

	public GameMain mGameMain;
	public SurfaceHolder surfaceHandle;

	Handler mUIHandler;

	public GameMainLoop(Context context, SurfaceHolder sfh, Handler myHandler) {
		surfaceHandle = sfh;
		this.SetRunable(true);
		mGameMain = new GameMain(context, myHandler);
		// 进入Logo加载状态
		mGameMain.SetGameState(GS_Define.GS_LOAD_LOGO, false, 0);
	}

	public void pause() {
		isPause = true;
	}

	public void unpause() {
		isPause = false;
	}

	/**
	 * Passing false ends the loop once the current pass finishes.
	 */
	public void SetRunable(boolean run) {
		this.isRun = run;
	}

	public void Render(Canvas canvas) {
		this.mGameMain.Render(canvas);
	}

	@Override
	public void run() {
		while (isRun) {
			if (!isPause) {

				// 更新状态
				mGameMain.ChangeState();
				mGameMain.UpDataFpsManager();
				// ChangeState and frame timing run every pass, but input, logic, drawing and the
				// frame counter are skipped until the FpsManager allows a frame.
				if (!mGameMain.mFpsManage.canRender) {
					continue;
				}

				// 更新触摸
				mGameMain.UpDataControl();

				// 退出时不再更新和绘制
				if (!mGameMain.mIsExit) {
					// 更新逻辑
					mGameMain.UpDataGameState();
					// 绘制
					Canvas c = null;

					try {
						// Drawing is synchronized on the holder, and the finally block posts the
						// canvas even if Render throws, so the surface is never left locked.
						synchronized (surfaceHandle) {
							// 锁定整个SurfaceView对象，获取该对象上的Canvas
							c = surfaceHandle.lockCanvas(null);

							if (c != null) {
								mGameMain.GetFpsManager().StartRender();
								this.Render(c);
								mGameMain.GetFpsManager().endRender();
							}
						}

					} finally {
						if (c != null) {
							surfaceHandle.unlockCanvasAndPost(c);
						}
					}
				}

				// Also counts passes made after mIsExit is set, when nothing is updated or drawn.
				mGameMain.mCurFrame++;
			}
		}
	}

	public GameMain getMGameMain() {
		return mGameMain;
	}

	public Handler GetUIHandle() {
		return mUIHandler;
	}

}
