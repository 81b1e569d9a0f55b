package Miner.GameEngine.Frame;

import android.graphics.Canvas;

/**
 * 场进转切渐入/渐出
 * 
 * @description
 * 
 */
public abstract class Fade {

	int mFadeFrame;                            // 切场时间

	/**
	 * 构造函数
	 * 
	 * @param fadeframe
	 */
	public Fade(int fadeframe) {

		// Transition length handed to subclasses; Fade_Black passes it to the sprite's auto-alpha.
		mFadeFrame = fadeframe;
	}

	/**
	 * 渐入初始化函数
	 */
	public void InitFadeIn() {

	}

	/**
	 * 渐出初始化函数
	 */
	public void InitFadeOut() {

	}

	/**
	 * 渐入绘图函数
	 * 
	 * @param canvas
	 */
	public void PaintFadeIn(Canvas canvas) {

	}

	/**
	 * 渐出绘图函数
	 * 
	 * @param canvas
	 */
	public void PaintFadeOut(Canvas canvas) {

	}

	/**
	 * 渐入更新函数
	 * 
	 * @return
	 */
	public boolean UpdataFadeIn() {
		// The base class returns true, so a transition without an override finishes at once.
		return true;
	}

	/**
	 * 渐出更新函数
	 * 
	 * @return
	 */
	public boolean UpdataFadeOut() {
		return true;
	}

	/**
	 * 释放函数
	 */
	public void Release() {
	}
}
