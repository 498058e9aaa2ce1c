package com.norvevik.mobileaccesscore;

import android.annotation.SuppressLint;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.Service;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.content.res.Resources;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.IBinder;
import android.os.Process;
import android.os.Vibrator;
import android.util.SparseArray;
import android.util.SparseIntArray;
import support.BleAdapter;
import app.openpath.support.BluetoothPermissionChecker;
import app.openpath.support.ErrorMessageUtil;
import app.openpath.support.Feature;
import app.openpath.support.ForegroundServiceRunnable;
import app.openpath.support.ForegroundServiceStateTask;
import app.openpath.support.KeyStoreManager;
import app.openpath.support.KpiTracker;
import support.QueueProcessor;
import app.openpath.support.WorkerThreadHolder;
import com.google.android.gms.location.FusedLocationProviderClient;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.TreeMap;
import org.json.JSONException;

public class OpenpathForegroundService extends Service {

    public static final String PREFS_NAME;
    public static final String SECONDARY_PREFS_NAME;
    public static final String channelId;

    public String userId = null;
    public KpiTracker sessionManager;
    public SparseIntArray countsByDevice = new SparseIntArray();

    public Handler mainHandler;
    public Handler ioHandler;
    public Handler timerHandler;
    public HandlerThread serviceThread;
    public HandlerThread workerThread;
    public HandlerThread callbackThread;

    public boolean bleEnabled = false;
    public int failedReader = -1;

    public String lastPayload = "";
    public final SparseArray<Runnable> pendingCancels = new SparseArray<>();

    public boolean credentialsUpdating = false;
    public OpenpathLogging logger;
    public String userAgent;
    public KeyStoreManager credentialStore;
    public WorkerThreadHolder deviceInfo;
    public BleAdapter bleAdapter;
    public MovementDetector geofenceAccess;
    public OpenpathMobileAccessCore.OpenpathEventHandler eventHandler;

    // allegion stuff
    public TitaniumAllegionService allegionService;

    public BluetoothPermissionChecker credentialRepo;

    public int rssiThreshold = -80;
    public int disconnectRssi = -95;
    public boolean bleActive = false;
    public boolean connected = false;
    public boolean initialized = false;

    public static OpenpathForegroundService instance;
    public GeofenceManager geofenceManager;
    public boolean foregroundStarted = false;
    public LocationService appStateTracker;

    public Debouncer<String> cloudQueue;
    public Debouncer<String> pendingValues;
    public Debouncer<String> configQueue;
    public MqttConnection mqttClient;
    public BleReaderManager bleManager;
    public LocationProofGenerator geolocationService;
    public final LocalBinder binder = new LocalBinder();
    public final SparseArray<Boolean> readerFlags = new SparseArray<>();
    public SparseArray<String> readerNames2 = new SparseArray<>();
    public ArrayList<Integer> itemIds = new ArrayList<>();
    public SparseArray<ArrayList<Integer>> groupedIds = new SparseArray<>();
    public int retryCount = 0;
    public long awsValidTime = 0L;
    public long awsRefreshTime = 0L;
    public boolean mqttRefreshPending = false;
    public boolean modeReceiverRegistered = false;
    public final HashMap<Integer, PendingRequest> pendingRequests = new HashMap<>();
    public final HashMap<Integer, RequestBatch> batchRequests = new HashMap<>();
    public boolean autoOrgSwitchEnabled = false;

    // reacts to location mode changes
    public final BroadcastReceiver alarmReceiver = new BroadcastReceiver() {
        @Override
        public final void onReceive(Context context, Intent intent) {
            OpenpathForegroundService.this.onLocationModeChanged();
        }
    };
    public final MovementDetector.Listener dispatcher = new MovementDetector.Listener() {};
    public final ForegroundServiceStateTask mqttRefreshTask = new ForegroundServiceStateTask(this, 2);
    public final ForegroundServiceRunnable scheduledTask = new ForegroundServiceRunnable(this, 2);

