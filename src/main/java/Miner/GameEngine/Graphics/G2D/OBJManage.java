package Miner.GameEngine.Graphics.G2D;

import android.graphics.Canvas;

import java.util.ArrayList;
import java.util.List;

public class OBJManage {
	private int mMaxNumber;
	private int mCurNumber;
	private List<Object> OBJManage;
	
	public OBJManage(int objNumber){
		mMaxNumber = objNumber;
		OBJManage = new ArrayList<Object>(mMaxNumber);
	}
	
	public boolean AddOBJ(Object object){
		boolean result = false;
		if(!CheckIsFull()){
			OBJManage.add(object);
			mCurNumber = OBJManage.size();
			result = true;
		}else{
			result = false;
		}
		
		return result;
	}
	
	public boolean CheckIsFull(){
		return (OBJManage.size() >= mMaxNumber) ? (true) : (false); 
	}
	
	public void Remove(Object object){
		OBJManage.remove(object);
	}
	
	public void Update(boolean isPause){
		for(Object object : OBJManage){
			if(object instanceof GameOBJ){
				((GameOBJ)object).Update(isPause);
			}
		}
	}
	
	public void Paint(Canvas canvas,boolean isPause){
		for(Object object : OBJManage){
			if(object instanceof GameOBJ){
				((GameOBJ)object).Paint(canvas, isPause);
			}
		}
	}
		
	
}
