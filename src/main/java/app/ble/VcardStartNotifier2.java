package app.ble;

import com.evrivo.developmentkit.OnVcardOnlineEvent;

import java.util.ArrayList;

public final class VcardStartNotifier2 implements Runnable {

    @Override
    public final void run() {

        // The list is read once. When it is null, no listener is called.
        ArrayList<OnVcardOnlineEvent> arrayList = ErrorNotifier.listeners;

        if (arrayList == null) return;

        // Callbacks run in list order on the calling thread. A listener that throws stops the
        // remaining ones.
        for (OnVcardOnlineEvent onVcardOnlineEvent : arrayList) {
            onVcardOnlineEvent.onVcardDownloadStart();
        }
    }
}
