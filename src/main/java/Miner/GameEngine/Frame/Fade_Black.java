/*
 * Fades with one sprite built from GameMain.res.mFadeBlack, whose alpha the sprite drives toward a
 * target over mFadeFrame. Fade-in starts at 255 and runs to 0, fade-out runs from 0 to 255, and
 * each update reports done when alpha reaches its target, so the matching Init call must come
 * first.
 */
package Miner.GameEngine.Frame;

import Miner.GameEngine.Graphics.G2D.Sprite;

import android.graphics.Canvas;

/**
 * 场进转切渐入/渐出_黑
 * 
 * @description
 * 
 */
public class Fade_Black extends Fade {

	Sprite mFade = null;                       // 动画精灵

	/**
	 * 构造函数
	 * 
	 * @param fadeframe
	 */
	public Fade_Black(int fadeframe) {
		super(fadeframe);

		mFade = new Sprite(GameMain.res.mFadeBlack);
	}
    
	/*
	 * 渐入初始化函数
	 */
	@Override
	public void InitFadeIn() {

		mFade.setAlpha(255);
		mFade.SetAutoAlpha(0, mFadeFrame);
	}
    
	/*
	 * 渐出初始化函数
	 */
	@Override
	public void InitFadeOut() {

		mFade.setAlpha(0);
		mFade.SetAutoAlpha(255, mFadeFrame);
	}

	/*
	 * 渐入绘图函数
	 */
	@Override
	public void PaintFadeIn(Canvas canvas) {
		mFade.Paint(canvas, false);
	}

	/*
	 * 渐出绘图函数
	 */
	@Override
	public void PaintFadeOut(Canvas canvas) {
		mFade.Paint(canvas, false);
	}

	/*
	 * 渐入更新函数
	 */
	@Override
	public boolean UpdataFadeIn() {
		return (mFade.getAlpha() == 0);
	}
    
	/*
	 * 渐出更新函数
	 */
	@Override
	public boolean UpdataFadeOut() {
		return (mFade.getAlpha() == 255);
	}

}
