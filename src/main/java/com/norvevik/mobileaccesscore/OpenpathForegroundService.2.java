package com.norvevik.mobileaccesscore;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.HandlerThread;
import android.util.SparseArray;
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
import java.security.KeyManagementException;
import java.security.KeyStore;
import java.security.KeyStoreException;
import java.security.NoSuchAlgorithmException;
import java.security.NoSuchProviderException;
import java.security.SecureRandom;
import java.security.Security;
import java.security.UnrecoverableEntryException;
import java.security.UnrecoverableKeyException;
import java.security.cert.CertificateException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Random;

import javax.crypto.BadPaddingException;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.NoSuchPaddingException;
import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;
import javax.net.ssl.TrustManagerFactory;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.spongycastle.jce.provider.BouncyCastleProvider;
import app.openpath.support.BluetoothPermissionChecker;
import app.openpath.support.ErrorMessageUtil;
import app.openpath.support.ForegroundServiceRunnable;
import app.openpath.support.ForegroundServiceStateTask;
import app.openpath.support.KeyStoreManager;
import app.openpath.support.KpiTracker;

public class OpenpathForegroundService extends Service {

    public static OpenpathForegroundService instance = null;
    public static final String SECONDARY_PREFS_NAME = "openpath-foreground";
    public static final String PREFS_NAME = "titanium-preferences";
    public static final int notificationId = 101;
    public static final String channelId = "openpath";
    private static final String REVERT_STATE_FN_VALUE = "revert_state";

    static {
        // The provider is registered once, when the class loads, before any key store or SSL setup
        // runs.
        Security.addProvider(new BouncyCastleProvider());
    }

    /* Instance variables */
    public String apiBaseUrl;
    public String deviceName;
    public int cloudwatchVersion;
    public int serviceStartId;
    public String mqttClientId;
    public HandlerThread callbackThread;
    public HandlerThread workerThread;
    public Handler mainHandler;
    public Handler ioHandler;
    public Handler timerHandler;
    public ForegroundServiceStateTask apiCallback;
    public OpenpathMobileAccessCore.OpenpathEventHandler eventHandler;
    public KeyStoreManager credentialStore;
    public MqttConnection mqttClient;
    public GeofenceManager geofenceManager;
    public KpiTracker sessionManager;
    public BluetoothPermissionChecker credentialRepo;
    public TitaniumAllegionService allegionService;
    public boolean started = false;
    public final LocalBinder binder = new LocalBinder();
    /**
     * The default RSSI threshold is in dBm.
     */
    public int rssiThreshold = -80;
    public String userId = null;

    public boolean busy = false;
    public SparseArray<String> readerNames = new SparseArray<String>();
    public SparseArray<String> itemNames = new SparseArray<String>();
    public SparseIntArray readerAcuIds = new SparseIntArray();
    public SparseArray<ArrayList<Integer>> readerEntries = new SparseArray<ArrayList<Integer>>();
    public ArrayList<Integer> entryIds = new ArrayList<Integer>();
    public SparseArray<String> entryNames = new SparseArray<String>();
    public SparseIntArray countsByDevice = new SparseIntArray();
    public SparseArray<ArrayList<Integer>> entryReaderIds = new SparseArray<ArrayList<Integer>>();
    public ArrayList<Integer> acuIds = new ArrayList<Integer>();
    public SparseIntArray acuIds2 = new SparseIntArray();
    public SparseArray<String> acuHostNames = new SparseArray<String>();
    public String entryMapping = "";
    /**
     * This holds the auto-cancel runnable for each posted unlock notification, keyed by
     * notification id.
     */
    public final SparseArray<Runnable> pendingCancels = new SparseArray<Runnable>();
    public boolean initialized = false;
    public SparseArray<JSONObject> pendingTokens = new SparseArray<JSONObject>();
    public SparseArray<JSONObject> pendingConfigs = new SparseArray<JSONObject>();
    public long awsRefreshTime = 0;
    public boolean backgrounded = false;
    public boolean autoUnlock = true;
    public boolean connected = false;
    public boolean bleFailed = false;
    public final HashMap<Integer, String> addresses = new HashMap<Integer, String>();
    /**
     * Both pendingRequests and batchRequests are keyed by request id. sendOrQueueToken casts every
     * entry in pendingRequests to BleApiRequest.
     */
    public final HashMap<Integer, PendingRequest> pendingRequests = new HashMap<Integer, PendingRequest>();
    public final HashMap<Integer, PendingRequest> wifiRequests = new HashMap<Integer, PendingRequest>();
    public final HashMap<Integer, RequestBatch> batchRequests = new HashMap<Integer, RequestBatch>();
    public final ForegroundServiceRunnable callback = new ForegroundServiceRunnable(this, 1);

