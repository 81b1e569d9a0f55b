/*
 * Base image type recording whether a subclass wraps a Bitmap or a Drawable, and its pixel size;
 * the constructor and Paint do nothing here, so subclasses load and draw.
 */
package Miner.GameEngine.Graphics.G2D;

import android.content.res.Resources;
import android.graphics.Canvas;
import android.graphics.Paint;

public class Image {
	/**
	 * 图片类型(Bitmap)
	 */
	public final static int TYPE_BITMAP   = 0x00;
	/**
	 * 图片类型(Drawable)
	 */
	public final static int TYPE_DRAWABLE = 0x01;
	/**
	 * 图片的显示类型
	 */
	protected int  mImageType;
	
	/**
	 * 图片宽度
	 */
	protected int  mW;
	/**
	 * 图片高度
	 */
	protected int  mH;
	
	public Image(Resources res, int id) {
	}
	
	public void Paint(Canvas canvas , float x , float y , Paint paint){
	}
	
	public int GetSizeX(){
		return mW;
	}
	
	public int GetSizeY(){
		return mH;
	}
}
