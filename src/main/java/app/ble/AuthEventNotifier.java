/*
 * Delivers one authentication event, a payload list and an integer type, to every listener in the
 * shared AuthListeners.listeners list. That list is read when run executes, not at construction,
 * and a null list makes run do nothing.
 */
package app.ble;

import com.google.gson.internal.AuthListeners;
import com.evrivo.developmentkit.OnAuthenticationEvent;

import java.util.ArrayList;
import java.util.List;

/** Notifies all registered {@link OnAuthenticationEvent} listeners. */
public final class AuthEventNotifier implements Runnable {

    public final List payload;
    public final int eventType;

    public AuthEventNotifier(ArrayList list, int type) {
        this.payload = list;
        this.eventType = type;
    }

    @Override
    public final void run() {
        ArrayList listeners = AuthListeners.listeners;
        if (listeners == null) return;
        for (Object listener : listeners) {
            ((OnAuthenticationEvent) listener).onAuthenticationEventDetected(this.payload, this.eventType);
        }
    }
}
