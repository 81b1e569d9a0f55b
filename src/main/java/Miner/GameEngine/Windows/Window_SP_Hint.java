/*
 * Hint dialog without a button: a background sprite centered on screen and, once SetShowFont(true)
 * has been called, text drawn through StringShow at the window center. SetMenuUI creates the
 * sprite and copies its position and size into the window rectangle, so it has to run, directly or
 * via the four-argument constructor, before Paint, which dereferences mBg. It handles no touch
 * input itself, since the inherited ProcControl does nothing. Opening registers the window with
 * the GameState, and SetClose does nothing.
 */
package Miner.GameEngine.Windows;

import Miner.GameEngine.Frame.GameState;
import Miner.GameEngine.Graphics.G2D.ScreenInfo;
import Miner.GameEngine.Graphics.G2D.Sprite;
import Miner.GameEngine.Tools.StringShow;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;

public class Window_SP_Hint extends Windows
{
	// 显示的内容
	boolean		mIsShowContent			= false;				// 是否显示内容
	protected String	mShowContent;									// 显示的内容

	Paint		mPaint					= new Paint();			// 字体画笔
	float		mFontSize				= 14;					// 字体大小

	float		x, y;

	Sprite		mBg;

	public Window_SP_Hint(GameState state, String title)
	{
		super(state, title);

		// Init Paint
		mPaint.setTextSize(mFontSize); // set font size
		mPaint.setAntiAlias(true); // set anti alias
		mPaint.setSubpixelText(true); // set sub pixel text.
		mPaint.setColor(android.graphics.Color.BLACK); // set color

	}

	public Window_SP_Hint(GameState state, String title, Drawable backGround[], String content)
	{
		super(state, title);

		// Init Paint
		mPaint.setTextSize(mFontSize); // set font size
		mPaint.setAntiAlias(true); // set anti alias
		mPaint.setSubpixelText(true); // set sub pixel text.
		mPaint.setColor(android.graphics.Color.BLACK); // set color

		SetMenuUI(backGround);

		SetShowContent(content);
	}

	@Override
	public void Paint(Canvas g, boolean isLatestFrameTick)
	{
		mBg.Paint(g, isLatestFrameTick);

		if (mIsShowContent)
		{
			// Unlike the failure dialog, the text sits at the exact window center because no
			// button shares the space.
			StringShow.ShowString(mShowContent, 0, mWindowsRect.centerX(), mWindowsRect.centerY(), mBg.GetSizeW() - 10, 5, g, mPaint);
		}
	}

	// 设置是否显示窗体内容
	public void SetShowFont(boolean isShowContent)
	{
		mIsShowContent = isShowContent;
	}

	// 获得窗体内容
	public String GetShowContent()
	{
		return mShowContent;
	}

	// 设置窗体内容
	public void SetShowContent(String str)
	{
		mShowContent = str;
	}

	// 获得画笔
	public Paint GetPaint()
	{
		return mPaint;
	}

	// 设置UI
	public void SetMenuUI(Drawable bg[])
	{
		mBg = new Sprite(bg);
		mBg.SetCenterPos(ScreenInfo.SCREEN_CENTER_W, ScreenInfo.SCREEN_CENTER_H);

		// 设置窗体区域
		if (mBg != null) SetWindowsArea(mBg.GetPos().x, mBg.GetPos().y, mBg.GetSizeW(), mBg.GetSizeH());
	}

	@Override
	public void SetOpen()
	{
		// 打开窗体
		mGameState.OpenWindow(this, true);
	}

	@Override
	public void SetClose()
	{
	}

}
