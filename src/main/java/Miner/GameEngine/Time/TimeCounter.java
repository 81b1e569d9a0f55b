/*
 * Stopwatch with an optional countdown limit, driven by polling Update. Start records the clock,
 * and Pause and Resume add paused milliseconds to a running total. Each Update sets passed time to
 * now minus start minus pauses. With a nonzero limit, remaining time is the limit minus passed
 * time, clamped at zero.
 */
package Miner.GameEngine.Time;

public class TimeCounter {
	long mStartTime; // 开始时间
	long mPassedTime; // 已经通过时间
	long mStartTimePause; // 暂停时间
	long mPassedTimePause; // 总共暂停时间

	long mTimeLimit; // 压计时间上限
	long mTimeRemain; // 剩余时间计数

	boolean mIsStart; // 计时器是否被打开
	boolean mIsPause; // 计时器是否被暂停

	public TimeCounter(long limitTime) {
		Init(limitTime);
	}

	public void Init(long limitTime) {
		mStartTime = 0;
		mPassedTime = 0;
		mStartTimePause = 0;
		mPassedTimePause = 0;
		mTimeRemain = limitTime;
		mTimeLimit = limitTime;
		mIsPause = false;
		mIsStart = false;
	}

	public void Start() {
		if (mIsStart == false) {
			mIsStart = true;
			mStartTime = Time.GetElapsedRealtime();
		}
	}

	public void Reset() {
		mStartTime = 0;
		mPassedTime = 0;
		mStartTimePause = 0;
		mPassedTimePause = 0;
		mTimeRemain = mTimeLimit;
		mIsPause = false;
		mIsStart = false;
	}

	public void Pause() {
		if (mIsStart && !mIsPause) {
			mIsPause = true;
			mStartTimePause = Time.GetElapsedRealtime();
		}
	}

	public void Resume() {
		if (mIsStart && mIsPause) {
			mIsPause = false;
			mPassedTimePause += Time.GetElapsedRealtime() - mStartTimePause;
		}
	}

	public void Update() {
		if (mIsStart && !mIsPause) {

			// 只是正计时，没有限制时间
			if (mTimeLimit == 0) {
				mPassedTime = Time.GetElapsedRealtime() - mStartTime;
				mPassedTime -= mPassedTimePause;
			} else if (mTimeRemain >= 0) {
				mPassedTime = Time.GetElapsedRealtime() - mStartTime;
				mPassedTime -= mPassedTimePause;
				mTimeRemain = mTimeLimit - mPassedTime;
				// Limit 5000 ms with 5200 ms passed gives a remainder of -200, so passed is pinned
				// to 5000 and remain to 0.
				if (mTimeRemain < 0) {
					mPassedTime = mTimeLimit;
					mTimeRemain = 0;
				}
			}
		}
	}

	public void Set_LimitTime(int limitTime) {
		mTimeLimit = limitTime;
		mTimeRemain = mTimeLimit - mPassedTime;
		if (mTimeRemain < 0) {
			mPassedTime = mTimeLimit;
			mTimeRemain = 0;
		}
	}

	public long Get_PassedTime() {
		return mPassedTime;
	}

	public long Get_RemainTime() {
		return mTimeRemain;
	}

	public boolean Check_IsOver() {
		if (mTimeRemain <= 0) {
			return true;
		} else {
			return false;
		}
	}

	public boolean Check_IsCounting() {
		return mIsStart;
	}

	/**
	 * Moving the start later shrinks passed time at the next Update, which lengthens a countdown;
	 * SubTime does the reverse.
	 */
	public void AddTime(long time) {
		mStartTime += time;
	}

	public void SubTime(long time) {
		mStartTime -= time;
	}

	public void Set_Counter(TimeCounter destTime, TimeCounter srcTime) {
		destTime.mStartTime = srcTime.mStartTime; // 开始时间
		destTime.mPassedTime = srcTime.mPassedTime; // 已经通过时间
		destTime.mStartTimePause = srcTime.mStartTimePause; // 暂停时间
		destTime.mPassedTimePause = srcTime.mPassedTimePause; // 总共暂停时间

		destTime.mTimeRemain = srcTime.mTimeRemain; // 剩余时间计数

		destTime.mIsPause = srcTime.mIsPause; // 计时器是否被暂停
		destTime.mIsStart = srcTime.mIsStart; // 计时器是否被打开

		// Rebuilds the start from the copied passed and paused totals against the current clock,
		// so the copy carries on from the same passed time; mTimeLimit is not copied.
		destTime.mStartTime = Time.GetElapsedRealtime() - destTime.mPassedTime - destTime.mPassedTimePause;
	}
}
