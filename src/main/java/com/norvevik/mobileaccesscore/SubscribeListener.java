/*
 * Logs the result of an asynchronous MQTT subscribe and does nothing else, so a failed subscribe
 * is neither retried nor reported to any listener.
 */
package com.norvevik.mobileaccesscore;

import org.eclipse.paho.client.mqttv3.IMqttActionListener;
import org.eclipse.paho.client.mqttv3.IMqttToken;

public final class SubscribeListener implements IMqttActionListener {
    @Override
    public void onSuccess(IMqttToken asyncActionToken) {
        OpenpathLogging.v("mqtt subscribe successful");
    }

    @Override
    public void onFailure(IMqttToken asyncActionToken, final Throwable e) {
        OpenpathLogging.v("mqtt subscribe failed", e);
    }
}
