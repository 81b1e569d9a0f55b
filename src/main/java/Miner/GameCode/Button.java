/*
 * Draws a menu button: a frame sprite with centered black text. While hidden, it neither paints
 * nor reports touches.
 */
package Miner.GameCode;

import Miner.GameEngine.Frame.GameMain;
import Miner.GameEngine.Graphics.G2D.Sprite;
import Miner.GameEngine.Tools.StringShow;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;

public class Button
{
	Sprite mFrame;
	boolean mIsHide;
	String mString;
	Paint mPaint;

	public Button(String content,float px,float py)
	{
		mString=content;
		mIsHide=false;
		mFrame=new Sprite(GameMain.res.mMenu_BT);
		// Playback is stopped so the button shows a fixed frame of its image.
		mFrame.GetPlayer().setPlaying(false);
		mFrame.SetPos(px, py);
		mPaint=new Paint();
		mPaint.setAntiAlias(true);
		mPaint.setTextSize(16);
		mPaint.setSubpixelText(true);
		mPaint.setColor(Color.BLACK);
	}

	public void Show()
	{
		mIsHide=false;
	}
	public void Hide()
	{
		mIsHide=true;
	}

	public void Paint(Canvas canvas,boolean isPause)
	{
		if(mIsHide==false)
		{
			mFrame.Paint(canvas, isPause);
			// The text is centered on the frame and bounded by the frame's width.
			StringShow.ShowString(mString, 0, mFrame.GetCenterX(), mFrame.GetCenterY(), mFrame.GetSizeW(), 0, canvas, mPaint);
		}
	}

	public boolean IsCollide(float x,float y)
	{
		if(mIsHide==false)
		{
			Rect tr=mFrame.getDesRect();
			// Touch coordinates are cut to int before the test against the frame's destination
			// rectangle, so a point like (10.9, 5.2) is checked as (10, 5).
			return tr.contains((int)x, (int)y);
		}
		return false;
	}
	public void SetPos(float x,float y)
	{
		mFrame.SetPos(x, y);
	}
	public void ChangContent(String content)
	{
		mString=content;
	}
}
