package com.norvevik.mobileaccesscore;

import android.annotation.SuppressLint;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.Service;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Handler;
import android.os.HandlerThread;
import android.util.SparseArray;
import android.util.SparseIntArray;

import androidx.annotation.RequiresApi;
import support.BleManagerTask;
import app.openpath.support.BluetoothPermissionChecker;
import app.openpath.support.Feature;
import app.openpath.support.ForegroundServiceRunnable;
import app.openpath.support.ForegroundServiceStateTask;
import app.openpath.support.KeyStoreManager;
import app.openpath.support.KpiTracker;
import app.openpath.support.PacketSentLogger;
import app.openpath.support.WorkerThreadHolder;
import com.amazonaws.util.StringInputStream;
import java.io.IOException;
import java.nio.ByteBuffer;
import java.security.InvalidAlgorithmParameterException;
import java.security.InvalidKeyException;
import java.security.KeyStore;
import java.security.KeyStoreException;
import java.security.NoSuchAlgorithmException;
import java.security.NoSuchProviderException;
import java.security.UnrecoverableKeyException;
import java.security.cert.Certificate;
import java.security.cert.CertificateException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import javax.crypto.BadPaddingException;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.NoSuchPaddingException;
import javax.net.ssl.SSLEngineResult;
import javax.net.ssl.SSLException;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.spongycastle.jcajce.provider.asymmetric.x509.CertificateFactory;

public class OpenpathForegroundService extends Service
{
    public static OpenpathForegroundService _instance;

    public static final String PREFS_NAME;
    public static final String SECONDARY_PREFS_NAME;

    public String deviceName;
    public int credentialId;
    public int cloudwatchVersion;
    public String deviceId;

    public HandlerThread serviceThread;
    public HandlerThread workerThread;
    public HandlerThread callbackThread;
    public Handler mainHandler;
    public Handler ioHandler;
    public Handler timerHandler;

    public ForegroundServiceStateTask serviceStateTask;

    public OpenpathMobileAccessCore.OpenpathEventHandler eventHandler;

    public KeyStoreManager credentialStore;

    public MqttConnection mqttClient;

    public BleReaderManager bleManager;

    public GeofenceManager geofenceManager;

    public MovementDetector geofenceAccess;

    public KpiTracker sessionManager;

    public LocationProofGenerator geolocationService;

    public LocationService appStateTracker;

    public BluetoothPermissionChecker credentialRepo;

    public WorkerThreadHolder deviceInfo;

    public TitaniumAllegionService allegionService;

    public boolean started = false;
    public final LocalBinder binder = new LocalBinder();

    public int rssiThreshold = -80;
    public int disconnectRssi = -95;

    public String userId = null;

    public SparseArray<ArrayList<Integer>> readerEntries = new SparseArray<>();
    public final SparseArray<Boolean> booleanStates = new SparseArray<>();
    public final SparseArray<Boolean> entryEnabled = new SparseArray<>();
    public SparseArray<String> readerNames2 = new SparseArray<>();
    public SparseArray<ArrayList<Integer>> entryReaderIds = new SparseArray<>();
    public SparseIntArray acuIds2 = new SparseIntArray();
    public SparseArray<ArrayList<Integer>> entryGroups = new SparseArray<>();

    public JSONObject cachedConfig = null;
    public String entryMapping = "";

    public SparseArray<JSONObject> pendingTokens = new SparseArray<>();
    public SparseArray<JSONObject> pendingConfigs = new SparseArray<>();
    public ArrayList<String> pendingKeys = new ArrayList<>();

    public final SparseArray<JSONObject> cachedSchedules = new SparseArray<>();

    public int retryCount = 0;

    public long awsValidTime = 0L;
    public long awsRefreshTime = 0L;

    public boolean credentialsUpdating = false;
    public boolean mqttRefreshPending = false;

    public boolean inForeground = false;
    public boolean bleActive = false, connected = false, bleActive2 = false;