    @Override
    public void onCreate() {
        super.onCreate();
        // The static instance is published before any setup so other components can reach the
        // service during creation. onDestroy clears it only as its very last step.
        instance = this;

        long time = System.currentTimeMillis();
        KpiTracker tracker = new KpiTracker(this);
        this.sessionManager = tracker;
        // The KPI tracker gets its own background HandlerThread, so its periodic reports never run
        // on the service's handlers.
        tracker.thread = new HandlerThread("kpi", Process.THREAD_PRIORITY_BACKGROUND);
        tracker.thread.start();
        tracker.handler = new Handler(tracker.thread.getLooper());
        // Removing the report callback before posting keeps at most one report pending if this
        // setup runs again.
        tracker.handler.removeCallbacks(tracker.reportRunnable);
        // 7200000 ms is 2 hours. Both the report and the summary first run two hours after
        // creation.
        tracker.handler.postDelayed(tracker.reportRunnable, 7200000L);
        tracker.handler.postDelayed(tracker.summaryRunnable, 7200000L);
        tracker.startTime = System.currentTimeMillis();
        tracker.sessionStartTime = System.currentTimeMillis();
        this.sessionManager.onServiceCreated();

        // The account name falls back to "Openpath" when no "app-name" is stored. It becomes part
        // of the user-visible notification channel name below.
        String accountName = this.getSharedPreferences(PREFS_NAME, 0).getString("app-name", "Openpath");

        // create and start threads
        this.serviceThread = new HandlerThread("service", Process.THREAD_PRIORITY_BACKGROUND);
        this.serviceThread.start();
        this.workerThread = new HandlerThread("network", Process.THREAD_PRIORITY_BACKGROUND);
        this.workerThread.start();
        this.callbackThread = new HandlerThread("wifi", Process.THREAD_PRIORITY_BACKGROUND);
        this.callbackThread.start();

        // Each handler is bound to the looper of the thread started just above. A looper exists
        // only after start(), so these lines must come after the start() calls.
        this.mainHandler = new Handler(this.serviceThread.getLooper());
        this.ioHandler = new Handler(this.workerThread.getLooper());
        this.timerHandler = new Handler(this.callbackThread.getLooper());

        Vibrator vibrator = (Vibrator) getSystemService(Context.VIBRATOR_SERVICE);

        this.userAgent = userAgentProvider.getUserAgent();

        // The foreground-service channel uses IMPORTANCE_MIN to keep the persistent notification
        // unobtrusive. User-facing alerts go to the default-importance channel.
        this.createNotificationChannel(SECONDARY_PREFS_NAME, "Foreground Service Notification", "Foreground Service Notification", NotificationManager.IMPORTANCE_MIN, false);
        this.createNotificationChannel(channelId, accountName + " Notifications", accountName + " Notifications", NotificationManager.IMPORTANCE_DEFAULT, true);

        this.cloudQueue = new Debouncer<>(new QueueProcessor(this, 0));
        this.pendingValues = new Debouncer<>(new androidx.constraintlayout.core.state.a_2(this, 18));
        this.configQueue = new Debouncer<>(new QueueProcessor(this, 1));

        OpenpathLogging.v("onCreate is called in foreground service");
    }

