/*
 * Decides when BLE scanning for readers runs and decodes what readers advertise in their device
 * names. startScanning registers a receiver for adapter state changes and, if Bluetooth is on,
 * calls scheduleScan. scheduleScan stops any current scan, posts a scan task half a second later
 * and re-arms a ten-minute task. The receiver stops the scan when the adapter turns off, schedules
 * a new one a second after it comes back on, and re-enables the adapter when a restart is pending.
 * ScanResultData and the static helpers read the reader id, session number, flags and port from a
 * 21-character name whose last 16 characters are Base64.
 */
package com.norvevik.mobileaccesscore;

import android.annotation.SuppressLint;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Handler;
import android.util.Base64;

import java.nio.ByteBuffer;

import no.nordicsemi.android.support.v18.scanner.BluetoothLeScannerCompat;
import no.nordicsemi.android.support.v18.scanner.ScanResult;

import app.openpath.support.BleScanTask;
import app.openpath.support.BluetoothStateSource;
import app.openpath.support.PermissionChecker;

public final class BleScanner {
    public interface ScanListener {
        boolean isReaderSeen(BleReader reader);
    }
    public final Context context;
    public final Handler handler;
    public final ScanListener listener;
    public final BluetoothStateSource bluetoothStatus;
    public final String serviceName;
    public final PermissionChecker scannerFactory;
    /**
     * Passed to stopScan when the running scan is stopped.
     */
    public BleScanCallback scanCallback;
    /**
     * True between a successful startScanning and the next stopScanning, and guarded by scanLock,
     * so the receiver is registered and unregistered at most once per cycle.
     */
    public boolean scanning = false;
    /**
     * Cleared by stopScan2 only when stopScan returned without throwing.
     */
    public boolean scanActive = false;
    public final Object scanLock = new Object();
    public final Object stopLock = new Object();
    /**
     * Cleared when the adapter reports on; while set, an off event makes the receiver turn the
     * adapter back on.
     */
    public boolean restartPending = false;
    /**
     * Keeps repeated off events from queuing more than one pending enable.
     */
    public boolean restartScheduled = false;
    public boolean adapterReady = true;
    /**
     * One shared instance, so removeCallbacks in scheduleScan and stopScanning can cancel the
     * pending copy.
     */
    public final BleScanTask scanTimeoutTask = new BleScanTask(this, 2);

    public final BroadcastReceiver adapterStateReceiver = new BroadcastReceiver() {
        @Override
        public final void onReceive(final Context context, final Intent intent) {
            // An intent without the extra reads as STATE_OFF; STATE_TURNING_ON matches no case and
            // is ignored.
            switch(intent.getIntExtra(BluetoothAdapter.EXTRA_STATE, BluetoothAdapter.STATE_OFF)) {
                case BluetoothAdapter.STATE_OFF: {
                    OpenpathLogging.v("bluetooth adapter off");
                    if (restartPending && !restartScheduled) {
                        restartScheduled = true;
                        handler.postDelayed(() -> {
                            // Cleared before enabling, so a later off event can schedule another
                            // enable.
                            restartScheduled = false;
                            BluetoothAdapter.getDefaultAdapter().enable();
                        }, 10000);
                    }
                    break;
                }
                case BluetoothAdapter.STATE_ON: {
                    OpenpathLogging.v("bluetooth adapter on");
                    restartPending = false;
                    handler.postDelayed(() -> scheduleScan(), 1000);
                    break;
                }
                case BluetoothAdapter.STATE_TURNING_OFF: {
                    OpenpathLogging.v("bluetooth adapter is turning off");
                    // Posted so the stop runs on the handler's thread rather than inside
                    // onReceive.
                    handler.post(() -> stopScan2());
                    break;
                }
            }
        }
    };

    public static final class ScanResultData {
        public final BluetoothDevice device;
        public final int rssi;
        public final boolean allowsConnect;
        public final boolean needsPairing;
        public final int portNumber;
        public final int sessionNumber;
        public final int readerId;
        public final String deviceName;

        /**
         * The 16 Base64 characters after the first 5 decode to 12 bytes: 0-3 reader id, 4-6
         * session number, 7 flags, 8-11 port, each stored low byte first. Any field that fails to
         * decode becomes -1.
         */
        public ScanResultData(final ScanResult result) {
            final String deviceName = result.getScanRecord().getDeviceName();
            this.readerId = decodeReaderId(deviceName);

            int sn = -1;
            if (deviceName != null && deviceName.length() == 21) {
                try {
                    final String encoded = deviceName.substring(5);
                    final byte[] decoded = Base64.decode(encoded, Base64.DEFAULT);
                    final byte[] bytesB = new byte[4];
                    // bytesB[0] stays 0, so bytes 6, 5, 4 fill positions 1-3: decoded bytes 01 02
                    // 03 give 00 03 02 01, i.e. 197121.
                    for (int i = 6, j = 1; i >= 4; i--, j++)
                        bytesB[j] = decoded[i];
                    sn = ByteBuffer.wrap(bytesB).getInt();
                } catch (final Exception ignored) {}
            }
            this.sessionNumber = sn;

            // Flag bits in byte 7: 0x01 allows connect, 0x04 a port is present, 0x08 pairing
            // needed.
            this.allowsConnect = hasFlag(deviceName, 0x01);

            boolean hasPort = hasFlag(deviceName, 0x04);
            if (hasPort) {
                int pn = -1;
                if (deviceName != null && deviceName.length() == 21) {
                    try {
                        final String encoded = deviceName.substring(5);
                        final byte[] decoded = Base64.decode(encoded, Base64.DEFAULT);
                        final byte[] bytesB = new byte[4];
                        // Bytes 8-11 reversed into big-endian order: 05 00 00 00 gives port 5.
                        for (int i = 11, j = 0; i >= 8; i--, j++)
                            bytesB[j] = decoded[i];
                        pn = ByteBuffer.wrap(bytesB).getInt();
                    } catch (final Exception ignored) {
                    }
                }
                this.portNumber = pn;
            } else {
                this.portNumber = -1;
            }

            this.needsPairing = hasFlag(deviceName, 0x08);

            this.device = result.getDevice();
            this.rssi = result.getRssi();
            this.deviceName = deviceName;
        }
    }

