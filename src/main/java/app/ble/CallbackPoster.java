/*
 * Schedules a StatusNotifier carrying the given status to run 1 ms later on the main thread,
 * through a Handler bound to the context's main looper.
 */
package app.ble;

import android.content.Context;
import android.os.Handler;

import java.util.ArrayList;

public final class CallbackPoster {
    public static ArrayList pendingCallbacks;

    public static void postDelayedCommand(final int status, final Context ctx) {
        final Handler delayed = new Handler(ctx.getMainLooper());
        delayed.postDelayed(new StatusNotifier(status), 1L);
    }
}