    public final BroadcastReceiver alarmReceiver = new BroadcastReceiver() {
        @Override
        public final void onReceive(Context context, Intent intent) {
            onServiceRefresh();
        }
    };

    public final class ApiResponse {
        public final int code;
        public final String body;

        public ApiResponse(int code, String body) {
            this.code = code;
            this.body = body;
        }

        public final int getCode() {
            return code;
        }

        public final String getBody() {
            return body;
        }
    }

    public final class RequestBatch {
        public final int id;
        public final Object lock = new Object();
        public final String name;
        public final String itemType;
        public final ArrayList<PendingRequest> pendingCalls = new ArrayList<PendingRequest>();

        public RequestBatch(String name, String itemType, int id) {
            this.name = name;
            this.itemType = itemType;
            this.id = id;
        }
    }

    public final class CloudApiRequest extends PendingRequest {
        public String name;
        public String endpoint;
        public JSONObject body;

        public CloudApiRequest(int requestId, int timeoutMs) {
            super(requestId, timeoutMs);
        }
    }

    public final class BleApiRequest extends ApiRequest {
        public final int readerId;

        public BleApiRequest(int readerId, int requestId, int timeoutMs) {
            super(requestId, timeoutMs);
            this.readerId = readerId;
        }
    }

    public class ApiRequest extends PendingRequest {
        public String path;
        public String body;
        public HashMap<String, String> headers;

        public ApiRequest(int requestId, int timeoutMs) {
            super(requestId, timeoutMs);
        }
    }

    public class PendingRequest {
        public final int requestId;
        public final int timeoutMs;
        public boolean active;
        public int errorCode;
        public int responseCode;
        public Runnable timeoutTask;

        public PendingRequest(int requestId, int timeoutMs) {
            this.requestId = requestId;
            this.timeoutMs = timeoutMs;
            this.active = true;
            this.errorCode = 0;
            this.responseCode = 0;
        }
    }

    public final class NotificationCanceller implements Runnable {
        public final int notificationId;

        public NotificationCanceller(int notificationId) { this.notificationId = notificationId; }

        @Override
        public final void run() {
            NotificationManager nm = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
            if (nm != null) nm.cancel(notificationId);
        }
    }

    public final BleReaderManager.ReaderServiceListener userAgentProvider = new BleReaderManager.ReaderServiceListener() {

        public final String getUserAgent() {
            Context context = OpenpathForegroundService.this;
            try {
                String systemAgent = System.getProperty("http.agent");
                PackageInfo pInfo = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
                return "Titanium/" + pInfo.versionName + " (" + pInfo.versionCode + ") " + systemAgent;
            } catch (PackageManager.NameNotFoundException | NullPointerException e) {
                OpenpathLogging.e("error getting user agent", e);
                return "";
            }
        }

        public final String getHostname(int readerId) {
            String hostname = "";
            try {
                // If the reader has no ACU, SparseIntArray.get returns 0, so the lookup uses ACU
                // 0. A missing hostname is logged, and null is returned.
                hostname = acuHostNames.get(readerAcuIds.get(readerId));
                if (hostname == null) {
                    OpenpathLogging.e("error hostname is null for reader " + readerId);
                    // This only logs the known hostnames. It throws if acuHostNames is empty,
                    // which the catch below absorbs.
                    String hostnames = acuHostNames.get(acuHostNames.keyAt(0));
                    for (int i = 1; i < acuHostNames.size(); i++) {
                        hostnames = hostnames + "," + acuHostNames.get(acuHostNames.keyAt(i));
                    }
                    OpenpathLogging.e("hostnames " + hostnames);
                }
            } catch (Exception e) {
                OpenpathLogging.e("got exception at getting hostname for reader", e);
            }
            return hostname;
        }

        public final SSLContext createSslContext() {
            SSLContext sslContext;
            try {
                OpenpathLogging.v("creating new ssl context");
                // Without a CA chain, or if setup fails, this returns null and callers must handle
                // a null context.
                if (hasCaChain()) {
                    KeyStore ks = credentialStore.loadCaKeyStore(userId);
                    KeyStore clientKs = credentialStore.exportKeyPair(userId);

                    OpenpathLogging.d(TrustManagerFactory.getDefaultAlgorithm());
                    TrustManagerFactory tmf = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
                    tmf.init(ks);

                    KeyManagerFactory kmf = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
                    // A null password is passed, so the exported client key store must be readable
                    // without one.
                    kmf.init(clientKs, null);

                    // Every context created here is pinned to TLSv1.2.
                    sslContext = SSLContext.getInstance("TLSv1.2");
                    sslContext.init(kmf.getKeyManagers(), tmf.getTrustManagers(), new SecureRandom());
                } else {
                    sslContext = null;
                }
            } catch (NoSuchAlgorithmException | NoSuchProviderException | IOException | CertificateException | KeyStoreException | KeyManagementException | NoSuchPaddingException | InvalidAlgorithmParameterException | InvalidKeyException | UnrecoverableEntryException e) {
                OpenpathLogging.e("error creating ssl context", e);
                sslContext = null;
            }
            return sslContext;
        }
    };

