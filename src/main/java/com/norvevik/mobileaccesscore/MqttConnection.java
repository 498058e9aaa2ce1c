/*
 * Keeps one MQTT-over-WebSocket connection to an AWS IoT endpoint open through a signed URL,
 * publishes and subscribes while connected, and reconnects after a loss while a connection is
 * wanted. updateCredentials must run before connect, which otherwise returns at once. connect
 * builds a new client for each attempt and learns the result through ConnectListener. Failed
 * connects, lost connections, reconnect, stop and a disconnect with no live connection all end in
 * handleDisconnected. handleDisconnected cancels the timers, closes the client, notifies the
 * listener and, while wantConnected is set, schedules reconnectRunnable. handler and workerThread
 * are used without null checks, so they must be set before any of these methods run.
 */
package com.norvevik.mobileaccesscore;

import android.os.Handler;
import android.os.HandlerThread;

import com.amazonaws.internal.StaticCredentialsProvider;
import com.amazonaws.regions.Region;
import com.amazonaws.regions.Regions;
import com.amazonaws.util.StringUtils;
import com.instacart.library.truetime.TrueTime;

import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.util.UUID;

import org.eclipse.paho.client.mqttv3.IMqttActionListener;
import org.eclipse.paho.client.mqttv3.IMqttDeliveryToken;
import org.eclipse.paho.client.mqttv3.IMqttToken;
import org.eclipse.paho.client.mqttv3.MqttAsyncClient;
import org.eclipse.paho.client.mqttv3.MqttCallback;
import org.eclipse.paho.client.mqttv3.MqttConnectOptions;
import org.eclipse.paho.client.mqttv3.MqttException;
import org.eclipse.paho.client.mqttv3.MqttMessage;
import org.eclipse.paho.client.mqttv3.persist.MemoryPersistence;

import app.openpath.support.KpiTracker;
import app.openpath.support.TimerUpdateTask;

public final class MqttConnection {

    public final Object lock = new Object();

    /**
     * The host with ":443" appended by updateCredentials; connect strips the port again before
     * validating.
     */
    public String endpoint;
    /**
     * True from the start of connect until ConnectListener succeeds or handleDisconnected runs;
     * while true, further connect calls return early.
     */
    public boolean connecting;
    public final ConnectListener connectListener = new ConnectListener();
    public final DisconnectListener disconnectListener = new DisconnectListener();
    public final SubscribeListener subscribeListener = new SubscribeListener();
    public final MessageCallback mqttCallback = new MessageCallback();
    /**
     * 1200 s, or 20 minutes; it is the MQTT keep-alive interval and, times 1000, the 1200000 ms
     * period of KeepAliveRunnable.
     */
    private final int keepAliveSec = 1200;
    public String endpointPrefix;
    public Region region;
    public MqttAsyncClient client;
    public boolean started = false;
    /**
     * Set by connect and reconnect and cleared by disconnect; handleDisconnected schedules a retry
     * only while it is true.
     */
    public boolean wantConnected;
    /**
     * Starts at 5000 ms; reconnect() sets it to 0 and handleDisconnected restores it after one
     * immediate retry.
     */
    public int reconnectDelay = 5000;
    /**
     * connect does nothing while this is false; stop clears it along with the provider.
     */
    public boolean hasCredentials = false;
    public StaticCredentialsProvider credentialsProvider;

    public HandlerThread workerThread;
    public Handler handler;
    public final MqttListener listener;

    public final KpiTracker stats;

    public final OpenpathForegroundService service;

    public MqttConnection(OpenpathForegroundService service, MqttListener listener) {
        this.service = service;
        this.listener = listener;
        this.stats = KpiTracker.instance;
    }

    /**
     * Strips the port, validates, and takes the third dot-separated label as the region; for
     * example "abc.iot.us-east-1.amazonaws.com:443" gives "us-east-1". Regions.fromName throws
     * IllegalArgumentException for an unknown name.
     */
    public static Region regionFromEndpoint(String endpoint) {
        endpoint = endpoint.split(":")[0];
        MqttConnection.validateEndpoint(endpoint);
        String[] parts = endpoint.split("\\.");
        String regionName = parts[2];
        return Region.getRegion(Regions.fromName(regionName));
    }

