/*
 * Background sprite that can tile its current frame horizontally, vertically or both, so the image
 * scrolls seamlessly as the sprite moves relative to the screen centre. When tiling is on, Update
 * runs the inherited sprite steps and then rebuilds a wrapped copy of the frame, which paint draws
 * centred on the screen; with tiling off, paint draws the frame itself at the sprite position.
 * Only the Bitmap constructors create the wrapped copy, and paint skips tiling until the first
 * rebuild has run.
 */
package Miner.GameEngine.Graphics.G2D;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;

public class BG extends Sprite{
	/**
	 * 背景图x轴是否是重复平铺的,默认不重复平铺
	 */
	public boolean mRepeatEnableX;
	/**
	 * 背景图y轴是否是重复平铺的,默认不重复平铺
	 */
	public boolean mRepeatEnableY;
	
	/**
	 * 保存当前帧像素数组
	 */
	int[] pixels = new int[w * h];
	/**
	 * 当前要显示的图片
	 */
	Bitmap mCurBitmap;
	/**
	 * mCurBitmap是否已经准备好了,且在paint的时候把其绘制
	 */
	private boolean  mIsCurBitmapReady;
	
	public BG(Drawable drawable) {
		super(drawable);
	}
	
	public BG(Bitmap[] bitmap) {
		super(bitmap);
		mCurBitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
		mIsCurBitmapReady = false;
	}

	public BG(Bitmap bitmap) {
		super(bitmap);
		mCurBitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
		mIsCurBitmapReady = false;
	}

	public BG(Drawable[] drawables) {
		super(drawables);
	}

	@Override
	public void Update(boolean isPause){
		if(!isPause){
			UpdataSpeed();
			UpdataPos();
			UpdataShow();
			UpdateFlash();
			UpdateFade();
			UpdataAutoMove();
			UpdateAutoRotate();
			UpdateAutoAlpha();
			UpdateAutoScale();
			UpdataAnimation();
			if(this.mRepeatEnableX || this.mRepeatEnableY)
			{
				UpdateCurBitmapPixls();
			}
		}
	}
	
	private void UpdateCurBitmapPixls()
	{
		int disX,disY;
		int[] pix = new int[w * h];
    	int screenCenterX = (int) Screen.GetCurScreenCenterPos().x;
    	int screenCenterY = (int) Screen.GetCurScreenCenterPos().y;
	    // The offset of the sprite centre from the screen centre decides how far the frame is
	    // wrapped.
	    disX = (int) (this.centerX - screenCenterX);
	    disY = (int) (this.centerY - screenCenterY);
	    //以正常的方式进行像素级的复制
	    this.mBitmap[mPlayer.getCurFrameID()].getPixels(pix, 0, w, 0, 0, w, h);
	    mCurBitmap.setPixels(pix, 0, w, 0, 0, w, h);
	    mIsCurBitmapReady = true;
	    
	    if(this.mRepeatEnableX)
	    {
	    	//根据图片的宽度和屏幕中点的偏移量量对图片进行平铺显示
	    	disX = disX % w;
	    	// Java's % keeps the sign: with w 100, an offset of -230 gives -30 and 230 gives 30.
	    	if( Math.abs(disX) != 0 )
	    	{
	    		// A negative offset shifts left: for 30, source columns 30–99 go to 0–69 and
	    		// columns 0–29 fill 70–99.
	    		if(disX < 0)
	    		{
	    			disX = -disX;
	    			mCurBitmap.setPixels(pix, disX, w, 0, 0, w - disX, h);
	    			mCurBitmap.setPixels(pix, 0, w, w - disX, 0, disX, h);
	    		}
	    		else
	    		{
	    			// A positive offset shifts right: for 30, columns 70–99 go to 0–29 and columns
	    			// 0–69 fill 30–99.
	    			mCurBitmap.setPixels(pix, w - disX, w, 0, 0, disX, h);
	    			mCurBitmap.setPixels(pix, 0, w, disX, 0, w - disX, h);
	    		}
	    	}
	    	mIsCurBitmapReady = true;
	    	// Reload the shifted pixels so the vertical wrap below works on the already-wrapped
	    	// result.
	    	mCurBitmap.getPixels(pix, 0, w, 0, 0, w, h);
	    }
	    
        if(this.mRepeatEnableY)
        {
	    	//根据图片的高度和屏幕中点的偏移量量对图片进行平铺显示
	    	disY = disY % h;
	    	if( Math.abs(disY) != 0 )
	    	{
	    		if(disY < 0)
	    		{
	    			disY = -disY;
	    			// Same wrap by rows; offsets into the array are row counts times the width.
	    			mCurBitmap.setPixels(pix, disY * w, w, 0, 0, w, h - disY);
	    			mCurBitmap.setPixels(pix, 0, w, 0, h - disY, w, disY);
	    		}
	    		else
	    		{
	    			mCurBitmap.setPixels(pix, (h - disY) * w, w, 0, 0, w, disY);
	    			mCurBitmap.setPixels(pix, 0, w, 0, disY, w, h - disY);
	    		}
	    	}
	    	mIsCurBitmapReady = true;
        }
	}
	
	@Override
	protected void paint(Canvas canvas) {
		if(mImageType == Image.TYPE_BITMAP)
		{
		    if(this.mRepeatEnableX || this.mRepeatEnableY)
		    {
		    	if(mCurBitmap != null && mIsCurBitmapReady)
		    	{
		    		// Top-left corner that places the w by h copy centred on the screen.
		    		float x = Screen.GetCurScreenCenterPos().x - w/2;
		    		float y = Screen.GetCurScreenCenterPos().y - h/2;
		    		if( alpha != 255 ) 
		    			canvas.drawBitmap(mCurBitmap, x, y, mPaint);
		    		else
		    			canvas.drawBitmap(mCurBitmap, x, y, null);
		    	}
		    }
		    else
		    {
				int tempcurframe = mPlayer.getCurFrameID(); 
				
				if(mBitmap[tempcurframe]!=null)
				{
					// An out-of-range frame index is reset to frame 0 and nothing is drawn on this
					// call.
					if(tempcurframe < 0 || tempcurframe > mPlayer.getFrameNumbers()-1)
					{
						setCurFrameID(0);
					}else{
						if( alpha != 255 ) 
							canvas.drawBitmap(mBitmap[tempcurframe], x, y, mPaint);
						else
							canvas.drawBitmap(mBitmap[tempcurframe], x, y, null);
					}
				}
		    }
		}
		else if(Image.TYPE_DRAWABLE == mImageType)
		{
			int tempcurframe = mPlayer.getCurFrameID(); 
			
			if(mDrawable[tempcurframe]!=null){
				if(tempcurframe < 0 || tempcurframe > mPlayer.getFrameNumbers()-1)
				{
					setCurFrameID(0);
				}else{
					mDrawable[tempcurframe].setBounds(desRect);
					if( alpha != 255 )
					{
						mDrawable[tempcurframe].setAlpha((int)alpha);
					}
					mDrawable[tempcurframe].draw(canvas); 
				}
			}
		}
	}
	
}
