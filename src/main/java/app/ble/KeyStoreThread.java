/*
 * Fills a 4-byte scratch buffer from nextByte and interleaves it with filler bytes. It adds one
 * byte at each end and runs the result through KeyVault.hmacSha256, keyed by the hex of key. The
 * derived bytes are encrypted with the first 16 bytes of key, passed through
 * KeystoreCipher.encrypt, byte-swapped and saved as hex in SharedPreferences under the names from
 * DeviceIdentity. The static key and arcBlue fields are shared with KeyFileWriter, which the catch
 * path starts on its own thread.
 */
package app.ble;

import android.content.Context;
import android.support.v4.media.h_2;

import com.evrivo.developmentkit.ArcBlue;

import math.SeriesMath;

/**
 * Thread that derives the device key and stores it hex-encoded in
 * SharedPreferences, then reports completion with code 11.
 * <p>
 * When the install time lookup fails, the key is derived from the device
 * bytes and the install time, and a {@link KeyFileWriter} is started.
 */
public final class KeyStoreThread extends Thread {

    /** Key material used to derive the stored device key. */
    public static byte[] key = new byte[]{0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0};
    /**
     * Copied into KeyFileWriter on the catch path, and read again at the end of run for the
     * completion call.
     */
    public static ArcBlue arcBlue;
    /**
     * Must be set before start, because run reads preferences, the package manager and the device
     * key through it.
     */
    public Context context;
    public byte[] scratch = new byte[4];
    public int index = 0;
    /**
     * Replaced by the cached or first-install timestamp; if that lookup throws before the
     * assignment, the catch path encodes this starting value.
     */
    public long installTime = 29;
    public final int range = 50;
    public final int offset = 3;

    /**
     * Recursively mixes two integer values into a single byte.
     * Falls back to a Fibonacci value when the computation throws.
     */
    public static byte mixByte(int x, int y) {
        // Halves x and triples y until x <= y, e.g. mixByte(5, 1) continues as mixByte(2, 3).
        if (x > y) {
            return mixByte(x / 2, y * 3);
        }
        try {
            if (x > (byte) (harmonicSum(y % 50) * 100)) {
                return (byte) (x | y);
            }
            int divisor = y + 1;
            if (x * y / h_2.n(y * y, divisor, divisor, 4) > mixByte(x / 3, y * 4)) {
                return (byte) x;
            }
            return (byte) y;
        } catch (Exception e) {
            // fib has |x| + 2 slots and is filled up to index x. For x = 6 the length is 8, so
            // fib[4] = 3 is returned.
            int[] fib = new int[Math.abs(x) + 2];
            fib[0] = 0;
            fib[1] = 1;
            for (int i = 2; i <= x; i++) {
                fib[i] = fib[i - 1] + fib[i - 2];
            }
            return (byte) fib[fib.length / 2];
        }
    }

    /** Computes the n-th harmonic number recursively. */
    public static double harmonicSum(int n) {
        // n must be non-negative, since the recursion stops only at 0. harmonicSum(1) is 1.0 and
        // harmonicSum(2) is 1.5.
        if (n == 0) {
            return 0.0;
        }
        return 1.0 / n + harmonicSum(n - 1);
    }

    public final byte nextByte() {
        // Math.random() lies in [0, 1), so % range leaves it unchanged and adding offset gives [3,
        // 4). The byte cast truncates this, so the result is always 3.
        return (byte) (Math.random() % (double) this.range + (double) this.offset);
    }