    public final HashMap<Integer, PendingRequest> pendingRequests = new HashMap<>();
    public final HashMap<Integer, PendingRequest> wifiRequests = new HashMap<>();
    public final HashMap<Integer, PendingRequest> cloudApiRequests = new HashMap<>();

    public long lastLocationCheck = 0L;

    public boolean alwaysScan = false;

    public final MovementDetector.SchedulerListener dispatcher = new MovementDetector.SchedulerListener() {};

    public class PendingRequest
    {
        public final int requestId;
        public final int timeoutMs;
        public boolean active;
        public int attempts2;
        public int attempts;
        public Runnable timeoutTask;

        public PendingRequest(int requestId, int timeoutMs)
        {
            this.requestId = requestId;
            this.timeoutMs = timeoutMs;
            active = true;
            attempts2 = attempts = 0;
        }
    }

    public final class BleApiRequest extends ApiRequest
    {
        public final int readerId;

        public BleApiRequest(int readerId, int requestId, int timeoutMs)
        {
            super(requestId, timeoutMs);
            this.readerId = readerId;
        }
    }

    public final class WifiRequest extends ApiRequest
    {
        public final int readerId;

        public WifiRequest(int readerId, int requestId, int timeoutMs)
        {
            super(requestId, timeoutMs);
            this.readerId = readerId;
        }
    }

    public final class CloudApiRequest extends PendingRequest
    {
        public String name;
        public String endpoint;
        public JSONObject body;

        public CloudApiRequest(int requestId, int timeoutMs)
        {
            super(requestId, timeoutMs);
        }
    }

    public class ApiRequest extends PendingRequest
    {
        public String path;
        public String body;
        public HashMap<String, String> headers;

        public ApiRequest(int requestId, int timeoutMs)
        {
            super(requestId, timeoutMs);
        }
    }

    public final class BleApiTimeoutTask implements Runnable
    {
        public final int requestId;

        public BleApiTimeoutTask(final int requestId)
        {
            this.requestId = requestId;
        }

        @Override
        public final void run()
        {
            final BleApiRequest request = (BleApiRequest) pendingRequests.get(requestId);

            if(request != null)
            {
                OpenpathLogging.v("ble api " + request.requestId + " " + request.path + " timed out");
                pendingRequests.remove(requestId);

                BleReader reader = bleManager.getReader(request.readerId);
                if(reader != null && reader.apiRequestPending)
                {
                    if(requestId == reader.apiRequestId)
                    {
                        OpenpathLogging.v("reader " + reader.readerId + " api request " + reader.apiRequestId + " canceled");
                        // Clearing the flag and the id lets the next queued request for this
                        // reader be sent.
                        reader.apiRequestPending = false;
                        reader.apiRequestId = -1;
                    }
                }

                // A status of -1 with a null body tells the response handler that the request
                // timed out rather than got an answer.
                onApiResponseFinished(OpenpathForegroundService.this, request,
                        "ble", -1, null);
            }
        }
    }

    public final class WifiTimeoutTask implements Runnable
    {
        public final int requestId;

        public WifiTimeoutTask(final int requestId)
        {
            this.requestId = requestId;
        }

        @Override
        public final void run()
        {
            final OpenpathForegroundService service =
                    OpenpathForegroundService.this;

            final WifiRequest request =
                    (WifiRequest) wifiRequests.get(requestId);

            if(request != null)
            {
                OpenpathLogging.v("wifi api " + request.requestId + " " +
                        request.path + " timed out");
                wifiRequests.remove(requestId);
                onApiResponseFinished(service, request, "wifi", -1, null);
            }
        }
    }

    public final ForegroundServiceStateTask bleCallback = new ForegroundServiceStateTask(this, 1);

    public final ForegroundServiceStateTask mqttRefreshTask =
            new ForegroundServiceStateTask(
            this, 2);

