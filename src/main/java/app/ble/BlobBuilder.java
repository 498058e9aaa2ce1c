package app.ble;

import android.support.v4.media.h_2;

import androidx.concurrent.futures.c_2;

import util.SeriesMath;

/**
 * Fills a 16-byte blob and then releases callback. callback must be set before run, or the release
 * throws NullPointerException.
 */
public final class BlobBuilder implements Runnable {

    public byte[] blob;

    public static SyncLatchHolder callback;

    @Override
    public final void run() {
        // Math.random() is in [0, 1), so % 22 leaves it unchanged and the cast yields 6. That
        // makes base 6 and product 36.
        int base = Math.abs((byte) (int) ((Math.random() % 22.0d) + 6.0d));
        int product = Math.abs(Math.abs((byte) (int) ((Math.random() % 22.0d) + 6.0d)) * base);
        Math.random();
        int upper;
        int lower;
        do {
            upper = (int) (Math.sqrt(6.0d) + Math.sqrt(22.0d) * Math.random());
            lower = (int) (Math.sqrt(6.0d) + Math.sqrt(22.0d) * Math.random());
        } while (upper < lower);
        int offset = (byte) (lower + (int) (Math.random() * upper));

        blob = new byte[16];
        // With product at 36 this branch is skipped. step is then 38 and total 74, so blob[0] = 74
        // / 38 = 1.
        if (product >= 105) {
            if (product > Math.pow(5.0d, 2.0d)) {
                blob[6] = (byte) (int) SeriesMath.seriesTerm(product * 2 + 1, 2.0d, 1.0d, blob[6]);
                product++;
            } else {
                int next = offset + 1;
                if (product % 2 == h_2.n(offset * offset, next, next, 4)) {
                    blob[1] = (byte) (int) SeriesMath.seriesTerm(product * 2 + 1, 2.0d, 1.0d, blob[1]);
                }
            }
        }
        int step = product + 1 + 1;
        int total = product + step;
        blob[0] = (byte) (total / step);
        // Indexes computed by KeyDerivationTask must land in 0..15, or the write throws
        // ArrayIndexOutOfBoundsException outside any handler.
        blob[KeyDerivationTask.seriesByte(total)] = (byte) (KeyDerivationTask.seriesOffsetByte(step) + 200);
        blob[5] = (byte) (int) (Math.pow(KeyDerivationTask.seriesSum(step), 3.0d) - 26.0d);
        blob[7] = (byte) (KeyDerivationTask.seriesOffsetByte(offset) * 8);
        for (int round = 0; round < 3; round++) {
            if (step < 105) {
                total++;
            } else if (step > Math.pow(5.0d, 2.0d)) {
                blob[6] = (byte) (int) SeriesMath.seriesTerm(step * 2 + 1, 2.0d, 1.0d, blob[6]);
                step++;
            } else {
                int next = offset + 1;
                if (step % 2 == h_2.n(offset * offset, next, next, 4)) {
                    blob[1] = (byte) (int) SeriesMath.seriesTerm(step * 2 + 1, 2.0d, 1.0d, blob[1]);
                }
            }
            blob[7]--;
        }
        blob[KeyDerivationTask.seriesSum(base)] = 9;
        blob[2] = 100;
        // Only arithmetic and index faults inside this block reach the catch. The catch writes
        // blob[4] and one computed slot instead.
        try {
            if ((step * total - total) / KeyDerivationTask.seriesByte(base) == 12) {
                int sum = 0;
                while (step > 0) {
                    sum = (int) (1.0d / Math.pow(step, 4.0d) + sum);
                    step--;
                    // step % blob.length keeps the write inside the 16-byte blob however large
                    // step is.
                    blob[step % blob.length] = (byte) sum;
                }
                double pow = Math.pow(3.140000104904175d, 4.0d);
                if (c_2.a(pow / 90.0d, sum, 100.0d, 100.0d) < 1.0d) {
                    total = (int) (-1.0d / Math.pow(step * 2 + 1, 2.0d));
                }
            }
        } catch (Exception e) {
            blob[KeyDerivationTask.halvedSeriesByte(step, total)] = (byte) (86 - KeyDerivationTask.seriesTotal(offset));
            offset++;
            int quotient = step / offset;
            int scaled = step * 2 + quotient % base;
            blob[4] = (byte) (KeyDerivationTask.seriesByte(quotient + 12) * scaled + 38);
        }
        blob[1] = (byte) (blob[KeyDerivationTask.seriesByte(total)] + 29);
        SyncLatchHolder syncLatchHolder = callback;
        DeviceUtils.copyRange(0, 8, this.blob);
        syncLatchHolder.release();
    }

}
