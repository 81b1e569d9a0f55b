/*
 * Keeps a 2D game sprite made of one or more bitmap or drawable frames, moves it each tick and
 * draws it into an Android Canvas with optional rotation, scale and alpha. Paint runs Update
 * first, so each draw also advances one tick: speed, then position, show timer, flash, fade,
 * auto-move, auto-rotate, auto-alpha, auto-scale, frame animation, and finally horizontal
 * wrapping. The position setters keep x/y, the center and desRect in step, and desRect is shifted
 * by Screen.coordinate_Current when the sprite follows the screen. Shake and swing offsets are set
 * from outside, used by the next draw only, and then cleared.
 */
package Miner.GameEngine.Graphics.G2D;

import Miner.GameEngine.Graphics.SpriteAction.Action_Shake;
import Miner.GameEngine.Tools.Tools_Math;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Point;
import android.graphics.PointF;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;

/**
 * A GameOBJ whose Update and Paint are driven once per frame; SP_Player holds the frame index,
 * frame count and delay that select which image is drawn.
 */
public class Sprite extends GameOBJ {
	/**
	 * Top-left corner; the drawn rectangle is derived from it in AmendDesRect.
	 */
	protected float x, y;
	protected int w, h;
	/**
	 * Pixels added to x/y per tick, always kept within plus or minus the matching max by the speed
	 * setters.
	 */
	protected float speedX, speedY;
	protected float speedX_Max, speedY_Max;
	protected float accelerationX, accelerationY;
	/**
	 * Created before SetImage in every constructor, because SetImage and UpdataSize read and write
	 * frame data through it.
	 */
	protected SP_Player mPlayer;
	private float targetX, targetY;
	protected float autoMoveSpeedX, autoMoveSpeedY;
	private boolean autoMove;
	/**
	 * Kept as x + w/2 using integer division, so for an odd width of 5 the center is x + 2.
	 */
	protected float centerX, centerY;
	private boolean visible ;
	/**
	 * The scale pivot offsets are measured from the sprite center, not from the top-left corner.
	 */
	private float scale_x, scale_y, scale_Center_X, scale_Center_Y;
	/**
	 * The rotation pivot offsets are likewise relative to the sprite center.
	 */
	private float degrees, rotate_Center_X, rotate_Center_Y;
	/**
	 * Selects whether mBitmap or mDrawable is read when sizing and drawing.
	 */
	protected int mImageType;
	protected Drawable mDrawable[];
	protected Bitmap mBitmap[];
	/**
	 * showFrame of -1 means no timed hide; otherwise UpdataShow hides the sprite after that many
	 * visible ticks.
	 */
	private int showFrameCount, showFrame;
	/**
	 * Float alpha from 0 to 255; drawing is skipped entirely while it is 1 or less.
	 */
	protected float alpha;
	/**
	 * Carries alpha for bitmap draws; it is used only while alpha differs from 255.
	 */
	protected Paint mPaint = new Paint();
	/**
	 * Scratch rectangle holding desRect shifted by the shake and swing offsets for the current
	 * draw.
	 */
	protected Rect mRenderdesRect = new Rect();
	/**
	 * desRect is the on-canvas destination; srcRect is the bitmap region drawn into it.
	 */
	protected Rect desRect = new Rect(), srcRect = new Rect();
	/**
	 * Fraction of the camera offset applied by Process_Roll; 1.0 moves the sprite with the full
	 * offset.
	 */
	private float rollScale_x, rollScale_y;
	/**
	 * When true, x/y are world coordinates and drawing subtracts Screen.coordinate_Current.
	 */
	protected boolean followScreen;
	/**
	 * Edge adjustments added to the sprite bounds by GetBlockRect, not an absolute rectangle.
	 */
	private Rect block = new Rect();
	/* Fade */
	boolean isFadeIn, isFadeOut;
	/**
	 * Alpha change per tick for the active fade.
	 */
	float fadeSpeed;
	/* 閃爍設定 */
	int flashType, flashFrame, flashSpeed, flashSpeedMin, flashSpeedMax, flashFrameCounter, flashFrameEachCounter;
	/**
	 * Visibility restored when the flash ends or is cancelled.
	 */
	boolean flashStateVisible;
	/* Animation */
	float rotateSpeed, degreeTarget,alphaSpeed, alphaTarget;
	/**
	 * Each flag marks a running tween; the matching Set call is ignored while it is true.
	 */
	boolean isRotate, isAlpha;
	float scaleAce_x, scaleAce_y, scaleSpeed_x, scaleSpeed_y, scaleTarget_x, scaleTarget_y;
	boolean isScale;
	/* Position Shake */
	float offset_Sheck_X, offset_Sheck_Y, offset_Swing_X, offset_Swing_Y;
	/**
	 * Enables horizontal wrapping; the two rects describe the strip of the image drawn again at
	 * the left edge.
	 */
	boolean IsLoopForScreen;
	Rect LoopCutSrcRect = new Rect(), LoopCutDesRect = new Rect();
	/**
	 * Shared return objects: every getter that returns pos or posf overwrites the same instance,
	 * so copy the values before calling another getter.
	 */
	Point pos = new Point(0, 0);
	PointF posf = new PointF(0, 0);

	/**
	 * SetImage runs before Init so that w/h are known when Init places the sprite at 0,0; the
	 * array for the other image type is cleared afterwards.
	 */
	public Sprite(Bitmap bitmap) {
		Bitmap temp[] = { bitmap };
		mPlayer = new SP_Player();
		SetImage(temp, false);
		mImageType = Image.TYPE_BITMAP;
		Init();
		mDrawable = null;
	}

	public Sprite(Drawable drawable) {
		Drawable temp[] = { drawable };
		mPlayer = new SP_Player();
		SetImage(temp, false);
		mImageType = Image.TYPE_DRAWABLE;
		Init();
		mBitmap = null;
	}

	public Sprite(Bitmap bitmap[]) {
		mPlayer = new SP_Player();
		SetImage(bitmap, false);
		mImageType = Image.TYPE_BITMAP;
		Init();
		mDrawable = null;
	}

	public Sprite(Drawable drawable[]) {
		mPlayer = new SP_Player();
		SetImage(drawable, false);
		mImageType = Image.TYPE_DRAWABLE;
		Init();
		mBitmap = null;
	}

