/*
 * Loads a resource as a Drawable, records its intrinsic size, and paints by setting its bounds to
 * a box of that size at the given point; the Paint argument is not used.
 */
package Miner.GameEngine.Graphics.G2D;

import android.content.res.Resources;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;

public class Image_Drawalbe extends Image {
	private Drawable mDrawable;
	
	public Image_Drawalbe(Resources res, int id){
		super(res,id);
		mDrawable = res.getDrawable(id);
		mImageType = TYPE_DRAWABLE;
		mW = mDrawable.getIntrinsicWidth();
		mH = mDrawable.getIntrinsicHeight();
	}
	
	@Override
	public void Paint(Canvas canvas , float x , float y , Paint paint){
		mDrawable.setBounds((int) x, (int) y, (int) x + mW, (int) y + mH);
		mDrawable.draw(canvas);
	}
}
