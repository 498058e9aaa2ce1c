/*
 * Holds the mutable state of one reader and reacts to its BLE link events. The connection
 * listener's callbacks update connection flags, arm or cancel the service-discovery timeout, and
 * post reader tasks to the dispatcher's handler. handleDisconnect resets that state once the GATT
 * manager is gone. updateRssi smooths signal readings and drives auto unlock with a
 * consecutive-reading counter. No member of this class locks, so its fields are read and written
 * directly by whichever thread calls in. The handler field is never set here, so it must be
 * assigned before a connection event arrives or disconnect is called.
 */
package com.norvevik.mobileaccesscore;

import android.bluetooth.BluetoothDevice;
import android.content.Context;
import android.os.Handler;

import androidx.annotation.NonNull;

import java.util.ArrayList;
import java.util.Random;

import javax.net.ssl.SSLEngine;

import no.nordicsemi.android.ble.callback.FailCallback;

import app.openpath.support.KpiTracker;
import app.openpath.support.ReaderAuthenticateTask;
import app.openpath.support.ReaderConnectTask;
import app.openpath.support.ReaderReconnectTask;
import app.openpath.support.ReaderSendCommandTask;
import app.openpath.support.ReaderTaskHandler;
import app.openpath.support.ReaderWriteTask;
import app.openpath.support.TimerStopTask;

/**
 * Class used to handle interaction between the ble manager and the Openpath Reader API.
 */
public final class BleReader {
    public final Context context;

    public final int readerId;

    public final ReaderTaskHandler dispatcher;
    public final BleReaderManager.ReaderServiceListener listener;

    // copy of reader api session saved here
    public int sessionId = -1;
    /**
     * Last touch source acted on; onReaderTouched ignores a repeat of the same value.
     */
    public int touchedFrom = -1;
    /**
     * Cleared when the reader goes out of range; BleReaderManager.isReaderSeen only checks pending
     * requests for active readers.
     */
    public boolean active = false;
    // The most recently received reader rssi
    public int rssi = 0;
    /**
     * Weighted 90% toward the newest reading, seeded by the first non-zero reading.
     */
    public double smoothedRssi = 0;
    public int scanPhase = -1;
    /**
     * -1 means never seen, which makes getElapsedSinceSeen return -1.
     */
    public long seenSince = -1;

    public boolean pendingConnect = false;

    public boolean inRange = false;

    /**
     * Set on every updateRssi call, including zero readings; getSortedReaders drops readers not
     * updated within 11 seconds.
     */
    public long lastRssiTime = 0;

    public boolean autoUnlockEnabled = false;
    /**
     * Auto-unlock threshold; re-arming uses unlockRssi - 15 as the lower bound.
     */
    public int unlockRssi = 0;
    public boolean unlockSent = false;
    /**
     * Counts consecutive readings on one side of a threshold and is reset to 0 by any reading that
     * breaks the run.
     */
    public int rssiCounter = 0;

    /**
     * Written by BleReaderManager.setRssi and not read in this class.
     */
    public int rawRssi = 0;
    public boolean servicesReady = false;
    public boolean apiReady = false;
    public boolean sessionOpen = false;
    public boolean apiRequestPending = false;
    /**
     * -1 means no API request is outstanding.
     */
    public int apiRequestId = -1;
    public boolean reconnecting = false;
    /**
     * Counts status-257 errors; reset only when services are discovered.
     */
    public int errorCount = 0;
    public SSLEngine sslEngine;
    public ArrayList<Byte> buffer;
    public FailCallback failCallback;

    public final KpiTracker appState;

    public ReaderBleManager bleManager;
    /**
     * Used by disconnect, the discovery timeout and handleDisconnect, so it must be non-null
     * before any of them runs.
     */
    public Handler handler;

    public boolean isConnected = false;
    public boolean isConnecting = false;
    public long connectStartedAt = 0;
    public String lastPayload;
    public int lastStatus;
    public boolean inUse = false;
    public boolean released = false;
    public boolean cancelled = false;
    public long lastLogTime = 0;

    public BleReader(
        Context context,
        ReaderTaskHandler dispatcher,
        BleReaderManager.ReaderServiceListener listener,
        int readerId)
    {
        this.context = context;
        this.readerId = readerId;
        this.dispatcher = dispatcher;
        this.listener = listener;
        // Shared singleton, so every reader posts timer tasks to the same tracker.
        appState = KpiTracker.instance;
    }

    /**
     * A NRF ble manager connection listener that handles connection and disconnection
     * events.
     */
    public abstract class ReaderConnectionListener implements ReaderBleManager.ReaderCallbacks {
        /**
         * Gives tasks that receive the listener access to the owning reader.
         */
        public final BleReader reader = BleReader.this;
    }