    public static void validateEndpoint(String endpoint) {
        String[] parts = endpoint.split("\\.");
        // Because && binds tighter than ||, this accepts five labels, or six when the sixth is
        // "cn", with "iot", "amazonaws" and "com" in labels two, four and five, compared
        // case-insensitively. A host that still has ":443" fails, because the fifth label becomes
        // "com:443".
        if ((parts.length != 5 && parts.length != 6)
                || parts.length == 6
                && !"cn".equalsIgnoreCase(parts[5])
                || !"iot".equalsIgnoreCase(parts[1])
                || !"amazonaws".equalsIgnoreCase(parts[3])
                || !"com".equalsIgnoreCase(parts[4])) {
            throw new IllegalArgumentException(
                    "Bad endpoint format.  Expected XXXXXX.iot.[region].amazonaws.com[.cn]");
        }
    }

    public void updateCredentials(String endpoint, StaticCredentialsProvider credentialsProvider) {
        OpenpathLogging.v("updateCredentials");
        // The port is appended here and stripped wherever only the host is needed.
        this.endpoint = endpoint + ":443";
        this.credentialsProvider = credentialsProvider;
        hasCredentials = true;
    }

    public void publish(String topic, String data) {
        OpenpathLogging.v("publish " + topic + " " + data);
        // When not connected, the message is dropped without being queued or reported.
        if (isConnected()) {
            // Adds the string's character count, not its encoded byte count.
            stats.totalMqttDataSent += data.length();
            try {
                // QoS 0 and not retained: sent at most once, with no acknowledgement.
                client.publish(topic, data.getBytes(StringUtils.UTF8), 0, false);
            } catch (MqttException e) {
                OpenpathLogging.e("publish error", e);
            }
        }
    }

    public void subscribe(String topic) {
        OpenpathLogging.v("subscribe " + topic);
        if (isConnected()) {
            try {
                // QoS 0; subscribeListener only logs the outcome.
                client.subscribe(topic, 0, null, subscribeListener);
            } catch (MqttException e) {
                OpenpathLogging.e("subscribe error", e);
            }
        }
    }

    public boolean isConnected() {
        return client != null && client.isConnected();
    }

    public void stop() {
        synchronized (lock) {
            // A repeated stop does nothing, because started is cleared at the end.
            if (started) {
                OpenpathLogging.v("mqtt stop");
                // disconnect clears wantConnected first, so the handleDisconnected call that
                // follows does not schedule a reconnect.
                disconnect();
                handleDisconnected();

                OpenpathLogging.v("clearCredentials");
                hasCredentials = false;
                credentialsProvider = null;

                // Drops every pending runnable, including any retry just posted, before the worker
                // thread quits.
                handler.removeCallbacksAndMessages(null);
                workerThread.quit();

                started = false;
            }
        }
    }

    public void handleDisconnected() {
        OpenpathLogging.v("disconnected");
        stats.handler.post(new TimerUpdateTask(stats, 1));
        connecting = false;
        // All three timers are cancelled so that none of them fires against a closed client.
        handler.removeCallbacks(connectCheckRunnable);
        handler.removeCallbacks(keepAliveRunnable);
        handler.removeCallbacks(reconnectRunnable);
        if (client != null) {
            try {
                client.close();
                // The reference is cleared only when close succeeds.
                client = null;
            } catch (MqttException e) {
                OpenpathLogging.v("error closing client", e);
            }
        }
        // Sent on every call, even when no connection had been made.
        listener.onConnectionState(ConnectionState.ConnectionLost);
        if (wantConnected) {
            OpenpathLogging.v("reconnecting in " + reconnectDelay);
            // A zero delay comes only from reconnect; it is used once and then reset, so if that
            // immediate retry fails, the next attempt waits the usual 5000 ms.
            if (reconnectDelay == 0) {
                handler.post(reconnectRunnable);
                reconnectDelay = 5000;
            } else {
                handler.postDelayed(reconnectRunnable, reconnectDelay);
            }
        }
    }

