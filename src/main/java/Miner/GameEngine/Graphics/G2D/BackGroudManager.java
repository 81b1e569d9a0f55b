/*
 * Draws an animated, scrolling background on an Android Canvas from an array of bitmap or drawable
 * frames, with the current frame index kept by an SP_Player. Each unpaused Paint call first runs
 * UpdataSprite, which counts down an optional show timer, applies acceleration and clamped speed,
 * moves the image, can shift it by the screen scroll offset, advances the animation and resizes to
 * the current frame around a fixed centre. x and y are assigned only in SetPos: with over mode off
 * it clamps the image to the range [SCREEN - size, 0] on each axis, and with it on the image moves
 * freely while a wrapped offset drives repeat tiling around the screen centre. Rotation and scale
 * are applied as canvas transforms around stored pivots only when they differ from identity.
 */
package Miner.GameEngine.Graphics.G2D;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Point;
import android.graphics.PointF;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.view.animation.Transformation;

public class BackGroudManager {

	/**
	 * Frames are indexed by the player's current frame ID; mImageType selects whether mBitmap or
	 * mDrawable is read, and each constructor nulls the other array.
	 */
	private Bitmap[]		mBitmap;
	private Drawable[]		mDrawable;
	private int				mImageType;

	/**
	 * Holds the frame count and the current frame index; every draw and size lookup indexes the
	 * image array with its getCurFrameID.
	 */
	private SP_Player		mPlayer;

	
	private Point			pos		= new Point(0, 0);
	/**
	 * Shared return object for all PointF getters, so each call overwrites the values an earlier
	 * call returned; callers that keep a result must copy it.
	 */
	private PointF			posf	= new PointF(0, 0);

	/**
	 * False: SetPos clamps the position to the screen. True: the position is unclamped and
	 * offx/offy wrap, which enables the repeat tiling in PaintBitmap.
	 */
	private boolean			mOverEnable;
	private boolean			mRepeatEnable;

	private Paint			mPaint			= new Paint();

	boolean					mRotateCenterScreen;
	boolean					mScaleCenterScreen;

	private float			x;
	private float			y;
	private float			w;
	private float			h;
	private float			speedX;
	private float			speedY;
	private float			speedX_Max;
	private float			speedY_Max;
	private float			accelerationX;
	private float			accelerationY;
	private float			centerX;
	private float			centerY;

	private float			scale_x;
	private float			scale_y;
	private float			scale_Center_X;
	private float			scale_Center_Y;
	private float			degrees;
	private float			rotate_Center_X;
	private float			rotate_Center_Y;
	private boolean			visible;
	/**
	 * Number of updates the image stays visible after SetShowTime; -1 disables the timer.
	 * showFrameCount counts updates toward it.
	 */
	private int				showFrame;
	private int				showFrameCount;
	/**
	 * Reused destination and source rectangles for every draw, so getRect and getSrcRect return
	 * whatever the last paint or setter left in them.
	 */
	private Rect			rect			= new Rect();
	private Rect			srcRect			= new Rect();
	private int				alpha;
	private boolean			followScreen;
	/**
	 * Multipliers for the screen scroll offset in Process_Roll; Init sets both to 1, meaning the
	 * image moves by the full offset.
	 */
	private float rollScale_x, rollScale_y, rollRemainPix_x, rollRemainPix_y;
	/**
	 * Movement accumulated since the last wrap or reset, in pixels; PaintRepeat_OverEnable reads
	 * it to decide where the image is cut.
	 */
	private float offx, offy;

	private Transformation	transformation;

	/**
	 * mPlayer must exist before SetImage, which sets its frame count. SetImage runs before Init,
	 * so its UpdataSize places the image from the default zero centre; Init then resets position,
	 * speed and transforms.
	 */
	public BackGroudManager(Bitmap[] bitmap) {
		super();
		transformation = new Transformation();
		transformation.clear();
		mPlayer = new SP_Player();
		SetImage(bitmap);
		mImageType = Image.TYPE_BITMAP;
		Init();
		mDrawable = null;
	}

