package com.norvevik.mobileaccesscore;
import android.Manifest;
import android.app.AlarmManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.location.LocationManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.BaseBundle;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.PowerManager;
import android.util.SparseArray;
import android.util.SparseIntArray;

import com.amazonaws.auth.BasicSessionCredentials;
import com.amazonaws.internal.StaticCredentialsProvider;
import java.io.IOException;
import java.security.InvalidAlgorithmParameterException;
import java.security.InvalidKeyException;
import java.security.KeyStoreException;
import java.security.NoSuchAlgorithmException;
import java.security.NoSuchProviderException;
import java.security.SignatureException;
import java.security.UnrecoverableKeyException;
import java.security.cert.CertificateException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.Objects;
import java.util.Random;
import java.util.TreeMap;

import javax.crypto.BadPaddingException;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.NoSuchPaddingException;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import app.openpath.support.BleScanTask;
import app.openpath.support.BluetoothPermissionChecker;
import app.openpath.support.Feature;
import app.openpath.support.ForegroundServiceRunnable;
import app.openpath.support.ForegroundServiceStateTask;
import app.openpath.support.KeyStoreManager;
import app.openpath.support.KpiTracker;
import app.openpath.support.LogoutReason;
import app.openpath.support.SharedPrefs;

public class OpenpathForegroundService extends Service {
    public HandlerThread workerThread;
    public Handler timerHandler, mainHandler;
    public static final String PREFS_NAME;

    public int cloudwatchVersion;

    // references
    public OpenpathLogging logger;
    public OpenpathMobileAccessCore.OpenpathEventHandler eventHandler;
    public boolean started = false;
    public final LocalBinder binder = new LocalBinder();

    // configuration
    public String userId = null;
    public boolean busy = false;
    public Debouncer<String> cloudQueue;
    public Debouncer<String> configQueue;

    public SparseIntArray readerAcuIds = new SparseIntArray();
    public SparseArray<ArrayList<Integer>> readerEntries = new SparseArray<>();
    public SparseArray<String> entryColors = new SparseArray<>();
    public final SparseArray<Boolean> entryEnabled = new SparseArray<>();
    public SparseArray<String> readerNames2 = new SparseArray<>();
    public SparseArray<ArrayList<Integer>> entryReaderIds = new SparseArray<>();
    public ArrayList<Integer> acuIds = new ArrayList<>();
    public String lastPayload = "";
    public ArrayList<OpenpathItem> items = new ArrayList<>();
    public HashMap<Integer, OpenpathCamera> cameras = new HashMap<>();
    public ArrayList<OpenpathOrderingItem> orderingItems = new ArrayList<>();
    public ArrayList<OpenpathLockdownPlan> lockdownPlans = new ArrayList<>();

    public final SparseArray<Runnable> pendingCancels = new SparseArray<>();

    public ArrayList<String> pendingKeys = new ArrayList<>();

    // managers
    public KeyStoreManager credentialStore;
    public KpiTracker sessionManager;
    public ForegroundServiceStateTask stateTask;
    public static OpenpathForegroundService instance;

    // state variables
    public long awsValidTime = 0;
    public long awsRefreshTime = 0;
    public boolean credentialsUpdating = false;
    public boolean refreshPending = false;
    public boolean backgrounded = false;
    public boolean autoUnlock = true;
    public boolean bleEnabled = false;
    public boolean foregroundStarted = false;

    public Intent pendingIntent;

    public String pendingAction = null;

    // MQTT
    public MqttConnection mqttClient;
    public boolean mqttReady = false;

    // geofencing
    public GeofenceManager geofenceManager;

    // api/ble requests
    public final HashMap<Integer, String> addresses = new HashMap<>();
    public final HashMap<Integer, PendingRequest> pendingRequests = new HashMap<>();
    public final HashMap<Integer, PendingRequest> wifiRequests = new HashMap<>();
    public final HashMap<Integer, PendingRequest> cloudApiRequests = new HashMap<>();
    public final HashMap<Integer, RequestBatch> batchRequests = new HashMap<>();
    public HashMap<Integer, String> pendingRequests2 = new HashMap<>();

    public boolean autoOrgSwitchEnabled = false;
    public long lastLocationCheck = 0;

    public boolean alwaysScan = false;
    public BluetoothPermissionChecker credentialRepo;
    public BleReaderManager bleManager;

