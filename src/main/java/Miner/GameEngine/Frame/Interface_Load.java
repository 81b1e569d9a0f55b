/*
 * Contract with one method, RunLoadRes, and no parameters.
 */
package Miner.GameEngine.Frame;

public interface Interface_Load
{
	public void RunLoadRes();
}