    @Override
    public void onDestroy() {
        OpenpathLogging.v("service destroy");
        this.userId = null;

        if (this.credentialRepo != null) {
            this.credentialRepo = null;
        }
        if (this.bleManager != null) {
            this.bleManager.stop();
        }

        // unregisterReceiver throws IllegalArgumentException for a receiver that is not
        // registered. The flags set in onStartCommand guard every unregister call.
        if (this.bleActive) {
            unregisterReceiver(this.bluetoothStateReceiver);
        }
        if (this.modeReceiverRegistered) {
            unregisterReceiver(this.alarmReceiver);
        }
        if (this.geofenceAccess != null) {
            MovementDetector geo = this.geofenceAccess;
            geo.stopMovementDetection();
            // The sensor thread is quit only when the detector's handler exists, which shows the
            // detector was started.
            if (geo.handler != null) {
                geo.handler.removeCallbacksAndMessages(null);
                geo.sensorThread.quit();
            }
        }
        if (this.geofenceManager != null) {
            GeofenceManager manager = this.geofenceManager;
            // Clearing running before the interrupt lets the manager's loop see the stop request
            // when it wakes.
            manager.running = false;
            Thread managerThread = manager.thread;
            if (managerThread != null) {
                managerThread.interrupt();
            }
        }
        if (this.mqttClient != null) {
            this.mqttClient.stop();
        }

        if (this.sessionManager != null) {
            // Pending callbacks are dropped before the thread quits, so no queued KPI report runs
            // during teardown.
            this.sessionManager.handler.removeCallbacksAndMessages(null);
            this.sessionManager.thread.quit();
        }
        if (this.logger != null) {
            OpenpathLogging log = this.logger;
            log.running = false;
            log.writerThread.interrupt();
            log.handler.removeCallbacksAndMessages(null);
            log.handlerThread.quit();
            // Clearing the shared logger instance means later logging cannot write through a
            // logger whose threads are stopped.
            OpenpathLogging.sharedInstance = null;
        }
        if (this.geolocationService != null) {
            LocationProofGenerator geolocation = this.geolocationService;
            boolean quitSafely;
            // Teardown happens under the generator's lock, so other users of the lock never see a
            // handler whose thread is already gone. Both fields are nulled inside the same block.
            synchronized (geolocation.lock) {
                Handler handler = geolocation.handler;
                if (handler != null) {
                    handler.removeCallbacksAndMessages(null);
                }
                HandlerThread thread = geolocation.thread;
                if (thread != null) {
                    quitSafely = thread.quitSafely();
                    geolocation.thread.interrupt();
                } else {
                    quitSafely = false;
                }
                geolocation.handler = null;
                geolocation.thread = null;
            }
            OpenpathLogging.d("TitaniumGeolocationService closed " + quitSafely);
        }
        if (this.appStateTracker != null) {
            LocationService location = this.appStateTracker;
            boolean quitSafely;
            synchronized (location.lock) {
                FusedLocationProviderClient client = location.locationClient;
                // Location updates are removed before the handler thread that delivers them stops.
                if (client != null) {
                    client.removeLocationUpdates(location.locationCallback);
                }
                Handler handler = location.handler;
                if (handler != null) {
                    handler.removeCallbacksAndMessages(null);
                }
                HandlerThread thread = location.thread;
                if (thread != null) {
                    quitSafely = thread.quitSafely();
                    location.thread.interrupt();
                } else {
                    quitSafely = false;
                }
                location.locationClient = null;
                location.handler = null;
                location.thread = null;
                location.lastLocation = null;
            }
            OpenpathLogging.d("location service closed " + quitSafely);
        }
        if (this.bleAdapter != null) {
            this.bleAdapter = null;
        }
        Feature.ALLEGION.isEnabled();

        // stop all threads
        if (this.deviceInfo != null) {
            WorkerThreadHolder network = this.deviceInfo;
            boolean quitSafely = false;
            synchronized (network.lock) {
                Handler handler = network.handler;
                if (handler != null) {
                    handler.removeCallbacksAndMessages(null);
                }
                HandlerThread thread = network.thread;
                if (thread != null) {
                    quitSafely = thread.quitSafely();
                    network.thread.interrupt();
                }
                network.handler = null;
                network.thread = null;
            }
            OpenpathLogging.d("TitaniumNetworkService closed " + quitSafely);
        }

        // For each handler thread, queued callbacks are removed first. quit() would also discard
        // them, but clearing first keeps the order consistent with the helpers above.
        if (this.ioHandler != null) {
            this.ioHandler.removeCallbacksAndMessages(null);
        }
        if (this.workerThread != null) {
            this.workerThread.quit();
        }
        if (this.mainHandler != null) {
            this.mainHandler.removeCallbacksAndMessages(null);
        }
        if (this.serviceThread != null) {
            this.serviceThread.quit();
        }
        if (this.timerHandler != null) {
            this.timerHandler.removeCallbacksAndMessages(null);
        }
        if (this.callbackThread != null) {
            this.callbackThread.quit();
        }

        // shutdownNow interrupts running debounce tasks and discards queued ones, so no debounced
        // upload fires after destroy.
        if (this.cloudQueue != null) {
            this.cloudQueue.scheduler.shutdownNow();
        }
        if (this.pendingValues != null) {
            this.pendingValues.scheduler.shutdownNow();
        }
        if (this.configQueue != null) {
            this.configQueue.scheduler.shutdownNow();
        }

        // instance is cleared last, so code running during teardown can still reach the service.
        instance = null;
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        OpenpathLogging.v("service on start");

        // Counts every start command, including repeats after initialization.
        this.sessionManager.alarmEventCount++;

        OpenpathLogging.v("initialized " + initialized);
        instance = this;
        // onStartCommand can run many times per service life. Everything in this block runs once,
        // until initialized is set at its end. Each component is created only if it is still null.
        if (!initialized) {
            if (this.logger == null) {
                this.logger = new OpenpathLogging(this);
            }

            OpenpathLogging.v("initializing foreground service");
            if (credentialStore == null) {
                credentialStore = new KeyStoreManager(this);
            }

            // create or refresh objects
            if (this.mqttClient == null) {
                this.mqttClient = new MqttConnection(this, locationHelper);
            }

            if (this.credentialRepo == null) {
                this.credentialRepo = new BluetoothPermissionChecker();
            }
            if (this.bleManager == null) {
                this.bleManager = new BleReaderManager(this, scannerController, userAgentProvider, credentialRepo);
            }
            if (this.geofenceAccess == null) {
                this.geofenceAccess = new MovementDetector(this, dispatcher);
            }
            if (this.geofenceManager == null) {
                this.geofenceManager = new GeofenceManager(this, mainHandler, geolocationHelper);
            }
            if (this.geolocationService == null) {
                this.geolocationService = new LocationProofGenerator();
            }
            if (this.appStateTracker == null) {
                this.appStateTracker = new LocationService();
            }
            if (this.bleAdapter == null) {
                this.bleAdapter = new BleAdapter();
            }
            if (Feature.ALLEGION.isEnabled() && this.allegionService == null) {
                this.allegionService = new TitaniumAllegionService();
            }
            if (this.deviceInfo == null) {
                this.deviceInfo = new WorkerThreadHolder();
            }

            // A receiver already registered is unregistered first, so a repeated pass never
            // registers it twice.
            if (this.bleActive) {
                unregisterReceiver(this.bluetoothStateReceiver);
            }
            registerReceiver(this.bluetoothStateReceiver, new IntentFilter("android.bluetooth.adapter.action.STATE_CHANGED"));
            this.bleActive = true;
            if (this.modeReceiverRegistered) {
                unregisterReceiver(this.alarmReceiver);
            }
            registerReceiver(this.alarmReceiver, new IntentFilter("android.location.MODE_CHANGED"));
            this.modeReceiverRegistered = true;
            // This connectivity receiver is not kept in a field and has no flag, so onDestroy
            // never unregisters it.
            registerReceiver(new OpenpathBroadcastReceiver(), new IntentFilter("android.net.conn.CONNECTIVITY_CHANGE"));

            // consolidate storage
            String name = PREFS_NAME;

            // migrate to user specific storage
            if (!this.getSharedPreferences(name, Context.MODE_PRIVATE).getBoolean("general-user-specific-storage-mirgated", false)) {
                OpenpathLogging.d("migrating to user specific shared preferences");
                SharedPreferences general = this.getSharedPreferences(name, Context.MODE_PRIVATE);
                if (general.contains("userOpal")) {
                    String opal = general.getString("userOpal", "");
                    // An empty opal would produce a file name ending in "-". Nothing is copied and
                    // the general file is left untouched in that case.
                    if (!opal.isEmpty()) {
                        // set opal specific preferences
                        SharedPreferences.Editor storage = getSharedPreferences(name + "-" + opal, Context.MODE_PRIVATE).edit();
                        storage.putString("userOpal", opal);
                        storage.putString("env", general.getString("env", ""));
                        storage.putString("heliumEndpoint", general.getString("heliumEndpoint", ""));
                        storage.putInt("credentialId", general.getInt("credentialId", 0));
                        storage.putInt("mobileId", general.getInt("mobileId", 0));
                        storage.putLong("userAwsCredentialsRefreshTime", general.getLong("userAwsCredentialsRefreshTime", 0L));
                        storage.putLong("userAwsCredentialsValidTime", general.getLong("userAwsCredentialsValidTime", 0L));
                        storage.putString("awsAtsEndpoint", general.getString("awsAtsEndpoint", ""));
                        storage.putString("readerIds", general.getString("readerIds", ""));
                        storage.putBoolean("alwaysScan", general.getBoolean("alwasScan", false));
                        // The RSSI values fall back to the current service thresholds when the
                        // general file has none.
                        storage.putInt("connect-rssi", general.getInt("connect-rssi", this.rssiThreshold));
                        storage.putInt("disconnect-rssi", general.getInt("disconnect-rssi", this.disconnectRssi));

                        // migrate notification flags and token-sent values
                        for (String key : general.getAll().keySet()) {
                            if (key.startsWith("entry-notification-") || key.startsWith("reader-notification-")) {
                                storage.putBoolean(key, general.getBoolean(key, false));
                            } else if (key.startsWith("token-sent-")) {
                                storage.putFloat(key, general.getFloat(key, 0f));
                            }
                        }
                        // The per-user copy is applied before the general file is cleared below,
                        // so the values exist in their new home first.
                        storage.apply();

                        String appName = general.getString("app-name", "");
                        boolean stopWithTask = general.getBoolean("stop-with-task", false);

                        // clear existing settings
                        general.edit().clear().putString("app-name", appName)
                                .putBoolean("stop-with-task", stopWithTask)
                                .putString("activeUserOpal", opal)
                                .putString("userOpals", opal)
                                .apply();
                    }
                }

                general.edit().putBoolean("general-user-specific-storage-mirgated", true).apply();
            }

            // activate user
            SharedPreferences general = this.getSharedPreferences(name, Context.MODE_PRIVATE);
            this.autoOrgSwitchEnabled = general.getBoolean("autoOrgSwitchEnabled", false);

            String opal = general.getString("activeUserOpal", "");
            // With no active user stored, the service runs without activating anyone.
            if (!opal.equals("")) {
                this.activateUser(opal);
            }

            this.sessionManager.appStartCount++;
            this.initialized = true;
        }

        // START_REDELIVER_INTENT makes the system restart the service and resend the last intent
        // after a kill. START_NOT_STICKY lets it stay stopped when it should end with the task.
        if (this.shouldStopWithTask()) {
            OpenpathLogging.v("service starting not sticky");
            return START_NOT_STICKY;
        } else {
            OpenpathLogging.v("service starting sticky");
            return START_REDELIVER_INTENT;
        }
    }

