package Miner.GameEngine.Graphics.G2D;

public class GameOBJ {
	
}
