package com.norvevik.mobileaccesscore;
import android.app.NotificationManager;
import android.app.Service;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.HandlerThread;
import android.util.SparseArray;
import android.util.SparseBooleanArray;
import android.util.SparseIntArray;

import java.io.BufferedOutputStream;
import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.URL;
import java.security.InvalidAlgorithmParameterException;
import java.security.InvalidKeyException;
import java.security.KeyStoreException;
import java.security.NoSuchAlgorithmException;
import java.security.NoSuchProviderException;
import java.security.UnrecoverableKeyException;
import java.security.cert.CertificateException;
import java.text.ParseException;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;

import javax.crypto.BadPaddingException;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.NoSuchPaddingException;
import javax.net.ssl.HostnameVerifier;
import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLPeerUnverifiedException;
import javax.net.ssl.SSLSession;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import support.BleAdapter;
import app.openpath.support.BluetoothPermissionChecker;
import app.openpath.support.ErrorCode;
import app.openpath.support.ForegroundServiceRunnable;
import app.openpath.support.ForegroundServiceStateTask;
import app.openpath.support.KeyStoreManager;
import app.openpath.support.KpiTracker;
import app.openpath.support.WorkerThreadHolder;

public class OpenpathForegroundService extends Service {

    public static OpenpathForegroundService instance;
    public static final String PREFS_NAME;

    public String userAgent;
    public int retryCount;
    public int cloudwatchVersion;

    public HandlerThread workerThread;
    public HandlerThread callbackThread;
    public Handler mainHandler;
    public Handler ioHandler;
    public Handler timerHandler;

    public ForegroundServiceStateTask dataStore;
    public OpenpathMobileAccessCore.OpenpathEventHandler eventHandler;
    public KeyStoreManager credentialStore;
    public MqttConnection mqttClient;
    public BleReaderManager bleManager;
    public MovementDetector geofenceAccess;
    public LocationService appStateTracker;
    public KpiTracker sessionManager;
    public GeofenceManager geofenceManager;
    public LocationProofGenerator geolocationService;
    public WorkerThreadHolder deviceInfo;
    public BluetoothPermissionChecker credentialRepo;
    public BleAdapter bleAdapter;
    public TitaniumAllegionService allegionService;

    public boolean started = false;
    public final LocalBinder binder = new LocalBinder();
    /**
     * RSSI values are in dBm, so more negative means a weaker signal; -95 is below the -80
     * threshold.
     */
    public int rssiThreshold = -80;
    public int disconnectRssi = -95;
    public String userId = null;

    public boolean busy = false;

    public SparseIntArray countsByReader = new SparseIntArray();
    public SparseBooleanArray connectedByDevice = new SparseBooleanArray();
    public SparseIntArray lastSeenByDevice = new SparseIntArray();
    public SparseBooleanArray enabledByDevice = new SparseBooleanArray();
    public SparseIntArray countsByDevice = new SparseIntArray();
    public final SparseArray<Boolean> flagsByDevice = new SparseArray<>();
    public ArrayList<Integer> entryIds = new ArrayList<>();
    public SparseArray<String> entryNames = new SparseArray<>();
    public SparseIntArray readerAcuIds = new SparseIntArray();
    public SparseArray<String> acuHostNames = new SparseArray<>();

    public final HashMap<Integer, String> readerIpAddresses = new HashMap<>();
    public final HashMap<Integer, PendingRequest> pendingRequests = new HashMap<>();
    public final HashMap<Integer, PendingRequest> wifiRequests = new HashMap<>();

    public final BroadcastReceiver alarmReceiver = new BroadcastReceiver() {
        @Override
        public final void onReceive(Context context, Intent intent) {
            OpenpathForegroundService.this.onServiceRefresh();
        }
    };

    public final ForegroundServiceRunnable bleTimeoutTask = new ForegroundServiceRunnable(this, 2);

    public final class NotificationCanceller implements Runnable {

        public final int notificationId;

