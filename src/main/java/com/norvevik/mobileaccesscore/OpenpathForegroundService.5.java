package com.norvevik.mobileaccesscore;

import android.annotation.SuppressLint;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.HandlerThread;
import android.util.SparseArray;
import android.util.SparseIntArray;

import com.amazonaws.auth.BasicSessionCredentials;
import com.amazonaws.internal.StaticCredentialsProvider;
import com.norvevik.mobileaccesscore.helium.CloudKey;
import java.io.IOException;
import java.security.InvalidAlgorithmParameterException;
import java.security.InvalidKeyException;
import java.security.KeyStoreException;
import java.security.NoSuchAlgorithmException;
import java.security.NoSuchProviderException;
import java.security.UnrecoverableKeyException;
import java.security.cert.CertificateException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.TreeMap;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.crypto.BadPaddingException;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.NoSuchPaddingException;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import support.BleAdapter;
import app.openpath.support.BluetoothPermissionChecker;
import app.openpath.support.ErrorCode;
import app.openpath.support.Feature;
import app.openpath.support.ForegroundServiceStateTask;
import app.openpath.support.KeyStoreManager;
import app.openpath.support.KpiTracker;
import app.openpath.support.WorkerThreadHolder;

public class OpenpathForegroundService extends Service {
    public static OpenpathForegroundService instance;

    public final OpenpathForegroundService.LocalBinder binder = new OpenpathForegroundService.LocalBinder();
    public MqttConnection mqttClient;
    public int rssiThreshold = -80;
    public int disconnectRssi = -95;
    public String deviceId;
    public BleReaderManager bleManager;
    public GeofenceManager geofenceManager;
    public GeofenceEventHandler geofenceAccess;
    public KpiTracker sessionManager;
    public OpenpathLogging logger;
    public LocationService appStateTracker;
    public KeyStoreManager credentialStore;
    public BluetoothPermissionChecker credentialRepo;
    public TitaniumAllegionService allegionService;
    public WorkerThreadHolder deviceInfo;
    public BleAdapter bleAdapter;
    public LocationProofGenerator geolocationService;
    public String userId = null;

    public static final String channelId;
    public static final String PREFS_NAME;
    public SparseArray<String> readerNames = new SparseArray<>();
    public SparseIntArray countsByDevice = new SparseIntArray();
    public JSONObject cachedConfig = null;
    public String lastError = "";
    public String lastPayload = "";
    public OpenpathUserSettings cachedSettings = null;

    public ArrayList<OpenpathItem> items = new ArrayList<>();
    //allows me to find camera by entry id
    public HashMap<Integer, OpenpathCamera> cameras = new HashMap<>();
    public ArrayList<OpenpathOrderingItem> orderingItems = new ArrayList<>();
    public ArrayList<OpenpathLockdownPlan> lockdownPlans = new ArrayList<>();

    public boolean initialized = false;
    public SparseArray<JSONObject> pendingTokens = new SparseArray<>();


    public SparseArray<JSONObject> pendingConfigs = new SparseArray<>();
    public Debouncer<String> pendingValues;
    public Debouncer<String> configQueue;
    public ArrayList<String> pendingKeys = new ArrayList<>();

    public final SparseArray<JSONObject> cachedSchedules = new SparseArray<>();

    public int retryCount = 0;

    public long awsValidTime = 0;
    public long awsRefreshTime = 0;
    public boolean credentialsUpdating = false;
    public boolean mqttRefreshPending = false;


    public long lastGeofenceTime = 0;

    public HandlerThread callbackThread;
    public Intent pendingIntent;
    public Handler mainHandler;
    public Handler ioHandler;
    public Handler timerHandler;
    public OpenpathMobileAccessCore.OpenpathEventHandler eventHandler;
    public ForegroundServiceStateTask apiCallback;

    public class PendingRequest {
        public final int requestId;
        public final int timeoutMs;
        public int attempts;
        public int attempts2 = 0;
        public boolean active;
        public Runnable timeoutTask;