    public final MovementDetector.ForegroundServiceCallback dispatcher = new MovementDetector.ForegroundServiceCallback() {};

    /* Runnable, Callback implementations */
    public final ForegroundServiceStateTask serviceTask = new ForegroundServiceStateTask(this, 2);
    public final ForegroundServiceRunnable serviceRunnable = new ForegroundServiceRunnable(this, 2);

    public static void triggerUpdate(OpenpathForegroundService service) {
        service.updateCloudwatchCredentials();
    }

    // REMOTE UNLOCK ITEMS SCOPES UPDATE

    public static void updateRemoteUnlockItems(OpenpathForegroundService service) {

            ArrayList<OpenpathItem> remoteUnlockItems = new ArrayList<OpenpathItem>();

            for (int i = 0; i < service.readerEntries.size(); i++) {
                int readerId = service.readerEntries.keyAt(i);
                ArrayList<Integer> entries = service.readerEntries.get(readerId);

                // Only readers that serve more than one entry are considered.
                if (entries.size() > 1) {
                    int acuId = service.readerAcuIds.get(readerId);

                    boolean isRemoteUnlockAvailable = service.mqttClient.isConnected();

                    OpenpathItem item = service.findItem(readerId, "reader");
                    // An item is added only when its flag actually changes, so an unchanged state
                    // raises no event.
                    if (item != null && item.isRemoteUnlockAvailable != isRemoteUnlockAvailable) {
                        item.isRemoteUnlockAvailable = isRemoteUnlockAvailable;
                        remoteUnlockItems.add(item);
                    }
                }
            }

            for (int entryId : service.entryIds) {

                int readerId = service.countsByDevice.get(entryId);

                boolean isRemoteUnlockAvailable = service.mqttClient.isConnected();

                OpenpathItem item = service.findItem(entryId, "entry");
                if (item != null && item.isRemoteUnlockAvailable != isRemoteUnlockAvailable) {
                    item.isRemoteUnlockAvailable = isRemoteUnlockAvailable;
                    remoteUnlockItems.add(item);
                }
            }

            // Listeners are notified once, with every changed item together, and only if something
            // changed.
            if (remoteUnlockItems.size() > 0 && service.eventHandler != null) {
                OpenpathLogging.v("update items remote unlock");
                service.sessionManager.countJavascriptEvent();
                service.eventHandler.onItemsUpdated(remoteUnlockItems);
            }
    }


