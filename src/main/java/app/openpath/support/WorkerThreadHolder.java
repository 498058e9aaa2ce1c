package app.openpath.support;

import android.os.Handler;
import android.os.HandlerThread;

/**
 * Holds a worker thread, its handler and a private lock object guarding them.
 */
public final class WorkerThreadHolder {
    /**
     * These fields are public and mutable; callers should read or replace them only while holding
     * lock.
     */
    public Handler handler;
    public HandlerThread thread;
    public final Object lock = new Object();
}