        public NotificationCanceller(int notificationId) {
            this.notificationId = notificationId;
        }

        @Override
        public final void run() {

            // getSystemService can return null, in which case cancelling is silently skipped.
            NotificationManager notificationManager = (NotificationManager)
                    OpenpathForegroundService.this.getSystemService(Context.NOTIFICATION_SERVICE);
            if (notificationManager != null) {
                notificationManager.cancel(notificationId);
            }
        }
    }

    /**
     * Holds the status code and raw body from one API call. Code -1 is used when no HTTP response
     * was obtained.
     */
    public final class ApiResponse {
        public final int code;
        public final String body;

        public ApiResponse(int code, String body) {
            this.code = code;
            this.body = body;
        }

        public final String getBody() {
            return body;
        }

        public final int getCode() {
            return code;
        }
    }

    public class ApiRequest extends PendingRequest {
        public String path;
        public HashMap<String, String> headers;
        public String body;

        public ApiRequest(int requestId, int timeoutMs) {
            super(requestId, timeoutMs);
        }
    }

    /**
     * Tracks one outstanding request by id: timeoutTask is the runnable posted to cancel it, and
     * active stays true until the send begins.
     */
    public class PendingRequest {
        public Runnable timeoutTask;
        public final int requestId;
        public final int timeoutMs;
        public boolean active;
        public int attempts;
        public int attempts2;

        public PendingRequest(int requestId, int timeoutMs) {
            this.requestId = requestId;
            this.timeoutMs = timeoutMs;
            this.active = true;
            this.attempts = 0;
            this.attempts2 = 0;
        }
    }

    public final class WifiRequest extends ApiRequest {

        public final int readerId;

        public WifiRequest(int readerId, int requestId, int timeoutMs) {
            super(requestId, timeoutMs);
            this.readerId = readerId;
        }
    }

    /**
     * Accepts a TLS peer only when both the requested host matches and the certificate CN equals
     * the name stored for the device in acuHostNames.
     */
    public final class WifiHostnameVerifier implements HostnameVerifier {
        public final OpenpathForegroundService service;
        public final int deviceId;
        public final String hostname;

        public WifiHostnameVerifier(int deviceId, OpenpathForegroundService service, String hostname) {
            this.service = service;
            this.deviceId = deviceId;
            this.hostname = hostname;
        }

        @Override
        public final boolean verify(String hostname, SSLSession session) {
            // The connection is made to a bare IP address, so the name handed in here is the same
            // address string; any other value is rejected before the certificate is examined.
            if (!hostname.equals(this.hostname)) {
                OpenpathLogging.v("could not verify [hostname] = ".concat(hostname));
                return false;
            }
            try {
                String cn = "";
                // The first certificate in the peer chain is the server's own. Its subject is
                // scanned for the first component starting with "cn=" (case-insensitive), and the
                // text after the first '=' is taken as the common name.
                String name = session.getPeerCertificateChain()[0].getSubjectDN().getName();
                for (String x : name.split(",")) {
                    if (x.toLowerCase().startsWith("cn=")) {
                        cn = x.split("=")[1];
                        break;
                    }
                }

                // verify that the common name matches what is expected
                return cn.equals(service.acuHostNames.get(this.deviceId));
            } catch (SSLPeerUnverifiedException e) {
                OpenpathLogging.e("error verifying host name ", e);
                return false;
            }
        }
    }

    /**
     * Sends one request over HTTPS straight to a reader's IP address. On the first run it also
     * registers the request and schedules its timeout.
     */
    public final class WifiRequestTask implements Runnable {

        public final WifiRequest request;

        public WifiRequestTask(WifiRequest request) {
            this.request = request;
        }

