/*
 * Runs a callback once per key after that key has not been submitted for delayMillis (1000 ms), on
 * one scheduled thread. submit either inserts and schedules a new DebounceTask or pushes an
 * existing task's deadline forward. A task that wakes early reschedules itself for the remainder,
 * and only after the deadline does it fire and leave pending. Example: submits at 0 and 600 ms
 * give one callback near 1600 ms.
 */
package com.norvevik.mobileaccesscore;

import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

public final class Debouncer<T> {
    public interface Callback2<T> {
        void onFired(T key);
    }

    public final Callback2<T> callback;
    public final int delayMillis;
    public final ScheduledExecutorService scheduler = Executors.newScheduledThreadPool(1);
    public final ConcurrentHashMap<T, DebounceTask> pending = new ConcurrentHashMap<T, DebounceTask>();

    public Debouncer(Callback2<T> callback) {
        this.callback = callback;
        this.delayMillis = 1000;
    }

    public final void submit(String key) {
        DebounceTask newTask = new DebounceTask(key);
        // The loop repeats only when the existing task has already fired and refresh returned
        // false; it spins until that task's finally removes it, then inserts a new one.
        while (true) {
            DebounceTask existingTask = pending.putIfAbsent((T) key, newTask);
            if (existingTask == null) {
                long delayMillis = this.delayMillis;
                scheduler.schedule(newTask, delayMillis, TimeUnit.MILLISECONDS);
            }

            if (existingTask == null || existingTask.refresh()) {
                return;
            }
        }
    }

    public final class DebounceTask implements Runnable {
        public final Object lock = new Object();
        public final T key;
        public long expiresAt;

        public DebounceTask(String key) {
            this.key = (T) key;
            refresh();
        }

        public final boolean refresh() {
            synchronized (lock) {
                if (expiresAt < 0) {
                    return false;
                }
                else {
                    expiresAt = System.currentTimeMillis() + delayMillis;
                    return true;
                }
            }
        }

        public final void run() {
            // Holding the task lock through the callback makes a concurrent refresh wait, then see
            // expiresAt -1 and return false.
            synchronized (lock) {
                long currentTime = System.currentTimeMillis();
                long remainingDelay = expiresAt - currentTime;
                if (remainingDelay > 0) {
                    scheduler.schedule(this, remainingDelay, TimeUnit.MILLISECONDS);
                }
                else {
                    expiresAt = -1;

                    try {
                        OpenpathLogging.d("callback for key " + key);
                        callback.onFired(key);
                    }
                    finally {
                        // Removal sits in finally so a throwing callback still frees the key for
                        // new submits.
                        pending.remove(key);
                    }
                }
            }
        }
    }
}
