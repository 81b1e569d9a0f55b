/*
 * Steps a frame index through startID..endID on a tick counter, for sprite animation playback.
 * UpdataAnimation is called once per game frame, and every delayFrame calls it moves curFrameID
 * one step in the current direction. On reaching an end it marks the pass finished. On the
 * following interval it then either stops, restarts at startID, or reverses direction for
 * ping-pong playback. loopTime limits the number of passes, with 0 meaning no limit.
 * setFrameNumbers has to be called before the range setters, because they clamp against
 * frameNumbers.
 */
package Miner.GameEngine.Graphics.G2D;

public class SP_Player {
    public static final int LOOP_TYPE_NORMAL = 0;
    public static final int LOOP_TYPE_REVERSAL = 1;

    public static final int LOOP_DIRECT_NORMAL = 0;
    public static final int LOOP_DIRECT_REVERSAL = 1;

    int startID=0;

    /**
     * endID is inclusive: it is shown for a full interval before the pass ends.
     */
    int endID=0;

    private boolean isLoop = true;

    /**
     * Set when the index reaches either end; the next interval then decides whether to stop,
     * restart or reverse.
     */
    private boolean isEnd = false;

    private boolean isPlaying = true;

    private int delayFrame = 10;

    private int loopType = LOOP_TYPE_NORMAL;

    private int loopDirect = LOOP_DIRECT_NORMAL;

    /**
     * Number of passes allowed before playback stops; 0 means unlimited.
     */
    private int loopTime = 0;

    /**
     * Counts completed passes; in reversal mode each one-way sweep counts as one.
     */
    private int loopCount = 0;

    private int FPScount = 0;

    private int curFrameID = 0;

    private int frameNumbers = 0;

    public void setLoopDirect(int direct){
        loopDirect = direct;
    }

    public boolean isLoop() {
        return isLoop;
    }

    public void setLoop(boolean isloop) {
        isLoop = isloop;
    }

    public boolean isPlaying() {
        return isPlaying;
    }

    /**
     * Starting playback restarts from startID, while stopping keeps the current frame; both clear
     * the tick counter.
     */
    public void setPlaying(boolean isPlay) {
        isPlaying = isPlay;
        if(isPlaying)
        {
        	Reset();
        }
        FPScount = 0;
    }
    
    /**
     * Changes only isPlaying, so resuming continues from the same frame without a Reset.
     */
    public void setPause(boolean isPlay) {
        isPlaying = !isPlay;
    }

    public void Reset(){
        curFrameID = startID;
        loopCount = 0;
        isEnd = false;
        FPScount = 0;
    }

    public int getDelayFrame() {
        return delayFrame;
    }

    public void setDelayFrame(int delayframe) {
        delayFrame = delayframe;
    }

    public int getLoopCount() {
        return loopCount;
    }

    public void setLoopCount(int loopcount) {
        loopCount = loopcount;
    }

    public int getCurFrameID() {
        return curFrameID;
    }

    public void setCurFrameID(int curframeID) {
        // Ids outside 0..frameNumbers-1 are ignored without error; the check does not use startID
        // or endID.
        if(curframeID >= 0 && curframeID < frameNumbers)
        {
            curFrameID = curframeID;
        }
    }

    public void setLoopTime(int looptime)
    {
        loopTime = looptime;
    }

    public int getLoopType() {
        return loopType;
    }

    public void setLoopType(int looptype) {
        loopType = looptype;
    }

    public int getFPScount(){
        return FPScount;
    }

    public void UpdataAnimation()
    {
        // The counter advances before the pause check, so ticks pile up while paused and the first
        // step after resuming can come at once.
        FPScount++;
        if(!isPlaying)
            return;

        if(FPScount >= delayFrame)
        {
            FPScount = 0;
            if(isEnd)
            {
                if(isLoop)
                {
                    // Example: with loopTime 2, playback stops after the second pass and resets to
                    // startID and the normal direction; isEnd stays set until Reset.
                    if(0 != loopTime && loopCount >= loopTime)
                    {
                        isPlaying = false;
                        loopCount = 0;
                        loopDirect = LOOP_DIRECT_NORMAL;
                        curFrameID = startID;
                    }
                    else
                    {
                        switch (loopType)
                        {
                            case LOOP_TYPE_NORMAL:
                                // Example: with startID 0, endID 3 and delayFrame 10, frames 0, 1,
                                // 2 and 3 each last 10 ticks, then the index returns to 0.
                                curFrameID = startID;
                                isEnd = false;
                                break;
                            case LOOP_TYPE_REVERSAL:
                            {
                                if(loopDirect == LOOP_DIRECT_NORMAL)
                                {
                                    // Ping-pong does not repeat the end frames: for 0..3 the
                                    // sequence is 0,1,2,3,2,1,0,1,... The clamp covers a range
                                    // with a single frame.
                                    curFrameID = endID - 1;

                                    if(curFrameID < startID)
                                    {
                                        curFrameID = startID;
                                    }
                                    isEnd = false;

                                    loopDirect = LOOP_DIRECT_REVERSAL;
                                }
                                else
                                {
                                    if(LOOP_DIRECT_REVERSAL == loopDirect)
                                    {
                                        curFrameID = startID + 1;

                                        if(curFrameID > endID)
                                        {
                                            curFrameID = endID;
                                        }
                                        isEnd = false;

                                        loopDirect = LOOP_DIRECT_NORMAL;
                                    }
                                }
                            }
                            break;
                        }
                    }
                }
                else
                {
                    isPlaying = false;
                    loopCount = 0;
                }
            }
            else
            {
                if(loopDirect == LOOP_DIRECT_NORMAL)
                {
                    curFrameID++;
                    if(curFrameID >= endID)
                    {
                        isEnd = true;
                        loopCount++;
                        // The index is pinned to endID even if it stepped past an end that was
                        // lowered during playback.
                        curFrameID = endID;
                    }
                }
                else if(LOOP_DIRECT_REVERSAL == loopDirect)
                {
                    curFrameID--;
                    if(curFrameID <= startID)
                    {
                        isEnd = true;
                        loopCount++;
                        curFrameID = startID;
                    }
                }
            }
        }
    }

    public int getFrameNumbers(){
        return frameNumbers;
    }

    public void setFrameNumbers(int framenumbers){
        frameNumbers = framenumbers;
        // Only the upper bound is clamped: startID and endID are cut down to the last frame.
        if(startID >= frameNumbers){
            startID = frameNumbers-1;
        }
        if(endID >= frameNumbers){
            endID = frameNumbers-1;
        }
    }

    /**
     * The clamp uses frameNumbers, which starts at 0, so calling this before setFrameNumbers cuts
     * the id to -1. The current frame is also raised into the new range.
     */
    public void SetStartID(int startId){
        startID = startId;
        if(startID >= frameNumbers){
            startID = frameNumbers-1;
        }
        if(curFrameID < startID){
            curFrameID = startID;
        }
    }

    public void SetEndID(int endId){
        endID = endId;
        if(endID >= frameNumbers){
            endID = frameNumbers-1;
        }
        if(curFrameID > endID){
            curFrameID = endID;
        }
    }

    /**
     * The start is set before the end, so the current frame is first raised to startId and then
     * lowered to endId; if startId is greater than endId it ends at endId.
     */
    public void SetPlayID(int startId,int endId){
        SetStartID(startId);
        SetEndID(endId);
    }

    public int GetStartID(){
        return startID;
    }

    public int GetEndID(){
        return endID;
    }
}
