package app.ble;

import com.evrivo.developmentkit.OnVcardOnlineEvent;

import java.util.ArrayList;

public final class VcardEndNotifier2 implements Runnable {

    /**
     * The status is passed unchanged to every listener's onVcardDownloadEnd.
     */
    public final int status;

    public VcardEndNotifier2(int status) {
        this.status = status;
    }

    @Override
    public final void run() {

        // The list is read once. When it is null, no listener is called.
        ArrayList<OnVcardOnlineEvent> arrayList = ErrorNotifier.listeners;

        if (arrayList == null) return;

        // Callbacks run in order on the calling thread. An exception from one stops the others.
        for (OnVcardOnlineEvent onVcardOnlineEvent : arrayList) {
            onVcardOnlineEvent.onVcardDownloadEnd(status);
        }
    }
}