	/* 初始化 */
	private void Init() {
		// SetSpeed(0,0) runs while the max speed is still zero, which clamps to zero anyway; the
		// max of 50 is set afterwards.
		mPaint.setAntiAlias(true);
		SetSpeed(0, 0);
		SetAcceleration(0, 0);
		SetSpeedMax(50, 50);
		SetPos(0, 0);
		setVisible(true);

		scale_x = 1.0f;
		scale_y = 1.0f;
		scale_Center_X = 0;
		scale_Center_Y = 0;

		degrees = 0;
		rotate_Center_X = 0;
		rotate_Center_Y = 0;

		showFrameCount = 0;
		// Disables the show timer until SetShowTime is called.
		showFrame = -1;
		alpha = 255;
		rollScale_x = 1.0f;
		rollScale_y = 1.0f;
		followScreen = false;

		isFadeIn = false;
		isFadeOut = false;
		fadeSpeed = 0;

		flashType = -1;
		flashFrame = 0;
		flashSpeed = 0;
		flashSpeedMax = 0;
		flashFrameCounter = 0;
		flashFrameEachCounter = 0;
		flashStateVisible = false;

		IsLoopForScreen = false;

		offset_Sheck_X = 0;
		offset_Sheck_Y = 0;
		offset_Swing_X = 0;
		offset_Swing_Y = 0;
	}

	public void SetLoopForScreen(boolean is) {
		// Wrapping is only accepted for sprites that do not follow the screen, and Update checks
		// the same condition again.
		if (followScreen == false) {
			IsLoopForScreen = is;
		}
	}

	/* 更新資料 */
	@Override
	public void Update(boolean isPause) {
		// Speed is updated before position, so a new acceleration already moves the sprite in the
		// same tick; auto-move then adjusts the result, and the frame advances last so the size
		// change lands after movement.
		if (!isPause) {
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

			if ((followScreen == false) && (IsLoopForScreen)) {
				UpdateLoopForScreen();
			}
		}
	}

	/* 更新背景跑動 */
	protected void UpdateLoopForScreen() {
		/*圖片寬<=螢幕*/
		if (w <= ScreenInfo.SCREEN_W) {
			// Sprite no wider than the screen: x is brought into the range 0..SCREEN_W, and any
			// part that runs past the right edge is drawn again at the left. Example with SCREEN_W
			// 800, w 600: x = -100 gives -100 % 800 = -100 (Java keeps the sign), so temppx = 700;
			// r = 200, cutrange = 500, and bitmap columns 100..600 are drawn at 0..500.
			int l=0,r = ScreenInfo.SCREEN_W-w;
			float temppx = 0;
			// An x of exactly 0 keeps temppx at 0, and SetPosX(0) leaves it there.
			if (x > l) {
				temppx = x % ScreenInfo.SCREEN_W;
			} else if (x < l) {
				temppx = ScreenInfo.SCREEN_W + x % ScreenInfo.SCREEN_W;
			}
			this.SetPosX(temppx);
			if (temppx > r) {
				int cutrange=(int)temppx-r;
				LoopCutSrcRect.set(w-cutrange, 0, w, h);
				LoopCutDesRect.set(0, (int) y, cutrange, (int) y + h);
			} else {
				LoopCutSrcRect.setEmpty();
				LoopCutDesRect.setEmpty();
			}

			
		}/*圖片寬>螢幕*/
		else {
			// Sprite wider than the screen: positions between SCREEN_W - w and 0 already cover the
			// screen and are left alone (temppx stays 0, so no strip is drawn).
			int l = ScreenInfo.SCREEN_W - w;
			int r = 0;
			float temppx = 0;
			if (x > 0) {
				// Example with SCREEN_W 800, w 1000: x = 50 stays 50, and the last 50 columns of
				// the image (950..1000) fill the gap at 0..50.
				temppx = x % w;
				this.SetPosX(temppx);
			} else if (x < l) {
				// Example with the same sizes: l = -200, so x = -250 gives 800 - 50 = 750.
				temppx = ScreenInfo.SCREEN_W - (l - x);
				this.SetPosX(temppx);
			}
			if (temppx > r) {
				int cutrange=(int)temppx-r;
				LoopCutSrcRect.set(w-cutrange, 0, w, h);
				LoopCutDesRect.set(0, (int) y, (int)temppx-r, (int) y + h);
			} else {
				LoopCutSrcRect.setEmpty();
				LoopCutDesRect.setEmpty();
			}
		}
	}

	/* 繪圖 */
	@Override
	public void Paint(Canvas canvas, boolean isPause) {
		// Drawing always advances state first, so a sprite that is never painted also never moves
		// or animates.
		Update(isPause);
		if (mPlayer != null) {
			if (visible && (alpha > 1)) {
				// Fast path without a canvas transform when there is no rotation and no scale.
				if (degrees == 0 && scale_x == 1.0f && scale_y == 1.0f) {
					paint(canvas);
				} else {
					// save/restoreToCount keeps this sprite's rotation and scale from leaking into
					// later draws on the same canvas.
					int sc = canvas.save();
					if (degrees != 0) {
						if (followScreen == false) {
							// The pivot is the sprite center plus the offset, in world
							// coordinates, matching the unshifted desRect.
							canvas.rotate(degrees, GetCenterPos().x + rotate_Center_X, GetCenterPos().y + rotate_Center_Y);
						} else {
							// A screen-following sprite is drawn in screen space, so the pivot is
							// shifted by the camera just as desRect is.
							canvas.rotate(degrees, GetCenterPos().x - Screen.coordinate_Current.x + rotate_Center_X, GetCenterPos().y - Screen.coordinate_Current.y + rotate_Center_Y);
						}

					}
					if (scale_x != 1.0f || scale_y != 1.0f) {
						if (followScreen == false) {
							canvas.scale(scale_x, scale_y, GetCenterPos().x + scale_Center_X, GetCenterPos().y + scale_Center_Y);
						} else {
							canvas.scale(scale_x, scale_y, GetCenterPos().x - Screen.coordinate_Current.x + scale_Center_X, GetCenterPos().y - Screen.coordinate_Current.y + scale_Center_Y);
						}

					}

					paint(canvas);
					canvas.restoreToCount(sc);
				}
			}
		}

	}