    /**
     * Synchronized on the instance rather than on lock. wantConnected is set before the early
     * return, so a later handleDisconnected still schedules retries.
     */
    public synchronized void connect() {
        OpenpathLogging.v("connect");
        wantConnected = true;

        if (connecting || isConnected() || !hasCredentials) {
            return;
        }

        // This call is the attempt, so any pending retry is cancelled.
        handler.removeCallbacks(reconnectRunnable);

        // A fresh random client id is used for each attempt.
        String clientId = UUID.randomUUID().toString();

        OpenpathLogging.v("connecting with client id " + clientId + " to " + this.endpoint);

        connecting = true;

        // generate a wss url
        String baseEndpoint = endpoint.split(":")[0];
        MqttConnection.validateEndpoint(baseEndpoint);
        this.endpointPrefix = baseEndpoint.split("\\.")[0];
        this.region = MqttConnection.regionFromEndpoint(endpoint);
        // The local clock is the fallback when network time cannot be initialized.
        long signingDate = System.currentTimeMillis();
        try {
            // Asks for network time with a server response limit of 3000 ms, so the URL signature
            // is based on that time rather than on the device clock.
            TrueTime.build().withServerResponseDelayMax(3000).initialize();
            signingDate = TrueTime.now().getTime();
        } catch (IOException e) {
            OpenpathLogging.v("true time failed to init", e);
        }
        IotUrlSigner signer = new IotUrlSigner("iotdata");
        // Rebuilt from the prefix and region, for example "abc.iot.us-east-1.amazonaws.com". It
        // only feeds the client's own server URI, while the server URIs set in options decide
        // where the client connects.
        String endpoint2 = String.format("%s.iot.%s.%s",
                this.endpointPrefix,
                this.region.getName(),
                this.region.getDomain());
        String url = signer.getSignedUrl(this.endpoint,
                credentialsProvider.getCredentials(),
                signingDate);
        // A broker url in the settings takes the place of the signed AWS url, so that a run can use
        // a broker on this machine.
        url = service.getSharedPreferences(OpenpathForegroundService.PREFS_NAME, 0).getString("mqtt-broker-url", url);

        MqttConnectOptions options = new MqttConnectOptions();
        options.setServerURIs(new String[] {url});
        // With a clean session the broker keeps no subscriptions between connections, so topics
        // have to be subscribed again after each Connected.
        options.setCleanSession(true);
        options.setKeepAliveInterval(keepAliveSec);
        // Reconnection is driven by handleDisconnected and reconnectRunnable instead of the
        // client.
        options.setAutomaticReconnect(false);

        try {
            // connect
            client = new MqttAsyncClient("wss://" + endpoint2, clientId, new MemoryPersistence());
            client.setCallback(mqttCallback);
            client.connect(options, null, connectListener);
            stats.handler.post(new TimerUpdateTask(stats, 2));
        } catch (MqttException | NullPointerException e) {
            OpenpathLogging.e("connect error", e);
            handleDisconnected();
        }
    }

    public synchronized void disconnect() {
        OpenpathLogging.v("disconnect");
        // Cleared first so that no handleDisconnected reached from here schedules a retry.
        wantConnected = false;

        if (client == null || !isConnected()) {
            handleDisconnected();
            return;
        }

        try {
            OpenpathLogging.v("disconnecting from mqtt");
            // A blocking disconnect; unlike reconnect, a successful disconnect here does not pass
            // through handleDisconnected.
            client.disconnect();
        } catch (MqttException e) {
            OpenpathLogging.e("disconnect error", e);
            handleDisconnected();
        }
    }

    public synchronized void reconnect() {
        OpenpathLogging.v("reconnect");
        // A zero delay makes handleDisconnected post the retry at once, whether it is called below
        // or through DisconnectListener.
        reconnectDelay = 0;
        wantConnected = true;

        if (client == null || !isConnected()) {
            handleDisconnected();
            return;
        }

        try {
            OpenpathLogging.v("disconnecting from mqtt");
            // Asynchronous: DisconnectListener calls handleDisconnected 200 ms later on success or
            // failure, and that call reconnects with no delay.
            client.disconnect(null, disconnectListener);
        } catch (MqttException e) {
            OpenpathLogging.e("disconnect error", e);
            handleDisconnected();
        }
    }