    @Override
    public void onTaskRemoved(Intent rootIntent) {
        // keep service if it has a user
        // else, stop service
        OpenpathLogging.v("service task removed " + this.hasUser() + " " + this.shouldStopWithTask());
        this.onActivityPaused();
        // The service outlives the task only when it has a user and is not set to stop with the
        // task. Otherwise it removes its notification, cancels its alarm and stops itself.
        if (this.hasUser() && !this.shouldStopWithTask()) {
            return;
        }
        OpenpathLogging.v("stopping service");

        this.foregroundStarted = false;
        stopForeground(true);
        this.cancelAlarm();
        this.stopSelf();
    }

    @Override
    public IBinder onBind(Intent intent) {
        OpenpathLogging.v("service bound");
        return this.binder;
    }

    @Override
    public boolean onUnbind(Intent intent) {
        OpenpathLogging.v("service unbound");
        // Unbinding is treated like the app leaving the foreground.
        this.onActivityPaused();
        return super.onUnbind(intent);
    }

    /**
     * Tracks one outgoing request. It starts active with zero attempts and failures. timeoutTask
     * holds the runnable that ends the request if no response arrives in time.
     */
    public class PendingRequest {
        public final int requestId;
        public final int timeoutMs;
        public int failedAttempts;
        public int attempts;
        public boolean active;
        public Runnable timeoutTask;