    public final void activateUser(String newActiveUserId)
    {
        lastLocationCheck = System.currentTimeMillis();

        getSharedPreferences(PREFS_NAME, 0).edit()
                .putString("activeUserOpal", newActiveUserId)
                .apply();
        OpenpathLogging.v("loading user " + newActiveUserId);
        sessionManager.countReadWriteUserData();

        SharedPreferences preferences = getSharedPreferences(PREFS_NAME, 0);
        if(preferences.contains("activeUserOpal"))
        {
            SharedPreferences userPreferences = getSharedPreferences(PREFS_NAME + "-"
                    + preferences.getString("activeUserOpal", ""), 0);
            deviceName = userPreferences.getString("env", null);
            userId = userPreferences.getString("userOpal", null);
            if((deviceId = userPreferences.getString("heliumEndpoint", null)) == null)
            {
                sessionManager.countReadWriteUserData();
                deviceId = "https://endpoint." + deviceName + ".accessco.example";
                getSharedPreferences(PREFS_NAME + "-" + userId, 0).edit()
                        .putString("heliumEndpoint", deviceId).commit();
            }
            credentialId = userPreferences.getInt("credentialId", -1);
            cloudwatchVersion = userPreferences.getInt("mobileId", -1);

            // Six-byte mobile id: two fixed prefix bytes, then the 4-byte big-endian mobileId. For
            // example, mobileId 258 gives 01 70 00 00 01 02.
            byte[] mobileIdBytes = new byte[6];
            mobileIdBytes[0] = 1;
            mobileIdBytes[1] = 112;
            byte[] idBytes = ByteBuffer.allocate(4).putInt(cloudwatchVersion).array();
            System.arraycopy(idBytes, 0, mobileIdBytes, 2, idBytes.length);

            OpenpathLogging.v("loaded user info " + deviceName + " " + userId + " " + credentialId + " " + cloudwatchVersion);
            for(String key : userPreferences.getAll().keySet())
            {
                if(key.startsWith("entry-notification-"))
                {
                    // Integer.parseInt throws on a suffix that is not a number, which aborts the
                    // whole load.
                    int entryId = Integer.parseInt(key.replace("entry-notification-", ""));
                    entryEnabled.put(entryId, userPreferences.getBoolean(key, false));
                    continue;
                }
                if(key.startsWith("reader-notification-"))
                {
                    int readerId = Integer.parseInt(key.replace("reader-notification-", ""));
                    booleanStates.put(readerId, userPreferences.getBoolean(key, false));
                }
            }
            rssiThreshold = userPreferences.getInt("connect-rssi", rssiThreshold);
            // Both thresholds read the same "connect-rssi" key, so once it is stored they hold the
            // same value and the -95 default only applies when the key is absent.
            disconnectRssi = userPreferences.getInt("connect-rssi", disconnectRssi);
            alwaysScan = userPreferences.getBoolean("alwaysScan", false);
        }

        if(hasUser())
        {
            prepareServices();

            BleReaderManager readerManager = bleManager;
            String env = deviceName;
            synchronized(readerManager.lock)
            {
                // The started flag under the manager lock makes repeated activation start BLE only
                // once.
                if(!readerManager.started)
                {
                    OpenpathLogging.v("ble start");
                    (readerManager.handlerThread = new HandlerThread("ble", 10)).start();
                    readerManager.handler = new Handler(readerManager.handlerThread.getLooper());
                    Iterator<BleReader> iterator = readerManager.readers.values().iterator();
                    while(iterator.hasNext())
                    {
                        iterator.next().handler = readerManager.handler;
                    }
                    readerManager.scanner = new BleScanner(readerManager.context, readerManager.handler, env,
                            readerManager, readerManager, readerManager.scanFilter);
                    readerManager.handler.post(new BleManagerTask(readerManager, 2));
                    // Any timeout thread still running is interrupted before a new one starts, so
                    // at most one such thread runs.
                    if(readerManager.timeoutThreadRunning)
                    {
                        OpenpathLogging.v("reader timeout thread stopped");
                        readerManager.timeoutThreadRunning = false;
                        readerManager.timeoutThread.interrupt();
                    }
                    OpenpathLogging.v("reader timeout thread started");
                    readerManager.timeoutThreadRunning = true;
                    (readerManager.timeoutThread = new Thread(readerManager.timeoutRunnable)).start();
                    readerManager.started = true;
                }
            }

            MqttConnection mqttConnection = mqttClient;
            synchronized(mqttConnection.lock)
            {
                if(!mqttConnection.started)
                {
                    OpenpathLogging.v("mqtt start");
                    mqttConnection.started = true;
                    (mqttConnection.handlerThread = new HandlerThread("mqtt", 10)).start();
                    mqttConnection.handler = new Handler(mqttConnection.handlerThread.getLooper());
                }
            }

            // Unlike BLE and MQTT, this starts a new movement thread on every activation without a
            // started check.
            MovementDetector movementDetector = geofenceAccess;
            (movementDetector.handlerThread = new HandlerThread("movement", 10)).start();
            movementDetector.handler = new Handler(movementDetector.handlerThread.getLooper());
            movementDetector.startMovementDetection();

            GeofenceManager geofences = geofenceManager;
            geofences.tag = userId;
            Context context = geofences.context;
            // A one-time migration copies the shared "geofences" file into a per-user file keyed
            // by userId, then clears the shared file. The flag lives in the global prefs, so only
            // the first user to activate receives the legacy data.
            if(!context.getSharedPreferences(PREFS_NAME, 0).getBoolean("geofence-user-specific-storage-mirgated", false))
            {
                OpenpathLogging.v("migrating geofence data");
                SharedPreferences legacyPreferences = context.getSharedPreferences("geofences", 0);
                Map<String, ?> all = legacyPreferences.getAll();
                SharedPreferences.Editor editor = context.getSharedPreferences("geofences-" + geofences.tag, 0).edit();
                for(String key : all.keySet())
                {
                    // The cast assumes every legacy geofence value is a String; a value of any
                    // other type throws ClassCastException.
                    editor.putString(key, (String) all.get(key));
                }
                editor.apply();
                legacyPreferences.edit().clear().apply();
                context.getSharedPreferences(PREFS_NAME, 0).edit()
                        .putBoolean("geofence-user-specific-storage-mirgated", true).apply();
            }
            geofences.running = true;
            geofences.handler.post(new androidx.activity.a_2(geofences, 27));
            geofences.refreshGeofences();
            geofences.startLocationUpdates();
            geofences.locationCallback = new GeofenceCallback(geofences);

            LocationProofGenerator geolocation = geolocationService;
            synchronized(geolocation.lock)
            {
                (geolocation.handlerThread = new HandlerThread("geolocation", 10)).start();
                (geolocation.handler = new Handler(geolocation.handlerThread.getLooper()))
                        .post(new androidx.activity.d_2(geolocation, 25));
                OpenpathLogging.d("TitaniumGeolocationService started");
            }

            appStateTracker.start(this, inForeground
                    ? LocationService.LocationMode.FOREGROUND
                    : LocationService.LocationMode.BACKGROUND);
            refreshBackgroundState();

            if(Feature.ALLEGION.isEnabled())
            {
                if(loadAllegionCredentials().get("subscriptionKey") != null)
                {
                    getApplication();
                    loadAllegionCredentials().get("subscriptionKey");
                }
            }

            WorkerThreadHolder networkService = deviceInfo;
            synchronized(networkService.lock)
            {
                (networkService.handlerThread = new HandlerThread("network_service", 10)).start();
                networkService.handler = new Handler(networkService.handlerThread.getLooper());
                OpenpathLogging.d("TitaniumNetworkService started");
            }

            startForegroundNotification();
            startServiceTasks();
            if(!isUserLoaded())
            {
                // A user who is not yet loaded gets a sync 500 ms after the services start.
                ioHandler.postDelayed(new SyncUserTask(), 500L);
            }

            sessionManager.countReadWriteUserData();
            SharedPreferences mqttPreferences = getSharedPreferences(PREFS_NAME + "-" + userId, 0);
            awsRefreshTime = mqttPreferences.getLong("userAwsCredentialsRefreshTime", 0L);
            awsValidTime = mqttPreferences.getLong("userAwsCredentialsValidTime", 0L);
            OpenpathLogging.v("loaded mqtt times " + awsRefreshTime + " " + awsValidTime);
            String atsEndpoint = mqttPreferences.getString("awsAtsEndpoint", "");
            // Stored AWS credentials are reused only if they are unexpired and an ATS endpoint was
            // saved; otherwise fresh ones are requested.
            if(!credentialsExpired() && !atsEndpoint.equals(""))
            {
                setAtsEndpoint(atsEndpoint);
                updateCloudwatchCredentials();
                updateMqttCredentials();
                mqttClient.reconnect();
            }
            else
            {
                requestAwsCredentials();
            }
        }
    }

