/*
 * Abstract scene base on GameUI whose lifecycle, paint, update, outcome and event hooks all have
 * empty bodies, so a subclass overrides only what it needs. CheckEnd and CheckWin report false
 * unless overridden.
 */
package Miner.GameCode;

import Miner.GameEngine.Frame.GameMain;
import Miner.GameEngine.Frame.GameState;
import Miner.GameEngine.GameUI.GameUI;

import android.graphics.Canvas;

public abstract class Scene extends GameUI{

	public Scene(GameMain main, GameState state)
	{
		super(main,state);
	}
	
	int mStageId;
	
	public void Create()
	{
	}
	
	public void Release()
	{
	}
	
	public void Paint(Canvas canvas, boolean isPause)
	{
	}
	
	public void Update(boolean isPause)
	{
		
	}
	
	public void Pause()
	{
	}
	
	public void UnPause()
	{
	}
	
	public boolean CheckEnd()
	{
		return false;
	}
	
	public boolean CheckWin()
	{
		return false;
	}
	
	public void Do_Win()
	{
		
	}
	
	public void Do_Fail()
	{
		
	}
	
	public void Do_EventOutSide(int eventID)
	{
		
	}
	
	public void Do_EventInSide(int eventID)
	{
		
	}
}
