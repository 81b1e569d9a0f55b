package Miner.GameEngine.Graphics.SpriteAction;

/*
 * 说明：此类为抖动动作接口
 */
public interface Action_Interface_Shake {
	public void Order_StartShake();
	public void Order_StopShake();
	public void UpdateShake();
	public void Check_IsShake();
}
