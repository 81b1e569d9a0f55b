/*
 * Shared base for the per-frame animators: loop type and direction constants, plus empty Init and
 * Updata hooks subclasses override.
 */
package Miner.GameEngine.Graphics.G2D;

public class AM {
	/**
	 * 循环类型(正序模式)
	 */
	public final static int LOOP_TYPE_NORMAL    = 0;
	/**
	 * 循环类型(逆序模式)
	 */
	public final static int LOOP_TYPE_REVERSAL  = 1;
	
	/**
	 * 循环方向(正向)
	 */
	public final static int LOOP_DIRECT_NORMAL    = 0;
	/**
	 * 循环方向(反向)
	 */
	public final static int LOOP_DIRECT_REVERSAL  = 1;

	public void Init()
	{
		
	}
	public void Updata()
	{
		
	}
}
