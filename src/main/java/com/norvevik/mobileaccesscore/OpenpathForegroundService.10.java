package com.norvevik.mobileaccesscore;
import android.app.NotificationManager;
import android.app.Service;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.location.Location;
import android.util.SparseArray;
import android.util.SparseBooleanArray;
import android.util.SparseIntArray;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.TreeMap;

import app.openpath.support.Feature;
import app.openpath.support.ForegroundServiceRunnable;
import app.openpath.support.ForegroundServiceStateTask;
import app.openpath.support.KeyStoreManager;
import app.openpath.support.KpiTracker;
import app.openpath.support.SharedPrefs;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class OpenpathForegroundService extends Service {
    public static OpenpathForegroundService instance;
    public static final String PREFS_NAME;
    public static final String channelId;

    // Inner classes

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

    /**
     * pendingCalls must only be touched while holding lock, because requests are added to it from
     * the queue methods.
     */
    public final class RequestBatch {
        public final ArrayList<OpenpathForegroundService.PendingRequest> pendingCalls;
        public final String name;
        public final String itemType;
        public final int id;
        public final Object lock = new Object();

        public RequestBatch(String name, String itemType, int entryId) {
            pendingCalls = new ArrayList<>();
            this.name = name;
            this.itemType = itemType;
            id = entryId;
        }
    }

    /**
     * A new request starts active with both attempt counters at zero.
     */
    public class PendingRequest {
        public final int requestId;
        public final int timeoutMs;
        public boolean active;
        public int attempts2;
        public int attempts;
        public Runnable timeoutTask;

        public PendingRequest(final int requestId, final int timeoutMs) {
            this.requestId = requestId;
            this.timeoutMs = timeoutMs;
            active = true;
            attempts2 = 0;
            attempts = 0;
        }
    }

    public final class ItemNameComparator implements Comparator<OpenpathItem> {
        @Override
        public final int compare(OpenpathItem left, OpenpathItem right) {
            // Names are compared by String.compareTo, so the order is case-sensitive and a null
            // name throws.
            return left.name.compareTo(right.name);
        }
    }

    /**
     * Clients and background threads are stopped before the lookup tables are cleared. The service
     * then leaves the foreground and cancels its alarm.
     */
    public final void clearUserLoadedData() {
        OpenpathLogging.v("clearUserLoadedData");
        awsRefreshTime = 0;
        pendingKeys.clear();
        cachedSchedules.clear();
        if (mqttClient != null) {
            mqttClient.stop();
        }
        if (bleManager != null) {
            bleManager.stop();
        }
        if (geofenceManager != null) {
            geofenceManager.running = false;
            if (geofenceManager.locationThread != null) {
                geofenceManager.locationThread.interrupt();
            }
        }
        if (geofenceAccess != null) {
            geofenceAccess.stopMovementDetection();
            // The sensor thread is quit only when a handler exists, after pending messages have
            // been dropped.
            if (geofenceAccess.handler != null) {
                geofenceAccess.handler.removeCallbacksAndMessages(null);
                geofenceAccess.sensorThread.quit();
            }
        }
        if (logger != null) {
            logger.resetCloudWatch();
        }
        pendingConfigs.clear();
        pendingTokens.clear();
        readerNames.clear();
        itemNames.clear();
        readerAcuIds.clear();
        readerEntries.clear();
        connectedByDevice.clear();
        lastSeenByDevice.clear();
        enabledByDevice.clear();
        counts.clear();
        booleanStates.clear();
        entryIds.clear();
        entryNames.clear();
        entryOrgNames.clear();
        countsByDevice.clear();
        entryDefaultStates.clear();
        entryColors.clear();
        entryEnabled.clear();
        readerNames2.clear();
        if (Feature.ALLEGION.isEnabled()) {}
        entryReaderIds.clear();
        acuIds.clear();
        acuIds2.clear();
        acuHostNames.clear();
        entryGroups.clear();
        entryMembers.clear();
        entryMapping = "";
        lastError = "";
        acuMapping = "";
        lastPayload = "";
        cachedSettings = null;
        items.clear();
        cameras.clear();
        lockdownPlans.clear();
        pendingRequests.clear();
        cloudApiRequests.clear();
        wifiRequests.clear();
        batchRequests.clear();
        pendingTokens.clear();
        pendingConfigs.clear();
        addresses.clear();
        foregroundStarted = false;
        stopForeground(true);
        cancelAlarm();
    }

    public String userAgent;
    public String deviceName;
    public TaskQueue<String> pendingValues;
    public OpenpathMobileAccessCore.OpenpathEventHandler eventHandler;
    public OpenpathLogging logger;
    public KeyStoreManager keyStoreManager;
    public MqttClient mqttClient;
    public BleManager bleManager;
    public GeofenceManager geofenceManager;
    public GeofenceAccess geofenceAccess;
    public KpiTracker sessionManager;
    public String userId = null;
    public SparseArray<String> readerNames = new SparseArray<>();
    public SparseArray<String> itemNames = new SparseArray<>();
    public SparseIntArray readerAcuIds = new SparseIntArray();
    public SparseArray<ArrayList<Integer>> readerEntries = new SparseArray<>();
    public SparseBooleanArray connectedByDevice = new SparseBooleanArray();
    public SparseIntArray lastSeenByDevice = new SparseIntArray();
    public SparseBooleanArray enabledByDevice = new SparseBooleanArray();
    public SparseIntArray counts = new SparseIntArray();
    public final SparseArray<Boolean> booleanStates = new SparseArray<>();
    public ArrayList<Integer> entryIds = new ArrayList<>();
    public SparseArray<String> entryNames = new SparseArray<>();
    public SparseArray<String> entryOrgNames = new SparseArray<>();
    public SparseIntArray countsByDevice = new SparseIntArray();
    public SparseArray<String> entryDefaultStates = new SparseArray<>();
    public SparseArray<String> entryColors = new SparseArray<>();
    public final SparseArray<Boolean> entryEnabled = new SparseArray<>();
    public SparseArray<String> readerNames2 = new SparseArray<>();
    public SparseArray<ArrayList<Integer>> entryReaderIds = new SparseArray<>();
    public ArrayList<Integer> acuIds = new ArrayList<>();
    public SparseIntArray acuIds2 = new SparseIntArray();
    public SparseArray<String> acuHostNames = new SparseArray<>();
    public SparseArray<ArrayList<Integer>> entryGroups = new SparseArray<>();
    public SparseArray<ArrayList<Integer>> entryMembers = new SparseArray<>();
    public String acuMapping = "";
    public String entryMapping = "";
    public String lastError = "";
    public String lastPayload = "";
    public OpenpathUserSettings cachedSettings = null;
    public ArrayList<OpenpathItem> items = new ArrayList<>();
    public HashMap<Integer, OpenpathCamera> cameras = new HashMap<>();
    public ArrayList<OpenpathLockdownPlan> lockdownPlans = new ArrayList<>();
    public boolean initialized = false;
    public SparseArray<JSONObject> pendingTokens = new SparseArray<>();
    public SparseArray<JSONObject> pendingConfigs = new SparseArray<>();
    public ArrayList<String> pendingKeys = new ArrayList<>();
    public final SparseArray<JSONObject> cachedSchedules = new SparseArray<>();
    public long awsRefreshTime = 0L;
    public boolean credentialsUpdating = false;
    public boolean mqttRefreshPending = false;
    public boolean backgrounded = false;
    public boolean autoUnlock = true;
    public boolean bleFailed = false;
    public boolean foregroundStarted = false;
    public boolean mqttReady = false;
    public final HashMap<Integer, String> addresses = new HashMap<>();
    public final HashMap<Integer, PendingRequest> pendingRequests = new HashMap<>();
    public final ForegroundServiceStateTask mqttRefreshTask = new ForegroundServiceStateTask(this, 2);
    public final ForegroundServiceRunnable bleTimeoutTask = new ForegroundServiceRunnable(this, 2);

    public final class CloudApiRequest extends PendingRequest {
        public String name;
        public String endpoint;
        public JSONObject body;

        public CloudApiRequest(int requestId, int timeoutMs) {
            super(requestId, timeoutMs);
        }
    }

    public final HashMap<Integer, PendingRequest> wifiRequests = new HashMap<>();
    public final HashMap<Integer, PendingRequest> cloudApiRequests = new HashMap<>();
    public final HashMap<Integer, RequestBatch> batchRequests = new HashMap<>();
    /**
     * Each alarm broadcast triggers a service refresh.
     */
    public final BroadcastReceiver alarmReceiver = new BroadcastReceiver() {
        @Override
        public final void onReceive(Context context, Intent intent) {
            onServiceRefresh();
        }
    };

    public class ApiRequest extends PendingRequest {
        public String path;
        public HashMap<String, String> headers;
        public String body;

        public ApiRequest(int requestId, int timeoutMs) {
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

    public final class WifiRequest extends ApiRequest {
        public final int readerId;

        public WifiRequest(int readerId, int requestId, int timeoutMs) {
            super(requestId, timeoutMs);
            this.readerId = readerId;
        }
    }

    public final class NotificationCanceller implements Runnable {
        public final int notificationId;

        public NotificationCanceller(int notificationId) {
            this.notificationId = notificationId;
        }

        @Override
        public final void run() {
            NotificationManager notificationManager = (NotificationManager) OpenpathForegroundService.this.getSystemService(NOTIFICATION_SERVICE);
            // getSystemService may return null, in which case the cancel is skipped.
            if (notificationManager != null) {
                notificationManager.cancel(notificationId);
            }
        }
    }

    public final class CloudRequestTimeout implements Runnable {
        public final int requestId;

        public CloudRequestTimeout(int requestId) {
            this.requestId = requestId;
        }

        @Override
        public final void run() {
            OpenpathForegroundService service = OpenpathForegroundService.this;
            // The entry is removed before the callback runs, so a late reply for this id no longer
            // finds a pending request. The callback gets code -1 and a null body to signal the
            // timeout.
            OpenpathForegroundService.CloudApiRequest cloudRequest = (OpenpathForegroundService.CloudApiRequest) service.cloudApiRequests.get(requestId);
            if (cloudRequest != null) {
                OpenpathLogging.v("cloud api " + cloudRequest.requestId + " " + cloudRequest.name + " timed out for entry");
                service.cloudApiRequests.remove(requestId);
                onApiResponseFinished(service, cloudRequest, "cloud", -1, null);
            }
        }
    }

    public final void queueBleApiRequest(String path, HashMap<String, String> headers, String body, int readerId, int requestId, int timeoutMs) {
        sendDebugLog("ble api request " + path + " " + readerId + " " + requestId);
        try {
            // If the reader lookup or the JSON edit fails, the error is only logged and the body
            // is sent without proximity data.
            if (bleManager.getReader(readerId).connected && backgrounded) {
                body = addProxToJson(body);
            }
        } catch (Exception e) {
            OpenpathLogging.d("failed to add proximity data, [error] " + e);
        }
        OpenpathForegroundService.BleApiRequest request = new OpenpathForegroundService.BleApiRequest(readerId, requestId, timeoutMs);
        String entryId = OpenpathForegroundService.extractEntryId(this.userId);
        // The location header is added only when the entry id taken from userId equals this
        // literal, and only if a location has been recorded.
        if (entryId.equals("302")) {
            Location lastLocation = this.geofenceManager.lastLocation;
            if (lastLocation != null) {
                // A map is created when the caller passed none, so the header can still be
                // attached.
                if (headers == null) {
                    headers = new HashMap<>();
                }
                // The value is written longitude first, then latitude.
                headers.put("X-OP-UNLOCK-GEOHASH-RAW", lastLocation.getLongitude() + "," + lastLocation.getLatitude());
            }
        }
        request.path = path;
        request.headers = headers;
        request.body = body;
        boolean duplicateFound = false;
        // A BLE request is a duplicate when another pending request has the same path and the same
        // readerId. Duplicates are neither batched nor sent.
        for (PendingRequest bleRequests : this.pendingRequests.values()) {
            if (((BleApiRequest) bleRequests).path.equals(request.path) && ((BleApiRequest) bleRequests).readerId == request.readerId) {
                duplicateFound = true;
            }
        }
        if (!duplicateFound) {
            if (this.batchRequests.containsKey(requestId)) {
                RequestBatch batch = this.batchRequests.get(requestId);
                synchronized (batch.lock) {
                    batch.pendingCalls.add(request);
                }
            }
            sendBleApiRequest(request);
        } else {
            OpenpathLogging.v("ignoring duplicate ble api request " + requestId);
        }
    }

    public final void reloadItems() {
        try {
            // The list is replaced before it is rebuilt. If a JSONException aborts the rebuild,
            // items holds only the entries added so far and sendItems is not called.
            items = new ArrayList<>();
            SparseArray<JSONObject> schedules = cachedSchedules;
            JSONObject states = loadItemStates();
            ArrayList<Integer> multiEntryReaders = getMultiEntryReaderIds();
            boolean camerasEnabled = SharedPrefs.isCamerasEnabled(getApplicationContext(), PREFS_NAME, userId);
            for (int readerId : multiEntryReaders) {
                int acuId = readerAcuIds.get(readerId);
                String deviceName = readerNames.get(readerId);
                String accessPoint = itemNames.get(readerId);
                boolean connected = bleManager.getReader(readerId) != null && bleManager.getReader(readerId).connected;
                boolean mqttConnected = mqttClient.isConnected();
                boolean multiAccess = false;
                boolean allUnlocked = true;
                boolean allNoAccess = true;
                boolean allowsRemoteUnlock = false;
                boolean allowsTouch = false;
                boolean allowsOverride = false;
                boolean openRequested = false;
                boolean reboot = false;
                String color;
                ArrayList<ArrayList<Integer>> cameraIdsList = new ArrayList<>();
                ArrayList<Integer> entries = (ArrayList<Integer>) readerEntries.get(readerId);
                // Across a reader's entries, the unlocked and no-access flags hold only when every
                // entry has them, while the remote-unlock, touch and override flags hold when any
                // entry allows them.
                for (int entryId : entries) {
                    JSONObject schedule = schedules.get(acuId);
                    String entryState = getEntryState(entryId, schedule);
                    // An empty schedule state falls back to the entry's default state.
                    if (entryState.equals("")) {
                        entryState = entryDefaultStates.get(entryId);
                    }
                    // getJSONObject throws when the state key is absent. That exception ends the
                    // whole reload through the catch below.
                    JSONObject entryStateDetails = (JSONObject) states.getJSONObject(entryState);
                    if (entryStateDetails != null) {
                        allUnlocked = allUnlocked & entryStateDetails.getBoolean("isUnlocked");
                        allNoAccess = allNoAccess & entryStateDetails.getBoolean("isNoAccess");
                        allowsRemoteUnlock = allowsRemoteUnlock | entryStateDetails.getBoolean("allowsRemoteUnlock");
                        allowsTouch = allowsTouch | entryStateDetails.getBoolean("allowsTouch");
                        allowsOverride = allowsOverride | entryStateDetails.getBoolean("allowsOverride");
                    }
                    multiAccess = multiAccess & !(this.readerNames2.get(entryId) != null && !this.readerNames2.get(entryId).isEmpty());
                    openRequested = openRequested & !(this.readerNames2.get(entryId) != null && !this.readerNames2.get(entryId).isEmpty());
                    reboot = reboot & !(this.readerNames2.get(entryId) != null && !this.readerNames2.get(entryId).isEmpty());
                    ArrayList<Integer> rdrs = entryReaderIds.get(entryId);
                    cameraIdsList.add(rdrs);
                }
                // Touch also needs the reader itself to be enabled. SparseBooleanArray reports
                // false for readers it does not know.
                allowsTouch = allowsTouch & enabledByDevice.get(readerId);
                // The color is taken from the first entry, so every reader reaching this point
                // must have at least one entry.
                color = entryColors.get(entries.get(0));
                ArrayList<Integer> readerIds = new ArrayList<>();
                readerIds.add(readerId);
                // Camera ids are shown only when all of the reader's entries list the same cameras
                // and cameras are enabled for the user.
                boolean cameras = allCameraIdsMatch(cameraIdsList) && camerasEnabled;
                OpenpathItem reader = new OpenpathItem("reader", readerId, acuId, readerIds, deviceName, accessPoint, connected, mqttConnected, allUnlocked, allNoAccess, allowsRemoteUnlock, allowsTouch, allowsOverride, false, color, multiAccess, openRequested, reboot, cameras ? cameraIdsList.get(0) : new ArrayList<Integer>());
                items.add(reader);
            }
            for (int entryId : entryIds) {
                int acuId = countsByDevice.get(entryId);
                String entryName = entryNames.get(entryId);
                String entryOrgName = entryOrgNames.get(entryId);
                ArrayList<Integer> readers = getActiveReaderIds(entryId);
                boolean connected = false;
                boolean enabled = false;
                // An entry counts as connected or enabled when any one of its active readers is.
                for (int readerId : readers) {
                    if (bleManager.getReader(readerId) != null && bleManager.getReader(readerId).connected) {
                        connected = true;
                    }
                    if (enabledByDevice.get(readerId)) {
                        enabled = true;
                    }
                }
                boolean mqttConnected = mqttClient.isConnected();
                boolean multiAccess = this.readerNames2.get(entryId) != null && !this.readerNames2.get(entryId).isEmpty();
                JSONObject schedule = schedules.get(acuId);
                String entryState = getEntryState(entryId, schedule);
                // The locked flag is computed from the schedule before the default-state fallback
                // below. Entries with a non-empty readerNames2 value are never shown as locked.
                boolean locked = multiAccess ? false : getEntryDefaultState(entryId, schedule);
                if (entryState.equals("")) {
                    entryState = entryDefaultStates.get(entryId);
                }
                JSONObject entryStateDetails = (JSONObject) states.getJSONObject(entryState);
                boolean unlocked = entryStateDetails != null ? entryStateDetails.getBoolean("isUnlocked") : false;
                boolean noAccess = entryStateDetails != null ? entryStateDetails.getBoolean("isNoAccess") : false;
                boolean allowsRemoteUnlock = entryStateDetails != null ? entryStateDetails.getBoolean("allowsRemoteUnlock") : false;
                // Touch is allowed only if the state permits it and at least one of the entry's
                // readers is enabled.
                boolean allowsTouch = entryStateDetails != null ? entryStateDetails.getBoolean("allowsTouch") && enabled : false;
                boolean allowsOverride = entryStateDetails != null ? entryStateDetails.getBoolean("allowsOverride") : false;
                String color = entryColors.get(entryId);
                // An entry with no camera list, or a user with cameras disabled, gets an empty
                // list rather than null.
                ArrayList<Integer> cameras = entryReaderIds.get(entryId) != null && camerasEnabled ? (ArrayList<Integer>) entryReaderIds.get(entryId) : new ArrayList<Integer>();
                OpenpathItem entry = new OpenpathItem("entry", entryId, acuId, readers, entryName, entryOrgName, connected, mqttConnected, unlocked, noAccess, allowsRemoteUnlock, allowsTouch, allowsOverride, locked, color, !multiAccess, !multiAccess, !multiAccess, cameras);
                items.add(entry);
            }
            // Items are ordered by name. A null name throws a NullPointerException here, which the
            // JSONException handler does not catch.
            Collections.sort(items, new ItemNameComparator());
            OpenpathLogging.v("reload items");
            sendItems();
        } catch (JSONException e) {
            OpenpathLogging.e("error reloading items", e);
        }
    }

    public final void queueCloudApiRequest(String endpointName, TreeMap<String, Object> params, int acuId, int requestId, int timeoutMs) throws JSONException {
        sendDebugLog("cloud api request " + endpointName + " " + acuId + " " + requestId);
        CloudApiRequest request = new CloudApiRequest(requestId, timeoutMs);
        int mapping = acuIds2.get(acuId);
        // The mapping comes from acuIds2, a SparseIntArray, so an acuId with no mapping puts 0
        // into the topic.
        String topic = "opal/" + deviceName + "/helium/alpha/" + mapping + "/acu/" + acuId + "/notify";
        params.put("requestId", requestId & 0xFFFFFFFFL);
        // The timestamp is in whole seconds since the epoch, not milliseconds.
        params.put("timestamp", System.currentTimeMillis() / 1000L);
        params.put("userAgent", userAgent);
        params.put("userOpal", userId);
        JSONObject body = new JSONObject();
        for (final String key : params.keySet()) {
            body.put(key, params.get(key));
        }
        request.endpoint = topic;
        request.name = endpointName;
        request.body = body;
        // A request counts as a duplicate when a pending cloud request has the same name and an
        // equal readerId, entryId or lockdownPlanId. An id counts only when both bodies carry it,
        // so two requests with no such ids are never treated as duplicates.
        boolean skip = false;
        for (PendingRequest cloudRequests : cloudApiRequests.values()) {
            if (((CloudApiRequest) cloudRequests).name.equals(request.name)) {
                if (((CloudApiRequest) cloudRequests).body.has("readerId") && request.body.has("readerId")) {
                    if (((CloudApiRequest) cloudRequests).body.getInt("readerId") == request.body.getInt("readerId")) {
                        skip = true;
                    }
                }
                if (((CloudApiRequest) cloudRequests).body.has("entryId") && request.body.has("entryId")) {
                    if (((CloudApiRequest) cloudRequests).body.getInt("entryId") == request.body.getInt("entryId")) {
                        skip = true;
                    }
                }
                if (((CloudApiRequest) cloudRequests).body.has("lockdownPlanId") && request.body.has("lockdownPlanId")) {
                    if (((CloudApiRequest) cloudRequests).body.getInt("lockdownPlanId") == request.body.getInt("lockdownPlanId")) {
                        skip = true;
                    }
                }
            }
        }
        if (!skip) {
            // The request joins its batch before it is sent, so a fast reply still finds it in
            // pendingCalls. The add happens under batch.lock because pendingCalls is shared.
            if (batchRequests.containsKey(requestId)) {
                RequestBatch batch = batchRequests.get(requestId);
                synchronized (batch.lock) {
                    batch.pendingCalls.add(request);
                }
            }
            sendCloudRequest(request);
        } else {
            OpenpathLogging.v("ignoring duplicate cloud api request " + requestId);
        }
    }

    public final boolean updateAcuConfig(String config) {
        JSONObject json;
        try {
            json = new JSONObject(config);
            // A wrapped payload is unwrapped through data.acu_config. A bare config is read as it
            // stands.
            if (json.has("data")) {
                json = json.getJSONObject("data");
                json = json.getJSONObject("acu_config");
            }
            int acuId = json.getInt("acuId");
            // If the new config has exactly the same created_ts as the stored one, it is treated
            // as unchanged. Returning false here skips both the save and the replacement.
            if (pendingTokens.indexOfKey(acuId) >= 0) {
                JSONObject existingToken = pendingTokens.get(acuId);
                double existingTimestamp = existingToken.getDouble("created_ts");
                double newTimestamp = json.getDouble("created_ts");
                // This is an exact double comparison, so any difference in the timestamp, however
                // small, counts as a new config.
                if (existingTimestamp == newTimestamp) {
                    return false;
                }
            }
            // A save is queued only after initialization, but the in-memory map is updated in
            // every case.
            if (initialized) {
                pendingValues.submit("saveBatchUserAcuConfigs");
            }
            pendingTokens.put(acuId, json);
            return true;
        } catch (Exception e) {
            OpenpathLogging.e("error updating acu config", e);
            return false;
        }
    }

    public final void sendEvent(String type, JSONObject content) {
        try {
            JSONObject event = new JSONObject();
            event.put("type", type);
            event.put("content", content);
            // Events are counted and delivered only when a handler is set. Otherwise they are
            // dropped.
            if (eventHandler != null) {
                sessionManager.countJavascriptEvent();
                eventHandler.onEvent(event);
            }
            return;
        } catch (JSONException e) {
            OpenpathLogging.e("json exception", e);
        }
    }

    public final void loadReaderOpalMap() {
        SharedPreferences sharedPrefs = getSharedPreferences(
                PREFS_NAME,
                Context.MODE_PRIVATE
        );
        String userOpals = sharedPrefs.getString("userOpals", "");
        // Splitting an empty string yields one empty element, which the isEmpty check skips.
        String[] opals = userOpals.split(",");
        HashMap<Integer, String> pendingRequests = new HashMap<Integer, String>();
        for (String opal : opals) {
            if (!opal.isEmpty()) {
                // Each opal keeps its own preferences file, named PREFS_NAME, a hyphen and the
                // opal.
                sharedPrefs = getSharedPreferences(
                        PREFS_NAME + '-' + opal,
                        Context.MODE_PRIVATE
                );
                String data = sharedPrefs.getString("readerIds", "");
                String[] readerIds = data.split(",");
                for (String readerId : readerIds) {
                    if (!readerId.isEmpty()) {
                        // If two opals list the same reader, the later opal wins. A non-numeric id
                        // throws NumberFormatException, which nothing here catches.
                        pendingRequests.put(Integer.parseInt(readerId), opal);
                    }
                }
            }
        }
        // The new map is swapped in whole only after every opal has been read.
        pendingRequests2 = pendingRequests;
    }

    public final void sendRestartedStatus(boolean firstTime, boolean sendKeys) {
        if (hasUser()) {
            try {
                JSONArray timestamps = new JSONArray();
                // Config timestamps are reported only on a first start.
                if (firstTime) {
                    for (int i = 0; i < pendingTokens.size(); i++) {
                        int id = pendingTokens.keyAt(i);
                        JSONObject token = pendingTokens.get(id);
                        String acuOpal = token.getString("acuOpal");
                        double createdTs = token.getDouble("created_ts");

                        JSONObject timestamp = new JSONObject();
                        timestamp.put("acuOpal", acuOpal);
                        timestamp.put("createdTimestamp", createdTs);

                        timestamps.put(timestamp);
                    }
                }
                JSONArray revisions = new JSONArray();
                if (sendKeys) {
                    for (int i = 0; i < pendingConfigs.size(); i++) {
                        int id = pendingConfigs.keyAt(i);
                        JSONObject config = pendingConfigs.get(id);
                        // Configs without a revision are skipped rather than reported with an
                        // empty one.
                        if (!config.has("revision")) continue;
                        String acuOpal = config.getString("acuOpal");
                        String revision = config.getString("revision");

                        JSONObject revEntry = new JSONObject();
                        revEntry.put("acuOpal", acuOpal);
                        revEntry.put("revision", revision);

                        revisions.put(revEntry);
                    }
                }
                // The status topic comes from userId with each ':' turned into '/'.
                String topic = userId.replace(':', '/') + "/status";
                JSONObject payload = new JSONObject();
                payload.put("type", "restarted");
                payload.put("comment", "phone app started");
                // The timestamp and revision keys are added only when non-empty, so the receiver
                // sees them absent rather than as empty arrays.
                if (timestamps.length() > 0) {
                    payload.put("configTimestamp", timestamps);
                }
                if (revisions.length() > 0) {
                    payload.put("tokenRevisions", revisions);
                }
                final PackageInfo packageInfo = getPackageManager().getPackageInfo(getPackageName(), 0);
                String versionName = packageInfo.versionName;
                // versionCode is the int build number from the package manager.
                int buildNumber = packageInfo.versionCode;
                JSONObject titaniumInfo = new JSONObject();
                titaniumInfo.put("httpUserAgent", userAgent);
                titaniumInfo.put("version", versionName);
                titaniumInfo.put("build", buildNumber);
                titaniumInfo.put("os", "Android");
                titaniumInfo.put("mobileId", cloudwatchVersion);
                payload.put("titaniumInfo", titaniumInfo);
                OpenpathLogging.v(topic + " " + payload.toString());
                mqttClient.publish(topic, encodePayload(payload.toString()));
            } catch (JSONException e) {
                OpenpathLogging.e("json exception", e);
            } catch (PackageManager.NameNotFoundException e) {
                OpenpathLogging.e("error getting package manager", e);
            }
        }
    }

    /**
     * When the service is not ready, awsRefreshTime is reset to 0, except when it holds -1, which
     * is left unchanged.
     */
    public final synchronized void forceRefreshMqttCredentials() {
        OpenpathLogging.v("force refresh mqtt credentials");
        if (isReadyForRequests()) {
            mqttRefreshPending = false;
            refreshMqttCredentials3();
        } else {
            if ((awsRefreshTime != -1)) {
                awsRefreshTime = 0;
            }
        }
    }

}
