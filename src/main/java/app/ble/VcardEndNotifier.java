/*
 * Passes verificationResult to onVCardVerificationEnded of each listener in
 * ErrorNotifier.listeners, in list order, on the thread running this task. A null list means no
 * call is made.
 */
package app.ble;

import com.evrivo.developmentkit.OnVcardOnlineEvent;

import java.util.ArrayList;
import java.util.Iterator;

public final class VcardEndNotifier implements Runnable {
    public final int verificationResult;

    public VcardEndNotifier(int verificationResult) {
        this.verificationResult = verificationResult;
    }

    @Override
    public final void run() {
        ArrayList<OnVcardOnlineEvent> arrayList = ErrorNotifier.listeners;
        if (arrayList == null) {
            return;
        }
        // The list is iterated live, so it must not change while the loop runs.
        Iterator<OnVcardOnlineEvent> it = arrayList.iterator();
        while (it.hasNext()) {
            it.next().onVCardVerificationEnded(this.verificationResult);
        }
    }
}