    public final ReaderConnectionListener connectionListener =
        new ReaderConnectionListener() {
            @Override
            public void onDeviceConnecting(@NonNull BluetoothDevice device) {
                OpenpathLogging.v("reader " + readerId + " connecting");
                isConnecting = true;
            }

            @Override
            public void onDeviceConnected(@NonNull BluetoothDevice device) {
                OpenpathLogging.v("reader " + readerId + " connected");
                // Arms a 10-second limit for service discovery; onServicesDiscovered cancels it,
                // otherwise discoveryTimeout disconnects.
                handler.postDelayed(discoveryTimeout, 10 * 1000);
            }

            @Override
            public void onDeviceDisconnecting(@NonNull BluetoothDevice device) {

            }

            @Override
            public void onDeviceDisconnected(@NonNull BluetoothDevice device) {
                OpenpathLogging.d("reader " + readerId + " disconnected [name] = " + device.getName());

                // A null manager means handleDisconnect already ran, so a duplicate disconnect
                // event does nothing.
                if (bleManager != null) {
                    appState.handler.post(new TimerStopTask(appState, 3));
                    handleDisconnect(BleReader.this);
                }
            }

            @Override
            public void onBondingRequired(@NonNull BluetoothDevice device) {

            }

            @Override
            public void onBonded(@NonNull BluetoothDevice device) {

            }

            @Override
            public void onBondingFailed(@NonNull BluetoothDevice device) {

            }

            @Override
            public void onServicesDiscovered(@NonNull BluetoothDevice device, boolean optionalServicesFound) {
                OpenpathLogging.v("reader " + readerId + " services discovered");
                handler.removeCallbacks(discoveryTimeout);
                servicesReady = true;
                errorCount = 0;
            }

            @Override
            public void onDeviceReady(@NonNull BluetoothDevice device) {

            }

            @Override
            public void onLinkLossOccurred(@NonNull BluetoothDevice device) {

            }

            @Override
            public void onError(@NonNull BluetoothDevice device, @NonNull String message, int errorCode) {
                OpenpathLogging.v("reader " + readerId + " error " + errorCode + " " + message);
                // 257 is the GATT failure status
                if (errorCode == 257) {
                    // The counter is not reset after a reconnect is posted, so the third 257 and
                    // each later one post a ReaderConnectTask until services are discovered.
                    // Example: errors 1 and 2 only count, error 3 posts a task, and error 4 posts
                    // another.
                    errorCount++;
                    if (errorCount > 2) {
                        dispatcher.getHandler().post(new ReaderConnectTask(dispatcher, BleReader.this));
                    }
                }
            }

            @Override
            public void onDeviceNotSupported(@NonNull BluetoothDevice device) {

            }

            @Override
            public void onReaderTouched(int touchedFrom, boolean directTouch) {
                // Acts only when the touch source changes, so repeated touches from the same
                // source send one command.
                if (touchedFrom != BleReader.this.touchedFrom) {
                    OpenpathLogging.d(
                        "reader " + readerId + " touched " +
                            (directTouch ? "direct" : "indirect")
                    );
                    BleReader.this.touchedFrom = touchedFrom;
                    dispatcher.getHandler().post(new ReaderSendCommandTask(dispatcher, BleReader.this, touchedFrom));
                }
            }
        };

    /**
     * Posted 10 seconds after connection; removed once services are discovered.
     */
    public final Runnable discoveryTimeout = new Runnable() {
        @Override
        public void run() {
            OpenpathLogging.d("reader " + readerId + " service discovery timed out");
            disconnect();
        }
    };

    public final ApiTimeoutTask apiTimeout = new ApiTimeoutTask(this);

    /**
     * Only requests the disconnect; state is reset later, when onDeviceDisconnected calls
     * handleDisconnect.
     */
    public final Runnable disconnectTask = new Runnable() {
        @Override
        public void run() {
            if (bleManager != null) {
                bleManager.disconnect().enqueue();
                isConnected = false;
                OpenpathLogging.d("trying to disconnect [isConnected] = " + isConnected);
            }
        }
    };

    public final void disconnect() {
        // Removing any queued copy first means several quick calls leave a single pending
        // disconnect.
        handler.removeCallbacks(disconnectTask);
        handler.post(disconnectTask);
    }

