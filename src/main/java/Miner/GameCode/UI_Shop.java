/*
 * Shows a shop with three upgrades (shoot, pull and swing) that all share one price set by
 * SetPrice. Tapping an item frame selects it, and BUY spends money if there is enough. A purchase
 * adds one to the matching SaveDate counter, subtracts the price from Scene_Standy.mWholeMoney,
 * copies that total into SaveDate.mWholeScore, saves and closes. The screen shows an ad while open
 * and hides it on close. It draws only in the running state.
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

public class UI_Shop extends GameUI{
	
	Button mBack;
	Button mBuy;
	
	Sprite [] mBG;
	Sprite mIcon_AddShootSP;
	Sprite mIcon_AddPullSP ;
	Sprite mIcon_AddSwingSP;

	Sprite mIcon_AddShootSP_Frame;
	Sprite mIcon_AddPullSP_Frame ;
	Sprite mIcon_AddSwingSP_Frame;

	Sprite mIcon_AddShootSP_Intro;
	Sprite mIcon_AddPullSP_Intro ;
	Sprite mIcon_AddSwingSP_Intro;
	
	int mPrice1 ;
	int mPrice2 ;
	int mPrice3 ;
	
	Paint mPaint = new Paint();
	
	/**
	 * Index of the selected item (0 shoot, 1 pull, 2 swing). It starts at 0 and is not reset when
	 * the shop reopens, so BUY works on the last item chosen.
	 */
	int mSelectID;
	
	public UI_Shop(GameMain gameMain, GameState gameState)
	{
		super(gameMain, gameState);
		
		mPaint.setAntiAlias(true);
	    mPaint.setSubpixelText(true);
		mPaint.setTextSize(14);
		mPaint.setColor(Color.WHITE);
		
		mSelectID = 0;
	}

	@Override
	protected boolean Check_IsClosedUI() {
		
		mGameState.HideAD();
		return true;
	}

	@Override
	protected boolean Check_IsOpenedUI() {
		
		mGameState.ShowAD();
		
		// Clears any selection highlight from the last visit. The selection index itself keeps its
		// value.
		mIcon_AddShootSP_Frame.SetImage(GameMain.res.mMatch_Item_Frame, false);
		mIcon_AddPullSP_Frame.SetImage(GameMain.res.mMatch_Item_Frame, false);
		mIcon_AddSwingSP_Frame.SetImage(GameMain.res.mMatch_Item_Frame, false);
		return true;
	}

	@Override
	protected void InitImageRec() {
				
		mBG = new Sprite[5];
		mBG[0] = new Sprite(GameMain.res.mMatch_BG[2]);
		mBG[1] = new Sprite(GameMain.res.mMatch_BG[2]);
		mBG[2] = new Sprite(GameMain.res.mMatch_BG[2]);
		mBG[3] = new Sprite(GameMain.res.mMatch_BG[2]);
		mBG[4] = new Sprite(GameMain.res.mMatch_BG[2]);
		
		mIcon_AddShootSP = new Sprite(GameMain.res.mMatch_Item_Icon[1]);
		mIcon_AddPullSP  = new Sprite(GameMain.res.mMatch_Item_Icon[3]);
		mIcon_AddSwingSP = new Sprite(GameMain.res.mMatch_Item_Icon[5]);

		mIcon_AddShootSP_Frame = new Sprite(GameMain.res.mMatch_Item_Frame);
		mIcon_AddPullSP_Frame  = new Sprite(GameMain.res.mMatch_Item_Frame);
		mIcon_AddSwingSP_Frame = new Sprite(GameMain.res.mMatch_Item_Frame);

		
		mIcon_AddShootSP_Intro = new Sprite(GameMain.res.mItemHint[0]);
		mIcon_AddPullSP_Intro  = new Sprite(GameMain.res.mItemHint[2]);
		mIcon_AddSwingSP_Intro = new Sprite(GameMain.res.mItemHint[4]);
		
		mBuy  = new Button("BUY", 31, 230);
		mBack = new Button("EXIT", 140+125, 230);
	}

	@Override
	protected void InitUI() {
	
		for(int i=0; i< 5; i++)
		{
			mBG[i].SetPos(0, i*mBG[i].GetSizeH());
		}
		
		// Item frames are spaced 74 px apart: x = 139, 213, 287 at y = 100. Each icon is then
		// centred on its frame.
		mIcon_AddShootSP_Frame.SetPos(139, 100);
		mIcon_AddPullSP_Frame.SetPos(139+74, 100);
		mIcon_AddSwingSP_Frame.SetPos(139+74+74, 100);
		
		mIcon_AddShootSP.SetCenterPos(mIcon_AddShootSP_Frame.GetCenterX(), mIcon_AddShootSP_Frame.GetCenterY());
		mIcon_AddPullSP.SetCenterPos(mIcon_AddPullSP_Frame.GetCenterX(), mIcon_AddPullSP_Frame.GetCenterY());
		mIcon_AddSwingSP.SetCenterPos(mIcon_AddSwingSP_Frame.GetCenterX(), mIcon_AddSwingSP_Frame.GetCenterY());
		
		mIcon_AddShootSP_Intro.SetPos(140, 147);
		mIcon_AddPullSP_Intro.SetPos(213, 147);
		mIcon_AddSwingSP_Intro.SetPos(288, 147);
	}

	@Override
	protected void ProcControlCloseing(ControlManager control, float x, float y) {

	}

	@Override
	protected void ProcControlOpening(ControlManager control, float x, float y) {

	}

	@Override
	protected void ProcControlRunning(ControlManager control, float x, float y) {
		if(control.mMotionEvent.getAction()==MotionEvent.ACTION_UP)
		{
			// Every release clears all three highlights before the hit tests run. So a release
			// anywhere, including a BUY that is too expensive, leaves no frame highlighted while
			// mSelectID stays the same.
			mIcon_AddShootSP_Frame.SetImage(GameMain.res.mMatch_Item_Frame, false);
			mIcon_AddPullSP_Frame.SetImage(GameMain.res.mMatch_Item_Frame, false);
			mIcon_AddSwingSP_Frame.SetImage(GameMain.res.mMatch_Item_Frame, false);
			
			mBuy.mFrame.setCurFrameID(0);
			mBack.mFrame.setCurFrameID(0);
			
			// An item tap only selects that item and returns, so one release can never both select
			// and buy.
			if(mIcon_AddShootSP_Frame.GetBlockRect().contains((int)x, (int)y))
			{
				GameMain.res.PlaySFX(GR.SFX_Press);
				mSelectID = 0;
				mIcon_AddShootSP_Frame.SetImage(GameMain.res.mShop_ItemFrame, false);
				return;
			}
			if(mIcon_AddPullSP_Frame.GetBlockRect().contains((int)x, (int)y))
			{
				GameMain.res.PlaySFX(GR.SFX_Press);
				mSelectID = 1;
				mIcon_AddPullSP_Frame.SetImage(GameMain.res.mShop_ItemFrame, false);
				return;
			}
			if(mIcon_AddSwingSP_Frame.GetBlockRect().contains((int)x, (int)y))
			{
				GameMain.res.PlaySFX(GR.SFX_Press);
				mSelectID = 2;
				mIcon_AddSwingSP_Frame.SetImage(GameMain.res.mShop_ItemFrame, false);
				
				return;
			}
			
			if(mBuy.IsCollide(x, y))
			{
				 if(mSelectID ==0)
				 {
					 // The purchase needs money at least equal to the price. For example, with 500
					 // money and a price of 300, the shoot count goes up by 1 and 200 money is
					 // left, saved and the shop closes. With less money, nothing happens and no
					 // sound plays.
					 if(Scene_Standy.mWholeMoney >= mPrice1)
					 {
						 GameMain.res.PlaySFX(GR.SFX_Press);
						 SaveDate.mShootSP++;
						 Scene_Standy.mWholeMoney -=mPrice1;
						 // The score is set from the new money total before saving, so the stored
						 // total matches what is shown.
						 SaveDate.mWholeScore = Scene_Standy.mWholeMoney;
						 SaveDate.SaveMatchDate(mGameState.GetContext());
						 CloseUI();
					 }
				 }
				 else if(mSelectID ==1)
				 {
					 if(Scene_Standy.mWholeMoney >= mPrice2)
					 {
						 GameMain.res.PlaySFX(GR.SFX_Press);
						 SaveDate.mPullSP++;
						 Scene_Standy.mWholeMoney -=mPrice2;
						 SaveDate.mWholeScore = Scene_Standy.mWholeMoney;
						 SaveDate.SaveMatchDate(mGameState.GetContext());
						 CloseUI();
					 }
				 }
				 else if(mSelectID ==2)
				 {
					 if(Scene_Standy.mWholeMoney >= mPrice3)
					 {
						 GameMain.res.PlaySFX(GR.SFX_Press);
						 // Adds 1.0F instead of using ++ like the other two counters.
						 SaveDate.mSwingSP += 1.0F;
						 Scene_Standy.mWholeMoney -=mPrice3;
						 SaveDate.mWholeScore = Scene_Standy.mWholeMoney;
						 SaveDate.SaveMatchDate(mGameState.GetContext());
						 CloseUI();
					 }
				 }
			}
			else if(mBack.IsCollide(x, y))
			{
				GameMain.res.PlaySFX(GR.SFX_Press);
				CloseUI();
			}
			
		}
		else
		{
			
			// On a press or move, any frame or button under the touch point shows frame 1, and the
			// rest show frame 0.
			if(mIcon_AddShootSP_Frame.GetBlockRect().contains((int)x, (int)y))
			{
				mIcon_AddShootSP_Frame.setCurFrameID(1);
			}
			else
			{
				mIcon_AddShootSP_Frame.setCurFrameID(0);
			}
			
			if(mIcon_AddPullSP_Frame.GetBlockRect().contains((int)x, (int)y))
			{
				mIcon_AddPullSP_Frame.setCurFrameID(1);
			}
			else
			{
				mIcon_AddPullSP_Frame.setCurFrameID(0);
			}
			
			if(mIcon_AddSwingSP_Frame.GetBlockRect().contains((int)x, (int)y))
			{
				mIcon_AddSwingSP_Frame.setCurFrameID(1);
			}
			else
			{
				mIcon_AddSwingSP_Frame.setCurFrameID(0);
			}
			
			if(mBuy.IsCollide(x, y))
			{
				mBuy.mFrame.setCurFrameID(1);
			}
			else
			{
				mBuy.mFrame.setCurFrameID(0);
			}
			
			if(mBack.IsCollide(x, y))
			{
				mBack.mFrame.setCurFrameID(1);
			}
			else
			{
				mBack.mFrame.setCurFrameID(0);
			}
		}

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

	/**
	 * Nothing is drawn while opening or closing.
	 */
	@Override
	protected void PaintCloseing(Canvas canvas, boolean isPause) {

	}

	@Override
	protected void PaintOpening(Canvas canvas, boolean isPause) {

	}

	@Override
	protected void PaintRunning(Canvas canvas, boolean isPause) {
		
		for(int i=0; i< 5; i++)
		{
			mBG[i].Paint(canvas, false);
		}
		
		// Frames are drawn before icons so each icon sits on top of its frame, with the intro
		// images below them.
		mIcon_AddShootSP_Frame.Paint(canvas, isPause);
		mIcon_AddPullSP_Frame.Paint(canvas, isPause);
		mIcon_AddSwingSP_Frame.Paint(canvas, isPause);
		
		mIcon_AddShootSP.Paint(canvas, isPause);
		mIcon_AddPullSP.Paint(canvas, isPause);
		mIcon_AddSwingSP.Paint(canvas, isPause);
		
		mIcon_AddShootSP_Intro.Paint(canvas, isPause);
		mIcon_AddPullSP_Intro.Paint(canvas, isPause);
		mIcon_AddSwingSP_Intro.Paint(canvas, isPause);
		
		
		mBuy.Paint(canvas, isPause);
		mBack.Paint(canvas, isPause);
	
		mPaint.setColor(Color.WHITE);
		StringShow.ShowString("What are you going to buy?", 0, ScreenInfo.SCREEN_CENTER_W, 50, 480, 0, canvas, mPaint);
	
		// Yellow stays set for the total and the three price labels under the item frames at y =
		// 177.
		mPaint.setColor(Color.YELLOW);
		StringShow.ShowString("Total:"+ String.valueOf(Scene_Standy.mWholeMoney), 0, ScreenInfo.SCREEN_CENTER_W, 70, 480, 0, canvas, mPaint);
	
		StringShow.ShowString(String.valueOf(mPrice1), 0, mIcon_AddShootSP_Frame.GetCenterX(), 147+30, 480, 0, canvas, mPaint);
		StringShow.ShowString(String.valueOf(mPrice2), 0, mIcon_AddPullSP_Frame.GetCenterX(), 147+30, 480, 0, canvas, mPaint);
		StringShow.ShowString(String.valueOf(mPrice3), 0, mIcon_AddSwingSP_Frame.GetCenterX(), 147+30, 480, 0, canvas, mPaint);
	}
	
	/**
	 * One value is applied to all three items. For example, SetPrice(300) makes every item cost
	 * 300.
	 */
	public void SetPrice(int p1)
	{
		mPrice1 = p1;
		mPrice2 = p1;
		mPrice3 = p1;
	}
}