    /**
     * Connected is delivered from a runnable posted on handler 200 ms after a successful connect;
     * ConnectionLost is delivered on whichever thread calls handleDisconnected.
     */
    public abstract static class MqttListener {
        public abstract void onMessage(String topic, String message);
        public abstract void onConnectionState(ConnectionState connectionState);
        public abstract void onError(Throwable e);
    }

    public enum ConnectionState {
        Connected,
        ConnectionLost
    }

    public final Runnable reconnectRunnable = new Runnable() {
        @Override
        public void run() {
            connect();
        }
    };

    public final KeepAliveRunnable keepAliveRunnable = new KeepAliveRunnable();
    /**
     * Runs once, 60 s after each successful connect, unless handleDisconnected cancels it first.
     */
    public final Runnable connectCheckRunnable = new Runnable() {
        @Override
        public void run() {
            stats.handler.post(new TimerUpdateTask(stats, 2));
        }
    };

    private class ConnectListener implements IMqttActionListener {
        @Override
        public void onSuccess(IMqttToken asyncActionToken) {
            OpenpathLogging.v("mqtt connect successful");
            connecting = false;
            handler.postDelayed(connectCheckRunnable, 60000);
            // The first keep-alive check comes one full period, 1200000 ms, after the connection
            // is made.
            handler.postDelayed(keepAliveRunnable, keepAliveSec * 1000);
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    listener.onConnectionState(ConnectionState.Connected);
                }
            }, 200);
        }

        @Override
        public void onFailure(IMqttToken asyncActionToken, final Throwable e) {
            OpenpathLogging.e("mqtt connection failed", e);
            // The listener gets the error at once and ConnectionLost 200 ms later, from
            // handleDisconnected.
            listener.onError(e);
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    handleDisconnected();
                }
            }, 200);
        }
    }

    private class DisconnectListener implements IMqttActionListener {
        @Override
        public void onSuccess(IMqttToken asyncActionToken) {
            OpenpathLogging.v("mqtt disconnect successful");
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    handleDisconnected();
                }
            }, 200);
        }

        @Override
        public void onFailure(IMqttToken asyncActionToken, final Throwable e) {
            OpenpathLogging.v("mqtt disconnect failed");
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    handleDisconnected();
                }
            }, 200);
        }
    }

    private class MessageCallback implements MqttCallback {

        @Override
        public void connectionLost(Throwable cause) {
            OpenpathLogging.v("mqtt connection lost", cause);
            // The handling is posted to handler, so it runs on that thread rather than on the
            // client's callback thread.
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    handleDisconnected();
                }
            }, 200);
        }

        @Override
        public void messageArrived(String topic, MqttMessage message) {
            try {
                // Decoded as UTF-8; the received total counts characters, not bytes.
                String messagePayload = new String(message.getPayload(), "UTF-8");
                stats.totalMqttDataReceived += messagePayload.length();
                listener.onMessage(topic, messagePayload);
            } catch (UnsupportedEncodingException e) {
                OpenpathLogging.e("encoding error in mqtt callback", e);
            } catch (Exception e) {
                OpenpathLogging.e("error in mqtt callback", e);
            }
        }

        @Override
        public void deliveryComplete(IMqttDeliveryToken token) {
        }
    }

    private class KeepAliveRunnable implements Runnable {

        @Override
        public void run() {
            OpenpathLogging.v("keep alive " + isConnected());
            if (isConnected()) {
                // send a keep alive
                try {
                    // Asks the client to ping the broker if one is due.
                    client.checkPing(null, null);
                } catch (MqttException e) {
                    OpenpathLogging.e("keep alive exception", e);
                }
                // Rescheduled only while connected, so the chain stops at the first check after a
                // disconnect and starts again from ConnectListener.
                handler.postDelayed(keepAliveRunnable, keepAliveSec * 1000);
            }
        }
    }
}