	/**
	 * Wraps the single bitmap in a one-frame array and then sets up like the array constructor.
	 */
	public BackGroudManager(Bitmap bitmap) {
		Bitmap[] bm = new Bitmap[1];
		bm[0] = bitmap;
		transformation = new Transformation();
		transformation.clear();
		mPlayer = new SP_Player();
		SetImage(bm);
		mImageType = Image.TYPE_BITMAP;
		Init();
		mDrawable = null;
	}

	public BackGroudManager(Drawable[] drawable) {
		super();
		transformation = new Transformation();
		transformation.clear();
		mPlayer = new SP_Player();
		SetImage(drawable);
		mImageType = Image.TYPE_DRAWABLE;
		Init();
		mBitmap = null;
	}

	/**
	 * SetSpeed runs while the maximum speed is still zero, so it clamps to 0; the limit of 4
	 * pixels per update applies only from the next line on. Pivots start at the screen centre,
	 * alpha opaque, repeat, over and follow off.
	 */
	private void Init() {

		SetPos(0, 0);
		SetSpeed(0, 0);
		SetAcceleration(0, 0);
		setVisible(true);

		SetSpeedMax(4, 4);
		scale_x = 1.0f;
		scale_y = 1.0f;
		scale_Center_X = ScreenInfo.SCREEN_CENTER_W;
		scale_Center_Y = ScreenInfo.SCREEN_CENTER_H;
		degrees = 0;
		rotate_Center_X = ScreenInfo.SCREEN_CENTER_W;
		rotate_Center_Y = ScreenInfo.SCREEN_CENTER_H;
		showFrameCount = 0;
		showFrame = -1;
		alpha = 255;
		mOverEnable = false;
		mRepeatEnable = false;
		mRotateCenterScreen = true;
		mScaleCenterScreen = true;
		rollScale_x = 1f;
		rollScale_y = 1f;
		rollRemainPix_x = 0f;
		rollRemainPix_y = 0f;
		followScreen = false;
	}

	/**
	 * When paused, the image is redrawn without advancing movement, the show timer or the
	 * animation. The identity check avoids a save/restore pair when neither rotation nor scale is
	 * set.
	 */
	public void Paint(Canvas canvas, boolean isPause) {
		if (mPlayer == null || !visible) {
			return;
		}

		if (!isPause)
			UpdataSprite();
		if (degrees == 0 && scale_x == 1.0f && scale_y == 1.0f) {
			Paint(canvas);
		} else {
			// Saving first lets restoreToCount undo both transforms, so later drawing on the same
			// canvas is not rotated or scaled.
			int sc = canvas.save();
			if (degrees != 0) {
				canvas.rotate(degrees, rotate_Center_X, rotate_Center_Y);
			}
			// Canvas transforms concatenate, so this scale is applied within the already rotated
			// coordinate frame, around its own pivot.
			if (scale_x != 1.0f || scale_y != 1.0f) {
				canvas.scale(scale_x, scale_y, scale_Center_X,
						scale_Center_Y);
			}
			Paint(canvas);
			canvas.restoreToCount(sc);
		}
	}

	/**
	 * Draws the current frame at x, y with size w, h truncated to int, with no update or
	 * transform; an out-of-range frame ID is reset to 0 and nothing is drawn in that call.
	 */
	public void Paint(Canvas canvas) {
		int tempcurframe = mPlayer.getCurFrameID();
		if (mImageType == Image.TYPE_BITMAP) {
			if (mBitmap[tempcurframe] == null) {
				return;
			}
			if (tempcurframe < 0
					|| tempcurframe > mPlayer.getFrameNumbers() - 1) {
				// setCurFrameID also runs UpdataSize, so the size and position follow frame 0
				// before the next draw.
				setCurFrameID(0);
				return;
			}
			PaintBitmap(canvas);
		} else if (Image.TYPE_DRAWABLE == mImageType) {
			if (mDrawable[tempcurframe] == null) {
				return;
			}
			if (tempcurframe < 0
					|| tempcurframe > mPlayer.getFrameNumbers() - 1) {
				setCurFrameID(0);
				return;
			}
			// Drawables are stretched into these bounds and take alpha directly, because mPaint is
			// used only for bitmaps.
			rect.set((int) x, (int) y, (int) (x + w), (int) (y + h));
			mDrawable[tempcurframe].setBounds(rect);
			mDrawable[tempcurframe].setAlpha(alpha);
			mDrawable[tempcurframe].draw(canvas);
		}
	}

