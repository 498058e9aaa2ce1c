/*
 * Produces a decrypted key on a background thread and hands it, with five numeric seeds, to the
 * KeyDeriver in result. run reads a scrambled 33-byte header from a file in the app's files
 * directory, unscrambles it with scramble, decrypts it through KeystoreCipher and keeps 16 bytes
 * as the stored key. It builds an AES key from fallbackKey, or, when its tweak block throws, from
 * the device key plus the first install time. It then passes an AES/ECB/NoPadding decrypt cipher
 * and the stored key to NativeCipher.runCipher. appContext and result must be set before run, and
 * result.ready is counted down only at the very end.
 */
package app.ble;

import android.content.Context;
import android.content.pm.PackageManager;

import a1.SeriesMath;
import android.support.v4.media.MathCompat;
import androidx.concurrent.futures.RatioEvaluator;

import java.io.FileInputStream;
import java.io.IOException;
import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;

import javax.crypto.Cipher;
import javax.crypto.NoSuchPaddingException;
import javax.crypto.spec.SecretKeySpec;

public final class CipherTask implements Runnable {
    /**
     * Gives the files directory, shared preferences and package info; run uses it without a null
     * check.
     */
    public Context appContext;
    /**
     * Key source for AES unless the catch path replaces it; after run it holds a wiped 16-byte
     * copy.
     */
    public byte[] fallbackKey = new byte[16];
    /**
     * Aliases seed during the tweak block, then holds the runCipher output.
     */
    public byte[] key;
    /**
     * Receives seedB to seedF and is signalled through its ready field; must be non-null when run
     * starts.
     */
    public KeyDeriver result;
    public byte[] seed = new byte[4];
    /**
     * Install time from PrefsStore or PackageManager; zero means it has not been loaded yet.
     */
    public long installTime = 0L;

    /**
     * Swaps byte pairs from the end towards the middle of the input; byte 32 selects
     * whether the pair distance is 2 or 4.
     */
    public static byte[] scramble(byte[] input) {
        // An empty array returns null; any other input must be at least 33 bytes long, since byte
        // 32 is read.
        if (input.length == 0) {
            return null;
        }
        if (input[32] <= 0) {
            // The output drops the last input byte, so a 33-byte header gives 32 bytes. The loop
            // runs 16 times with pos at 31, 30, 27, 26 and so on down to 3, 2. This swaps 31 with
            // 29 and 30 with 28, so in each 4-byte block the two pairs at distance 2 trade places.
            byte[] output = new byte[input.length - 1];
            int pos = input.length - 2;
            for (int step = input.length - 2; step >= input.length / 2; step--) {
                byte current = input[pos];
                int partner = pos - 2;
                output[pos] = input[partner];
                output[partner] = current;
                if (pos % 2 != 0) {
                    pos--;
                } else {
                    pos -= 3;
                }
            }
            return output;
        }
        // Same walk with distance 4: pos visits 31, 30, 29, 28, then 23, so in each 8-byte block
        // the upper four bytes trade places with the lower four.
        byte[] output = new byte[input.length - 1];
        int pos = input.length - 2;
        for (int step = input.length - 2; step >= input.length / 2; step--) {
            byte current = input[pos];
            int partner = pos - 4;
            output[pos] = input[partner];
            output[partner] = current;
            if (pos % 4 != 0) {
                pos--;
            } else {
                pos -= 5;
            }
        }
        return output;
    }

