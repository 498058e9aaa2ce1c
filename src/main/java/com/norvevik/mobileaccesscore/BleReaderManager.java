/*
 * Keeps one BleReader per reader id in a map guarded by lock, creating readers on demand when RSSI
 * or auto-unlock settings arrive. It listens to scan results and reports Bluetooth state.
 * getSortedReaders turns recently heard readers into a proximity-ordered list, and it keeps the
 * previous order so ties stay stable between calls. stop tears down in a fixed order: it stops
 * scanning, clears the handler queue, queues disconnects, clears the map, quits the handler
 * thread, and then interrupts the reader timeout thread.
 */
package com.norvevik.mobileaccesscore;

import android.bluetooth.BluetoothAdapter;
import android.content.Context;
import android.os.Handler;
import android.os.HandlerThread;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;

import javax.net.ssl.SSLContext;

import no.nordicsemi.android.support.v18.scanner.BluetoothLeScannerCompat;

import app.openpath.support.BluetoothStateSource;
import app.openpath.support.KpiTracker;
import app.openpath.support.PermissionChecker;
import app.openpath.support.ProximityComparator;
import app.openpath.support.ReaderTaskHandler;
import app.openpath.support.ReaderTimeoutTask;

public final class BleReaderManager implements BleScanner.ScanListener,
    BluetoothStateSource
{
    public final int RSSI_NEAR = -80;
    public final int RSSI_FAR = -95;

    public final ReaderTaskHandler dispatcher;
    public final ReaderServiceListener listener;
    public final PermissionChecker sink;
    public final KpiTracker appState;

    /**
     * Guards readers and the running/scanner/handler teardown in stop; sortedReaders is accessed
     * outside it.
     */
    public final Object lock = new Object();
    public final HashMap<Integer, BleReader> readers = new HashMap<>();
    /**
     * Order from the previous getSortedReaders call, used as the starting order for the next one.
     */
    public ArrayList<BleReader> sortedReaders = new ArrayList<>();
    public BleScanner scanner;
    public HandlerThread handlerThread;
    public Handler handler;

    public boolean running;

    public int mode = 0;
    public int counter = 0;
    public int scanFailureCount = 0;
    public final Context context;

    public BleReaderManager(
        Context context,
        ReaderTaskHandler dispatcher,
        ReaderServiceListener listener,
        PermissionChecker sink)
    {
        this.context = context;
        this.dispatcher = dispatcher;
        this.listener = listener;
        this.sink = sink;
        appState = KpiTracker.instance;
    }

    /**
     * Creates the reader if needed, so setting RSSI for an unknown id registers it.
     */
    public final void setRssi(int readerId, int rssi) {
        synchronized(lock) {
            ensureReader(readerId);

            readers.get(readerId).rawRssi = rssi;
        }
    }

    public final void setAutoUnlock(int readerId, int rssi, boolean enabled) {
        synchronized(lock) {
            ensureReader(readerId);

            BleReader reader = readers.get(readerId);
            reader.autoUnlockEnabled = enabled;
            reader.unlockRssi = rssi;
        }
    }

    @Override
    public final boolean isBluetoothEnabled() {
        // Returns false when the device has no Bluetooth adapter.
        BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();

        if (adapter != null) {
            return adapter.isEnabled();
        }

        return false;
    }

    @Override
    public final boolean isReaderSeen(BleReader reader) {
        boolean result = true;
        if (reader.active) {
            // if a reader has a pending request we should never expire it
            OpenpathForegroundService service = (OpenpathForegroundService) context;
            boolean pending = false;
            if (reader.apiRequestPending) {
                for (Integer key : service.pendingRequests.keySet()) {
                    if (service.pendingRequests.get(key) instanceof OpenpathForegroundService.BleApiRequest
                            && ((OpenpathForegroundService.BleApiRequest) service.pendingRequests.get(key)).readerId == reader.readerId) {
                        pending = true;
                        break;
                    }
                }
            }
            result = pending;
        }
        return result;
    }

    /**
     * Not synchronized itself; the callers shown call it while holding lock. A reader created
     * while handler is null keeps a null handler.
     */
    public final void ensureReader(int readerId) {
        if (!readers.containsKey(readerId)) {
            readers.put(readerId, new BleReader(context, dispatcher, listener, readerId));

            if (handler != null) {
                readers.get(readerId).handler = handler;
            }
        }
    }

    public final BleReader getReader(int readerId) {
        synchronized (lock) {
            return readers.get(readerId);
        }
    }

    public final void stop() {
        synchronized (lock) {
            if (running) {
                OpenpathLogging.v("ble stop");

                scanner.stopScanning();

                // The cast requires the scanner's listener to be a BleReaderManager.
                if (((BleReaderManager) scanner.listener).isBluetoothEnabled()) {
                    try {
                        OpenpathLogging.v("flush scan results");
                        // Exceptions from the flush are ignored so teardown continues.
                        BluetoothLeScannerCompat.getScanner().flushPendingScanResults(scanner.scanCallback);
                    } catch (IllegalStateException | IllegalArgumentException ignored) {
                        // OK, the flush failed
                    }
                }

                scanner = null;

                // Cleared before the disconnect loop so that the disconnect tasks posted next are
                // not removed.
                handler.removeCallbacksAndMessages(null);

                for (BleReader reader : readers.values()) {
                    reader.disconnect();
                }

                // Disconnects are posted to the handler after its queue is cleared, and the thread
                // quits safely so they still run.
                readers.clear();

                handlerThread.quitSafely();

                running = false;
            }
        }

        // Runs outside lock; the timeout thread is interrupted even if the manager was not
        // running.
        if (readerTimeoutActive) {
            OpenpathLogging.v("reader timeout thread stopped");
            readerTimeoutActive = false;
            readerTimeoutThread.interrupt();
        }
    }

    public final ReaderTimeoutTask scanCallback = new ReaderTimeoutTask(this, 1);

    public Thread readerTimeoutThread;
    public boolean readerTimeoutActive = false;

    /**
     * Includes readers with a non-zero RSSI updated within the last 11 seconds. Example: previous
     * order [5, 2] with active readers {2, 7} gives [2] first, then [2, 7], then the comparator
     * sort. Collections.sort is stable, so readers the comparator ties keep that order.
     */
    public final ArrayList<OpenpathReader> getSortedReaders(int currentReaderId) {
        ArrayList<BleReader> activeReaders = new ArrayList<>();
        long ts = System.currentTimeMillis();
        synchronized (lock) {
            for (BleReader reader: readers.values()) {
                if (reader.rssi != 0 && ts - reader.lastRssiTime < 11000) {
                    activeReaders.add(reader);
                }
            }
        }

        ArrayList<BleReader> updatedSortedReaders = new ArrayList<>();
        // first add all readers that were previously sorted and are currently in range
        // this is to ensure that the sort order remains stable unless a reader is
        // removed or an additional one is added in range.
        for (BleReader sorted : sortedReaders) {
            for (BleReader active : activeReaders) {
                if (active.readerId == sorted.readerId) {
                    updatedSortedReaders.add(active);
                    break;
                }
            }
        }

        // now add any new readers that were not in
        for (BleReader active : activeReaders) {
            boolean exists = false;
            for (BleReader sorted : updatedSortedReaders) {
                if (sorted.readerId == active.readerId) {
                    exists = true;
                    break;
                }
            }
            if (!exists) {
                updatedSortedReaders.add(active);
                OpenpathLogging.d("new reader came in range for sorting [reader id] = " + active.readerId);
            }
        }

        // now sort based on our readerId proximity preference
        Collections.sort(updatedSortedReaders, new ProximityComparator(currentReaderId));

        // Replaced outside lock, so concurrent callers may each overwrite the other's order.
        sortedReaders = updatedSortedReaders;

        // convert to OpenpathReaders and return
        ArrayList<OpenpathReader> sorted = new ArrayList<>();
        for (BleReader reader : updatedSortedReaders) {
            // Each returned reader holds the latest unsmoothed RSSI.
            sorted.add(new OpenpathReader(reader.readerId, reader.rssi));
        }

        return sorted;
    }

    /**
     * Only a reader with no GATT manager yet, while the manager runs, gets a new connection.
     */
    public final boolean canConnect(BleReader reader) {
        return running && reader.bleManager == null;
    }

    /**
     * The one instance passed in is handed to every BleReader that ensureReader creates.
     */
    public interface ReaderServiceListener {
        String getUserAgent();

        String getHostname(int readerId);

        SSLContext createSslContext();

        int getLocationId();
    }
}
