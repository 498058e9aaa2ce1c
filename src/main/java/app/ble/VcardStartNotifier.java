/*
 * Calls onVcardVerificationStart on each listener in ErrorNotifier.listeners, in list order, on
 * the thread running this task. A null list means no call is made.
 */
package app.ble;

import com.evrivo.developmentkit.OnVcardOnlineEvent;

import java.util.ArrayList;
import java.util.Iterator;

public final class VcardStartNotifier implements Runnable {
    public VcardStartNotifier() {
    }

    @Override
    public final void run() {
        ArrayList<OnVcardOnlineEvent> arrayList = ErrorNotifier.listeners;
        if (arrayList == null) {
            return;
        }
        Iterator<OnVcardOnlineEvent> it = arrayList.iterator();
        while (it.hasNext()) {
            it.next().onVcardVerificationStart();
        }
    }
}