	/**
	 * Draws the whole bitmap (source 0..w, 0..h) at x, y; only when both repeat and over mode are
	 * on does it switch to the wrapped four-piece drawing.
	 */
	private void PaintBitmap(Canvas canvas) {

		float tx, ty, tw, th;
		if (mRepeatEnable) {

			if (mOverEnable) {

				PaintRepeat_OverEnable(canvas);

			}
			else {

				setSrcRect(0, 0, w, h);
				tx = x;
				ty = y;
				tw = x + w;
				th = y + h;
				rect.set((int) tx, (int) ty, (int) tw, (int) th);
				canvas.drawBitmap(mBitmap[mPlayer.getCurFrameID()], srcRect,
						rect, mPaint);

			}

		}
		else {

			setSrcRect(0, 0, w, h);

			tx = x;
			ty = y;
			tw = x + w;
			th = y + h;

			rect.set((int) tx, (int) ty, (int) tw, (int) th);

			canvas.drawBitmap(mBitmap[mPlayer.getCurFrameID()], srcRect, rect,
					mPaint);
		}
		// reset clears the alpha stored on mPaint; UpdataSprite calls setAlpha to apply it again
		// before the next updated draw.
		mPaint.reset();
	}

	private void PaintRepeat_OverDisable(Canvas canvas) {



	}

