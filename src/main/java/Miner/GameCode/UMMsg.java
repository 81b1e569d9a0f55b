/*
 * String constants whose values match their field names exactly. scroe_Level_ is the only one
 * ending in an underscore.
 */
package Miner.GameCode;

public class UMMsg {


	public final static String playMiniGame = "playMiniGame";
	public final static String scroe_minigame = "scroe_minigame";
	
	public final static String scroe_Level_ = "scroe_Level_";

	public final static String paypal_OK = "paypal_OK";
	public final static String paypal_Cancel = "paypal_Cancel";
	public final static String paypal_Failed = "paypal_Failed";
	
}
