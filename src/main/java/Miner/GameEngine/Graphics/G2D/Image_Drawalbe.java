package Miner.GameEngine.Graphics.G2D;

import android.content.res.Resources;
import android.graphics.drawable.Drawable;

public class Image_Drawalbe extends Image {
	private Drawable mDrawable;
	
	public Image_Drawalbe(Resources res, int id){
		super(res,id);
	}
}
