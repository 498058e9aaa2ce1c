/*
 * Delivers completion events to the static listener by posting runnables to the main Looper of the
 * given context or job service, after a 1 ms delay. The listener is read when the runnable runs,
 * not when it is posted, so a listener that is null at that moment skips the call.
 */
package app.ble;

import android.content.Context;
import android.os.Handler;

import com.evrivo.developmentkit.UpdationJobService;

/**
 * Posts completion events to the registered listener on the main thread.
 */
public final class UpdateCallbackNotifier {
    public static OperationEndListener listener;


    public static void notifyUpdateEnded(Context context) {
        Handler handler = new Handler(context.getMainLooper());
        Runnable runnable = new Runnable() {
            @Override
            public void run() {
                if (listener == null) {
                    return;
                }
                listener.onCompleteUpdationEnded();
            }
        };
        handler.postDelayed(runnable, 1);
    }

    public static void postJobFinish(UpdationJobService jobService) {
        Handler h = new Handler(jobService.getMainLooper());
        // The part-update notifier is posted to the job service's main Looper in the same way.
        Runnable r = new PartUpdationEndNotifier();
        h.postDelayed(r, 1);
    }
}
