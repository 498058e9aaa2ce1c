/*
 * Tracks consecutive failed sync requests and sets nextRequestTime, the earliest time the next
 * request may go out, from the HTTP status of the last reply. A 2xx, 401 or 404 resets
 * failureCount and leaves the deadline as it was. A 429 or any 5xx adds a short delay that grows
 * with failureCount. Every other status, such as 400 or 403, waits defaultBackoffMillis.
 */
package app.backoff;

import androidx.annotation.GuardedBy;

import com.google.firebase.installations.Utils;

import java.net.HttpURLConnection;
import java.util.concurrent.TimeUnit;

public final class SyncBackoff {

    @GuardedBy("this")
    public int failureCount;

    @GuardedBy("this")
    public long nextRequestTime;

    public static final long defaultBackoffMillis = TimeUnit.HOURS.toMillis(24);
    /**
     * Caps only the 429/5xx delay; the 24-hour default is not bounded by it.
     */
    public static final long maxBackoffMillis = TimeUnit.MINUTES.toMillis(30);

    public final Utils utils = Utils.getInstance();

    public final synchronized void updateFromStatus(int httpStatusCode) {

        boolean isSuccess =
                httpStatusCode >= HttpURLConnection.HTTP_OK &&
                        httpStatusCode < HttpURLConnection.HTTP_MULT_CHOICE;

        boolean isAuthError = (httpStatusCode == HttpURLConnection.HTTP_UNAUTHORIZED ||
                httpStatusCode == HttpURLConnection.HTTP_NOT_FOUND);

        if (isSuccess || isAuthError) {
            synchronized (this) {
                failureCount = 0;
            }
            // no delay for success
            return;
        }

        long delay;

        synchronized (this) {
            failureCount++;

            // 429 Too Many Requests or any 5xx server error
            boolean isThrottled =
                    httpStatusCode == 429 ||
                            (httpStatusCode >= HttpURLConnection.HTTP_INTERNAL_ERROR &&
                                    httpStatusCode < 600);

            if (!isThrottled) {
                delay = defaultBackoffMillis;
            } else {
                // 2^failureCount is added to the random delay from utils, and the sum is capped at
                // 30 minutes (1,800,000 ms). For example, the third throttled failure in a row
                // adds 8.
                double backoffMultiplier = Math.pow(2.0, failureCount);
                delay = (long) Math.min(
                        utils.getRandomDelayForSyncPrevention() + backoffMultiplier,
                        maxBackoffMillis
                );
            }
        }

        // The deadline counts from the clock utils reports during this call, not from the previous
        // deadline.
        nextRequestTime = utils.currentTimeInMillis() + delay;
    }

}
