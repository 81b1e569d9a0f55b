/*
 * Loads images from the app's Android resources, either as Drawables or as Bitmaps. Bitmaps can be
 * scaled by ScreenInfo's factors or mirrored horizontally, vertically or both.
 */
package Miner.GameEngine.Frame;

import Miner.GameEngine.Graphics.G2D.ScreenInfo;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.Drawable;

public class Resource
{
	// Context
	
	protected Context						mContext;
	
	// Resources
	
	protected Resources 					res;
	
	public Resource(Context context)
	{
		mContext = context;
		res = mContext.getResources();
	}
	
	public Drawable LoadImage_Drawable(int id)
	{
		return res.getDrawable(id);
	}
	
	/**
	 * Decodes only when the given drawable is null; otherwise it returns the one passed in
	 * unchanged.
	 */
	public Drawable LoadImage_Drawable(Drawable drawable, int id)
	{
		if(drawable == null)
		{
			drawable = res.getDrawable(id);
		}
		return drawable;
	}
	
	public Bitmap LoadImage_Bitmap(int id)
	{
		return BitmapFactory.decodeResource(res, id);
	}
	
	/**
	 * Decodes once to read the size, recycles that copy, then decodes again and scales to the
	 * screen factors. Example: a 100×50 image with Scale_X 1.5 and Scale_Y 2 becomes 150×100;
	 * fractional sizes are truncated by the int cast.
	 */
	public Bitmap LoadImage_BitmapWithScale(int id)
	{
		// 获得原图
		
		Bitmap bitmap = BitmapFactory.decodeResource(res, id);
		float x = bitmap.getWidth() * ScreenInfo.Scale_X;
		float y = bitmap.getHeight() * ScreenInfo.Scale_Y;
		bitmap.recycle();
		
		return Bitmap.createScaledBitmap(BitmapFactory.decodeResource(res, id), (int)x, (int)y, true); 
	}
	
	/**
	 * With neither flag set, the image is returned as decoded. Otherwise the pixels are copied
	 * into arrays, mirrored, and built into a new ARGB_8888 bitmap.
	 */
	public Bitmap LoadImage_Bitmap(int id, boolean rW, boolean rH)
	{
		Bitmap bitmap;
		
		if(rW || rH)
		{
			// 读入源图片
			
			Bitmap bitmapSrc = BitmapFactory.decodeResource(res, id);
			
			// 获得宽高
			
			int w = bitmapSrc.getWidth();
			int h = bitmapSrc.getHeight();
			
			// 定义图片信息集合
			
			int pixelsSrc[] = new int[w * h];	// 源图片像素信息
			int pixelsDes[] = new int[w * h];	// 目标图片像素信息
			
			// 获得原图像素信息、
			
			bitmapSrc.getPixels(pixelsSrc, 0, w, 0, 0, w, h);	
			bitmapSrc.getPixels(pixelsDes, 0, w, 0, 0, w, h);
			
			// 对原图进行了读取，所以可以将其回收了
			
			bitmapSrc.recycle();
			
			// 对源图数据进行转换
			
			if(rW)	// 翻转X
			{
				// Mirrors each row: in a row 4 pixels wide, column 0 goes to column 3 and column 1
				// to column 2.
				for(int i = 0; i < w * h; i++)
				{
					int rowSrc = i / w;
					int colSrc = i % w;
					int rowDes = rowSrc;
					int colDes = w - 1 - colSrc;
					pixelsDes[rowDes * w + colDes] = pixelsSrc[i];
				}
				// Copies the mirrored pixels back so that a following vertical flip starts from
				// them; with both flags set the image ends up turned 180 degrees.
				for(int i = 0; i < w * h; i++)
				{
					pixelsSrc[i] = pixelsDes[i];
				}
			}
			
			// Swaps whole rows: with h = 3, row 0 goes to row 2 and row 1 stays in place.
			if(rH)	// 翻转Y
			{
				for(int i = 0; i < w * h; i++)
				{
					int rowSrc = i / w;
					int colSrc = i % w;
					int rowDes = h - 1 - rowSrc;
					int colDes = colSrc;
					pixelsDes[rowDes * w + colDes] = pixelsSrc[i];
				}
			}
			
			// 将处理后的数据生成图片
			
			bitmap = Bitmap.createBitmap(pixelsDes, w, h, Bitmap.Config.ARGB_8888);
		}
		else
			bitmap = BitmapFactory.decodeResource(res, id);
		return bitmap;
	}
}