        public PendingRequest(int reqId, int timeoutMs) {
            this.requestId = reqId;
            this.timeoutMs = timeoutMs;
            this.active = true;
            this.failedAttempts = 0;
            this.attempts = 0;
        }
    }

    public class ApiRequest extends PendingRequest {
        public String path;
        public HashMap<String, String> headers;
        public String body;

        public ApiRequest(int reqId, int timeoutMs) {
            super(reqId, timeoutMs);
        }
    }

    public final class WifiRequest extends ApiRequest {
        public final int readerId;

        public WifiRequest(int readerId, int reqId, int timeoutMs) {
            super(reqId, timeoutMs);
            this.readerId = readerId;
        }
    }

    public final class WifiTimeoutTask implements Runnable {
        public final int requestId;

        public WifiTimeoutTask(int reqId) {
            this.requestId = reqId;
        }

        @Override
        public final void run() {
            final OpenpathForegroundService service = OpenpathForegroundService.this;
            final int requestId = this.requestId;

            // The request is removed before completion is reported. A response that arrives late
            // finds nothing and cannot finish the same request twice. Status -1 marks the timeout.
            WifiRequest request = (WifiRequest) service.wifiRequests.get(requestId);
            if (request != null) {
                OpenpathLogging.v("wifi api " + request.requestId + " " + request.path + " timed out");
                service.wifiRequests.remove(requestId);
                onApiResponseFinished(service, request, "wifi", -1, null);
            }
        }
    }

