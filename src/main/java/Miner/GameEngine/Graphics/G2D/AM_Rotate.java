/*
 * Animates a rotation angle from a start to a target by a fixed per-frame increment, one step per
 * Updata call, with optional looping that either restarts from the start angle or ping-pongs
 * between the two angles. The rotation centre is only stored for callers to read; it does not
 * affect the angle. SetRotate stops the animation and recomputes the step, so Start or
 * setmRun(true) must follow it; unlike the alpha animator, angles are not clamped.
 */
package Miner.GameEngine.Graphics.G2D;

public class AM_Rotate extends AM {

	/**
	 * mRun=true时才能有动画效果
	 */
	private boolean mRun;
	/**
	 * 当前角度
	 */
	private float mCurrent;
	/**
	 * 旋转中心点 x坐标
	 */
	private float mCenter_X;
	/**
	 * 旋转中心点 y坐标
	 */
	private float mCenter_Y;
	/**
	 * 起始角度
	 */
	private float mStart;
	/**
	 * 目标角度
	 */
	private float mTarget;
	/**
	 * 变化的帧数
	 */
	private float mFadeFrame;
	/**
	 * 每帧角度变化值
	 */
	private float mChangeSpeed;
	/**
	 * 循环次数
	 */
	private int mLoopTime;
	/**
	 * 循环次数记数
	 */
	private int mLoopCounter;
	/**
	 * 循环类型
	 */
	private int mLoopType;
	/**
	 * 循环方向
	 */
	private int mLoopDirect;
	
	/**
	 * 当前动画的帧数记数
	 */
	private float mFadeFrameCounter;
	/**
	 * 变换结束标志
	 */
	private boolean mIsEnd;
	/**
	 * 是否循环
	 */
	private boolean mIsLoop;
	/**
	 * 初始帧
	 */
	private long mStartFrame;
	
	/**
	 * 
	 * @param start     起始角度
	 * @param end       目标角度
	 * @param centerx   旋转中心点 x坐标
	 * @param centery   旋转中心点 y坐标
	 * @param curframe  动画起始帧
	 * @param frame     完成动画需要的帧数
	 */
	public AM_Rotate(float start,float end,float centerx,float centery,long curframe,int frame){
		// Order matters: SetRotate clears mRun, so Start comes last; the defaults loop forever
		// (loop count 0) in ping-pong mode.
		Init();
		SetRotate(start, end, centerx, centery, curframe, frame);
		setmLoopTime(0);
		setmLoopType(AM.LOOP_TYPE_REVERSAL);
		setmIsLoop(true);
		Start();
	}
	/**
	 * 初始化
	 */
	public void Init(){
		mRun = false;

		mCurrent = 0.0f;
		
		mChangeSpeed = 0.0f;
		
		mStart = 0.0f;
		mTarget = 0.0f;
		
		mCenter_X = 0.0f;
		mCenter_Y = 0.0f;
		
		mIsLoop = false;
		mLoopTime = 0;
		mLoopCounter = 0;
		mLoopDirect = LOOP_DIRECT_NORMAL;
		mStartFrame = 0;
		
		mFadeFrame = 0;
		mFadeFrameCounter = 0;
		
		mLoopCounter = 0;
	}
	/**
	 * 重设值
	 * @param start 起始角度
	 * @param end 目标角度
	 * @param centerx 旋转中心点 x坐标
	 * @param centery 旋转中心点 y坐标
	 * @param curframe 动画起始帧
	 * @param frame 完成动画需要的帧数
	 */
	public void SetRotate(float start,float end,float centerx,float centery,long curframe,int frame){
		mCurrent = start;
		mStartFrame = curframe;
		
		mStart = start;
		
		mTarget = end;
		
		mCenter_X = centerx;
		mCenter_Y = centery;
		
		mFadeFrame = frame;
		
		// Signed degrees per call: 0 to 90 over 30 frames gives 3, and 90 to 0 gives -3.
		mChangeSpeed = (end - start)/(float)(frame);
		
		mIsEnd = false;
		mRun = false;
		
		if(start<end){
			//角度由小到大变化
			mLoopDirect = LOOP_DIRECT_NORMAL;
		}
		else if(end<start){
			//角度由大到小变化
			mLoopDirect = LOOP_DIRECT_REVERSAL;
		}else{
			// Equal angles mean there is nothing to animate, so the run is marked ended and
			// looping is turned off.
			mLoopDirect = LOOP_DIRECT_NORMAL;
			mIsEnd = true;
			mIsLoop = false;
			mRun = false;
		}
		
		mLoopCounter = 0;
	}
	