    public final synchronized void refreshShadowState() {
        OpenpathLogging.v("refresh shadow state");
        if (isReadyForRequests()) {
            // True XOR expired means the flag is set only while the current credentials are still
            // valid.
            this.mqttRefreshPending = true ^ this.credentialsExpired();
            this.refreshMqttCredentials();
        }
    }

    public final void updateItemsInRange(int readerId)
    {
        BleReader reader = bleManager.getReader(readerId);

        ArrayList<OpenpathItem> itemsInRange = new ArrayList<>();

        if(readerEntries.indexOfKey(readerId) >= 0)
        {
            // The reader itself is reported as an item only when it serves more than one entry;
            // with a single entry, only that entry is reported.
            if(readerEntries.get(readerId).size() > 1)
            {
                OpenpathItem readerItem = findItem(readerId, "reader");
                if(readerItem != null)
                {
                    // Items are reported only when their in-range state actually changes, so
                    // repeated calls with no change send no event.
                    if(readerItem.isInRange != reader.inRange)
                    {
                        readerItem.isInRange = reader.inRange;
                        itemsInRange.add(readerItem);
                    }
                }
            }

            for(int entryId : readerEntries.get(readerId))
            {
                OpenpathItem entry = findItem(entryId, "entry");

                if(entry != null)
                {
                    if(entry.isInRange != reader.inRange)
                    {
                        entry.isInRange = reader.inRange;
                        itemsInRange.add(entry);
                    }
                }
            }
        }

        // No event is sent when nothing changed or no handler is registered.
        if(itemsInRange.size()>0 && eventHandler != null)
        {
            OpenpathLogging.v("update items in range");
            sessionManager.countJavascriptEvent();

            eventHandler.onItemsUpdated(itemsInRange);
        }
    }