	// Draws the image wrapped around the screen center as four quadrants,
	// shifted by the accumulated scroll offset.
	private void PaintRepeat_OverEnable(Canvas canvas) {

		float src_l_l, src_r_l, src_l_r, src_r_r, src_t_u, src_b_u, src_t_b, src_b_b;
		float target_l_l, target_r_l, target_l_r, target_r_r, target_t_u, target_b_u, target_t_b, target_b_b;

		// Each axis is solved separately. The targets always span the screen centre plus or minus
		// half the image size, independent of x and y; only the offset decides where the image is
		// cut. When the cut falls exactly on the centre, the two halves are drawn in place,
		// showing the image unshifted.
		if (offx < ScreenInfo.SCREEN_CENTER_W) {

			if (offx + w / 2 != ScreenInfo.SCREEN_CENTER_W) {

				// Example: w=800, centre 240, offx=-200 gives dis=-40; source 40..800 goes to
				// -160..600 and source 0..40 to 600..640, so the image appears shifted 40 px left
				// with the cut strip wrapped to the right.
				float dis = (offx + w / 2) - ScreenInfo.SCREEN_CENTER_W;

				if (offx + w / 2 < ScreenInfo.SCREEN_CENTER_W) {
					src_l_l = -dis;
					src_r_l = w;

					src_l_r = 0;
					src_r_r = -dis;

					target_l_l = ScreenInfo.SCREEN_CENTER_W - w / 2;
					target_r_l = ScreenInfo.SCREEN_CENTER_W + w / 2 - -dis;

					target_l_r = ScreenInfo.SCREEN_CENTER_W + w / 2 - -dis;
					target_r_r = ScreenInfo.SCREEN_CENTER_W + w / 2;

				} else {

					// Example with dis=40: source 760..800 goes to -160..-120 and source 0..760 to
					// -120..640, so the image appears shifted 40 px right with the last strip
					// wrapped to the left.
					src_l_l = w - dis;
					src_r_l = w;

					src_l_r = 0;
					src_r_r = w - dis;

					target_l_l = ScreenInfo.SCREEN_CENTER_W - w / 2;
					target_r_l = ScreenInfo.SCREEN_CENTER_W - w / 2 + dis;

					target_l_r = ScreenInfo.SCREEN_CENTER_W - w / 2 + dis;
					target_r_r = ScreenInfo.SCREEN_CENTER_W + w / 2;

				}

			} else {
				src_l_l = 0;
				src_r_l = w / 2;

				src_l_r = w / 2;
				src_r_r = w;

				target_l_l = ScreenInfo.SCREEN_CENTER_W - w / 2;
				target_r_l = ScreenInfo.SCREEN_CENTER_W;

				target_l_r = ScreenInfo.SCREEN_CENTER_W;
				target_r_r = ScreenInfo.SCREEN_CENTER_W + w / 2;

			}

		}

		else {

			// With offx at or past the centre, offx - w/2 is measured instead of offx + w/2; the
			// same two shift cases follow.
			if (offx - w / 2 != ScreenInfo.SCREEN_CENTER_W) {

				float dis = (offx - w / 2) - ScreenInfo.SCREEN_CENTER_W;

				if (offx - w / 2 < ScreenInfo.SCREEN_CENTER_W) {
					src_l_l = -dis;
					src_r_l = w;

					src_l_r = 0;
					src_r_r = -dis;

					target_l_l = ScreenInfo.SCREEN_CENTER_W - w / 2;
					target_r_l = ScreenInfo.SCREEN_CENTER_W + w / 2 - -dis;

					target_l_r = ScreenInfo.SCREEN_CENTER_W + w / 2 - -dis;
					target_r_r = ScreenInfo.SCREEN_CENTER_W + w / 2;

				} else {

					src_l_l = w - dis;
					src_r_l = w;

					src_l_r = 0;
					src_r_r = w - dis;

					target_l_l = ScreenInfo.SCREEN_CENTER_W - w / 2;
					target_r_l = ScreenInfo.SCREEN_CENTER_W - w / 2 + dis;

					target_l_r = ScreenInfo.SCREEN_CENTER_W - w / 2 + dis;
					target_r_r = ScreenInfo.SCREEN_CENTER_W + w / 2;

				}

			} else {
				src_l_l = 0;
				src_r_l = w / 2;

				src_l_r = w / 2;
				src_r_r = w;

				target_l_l = ScreenInfo.SCREEN_CENTER_W - w / 2;
				target_r_l = ScreenInfo.SCREEN_CENTER_W;

				target_l_r = ScreenInfo.SCREEN_CENTER_W;
				target_r_r = ScreenInfo.SCREEN_CENTER_W + w / 2;

			}

		}

		// The vertical split mirrors the horizontal one using offy, h and SCREEN_CENTER_H,
		// producing an upper (u) and lower (b) band.
		if (offy < ScreenInfo.SCREEN_CENTER_H) {

			if (offy + h / 2 != ScreenInfo.SCREEN_CENTER_H) {

				float dis = (offy + h / 2) - ScreenInfo.SCREEN_CENTER_H;

				if (offy + h / 2 < ScreenInfo.SCREEN_CENTER_H) {
					src_t_u = -dis;
					src_b_u = h;

					src_t_b = 0;
					src_b_b = -dis;

					target_t_u = ScreenInfo.SCREEN_CENTER_H - h / 2;
					target_b_u = ScreenInfo.SCREEN_CENTER_H + h / 2 - -dis;

					target_t_b = ScreenInfo.SCREEN_CENTER_H + h / 2 - -dis;
					target_b_b = ScreenInfo.SCREEN_CENTER_H + h / 2;

				} else {

					src_t_u = h - dis;
					src_b_u = h;

					src_t_b = 0;
					src_b_b = h - dis;

					target_t_u = ScreenInfo.SCREEN_CENTER_H - h / 2;
					target_b_u = ScreenInfo.SCREEN_CENTER_H - h / 2 + dis;

					target_t_b = ScreenInfo.SCREEN_CENTER_H - h / 2 + dis;
					target_b_b = ScreenInfo.SCREEN_CENTER_H + h / 2;

				}

			} else {
				src_t_u = 0;
				src_b_u = h / 2;

				src_t_b = h / 2;
				src_b_b = h;

				target_t_u = ScreenInfo.SCREEN_CENTER_H - h / 2;
				target_b_u = ScreenInfo.SCREEN_CENTER_H;

				target_t_b = ScreenInfo.SCREEN_CENTER_H;
				target_b_b = ScreenInfo.SCREEN_CENTER_H + h / 2;

			}

		}

		else {

			if (offy - h / 2 != ScreenInfo.SCREEN_CENTER_H) {

				float dis = (offy - h / 2) - ScreenInfo.SCREEN_CENTER_H;

				if (offy - h / 2 < ScreenInfo.SCREEN_CENTER_H) {
					src_t_u = -dis;
					src_b_u = h;

					src_t_b = 0;
					src_b_b = -dis;

					target_t_u = ScreenInfo.SCREEN_CENTER_H - h / 2;
					target_b_u = ScreenInfo.SCREEN_CENTER_H + h / 2 - -dis;

					target_t_b = ScreenInfo.SCREEN_CENTER_H + h / 2 - -dis;
					target_b_b = ScreenInfo.SCREEN_CENTER_H + h / 2;

				} else {

					src_t_u = h - dis;
					src_b_u = h;

					src_t_b = 0;
					src_b_b = h - dis;

					target_t_u = ScreenInfo.SCREEN_CENTER_H - h / 2;
					target_b_u = ScreenInfo.SCREEN_CENTER_H - h / 2 + dis;

					target_t_b = ScreenInfo.SCREEN_CENTER_H - h / 2 + dis;
					target_b_b = ScreenInfo.SCREEN_CENTER_H + h / 2;

				}

			} else {
				src_t_u = 0;
				src_b_u = h / 2;

				src_t_b = h / 2;
				src_b_b = h;

				target_t_u = ScreenInfo.SCREEN_CENTER_H - h / 2;
				target_b_u = ScreenInfo.SCREEN_CENTER_H;

				target_t_b = ScreenInfo.SCREEN_CENTER_H;
				target_b_b = ScreenInfo.SCREEN_CENTER_H + h / 2;

			}

		}


		// The four draws pair the left and right columns with the upper and lower bands. Each
		// draws the current frame with the shared mPaint alpha.
		srcRect.set((int) src_l_l, (int) src_t_u, (int) src_r_l, (int) src_b_u);
		rect.set((int) target_l_l, (int) target_t_u, (int) target_r_l,
				(int) target_b_u);
		canvas.drawBitmap(mBitmap[mPlayer.getCurFrameID()], srcRect, rect,
				mPaint);


		srcRect.set((int) src_l_r, (int) src_t_u, (int) src_r_r, (int) src_b_u);
		rect.set((int) target_l_r, (int) target_t_u, (int) target_r_r,
				(int) target_b_u);
		canvas.drawBitmap(mBitmap[mPlayer.getCurFrameID()], srcRect, rect,
				mPaint);


		srcRect.set((int) src_l_l, (int) src_t_b, (int) src_r_l, (int) src_b_b);
		rect.set((int) target_l_l, (int) target_t_b, (int) target_r_l,
				(int) target_b_b);
		canvas.drawBitmap(mBitmap[mPlayer.getCurFrameID()], srcRect, rect,
				mPaint);


		srcRect.set((int) src_l_r, (int) src_t_b, (int) src_r_r, (int) src_b_b);
		rect.set((int) target_l_r, (int) target_t_b, (int) target_r_r,
				(int) target_b_b);
		canvas.drawBitmap(mBitmap[mPlayer.getCurFrameID()], srcRect, rect,
				mPaint);

	}