    /**
     * This returns true only when there is at least one list and every list serializes to the same
     * string. An empty input, or an error, returns false.
     */
    public static boolean allCameraIdsMatch(ArrayList<ArrayList<String>> entriesCameraIds) {
        try {
            boolean isMatch = false;

            ArrayList<String> camerasLists = new ArrayList<String>();

            for (ArrayList<String> cameras : entriesCameraIds) {
                String camerasListString = com.google.firebase.messaging.b.a(cameras);
                camerasLists.add(camerasListString);
            }

            // check if all camera Ids array match
            if (camerasLists.size() != 0) {
                isMatch = true;
                // The outer loop is exited on the first mismatch, since one unequal pair decides
                // the result.
                iterateOnAllItems:
                for (int entry = 0; entry < camerasLists.size(); entry++) {
                    for (int entry2 = entry + 1; entry2 < camerasLists.size(); entry2++) {
                        if (!camerasLists.get(entry).equals(camerasLists.get(entry2))) {
                            isMatch = false;
                            break iterateOnAllItems;
                        }
                    }
                }
            }
            return isMatch;
        } catch (Exception e) {
            OpenpathLogging.e("error at comparing entries camera ids for reader", e);
            return false;
        }
    }

    // Making API call

    public static ApiResponse callHeliumApi(OpenpathForegroundService service, String baseUrl, String path, HashMap options) {
        try {
            String url = baseUrl + path;
            OpenpathLogging.v("calling helium api " + url);
            URL u = new URL(url);
            HttpsURLConnection conn = (HttpsURLConnection) u.openConnection();
            conn.setRequestMethod((String) options.get("method"));
            conn.setRequestProperty("Accept", "application/json");
            conn.setRequestProperty("Content-Type", "application/json");
            if (options.containsKey("apiToken")) {
                conn.setRequestProperty("Authorization", (String) options.get("apiToken"));
            }
            // Connecting and reading each time out after 30 seconds.
            conn.setConnectTimeout(30000);  // 30 seconds limit
            conn.setReadTimeout(30000);

            // Writing a body opens the connection implicitly, so connect() is called only when
            // there is no body.
            if (options.containsKey("body")) {
                OutputStream os = new BufferedOutputStream(conn.getOutputStream());
                os.write(((String) options.get("body")).getBytes());
                os.flush();
                os.close();
            } else {
                conn.connect();
            }

            InputStream responseStream;
            int responseCode = conn.getResponseCode();
            // Status codes of 400 and above must be read from the error stream, because
            // getInputStream throws for them.
            if (responseCode < 400) {
                responseStream = conn.getInputStream();
            } else {
                responseStream = conn.getErrorStream();
            }

            BufferedReader br = new BufferedReader(new InputStreamReader(responseStream));

            StringBuilder sb = new StringBuilder();
            String output;
            // Lines are joined without their line breaks, so the body reaches the caller as one
            // line.
            while ((output = br.readLine()) != null) {
                sb.append(output);
            }
            br.close();


            return service.new ApiResponse(responseCode, sb.toString());
        } catch (Throwable th) {
            throw rethrow(th);
        }
    }

    // Request response helper functions

