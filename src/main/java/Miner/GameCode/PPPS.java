package Miner.GameCode;

import Miner.GameEngine.Frame.GameMain;

import java.security.MessageDigest;

// 购买记录：付费成功后保存本机的凭证
public class PPPS
{
	static final String KEY = "GoodTeamStudio.Miner.Full";

	// 由手机串号算出的凭证，没有串号时为空串
	public static String GetNumber()
	{
		if(GameMain.mPhoneIMEI == null)
		{
			return "";
		}
		try {
			byte[] d = MessageDigest.getInstance("SHA-256").digest((KEY + GameMain.mPhoneIMEI).getBytes("UTF-8"));
			StringBuilder sb = new StringBuilder();
			for(int i = 0; i < d.length; i++)
			{
				sb.append(String.format("%02x", d[i] & 0xff));
			}
			return sb.toString();
		} catch (Exception e) {
			return "";
		}
	}

	// 凭证是否属于本机
	public static boolean CheckIsRight(String number)
	{
		String mine = GetNumber();
		return mine.length() > 0 && mine.equals(number);
	}
}
