/*
 * Turns Android touch, trackball and key events into flags and simple gesture results that game
 * code polls. SetTouchEvent records positions and, by action, tests scroll on each move and, on
 * release, tries double click, then click, then fling, storing the outcome in mGestureType for
 * IsClick, IsDoubleClick, IsFling and IsScroll. Thresholds are static, so each setter changes them
 * for every instance. The touch, key and trackball event entry points do nothing while
 * GameView.mIsProcControl is true. Trackball events set down, up and move flags and keep a short
 * history of directions.
 */
package Miner.GameEngine.Frame;

import Miner.GameEngine.Time.Time;

import android.view.KeyEvent;
import android.view.MotionEvent;

import java.util.ArrayList;
import java.util.List;

/**
 * 触摸控制类
 * 
 * @description
 * 
 */
public class ControlManager {
	// 触摸设备
	public static final int GESTURE_Down = 0;
	public static final int GESTURE_Up = 1;
	/**
	 * Click, DoubleClick, Fling and Scroll are the values the touch checks write into
	 * mGestureType, which otherwise holds -1.
	 */
	public static final int GESTURE_Click = 2;
	public static final int GESTURE_DoubleClick = 3;
	public static final int GESTURE_LongPress = 4;
	public static final int GESTURE_Fling = 5;
	public static final int GESTURE_Scroll = 6;

	public static final int TOUCH_DOWN = 0x00;
	public static final int TOUCH_UP = 0x01;
	public static final int TOUCH_MOVE = 0x02;

	/**
	 * Value of DeviceType, switched by whichever of SetTouchEvent or SetTrackBallEvent ran last.
	 */
	public static int DeviceType_Screen = 0x00;
	public static int DeviceType_Trackball = 0x01;

	// 判断手势标志的变量

	static long mClickTimeLimit = 250; // 判断Click的时间限

	/**
	 * Each axis must differ by less than this between press and release, so a 20 by 20 pixel
	 * diagonal still counts as a click.
	 */
	static float mClickDistanceLimit = 25; // 判断Click的距离限

	/**
	 * Measured from the previous click's release time to the new press time.
	 */
	static long mDoubleClickTimeLimit = 250; // 判断双击的时间间隔

	static float mDoubleClickDisTanceLimit = 25; // 判断双击的距离限

	static float mFlingDisTanceLimit = 50; // 判断Fling是否生效的距离限,即移动50个像素才能判断为Fling

	/**
	 * A fling's press-to-release time must lie strictly between this and mFlingTimeLimitMax, so 50
	 * to 300 ms exclusive by default.
	 */
	static long mFlingTimeLimit = 50; // 判断Fling是否生效的时间限

	static long mFlingTimeLimitMax = 300; // 判断Fling是否生效的时间最大限
	
	/**
	 * A per-axis step counts as scroll only if strictly between this minimum and
	 * mScrollDistanceLimitMax.
	 */
	static float mScrollDistanceLimitMin = 0.1f; // 判断Scroll是否生效的距离最小限
	
	static float mScrollDistanceLimitMax = 10; // 判断Scroll是否生效的距离最大限
	
	static float mScrollDistanceTimes = 10; // Scroll移动的距离倍率

	/**
	 * Direction codes stored in mTrackball_Move_Direct; -1 there means no direction.
	 */
	public static int Trackball_Move_Direct_Up = 0;

	public static int Trackball_Move_Direct_Down = 1;

	public static int Trackball_Move_Direct_Left = 2;

	public static int Trackball_Move_Direct_Right = 3;

	/***************************************************************************
	 * 成员变量
	 **************************************************************************/

	/* 设备类型 */
	int DeviceType;

	/**
	 ********************************
	 * 屏幕及触摸屏相关参数
	 ********************************
	 */
	public boolean mIsTouched;

	/* 触摸开关 */
	public boolean mTouchSwitch;

	/* 触摸信号 */
	public boolean mIsDown;

	/* 触摸屏幕事件 */
	public MotionEvent mMotionEvent;

	/**
	 * Last touch position, updated by every event SetTouchEvent accepts.
	 */
	public float mX;