	/**
	 * Moves the image opposite to the screen scroll offset times the roll scale. For example, an
	 * offset of x=5 with scale 1 moves x from -100 to -105. Going through SetPos keeps the
	 * clamping and the offset wrap. A zero offset leaves the image where it is.
	 */
	public void Process_Roll() {

		float tx, ty;
		if (Screen.coordinate_Offset.x != 0 || Screen.coordinate_Offset.y != 0) {
			float shouldRollx = Screen.coordinate_Offset.x * rollScale_x;
			float shouldRolly = Screen.coordinate_Offset.y * rollScale_y;
			tx = x - shouldRollx;
			ty = y - shouldRolly;
			SetPos(tx, ty);

		}

	}

	/**
	 * Speed is updated before position, so acceleration affects this frame's move. Size is updated
	 * after the animation, so w and h match the new frame and the recentring uses it. setAlpha
	 * restores the paint alpha cleared by the previous draw.
	 */
	public void UpdataSprite() {
		UpdataShow();
		UpdataSpeed();
		UpdataPos();

		if (followScreen) {

			Process_Roll();

		}
		UpdataAnimation();
		UpdataSize();
		setAlpha(alpha);
	}

	private void UpdataSpeed() {
		SetSpeed(speedX + accelerationX, speedY + accelerationY);
	}

