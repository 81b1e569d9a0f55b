package Miner.GameCode;

import Miner.GameEngine.Frame.GameMain;

import android.content.Context;

import app.crypto.UrlSafeCipher;

import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;

// 排行榜服务器通讯：上传小游戏成绩
public class Net_XY
{
	// 服务器地址（主机:端口/路径/），可用系统属性 miner.server 指向别的服务器
	public static final String SERVER = "www.rank-server.example:8080/webgame/";
	static final String KEY = "GoodTeamStudio";

	public volatile boolean ConectFinish = false;
	public volatile boolean MissionOK = false;

	public Net_XY(Context context)
	{
	}

	public static String GetServer()
	{
		return System.getProperty("miner.server", SERVER);
	}

	// 加密后的手机串号
	public static String GetJiaMi()
	{
		return UrlSafeCipher.encrypt(GameMain.mPhoneIMEI, KEY);
	}

	// 在线程中上传成绩，立即返回；完成后先置 MissionOK 再置 ConectFinish
	public void StartMission(final String name, final int gameId, final int score)
	{
		new Thread() {
			public void run() {
				try {
					MissionOK = Send("score_up.php?gid=10&gtw=" + gameId + "&name=" + URLEncoder.encode(name, "UTF-8")
							+ "&score=" + score + "&mid=" + GetJiaMi());
				} catch (Exception e) {
					MissionOK = false;
				}
				ConectFinish = true;
			}
		}.start();
	}

	// 请求服务器上的页面，返回是否成功
	static boolean Send(String page)
	{
		try {
			HttpURLConnection conn = (HttpURLConnection) new URL("http://" + GetServer() + page).openConnection();
			conn.setConnectTimeout(10000);
			conn.setReadTimeout(10000);
			boolean ok = conn.getResponseCode() == HttpURLConnection.HTTP_OK;
			conn.disconnect();
			return ok;
		} catch (Exception e) {
			return false;
		}
	}
}
