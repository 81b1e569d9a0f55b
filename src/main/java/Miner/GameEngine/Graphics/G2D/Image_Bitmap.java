package Miner.GameEngine.Graphics.G2D;

import android.content.res.Resources;
import android.graphics.Bitmap;

public class Image_Bitmap extends Image {
	/**
	 * 图片对象
	 */
	public  Bitmap mBitmap;
	
	public Image_Bitmap(Resources res, int id) {
		super(res,id);
		
	}
}
