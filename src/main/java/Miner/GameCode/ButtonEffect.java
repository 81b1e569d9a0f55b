/*
 * Makes a pulse effect for a sprite: a second sprite made from the same image stays invisible
 * until ShowEffect_ScaleWithAlpha lays it over the original. It then grows and fades it out.
 */
package Miner.GameCode;

import Miner.GameEngine.Graphics.G2D.Image;
import Miner.GameEngine.Graphics.G2D.Sprite;

import android.graphics.Canvas;

public class ButtonEffect
{
	Sprite mOriginal;
	Sprite mSP_Effect;
	public ButtonEffect(Sprite sprite)
	{
		mOriginal=sprite;
		// image type 0: the sprite is backed by a bitmap
		if(mOriginal.GetImageType()==Image.TYPE_BITMAP)
		{
			mSP_Effect=new Sprite(mOriginal.GetImageBitmap());
		}else
		{
			mSP_Effect=new Sprite(mOriginal.GetImageDrawable());
		}
		// Alpha 0 keeps the copy invisible until the first trigger.
		mSP_Effect.setAlpha(0);
	}
	public void ShowEffect_ScaleWithAlpha(float scalevalue,float scalesp,float alphasp)
	{
		mSP_Effect.SetPos(mOriginal.GetPosX(), mOriginal.GetPosY());
		// Ending any running auto-alpha and auto-scale, then resetting scale and alpha, lets a new
		// trigger restart the pulse from full size and opacity even mid-animation.
		mSP_Effect.EndAutoAlpha();
		// Copies the original's position and rotation at trigger time only; later moves of the
		// original are not followed.
		mSP_Effect.setDegrees(mOriginal.getDegrees());
		mSP_Effect.EndAutoScale();
		mSP_Effect.SetScale(1, 1);
		mSP_Effect.setAlpha(255);
		mSP_Effect.SetAutoScaleWithAceSpeed(scalevalue, scalevalue, scalesp, scalesp);
		mSP_Effect.SetAutoAlpha(0.0f, alphasp);
	}
	public void Paint(Canvas canvas,boolean isPause)
	{
		mSP_Effect.Paint(canvas, isPause);
	}
}
