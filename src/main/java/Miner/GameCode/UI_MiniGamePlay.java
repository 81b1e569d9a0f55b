/*
 * Serves as the base for the mini games. While the UI is running, drawing, input and updates go to
 * the intro hint overlay as long as its state is nonzero, and otherwise to the subclass's Paint,
 * ProcControl and Update hooks. Opening the UI calls InitGame and closing it calls ReleaseGame.
 * Closing the intro hint starts a chain of state hints, first Ready and then Start. Closing Start
 * calls UnPause, which subclasses use to begin play.
 */
package Miner.GameCode;

import Miner.GameEngine.Frame.ControlManager;
import Miner.GameEngine.Frame.GameMain;
import Miner.GameEngine.Frame.GameState;
import Miner.GameEngine.GameUI.GameUI;

import android.graphics.Canvas;

public class UI_MiniGamePlay extends GameUI{

	public static final int EnterMode_StageGame 	= 0;
	public static final int EnterMode_MiniGame 		= 1;
	int		mEnterMode;
	int		mScore;
	public void Pause()
	{
		
	}
	public void UnPause()
	{
		
	}
	public boolean CheckIsOverScore()
	{
		return false;
	}
	public void ReleaseGame()
	{
		
	}
	public void InitGame()
	{
		
	}
	public void SetEnterMode(int enterMode)
	{
		mEnterMode = enterMode;
	}
	/**
	 * Builds both hint overlays before any subclass constructor body runs, so they already exist
	 * when subclass code uses them.
	 */
	public UI_MiniGamePlay(GameMain gameMain, GameState gameState) {
		super(gameMain, gameState);		
		//初始化
		InitInsideUI();
		
		
	}
	@Override
	protected void InitImageRec()
	{
		
	}
	protected void InitUI()
	{
			
	}

	public void ProcControl(ControlManager controlManager,float ControlX,float ControlY) 
	{
		
	}
	public void Update(boolean isPause) {

	}

	public void Paint(Canvas canvas, boolean isPause) {
		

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
		
		// 引导界面未关闭时先由它处理
		if(mUI_GameHint.GetUIState() != 0)
		{
			mUI_GameHint.PaintUI(canvas,isPause);		
		}
		else
		{
			Paint(canvas, isPause);
		}
		
	}
	@Override
	protected void ProcControlCloseing(ControlManager controlManager,
			float ControlX, float ControlY)
	{
		
	}
	@Override
	protected void ProcControlOpening(ControlManager controlManager,
			float ControlX, float ControlY)
	{
		
	}
	@Override
	protected void ProcControlRunning(ControlManager controlManager,
			float ControlX, float ControlY)
	{
		// Touches go only to the intro hint while it is open; the game receives none.
		if(mUI_GameHint.GetUIState() != 0)
		{
			mUI_GameHint.ProcControlUI(controlManager, ControlX, ControlY);		
		}
		else
		{
			ProcControl(controlManager, ControlX, ControlY);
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
		// The game does not update until the intro hint reports state 0.
		if(mUI_GameHint.GetUIState() != 0)
		{
			mUI_GameHint.UpdateUI(isPause);		
		}
		else
		{
			Update(isPause);
		}
	}
	@Override
	protected boolean Check_IsClosedUI()
	{
		// Frees the game's resources and lets the close finish at once.
		ReleaseGame();
		return true;
	}
	@Override
	protected boolean Check_IsOpenedUI()
	{
		// Resets the game each time the UI opens, so a replay starts from a fresh state.
		InitGame();
		return true;
	}
	
	UI_GameHint			mUI_GameHint;		//引导
	UI_GameStateHint		mUI_GameStateHint;	//状态
	
	//初始化内容
		private void InitInsideUI()
		{
			mUI_GameHint		= new UI_GameHint(mGameMain,mGameState)
			{
				public void CallBack_Proc_ClosedUI() //关闭UI时，回调函数
				{
					mUI_GameStateHint.SetOrderType(UI_GameStateHint.OderTo_ShowReady);
					mUI_GameStateHint.OpenUI();
					super.CallBack_Proc_ClosedUI();	
				}	
			};
			
			mUI_GameStateHint = new UI_GameStateHint(mGameMain,mGameState)
			{			
				public void CallBack_Proc_ClosedUI() //关闭UI时，回调函数
				{
					//根据状态关闭UI后的操作
					Do_OutEvent(IntroType);
					super.CallBack_Proc_ClosedUI();
				}
				//订制
				public void Do_OutEvent(int outEvent)
				{
					// Ready is followed by Start, and Start resumes the game. Other orders, such
					// as the stage-clear order, reach only the superclass handler.
					switch(outEvent)
					{
					case OderTo_ShowReady:
						{
							SetOrderType(OderTo_ShowStart);
							OpenUI();
						}
						break;
					case OderTo_ShowStart:
						{
							// Qualified so the call targets the enclosing game, which runs the
							// subclass's override that starts play.
							UI_MiniGamePlay.this.UnPause();
						}
						break;
					default:
						break;
					}
					
					super.Do_OutEvent(outEvent);
				}	
				
			};
			
		}
	
}