	protected void paint(Canvas canvas) {
		// The frame index comes from the player; an index outside 0..count-1 resets the frame to 0
		// instead of drawing.
		int tempcurframe = mPlayer.getCurFrameID();
		// Shake and swing offsets are added only to this render copy, leaving desRect and the
		// position untouched.
		mRenderdesRect.set((int) (desRect.left + offset_Sheck_X + offset_Swing_X), (int) (desRect.top + offset_Sheck_Y + offset_Swing_Y), (int) (desRect.right + offset_Sheck_X + offset_Swing_X),
				(int) (desRect.bottom + offset_Sheck_Y + offset_Swing_Y));
		if (mImageType == Image.TYPE_BITMAP) {
			if (mBitmap[tempcurframe] != null) {
				if ((tempcurframe >= 0) && (tempcurframe <= mPlayer.getFrameNumbers() - 1)) {
					// Translucent bitmaps draw through mPaint, whose alpha setAlpha keeps in sync;
					// at full opacity a null paint is passed.
					if (alpha != 255) {
						canvas.drawBitmap(mBitmap[tempcurframe], srcRect, mRenderdesRect, mPaint);
						if ((followScreen == false) && (IsLoopForScreen)) {
							canvas.drawBitmap(mBitmap[tempcurframe], LoopCutSrcRect , LoopCutDesRect, mPaint);
						}
					} else {
						canvas.drawBitmap(mBitmap[tempcurframe], srcRect, mRenderdesRect, null);
						if ((followScreen == false) && (IsLoopForScreen)) {
							// In the opaque branch the wrap strip gets the same shake and swing
							// shift as the main image, through a new Rect for each draw.
							Rect mr = new Rect((int) (LoopCutDesRect.left + offset_Sheck_X + offset_Swing_X), (int) (LoopCutDesRect.top + offset_Sheck_Y + offset_Swing_Y), (int) (LoopCutDesRect.right + offset_Sheck_X + offset_Swing_X), (int) (LoopCutDesRect.bottom + offset_Sheck_Y + offset_Swing_Y));
							canvas.drawBitmap(mBitmap[tempcurframe], LoopCutSrcRect, mr, mPaint);
						}
					}
				} else {
					setCurFrameID(0);
				}

			}
		} else if (Image.TYPE_DRAWABLE == mImageType) {
			if (mDrawable[tempcurframe] != null) {
				if ((tempcurframe >= 0) && (tempcurframe <= mPlayer.getFrameNumbers() - 1)) {
					// Drawables take their bounds and alpha at every draw, because the same
					// Drawable object may be drawn elsewhere with other values.
					mDrawable[tempcurframe].setBounds(mRenderdesRect);
					mDrawable[tempcurframe].setAlpha((int) alpha);
					mDrawable[tempcurframe].draw(canvas);
				} else {
					setCurFrameID(0);
				}

			}
		}
		// The offsets last one draw only; the Action_Update_* methods must set them again before
		// each Paint to keep an effect going.
		offset_Sheck_X = 0;
		offset_Swing_X = 0;
		offset_Sheck_Y = 0;
		offset_Swing_Y = 0;
	}

	/* 更新速度 */
	protected void UpdataSpeed() {
		// Goes through SetSpeed so the clamp applies; with speedX 48, accelerationX 5 and max 50
		// the new speed is 50.
		SetSpeed(speedX + accelerationX, speedY + accelerationY);
	}

	/* 更新座標 */
	protected void UpdataPos() {
		// SetPos recomputes the center and desRect along with the position.
		SetPos(x + speedX, y + speedY);
	}

	/* 螢幕捲軸運算 */
	public void Process_Roll() {
		// Parallax scroll: with a camera offset of 10 and rollScale_x 0.5, x moves back by 5.
		if ((Screen.coordinate_Offset.x != 0) || (Screen.coordinate_Offset.y != 0)) {
			float shouldRollx = Screen.coordinate_Offset.x * rollScale_x;
			float shouldRolly = Screen.coordinate_Offset.y * rollScale_y;
			SetPos(x - shouldRollx, y - shouldRolly);
		}
	}

	/* 更新動畫 */
	protected void UpdataAnimation() {
		if (mPlayer != null) {
			mPlayer.UpdataAnimation();
		}
	}

	/* 更新顯示時間 */
	protected void UpdataShow() {
		// Counts only ticks in which the sprite is visible; after SetShowTime(3) the sprite hides
		// on the third Update and the timer returns to -1.
		if (showFrame >= 0 && isVisible()) {
			showFrameCount++;
			if (showFrameCount >= showFrame) {
				showFrameCount = 0;
				showFrame = -1;
				setVisible(false);
			}
		}
	}

	/**
	 * Runs the same countdown as UpdataShow on the same counters, so calling both in one tick
	 * counts two ticks.
	 */
	protected void UpdataFadeIn() {
		if (showFrame >= 0 && isVisible()) {
			showFrameCount++;
			if (showFrameCount >= showFrame) {
				showFrameCount = 0;
				showFrame = -1;
				setVisible(false);
			}
		}
	}

	/* 更新自動移動 */
	protected void UpdataAutoMove() {
		// Each axis steps by its speed toward the target and snaps to it on overshoot; the flag
		// clears on the tick after arrival. Example: x 0, target 10, speed 4 gives 4, 8, 10.
		// Velocity movement from UpdataPos still applies in the same ticks.
		if (autoMove) {
			// With a step of 0 on an axis that has not arrived, this check never passes and
			// auto-move stays on until EndAutoMove.
			if (x == targetX && y == targetY) {
				autoMove = false;
				autoMoveSpeedX = 0;
				autoMoveSpeedY = 0;
			} else {
				if (x < targetX) {
					if ((x + autoMoveSpeedX) < targetX) {
						x += autoMoveSpeedX;
					} else {
						x = targetX;
					}
				} else if (x > targetX) {
					if ((x - autoMoveSpeedX) > targetX) {
						x -= autoMoveSpeedX;
					} else {
						x = targetX;
					}
				}

				if (y < targetY) {
					if ((y + autoMoveSpeedY) < targetY) {
						y += autoMoveSpeedY;
					} else {
						y = targetY;
					}
				} else if (y > targetY) {
					if ((y - autoMoveSpeedY) > targetY) {
						y -= autoMoveSpeedY;
					} else {
						y = targetY;
					}
				}
				SetPos(x, y);
			}
		}
	}

	/* 更新圖片大小 */
	protected void UpdataSize() {
		// Takes the size from the current frame and resets srcRect to the whole bitmap; Drawables
		// report their intrinsic size, which Android gives as -1 when there is none.
		if (mImageType == Image.TYPE_BITMAP) {
			w = mBitmap[mPlayer.getCurFrameID()].getWidth();
			h = mBitmap[mPlayer.getCurFrameID()].getHeight();
			setSrcRect(0, 0, w, h);
		} else if (Image.TYPE_DRAWABLE == mImageType) {
			w = mDrawable[mPlayer.getCurFrameID()].getIntrinsicWidth();
			h = mDrawable[mPlayer.getCurFrameID()].getIntrinsicHeight();
		}
		// Keeps the center fixed while the size changes, so frames of different sizes stay
		// centered: center (50,50) with a 20x10 frame gives x 40, y 45.
		SetCenterPos(centerX, centerY);
	}

	/* 改變遊戲圖片 */
	public void SetImage(Bitmap bitmap[], boolean keepFrameID) {
		// With keepFrameID false, playback starts again at frame 0; otherwise the player keeps its
		// current index as the start. Either way the range ends at the last index of the new
		// array.
		mBitmap = bitmap;
		mImageType = Image.TYPE_BITMAP;
		mPlayer.setFrameNumbers(bitmap.length);
		if (keepFrameID == false) {
			mPlayer.SetPlayID(0, mPlayer.getFrameNumbers() - 1);
		} else {
			mPlayer.SetPlayID(mPlayer.getCurFrameID(), mPlayer.getFrameNumbers() - 1);
		}
		UpdataSize();
	}

