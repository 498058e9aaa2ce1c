/*
 * Tells each listener registered in ErrorNotifier.listeners that the service failed to start,
 * passing the stored context. It does nothing when the list is null.
 */
package app.ble;

import android.content.Context;

import com.evrivo.developmentkit.OnVcardOnlineEvent;

import java.util.ArrayList;
import java.util.Iterator;

public final class ServiceStartErrorNotifier implements Runnable {
    public final Context context;

    public ServiceStartErrorNotifier(Context context) {
        this.context = context;
    }

    @Override
    public final void run() {
        ArrayList<OnVcardOnlineEvent> arrayList = ErrorNotifier.listeners;
        if (arrayList == null) {
            return;
        }
        // Iterates the live list, so a listener that adds or removes listeners during the loop
        // makes the iterator throw ConcurrentModificationException.
        Iterator<OnVcardOnlineEvent> it = arrayList.iterator();
        while (it.hasNext()) {
            it.next().OnServiceStartError(this.context);
        }
    }
}
