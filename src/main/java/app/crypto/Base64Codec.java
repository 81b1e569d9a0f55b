/*
 * Converts between bytes and standard Base64 text. encode packs each three bytes into four
 * alphabet characters with '=' padding, and decode maps characters back to 6-bit values through
 * the static reverse table, skipping any marked -1.
 */
package app.crypto;

public class Base64Codec {
	private static char[] alphabet = "ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz0123456789+/=".toCharArray();
	private static byte[] reverseTable = new byte[256];
	
	static {
		for (int i=0; i<256; i++)
			reverseTable[i] = (byte)-1;
		
		for (int i='A'; i<='Z'; ++i)
			reverseTable[i] = (byte)(i-'A');
		
		for (int i='a'; i<='z'; ++i)
			reverseTable[i] = (byte)(26+i-'a');
		
		for (int i='0'; i<='9'; ++i)
			reverseTable[i] = (byte)(52+i-'0');
		
		reverseTable['+'] = 62;
		reverseTable['/'] = 63;
	}
	
	protected static byte[] decode(char[] c) {
		int len = c.length;
		// Three bytes per four characters, less one per trailing '='; for example, 8 characters
		// ending "==" give 6-2=4 bytes.
		int decodedLength = ((len+3)/4) * 3;
		
		if ((c.length > 0) && (c[c.length-1] == '='))
			decodedLength--;
		
		if ((c.length > 1) && (c[c.length-2] == '='))
			decodedLength--;
		
		byte[] data = new byte[decodedLength];
		byte[] cData = new byte[c.length];
		
		for (int i=0; i<cData.length; ++i) {
			cData[i] = (byte)c[i];
		}
		
		int tri = 0, triIndex = 0, triCount = 0;
		
		for (int charIndex=0; charIndex<cData.length; ++charIndex) {
			int value = reverseTable[cData[charIndex] & 0xFF];
			
			if (value < 0)
				continue;
			triCount += 6;
			tri = (tri << 6) | value;
			
			// Each value adds 6 bits to tri, and once 8 are pending, the top 8 become the next
			// byte.
			if (triCount >= 8) {
				triCount -= 8;
				data[triIndex] = (byte)((tri >> triCount) & 0xff);
				++triIndex;
			}
		}
		
		// A length that is not a multiple of four, or skipped characters, can end here.
		if (triIndex != data.length)
			throw new Error("miscalculated data length!");
		
		return data;
	}
	
	protected static char[] encode(byte[] data) {
		char[] out = new char[((data.length+2)/3)*4];
		
		for (int i=0, index=0; i<data.length; i+=3, index+=4) {
			boolean quad = false;
			boolean trip = false;
			
			int val = (0xFF & data[i]);
			val <<= 8;
			
			if ((i+1) < data.length) {
				val |= (0xFF & data[i+1]);
				trip = true;
			}
			
			val <<= 8;
			
			if ((i+2) < data.length) {
				val |= (0xFF & data[i+2]);
				quad = true;
			}
			
			// Index 64 is the '=' pad, so a final single byte gives "xx==" and two bytes give
			// "xxx=".
			out[index+3] = alphabet[(quad ? (val & 0x3f) : 64)];
			val >>= 6;
			out[index+2] = alphabet[(trip ? (val & 0x3f) : 64)];
			val >>= 6;
			out[index+1] = alphabet[(val & 0x3f)];
			val >>= 6;
			out[index+0] = alphabet[(val & 0x3f)];
		}
		
		return out;
	}
}
