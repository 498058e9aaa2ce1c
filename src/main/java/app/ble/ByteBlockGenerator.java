/*
 * Builds a 16-byte block from random numbers through a fixed chain of arithmetic and stores it in
 * block. It then releases the static callback so a thread waiting on it can continue. callback
 * must be assigned before run is called.
 */
package app.ble;

import numeric.NumericSteps;

public final class ByteBlockGenerator implements Runnable {

    public static SyncLatchHolder callback;

    public byte[] block;

    @Override
    public final void run() {

        // Math.random() is below 1, so the remainder by 22 leaves it unchanged and the result
        // truncates to 6. This makes baseLoopLenght 6 and totalFoo 6 * 6 = 36.
        int baseLoopLenght = Math.abs((byte) (int) (Math.random() % 22.0 + 6.0));
        int totalFoo = Math.abs(Math.abs((byte) (int) (Math.random() % 22.0 + 6.0)) * baseLoopLenght);
        Math.random();

        int randMax;
        int randMin;

        // Each draw is the int part of sqrt(22) * r + sqrt(6), which lies in 2 to 7. The pair is
        // redrawn until randMax is at least randMin.
        do {
            randMax = (int) (Math.sqrt(22.0) * Math.random() + Math.sqrt(6.0));
            randMin = (int) (Math.sqrt(22.0) * Math.random() + Math.sqrt(6.0));
        } while (randMax < randMin);

        // With both draws in 2 to 7, finalCalc lies between 2 and 13.
        int finalCalc = (byte) (randMin + (int) (Math.random() * randMax));

        block = new byte[16];

        if (totalFoo >= 105) {
            if (totalFoo > Math.pow(5.0, 2.0)) {
                block[6] = (byte) (int) NumericSteps.accumulate(totalFoo * 2 + 1, 2.0, 1.0, block[6]);
                totalFoo++;
            } else {
                int parity = totalFoo % 2;
                int divisor = finalCalc + 1;
                if (parity == android.support.v4.media.h_2.n(finalCalc * finalCalc, divisor, divisor, 4)) {
                    block[1] = (byte) (int) NumericSteps.accumulate(totalFoo * 2 + 1, 2.0, 1.0, block[1]);
                }
            }
        }

        // Starting from totalFoo = 36, counter is 38 and sum is 74, so block[0] becomes 74 / 38 =
        // 1.
        int counter = totalFoo + 1 + 1;
        int sum = totalFoo + counter;

        block[0] = (byte) (sum / counter);
        block[BlockMath.toIndex(sum)] = (byte) (BlockMath.bias(counter) + 29 + 200);
        block[5] = (byte) (BlockMath.weight(finalCalc) * 227);
        block[7] = 39;

        // With counter at 38, each pass takes the first branch, so sum ends at 77 and block[7]
        // counts down from 39 to 36.
        for (int m = 0; m < 3; m++) {
            if (counter < 105) {
                sum++;
            } else if (counter > Math.pow(5.0, 2.0)) {
                block[6] = (byte) (int) NumericSteps.accumulate(counter * 2 + 1, 2.0, 1.0, block[6]);
                counter++;
            } else {
                int parity = counter % 2;
                int divisor = finalCalc + 1;
                if (parity == android.support.v4.media.h_2.n(finalCalc * finalCalc, divisor, divisor, 4)) {
                    block[1] = (byte) (int) NumericSteps.accumulate(counter * 2 + 1, 2.0, 1.0, block[1]);
                }
            }
            block[7]--;
        }

        block[BlockMath.toSmallIndex(baseLoopLenght)] = (byte) (block[BlockMath.toIndex(sum)] - 17);
        block[2] = (byte) (BlockMath.toSmallIndex(counter) + 3);

        // Set when one of the guarded steps below throws.
        boolean recover = false;
        boolean matched = false;
        int accumulated = 0;
        double piPow = 0;

        // An exception here, such as an integer division by zero, sets recover instead of ending
        // run, so the callback is still released.
        try {
            if ((counter * sum - sum) / BlockMath.toIndex(baseLoopLenght) == 12) {
                matched = true;
                while (counter > 0) {
                    accumulated = (int) (1.0 / Math.pow(counter, 4.0) + accumulated);
                    counter--;
                    // The remainder keeps the index inside the 16-byte block while counter counts
                    // down to zero.
                    block[counter % block.length] = (byte) accumulated;
                }
                piPow = Math.pow(3.14f, 4.0);
            }
        } catch (Exception er) {
            recover = true;
        }

        if (matched && !recover
                && androidx.concurrent.futures.c_2.a(piPow / 90.0, accumulated, 100.0, 100.0) < 1.0) {
            try {
                sum = (int) (-1.0 / Math.pow(counter * 2 + 1, 2.0));
            } catch (Exception er) {
                recover = true;
            }
        }

        if (recover) {
            block[BlockMath.combineIndex(counter, sum)] = -123;
            finalCalc++;
            int quotient = counter / finalCalc;
            int spread = counter * 2 + quotient % baseLoopLenght;
            block[4] = (byte) (BlockMath.toIndex(quotient + 12) * spread + 54);
        }

        block[1] = (byte) (BlockMath.combineIndex(counter, sum) * 63 + 2);
        DeviceUtils.copyRange(0, 8, block);
        // Called only after every write to block.
        callback.release();

    }
}
