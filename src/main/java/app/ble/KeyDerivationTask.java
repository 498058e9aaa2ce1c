/*
 * Recovers a 16-byte value on a worker thread and hands it to a waiting KeyDeriver through result
 * and session.ready. run reads a hex blob from shared preferences, reorders its bytes, passes it
 * through KeystoreCipher.decrypt and keeps a 16-byte block as cipherText. On some paths it builds
 * the key from the device key followed by the app's first-install time, then decrypts cipherText
 * with AES/ECB/NoPadding via KeyVault.runCipher. The counter loops and static series helpers only
 * steer branches and write into the seed array along the way. Finally key, seed and cipherText are
 * overwritten with random bytes and the latch is counted down.
 */
package app.ble;

import android.content.Context;
import android.content.pm.PackageManager;
import android.support.v4.media.h_2;

import androidx.concurrent.futures.c_2;

import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;

import javax.crypto.Cipher;
import javax.crypto.NoSuchPaddingException;
import javax.crypto.spec.SecretKeySpec;

import numeric.SeriesMath;

public final class KeyDerivationTask implements Runnable {
    /**
     * Must be assigned before run, which counts down its ready latch as the last step.
     */
    public KeyDeriver session;
    public byte[] seed = new byte[4];
    public byte[] key = new byte[16];
    public byte[] result;
    /**
     * Must be set before run; it supplies shared preferences, the package's first-install time and
     * the device key.
     */
    public Context appContext;
    public byte[] cipherText = new byte[16];
    /**
     * Zero means the install time has not been read yet; both the guarded path and the fallback
     * check it.
     */
    public long installTime = 0L;

    public static byte randomByte() {
        // Math.random() is below 1, so the remainder by 22 leaves it unchanged and the int cast
        // truncates 6.x to 6.
        return (byte) (int) (Math.random() % 22.0D + 6.0D);
    }

    public static byte seriesByte(int n) {
        int next = n + 1;
        return (byte) h_2.n(n * n, next, next, 4);
    }

    public static byte halvedSeriesByte(int n, int index) {
        // Narrowing the int from seriesSum and halving it, so a sum of 9 gives 4.
        int s = seriesSum(n);
        return (byte) (s / 2);
    }

    public static byte seriesOffsetByte(int steps) {
        float sum = 0.0F;

        for (; steps > 0; --steps) {
            // Adds one term per step from steps down to 1; zero or negative steps leave the sum at
            // 0.
            sum = (float) SeriesMath.accumulate(steps, 4.0D, 1.0D, sum);
        }

        if (c_2.a(Math.pow(3.14D, 4.0D) / 90.0D, sum, 100.0D, 100.0D) > 1.0D) {
            return 0;
        }
        // With a sum of 0 this gives (2)(1)+1 = 3; with 1.5 it gives 9.75, truncated to 9.
        return (byte) (int) ((sum + 2.0F) * (sum + 1.0F) + 1.0F);
    }

    public static byte combinedSeriesByte(int n, int index, int offset) {
        byte half = halvedSeriesByte(n, index);
        return (byte) (half + seriesTotal(index));
    }

    public static byte seriesTotal(int steps) {
        float sum = 0.0F;

        for (; steps > 0; --steps) {
            sum = (float) SeriesMath.accumulate(steps, 4.0D, 1.0D, sum);
        }

        if (c_2.a(Math.pow(3.14D, 4.0D) / 90.0D, sum, 100.0D, 100.0D) > 1.0D) {
            return 0;
        }
        return (byte) (int) sum;
    }

    public static int seriesSum(float limit) {
        float sum = 0.0F;

        for (; !(limit <= 0.0F); limit -= 1.0F) {
            sum = (float) SeriesMath.accumulate(limit, 4.0D, 1.0D, sum);
        }

        if (c_2.a(Math.pow(3.14D, 4.0D) / 90.0D, sum, 100.0D, 100.0D) > 1.0D) {
            return 0;
        }
        // The byte cast happens before subtracting 1, so the result is an int and can be -129 when
        // the narrowed value is -128.
        return (byte) (int) ((sum + 2.0F) * (sum + 1.0F) + 1.0F) - 1;
    }