	public float mY;

	/* 记录按下屏幕的坐标 */
	float mTouch_x_Down;

	float mTouch_y_Down;

	/* 记录屏幕移动的坐标 */
	float mTouch_x_Move;

	/**
	 * Anchor for scroll steps; a step outside the scroll window leaves it unchanged, so the next
	 * move is measured from the older point.
	 */
	float mTouch_y_Move;

	/* 上次轨迹球操作的时间 */
	long mLastControlTime;

	/**
	 ********************************
	 * 键盘按键相关参数
	 ********************************
	 */
	public boolean mIsKeyDown;

	/* 键盘开关 */
	public boolean mIsKeySwitch;

	/* 保存事件参数 */
	public KeyEvent mEvent;

	/* KeyCode */
	public int mKeyCode;

	/**
	 ********************************
	 * 手势控制相关参数
	 ********************************
	 */
	// Click判断参数
	boolean mIsClicked;

	/**
	 * Set to -1 only on ACTION_DOWN, so a result stays readable on later polls until the next
	 * press.
	 */
	int mGestureType;

	/**
	 * Release time of the last single click, compared with the next press in CheckIsDoubleClick.
	 */
	long mTime_Click_Last;

	float mClickedX;

	float mClickedY;

	// FLING判断参数
	float mFling_SpeedX;

	/**
	 * Pixels per second; an axis with zero displacement keeps its value from an earlier fling.
	 */
	float mFling_SpeedY;

	float mFling_StartX;

	float mFling_StartY;

	// Scroll判断参数
    float mScroll_DistanceX;
	
	/**
	 * Scaled step of the last accepted move on each axis; a rejected step leaves the old value.
	 */
	float mScroll_DistanceY;
	
	
	/**
	 ********************************
	 * 轨迹球相关参数
	 ********************************
	 */
	/* 轨迹球触摸流判断信号 */
	public boolean mIsTrackballed;

	/* 轨迹球按下判断信号 */
	boolean mTrackball_Down;

	/* 轨迹球松开判断信号 */
	boolean mTrackball_Up;

	/* 轨迹球移动判断信号 */
	boolean mTrackball_Move;

	/* 顺时针移动判断信号 */
	boolean mTrackball_MoveDeasil;

	/* 逆时针移动判断信号 */
	boolean mTrackball_MoveWiddershins;

	/* 轨迹球移动方向 */
	int mTrackball_Move_Direct;

	/* 轨迹追迹 */
	List<Integer> Trackball_Track;

	public ControlManager() {

		DeviceType = DeviceType_Screen;
		// 默认关闭触摸功能
		mTouchSwitch = false;
		mIsKeySwitch = false;
		mMotionEvent = null;
		mIsDown = false;
		mKeyCode = 0;
		mEvent = null;

		mIsClicked = false;
		mGestureType = -1;
		mTime_Click_Last = 0;

		// Initial capacity matches the ten-step cap kept by SetTrackBallMoveDirct.
		Trackball_Track = new ArrayList<Integer>(10);

	}

	/**
	 * 获取设备类型
	 * 
	 * @return 设备类型
	 */
	public int GetDeviceType() {
		return DeviceType;
	}

	/**
	 * 触摸功能开关
	 * 
	 * @param isOn
	 * 
	 */
	public void SetTouchSwitch(boolean isOn) {
		mTouchSwitch = isOn;
		// Switching off also drops the stored key code and key event; switching on restores
		// nothing.
		if (!isOn) {
			mMotionEvent = null;
			mIsDown = false;
			mKeyCode = 0;
			mEvent = null;
		}
	}

	/**
	 * 键盘功能开关
	 * 
	 * @param isOn
	 */
	public void SetKeySwitch(boolean isOn) {

		mIsKeySwitch = isOn;
		if (!isOn) {
			mEvent = null;
			mKeyCode = 0;
		}
	}

	/**
	 * 按键控制
	 * 
	 * @param event
	 */
	public void SetKeyEvent(int keyCode, KeyEvent event) {
		// While GameView.mIsProcControl is set the key is ignored and the previous code and event
		// stay stored.
		if (!GameView.mIsProcControl) {

			mKeyCode = keyCode;
			mEvent = event;
			mIsKeyDown = true;
		}
	}

