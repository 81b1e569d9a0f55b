/*
 * Runs doubleXor, yields an empty string on any exception, and swaps '+' for '-'.
 */
package app.crypto;

public class UrlSafeCipher {
	public static String encrypt(String pass, String pref) {
		String result = "";
		
		try {
			result = new XorCipher().doubleXor(pass, pref);
		} catch (Exception e) {};
		
		return result.replace('+', '-');
	}
}