    public static void onApiResponseFinished(OpenpathForegroundService service, PendingRequest request, String apiType, int responseCode, String body) {
        // The lock is on the service, so responses from different threads are handled one at a
        // time. The batch lock then guards the batch's own call list.
        synchronized (service) {
            String name;
            if (request instanceof ApiRequest) {
                ApiRequest apiReq = (ApiRequest) request;
                name = apiReq.path;
            } else {
                CloudApiRequest cloudApiReq = (CloudApiRequest) request;
                name = cloudApiReq.endpoint;
            }

            // The HTTP status and the code parsed from the body are kept separately. Which error
            // is shown, and what the batch does, depends on the body code.
            int code = parseIntCode(body);

            service.sendDebugLog("**" + apiType + " api " + name + " finished with response " + responseCode + " " + code + " **");
            OpenpathLogging.v(apiType + " api for request " + request.requestId + " response finished with " + responseCode + " " + code);

            RequestBatch batch = service.batchRequests.get(request.requestId);
            if (batch != null) {
                synchronized (batch.lock) {
                    // A batch reports once: on the first success or one of these listed error
                    // codes, or after every call in it has a response code.
                    boolean shouldProcess = responseCode == 200 || code == 476 || code == 492 || code == 474
                            || code == 486 || code == 487;

                    request.responseCode = responseCode;
                    request.errorCode = code;
                    long now = System.currentTimeMillis();

                    // A response code of 0 means that call has not finished yet, because
                    // PendingRequest starts every call at 0.
                    boolean allDone = true;
                    for (PendingRequest pendingCall : batch.pendingCalls) {
                        if (pendingCall.responseCode == 0) allDone = false;
                    }
                    if (shouldProcess || allDone) {

                        OpenpathLogging.d("batch api finished for request " + request.requestId + ", sending event to js");

                        // Codes -1 and 473 are weak outcomes. If any other call in the batch has a
                        // more specific error code, that code is reported instead.
                        if (code == -1 || code == 473) {
                            for (PendingRequest pendingCall : batch.pendingCalls) {
                                if (pendingCall.errorCode != -1 && pendingCall.errorCode != 473) {
                                    code = pendingCall.errorCode;
                                    break;
                                }
                            }
                        }

                        // This is true only if every call in the batch ended with -1. An empty
                        // batch also counts as unable to connect.
                        boolean unableToConnect = true;
                        for (PendingRequest pendingCall2 : batch.pendingCalls) {
                            if (pendingCall2.errorCode != -1) {
                                unableToConnect = false;
                                break;
                            }
                        }
                        // This is set only when some call got past -1 and every call ended with -1
                        // or 473. Such a batch is not treated as an unlock request.
                        boolean unsupportedDevice = false;
                        if (!unableToConnect) {
                            unsupportedDevice = true;
                            for (PendingRequest pendingCall3 : batch.pendingCalls) {
                                if (pendingCall3.errorCode != -1 && pendingCall3.errorCode != 473) {
                                    unsupportedDevice = false;
                                    break;
                                }
                            }
                        }

                        boolean isUnlockRequest = (name.endsWith("/unlock") || name.equals("unlock"))
                                && !unsupportedDevice;

                        // The batch is removed before its calls are cancelled so that a later
                        // response for the same request id finds no batch and does nothing.
                        service.batchRequests.remove(request.requestId);
                        for (PendingRequest pendingCall4 : batch.pendingCalls) {
                            service.cancelApiRequest(pendingCall4);
                        }

                        if (service.eventHandler != null) {
                            OpenpathLogging.v("sending response to js " + unableToConnect + " " + unsupportedDevice);
                            boolean hasPendingHeadset = service.isProvisionExpired();
                            OpenpathRequestResponse event = new OpenpathRequestResponse(
                                    request.requestId, responseCode, code, batch.id, batch.itemType,
                                    ErrorMessageUtil.getStatusMessage(code),
                                    ErrorMessageUtil.getRequestErrorMessage(batch.name, code, hasPendingHeadset),
                                    ErrorMessageUtil.getErrorFixHint(batch.name, code, hasPendingHeadset),
                                    ErrorMessageUtil.getErrorHelpUrl(code, hasPendingHeadset)
                            );

                            if (isUnlockRequest) {
                                service.sessionManager.countJavascriptEvent();
                                if (batch.name != null && batch.name.equals("override")) {
                                    service.eventHandler.onOverrideResponse(event);
                                } else {
                                    service.eventHandler.onUnlockResponse(event);
                                }
                            } else if (name.equals(REVERT_STATE_FN_VALUE) || name.endsWith("/revertState")) {
                                service.sessionManager.countJavascriptEvent();
                                service.eventHandler.onRevertResponse(event);
                            } else if (name.equals("triggerLockdownPlan") || (name.startsWith("/lockdownPlans") && name.endsWith("trigger"))) {
                                service.sessionManager.countJavascriptEvent();
                                service.eventHandler.onTriggerLockdownPlanResponse(event);
                            } else if (name.equals("revertLockdownPlan") || (name.startsWith("/lockdownPlans") && name.endsWith("revert"))) {
                                service.sessionManager.countJavascriptEvent();
                                service.eventHandler.onRevertLockdownPlanResponse(event);
                            }
                        }

                        // A failure notification is shown only for unlock requests that failed
                        // while the app is in the foreground and that have a batch name, and only
                        // when notifications are enabled for that batch.
                        if (responseCode != 200) {
                            if (batch.name != null && isUnlockRequest && !service.backgrounded && service.isErrorNotificationEnabled(batch)) {
                                service.showUnlockFailedNotification(code, batch.name);
                            }
                        }

                        // The last unlock mode is saved only for successful "touch" or "auto"
                        // unlocks, and only under these device or user conditions.
                        if (responseCode == 200 && batch.name != null && (service.deviceName.equals("dev") || extractEntryId(service.userId).equals("302")) && (batch.name.equals("touch") || batch.name.equals("auto"))) {
                            service.setLastUnlockMode(batch.name);
                        }
                    }
                }
            }
        }
    }

