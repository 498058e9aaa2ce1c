/*
 * Runs one of five tasks on call(), picked by the method id and applied to the stored target.
 * Cases 0, 1 and 3 hand off to static methods, and the default converts a TextureBufferImpl. Case
 * 2 takes all stored SDK heart beats out of a HeartBeatStore and tags each one as SDK-only or
 * combined with a global beat. It then moves the stored global mark forward and returns the tagged
 * list. Every access to the store synchronizes on the store.
 */
package app.events;

import app.heartbeat.HeartBeatStore;
import bo.app.t3_2;

import com.appboy.Appboy;
import com.google.firebase.heartbeatinfo.DefaultHeartBeatInfo;
import com.google.firebase.heartbeatinfo.HeartBeatInfo.HeartBeat;
import com.google.firebase.heartbeatinfo.HeartBeatResult;
import com.google.firebase.heartbeatinfo.SdkHeartBeatResult;

import java.text.DateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.Iterator;
import java.util.List;
import java.util.Map.Entry;
import java.util.concurrent.Callable;

import org.apache.commons.lang3.function.Failable;
import org.apache.commons.lang3.function.FailableCallable;
import org.webrtc.TextureBufferImpl;

@SuppressWarnings("unchecked")
public final class HeartBeatCallable implements Callable {
    public final int method;
    public final Object target;

    public HeartBeatCallable(final Object target, final int method) {
        this.method = method;
        this.target = target;
    }

    @Override
    public final Object call() {
        switch (method) {
            case 0:
                return t3_2.a((t3_2) target);
            case 1:
                return Appboy.A((Appboy) target);
            case 2:
                final HeartBeatStore heartBeatStore = ((DefaultHeartBeatInfo) this.target).a.get();
                final List heartBeats;
                // Reading and clearing share one lock, so code that also locks the store cannot
                // add a beat between the snapshot and the clear, and a beat is returned by at most
                // one call.
                synchronized (heartBeatStore) {
                    final ArrayList sdkHeartBeatResults = new ArrayList();
                    final Iterator entries = heartBeatStore.heartBeatPreferences.getAll().entrySet().iterator();

                    while (entries.hasNext()) {
                        final Entry entry = (Entry) entries.next();
                        // Each key is parsed as a time in millis and each value is taken as the
                        // SDK name. A non-numeric key throws NumberFormatException and a
                        // non-String value throws ClassCastException.
                        final long millis = Long.parseLong((String) entry.getKey());
                        sdkHeartBeatResults.add(SdkHeartBeatResult.create((String) entry.getValue(), millis));
                    }

                    Collections.sort(sdkHeartBeatResults);

                    // This lock is on the same store the thread already holds, and Java monitors
                    // are reentrant, so it does not block.
                    synchronized (heartBeatStore) {
                        heartBeatStore.heartBeatPreferences.edit().clear().apply();
                        heartBeatStore.preferences.edit().remove("fire-count").apply();
                    }

                    heartBeats = sdkHeartBeatResults;
                }

                long lastGlobalMillis;
                synchronized (heartBeatStore) {
                    // The default is -1 when no global mark was ever stored. That time still
                    // formats to a date, so the first result is compared against it.
                    lastGlobalMillis = heartBeatStore.preferences.getLong("fire-global", -1L);
                }

                final ArrayList combinedHeartBeatResults = new ArrayList();
                final Iterator results = heartBeats.iterator();

                while (results.hasNext()) {
                    final SdkHeartBeatResult sdkResult = (SdkHeartBeatResult) results.next();
                    final long millis = sdkResult.getMillis();
                    final Date lastGlobalDate = new Date(lastGlobalMillis);
                    final Date resultDate = new Date(millis);
                    final DateFormat dateFormat = HeartBeatStore.DATE_FORMAT;
                    // A result on another day than the last global heart beat is combined with a global one
                    final boolean isNewDay = !dateFormat.format(lastGlobalDate).equals(dateFormat.format(resultDate));
                    final HeartBeat heartBeat = isNewDay ? HeartBeat.COMBINED : HeartBeat.SDK;

                    // Moving the mark forward makes later results with the same formatted date
                    // come out as SDK. Example: with the mark on an earlier date, results taken in
                    // the order D, D, E (two on date D, one on date E) come out COMBINED, SDK,
                    // COMBINED.
                    if (isNewDay) {
                        lastGlobalMillis = sdkResult.getMillis();
                    }

                    combinedHeartBeatResults.add(HeartBeatResult.create(sdkResult.getSdkName(), sdkResult.getMillis(), heartBeat));
                }

                // The mark is written back only when it is positive, so with no results and no
                // stored mark the -1 default is never saved.
                if (lastGlobalMillis > 0L) {
                    synchronized (heartBeatStore) {
                        heartBeatStore.preferences.edit().putLong("fire-global", lastGlobalMillis).apply();
                    }
                }

                return combinedHeartBeatResults;
            case 3:
                return Failable.e((FailableCallable) this.target);
            default:
                // Any id above 3 or below 0 needs a TextureBufferImpl target, and returns what
                // convert gives when called on that buffer's field i with the buffer itself.
                final TextureBufferImpl textureBuffer = (TextureBufferImpl) this.target;
                return textureBuffer.i.convert(textureBuffer);
        }
    }
}