    @Override
    public final void run() {
        String storageKey = DeviceIdentity.prefsName();
        String keyAlias = DeviceIdentity.prefsKey();

        int acc;
        int step;
        int value;
        // Runs four passes, for index 0 to 3, and leaves index at 4. Each pass sets acc to 3, step
        // to 3 / 4 + 1 = 1 and value to 3. The inner loop then takes the value < 100 branch twice,
        // ending with acc 5 and value 1.
        do {
            this.scratch[this.index] = nextByte();
            acc = nextByte();
            step = nextByte() / 4 + 1;
            value = this.scratch[this.index];
            do {
                if (value < 100) {
                    acc++;
                } else if (value > Math.pow(this.range / 4, 2.0)) {
                    if (value % 2 == 1) {
                        value++;
                    }
                } else {
                    int next = step + 1;
                    if (value % 2 == h_2.n(step * step, next, next, 4)) {
                        acc = (int) SeriesMath.addTerm(value * 2 + 1, 2.0, 1.0, acc);
                    } else {
                        acc = (int) (-1.0 / Math.pow(value * 2 + 1, 2.0));
                    }
                }
            } while (--value > step);
        } while (this.index++ < 3);

        // bitmask is the same array as scratch, so writes through either name are seen by both.
        byte[] bitmask = this.scratch;
        int product = value * acc;
        try {
            // With acc 5 and value 1, product is 5, and 5 / scratch[1] is 5 / 3 = 1, so step 1 is
            // not less and this write is skipped.
            if (step < product / bitmask[acc % 4]) {
                bitmask[acc++ % 4] = nextByte();
            }
            if ((value % 3 * step + 1) / this.scratch[acc % 4] == 13) {
                bitmask[acc++ % 4] = nextByte();
            }
            // A zero cached timestamp means none is stored yet, so the first-install time is read
            // and saved for later runs.
            if ((this.installTime = PrefsStore.getCachedTimestamp(this.context)) == 0L) {
                long firstInstallTime = this.installTime = this.context.getPackageManager()
                        .getPackageInfo(this.context.getApplicationContext().getPackageName(), 0).firstInstallTime;
                PrefsStore.saveTimestamp(this.context, firstInstallTime);
            }
            int next = acc + 1;
            if (step < value * acc / (this.scratch[acc % 4] / h_2.n(acc * acc, next, next, 4))) {
                bitmask[acc++ % 4] = nextByte();
            }
            next = acc + 1;
            if (this.scratch[acc % 4] < 27 / h_2.n(acc * acc, next, next, 4)) {
                bitmask[acc % 4] = nextByte();
            }
            this.scratch = bitmask;
        } catch (Exception e) {
            // Derive the key from the device bytes and install time, then start the file writer
            byte[] installTimeBytes = DeviceUtils.longToBytes(this.installTime);
            // key is reassigned only on this path; when the try block completes, key keeps its
            // existing value for the HMAC and encryption below.
            KeyStoreThread.key = DeviceUtils.concat(DeviceUtils2.getDeviceKey(this.context), installTimeBytes);

            // KeyFileWriter gets its context and listener through static fields, so they are set
            // before its thread starts.
            KeyFileWriter kx = new KeyFileWriter();
            KeyFileWriter.context = this.context;
            KeyFileWriter.arcBlue = KeyStoreThread.arcBlue;
            new Thread(kx).start();
        }

        // Interleave the bytes with filler bytes; ends when the source runs out
        byte counter = (byte) (acc % 2000);
        byte[] expanded = new byte[bitmask.length * 2];
        int destIdx = 0;
        int srcIdx = 0;
        // counter % 2 % 1 is always 0, so the filler goes in fillBuf[0] and bound is never
        // exceeded. The loop ends when arraycopy throws at srcIdx == bitmask.length, leaving each
        // source byte followed by one filler byte, e.g. four bytes become eight.
        while (true) {
            try {
                byte[] fillBuf = new byte[1];
                fillBuf[counter % 2 % 1] = nextByte();
                int fillDest = destIdx + 1;
                System.arraycopy(bitmask, srcIdx, expanded, destIdx, 1);
                int fillSrc = counter % 2 % 1;
                destIdx = fillDest + 1;
                System.arraycopy(fillBuf, fillSrc, expanded, fillDest, 1);
            } catch (Exception e) {
                bitmask = expanded;
                break;
            }
            srcIdx++;
            int bound = (int) Math.abs(Math.pow(nextByte() + 3, 7.0));
            byte nextCounter = (byte) (counter + 1);
            if (counter % 2 % 1 > bound) {
                break;
            }
            counter = nextCounter;
        }

        byte[] seedByte = new byte[]{mixByte((byte) acc, (byte) step)};
        byte[] withSeed = DeviceUtils.concat(seedByte, bitmask);
        // mathBytes is the same array as seedByte, so the next assignment overwrites seedByte's
        // only element after it has been passed to concat. With step 1, harmonicSum gives 1.0,
        // which is stored as 1.
        byte[] mathBytes = seedByte;
        mathBytes[0] = (byte) harmonicSum(step);
        byte[] mixed = DeviceUtils.concat(withSeed, mathBytes);
        byte[] derived = DeviceUtils.derive(DeviceUtils.copyRange(2, 8, KeyVault.hmacSha256(DeviceUtils.toHex(KeyStoreThread.key), mixed)));
        // The assignment inside the argument list trims key to its first 16 bytes before
        // encryptEcb uses it, and the trimmed array stays in the static field.
        byte[] encoded = DeviceUtils.hexToBytes(KeystoreCipher.encrypt(
                KeyVault.encryptEcb(KeyStoreThread.key = DeviceUtils.copyRange(0, 16, KeyStoreThread.key), derived)));

        byte[] rearranged;
        if (encoded != null && encoded.length != 0) {
            // The sign of encoded[10] picks the swap pattern; both patterns need encoded to hold
            // at least 32 bytes for the write at index 32. For 32 bytes, this branch visits pos 0,
            // 1, 4, 5, and so on, turning each 4-byte group [a, b, c, d] into [c, d, a, b].
            if (encoded[10] <= 0) {
                rearranged = new byte[encoded.length + 1];
                int pos = 0;
                for (int i = 0; i < encoded.length / 2; i++) {
                    byte temp = encoded[pos];
                    int swapPos = pos + 2;
                    rearranged[pos] = encoded[swapPos];
                    rearranged[swapPos] = temp;
                    if (pos % 2 == 0) {
                        pos++;
                    } else {
                        pos += 3;
                    }
                }
                rearranged[32] = encoded[10];
            } else {
                rearranged = new byte[encoded.length + 1];
                int pos = 0;
                // pos runs 0 to 3, then 8 to 11, and so on, so for 32 bytes each 8-byte group
                // swaps its two 4-byte halves.
                for (int i = 0; i < encoded.length / 2; i++) {
                    byte temp = encoded[pos];
                    int swapPos = pos + 4;
                    rearranged[pos] = encoded[swapPos];
                    rearranged[swapPos] = temp;
                    if (pos % 4 != 3) {
                        pos++;
                    } else {
                        pos += 5;
                    }
                }
                rearranged[32] = encoded[10];
            }
        } else {
            rearranged = null;
        }

        // Mode 0 keeps the preferences file private to the app, and apply writes it
        // asynchronously.
        this.context.getSharedPreferences(storageKey, 0)
                .edit()
                .putString(keyAlias, DeviceUtils.toHex(rearranged))
                .apply();

        // toHex has already produced a String, so overwriting these arrays does not change the
        // stored value.
        DeviceUtils.fillRandom(KeyStoreThread.key);
        DeviceUtils.fillRandom(this.scratch);
        DeviceUtils.fillRandom(rearranged);

        // The listener is called with code 11 only when arcBlue is non-null.
        GenThreadListener listener = KeyStoreThread.arcBlue;
        if (listener != null) {
            listener.onGenThreadCompleted(11);
        }
    }
}