    public static void sendOrQueueToken(OpenpathForegroundService service, BleReader reader) {
        if (reader == null) {
            return;
        }

        // Any queued request for this reader is sent in place of the token. At most one request
        // goes out per call.
        for (Integer id : service.pendingRequests.keySet()) {
            BleApiRequest request = (BleApiRequest) service.pendingRequests.get(id);
            if (request.readerId != -1 && request.readerId == reader.readerId) {
                // a pending request for this reader is sent instead of the token
                service.sendBleApiRequest(request);
                return;
            }
        }

        int acuId = service.readerAcuIds.get(reader.readerId);
        // Tokens are keyed by ACU id, not reader id. Readers that share an ACU share one pending
        // config.
        boolean containsToken = service.pendingConfigs.indexOfKey(acuId) >= 0;

        boolean tokenSent = false;

        try {
            if (service.pendingConfigs.indexOfKey(acuId) >= 0) {
                service.sessionManager.countReadWriteUserData();
                SharedPreferences settings = service.getSharedPreferences(PREFS_NAME + "-" + service.userId, MODE_PRIVATE);
                float tokenTime = settings.getFloat("token-sent-" + acuId, 0);
                // A token counts as sent when the stored float matches its issue time. Both values
                // are narrowed to float before comparing, so close issue times can compare equal.
                tokenSent = tokenTime == (float) service.pendingConfigs.get(acuId).getJSONObject("token").getJSONObject("time").getDouble("issue");
            }
        } catch (JSONException e) {
            OpenpathLogging.e("json error", e);
        }

        boolean connecting = reader.pendingConnect;
        boolean reconnecting = reader.reconnecting;

        // The token is not sent while the reader is still connecting or reconnecting.
        if (containsToken && !tokenSent && !connecting && !reconnecting) {
            OpenpathLogging.v("sending token for acu " + service.readerAcuIds.get(reader.readerId) + " to reader " + reader.readerId);
            // The request id is a random non-negative int. Masking with MAX_VALUE clears the sign
            // bit.
            service.queueBleApiRequest("/tokens/addOne", null, service.pendingConfigs.get(service.readerAcuIds.get(reader.readerId)).toString(), reader.readerId, new Random().nextInt() & Integer.MAX_VALUE, 8000);
        } else {
            OpenpathLogging.v("skipping sending token for acu " + service.readerAcuIds.get(reader.readerId) + " to reader " + reader.readerId + " " + containsToken + " " + tokenSent + " " + connecting + " " + reconnecting);
        }
    }

    public static void saveUserAwsCredentials(OpenpathForegroundService service, String userIdName, String userId, String sessionName, String sessionId) {
        OpenpathLogging.v("saveUserAwsCredentials " + userIdName);
        // Null or empty names are skipped without storing anything.
        if (userIdName != null && !userIdName.equals("")) {
            try {
                service.credentialStore.addAwsCredentials(userIdName, userId, sessionName, sessionId);
            } catch (IOException | CertificateException | NoSuchAlgorithmException | InvalidKeyException | InvalidAlgorithmParameterException | NoSuchPaddingException | NoSuchProviderException | KeyStoreException | BadPaddingException | IllegalBlockSizeException | UnrecoverableKeyException e) {
                OpenpathLogging.e("error saving user aws credentials", e);
            }
        }
    }

    public static boolean hasMatchingReader(OpenpathForegroundService service, int bleDeviceId) {
        int acuId = service.readerAcuIds.get(bleDeviceId);
        boolean isReaderUsed = false;
        // A reader counts as used only if at least one of its entries matches the reader's ACU.
        // Unknown readers return false.
        if (service.readerEntries.indexOfKey(bleDeviceId) >= 0) {
            Iterator<Integer> it = service.readerEntries.get(bleDeviceId).iterator();
            while (it.hasNext()) {
                int entryId = it.next();
                if (service.matchesAcu(acuId, entryId)) {
                    isReaderUsed = true;
                    break;
                }
            }
        }
        return isReaderUsed;
    }

