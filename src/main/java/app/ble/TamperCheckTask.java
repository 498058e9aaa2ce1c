/*
 * Runs a chain of integrity checks and, on a confirmed finding, stops the service instance and
 * kills the app's own process. The debug-signing or debugger marker from AppIntegrity is checked
 * first. Only when that marker is absent does it check for root signs, then permission protection
 * levels, then emulator properties, each step running only if the one before found nothing. A
 * finding sets a result code (51, 56, 53 or 54), which is finally passed to the tamper listeners.
 */
package app.ble;

import android.content.Context;
import android.os.Build;

import com.evrivo.developmentkit.ArcBlue;
import com.evrivo.developmentkit.TaptapService;

import java.io.BufferedReader;
import java.io.File;
import java.io.IOException;
import java.io.InputStreamReader;

public final class TamperCheckTask implements Runnable {

    public final Context context;

    public TamperCheckTask(Context context) {
        this.context = context;
    }

    @Override
    public final void run() {

        //---------------------------------------------------------------------------------------
        // Técnicas anti tampering en el nivel de proceso

        int tamperDetectionResult = -1;

        // Byte 15 matching the average of copyRange(0, 15, ...) is the marker for a debug
        // certificate or an attached debugger.
        byte[] securityParams = AppIntegrity.buildSignatureBytes(context);

        if (DeviceUtils.averageByte(DeviceUtils.copyRange(0, 15, securityParams)) == securityParams[15]) {

            boolean certificateVerified = true;

            // Five fresh arrays must all show the marker, because random bytes written while
            // reading signatures can make it match by chance. A single rebuild without the marker
            // cancels the finding.
            for (int i = 0; i < 5; i++) {

                securityParams = AppIntegrity.buildSignatureBytes(context);

                if (DeviceUtils.averageByte(DeviceUtils.copyRange(0, 15, securityParams)) != securityParams[15]) {
                    certificateVerified = false;
                    break;
                }
            }

            if (certificateVerified) {
                tamperDetectionResult = 51;
                // Only this branch persists keys before stopping the service and killing the
                // process.
                ArcBlue.persistKeys(context);
                TaptapService.stopInstance();
                android.os.Process.killProcess(android.os.Process.myPid());
            }

        } else {

            //---------------------------------------------------------------------------------------
            // Técnicas anti tampering en el nivel del SO

            // 1. Verificar Boot claves de compilación
            String buildTags = android.os.Build.TAGS;
            // Build tags containing "test-keys" count as a root sign.
            boolean nativeRootDetection = buildTags != null && buildTags.contains("test-keys");

            // 2. Verificar binarios SU
            String[] suPaths = {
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

            // Each root test runs only while the earlier tests have found nothing.
            if (!nativeRootDetection) {
                for (String s : suPaths) {
                    File f = new File(s);
                    boolean fileExists = f.exists();
                    if (fileExists) {
                        nativeRootDetection = true;
                        break;
                    }
                }
            }

            if (!nativeRootDetection) {
                Process process = null;
                BufferedReader in = null;
                try {
                    // which [binary name]
                    process = Runtime.getRuntime().exec(new String[]{"/system/xbin/which", "su"});
                    in = new BufferedReader(new InputStreamReader(process.getInputStream()));
                    // Any first line of output from which, meaning su was found on its search
                    // path, counts as rooted.
                    String result = in.readLine();
                    if (result != null)
                        nativeRootDetection = true;
                } catch (Throwable t) {
                    // a failed lookup counts as "not rooted"
                } finally {
                    // Runs on every path, so the child process and the reader are released even
                    // when exec or readLine throws.
                    if (process != null) process.destroy();
                    if (in != null)
                        try {
                            in.close();
                        } catch (IOException ex) {
                            // consume as checked exception
                        }
                }
            }

            if (nativeRootDetection) {
                tamperDetectionResult = 56;
                TaptapService.stopInstance();
                android.os.Process.killProcess(android.os.Process.myPid());
            } else {

                boolean consistentPermissions = AppIntegrity.hasConsistentPermissions(context);

                // A mismatch must repeat on five more checks; one consistent result clears it.
                if (!consistentPermissions) {

                    boolean inconsistencyConfirmed = true;

                    for (int i = 0; i < 5; i++) {
                        if (AppIntegrity.hasConsistentPermissions(context)) {
                            inconsistencyConfirmed = false;
                            break;
                        }
                    }

                    if (inconsistencyConfirmed) {
                        tamperDetectionResult = 53;
                        TaptapService.stopInstance();
                        android.os.Process.killProcess(android.os.Process.myPid());
                    }

                } else {

                    boolean runningOnEmulator = false;

                    final String EMULATOR_FINGERPRINT_UNKNOWN = "unknown";
                    final String EMULATOR_MODEL_GOOGLE_SDK = "google_sdk";
                    final String EMULATOR_MODEL_SDK = "sdk";
                    final String EMULATOR_MODEL_SDK_BUILT_FOR_X86 = "Android SDK built for x86";
                    final String EMULATOR_MANUFACTURER_GENYMOTION = "Genymotion";
                    final String MIN_EMULATOR_BRAND = "generic";
                    final String MIN_EMULATOR_DEVICE = "generic";
                    final String MIN_EMULATOR_PRODUCT = "google_sdk";

                    // The whole condition sits inside the try. If reading a system property
                    // throws, the Build checks after it are skipped and runningOnEmulator stays
                    // false.
                    try {
                        String goldfishNonTriggered = AppIntegrity.getSystemProperty("ro.hardware");

                        // A hardware name containing goldfish, a model property of exactly "sdk",
                        // or any of the Build field patterns counts as an emulator. The brand and
                        // device must both start with "generic" to count.
                        if (
                                goldfishNonTriggered.contains("goldfish") ||
                                        AppIntegrity.getSystemProperty("ro.product.model").equals(EMULATOR_MODEL_SDK) ||
                                        Build.FINGERPRINT.startsWith(EMULATOR_FINGERPRINT_UNKNOWN) ||
                                        Build.MODEL.contains(EMULATOR_MODEL_GOOGLE_SDK) ||
                                        Build.MODEL.contains("Emulator") ||
                                        Build.MODEL.contains(EMULATOR_MODEL_SDK_BUILT_FOR_X86) ||
                                        Build.MANUFACTURER.contains(EMULATOR_MANUFACTURER_GENYMOTION) ||
                                        (Build.BRAND.startsWith(MIN_EMULATOR_BRAND) && Build.DEVICE.startsWith(MIN_EMULATOR_DEVICE)) ||
                                        MIN_EMULATOR_PRODUCT.equals(Build.PRODUCT)
                        ) runningOnEmulator = true;

                    } catch (Exception ignored) {
                    }

                    if (runningOnEmulator) {
                        tamperDetectionResult = 54;
                        TaptapService.stopInstance();
                        android.os.Process.killProcess(android.os.Process.myPid());
                    }
                }
            }
        }

        // -1 means no check produced a code, and then nothing is reported.
        if (tamperDetectionResult != -1) {
            try {
                // Failures while notifying are ignored, and the finally resets
                // AppIntegrity.tamperDetected to false on either outcome.
                com.google.gson.internal.TamperListeners.notifyTamper(tamperDetectionResult, context);
            } catch (Exception ignore) {
            } finally {
                AppIntegrity.tamperDetected = false;
            }
        }

    }
}
