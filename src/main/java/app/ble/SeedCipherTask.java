/*
 * Rebuilds a one-block AES seed: run reads 33 bytes from a file named by DeviceIdentity, reorders
 * them with scrambleBytes, decrypts them through KeystoreCipher and keeps 16 bytes, or falls back
 * to the key array when the read fails. The AES key comes from the device key plus the install
 * time cached through PrefsStore. The cipher result lands in output before key, tag and fileBuffer
 * are overwritten with random bytes. run needs context and taskState set, because it reads the
 * files directory and hands work to the KeyDeriver.
 */
package app.ble;

import android.content.Context;
import android.content.pm.PackageManager;

import android.support.v4.media.h_2;
import androidx.concurrent.futures.c_2;
import numeric.SeriesMath;

import java.io.FileInputStream;
import java.io.IOException;
import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;

import javax.crypto.Cipher;
import javax.crypto.NoSuchPaddingException;
import javax.crypto.spec.SecretKeySpec;

/**
 * Recovers a 16-byte seed from a file in the app's files directory and decrypts it with AES. The
 * key is 16 bytes cut from the key field. The task then wipes its buffers, starts a KeyLoader for
 * the shared KeyDeriver and releases anyone waiting on its latch.
 */
public final class SeedCipherTask implements Runnable {
    /**
     * Points at tag's array for most of run until runCipher's result replaces it, so readers after
     * run see the decrypted block.
     */
    public byte[] output;
    public Context context;
    public KeyDeriver taskState;
    /**
     * Starts as 16 zero bytes; run may replace it with the device key plus install-time bytes,
     * then trims it to 16 before it becomes the AES-128 key.
     */
    public byte[] key = new byte[16];
    public byte[] tag = new byte[4];
    /**
     * Zero means unknown; run tries the PrefsStore cache first, then the package's first install
     * time, which it saves.
     */
    public long installTime = 0L;
    public byte[] fileBuffer = new byte[16];

