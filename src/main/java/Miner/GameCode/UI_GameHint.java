/*
 * Shows a game introduction page over a menu background: a title bar reading "Game Intro", the
 * selected game's name and description from the static mGameHint table, a help picture and an OK
 * button. SetIntroGameId picks the table row, and PaintRunning reads that row on every frame, so
 * the id can change while the page is shown. Releasing a touch on OK plays the press sound and
 * closes the page; there is no open or close transition.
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

public class UI_GameHint extends GameUI {

	/**
	 * Each row is one game, with column 0 its name and column 1 its description; the row index is
	 * mGameId, so only ids 0 and 1 are valid.
	 */
	public static final String[][]	mGameHint = {{"", "Using the accelerometer to control the miner's movement." +
																	"To get gold as many as possible whithin limited times, and do not hit the bomb!"},
																	{"ooo", ""}};
	// 遊戲介紹 對應到 [ID，此引用為   0] 表示遊戲1。
	// 遊戲名子
	String					mGameName;
	// 遊戲內容介紹
	String					mGameIntro;
	int							mGameId = 0;
	Paint							mPaint = new Paint();
	Sprite						mTitle;
	Sprite						mMiniGameHelp;
	Button						mBT;
	MenuBG						mMenuBG;
	
	/**
	 * No range check here; an id other than 0 or 1 throws ArrayIndexOutOfBoundsException on the
	 * next paint.
	 */
	public void SetIntroGameId(int id){
		mGameId = id;
	}
	
	public UI_GameHint(GameMain gamemain, GameState gamestate) {
		super(gamemain, gamestate);
		mPaint.setAntiAlias(true);				// 設置畫筆的鋸齒效果。 true是去除效果。
		mPaint.setSubpixelText(true);			// 設置畫筆去除字形鋸齒（主要在設置了旋轉或3D功能後，需要設置，會除去一些鋸齒）
		mPaint.setTextSize(20);					// 設置字體
		mPaint.setColor(Color.WHITE);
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
		mTitle = new Sprite( GameMain.res.mMenu_Main_TitleBar );
		mMiniGameHelp = new Sprite(GameMain.res.mMiniGameHelp);
		mMiniGameHelp.SetCenterPos(240, 100);
		mBT = new Button("OK", 140, 221);
		mMenuBG = new MenuBG();
	}

	@Override
	protected void InitUI() {
		// mTitle is built in InitImageRec, so that must have run before this positioning at y 25.
		mTitle.SetCenterPos(ScreenInfo.SCREEN_CENTER_W, 25);
	}

	@Override
	protected void PaintCloseing(Canvas canvas, boolean isRoolPaused) {
		
	}

	@Override
	protected void PaintOpening(Canvas canvas, boolean isRoolPaused) {
		
	}

	@Override
	protected void PaintRunning(Canvas canvas, boolean isRoolPaused) {
		mMenuBG.Paint(canvas, isRoolPaused);
		mTitle.Paint(canvas, false);
		// Size and color are set again on each frame because the description below switches the
		// paint to 15; without this reset the heading and name would be drawn at 15 from the
		// second frame on.
		mPaint.setTextSize(20);
		mPaint.setColor(Color.WHITE);
		StringShow.ShowString("Game Intro", 0, mTitle.GetCenterX(), mTitle.GetCenterY() - 5, mTitle.GetSizeW(), 0, canvas, mPaint);
		// 遊戲名子
		StringShow.ShowString(mGameHint[mGameId][0], 0, ScreenInfo.SCREEN_CENTER_W, 100, 480, 0, canvas, mPaint);
		// 遊戲內容介紹
		mPaint.setTextSize(15);
		StringShow.ShowString(mGameHint[mGameId][1], 0, ScreenInfo.SCREEN_CENTER_W, 160, 480, 0, canvas, mPaint);
		mBT.Paint(canvas, false);
		mMiniGameHelp.Paint(canvas, isRoolPaused);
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
		if( controlManager.mMotionEvent.getAction() == MotionEvent.ACTION_UP ){
			mBT.mFrame.setCurFrameID(0);
			if( mBT.IsCollide(x, y) ){
				GameMain.res.PlaySFX(GR.SFX_Press);
				CloseUI();
			}
		}else{
			if( mBT.IsCollide(x, y) )
				mBT.mFrame.setCurFrameID(1);
			else			
				mBT.mFrame.setCurFrameID(0);
		}
	}

	@Override
	protected void UpdateCloseing(boolean isRoolPaused) {
		
	}

	@Override
	protected void UpdateOpening(boolean isRoolPaused) {
		
	}

	@Override
	protected void UpdateRunning(boolean isRoolPaused) {
		
	}

}
