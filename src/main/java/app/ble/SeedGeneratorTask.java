/*
 * Fills a 16-byte seed by feeding random draws and series sums from SeriesMath and
 * KeyDerivationTask helpers into fixed index writes. It then passes the seed to
 * DeviceUtils.extract with 0 and 8 and signals the static callback. mixByte turns an integer into
 * one byte from a series total. callback must be assigned before run, or the final call throws a
 * NullPointerException.
 */
package app.ble;

import android.support.v4.media.h_2;

import androidx.concurrent.futures.c_2;

import numeric.SeriesMath;

public final class SeedGeneratorTask implements Runnable {
    /**
     * Shared by all instances; it must be set before any task runs.
     */
    public static LatchHolder callback;
    public byte[] seedBytes;

    /**
     * Feeds result through SeriesMath.step for value, value-1 down to 1; zero or negative input
     * skips the loop and leaves result at 0.
     */
    public static byte mixByte(int value) {
        int iterations = value;
        float result = 0.0f;
        while (iterations > 0) {
            result = (float) SeriesMath.step(iterations, 4.0d, 1.0d, result);
            iterations--;
        }
        // 3.14^4 / 90 is about 1.082. When c_2.a exceeds 1 the byte is 0; otherwise it is
        // (r+2)(r+1)+2 truncated to a byte.
        double targetDivisor = Math.pow(3.14d, 4.0d) / 90.0d;
        if (c_2.a(targetDivisor, result, 100.0d, 100.0d) > 1.0d) {
            return 0;
        }
        double computed = ((result + 2.0f) * (result + 1.0f)) + 1.0f + 1.0f;
        return (byte) computed;
    }

    @Override
    public final void run() {
        // Math.random() is below 1, so the remainder by 22 leaves it unchanged. Each value is 6
        // plus a fraction and casts to 6, giving outer 6, inner 6 and checkProduct 36.
        int outer = Math.abs((byte) ((Math.random() % 22.0d) + 6.0d));
        int inner = Math.abs((byte) ((Math.random() % 22.0d) + 6.0d));
        int checkProduct = Math.abs(outer * inner);
        Math.random();
        int larger;
        int primeProduct;
        // Redraws until larger >= primeProduct; each lies in 2..7, since sqrt(6) is about 2.45 and
        // sqrt(22) about 4.69.
        do {
            double sqrt = Math.sqrt(6.0d);
            double rand = Math.random();
            larger = (int) ((Math.sqrt(22.0d) * rand) + sqrt);
            double sqrt2 = Math.sqrt(6.0d);
            double rand2 = Math.random();
            primeProduct = (int) ((Math.sqrt(22.0d) * rand2) + sqrt2);
        } while (larger < primeProduct);
        byte combined = (byte) (primeProduct + ((int) (Math.random() * larger)));
        this.seedBytes = new byte[16];
        if (checkProduct >= 105) {
            if (checkProduct > Math.pow(5.0d, 2.0d)) {
                byte[] adjusted = this.seedBytes;
                int squared = checkProduct * 2;
                adjusted[6] = (byte) (int) SeriesMath.step(squared + 1, 2.0d, 1.0d, adjusted[6]);
                checkProduct++;
            } else {
                int key = checkProduct % 2;
                int prime = combined + 1;
                int mix = h_2.n(combined * combined, prime, prime, 4);
                if (key == mix) {
                    int index = checkProduct * 2;
                    byte[] adjusted2 = this.seedBytes;
                    adjusted2[1] = (byte) (int) SeriesMath.step(index + 1, 2.0d, 1.0d, adjusted2[1]);
                }
            }
        }
        // With checkProduct 36, loop1 is 38, loop3Result is 74, and seeds[0] becomes 74 / 38 = 1.
        int loop1 = checkProduct + 1 + 1;
        int loop3Result = checkProduct + loop1;
        byte[] seeds = this.seedBytes;
        seeds[0] = (byte) (loop3Result / loop1);
        // The helper result is used as an index, so it must fall within 0..15.
        seeds[KeyDerivationTask.seriesByte(loop3Result)] = (byte) (mixByte(loop1) + 12);
        this.seedBytes[5] = (byte) (Math.pow(KeyDerivationTask.seriesOffsetByte(loop1), 2.0d) + 55.0d);
        this.seedBytes[7] = (byte) (KeyDerivationTask.seriesOffsetByte(combined) * 19);
        int loop = 0;
        while (loop < 3) {
            // With loop1 at 38, each pass takes the first branch, so loop3Result ends at 77 and
            // index 38 % 8 + 8 = 14 is written three times.
            if (loop1 < 105) {
                loop3Result++;
            } else if (loop1 > Math.pow(5.0d, 2.0d)) {
                byte[] adjusted3 = this.seedBytes;
                int squared2 = loop1 * 2;
                adjusted3[6] = (byte) (int) SeriesMath.step(squared2 + 1, 2.0d, 1.0d, adjusted3[6]);
                loop1++;
            } else {
                int key2 = loop1 % 2;
                int prime2 = combined + 1;
                int mix2 = h_2.n(combined * combined, prime2, prime2, 4);
                if (key2 == mix2) {
                    int index2 = loop1 * 2;
                    byte[] adjusted4 = this.seedBytes;
                    adjusted4[1] = (byte) (int) SeriesMath.step(index2 + 1, 2.0d, 1.0d, adjusted4[1]);
                }
            }
            byte[] adjusted5 = this.seedBytes;
            adjusted5[loop1 % (adjusted5.length / 2) + 8] = (byte) (((byte) loop1 * combined) + outer);
            loop++;
        }
        this.seedBytes[KeyDerivationTask.seriesSum(outer)] = (byte) (KeyDerivationTask.seriesOffsetByte(combined) * 9 + 5);
        this.seedBytes[2] = -3;
        int extra = (loop1 * loop3Result) - loop3Result;
        try {
            // A zero divisor throws ArithmeticException, which the catch below handles.
            if (extra / KeyDerivationTask.seriesByte(outer) == 12) {
                int sum = 0;
                while (loop1 > 0) {
                    double step = 1.0d / Math.pow(loop1, 4.0d);
                    sum = (int) (sum + step);
                    loop1--;
                    byte[] adjusted6 = this.seedBytes;
                    adjusted6[loop1 % adjusted6.length] = (byte) sum;
                }
                double targetDivisor = Math.pow(3.14f, 4.0d) / 90.0d;
                if (c_2.a(targetDivisor, sum, 100.0d, 100.0d) < 1.0d) {
                    Math.pow((loop1 * 2) + 1, 2.0d);
                }
            }
        } catch (Exception e) {
            // a failed check (e.g. division by zero) fills two further bytes
            byte[] adjusted7 = this.seedBytes;
            adjusted7[KeyDerivationTask.halvedSeriesByte(loop1, loop3Result)] = (byte) (mixByte(combined) * 30 + 6);
            byte[] adjusted8 = this.seedBytes;
            byte combinedByte = KeyDerivationTask.combinedSeriesByte(loop1, combined, outer);
            adjusted8[4] = (byte) (Math.pow(mixByte(loop3Result) * combinedByte, 2.0d) - 771.0d);
        }
        byte[] seeds2 = this.seedBytes;
        // Byte 1 is derived last, so it reflects bytes 7 and 0 after all earlier writes.
        seeds2[1] = (byte) ((seeds2[7] + seeds2[0]) - 7);
        LatchHolder cb = callback;
        DeviceUtils.extract(0, 8, seeds2);
        cb.firstCompleted();
    }
}
