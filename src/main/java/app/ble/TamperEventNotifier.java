/*
 * Passes the stored code to onTamperAndIntrusionDetected of each listener in
 * TamperListeners.listeners. It does nothing when that list is null.
 */
package app.ble;

import java.util.ArrayList;
import java.util.Iterator;

public final class TamperEventNotifier implements Runnable {
    public final int code;

    public TamperEventNotifier(int code) {
        this.code = code;
    }

    @Override
    public final void run() {
        ArrayList<TamperListener> arrayList = com.google.gson.internal.TamperListeners.listeners;
        if (arrayList == null) {
            return;
        }
        // Listeners are called in list order on the thread running this task.
        Iterator<TamperListener> it = arrayList.iterator();
        while (it.hasNext()) {
            it.next().onTamperAndIntrusionDetected(this.code);
        }
    }
}
