package app.ble;

import android.content.Context;
import android.os.Build;

import com.google.gson.internal.TamperListeners;
import com.evrivo.developmentkit.TaptapService;

import java.io.BufferedReader;
import java.io.File;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.concurrent.CountDownLatch;

import javax.security.auth.x500.X500Principal;

public final class KeyDeriver {
    public static volatile byte[] cachedKey;
    public final Context context;
    public int seedB;
    public int seedC;
    public int seedD;
    public int seedE;
    public int seedF;
    public byte[] keyBuffer;
    public CountDownLatch ready;
    public KeyLoader loader;
    
    static {
        new X500Principal("CN=Android Debug,O=Android,C=US");
    }

    /**
     * keyBuffer is 32 bytes, but only the first 16 are returned by deriveKey.
     */
    public KeyDeriver(Context context) {
        this.keyBuffer = new byte[32];
        this.context = context;
    }

    /**
     * The cached key is overwritten with random bytes before the reference is dropped, so holders
     * of the old array see noise.
     */
    public static synchronized void clearCachedKey() {
        if (cachedKey == null) return;
        DeviceUtils.fillRandom(cachedKey);
        cachedKey = null;
    }

    /**
     * Runs the root checks, then gathers bytes from four workers into a 16-byte key. It blocks
     * until all four have signalled.
     */
    public final byte[] deriveKey() {
        if (this.context == null) {
            // With no context, a fresh 16-byte array is returned and neither the checks nor the
            // workers run.
            return new byte[16];
        }
        if (cachedKey != null) {
          return cachedKey;
        }

        Process process = null;
        BufferedReader reader = null;
        String[] candidates = new String[] {
                "/system/app/Superuser.apk",
                "/sbin/su",
                "/system/bin/su",
                "/system/xbin/su",
                "/data/local/xbin/su",
                "/data/local/bin/su",
                "/system/sd/xbin/su",
                "/system/bin/failsafe/su",
                "/data/local/su"
        };
        // Build tags containing "test-keys" count as rooted before any file probe.
        boolean rooted = Build.TAGS != null && Build.TAGS.contains("test-keys");

        if (!rooted) {
            boolean found = false;
            for (String path : candidates) {
                if (new File(path).exists()) {
                    found = true;
                    break;
                }
            }
            if (!found) {
                boolean foundSu = false;
                try {
                    // As a last probe, any output line from "which su" counts as rooted. A failure
                    // to run it counts as not rooted.
                    process = Runtime.getRuntime().exec(new String[] { "/system/xbin/which", "su" });
                    reader = new BufferedReader(new InputStreamReader(process.getInputStream()));
                    if (reader.readLine() != null) foundSu = true;
                } catch (Throwable ignored) {
                } finally {
                    // The process and reader are released on every path, including when exec
                    // throws.
                    if (process != null) process.destroy();
                    if (reader != null) {
                        try {
                            reader.close();
                        } catch (IOException ignored) {
                        }
                    }
                }
                rooted = foundSu;
            } else {
                rooted = true;
            }
        }

        // A rooted device reports code 56, stops the service and kills the process, so no key is
        // built.
        if (rooted) {
            TamperListeners.notifyTamper(56, this.context);
            TaptapService.stopInstance();
            android.os.Process.killProcess(android.os.Process.myPid());
        }

        // Four countdowns are needed. Three come from the tasks started here, and one from
        // KeyLoader.run, which expects loader to be set before line 530.
        this.ready = new CountDownLatch(4);

        final KeyDerivationTask derivationTask = new KeyDerivationTask();
        final SeedCipherTask seedTask = new SeedCipherTask();
        final CipherTask cipherTask = new CipherTask();

        derivationTask.appContext = this.context;
        derivationTask.session = this;
        (new Thread(derivationTask)).start();

        seedTask.context = this.context;
        seedTask.taskState = this;

        (new Thread(seedTask)).start();

        cipherTask.appContext = this.context;
        cipherTask.result = this;
        (new Thread(cipherTask)).start();

        try {
            // On interrupt the method carries on and reads worker buffers that may not be filled
            // yet.
            this.ready.await();
        } catch (InterruptedException interruptedException) {
            interruptedException.printStackTrace();
        } 

        // Each KeyDerivationTask index expression must fall inside both keyBuffer (32) and the
        // source array.
        this.keyBuffer[KeyDerivationTask.seriesByte(this.seedC)] = derivationTask.result[KeyDerivationTask.seriesByte(this.seedD)];
        this.keyBuffer[KeyDerivationTask.combinedSeriesByte(this.seedB, this.seedC, this.seedD)] = derivationTask.result[KeyDerivationTask.seriesTotal(this.seedE) + 1];
        this.keyBuffer[KeyDerivationTask.combinedSeriesByte(this.seedB, this.seedC, this.seedD) + KeyDerivationTask.combinedSeriesByte(this.seedE, this.seedF, this.seedD)] = derivationTask.result[KeyDerivationTask.seriesOffsetByte(this.seedB) - 3];
        this.keyBuffer[KeyDerivationTask.seriesSum(this.seedC) * 2] = derivationTask.result[KeyDerivationTask.seriesTotal(this.seedB) + 5];
        this.keyBuffer[KeyDerivationTask.seriesSum(this.seedC) * 2 + KeyDerivationTask.seriesTotal(this.seedB)] = seedTask.output[KeyDerivationTask.seriesByte(this.seedD)];
        this.keyBuffer[KeyDerivationTask.seriesTotal(this.seedB)] = seedTask.output[KeyDerivationTask.seriesTotal(this.seedF) + 1];
        this.keyBuffer[KeyDerivationTask.combinedSeriesByte(this.seedB, this.seedC, this.seedD) + KeyDerivationTask.seriesTotal(this.seedE)] = seedTask.output[KeyDerivationTask.seriesOffsetByte(this.seedB) - 3];
        this.keyBuffer[KeyDerivationTask.seriesSum(this.seedC) + 3] = seedTask.output[KeyDerivationTask.seriesSum(this.seedE)];
        this.keyBuffer[KeyDerivationTask.combinedSeriesByte(this.seedB, this.seedC, this.seedD) + 6] = cipherTask.key[KeyDerivationTask.seriesByte(this.seedD)];
        this.keyBuffer[KeyDerivationTask.seriesOffsetByte(this.seedF) * 2] = cipherTask.key[KeyDerivationTask.seriesTotal(this.seedF) + 1];
        this.keyBuffer[KeyDerivationTask.seriesTotal(this.seedF) + KeyDerivationTask.seriesTotal(this.seedE)] = cipherTask.key[KeyDerivationTask.combinedSeriesByte(this.seedB, this.seedE, this.seedF)];
        this.keyBuffer[KeyDerivationTask.seriesSum(this.seedC)] = cipherTask.key[KeyDerivationTask.seriesTotal(this.seedB) + 5];
        this.keyBuffer[KeyDerivationTask.seriesOffsetByte(this.seedE)] = this.loader.result[KeyDerivationTask.seriesByte(this.seedD)];
        this.keyBuffer[KeyDerivationTask.seriesSum(this.seedC) + 6 - KeyDerivationTask.seriesTotal(this.seedB)] = this.loader.result[KeyDerivationTask.seriesTotal(this.seedE) + KeyDerivationTask.seriesTotal(this.seedF)];
        this.keyBuffer[KeyDerivationTask.seriesOffsetByte(this.seedE) + 7 + KeyDerivationTask.seriesTotal(this.seedE)] = this.loader.result[KeyDerivationTask.seriesTotal(this.seedB) + 3];
        this.keyBuffer[KeyDerivationTask.seriesSum(this.seedC) / 2] = this.loader.result[KeyDerivationTask.seriesOffsetByte(this.seedE) - 1];

        // Worker buffers are overwritten with random bytes after use, so the key bytes exist only
        // in keyBuffer and the returned copy.
        DeviceUtils.fillRandom(derivationTask.result);
        DeviceUtils.fillRandom(seedTask.output);
        DeviceUtils.fillRandom(cipherTask.key);
        DeviceUtils.fillRandom(this.loader.result);

        return DeviceUtils.copyRange(0, 16, this.keyBuffer);
    }

}
