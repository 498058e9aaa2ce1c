package app.ble;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;

import org.robolectric.RuntimeEnvironment;

import com.evrivo.developmentkit.OAuthCommunicator;
import com.evrivo.developmentkit.OnVcardOnlineEvent;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

/** The online-card events reach the registered OnVcardOnlineEvent listeners on the main thread. */
@RunWith(RobolectricTestRunner.class)
public class ErrorNotifierTest {
    private final Context context = RuntimeEnvironment.getApplication();

    @After
    public void clearListeners() {
        ErrorNotifier.listeners = null;
    }

    @Test
    public void eventsReachListenersOnTheMainThread() {
        List<String> events = new ArrayList<>();
        ErrorNotifier.listeners = new ArrayList<>();
        ErrorNotifier.listeners.add(new RecordingListener(events));

        ErrorNotifier.notifyUuidReceived(context, "uuid-1", null, 200, true);
        ErrorNotifier.postStatusEvent(404, context);
        ErrorNotifier.postCodeEvent(1, context);
        ErrorNotifier.notifyVcardsRevoked(context);
        assertEquals(0, events.size());

        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1));
        assertEquals(List.of("uuid 200 uuid-1 null true", "downloadEnd 404", "verificationEnded 1", "revoked"),
                events);
    }

    @Test
    public void aConfigReplyWithoutUuidIsReportedAsAFailure() {
        List<String> events = new ArrayList<>();
        ErrorNotifier.listeners = new ArrayList<>();
        ErrorNotifier.listeners.add(new RecordingListener(events));

        new OAuthResponseHandler(new OAuthCommunicator(context, "", "", "", ""), OAuthResponseHandler.MODE_CONFIG)
                .onResponse("{\"ServerName\":\"site\"}");
        new ServerInfoFetchTask(context).onPostExecute("not json");
        new OAuthResponseHandler(new OAuthCommunicator(context, "", "", "", ""), OAuthResponseHandler.MODE_CONFIG)
                .onResponse("{\"UUID\":\"uuid-1\",\"ServerName\":\"site\",\"IsSecureCard\":1}");

        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1));
        assertEquals(List.of("uuid 999 null null false", "uuid 999 null null false", "uuid 200 uuid-1 site true"), events);
    }

    @Test
    public void withNoListenerListNothingIsDelivered() {
        ErrorNotifier.notifyUuidReceived(context, "uuid-1", null, 200, true);
        ErrorNotifier.postStatusEvent(404, context);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1));
    }

    private static final class RecordingListener implements OnVcardOnlineEvent {
        private final List<String> events;

        RecordingListener(List<String> events) {
            this.events = events;
        }

        @Override public void onVcardVerificationStart() { events.add("verificationStart"); }
        @Override public void onVCardVerificationEnded(int vcardPresent) { events.add("verificationEnded " + vcardPresent); }
        @Override public void onVcardDownloadStart() { events.add("downloadStart"); }
        @Override public void onVcardDownloadEnd(int statusCode) { events.add("downloadEnd " + statusCode); }
        @Override public void onUUIDReceived(int vcardPresent, String uuid, String error, boolean uuidStatus) {
            events.add("uuid " + vcardPresent + " " + uuid + " " + error + " " + uuidStatus);
        }
        @Override public void onVcardsRevoked() { events.add("revoked"); }
        @Override public void OnServiceStartError(Context context) { events.add("serviceStartError"); }
    }
}
