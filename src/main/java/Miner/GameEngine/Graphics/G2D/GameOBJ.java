/*
 * Base game object; OBJManage calls its empty Update and Paint hooks.
 */
package Miner.GameEngine.Graphics.G2D;

import android.graphics.Canvas;

public class GameOBJ {
	public void Update(boolean isPause) {
	}

	public void Paint(Canvas canvas, boolean isPause) {
	}
}
