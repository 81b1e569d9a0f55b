/*
 * Keeps a list of strings, created empty, along with float width and height fields.
 */
package Miner.GameEngine.Tools;

import java.util.ArrayList;
import java.util.List;

public class StringProc {

	List<String>	mStringList;
	float				mStringW;
	float				mStringH;
	
	public StringProc() {
		mStringList = new ArrayList<String>();
	}

	public void SetPos() {

	}
}