    public final ForegroundServiceStateTask bleCallback = new ForegroundServiceStateTask(this, 1);

    public final ForegroundServiceStateTask mqttRefreshTask = new ForegroundServiceStateTask(this, 2);

    public final ForegroundServiceRunnable bleTimeoutTask = new ForegroundServiceRunnable(this, 2);

    public final void sendItems() {
        // Readers with more than one entry become top-level ordering items holding their entries
        // as sub-items. Entries of those readers are not listed again at the top level. Readers
        // with one entry or fewer are left out, and their entries stand alone.
        ArrayList<Integer> multiEntryReaderIds = getMultiEntryReaderIds();
        ArrayList<OpenpathOrderingItem> tempOrderingItems = new ArrayList<>();
        for (OpenpathItem item : items) {
            int id = item.id;
            String type = item.type;
            OpenpathOrderingItem oi = new OpenpathOrderingItem(id, type);
            if (type.equals("reader")) {
                if (multiEntryReaderIds.contains(id)) {
                    ArrayList<Integer> tempReaderEntries = readerEntries.get(id);
                    for (OpenpathItem newItem: items) {
                        if (newItem.type.equals("entry")) {
                            // tempReaderEntries is non-null here, because a reader only counts as
                            // multi-entry when readerEntries holds a list of size above one for
                            // it.
                            if (tempReaderEntries.contains(newItem.id)) {
                                oi.subItems.add(new OpenpathOrderingItem(newItem.id, newItem.type));
                            }
                        }
                    }
                    tempOrderingItems.add(oi);
                }
            } else if (type.equals("entry")) {
                int readerId = findReaderForItem(id);
                if (!multiEntryReaderIds.contains(readerId)) {
                    tempOrderingItems.add(oi);
                }
            }
        }
        // The list is swapped in whole rather than edited in place, so readers of orderingItems
        // never see it half built.
        orderingItems = tempOrderingItems;
        boolean isProvisioned = SharedPrefs.isProvisioned(getApplicationContext(), PREFS_NAME, userId);
        if (Feature.OP_CAMERA.isEnabled()) {
            if (isProvisioned) {
                ArrayList<OpenpathCamera> camsList = new ArrayList<>(cameras.values());
            } else {
                ArrayList<OpenpathCamera> camsList = new ArrayList<>();
            }
        }
        if (eventHandler != null) {
            OpenpathLogging.v("send items");
            sessionManager.countJavascriptEvent();
            eventHandler.onItemsSet(items, orderingItems);
        }
    }

    public final void batchUnlockReader(int readerId, int requestId, String factor, int timeout) {
        OpenpathLogging.d("batchUnlockReader " + factor + " " + readerId + " " + requestId);
        RequestBatch batch = new RequestBatch(factor, "reader", readerId);
        // The batch is registered before any transport is tried, so the wifi path can attach its
        // call to this requestId in sendWifiApiRequest.
        batchRequests.put(requestId, batch);
        try {
            String path = "/readers/" + readerId + "/unlock";
            TreeMap<String, Object> body = new TreeMap<>();
            body.put("requestType", getFactorLabel(factor));
            // Reads the first entry of the reader; a reader with no entry list, or an empty one,
            // throws here rather than in the JSON handling.
            body.put("proximityProof", getProximityProof(readerAcuIds.get(readerId), readerEntries.get(readerId).get(0)));
            HashMap<String, String> headers = new HashMap<>();
            // The header carries the time in whole seconds; for example 1700000000123 ms becomes
            // "1700000000".
            headers.put("X-OP-UNLOCK-TIMESTAMP", System.currentTimeMillis() / 1000L + "");
            String otp = getOtpCode(readerId);
            if (otp != null) {
                body.put("proximityOTP", otp);
            }

            // The same request is sent over BLE, wifi and cloud. BLE and wifi each get a freshly
            // built body, so they never share one serialized string.
            queueBleApiRequest(path, headers, buildRequestBody(requestId, body), readerId, requestId, timeout);

            sendWifiApiRequest(path, headers, buildRequestBody(requestId, body), readerAcuIds.get(readerId), requestId, timeout);
            // readerId is added only after the BLE and wifi bodies are built, so only the cloud
            // request carries it.
            body.put("readerId", readerId);
            queueCloudApiRequest("unlock", body, readerAcuIds.get(readerId), requestId, timeout);
        } catch (JSONException e) {
            OpenpathLogging.e("json exception", e);
        }
    }