        @Override
        public final void run() {
            OpenpathForegroundService service = OpenpathForegroundService.this;
            SSLContext sslContext;
            // Retries of the same request id skip this block, so the timeout is scheduled only
            // once and counts from the first attempt. Re-posting here would push the deadline back
            // on every retry.
            if (!service.wifiRequests.containsKey(request.requestId)) {
                request.timeoutTask = service.new WifiTimeoutTask(request.requestId);
                service.wifiRequests.put(request.requestId, request);
                // The timeout runs on the main handler, independently of this task's thread.
                // WifiTimeoutTask and the success path both remove the entry from wifiRequests,
                // and whichever runs first reports the result; the other finds no entry or has
                // already reported.
                service.mainHandler.postDelayed(request.timeoutTask, request.timeoutMs);
                System.currentTimeMillis();
            }
            String hostAddress;
            if (service.readerIpAddresses.containsKey(request.readerId)) {
                hostAddress = service.readerIpAddresses.get(request.readerId);
            } else {
                hostAddress = null;
            }
            OpenpathLogging.v("wifi api with ip " + hostAddress);
            // With no known IP address for the reader, nothing is sent and no result is reported
            // here; the pending timeout is what eventually completes the request with code -1.
            if (hostAddress != null) {
                sslContext = service.userAgentProvider.createSslContext();
                if (sslContext != null) {
                    try {
                        // The request is marked inactive before any network I/O starts, so it no
                        // longer counts as waiting to be sent even if the call below throws.
                        request.active = false;
                        String requestUrl;

                        // handle ipv6 addresses
                        if (hostAddress.indexOf(':') >= 0) {
                            requestUrl = "https://[" + hostAddress + "]" + request.path;
                        } else {
                            requestUrl = "https://" + hostAddress + request.path;
                        }

                        HttpsURLConnection httpsUrlConnection = (HttpsURLConnection) new URL(requestUrl).openConnection();
                        // The same timeoutMs bounds both connecting and reading. Each phase is
                        // limited separately, so a single attempt can take up to about twice this
                        // value; the timeout on mainHandler may fire first.
                        httpsUrlConnection.setConnectTimeout(request.timeoutMs);
                        httpsUrlConnection.setReadTimeout(request.timeoutMs);
                        httpsUrlConnection.setSSLSocketFactory(sslContext.getSocketFactory());
                        httpsUrlConnection.setHostnameVerifier(new WifiHostnameVerifier(request.readerId, service, hostAddress));
                        httpsUrlConnection.setDoOutput(true);
                        httpsUrlConnection.setRequestProperty("User-Agent", service.userAgent);
                        httpsUrlConnection.setRequestProperty("Accept", "*/*");
                        httpsUrlConnection.setRequestProperty("Content-Type", "application/json");

                        if (request.headers != null) {
                            for (String key : request.headers.keySet()) {
                                httpsUrlConnection.setRequestProperty(key, request.headers.get(key));
                            }
                        }

                        OpenpathLogging.v("wifi api request " + request.requestId + ":");
                        OpenpathLogging.v(requestUrl);
                        // request.body must be non-null: it is split for logging and written as
                        // the POST body. A null body throws a NullPointerException, which the
                        // IOException handler below does not catch.
                        for (String body : request.body.split("\n")) {
                            OpenpathLogging.v(body);
                        }

                        OutputStream outputStream = new BufferedOutputStream(httpsUrlConnection.getOutputStream());
                        outputStream.write(request.body.getBytes());
                        outputStream.flush();
                        outputStream.close();

                        int responseCode = httpsUrlConnection.getResponseCode();

                        InputStream inputStream;
                        // For status 400 and above, HttpsURLConnection throws from getInputStream,
                        // so the body has to be read from the error stream instead.
                        if (responseCode >= 400) {
                            inputStream = httpsUrlConnection.getErrorStream();
                        } else {
                            inputStream = httpsUrlConnection.getInputStream();
                        }
                        BufferedReader bufferedReader = new BufferedReader(new InputStreamReader(inputStream));
                        StringBuilder result = new StringBuilder();
                        String line;
                        // readLine drops the line terminators, so a multi-line response is joined
                        // into one string. The split on "\n" in the logging below therefore yields
                        // a single entry.
                        while ((line = bufferedReader.readLine()) != null) {
                            result.append(line);
                        }
                        bufferedReader.close();

                        OpenpathLogging.v("wifi api response:");
                        for (String body : result.toString().split("\n")) {
                            OpenpathLogging.v(body);
                        }
                        // The entry is removed before the callback runs, so a timeout that fires
                        // afterwards finds nothing and does not report the request a second time.
                        service.wifiRequests.remove(Integer.valueOf(request.requestId));

                        OpenpathForegroundService.onApiResponseFinished(service, request, "wifi", responseCode, result.toString());
                    } catch (IOException e) {
                        // An I/O failure only logs. The entry stays in wifiRequests, so the
                        // scheduled WifiTimeoutTask is what reports it with code -1.
                        OpenpathLogging.e("wifi api failed", e);
                    }
                } else {
                    OpenpathLogging.e("unable to create ssl context");
                    OpenpathForegroundService.onApiResponseFinished(service, request, "wifi", -1, null);
                }
            }
        }
    }

