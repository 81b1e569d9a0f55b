/*
 * Keeps a capacity-limited list of objects and forwards Update and Paint to each one that is a
 * GameOBJ, in insertion order; other objects are stored but skipped.
 */
package Miner.GameEngine.Graphics.G2D;

import android.graphics.Canvas;

import java.util.ArrayList;
import java.util.List;

public class OBJManage {
	private int mMaxNumber;
	private int mCurNumber;
	private List<Object> mObjList;
	
	public OBJManage(int objNumber){
		mMaxNumber = objNumber;
		mObjList = new ArrayList<Object>(mMaxNumber);
	}
	
	public boolean AddOBJ(Object object){
		boolean result = false;
		// Adds only while the list holds fewer than the capacity given at construction; duplicates
		// are allowed, and a capacity of 0 rejects every add.
		if(!CheckIsFull()){
			mObjList.add(object);
			mCurNumber = mObjList.size();
			result = true;
		}else{
			result = false;
		}
		
		return result;
	}
	
	public boolean CheckIsFull(){
		return (mObjList.size() >= mMaxNumber) ? (true) : (false); 
	}
	
	public void Remove(Object object){
		// Removes the first element equal to the argument; nothing changes if it is absent.
		mObjList.remove(object);
	}
	
	public void Update(boolean isPause){
		for(Object object : mObjList){
			if(object instanceof GameOBJ){
				((GameOBJ)object).Update(isPause);
			}
		}
	}
	
	public void Paint(Canvas canvas,boolean isPause){
		for(Object object : mObjList){
			if(object instanceof GameOBJ){
				((GameOBJ)object).Paint(canvas, isPause);
			}
		}
	}
		
	
}
