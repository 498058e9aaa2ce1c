/*
 * Reacts to system broadcasts. A connectivity change asks the running foreground service instance,
 * if any, to recheck Wi-Fi. Boot completion or an app update restarts the foreground service under
 * the same preference test the alarm receiver uses. Intents with a null action or any other action
 * are ignored.
 */
package com.norvevik.mobileaccesscore;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;

public class OpenpathBroadcastReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        if (intent.getAction() != null) {
            OpenpathLogging.verbose("received intent " + intent.getAction());
            if (intent.getAction().equals(ConnectivityManager.CONNECTIVITY_ACTION)) {
                // The static instance is read once, so the null check and the checkWifi call use
                // the same reference even if the field changes meanwhile.
                OpenpathForegroundService service = OpenpathForegroundService.instance;
                if (service != null) {
                    service.checkWifi();
                }
            } else if (Intent.ACTION_BOOT_COMPLETED.equals(intent.getAction()) ||
                    Intent.ACTION_MY_PACKAGE_REPLACED.equals(intent.getAction())) {
                SharedPreferences prefs = context.getSharedPreferences(OpenpathForegroundService.PREFS_NAME, 0);
                if ((!prefs.getBoolean("stop-with-task", false) && (
                        prefs.getString("activeUserOpal", null) != null || prefs.getString("userOpal", null) != null))) {
                    context.startForegroundService(new Intent(context, OpenpathForegroundService.class));
                }
            }
        }
    }
}