	private void UpdataPos() {
		SetPos(x + speedX, y + speedY);
	}

	private void UpdataAnimation() {
		if (mPlayer != null) {
			mPlayer.UpdataAnimation();
		}
	}

	/**
	 * Example: SetShowTime(3) makes the count reach 3 on the third visible update, which hides the
	 * image and disables the timer again.
	 */
	private void UpdataShow() {
		if (showFrame < 0 || GetisVisible() == false) {
			return;
		} else {
			showFrameCount++;
			if (showFrameCount >= showFrame) {
				showFrameCount = 0;
				showFrame = -1;
				setVisible(false);
			}
		}
	}

	/**
	 * Reads the current frame's pixel or intrinsic size and repositions so that the previous
	 * centre stays fixed. For example, centre 400 with a new width of 600 gives x = 100, subject
	 * to SetPos clamping.
	 */
	private void UpdataSize() {
		if (mImageType == Image.TYPE_BITMAP) {
			w = mBitmap[mPlayer.getCurFrameID()].getWidth();
			h = mBitmap[mPlayer.getCurFrameID()].getHeight();
		} else if (Image.TYPE_DRAWABLE == mImageType) {
			w = mDrawable[mPlayer.getCurFrameID()].getIntrinsicWidth();
			h = mDrawable[mPlayer.getCurFrameID()].getIntrinsicHeight();
		}
		SetCenterPos(centerX, centerY);
	}

	/**
	 * Sets the player's frame count and pulls an out-of-range current frame back to the last
	 * index; for example, frame 5 with 3 bitmaps becomes 2. The size is then taken from that
	 * frame.
	 */
	public void SetImage(Bitmap[] bitmap) {
		mBitmap = bitmap;
		mImageType = Image.TYPE_BITMAP;
		mPlayer.setFrameNumbers(bitmap.length);
		if (mPlayer.getCurFrameID() >= bitmap.length) {
			mPlayer.setCurFrameID(bitmap.length - 1);
		}
		UpdataSize();
	}

	public void SetImage(Drawable[] drawable) {
		mDrawable = drawable;
		mImageType = Image.TYPE_DRAWABLE;
		mPlayer.setFrameNumbers(drawable.length);
		if (mPlayer.getCurFrameID() >= drawable.length) {
			mPlayer.setCurFrameID(drawable.length - 1);
		}
		UpdataSize();
	}

	public int getCurFrameID() {
		return mPlayer.getCurFrameID();
	}

	/**
	 * Changing the frame recomputes the size, so frames of different sizes stay centred on the
	 * same point.
	 */
	public void setCurFrameID(int id) {
		mPlayer.setCurFrameID(id);
		UpdataSize();
	}




	public boolean isMOverEnable() {
		return mOverEnable;
	}

	public boolean isMRotateCenterScreen() {
		return mRotateCenterScreen;
	}

	public void setMRotateCenterScreen(boolean rotateCenterScreen) {
		this.mRotateCenterScreen = rotateCenterScreen;
	}

	public boolean isMScaleCenterScreen() {
		return mScaleCenterScreen;
	}

	public void setMScaleCenterScreen(boolean scaleCenterScreen) {
		this.mScaleCenterScreen = scaleCenterScreen;
	}


	/**
	 * Turning over mode off also turns repeat off, because the repeat drawing needs the unclamped,
	 * wrapped offset.
	 */
	public void setMOverEnable(boolean stat) {
		mOverEnable = stat;
		if (!stat)
			mRepeatEnable = false;

	}

	public boolean isMRepeatEnable() {
		return mRepeatEnable;
	}

	/**
	 * Repeat stays off for drawable images, because only PaintBitmap can tile.
	 */
	public void setMRepeatEnable(boolean stat) {
		if (mImageType == Image.TYPE_BITMAP)
			mRepeatEnable = stat;
		else if (Image.TYPE_DRAWABLE == mImageType)
			mRepeatEnable = false;
	}