    /**
     * Reports a Wi-Fi request as failed with code -1 if it is still registered when the deadline
     * passes.
     */
    public final class WifiTimeoutTask implements Runnable {
        public final int requestId;

        public WifiTimeoutTask(int requestId) {
            this.requestId = requestId;
        }

        @Override
        public final void run() {
            OpenpathForegroundService service = OpenpathForegroundService.this;
            WifiRequest request = (WifiRequest) service.wifiRequests.get(requestId);
            if (request != null) {
                OpenpathLogging.v("wifi api " + request.requestId + " " + request.path + " timed out");
                service.wifiRequests.remove(Integer.valueOf(requestId));
                OpenpathForegroundService.onApiResponseFinished(service, request, "wifi", -1, null);
            }
        }
    }

    public final class BleApiRequest extends ApiRequest {

        public final int readerId;

        public BleApiRequest(int readerId, int requestId, int timeoutMs) {
            super(requestId, timeoutMs);
            this.readerId = readerId;
        }
    }

    /**
     * Reports a BLE request as failed with code -1 and frees the reader's single pending-request
     * slot.
     */
    public final class BleApiTimeoutTask implements Runnable {
        public final int requestId;

        public BleApiTimeoutTask(int requestId) {
            this.requestId = requestId;
        }

        @Override
        public final void run() {
            OpenpathForegroundService service = OpenpathForegroundService.this;
            // If the request completed earlier and was removed from pendingRequests, this lookup
            // returns null and the timeout does nothing.
            BleApiRequest request = (BleApiRequest) service.pendingRequests.get(requestId);
            if (request != null) {
                OpenpathLogging.v("ble api " + request.requestId + " " + request.path + " timed out");
                service.pendingRequests.remove(Integer.valueOf(requestId));

                BleReader reader = service.bleManager.getReader(request.readerId);
                // The reader is cleared only if it is still waiting on this exact request id. If
                // it has already moved on to a newer request, that newer state is left alone.
                if (reader != null && reader.apiRequestPending && requestId == reader.apiRequestId) {
                    OpenpathLogging.v("reader " + reader.readerId + " api request " + reader.apiRequestId + " canceled");
                    reader.apiRequestPending = false;
                    // -1 marks "no request"; request ids are expected to be non-negative.
                    reader.apiRequestId = -1;
                }

                OpenpathForegroundService.onApiResponseFinished(service, request, "ble", -1, null);
            }
        }
    }

    /**
     * Fetches AWS credentials, subscribe topics and device shadows for the current user. Auth
     * failures clear all cached access data for that user.
     */
    public final class AwsCredentialsRefreshTask implements Runnable {