    public final class NotificationCanceller implements Runnable {
        public final int notificationId;

        public NotificationCanceller(int notId) {
            this.notificationId = notId;
        }

        @Override
        public final void run() {
            NotificationManager manager = (NotificationManager) OpenpathForegroundService.this.getSystemService(NOTIFICATION_SERVICE);
            if (manager != null) {
                manager.cancel(this.notificationId);
            }
        }
    }

    public final void showUnlockFailedNotification(int code, String type) {
        Resources res = this.getResources();
        // The icon is looked up by name at runtime. If the resource is missing, getIdentifier
        // returns 0.
        @SuppressLint("DiscouragedApi") int icon = res.getIdentifier("ic_notification", "mipmap", this.getPackageName());

        // build notification
        String label = type.substring(0, 1).toUpperCase() + type.substring(1);
        String title = label + " unlock failed with error " + (3) + "-" + code;
        String text = "Expand for details";
        String detail = ErrorMessageUtil.getRequestErrorMessage(type, code, isProvisionExpired());

        Notification.Builder builder = new Notification.Builder(this);
        builder.setContentTitle(title);
        builder.setContentText(text);
        builder.setSmallIcon(icon);
        builder.setStyle(new Notification.BigTextStyle().bigText(detail));
        builder.setAutoCancel(true);
        builder.setPriority(Notification.PRIORITY_DEFAULT);
        builder.setChannelId(channelId);

        NotificationManager manager = (NotificationManager) this.getSystemService(Context.NOTIFICATION_SERVICE);
        if (manager != null) {
            // All failure notifications share id 0, so a new failure replaces the previous one
            // instead of stacking.
            manager.cancel(0);
            manager.notify(0, builder.build());
        }
    }

