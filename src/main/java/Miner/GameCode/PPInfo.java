package Miner.GameCode;

import java.net.URLEncoder;

// 向服务器报告PayPal支付成功
public class PPInfo
{
	public static void Send(final int gameId, final String transactionId)
	{
		new Thread() {
			public void run() {
				try {
					Net_XY.Send("pay_report.php?gid=" + gameId + "&tid=" + URLEncoder.encode(transactionId, "UTF-8")
							+ "&mid=" + Net_XY.GetJiaMi());
				} catch (Exception e) {
				}
			}
		}.start();
	}
}
