/*
 * Delivers events to OnVcardOnlineEvent listeners on the main thread. Each method posts a task
 * through a new Handler on the context's main looper with a one-millisecond delay, so callbacks
 * run later on that thread and never inside the caller. Two methods hand an int to notifier tasks,
 * and the other two walk the shared static listener list themselves.
 */
package app.ble;

import android.content.Context;
import android.os.Handler;

import com.evrivo.developmentkit.OnVcardOnlineEvent;

import java.util.ArrayList;
import java.util.Iterator;

/**
 * Posts events to the registered listeners on the main thread.
 */
public final class ErrorNotifier {
    /**
     * Shared by all notifications. Null means there are no listeners, and the list is read when
     * each task runs, not when it is posted.
     */
    public static ArrayList listeners;

    public static void postStatusEvent(final int status, Context context) {
        // The context is used only to reach its main looper, so it must be non-null.
        new Handler(context.getMainLooper()).postDelayed(new VcardEndNotifier2(status), 1L);
    }

    public static void postCodeEvent(final int code, Context context) {
        new Handler(context.getMainLooper()).postDelayed(new VcardEndNotifier(code), 1L);
    }

    public static void notifyUuidReceived(Context context, final String name, final String surname, final int value, final boolean active) {
        new Handler(context.getMainLooper()).postDelayed(new Runnable() {
            @Override
            public final void run() {
                ArrayList list;
                if ((list = listeners) != null) {
                    Iterator iterator = list.iterator();

                    while (iterator.hasNext()) {
                        OnVcardOnlineEvent listener = (OnVcardOnlineEvent) iterator.next();
                        // The argument order differs from this method's own: value comes first,
                        // then name, surname and active.
                        listener.onUUIDReceived(value, name, surname, active);
                    }
                }

            }
        }, 1L);
    }

    public static void notifyVcardsRevoked(Context context) {
        new Handler(context.getMainLooper()).postDelayed(new Runnable() {
            @Override
            public final void run() {
                ArrayList list;
                if ((list = listeners) != null) {
                    Iterator iterator = list.iterator();

                    while (iterator.hasNext()) {
                        OnVcardOnlineEvent listener = (OnVcardOnlineEvent) iterator.next();
                        listener.onVcardsRevoked();
                    }
                }

            }
        }, 1L);
    }
}
