/*
 * Shows a completion background with one button. Both transition checks return true, so opening
 * and closing finish at once, and only the running phase draws. A release on the button plays the
 * press sound and starts an ACTION_VIEW intent for a fixed web address from the game state's
 * context. A release anywhere else switches to the main menu state.
 */
package Miner.GameCode;

import Miner.GameEngine.Frame.ControlManager;
import Miner.GameEngine.Frame.GameMain;
import Miner.GameEngine.Frame.GameState;
import Miner.GameEngine.GameUI.GameUI;
import Miner.GameEngine.Graphics.G2D.Sprite;

import android.content.Intent;
import android.graphics.Canvas;
import android.net.Uri;
import android.view.MotionEvent;

public class UI_Complete extends GameUI
{

	public UI_Complete(GameMain gameMain, GameState gameState) 
	{
		super(gameMain, gameState);
	}
	
	Button mMoreGame;
	Sprite mMenuBG;
	@Override
	protected boolean Check_IsOpenedUI() 
	{
		return true;
	}
	
	@Override
	protected boolean Check_IsClosedUI() 
	{
		return true;
	}
	
	@Override
	protected void InitImageRec() 
	{
		mMenuBG=new Sprite(GameMain.res.mCompleteBG);
		mMoreGame=new Button("More Game",140,280);
	}
	
	@Override
	protected void InitUI() 
	{

	}
	
	@Override
	protected void PaintCloseing(Canvas canvas, boolean isPause) 
	{

	}

	@Override
	protected void PaintOpening(Canvas canvas, boolean isPause) 
	{

	}
	
	@Override
	protected void PaintRunning(Canvas canvas, boolean isPause) 
	{
		mMenuBG.Paint(canvas, isPause);
		mMoreGame.Paint(canvas, isPause);
	}

	@Override
	protected void ProcControlCloseing(ControlManager controlMgr, float px,
			float py) 
	{

	}

	@Override
	protected void ProcControlOpening(ControlManager controlMgr, float px,
			float py) 
	{

	}

	@Override
	protected void ProcControlRunning(ControlManager controlMgr, float px,
			float py) 
	{
		// On release the button first drops back to frame 0. While the finger is down or moving,
		// frame 1 shows only when it is over the button.
		if(controlMgr.mMotionEvent.getAction()==MotionEvent.ACTION_UP)
		{
			mMoreGame.mFrame.setCurFrameID(0);
			if(mMoreGame.IsCollide(px, py))
			{
				GameMain.res.PlaySFX(GR.SFX_Press);
				Uri uri = Uri.parse("http://www.acme.example:8080/en/m/");     
				Intent it = new Intent(Intent.ACTION_VIEW,uri);
				mGameState.GetContext().startActivity(it);
				
			}
			else
			{
				// Any release off the button leaves this screen, passing true and 100 to
				// SetGameState.
				mGameMain.SetGameState(GS_Define.GS_Menu_Main, true, 100);
			}
		}
		else
		{
			if(mMoreGame.IsCollide(px, py))
				mMoreGame.mFrame.setCurFrameID(1);
			else
				mMoreGame.mFrame.setCurFrameID(0);
		}
	}
	

	@Override
	protected void UpdateCloseing(boolean isPause) 
	{

	}

	@Override
	protected void UpdateOpening(boolean isPause) 
	{

	}
	
	@Override
	protected void UpdateRunning(boolean isPause) 
	{
		
	}
	
	@Override
	public void CloseUI() 
	{
		super.CloseUI();
	}
	@Override
	public void OpenUI() 
	{
		super.OpenUI();

	}

}
