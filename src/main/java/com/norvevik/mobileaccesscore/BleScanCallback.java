package com.norvevik.mobileaccesscore;

import android.bluetooth.BluetoothDevice;
import android.util.Base64;

import androidx.annotation.NonNull;

import java.util.List;

import no.nordicsemi.android.support.v18.scanner.ScanCallback;
import no.nordicsemi.android.support.v18.scanner.ScanResult;

import app.openpath.support.KpiTracker;
import app.openpath.support.ReaderDataTask;
import app.openpath.support.ReaderTaskHandler;
import app.openpath.support.ReaderTransferCallback;
import app.openpath.support.TimerUpdateTask;

public final class BleScanCallback extends ScanCallback {
    public final BleScanner scanManager;

    public BleScanCallback(BleScanner scanManager) {
        super();

        this.scanManager = scanManager;
    }

    @Override
    public final void onBatchScanResults(@NonNull List<ScanResult> results) {
        OpenpathLogging.v("batch scan results:");
        for (ScanResult scanResult : results) {
            OpenpathLogging.v(scanResult.toString());
        }
    }

    @Override
    public final void onScanFailed(int errorCode) {
        OpenpathLogging.e("scan failed with error " + errorCode);

        ReaderConnectionManager manager = (ReaderConnectionManager) scanManager.listener;
        // Only error code 2 is counted; other scan failures are just logged.
        if (errorCode == 2) {
            // The threshold of 1 means every counted failure notifies the user and resets the
            // counter at once.
            if (++manager.scanFailureCount >= 1) {
                manager.scanFailureCount = 0;
                ReaderTaskHandler taskHandler = manager.taskHandler;
                taskHandler.getHandler().post(new androidx.activity.d_2(taskHandler, 22));
                OpenpathLogging.v("show ble scan error to user, restart counter");
            }
            OpenpathLogging.v("scan failed " + manager.scanFailureCount + " times");
        }
    }