    public final boolean isNetworkAvailable() {
        ConnectivityManager connectivityManager = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo activeNetworkInfo = null;
        if (connectivityManager != null) {
            activeNetworkInfo = connectivityManager.getActiveNetworkInfo();
        }
        return activeNetworkInfo != null && activeNetworkInfo.isConnectedOrConnecting();
    }

    public final void handleNotificationIntent(Intent intent) {
        if (intent.hasExtra("op-notification")) {
            BaseBundle notification = intent.getBundleExtra("op-notification");
            int key;
            String notificationType = notification.getString("notificationType");
            if (notificationType.equals("item")) {
                String itemType = notification.getString("itemType");
                int itemId = notification.getInt("itemId");
                if (itemType.equals("entry")) {
                    key = itemId;
                } else {
                    // Entries and readers share one pendingCancels key space, so entry ids are
                    // stored as themselves and every other item type is negated; entry 5 uses key
                    // 5 and reader 5 uses key -5.
                    key = -itemId;
                }
                OpenpathLogging.v("received notification click for " + itemType + " " + itemId + " " + (eventHandler != null));

                // A queued cancel for this item is dropped before the click is handled, so the
                // delayed runnable cannot undo the notification after the user acted on it.
                if (pendingCancels.get(key) != null) {
                    mainHandler.removeCallbacks(pendingCancels.get(key));
                    pendingCancels.remove(key);
                }

                if (eventHandler != null) {
                    sessionManager.countJavascriptEvent();
                    eventHandler.onNotificationClicked(itemType, itemId);
                } else {
                    // With no handler attached the intent is kept so the click can be replayed
                    // once a handler is set.
                    pendingIntent = intent;
                }

                OpenpathLogging.d("3841 - onNotification");
                // Masking with 0x7fffffff clears the sign bit, so the request id is always zero or
                // positive; for example -5 & 0x7fffffff is 2147483643.
                int requestId = new Random().nextInt() & 0x7fffffff;
                // The unlock goes through the entry path even when itemType is not "entry",
                // passing the raw itemId with an 8000 ms timeout.
                unlockEntry(itemId, requestId, null, 8000);
            } else if (notificationType.equals("fixBle")) {
                BleReaderManager manager = bleManager;
                Handler handler = manager.handler;
                BleScanner scanner = manager.scanner;
                // Fails fast with a NullPointerException when no scanner exists, instead of
                // posting a task that would act on null.
                Objects.requireNonNull(scanner);
                handler.post(new BleScanTask(scanner, 0));
            }
        }
    }

    public final void sortLockdownPlans() {
        Collections.sort(lockdownPlans, new LockdownPlanComparator());
        if (eventHandler != null) {
            OpenpathLogging.v("send lockdown plans");
            sessionManager.countJavascriptEvent();
            eventHandler.onLockdownPlansSet(lockdownPlans);
        }
    }

    public final void sendCloudRequest(CloudApiRequest request) {
        String command = request.name;
        int requestId = request.requestId;
        OpenpathLogging.v("cloudApi " + command + ", requestId: " + requestId);
        // The first send of a requestId registers it and arms a single timeout; later resends with
        // the same id only publish again, so the timeout is not pushed back.
        if (!cloudApiRequests.containsKey(requestId)) {
            cloudApiRequests.put(requestId, request);
            CloudRequestTimeout task = new CloudRequestTimeout(requestId);
            request.timeoutTask = task;
            mainHandler.postDelayed(task, request.timeoutMs);
            System.currentTimeMillis();
        }
        // While MQTT is disconnected nothing is published, but the request stays registered, so
        // its timeout still reports a failure.
        if (!mqttClient.isConnected()) {
            OpenpathLogging.v("mqtt is disconnected");
        } else {
            try {
                String certificatePem = credentialStore.getCertificatePem(userId);
                ArrayList<String> certificatePems = credentialStore.getCertificatePems(userId);
                OpenpathLogging.v("cloud api " + request.body.toString());
                JSONArray caChain = new JSONArray();
                for (String pem : certificatePems) {
                    JSONObject pemObject = new JSONObject();
                    pemObject.put("pem", pem);
                    caChain.put(pemObject);
                }
                JSONObject payload = new JSONObject();
                payload.put("certificate", certificatePem);
                payload.put("caChain", caChain);
                payload.put("data", request.body);
                // Backslashes are stripped from the serialized body before signing, so the
                // signature covers the JSON text without escape characters.
                payload.put("auth", credentialStore.signWithKey(userId, request.body.toString().replace("\\", "")));
                JSONObject message = new JSONObject();
                message.put("command", request.name);
                message.put("data", payload);
                mqttClient.publish(request.endpoint, message.toString());
            } catch (CertificateException | NoSuchAlgorithmException | NoSuchProviderException | IOException | InvalidAlgorithmParameterException | KeyStoreException | InvalidKeyException | UnrecoverableKeyException | NoSuchPaddingException | SignatureException | org.json.JSONException e) {
                OpenpathLogging.e("error cloud unlocking", e);
            }
        }
    }

