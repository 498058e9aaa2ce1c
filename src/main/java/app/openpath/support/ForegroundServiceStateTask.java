package app.openpath.support;

import com.norvevik.mobileaccesscore.MqttConnection;
import com.norvevik.mobileaccesscore.OpenpathForegroundService;
import com.norvevik.mobileaccesscore.OpenpathLogging;
import com.norvevik.mobileaccesscore.model.AppState;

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
                this.service.isForeground = false;
                for (String topic : this.service.subscribedTopics) {
                    MqttConnection mqttConnection = this.service.mqttConnection;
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
                this.service.updateAppState(AppState.BACKGROUND);
                try {
                    JSONObject status = new JSONObject();
                    status.put("foreground", this.service.isForeground);
                    this.service.sendEvent("foregroundStatus", status);
                } catch (JSONException e) {
                    OpenpathLogging.e("json error", e);
                }
                break;
            }
            case 1:
                OpenpathForegroundService.invokeInternalReset(service);
                break;
            case 2: {
                OpenpathForegroundService instance = OpenpathForegroundService.instance;
                OpenpathLogging.v("mqtt credentials refresh timed out, retrying");
                this.service.isRefreshingMqttCredentials = false;
                if (this.service.hasMqttCredentials) {
                    this.service.connectMqtt();
                } else {
                    this.service.refreshMqttCredentials();
                }
                break;
            }
            case 3: {
                // App moved to the foreground: reconnect and report the new state
                OpenpathForegroundService instance = OpenpathForegroundService.instance;
                this.service.prepareForeground();
                OpenpathLogging.d("foreground");
                this.service.isForeground = true;
                this.service.connectMqtt();
                this.service.refreshBleController();
                this.service.notifyCredentialChanged();
                this.service.updateAppState(AppState.FOREGROUND);
                try {
                    JSONObject status = new JSONObject();
                    status.put("foreground", this.service.isForeground);
                    this.service.sendEvent("foregroundStatus", status);
                } catch (JSONException e) {
                    OpenpathLogging.e("json error", e);
                }
                this.service.reportForegroundState();
                this.service.resumeForegroundTasks();
                break;
            }
            default: {
                OpenpathForegroundService instance = OpenpathForegroundService.instance;
                this.service.onServiceRestartedByAlarmManager(true, true);
            }
        }
    }
}
