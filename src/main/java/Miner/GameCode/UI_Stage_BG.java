/*
 * Vertically scrolling background built from match-background tiles, five per stage. The list
 * holds the current stage's five tiles first, followed by the next stage's five when a next stage
 * exists. RollToNextBG starts every tile moving up by five tile heights. Update then waits for the
 * first tile to stop, drops the old five and appends tiles for the stage after. Do_OutEvent
 * reports creation and the end of each roll.
 */
package Miner.GameCode;

import Miner.GameEngine.Frame.GameMain;
import Miner.GameEngine.Graphics.G2D.ScreenInfo;
import Miner.GameEngine.Graphics.G2D.Sprite;

import android.graphics.Canvas;

import java.util.ArrayList;
import java.util.List;

public class UI_Stage_BG {
	/**
	 * The order is significant: indices 0 to 4 are always the stage on screen, and Update removes
	 * them by position.
	 */
	List<Sprite> mBGList;
	int mCurStageId;
	boolean mIsRolling;
	
	final static int OutEvent_Craeted = 0;
	final static int OutEvent_BGUpdateEnd = 1;
	
	public 	UI_Stage_BG(int stageId){
		mCurStageId = stageId;
		mIsRolling = false;
		int i;
		/*
		 * 0:BG1
		 * 1:BG1
		 * 2:BG1
		 * 3:BG1
		 * 4:BG1
		 * 5:BG2
		 * 6:BG2
		 * 7:BG2
		 * 8:BG2
		 * 9:BG2
		 */
		mBGList = new ArrayList<Sprite>(10);
		
		// Tile i sits at i times the tile height, so the five tiles stack down from the top edge.
		int[] bglayout0 =   Layout.GetBGLayout(mCurStageId);
		for(i = 0;i < 5;i++){
			Sprite tbg = new Sprite(GameMain.res.mMatch_BG);
			tbg = new Sprite(GameMain.res.mMatch_BG);
			tbg.GetPlayer().setPlaying(false);
			tbg.SetPos(0, i * tbg.GetSizeH() + 0);
			tbg.setCurFrameID(bglayout0[i]);
			
			// Layout frame 7 is the only tile that scrolls sideways, looping across the screen at
			// 2 units per update.
			if(tbg.getCurFrameID()==7){
				tbg.SetLoopForScreen(true);
				tbg.SetSpeedX(2);
			}
			
			mBGList.add(tbg);
		}
		
		// The last stage has no following layout, so the list then holds only five tiles.
		if(mCurStageId<Layout.gStage_Layout.length - 1)
		{
			int[] bglayout1 = Layout.GetBGLayout((mCurStageId + 1));
			for(i = 0;i < 5;i++){
				Sprite tbg = new Sprite(GameMain.res.mMatch_BG);
				tbg = new Sprite(GameMain.res.mMatch_BG);
				tbg.GetPlayer().setPlaying(false);
				tbg.SetPos(0, 320 + i * tbg.GetSizeH());
				tbg.setCurFrameID(bglayout1[i]);
				if(tbg.getCurFrameID()==7){
					tbg.SetLoopForScreen(true);
					tbg.SetSpeedX(2);
				}
				mBGList.add(tbg);
			}
		}
		
		Do_OutEvent(OutEvent_Craeted);
	}
	
	
	
	public void RollToNextBG(int stageId){
		mCurStageId =  stageId ;
		mIsRolling = true;
		
		for(int i = 0;i < mBGList.size();i++){
			// Each tile moves up by five tile heights. With 64-unit tiles, a tile at y 320 targets
			// y 0.
			mBGList.get(i).SetAutoMove(0, mBGList.get(i).GetPosY() - 5 * mBGList.get(i).GetSizeH(), 0,10);
		}
		
	}
	
	public void Paint(Canvas g,boolean isPause){
		for(int i = 0;i < mBGList.size();i++){
			mBGList.get(i).Paint(g, isPause);
		}
	}
	
	public void Update(boolean isPause){
		if((!isPause)&&(mIsRolling)){
			
			// Rolling has finished once the first sprite stops moving
			if(!mBGList.get(0).GetAutoMove()){
				// Each removal shifts the rest left, so five removals at index 0 drop exactly the
				// scrolled-out stage.
				mBGList.remove(0);
				mBGList.remove(0);
				mBGList.remove(0);
				mBGList.remove(0);
				mBGList.remove(0);
					
					
				if(mCurStageId < Layout.gStage_Layout.length - 1){
					int[] bglayout1 = Layout.GetBGLayout((mCurStageId + 1));
					int i;
					for(i = 0 ; i < 5; i++){
						Sprite tbg = new Sprite(GameMain.res.mMatch_BG);
						tbg = new Sprite(GameMain.res.mMatch_BG);
						tbg.GetPlayer().setPlaying(false);
						// These tiles start just below the screen and receive no frame-7 looping,
						// unlike the tiles the constructor sets up.
						tbg.SetPos(0, ScreenInfo.SCREEN_H + i * tbg.GetSizeH());
						tbg.setCurFrameID(bglayout1[i]);
						mBGList.add(tbg);
					}
				}

				mIsRolling = false;
				Do_OutEvent(OutEvent_BGUpdateEnd);
			}

			
		}
	}
	
	/**
	 * Empty here, so creation and roll-end events have no effect unless a subclass overrides this.
	 */
	public void Do_OutEvent(int event){
		
	}
	
}
