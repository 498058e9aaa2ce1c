/*
 * Runnable that applies one state transition to an OpenpathForegroundService, picked by taskId.
 * The transitions are: entering the background, an internal reset, recovery from a timed-out MQTT
 * credential refresh, entering the foreground, and sending a restarted status. The background and
 * foreground branches mirror each other. Both set inForeground first, then notify a credential
 * change, update the location mode and send a foregroundStatus event built from inForeground, so
 * the event always carries the value just set.
 */
package app.openpath.support;

import com.norvevik.mobileaccesscore.MqttConnection;
import com.norvevik.mobileaccesscore.OpenpathForegroundService;
import com.norvevik.mobileaccesscore.OpenpathLogging;
import com.norvevik.mobileaccesscore.LocationService;

import org.eclipse.paho.client.mqttv3.MqttException;
import org.json.JSONException;
import org.json.JSONObject;

public final class ForegroundServiceStateTask implements Runnable {
    public final OpenpathForegroundService service;
    public final int taskId;

    public ForegroundServiceStateTask(OpenpathForegroundService service, int taskId) {
        this.taskId = taskId;
        this.service = service;
    }

    @Override
    public void run() {
        switch (this.taskId) {
            case 0: {
                // App moved to the background: drop topic subscriptions and report the new state
                OpenpathForegroundService instance = OpenpathForegroundService.instance;
                OpenpathLogging.d("background");
                this.service.inForeground = false;
                // Each topic is unsubscribed only while the MQTT client is connected; a failure on
                // one topic is logged and the loop moves on to the next.
                for (String topic : this.service.shadowTopics) {
                    MqttConnection mqttConnection = this.service.mqttClient;
                    OpenpathLogging.v("unsubscribe " + topic);
                    if (mqttConnection.isConnected()) {
                        try {
                            mqttConnection.client.unsubscribe(topic);
                        } catch (MqttException e) {
                            OpenpathLogging.e("unsubscribe error", e);
                        }
                    }
                }
                this.service.notifyCredentialChanged();
                this.service.updateAppState(LocationService.LocationMode.BACKGROUND);
                // A JSON failure is only logged; the flag, subscriptions and app state changed
                // above stay changed.
                try {
                    JSONObject status = new JSONObject();
                    status.put("foreground", this.service.inForeground);
                    this.service.sendEvent("foregroundStatus", status);
                } catch (JSONException e) {
                    OpenpathLogging.e("json error", e);
                }
                break;
            }
            case 1:
                // Delegates wholly to the static invokeInternalReset with this task's service.
                OpenpathForegroundService.invokeInternalReset(service);
                break;
            case 2: {
                OpenpathForegroundService instance = OpenpathForegroundService.instance;
                OpenpathLogging.v("mqtt credentials refresh timed out, retrying");
                this.service.mqttRefreshPending = false;
                // While the credentials are still valid, only the BLE controller is refreshed; new
                // credentials are requested only once they have expired.
                if (!this.service.credentialsExpired()) {
                    this.service.refreshBleController();
                } else {
                    this.service.refreshMqttCredentials();
                }
                break;
            }
            case 3: {
                // App moved to the foreground: reconnect and report the new state
                OpenpathForegroundService instance = OpenpathForegroundService.instance;
                // The foreground notification is started before the flag flips, ahead of any BLE
                // or event work.
                this.service.startForegroundNotification();
                OpenpathLogging.d("foreground");
                this.service.inForeground = true;
                this.service.refreshBleController();
                this.service.refreshBleController();
                this.service.notifyCredentialChanged();
                this.service.updateAppState(LocationService.LocationMode.FOREGROUND);
                try {
                    JSONObject status = new JSONObject();
                    status.put("foreground", this.service.inForeground);
                    this.service.sendEvent("foregroundStatus", status);
                } catch (JSONException e) {
                    OpenpathLogging.e("json error", e);
                }
                // Bluetooth and internet status are reported after the foregroundStatus event, and
                // also when building that event failed.
                this.service.reportBluetoothStatus();
                this.service.reportInternetStatus();
                break;
            }
            // Every taskId outside 0 to 3, negatives included, sends the restarted status with
            // both arguments true.
            default: {
                OpenpathForegroundService instance = OpenpathForegroundService.instance;
                this.service.sendRestartedStatus(true, true);
            }
        }
    }
}
