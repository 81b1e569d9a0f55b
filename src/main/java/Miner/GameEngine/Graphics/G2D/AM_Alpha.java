/*
 * Steps an alpha value from a start to a target in equal per-frame increments, one step per Updata
 * call, and can repeat the run either by jumping back to the start or by ping-ponging between the
 * two values. Values are clamped to 0–255 when set; SetAlpha resets the run and Start arms it, so
 * Start must follow any SetAlpha. The frame-number argument is stored but plays no part in
 * stepping.
 */
package Miner.GameEngine.Graphics.G2D;

public class AM_Alpha extends AM {
	/**
	 * AM的开始时间
	 */
	private long startFrame;
	/**
	 * AM开始aplha值
	 */
	private float start;
	/**
	 * AM当前aplha值
	 */
	private float current;
	/**
	 * AM目标aplha值
	 */
	private float target;
	
	/**
	 * 图像变换的帧数
	 */
	private int fadeFrame;
	/**
	 * 当前动画的帧数记数
	 */
	private int fadeFrameCounter;
	/**
	 * 每帧变化的aplha变化值
	 */
	private float changeSpeed;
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
	 * @param start 起始aplha值
	 * @param end   最终aplha值
	 * @param curframe 起始帧数
	 * @param frame 完成动画需要的帧数
	 */
	public AM_Alpha(float start,float end,long curframe,int frame)
	{
		// Init clears all state, SetAlpha loads the range and stops the run, then the defaults
		// give endless ping-pong looping (loop count 0 means no limit) before Start arms it.
		Init();
		SetAlpha(start, end, curframe, frame);
		setLoopTime(0);
		setLoopType(AM.LOOP_TYPE_REVERSAL);
		setLoop(true);
		Start();
	}
	
	public void Init()
	{
		current = 0.0f;
		changeSpeed = 0.0f;
		start = 0.0f;
		target = 0.0f;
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
	 * 重设值
	 * @param start 起始Alpha值
	 * @param end   最终Alpha值
	 * @param curframe 起始帧数
	 * @param frame 完成动画需要的帧数
	 */
	public void SetAlpha(float start,float end,long curframe,int frame)
	{
		if( start < 0.0f )
			start = 0;
		if( start > 255.0f)
			start = 255;
		if( end < 0.0f )
			end = 0;
		if( end > 255.0f )
			end = 255;
			
		current = start;
		startFrame = curframe;
		this.start = start;
		target = end;
		
		fadeFrame = frame;

		// Per-call increment, signed: for example 0 to 255 over 51 frames gives 5, and 255 to 0
		// over 51 gives -5.
		changeSpeed = (end - start)/(float)(frame);
		isEnd = false;
		run = false;
		
		if(start<end){
			//透明度由低到高变化
			loopDirect = LOOP_DIRECT_NORMAL;
		}
		else if(end<start){
			//透明度由高到低变化
			loopDirect = LOOP_DIRECT_REVERSAL;
		}else{
			// Equal start and end counts as already finished and disables looping, so Start will
			// not run it.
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
					// In ping-pong mode each one-way pass adds to loopCounter, so a loopTime of 2
					// stops after one there-and-back.
					if(loopTime != 0 && loopCounter >= loopTime)
					{
						run = false;
					}
					else
					{
						switch(loopType)
						{
						case AM.LOOP_TYPE_NORMAL:
							current = start;
							isEnd = false;
							break;
						case AM.LOOP_TYPE_REVERSAL:
							// The frame that turns around changes no value: it only swaps start
							// and target and negates the step, and stepping resumes on the next
							// call.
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
				// current is not clamped, so it can pass the target by up to one step before the
				// end is detected.
				current += changeSpeed;
				if(current >= target)
				{
					isEnd = true;
					loopCounter++;
				}
			}
			else if(LOOP_DIRECT_REVERSAL == loopDirect)
			{
				current += changeSpeed;
				if(current <= target)
				{
					isEnd = true;
					loopCounter++;
				}
			}
		}
	}
	private void Reversal()
	{
		float temp = start;
		start = target;
		target = temp;
		changeSpeed = (target - start)/(float)(fadeFrame);
	}
	
	public void Start()
	{
		if(start != target){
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
	public float getcurrent() {
		return current;
	}
	public void setcurrent(float current) {
		this.current = current;
	}
	public boolean isRunning(){
		return run;
	}
}