    public static String getEntryState(int entryId, JSONObject state) {
        try {
            // Every level is checked before descending. An entry that is missing under "entries"
            // still throws, which the catch turns into an empty result.
            if (state != null && state.has("state") && state.getJSONObject("state").has("reported") && state.getJSONObject("state").getJSONObject("reported").has("entries")) {
                JSONObject entryState = state.getJSONObject("state").getJSONObject("reported").getJSONObject("entries").getJSONObject(entryId + "");
                // currentEntryState takes priority over the schedule's current_state. The result
                // is an empty string when neither is present.
                if (entryState.has("currentEntryState")) {
                    return entryState.getString("currentEntryState");
                } else if (entryState.has("schedule") && entryState.getJSONObject("schedule").has("current_state")) {
                    return entryState.getJSONObject("schedule").getString("current_state");
                }
            }
        } catch (JSONException e) {
            OpenpathLogging.e("json error", e);
        }
        return "";
    }

    public static boolean applyUserScopes(OpenpathForegroundService service, JSONArray userScopes) {
        boolean isVideoAllowed = false;
        try {
            for (int i = 0; i < userScopes.length(); i++) {
                String scope = userScopes.optString(i);
                // Matching uses substrings, so any scope containing either video name grants
                // video.
                if (scope.contains("videoProviderLive") || scope.contains("videoProviderPlayback")) {
                    isVideoAllowed = true;
                }
            }
        } catch (Exception e) {
            OpenpathLogging.e("got error while checking user scopes");
            isVideoAllowed = false;
        }

        return isVideoAllowed;

    }

    public static void resetConnection(OpenpathForegroundService service) {
        service.resetState();
    }

    public static void showUnlockNotification(final int itemId, OpenpathForegroundService service, final String itemType) {

        Intent intent = new Intent();
        String packageName = service.getPackageName();
        PackageManager pm = service.getPackageManager();
        // This throws if the package has no launch activity, because getLaunchIntentForPackage
        // then returns null.
        ComponentName componentName = pm.getLaunchIntentForPackage(packageName).getComponent();
        String className = componentName.getClassName();
        intent.setClassName(packageName, className);
        intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);

        Bundle opNotification = new Bundle();
        opNotification.putString("notificationType", "item");
        opNotification.putString("itemType", itemType);
        opNotification.putInt("itemId", itemId);
        intent.putExtra("op-notification", opNotification);

        // Entries use a positive notification id and readers a negative one, so an entry and a
        // reader with the same item id get separate notifications and pending intents.
        int notificationId;

        if (itemType.equals("entry")) {
            notificationId = itemId;
        } else {
            notificationId = -itemId;
        }

        PendingIntent pendingIntent = PendingIntent.getActivity(service, notificationId, intent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
        String notificationName = (itemType.equals("entry") ? service.entryNames : service.readerNames).get(itemId);

        int iconId = service.getResources().getIdentifier("ic_notification", "mipmap", service.getPackageName());

        Notification.Builder notification = new Notification.Builder(service)
                .setContentTitle(notificationName)
                .setContentText("Tap to unlock")
                .setSmallIcon(iconId)
                .setContentIntent(pendingIntent)
                .setAutoCancel(true)
                .setPriority(Notification.PRIORITY_DEFAULT);

        notification.setChannelId(channelId);

        NotificationManager notificationManager = (NotificationManager) service.getSystemService(Context.NOTIFICATION_SERVICE);
        if (notificationManager != null) {
            // The existing notification is cancelled before posting so that it alerts again
            // instead of updating silently.
            notificationManager.cancel(notificationId);
            notificationManager.notify(notificationId, notification.build());
            // Each id has at most one pending auto-cancel. The older one is removed so it cannot
            // cancel the new notification early.
            if (service.pendingCancels.get(notificationId) != null) {
                service.mainHandler.removeCallbacks(service.pendingCancels.get(notificationId));
                service.pendingCancels.remove(notificationId);
            }
            NotificationCanceller canceller = service.new NotificationCanceller(notificationId);
            service.pendingCancels.put(notificationId, canceller);
            // The notification is removed automatically after 60 seconds if the user has not
            // tapped it.
            service.mainHandler.postDelayed(canceller, 60000);
        }

    }

}
