/*
 * Turns scanner callbacks into reader activity. Batch results are only logged, and a failure with
 * code 2 posts stopReaderTasks to the dispatcher. Each single result is filtered by its advertised
 * device name before any reader state is touched. For readers that hasMatchingReader accepts, the
 * shared readers map is read under manager.lock and signal strength is compared with RSSI_FAR and
 * RSSI_NEAR before a connection is considered; other reader ids go to a ReaderDataTask on the
 * dispatcher handler.
 */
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

        BleReaderManager manager = (BleReaderManager) scanManager.listener;
        // Only error code 2 touches the failure counter; any other code is just logged.
        if (errorCode == 2) {
            if (++manager.scanFailureCount >= 1) {
                manager.scanFailureCount = 0;
                ReaderTaskHandler taskHandler = manager.dispatcher;
                // stopReaderTasks is posted rather than called, so it runs on the dispatcher's
                // handler thread instead of the scanner callback thread.
                taskHandler.getHandler().post(taskHandler::stopReaderTasks);
                OpenpathLogging.v("show ble scan error to user, restart counter");
            }
            OpenpathLogging.v("scan failed " + manager.scanFailureCount + " times");
        }
    }

    @Override
    public final void onScanResult(int callbackType, @NonNull ScanResult result) {
        boolean bluetoothEnabled = scanManager.bluetoothStatus.isBluetoothEnabled();
        // Results without a scan record or device name are dropped, as are all results while
        // Bluetooth is off or no listener is set.
        boolean validScanResult = result.getScanRecord() != null && result.getScanRecord().getDeviceName() != null;

        if (bluetoothEnabled && validScanResult && scanManager.listener != null) {
            String bleAdvertisement = result.getScanRecord().getDeviceName();

            // the advertisement must carry this scanner's environment and a base64 payload
            boolean isAdvertisementForSpecificEnvironment;
            // With the fixed length of 21, the payload taken from index 5 is always 16 characters;
            // the character at index 4 belongs to neither the environment letter nor the payload.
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
                if (scanManager.serviceName.equals(advertisedEnvironment)) {
                    String payload = bleAdvertisement.substring(5);
                    try {
                        // The decoded bytes are discarded; decoding only checks that the tail is
                        // valid base64, and an exception rejects the advertisement.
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
                int readerId = BleScanner.decodeReaderId(bleAdvertisement);
                // A reader id of -1 from decodeReaderId drops the advertisement.
                if (readerId != -1) {
                    BleScanner.ScanResultData data = new BleScanner.ScanResultData(result);
                    BleReaderManager manager = (BleReaderManager) scanManager.listener;
                    // Every accepted advertisement clears the scan failure counter and bumps the
                    // advertisement count in appState.
                    manager.scanFailureCount = 0;
                    manager.appState.bleAdvertisementCount++;
                    int scannedReaderId = data.readerId;
                    if (OpenpathForegroundService.hasMatchingReader(
                            (OpenpathForegroundService) manager.context, scannedReaderId)) {
                        String address = data.device.getAddress();
                        int rssi = data.rssi;
                        BleReader reader;
                        boolean noReaderBusy;
                        // Ensuring the reader entry and scanning every reader for inUse and not
                        // released happen in one lock section, so the busy check sees the same map
                        // the reader came from.
                        synchronized (manager.lock) {
                            manager.ensureReader(scannedReaderId);
                            reader = manager.readers.get(scannedReaderId);
                            noReaderBusy = true;
                            for (BleReader other : manager.readers.values()) {
                                if (other.inUse && !other.released) {
                                    noReaderBusy = false;
                                }
                            }
                        }
                        // Only signals stronger than RSSI_FAR refresh payload, last-seen time,
                        // rssi and status; weaker ones leave the old values in place.
                        if (rssi > manager.RSSI_FAR) {
                            reader.lastPayload = data.deviceName;
                            reader.seenSince = System.currentTimeMillis();
                            reader.updateRssi(rssi);
                            reader.lastStatus = data.portNumber;
                        }
                        // An active reader is handled even when weak, but then it can only log,
                        // since connecting and touch both also need rssi above RSSI_NEAR.
                        if (reader.active || rssi > manager.RSSI_NEAR) {
                            if (reader.shouldLog(true)) {
                                OpenpathLogging.v(new StringBuilder("reader ").append(scannedReaderId).append(" ").append(rssi).append(" ")
                                        .append(data.allowsConnect).append(" ").append(noReaderBusy).append(" ")
                                        .append(!reader.isConnected()).append(" ").append(manager.canConnect(reader))
                                        .toString());
                            }
                            // All five must hold: no reader busy, this one not connected,
                            // canConnect allows it, the advertisement allows connecting, and rssi
                            // above RSSI_NEAR.
                            if (noReaderBusy && !reader.isConnected() && manager.canConnect(reader) && data.allowsConnect
                                    && rssi > manager.RSSI_NEAR) {
                                OpenpathLogging.d(new StringBuilder("connecting to reader ").append(
                                        scannedReaderId).append(" ").append(rssi).append(" ").append(address).toString());
                                KpiTracker kpiTracker = manager.appState;
                                kpiTracker.handler.post(new TimerUpdateTask(kpiTracker, 4));
                                BluetoothDevice device = data.device;
                                // A fresh ReaderBleManager is built per attempt and its callbacks
                                // are wired before connect, so connection events reach
                                // reader.connectionListener.
                                ReaderBleManager bleManager = new ReaderBleManager(reader.context, reader.handler);
                                reader.bleManager = bleManager;
                                bleManager.callbacks = reader.connectionListener;
                                reader.cancelled = false;
                                // One direct attempt without auto-connect, a 10000 ms timeout and
                                // up to 3 retries; failures go to ReaderTransferCallback, and
                                // enqueue returns before the link is up.
                                bleManager.connect(device).useAutoConnect(false).timeout(10000L).retry(3)
                                        .fail(new ReaderTransferCallback(reader)).enqueue();
                                reader.connectStartedAt = System.currentTimeMillis();
                                // Setting inUse right after enqueue makes noReaderBusy false for
                                // later scan results, so no second reader starts connecting
                                // meanwhile.
                                reader.inUse = true;
                            }
                            int command = data.sessionNumber;
                            // A session number of -1 means no touch; otherwise a near signal
                            // reports the touch whether or not a connection was just started.
                            if (command != -1 && rssi > manager.RSSI_NEAR) {
                                reader.connectionListener.onReaderTouched(command, false);
                            }
                        }
                    } else {
                        // Readers rejected by hasMatchingReader are not put in the readers map; a
                        // new BleReader is wrapped in a ReaderDataTask and posted to the
                        // dispatcher handler.
                        ReaderTaskHandler taskHandler = manager.dispatcher;
                        BleReader reader = new BleReader(manager.context, taskHandler,
                                manager.listener, data.readerId);
                        taskHandler.getHandler().post(new ReaderDataTask(taskHandler, reader));
                    }
                }
            }
        }
    }
}