    /**
     * Static so callers can reset any reader. The close call is wrapped so a throwing manager
     * still has all flags cleared. Session fields (sslEngine, sessionId, sessionOpen) and
     * errorCount are left as they are; resetConnection clears the session fields.
     */
    public static void handleDisconnect(BleReader reader) {
        OpenpathLogging.d("processing device disconnection manager is available = " + (reader.bleManager != null));
        if (reader.bleManager != null) {
            try {
                reader.bleManager.close();
            } catch (Exception e) {
                OpenpathLogging.e("error while closing reader manager: " + e.getMessage());
            }
            reader.bleManager = null;
            reader.isConnected = false;
            reader.isConnecting = false;
            reader.inUse = false;
            reader.apiRequestPending = false;
            reader.apiRequestId = -1;
            // A pending request is abandoned here, so its timeout must not fire later.
            reader.handler.removeCallbacks(reader.apiTimeout);
            reader.servicesReady = false;
            reader.apiReady = false;
            reader.unlockSent = false;
            reader.reconnecting = false;
        }
    }

    /**
     * Returns true only on a transition, and tasks are posted only then. Coming into range posts
     * authentication; leaving clears active and posts a reconnect.
     */
    public final boolean setInRange(boolean distanceIsNear) {
        boolean changed = inRange != distanceIsNear;

        if (changed) {
            OpenpathLogging.d("reader " + readerId + (distanceIsNear ? " came into " : " went out of ") + "range");

            // Both auto-unlock phases count consecutive readings, so a range change starts a fresh
            // run.
            rssiCounter = 0;

            inRange = distanceIsNear;
            if (distanceIsNear) {
                dispatcher.getHandler().post(new ReaderAuthenticateTask(dispatcher, this));
            } else {
                active = false;
                dispatcher.getHandler().post(new ReaderReconnectTask(dispatcher, this));
            }
        }

        return changed;
    }

    public final void resetConnection() {
        sslEngine = null;
        sessionId = -1;
        sessionOpen = false;
    }

    public final long getElapsedSinceSeen() {
        if (seenSince != -1) {
            return System.currentTimeMillis() - seenSince;
        }

        return -1;
    }

    /**
     * A zero reading updates lastRssiTime only. Smoothing example: smoothed -70 with a new reading
     * of -60 gives -60*0.9 + -70*0.1 = -61.
     */
    public final void updateRssi(int rssi) {
        lastRssiTime = System.currentTimeMillis();
        if (rssi != 0) {
            if (this.rssi == 0) {
                smoothedRssi = rssi;
            } else {
                smoothedRssi = rssi * 0.9 + smoothedRssi * 0.1;
            }

            this.rssi = rssi;

            // The hysteresis requires more than 3 readings in a row, so 4 readings. Example with
            // unlockRssi -70: four readings above -70 send one unlock. It re-arms only after four
            // readings below -85.
            if (autoUnlockEnabled) {
                if (!unlockSent) {
                    if (rssi > unlockRssi) {
                        rssiCounter += 1;
                        if (rssiCounter > 3) {
                            OpenpathLogging.d("reader " + readerId + " auto unlock rssi " + this.rssi);
                            rssiCounter = 0;
                            unlockSent = true;

                            Random random = new Random();
                            // Masking off the sign bit keeps the nonce in 0..Integer.MAX_VALUE.
                            final int nonce = random.nextInt() & Integer.MAX_VALUE;
                            dispatcher.getHandler().post(new ReaderWriteTask(dispatcher, this, nonce));
                        }
                    } else {
                        rssiCounter = 0;
                    }
                } else {
                    if (rssi < unlockRssi - 15) {
                        rssiCounter += 1;
                        if (rssiCounter > 3) {
                            OpenpathLogging.d("reader " + readerId + " left auto unlock range rssi " + this.rssi);
                            rssiCounter = 0;
                            this.unlockSent = false;
                        }
                    } else {
                        rssiCounter = 0;
                    }
                }
            }
        }
    }

    public final boolean isAvailable() {
        OpenpathLogging.v("reader " + readerId + " isAvailable = " + isConnected()
            + " && " + apiReady + " && " + sessionOpen
            + " && !" + apiRequestPending);
        // All four conditions must hold, so one outstanding API request makes the reader
        // unavailable until it completes or apiTimeout clears it.
        return isConnected() && apiReady && sessionOpen && !apiRequestPending;
    }

    /**
     * Allows one scan log line per reader every five seconds.
     */
    public final boolean shouldLog(boolean seen) {
        // lastLogTime starts at 0, so the first call with seen true returns true.
        if (seen && System.currentTimeMillis() - lastLogTime > 5000) {
            lastLogTime = System.currentTimeMillis();
            return true;
        }
        return false;
    }

    /**
     * Both return paths yield the isConnected field, so the result equals that field whether or
     * not bleManager is set.
     */
    public final boolean isConnected() {
        if (isConnected && bleManager != null) {
            return true;
        }
        return isConnected;
    }
}