	public void Updata(){
		if(mRun)
		{
			if(mIsEnd)
			{
				if(mIsLoop)
				{
					// A loop count of 0 never stops; otherwise the run stops on the first call
					// after mLoopCounter reaches it.
					if(mLoopTime != 0 && mLoopCounter >= mLoopTime)
					{
						mRun = false;
					}
					else
					{
						switch(mLoopType)
						{
						case AM.LOOP_TYPE_NORMAL:
							// Restart mode jumps back to mStart without changing direction, so
							// each pass runs the same way.
							mCurrent = mStart;
							mIsEnd = false;
							break;
						case AM.LOOP_TYPE_REVERSAL:
							// Ping-pong mode: with 0 to 90 and a step of 3, the turn swaps to 90
							// to 0 with a step of -3, and the direction flag flips so the next end
							// test uses <=.
							if(mLoopDirect == LOOP_DIRECT_NORMAL)
							{
								mLoopDirect = LOOP_DIRECT_REVERSAL;
								Reversal();
								mIsEnd = false;
							}
							else if(LOOP_DIRECT_REVERSAL == mLoopDirect)
							{
								mLoopDirect = LOOP_DIRECT_NORMAL;
								Reversal();
								mIsEnd = false;
							}
							break;
						}
					}
				}
				else
					mRun = false;
			}
			else if(mLoopDirect == LOOP_DIRECT_NORMAL)
			{
				mCurrent += mChangeSpeed;
				// The end is tested after the step and the angle is not clamped, so mCurrent may
				// pass mTarget by up to one step.
				if(mCurrent >= mTarget)
				{
					mIsEnd = true;
					mLoopCounter++;
				}
			}
			else if(LOOP_DIRECT_REVERSAL == mLoopDirect)
			{
				mCurrent += mChangeSpeed;
				if(mCurrent <= mTarget)
				{
					mIsEnd = true;
					mLoopCounter++;
				}
			}
		}
	}

	private void Reversal()
	{
		float temp = mStart;
		mStart = mTarget;
		mTarget = temp;
		// Recomputed from the swapped values so the step always points from the new start toward
		// the new target.
		mChangeSpeed = (mTarget - mStart)/mFadeFrame;
	}
	
	/**
	 * 判断动画是否正在运行
	 * @return true:false
	 */
	public boolean ismRun(){
		return mRun;
	}
	/**
	 * 启动动画
	 */
	public void Start(){
		if(mStart != mTarget){
			mRun = true;
		}else{
			mRun = false;
		}
	}
	/**
	 * 停止动画
	 */
	public void Stop(){
		mRun = false;
	}
	public void setmRun(boolean run) {
		// Like Start, refuses to run when start and target angles are equal.
		if(mStart != mTarget){
			mRun = run;
		}
		else{
			mRun = false;
		}
	}
	public float getmCurrent() {
		return mCurrent;
	}
	public void setmCurrent(float curDegree) {
		this.mCurrent = curDegree;
	}
	public float getmCenter_X() {
		return mCenter_X;
	}
	public void setmCenter_X(float center_X) {
		this.mCenter_X = center_X;
	}
	public float getmCenter_Y() {
		return mCenter_Y;
	}
	public void setmCenter_Y(float center_Y) {
		this.mCenter_Y = center_Y;
	}
	public float getmStart() {
		return mStart;
	}
	public void setmStart(float startDegree) {
		this.mStart = startDegree;
	}
	public float getmTarget() {
		return mTarget;
	}
	public void setmTarget(float targetDegree) {
		this.mTarget = targetDegree;
	}
	public int getmLoopCounter() {
		return mLoopCounter;
	}
	public void setmLoopCounter(int loopCounter) {
		this.mLoopCounter = loopCounter;
	}
	public int getmLoopDirect() {
		return mLoopDirect;
	}
	public void setmLoopDirect(int loopDirect) {
		this.mLoopDirect = loopDirect;
	}
	public float getmFadeFrame() {
		return mFadeFrame;
	}
	public void setmFadeFrame(float fadeFrame) {
		this.mFadeFrame = fadeFrame;
	}
	public float getmFadeFrameCounter() {
		return mFadeFrameCounter;
	}
	public void setmFadeFrameCounter(float fadeFrameCounter) {
		this.mFadeFrameCounter = fadeFrameCounter;
	}
	public boolean ismIsLoop() {
		return mIsLoop;
	}
	public void setmIsLoop(boolean loop) {
		this.mIsLoop = loop;
	}
	public int getmLoopTime() {
		return mLoopTime;
	}
	public void setmLoopTime(int loopTime) {
		this.mLoopTime = loopTime;
	}
	public int getmLoopType() {
		return mLoopType;
	}
	public void setmLoopType(int loopType) {
		this.mLoopType = loopType;
	}
	
	/**
	 * 判断循环运行中的动画是否刚好结束一轮
	 * @return
	 * true:动画正在运行、循环,且本轮已结束
	 * false:其他情况
	 */
	public boolean IsTurnEndWhenNoStop(){
		return (mRun && mIsLoop && mIsEnd);
	}
}