    @Override
    public final void run() {
        // Since randomByte returns 6, base is 6, product is 36, counter starts at 38 and acc at
        // 74.
        int base = Math.abs(randomByte());
        String keyName = DeviceIdentity.getKeyName();
        int product = Math.abs(Math.abs(randomByte()) * base);
        String prefsName = DeviceIdentity.getPrefsName();
        int flag = 1;
        int counter = product + 1 + 1;
        int acc = product + counter;

        // On the first pass counter 38 is below 100, so acc becomes 75; counter then drops to 37
        // and cipherText[6] is set to 3.
        while (counter > base) {
            if (counter < 100) {
                ++acc;
            } else if (counter > Math.pow(5.0D, 2.0D)) {
                if (counter % 2 == 1) {
                    byte[] buffer = this.cipherText;
                    buffer[counter % buffer.length] = (byte) (counter / 2);
                }
            } else {
                int parity = counter % 2;
                int next = base + 1;
                if (parity == h_2.n(base * base, next, next, 4)) {
                    acc = (int) SeriesMath.accumulate(counter * 2 + 1, 2.0D, 1.0D, acc);
                } else {
                    acc = (int) (-1.0D / Math.pow(counter * 2 + 1, 2.0D));
                }
            }

            --counter;
            byte[] buffer = this.cipherText;
            buffer[base % buffer.length] = (byte) (base / 2);

            // Integer division by zero or an out-of-range seed index throws here; the empty catch
            // then reaches the break, ending the loop, while a clean pass hits continue.
            try {
                if (counter / seriesByte(acc) == 0) {
                    byte[] seedBytes = this.seed;
                    seedBytes[counter % seedBytes.length - 1] = (byte) counter;
                }

                byte[] seedBytes = this.seed;
                seedBytes[counter % seedBytes.length - 1] =
                        (byte) (seriesOffsetByte(acc) / (seriesTotal(counter) - seriesTotal(base)));
                continue;
            } catch (Exception e) {
            }
            break;
        }

        // When the preference is absent, the hex of the current key field is the default, so
        // hexToBytes sees that instead.
        byte[] stored = DeviceUtils.hexToBytes(
                this.appContext.getSharedPreferences(prefsName, 0).getString(keyName, DeviceUtils.toHex(this.key)));
        this.cipherText = stored;
        byte[] unscrambled;
        // Undo the byte swapping applied to the stored blob
        if (stored != null && stored.length != 0) {
            // The sign of byte 32 picks the swap distance, 2 or 4, so the blob needs at least 33
            // bytes here.
            if (stored[32] <= 0) {
                unscrambled = new byte[stored.length - 1];
                int pos = stored.length - 2;

                // For a 34-byte blob pos starts at 32 and the loop runs 16 times: 32 pairs with
                // 30, pos drops to 29, pairs with 27, drops to 28, and so on, stepping by 1 from
                // odd and 3 from even; the last stored byte is dropped.
                for (int step = stored.length - 2; step >= stored.length / 2; --step) {
                    byte swap = stored[pos];
                    int other = pos - 2;
                    unscrambled[pos] = stored[other];
                    unscrambled[other] = swap;
                    if (pos % 2 != 0) {
                        --pos;
                    } else {
                        pos -= 3;
                    }
                }
            } else {
                unscrambled = new byte[stored.length - 1];
                int pos = stored.length - 2;

                for (int step = stored.length - 2; step >= stored.length / 2; --step) {
                    byte swap = stored[pos];
                    int other = pos - 4;
                    unscrambled[pos] = stored[other];
                    unscrambled[other] = swap;
                    // Same pattern with distance 4: pos steps down by 1 unless it is a multiple of
                    // 4, then by 5.
                    if (pos % 4 != 0) {
                        --pos;
                    } else {
                        pos -= 5;
                    }
                }
            }
        } else {
            // A missing or empty blob passes null to KeystoreCipher.decrypt.
            unscrambled = null;
        }

        this.cipherText = unscrambled;
        this.cipherText = DeviceUtils.hexToBytes(KeystoreCipher.decrypt(unscrambled));
        // Keeps range 0 to 16 of the decrypted bytes, one AES block for the NoPadding decrypt at
        // the end.
        this.cipherText = DeviceUtils.copyRange(0, 16, this.cipherText);
        // result, seed and seedView now name one array, so writes through result change seed until
        // result is reassigned after decryption.
        byte[] seedView = this.result = this.seed;

        // Breaking derivation goes straight to trimming the key and leaves key unchanged; breaking
        // guarded, or falling out of its end, runs the install-time fallback and rebuilds key;
        // breaking firstPass jumps to the install-time read.
        derivation:
        {
            guarded:
            {
                firstPass:
                {
                    int total;
                    double pow;
                    try {
                        byte current = seedView[acc % 4];
                        int next = acc + 1;
                        if (current < 27 / h_2.n(acc * acc, next, next, 4)) {
                            if (counter < acc) {
                                acc = next;
                            } else if (counter > Math.pow(5.0D, 2.0D)) {
                                if (counter % 2 == 1) {
                                    ++counter;
                                } else {
                                    this.result[acc % 4] = randomByte();
                                }
                            }
                        }

                        // Any exception in this try, such as a zero divisor or a bad index, leaves
                        // through break guarded to the fallback.
                        if (acc >= counter * acc / (this.seed = this.result)[acc % 5]) {
                            break firstPass;
                        }
                        total = 0;
                        // Counts counter down to 0, writing a randomByte into result and bumping
                        // acc each pass.
                        while (counter > 0) {
                            total = (int) (1.0D / Math.pow(counter, 4.0D) + total);
                            --counter;
                            this.result[acc % 4] = randomByte();
                            ++acc;
                        }
                        pow = Math.pow(3.140000104904175D, 4.0D);
                    } catch (Exception e) {
                        break guarded;
                    }
                    double ratio = c_2.a(pow / 90.0D, total, 100.0D, 100.0D);
                    try {
                        if (ratio < 1.0D) {
                            acc = (int) (-1.0D / Math.pow(counter * 2 + 1, 2.0D));
                        }
                    } catch (Exception e) {
                        break guarded;
                    }
                }

                int total;
                float sum;
                double pow;
                try {
                    // Reads the cached install time and, if it is 0, takes firstInstallTime for
                    // this package from PackageManager and caches it; a NameNotFoundException
                    // leads to the fallback.
                    if ((this.installTime = PrefsStore.getCachedTimestamp(this.appContext)) == 0L) {
                        long firstInstall = this.installTime = this.appContext.getPackageManager()
                                .getPackageInfo(this.appContext.getApplicationContext().getPackageName(), 0).firstInstallTime;
                        PrefsStore.saveTimestamp(this.appContext, firstInstall);
                    }

                    // A zero seed byte throws ArithmeticException here, which also leads to the
                    // fallback.
                    if ((counter % 3 * acc + 1) / this.seed[acc % 4] == 27) {
                        this.result[acc % 4] = randomByte();
                        ++acc;
                    }
                    total = counter * acc;
                    float remaining = total / acc;
                    sum = 0.0F;
                    while (!(remaining <= 0.0F)) {
                        sum = (float) (1.0D / Math.pow(remaining, 4.0D) + sum);
                        remaining -= 1.0F;
                        flag = 1;
                    }
                    pow = Math.pow(3.140000104904175D, 4.0D);
                } catch (Exception e) {
                    break guarded;
                }
                // flag is only ever set to 1, so this breaks derivation exactly when c_2.a's value
                // is not below 1.
                if ((!(c_2.a(pow / 90.0D, sum, 100.0D, 100.0D) < 1.0D) ? 0 : flag) == 0) {
                    break derivation;
                }
                // Either breaks derivation on success or, on exception, falls out of guarded into
                // the fallback.
                try {
                    byte current = this.seed[acc % 4];
                    int next = acc + 1;
                    if (acc < total / (current / h_2.n(acc * acc, next, next, 4))) {
                        this.result[acc % 4] = (byte) (next - counter);
                    }
                    break derivation;
                } catch (Exception e) {
                }
            }

            // Only reads the install time if the guarded block did not; on NameNotFoundException
            // the trace is printed and installTime stays 0.
            if (this.installTime == 0L) {
                try {
                    if ((this.installTime = PrefsStore.getCachedTimestamp(this.appContext)) == 0L) {
                        long firstInstall = this.installTime = this.appContext.getPackageManager()
                                .getPackageInfo(this.appContext.getApplicationContext().getPackageName(), 0).firstInstallTime;
                        PrefsStore.saveTimestamp(this.appContext, firstInstall);
                    }
                } catch (PackageManager.NameNotFoundException e) {
                    e.printStackTrace();
                }
            }

            // Unwrap key material: device key followed by the install time
            byte[] timeBytes = DeviceUtils.longToBytes(this.installTime);
            this.key = DeviceUtils.concat(DeviceUtils2.getDeviceKey(this.appContext), timeBytes);
        }

        // The AES key is the first 16 bytes, so after concat only the device key's leading bytes
        // count when it has 16 or more.
        byte[] aesKey = this.key = DeviceUtils.copyRange(0, 16, this.key);
        byte[] data = this.cipherText;
        String maxBlock = KeyVault.maxBlockHex;
        SecretKeySpec spec = new SecretKeySpec(aesKey, "AES");
        Cipher cipher = null;
        try {
            cipher = Cipher.getInstance("AES/ECB/NoPadding");
            // Mode 2 is Cipher.DECRYPT_MODE; if setup throws, the trace is printed and cipher is
            // passed on null or uninitialised.
            cipher.init(2, spec);
        } catch (NoSuchAlgorithmException | NoSuchPaddingException | InvalidKeyException e) {
            e.printStackTrace();
        }

        // Reassigning result ends its aliasing with seed, so the random overwrites below do not
        // touch the output.
        this.result = KeyVault.runCipher(cipher, data);
        DeviceUtils.fillRandom(this.key);
        DeviceUtils.fillRandom(this.seed);
        DeviceUtils.fillRandom(this.cipherText);
        // Signals the waiting session that result holds the decrypted value.
        this.session.ready.countDown();
    }
}