    // build unlock requests for an entry and send them over ble, wifi and cloud
    public final void unlockEntry(int entryId, int transactionId, String source, int reqType) {
        OpenpathLogging.d("batchUnlockEntry " + entryId + " " + transactionId);

        // The batch is registered under the transaction id before any request is sent, so
        // responses from every transport can find it.
        this.batchRequests.put(transactionId, new RequestBatch(source, "entry", entryId));

        try {
            // Allegion entries go only through the Allegion path. No BLE, Wi-Fi or cloud requests
            // are built for them.
            if (Feature.ALLEGION.isEnabled() && this.readerNames2.get(entryId) != null && this.allegionService != null) {
                this.unlockWithAllegion(entryId, transactionId, entryId);
                return;
            }

            String endpoint = "/entries/" + entryId + "/unlock";
            TreeMap<String, Object> data = new TreeMap<>();
            data.put("requestType", this.getFactorLabel(source));

            // format headers
            HashMap<String, String> headers = new HashMap<>();
            // The timestamp is in whole seconds. For example, 1700000000123 ms becomes
            // "1700000000".
            String timestamp = "" + (System.currentTimeMillis() / 1000L);
            headers.put("X-OP-UNLOCK-TIMESTAMP", timestamp);

            int readerId = this.findReaderForItem(entryId);
            // SparseIntArray.get returns 0 for an entry with no recorded count, so the proof is
            // then built from 0.
            int distance = this.countsByDevice.get(entryId);
            String proof = this.proximityProofFor(distance, entryId);
            data.put("proximityProof", proof);

            String otp = this.getOtpForItem(entryId);
            if (otp != null) {
                data.put("proximityOTP", otp);
            }

            // The BLE and Wi-Fi payloads are built from data before entryId is added. Only the
            // cloud request carries entryId, because the local paths already name the entry in the
            // endpoint.
            this.queueBleApiRequest(endpoint, headers, buildPayload(transactionId, data), readerId, transactionId, reqType);
            this.sendWifiApiRequest(endpoint, headers, buildPayload(transactionId, data), distance, transactionId, reqType);

            data.put("entryId", entryId);
            this.queueCloudApiRequest("unlock", data, distance, transactionId, reqType);
        } catch (JSONException e) {
            OpenpathLogging.e("json exception", e);
        }
    }


    public final void onMqttCredentialsRefreshed() {
        OpenpathLogging.v("refreshed mqtt credentials " + this.mqttRefreshPending);
        // Dropping the pending refresh task prevents a retry from overlapping the successful
        // refresh.
        this.mainHandler.removeCallbacks(this.mqttRefreshTask);
        this.retryCount = 0;
        this.credentialsUpdating = false;
        // When another refresh was requested during the update, it runs at once. Otherwise the
        // next refresh is scheduled awsValidTime ms from now.
        if (!this.mqttRefreshPending) {
            this.mainHandler.postDelayed(new ForegroundServiceRunnable(this, 0), this.awsValidTime);
        } else {
            this.refreshMqttCredentials();
        }
        // The pending flag is cleared on both branches after being read, so each request triggers
        // at most one immediate refresh.
        this.mqttRefreshPending = false;
    }

    public final class RequestBatch {
        public final String name;
        public final String itemType;
        public final int id;
        public final ArrayList<PendingRequest> pendingCalls = new ArrayList<>();
        public final Object lock = new Object();

        public RequestBatch(String name, String type, int id) {
            this.name = name;
            this.itemType = type;
            this.id = id;
        }
    }
}
