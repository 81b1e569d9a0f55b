/*
 * Animates a scale factor between a start and a target value, adding a fixed increment on each
 * Updata call, and can loop by restarting or by ping-ponging between the two factors. The fixed
 * point given as center is only stored and returned; the factor itself does not use it. SetScale
 * stops the run and recomputes the step, so Start must be called afterwards for Updata to change
 * anything.
 */
package Miner.GameEngine.Graphics.G2D;

public class AM_Scale extends AM {
	/**
	 * 初始时间
	 */
	private long startFrame;
	/**
	 * 初始缩放值
	 */
	private float startScale;
	/**
	 * x = curScale * srcX
	 * y = curScale * srcY
	 */
	private float curScale;
	
	/**
	 * 目标缩放值
	 */
	private float targetScale;
	/**
	 * 中心缩放,不变的点
	 */
	private float center;

	/**
	 * 变化的帧数
	 */
	private int fadeFrame;
	/**
	 * 当前动画的帧数记数
	 */
	private int fadeFrameCounter;
	/**
	 * 每帧缩放变化值
	 */
	private float scaleChangeSpeed;
	/**
	 * 循环次数
	 */
	private int loopTime;
	/**
	 * 循环次数记数
	 */
	private int loopCounter;
	/**
	 * 循环类型
	 */
	private int loopType;
	/**
	 * 循环方向
	 */
	private int loopDirect;
	
	/**
	 * 变换结束标志
	 */
	private boolean isEnd;
	/**
	 * 是否循环
	 */
	private boolean isLoop;
	/**
	 * 动画是否在运行
	 */
	private boolean run;

	/**
	 * 
	 * @param start 起始缩放
	 * @param end   最终缩放
	 * @param center 不变的点
	 * @param curframe 起始帧数
	 * @param frame 完成动画需要的帧数
	 */
	public AM_Scale(float start,float end,float center,long curframe,int frame)
	{
		// Defaults after setup: unlimited ping-pong looping; Start runs last because SetScale
		// leaves run false.
		Init();
		SetScale(start, end, center, curframe, frame);
		setLoopTime(0);
		setLoopType(AM.LOOP_TYPE_REVERSAL);
		setLoop(true);
		Start();
	}
	
	public void Init()
	{
		curScale = 0.0f;
		scaleChangeSpeed = 0.0f;
		center = 0.0f;
		startScale = 0.0f;
		targetScale = 0.0f;
		loopTime = 0;
		loopCounter = 0;
		loopType = AM.LOOP_TYPE_NORMAL;
		loopDirect = LOOP_DIRECT_NORMAL;
		startFrame = 0;
		fadeFrame = 0;
		fadeFrameCounter = 0;
		
		run = false;
		isLoop = false;
		isEnd = false;
	}
	
	/**
	 * @param start 起始缩放
	 * @param end   最终缩放
	 * @param center 不变的点
	 * @param curframe 起始帧数
	 * @param frame 完成动画需要的帧数
	 */
	public void SetScale(float start,float end,float center,long curframe,int frame)
	{
		curScale = start;
		startFrame = curframe;
		startScale = start;
		targetScale = end;
		this.center = center;
		
		fadeFrame = frame;

		// For example 1.0 to 2.0 over 20 frames gives 0.05 per call; a shrinking range gives a
		// negative step.
		scaleChangeSpeed = (end - start)/(float)(frame); //每帧所放大多少
		isEnd = false;
		run = false;
		
		if(start<end){
			//缩放值由小到大变化
			loopDirect = LOOP_DIRECT_NORMAL;
		}
		else if(end<start){
			//缩放值由大到小变化
			loopDirect = LOOP_DIRECT_REVERSAL;
		}else{
			// A zero-length range is marked ended with looping off, and Start then leaves it
			// stopped.
			loopDirect = LOOP_DIRECT_NORMAL;
			isEnd = true;
			isLoop = false;
			run = false;
		}
		
		loopCounter = 0;
	}

	public void Updata()
	{
		if(run)
		{
			if(isEnd)
			{
				if(isLoop)
				{
					// loopTime 0 means loop forever; any positive value stops once that many
					// one-way passes have completed.
					if(loopTime != 0 && loopCounter >= loopTime)
					{
						run = false;
					}
					else
					{
						switch(loopType)
						{
						case AM.LOOP_TYPE_NORMAL:
							// Restart mode snaps back to the start factor; the direction flag
							// stays as set, so the same end test applies.
							curScale = startScale;
							isEnd = false;
							break;
						case AM.LOOP_TYPE_REVERSAL:
							// Ping-pong mode: the turning call only swaps the endpoints and flips
							// the direction, so that frame shows no scale change.
							if(loopDirect == LOOP_DIRECT_NORMAL)
							{
								loopDirect = LOOP_DIRECT_REVERSAL;
								Reversal();
								isEnd = false;
							}
							else if(LOOP_DIRECT_REVERSAL == loopDirect)
							{
								loopDirect = LOOP_DIRECT_NORMAL;
								Reversal();
								isEnd = false;
							}
							break;
						}
					}
				}
				else
					run = false;
			}
			else if(loopDirect == LOOP_DIRECT_NORMAL)
			{
				// A growing pass ends once curScale reaches or passes targetScale; the overshoot
				// is kept, not clamped.
				curScale += scaleChangeSpeed;
				if(curScale >= targetScale)
				{
					isEnd = true;
					loopCounter++;
				}
			}
			else if(LOOP_DIRECT_REVERSAL == loopDirect)
			{
				curScale += scaleChangeSpeed;
				if(curScale <= targetScale)
				{
					isEnd = true;
					loopCounter++;
				}
			}
		}
	}
	private void Reversal()
	{
		float temp = startScale;
		startScale = targetScale;
		targetScale = temp;
		// 1.0 to 2.0 with step 0.05 becomes 2.0 to 1.0 with step -0.05.
		scaleChangeSpeed = (targetScale - startScale)/(float)(fadeFrame);
	}
	
	public void Start()
	{
		if(startScale != targetScale){
			run = true;
		}
		else{
			run = false;
		}
	}
	
	public void Stop()
	{
		run = false;
	}
	
	public boolean isLoop() {
		return isLoop;
	}
	public void setLoop(boolean isLoop) {
		this.isLoop = isLoop;
	}
	public int getLoopTime() {
		return loopTime;
	}
	public void setLoopTime(int loopTime) {
		this.loopTime = loopTime;
	}
	public int getLoopCounter() {
		return loopCounter;
	}
	public void setLoopCounter(int loopCounter) {
		this.loopCounter = loopCounter;
	}
	public int getLoopType() {
		return loopType;
	}
	public void setLoopType(int loopType) {
		this.loopType = loopType;
	}
	public int getLoopDirect() {
		return loopDirect;
	}
	public void setLoopDirect(int loopDirect) {
		this.loopDirect = loopDirect;
	}
	public float getCurScale() {
		return curScale;
	}
	public void setCurScale(float curScale) {
		this.curScale = curScale;
	}
	public float getCenter() {
		return center;
	}
	public void setCenter(float center) {
		this.center = center;
	}
}