    @SuppressLint("ApplySharedPref")
    public final void saveUserInfo(
            final String deviceName,
            final String activeUser,
            final int credentialId,
            final int cloudwatchVersion,
            final String endpoint,
            final long provisionedAt)
    {
        OpenpathLogging.v("save user info "+deviceName+" "+activeUser+" "+credentialId+" "+cloudwatchVersion+" "+provisionedAt);

        sessionManager.countReadWriteUserData();

        SharedPreferences preferences =
                getSharedPreferences(PREFS_NAME + "-" + activeUser,MODE_PRIVATE);

        SharedPreferences.Editor editor = preferences.edit();

        editor.putString("env",deviceName);
        editor.putString("userOpal", activeUser);
        editor.putInt("credentialId", credentialId);
        editor.putInt("mobileId", cloudwatchVersion);
        editor.putString("heliumEndpoint", endpoint);
        editor.putLong("provisionedAt", provisionedAt);

        // commit is synchronous, so the values are on disk before any reader is torn down and the
        // notification is refreshed.
        editor.commit();

        OpenpathLogging.v("saved user info");

        if(!shouldStopWithTask())
        {
            startForegroundNotification();
        }

        // After new user info is saved, every reader is disconnected and dropped, so no connection
        // made under the previous user remains.
        BleReaderManager readerManager = bleManager;
        synchronized(readerManager.lock)
        {
            for(BleReader reader : readerManager.readers.values())
            {
                reader.disconnect();
            }
            readerManager.readers.clear();
        }
    }