        public PendingRequest(int requestId, int timeoutMs) {
            this.requestId = requestId;
            this.timeoutMs = timeoutMs;
            this.active = true;
            this.attempts = 0;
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

    public final class CancelNotificationTask implements Runnable {
        public final int notificationId;

        public CancelNotificationTask(int notificationId) {
            this.notificationId = notificationId;
        }

        @Override
        public final void run() {
            NotificationManager notificationManager = (NotificationManager) OpenpathForegroundService.this.getSystemService(Context.NOTIFICATION_SERVICE);
            if (notificationManager != null) {
                notificationManager.cancel(notificationId);
            }
        }
    }

    public boolean backgrounded = false;
    public boolean bleActive = false;
    public boolean connected = false;
    public boolean bleActive2 = false;
    public boolean bleEnabled = false;

    public int failedReader = -1;
    public final ForegroundServiceStateTask bleCallback = new ForegroundServiceStateTask(this, 1);
    public final ForegroundServiceStateTask mqttRefreshTask = new ForegroundServiceStateTask(this, 2);

    public static String getBaseUrl(OpenpathForegroundService service) {
        return service.deviceId;
    }

    public static ForegroundServiceStateTask getDataStore(OpenpathForegroundService service) {
        return service.mqttRefreshTask;
    }

    public static ArrayList getItems(OpenpathForegroundService service) {
        return service.items;
    }

    public static OpenpathMobileAccessCore.OpenpathEventHandler getEventHandler(OpenpathForegroundService service) {
        return service.eventHandler;
    }

    public static Boolean isUnlockedForEntry(int readerId, JSONObject data) {
        try {
            // Every level of state.reported.entries is checked before it is read. A missing level
            // returns false instead of throwing.
            if (data != null && data.has("state") && data.getJSONObject("state").has("reported") && data.getJSONObject("state").getJSONObject("reported").has("entries")) {
                JSONObject entries = data.getJSONObject("state").getJSONObject("reported").getJSONObject("entries");
                // The entries object is keyed by the reader id as a string. If that key is
                // missing, getJSONObject throws, and the catch below makes the result false.
                JSONObject obj = entries.getJSONObject("" + readerId);
                if (obj.has("schedule") && obj.getJSONObject("schedule").has("waiting_first_unlock")) {
                    // A missing waiting_first_unlock flag is treated as locked, not unlocked.
                    return !obj.getJSONObject("schedule").getBoolean("waiting_first_unlock");//we either have waiting or unlocked but we need unlocked
                } else {
                    return false;
                }
            }

        } catch (JSONException e) {
            OpenpathLogging.e("json error", e);
        }

        return false;
    }

    public static ArrayList getItemOrdering(OpenpathForegroundService service) {
        return service.orderingItems;
    }

    public static String buildRequestJson(int requestId, TreeMap data) throws JSONException {
        JSONObject json = new JSONObject();
        JSONObject jsonData = new JSONObject();

        // The mask widens the int to an unsigned long, so a negative requestId is sent as its
        // 32-bit unsigned value. For example -1 becomes 4294967295.
        jsonData.put("requestId", requestId & 0xFFFFFFFFL);
        // A TreeMap walks its keys in sorted order, so the fields always appear in the same order
        // for the same data. Each key must be a String or the cast throws ClassCastException.
        for (Object k : data.keySet()) {
            jsonData.put((String) k, data.get(k));
        }
        json.put("data", jsonData);

        return json.toString();
    }

    public static OpenpathLogging getLogging(OpenpathForegroundService service) {
        return service.logger;
    }

    public static ArrayList getLockdownPlans(OpenpathForegroundService service) {
        return service.lockdownPlans;
    }

    public static KeyStoreManager getCredentialStore(OpenpathForegroundService service) {
        return service.credentialStore;
    }
    public static String getWirelessLockId(String unlockType, JSONObject token) {
        try {
            // Any missing level or a non-string idExt lands in the catch, so callers always get ""
            // rather than null when there is no wireless lock.
            JSONObject entry = token.getJSONObject("entryId").getJSONObject(unlockType);
            String wl;
            if (entry.optJSONObject("wirelessLock") != null) {
                wl = entry.optJSONObject("wirelessLock").getString("idExt");
                return wl;
            }


        } catch (Exception e) {
            OpenpathLogging.e("got error processing isEntryWirelessLock", e);
            return "";

        }
        return "";
    }

    public static MqttConnection getMqttClient(OpenpathForegroundService service) {
        return service.mqttClient;
    }

    public static ArrayList parseCameras(JSONObject token) {
        ArrayList<OpenpathCamera> cameras = new ArrayList<>();
        try {
            JSONArray cams = token.optJSONArray("cameras");
            // A missing or empty "cameras" array gives an empty list, never null.
            if (cams == null || cams.length() == 0) {
                return cameras;
            }
            for (int i = 0; i < cams.length(); i++) {
                // If one camera fails to parse, the loop stops. The list still holds the cameras
                // parsed before it.
                cameras.add(OpenpathCamera.fromJson(cams.get(i).toString()));
            }
        } catch (Exception e) {
            OpenpathLogging.e("error getting cameras", e);


        }
        return cameras;
    }

    public static BleReaderManager getContextHolder(OpenpathForegroundService service) {
        return service.bleManager;
    }

    public static KpiTracker getSyncProgress(OpenpathForegroundService service) {
        return service.sessionManager;
    }

    public static ArrayList getPendingKeys(OpenpathForegroundService service) {
        return service.pendingKeys;
    }

    public static SparseArray getCachedSchedules(OpenpathForegroundService service) {
        return service.cachedSchedules;
    }

    public static int getRetryCount(OpenpathForegroundService service) {
        return service.retryCount;
    }

    public static long getAwsValidTime(OpenpathForegroundService service) {
        return service.awsValidTime;
    }

    public static java.util.Date parseIsoDate(String iso) throws java.text.ParseException {
        // The pattern needs exactly three millisecond digits and a literal 'Z', so a timestamp
        // without milliseconds or with a numeric offset throws ParseException. The UTC zone is set
        // because the 'Z' is quoted and so is not read as a zone by the parser.
        java.text.DateFormat fmt = new java.text.SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'");
        fmt.setTimeZone(java.util.TimeZone.getTimeZone("UTC"));
        return fmt.parse(iso);

    }
    public static long getAwsRefreshTime(OpenpathForegroundService service) {
        return service.awsRefreshTime;
    }

    public static TitaniumAllegionService getAllegionService(OpenpathForegroundService service) {
        return service.allegionService;
    }

    public static boolean isMqttRefreshPending(OpenpathForegroundService service) {
        return service.mqttRefreshPending;
    }

    // rewrites numbers like "1.23E2" into plain decimal notation
    public static String expandScientificNotation(String text) {
        // Only the form digits '.' digits 'E' digits is matched; a signed exponent such as
        // "1.2E-3" or a mantissa without a fraction never matches, so the text is left as is
        // there.
        Matcher matcher = Pattern.compile("[0-9]+?\\.[0-9]+?E[0-9]+").matcher(text);
        while (matcher.find()) {
            String match = matcher.group();
            int exponent = Integer.parseInt(match.substring(match.indexOf('E') + 1));
            // Strips the "E<exponent>" suffix and the point, leaving only the mantissa digits. For
            // "1.23E2" the exponent is 2 and the digits are "123".
            String digits = match.replace("E" + exponent, "").replace(".", "");
            StringBuilder builder = new StringBuilder();
            // The point goes after exponent + 1 digits because the mantissa always has exactly one
            // digit before its point. For "1.23E2" that gives "123." followed by an empty
            // fraction, so the result is "123.".
            int pointIndex = exponent + 1;
            // If the exponent is larger than the number of fraction digits, substring throws
            // StringIndexOutOfBoundsException. For example "1.2E5" gives the digits "12" and a
            // point index of 6.
            builder.append(digits.substring(0, pointIndex)).append(".");
            // replace changes every occurrence of the same match text at once, so later finds of
            // identical text on the old matcher do nothing new.
            text = text.replace(match, builder.append(digits.substring(pointIndex)).toString());
        }
        return text;
    }

    public static void setPendingKeys(OpenpathForegroundService service, ArrayList pendingKeys) {
        service.pendingKeys = pendingKeys;
    }

    public static void setRetryCount(OpenpathForegroundService service, int retryCount) {
        service.retryCount = retryCount;
    }

    public static void setAwsValidTime(OpenpathForegroundService service, long awsValidTime) {
        service.awsValidTime = awsValidTime;
    }

    public static void setAwsRefreshTime(OpenpathForegroundService service, long awsRefreshTime) {
        service.awsRefreshTime = awsRefreshTime;
    }

    public static void clearCredentialsUpdating(OpenpathForegroundService service) {
        service.credentialsUpdating = false;
    }

    public final boolean hasCommandForEntry(int tokenReaderId, int entryId) {

        // pendingConfigs is keyed by reader id. Each value holds token.command, and each command
        // may name its entry by an id in its last path segment.
        if (pendingConfigs.get(tokenReaderId) != null) {
            try {
                JSONArray commands = pendingConfigs.get(tokenReaderId).getJSONObject("token").getJSONArray("command");
                for (int i = 0; i < commands.length(); i++) {
                    // Only commands that have entryOpal are compared. A last segment that is not
                    // numeric throws NumberFormatException, which this catch does not handle.
                    if (commands.getJSONObject(i).has("entryOpal") && entryId == Integer.parseInt(lastSegment(commands.getJSONObject(i).getString("entryOpal")))) {
                        return true;
                    }
                }
            } catch (JSONException e) {
                OpenpathLogging.e("json exception", e);
            }

        }

        return false;
    }

    public final void reloadUserSettings() {


        try {
            ArrayList<CloudKey> cloudKeys = new ArrayList<>();
            boolean hasRemoteUnlock = false;
            boolean isOverrideAllowed = false;
            // Settings are merged over every stored config. Only configs with at least one command
            // count toward them.
            for (int i = 0; i < pendingConfigs.size(); i++) {
                JSONObject token = pendingConfigs.get(pendingConfigs.keyAt(i)).getJSONObject("token");
                JSONObject user = token.getJSONObject("user");
                JSONArray commands = token.getJSONArray("command");
                if (commands.length() > 0) {
                    // The short-circuit OR stops reading hasRemoteUnlock once one config has set
                    // it. Until then the key is required, and if it is missing the whole reload is
                    // abandoned in the outer catch.
                    hasRemoteUnlock = (hasRemoteUnlock) || user.getBoolean("hasRemoteUnlock");
                    if (!isOverrideAllowed && user.has("isOverrideAllowed") && user.getBoolean("isOverrideAllowed")) {
                        isOverrideAllowed = true;
                    }
                    if (user.getJSONObject("credentials").has("cloudKey")) {
                        JSONArray cKeys = user.getJSONObject("credentials").getJSONArray("cloudKey");
                        for (int k = 0; k < cKeys.length(); k++) {
                            JSONObject cKey = cKeys.getJSONObject(k);
                            boolean found = false;
                            // Cloud keys are deduplicated by id across all configs, and the first
                            // one seen wins. The loop keeps scanning after a match, so the cost is
                            // the number of keys times the number seen so far.
                            for (CloudKey ckv : cloudKeys) {
                                if (ckv.id == cKey.getInt("id")) {
                                    found = true;
                                }
                            }
                            if (!found) {
                                try {
                                    CloudKey ck = CloudKey.fromJS(cKey.toString());
                                    cloudKeys.add(ck);
                                } catch (JSONException e) {
                                    // A single bad cloud key is skipped; the rest still load.
                                    OpenpathLogging.v("failed to parse", e);
                                }
                            }
                        }
                    }
                }
            }
            OpenpathUserSettings userSettings = new OpenpathUserSettings(hasRemoteUnlock, isOverrideAllowed, cloudKeys);
            // Listeners are notified only when the merged settings differ from the last ones sent.
            // This relies on OpenpathUserSettings.equals.
            if (cachedSettings == null || !cachedSettings.equals(userSettings)) {
                OpenpathLogging.v("user settings have changed");
                cachedSettings = userSettings;
                if (eventHandler != null) {
                    OpenpathLogging.v("send user");
                    // The event is counted only when it is actually delivered to a handler.
                    sessionManager.countJavascriptEvent();
                    eventHandler.onUserSettingsSet(cachedSettings);
                }
            }
        } catch (JSONException e) {
            OpenpathLogging.e("error reloading user", e);
        }
    }
    public final boolean storeToken(String accessToken) {
        try {
            JSONObject json = new JSONObject(accessToken);
            // Both a bare token object and one wrapped in a "data" envelope are accepted.
            if (json.has("data")) {
                json = json.getJSONObject("data");
            }

            // The reader id is the numeric last segment of acuOpal. A non-numeric segment is
            // caught below and the token is not stored.
            int readerId = Integer.parseInt(lastSegment(json.getString("acuOpal")));

            // A token replaces the stored one only when no token exists for that reader or its
            // issue time differs. Resubmitting the same token is a no-op and returns false.
            if (pendingConfigs.indexOfKey(readerId) < 0 || pendingConfigs.get(readerId).getJSONObject("token").getJSONObject("time").getDouble("issue") != json.getJSONObject("token").getJSONObject("time").getDouble("issue")) {

                // While loadUserSavedData is repopulating the map, initialized is false, so
                // reloading saved tokens does not queue another save of the same tokens.
                if (initialized) {
                    configQueue.submit("saveBatchUserAccessTokens");
                }
                pendingConfigs.put(readerId, json);
                return true;
            }

        } catch (Exception e) {
            OpenpathLogging.e("error updating tokens", e);
        }
        return false;
    }
    public final void registerLocationObservers() {
        if (appStateTracker == null || geolocationService == null || geofenceManager == null) {
            return;
        }
        appStateTracker.addObserver("TitaniumGeolocationService", geolocationService.listener);
        appStateTracker.addObserver("TitaniumGeofence", geofenceManager.locationListener);
    }

    public final void showUnlockNotification(String name) {



        int drawMe = getResources().getIdentifier("ic_notification", "mipmap", getPackageName());
        Notification.Builder notificationBuilder = new Notification.Builder(this)
                .setContentTitle("Touch (Openpath-Only Notification)")
                .setContentText("Your phone was used to unlock via " + name)
                .setSmallIcon(drawMe)
                .setAutoCancel(true)
                .setPriority(Notification.PRIORITY_DEFAULT);
        // setChannelId requires API 26. The channel named by channelId must already exist, or the
        // notification is not shown on those versions.
        notificationBuilder.setChannelId(channelId);
        NotificationManager notificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
        if (notificationManager != null) {
            // A fixed id of 0 is used, so each unlock notice replaces the previous one instead of
            // stacking.
            notificationManager.cancel(0);
            notificationManager.notify(0, notificationBuilder.build());
        }
    }
    public final void loadUserSavedData() {
        OpenpathLogging.v("load user saved data");
        // Clearing initialized first keeps storeToken from queueing saves while tokens are read
        // back from storage.
        initialized = false;

        try {
            // Fresh maps are created rather than cleared, so a token from the previous user can
            // never survive into this load.
            pendingConfigs = new SparseArray<>();
            pendingTokens = new SparseArray<>();
            HashMap<String,String> filtered = credentialStore.filterAcuConfigs(userId);
            HashMap<String, String> accessTokens = credentialStore.getAccessTokensWithPrefix(userId);
            // Configs are applied before tokens, so a token is stored after the config for its
            // reader.
            for (String config : filtered.values()) {
                updateAcuConfig(config);
            }
            for (String token : accessTokens.values()) {
                storeToken(token);
            }
            // Removing before posting collapses repeated loads into one bleCallback run, 500 ms
            // after the last load.
            mainHandler.removeCallbacks(bleCallback);
            mainHandler.postDelayed(bleCallback, 500);
        } catch (IOException | CertificateException | UnrecoverableKeyException | NoSuchAlgorithmException | NoSuchPaddingException | InvalidAlgorithmParameterException | InvalidKeyException | NoSuchProviderException | BadPaddingException | IllegalBlockSizeException | KeyStoreException e) {
            OpenpathLogging.e("error setting acu config", e);
        }
    }
    public final JSONObject getEntryStatePermissions() throws JSONException {
        // The permissions are built once and cached. cachedConfig must be set back to null
        // whenever pendingTokens changes, or stale permissions are returned.
        if (cachedConfig == null) {
            OpenpathLogging.v("generating entry state permissions");
            cachedConfig = new JSONObject();
            for (int i = 0; i < pendingTokens.size(); i++) {
                JSONArray entryStates = pendingTokens.get(pendingTokens.keyAt(i)).getJSONArray("entryStates");
                for (int k = 0; k < entryStates.length(); k++) {
                    JSONObject state = entryStates.getJSONObject(k);
                    JSONArray triggerMethodCodes = state.getJSONArray("triggerMethodCodes");
                    boolean isUnlocked = !state.getBoolean("isLocked");
                    // No access means locked with an empty trigger list. getJSONArray never
                    // returns null, so a missing triggerMethodCodes throws rather than reaching
                    // these null checks.
                    boolean isNoAccess = state.getBoolean("isLocked") && (triggerMethodCodes != null && triggerMethodCodes.length() == 0);
                    boolean allowsRemoteUnlock = isUnlocked;
                    boolean allowsTouch = isUnlocked;
                    boolean allowsOverride = false;
                    if (triggerMethodCodes != null) {
                        for (int j = 0; j < triggerMethodCodes.length(); j++) {
                            String triggerMethodCode = triggerMethodCodes.getString(j);
                            // Each code must have at least three colon-separated parts, such as
                            // "mobile:cloud:touch". A shorter code throws
                            // ArrayIndexOutOfBoundsException.
                            String[] parts = triggerMethodCode.split(":");
                            if (parts[0].equals("mobile") && (parts[1].equals("wifi") || parts[1].equals("cloud"))) {
                                allowsRemoteUnlock = true;
                            }
                            // Any third part that starts with "touch" counts, so variants with a
                            // suffix also allow touch.
                            if (parts[2].startsWith("touch")) {
                                allowsTouch = true;
                            }
                            if (parts[2].equals("override")) {
                                allowsOverride = true;
                            }

                        }
                    }
                    JSONObject perms = new JSONObject();
                    perms.put("isUnlocked", isUnlocked);
                    perms.put("isNoAccess", isNoAccess);
                    perms.put("allowsRemoteUnlock", allowsRemoteUnlock);
                    perms.put("allowsTouch", allowsTouch);
                    perms.put("allowsOverride", allowsOverride);
                    cachedConfig.put(state.getString("code"), perms);
                }
            }

        }

        return cachedConfig;
    }
    public final int findAvailableReader(ArrayList<Integer> compatibleEntries) {
        // Entries are tried in list order, and the first available reader wins. The method returns
        // -1 when none is available.
        for (Integer entryId : compatibleEntries) {

            BleReader reader = bleManager.getReader(entryId);
            if (reader != null && reader.isAvailable()) {
                return entryId;
            }
        }
        return -1;
    }
    public final void switchUser(String userId) {

        OpenpathLogging.v("switch user to " + userId);
        // The user counts as already active only if they are both the stored activeUserOpal and
        // the current in-memory userId.
        boolean alreadyDefaultUser = getApplicationContext().getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE).getString("activeUserOpal", "").equals(userId) && (userId.equals(this.userId));
        boolean userFound = false;

        // userOpals is a comma-separated list. An empty preference yields one empty element, so an
        // empty userId would be "found".
        String[] userOpals = getApplicationContext().getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE).getString("userOpals", "").split(",");
        for (String userOpal : userOpals) {
            if (userOpal.equals(userId)) {
                userFound = true;
                break;
            }
        }
        OpenpathError err = null;
        if (!userFound) {
            err = new OpenpathError(ErrorCode.USER_SWITCH_USER_NOT_FOUND_ERROR.code(), ErrorCode.USER_SWITCH_USER_NOT_FOUND_ERROR.message(), null);
        }
        // The switch happens only for a known user who is not already active. Switching to the
        // current user reports success without reloading.
        boolean isUserSet = err == null && !alreadyDefaultUser;
        if (isUserSet) {
            clearUserLoadedData();
            activateUser(userId);
            // An awsRefreshTime of -1 forces a credential refresh on switch. It is reset to 0
            // before the refresh is started.
            if (awsRefreshTime == -1) {
                awsRefreshTime = 0;
                forceRefreshMqttCredentials();
            } else {
                sendRestartedStatus(false, false);
            }
        }
        boolean succeeded = isUserSet || alreadyDefaultUser;
        if (eventHandler != null) {
            sessionManager.countJavascriptEvent();
            OpenpathSwitchUserResponse response = succeeded ? new OpenpathSwitchUserResponse(userId) : new OpenpathSwitchUserResponse(err);
            // On failure the response still carries the requested user id, so the listener can
            // tell which switch failed.
            if (!succeeded) {
                response.setUserOpal(userId);
            }
            eventHandler.onSwitchUserResponse(response);
        }


    }

