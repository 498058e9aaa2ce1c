/*
 * A Runnable tied to a BLE reader manager, whose integer kind picks the job: kind 1 runs a polling
 * loop, and every other kind starts scanning. The loop keeps going while the manager's
 * readerTimeoutActive flag is set. Each pass holds the manager lock while it drops stale
 * connection attempts and counts the readers that are in range or connected, then stores that
 * total in the manager's counter. Passes are three seconds apart.
 */
package app.openpath.support;

import com.norvevik.mobileaccesscore.BleReader;
import com.norvevik.mobileaccesscore.BleReaderManager;
import com.norvevik.mobileaccesscore.OpenpathLogging;

import java.util.Iterator;

public final class ReaderTimeoutTask implements Runnable {
    public final int kind;
    public final BleReaderManager manager;

    public ReaderTimeoutTask(BleReaderManager bleReaderManager, int kind) {
        this.kind = kind;
        this.manager = bleReaderManager;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0:
                this.manager.scanner.startScanning();
                return;
            case 1:
                {
                    BleReaderManager manager = this.manager;
                    // The flag is read outside the lock, so clearing it from another thread ends
                    // the loop only at the next check, after the current pass and its sleep.
                    while (manager.readerTimeoutActive) {
                        synchronized (manager.lock) {
                            Iterator<BleReader> iterator = manager.readers.values().iterator();
                            int count = 0;
                            while (iterator.hasNext()) {
                                BleReader reader = iterator.next();
                                // While scanning is off, every reader still marked as connecting
                                // goes to handleDisconnect, however recently its attempt began.
                                if (reader.isConnecting && !manager.scanner.scanActive) {
                                    BleReader.handleDisconnect(reader);
                                }
                                // give up on connections pending for more than 15 seconds
                                if (!reader.isConnected() && reader.isConnecting
                                        && System.currentTimeMillis() - reader.connectStartedAt > 15000L) {
                                    // For example, an attempt started at time 0 and checked at
                                    // 16000 ms is past the 15000 ms limit and gets disconnected,
                                    // while at exactly 15000 ms it is kept.
                                    reader.disconnect();
                                }
                                // A reader that is both in range and connected still adds only one
                                // to the count.
                                if (reader.inRange || reader.isConnected()) {
                                    count++;
                                }
                            }
                            manager.counter = count;
                        }
                        try {
                            Thread.sleep(3000L);
                        } catch (InterruptedException e) {
                            // When interrupted while still flagged as running, the loop stops the
                            // current thread object and starts a fresh one. This loop then ends so
                            // only the fresh thread keeps polling.
                            if (manager.readerTimeoutActive) {
                                if (manager.readerTimeoutActive) {
                                    OpenpathLogging.v("reader timeout thread stopped");
                                    manager.readerTimeoutActive = false;
                                    manager.readerTimeoutThread.interrupt();
                                }
                                OpenpathLogging.v("reader timeout thread started");
                                manager.readerTimeoutActive = true;
                                (manager.readerTimeoutThread = new Thread(manager.scanCallback)).start();
                                return;
                            }
                        }
                    }
                    return;
                }
            default:
                this.manager.scanner.startScanning();
                return;
        }
    }
}
