/*
 * Sends a type-1 request carrying the verification object's own security code, then sets that
 * object's state to 1, only once sendRequest has returned without throwing.
 */
package app.ble;

import com.evrivo.developmentkit.OnlineVerificationForScode;

public final class OnlineVerificationRunnable implements Runnable {
    public final OnlineVerificationForScode verification;

    public OnlineVerificationRunnable(OnlineVerificationForScode onlineVerificationForScode) {
        this.verification = onlineVerificationForScode;
    }

    @Override
    public final void run() {
        OnlineVerificationForScode onlineVerificationForScode = this.verification;
        onlineVerificationForScode.sendRequest(1, onlineVerificationForScode.securityCode);
        onlineVerificationForScode.state = 1;
    }
}