	/**
	 * 屏幕触摸控制
	 * 
	 * @param e
	 */
	public void SetTouchEvent(MotionEvent e) {

		// 如果没有进行窗口处理，则继续执行控制操作
		if (!GameView.mIsProcControl) {
			// The Check methods reread this stored event, so they reflect whichever event arrived
			// last.
			mMotionEvent = e;
			mX = mMotionEvent.getX();
			mY = mMotionEvent.getY();
			// 设备类型设为屏幕控制
			DeviceType = DeviceType_Screen;

			// 处理手势判断
			if (mMotionEvent.getAction() == MotionEvent.ACTION_DOWN) {
				// 设定按下信号
				mIsDown = true;
				// The press point is the origin for the click and fling tests; the scroll anchor
				// starts here too.
				mTouch_x_Down = mMotionEvent.getX();
				mTouch_y_Down = mMotionEvent.getY();
				// 记录屏幕初始触摸坐标值
				mTouch_x_Move = mMotionEvent.getX();
				mTouch_y_Move = mMotionEvent.getY();
				// 重置手势信号
				mGestureType = -1;
			}

			// Scroll is tested on every move and may overwrite a gesture set earlier in the same
			// stroke.
			if (mMotionEvent.getAction() == MotionEvent.ACTION_MOVE) {
				// 设定按下信号
				mIsDown = true;

				// 判断scroll手势
				CheckIsScroll();

			}

			// Double click is tried first because its second tap also passes the click test;
			// testing click first would never yield DoubleClick.
			if (mMotionEvent.getAction() == MotionEvent.ACTION_UP) {

				// 清空按下信号
				mIsDown = false;

				// 判断是否为DoubleClick
				if (CheckIsDoubleClick() == true) {

					mGestureType = GESTURE_DoubleClick;
					// Clearing mIsClicked makes a third quick tap a fresh click rather than
					// another double click.
					mIsClicked = false;

				} else {
					// 判断是否为Click
					if (CheckIsClick() == true) {

						// A release that is neither double click nor click falls through to the
						// fling test; if that fails too, mGestureType keeps any scroll set during
						// the stroke, or -1.
						mGestureType = GESTURE_Click;
						mIsClicked = true;
						// Release time and position open the double-click window for the next tap.
						mTime_Click_Last = mMotionEvent.getEventTime();
						mClickedX = mMotionEvent.getX();
						mClickedY = mMotionEvent.getY();

					} else {
						// 判断是否为Fling
						CheckIsFling();
					}

				}

			}

			// 标志已触摸

			mIsTouched = true;
		}
	}

	/**
	 * 获取触摸开关开关
	 * 
	 * @return 开关信号
	 */
	public boolean GetTouchSwitch() {
		return mTouchSwitch;
	}

	/**
	 * 检查是否被触摸
	 * 
	 * @return 是否被触摸信号
	 */
	public boolean CheckIsTouched() {
		// Set by every accepted touch event and cleared in this class only through SetIsTouched.
		return mIsTouched;
	}

	/**
	 * 设定是否被触摸
	 * 
	 * @param is
	 *            设定信号
	 */
	public void SetIsTouched(boolean is) {
		mIsTouched = is;
	}

	/**
	 * 是否为Click
	 * 
	 * @return
	 */
	boolean CheckIsClick() {

		// Example with defaults: held 200 ms and moved 10 px on each axis is a click; held 300 ms,
		// or moved 30 px on one axis, is not.
		if (mMotionEvent.getAction() == MotionEvent.ACTION_UP) {

			if (mMotionEvent.getEventTime() - mMotionEvent.getDownTime() < mClickTimeLimit) {

				if (Math.abs(mTouch_x_Down - mMotionEvent.getX()) < mClickDistanceLimit
						&& Math.abs(mTouch_y_Down - mMotionEvent.getY()) < mClickDistanceLimit) {

					return true;

				} else {
					return false;
				}
			} else {
				return false;
			}
		} else {
			return false;
		}

	}