	public SP_Player GetAnimationPlayer() {
		return mPlayer;
	}

	public boolean GetisVisible() {
		return visible;
	}

	public void setVisible(boolean visiable) {
		visible = visiable;
	}

	/**
	 * These values are overwritten from the current frame on the next UpdataSize, which runs in
	 * every UpdataSprite.
	 */
	public void SetSize(float zx, float zy) {
		w = zx;
		h = zy;
	}

	public void ChangeBgSize(int zx, int zy) {
	}

	/**
	 * With over mode off: for SCREEN_W=480 and w=800, px is kept in -320..0, so 10 becomes 0 and
	 * -400 becomes -320. The offset adds only the clamped move and resets to 0 once it passes plus
	 * or minus w.
	 */
	public void SetPos(float px, float py) {
		if (!mOverEnable) {
			if (px > 0) {
				px = 0;
			}
			if (px < ScreenInfo.SCREEN_W - w) {
				px = ScreenInfo.SCREEN_W - w;
			}
			if (py > 0) {
				py = 0;
			}
			if (py < ScreenInfo.SCREEN_H - h) {
				py = ScreenInfo.SCREEN_H - h;
			}

			offx = offx + px - x;
			offy = offy + py - y;

			x = px;
			y = py;

			if (offx > w) {
				offx = 0;
			}
			if (offx < -w) {
				offx = 0;
			}

			if (offy > h) {
				offy = 0;
			}
			if (offy < -h) {
				offy = 0;
			}

			centerX = x + w / 2;
			centerY = y + h / 2;

		} else {
			offx = offx + px - x;
			offy = offy + py - y;

			x = px;
			y = py;

			// Wrapping keeps the tiling continuous. For example, w=800 and offx=790 moved by +30
			// reaches 820, which wraps to 20.
			if (offx > w) {
				offx -= w;
			} else if (offx < -w) {
				offx += w;
			}

			if (offy > h) {
				offy -= h;
			}

			else if (offy < -h) {
				offy += h;
			}

			centerX = x + w / 2;
			centerY = y + h / 2;

		}
	}

	/**
	 * Converts a centre point to the top-left corner using the current w and h.
	 */
	public void SetCenterPos(float px, float py) {
		SetPos(px - w / 2, py - h / 2);
	}

	/**
	 * Each component is clamped to plus or minus its maximum; with a maximum of 4, a speed of 6
	 * becomes 4 and -9 becomes -4.
	 */
	public void SetSpeed(float sx, float sy) {
		if (sx > speedX_Max) {
			sx = speedX_Max;
		}
		if (sx < -speedX_Max) {
			sx = -speedX_Max;
		}
		if (sy > speedY_Max) {
			sy = speedY_Max;
		}
		if (sy < -speedY_Max) {
			sy = -speedY_Max;
		}
		speedX = sx;
		speedY = sy;
	}

	public void SetSpeedMax(float sx, float sy) {
		speedX_Max = sx;
		speedY_Max = sy;
	}

	public void SetAcceleration(float ax, float ay) {
		accelerationX = ax;
		accelerationY = ay;
	}

	/**
	 * The PointF getters all fill and return the shared posf instance.
	 */
	public PointF GetSize() {
		posf.x = w;
		posf.y = h;
		return posf;
	}

	public PointF GetPos() {
		posf.x = x;
		posf.y = y;
		return posf;
	}

	public PointF GetCenterPos() {
		posf.x = centerX;
		posf.y = centerY;
		return posf;
	}

	public PointF GetSpeed() {
		posf.x = speedX;
		posf.y = speedY;
		return posf;
	}

	public PointF GetSpeedMax() {
		posf.x = speedX_Max;
		posf.y = speedY_Max;
		return posf;
	}

	public PointF GetAcceleration() {
		posf.x = accelerationX;
		posf.y = accelerationY;
		return posf;
	}

	/**
	 * Makes the image visible now and hides it after the given number of updated frames; a
	 * negative value only makes it visible.
	 */
	public void SetShowTime(int frame) {
		showFrameCount = 0;
		showFrame = frame;
		this.setVisible(true);
	}

	public Bitmap GetCurBitmap() {
		return mBitmap[getCurFrameID()];
	}