    public final void saveUserCredentials(
            final String userAuthId,
            final String tokenString,
                              final String certificateData
    ) throws IOException, CertificateException, NoSuchAlgorithmException, UnrecoverableKeyException, InvalidKeyException, InvalidAlgorithmParameterException, NoSuchPaddingException, NoSuchProviderException, JSONException, KeyStoreException, BadPaddingException, IllegalBlockSizeException
    {
        OpenpathLogging.v("saveUserCredentials");

        KeyStoreManager keyStoreManager = credentialStore;
        OpenpathLogging.v("adding user certs to user keypair");
        String alias = "opCertAlias-" + userAuthId;
        keyStoreManager.prepareAlias(alias);

        JSONObject certificateJson = new JSONObject(certificateData);
        JSONArray certChain = certificateJson.getJSONArray("certChain");
        CertificateFactory factory = new CertificateFactory();
        // One slot more than the chain length, because index 0 holds the user certificate and the
        // chain fills indexes 1..n; an empty certChain yields a one-entry array holding only the
        // user certificate.
        int certificateCount = certChain.length() + 1;
        Certificate[] certificates = new Certificate[certificateCount];
        certificates[0] = factory.engineGenerateCertificate(new StringInputStream(certificateJson.getString("certificate")));

        // the user certificate sits first, followed by the chain
        int chainIndex = 0;
        while(chainIndex < certChain.length())
        {
            String pem = certChain.getJSONObject(chainIndex).getString("pem");
            // Incrementing before the store shifts each chain entry up by one, so chain item 0
            // lands at index 1 and never overwrites the user certificate at index 0.
            chainIndex++;
            certificates[chainIndex] = factory.engineGenerateCertificate(new StringInputStream(pem));
        }

        KeyStore keyStore = keyStoreManager.getKeyStore();
        for(int i = 0; i < certificateCount; i++)
        {
            // Entries are stored as alias-0, alias-1, ..., so for a user certificate plus a
            // two-item chain the keys are "opCertAlias-<id>-0" through "opCertAlias-<id>-2";
            // reading them back relies on this numbering.
            keyStore.setCertificateEntry(alias + "-" + i, certificates[i]);
        }
        // The key store is persisted only after every certificate is set, so a parse failure
        // earlier in the loop throws before anything is saved.
        keyStoreManager.saveKeyStore();

        credentialStore.addCaChain(userAuthId,certificateData);

        OpenpathLogging.v("adding api token for " + userAuthId + " to api tokens file");
        credentialStore.putEntry(userAuthId, tokenString, "op-api-tokens");
    }

    /**
     * This is a no-op until the location tracker exists.
     */
    public final void updateAppState(LocationService.LocationMode mode)
    {
        if(appStateTracker == null)
            return;

        appStateTracker.requestUpdates(this, mode);
        refreshBackgroundState();
    }