	/**
	 * 是否为DoubleClick
	 * 
	 * @return
	 */
	boolean CheckIsDoubleClick() {

		// Needs a pending single click, this release to be a click itself, its press soon after
		// the earlier release, and its release near the earlier click on both axes.
		if (mIsClicked) {

			if (CheckIsClick()) {

				// Example: earlier release at 1000 ms, new press at 1200 gives 200 < 250 and
				// passes; a press at 1300 fails, so the tap becomes a new click.
				if (mMotionEvent.getDownTime() - mTime_Click_Last < mDoubleClickTimeLimit) {

					if (Math.abs(mClickedX - mMotionEvent.getX()) < mDoubleClickDisTanceLimit
							&& Math.abs(mClickedY - mMotionEvent.getY()) < mDoubleClickDisTanceLimit) {

						return true;

					} else {
						return false;
					}

				} else {
					return false;
				}
			} else {
				return false;
			}

		} else {
			return false;
		}

	}

	/**
	 * 判断是否为Fling
	 * 
	 * @return
	 */
	void CheckIsFling() {

		if (mMotionEvent.getAction() == MotionEvent.ACTION_UP) {

			float distanceX = mMotionEvent.getX() - mTouch_x_Down;
			float distanceY = mMotionEvent.getY() - mTouch_y_Down;

			long timeDistance = mMotionEvent.getEventTime() - mMotionEvent.getDownTime();

			// Both bounds are exclusive, so 40 ms or 300 ms both fail; the lower bound also keeps
			// the later divisions away from zero.
			if (timeDistance > mFlingTimeLimit && timeDistance < mFlingTimeLimitMax) {

				// Travel on either axis is enough.
				if (Math.abs(distanceX) >= mFlingDisTanceLimit
						|| Math.abs(distanceY) >= mFlingDisTanceLimit) {

					// Each moving axis gets its own speed; example: 120 px in 200 ms gives 0.6
					// px/ms, times 1000 is 600 px/s, and either axis qualifying makes it a fling.
					if (distanceX / (float) timeDistance != 0) {

						mGestureType = GESTURE_Fling;

						mFling_SpeedX = distanceX / (float) timeDistance;

						mFling_SpeedX = mFling_SpeedX * 1000;

						mFling_StartX = mTouch_x_Down;

						mFling_StartY = mTouch_y_Down;

					}

					if (distanceY / (float) timeDistance != 0) {

						mGestureType = GESTURE_Fling;

						mFling_SpeedY = distanceY / (float) timeDistance;

						mFling_SpeedY = mFling_SpeedY * 1000;

						mFling_StartX = mTouch_x_Down;
						mFling_StartY = mTouch_y_Down;
					}

				}

			}

		}

	}

	/**
	 * 是否为Scroll
	 * 
	 * @return 
	 */
	void CheckIsScroll() {
		
		if(mMotionEvent.getAction() == MotionEvent.ACTION_MOVE) {
			
			// Steps are measured from the scroll anchor, not from the press point.
			float distanceX = mMotionEvent.getX() - mTouch_x_Move;
			
			float distanceY = mMotionEvent.getY() - mTouch_y_Move;
			
			float distanceX_abs = Math.abs(distanceX);
			
			float distanceY_abs = Math.abs(distanceY);
			
			// Example with defaults: a 4 px step gives a scroll distance of 40 and moves the
			// anchor; a 0.05 px or 15 px step is ignored on that axis.
			if(distanceX_abs > mScrollDistanceLimitMin &&
					distanceX_abs < mScrollDistanceLimitMax) {
				
				mGestureType = GESTURE_Scroll;
				
				mScroll_DistanceX = distanceX * mScrollDistanceTimes; 
                
				mTouch_x_Move = mMotionEvent.getX();
			}
			
			if(distanceY_abs > mScrollDistanceLimitMin &&
					distanceY_abs < mScrollDistanceLimitMax) {
				
				mGestureType = GESTURE_Scroll;
				
				mScroll_DistanceY = distanceY * mScrollDistanceTimes; 
                
				mTouch_y_Move = mMotionEvent.getY();
			}
			
			if(distanceX_abs < mScrollDistanceLimitMin &&
					distanceY_abs < mScrollDistanceLimitMin &&
					distanceX_abs > mScrollDistanceLimitMax &&
					distanceY_abs > mScrollDistanceLimitMax) {
				
				mGestureType = -1;
				
			}
			
		}
		
	}
	