	public void SetImage(Bitmap bitmap, boolean keepFrameID) {
		// A single image is wrapped in a one-element array so that drawing always indexes an
		// array.
		Bitmap d[] = { bitmap };
		mBitmap = d;
		mImageType = Image.TYPE_BITMAP;
		mPlayer.setFrameNumbers(d.length);
		if (keepFrameID == false) {
			mPlayer.SetPlayID(0, mPlayer.getFrameNumbers() - 1);
		} else {
			mPlayer.SetPlayID(mPlayer.getCurFrameID(), mPlayer.getFrameNumbers() - 1);
		}
		UpdataSize();
	}

	public void SetImage(Drawable drawable[], boolean keepFrameID) {
		mDrawable = drawable;
		mImageType = Image.TYPE_DRAWABLE;
		mPlayer.setFrameNumbers(drawable.length);
		if (keepFrameID == false) {
			mPlayer.SetPlayID(0, mPlayer.getFrameNumbers() - 1);
		} else {
			mPlayer.SetPlayID(mPlayer.getCurFrameID(), mPlayer.getFrameNumbers() - 1);
		}
		UpdataSize();
	}

	public void SetImage(Drawable drawable, boolean keepFrameID) {
		Drawable d[] = { drawable };
		mDrawable = d;
		mImageType = Image.TYPE_DRAWABLE;
		mPlayer.setFrameNumbers(d.length);
		if (keepFrameID == false) {
			mPlayer.SetPlayID(0, mPlayer.getFrameNumbers() - 1);
		} else {
			mPlayer.SetPlayID(mPlayer.getCurFrameID(), mPlayer.getFrameNumbers() - 1);
		}
		UpdataSize();
	}

	/* 取得現在播放第幾張圖 */
	public int getCurFrameID() {
		return mPlayer.getCurFrameID();
	}

	/* 設定成第幾張圖 */
	public void setCurFrameID(int id) {
		// The size is recomputed only when the index really changes, since frames may differ in
		// size.
		if (mPlayer.getCurFrameID() != id) {
			mPlayer.setCurFrameID(id);
			UpdataSize();
		}
	}

	/* 重新整理(避免動畫尚未更新時，取不到寬或高) */
	public void reflesh() {
		// Use after replacing frame contents or before the first update, so w/h and srcRect match
		// the current frame.
		UpdataSize();
	}

	/* 取得動畫 */
	public SP_Player GetPlayer() {
		return mPlayer;
	}

	/* 是否顯現 */
	public boolean isVisible() {
		return visible;
	}

	/* 設定是否顯現 */
	public void setVisible(boolean visiable) {
		visible = visiable;
	}

	/* 設定寬高 */
	public void SetSize(int zx, int zy) {
		// Sets w and h only; srcRect, the center and desRect keep their old values until the next
		// position setter or UpdataSize.
		w = zx;
		h = zy;
	}

	/* 更換背景尺寸 */
	public void ChangeBgSize(int zx, int zy) {

	}

	/* 設定自動移動目標位置 */
	public void SetAutoMove(float tx, float ty, float speedx, float speedy) {
		// Speeds are step sizes per tick; the direction on each axis is chosen every tick by
		// comparing the position with the target.
		targetX = tx;
		targetY = ty;
		autoMoveSpeedX = speedx;
		autoMoveSpeedY = speedy;
		autoMove = true;
	}

	/* 設定自動移動目標位置(轉換過螢幕比例) */
	public void SetAutoMoveWithScale(float tx, float ty, float speedx, float speedy) {
		// Target and steps are multiplied by the ScreenInfo scale factors for each axis.
		SetAutoMove(ScreenInfo.Scale_X * tx, ScreenInfo.Scale_Y * ty, ScreenInfo.Scale_X * speedx, ScreenInfo.Scale_Y * speedy);
	}

	/* 設定自動移動目標位置(物件中心位置為準) */
	public void SetAutoMoveCenter(float tcx, float tcy, float speedx, float speedy) {
		// Turns the center target into a top-left target using the current size with integer
		// halving, so w 31 subtracts 15.
		targetX = tcx - w / 2;
		targetY = tcy - h / 2;
		autoMoveSpeedX = speedx;
		autoMoveSpeedY = speedy;
		autoMove = true;
	}

	/* 設定自動移動目標位置(轉換過螢幕比例，物件中心位置為準) */
	public void SetAutoMoveCenterWithScale(float tcx, float tcy, float speedx, float speedy) {
		SetAutoMoveCenter(ScreenInfo.Scale_X * tcx, ScreenInfo.Scale_Y * tcy, ScreenInfo.Scale_X * speedx, ScreenInfo.Scale_Y * speedy);
	}

	/* 取得目前是否設有自動移動 */
	public boolean GetAutoMove() {
		return autoMove;
	}

	/* 結束移動，回歸現處位置 */
	public void EndAutoMove() {
		// Setting the target to the current position makes a later check of the target match where
		// the sprite stopped.
		autoMove = false;
		autoMoveSpeedX = 0;
		autoMoveSpeedY = 0;
		targetX = x;
		targetY = y;
	}

	/* 設定位置 */
	public void SetPos(float px, float py) {
		// Every position setter ends in AmendDesRect, so desRect follows x/y without waiting for a
		// draw.
		x = px;
		y = py;
		centerX = x + w / 2;
		centerY = y + h / 2;
		AmendDesRect(followScreen);
	}

	/* 設定位置(轉換過螢幕比例) */
	public void SetPosWithScale(float px, float py) {
		SetPos(ScreenInfo.Scale_X * px, ScreenInfo.Scale_Y * py);
	}

	/* 設定X */
	public void SetPosX(float px) {
		x = px;
		centerX = x + w / 2;
		AmendDesRect(followScreen);
	}

	/* 設定X(轉換過螢幕比例) */
	public void SetPosXWithScale(float px) {
		SetPosX(ScreenInfo.Scale_X * px);
	}

	/* 設定Y */
	public void SetPosY(float py) {
		y = py;
		centerY = y + h / 2;
		AmendDesRect(followScreen);
	}

	/* 設定Y(轉換過螢幕比例) */
	public void SetPosYWithScale(float py) {
		SetPosY(ScreenInfo.Scale_Y * py);
	}

	/* 設定位置(以中心點為準) */
	public void SetCenterPos(float px, float py) {
		// Inverse of SetPos; with w 31 and centerX 100, x becomes 85.
		centerX = px;
		centerY = py;
		x = centerX - w / 2;
		y = centerY - h / 2;
		AmendDesRect(followScreen);
	}