    public final void sendDebugLog(String message) {
        try {
            JSONObject debugLog = new JSONObject();
            debugLog.put("message", message);
            sendEvent("debug", debugLog);
        } catch (JSONException e) {
            OpenpathLogging.e("json exception", e);
        }
    }

    public final void sendWifiApiRequest(String path, HashMap<String, String> headers, String body, int readerId, int requestId, int baseTimeout) {
        sendDebugLog("wifi api request " + path + " " + readerId + " " + requestId);
        WifiRequest request = new WifiRequest(readerId, requestId, baseTimeout);
        request.path = path;
        request.headers = headers;
        request.body = body;
        // Another pending wifi request with the same path and reader counts as a duplicate,
        // whatever its requestId, and is not sent again or added to the batch.
        boolean isDuplicate = false;
        for (PendingRequest req : wifiRequests.values()) {
            WifiRequest wifiReq = (WifiRequest) req;
            if (wifiReq.path.equals(request.path) && wifiReq.readerId == request.readerId) {
                isDuplicate = true;
            }
        }
        if (!isDuplicate) {
            if (batchRequests.containsKey(requestId)) {
                RequestBatch batch = batchRequests.get(requestId);
                // Batch call lists are changed under the batch's own lock, because the request is
                // then run on the timer thread.
                synchronized (batch.lock) {
                    batch.pendingCalls.add(request);
                }
            }
            OpenpathLogging.v("wifiApi " + request.path + ", requestId: " + request.requestId);
            timerHandler.post(new WifiRequestTask(request));
        } else {
            OpenpathLogging.v("ignoring duplicate wifi api request " + requestId);
        }
    }

    /**
     * Notifications are off when the batch has no item type or an id of -1; otherwise the per-user
     * preference decides, and it defaults to on.
     */
    public final boolean isErrorNotificationEnabled(RequestBatch batch) {
        boolean isEnabled = false;
        if (batch.itemType != null) {
            int id = batch.id;
            if (id != -1) {
                if (batch.itemType.equals("reader")) {
                    isEnabled = getApplicationContext().getSharedPreferences(PREFS_NAME + "-" + userId, 0).getBoolean("reader-error-notification-" + id, true);
                } else if (batch.itemType.equals("entry")) {
                    isEnabled = getApplicationContext().getSharedPreferences(PREFS_NAME + "-" + userId, 0).getBoolean("entry-error-notification-" + id, true);
                }
            }
        }
        return isEnabled;
    }

    public final class IdValuePair {
        public final int id;
        public final String value;

        public IdValuePair(int id, String value) {
            this.id = id;
            this.value = value;
        }

        public final String getValue() {
            return value;
        }

        public final int getId() {
            return id;
        }
    }

    public final class WifiRequest extends ApiRequest {
        public final int readerId;

        public WifiRequest(int readerId, int requestId, int timeout) {
            super(requestId, timeout);
            this.readerId = readerId;
        }
    }

    public class ApiRequest extends PendingRequest {
        public String path;
        public HashMap<String, String> headers;
        public String body;

        public ApiRequest(int requestId, int timeout) {
            super(requestId, timeout);
        }
    }

    public class PendingRequest {
        public final int requestId;
        public final int timeoutMs;
        public boolean active = true;
        public int attempts2 = 0;
        public int attempts = 0;
        public Runnable timeoutTask;


