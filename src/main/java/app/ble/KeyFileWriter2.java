/*
 * Builds bytes from nextRandomByte, the app's first install time and the static key, passes them
 * to KeyVault.hmacSha256 and then KeyVault.encryptEcb, permutes the encrypted bytes and writes
 * them to cacheFileName under the app's files directory. After that it overwrites key, buffer and
 * the result, and notifies listener. appContext must be set before run, because run dereferences
 * it. The constructor sets cacheFileName from DeviceIdentity. key is static, so every instance
 * shares it, and run truncates it to 16 bytes before it is used.
 */
package app.ble;

import android.content.Context;
import android.content.pm.PackageManager;
import android.support.v4.media.h_2;
import androidx.concurrent.futures.c_2;
import series.SeriesMath;
import com.evrivo.developmentkit.ArcBlue;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;

//******************************************************************************
//  KeyFileWriter2
// --------------------------------------------------------------------------
//  Deriva a chave do dispositivo e grava o resultado no arquivo de cache
//******************************************************************************

public final class KeyFileWriter2 implements Runnable {

	public static Context appContext;
	public static ArcBlue listener;
	public static String  cacheFileName;
	/**
	 * Starts as 16 zero bytes. The catch block in run replaces it with the device key plus the
	 * install-time bytes.
	 */
	public static byte[] key 			 = {0x00, 0x00, 0x00, 0x00, 0x00, 0x00, 0x00, 0x00, 0x00, 0x00, 0x00, 0x00, 0x00, 0x00, 0x00, 0x00};
	
    /**
     * Four-byte work array. bufferLocal in run aliases it, so writes through either name change
     * the same array.
     */
    public byte[] buffer 	  = new byte[4];
    public final int limit;
    public final int offset;
    public int     counter 	  =  0;
    public long    installTime   =  47235978L;

	public KeyFileWriter2() {
		limit = 59;
		offset = 2;
		cacheFileName = DeviceIdentity.getKeyFileName();
	}

	/**
	 * Math.random() is below 1, so % limit leaves it unchanged, and a value in [2, 3) casts to
	 * offset. With limit 59 and offset 2, every call returns 2.
	 */
	public final byte nextRandomByte() {
		return (byte) ((Math.random() % limit) + offset);
	}

	/**
	 * When i > j, i is halved and j tripled until i <= j. The catch builds a Fibonacci table of
	 * Math.abs(i)+2 entries and returns its middle entry. For i = 5 the table has 7 entries
	 * 0,1,1,2,3,5,0, and index 3 gives 2.
	 */
	public static byte mix(int i, int j) {
		if (i <= j) {
			try {
				if (i > ((byte) (harmonic(j % 50) * 100))) {
					return (byte) (i | j);
				}
				return (i * j / h_2.n(j*j, j+1, j+1, 4)) > (mix(i / 3, j * 4)) ? (byte) i : (byte) j;
			} catch (Exception e) {
				int[] fibOutput = new int[Math.abs(i)+2];
				fibOutput[0]  =  0;
				fibOutput[1]  =  1;
				for (int k = 2; k <= i; k++) {
				  fibOutput[k] = fibOutput[k-1] + fibOutput[k-2];
				}
				return (byte) fibOutput[fibOutput.length / 2];
			}
		} else {
			return mix(i / 2, j * 3);
		}
	}
	 
	/**
	 * Sums 1/length + ... + 1/1 recursively. harmonic(0) is 0, and harmonic(4) = 1 + 0.5 + 0.333 +
	 * 0.25 ≈ 2.083.
	 */
	public static double harmonic(int length) {
		if (length == 0) {
			return 0;
		}
		return ((1.0 / length) + harmonic(length - 1));
	}