        @Override
        public final void run() {
            OpenpathForegroundService service = OpenpathForegroundService.this;
            try {
                String userIdForUser = OpenpathForegroundService.getUserIdForUser(service, service.userId);
                String url = "/orgs/" + OpenpathForegroundService.getOrgIdForUser(service.userId)
                        + "/users/" + userIdForUser
                        + "/credentials/" + OpenpathForegroundService.getCredentialId(service)
                        + "/awsCredentials?options=withShadows,ignoreClientId,withAggregateTopics";
                HashMap<String, String> params = new HashMap<>();
                params.put("method", "GET");
                params.put("apiToken", (String) OpenpathForegroundService.getCredentialStore(service).getApiTokens().get(service.userId));
                ApiResponse res = OpenpathForegroundService.callHeliumApi(service, OpenpathForegroundService.getBaseUrl(service), url, params);
                int code = res.getCode();
                String body = res.getBody();
                OpenpathForegroundService.getSyncProgress(service).countRefreshCredentialsReceived(body.length());
                JSONObject payload = new JSONObject(body);

                // The body is parsed as JSON before the status is checked, so an error response
                // whose body is not JSON ends in the JSONException handler and never reaches the
                // 401/403 handling below.
                if (code < 400) {

                    if (service.userId != null) {
                        boolean isFresh = OpenpathForegroundService.isAwsCredentialsFresh(service);
                        // Fresh credentials are kept. Only stale ones are replaced and cause the
                        // MQTT client to reconnect; otherwise an existing connection is simply
                        // synced.
                        if (!isFresh) {
                            // three quarters of the remaining lifetime of the credentials
                            OpenpathForegroundService.setAwsValidTime(service, (long) ((OpenpathForegroundService.parseDateSafe(service, payload.getJSONObject("data").getString("expiration")).getTime() - new Date().getTime()) * 0.75));
                            String awsTopicPrefix = payload.getJSONObject("data").getString("atsEndpoint");
                            String accessKeyId = payload.getJSONObject("data").getString("accessKeyId");
                            String secretKey = payload.getJSONObject("data").getString("secretAccessKey");
                            String token = payload.getJSONObject("data").getString("sessionToken");
                            OpenpathForegroundService.saveUserAwsCredentials(service, service.userId, accessKeyId, secretKey, token);
                            OpenpathForegroundService.setAwsRefreshTime(service, System.currentTimeMillis());
                            OpenpathForegroundService.getSyncProgress(service).countReadWriteUserData();
                            // The per-user preference file is named PREFS_NAME plus "-" plus the
                            // user id, so refresh times and the endpoint survive restarts
                            // separately for each user.
                            service.getSharedPreferences(PREFS_NAME + "-" + service.userId, MODE_PRIVATE).edit()
                                    .putLong("userAwsCredentialsRefreshTime", OpenpathForegroundService.getAwsRefreshTime(service))
                                    .putLong("userAwsCredentialsValidTime", OpenpathForegroundService.getAwsValidTime(service))
                                    .putString("awsAtsEndpoint", awsTopicPrefix).apply();
                            OpenpathLogging.v("refreshed aws credentials " + OpenpathForegroundService.getAwsValidTime(service));
                            OpenpathForegroundService.dispatchChange(service, awsTopicPrefix);
                            OpenpathForegroundService.triggerUpdate(service);
                        }
                        OpenpathForegroundService.triggerRefresh(service);

                        // The topic list is cleared and rebuilt from the response on every
                        // successful call, not only when the credentials were replaced, so topics
                        // that were dropped do not linger.
                        OpenpathForegroundService.setItems(service, new ArrayList<>());
                        JSONArray subTopics = payload.getJSONObject("data").getJSONArray("subscribeTopics");
                        for (int i = 0; i < subTopics.length(); i++) {
                            OpenpathForegroundService.getSubscribeTopics(service).add(subTopics.getString(i));
                        }

                        JSONArray things = payload.getJSONObject("data").getJSONArray("things");
                        OpenpathLogging.v("updated shadow state: " + things.toString());
                        for (int i = 0; i < things.length(); i++) {
                            JSONObject thing = things.getJSONObject(i);
                            // Each thing's "opal" value is passed through getUserIdForUser and
                            // must then parse as an int; a non-numeric result throws
                            // NumberFormatException, which the catch clause below does not handle.
                            int readerId = Integer.parseInt(OpenpathForegroundService.getUserIdForUser(service, thing.getString("opal")));
                            JSONObject heartbeat = thing.getJSONObject("shadow");
                            OpenpathForegroundService.updateIpAddress(service, readerId, heartbeat);
                            OpenpathForegroundService.applyScheduleUpdate(service, heartbeat);
                            // The IP address and schedule are taken from the shadow before it is
                            // stored, so readerIpAddresses is already up to date when later Wi-Fi
                            // requests look the reader up.
                            OpenpathForegroundService.getShadowStates(service).put(readerId, heartbeat);
                        }

                        if (!isFresh) {
                            OpenpathForegroundService.getMqttClient(service).reconnect();
                        } else if (OpenpathForegroundService.getMqttClient(service).isConnected()) {
                            OpenpathForegroundService.triggerSync(service);
                        }
                    }
                } else {
                    OpenpathLogging.e("refresh mqtt credentials helium error " + code + " " + payload.toString());
                    // 401, 403, and a 400 carrying exactly the message "Credential not found." all
                    // mean the credential is gone, so all stored state for this user is wiped.
                    // Other error codes only bump the retry count.
                    if (code == 403 || code == 401
                            || (code == 400 && payload.getString("message").equals("Credential not found.") ) ) {
                        OpenpathLogging.v("clearing acu configs and tokens");

                        // The pending data-store task is removed first so it cannot run against
                        // the state that is being cleared below.
                        service.mainHandler.removeCallbacks(OpenpathForegroundService.getDataStore(service));
                        OpenpathForegroundService.clearAcuState(service);
                        OpenpathForegroundService.getMqttClient(service).stop();
                        // -1 marks the credentials as never refreshed.
                        OpenpathForegroundService.setAwsRefreshTime(service, -1L);
                        OpenpathForegroundService.getLogging(service).resetCloudWatch();
                        KeyStoreManager keyStore = OpenpathForegroundService.getCredentialStore(service);
                        String currentUserId = service.userId;
                        keyStore.removeEntry(currentUserId, "op-access-tokens");
                        keyStore.removeEntry(currentUserId, "op-acu-configs");
                        OpenpathForegroundService.resetConnection(service);
                    }

                    OpenpathForegroundService.setRetryCount(service, OpenpathForegroundService.getRetryCount(service) + 1);
                }
            } catch (ParseException | UnrecoverableKeyException | IOException | JSONException | InvalidKeyException | KeyStoreException | NoSuchAlgorithmException | NoSuchProviderException | CertificateException | InvalidAlgorithmParameterException | IllegalBlockSizeException | BadPaddingException | NoSuchPaddingException e) {
                // Every caught failure increases the retry count the same way a non-auth HTTP
                // error does.
                OpenpathForegroundService.setRetryCount(service, OpenpathForegroundService.getRetryCount(service) + 1);

                OpenpathLogging.e("error while refreshing aws credentials", e);
            }
        }
    }

