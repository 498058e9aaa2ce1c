/*
 * Runnable that performs one of three actions on an OpenpathForegroundService, chosen by taskId at
 * construction. Task 0 refreshes MQTT credentials, task 1 reacts to a change in connectivity, and
 * any other taskId clears bleActive2 and announces a credential change.
 */
package app.openpath.support;

import com.norvevik.mobileaccesscore.OpenpathForegroundService;
import com.norvevik.mobileaccesscore.OpenpathLogging;

public final class ForegroundServiceRunnable implements Runnable {
    public final OpenpathForegroundService service;
    public final int taskId;

    public ForegroundServiceRunnable(OpenpathForegroundService service, int taskId) {
        this.taskId = taskId;
        this.service = service;
    }

    @Override
    public void run() {
        switch (this.taskId) {
            case 0: {
                OpenpathForegroundService instance = OpenpathForegroundService.instance;
                this.service.refreshMqttCredentials();
                break;
            }
            case 1: {
                OpenpathForegroundService instance = OpenpathForegroundService.instance;
                // Credentials and the BLE controller are refreshed only while the network is
                // available, but the internet status is reported in both cases.
                if (this.service.isNetworkAvailable()) {
                    OpenpathLogging.v("internet connected");
                    this.service.refreshMqttCredentials();
                    this.service.refreshBleController();
                } else {
                    OpenpathLogging.v("internet disconnected");
                }
                this.service.reportInternetStatus();
                break;
            }
            default:
                // Every taskId other than 0 or 1 lands here; the flag is cleared first, so
                // notifyCredentialChanged runs with bleActive2 already false.
                this.service.bleActive2 = false;
                this.service.notifyCredentialChanged();
        }
    }
}
