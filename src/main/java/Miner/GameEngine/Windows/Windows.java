/*
 * Base class for in-game dialogs: it keeps a title, the owning GameState and a screen rectangle,
 * and offers lifecycle, drawing and input hooks that do nothing unless a subclass overrides them.
 * Subclasses set the rectangle through SetWindowsArea and register through GameState.OpenWindow,
 * while Close flags the window and asks the GameState to remove it.
 */
package Miner.GameEngine.Windows;

import Miner.GameEngine.Frame.ControlManager;
import Miner.GameEngine.Frame.GameState;

import android.graphics.Canvas;
import android.graphics.RectF;

public class Windows
{
	public String	mTitle;						// 标题
	protected RectF	mWindowsRect;				// 窗体区域
	protected int	mID;						// ID
	protected GameState			mGameState;							// 状态

	public boolean	mClose;					// 是否关闭

	public Windows(GameState state, String title)
	{
		mGameState = state;

		mWindowsRect = new RectF();

		mTitle = title;

		mClose = false;
	}

	// 返回标题
	public String GetTitle()
	{
		return mTitle;
	}

	// 设置窗体区域
	public void SetWindowsArea(float x, float y, float w, float h)
	{
		// Position and size become edges: (10, 20, 100, 50) gives left 10, top 20, right 110,
		// bottom 70.
		mWindowsRect.set(x, y, x + w, y + h);
	}

	// 初始化
	public void Init()
	{
	}

	// 装载音乐
	public void LoadMusic()
	{
	}

	// 装载图片
	public void LoadImage()
	{
	}

	// 装载数据
	public void LoadData()
	{
	}

	// 更新
	public void Update(boolean isLatestFrameTick)
	{
	}

	// 绘制
	public void Paint(Canvas g, boolean isLatestFrameTick)
	{
	}

	// 处理控制器消息
	public void ProcControl(ControlManager Control, float x, float y)
	{
	}

	// 判断是否点击在窗体内部
	public boolean CheckIsTouchInWindows(float x, float y)
	{
		// RectF.contains counts the left and top edges but not the right and bottom ones, and an
		// empty rectangle contains no point.
		return mWindowsRect.contains(x, y);
	}

	// 处理点击发生在窗体区域之外的事件
	public void ProcTouchedOutOfTheWindow()
	{

	}

	// 关闭窗体
	public void Close()
	{
		// The flag is set before CloseWindow, so IsOrderToClose already reports true during that
		// call.
		mClose = true;
		mGameState.CloseWindow(this);
	}

	// 释放图片资源
	public void ReleaseImage()
	{
	}

	// 释放音乐资源
	public void ReleaseMusic()
	{
	}

	// 是否命令关闭
	public boolean IsOrderToClose()
	{
		return mClose;
	}

	// 设置打开
	public void SetOpen()
	{
	}

	// 设置关闭
	public void SetClose()
	{
	}

	// 判断是否已经打开
	public boolean CheckIsOpened()
	{
		return false;
	}

	// 判断是否关闭
	public boolean CheckIsClosed()
	{
		return false;
	}

}
