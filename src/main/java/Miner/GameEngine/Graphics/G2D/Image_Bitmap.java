/*
 * Decodes a resource into a Bitmap, marks the image as TYPE_BITMAP with the bitmap's width and
 * height, and draws it with its top-left corner at the given point.
 */
package Miner.GameEngine.Graphics.G2D;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;

public class Image_Bitmap extends Image {
	/**
	 * 图片对象
	 */
	public  Bitmap mBitmap;
	
	public Image_Bitmap(Resources res, int id) {
		super(res,id);
		mBitmap = BitmapFactory.decodeResource(res, id);
		mImageType = TYPE_BITMAP;
		mW = mBitmap.getWidth();
		mH = mBitmap.getHeight();
	}
	
	@Override
	public void Paint(Canvas canvas , float x , float y , Paint paint){
		canvas.drawBitmap(mBitmap, x, y, paint);
	}
}
