/*
 * Score result screen. ShowUpdateScore stores the game id and the current and best scores, then
 * opens the screen. OpenUI offers UPLOAD only for a new best. In the running state, touches other
 * than a release highlight the button under the finger. A release clears all highlights, plays a
 * press sound and passes the matching OUTEVENT code to Do_HintEvent. The ad is shown each time the
 * open check runs.
 */
package Miner.GameCode;

import Miner.GameEngine.Frame.ControlManager;
import Miner.GameEngine.Frame.GameMain;
import Miner.GameEngine.Frame.GameState;
import Miner.GameEngine.GameUI.GameUI;
import Miner.GameEngine.Graphics.G2D.ScreenInfo;
import Miner.GameEngine.Graphics.G2D.Sprite;
import Miner.GameEngine.Tools.StringShow;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.view.MotionEvent;

public class UI_UpdateScore extends GameUI{
	/**
	 * Codes passed to Do_HintEvent. RETRY, UPLOAD and BACK come from the three buttons.
	 */
	public final static int OUTEVENT_RETRY = 0;
	public final static int OUTEVENT_UPLOAD = 1;
	public final static int OUTEVENT_BACK = 2;
	public final static int OUTEVENT_GETRANK = 3;
	
	int mGameId = 0;
	int mCurScore =0;
	int mBestScore =0;
	/**
	 * The button sprites must already exist, because OpenUI reads mBT_Upload. The scores must be
	 * set before OpenUI, which compares them.
	 */
	public void ShowUpdateScore(int id,int cs,int bs){
		mGameId = id;
		mCurScore = cs;
		mBestScore = bs;
		OpenUI();
	}
	
	
	MenuBG mMenuBG;
	
	Button mBT_Retry;
	Button mBT_Upload;
	Button mBT_Back;
	
	Sprite mTitle;
	
	Paint mPaint  = new Paint();
	
	public UI_UpdateScore(GameMain gameFrame, GameState gameState) {
		super(gameFrame, gameState);
		

		
		mPaint.setAntiAlias(true);
		mPaint.setSubpixelText(true);
		mPaint.setTextSize(20);
		mPaint.setColor(Color.WHITE);
	}

	@Override
	protected boolean Check_IsClosedUI() {
		return true;
	}

	@Override
	protected boolean Check_IsOpenedUI() {
		mGameState.ShowAD();
		return true;
	}
	
	@Override
	public void CloseUI(){
		super.CloseUI();
	}
	
	
	@Override
	public void OpenUI(){
		// Upload is only offered for a new best score
		if(mCurScore<=mBestScore){
			mBT_Upload.Hide();
		}
		else{
			mBT_Upload.Show();
		}
		
		
		
		super.OpenUI();
		
	}
	@Override
	protected void InitImageRec() {
		
		mMenuBG = new MenuBG();
		
		// RETRY and BACK share y 230 on the left and right, and UPLOAD sits centred 40 above them.
		mBT_Retry = new Button("RETRY",26,230);
		mBT_Upload = new Button("UPLOAD",140,190);
		mBT_Back = new Button("BACK",221,230);
		
		mTitle = new Sprite(GameMain.res.mMenu_Main_TitleBar);

	}

	@Override
	protected void InitUI() {
		mTitle.SetCenterPos(ScreenInfo.SCREEN_CENTER_W, 50);

	}

	@Override
	protected void PaintOpening(Canvas canvas, boolean isPause) {
	}

	@Override
	protected void PaintRunning(Canvas canvas, boolean isPause) {
		//H:BG
		mMenuBG.Paint(canvas, isPause);
		
		//H:Title
		mTitle.Paint(canvas, false);
		// Size and colour are reset each frame because the score lines below leave the shared
		// paint at 15.
		mPaint.setTextSize(20);
		mPaint.setColor(Color.WHITE);
		StringShow.ShowString("Statistics Score", 0, mTitle.GetCenterX(), mTitle.GetCenterY() - 5, mTitle.GetSizeW(), 0, canvas, mPaint);
		
		//H:Show Score
		mPaint.setTextSize(15);
		// The score lines sit 30 and 60 below the title centre.
		StringShow.ShowString("Score: "+mCurScore, 0, mTitle.GetCenterX(), mTitle.GetCenterY()+ 30, mTitle.GetSizeW(), 0, canvas, mPaint);
		StringShow.ShowString("Best Score: "+mBestScore,0, mTitle.GetCenterX(), mTitle.GetCenterY()+ 60, mTitle.GetSizeW(), 0, canvas, mPaint);
		
		mBT_Upload.Paint(canvas,isPause);
		mBT_Retry.Paint(canvas,isPause);
		mBT_Back.Paint(canvas,isPause);
	}

	@Override
	protected void PaintCloseing(Canvas canvas, boolean isPause) {
	}

	@Override
	protected void ProcControlOpening(ControlManager controlManager, float x,
			float y) {

	}

	@Override
	protected void ProcControlRunning(ControlManager controlManager, float x,
			float y) {
		// On release, all highlights are cleared first, so a button stays lit only while the
		// finger is down on it.
		if(controlManager.mMotionEvent.getAction() == MotionEvent.ACTION_UP)
		{
			
			mBT_Retry.mFrame.setCurFrameID(0);
			mBT_Back.mFrame.setCurFrameID(0);
			mBT_Upload.mFrame.setCurFrameID(0);
			
			// The buttons are tested in the order RETRY, BACK, UPLOAD, and only the first hit
			// fires an event.
			if(mBT_Retry.IsCollide(x, y)){

				GameMain.res.PlaySFX(GR.SFX_Press);
				Do_HintEvent(OUTEVENT_RETRY); 
			}else if(mBT_Back.IsCollide(x, y)){

				GameMain.res.PlaySFX(GR.SFX_Press);
				Do_HintEvent(OUTEVENT_BACK);
			}else if(mBT_Upload.IsCollide(x, y)){

				GameMain.res.PlaySFX(GR.SFX_Press);
				Do_HintEvent(OUTEVENT_UPLOAD);
			}
			
			
		}
		else{
			// Each button is tested separately, so moving off one button unlights it in the same
			// pass.
			if(mBT_Retry.IsCollide(x, y)){
				mBT_Retry.mFrame.setCurFrameID(1);
			}
			else
			{
				mBT_Retry.mFrame.setCurFrameID(0);
			}
			if(mBT_Back.IsCollide(x, y)){
				mBT_Back.mFrame.setCurFrameID(1);
			}
			else{
				mBT_Back.mFrame.setCurFrameID(0);
			}
			if(mBT_Upload.IsCollide(x, y)){
				mBT_Upload.mFrame.setCurFrameID(1);
			}
			else{
				mBT_Upload.mFrame.setCurFrameID(0);
			}
		}
		
	}

	@Override
	protected void ProcControlCloseing(ControlManager controlManager, float x,
			float y) {
	}


	@Override
	protected void UpdateOpening(boolean isPause) {
		
	}

	@Override
	protected void UpdateRunning(boolean isPause) {
	}

	@Override
	protected void UpdateCloseing(boolean isPause) {
	}
	
	/**
	 * Empty here, so button events do nothing unless a subclass overrides this.
	 */
	public void Do_HintEvent(int hintID){
			
	}
	
	
	
}
