/*
 * Callable that does one of two jobs, chosen by type. Type 0 records a heart beat for an SDK in
 * the storage reached through a DefaultHeartBeatInfo. Any other type passes first and second to
 * Memoizer.a and returns its result. Both fields are untyped and cast inside call, so the
 * constructor's caller must pass objects that match the type.
 */
package app.heartbeat;

import com.google.firebase.heartbeatinfo.DefaultHeartBeatInfo;

import java.util.concurrent.Callable;

import org.apache.commons.lang3.concurrent.Memoizer;

public final class HeartBeatTask implements Callable<Object> {
    public final int type;
    public final Object first;
    public final Object second;

    public HeartBeatTask(int type, Object first, Object second) {
        this.type = type;
        this.first = first;
        this.second = second;
    }

    @Override
    public Object call() {
        switch (this.type) {
            case 0:
                // Records a heart beat for the given SDK name
                DefaultHeartBeatInfo defaultHeartBeatInfo = (DefaultHeartBeatInfo) first;
                String sdkName = (String) second;
                // Throws a NullPointerException if first is null, before any time is read or
                // storage is touched.
                defaultHeartBeatInfo.getClass();
                // One timestamp serves both the send check and the storage key, so the beat that
                // is stored is the one that was approved.
                long currentTimeMillis = System.currentTimeMillis();
                if (defaultHeartBeatInfo.a.get().shouldSendHeartBeat(sdkName, currentTimeMillis)) {
                    HeartBeatStorage storage = defaultHeartBeatInfo.a.get();
                    // The lock keeps the count read, the beat write and the count increment
                    // together. Beats are keyed by the millisecond string, so two beats in the
                    // same millisecond share one key while the count still rises by two.
                    synchronized (storage) {
                        long fireCount = storage.preferences.getLong("fire-count", 0L);
                        storage.heartBeatPreferences.edit().putString(String.valueOf(currentTimeMillis), sdkName).apply();
                        storage.preferences.edit().putLong("fire-count", fireCount + 1).apply();
                        // Keeps the number of stored heart beats bounded
                        if (fireCount + 1 > 200) {
                            storage.cleanUpStoredHeartBeats();
                        }
                    }
                }
                return null;
            default:
                return Memoizer.a((Memoizer) this.first, (Object) this.second);
        }
    }
}
