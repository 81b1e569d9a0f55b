/*
 * Scrambles pass with a random key and then with pref, and returns Base64 text. doubleXor makes
 * the key from the Base64 form of a random number below 43200, interleaves key bytes with XORed
 * pass bytes, XORs that with repeating pref bytes, and encodes the result.
 */
package app.crypto;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.Random;

public class XorCipher {

	protected XorCipher() {};
	
	protected String doubleXor(String pass, String pref) throws IOException {
		Random generator = new Random();
		String randomKey = new String(Base64Codec.encode(String.valueOf(generator.nextInt(43200)).getBytes()));
			
		byte[] passBytes = pass.getBytes();
		byte[] randomKeyBytes = randomKey.getBytes();
		ByteArrayOutputStream bo = new ByteArrayOutputStream();
		
		for (int passCounter = 0, miniCounter = 0; passCounter < passBytes.length; passCounter++, miniCounter++) {
			if (miniCounter == randomKeyBytes.length)
				miniCounter = 0;
				
			// Each pass byte gives the key byte, then itself XORed with it, so phase1 doubles
			// pass's length.
			bo.write(new byte[] {randomKeyBytes[miniCounter]});
			bo.write(new byte[] {(byte) (passBytes[passCounter] ^ randomKeyBytes[miniCounter])});
		}
			
		byte[] phase1 = bo.toByteArray();
		bo.reset();
		
		byte[] prefBytes = pref.getBytes();
			
		for (int mainCounter = 0, miniCounter = 0; mainCounter < phase1.length; mainCounter++, miniCounter++) {
			if (miniCounter == prefBytes.length)
				miniCounter = 0;
			
			bo.write(new byte[] {(byte) (prefBytes[miniCounter] ^ phase1[mainCounter])});
		}
			
		byte[] phase2 = bo.toByteArray();
		bo.close();
		
		return new String(Base64Codec.encode(phase2));		
	}
}
