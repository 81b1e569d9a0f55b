package Miner.GameEngine.Collide;

/**
 * ³éÏó¹¥»÷ÇøÓò»ùÀà
 */
public class CA {
}