    @Override
    public final void run() {
        final int random = Math.abs(KeyDerivationTask.randomByte());
        final String full = DeviceIdentity.getFileName();
        final int first = Math.abs(Math.abs(KeyDerivationTask.randomByte()) * random);
        int second = (first + 1) + 1;
        final int ac = first + second;
        int pow;
        if (second % 2 == h_2.n(random * random, random + 1, random + 1, 4)) {
            pow = (int) SeriesMath.series(second * 2 + 1, 2, 1, ac);
        } else {
            // -1 divided by a square of at least 25 lies between -1 and 0, so the cast gives 0;
            // with second = 2, -1/25 = -0.04 and pow = 0.
            pow = (int) (-1 / Math.pow(second * 2 + 1, 2));
        }
        if (second < 100) {
            pow = pow + 1;
        } else if (second > Math.pow(5, 2) && second % 2 == 1) {
            this.fileBuffer[second % this.fileBuffer.length] = (byte) (second / 2);
        }
        second--;
        this.fileBuffer[random % this.fileBuffer.length] = (byte) (random / 2);
        try {
            // A zero from seriesByte, or second being a multiple of 4 (index second % 4 - 1
            // becomes -1), throws here, and the catch writes computeByte(second, pow) into key
            // bytes 2 to 9.
            if (second / KeyDerivationTask.seriesByte(pow) == 0) {
                this.tag[second % this.tag.length - 1] = (byte) second;
            }
            this.tag[(second % this.tag.length) - 1] =
                    (byte) (KeyDerivationTask.seriesOffsetByte(pow)
                            / (KeyDerivationTask.seriesTotal(second) - KeyDerivationTask.seriesTotal(random)));
        } catch (Exception ignored) {
            for (int i = 0; i < this.key.length / 2; i++) {
                this.key[i + 2] = computeByte(second, pow);
            }
        }
        FileInputStream fis = null;
        try {
            fis = new FileInputStream(
                    this.context.getFilesDir().getPath() + "/" + full);
            this.fileBuffer = new byte[33];
            // One read may return fewer than 33 bytes; unread positions stay zero, and byte 32
            // chooses the swap distance in scrambleBytes.
            fis.read(this.fileBuffer, 0, this.fileBuffer.length);
            this.fileBuffer = SeedCipherTask.scrambleBytes(this.fileBuffer);
            this.fileBuffer = DeviceUtils.hexToBytes(KeystoreCipher.decrypt(this.fileBuffer));
            this.fileBuffer = DeviceUtils.copyRange(0, 16, this.fileBuffer);
        } catch (IOException ignored) {
            // fileBuffer now shares the current 16-byte key array; later reassignment of key
            // doesn't change what fileBuffer points to.
            this.fileBuffer = this.key;
        } finally {
            if (fis != null) {
                try {
                    fis.close();
                } catch (IOException ignored) {
                }
            }
        }
        // output and tag are the same array from here, so writes through output change the tag
        // bytes used as divisors below.
        this.output = this.tag;
        try {
            final int next = pow + 1;
            if (this.output[second % 4] < 27 / h_2.n(pow * pow, next, next, 4)) {
                if (second < pow) {
                    pow = next;
                } else if (second > Math.pow(5, 2)) {
                    if (second % 2 == 1) {
                        second = second + 1;
                    } else {
                        this.output[pow % 4] = KeyDerivationTask.randomByte();
                    }
                }
            }
            this.installTime = PrefsStore.getCachedTimestamp(this.context);
            if (this.installTime == 0) {
                this.installTime =
                        this.context.getPackageManager().getPackageInfo(
                                this.context.getApplicationContext().getPackageName(), 0)
                                .firstInstallTime;
                PrefsStore.saveTimestamp(this.context, this.installTime);
            }
            this.tag = this.output;
            final int product = second * pow;
            // product / pow gives second back when pow is non-zero and second * pow fits an int,
            // and a zero pow throws; the loop adds 1/r^4 for r down to 1, so second = 2 gives
            // 1.0625.
            float remaining = product / pow;
            float quarticSum = 0.0F;
            for (; !(remaining <= 0.0F); remaining -= 1.0F) {
                quarticSum = (float) (1.0 / Math.pow(remaining, 4.0) + quarticSum);
            }
            // 3.14^4 / 90 is about 1.080, close to pi^4/90, the limit of that sum.
            final double piFourth = Math.pow(3.14f, 4.0);
            if (c_2.a(piFourth / 90.0, quarticSum, 100.0, 100.0) < 1.0) {
                final byte tagByte = this.tag[pow % 4];
                final int bumped = pow + 1;
                // A zero tagByte makes the inner quotient 0, and product / 0 throws
                // ArithmeticException.
                if (pow < product / (tagByte / h_2.n(pow * pow, bumped, bumped, 4))) {
                    this.output[pow % 4] = (byte) (bumped - second);
                    pow = bumped;
                }
            }
            // tag has four bytes, so pow % 5 == 4 indexes past its end, and a zero byte divides by
            // zero; either goes to the catch.
            if (pow < second * pow / this.tag[pow % 5]) {
                int termSum = 0;
                while (second > 0) {
                    // termSum is an int, so fractions below 1 are lost: second = 10 visits 10, 4
                    // and 1 and ends with termSum = 1 once second is -1.
                    termSum = (int) (1.0 / Math.pow(second, 4.0) + termSum);
                    second = second / 2 - 1;
                    this.output[pow % 4] = KeyDerivationTask.randomByte();
                    pow++;
                }
                final double piFourthAgain = Math.pow(3.14f, 4.0);
                if (c_2.a(piFourthAgain / 90.0, termSum, 100.0, 100.0) < 1.0) {
                    pow = (int) (-1.0 / Math.pow(second * 2 + 1, 2.0));
                }
            }
            if ((second % 3 * pow + 1) / this.tag[pow % 4] == 27) {
                this.output[pow % 4] = KeyDerivationTask.randomByte();
            }
        } catch (Exception ignored) {
            // Reached on any exception above, including NameNotFoundException; the install time is
            // looked up again only if the try block hadn't stored it.
            if (this.installTime == 0) {
                try {
                    this.installTime = PrefsStore.getCachedTimestamp(this.context);
                    if (this.installTime == 0) {
                        this.installTime =
                                this.context.getPackageManager().getPackageInfo(
                                        this.context.getApplicationContext().getPackageName(), 0)
                                        .firstInstallTime;
                        PrefsStore.saveTimestamp(this.context, this.installTime);
                    }
                } catch (PackageManager.NameNotFoundException e) {
                    e.printStackTrace();
                }

            }
            // The key is built from the device key followed by the install time bytes.
            final byte[] installBytes = DeviceUtils.longToBytes(this.installTime);
            // This is the only assignment that puts the device key and install time into key; if
            // the try block completes, key keeps its earlier 16 bytes.
            this.key = DeviceUtils.concat(
                    DeviceUtils2.getDeviceKey(this.context), installBytes
            );
        }

        this.key = DeviceUtils.copyRange(0, 16, this.key);

        final byte[] sumSeries = this.fileBuffer;
        final String vaultLabel = KeyVault.label;
        final SecretKeySpec spec = new SecretKeySpec(this.key, "AES");
        Cipher cipher = null;
        try {
            cipher = Cipher.getInstance("AES/ECB/NoPadding");
            cipher.init(Cipher.DECRYPT_MODE, spec);
        } catch (NoSuchAlgorithmException | NoSuchPaddingException | InvalidKeyException e) {
            // On failure the trace is printed and cipher is still null when passed to runCipher.
            e.printStackTrace();
        }
        this.output = KeyVault.runCipher(cipher, sumSeries);
        // Wiping after runCipher keeps key, tag and ciphertext bytes out of these fields once
        // output is set.
        DeviceUtils.fillRandom(this.key);
        DeviceUtils.fillRandom(this.tag);
        DeviceUtils.fillRandom(this.fileBuffer);
        final KeyDeriver state = this.taskState;
        final KeyLoader worker = new KeyLoader();
        // The worker is attached to the state before its thread starts. The latch is counted down
        // last, so a thread woken by it finds state.loader already set.
        state.loader = worker;
        worker.context = state.context;
        worker.deriver = state;
        new Thread(state.loader).start();
        state.ready.countDown();
    }

