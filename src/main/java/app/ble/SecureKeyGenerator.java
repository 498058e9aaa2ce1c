/*
 * Builds a device key in run(), encrypts it and stores the result as hex in private
 * SharedPreferences. The constructor loads the preference file and entry names from DeviceIdentity
 * into static fields, and the static context must be set before run, which uses it for the install
 * time and the preferences. run mixes a random 4-byte buffer with arithmetic on value, level and
 * limit, derives material with HMAC-SHA256 and KeyVault, reorders the encrypted bytes, wipes its
 * buffers and, when arcBlue is set, reports completion with code 44.
 */
package app.ble;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.PackageManager.NameNotFoundException;

import android.support.v4.media.h_2;
import androidx.concurrent.futures.c_2;
import util.SeriesMath;

import com.evrivo.developmentkit.ArcBlue;

public final class SecureKeyGenerator implements Runnable {
	public static byte[] key = new byte[] { 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0 };
	public static String prefsName;
	public static String prefsKey;
	public byte[] buffer = new byte[4];

	
	public final int offset = 3;
	public final float ratio = 3.14f;
	public final int range = 37;
	
	public int index = 0;
	public static Context context;
	public long installTime = 0;
	public static ArcBlue arcBlue;


	
	/**
	 * Recursively sums 1 + 1/2 + ... + 1/n for n of zero or more; n = 3 gives about 1.833, which
	 * run casts to a byte.
	 */
	public static double harmonicSum(int n) {
		if(n==0)
			return 0;
		return (double)(1.0 / (double)n) + harmonicSum(n-1);
	}

	
	/**
	 * While a exceeds b it halves a and triples b; otherwise it compares a with a byte taken from
	 * a harmonic sum and may recurse with a/3 and b*4. An exception switches to a Fibonacci table
	 * of size |a| + 2 and returns its middle entry.
	 */
	public static byte computeByte(int a, int b) {
		if(a > b)
			return computeByte(a / 2, b * 3);
		try {
			if (a > (byte) (harmonicSum(b % 50) * 100))
				return (byte) (a | b);
			else {
				int quotient = a * b / h_2.n(b * b, b + 1, b + 1, 4);
				byte next = computeByte(a / 3, b * 4);
				return quotient > next ? (byte) a : (byte) b;
			}
		} catch(Exception e) {
			int[] fibArray = new int[Math.abs(a) + 2];
			fibArray[0] = 0;
			fibArray[1] = 1;
			for(int i = 2; i <= a; i++) {
				fibArray[i] = fibArray[i - 1] + fibArray[i - 2];
			}
		
			return (byte)fibArray[(fibArray.length / 2)];			
		} 
	}
	
	public byte nextRandomByte() {
		return (byte)(offset + Math.random() % range);
	}
	