    /**
     * Null names have no flags, names of any length other than 21 count as having every flag, and
     * undecodable Base64 has none. All bits of the mask must be set in byte 7.
     */
    private static boolean hasFlag(final String deviceName, final int mask) {
        if (deviceName == null) return false;
        if (deviceName.length() != 21) return true;
        try {
            final byte[] decoded = Base64.decode(deviceName.substring(5), Base64.DEFAULT);
            return decoded.length > 7 && (decoded[7] & mask) == mask;
        } catch (final IllegalArgumentException ex) {
            return false;
        }
    }

    /**
     * Bytes 0-3 are read low byte first: 01 00 00 00 gives 1. Returns -1 for null, wrong length or
     * a decoding failure, and can be negative when byte 3 has its top bit set.
     */
    public static int decodeReaderId(final String deviceName) {
        try {
            if (deviceName != null && deviceName.length() == 21) {
                final String encoded = deviceName.substring(5);
                final byte[] decoded = Base64.decode(encoded, Base64.DEFAULT);
                final byte[] bytesA = new byte[4];
                for (int i = 3, j = 0; i >= 0; i--, j++)
                    bytesA[j] = decoded[i];
                return ByteBuffer.wrap(bytesA).getInt();
            }
        } catch (final Exception ex) { /* ignored */ }
        return -1;
    }

    public BleScanner(
            final Context context,
            final Handler handler,
            final String serviceName,
            final BleReaderManager bluetoothStatusSource,
            final ScanListener listener,
            final PermissionChecker sf
    ) {
        this.context = context;
        this.handler = handler;
        this.bluetoothStatus = bluetoothStatusSource;
        this.listener = listener;
        this.serviceName = serviceName;
        this.scannerFactory = sf;
    }

    @SuppressLint("MissingPermission") // checked on enable
    public final void startScanning() {
        synchronized(scanLock) {
            if (!scanning) {
                // Without the permission nothing happens and scanning stays false, so a later call
                // can try again.
                if (scannerFactory.isBluetoothPermissionGranted(context)) {
                    OpenpathLogging.v("scanner enabled");
                    final IntentFilter filter = new IntentFilter(BluetoothAdapter.ACTION_STATE_CHANGED);
                    context.registerReceiver(adapterStateReceiver, filter);

                    scanning = true;

                    // When Bluetooth is off, the STATE_ON case of the receiver schedules the scan
                    // later.
                    if (bluetoothStatus.isBluetoothEnabled())
                        scheduleScan();
                }
            }
        }
    }

    /**
     * Not synchronized; called from startScanning and from the receiver's handler post. The
     * ten-minute task is re-armed even when Bluetooth is off.
     */
    public final void scheduleScan() {
        if (bluetoothStatus.isBluetoothEnabled()) {
            stopScan2();
            handler.postDelayed(new BleScanTask(this, 1), 500);
        }
        // Removing before posting keeps a single pending timeout.
        handler.removeCallbacks(scanTimeoutTask);
        handler.postDelayed(scanTimeoutTask, 10 * 60 * 1000);
    }

    @SuppressLint("MissingPermission") // checked on enable
    public final void stopScanning() {
        synchronized(scanLock) {
            if (scanning) {
                OpenpathLogging.v("scanner disabled");
                // Only reached while scanning is true, so the receiver is known to be registered;
                // unregistering an unregistered receiver throws IllegalArgumentException.
                context.unregisterReceiver(adapterStateReceiver);
                handler.removeCallbacks(scanTimeoutTask);

                handler.post(() -> stopScan2());

                scanning = false;
            }
        }
    }

    /**
     * Does nothing while Bluetooth is off. stopLock serializes concurrent stops, and a stop that
     * throws is only logged, leaving scanActive unchanged.
     */
    @SuppressLint("MissingPermission")
    public final void stopScan2() {
        final boolean bluetoothEnabled = bluetoothStatus.isBluetoothEnabled();
        OpenpathLogging.d("trying to stop scanning [isBluetoothEnabled] = " + bluetoothEnabled);
        if(bluetoothEnabled) {
            synchronized (stopLock) {
                boolean scanStopped = false;
                try {
                    BluetoothLeScannerCompat.getScanner().stopScan(scanCallback);
                    scanStopped = true;
                } catch (IllegalStateException | IllegalArgumentException e) {
                    OpenpathLogging.d("got error while stopping scanning [error] = " + e.getMessage());
                    scanStopped = false;
                }
                if (scanStopped) {
                    OpenpathLogging.d("stopped scanning");
                    scanActive = false;
                }
            }
        }
    }
}