	public Drawable SetCurDrawable() {
		return mDrawable[getCurFrameID()];
	}

	public Rect getRect() {
		return rect;
	}

	public void setRect(int left, int top, int right, int bottom) {
		rect.set(left, top, right, bottom);
	}

	public Rect getSrcRect() {
		return srcRect;
	}

	public void setSrcRect(float left, float top, float right, float bottom) {
		srcRect.set((int) left, (int) top, (int) right, (int) bottom);
	}

	public int getAlpha() {
		return alpha;
	}

	/**
	 * Clamps to 0..255 (300 becomes 255) and pushes the value to mPaint for bitmap drawing.
	 */
	public void setAlpha(int alph) {
		if (alph > 255)
			alph = 255;
		if (alph < 0)
			alph = 0;
		this.alpha = alph;
		mPaint.setAlpha(alpha);
	}


	public void SetScale(float sx, float sy, float px, float py) {
		scale_x = sx;
		scale_y = sy;
		scale_Center_X = px;
		scale_Center_Y = py;
	}

	public void SetScale(float sx, float sy) {
		scale_x = sx;
		scale_y = sy;
	}
	
	public float getScale_x() {
		return scale_x;
	}

	public void setScale_x(float scale_X) {
		scale_x = scale_X;
	}

	public float getScale_y() {
		return scale_y;
	}

	public void setScale_y(float scale_Y) {
		scale_y = scale_Y;
	}

	public float getScale_Center_X() {
		return scale_Center_X;
	}

	public void setScale_Center_X(float scale_Center_x) {
		scale_Center_X = scale_Center_x;
	}

	public float getScale_Center_Y() {
		return scale_Center_Y;
	}

	public void setScale_Center_Y(float scale_Center_y) {
		scale_Center_Y = scale_Center_y;
	}

	public void SetRotate(float nDegree, float px, float py) {
		degrees = nDegree;
		rotate_Center_X = px;
		rotate_Center_Y = py;
	}

	/**
	 * Takes the current centre as the pivot once; if the image moves later, the pivot stays where
	 * it was.
	 */
	public void SetRotate(float nDegree) {
		degrees = nDegree;
		rotate_Center_X = centerX;
		rotate_Center_Y = centerY;
	}

	public float getDegrees() {
		return degrees;
	}

	public void setDegrees(float degree) {
		this.degrees = degree;
	}

	public float getRotate_Center_X() {
		return rotate_Center_X;
	}

	public void setRotate_Center_X(float rotate_Center_x) {
		rotate_Center_X = rotate_Center_x;
	}

	public float getRotate_Center_Y() {
		return rotate_Center_Y;
	}

	public void setRotate_Center_Y(float rotate_Center_y) {
		rotate_Center_Y = rotate_Center_y;
	}

	/**
	 * Copies the animation's current values once; it has to be called again each frame for the
	 * rotation to follow the animation.
	 */
	public void SetRotateAnimation(AM_Rotate am) {
		setDegrees(am.getmCurrent());
		setRotate_Center_X(am.getmCenter_X());
		setRotate_Center_Y(am.getmCenter_Y());
	}

	public void SetScaleAnimation_X(AM_Scale am) {
		setScale_x(am.getCurScale());
		setScale_Center_X(am.getCenter());
	}

	public void SetScaleAnimation_Y(AM_Scale am) {
		setScale_y(am.getCurScale());
		setScale_Center_Y(am.getCenter());
	}

	public void SetAlphaAnimation(AM_Alpha am) {
		setAlpha((int) am.getcurrent());
	}
	
	public Transformation getTransformation() {
		return transformation;
	}

	public void setTransformation(Transformation transformat) {
		this.transformation = transformat;
	}

	/**
	 * Composes the given transformation into the held one; ClearTransformation resets it to
	 * identity.
	 */
	public void AddTransformation(Transformation transformat) {
		transformation.compose(transformat);
	}

	public void ClearTransformation() {
		transformation.clear();
		
	}
	
	/**
	 * When enabled, each UpdataSprite also runs Process_Roll after the normal movement.
	 */
	public void SetFollowScreen(boolean followscreen) {
		followScreen = followscreen;
	}
}