	/**
	 * 检查是否为Click
	 * 
	 * @return
	 */
	public boolean IsClick() {

		// Reads mGestureType, which persists until the next press, so this keeps returning the
		// same answer on every poll until then.
		if (mGestureType == GESTURE_Click) {
			return true;
		} else {
			return false;
		}

	}

	/**
	 * 检查是否为DoubleClick
	 * 
	 * @return
	 */
	public boolean IsDoubleClick() {
		if (mGestureType == GESTURE_DoubleClick) {
			return true;
		} else {
			return false;
		}

	}

	/**
	 * 检查是否为Fling
	 * 
	 * @return
	 */
	public boolean IsFling() {
		if (mGestureType == GESTURE_Fling) {
			return true;
		} else {
			return false;
		}
	}
	
	/**
	 * 获取fling速度X
	 * 
	 * @return
	 */
	public float GetFlingSpeedX() {
		return mFling_SpeedX;
	}

	/**
	 * 获取fling速度Y
	 * 
	 * @return
	 */
	public float GetFlingSpeedY() {
		return mFling_SpeedY;
	}
	
	/**
	 * 获取mFling_StartX
	 * 
	 * @return
	 */
	public float GetFlingStartX() {
		return mFling_StartX;
	}

	/**
	 * 获取mFling_StartY
	 * 
	 * @return
	 */
	public float GetFlingStartY() {
		return mFling_StartY;
	}
    
	/**
	 * 检查是否为Scroll
	 * 
	 * @return
	 */
	public boolean IsScroll() {
		if (mGestureType == GESTURE_Scroll) {
			return true;
		} else {
			return false;
		}
	}
	
	
	/**
	 * 获取ScrollX
	 * 
	 * @return
	 */
	public float GetScrollDistanceX() {     
		return mScroll_DistanceX;
	}

	/**
	 * 获取ScrollY
	 * 
	 * @return
	 */
	public float GetScrollDistanceY() {
		return mScroll_DistanceY;
	}
	
	/**
	 * 设置触摸信号判断Click的时间限
	 * 
	 * @param limit
	 */
	public static void SetClickTimeLimit(long limit) {
		// Static: changes the threshold for every instance.
		mClickTimeLimit = limit;
	}

	/**
	 * 设置触摸信号判断DoubleClick的时间限
	 * 
	 * @param limit
	 */
	public static void SetDoubleClickTimeLimit(long limit) {
		mDoubleClickTimeLimit = limit;
	}

	/**
	 * 设置触摸信号判断Click的距离限
	 * 
	 * @param limit
	 */
	public static void SetClickDistanceLimit(float limit) {
		mClickDistanceLimit = limit;
	}

	/**
	 * 设置触摸信号判断fling的距离限
	 * 
	 * @param limit
	 */
	public static void SetFlingDistanceLimit(float limit) {  
		mFlingDisTanceLimit = limit;
	}

	/**
	 * 设置触摸信号判断fling的时间限
	 * 
	 * @param limit
	 */
	public static void SetFlingTimeLimit(long limit) {
		mFlingTimeLimit = limit;
	}
	
	/**
	 * 设置触摸信号判断scroll的距离最小限
	 * 
	 * @param limitMin
	 */
	public static void SetScrollDistanceLimitMin(float limitMin) {
		mScrollDistanceLimitMin = limitMin;
	}
	
	
	/**
	 * 设置触摸信号判断scroll的距离最大限
	 * 
	 * @param limitMax
	 */
	public static void SetScrollDistanceLimitMax(float limitMax) {
		mScrollDistanceLimitMax = limitMax;
	}
	
	/**
	 * 设置触摸信号判断scroll的距离倍率
	 * 
	 * @param times
	 */
	public static void SetScrollDistanceTimes(float times) {
		mScrollDistanceTimes = times;
	}
	
	