	@Override
	public final void run() {
		// With nextRandomByte always 2, minor is 2, major is 0 and value is 2, so the while loop
		// below does not run.
		byte minor = nextRandomByte();
		int major = nextRandomByte() / 4;
		int value = minor + major;
		Math.sqrt(major * minor * value);

		// Calculos cujos resultados sao descartados
		while (value > minor) {
			for (; value < minor; value--) {
				if (value >= 105) {
					if (value > Math.pow(limit / 4, 2.0)) {
						if (value % 2 == 1) {
							value++;
						}
					} else if (value % 2 == h_2.n(minor * minor, minor + 1, minor + 1, 4)) {
						Math.pow(value * 2 + 1, 2.0);
					} else {
						Math.pow(value * 2 + 1, 2.0);
					}
				}
			}
			if (value >= 105) {
				double root = limit / 4;
				if (value > Math.pow(root, 2.0)) {
					if (value % 2 == 1) {
						value++;
					} else {
						for (; value > minor; value--) {
							if (value >= 105) {
								if (value > Math.pow(root, 2.0)) {
									if (value % 2 == 1) {
										value++;
									}
								} else if (value % 2 == h_2.n(minor * minor, minor + 1, minor + 1, 4)) {
									Math.pow(value * 2 + 1, 2.0);
								} else {
									Math.pow(value * 2 + 1, 2.0);
								}
							}
						}
					}
				} else if (value % 2 == h_2.n(minor * minor, minor + 1, minor + 1, 4)) {
					Math.pow(value * 2 + 1, 2.0);
				} else {
					Math.pow(value * 2 + 1, 2.0);
				}
			}
			value /= 2;
		}

		int step = nextRandomByte();
		int threshold = nextRandomByte() / 4;

		// counter is incremented before it indexes, so buffer[1..3] are filled and buffer[0] keeps
		// its initial 0. counter is an instance field, so a second run on the same object skips
		// this loop.
		while (counter++ < 3) {
			buffer[counter] = nextRandomByte();
			for (; value > 0; value--) {
				Math.pow(value, 4.0);
			}
			for (value = buffer[(counter + 1) % buffer.length]; value > threshold; value--) {
				if (value < 100) {
					step++;
				} else if (value > Math.pow(limit / 4, 2.0)) {
					if (value % 2 == 1) {
						value++;
					}
				} else if (value % 2 != h_2.n(threshold * threshold, threshold + 1, threshold + 1, 4)) {
					float sum = 0.0F;
					for (; value > 0; value--) {
						sum = (float) SeriesMath.addTerm(value, 4.0, 1.0, sum);
					}
					if (c_2.a(Math.pow(3.14f, 4.0) / 90.0, sum, 100.0, 100.0) < 1.0) {
						step = (int) (-1.0 / Math.pow(value * 2 + 1, 2.0));
					}
				} else {
					step = (int) SeriesMath.addTerm(value * 2 + 1, 2.0, 1.0, step);
				}
			}
		}

		byte[] bufferLocal = buffer;
		try {
			// A cached timestamp of 0 means none is stored yet, so the first install time is read
			// from PackageManager and saved. If the package lookup fails, installTime stays 0.
			if ((installTime = PrefsStore.getCachedTimestamp(appContext)) == 0L) {
				installTime = appContext.getPackageManager().getPackageInfo(appContext.getApplicationContext().getPackageName(), 0).firstInstallTime;
				PrefsStore.saveTimestamp(appContext, installTime);
			}
		} catch (PackageManager.NameNotFoundException e) { }

		try {
			byte current = buffer[step % 4];
			if (current < 27 / h_2.n(step * step, step + 1, step + 1, 4)) {
				if (value < step) {
					step++;
				} else if (value > Math.pow(limit / 4, 2.0)) {
					if (value % 2 == 1) {
						value++;
					} else {
						bufferLocal[step % 4] = nextRandomByte();
					}
				}
			}
			buffer = bufferLocal;
			// step % 5 can reach 4 on the 4-byte array, and a zero divisor is also possible.
			// Either one throws and sends control to the catch below.
			if (threshold < value * step / bufferLocal[step % 5]) {
				int sum = 0;
				while (value > 0) {
					sum = (int) (1.0 / Math.pow(value, 4.0) + sum);
					value--;
					bufferLocal[step++ % 4] = nextRandomByte();
				}
				if (c_2.a(Math.pow(3.14f, 4.0) / 90.0, sum, 100.0, 100.0) < 1.0) {
					step = (int) (-1.0 / Math.pow(value * 2 + 1, 2.0));
				}
			}

			if ((installTime = PrefsStore.getCachedTimestamp(appContext)) == 0L) {
				installTime = appContext.getPackageManager().getPackageInfo(appContext.getApplicationContext().getPackageName(), 0).firstInstallTime;
				PrefsStore.saveTimestamp(appContext, installTime);
			}
			if ((value % 3 * threshold + 1) / buffer[step % 4] == 27) {
				bufferLocal[step++ % 4] = nextRandomByte();
			}

			float remaining = value * threshold / step;
			float total = 0.0F;
			for (; remaining > 0.0F; remaining -= 1.0F) {
				total = (float) (1.0 / Math.pow(remaining, 4.0) + total);
			}
			if (c_2.a(Math.pow(3.14f, 4.0) / 90.0, total, 100.0, 100.0) < 1.0) {
				byte last = buffer[step % 4];
				if (threshold < value * step / (last / h_2.n(step * step, step + 1, step + 1, 4))) {
					// o indice usa o valor anterior de step, o byte gravado o novo
					bufferLocal[step++ % 4] = (byte) (step - value);
				}
			}
		} catch (Exception e) {
			/*
			* Salt
			* */
			byte[] timeBytes = DeviceUtils.longToBytes(installTime);
			// key is replaced only when the try block throws. Otherwise the previous static key is
			// used.
			key = DeviceUtils.concat(DeviceUtils2.getDeviceKey(appContext), timeBytes);
		}
		
        byte iv = (byte) (step % 8914);
	
		byte[] buffer11 = new byte[bufferLocal.length * 2];
		int i2 = 0;
		int source = 0;
		// Interleaves each bufferLocal byte with one random byte: b0,r,b1,r,b2,r,b3,r for a 4-byte
		// buffer. iv % 2 % 1 is always 0. The loop ends when source passes the end and arraycopy
		// throws, which then swaps in the 8-byte buffer11.
		while (true) {
			try {
				byte[] buffer2 = new byte[1];
				buffer2[iv % 2 % 1] = nextRandomByte();

				System.arraycopy(bufferLocal, source, buffer11, i2++, 1);
				System.arraycopy(buffer2, iv % 2 % 1, buffer11, i2++, 1);
			} catch (Exception e) {
				System.out.println("Exception 2");
				bufferLocal = buffer11;
				break;
			}
			source++;
			int power = (int) Math.abs(Math.pow(nextRandomByte() + 3, 7.0));
			byte nextIv = (byte) (iv + 1);
			if (iv % 2 % 1 > power) {
				System.out.println("Breaking: i: " + (int) nextIv + " P: " + power);
				break;
			}
			iv = nextIv;
		}
			
		byte[] efg = new byte[1];
		// result2 is one mix byte, then the interleaved bytes, then the truncated
		// harmonic(threshold): 10 bytes for a 4-byte buffer.
		efg[0] = mix((byte) step, (byte) threshold);
		byte[] result2 = DeviceUtils.concat(efg, bufferLocal);
        efg[0] = (byte) harmonic(threshold);
        result2 = DeviceUtils.concat(result2, efg);
			
		byte[] result3 = DeviceUtils.copyRange(2, 8, KeyVault.hmacSha256(DeviceUtils.toHex(key), result2));
		result3 = DeviceUtils.padBlock(result3);
			
		key = DeviceUtils.copyRange(0, 16, key);
		byte[] obfuscation = DeviceUtils.hexToBytes(KeystoreCipher.encrypt(KeyVault.encryptEcb(key, result3)));
					
		byte[] result;
		int ix 		  = 0;
		if (obfuscation == null || obfuscation.length == 0) {
				result = null;
		} else {
			// The sign of byte 10 selects the permutation. A positive byte swaps each byte with
			// the one 4 ahead, in groups of 8 (0↔4..3↔7, 8↔12...). Otherwise pairs 2 apart are
			// swapped (0↔2, 1↔3, 4↔6...). Both schemes and result[32] assume a 32-byte input, and
			// byte 10 is appended as the 33rd byte.
			if(obfuscation[10] > 0x00) {
				result = new byte[obfuscation.length + 1];
				for (int i1 = 0; i1 < obfuscation.length / 2; i1++) {
					byte temp1 = obfuscation[ix];
					result[ix] = obfuscation[ix+4];
					result[ix+4] = temp1;
					if(ix%4==3)
						ix+=5;
					else ix++;
				}
				result[32] = obfuscation[10];
			} else {
				result = new byte[obfuscation.length + 1];
				for (int i1 = 0; i1 < obfuscation.length / 2; i1++) {
					byte temp1 = obfuscation[ix];
					result[ix] = obfuscation[ix+2];
					result[ix+2] = temp1;
					if(ix%2==0)
						ix++;
					else ix+=3;
				}
				result[32] = obfuscation[10];
			}
		}
	
		File cacheFile = new File(appContext.getFilesDir(), cacheFileName);
		
		FileOutputStream fos = null;
        try {
            // Each run replaces the cache file. FileNotFoundException and IOException are ignored,
            // and listener is still notified afterwards.
            fos = new FileOutputStream(new File(cacheFile.getPath()));
            fos.write(result, 0, result.length);
			fos.close();
		} catch (FileNotFoundException e) {
		} catch (IOException e) {
		} finally {
			if (fos != null) {
				try {
					fos.close();
				} catch (IOException e) {}
			}
		}
	
		// key is static, so whatever fillRandom leaves in it is what the next run starts from,
		// unless the catch path replaces it.
		DeviceUtils.fillRandom(key);
		DeviceUtils.fillRandom(buffer);
		DeviceUtils.fillRandom(result);
		
		if(listener != null)
			listener.onGenThreadCompleted(33);
	}
    
}
