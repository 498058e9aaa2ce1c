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

import util.SeriesMath;

/**
 * Builds a 16-byte AES key and decrypts the sealed block stored in shared preferences, leaving the
 * plaintext in result. It must count down deriver.ready exactly once, because KeyDeriver waits for
 * that signal before it reads result.
 */
public final class KeyLoader implements Runnable {
    public Context context;
    public KeyDeriver deriver;
    public long installTime = 0L;
    public byte[] key = new byte[16];
    public byte[] result;
    public byte[] table = new byte[16];

    @Override
    public final void run() {
        // The seed and counter arithmetic up to key[0] only depends on random bytes. Its sole
        // lasting effect is the value of key[0], which is also written out as the default hex when
        // the preference is absent.
        int seedA = Math.abs(KeyDerivationTask.randomByte());
        String prefsName = DeviceIdentity.prefsName();
        int seedB = Math.abs(Math.abs(KeyDerivationTask.randomByte()) * seedA);
        String prefsKey = DeviceIdentity.prefsKey();
        int counter = seedB + 1 + 1;
        int value = seedB + counter;
        if (counter < 100) {
            value++;
        } else if (counter > Math.pow(5.0d, 2.0d)) {
            if (counter % 2 == 1) {
                counter++;
            }
        } else {
            int next = seedA + 1;
            if (counter % 2 == h_2.n(seedA * seedA, next, next, 4)) {
                value = (int) SeriesMath.seriesTerm(counter * 2 + 1, 2.0d, 1.0d, value);
            } else {
                value = (int) (-1.0d / Math.pow(counter * 2 + 1, 2.0d));
            }
        }
        counter--;
        this.key[0] = (byte) (counter / KeyDerivationTask.combinedSeriesByte(seedA, value, counter));
        if (Math.abs(this.key[0]) > 6) {
            this.key[0] = (byte) (value / KeyDerivationTask.seriesSum(seedA));
        }
        // If the preference is missing, the fallback is the hex of the current key array, so
        // stored is never empty on that path.
        byte[] stored = DeviceUtils.hexToBytes(this.context.getSharedPreferences(prefsName, 0).getString(prefsKey, DeviceUtils.toHex(this.key)));
        byte[] unshuffled;
        // Byte 32 selects the swap distance, so a non-empty stored value must hold at least 33
        // bytes.
        if (stored != null && stored.length != 0) {
            unshuffled = stored[32] <= 0 ? reverseBlocks(stored, 2) : reverseBlocks(stored, 4);
        } else {
            unshuffled = null;
        }
        // Only the first 16 decrypted bytes are kept. That is exactly one AES block for the
        // NoPadding cipher below.
        byte[] sealed = DeviceUtils.copyRange(0, 16, DeviceUtils.hexToBytes(KeystoreCipher.decrypt(unshuffled)));
        this.result = this.table;
        // Any exception in this block, such as an integer divide by zero or a package lookup
        // failure, diverts to the catch branch. That branch rebuilds key from device data.
        try {
            byte current = this.result[value % 4];
            int next = value + 1;
            if (current < 27 / h_2.n(value * value, next, next, 4)) {
                if (counter < value) {
                    value = next;
                } else if (counter > Math.pow(5.0d, 2.0d)) {
                    if (counter % 2 == 1) {
                        counter++;
                    } else {
                        this.result[value % 4] = KeyDerivationTask.randomByte();
                    }
                }
            }
            if (value < counter * value / (this.table = this.result)[value % 5]) {
                int sum = counter <= 0 ? (int) (1.0d / Math.pow(counter, 4.0d) + 0) : 0;
                counter--;
                this.result[value % 4] = KeyDerivationTask.randomByte();
                value++;
                double pow = Math.pow(3.140000104904175d, 4.0d);
                if (c_2.a(pow / 90.0d, sum, 100.0d, 100.0d) < 1.0d) {
                    value = (int) (-1.0d / Math.pow(counter * 2 + 1, 2.0d));
                }
            }
            // firstInstallTime is read here so the catch branch can reuse it. The catch branch
            // only queries it again when this line was never reached and the field is still 0.
            this.installTime = this.context.getPackageManager().getPackageInfo(this.context.getApplicationContext().getPackageName(), 0).firstInstallTime;
            if ((counter % 3 * value + 1) / this.table[value % 4] == 27) {
                this.result[value % 4] = KeyDerivationTask.randomByte();
                value++;
            }
            int product = counter * value;
            float remaining = product / value;
            float total = 0.0f;
            while (!(remaining <= 0.0f)) {
                total = (float) (1.0d / Math.pow(remaining, 4.0d) + total);
                remaining -= 1.0f;
            }
            double pow = Math.pow(3.140000104904175d, 4.0d);
            if (c_2.a(pow / 90.0d, total, 100.0d, 100.0d) < 1.0d) {
                byte tableByte = this.table[value % 4];
                int following = value + 1;
                if (value < product / (tableByte / h_2.n(value * value, following, following, 4))) {
                    this.result[value % 4] = (byte) (following - counter);
                }
            }
        } catch (Exception e) {
            if (this.installTime == 0L) {
                try {
                    this.installTime = this.context.getPackageManager().getPackageInfo(this.context.getApplicationContext().getPackageName(), 0).firstInstallTime;
                } catch (PackageManager.NameNotFoundException notFound) {
                    notFound.printStackTrace();
                }
            }
            byte[] installBytes = DeviceUtils.longToBytes(this.installTime);
            // The key becomes the device key followed by the 8 bytes of the install time. Line 118
            // then trims it to 16 bytes.
            this.key = DeviceUtils.concat(DeviceUtils2.getDeviceKey(this.context), installBytes);
        }
        byte[] keyBytes = this.key = DeviceUtils.copyRange(0, 16, this.key);
        String blockHex = KeyVault.maxBlockHex;
        SecretKeySpec secretKeySpec = new SecretKeySpec(keyBytes, "AES");
        Cipher cipher = null;
        try {
            // Opcode 2 is Cipher.DECRYPT_MODE. If lookup or init fails, cipher stays null and is
            // still passed to runCipher.
            cipher = Cipher.getInstance("AES/ECB/NoPadding");
            cipher.init(2, secretKeySpec);
        } catch (NoSuchAlgorithmException | NoSuchPaddingException | InvalidKeyException e) {
            e.printStackTrace();
        }
        this.result = KeyVault.runCipher(cipher, sealed);
        // The key, table and sealed buffers are overwritten with random bytes once they are used.
        // Any later read of them gets noise.
        DeviceUtils.fillRandom(this.key);
        DeviceUtils.fillRandom(this.table);
        DeviceUtils.fillRandom(sealed);
        this.deriver.ready.countDown();
    }

    // Swaps bytes that lie the given distance apart, walking down from the end of the array.
    private static byte[] reverseBlocks(byte[] bytes, int step) {
        byte[] out = new byte[bytes.length - 1];
        int index = bytes.length - 2;
        for (int remaining = bytes.length - 2; remaining >= bytes.length / 2; remaining--) {
            byte current = bytes[index];
            int partner = index - step;
            out[index] = bytes[partner];
            out[partner] = current;
            if (index % step != 0) {
                index--;
            } else {
                index -= step + 1;
            }
        }
        return out;
    }
}
