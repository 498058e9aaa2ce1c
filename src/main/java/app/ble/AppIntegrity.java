/*
 * Checks whether the running app was signed with the Android debug certificate or has a debugger
 * attached. It also checks whether the protection levels of the app's declared permissions match
 * what the package manager reports for them. buildSignatureBytes hides its verdict in a 16-byte
 * array. Byte 15 equals DeviceUtils.averageByte of copyRange(0, 15, b) only when the debug
 * certificate or the debugger was seen, and the caller tests for this.
 */
package app.ble;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.PermissionInfo;
import android.content.pm.Signature;
import android.os.Debug;

import java.io.ByteArrayInputStream;
import java.security.cert.CertificateException;
import java.security.cert.CertificateFactory;
import java.security.cert.X509Certificate;

import javax.security.auth.x500.X500Principal;

public final class AppIntegrity {

    public static final X500Principal debugCertificatePrincipal
            = new X500Principal("CN=Android Debug,O=Android,C=US");

    /**
     * Volatile, so a write on one thread is seen by readers on other threads; the shown code only
     * ever sets it to false.
     */
    public static volatile boolean tamperDetected = false;

    /**
     * Reads a hidden system property by reflection; invoke ignores the receiver it is given
     * because get is static. Any lookup failure throws to the caller.
     */
    public static String getSystemProperty(String name) throws Exception {
        Class systemPropertyClazz = Class.forName("android.os.SystemProperties");
        return (String) systemPropertyClazz
                .getMethod("get", new Class[]{String.class}).invoke(systemPropertyClazz, new Object[]{name});
    }

    public static boolean hasConsistentPermissions(Context context) {
        PackageManager pckManager = context.getPackageManager();
        try {
            int flags = PackageManager.GET_PERMISSIONS;
            PackageInfo packageInfo = pckManager.getPackageInfo(context.getPackageName(), flags);
            PermissionInfo[] permissions = packageInfo.permissions;

            if (permissions != null) {
                for (int i = 0; i < permissions.length; i++) {
                    PermissionInfo pi1 = permissions[i];
                    int nextflags = pckManager.getPermissionInfo(pi1.name, 0).protectionLevel;

                    // The first permission whose declared level differs from the looked-up level
                    // fails the whole check.
                    if ((pi1.protectionLevel) != nextflags) {
                        return false;
                    }
                }
            }
        } catch (Exception ignored) {
        }
        // Also true when the app declares no permissions or any lookup throws.
        return true;
    }

    public static byte[] buildSignatureBytes(Context context) {

        boolean debuggerConnected = Debug.isDebuggerConnected();

        byte[] b = new byte[16];
        PackageInfo packageInfo;

        // Starts the array in the unflagged state by redrawing until byte 15 differs from the
        // average.
        do {
            DeviceUtils.fillRandom(b);
        } while (DeviceUtils.averageByte(DeviceUtils.copyRange(0, 15, b)) == b[15]);

        try {

            packageInfo = context.getPackageManager().getPackageInfo(context.getPackageName(), PackageManager.GET_SIGNATURES);
            Signature[] signatures = packageInfo.signatures;
            CertificateFactory cf;
            cf = CertificateFactory.getInstance("X.509");

            for (int i = 0; i < signatures.length; i++) {

                // Only the first 16 signatures overwrite a byte; the guard keeps a longer
                // signature list from indexing past the array.
                if (i < 16) {
                    b[i] = DeviceUtils.randomByte();
                }

                ByteArrayInputStream stream = new ByteArrayInputStream(signatures[i].toByteArray());
                X509Certificate cert;
                cert = (X509Certificate) cf.generateCertificate(stream);

                if (cert.getSubjectX500Principal().equals(AppIntegrity.debugCertificatePrincipal)) {
                    // The app is signed with the Android debug certificate.
                    b[15] = DeviceUtils.averageByte(DeviceUtils.copyRange(0, 15, b));
                    break;
                }
            }

        } catch (PackageManager.NameNotFoundException ignored) {

        } catch (CertificateException e) {
            e.printStackTrace();
        }

        // Uses the debugger state read on entry, so it applies even when reading the signatures
        // failed.
        if (debuggerConnected) {
            b[15] = DeviceUtils.averageByte(DeviceUtils.copyRange(0, 15, b));
        }

        return b;
    }
}