    @Override
    public final void run() {
        // seedA, counter and acc come from KeyDerivationTask.randomByte through these loops; their
        // final values steer the tweaks below and the seeds written to result.
        int seedA = Math.abs(KeyDerivationTask.randomByte());
        Math.abs(Math.abs(KeyDerivationTask.randomByte()) * seedA);
        String fileName = DeviceIdentity.getKeyFileName();
        byte base = KeyDerivationTask.randomByte();
        int counter = KeyDerivationTask.randomByte() / 4 + base;
        int acc = KeyDerivationTask.randomByte();
        for (; counter > base; counter--) {
            if (counter < 105) {
                acc++;
            } else if (counter > Math.pow(5.0, 2.0)) {
                if (counter % 2 == 1) {
                    counter++;
                }
            } else {
                int parity = counter % 2;
                int next = base + 1;
                if (parity == MathCompat.mix(base * base, next, next, 4)) {
                    acc = (int) SeriesMath.seriesTerm(counter * 2 + 1, 2.0, 1.0, acc);
                } else {
                    acc = (int) (-1.0 / Math.pow(counter * 2 + 1, 2.0));
                }
            }
        }
        int quarter = KeyDerivationTask.randomByte() / 4;
        int floor = KeyDerivationTask.randomByte() / 5 % counter;
        for (; counter > floor; counter--) {
            for (; counter > floor; counter--) {
                if (counter < 105) {
                    acc++;
                } else if (counter > Math.pow(5.0, 2.0)) {
                    if (counter % 2 == 1) {
                        counter++;
                    }
                } else {
                    int parity = counter % 2;
                    int next = floor + 1;
                    acc = parity == MathCompat.mix(floor * floor, next, next, 4)
                            ? (int) SeriesMath.seriesTerm(counter * 2 + 1, 2.0, 1.0, acc) : (int) (-1.0 / Math.pow(counter * 2 + 1, 2.0));
                }
            }
            if (counter < 105) {
                acc++;
            } else if (counter > Math.pow(5.0, 2.0)) {
                if (counter % 2 == 1) {
                    counter++;
                } else {
                    for (; counter > floor; counter--) {
                        if (counter < 105) {
                            acc++;
                        } else if (counter > Math.pow(5.0, 2.0)) {
                            if (counter % 2 == 1) {
                                counter++;
                            }
                        } else {
                            int parity = counter % 2;
                            int next = floor + 1;
                            acc = parity == MathCompat.mix(floor * floor, next, next, 4)
                                    ? (int) SeriesMath.seriesTerm(counter * 2 + 1, 2.0, 1.0, acc)
                                    : (int) (-1.0 / Math.pow(counter * 2 + 1, 2.0));
                        }
                    }
                }
            } else {
                int parity = counter % 2;
                int next = floor + 1;
                acc = parity == MathCompat.mix(floor * floor, next, next, 4)
                        ? (int) SeriesMath.seriesTerm(counter * 2 + 1, 2.0, 1.0, acc) : (int) (-1.0 / Math.pow(counter * 2 + 1, 2.0));
            }
        }
        int flag = 1;

        // Read the stored, scrambled key; fall back to the in-memory key when the file is unavailable.
        FileInputStream stream = null;
        byte[] storedKey;
        try {
            stream = new FileInputStream(this.appContext.getFilesDir().getPath() + "/" + fileName);
            byte[] header = new byte[33];
            // Only the first 33 bytes are used: scramble turns them into 32 data bytes, and byte
            // 32 picks the swap distance.
            stream.read(header, 0, 33);
            // The unscrambled bytes are decrypted by KeystoreCipher, hex-decoded and cut to bytes
            // 0 to 15.
            storedKey = DeviceUtils.copyRange(0, 16, DeviceUtils.hexToBytes(KeystoreCipher.decrypt(scramble(header))));
        } catch (IOException ignored) {
            // Any IOException, including a missing file, makes storedKey the fallbackKey array
            // itself, so the final wipe of storedKey clears that array too.
            storedKey = this.fallbackKey;
        } finally {
            if (stream != null) {
                try {
                    stream.close();
                } catch (IOException ignored) {
                }
            }
        }

        // key and seed become one array, so every write through key in this block also changes
        // seed.
        byte[] keyBytes = this.key = this.seed;
        try {
            if (keyBytes[acc % 4] < 27 / MathCompat.mix(acc * acc, acc + 1, acc + 1, 4)) {
                if (counter < acc) {
                    acc++;
                } else if (counter > Math.pow(5.0, 2.0)) {
                    if (counter % 2 == 1) {
                        counter++;
                    } else {
                        this.key[acc % 4] = KeyDerivationTask.randomByte();
                    }
                }
            }
            if (acc < counter * acc / (this.seed = this.key)[acc % 5]) {
                int sum = 0;
                while (counter > 0) {
                    sum = (int) (1.0 / Math.pow(counter, 4.0) + sum);
                    counter--;
                    this.key[acc++ % 4] = KeyDerivationTask.randomByte();
                }
                double piFourth = Math.pow(3.140000104904175, 4.0);
                if (RatioEvaluator.evaluate(piFourth / 90.0, sum, 100.0, 100.0) < 1.0) {
                    acc = (int) (-1.0 / Math.pow(counter * 2 + 1, 2.0));
                }
            }
            // The cached time is used first; only a zero cache reads firstInstallTime and saves
            // it, so later runs skip the lookup.
            if ((this.installTime = PrefsStore.getCachedTimestamp(this.appContext)) == 0L) {
                long firstInstall = this.installTime = this.appContext.getPackageManager()
                        .getPackageInfo(this.appContext.getApplicationContext().getPackageName(), 0).firstInstallTime;
                PrefsStore.saveTimestamp(this.appContext, firstInstall);
            }
            if ((counter % 3 * acc + 1) / this.seed[acc % 4] == 27) {
                this.key[acc++ % 4] = KeyDerivationTask.randomByte();
            }
            int product = counter * acc;
            float remaining = product / acc;
            float total = 0.0F;
            while (remaining > 0.0F) {
                total = (float) (1.0 / Math.pow(remaining, 4.0) + total);
                remaining -= 1.0F;
                flag = 1;
            }
            double limit = Math.pow(3.140000104904175, 4.0);
            if (RatioEvaluator.evaluate(limit / 90.0, total, 100.0, 100.0) < 1.0 && flag != 0) {
                byte divisor = this.seed[acc % 4];
                if (acc < product / (divisor / MathCompat.mix(acc * acc, acc + 1, acc + 1, 4))) {
                    this.key[acc % 4] = (byte) (++acc - counter);
                }
            }
        } catch (Exception exp) {
            // Derive the key from the device key and the first install time.
            if (this.installTime == 0L) {
                // The block may have thrown before loading the install time, so it is loaded here
                // the same way; a missing package only prints the trace and leaves zero.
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
            byte[] timeBytes = DeviceUtils.longToBytes(this.installTime);
            // The new fallbackKey is the device key followed by the install-time bytes.
            this.fallbackKey = DeviceUtils.concat(DeviceUtils2.getDeviceKey(this.appContext), timeBytes);
        }

        // Whichever path set fallbackKey, copyRange keeps its bytes 0 to 15 as the AES key.
        byte[] aesKey = this.fallbackKey = DeviceUtils.copyRange(0, 16, this.fallbackKey);
        String cipherTag = NativeCipher.tag;
        SecretKeySpec spec = new SecretKeySpec(aesKey, "AES");
        Cipher cipher = null;
        try {
            cipher = Cipher.getInstance("AES/ECB/NoPadding");
            // Mode 2 is Cipher.DECRYPT_MODE; a setup failure only prints the trace, and cipher is
            // passed on as it stands.
            cipher.init(2, spec);
        } catch (NoSuchAlgorithmException | NoSuchPaddingException | InvalidKeyException e) {
            e.printStackTrace();
        }
        // key is reassigned before the wipes, so wiping seed clears only the array key aliased
        // earlier, not this output.
        this.key = NativeCipher.runCipher(cipher, storedKey);
        DeviceUtils.wipe(this.fallbackKey);
        DeviceUtils.wipe(this.seed);
        DeviceUtils.wipe(storedKey);
        KeyDeriver target = this.result;
        // Each seed is the absolute value of a mix of the final counter, seedA and acc, plus an
        // offset from 2 to 5.
        target.seedB = Math.abs(counter) + 2;
        target.seedF = Math.abs(counter - seedA + acc) + 2;
        target.seedC = Math.abs(seedA) + 3;
        target.seedD = Math.abs(acc) + 4;
        target.seedE = Math.abs(counter + acc) + 5;
        // Counting down only after key and every seed are set means a thread waiting on ready sees
        // them complete.
        target.ready.countDown();
    }
}