    public final class FeedbackTask implements Runnable {

        public final String subject;
        public final String message;

        public FeedbackTask(String subject, String message) {
            this.subject = subject;
            this.message = message;
        }

        /**
         * The failure is passed to the event handler only if one is registered; otherwise it is
         * only logged.
         */
        public final void reportError(String ex, String message, Exception e) {
            OpenpathLogging.v("error sending feedback", e);
            OpenpathError error = new OpenpathError(ex, message, e);
            OpenpathResponse feedbackEvent = new OpenpathResponse(error);
            OpenpathForegroundService service = OpenpathForegroundService.this;
            if (service.eventHandler != null) {
                service.sessionManager.countJavascriptEvent();
                service.eventHandler.onFeedbackResponse(feedbackEvent);
            }
        }

        @Override
        public final void run() {
            OpenpathForegroundService service = OpenpathForegroundService.this;
            OpenpathLogging.v("send feedback");
            try {
                HashMap<String, String> logs = OpenpathForegroundService.getLogging(service).collectFeedbackLogs();
                String url = "/orgs/" + OpenpathForegroundService.getOrgIdForUser(service.userId)
                        + "/users/" + OpenpathForegroundService.getUserIdForUser(service, service.userId) + "/sendFeedback";
                JSONObject payload = new JSONObject();
                payload.put("subject", subject);
                payload.put("message", message);
                payload.put("userAgent", service.userAgent);

                JSONArray attachments = new JSONArray();
                Iterator<String> keys = logs.keySet().iterator();
                while (keys.hasNext()) {
                    String key = keys.next();
                    JSONObject attachment = new JSONObject();
                    // Each log bundle becomes one attachment named after its key, with the
                    // contents already base64-encoded zip data as declared by contentEncoding and
                    // contentType.
                    attachment.put("name", key + ".zip");
                    attachment.put("contents", logs.get(key));
                    attachment.put("contentEncoding", "base64");
                    attachment.put("contentType", "application/zip");
                    attachments.put(attachment);
                }
                payload.put("attachments", attachments);
                HashMap<String, String> params = new HashMap<>();
                params.put("method", "POST");
                params.put("apiToken", (String) OpenpathForegroundService.getCredentialStore(service).getApiTokens().get(service.userId));
                params.put("body", payload.toString());

                ApiResponse res = OpenpathForegroundService.callHeliumApi(service, OpenpathForegroundService.getBaseUrl(service), url, params);
                int code = res.getCode();
                OpenpathResponse feedbackEvent;

                if (code < 400) {
                    feedbackEvent = new OpenpathResponse();
                } else {
                    OpenpathLogging.v("error sending feedback, helium response: " + res.getBody());
                    OpenpathError error = new OpenpathError(ErrorCode.SEND_FEEDBACK_HELIUM_API_ERROR.code(), ErrorCode.SEND_FEEDBACK_HELIUM_API_ERROR.message(), null);
                    feedbackEvent = new OpenpathResponse(error);
                }
                OpenpathForegroundService.getSyncProgress(service).countJavascriptEvent();
                // Unlike reportError, this path does not check whether an event handler is
                // registered.
                OpenpathForegroundService.getEventHandler(service).onFeedbackResponse(feedbackEvent);
            } catch (InvalidKeyException | InvalidAlgorithmParameterException | KeyStoreException | NoSuchAlgorithmException | NoSuchProviderException | CertificateException | UnrecoverableKeyException | JSONException | IllegalBlockSizeException | BadPaddingException | NoSuchPaddingException e) {
                reportError(ErrorCode.SEND_FEEDBACK_COMBINED_ERROR.code(), ErrorCode.SEND_FEEDBACK_COMBINED_ERROR.message(), e);
            } catch (IOException e) {
                reportError(ErrorCode.SEND_FEEDBACK_NETWORK_CALL_ERROR.code(), ErrorCode.SEND_FEEDBACK_NETWORK_CALL_ERROR.message(), e);
            }
        }
    }

    /**
     * Sorts lockdown plans by name in natural String order, which is case-sensitive. A null name
     * throws.
     */
    public final class LockdownPlanComparator implements Comparator {
        @Override
        public final int compare(Object o1, Object o2) {
            OpenpathLockdownPlan lockdownPlan = (OpenpathLockdownPlan) o1;
            OpenpathLockdownPlan lockdownPlan2 = (OpenpathLockdownPlan) o2;
            return lockdownPlan.name.compareTo(lockdownPlan2.name);
        }
    }

    /**
     * Sorts items by name in natural String order, which is case-sensitive. A null name throws.
     */
    public final class ItemNameComparator implements Comparator {
        @Override
        public final int compare(Object o1, Object o2) {
            OpenpathItem item = (OpenpathItem) o1;
            OpenpathItem item2 = (OpenpathItem) o2;
            return item.name.compareTo(item2.name);
        }
    }
}