        public PendingRequest(int requestId, int timeoutMs) {
            this.requestId = requestId;
            this.timeoutMs = timeoutMs;
        }
    }

    public final class CloudRequestTimeout implements Runnable {
        public final int requestId;

        public CloudRequestTimeout(int requestId) {
            this.requestId = requestId;
        }

        @Override
        public final void run() {
            PendingRequest pending = cloudApiRequests.get(requestId);
            if (pending != null) {
                CloudApiRequest request = (CloudApiRequest) pending;
                OpenpathLogging.v("cloud api " + request.requestId + " " + request.name + " timed out for entry");
                cloudApiRequests.remove(requestId);
                // -1 marks the cloud attempt as timed out, with no response body.
                onApiResponseFinished(OpenpathForegroundService.this, request, "cloud", -1, null);
            }
        }
    }

    public final class LockdownPlanComparator implements Comparator<OpenpathLockdownPlan> {
        @Override
        public final int compare(OpenpathLockdownPlan planA, OpenpathLockdownPlan planB) {
            return planA.name.compareTo(planB.name);
        }
    }

    public final class RequestBatch {
        public final String itemType;
        public final String name;
        public final ArrayList<PendingRequest> pendingCalls = new ArrayList<>();
        public final Object lock = new Object();
        public final int id;

        public RequestBatch(String factor, String itemType, int id) {
            this.name = factor;
            this.itemType = itemType;
            this.id = id;
        }
    }

    public final class CloudApiRequest extends PendingRequest {
        public String name;
        public JSONObject body;
        public String endpoint;

        public CloudApiRequest(int requestId, int timeout) {
            super(requestId, timeout);
        }
    }

    public final void reportBatteryOptimizationStatus() {
        String pname = getPackageName();
        PowerManager pm = (PowerManager) getSystemService(Context.POWER_SERVICE);
        boolean isBatteryOptimizationDisabled = true;

        if (pm != null) {
            isBatteryOptimizationDisabled = pm.isIgnoringBatteryOptimizations(pname);
        }
        OpenpathLogging.v("isBatteryOptimizationDisabled " + isBatteryOptimizationDisabled);

        if (eventHandler != null) {
            sessionManager.countJavascriptEvent();
            eventHandler.onBatteryOptimizationStatusChanged(isBatteryOptimizationDisabled);
        }
    }

    /**
     * A non-null opal unprovisions that one user. Null unprovisions every stored user, then clears
     * the user list, the active user and all key store data.
     */
    public final void handleUnprovision(int reason, String opal) {
        if (opal != null) {
            clearUserData(opal);
            sessionManager.countJavascriptEvent();
            // eventHandler is not checked for null here, unlike the other event senders.
            eventHandler.onUnprovisionResponse(new OpenpathUnprovisionResponse(opal, reason, LogoutReason.getDescription(reason)));
        } else {
            SharedPreferences prefs = getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
            String opalsString = prefs.getString("userOpals", "");
            // The stored list ends with a trailing comma, so the split yields empty pieces, and
            // those are skipped.
            for (String opaoal : opalsString.split(",")) {
                if (!opaoal.isEmpty()) {
                    clearUserData(opaoal);
                    sessionManager.countJavascriptEvent();
                    eventHandler.onUnprovisionResponse(new OpenpathUnprovisionResponse(opaoal, reason, LogoutReason.getDescription(reason)));
                }
            }
            prefs.edit().putString("userOpals", "").putString("activeUserOpal", "").apply();
            try {
                credentialStore.deleteAllStoredData();
            } catch (KeyStoreException | CertificateException | NoSuchAlgorithmException | IOException e) {
                OpenpathLogging.e("failed to clear app data", e);
            }
        }
    }

