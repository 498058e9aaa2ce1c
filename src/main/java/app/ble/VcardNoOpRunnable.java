/*
 * Accepts a Vcard and an int but ignores both; run does nothing.
 */
package app.ble;

import com.evrivo.developmentkit.Vcard;

public final class VcardNoOpRunnable implements Runnable {
    public VcardNoOpRunnable(Vcard vcard, int v) {
    }

    @Override
    public final void run() {
    }
}
