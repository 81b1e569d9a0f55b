/*
 * Declares an empty class in the game code package with no members.
 */
package Miner.GameCode;

public class GS_Load_Menu
{
}