    /**
     * Returns false if any key store step throws. Steps that ran before the exception are not
     * rolled back.
     */
    public final boolean clearUserData(String opal) {
        OpenpathLogging.v("clearUserData " + opal);
        try {
            credentialStore.removeEntryFromAllFiles(opal);

            geofenceManager.clearGeofences(opal);
            SharedPrefs.clearUserPrefs(getApplicationContext(), PREFS_NAME, userId);
            sessionManager.countReadWriteUserData();
            getSharedPreferences(PREFS_NAME + "-" + opal, 0).edit().clear().apply();

            SharedPreferences preferences = getSharedPreferences(PREFS_NAME, 0);
            String userOpals = preferences.getString("userOpals", "");
            String newUserOpals = "";
            // Rebuilds the comma list without this opal, keeping the trailing comma format; for
            // example "a,b," without "a" becomes "b,".
            for (String userOpal : userOpals.split(",")) {
                if (!userOpal.isEmpty() && !userOpal.equals(opal)) {
                    newUserOpals = newUserOpals + userOpal + ",";
                }
            }
            preferences.edit().putString("userOpals", newUserOpals).apply();
            // The loaded data is only dropped when the removed user is the current one.
            if (opal.equals(userId)) {
                clearUserLoadedData();
                userId = null;
            }

            if (opal.equals(preferences.getString("activeUserOpal", ""))) {
                preferences.edit().putString("activeUserOpal", "").apply();
            }
        } catch (NoSuchPaddingException | InvalidKeyException | InvalidAlgorithmParameterException | UnrecoverableKeyException | BadPaddingException | NoSuchProviderException | IllegalBlockSizeException | CertificateException | NoSuchAlgorithmException | KeyStoreException | IOException e) {
            OpenpathLogging.e("error removing user api token ", e);
            return false;
        }
        return true;

    }

    public final void reportBluetoothStatus() {
        boolean isBluetoothEnabled = bleManager.isBluetoothEnabled();
        BleScanner bleScanner = bleManager.scanner;
        boolean isBluetoothOff = false;

        // isBluetoothOff is true only while a scanner restart is pending and Bluetooth is
        // disabled.
        boolean isRestarting = (bleScanner != null && bleScanner.restartPending);

        if (isRestarting && !isBluetoothEnabled) {
            isBluetoothOff = true;
        }

        OpenpathLogging.v("isBluetoothOn: " + isBluetoothEnabled);

        if (eventHandler != null) {
            sessionManager.countJavascriptEvent();
            eventHandler.onBluetoothStatusChanged(isBluetoothEnabled, isBluetoothOff);
        }
    }

    public final void unsubscribeUserOpals() {
        // Topics are subscribed only while the service is backgrounded.
        if (backgrounded) {
            for (String topic : pendingKeys) {
                mqttClient.subscribe(topic);
            }
        }
    }

    public final void reportInternetStatus() {
        ConnectivityManager connectivityManager = (ConnectivityManager) getSystemService(CONNECTIVITY_SERVICE);

        NetworkInfo activeNetworkInfo = null;
        if (connectivityManager != null) {
            activeNetworkInfo = connectivityManager.getActiveNetworkInfo();
        }

        boolean isConnected = activeNetworkInfo != null && activeNetworkInfo.isConnectedOrConnecting();
        OpenpathLogging.v("isInternetConnected " + isConnected);

        if (eventHandler != null) {
            sessionManager.countJavascriptEvent();
            eventHandler.onInternetStatusChanged(isConnected);
        }
    }

    /**
     * Keeps reader ids whose entry list has more than one element; a reader mapped to [3, 7] is
     * kept, and one mapped to [3] is not.
     */
    public final ArrayList<Integer> getMultiEntryReaderIds() {
        ArrayList<Integer> readerIds = new ArrayList<>();

        for (int i = 0; i < readerEntries.size(); i++) {
            if (readerEntries.get(readerEntries.keyAt(i)).size() > 1) {
                readerIds.add(readerEntries.keyAt(i));
            }
        }
        return readerIds;
    }

    public final void onServiceRefresh() {
        LocationManager locationManager = (LocationManager) getSystemService(Context.LOCATION_SERVICE);
        boolean gpsEnabled = false;

        if (locationManager != null) {
            gpsEnabled = locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER);
        }

        boolean hasLocationPermission = credentialRepo.hasPermission(getApplicationContext(), Manifest.permission.ACCESS_FINE_LOCATION);
        boolean hasBackgroundLocationPermission = checkSelfPermission(Manifest.permission.ACCESS_BACKGROUND_LOCATION) == PackageManager.PERMISSION_GRANTED;

        boolean isPreciseLocationOn = credentialRepo.hasPermission(getApplicationContext(), Manifest.permission.ACCESS_FINE_LOCATION);

