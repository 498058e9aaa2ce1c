/*
 * Runnable that delivers one authentication result (message, status and a code field) to each
 * registered listener when run, typically after being posted to some thread.
 */
package app.ble;

import com.google.gson.internal.AuthListeners;
import com.evrivo.developmentkit.OnAuthenticationEvent;

import java.util.ArrayList;
import java.util.Iterator;

/**
 * Sends one authentication result to every listener in AuthListeners.listeners. code is always 0.
 */
public final class AuthCallbackTask implements Runnable {
    public final String message;
    public final int status;
    public final int code;

    public AuthCallbackTask(String message, int status) {
        this.message = message;
        this.status = status;
        this.code = 0;
    }

    /**
     * Reads the shared AuthListeners.listeners list at run time; if it is null nothing is
     * delivered, otherwise each element is cast to OnAuthenticationEvent and called in list order.
     */
    @Override
    public final void run() {
        ArrayList listeners = AuthListeners.listeners;
        if (listeners == null) return;
        Iterator it = listeners.iterator();
        while (it.hasNext()) {
            ((OnAuthenticationEvent) it.next()).onAuthenticationCompleted(
                    message, status, code);
        }
    }
}