	/**
	 * 轨迹球触摸控制
	 * 
	 * @param e
	 */
	public void SetTrackBallEvent(MotionEvent e) {

		// 如果没有进行窗口处理，则继续执行控制操作
		if (!GameView.mIsProcControl) {

			// Down and up reset the direction to -1 and clear the move flag; other actions only
			// switch DeviceType and set mIsTrackballed.
			mMotionEvent = e;

			// 设置轨迹球控制
			DeviceType = DeviceType_Trackball;

			// 如果状态为为触摸
			if (mMotionEvent.getAction() == MotionEvent.ACTION_DOWN) {

				// 判定轨迹球控制
				mTrackball_Down = true;
				mTrackball_Up = false;
				mTrackball_Move = false;
				mTrackball_Move_Direct = -1;

			}

			// 如果状态为普通触摸
			if (mMotionEvent.getAction() == MotionEvent.ACTION_UP) {

				// 判定轨迹球控制
				mTrackball_Up = true;
				mTrackball_Down = false;
				mTrackball_Move = false;
				mTrackball_Move_Direct = -1;
			}

			// 标志已触摸
			mIsTrackballed = true;

		}
	}

	/**
	 * 轨迹球设定移动方向
	 * 
	 * @param event
	 */
	public void SetTrackBallMoveDirct(int keyCode, KeyEvent event) {
		// 记录相应的移动状态

		// moveUp(Int 19)
		if (KeyEvent.KEYCODE_DPAD_UP == keyCode) {

			// Only the four D-pad codes change the direction; any other code keeps the previous
			// one, possibly -1, and the steps below still run.
			mTrackball_Move_Direct = Trackball_Move_Direct_Up;

		}
		// moveDown(Int 20)
		if (KeyEvent.KEYCODE_DPAD_DOWN == keyCode) {

			mTrackball_Move_Direct = Trackball_Move_Direct_Down;
		}

		// moveLeft(Int 21)
		if (KeyEvent.KEYCODE_DPAD_LEFT == keyCode) {

			mTrackball_Move_Direct = Trackball_Move_Direct_Left;
		}

		// moveRight(Int 22)
		if (KeyEvent.KEYCODE_DPAD_RIGHT == keyCode) {

			mTrackball_Move_Direct = Trackball_Move_Direct_Right;
		}

		// 标志轨迹球已移动
		mTrackball_Move = true;

		// 清空标志
		mTrackball_MoveDeasil = false;
		mTrackball_MoveWiddershins = false;

		// 如果事件操作间隔大于1s则清除上一轮轨迹
		if (Time.GetElapsedRealtime() - mLastControlTime > 1000) {
			// A gap over 1000 ms since the previous step starts a new track.
			Trackball_Track.clear();
		}

		// 更新时间
		mLastControlTime = Time.GetElapsedRealtime();

		// 记轨迹, 最多记录10步
		if (Trackball_Track.size() >= 10) {
			// Dropping the oldest entry holds the list at ten: an eleventh step removes the first.
			Trackball_Track.remove(0);
			Trackball_Track.add(mTrackball_Move_Direct);
		} else {
			Trackball_Track.add(mTrackball_Move_Direct);
		}

		// 解析轨迹
		ParseTrackBallPath();
	}

	/**
	 * 判断轨迹球是否按下
	 * 
	 * @return
	 */
	public boolean IsTrackBallDown() {
		return mTrackball_Down;
	}

	/**
	 * 判断轨迹球是否松开
	 * 
	 * @return
	 */
	public boolean IsTrackBallUp() {
		return mTrackball_Up;
	}

	/**
	 * 判断轨迹球是否移动了
	 * 
	 * @return
	 */
	public boolean IsTrackBallMove() {
		return mTrackball_Move;
	}

	/**
	 * 获取轨迹球移动方向
	 * 
	 * @return
	 */
	public int GetTrackBallDirect() {
		// -1 after a trackball press or release until the next directional step.
		return mTrackball_Move_Direct;
	}

	/**
	 * 解析一步轨迹
	 */
	private void ParseTrackBallPath() {
	}

}