    /**
     * Removing the request from its map and cancelling its timeout ensures it finishes neither by
     * timeout nor by response. Reader-side pending state is not touched here.
     */
    public final void cancelApiRequest(PendingRequest request)
    {
        if(request instanceof BleApiRequest)
        {
            OpenpathLogging.v("canceling ble api " + ((BleApiRequest) request).path + " " + request.requestId);
            pendingRequests.remove(request.requestId);

            if(request.timeoutTask != null)
                mainHandler.removeCallbacks(request.timeoutTask);
        }
        else if(request instanceof WifiRequest)
        {
            OpenpathLogging.v("canceling wifi api " + ((WifiRequest) request).path + " " + request.requestId);
            wifiRequests.remove(request.requestId);

            if(request.timeoutTask != null)
                mainHandler.removeCallbacks(request.timeoutTask);
        }
        else if(request instanceof CloudApiRequest)
        {
            OpenpathLogging.v("canceling cloud api " + ((CloudApiRequest) request).name + " " + request.requestId);
            cloudApiRequests.remove(request.requestId);

            if(request.timeoutTask != null)
                mainHandler.removeCallbacks(request.timeoutTask);
        }
    }

    public final ForegroundServiceRunnable bleTimeoutTask = new ForegroundServiceRunnable(this, 2);

    public final synchronized void refreshMqttCredentials()
    {
        OpenpathLogging.v("refresh mqtt credentials "+ this.mqttRefreshPending+" "+isNetworkAvailable());

        if(isNetworkAvailable())
        {
            // Any earlier scheduled refresh is removed first so that at most one mqttRefreshTask
            // is pending on mainHandler at a time.
            mainHandler.removeCallbacks(mqttRefreshTask);
            credentialsUpdating = true;

            // Backoff doubles with each retry: retryCount 0 gives 30000 ms, 1 gives 60000 ms, 3
            // gives 240000 ms. The int cast caps the result at Integer.MAX_VALUE, so a very large
            // retryCount stops growing rather than wrapping.
            int delay = (int) Math.pow(2, retryCount) * 30000;

            // The delayed task is posted before the immediate refresh on ioHandler, so a retry is
            // already scheduled even if the refresh never reports back.
            mainHandler.postDelayed(mqttRefreshTask, delay);
            ioHandler.post(new AwsCredentialsRefreshTask());
        }
    }