    @Override
    public final void onScanResult(int callbackType, @NonNull ScanResult result) {
        boolean bluetoothEnabled = ((ReaderConnectionManager) scanManager.bluetoothStatus).isBluetoothEnabled();
        boolean validScanResult = result.getScanRecord() != null && result.getScanRecord().getDeviceName() != null;

        if (bluetoothEnabled && validScanResult && scanManager.listener != null) {
            String bleAdvertisement = result.getScanRecord().getDeviceName();

            // the advertisement must carry this scanner's environment and a base64 payload
            boolean isAdvertisementForSpecificEnvironment;
            // Only 21-character names beginning with "opr" are considered; the fourth character
            // selects the environment and an unknown letter maps to "", which never equals a real
            // environment name.
            if (bleAdvertisement != null && bleAdvertisement.length() == 21 && bleAdvertisement.startsWith("opr")) {
                String advertisedEnvironment;
                switch (bleAdvertisement.charAt(3)) {
                    case 'd':
                        advertisedEnvironment = "dev";
                        break;
                    case 'g':
                        advertisedEnvironment = "stage";
                        break;
                    case 'p':
                        advertisedEnvironment = "prod";
                        break;
                    case 'q':
                        advertisedEnvironment = "qa";
                        break;
                    case 's':
                        advertisedEnvironment = "sandbox";
                        break;
                    case 't':
                        advertisedEnvironment = "test";
                        break;
                    default:
                        advertisedEnvironment = "";
                        break;
                }
                if (scanManager.environment.equals(advertisedEnvironment)) {
                    // The payload starts at index 5, so index 4 is skipped; a 21-character name
                    // leaves a 16-character payload.
                    String payload = bleAdvertisement.substring(5);
                    try {
                        // The decoded bytes are discarded; this call only rejects payloads that
                        // are not valid base64.
                        Base64.decode(payload, 0);
                        isAdvertisementForSpecificEnvironment = true;
                    } catch (Exception e) {
                        isAdvertisementForSpecificEnvironment = false;
                    }
                } else {
                    isAdvertisementForSpecificEnvironment = false;
                }
            } else {
                isAdvertisementForSpecificEnvironment = false;
            }

            if (isAdvertisementForSpecificEnvironment) {
                // A reader id of -1 means the name could not be decoded, and the advertisement is
                // ignored.
                int readerId = BleScanner.decodeReaderId(bleAdvertisement);
                if (readerId != -1) {
                    BleScanner.ScanResultData data = new BleScanner.ScanResultData(result);
                    ReaderConnectionManager manager = (ReaderConnectionManager) scanManager.listener;
                    // A usable result resets the failure counter that onScanFailed uses to decide
                    // when to show an error.
                    manager.scanFailureCount = 0;
                    manager.kpiTracker.scanResultCount++;
                    int scannedReaderId = data.readerId;
                    if (OpenpathForegroundService.isReaderEnabled(
                            ((OpenpathForegroundService.ReaderEvents) manager.serviceCallback).this$0, scannedReaderId)) {
                        String address = data.address;
                        int rssi = data.rssi;
                        ReaderConnection reader;
                        boolean noReaderBusy;
                        // Reader creation and the busy check share the manager lock so no reader
                        // is added or released halfway through the scan of all readers.
                        synchronized (manager.lock) {
                            manager.ensureReader(scannedReaderId);
                            reader = manager.readers.get(scannedReaderId);
                            noReaderBusy = true;
                            for (ReaderConnection other : manager.readers.values()) {
                                if (other.inUse && !other.released) {
                                    noReaderBusy = false;
                                }
                            }
                        }
                        // Stored payload, timestamp, RSSI and status only change for signals
                        // stronger than the update threshold, so weak sightings leave the last
                        // good values in place.
                        if (rssi > manager.updateRssiThreshold) {
                            reader.lastPayload = data.payload;
                            reader.lastSeenAt = System.currentTimeMillis();
                            reader.updateRssi(rssi);
                            reader.lastStatus = data.status;
                        }
                        // An active reader is handled at any signal strength, but a new connection
                        // below still needs RSSI above the connect threshold.
                        if (reader.active || rssi > manager.connectRssiThreshold) {
                            if (reader.shouldLog(true)) {
                                OpenpathLogging.v(android.support.v4.media.session.a_2.h("reader ", scannedReaderId, " ", rssi, " ")
                                        .append(data.connectable).append(" ").append(noReaderBusy).append(" ")
                                        .append(!reader.isConnected()).append(" ").append(manager.canConnect(reader))
                                        .toString());
                            }
                            // Only one connection is attempted at a time: every reader must be
                            // idle, this one unconnected, allowed by the manager and advertising
                            // as connectable.
                            if (noReaderBusy && !reader.isConnected() && manager.canConnect(reader) && data.connectable
                                    && rssi > manager.connectRssiThreshold) {
                                OpenpathLogging.d(android.support.v4.media.session.a_2.h("connecting to reader ",
                                        scannedReaderId, " ", rssi, " ").append(address).toString());
                                KpiTracker kpiTracker = manager.kpiTracker;
                                kpiTracker.handler.post(new TimerUpdateTask(kpiTracker, 4));
                                BluetoothDevice device = data.device;
                                reader.connectionListener = new androidx.constraintlayout.core.state.a_2(manager, 19);
                                ReaderBleManager bleManager = new ReaderBleManager(reader.context, reader.callbackHandler);
                                reader.bleManager = bleManager;
                                bleManager.channel = reader.channel;
                                reader.cancelled = false;
                                // Each attempt gets a fresh manager with no auto-connect, a 10 s
                                // timeout and 3 retries, and failures go to
                                // ReaderTransferCallback.
                                bleManager.connect(device).useAutoConnect(false).timeout(10000L).retry(3)
                                        .fail(new ReaderTransferCallback(reader)).enqueue();
                                // The reader is marked as requested before the asynchronous
                                // connect finishes.
                                reader.connectRequested = true;
                                reader.inUse = false;
                            }
                            int command = data.command;
                            // An advertised command is sent only when it is present (not -1) and
                            // RSSI beats this reader's own command threshold.
                            if (command != -1 && rssi > reader.commandRssiThreshold) {
                                reader.channel.send(command, false);
                            }
                        }
                    } else {
                        // A disabled reader gets a throwaway ReaderConnection that is handed to
                        // the task handler instead of being stored in the readers map.
                        ReaderTaskHandler taskHandler = manager.taskHandler;
                        ReaderConnection reader = new ReaderConnection(manager.context, taskHandler,
                                manager.serviceCallback, data.readerId);
                        taskHandler.getHandler().post(new ReaderDataTask(taskHandler, reader));
                    }
                }
            }
        }
    }
}