    public final String getProximityText(int readerId, int entryIndex) {
        String proximityToken = "";
        try {
            // If there is no token for this reader, the NullPointerException is caught and the
            // method returns "".
            JSONObject token = pendingTokens.get(readerId);
            JSONArray restrictions = token.optJSONArray("locationRestrictions");
            if (restrictions == null) {
                return "";
            }
            // The entry's effectiveLocationRestrictionId picks which restriction's scaleFactor is
            // used to build the proof.
            int locationRestrictionId = token.getJSONObject("entryId").getJSONObject(String.valueOf(entryIndex)).getInt("effectiveLocationRestrictionId");
            for (int i = 0; i < restrictions.length(); i++) {
                if (restrictions.getJSONObject(i).getInt("id") == locationRestrictionId) {
                    double scaleFactor = restrictions.getJSONObject(i).getDouble("scaleFactor");
                    // With no geolocation service, a matched restriction still returns "".
                    if (geolocationService != null) {
                        proximityToken = geolocationService.createProof(scaleFactor);
                    }
                    return proximityToken;
                }
            }


        } catch (Exception e) {
            OpenpathLogging.e("error on proximity", e);
        }
        return proximityToken;
    }

    @SuppressLint("ApplySharedPref")
    public final void saveReaderIds() {

        // Ids are stored as a comma-terminated list, for example "3,7,", and only for readers that
        // hasMatchingReader accepts.
        String s = "";
        for (int i = 0; i < readerNames.size(); i++) {
            int readerId = readerNames.keyAt(i);
            if (hasMatchingReader(OpenpathForegroundService.this, readerId)) {
                s += readerNames.keyAt(i) + ",";
            }
        }

        // Reader ids are saved per user under PREFS_NAME + "-" + userId. commit() writes
        // synchronously, which is why ApplySharedPref is suppressed.
        getSharedPreferences(PREFS_NAME + "-" + userId, Context.MODE_PRIVATE)
                .edit()
                .putString("readerIds", s)
                .commit();
    }
    public final void updateMqttCredentials(String endpoint) {
        OpenpathLogging.v("update mqtt credentials");

        BasicSessionCredentials awsCredentials;
        try {

            ArrayList<String> pem = (ArrayList<String>) credentialStore.loadAwsCredentials().get(userId);
            if (pem != null) {
                // The stored list must hold three values in the order access key, secret key,
                // session token. Fewer values throw IndexOutOfBoundsException, which this catch
                // does not handle.
                awsCredentials = new BasicSessionCredentials(pem.get(0), pem.get(1), pem.get(2));
                StaticCredentialsProvider credentialsProvider = new StaticCredentialsProvider(awsCredentials);

                mqttClient.updateCredentials(endpoint, credentialsProvider);
            } else {
                OpenpathLogging.e("error updating mqtt credentials, user credentials are null");
            }
        } catch (InvalidKeyException | InvalidAlgorithmParameterException | NoSuchAlgorithmException | KeyStoreException | IllegalBlockSizeException | UnrecoverableKeyException | CertificateException | NoSuchProviderException | NoSuchPaddingException | BadPaddingException | IOException e) {
            OpenpathLogging.e("error connecting to mqtt", e);
        }
    }

    public final void attemptCloudUnlock(int readerId, int requestId, int tokenId) {
        if (!Feature.ALLEGION.isEnabled()) {
            return;

        }
        // The account id is the seventh colon-separated field of userId. Fewer fields throw before
        // any unlock is attempted.
        int accountId = Integer.valueOf(userId.split(":")[6]);

        try {
            // Any exception while building the proximity proof or loading the certificate sends
            // the request through the Allegion path.
            getProximityText(countsByDevice.get(readerId), readerId);
            credentialStore.getCertificatePem(userId);
        } catch (Exception e) {
            OpenpathLogging.e("got error for cloud unlock", e);
            sendAllegionRequest(readerId, requestId, tokenId, "entry");
        }
    }
}