	// Derives the device key and stores it obfuscated in the shared preferences
	@Override
	public void run() {
		int value;
		byte limit;
		int level;
		
		// Runs four passes as index goes from 0 to 3, filling buffer; value, limit and level keep
		// their last-pass values for the steps below.
		do {
			buffer[index] = nextRandomByte();
			value = nextRandomByte();
			
			int upper, lower;
			do {
				upper = (int)(Math.sqrt(range) * Math.random() + Math.sqrt(offset));
				lower = (int)(Math.sqrt(range) * Math.random() + Math.sqrt(offset));
			} while(upper < lower);
			
			limit = (byte)(lower + (int)(Math.random() * upper));
			level = buffer[index]; 
			do {
				if(level < 100) {
					value++;
				}
				else if(level > Math.pow(range / 4, 2)) {
					if(level % 2 == 1)
						level++;
				}
				else if(level % 2 == h_2.n(limit * limit, limit + 1, limit + 1, 4)) {
					value = (int) SeriesMath.accumulate(level * 2 + 1, 2.0, 1.0, value);
				} 
				else {
					value = (int)(-1.0 / Math.pow(level * 2 + 1, 2));
				}
			} while(--level > limit);
		} while(index++ < 3);
		
		byte[] working = buffer;
		// On any failure the key is derived from the device id and the install time
		try {
			if(working[value % 4] < 27 / h_2.n(value * value, value + 1, value + 1, 4)) {
				if(level < value)
					value++;
				else if(level > Math.pow(range / 4, 2)) {
					if(level % 2 == 1)
						level++;
					else
						working[value % 4] = nextRandomByte();
				}
			}
			buffer = working;
			int bound = level * value / working[value % 5];
			
			if(value < bound) {
				int total = 0;
				while(level > 0) {
					total = (int)(1 / Math.pow(level, 4) + total);
					level--;
					working[value++ % 4] = nextRandomByte();
				}
				
				if(c_2.a(Math.pow(ratio, 4) / 90.0, total, 100.0, 100.0) < 1)
					value = (int)(-1.0 / Math.pow(level * 2 + 1, 2));
			}
			
			// A cached time of zero means none is stored, so the package's first install time is
			// read and cached.
			installTime = PrefsStore.getCachedTimestamp(context);
			if(installTime == 0) {
				PackageManager packageManager = context.getPackageManager();
				PackageInfo packageInfo = packageManager.getPackageInfo(context.getApplicationContext().getPackageName(), 0);
				installTime = packageInfo.firstInstallTime;
				PrefsStore.saveTimestamp(context, installTime);
			}
			
			if((level % 3 * value + 1) / buffer[value % 4] == 0x1b)
				working[value++ % 4] = nextRandomByte();
			
			int product = level * value;
			float remaining = product / value;
			float series = 0;
			while(remaining > 0) {
				series = (float)(1 / Math.pow(remaining, 4) + series);
				remaining--;
			}
			
			if(c_2.a(Math.pow(ratio, 4) / 90.0, series, 100.0, 100.0) < 1) {
				if(value < product / (buffer[value % 4] / h_2.n(value * value, value + 1, value + 1, 4)))
					working[value++ % 4] = (byte)(value - level);
			}
		}
		catch(Exception e) {
			// Repeats the lookup when the exception came before it; a missing package leaves
			// installTime at zero.
			if(installTime == 0) {
				try {
					installTime = PrefsStore.getCachedTimestamp(context);
					if(installTime == 0) {
						PackageManager packageManager = context.getPackageManager();
						PackageInfo packageInfo = packageManager.getPackageInfo(context.getApplicationContext().getPackageName(), 0);
						installTime = packageInfo.firstInstallTime;
						PrefsStore.saveTimestamp(context, installTime);
					}
				} catch (NameNotFoundException nameNotFound) {
					nameNotFound.printStackTrace();
				}
			}
			
			byte[] installTimeBytes = DeviceUtils.longToBytes(installTime);
			key = DeviceUtils.concat(DeviceUtils2.getDeviceKey(context), installTimeBytes);
		}

		byte legoIndex = (byte)(value % 3489);
		
		// Interleaves each working byte with a filler byte, so w0 w1 w2 w3 becomes w0 f w1 f w2 f
		// w3 f. (legoIndex % 2) % 1 is always 0 and threshold is never negative, so the loop ends
		// only when arraycopy reads past working, which then becomes legoBuffer.
		byte[] legoBuffer = new byte[working.length * 2];
		
       	int cnt = 0, legoCount = 0;
		
		while(true) { 
			try {
				byte[] smallBuffer = new byte[1];
				smallBuffer[((legoIndex % 2) % 1)] = nextRandomByte();
				System.arraycopy(working, cnt, legoBuffer, legoCount++, 1); 
				System.arraycopy(smallBuffer, ((legoIndex % 2) % 1), legoBuffer, legoCount++, 1);
			} catch(Exception e) {
				working = legoBuffer;
				break;
			}
			cnt++;

			int threshold = (int)(Math.abs(Math.pow((nextRandomByte() + 3), 7))); 
	   		
			if((legoIndex % 2) % 1 > threshold) 
	   			break;
			legoIndex++;
		}
		
		byte[] seed = new byte[] {computeByte((byte)value, (byte)limit)};
		byte[] adder = DeviceUtils.concat(seed, working);
		seed[0] = (byte)harmonicSum(limit);
		adder = DeviceUtils.concat(adder, seed);
		
		// HMAC-SHA256 is keyed by the hex text of key; copyRange(2, 8, ...) selects the slice that
		// transform turns into derived, which KeyVault.encryptEcb then uses with the cut key
		// before KeystoreCipher encrypts and the hex reply is decoded.
		byte[] derived = DeviceUtils.transform(DeviceUtils.copyRange(2, 8, KeyVault.hmacSha256(DeviceUtils.toHex(key), adder)));
		key = DeviceUtils.copyRange(0, 16, key);
		byte[] hashed = DeviceUtils.hexToBytes(KeystoreCipher.encrypt(KeyVault.encryptEcb(key, derived)));
		
		byte[] obfKey;
		
		if(hashed == null || hashed.length == 0)
			obfKey = null;
		else {
			obfKey = new byte[hashed.length + 1];
			cnt = 0;
			
			// The sign of hashed[10] picks the reordering and is kept at index 32, so hashed needs
			// at least 32 bytes. For 32 bytes the first branch visits cnt 0, 1, 4, 5, ... 29,
			// swapping bytes 0-1 with 2-3 in each group of four; the second visits 0-3, 8-11, ...
			// and swaps each group of four with the next.
			if(hashed[10] <= (byte)0) {
				for(int i=0;i<hashed.length / 2; i++) {
					byte b1 = hashed[cnt];
					obfKey[cnt] = hashed[cnt+2];
					obfKey[cnt+2] = b1;
					cnt += (cnt % 2 == 0) ? 1 : 3;
				}
				obfKey[32] = hashed[10];
			} else {
				for(int i=0;i<hashed.length / 2; i++) {
					byte b1 = hashed[cnt];
					obfKey[cnt] = hashed[cnt+4];
					obfKey[cnt+4] = b1;
					cnt += (cnt % 4 == 3) ? 5 : 1;
				}
				obfKey[32] = hashed[10];
			}
		}	
		
		// apply writes to disk asynchronously; the wipes below clear key, buffer and obfKey in
		// memory.
		SharedPreferences prefs = context.getSharedPreferences(prefsName, Context.MODE_PRIVATE);
		SharedPreferences.Editor e = prefs.edit();
		e.putString(prefsKey, DeviceUtils.toHex(obfKey));
		e.apply();
		
		DeviceUtils.wipe(key);		
		DeviceUtils.wipe(this.buffer);
		DeviceUtils.wipe(obfKey);

		
		if(arcBlue != null) {
			arcBlue.onGenThreadCompleted(44);
		}
	}
	
	public SecureKeyGenerator() {
		super();
		prefsName = DeviceIdentity.getPrefsName();
		prefsKey = DeviceIdentity.getPrefsKey();
	}
}
