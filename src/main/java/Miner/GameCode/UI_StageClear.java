/*
 * Stage-clear overlay: a dimmed black layer, a title sprite, three buttons and a money text line
 * drawn on top of the game. InitImageRec builds the sprites and InitUI then places them, so InitUI
 * must run after InitImageRec or it would touch null sprites. Input and update handlers are empty,
 * and both transition checks return true unconditionally.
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

public class UI_StageClear extends GameUI{

	//图像资源
	Sprite mBGFade;
	Sprite mTitle;
	
	Button mBtNext;
	Button mBtAgain;
	Button mBtBack;
	
	Paint mPaint = new Paint();
	String mTotalMoney;
	
	public UI_StageClear(GameMain gameFrame,GameState gameState){
		super(gameFrame,gameState);
		
		mPaint.setAntiAlias(true);
		mPaint.setSubpixelText(true);
		mPaint.setTextSize(16);
		mPaint.setColor(Color.WHITE);
	}
	
	@Override
	public void  OpenUI(){
		super.OpenUI();
	}

	@Override
	protected boolean Check_IsClosedUI() {
		return true;
	}

	@Override
	protected boolean Check_IsOpenedUI() {
		return true;
	}

	@Override
	protected void InitImageRec() {
		mTitle = new Sprite(GameMain.res.mHint[3]);
		mBGFade = new Sprite(GameMain.res.mFadeBlack);
		
		// The three buttons share x 140 and sit 50 units apart vertically, at 130, 180 and 230.
		mBtNext = new Button("NEXT STAGE",140,130);
		mBtAgain = new Button("PLAY AGAIN",140,180);
		mBtBack = new Button("EXIT",140,230);
	}

	@Override
	protected void InitUI() {
		// Alpha 180 of 255 leaves the scene behind partly visible through the black layer.
		mBGFade.setAlpha(180);
		mBGFade.SetCenterPos(ScreenInfo.SCREEN_CENTER_W, ScreenInfo.SCREEN_CENTER_H);
		
		mTitle.SetCenterPos(ScreenInfo.SCREEN_CENTER_W, 80);
	}

	@Override
	protected void PaintCloseing(Canvas canvas, boolean isPause) {
		
	}

	@Override
	protected void PaintOpening(Canvas canvas, boolean isPause) {
		
	}

	@Override
	protected void PaintRunning(Canvas canvas, boolean isPause) {
		mBGFade.Paint(canvas, isPause);
		mTitle.Paint(canvas, isPause);
		mBtNext.Paint(canvas, isPause);
		mBtAgain.Paint(canvas, isPause);
		mBtBack.Paint(canvas, isPause);
		
		// The money text is centred on the screen and placed 20 units above the NEXT STAGE
		// button's frame position, so it moves with that button.
		StringShow.ShowString(mTotalMoney, 0, ScreenInfo.SCREEN_CENTER_W, mBtNext.mFrame.GetPosY() - 20, 480, 0, canvas, mPaint);
		

		
	}

	@Override
	protected void ProcControlCloseing(ControlManager controlManager, float x,
			float y) {
		
	}

	@Override
	protected void ProcControlOpening(ControlManager controlManager, float x,
			float y) {
		
	}

	@Override
	protected void ProcControlRunning(ControlManager controlManager, float x,
			float y) {
		
	}

	@Override
	protected void UpdateCloseing(boolean isPause) {

		
	}

	@Override
	protected void UpdateOpening(boolean isPause) {
	
		
	}

	@Override
	protected void UpdateRunning(boolean isPause) {
		
		
	}

}
