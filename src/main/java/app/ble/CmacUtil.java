/*
 * Computes an AES-CMAC tag: cmac derives two subkeys by encrypting a zero block and doubling it,
 * masks the final block with one of them, then chains the blocks through AES from a zero start and
 * returns the last ciphertext block. The key spec, cipher and subkeys are static fields that each
 * call overwrites and then clears, so concurrent calls share them.
 */
package app.ble;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

public final class CmacUtil {
	public static SecretKeySpec keySpec;
	public static Cipher cipher;
	public static byte[] subkey1 = new byte[16];
	public static byte[] subkey2 = new byte[16];
	
	/**
	 * Shifts a 16-byte block left by one bit as a big-endian 128-bit value: each byte takes the
	 * top bit of the byte after it, and byte 0's top bit is dropped.
	 */
	public static byte[] shiftLeft(byte[] buffer) {
		byte[] returnBytes = new byte[16];
		short i;
		
		for(i=0;i<15;i++) {
			returnBytes[i] = (byte)((buffer[i] << 1) | ((buffer[i+1] & 128) >> 7));
		}

		returnBytes[i] = (byte)(buffer[i] << 1);

		return returnBytes;
	}

	public static byte[] cmac(byte[] keyBytes, byte[] second) {
		
		byte[] second2 = second;
		try {
			keySpec = new SecretKeySpec(keyBytes, "AES");

			if(cipher == null)
				cipher = Cipher.getInstance("AES/ECB/NoPadding");
			cipher.init(Cipher.ENCRYPT_MODE, keySpec);

			subkey1 = cipher.doFinal(new byte[16]);
		}
  		catch (Exception e) {
  			throw new IllegalArgumentException("CMAC key setup failed", e);
  		}
		
		boolean xor;
		// The bit shifted out decides whether 0x87 is folded in, which is doubling in the 128-bit
		// field; subkey2 is the same doubling applied to subkey1.
		xor = (subkey1[0] & 0x80) != 0;

		subkey1 = shiftLeft(subkey1);
		if (xor) {
			subkey1[15] ^= (byte) 0x87;
		}

		xor = (subkey1[0] & 0x80) != 0;
		subkey2 = shiftLeft(subkey1);
		if (xor) {
			subkey2[15] ^= (byte) 0x87;
		}
		
		
		// A 20-byte message gives n 2, lastComplete false, start 16 and finish 4, so four bytes
		// are copied, m_last[4] becomes 0x80 and subkey2 masks it; a 32-byte message gives finish
		// 16 and uses subkey1.
		int n = (second2.length + 15) / 16;
		boolean lastComplete = (second2.length % 16 == 0);
		
		byte[] m_last = new byte[16];
		int start = 16 * (n - 1);
		int finish = second2.length - start; 
		System.arraycopy(second2, start, m_last, 0, finish);
		
	
		byte[] a;
		if(lastComplete) {
			a = xorBlocks(m_last, subkey1);
		} else {
			m_last[finish] = (byte) 0x80;			
			a = xorBlocks(m_last, subkey2);
		}
		
		byte[] cTemp=new byte[16];
		byte[] C=new byte[16];
		byte[] b=new byte[16];
		
		try {
			if(cipher == null)
				cipher = Cipher.getInstance("AES/ECB/NoPadding");

			cipher.init(Cipher.ENCRYPT_MODE, keySpec);
			start = 0;
			// C starts as zeros, and every block but the last is XORed with the previous
			// ciphertext, then encrypted.
			for(start=0;start<n-1;start++) {
			System.arraycopy(second2, (start * 16), b, 0, 16);
			cTemp = xorBlocks(b, C);
			C = cipher.doFinal(cTemp);
			}
			
			b = xorBlocks(a, C);
			C = cipher.doFinal(b);
 		}
		catch (Exception e) {
			DeviceUtils.wipe(subkey1);
			DeviceUtils.wipe(subkey2);
			throw new IllegalStateException("CMAC computation failed", e);
		}
		


		DeviceUtils.wipe(subkey1);
		DeviceUtils.wipe(subkey2);
		
		
		// Nulling the cipher makes the next call fetch a new instance.
		cipher = null;
		keySpec = null;
		cTemp = null;
		a = null;
		b = null;
		
				
		return(C);
	}
	
	/**
	 * Output length follows block1, so block2 must be at least as long.
	 */
	public static byte[] xorBlocks(byte[] block1, byte[] block2) {
		byte[] xorBlocks = new byte[block1.length];
		short i;
		for(i=0;i<block1.length;i++) {
			xorBlocks[i] = (byte)(block1[i]^block2[i]);
		}
		return xorBlocks;
	}
}
