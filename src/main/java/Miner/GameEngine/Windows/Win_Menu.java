/*
 * Builds a vertical stack of menu buttons centred on the screen, one RectFrame for each content
 * string. SetOpen scales every item up to half of the given width and height. Update turns the
 * labels on once the last item stops scaling, or sets mClose after a close. A finger-up is turned
 * into an item index by a hit test and passed to the SelectMenuItem hook. The hook gets -1 when no
 * item was hit.
 */
package Miner.GameEngine.Windows;

import Miner.GameEngine.Frame.ControlManager;
import Miner.GameEngine.Frame.GameState;
import Miner.GameEngine.Graphics.G2D.RectFrame;
import Miner.GameEngine.Graphics.G2D.ScreenInfo;

import android.graphics.Canvas;
import android.view.MotionEvent;

import java.util.ArrayList;
import java.util.List;

public class Win_Menu extends Windows
{
	//=============================================================
	//menu layout
	int MenuNumber;
	int MenuEW;
	int MenuEH;
	int MenuDisY;
	int MenuH;
	int MenuStartY;
	
	boolean mCloseing;
	
	//==========
	//control manager
	List<RectFrame> mMenuList;
	
	public Win_Menu(GameState state,String title,int number,int ew,int eh,int disy,String[] content) 
	{
		super(state,title);
		mMenuList = new ArrayList<RectFrame>(number);
		MenuNumber = number;
		MenuEW = ew;
		MenuEH = eh;
		MenuDisY = disy;
		// This is the total stack height: number items of height eh and number-1 gaps of disy.
		MenuH = number*eh + (number-1)*disy;
		// Gives the centre of the first item. For example, with 3 items, eh 40 and disy 10, MenuH
		// is 140 and the first centre is SCREEN_CENTER_H-50. The later items sit at 0 and +50 from
		// the centre.
		MenuStartY = ScreenInfo.SCREEN_CENTER_H - MenuH/2 + MenuEH/2;
		
		mCloseing = false;
		
		RectFrame mMenu;
		// content must hold at least number strings, or indexing throws.
		for(int i=0;i<number;i++)
		{
			mMenu = new RectFrame(content[i],ScreenInfo.SCREEN_CENTER_W,MenuStartY + (MenuEH+MenuDisY)*i,1f,1f);
			mMenu.SetAlpha(180);
			mMenuList.add(mMenu);
		}	
	}
	
	@Override
	public void Init() 
	{
	}
	@Override
	public void Paint(Canvas c,boolean isPause) 
	{
		int len = mMenuList.size();
		for(int i = 0;i<len;i++)
		{
			mMenuList.get(i).Paint(c, isPause);
		}	
	}
	@Override
	public boolean CheckIsTouchInWindows(float x, float y) 
	{
		return true;
	}

	@Override
	public void ProcControl(ControlManager controlManager,float x,float y)
	{
		int id = GetClickItemId(x,y);
		// The hit test runs on every event, but an item is only selected on finger-up.
		if(controlManager.mMotionEvent.getAction() == MotionEvent.ACTION_UP)
		{
			SelectMenuItem(id);
		}
	}
	@Override
	public void Update(boolean isPause) 
	{
		int len = mMenuList.size();
		for(int i = 0;i<len;i++)
		{
			mMenuList.get(i).Update(isPause);
		}
		if(mCloseing)
		{
			// Only the last item is checked, because all items start the same scaling together.
			// With no items, get(len-1) throws.
			if(!mMenuList.get(len-1).GetIsAutoScalse())
				mClose = true;
		}
		else
		{
			if(!mMenuList.get(len-1).GetIsAutoScalse())
			{
				// Labels are switched on only after the open scaling ends, so the text does not
				// appear on a growing box.
				for(int i = 0;i<len;i++)
					mMenuList.get(i).SetShowFont(true);
			}
		}
	}
	/**
	 * Returns the index of the first item that contains the point, or -1 if none does.
	 */
	int GetClickItemId(float x,float y)
	{
		int id = -1;
		int len = mMenuList.size();
		for(int i = 0;i<len;i++)
		{
			if(mMenuList.get(i).IsCollide(x, y) == true)
			{
				id = i;
				break;
			}
		}
		return id;
	}
	
	void ShowClickedItem(float x,float y){}
	@Override
	public void SetOpen() 
	{
		int len = mMenuList.size();
		for(int i = 0;i<len;i++)
		{
			// The halves use integer division, so an odd ew of 81 gives 40, and CheckIsOpened
			// compares against the same halved values.
			mMenuList.get(i).Order_AutoScaleTo(MenuEW/2,MenuEH/2,5);
		}
		mCloseing=false;
	}
	@Override
	public void SetClose() 
	{
		int len = mMenuList.size();
		for(int i = 0;i<len;i++)
		{
			mMenuList.get(i).SetShowFont(false);
			mMenuList.get(i).Order_AutoScaleTo(1,1,5);
		}
		mCloseing=true;
	}
	@Override
	public boolean CheckIsOpened() 
	{
		boolean isOpened = true;
		int len = mMenuList.size();
		for(int i = 0;i<len;i++)
		{
			// Every item must match its target exactly. One item that is still scaling makes the
			// result false.
			if((mMenuList.get(i).mScaleCurRingeX != MenuEW/2) || (mMenuList.get(i).mScaleCurRingeY != MenuEH/2))
			{
				isOpened = false;
			}
		}
		return isOpened;
	}
	
	@Override
	public boolean CheckIsClosed() {
		boolean isClosed = true;
		int len = mMenuList.size();
		for(int i = 0;i<len;i++)
		{
			if((mMenuList.get(i).mScaleCurRingeX != 1) || (mMenuList.get(i).mScaleCurRingeY != 1))
			{
				isClosed = false;
			}
		}
		return isClosed;
	}
	
	public void SelectMenuItem(int id){}
	@Override
	public void ProcTouchedOutOfTheWindow()
	{
	}
}