    public final void sendBleApiRequest(BleApiRequest request)
    {
        // A request whose id is already tracked is not registered again and gets no second
        // timeout, but the send below still runs for it.
        if(!pendingRequests.keySet().contains(request.requestId))
        {
            pendingRequests.put(request.requestId, request);

            // A timeoutMs of zero or less means the request never times out on mainHandler and
            // stays in pendingRequests until it is canceled or answered.
            if(request.timeoutMs > 0)
            {
                request.timeoutTask = new BleApiTimeoutTask(request.requestId);
                mainHandler.postDelayed(request.timeoutTask, request.timeoutMs);
            }

            long _endTime = System.currentTimeMillis();
        }

        if(bleManager.isBluetoothEnabled() && credentialRepo.isBluetoothPermissionGranted(getApplicationContext()))
        {
            OpenpathLogging.v("bleApi " + request.path + ", requestId: " + request.requestId);

            bleActive2 = true;
            mainHandler.removeCallbacks(bleTimeoutTask);
            // Each BLE send pushes bleTimeoutTask back to a full 120 seconds, so it fires only
            // after two minutes with no new requests.
            mainHandler.postDelayed(bleTimeoutTask, 120 * 1000);
            notifyCredentialChanged();

            BleReader reader = bleManager.getReader(request.readerId);
            if(reader != null)
            {
                OpenpathLogging.v("reader state " + reader.isConnected() + " " + reader.isAvailable());
                if(reader.isAvailable())
                {
                    request.active = false;

                    String endpoint = request.path;
                    HashMap<String,String> headers = request.headers;
                    String body = request.body;

                    // Only one API request per reader can be in flight. While apiRequestPending is
                    // set, later requests stay registered but are not written until the flag
                    // clears on response, timeout or cancel.
                    if(!reader.apiRequestPending)
                    {
                        reader.appState.bleRequestCount++;
                        if(endpoint.contains("addOne"))
                        {
                            reader.appState.bleSendTokenCount++;

                            reader.reconnecting = true;
                        }

                        // The reader records which request owns it, so a timeout clears the
                        // pending flag only when its own request id still matches.
                        reader.apiRequestId = request.requestId;
                        reader.apiRequestPending = true;

                        StringBuilder requestMsg = new StringBuilder();

                        requestMsg.append("POST ").append(endpoint).append(" HTTP/1.1\r\n");
                        requestMsg.append("Host: ").append(reader.listener.getHost(reader.readerId)).append("\r\n");
                        requestMsg.append("User-Agent: ").append(reader.listener.getUserAgent()).append("\r\n");
                        requestMsg.append("Accept: */*\r\n");

                        requestMsg.append("Content-Type: application/json\r\n");
                        // Content-Length counts chars, not bytes. It matches the bytes sent only
                        // when the body is single-byte under the default charset that getBytes
                        // uses below.
                        requestMsg.append("Content-Length: ").append(body.length()).append("\r\n");

                        if(headers != null)
                        {
                            for(String key : headers.keySet())
                            {
                                requestMsg.append(key).append(": ").append(headers.get(key)).append("\r\n");
                            }
                        }

                        // The blank line ends the headers as HTTP/1.1 requires; the body follows
                        // directly after it.
                        requestMsg.append("\r\n").append(body);

                        String request_ = requestMsg.toString();
                        // The reader's own timeout is restarted for each request, so only the most
                        // recent request's timeoutMs applies to that reader.
                        reader.handler.removeCallbacks(reader.apiTimeout);
                        reader.handler.postDelayed(reader.apiTimeout, request.timeoutMs);

                        OpenpathLogging.v("reader " + reader.readerId + " api request " + reader.apiRequestId + ":");
                        String[] apiRequestLogMessages = request_.split("\n");
                        for(String apiRequestLogMessage : apiRequestLogMessages)
                        {
                            OpenpathLogging.v(apiRequestLogMessage);
                        }

                        OpenpathLogging.v("reader " + reader.readerId + " sending tls data");
                        if(reader.sslEngine != null)
                        {
                            ByteBuffer appData = ByteBuffer.allocate(reader.sslEngine.getSession().getApplicationBufferSize());
                            ByteBuffer netData = ByteBuffer.allocate(reader.sslEngine.getSession().getPacketBufferSize());
                            try
                            {
                                ByteBuffer data = ByteBuffer.wrap(request_.getBytes());

                                // A single wrap call is made, so only what fits in netData in one
                                // pass is sent. The output is copied by absolute index from 0 up
                                // to bytesProduced.
                                SSLEngineResult result = reader.sslEngine.wrap(data, netData);
                                byte[] dataToSend = new byte[result.bytesProduced()];
                                for(int i = 0; i < result.bytesProduced(); i++)
                                {
                                    dataToSend[i] = netData.get(i);
                                }

                                reader.bleManager.writeChunked(reader.sessionId, dataToSend, new PacketSentLogger(reader, 0));
                            }
                            catch(SSLException e)
                            {
                                // On a TLS failure the reader is reset and disconnected, but
                                // apiRequestPending stays set until the request timeout or a
                                // cancel clears it.
                                OpenpathLogging.e("reader " + reader.readerId + " ssl exception", e);
                                reader.resetConnection();
                                reader.disconnect();
                            }
                        }
                        else
                        {
                            OpenpathLogging.e("reader " + reader.readerId + " ssl engine is null");
                            reader.resetConnection();
                            reader.disconnect();
                        }
                    }
                }
            }
        }
    }

    @RequiresApi(api = 26)
    public final void createNotificationChannel(String channelId, String channelName, String description, int importance, boolean showBadge)
    {
        NotificationChannel channel = new NotificationChannel(channelId, channelName, importance);
        channel.setDescription(description);
        channel.setShowBadge(showBadge);

        // Channel creation needs API 26; a missing NotificationManager is skipped without error.
        NotificationManager notificationManager = getSystemService(NotificationManager.class);
        if(notificationManager != null)
        {
            notificationManager.createNotificationChannel(channel);
        }
    }

}