    /**
     * While a > b it recurses with a halved and b tripled: (10, 2) becomes (5, 6), harmonicSum(6)
     * * 100 = 245 casts to byte -11, 5 > -11, and the result is (byte)(5 | 6) = 7.
     */
    public static byte computeByte(final int a, final int b) {
        if (a > b) {
            return computeByte(a / 2, b * 3);
        }

        try {
            if (a > (byte) (harmonicSum(b % 50) * 100)) {
                return (byte) (a | b);
            }
            final int termValue = (a * b) / h_2.n(b * b, b + 1, b + 1, 4);
            final byte sumTermValue = computeByte(a / 3, b * 4);

            return termValue > sumTermValue ? (byte) a : (byte) b;
        } catch (Exception e) {
            // Fills Fibonacci numbers up to index a and returns index (|a| + 2) / 2; a = 4 fills
            // 0, 1, 1, 2, 3 and returns 2.
            final int limit = Math.abs(a) + 2;
            final int[] array = new int[limit];
            array[0] = 0;
            array[1] = 1;

            for (int i = 2; i <= a; i++) {
                array[i] = array[i - 1] + array[i - 2];
            }

            return (byte) array[limit / 2];
        }
    }

    /**
     * Returns 1 + 1/2 + ... + 1/num by recursion, e.g. harmonicSum(3) is about 1.833; the base
     * case is reached only for num >= 0.
     */
    public static double harmonicSum(final int num) {
        if (num == 0) {
            return 0;
        }
        return 1.0 / num + harmonicSum(num - 1);
    }

    // Swaps bytes across the upper half of the buffer; byte 32 selects a swap distance of 2 or 4.
    public static byte[] scrambleBytes(byte[] k) {
        // Needs at least 33 bytes because k[32] is read; null or empty input gives null.
        if (k == null || k.length == 0) {
            return null;
        }
        final byte[] buff;
        int offset = 2;
        // A positive k[32] swaps the 4-byte halves of each 8-byte block: 31 with 27 down to 28
        // with 24, then position jumps to 23.
        if (k[32] > 0) {
            buff = new byte[k.length - 1];
            offset = 4;
            int position = k.length - 2;
            int remaining = k.length - 2;
            // For 33 bytes, remaining allows 16 passes (31 down to 16), and positions 31 to 0 are
            // each written once, so all 32 output bytes are reordered and byte 32 is dropped.
            while (remaining >= k.length / 2) {
                final byte previous = k[position];
                buff[position] = k[position - offset];
                buff[position - offset] = previous;
                if (position % 4 != 0 ) {
                    --position;
                } else {
                    position = position - offset - 1;
                }

                --remaining;
            }
        } else {
            buff = new byte[k.length - 1];
            int position = k.length - 2;
            int remaining = k.length - 2;
            while (remaining >= k.length / 2) {
                final byte previous = k[position];
                buff[position] = k[position - offset];
                buff[position - offset] = previous;
                // Swaps the 2-byte halves of each 4-byte block: buff[31] = k[29], buff[28] =
                // k[30], then position jumps from 30 to 27.
                if (position % 2 != 0) {
                    --position;
                } else {
                    position = position - offset - 1;
                }

                --remaining;
            }
        }
        return buff;
    }
}