        OpenpathLogging.v("isLocationOn " + gpsEnabled + " hasLocationPermission " + hasLocationPermission + " hasBackgroundLocationPermission " + hasBackgroundLocationPermission + " isPreciseLocationOn " + isPreciseLocationOn);

        if (eventHandler != null) {
            OpenpathLocationStatus locationStatus = new OpenpathLocationStatus(gpsEnabled, hasLocationPermission, hasBackgroundLocationPermission, isPreciseLocationOn);
            sessionManager.countJavascriptEvent();
            eventHandler.onLocationStatusChanged(locationStatus);
        }
    }

    public final void cancelAlarm() {
        AlarmManager alarmManager = (AlarmManager) getSystemService(ALARM_SERVICE);

        if (alarmManager != null) {
            Intent alarmIntent = new Intent(this, OpenpathAlarmReceiver.class);

            // The request code 1 and the same receiver intent must match the ones used to set the
            // alarm, or cancel finds no matching PendingIntent.
            PendingIntent pendingIntent = PendingIntent.getBroadcast(this, 1, alarmIntent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);

            alarmManager.cancel(pendingIntent);
        }
    }

    public final boolean shouldStopWithTask() {
        sessionManager.countReadWriteUserData();
        SharedPreferences preferences = getSharedPreferences(PREFS_NAME, MODE_PRIVATE);
        return preferences.getBoolean("stop-with-task", false);
    }

    public final boolean isReadyForRequests() {
        // awsRefreshTime of -1 blocks requests, and so does a foreground state with autoUnlock
        // off.
        return started && userId != null && !busy && !credentialsUpdating && (backgrounded || autoUnlock) && awsRefreshTime != -1L;
    }

    public final void updateCloudwatchCredentials() {
        OpenpathLogging.v("update cloudwatch credentials");
        try {
            HashMap<String, ArrayList<String>> credentials = credentialStore.loadAwsCredentials();
            ArrayList<String> userCredentials = credentials.get(userId);
            if (userCredentials != null) {
                // The stored list is read by position: access key, secret key, then session token.
                BasicSessionCredentials basicSessionCredentials = new BasicSessionCredentials(userCredentials.get(0), userCredentials.get(1), userCredentials.get(2));
                StaticCredentialsProvider credentialsProvider = new StaticCredentialsProvider(basicSessionCredentials);
                logger.enableCloudWatch(userId, cloudwatchVersion, credentialsProvider);
            } else {
                OpenpathLogging.e("error updating cloudwatch credentials, user credentials are null");
            }
        } catch (InvalidKeyException | InvalidAlgorithmParameterException | NoSuchAlgorithmException | KeyStoreException | NoSuchProviderException | UnrecoverableKeyException | CertificateException | BadPaddingException | IllegalBlockSizeException | NoSuchPaddingException | IOException e) {
            OpenpathLogging.e("error updating cloudwatch credentials", e);
        }
    }

    public final boolean credentialsExpired() {
        HashMap<String, ArrayList<String>> credentials;
        try {
            credentials = credentialStore.loadAwsCredentials();
            ArrayList<String> userCredentials = credentials.get(userId);
            // Missing credentials count as expired. If loading throws, the check falls through to
            // the time test below.
            if (userCredentials == null)
                return true;

        } catch (InvalidKeyException | InvalidAlgorithmParameterException | KeyStoreException | NoSuchAlgorithmException | NoSuchProviderException | CertificateException | UnrecoverableKeyException | IllegalBlockSizeException | BadPaddingException | NoSuchPaddingException | IOException e) {
            OpenpathLogging.v("error getting user credentials");
        }
        long elapsedTime = System.currentTimeMillis() - awsRefreshTime;
        // Valid only when a refresh has happened, meaning a non-zero time, and less than
        // awsValidTime ms have passed since it.
        return !(elapsedTime < awsValidTime && awsRefreshTime != 0);
    }

    public final boolean isProvisionExpired() {
        // A missing provisionedAt defaults to -1, which makes the elapsed time huge, so the
        // provision counts as expired.
        long provisionedAt = getApplicationContext().getSharedPreferences(PREFS_NAME + "-" + userId, 0).getLong("provisionedAt", -1);
        long elapsedTime = System.currentTimeMillis() - provisionedAt;
        // A provision expires after more than 300000 ms, which is five minutes.
        return elapsedTime > 300000;
    }

}