	/* 設定位置(以中心點為準，轉換過螢幕比例) */
	public void SetCenterPosWithScale(float px, float py) {
		SetCenterPos(ScreenInfo.Scale_X * px, ScreenInfo.Scale_Y * py);
	}

	/* 設定X(以中心點為準) */
	public void SetCenterPosX(float px) {
		centerX = px;
		x = centerX - w / 2;
		AmendDesRect(followScreen);
	}

	/* 設定X(以中心點為準，轉換過螢幕比例) */
	public void SetCenterPosXWithScale(float px) {
		SetCenterPosX(ScreenInfo.Scale_X * px);
	}

	/* 設定Y(以中心點為準) */
	public void SetCenterPosY(float py) {
		centerY = py;
		y = centerY - h / 2;
		AmendDesRect(followScreen);
	}

	/* 設定Y(以中心點為準，轉換過螢幕比例) */
	public void SetCenterPosYWithScale(float py) {
		SetCenterPosY(ScreenInfo.Scale_Y * py);
	}

	/* 取得速度 */
	public PointF GetSpeed() {
		// Returns the shared posf, which GetPos, GetCenterPos and Paint's pivot lookup overwrite.
		posf.x = speedX;
		posf.y = speedY;
		return posf;
	}

	/* 設定速度 */
	public void SetSpeed(float sx, float sy) {
		// Clamps each axis to the range from -max to max; with max 50, a request of -70 gives -50.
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

	/* 設定速度(轉換過螢幕比例) */
	public void SetSpeedWithScale(float sx, float sy) {
		SetSpeed(ScreenInfo.Scale_X * sx, ScreenInfo.Scale_Y * sy);
	}

	/* 取得X速度 */
	public float GetSpeedX() {
		return speedX;
	}

	/* 設定X速度 */
	public void SetSpeedX(float sx) {
		if (sx > speedX_Max) {
			sx = speedX_Max;
		}
		if (sx < -speedX_Max) {
			sx = -speedX_Max;
		}
		speedX = sx;
	}

	/* 設定X速度(轉換過螢幕比例) */
	public void SetSpeedXWithScale(float sx) {
		SetSpeedX(ScreenInfo.Scale_X * sx);
	}

	/* 取得Y速度 */
	public float GetSpeedY() {
		return speedY;
	}

	/* 設定Y速度 */
	public void SetSpeedY(float sy) {
		if (sy > speedY_Max) {
			sy = speedY_Max;
		}
		if (sy < -speedY_Max) {
			sy = -speedY_Max;
		}
		speedY = sy;
	}

	/* 設定Y速度(轉換過螢幕比例) */
	public void SetSpeedYWithScale(float sy) {
		SetSpeedY(ScreenInfo.Scale_Y * sy);
	}

	/* 設定最大速度 */
	public void SetSpeedMax(float sx, float sy) {
		// The current speed is not re-clamped here; the next UpdataSpeed brings it within the new
		// limit.
		speedX_Max = sx;
		speedY_Max = sy;
	}

	/* 設定加速度 */
	public void SetAcceleration(float ax, float ay) {
		// Acceleration itself is not limited; its effect is bounded by the speed clamp.
		accelerationX = ax;
		accelerationY = ay;
	}

	/* 設定加速度(轉換過螢幕比例) */
	public void SetAccelerationWithScale(float ax, float ay) {
		SetAcceleration(ScreenInfo.Scale_X * ax, ScreenInfo.Scale_Y * ay);
	}

	/* 取得X方向加速度 */
	public float GetAccelerationX() {
		return accelerationX;
	}

	/* 設定X方向加速度 */
	public void SetAccelerationX(float ax) {
		accelerationX = ax;
	}

	/* 設定X方向加速度(轉換過螢幕比例) */
	public void SetAccelerationXWithScale(float ax) {
		SetAccelerationX(ScreenInfo.Scale_X * ax);
	}

	/* 取得Y方向加速度 */
	public float GetAccelerationY() {
		return accelerationY;
	}

	/* 設定Y方向加速度 */
	public void SetAccelerationY(float ay) {
		accelerationY = ay;
	}

	/* 設定Y方向加速度(轉換過螢幕比例) */
	public void SetAccelerationYWithScale(float ay) {
		SetAccelerationY(ScreenInfo.Scale_Y * ay);
	}

	/* 取得最大速度 */
	public PointF GetSpeedMax() {
		posf.x = speedX_Max;
		posf.y = speedY_Max;
		return posf;
	}

	/* 取得加速度 */
	public PointF GetAcceleration() {
		posf.x = accelerationX;
		posf.y = accelerationY;
		return posf;
	}

	/* 取得尺寸 */
	public Point GetSize() {
		// Returns the shared Point pos, overwritten by the next GetSize.
		pos.x = w;
		pos.y = h;
		return pos;
	}

	/* 取得位置 */
	public PointF GetPos() {
		posf.x = x;
		posf.y = y;
		return posf;
	}

	/* 取得中心位置 */
	public PointF GetCenterPos() {
		posf.x = centerX;
		posf.y = centerY;
		return posf;
	}

	/* 設定顯示幾個Frame */
	public void SetShowTime(int frame) {
		showFrameCount = 0;
		showFrame = frame;
		setVisible(true);
	}

	/* 取得目前的圖 */
	public Bitmap GetCurBitmap() {
		return mBitmap[getCurFrameID()];
	}

	/* 取得目前的圖 */
	public Drawable GetCurDrawable() {
		return mDrawable[getCurFrameID()];
	}

	/* 取得類型 */
	public int GetImageType() {
		return mImageType;
	}

	/* 取得Bitmap Table */
	public Bitmap[] GetImageBitmap() {
		return mBitmap;
	}

	/* 取得Drawable [Table] */
	public Drawable[] GetImageDrawable() {
		return mDrawable;
	}

	/* 更新Rect */
	public void AmendDesRect(boolean isFollowScreen) {
		// Converts to screen space for screen-following sprites: x 500 with camera x 300 gives
		// left 200. Coordinates are truncated to int.
		if (isFollowScreen) {
			desRect.set((int) (x - Screen.coordinate_Current.x), (int) (y - Screen.coordinate_Current.y), (int) (x - Screen.coordinate_Current.x + w), (int) (y - Screen.coordinate_Current.y + h));
		} else {
			desRect.set((int) (x), (int) (y), (int) x + w, (int) y + h);
		}
	}

	/* 取得繪製區塊 */
	public Rect getDesRect() {
		return desRect;
	}

	/* 設定繪製區塊 */
	public void setDesRect(int left, int top, int right, int bottom) {
		// The next position setter recomputes desRect and overwrites this value.
		desRect.set(left, top, right, bottom);
	}

	/* 取得來源區塊 */
	public Rect getSrcRect() {
		return srcRect;
	}

	/* 設定來源區塊 */
	public void setSrcRect(float left, float top, float right, float bottom) {
		// Fractional coordinates are truncated toward zero.
		srcRect.set((int) left, (int) top, (int) right, (int) bottom);
	}

	/* 取得Alpha值 */
	public float getAlpha() {
		return alpha;
	}

	/* 設定Alpha值 */
	public void setAlpha(float alph) {
		// Clamps to 0..255. Only bitmaps use mPaint; drawables receive alpha during paint.
		if (alph > 255) {
			alph = 255;
		}
		if (alph < 0) {
			alph = 0;
		}
		alpha = alph;
		if (mImageType == Image.TYPE_BITMAP) {
			mPaint.setAlpha((int) alpha);
		}
	}

	/* 設定放大 (變形中心位置可自由設定) */
	public void SetScale(float sx, float sy, float px, float py) {
		// The pivot offsets are relative to the center; the two-argument form keeps the previous
		// pivot.
		scale_x = sx;
		scale_y = sy;
		scale_Center_X = px;
		scale_Center_Y = py;
	}

	/* 設定放大 */
	public void SetScale(float sx, float sy) {
		scale_x = sx;
		scale_y = sy;
	}

	/* 取得X方向上的放大值 */
	public float getScale_x() {
		return scale_x;
	}

	/* 設定X方向上的放大值 */
	public void setScale_x(float scale_X) {
		this.scale_x = scale_X;
	}

	/* 取得Y方向上的放大值 */
	public float getScale_y() {
		return scale_y;
	}

	/* 設定Y方向上的放大值 */
	public void setScale_y(float scale_Y) {
		this.scale_y = scale_Y;
	}

	/* 取得變形中心位置X */
	public float getScale_Center_X() {
		return scale_Center_X;
	}

	/* 設定變形中心位置X */
	public void setScale_Center_X(float scale_Center_x) {
		this.scale_Center_X = scale_Center_x;
	}

	/* 取得變形中心位置Y */
	public float getScale_Center_Y() {
		return scale_Center_Y;
	}

	/* 設定變形中心位置Y */
	public void setScale_Center_Y(float scale_Center_y) {
		this.scale_Center_Y = scale_Center_y;
	}

	/* 設定旋轉 */
	public void SetRotate(float nDegree, float px, float py) {
		degrees = nDegree;
		rotate_Center_X = px;
		rotate_Center_Y = py;
	}

	/* 設定旋轉 */
	public void SetRotate(float nDegree) {
		// Resets the pivot to the center.
		degrees = nDegree;
		rotate_Center_X = 0;
		rotate_Center_Y = 0;
	}

	/* 取得角度值 */
	public float getDegrees() {
		return degrees;
	}

	/* 設定角度值 */
	public void setDegrees(float degree) {
		this.degrees = degree;
	}

	/* 傳回Rotate使用的中心的X位置 */
	public float getRotate_Center_X() {
		return rotate_Center_X;
	}

	/* 設定Rotate使用的中心的X位置 */
	public void setRotate_Center_X(float rotate_Center_x) {
		rotate_Center_X = rotate_Center_x;
	}

	/* 傳回Rotate使用的中心的Y位置 */
	public float getRotate_Center_Y() {
		return rotate_Center_Y;
	}

	/* 設定Rotate使用的中心的Y位置 */
	public void setRotate_Center_Y(float rotate_Center_y) {
		rotate_Center_Y = rotate_Center_y;
	}

	/* 設定旋轉動畫 */
	public void SetRotateAnimation(AM_Rotate am) {
		// Copies the animation's current values once, so it must be called again each tick to
		// follow the animation.
		this.setDegrees(am.getmCurrent());
		this.setRotate_Center_X(am.getmCenter_X());
		this.setRotate_Center_Y(am.getmCenter_Y());
	}

	/* 設定X方向放大動畫 */
	public void SetScaleAnimation_X(AM_Scale am) {
		this.setScale_x(am.getCurScale());
		this.setScale_Center_X(am.getCenter());
	}

	/* 設定Y方向放大動畫 */
	public void SetScaleAnimation_Y(AM_Scale am) {
		this.setScale_y(am.getCurScale());
		this.setScale_Center_Y(am.getCenter());
	}

	/* 設定透明度動畫 */
	public void SetAlphaAnimation(AM_Alpha am) {
		// The value is truncated to int and then clamped by setAlpha.
		this.setAlpha((int) am.getcurrent());
	}

	/* 設定是否跟隨螢幕捲動 */
	public void SetFollowScreen(boolean followscreen) {
		// desRect is not recomputed here, so the switch shows up after the next position change.
		followScreen = followscreen;
	}

	/* 取得圖片寬 */
	public float GetSizeW() {
		return w;
	}

	/* 設定圖片寬 */
	public void SetSizeOfW(int sw) {
		w = sw;
	}

	/* 取得圖片高 */
	public float GetSizeH() {
		return h;
	}

	/* 設定圖片高 */
	public void SetSizeOfH(int sh) {
		h = sh;
	}

	/* 取得圖片X座標 */
	public float GetPosX() {
		return x;
	}

	/* 取得圖片Y座標 */
	public float GetPosY() {
		return y;
	}

	/* 取得圖片中心X座標 */
	public float GetCenterX() {
		return centerX;
	}

	/* 取得圖片中心Y座標 */
	public float GetCenterY() {
		return centerY;
	}

	/* 取得X速度最大值 */
	public float GetSpeedX_Max() {
		return speedX_Max;
	}

	/* 設定X速度最大值 */
	public void SetSpeedX_Max(float sxm) {
		speedX_Max = sxm;
	}

	/**
	 * Maximum absolute Y speed used by the speed clamp.
	 */
	public float GetSpeedY_Max() {
		return speedY_Max;
	}

	/* 設定Y速度最大值 */
	public void SetSpeedY_Max(float sym) {
		speedY_Max = sym;
	}

	/* 設定圖片更換間隔(以影格為單位) */
	public void setDelayTime(int delay) {
		// Delay between frame changes, counted in ticks, handed to the player.
		mPlayer.setDelayFrame(delay);
	}
	public int getDelayTime(){
		
		return mPlayer.getDelayFrame();
	}
	/* 取得圖片張數 */
	public int getFrameNumbers() {
		return mPlayer.getFrameNumbers();
	}

	/* 設定碰撞檢查範圍 */
	public void SetBlock(int left, int top, int right, int bottom) {
		// Values adjust the edges: SetBlock(5,5,-5,-5) shrinks the collision area by 5 pixels on
		// each side.
		block.set(left, top, right, bottom);
	}

	/* 取得碰撞檢查範圍 */
	public Rect GetBlockRect() {
		// Built from world x/y even for screen-following sprites, and a new Rect is returned on
		// each call.
		return new Rect((int) (x + block.left), (int) (y + block.top), (int) (x + w + block.right), (int) (y + h + block.bottom));
	}

	/* 更新淡入淡出 */
	public void UpdateFade() {
		// Fade-in finishes only when alpha passes 255, so landing exactly on 255 takes one more
		// tick; fade-out ends hidden with alpha 0.
		if (isFadeIn) {
			alpha += fadeSpeed;
			if (alpha > 255) {
				alpha = 255;
				isFadeIn = false;
			}
			setAlpha(alpha);
		}

		if (isFadeOut) {
			alpha -= fadeSpeed;
			if (alpha < 0) {
				alpha = 0;
				isFadeOut = false;
				visible = false;
			}
			setAlpha(alpha);
		}
	}

	/* 淡入 */
	public void FadeIn(float frames) {
		// The speed is 255/frames whatever the starting alpha, so a fade from alpha 128 takes
		// about half the frames. frames 0 gives an infinite float step, which completes on the
		// next tick. Repeat calls while fading keep the old speed, and each call cancels the
		// opposite fade.
		if (isFadeIn == false) {
			visible = true;
			fadeSpeed = (255 / frames);
			isFadeIn = true;
		}
		isFadeOut = false;
	}

	/* 淡出 */
	public void FadeOut(float frames) {
		if (isFadeOut == false) {
			visible = true;
			fadeSpeed = (255 / frames);
			isFadeOut = true;
		}
		isFadeIn = false;
	}

	/* 是否在淡入中 */
	public boolean IsFadeIn() {
		return isFadeIn;
	}

	/* 是否在淡出中 */
	public boolean IsFadeOut() {
		return isFadeOut;
	}

	/* 設定閃爍(固定頻率) */
	public void SetFlashFix(int speed, int frame, boolean endVisible) {
		// Ignored while any flash runs. speed is the number of ticks between toggles, frame is the
		// total duration in ticks (0 runs until EndFlash), and endVisible is the visibility at the
		// end.
		if (flashType == -1) {
			flashType = 0;
			flashSpeed = speed;
			flashFrame = frame;
			flashFrameCounter = 0;
			flashFrameEachCounter = 0;
			flashStateVisible = endVisible;
			visible = true;
		}
	}

	/* 設定閃爍(亂數頻率) */
	public void SetFlashRom(int speedMin, int speedMax, int frame, boolean endVisible) {
		// The first interval comes from Tools_Math.Roll(flashSpeedMax); later intervals come from
		// Roll(min,max) at each toggle.
		if (flashType == -1) {
			flashType = 1;
			flashSpeedMin = speedMin;
			flashSpeedMax = speedMax;
			flashSpeed = Tools_Math.Roll(flashSpeedMax);
			flashFrame = frame;
			flashFrameCounter = 0;
			flashFrameEachCounter = 0;
			flashStateVisible = endVisible;
			visible = true;
		}
	}

	/* 更新閃爍 */
	protected void UpdateFlash() {
		// Example with speed 2 and frame 6: the sprite toggles on ticks 2 and 4, and on tick 6 the
		// flash ends with endVisible applied, without another increment of the toggle counter.
		if (flashType >= 0) {

			flashFrameCounter++;
			if (flashFrameCounter >= flashFrame && flashFrame != 0) {
				flashType = -1;
				visible = flashStateVisible;
			} else {
				flashFrameEachCounter++;
			}
			if (flashFrameEachCounter >= flashSpeed) {
				if (visible) {
					visible = false;
				} else {
					visible = true;
				}
				flashFrameEachCounter = 0;
				if (flashType == 1) {
					flashSpeed = Tools_Math.Roll(flashSpeedMin, flashSpeedMax);
				}
			}
		}

	}

	/* 是否在閃爍狀況 */
	public boolean IsFlash() {
		if (flashType == -1) {
			return false;
		} else {
			return true;
		}
	}

	/* 結束閃爍 */
	public void EndFlash() {
		// Cancelling restores the end visibility given when the flash started.
		if (flashType != -1) {
			flashType = -1;
			visible = flashStateVisible;
		}
	}

	/* 釋放資源 */
	public void Release() {

	}

	/* 設定旋轉動畫(依目標角度與時間) */
	public void SetAutoRotate(float td, float frame) {
		// Ignored while a rotation runs; the step per tick is the remaining angle divided by
		// frames, so 0 to 90 over 30 frames gives 3 degrees per tick.
		if (isRotate == false) {
			isRotate = true;
			degreeTarget = td;
			rotateSpeed = (degreeTarget - degrees) / frame;
		}
	}

	/* 設定旋轉動畫(依目標角度與速度) */
	public void SetAutoRotateWithFixSpeed(float td, float sp) {
		// When already at the target, the speed keeps its previous value, and the next update ends
		// the rotation at once.
		if (isRotate == false) {
			isRotate = true;
			degreeTarget = td;
			if (degrees < degreeTarget) {
				rotateSpeed = sp;
			}
			if (degrees > degreeTarget) {
				rotateSpeed = -sp;
			}
		}
	}
	public boolean GetIsAutoRotate(){
		return isRotate;
	}
	
	public float GetAutoRotateTarget(){
		return degreeTarget;
	}
	
	/* 結束旋轉動畫 */
	public void EndAutoRotate() {
		isRotate = false;
	}

	/* 更新旋轉動畫 */
	public void UpdateAutoRotate() {
		// Overshoot snaps to the target; the flag clears on the tick after arrival.
		if (isRotate) {
			if (degrees != degreeTarget) {
				if (degrees < degreeTarget) {
					degrees += rotateSpeed;
					if (degrees > degreeTarget) {
						degrees = degreeTarget;
					}
				} else {
					degrees += rotateSpeed;
					if (degrees < degreeTarget) {
						degrees = degreeTarget;
					}
				}
			} else {
				isRotate = false;
			}
		}
	}

	public float GetAutoAlphaTarget(){
		return alphaTarget;
	}
	
	/* 設定Alpha值動畫(依目標值與時間) */
	public void SetAutoAlpha(float td, float frame) {
		// Ignored while running; from 255 to 0 over 5 frames the step is -51.
		if (isAlpha == false) {
			isAlpha = true;
			alphaTarget = td;
			alphaSpeed = (alphaTarget - alpha) / frame;
		}
	}
	public boolean GetIsAutoAlpha(){
		return isAlpha;
	}
	/* 結束Alpha值動畫 */
	public void EndAutoAlpha() {
		isAlpha = false;
	}

	/* 更新Alpha值動畫 */
	public void UpdateAutoAlpha() {
		// Alpha is pushed through setAlpha so the bitmap paint follows it; the flag clears on the
		// same tick that alpha reaches the target.
		if (isAlpha) {
			if (alpha < alphaTarget) {
				alpha += alphaSpeed;
				if (alpha > alphaTarget) {
					alpha = alphaTarget;
				}
				setAlpha(alpha);
			} else {
				alpha += alphaSpeed;
				if (alpha < alphaTarget) {
					alpha = alphaTarget;
				}
				setAlpha(alpha);
			}
			if (alpha == alphaTarget) {
				isAlpha = false;
			}
		}
	}

	/* 設定放大動畫(依目標值與時間) */
	public void SetAutoScale(float tx, float ty, float framex, float framey) {
		// Constant speed with no acceleration: from 1.0 to 2.0 over 10 frames grows by 0.1 per
		// tick.
		if (isScale == false) {
			isScale = true;
			scaleTarget_x = tx;
			scaleTarget_y = ty;
			scaleSpeed_x = (scaleTarget_x - scale_x) / framex;
			scaleSpeed_y = (scaleTarget_y - scale_y) / framey;
			scaleAce_x = 0;
			scaleAce_y = 0;
		}
	}

	/* 設定放大動畫(依目標值與速度) */
	public void SetAutoScaleWithFixSpeed(float tx, float ty, float spx, float spy) {
		// The sign of each step follows the direction to its target; an axis already at its target
		// keeps its old speed but is skipped by the update.
		if (isScale == false) {
			isScale = true;
			scaleTarget_x = tx;
			scaleTarget_y = ty;
			if (scale_x < scaleTarget_x) {
				scaleSpeed_x = spx;
			}
			if (scale_x > scaleTarget_x) {
				scaleSpeed_x = -spx;
			}
			if (scale_y < scaleTarget_y) {
				scaleSpeed_y = spy;
			}
			if (scale_y > scaleTarget_y) {
				scaleSpeed_y = -spy;
			}
			scaleAce_x = 0;
			scaleAce_y = 0;
		}
	}

	/* 設定放大動畫(依目標值與加速度) */
	public void SetAutoScaleWithAceSpeed(float tx, float ty, float acex, float acey) {
		// Speed starts at zero and grows by the acceleration each tick; from 1.0 with 0.01 the
		// scale goes about 1.01, 1.03, 1.06, 1.10.
		if (isScale == false) {
			isScale = true;
			scaleTarget_x = tx;
			scaleTarget_y = ty;
			if (scale_x < scaleTarget_x) {
				scaleAce_x = acex;
			}
			if (scale_x > scaleTarget_x) {
				scaleAce_x = -acex;
			}
			if (scale_y < scaleTarget_y) {
				scaleAce_y = acey;
			}
			if (scale_y > scaleTarget_y) {
				scaleAce_y = -acey;
			}
			scaleSpeed_x = 0;
			scaleSpeed_y = 0;
		}
	}
	
	public boolean GetIsAutoScale(){
		return isScale;
	}
	
	/* 結束放大動畫 */
	public void EndAutoScale() {
		isScale = false;		
		scaleAce_x = 0;
		scaleAce_y = 0;
	}

	/* 更新放大動畫 */
	public void UpdateAutoScale() {
		// Speed gains the acceleration before it is added to the scale; each axis snaps on
		// overshoot, and the tween ends only when both axes match their targets.
		if (isScale == true) {
			if (scale_x != scaleTarget_x) {
				if (scale_x < scaleTarget_x) {
					scaleSpeed_x += scaleAce_x;
					scale_x += scaleSpeed_x;
					if (scale_x > scaleTarget_x) {
						scale_x = scaleTarget_x;
					}
				} else {
					scaleSpeed_x += scaleAce_x;
					scale_x += scaleSpeed_x;
					if (scale_x < scaleTarget_x) {
						scale_x = scaleTarget_x;
					}
				}
			}

			if (scale_y != scaleTarget_y) {
				if (scale_y < scaleTarget_y) {
					scaleSpeed_y += scaleAce_y;
					scale_y += scaleSpeed_y;
					if (scale_y > scaleTarget_y) {
						scale_y = scaleTarget_y;
					}
				} else {
					scaleSpeed_y += scaleAce_y;
					scale_y += scaleSpeed_y;
					if (scale_y < scaleTarget_y) {
						scale_y = scaleTarget_y;
					}
				}
			}
			if (scale_x == scaleTarget_x && scale_y == scaleTarget_y) {
				isScale = false;
				scaleAce_x = 0;
				scaleAce_y = 0;
			}
		}
	}
	
	
	/* 更新震動動作 */
	public void Action_Update_Shake(Action_Shake shake){
		// Copies the shake offset for the next draw; paint clears it afterwards.
		offset_Sheck_X = shake.GetOffset().x;
		offset_Sheck_Y = shake.GetOffset().y;
	}
	/* 更新X動畫圖像位移 */
	public void Action_Update_FluctuateX(float fluctuate){
		offset_Swing_X=fluctuate;
	}
	
	/* 更新Y動畫圖像位移 */
	public void Action_Update_FluctuateY(float fluctuate){
		offset_Swing_Y=fluctuate;
	}
	
	/* 檢查是否在螢幕範圍內 */
	public boolean Check_IsInScreenH() {
		// True when the sprite rectangle touches the screen at all, in screen coordinates for
		// screen-following sprites; x equal to SCREEN_W still counts as inside.
		if (followScreen == false) {
			if (x < 0-w || x > ScreenInfo.SCREEN_W || y < 0-h || y > ScreenInfo.SCREEN_H) {
				return false;
			} else {
				return true;
			}
		} else {
			float mx = x - Screen.coordinate_Current.x;
			float my = y - Screen.coordinate_Current.y;
			if (mx < 0-w || mx > ScreenInfo.SCREEN_W || my < 0-h || my > ScreenInfo.SCREEN_H) {
				return false;
			} else {
				return true;
			}
		}
	}
	/* 檢查是否在螢幕範圍內 */
	public boolean Check_IsInScreenW() {
		// Same test as Check_IsInScreenH, covering both axes.
		if (followScreen == false) {
			if (x < 0-w || x > ScreenInfo.SCREEN_W || y < 0-h || y > ScreenInfo.SCREEN_H) {
				return false;
			} else {
				return true;
			}
		} else {
			float mx = x - Screen.coordinate_Current.x;
			float my = y - Screen.coordinate_Current.y;
			if (mx < 0-w || mx > ScreenInfo.SCREEN_W || my < 0-h || my > ScreenInfo.SCREEN_H) {
				return false;
			} else {
				return true;
			}
		}
	}
	
	
}
