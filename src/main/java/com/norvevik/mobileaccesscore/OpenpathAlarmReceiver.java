/*
 * Restarts OpenpathForegroundService when an alarm broadcast arrives, but only when the shared
 * preferences do not set "stop-with-task" and hold either an "activeUserOpal" or a "userOpal"
 * value; otherwise the broadcast is only logged.
 */
package com.norvevik.mobileaccesscore;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;

public class OpenpathAlarmReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        OpenpathLogging.debug("alarm receiver " + intent.getAction());
        SharedPreferences prefs = context.getSharedPreferences(OpenpathForegroundService.PREFS_NAME, 0);
        if ((!prefs.getBoolean("stop-with-task", false) && (
                prefs.getString("activeUserOpal", null) != null || prefs.getString("userOpal", null) != null))) {
            context.startForegroundService(new Intent(context, OpenpathForegroundService.class));
        }
    }
}
