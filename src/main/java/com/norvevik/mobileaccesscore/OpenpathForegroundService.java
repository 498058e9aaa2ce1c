/*
 * Runs as a long-lived Android service that holds one user's access data and sends door requests
 * over three paths at once: BLE to readers, HTTPS over Wi-Fi to ACUs, and MQTT through the cloud.
 * ACU configs and access tokens arrive from the keystore or MQTT into pendingTokens and
 * pendingConfigs. reloadConfigs turns them into the reader, entry and ACU maps, and reloadItems
 * and sendItems turn those into items for eventHandler. One requestId is shared by the BLE, Wi-Fi
 * and cloud calls of an unlock; a RequestBatch collects them, and onApiResponseFinished reports
 * once per batch. onCreate starts the handler threads, onStartCommand builds the managers, and
 * activateUser starts BLE, MQTT, location and credential refresh.
 */
package com.norvevik.mobileaccesscore;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.AlarmManager;
import android.app.KeyguardManager;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.bluetooth.BluetoothAdapter;
import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.location.Location;
import android.location.LocationManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.BaseBundle;
import android.os.Binder;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.IBinder;
import android.os.PowerManager;
import android.os.Process;
import android.os.Vibrator;
import android.util.SparseArray;
import android.util.SparseBooleanArray;
import android.util.SparseIntArray;
import androidx.annotation.RequiresApi;
import androidx.core.content.ContextCompat;
import app.openpath.support.BleScanTask;
import app.openpath.support.BluetoothPermissionChecker;
import app.openpath.support.ErrorCode;
import app.openpath.support.ErrorMessageUtil;
import app.openpath.support.Feature;
import app.openpath.support.ForegroundServiceRunnable;
import app.openpath.support.ForegroundServiceStateTask;
import app.openpath.support.KeyStoreManager;
import app.openpath.support.KpiTracker;
import app.openpath.support.LogoutReason;
import app.openpath.support.PacketSentLogger;
import app.openpath.support.ReaderTaskHandler;
import app.openpath.support.ReaderTimeoutTask;
import app.openpath.support.ServiceEventHandler;
import app.openpath.support.SharedPrefs;
import app.openpath.support.TimerStopTask;
import app.openpath.support.TimerUpdateTask;
import app.openpath.support.WorkerThreadHolder;
import com.amazonaws.auth.BasicSessionCredentials;
import com.amazonaws.internal.StaticCredentialsProvider;
import com.amazonaws.util.StringInputStream;
import com.auth0.android.jwt.DecodeException;
import com.auth0.android.jwt.JWT;
import com.google.android.gms.location.FusedLocationProviderClient;
import com.norvevik.mobileaccesscore.helium.CloudKey;
import com.norvevik.mobileaccesscore.helium.CredentialAction;
import com.norvevik.mobileaccesscore.helium.MobileNfcCredential;
import java.io.BufferedOutputStream;
import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.StringWriter;
import java.math.BigInteger;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.ByteBuffer;
import java.security.InvalidAlgorithmParameterException;
import java.security.InvalidKeyException;
import java.security.KeyManagementException;
import java.security.KeyPair;
import java.security.KeyPairGenerator;
import java.security.KeyStore;
import java.security.KeyStoreException;
import java.security.NoSuchAlgorithmException;
import java.security.NoSuchProviderException;
import java.security.SecureRandom;
import java.security.Security;
import java.security.SignatureException;
import java.security.UnrecoverableEntryException;
import java.security.UnrecoverableKeyException;
import java.security.cert.Certificate;
import java.security.cert.CertificateException;
import java.security.spec.ECGenParameterSpec;
import java.text.ParseException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.Objects;
import java.util.Random;
import java.util.TimeZone;
import java.util.TreeMap;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import javax.crypto.BadPaddingException;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.NoSuchPaddingException;
import javax.net.ssl.HostnameVerifier;
import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLEngineResult;
import javax.net.ssl.SSLException;
import javax.net.ssl.SSLPeerUnverifiedException;
import javax.net.ssl.SSLSession;
import javax.net.ssl.TrustManagerFactory;
import javax.security.auth.x500.X500Principal;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.spongycastle.asn1.x500.X500Name;
import org.spongycastle.asn1.x509.SubjectPublicKeyInfo;
import org.spongycastle.cert.X509CertificateHolder;
import org.spongycastle.cert.X509v1CertificateBuilder;
import org.spongycastle.cert.jcajce.JcaX509CertificateConverter;
import org.spongycastle.jcajce.provider.asymmetric.x509.CertificateFactory;
import org.spongycastle.jce.provider.BouncyCastleProvider;
import org.spongycastle.openssl.jcajce.JcaPEMWriter;
import org.spongycastle.operator.ContentSigner;
import org.spongycastle.operator.OperatorCreationException;
import org.spongycastle.operator.jcajce.JcaContentSignerBuilder;
import org.spongycastle.pkcs.PKCS10CertificationRequest;
import org.spongycastle.pkcs.jcajce.JcaPKCS10CertificationRequestBuilder;
import org.spongycastle.util.io.pem.PemObject;
import support.BleAdapter;
import support.JsonUtils;

public class OpenpathForegroundService extends Service {

    /**
     * Static handle on the running service. onCreate and onStartCommand set it and the end of
     * onDestroy clears it, so it is null whenever no instance is alive.
     */
    public static OpenpathForegroundService instance = null;

    /**
     * One value with two uses: it names the SharedPreferences file that
     * startForegroundNotification reads "app-name" from, and it is the id of the low-importance
     * channel that onCreate creates for the ongoing foreground notification.
     */
    public static final String SECONDARY_PREFS_NAME = "openpath-foreground";

    /**
     * General preferences file holding the user list "userOpals", "activeUserOpal" and app-wide
     * flags. Per-user settings live in a file named by this value, a dash and the user's opal,
     * which is why so many calls build PREFS_NAME + "-" + userId.
     */
    public static final String PREFS_NAME = "titanium-preferences";

    /**
     * Id passed to startForeground for the ongoing notification. The unlock-failed and touch
     * notifications use id 0 and the Bluetooth error notification uses id 1, so those never
     * replace it.
     */
    public static final int notificationId = 101;

    /**
     * Channel that onCreate creates at default importance with badges shown. The tap-to-unlock,
     * unlock-failed and Bluetooth-error notifications all post on it.
     */
    public static final String channelId = "openpath";

    /**
     * Cloud request name that onApiResponseFinished matches, alongside paths ending in
     * "/revertState", to route a finished batch to onRevertResponse.
     */
    private static final String REVERT_STATE_FN_VALUE = "revert_state";

    /* Instance variables */
    public String apiBaseUrl;

    /**
     * Holds the per-user "env" preference that activateUser loads. It goes into ACU host names,
     * cloud MQTT topics and the fallback endpoint URL, and onApiResponseFinished compares it with
     * "dev".
     */
    public String deviceName;

    /**
     * Holds the per-user "mobileId" preference, -1 when missing. It is sent as mobileId in sync
     * and restart payloads, passed to CloudWatch logging, and returned by getLocationId and
     * getErrorLimit.
     */
    public int cloudwatchVersion;

    public int serviceStartId;

    public String mqttClientId;

    /**
     * Thread named "wifi". timerHandler runs on its looper, so each WifiRequestTask and its
     * blocking HTTPS call happen here and never stall the service thread.
     */
    public HandlerThread callbackThread;

    /**
     * Thread named "network" behind ioHandler. The blocking backend calls for sync, credential
     * refresh and feedback run on it one at a time.
     */
    public HandlerThread workerThread;

    /**
     * mainHandler runs on serviceThread and carries request timeouts, notification auto-cancel and
     * delayed state tasks. timerHandler runs on callbackThread and carries the Wi-Fi requests.
     */
    public Handler timerHandler, mainHandler;

    /**
     * Tasks posted here may block for up to the 30 second connect and read timeouts that
     * callHeliumApi sets, so only network work belongs on it.
     */
    public Handler ioHandler;

    /**
     * The last state task that onActivityPaused or onActivityResumed posted. It is kept so the
     * next call can remove it, so a quick pause and resume within 250 ms runs only the later task.
     */
    public ForegroundServiceStateTask apiCallback;

    /**
     * Receiver of every event this service reports. Each call site checks it for null first and
     * drops the event when it is missing. The exception is a notification click, which
     * handleNotificationIntent keeps in pendingIntent.
     */
    public OpenpathMobileAccessCore.OpenpathEventHandler eventHandler;

    // managers
    public KeyStoreManager credentialStore;

    /**
     * MQTT link to the cloud, created in onStartCommand with mqttListener. Cloud requests, restart
     * status messages, command messages and shadow updates all pass through it.
     */
    public MqttConnection mqttClient;

    // geofencing
    public GeofenceManager geofenceManager;

    /**
     * KPI counters and timers. Nearly every event sent to eventHandler and many preference reads
     * are counted through it. It owns the "kpi" thread that onCreate starts.
     */
    public KpiTracker sessionManager;

    /**
     * Performs the Bluetooth and location permission checks for scanning, BLE requests and the
     * location status report. onDestroy sets it to null.
     */
    public BluetoothPermissionChecker credentialRepo;

    // allegion stuff
    public TitaniumAllegionService allegionService;

    /**
     * Must be true for isReadyForRequests to allow credential refreshes, and it starts false.
     */
    public boolean started = false;

    /**
     * Returned from onBind so that bound clients can reach this instance through getService.
     */
    public final LocalBinder binder = new LocalBinder();

    /**
     * Default for the per-user "connect-rssi" preference, and the fallback used when migrating
     * that key out of the general preferences.
     */
    public int rssiThreshold = -80;

    // configuration
    public String userId = null;

    /**
     * True while ProvisionTask runs. It blocks isReadyForRequests and BLE scanning, and both
     * reportProvisionError and the end of ProvisionTask.run clear it.
     */
    public boolean busy = false;

    /**
     * Filled by reloadConfigs, mapping readerId to reader name. It covers every reader port in
     * every ACU config, including readers that have no permitted entry.
     */
    public SparseArray<String> readerNames = new SparseArray<String>();

    /**
     * Filled by reloadConfigs, mapping readerId to the org name of the config that lists the
     * reader. reloadItems uses it as the second label of a multi-entry reader item.
     */
    public SparseArray<String> itemNames = new SparseArray<String>();

    /**
     * Maps readerId to the acuId of the config that lists it. SparseIntArray.get returns 0 for a
     * missing key, so a lookup of an unmapped reader uses acu 0 without failing.
     */
    public SparseIntArray readerAcuIds = new SparseIntArray();

    /**
     * Maps readerId to the entries it serves, holding only entries that pass hasCommandForEntry. A
     * reader with more than one entry becomes its own item; a reader with one entry is shown only
     * through that entry.
     */
    public SparseArray<ArrayList<Integer>> readerEntries = new SparseArray<ArrayList<Integer>>();

    /**
     * Permitted entry ids, in the order reloadConfigs first met them and without duplicates.
     */
    public ArrayList<Integer> entryIds = new ArrayList<Integer>();

    public SparseArray<String> entryNames = new SparseArray<String>();

    /**
     * Maps entryId to acuId. A lookup of an unmapped entry returns 0.
     */
    public SparseIntArray entryAcuIds = new SparseIntArray();

    /**
     * reloadItems reads it for each entry's camera list. For a multi-entry reader it also compares
     * the lists of all the reader's entries through allCameraIdsMatch.
     */
    public SparseArray<ArrayList<Integer>> entryReaderIds = new SparseArray<ArrayList<Integer>>();

    /**
     * ACU ids that have at least one permitted entry, in first-seen order.
     */
    public ArrayList<Integer> acuIds = new ArrayList<Integer>();

    /**
     * Maps acuId to the org id from its config. queueCloudApiRequest builds the org id into the
     * cloud topic.
     */
    public SparseIntArray acuOrgIds = new SparseIntArray();

    /**
     * Maps acuId to the host name that reloadConfigs builds from acuId, orgId and deviceName. The
     * BLE Host header and the Wi-Fi certificate CN check both read it.
     */
    public SparseArray<String> acuHostNames = new SparseArray<String>();

    /**
     * Text summary of all permitted entries from the last reloadConfigs. When the next summary
     * differs, the entries are treated as changed. clearUserLoadedData empties it so that the next
     * reload always publishes.
     */
    public String entryMapping = "";

    /**
     * Maps a notification id to the NotificationCanceller scheduled for it. A repeated
     * notification or a click can then remove the pending cancel before it fires.
     */
    public final SparseArray<Runnable> pendingCancels = new SparseArray<Runnable>();

    /**
     * Serves two purposes. onStartCommand runs its one-time setup only while it is false;
     * loadUserSavedData sets it false and reloadConfigs sets it true. While it is false,
     * storeToken and updateAcuConfig queue no saves, so reading from storage does not write the
     * same data back, and reloadConfigs forces no MQTT refresh.
     */
    public boolean initialized = false;

    /**
     * Maps acuId to ACU config JSON, filled by updateAcuConfig. reloadConfigs reads readers,
     * entries, cameras, zones and lockdown plans from it, and getEntryStatePermissions reads entry
     * states.
     */
    public SparseArray<JSONObject> pendingTokens = new SparseArray<JSONObject>();

    /**
     * Maps acuId to access token JSON, filled by storeToken. Its "token.command" list decides
     * which entries are permitted, and its "token.time.issue" value tells whether a reader already
     * holds this token.
     */
    public SparseArray<JSONObject> pendingConfigs = new SparseArray<JSONObject>();

    /**
     * Wall-clock time of the last successful AWS credential refresh. 0 means none yet, so
     * credentialsExpired reports true. -1 marks credentials that the backend rejected, and it
     * keeps isReadyForRequests false until switchUser or forceRefreshMqttCredentials handling
     * resets it.
     */
    public long awsRefreshTime = 0L;

    /**
     * Read by isReadyForRequests, by notifyCredentialChanged (scan while true), by
     * queueBleApiRequest (add location while true), by the pause and resume handlers, and by
     * unsubscribeUserOpals. onApiResponseFinished shows failure notifications only while it is
     * false.
     */
    public boolean backgrounded = false;

    /**
     * One of the two flags that isReadyForRequests accepts, alongside backgrounded.
     * notifyCredentialChanged also requires it before scanning for movement or request reasons.
     */
    public boolean autoUnlock = true;


    public boolean bleFailed = false;

    // api/ble requests
    public final HashMap<Integer, String> addresses = new HashMap<>();

    /**
     * BLE requests keyed by requestId. sendBleApiRequest adds them, and a response, timeout or
     * cancel removes them. queueBleApiRequest refuses a second request for the same path and
     * reader while one is in flight.
     */
    public final HashMap<Integer, PendingRequest> pendingRequests = new HashMap<Integer, PendingRequest>();

    /**
     * Wi-Fi requests keyed by requestId. The first WifiRequestTask run adds them, and a response,
     * timeout or cancel removes them.
     */
    public final HashMap<Integer, PendingRequest> wifiRequests = new HashMap<Integer, PendingRequest>();

    /**
     * Maps requestId to the batch that collects that request's BLE, Wi-Fi and cloud calls. Only
     * requests found here produce an event in onApiResponseFinished.
     */
    public final HashMap<Integer, RequestBatch> batchRequests = new HashMap<Integer, RequestBatch>();

    /**
     * Posted by checkWifi 3 seconds after each check, replacing any earlier post.
     */
    public final ForegroundServiceRunnable callback = new ForegroundServiceRunnable(this, 1);

    /**
     * Registered in onStartCommand for location mode changes. Each change re-reports the location
     * status through onServiceRefresh.
     */
    public final BroadcastReceiver alarmReceiver = new BroadcastReceiver() {
        @Override
        public final void onReceive(Context context, Intent intent) {
            onServiceRefresh();

        }
    };

    /**
     * Callback object handed to BleReaderManager. WifiRequestTask also uses it to get the TLS
     * context.
     */
    public final BleReaderManager.ReaderServiceListener userAgentProvider = new BleReaderManager.ReaderServiceListener() {

        // Builds the agent string from the app's version name and version code, followed by the
        // system "http.agent" property. An unknown package or a null value yields an empty string,
        // and requests then go out with that empty agent.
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

        // Resolves a reader to its ACU and then to that ACU's host name. When nothing is found it
        // logs every known host name joined with commas and still returns null. Any exception
        // during the lookup is logged, and the value found so far is returned.
        public final String getHostname(int readerId) {
            String hostname = "";
            try {
                hostname = acuHostNames.get(readerAcuIds.get(readerId));
                if (hostname == null) {
                    OpenpathLogging.e("error hostname is null for reader " + readerId);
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

        public final int getLocationId() {
            return cloudwatchVersion;
        }

        // Builds a TLS context that trusts the user's stored CA chain and presents the user's key
        // pair, so that both sides authenticate. It returns null when no CA chain is stored yet or
        // any step fails, and callers treat null as a failure to connect.
        public final SSLContext createSslContext() {
            SSLContext sslContext;
            try {
                OpenpathLogging.v("creating new ssl context");
                if (hasCaChain()) {
                    KeyStore ks = credentialStore.loadCaKeyStore(userId);
                    KeyStore clientKs = credentialStore.exportKeyPair(userId);

                    OpenpathLogging.d(TrustManagerFactory.getDefaultAlgorithm());
                    TrustManagerFactory tmf = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
                    tmf.init(ks);

                    KeyManagerFactory kmf = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
                    kmf.init(clientKs, null);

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

    /**
     * Gives the movement detector a way to log through sendDebugLog and to ask for the foreground
     * notification.
     */
    public final MovementDetector.ForegroundServiceCallback dispatcher = new MovementDetector.ForegroundServiceCallback() {
        @Override
        public void sendDebugLog(String message) {
            OpenpathForegroundService.this.sendDebugLog(message);
        }

        @Override
        public void requestForegroundState() {
            startForegroundNotification();
        }
    };

    /* Runnable, Callback implementations */
    public final ForegroundServiceStateTask serviceTask = new ForegroundServiceStateTask(this, 2);

    public final ForegroundServiceRunnable serviceRunnable = new ForegroundServiceRunnable(this, 2);

    /**
     * Maps readerId to autoUnlockEnabled from the config; reloadConfigs passes it to
     * bleManager.setAutoUnlock.
     */
    public SparseBooleanArray connectedByDevice = new SparseBooleanArray();

    /**
     * Maps readerId to autoUnlockRssi, or -1 when the config has no auto-unlock key.
     */
    public SparseIntArray lastSeenByDevice = new SparseIntArray();

    /**
     * Maps readerId to capTouchEnabled. reloadItems allows touch unlock only on readers where it
     * is true.
     */
    public SparseBooleanArray enabledByDevice = new SparseBooleanArray();

    /**
     * Maps readerId to capTouchRssi, or -1 when touch is off; the value is passed to
     * bleManager.setRssi.
     */
    public SparseIntArray counts = new SparseIntArray();

    /**
     * Maps readerId to the per-user "reader-notification-" flag that activateUser loads.
     * authenticateReader shows a tap-to-unlock notification for a multi-entry reader only when its
     * flag is true.
     */
    public final SparseArray<Boolean> booleanStates = new SparseArray<>();

    /**
     * Maps entryId to the config's defaultEntryState code, which is used when no shadow state
     * names a current state.
     */
    public SparseArray<String> entryDefaultStates = new SparseArray<>();

    /**
     * Maps lockdown plan id to the zone ids listed in the plan's zoneStates.
     */
    public SparseArray<ArrayList<Integer>> entryMembers = new SparseArray<>();

    /**
     * Holds the reader summary text from the previous reloadConfigs, which the next run compares
     * to detect changed reader settings.
     */
    public String lastError = null;

    /**
     * Maps acuId to the last known shadow state. reloadItems and applyScheduleUpdate read entry
     * states from it, and getCachedSchedules exposes it.
     */
    public final SparseArray<JSONObject> cachedSchedules = new SparseArray<>();

    /**
     * Debouncer whose action is saveBatchUserAcuConfigs. updateAcuConfig submits to it once the
     * service is initialized.
     */
    public Debouncer<String> pendingValues;

    /**
     * Per-user "credentialId" preference, -1 when missing, used in backend URLs.
     */
    public int credentialId;

    public long lastLocationCheck = 0L;

    /**
     * Owns the BLE scanner and the reader sessions. onStartCommand creates it and activateUser
     * starts it.
     */
    public BleReaderManager bleManager;

    public SparseArray<String> entryOrgNames = new SparseArray<>();

    public SparseArray<String> entryColors = new SparseArray<>();

    /**
     * Maps entryId to a wireless lock idExt, and holds a key only for entries that have one. Such
     * entries lose three item features in reloadItems and take the separate path in unlockEntry.
     */
    public SparseArray<String> entryWirelessLockIds = new SparseArray<>();

    /**
     * Maps zone id to the acu ids whose configs list that zone.
     */
    public SparseArray<ArrayList<Integer>> entryGroups = new SparseArray<>();

    /**
     * Cached result of getEntryStatePermissions. reloadConfigs sets it to null when entries
     * change, so the next call rebuilds it.
     */
    public JSONObject cachedConfig = null;

    /**
     * Text summary of ACUs from the last reloadConfigs, compared to detect ACU changes.
     */
    public String acuMapping = "";

    /**
     * Text summary of lockdown plans from the last reloadConfigs, compared to detect plan changes.
     */
    public String lastPayload = "";

    //allows me to find camera by entry id
    public HashMap<Integer, OpenpathCamera> cameras = new HashMap<>();

    /**
     * Top-level item order built by sendItems. Multi-entry readers appear with their entries
     * nested inside them, and all other entries appear on their own.
     */
    public ArrayList<OpenpathOrderingItem> orderingItems = new ArrayList<>();

    public ArrayList<OpenpathLockdownPlan> lockdownPlans = new ArrayList<>();

    /**
     * Default disconnect RSSI, also used as the fallback when migrating that key out of the
     * general preferences.
     */
    public int disconnectRssi = -95;

    /**
     * Base URL for backend calls. activateUser loads it from the per-user endpoint preference, and
     * getBaseUrl returns it.
     */
    public String deviceId;

    /**
     * Motion detector. Its foregroundRequested flag lets notifyCredentialChanged keep scanning
     * while the device moves.
     */
    public MovementDetector geofenceAccess;

    // references
    public OpenpathLogging logger;

    /**
     * Source of location updates. registerLocationObservers attaches the proof generator's
     * listener and the geofence listener to it.
     */
    public LocationService appStateTracker;

    /**
     * Holds the "network_service" thread that activateUser starts and onDestroy stops.
     */
    public WorkerThreadHolder deviceInfo;

    public BleAdapter bleAdapter;

    /**
     * Keeps the latest location, creates proximity proofs for getProximityText, and supplies the
     * "prox" array for addProxToJson.
     */
    public LocationProofGenerator geolocationService;

    /**
     * The last user settings sent. reloadUserSettings compares new settings with it so that
     * unchanged settings are not sent again.
     */
    public OpenpathUserSettings cachedSettings = null;

    /**
     * Items built by reloadItems and sorted by name. Schedule, range and remote-unlock updates
     * change these objects in place and send only the ones that changed.
     */
    public ArrayList<OpenpathItem> items = new ArrayList<>();

    /**
     * Debouncer that receives the "saveBatchUserAccessTokens" key from storeToken.
     */
    public Debouncer<String> configQueue;

    /**
     * MQTT topics that unsubscribeUserOpals subscribes to while backgrounded.
     */
    public ArrayList<String> pendingKeys = new ArrayList<>();

    /**
     * Number of failed credential refreshes since the last success. Each failure doubles the
     * watchdog delay in startMqttCredentialsRefresh, and onMqttCredentialsRefreshed resets it to
     * 0.
     */
    public int retryCount = 0;

    // state variables
    public long awsValidTime = 0;

    /**
     * True from startMqttCredentialsRefresh until onMqttCredentialsRefreshed. While it is true,
     * isReadyForRequests is false, so a second refresh cannot start.
     */
    public boolean credentialsUpdating = false;

    /**
     * refreshShadowState sets it when the credentials are still valid. onMqttCredentialsRefreshed
     * re-checks credentials right away when it is set, and refreshBleController may connect while
     * it is set.
     */
    public boolean mqttRefreshPending = false;

    public long lastGeofenceTime = 0;

    /**
     * Notification click intent, kept here when no event handler is set.
     */
    public Intent pendingIntent;

    /**
     * bleActive records that bluetoothStateReceiver is registered so that it can be unregistered
     * later. bleActive2 is set by each BLE request sent and keeps scanning on.
     */
    public boolean bleActive = false, connected = false, bleActive2 = false;


    public boolean bleEnabled = false;

    /**
     * The reader whose connect error was reported, or -1 when none was. A TLS session with that
     * reader clears the error state.
     */
    public int failedReader = -1;

    /**
     * Posted 500 ms after loadUserSavedData; each new load removes a pending post first.
     */
    public final ForegroundServiceStateTask bleCallback = new ForegroundServiceStateTask(this, 1);

    /**
     * Watchdog that startMqttCredentialsRefresh posts with the backoff delay and
     * onMqttCredentialsRefreshed removes. getDataStore returns it, and a rejected credential
     * removes it too.
     */
    public final ForegroundServiceStateTask mqttRefreshTask =
            new ForegroundServiceStateTask(
            this, 2);

    /**
     * Debouncer that receives "reloadTokensAndAcuConfigs" from mqttListener whenever a new token
     * or ACU config arrives.
     */
    public Debouncer<String> cloudQueue;

    /**
     * Maps entryId to the per-user "entry-notification-" flag that activateUser loads.
     */
    public final SparseArray<Boolean> entryEnabled = new SparseArray<>();

    public final ForegroundServiceStateTask stateTask = new ForegroundServiceStateTask(this, 1);

    public boolean refreshPending = false;

    public boolean foregroundStarted = false;

    /**
     * SSID of the current Wi-Fi network, set by checkWifi. It is null when the device is not on
     * Wi-Fi or the SSID is empty.
     */
    public String pendingAction = null;

    /**
     * Set by checkWifi; true while the active network is the Wi-Fi type.
     */
    public boolean mqttReady = false;

    /**
     * Cloud requests keyed by requestId, waiting for an MQTT notify reply, a timeout or a cancel.
     * mqttListener sends them again when the connection comes back.
     */
    public final HashMap<Integer, PendingRequest> cloudApiRequests = new HashMap<>();

    /**
     * Maps readerId to the opal of a saved user whose reader list contains it; built by
     * loadReaderOpalMap.
     */
    public HashMap<Integer, String> pendingRequests2 = new HashMap<>();

    /**
     * Read from the general "autoOrgSwitchEnabled" preference. It lets onReaderDataReceived switch
     * the active user.
     */
    public boolean autoOrgSwitchEnabled = false;

    /**
     * Per-user "alwaysScan" preference, which keeps BLE scanning on regardless of movement.
     */
    public boolean alwaysScan = false;

    /**
     * Posted 120 seconds after each BLE request, replacing any earlier post.
     */
    public final ForegroundServiceRunnable bleTimeoutTask = new ForegroundServiceRunnable(this, 2);

    public static final String SERVICE_NAME = OpenpathForegroundService.class.getName();

    /**
     * The "service" thread behind mainHandler.
     */
    public HandlerThread serviceThread;

    /**
     * Computed once in onCreate. It is sent as the User-Agent of Wi-Fi and BLE requests and as
     * httpUserAgent in payloads.
     */
    public String userAgent;

    public final SparseArray<Boolean> readerFlags = new SparseArray<>();

    public ArrayList<Integer> itemIds = new ArrayList<>();

    public SparseArray<ArrayList<Integer>> groupedIds = new SparseArray<>();

    /**
     * True while alarmReceiver is registered, so that onStartCommand and onDestroy unregister it
     * only once.
     */
    public boolean modeReceiverRegistered = false;

    public final ForegroundServiceRunnable scheduledTask = new ForegroundServiceRunnable(this, 2);

    public static OpenpathForegroundService _instance;

    public ForegroundServiceStateTask serviceStateTask;

    public boolean inForeground = false;

    public KeyStoreManager keyStoreManager;

    public ForegroundServiceStateTask dataStore;

    public SparseIntArray countsByReader = new SparseIntArray();

    public final SparseArray<Boolean> flagsByDevice = new SparseArray<>();

    /**
     * Maps id to IP address and is consulted by WifiRequestTask. No Wi-Fi request goes out for an
     * id that has no address here.
     */
    public final HashMap<Integer, String> readerIpAddresses = new HashMap<>();


    public final ForegroundServiceRunnable delayedRunnable = new ForegroundServiceRunnable(this, 2);

    public Handler callbackHandler;

    public ForegroundServiceStateTask currentTask;


    public SparseArray<String> readerLabels = new SparseArray<>();

    public SparseIntArray readerValues = new SparseIntArray();

    public SparseBooleanArray readerStates = new SparseBooleanArray();

    public SparseIntArray readerCounts = new SparseIntArray();


    public ArrayList<Integer> readerIds = new ArrayList<>();

    public SparseArray<String> entryLabels = new SparseArray<>();

    public SparseIntArray entryValues = new SparseIntArray();

    public SparseArray<String> entryDescriptions = new SparseArray<>();

    public SparseArray<String> entryDetails = new SparseArray<>();


    public SparseArray<String> entryExtras = new SparseArray<>();

    public SparseArray<ArrayList<Integer>> entryToReadersMap = new SparseArray<>();

    public SparseIntArray acuValues = new SparseIntArray();

    public SparseArray<String> acuNames = new SparseArray<>();

    public SparseArray<ArrayList<Integer>> acuToReadersMap = new SparseArray<>();

    public SparseArray<ArrayList<Integer>> acuToEntriesMap = new SparseArray<>();

    public JSONObject configJson = null;

    public String acuOrdering = "";

    public String entryOrdering = "";

    public String statusText = "";

    public String errorText = "";


    public final SparseArray<Runnable> scheduledRunnables = new SparseArray<>();

    public boolean syncPending = false;

    public SparseArray<JSONObject> acuConfigs = new SparseArray<>();

    public SparseArray<JSONObject> tokenConfigs = new SparseArray<>();

    /**
     * Topics from the last credential refresh. onMessage treats a message on any of them as shadow
     * state.
     */
    public ArrayList<String> shadowTopics = new ArrayList<>();

    /**
     * Maps acuId to shadow state, from the credential refresh and from later shadow messages.
     */
    public final SparseArray<JSONObject> shadowStates = new SparseArray<>();

    public int syncRetries = 0;

    public long lastSyncTime = 0L;

    public long lastRefreshTime = 0L;

    public boolean syncInProgress = false;

    /**
     * Time of the last unlock. authenticateReader suppresses tap-to-unlock notifications for 5
     * seconds after it.
     */
    public long lastUnlockTime = 0L;

    /**
     * Set by geofence enter and cleared by geofence exit.
     */
    public boolean insideGeofence = true;

    public boolean scanActive = false;

    public boolean cloudEnabled = false;

    public boolean wifiActive = false;

    /**
     * Makes a scan error get reported once, until some reader is discovered again.
     */
    public boolean bleScanErrorReported = false;

    /**
     * Makes a connect error get reported once, until the failed reader forms a TLS session.
     */
    public boolean bleConnectErrorReported = false;

    public boolean notificationsEnabled = false;

    public boolean pushEnabled = false;

    public final HashMap<Integer, String> requestSources = new HashMap<>();

    /**
     * Maps readerId to the user opal that onReaderDataReceived switches to.
     */
    public HashMap<Integer, String> readerUserMap = new HashMap<>();

    /**
     * onReaderDataReceived compares it with the current time to keep automatic user switches at
     * least 2 minutes apart.
     */
    public long lastSwitchTime = 0L;

    public boolean switchingUser = false;

    /**
     * Posted once by startServiceTasks.
     */
    public final ForegroundServiceRunnable periodicRunnable = new ForegroundServiceRunnable(this, 1);

    /**
     * Registered in onStartCommand. Every adapter state change re-reports the Bluetooth status.
     */
    public final BroadcastReceiver bluetoothStateReceiver = new BroadcastReceiver() {
        @Override
        public final void onReceive(Context context, Intent intent) {
            if ("android.bluetooth.adapter.action.STATE_CHANGED".equals(intent.getAction())) {
                OpenpathForegroundService.this.reportBluetoothStatus();
            }
        }
    };

    public final BroadcastReceiver modeChangeReceiver = new BroadcastReceiver() {
        @Override
        public final void onReceive(Context context, Intent intent) {
            OpenpathForegroundService.this.onServiceRefresh();
        }
    };

    public final GeofenceManager.GeofenceListener geofenceListener = new GeofenceManager.GeofenceListener() {
        // Entering starts motion detection, rechecks scanning, re-reports location status and
        // tries to connect MQTT. The location mode switches to the in-geofence background mode
        // only when the app is not in the foreground.
        @Override
        public final void onEnter() {
            OpenpathLogging.d("geofence enter");
            OpenpathForegroundService service = OpenpathForegroundService.this;
            service.sendDebugLog("entered geofence");
            service.insideGeofence = true;
            service.geofenceAccess.startMovementDetection();
            service.notifyCredentialChanged();
            service.onServiceRefresh();
            service.refreshBleController();
            if (!service.inForeground) {
                service.updateAppState(LocationService.LocationMode.BACKGROUND_IN_GEOFENCE);
            }
        }

        // Leaving stops motion detection, disconnects MQTT and rechecks scanning. Outside the
        // foreground the location mode drops back to plain background.
        @Override
        public final void onExit() {
            OpenpathLogging.d("geofence exit");
            OpenpathForegroundService service = OpenpathForegroundService.this;
            service.sendDebugLog("exited geofence");
            service.insideGeofence = false;
            service.geofenceAccess.stopMovementDetection();
            service.mqttClient.disconnect();
            service.notifyCredentialChanged();
            if (!service.inForeground) {
                service.updateAppState(LocationService.LocationMode.BACKGROUND);
            }
        }
    };

    public final MqttConnection.MqttListener mqttListener = new MqttConnection.MqttListener() {
        @Override
        public final void onConnectionState(MqttConnection.ConnectionState status) {
            // Only the Connected and ConnectionLost states act; any other state is ignored.
            boolean connected = status.equals(MqttConnection.ConnectionState.Connected);
            OpenpathForegroundService service = OpenpathForegroundService.this;
            if (connected) {
                OpenpathLogging.d("connected to mqtt");
                // For userId "a:b:c" the three subscriptions are "a/b/c/notify", "a/b/c/command"
                // and, by dropping everything after the last colon, the org-wide "a/b//command".
                String notifyTopic = service.userId.replace(":", "/") + "/notify";
                service.mqttClient.subscribe(notifyTopic);
                String commandTopic = service.userId.replace(':', '/') + "/command";
                service.mqttClient.subscribe(commandTopic);
                String userId = service.userId;
                // commands addressed to the whole organization
                String orgCommandTopic = userId.substring(0, userId.lastIndexOf(':')).replace(':', '/') + "//command";
                service.mqttClient.subscribe(orgCommandTopic);
                // Shadow state is refreshed on connect only while in the foreground.
                if (service.inForeground) {
                    service.refreshShadowState();
                }
                // Posts state task 4 on the service thread 100 ms after the subscriptions.
                service.mainHandler.postDelayed(new ForegroundServiceStateTask(service, 4), 100L);
                // Cloud requests keep active set to true, because only BLE and Wi-Fi sends clear
                // it. So every request still waiting in cloudApiRequests is published again over
                // the fresh connection.
                for (Integer requestId : service.cloudApiRequests.keySet()) {
                    int id = requestId;
                    CloudApiRequest request = (CloudApiRequest) service.cloudApiRequests.get(id);
                    if (request.active) {
                        service.sendCloudRequest(request);
                    }
                }
                // Rebuilds items so that their mqttConnected flags follow the new connection
                // state.
                service.reloadItems();
            } else if (status.equals(MqttConnection.ConnectionState.ConnectionLost)) {
                OpenpathLogging.d("disconnected from mqtt");
                service.reloadItems();
            }
        }

        @Override
        public final void onMessage(String topic, String message) {
            OpenpathLogging.v("mqtt received message on topic: " + topic);
            OpenpathForegroundService service = OpenpathForegroundService.this;
            String notifyTopic = service.userId.replace(":", "/") + "/notify";
            String commandTopic = service.userId.replace(':', '/') + "/command";
            String userId = service.userId;
            String orgCommandTopic = userId.substring(0, userId.lastIndexOf(':')).replace(':', '/') + "//command";
            try {
                boolean isShadowTopic = false;
                for (String shadowTopic : service.shadowTopics) {
                    if (shadowTopic.equals(topic)) {
                        isShadowTopic = true;
                    }
                }
                // Invalid JSON throws JSONException, which the catch below logs, and the message
                // is dropped.
                JSONObject json = new JSONObject(message);
                if (isShadowTopic) {
                    OpenpathLogging.v("mqtt received shadow state");
                    KpiTracker tracker = service.sessionManager;
                    int length = message.length();
                    tracker.shadowStateMessagesReceived++;
                    tracker.shadowStateDataReceived += length;
                    JSONObject shadow = new JSONObject(message);
                    OpenpathForegroundService.applyScheduleUpdate(service, shadow);
                    // The ACU id comes from the third slash-separated segment with underscores
                    // turned into colons, taking its last colon part. For example "x/y/a_b_12/z"
                    // gives "a:b:12" and then 12.
                    int acuId = Integer.parseInt(OpenpathForegroundService.getUserIdForUser(service, topic.split("/").length >= 3
                                    ? topic.split("/")[2].replace("_", ":") : null));
                    JSONObject state = service.shadowStates.get(acuId);
                    // Combines the message with the stored state for that ACU through
                    // JsonUtils.merge, refreshes the IP address from the stored state, and puts it
                    // back.
                    JsonUtils.merge(shadow, state);
                    OpenpathForegroundService.updateIpAddress(service, acuId, state);
                    service.shadowStates.put(acuId, state);
                    return;
                }
                if (!topic.equals(notifyTopic)) {
                    if (topic.equals(commandTopic)) {
                        OpenpathLogging.v("received command: " + json.get("command"));
                        // Both "add_token" and "reset_token_batch" go to storeToken. Every other
                        // command is checked below.
                        if (!json.get("command").equals("add_token")
                                        && !json.get("command").equals("reset_token_batch")) {
                            if (json.get("command").equals("set_acu_config")) {
                                OpenpathLogging.v("mqtt received acu config");
                                KpiTracker tracker = service.sessionManager;
                                int length = message.length();
                                tracker.acuConfigMessagesReceived++;
                                tracker.acuConfigDataReceived += length;
                                // updateAcuConfig returns true only for a config with a new
                                // created_ts, so only then is a reload key handed to cloudQueue.
                                if (service.updateAcuConfig(message)) {
                                    service.cloudQueue.submit("reloadTokensAndAcuConfigs");
                                }
                                return;
                            }
                            if (json.get("command").equals("sync_mobile")) {
                                // "sync_mobile" runs a SyncUserTask on ioHandler after 500 ms. Any
                                // other command is ignored.
                                service.ioHandler.postDelayed(service.new SyncUserTask(), 500L);
                            }
                            return;
                        }
                        OpenpathLogging.v("mqtt received token");
                        KpiTracker tracker = service.sessionManager;
                        int length = message.length();
                        tracker.tokenMessagesReceived++;
                        tracker.tokenDataReceived += length;
                        if (service.storeToken(message)) {
                            service.cloudQueue.submit("reloadTokensAndAcuConfigs");
                        }
                        return;
                    }
                    // The org-wide topic acts only on "set_acu_config" and ignores everything
                    // else.
                    if (topic.equals(orgCommandTopic) && json.get("command").equals("set_acu_config")) {
                        OpenpathLogging.v("mqtt received acu config");
                        KpiTracker tracker = service.sessionManager;
                        int length = message.length();
                        tracker.acuConfigMessagesReceived++;
                        tracker.acuConfigDataReceived += length;
                        if (service.updateAcuConfig(message)) {
                            service.cloudQueue.submit("reloadTokensAndAcuConfigs");
                        }
                    }
                    return;
                }
                // On the notify topic only "notification" and "unlock_notification" are handled.
                if (!json.get("command").equals("notification")
                                && !json.get("command").equals("unlock_notification")) {
                    return;
                }
                OpenpathLogging.v("mqtt received unlock notification " + json.toString());
                KpiTracker tracker = service.sessionManager;
                int length = message.length();
                tracker.unlockNotificationMessagesReceived++;
                tracker.unlockNotificationDataReceived += length;
                // requestIds go out masked to unsigned 32 bits, so the reply may exceed int range.
                // Casting the long back restores the original bits, for example 4294967295 becomes
                // -1.
                int requestId = (int) Long.parseLong(json.getJSONObject("data").getString("requestId"));
                int responseStatus = json.getJSONObject("data").getInt("responseStatus");
                HashMap<Integer, PendingRequest> requests = service.cloudApiRequests;
                // An id that is unknown, has already timed out, or was cancelled is ignored.
                if (requests.containsKey(requestId)) {
                    PendingRequest request = requests.get(requestId);
                    // The timeout is removed before finishing so that it cannot report the same
                    // request a second time.
                    service.mainHandler.removeCallbacks(request.timeoutTask);
                    requests.remove(Integer.valueOf(requestId));
                    OpenpathForegroundService.onApiResponseFinished(service, request, "cloud", responseStatus,
                                    json.getJSONObject("data").getString("responseMessage"));
                }
            } catch (JSONException e) {
                OpenpathLogging.e("json exception", e);
            }
        }

        @Override
        public final void onError(Throwable error) {
            // the result is not used
            error.getMessage().toLowerCase().contains("incorrect upgrade");
        }
    };

    public final ReaderTaskHandler readerTaskHandler = new ReaderTaskHandler() {
        @Override
        public final Handler getHandler() {
            return OpenpathForegroundService.this.mainHandler;
        }

        // Handles a reader connect error. Only the first one is reported, through a Bluetooth
        // error notification, and the reader is remembered so that its later TLS success can
        // re-arm the report.
        @Override
        public final void connectReader(BleReader reader) {
            OpenpathForegroundService service = OpenpathForegroundService.this;
            OpenpathLogging.d("handle ble connect error " + service.bleConnectErrorReported);
            if (!service.bleConnectErrorReported) {
                service.failedReader = reader.readerId;
                service.bleConnectErrorReported = true;
                OpenpathForegroundService.showBleErrorNotification(service);
            }
        }

        // Auto-unlock trigger. It acts only when the reader has a permitted entry. A reader
        // serving one entry unlocks that entry; a reader serving several sends a reader batch.
        // Both use an 8000 ms timeout.
        @Override
        public final void writeReaderData(BleReader reader, int rssi) {
            OpenpathForegroundService service = OpenpathForegroundService.this;
            if (OpenpathForegroundService.hasMatchingReader(service, reader.readerId)) {
                int readerId = reader.readerId;
                service.sendDebugLog("reader " + readerId + " auto unlock " + rssi);
                ArrayList<Integer> entryIds = service.readerEntries.get(readerId);
                // readerEntries has this key, because hasMatchingReader returned true only after
                // finding it there.
                if (entryIds.size() > 0) {
                    if (entryIds.size() == 1) {
                        // nextInt() & Integer.MAX_VALUE clears the sign bit, so ids are never
                        // negative; for example -5 becomes 2147483643.
                        service.unlockEntry(entryIds.get(0).intValue(), new Random().nextInt() & Integer.MAX_VALUE, "auto", 8000);
                    } else {
                        service.batchUnlockReader(readerId, new Random().nextInt() & Integer.MAX_VALUE, "auto", 8000);
                    }
                }
            }
        }

        @Override
        public final void writeReaderDataWithTag(BleReader reader, int requestId, String response) {
            OpenpathForegroundService service = OpenpathForegroundService.this;
            BleApiRequest request = (BleApiRequest) service.pendingRequests.get(requestId);
            if (request != null) {
                OpenpathLogging.v("ble api call finished " + requestId);
                service.pendingRequests.remove(Integer.valueOf(requestId));
                service.mainHandler.removeCallbacks(request.timeoutTask);
                // Token uploads are not reported as request results. On success they only record
                // which token the reader now holds.
                boolean isAddToken = request.path.equals("/tokens/addOne");
                int statusCode = -1;
                String body = "";
                if (isAddToken) {
                    if (response == null) {
                        body = null;
                    } else if (response.split("\r\n\r\n").length == 2) {
                        body = response.split("\r\n\r\n")[1];
                    }
                    if (response != null) {
                        statusCode = Integer.parseInt(response.split(" ")[1]);
                    }
                    // A token counts as delivered on 201, or on 400 whose JSON intCode is 458.
                    if (statusCode == 201 || (statusCode == 400 && OpenpathForegroundService.parseIntCode(body) == 458)) {
                        String token = request.body;
                        try {
                            int acuId = service.readerAcuIds.get(reader.readerId);
                            // The issue time is saved as a float under "token-sent-<acuId>".
                            // sendOrQueueToken compares the same float value, so this token is not
                            // sent to that ACU again.
                            float issued = (float) new JSONObject(token).getJSONObject("token").getJSONObject("time")
                                            .getDouble("issue");
                            service.sessionManager.bleSendTokenCount++;
                            service.getSharedPreferences(OpenpathForegroundService.PREFS_NAME + "-" + service.userId, 0).edit()
                                            .putFloat("token-sent-" + acuId, issued).commit();
                            OpenpathLogging.v("token updated for acu " + acuId);
                        } catch (JSONException e) {
                            OpenpathLogging.e("json error", e);
                        }
                    }
                } else {
                    if (response == null) {
                        body = null;
                    } else if (response.split("\r\n\r\n").length == 2) {
                        body = response.split("\r\n\r\n")[1];
                    }
                    OpenpathForegroundService.onApiResponseFinished(service, request, "ble",
                                    response != null ? Integer.parseInt(response.split(" ")[1]) : statusCode, body);
                }
            }
            // After any response, the next pending request or token for this reader is tried.
            OpenpathForegroundService.sendOrQueueToken(service, reader);
        }

        @Override
        public final void stopReaderTasks() {
            OpenpathForegroundService service = OpenpathForegroundService.this;
            OpenpathLogging.d("handle ble scan error " + service.bleScanErrorReported + " " + (service.eventHandler != null));
            if (!service.bleScanErrorReported) {
                OpenpathMobileAccessCore.OpenpathEventHandler handler = service.eventHandler;
                if (handler != null) {
                    service.bleScanErrorReported = true;
                    ErrorCode errorCode = ErrorCode.BLE_SCAN_ERROR;
                    handler.onBluetoothError(Integer.parseInt(errorCode.code()), errorCode.message());
                    OpenpathForegroundService.showBleErrorNotification(service);
                }
            }
        }

        @Override
        public final void disconnectReader(BleReader reader) {
            OpenpathForegroundService service = OpenpathForegroundService.this;
            service.sendDebugLog("TLS connected for reader " + reader.readerId);
            int readerId = reader.readerId;
            OpenpathLogging.d("tls session formed with reader " + readerId);
            if (readerId == service.failedReader) {
                service.bleConnectErrorReported = false;
                service.failedReader = -1;
            }
            OpenpathForegroundService.sendOrQueueToken(service, reader);
            GeofenceManager geofenceHandler = service.geofenceManager;
            geofenceHandler.state.countReadWriteUserData();
            String prefsName = "geofences-" + geofenceHandler.tag;
            Context context = geofenceHandler.context;
            SharedPreferences prefs = context.getSharedPreferences(prefsName, 0);
            if (ContextCompat.checkSelfPermission(context, "android.permission.ACCESS_FINE_LOCATION") == 0
                            && geofenceHandler.lastLocation != null) {
                // A location timestamp in the future gives an elapsed time of 0 rather than a
                // negative value.
                long elapsed = System.currentTimeMillis() > geofenceHandler.lastLocation.getTime()
                                ? System.currentTimeMillis() - geofenceHandler.lastLocation.getTime() : 0L;
                // Only a fix younger than 3 minutes (180000 ms) is used.
                if (elapsed < 180000L) {
                    Map<String, ?> locations = prefs.getAll();
                    Location storedLocation;
                    if (locations.containsKey("" + readerId)) {
                        String value = (String) locations.get("" + readerId);
                        float lat = Float.parseFloat(value.split(",")[0]);
                        float lng = Float.parseFloat(value.split(",")[1]);
                        storedLocation = new Location("");
                        storedLocation.setLatitude(lat);
                        storedLocation.setLongitude(lng);
                    } else {
                        storedLocation = null;
                    }
                    // A new geofence point is stored when the reader has none, or when the current
                    // fix is more than 804 meters from the stored one.
                    if (storedLocation == null || geofenceHandler.lastLocation.distanceTo(storedLocation) > 804.0F) {
                        OpenpathLogging.v("adding geofence for reader " + readerId);
                        String coords = geofenceHandler.lastLocation.getLatitude() + "," + geofenceHandler.lastLocation.getLongitude();
                        // Stored as "lat,lng" under the reader id, the same format read back
                        // above.
                        prefs.edit().putString("" + readerId, coords).apply();
                        geofenceHandler.refreshGeofences();
                    }
                } else {
                    OpenpathLogging.v("not adding geofence for reader " + readerId + ", location is to old");
                }
            }
        }

        @Override
        public final void sendReaderCommand(BleReader reader, int rssi) {
            OpenpathForegroundService service = OpenpathForegroundService.this;
            if (OpenpathForegroundService.hasMatchingReader(service, reader.readerId)) {
                int readerId = reader.readerId;
                service.sendDebugLog("reader " + readerId + " touched " + rssi);
                ArrayList<Integer> entryIds = service.readerEntries.get(readerId);
                if (entryIds.size() > 0) {
                    if (entryIds.size() == 1) {
                        service.unlockEntry(entryIds.get(0).intValue(), new Random().nextInt() & Integer.MAX_VALUE, "touch", 8000);
                    } else {
                        service.batchUnlockReader(readerId, new Random().nextInt() & Integer.MAX_VALUE, "touch", 8000);
                    }
                }
            }
        }

        @Override
        public final void authenticateReader(BleReader reader) {
            OpenpathForegroundService service = OpenpathForegroundService.this;
            service.sendDebugLog("discovered reader " + reader.readerId);
            service.bleScanErrorReported = false;
            boolean inForeground = service.inForeground;
            int readerId = reader.readerId;
            if (!inForeground && System.currentTimeMillis() - service.lastUnlockTime > 5000L) {
                ArrayList<Integer> entryIds = service.readerEntries.get(readerId);
                if (entryIds != null) {
                    if (entryIds.size() > 1) {
                        if (service.booleanStates.indexOfKey(readerId) >= 0
                                        && service.booleanStates.get(readerId).booleanValue()) {
                            OpenpathForegroundService.showUnlockNotification(readerId, service, "reader");
                        }
                    } else if (entryIds.size() > 0) {
                        int entryId = service.readerEntries.get(readerId).get(0).intValue();
                        if (service.entryEnabled.indexOfKey(entryId) >= 0
                                        && service.entryEnabled.get(entryId).booleanValue()) {
                            OpenpathForegroundService.showUnlockNotification(entryId, service, "entry");
                        }
                    }
                }
            }
            service.updateItemsInRange(readerId);
        }

        @Override
        public final void reconnectReader(BleReader reader) {
            OpenpathForegroundService service = OpenpathForegroundService.this;
            service.sendDebugLog("lost reader " + reader.readerId);
            service.updateItemsInRange(reader.readerId);
        }

        @Override
        public final void onReaderDataReceived(BleReader reader) {
            OpenpathForegroundService service = OpenpathForegroundService.this;
            if (service.autoOrgSwitchEnabled && !service.inForeground && !(service.bleManager.mode > 0)
                            && System.currentTimeMillis() - service.lastSwitchTime > 120000L
                            && service.readerUserMap.containsKey(reader.readerId)
                            && service.eventHandler != null) {
                String switchUserId = service.readerUserMap.get(reader.readerId);
                service.eventHandler.onSwitchUserResponse(new OpenpathSwitchUserResponse(switchUserId));
                service.switchUser(switchUserId);
            }
        }
    };

    static {
        // Adds the provider to the JCA provider list once, when the class loads, so that security
        // lookups can resolve the algorithms it supplies.
        Security.addProvider(new BouncyCastleProvider());
    }

    /**
     * Status code and full body text of an HTTP response; the body lines are joined without
     * newlines.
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

    /**
     * Collects every call made for one requestId across BLE, Wi-Fi and cloud, so that
     * onApiResponseFinished reports the request once.
     */
    public final class RequestBatch {
        public final ArrayList<OpenpathForegroundService.PendingRequest> pendingCalls;
        /**
         * The request source, such as "auto", "touch" or "override", or null for
         * notification-driven unlocks. A null value suppresses failure notifications.
         */
        public final String name;
        /**
         * "entry" or "reader"; it selects which notification preference isErrorNotificationEnabled
         * reads.
         */
        public final String itemType;
        public final int id;
        /**
         * Guards pendingCalls, which the queueing methods add to and onApiResponseFinished scans.
         */
        public final Object lock = new Object();

        public RequestBatch(String name, String itemType, int entryId) {
            pendingCalls = new ArrayList<>();
            this.name = name;
            this.itemType = itemType;
            id = entryId;
        }
    }

    public final class CloudApiRequest extends PendingRequest {
        /**
         * name is the command, such as "unlock"; body is the signed JSON; endpoint is the MQTT
         * topic to publish to.
         */
        public String name;
        public JSONObject body;
        public String endpoint;

        public CloudApiRequest(int requestId, int timeout) {
            super(requestId, timeout);
        }
    }

    public final class BleApiRequest extends ApiRequest {
        /**
         * The reader whose BLE session carries this request.
         */
        public final int readerId;

        public BleApiRequest(int readerId, int requestId, int timeoutMs) {
            super(requestId, timeoutMs);
            this.readerId = readerId;
        }
    }

    public class ApiRequest extends PendingRequest {
        /**
         * HTTP-style request content shared by the BLE and Wi-Fi paths; headers may be null.
         */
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
        /**
         * Starts true. Sending over BLE or Wi-Fi clears it, while cloud requests leave it set,
         * which lets mqttListener send them again.
         */
        public boolean active;
        public int attempts;
        public int attempts2;
        /**
         * The intCode parsed from the response body, -1 when there is none.
         */
        public int errorCode;
        /**
         * 0 until a result arrives. onApiResponseFinished treats a batch as complete once no call
         * still has 0, and a timeout records -1.
         */
        public int responseCode;
        /**
         * Runnable scheduled on mainHandler for the timeout. Cancel and response paths remove it.
         */
        public Runnable timeoutTask;

        public PendingRequest(int requestId, int timeoutMs) {
            this.requestId = requestId;
            this.timeoutMs = timeoutMs;
            this.active = true;
            this.attempts = 0;
            this.attempts2 = 0;
        }
    }

    /**
     * Cancels one notification. showUnlockNotification schedules it 60 seconds out.
     */
    public final class NotificationCanceller implements Runnable {

        public final int notificationId;

        public NotificationCanceller(int notificationId) {
            this.notificationId = notificationId;
        }

        @Override
        public final void run() {

            NotificationManager notificationManager = (NotificationManager)
                    OpenpathForegroundService.this.getSystemService(Context.NOTIFICATION_SERVICE);
            if (notificationManager != null) {
                notificationManager.cancel(notificationId);
            }
        }
    }

    /**
     * Same behavior as NotificationCanceller: cancels the notification with the given id.
     */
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
        /**
         * The id used to find the IP address and the expected certificate name. The shown callers
         * pass an ACU id here.
         */
        public final int readerId;

        public WifiRequest(int readerId, int requestId, int timeout) {
            super(requestId, timeout);
            this.readerId = readerId;
        }
    }

    public final class CloudRequestTimeout implements Runnable {
        public final int requestId;

        public CloudRequestTimeout(int requestId) {
            this.requestId = requestId;
        }

        /**
         * If the cloud request is still pending, it is removed and finished with status -1 and a
         * null body. A request that was already answered is no longer in the map, so this does
         * nothing.
         */
        @Override
        public final void run() {
            OpenpathForegroundService service = OpenpathForegroundService.this;
            OpenpathForegroundService.CloudApiRequest cloudRequest = (OpenpathForegroundService.CloudApiRequest) service.cloudApiRequests.get(requestId);
            if (cloudRequest != null) {
                OpenpathLogging.v("cloud api " + cloudRequest.requestId + " " + cloudRequest.name + " timed out for entry");
                service.cloudApiRequests.remove(requestId);
                onApiResponseFinished(service, cloudRequest, "cloud", -1, null);
            }
        }
    }

    public final class LockdownPlanComparator implements Comparator<OpenpathLockdownPlan> {
        @Override
        public final int compare(OpenpathLockdownPlan planA, OpenpathLockdownPlan planB) {
            return planA.name.compareTo(planB.name);
        }
    }

    public final class WifiTimeoutTask implements Runnable {
        public final int requestId;

        public WifiTimeoutTask(int requestId) {
            this.requestId = requestId;
        }

        /**
         * On expiry a still-pending Wi-Fi request is removed and reported with status -1. This is
         * also how an address that is missing or an I/O failure in WifiRequestTask ends up
         * reported.
         */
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

    public final class BleApiTimeoutTask implements Runnable {
        public final int requestId;

        public BleApiTimeoutTask(int requestId) {
            this.requestId = requestId;
        }

        @Override
        public final void run() {
            OpenpathForegroundService service = OpenpathForegroundService.this;
            BleApiRequest request = (BleApiRequest) service.pendingRequests.get(requestId);
            if (request != null) {
                OpenpathLogging.v("ble api " + request.requestId + " " + request.path + " timed out");
                service.pendingRequests.remove(Integer.valueOf(requestId));

                BleReader reader = service.bleManager.getReader(request.readerId);
                // Clears the reader's busy flag only when it still belongs to this request, so
                // that a newer request on the reader is left alone and the reader can accept the
                // next one.
                if (reader != null && reader.apiRequestPending && requestId == reader.apiRequestId) {
                    OpenpathLogging.v("reader " + reader.readerId + " api request " + reader.apiRequestId + " canceled");
                    reader.apiRequestPending = false;
                    reader.apiRequestId = -1;
                }

                OpenpathForegroundService.onApiResponseFinished(service, request, "ble", -1, null);
            }
        }
    }

    public final class ItemNameComparator implements Comparator<OpenpathItem> {
        @Override
        public final int compare(OpenpathItem left, OpenpathItem right) {
            return left.name.compareTo(right.name);
        }
    }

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
            if (!hostname.equals(this.hostname)) {
                OpenpathLogging.v("could not verify [hostname] = ".concat(hostname));
                return false;
            }
            try {
                String cn = "";
                // The CN is taken from the first comma-separated part starting with "cn=",
                // ignoring case. For "CN=h1,O=x" that gives "h1"; with no CN the empty string
                // never matches a stored name.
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

    public final class WifiRequestTask implements Runnable {

        public final WifiRequest request;

        public WifiRequestTask(WifiRequest request) {
            this.request = request;
        }

        @Override
        public final void run() {
            OpenpathForegroundService service = OpenpathForegroundService.this;
            SSLContext sslContext;
            // The timeout is registered only on the first run for this id, so running it again
            // does not stack timeouts.
            if (!service.wifiRequests.containsKey(request.requestId)) {
                request.timeoutTask = service.new WifiTimeoutTask(request.requestId);
                service.wifiRequests.put(request.requestId, request);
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
            // With no known address nothing is sent, and the request is reported later by
            // WifiTimeoutTask.
            if (hostAddress != null) {
                sslContext = service.userAgentProvider.createSslContext();
                if (sslContext != null) {
                    try {
                        request.active = false;
                        String requestUrl;

                        // handle ipv6 addresses
                        if (hostAddress.indexOf(':') >= 0) {
                            requestUrl = "https://[" + hostAddress + "]" + request.path;
                        } else {
                            requestUrl = "https://" + hostAddress + request.path;
                        }

                        HttpsURLConnection httpsUrlConnection = (HttpsURLConnection) new URL(requestUrl).openConnection();
                        httpsUrlConnection.setConnectTimeout(request.timeoutMs);
                        httpsUrlConnection.setReadTimeout(request.timeoutMs);
                        httpsUrlConnection.setSSLSocketFactory(sslContext.getSocketFactory());
                        // Host name checking is replaced by WifiHostnameVerifier, because the URL
                        // holds a bare IP address while identity comes from the certificate CN.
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
                        for (String body : request.body.split("\n")) {
                            OpenpathLogging.v(body);
                        }

                        OutputStream outputStream = new BufferedOutputStream(httpsUrlConnection.getOutputStream());
                        outputStream.write(request.body.getBytes());
                        outputStream.flush();
                        outputStream.close();

                        int responseCode = httpsUrlConnection.getResponseCode();

                        InputStream inputStream;
                        // Codes of 400 and above come with their body on the error stream, where
                        // the error's intCode is found.
                        if (responseCode >= 400) {
                            inputStream = httpsUrlConnection.getErrorStream();
                        } else {
                            inputStream = httpsUrlConnection.getInputStream();
                        }
                        BufferedReader bufferedReader = new BufferedReader(new InputStreamReader(inputStream));
                        StringBuilder result = new StringBuilder();
                        String line;
                        while ((line = bufferedReader.readLine()) != null) {
                            result.append(line);
                        }
                        bufferedReader.close();

                        OpenpathLogging.v("wifi api response:");
                        for (String body : result.toString().split("\n")) {
                            OpenpathLogging.v(body);
                        }
                        // Removing the request before finishing turns its pending WifiTimeoutTask
                        // into a no-op.
                        service.wifiRequests.remove(Integer.valueOf(request.requestId));

                        OpenpathForegroundService.onApiResponseFinished(service, request, "wifi", responseCode, result.toString());
                    } catch (IOException e) {
                        // An I/O failure is only logged, and the request stays in wifiRequests
                        // until its timeout reports -1.
                        OpenpathLogging.e("wifi api failed", e);
                    }
                } else {
                    OpenpathLogging.e("unable to create ssl context");
                    // Without a TLS context the request fails at once with status -1, and its
                    // timeout later finds nothing to do.
                    OpenpathForegroundService.onApiResponseFinished(service, request, "wifi", -1, null);
                }
            }
        }
    }

    public final class AwsCredentialsRefreshTask implements Runnable {

        @Override
        public final void run() {
            OpenpathForegroundService service = OpenpathForegroundService.this;
            try {
                String userIdForUser = OpenpathForegroundService.getUserIdForUser(service, service.userId);
                // Built from the opal: for "p0:p1:p2:p3:42:p5:7" the org is "42" and the user is
                // "7".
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

                // Any status below 400 is success. Errors are handled in the else branch, which
                // raises the retry count.
                if (code < 400) {

                    if (service.userId != null) {
                        // New credentials are stored only when the current ones are expired.
                        // Otherwise only the topics and shadow states are refreshed.
                        boolean isFresh = !service.credentialsExpired();
                        if (!isFresh) {
                            // three quarters of the remaining lifetime of the credentials
                            OpenpathForegroundService.setAwsValidTime(service, (long) ((OpenpathForegroundService.parseDateSafe(service, payload.getJSONObject("data").getString("expiration")).getTime() - new Date().getTime()) * 0.75));
                            // With an expiration 60 minutes away, awsValidTime becomes 2700000 ms,
                            // so credentialsExpired asks for a refresh after 45 minutes.
                            String awsTopicPrefix = payload.getJSONObject("data").getString("atsEndpoint");
                            String accessKeyId = payload.getJSONObject("data").getString("accessKeyId");
                            String secretKey = payload.getJSONObject("data").getString("secretAccessKey");
                            String token = payload.getJSONObject("data").getString("sessionToken");
                            OpenpathForegroundService.saveUserAwsCredentials(service, service.userId, accessKeyId, secretKey, token);
                            OpenpathForegroundService.setAwsRefreshTime(service, System.currentTimeMillis());
                            OpenpathForegroundService.getSyncProgress(service).countReadWriteUserData();
                            // Persisting the times and endpoint lets activateUser reuse
                            // still-valid credentials after a restart without calling the backend.
                            service.getSharedPreferences(PREFS_NAME + "-" + service.userId, MODE_PRIVATE).edit()
                                    .putLong("userAwsCredentialsRefreshTime", OpenpathForegroundService.getAwsRefreshTime(service))
                                    .putLong("userAwsCredentialsValidTime", OpenpathForegroundService.getAwsValidTime(service))
                                    .putString("awsAtsEndpoint", awsTopicPrefix).apply();
                            OpenpathLogging.v("refreshed aws credentials " + OpenpathForegroundService.getAwsValidTime(service));
                            // Hands the new credentials and ATS endpoint to the MQTT client, then
                            // to CloudWatch logging.
                            OpenpathForegroundService.dispatchChange(service, awsTopicPrefix);
                            OpenpathForegroundService.triggerUpdate(service);
                        }
                        OpenpathForegroundService.triggerRefresh(service);

                        // The topic list is replaced, not merged, so topics dropped by the backend
                        // stop counting as shadow topics.
                        service.shadowTopics = new ArrayList<>();
                        JSONArray subTopics = payload.getJSONObject("data").getJSONArray("subscribeTopics");
                        for (int i = 0; i < subTopics.length(); i++) {
                            service.shadowTopics.add(subTopics.getString(i));
                        }

                        JSONArray things = payload.getJSONObject("data").getJSONArray("things");
                        OpenpathLogging.v("updated shadow state: " + things.toString());
                        for (int i = 0; i < things.length(); i++) {
                            JSONObject thing = things.getJSONObject(i);
                            // The id is the last colon part of the thing's opal.
                            int readerId = Integer.parseInt(OpenpathForegroundService.getUserIdForUser(service, thing.getString("opal")));
                            JSONObject heartbeat = thing.getJSONObject("shadow");
                            OpenpathForegroundService.updateIpAddress(service, readerId, heartbeat);
                            OpenpathForegroundService.applyScheduleUpdate(service, heartbeat);
                            service.shadowStates.put(readerId, heartbeat);
                        }

                        // New credentials need a reconnect. With the old ones, an open connection
                        // only runs the subscription step.
                        if (!isFresh) {
                            OpenpathForegroundService.getMqttClient(service).reconnect();
                        } else if (OpenpathForegroundService.getMqttClient(service).isConnected()) {
                            OpenpathForegroundService.triggerSync(service);
                        }
                    }
                } else {
                    OpenpathLogging.e("refresh mqtt credentials helium error " + code + " " + payload.toString());
                    // 401, 403, or 400 with "Credential not found." mean the credential is gone.
                    // The tokens and configs are wiped, and awsRefreshTime -1 blocks further
                    // refreshes.
                    if (code == 403 || code == 401
                            || (code == 400 && payload.getString("message").equals("Credential not found.") ) ) {
                        OpenpathLogging.v("clearing acu configs and tokens");

                        service.mainHandler.removeCallbacks(OpenpathForegroundService.getDataStore(service));
                        service.clearUserLoadedData();
                        OpenpathForegroundService.getMqttClient(service).stop();
                        OpenpathForegroundService.setAwsRefreshTime(service, -1L);
                        OpenpathForegroundService.getLogging(service).disableCloudWatch();
                        KeyStoreManager keyStore = OpenpathForegroundService.getCredentialStore(service);
                        String currentUserId = service.userId;
                        keyStore.removeEntry(currentUserId, "op-access-tokens");
                        keyStore.removeEntry(currentUserId, "op-acu-configs");
                        OpenpathForegroundService.resetConnection(service);
                    }

                    // Every failed attempt doubles the next watchdog delay in
                    // startMqttCredentialsRefresh.
                    OpenpathForegroundService.setRetryCount(service, OpenpathForegroundService.getRetryCount(service) + 1);
                }
            } catch (ParseException | UnrecoverableKeyException | IOException | JSONException | InvalidKeyException | KeyStoreException | NoSuchAlgorithmException | NoSuchProviderException | CertificateException | InvalidAlgorithmParameterException | IllegalBlockSizeException | BadPaddingException | NoSuchPaddingException e) {
                // Parse, keystore and network failures also count as failed attempts.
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
         * Turns a failure into an error response. It is sent only when a handler is registered.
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
                // Each collected log becomes one attachment named after its key plus ".zip", with
                // base64 contents.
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

                // Any status below 400 counts as success; otherwise the feedback error code is
                // reported with the body logged.
                if (code < 400) {
                    feedbackEvent = new OpenpathResponse();
                } else {
                    OpenpathLogging.v("error sending feedback, helium response: " + res.getBody());
                    OpenpathError error = new OpenpathError(ErrorCode.SEND_FEEDBACK_HELIUM_API_ERROR.code(), ErrorCode.SEND_FEEDBACK_HELIUM_API_ERROR.message(), null);
                    feedbackEvent = new OpenpathResponse(error);
                }
                // Like reportError, the response is sent only when an event handler is
                // registered.
                if (OpenpathForegroundService.getEventHandler(service) != null) {
                    OpenpathForegroundService.getSyncProgress(service).countJavascriptEvent();
                    OpenpathForegroundService.getEventHandler(service).onFeedbackResponse(feedbackEvent);
                }
            } catch (InvalidKeyException | InvalidAlgorithmParameterException | KeyStoreException | NoSuchAlgorithmException | NoSuchProviderException | CertificateException | UnrecoverableKeyException | JSONException | IllegalBlockSizeException | BadPaddingException | NoSuchPaddingException e) {
                // A keystore failure while reading the API token and a network failure map to
                // different error codes.
                reportError(ErrorCode.SEND_FEEDBACK_COMBINED_ERROR.code(), ErrorCode.SEND_FEEDBACK_COMBINED_ERROR.message(), e);
            } catch (IOException e) {
                reportError(ErrorCode.SEND_FEEDBACK_NETWORK_CALL_ERROR.code(), ErrorCode.SEND_FEEDBACK_NETWORK_CALL_ERROR.message(), e);
            }
        }
    }

    public final class LocalBinder extends Binder {
        public OpenpathForegroundService getService() {
            return OpenpathForegroundService.this;
        }
    }

    public final class SyncUserTask implements Runnable {
        /**
         * Reports a failed sync; nothing is sent when no handler is registered.
         */
        public final void reportSyncError(String code, String message, Exception e)
        {
            OpenpathError error = new OpenpathError(code, message, e);
            OpenpathSyncUserResponse response = new OpenpathSyncUserResponse(error);
            if(eventHandler != null)
            {
                sessionManager.countJavascriptEvent();
                eventHandler.onSyncUserResponse(response);
            }
        }

        @Override
        public final void run()
        {
            OpenpathLogging.v( "sync mobile");
            getSyncProgress(OpenpathForegroundService.this).countReadWriteUserData();

            SharedPreferences prefs = getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
            // The app name fills the %s in the sync error messages.
            String appName = prefs.getString("app-name","Openpath");
            try {
                PackageInfo pInfo = getPackageManager().getPackageInfo(getPackageName(), 0);

                String orgId = getOrgIdForUser(userId);
                String heliumUserId = getUserIdForUser(OpenpathForegroundService.this, OpenpathForegroundService.this.userId);
                boolean hasCaChain = hasCaChain();
                boolean hasNfcData = hasNfcData();

                // Options ask only for what is missing. With neither CA chain nor NFC data the
                // query is "?options=withFullCaChain,withNfcData"; with both present there is no
                // query.
                String url = "/orgs/" + orgId + "/users/" + heliumUserId + "/credentials/" + getCredentialId(OpenpathForegroundService.this) + "/syncMobile";
                if(!hasCaChain)
                {
                    url += "?options=withFullCaChain";
                    if(!hasNfcData)
                    {
                        url += ",withNfcData";
                    }
                }
                else if(!hasNfcData)
                {
                    url += "?options=withNfcData";
                }

                OpenpathLogging.v("debug - syncMobile url: " + url);

                JSONObject body = new JSONObject();
                body.put("httpUserAgent", userAgent);
                body.put("version", pInfo.versionName);
                body.put("build", pInfo.versionCode);
                body.put("os", "Android");

                body.put("mobileId", cloudwatchVersion);

                // The push device token is added only when it is non-empty.
                String deviceToken = SharedPrefs.getSdkDeviceToken(getApplicationContext(), PREFS_NAME);
                if (!deviceToken.isEmpty()) {
                    OpenpathLogging.d("adding device token");
                    body.put("deviceToken", deviceToken);
                }

                HashMap options = new HashMap();
                options.put("method", "POST");
                options.put("apiToken", getCredentialStore(OpenpathForegroundService.this).getApiTokens().get(userId));
                options.put("body", body.toString());

                ApiResponse response = callHeliumApi(OpenpathForegroundService.this, getBaseUrl(OpenpathForegroundService.this), url, options);

                getSyncProgress(OpenpathForegroundService.this).countSyncMobileReceived(response.getBody().length());

                JSONObject json = new JSONObject(((ApiResponse)response).body);

                // An "error" key means failure whatever the HTTP status.
                if (json.has("error")) {
                    OpenpathLogging.e("sync mobile failed " + json.toString());

                    String message = json.getString("message");
                    // A message mentioning reprovision means the credential moved to another
                    // device, so this user is logged out after the error is reported.
                    if(message.toLowerCase().contains("reprovision") || message.toLowerCase().contains("re-provision")) {
                        reportSyncError(
                                ErrorCode.SYNC_MOBILE_HELIUM_API_RE_PROVISION_ERROR.code(),
                                ErrorCode.SYNC_MOBILE_HELIUM_API_RE_PROVISION_ERROR.message(),
                                null
                        );
                        handleUnprovision(LogoutReason.CREDENTIAL_PROVISIONED_ON_ANOTHER_DEVICE.code(), userId);
                    } else {
                        reportSyncError(
                                ErrorCode.SYNC_MOBILE_HELIUM_API_ERROR.code(),
                                String.format(ErrorCode.SYNC_MOBILE_HELIUM_API_ERROR.message(), appName),
                                null
                        );
                    }
                } else {

                    // Get Certs if we Dont have them
                    if (!hasCaChain && json.getJSONObject("data").has("userCert")) {
                        String userCert = json.getJSONObject("data").getString("userCert");
                        getCredentialStore(OpenpathForegroundService.this).addCaChain(userId, userCert);
                        notifyCredentialChanged();
                    }

                    OpenpathLogging.v("got syncMobile response");

                    if(!hasNfcData && json.getJSONObject("data").has("credential")) {
                        JSONObject credentialJSON = json.getJSONObject("data").getJSONObject("credential").getJSONObject("mobile");
                        MobileNfcCredential credential = MobileNfcCredential.fromJS(credentialJSON.toString());
                        getCredentialStore(OpenpathForegroundService.this).saveNfcCredential(userId, credential);
                    }

                    if(Feature.ALLEGION.isEnabled() && json.getJSONObject("data").has("credential")
                            && getAllegionService(OpenpathForegroundService.this) != null) {
                        json.getJSONObject("data").getJSONObject("credential");
                        Context appContext = getApplicationContext();
                        SharedPreferences appPrefs = appContext.getSharedPreferences(PREFS_NAME, 0);

                        boolean getAllegionIsEnrolledForUser = appPrefs.getBoolean("allegion-enrolled-" + userId, false);
                        OpenpathLogging.d("getAllegionIsEnrolledForUser " + userId + " " + getAllegionIsEnrolledForUser);
                        if (getAllegionIsEnrolledForUser) {
                            OpenpathLogging.d("disenroll Allegion");
                            clearAllegionData(OpenpathForegroundService.this);
                            SharedPrefs.setAllegionEnrolled(getApplicationContext(), PREFS_NAME, userId);
                        }
                    }

                    // The video-scope result is stored per user and later read by reloadItems to
                    // allow cameras.
                    if (json.getJSONObject("data").has("userScopes")) {
                        final boolean hasVideoScopes = applyUserScopes(OpenpathForegroundService.this, json.getJSONObject("data").getJSONArray("userScopes"));
                        SharedPrefs.setHasVideoScopesForUser(getApplicationContext(), PREFS_NAME, userId, hasVideoScopes);
                    }

                    OpenpathSyncUserResponse syncResponse = OpenpathSyncUserResponse.fromJson(json.getJSONObject("data").toString());

                    // Set log level on each user sync
                    if(syncResponse.credentialConfig != null)
                    {
                        // The log level follows the server on every sync.
                        getLogging(OpenpathForegroundService.this).setLogLevel(syncResponse.credentialConfig.logLevel);
                    }
                    if (syncResponse.credentialActions != null) {
                        for (CredentialAction action: syncResponse.credentialActions) {
                            //action type id of feedback = 1
                            if (action.credentialActionType.id == 1) {
                                String identity;
                                String reason = action.reason;
                                // A null or empty reason becomes "[no reason]".
                                if (reason == null || reason.length() <= 0) {
                                    reason = "[no reason]";
                                }
                                // Produces a subject such as "Android(V.C): AUTOMATED: reason",
                                // where V is the version name and C the version code.
                                identity = pInfo.versionName + "." + pInfo.versionCode;
                                identity = "Android(" + identity  + "): AUTOMATED: " + reason;

                                String comment = identity + "\nAutomated feedback requested by " + action.requestedByIdentity.email  + " (identityId " + action.requestedByIdentity.id + ")";
                                JSONObject persistedRedux;
                                //read persisted redux
                                SharedPreferences sharedPreferences = getSharedPreferences("redux-persist-storage",0);
                                String value = sharedPreferences.getString("reduxPersist","");
                                value = value.replace("\\\\\\", ""); // replace the triple backslash
                                value = value.replace("\"\\\"", ""); // replace the quote backslash quote
                                value = value.replace("\\\"\"", ""); // replace the backslash quote quote
                                value = value.replace("\\/","/"); // replace the backslash forward slash
                                value = value.replace(",\"__serializedType__\":\"ImmutableList\"", ""); // remove the serialized type markers
                                value = value.replace(",\"__serializedType__\":\"ImmutableMap\"", ""); // remove the serialized type markers
                                comment += "<br/><br/><b>Persistent State</b>:<br/><pre>";
                                OpenpathLogging.v( value);
                                // Stored state that is not valid JSON throws here. The JSON catch
                                // then reports a sync error, and the remaining actions and the
                                // sync response are skipped.
                                persistedRedux = new JSONObject(value);
                                persistedRedux = persistedRedux.getJSONObject("app").getJSONObject("data");
                                String data = persistedRedux.toString(2);
                                data = data.replace("\\","");
                                comment += data + "</pre>";

                                //read items
                                JSONArray itemList = new JSONArray();
                                for (OpenpathItem item: (ArrayList<OpenpathItem>) getItems(OpenpathForegroundService.this)) {
                                    itemList.put(item.type + "-" + item.id);
                                }
                                comment += "<br/><br/><b>Transient State</b>:<br/>items (all items, including nested items): <br/><pre>" + itemList.toString() + "</pre>";
                                itemList = new JSONArray();
                                for (OpenpathOrderingItem itm: (ArrayList<OpenpathOrderingItem>) getItemOrdering(OpenpathForegroundService.this)) {
                                    itemList.put(itm.type + "-" + itm.id);
                                }
                                comment += "itemOrdering (all visible items, not including nested items): <br/><pre>" + itemList.toString() + "</pre>";
                                itemList = new JSONArray();
                                for (OpenpathLockdownPlan plan: (ArrayList<OpenpathLockdownPlan>) getLockdownPlans(OpenpathForegroundService.this)) {
                                    itemList.put(plan.toJSON());
                                }
                                comment += "lockdownPlans: <br/><pre>" + itemList.toString() + "</pre>";
                                comment += "<b>locationPermissionSetting: </b>";
                                // Fine and background location give "on", fine alone gives
                                // "onWhenInUse", and no fine permission gives "off".
                                int permissionStatusOne = getContextHolder(OpenpathForegroundService.this).context.checkSelfPermission("android.permission.ACCESS_FINE_LOCATION");
                                int permissionStatusTwo = checkSelfPermission("android.permission.ACCESS_BACKGROUND_LOCATION");
                                if(permissionStatusOne == PackageManager.PERMISSION_GRANTED) {
                                    if(permissionStatusTwo == PackageManager.PERMISSION_GRANTED) {
                                        comment = comment + "android_location_on";
                                    } else {
                                        comment = comment + "android_location_onWhenInUse";
                                    }
                                } else {
                                    comment = comment + "android_location_off";
                                }
                                comment += "<br/><br/>";
                                comment += "<b>Timezone: </b>" + TimeZone.getDefault().getDisplayName() + "<br/><br/>";
                                comment += "<b>DeviceBrand: </b>" + Build.BRAND + "<br/><br/>";
                                comment += "<b>DeviceId: </b>" + Build.BOARD + "<br/><br/>";
                                comment += "<b>DeviceModel: </b>" + Build.MODEL + "<br/><br/>";
                                comment += "<b>DeviceOS: </b>Android " + Build.VERSION.RELEASE + "<br/>";
                                // ioHandler runs one task at a time, so the feedback upload starts
                                // only after this sync task returns.
                                ioHandler.post(new FeedbackTask(identity, comment));
                            }
                        }
                    }

                    // The sync response goes out only after all credential actions were handled.
                    if (getEventHandler(OpenpathForegroundService.this) != null) {
                        getSyncProgress(OpenpathForegroundService.this).countJavascriptEvent();
                        getEventHandler(OpenpathForegroundService.this).onSyncUserResponse(syncResponse);
                    }
                }
            } catch (IOException e) {
                // Network failures, JSON errors, keystore failures and a missing package each map
                // to their own error code, with the app name in the message.
                OpenpathLogging.e("error calling helium api", e);
                reportSyncError(
                        ErrorCode.SYNC_MOBILE_NETWORK_CALL_ERROR.code(),
                        String.format(ErrorCode.SYNC_MOBILE_NETWORK_CALL_ERROR.message(), appName),
                        e
                );
            } catch (JSONException e) {
                OpenpathLogging.e("json error", e);
                reportSyncError(
                        ErrorCode.SYNC_MOBILE_JSON_EXCEPTION_ERROR.code(),
                        String.format(ErrorCode.SYNC_MOBILE_JSON_EXCEPTION_ERROR.message(), appName),
                        e
                );
            } catch (NoSuchPaddingException | BadPaddingException | InvalidKeyException | InvalidAlgorithmParameterException | NoSuchAlgorithmException
                    | KeyStoreException | IllegalBlockSizeException | UnrecoverableKeyException | CertificateException | NoSuchProviderException e) {
                OpenpathLogging.e("error getting api token", e);
                reportSyncError(
                        ErrorCode.SYNC_MOBILE_COMBINED_ERROR.code(),
                        String.format(ErrorCode.SYNC_MOBILE_COMBINED_ERROR.message(), appName),
                        e
                );
            } catch (PackageManager.NameNotFoundException e) {
                OpenpathLogging.e("error getting version info", e);
                reportSyncError(
                        ErrorCode.SYNC_MOBILE_PACKAGE_NAME_NOT_FOUND_ERROR.code(),
                        String.format(ErrorCode.SYNC_MOBILE_PACKAGE_NAME_NOT_FOUND_ERROR.message(), appName),
                        e);
            }
        }
    }

    public final class ProvisionTask implements Runnable {
        public final String token;

        public ProvisionTask(String jwtToken) {
            this.token = jwtToken;
        }

        /**
         * Reports a failure, clears busy, rechecks scanning and requests a shadow refresh. Each
         * failing step calls it and then returns.
         */
        public final void reportProvisionError(String code, String message, Exception e){
            final OpenpathError error = new OpenpathError(code, message, e);
            OpenpathProvisionResponse response = new OpenpathProvisionResponse(error);

            if(eventHandler != null)
            {
                sessionManager.countJavascriptEvent();
                eventHandler.onProvisionResponse(response);
            }

            busy = false;
            notifyCredentialChanged();

            refreshShadowState();
        }

        @Override
        public final void run() {
            OpenpathLogging.v("provisioning");
            busy = true;
            String userOpal;
            String userEmail;
            String endpoint;
            try
            {
                // The JWT supplies the user's opal, the email used in the CSR, and the backend
                // endpoint used for the two calls below.
                JWT jwt = new JWT(this.token);
                userOpal = jwt.getClaim("userOpal").asString();
                userEmail = jwt.getClaim("email").asString();
                endpoint = jwt.getClaim("heliumEndpoint").asString();
            }
            catch(DecodeException e) {
                OpenpathLogging.e("error parsing jwt token", e);
                reportProvisionError(ErrorCode.TOKEN_PARSING_ERROR.code(), ErrorCode.TOKEN_PARSING_ERROR.message(), e);
                return;
            }

            JSONObject json;

            try {
                // Validate token API
                String url = "/tokens/setupMobileTokens/" + this.token + "/validate";

                HashMap options = new HashMap();
                options.put("method", "POST");

                // No API token exists yet, so these calls carry none and rely on the token in the
                // path.
                ApiResponse response = callHeliumApi(OpenpathForegroundService.this, endpoint, url, options);
                JSONObject jsonValidate = new JSONObject(((ApiResponse)response).body);

                if (jsonValidate.has("error")) {
                    OpenpathLogging.e("setup mobile failed. validate token API call failed.");
                    OpenpathLogging.e(((ApiResponse)response).getBody());
                    reportProvisionError(ErrorCode.TOKEN_VALIDATION_HELIUM_API_ERROR.code(), ErrorCode.TOKEN_VALIDATION_HELIUM_API_ERROR.message(), null);
                    return;
                } else {
                    try {
                        // A response without an error can still mark the token invalid.
                        if (!jsonValidate.getJSONObject("data").getBoolean("isValid")) {
                            OpenpathLogging.e("setup mobile failed. token is invalid.");
                            reportProvisionError(ErrorCode.TOKEN_VALIDATION_TOKEN_INVALID_ERROR.code(), ErrorCode.TOKEN_VALIDATION_TOKEN_INVALID_ERROR.message(), null);
                            return;
                        }
                    } catch (JSONException e) {
                        OpenpathLogging.e("json error", e);
                        reportProvisionError(ErrorCode.TOKEN_VALIDATION_TOKEN_INVALID_JSON_EXCEPTION_ERROR.code(), ErrorCode.TOKEN_VALIDATION_TOKEN_INVALID_JSON_EXCEPTION_ERROR.message(), e);
                        return;
                    }
                }
            } catch (IOException e) {
                OpenpathLogging.e("helium api error", e);
                reportProvisionError(ErrorCode.TOKEN_VALIDATION_NETWORK_CALL_ERROR.code(), ErrorCode.TOKEN_VALIDATION_NETWORK_CALL_ERROR.message(), e);
                return;
            } catch (JSONException e) {
                OpenpathLogging.e("json error", e);
                reportProvisionError(ErrorCode.TOKEN_VALIDATION_JSON_EXCEPTION_ERROR.code(), ErrorCode.TOKEN_VALIDATION_JSON_EXCEPTION_ERROR.message(), e);
                return;
            }

            String csr = "";

            try
            {
                // Generating the CSR also stores the new private key under "opKeyAlias-" plus the
                // opal. The certificate issued below belongs to that key.
                csr = generateCsr(userOpal, userEmail);
            }
            catch(IOException | InvalidKeyException | InvalidAlgorithmParameterException | KeyStoreException | NoSuchProviderException | NoSuchAlgorithmException | NoSuchPaddingException | UnrecoverableKeyException | CertificateException | OperatorCreationException error) {
                OpenpathLogging.e("setup mobile failed during generate csr.", error);
                reportProvisionError(ErrorCode.GENERATE_CERTIFICATE_ERROR.code(), ErrorCode.GENERATE_CERTIFICATE_ERROR.message(), error);
                return;
            }

            try {
                // Use token API
                String useTokenURL = "/tokens/setupMobileTokens/" + this.token + "/use?options=withFullCaChain,withNfcData";

                JSONObject postJson = new JSONObject();
                postJson.put("csr", csr);

                HashMap options = new HashMap();
                options.put("method", "POST");
                options.put("body", postJson.toString());

                // The request asks for the full CA chain and NFC data in the same response.
                ApiResponse useTokenResponse = callHeliumApi(OpenpathForegroundService.this, endpoint, useTokenURL, options);
                json = new JSONObject(((ApiResponse)useTokenResponse).body);

                if (json.has("error")) {
                    OpenpathLogging.e("setup mobile failed. use token API call failed.");
                    reportProvisionError(ErrorCode.SETUP_MOBILE_TOKENS_HELIUM_API_ERROR.code(), ErrorCode.SETUP_MOBILE_TOKENS_HELIUM_API_ERROR.message(), null);
                    return;
                }
            } catch (JSONException e) {
                OpenpathLogging.e("json error", e);
                reportProvisionError(ErrorCode.SETUP_MOBILE_TOKENS_HELIUM_API_JSON_EXCEPTION_ERROR.code(), ErrorCode.SETUP_MOBILE_TOKENS_HELIUM_API_JSON_EXCEPTION_ERROR.message(), e);
                return;
            } catch (IOException e) {
                OpenpathLogging.e("helium api error", e);
                reportProvisionError(ErrorCode.SETUP_MOBILE_TOKENS_NETWORK_CALL_ERROR.code(), ErrorCode.SETUP_MOBILE_TOKENS_NETWORK_CALL_ERROR.message(), e);
                return;
            }

            SharedPreferences prefs = getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);

            try {
                // logout previously saved users (may have multiple in prefs)
                String userOpals = prefs.getString("userOpals", "");
                String[] arr = userOpals.split(",");

                for (String opal: arr) {
                    if(!opal.isEmpty() && opal.equals(userOpal)) {

                        boolean success = clearUserData(userOpal);

                        if (!success) {
                            OpenpathLogging.e("setup mobile failed at logout.");
                            reportProvisionError(ErrorCode.CLEAR_USER_DATA_ERROR.code(), ErrorCode.CLEAR_USER_DATA_ERROR.message(), null);
                            return;
                        }

                        // call unprovision response
                        getSyncProgress(OpenpathForegroundService.this).countJavascriptEvent();
                        getEventHandler(OpenpathForegroundService.this).onUnprovisionResponse(new OpenpathUnprovisionResponse(userOpal, LogoutReason.USER_INITIATED_LOGOUT.code(), LogoutReason.USER_INITIATED_LOGOUT.description()));
                    }
                }

                // store opal
                String storedUserOpals = prefs.getString("userOpals", "");
                // The opal is appended with a leading comma, for example "" becomes ",u1" and then
                // ",u1,u2"; readers skip the empty parts.
                prefs.edit().putString("userOpals", storedUserOpals + "," + userOpal).apply();

                JSONObject data = json.getJSONObject("data");
                JSONObject environment = data.getJSONObject("environment");
                JSONObject credential = data.getJSONObject("credential");
                String orgId = environment.getString("opalEnv");
                int credentialId = credential.getInt("id");
                int mobileId = credential.getJSONObject("mobile").getInt("id");
                Date date = parseDateSafe(OpenpathForegroundService.this, credential.getJSONObject("mobile").getString("provisionedAt"));
                // A missing provision time is saved as -1, which isProvisionExpired treats as long
                // ago.
                long provisionedAtMs = date != null ? date.getTime(): -1;
                saveUserInfo(orgId, userOpal, credentialId, mobileId, endpoint, provisionedAtMs);

                // save Tokens
                String accessToken = data.getJSONObject("accessToken").getString("token");
                String userCert = data.getString("userCert");
                // Stores the certificate chain, the CA chain and the API token for the user.
                saveUserCredentials(userOpal, accessToken, userCert);

                // save NFC credential
                MobileNfcCredential nfcCredential = MobileNfcCredential.fromJS(credential.getJSONObject("mobile").toString());
                getCredentialStore(OpenpathForegroundService.this).saveNfcCredential(userOpal, nfcCredential);

                OpenpathProvisionResponse response = OpenpathProvisionResponse.fromJson(data.toString());
                getSyncProgress(OpenpathForegroundService.this).countJavascriptEvent();
                getEventHandler(OpenpathForegroundService.this).onProvisionResponse(response);
            }
            catch(JSONException | IOException | NoSuchPaddingException | BadPaddingException | InvalidKeyException | InvalidAlgorithmParameterException | NoSuchAlgorithmException
                    | KeyStoreException | IllegalBlockSizeException | UnrecoverableKeyException | CertificateException | NoSuchProviderException | ParseException error)
            {
                // A JSON failure and a storage failure are reported with different codes. Both
                // then log the half-provisioned user out with the fatal-error reason.
                if (error instanceof JSONException) {
                    OpenpathLogging.e("error parsing json", error);
                    reportProvisionError(ErrorCode.SAVING_USER_DATA_JSON_EXCEPTION_ERROR.code(), ErrorCode.SAVING_USER_DATA_JSON_EXCEPTION_ERROR.message(), error);
                } else  {
                    OpenpathLogging.e("error saving data", error);
                    reportProvisionError(ErrorCode.SAVING_USER_DATA_COMBINED_ERROR.code(), ErrorCode.SAVING_USER_DATA_COMBINED_ERROR.message(), error);
                }

                // if an error was thrown, unprovision the user
                handleUnprovision(LogoutReason.FATAL_ERROR.code(), userOpal);
            }

            // Cleared on success as well; the error paths clear it in reportProvisionError.
            busy = false;
        }
    }

    public static void triggerUpdate(OpenpathForegroundService service) {
        service.updateCloudwatchCredentials();
    }

    // REMOTE UNLOCK ITEMS SCOPES UPDATE

    public static void updateRemoteUnlockItems(OpenpathForegroundService service) {

            // Sets isRemoteUnlockAvailable to the current MQTT connection state on multi-entry
            // reader items and on entry items. Only items whose flag changed are sent.
            ArrayList<OpenpathItem> remoteUnlockItems = new ArrayList<OpenpathItem>();

            for (int i = 0; i < service.readerEntries.size(); i++) {
                int readerId = service.readerEntries.keyAt(i);
                ArrayList<Integer> entries = service.readerEntries.get(readerId);

                if (entries.size() > 1) {
                    int acuId = service.readerAcuIds.get(readerId);

                    boolean isRemoteUnlockAvailable = service.mqttClient.isConnected();

                    OpenpathItem item = service.findItem(readerId, "reader");
                    if (item != null && item.isRemoteUnlockAvailable != isRemoteUnlockAvailable) {
                        item.isRemoteUnlockAvailable = isRemoteUnlockAvailable;
                        remoteUnlockItems.add(item);
                    }
                }
            }

            for (int entryId : service.entryIds) {

                int readerId = service.entryAcuIds.get(entryId);

                boolean isRemoteUnlockAvailable = service.mqttClient.isConnected();

                OpenpathItem item = service.findItem(entryId, "entry");
                if (item != null && item.isRemoteUnlockAvailable != isRemoteUnlockAvailable) {
                    item.isRemoteUnlockAvailable = isRemoteUnlockAvailable;
                    remoteUnlockItems.add(item);
                }
            }

            if (remoteUnlockItems.size() > 0 && service.eventHandler != null) {
                OpenpathLogging.v("update items remote unlock");
                service.sessionManager.countJavascriptEvent();
                service.eventHandler.onItemsUpdated(remoteUnlockItems);
            }
    }

    /**
     * True only when there is at least one list and all lists are equal in content and order,
     * compared through toString. For example [[1,2],[1,2]] gives true and [[1,2],[2,1]] gives
     * false. A null list throws inside the try and gives false.
     */
    public static boolean allCameraIdsMatch(ArrayList<ArrayList<Integer>> entriesCameraIds) {
        try {
            boolean isMatch = false;

            ArrayList<String> camerasLists = new ArrayList<String>();

            for (ArrayList<Integer> cameras : entriesCameraIds) {
                String camerasListString = cameras.toString();
                camerasLists.add(camerasListString);
            }

            // check if all camera Ids array match
            if (camerasLists.size() != 0) {
                isMatch = true;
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

    public static ApiResponse callHeliumApi(OpenpathForegroundService service, String baseUrl, String path, HashMap options) throws IOException {
        // options takes "method", an optional "apiToken" sent unchanged as the Authorization
        // header, and an optional "body". The status code is returned for every response, and
        // connection failures are rethrown unchanged.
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
            conn.setConnectTimeout(30000);  // 30 seconds limit
            conn.setReadTimeout(30000);

            // Writing a body opens the connection implicitly; without one, connect is called
            // explicitly.
            if (options.containsKey("body")) {
                conn.setDoOutput(true);
                OutputStream os = new BufferedOutputStream(conn.getOutputStream());
                os.write(((String) options.get("body")).getBytes());
                os.flush();
                os.close();
            } else {
                conn.connect();
            }

            InputStream responseStream;
            int responseCode = conn.getResponseCode();
            // Error bodies of 400 and above come from the error stream, so callers can read their
            // JSON error.
            if (responseCode < 400) {
                responseStream = conn.getInputStream();
            } else {
                responseStream = conn.getErrorStream();
            }

            BufferedReader br = new BufferedReader(new InputStreamReader(responseStream));

            StringBuilder sb = new StringBuilder();
            String output;
            while ((output = br.readLine()) != null) {
                sb.append(output);
            }
            br.close();


            return service.new ApiResponse(responseCode, sb.toString());
        } catch (Throwable th) {
            // rethrow lets the IOException reach callers with its own type.
            throw rethrow(th);
        }
    }

    // Request response helper functions

    public static void onApiResponseFinished(OpenpathForegroundService service, PendingRequest request, String apiType, int responseCode, String body) {
        // Synchronized on the service, so the batch bookkeeping of responses from the BLE, Wi-Fi
        // and timer threads is never interleaved.
        synchronized (service) {
            String name;
            // For BLE and Wi-Fi the name is the request path; for cloud requests it is the MQTT
            // topic.
            if (request instanceof ApiRequest) {
                ApiRequest apiReq = (ApiRequest) request;
                name = apiReq.path;
            } else {
                CloudApiRequest cloudApiReq = (CloudApiRequest) request;
                name = cloudApiReq.endpoint;
            }

            int code = parseIntCode(body);

            service.sendDebugLog("**" + apiType + " api " + name + " finished with response " + responseCode + " " + code + " **");
            OpenpathLogging.v(apiType + " api for request " + request.requestId + " response finished with " + responseCode + " " + code);

            // A request with no batch was already finished or cancelled, and nothing is reported.
            RequestBatch batch = service.batchRequests.get(request.requestId);
            if (batch != null) {
                synchronized (batch.lock) {
                    // Status 200, or one of intCodes 476, 492, 474, 486 and 487, ends the batch at
                    // once. Any other result waits until every call has answered or timed out.
                    boolean shouldProcess = responseCode == 200 || code == 476 || code == 492 || code == 474
                            || code == 486 || code == 487;

                    request.responseCode = responseCode;
                    request.errorCode = code;
                    long now = System.currentTimeMillis();

                    boolean allDone = true;
                    for (PendingRequest pendingCall : batch.pendingCalls) {
                        if (pendingCall.responseCode == 0) allDone = false;
                    }
                    if (shouldProcess || allDone) {

                        OpenpathLogging.d("batch api finished for request " + request.requestId + ", sending event to js");

                        // A -1 or 473 code is replaced by the first more specific code among the
                        // batch's calls. For example, BLE and cloud timeouts plus a Wi-Fi 400 with
                        // intCode 480 report 480.
                        if (code == -1 || code == 473) {
                            for (PendingRequest pendingCall : batch.pendingCalls) {
                                if (pendingCall.errorCode != -1 && pendingCall.errorCode != 473) {
                                    code = pendingCall.errorCode;
                                    break;
                                }
                            }
                        }

                        // unableToConnect means every call ended with code -1. unsupportedDevice
                        // means some call got an answer, but every code is -1 or 473.
                        boolean unableToConnect = true;
                        for (PendingRequest pendingCall : batch.pendingCalls) {
                            if (pendingCall.errorCode != -1) {
                                unableToConnect = false;
                                break;
                            }
                        }
                        boolean unsupportedDevice = false;
                        if (!unableToConnect) {
                            unsupportedDevice = true;
                            for (PendingRequest pendingCall : batch.pendingCalls) {
                                if (pendingCall.errorCode != -1 && pendingCall.errorCode != 473) {
                                    unsupportedDevice = false;
                                    break;
                                }
                            }
                        }

                        // An unlock batch whose answers are all -1 or 473 is not reported as an
                        // unlock response.
                        boolean isUnlockRequest = (name.endsWith("/unlock") || name.equals("unlock"))
                                && !unsupportedDevice;

                        // The batch is removed and all its other calls cancelled, so later answers
                        // on other paths find no batch and produce no second event.
                        service.batchRequests.remove(request.requestId);
                        for (PendingRequest pendingCall : batch.pendingCalls) {
                            service.cancelApiRequest(pendingCall);
                        }

                        if (service.eventHandler != null) {
                            OpenpathLogging.v("sending response to js " + unableToConnect + " " + unsupportedDevice);
                            // isProvisionExpired tells the message helpers whether provisioning
                            // happened more than 5 minutes ago.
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

                        // A failure notification needs a non-200 status, a named source, an
                        // unlock, backgrounded false, and the item's error notifications enabled.
                        if (responseCode != 200) {
                            if (batch.name != null && isUnlockRequest && !service.backgrounded && service.isErrorNotificationEnabled(batch)) {
                                service.showUnlockFailedNotification(code, batch.name);
                            }
                        }

                        // The last successful touch or auto unlock mode is saved only when
                        // deviceName is "dev" or the opal's org field is "302".
                        if (responseCode == 200 && batch.name != null && (service.deviceName.equals("dev") || extractEntryId(service.userId).equals("302")) && (batch.name.equals("touch") || batch.name.equals("auto"))) {
                            service.setLastUnlockMode(batch.name);
                        }
                    }
                }
            }
        }
    }

    /**
     * Sends work for a reader, at most one call each time. A pending request for the reader takes
     * priority; otherwise the ACU's token is uploaded if the reader does not hold it yet.
     */
    public static void sendOrQueueToken(OpenpathForegroundService service, BleReader reader) {
        if (reader == null) {
            return;
        }

        for (Integer id : service.pendingRequests.keySet()) {
            BleApiRequest request = (BleApiRequest) service.pendingRequests.get(id);
            if (request.readerId != -1 && request.readerId == reader.readerId) {
                // a pending request for this reader is sent instead of the token
                service.sendBleApiRequest(request);
                return;
            }
        }

        int acuId = service.readerAcuIds.get(reader.readerId);
        boolean containsToken = service.pendingConfigs.indexOfKey(acuId) >= 0;

        boolean tokenSent = false;

        try {
            if (service.pendingConfigs.indexOfKey(acuId) >= 0) {
                service.sessionManager.countReadWriteUserData();
                SharedPreferences settings = service.getSharedPreferences(PREFS_NAME + "-" + service.userId, MODE_PRIVATE);
                float tokenTime = settings.getFloat("token-sent-" + acuId, 0);
                // Holding the token means the saved float equals this token's issue time cast to
                // float. For example, issue 12345.5 saved after a successful upload matches, so no
                // upload follows.
                tokenSent = tokenTime == (float) service.pendingConfigs.get(acuId).getJSONObject("token").getJSONObject("time").getDouble("issue");
            }
        } catch (JSONException e) {
            OpenpathLogging.e("json error", e);
        }

        boolean connecting = reader.pendingConnect;
        boolean reconnecting = reader.reconnecting;

        // No upload while the reader is still connecting or reconnecting; the next TLS session or
        // response tries again.
        if (containsToken && !tokenSent && !connecting && !reconnecting) {
            OpenpathLogging.v("sending token for acu " + service.readerAcuIds.get(reader.readerId) + " to reader " + reader.readerId);
            service.queueBleApiRequest("/tokens/addOne", null, service.pendingConfigs.get(service.readerAcuIds.get(reader.readerId)).toString(), reader.readerId, new Random().nextInt() & Integer.MAX_VALUE, 8000);
        } else {
            OpenpathLogging.v("skipping sending token for acu " + service.readerAcuIds.get(reader.readerId) + " to reader " + reader.readerId + " " + containsToken + " " + tokenSent + " " + connecting + " " + reconnecting);
        }
    }

    public static void saveUserAwsCredentials(OpenpathForegroundService service, String userIdName, String userId, String sessionName, String sessionId) {
        OpenpathLogging.v("saveUserAwsCredentials " + userIdName);
        // A null or empty user is skipped, and storage failures are only logged.
        if (userIdName != null && !userIdName.equals("")) {
            try {
                service.credentialStore.addAwsCredentials(userIdName, userId, sessionName, sessionId);
            } catch (IOException | CertificateException | NoSuchAlgorithmException | InvalidKeyException | InvalidAlgorithmParameterException | NoSuchPaddingException | NoSuchProviderException | KeyStoreException | BadPaddingException | IllegalBlockSizeException | UnrecoverableKeyException e) {
                OpenpathLogging.e("error saving user aws credentials", e);
            }
        }
    }

    /**
     * True when at least one entry on the reader has a command in its ACU's token. A reader with
     * no entries gives false.
     */
    public static boolean hasMatchingReader(OpenpathForegroundService service, int bleDeviceId) {
        int acuId = service.readerAcuIds.get(bleDeviceId);
        boolean isReaderUsed = false;
        if (service.readerEntries.indexOfKey(bleDeviceId) >= 0) {
            Iterator<Integer> it = service.readerEntries.get(bleDeviceId).iterator();
            while (it.hasNext()) {
                int entryId = it.next();
                if (service.hasCommandForEntry(acuId, entryId)) {
                    isReaderUsed = true;
                    break;
                }
            }
        }
        return isReaderUsed;
    }

    /**
     * Prefers currentEntryState over schedule.current_state. Returns "" when there is no state, no
     * reported entries, no such entry or no state field, so callers fall back to the default
     * state.
     */
    public static String getEntryState(int entryId, JSONObject state) {
        try {
            if (state != null && state.has("state") && state.getJSONObject("state").has("reported") && state.getJSONObject("state").getJSONObject("reported").has("entries")) {
                JSONObject entryState = state.getJSONObject("state").getJSONObject("reported").getJSONObject("entries").getJSONObject(entryId + "");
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

    /**
     * True when any scope contains "videoProviderLive" or "videoProviderPlayback". An error while
     * reading gives false.
     */
    public static boolean applyUserScopes(OpenpathForegroundService service, JSONArray userScopes) {
        boolean isVideoAllowed = false;
        try {
            for (int i = 0; i < userScopes.length(); i++) {
                String scope = userScopes.optString(i);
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
        service.reloadConfigs();
    }

    /**
     * Tap-to-unlock notification for an entry or reader. Entries use their id and readers use the
     * negated id, so that entry 5 and reader 5 get separate notifications.
     * handleNotificationIntent computes the same key from the click.
     */
    public static void showUnlockNotification(final int itemId, OpenpathForegroundService service, final String itemType) {

        Intent intent = new Intent();
        String packageName = service.getPackageName();
        PackageManager pm = service.getPackageManager();
        ComponentName componentName = pm.getLaunchIntentForPackage(packageName).getComponent();
        String className = componentName.getClassName();
        intent.setClassName(packageName, className);
        intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);

        Bundle opNotification = new Bundle();
        opNotification.putString("notificationType", "item");
        opNotification.putString("itemType", itemType);
        opNotification.putInt("itemId", itemId);
        intent.putExtra("op-notification", opNotification);

        int notificationId;

        if (itemType.equals("entry")) {
            notificationId = itemId;
        } else {
            notificationId = -itemId;
        }

        // The request code is the notification id, so with FLAG_UPDATE_CURRENT each item keeps its
        // own intent extras.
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
            // Canceling first makes a repeated notification show again rather than silently
            // update.
            notificationManager.cancel(notificationId);
            notificationManager.notify(notificationId, notification.build());
            // Any earlier auto-cancel is removed, so the 60 seconds restart from this post.
            if (service.pendingCancels.get(notificationId) != null) {
                service.mainHandler.removeCallbacks(service.pendingCancels.get(notificationId));
                service.pendingCancels.remove(notificationId);
            }
            NotificationCanceller canceller = service.new NotificationCanceller(notificationId);
            service.pendingCancels.put(notificationId, canceller);
            service.mainHandler.postDelayed(canceller, 60000);
        }

    }

    /**
     * Uses notification id 0, the same as showUnlockFailedNotification, so each replaces the
     * other.
     */
    public final void showUnlockNotification(String name) {



        int drawMe = getResources().getIdentifier("ic_notification", "mipmap", getPackageName());
        Notification.Builder notificationBuilder = new Notification.Builder(this)
                .setContentTitle("Touch (Openpath-Only Notification)")
                .setContentText("Your phone was used to unlock via " + name)
                .setSmallIcon(drawMe)
                .setAutoCancel(true)
                .setPriority(Notification.PRIORITY_DEFAULT);
        notificationBuilder.setChannelId(channelId);
        NotificationManager notificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
        if (notificationManager != null) {
            notificationManager.cancel(0);
            notificationManager.notify(0, notificationBuilder.build());
        }
    }

    /**
     * Reads the ACU's address from the reported network status. eth0 is preferred over wlan0, and
     * ipv4 over ipv6 when ipv4 is missing or empty; an empty result is not stored. A missing
     * status returns quietly, and any other missing field is logged.
     */
    public static void updateIpAddress(OpenpathForegroundService service, int id, JSONObject itemState) {
        try {
            JSONObject state;
            OpenpathLogging.v("on acu shadow state");

            state = itemState.getJSONObject("state");
            JSONObject reported = state.getJSONObject("reported");
            if (!reported.has("status")) {
                return;
            }
            JSONObject status = reported.getJSONObject("status");
            JSONObject network = status.getJSONObject("network");

            JSONObject wlan0;
            String ipString;

            // Prefer the wired interface when it is reported
            if (network.has("eth0")) {
                wlan0 = network.getJSONObject("eth0");
            } else {
                wlan0 = network.getJSONObject("wlan0");
            }
            // For example eth0 with ipv4 "" and ipv6 "fe80::1" stores "fe80::1".
            if (!wlan0.has("ipv4") || wlan0.getString("ipv4").isEmpty()) {
                ipString = wlan0.getString("ipv6");
            } else {
                ipString = wlan0.getString("ipv4");
            }

            if (!ipString.isEmpty()) {
                service.addresses.put(id, ipString);
            }
        } catch (JSONException e) {
            OpenpathLogging.v("json error", e);
        }
    }

    public static void triggerSync(OpenpathForegroundService service) {
        service.unsubscribeUserOpals();
    }

    public static void applyScheduleUpdate(OpenpathForegroundService service, JSONObject itemState) {
        // Applies a shadow state to items. Each entry with a schedule whose state code differs
        // from the cached schedule updates the entry's scheduled flags, then those of the first
        // multi-entry reader that contains the entry. Only changed items are sent.
        JSONObject entries;
        JSONObject states;
        Iterator<String> it;
        OpenpathItem entryItem;
        OpenpathItem readerItem;
        int readerId;
        String cachedState;
        String currentState;
        boolean isUnlocked;
        boolean isNoAccess;
        boolean allowsRemoteUnlock;
        boolean allowsTouch;
        boolean allowsOverride;
        boolean isAvailableRevert;
        String entryId;
        try {
            ArrayList<OpenpathItem> updates = new ArrayList<>();
            if (itemState.has("state")) {
                JSONObject state = itemState.getJSONObject("state");
                if (state.getJSONObject("reported").has("entries")) {
                    states = service.getEntryStatePermissions();
                    entries = state.getJSONObject("reported").getJSONObject("entries");
                    it = entries.keys();

                    while (it.hasNext()) {
                        entryId = it.next();
                        int forId = Integer.parseInt(entryId);

                        if (entries.getJSONObject(entryId).has("schedule")) {
                            // The cached schedule is found through entryAcuIds, not by entry id
                            // directly. An entry with no mapping looks up key 0, and getEntryState
                            // must cope with whatever that lookup yields.
                            cachedState = getEntryState(forId, service.cachedSchedules.get(service.entryAcuIds.get(forId)));
                            currentState = getEntryState(forId, itemState);
                            // Nothing happens when the state is unchanged or its code has no
                            // permissions in getEntryStatePermissions.
                            if (!(cachedState.equals(currentState)) && states.has(currentState)) {

                                JSONObject stateObj = states.getJSONObject(currentState);
                                isUnlocked = stateObj != null && stateObj.getBoolean("isUnlocked");
                                isNoAccess = stateObj != null && stateObj.getBoolean("isNoAccess");
                                allowsRemoteUnlock = stateObj != null && stateObj.getBoolean("allowsRemoteUnlock");
                                allowsTouch = stateObj != null && stateObj.getBoolean("allowsTouch");
                                allowsOverride = stateObj != null && stateObj.getBoolean("allowsOverride");

                                // isAvailableRevert is true once the schedule is no longer waiting
                                // for its first unlock.
                                isAvailableRevert = isUnlockedForEntry(forId, itemState);
                                entryItem = service.findItem(forId, "entry");
                                boolean needsUpdate = false;

                                if (entryItem != null && entryItem.isScheduledUnlocked != isUnlocked) {
                                    entryItem.isScheduledUnlocked = isUnlocked;
                                    needsUpdate = true;
                                }

                                if (entryItem != null && entryItem.isScheduledNoAccess != isNoAccess) {
                                    entryItem.isScheduledNoAccess = isNoAccess;
                                    needsUpdate = true;
                                }

                                if (entryItem != null && entryItem.isScheduledRemoteUnlockAllowed != allowsRemoteUnlock) {
                                    entryItem.isScheduledRemoteUnlockAllowed = allowsRemoteUnlock;
                                    needsUpdate = true;
                                }

                                if (entryItem != null && entryItem.isScheduledTouchAllowed != allowsTouch) {
                                    entryItem.isScheduledTouchAllowed = allowsTouch;
                                    needsUpdate = true;
                                }

                                if (entryItem != null && entryItem.isScheduledOverrideAllowed != allowsOverride) {
                                    entryItem.isScheduledOverrideAllowed = allowsOverride;
                                    needsUpdate = true;
                                }

                                if (entryItem != null && entryItem.isAvailableRevert != isAvailableRevert) {
                                    entryItem.isAvailableRevert = isAvailableRevert;
                                    needsUpdate = true;
                                }

                                if (needsUpdate) {
                                    updates.add(entryItem);
                                }

                                // Update the first reader shared by several entries that include this one
                                for (int i = 0; i < service.readerEntries.size(); i++) {
                                    readerId = service.readerEntries.keyAt(i);

                                    if (service.readerEntries.get(readerId).size() > 1 && service.readerEntries.get(readerId).contains(forId)) {
                                        readerItem = service.findItem(readerId, "reader");
                                        boolean readerChanged = false;
                                        if (readerItem != null) {
                                            // A reader shows unlocked only when every other entry
                                            // with an item is unlocked as well. An entry going
                                            // locked always marks the reader locked.
                                            if (isUnlocked) {
                                                boolean allUnlocked = true;
                                                Iterator<Integer> siblingIds = service.readerEntries.get(readerId).iterator();

                                                while (siblingIds.hasNext()) {
                                                    Integer readerEntryId = siblingIds.next();
                                                    if (readerEntryId != forId) {
                                                        OpenpathItem siblingEntry = service.findItem(readerEntryId, "entry");

                                                        if (siblingEntry != null && siblingEntry.isScheduledUnlocked == false) {
                                                            allUnlocked = false;
                                                            break;
                                                        }
                                                    }
                                                }

                                                if (allUnlocked) {
                                                    readerItem.isScheduledUnlocked = true;
                                                    readerChanged = true;
                                                }
                                            } else {
                                                readerItem.isScheduledUnlocked = false;
                                                readerChanged = true;
                                            }
                                        }

                                        if (readerItem != null && readerItem.isScheduledNoAccess != isNoAccess) {
                                            readerItem.isScheduledNoAccess = isNoAccess;
                                            readerChanged = true;
                                        }

                                        if (readerItem != null && readerItem.isScheduledRemoteUnlockAllowed != allowsRemoteUnlock) {
                                            readerItem.isScheduledRemoteUnlockAllowed = allowsRemoteUnlock;
                                            readerChanged = true;
                                        }

                                        if (readerItem != null && readerItem.isScheduledTouchAllowed != allowsTouch) {
                                            readerItem.isScheduledTouchAllowed = allowsTouch;
                                            readerChanged = true;
                                        }

                                        if (readerItem != null && readerItem.isScheduledOverrideAllowed != allowsOverride) {
                                            readerItem.isScheduledOverrideAllowed = allowsOverride;
                                            readerChanged = true;
                                        }

                                        if (readerChanged) {
                                            updates.add(readerItem);
                                        }
                                        // Only the first matching multi-entry reader is updated
                                        // for each entry.
                                        break;
                                    }
                                }
                            }
                        }
                    }
                }
            }

            if (updates.size() != 0 && service.eventHandler != null) {
                OpenpathLogging.v("update items schedule");
                service.sessionManager.countJavascriptEvent();
                service.eventHandler.onItemsUpdated(updates);
            }
        } catch (JSONException e) {
            OpenpathLogging.e("error updating schedule for items", e);
        }
    }

    /**
     * Last colon part of an opal, for example "a:b:7" gives "7".
     */
    public static String getUserIdForUser(OpenpathForegroundService service, String userString) {
        return lastSegment(userString);
    }

    /**
     * Fifth part of a seven-part opal, or "" otherwise.
     */
    public static String getOrgIdForUser(String userString) {
        return extractEntryId(userString);
    }

    public static void triggerRefresh(OpenpathForegroundService service) {
        service.refreshMqttCredentials();
    }

    /**
     * Returns the parsed date, or throws the ParseException from parseIsoDate unchanged.
     */
    public static Date parseDateSafe(OpenpathForegroundService service, String dateString) throws ParseException {
        try {
            return parseIsoDate(dateString);
        } catch (Throwable e) {
            // parseDate declares a checked exception; pass it on unchecked
            throw rethrow(e);
        }
    }

    public static void clearAllegionData(OpenpathForegroundService service) {
        // With the feature disabled the thrown exception is caught and logged, so nothing is
        // removed.
        try {
            if (!Feature.ALLEGION.isEnabled()) {
                throw new Exception("Allegion feature is not supported");
            }
            service.credentialStore.removeEntry(service.userId, "op-allegion-credentials");
            service.credentialStore.removeEntry(service.userId, "op-allegion-payloads");
        } catch (Exception err) {
            OpenpathLogging.e("got exception clearing Allegion data for user", err);
        }
    }

    public static void dispatchChange(OpenpathForegroundService service, String itemId) {
        service.updateMqttCredentials(itemId);
    }

    /**
     * Notification for a Bluetooth error, using id 1 and request code 1. Its "fixBle" extra makes
     * handleNotificationIntent restart the scanner when tapped.
     */
    public static void showBleErrorNotification(OpenpathForegroundService service) {
        String packageName = service.getPackageName();
        PackageManager packageManager = service.getPackageManager();
        Intent launchIntent = new Intent();
        String className = packageManager.getLaunchIntentForPackage(packageName).getComponent().getClassName();
        launchIntent.setClassName(packageName, className);
        launchIntent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        Bundle notificationBundle = new Bundle();

        notificationBundle.putString("notificationType", "fixBle");
        launchIntent.putExtra("op-notification", notificationBundle);
        PendingIntent pendingIntent = PendingIntent.getActivity(service, 1, launchIntent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);

        Resources resources = service.getResources();
        String notificationText = "Tap to restart Bluetooth";
        String notificationTitle = "Acme Access detected an Android Bluetooth error";

        int priority = 0;

        int icnId = resources.getIdentifier("ic_notification", "mipmap", service.getPackageName());

        Notification.Builder notificationBuilder = (new Notification.Builder(service)).setContentTitle(notificationTitle).setContentText(notificationText).setSmallIcon(icnId).setContentIntent(pendingIntent).setAutoCancel(true).setPriority(priority);


        notificationBuilder.setChannelId(channelId);

        NotificationManager manager = (NotificationManager)service.getSystemService("notification");
        if (manager != null) {
            manager.cancel(1);
            manager.notify(1, notificationBuilder.build());

        }
    }

    /**
     * Java's split drops trailing empty parts, so "a:b:" gives "b". A value without colons is
     * returned whole, and null gives "".
     */
    public static String lastSegment(String value) {
        if (value == null) {
            return "";
        } else {
            String[] parts = value.split(":");
            return parts[parts.length - 1];
        }
    }

    /**
     * Reads "intCode" from a JSON body. It returns -1 for null, empty or non-JSON text, or a
     * missing field.
     */
    public static int parseIntCode(String errorString) {
        if (errorString == null) {
            return -1;
        } else if (errorString.equals("")) {
            return -1;
        } else {
            try {
                JSONObject json = new JSONObject(errorString);
                return json.getInt("intCode");
            } catch (JSONException e) {
                OpenpathLogging.e("json exception", e);
                return -1;
            }
        }
    }

    public static void invokeInternalReset(OpenpathForegroundService service) {
        service.reloadConfigs();
    }

    // Returns the fifth field of a seven-part colon-separated ARN
    public static String extractEntryId(String arn) {
        // For example "a:b:c:d:e:f:g" gives "e"; six or eight parts give "".
        if (arn == null) {
            return "";
        } else {
            String[] parts = arn.split(":");
            return parts.length != 7 ? "" : parts[4];
        }
    }

    public static int getCredentialId(OpenpathForegroundService service) {
        return service.credentialId;
    }

    public static int getErrorLimit(OpenpathForegroundService service) {
        return service.cloudwatchVersion;
    }

    /**
     * Rebuilds every reader, entry, ACU, camera and lockdown map from the configs and tokens into
     * local maps first. It swaps in each group only when its text summary changed, then publishes
     * only the changed parts.
     */
    private void reloadConfigs() {
        OpenpathLogging.v("reload tokens and acu configs");
        sessionManager.countReloadTokensAndConfigs();
        String payload = "";
        SparseArray<String> readerNames = new SparseArray<>();
        SparseArray<String> itemNames = new SparseArray<>();
        SparseBooleanArray connectedByDevice = new SparseBooleanArray();
        SparseIntArray lastSeenByDevice = new SparseIntArray();
        SparseBooleanArray enabledByDevice = new SparseBooleanArray();
        SparseIntArray counts = new SparseIntArray();
        SparseIntArray readerAcuIds = new SparseIntArray();
        SparseArray<ArrayList<Integer>> readerEntries = new SparseArray<>();
        SparseArray<ArrayList<Integer>> counts2 = new SparseArray<>();
        ArrayList<Integer> entryIds = new ArrayList<>();
        SparseArray<String> entryNames = new SparseArray<>();
        SparseArray<String> entryOrgNames = new SparseArray<>();
        SparseArray<String> entryDefaultStates = new SparseArray<>();
        SparseArray<String> entryColors = new SparseArray<>();
        SparseIntArray entryAcuIds = new SparseIntArray();
        SparseArray<ArrayList<Integer>> entryReaderIds = new SparseArray<>();
        SparseArray<String> entryWirelessLockIds = new SparseArray<>();
        HashMap<Integer, OpenpathCamera> cameras = new HashMap<>();
        ArrayList<Integer> acuIds = new ArrayList<>();
        SparseIntArray acuOrgIds = new SparseIntArray();
        SparseArray<String> acuHostNames = new SparseArray<>();
        SparseArray<ArrayList<Integer>> entryGroups = new SparseArray<>();
        SparseArray<ArrayList<Integer>> entryMembers = new SparseArray<>();
        ArrayList<OpenpathLockdownPlan> lockdownPlans = new ArrayList<>();

        String acuMapping = "";
        String entryMapping = "";

        // read from all pending tokens
        for (int i = 0; i < pendingTokens.size(); i++) {
            // A JSON error in one config leaves that config half-read; the maps keep what was read
            // before the error.
            try {
                JSONObject json = pendingTokens.get(pendingTokens.keyAt(i));
                int acuId = json.getInt("acuId");
                int orgId = json.getJSONObject("org").getInt("id");
                String orgName = json.getJSONObject("org").getString("name");

                // get the latest known set of entries
                Iterator<String> tokenIterator = json.getJSONObject("entryId").keys();
                // Only entries with a command in this ACU's token become visible.
                while (tokenIterator.hasNext()) {
                    String readerEntryId = tokenIterator.next();
                    int entryId = Integer.parseInt(readerEntryId);

                    // include only certain entries/readers
                    if (hasCommandForEntry(acuId, entryId)) {
                        // load all camera ids and their info
                        try {
                            // Every camera of the config is collected once for each permitted
                            // entry into a map keyed by camera id, so repeats overwrite each
                            // other.
                            ArrayList<OpenpathCamera> camerasList = parseCameras(json);
                            Collections.sort(camerasList, new Comparator<OpenpathCamera>() {
                                @Override
                                public int compare(OpenpathCamera cam1, OpenpathCamera cam2) {
                                    return cam1.name.compareTo(cam2.name);
                                }
                            });
                            for (OpenpathCamera camera : camerasList) {
                                cameras.put(camera.id, camera);
                            }
                        } catch (Exception ex) {
                            OpenpathLogging.e("error at getting camera objects", ex);
                        }

                        if (!acuIds.contains(acuId)) {
                            acuIds.add(acuId);
                            acuOrgIds.put(acuId, orgId);
                            // The host is built as "acu" + acuId + ".org" + orgId + "." +
                            // deviceName plus a fixed local suffix. The Wi-Fi check expects this
                            // name in the certificate CN.
                            String host = "acu" + acuId + ".org" + orgId + "." + this.deviceName + ".openpath.local";
                            acuHostNames.put(acuId, host);
                            acuMapping += "acu mapping acuId " + acuId + " orgId " + orgId
                                    + " hostName " + host + "\n";
                        }

                        String entryName = json.getJSONObject("entryId").getJSONObject(readerEntryId).getString("name");
                        String entryDefaultState = json.getJSONObject("entryId").getJSONObject(readerEntryId).getString("defaultEntryState");
                        String entryColor = json.getJSONObject("entryId").getJSONObject(readerEntryId).getString("color");
                        JSONObject jsonEntry = json.getJSONObject("entryId").getJSONObject(readerEntryId);
                        // Each port number is looked up under reader.portNumber to find the reader
                        // id, so a port missing there throws and ends this config.
                        JSONArray readerPortNumbers = jsonEntry.getJSONArray("readerPortNumbers");
                        ArrayList<Integer> readerIds = new ArrayList<>();

                        for (int idx = 0; idx < readerPortNumbers.length(); idx++) {
                            JSONObject values = json.getJSONObject("reader")
                                    .getJSONObject("portNumber")
                                    .getJSONObject("" + readerPortNumbers.getInt(idx));
                            int readerId = values.getInt("readerId");
                            readerIds.add(readerId);
                        }
                        // An entry listed by two configs keeps its first position; its names and
                        // acu below come from the last config.
                        if (!entryIds.contains(entryId)) {
                            entryIds.add(entryId);
                        }
                        ArrayList<Integer> cameraIds = toIntList(
                                json.getJSONObject("entryId").getJSONObject(readerEntryId).getJSONArray("cameraIds"));

                        entryOrgNames.put(entryId, orgName);
                        entryDefaultStates.put(entryId, entryDefaultState);
                        entryNames.put(entryId, entryName);
                        entryColors.put(entryId, entryColor);
                        // entryAcuIds maps entryId to acuId, and entryReaderIds holds the
                        // entry's cameraIds, despite its name.
                        entryAcuIds.put(entryId, acuId);
                        entryReaderIds.put(entryId, cameraIds);

                        String readers = "";
                        for (int readerIdx = 0; readerIdx < readerIds.size(); readerIdx++) {
                            int readerId = readerIds.get(readerIdx);
                            // Reader id -1 is skipped and links the entry to no reader.
                            if (readerId != -1) {
                                if (readerEntries.indexOfKey(readerId) < 0) {
                                    readerEntries.put(readerId, new ArrayList<>());
                                }
                                ArrayList<Integer> entriesForReader = readerEntries.get(readerId);
                                if (!entriesForReader.contains(entryId)) {
                                    entriesForReader.add(entryId);
                                }
                                readerAcuIds.put(readerId, acuId);
                                readerEntries.put(readerId, entriesForReader);
                                if (!readers.equals("")) {
                                    readers += ",";
                                }
                                readers += readerId;
                            }
                        }

                        // Empty when the entry has no wireless lock or reading it fails.
                        String lckSn = getWirelessLockId(readerEntryId, json);
                        // An empty lock serial leaves entryWirelessLockIds without a key for this entry.
                        if (!lckSn.isEmpty()) {
                            entryWirelessLockIds.put(entryId, lckSn);
                        }
                        entryMapping += "entry mapping entryName " + entryName
                                + " entryId " + readerEntryId
                                + " readerIds " + readers
                                + " acuId " + acuId
                                + " orgId " + orgId
                                + " lckSn " + lckSn
                                + " entryState " + entryDefaultState + "cameraIds "
                                + cameraIds.toString() + "\n";
                    }
                }

                // parse readers
                Iterator<String> portIterator = json.getJSONObject("reader")
                        .getJSONObject("portNumber")
                        .keys();
                // Every reader port is read, including readers without permitted entries, so
                // readerNames and the RSSI maps also cover them.
                while (portIterator.hasNext()) {
                    String key = portIterator.next();
                    JSONObject values = json.getJSONObject("reader")
                            .getJSONObject("portNumber")
                            .getJSONObject(key);
                    int readerId = values.getInt("readerId");
                    String name = values.getString("name");

                    boolean autoUnlockEnabled = values.has("autoUnlockEnabled") && values.getBoolean("autoUnlockEnabled");
                    // The auto-unlock RSSI is read whenever the key "autoUnlockEnabled" exists,
                    // even when its value is false; without the key it is -1.
                    int autoUnlockRssi = values.has("autoUnlockEnabled") ? values.getInt("autoUnlockRssi") : -1;
                    boolean deviceCount = values.has("capTouchEnabled") && values.getBoolean("capTouchEnabled");
                    int deviceCountAboveRssi = deviceCount ? values.getInt("capTouchRssi") : -1;

                    readerNames.put(readerId, name);
                    itemNames.put(readerId, orgName);
                    connectedByDevice.put(readerId, autoUnlockEnabled);
                    lastSeenByDevice.put(readerId, autoUnlockRssi);
                    enabledByDevice.put(readerId, deviceCount);
                    counts.put(readerId, deviceCountAboveRssi);
                    payload += "readerName " + name + " readerId " + readerId
                            + " autoUnlockEnabled " + autoUnlockEnabled
                            + " autoUnlockRssi " + autoUnlockRssi
                            + " touchUnlockEnabled " + deviceCount
                            + " touchUnlockRssi " + deviceCountAboveRssi + "\n";
                }
            } catch (JSONException ex) {
                OpenpathLogging.e("error reloading entries and readers", ex);
            }
        }

        // Compares the new camera objects with the current ones element by element, in each map's
        // value order.
        boolean camerasChanged = !Arrays.deepEquals(cameras.values().toArray(), this.cameras.values().toArray());

        // set rssi values for thresholds
        for (int i = 0; i < readerNames.size(); i++) {
            // Thresholds are pushed to bleManager on every reload for every known reader, whether
            // or not anything changed.
            int readerId = readerNames.keyAt(i);

            boolean auto = connectedByDevice.get(readerId);
            int rssi = lastSeenByDevice.get(readerId);
            int deviceCountAboveRssi = counts.get(readerId);

            bleManager.setAutoUnlock(readerId, rssi, auto);
            bleManager.setRssi(readerId, deviceCountAboveRssi);
        }

        // Maps plan opal to "trigger" and "revert" flags. Both start false and are set by allow
        // commands with action "lockdown" or "revertLockdown" in any token.
        HashMap<String, HashMap<String, Boolean>> lockdownPermissions = new HashMap<>();
        // check lockdown plan permissions
        try {
            for (int configIndex = 0; configIndex < pendingConfigs.size(); configIndex++) {
                JSONArray commands = pendingConfigs
                        .get(pendingConfigs.keyAt(configIndex))
                        .getJSONObject("token")
                        .getJSONArray("command");
                for (int i = 0; i < commands.length(); i++) {
                    JSONObject command = commands.getJSONObject(i);
                    if (command.has("lockdownPlanOpal")) {
                        String planOpal = command.getString("lockdownPlanOpal");
                        if (!lockdownPermissions.containsKey(planOpal)) {
                            HashMap<String, Boolean> item = new HashMap<>();
                            item.put("trigger", false);
                            item.put("revert", false);
                            lockdownPermissions.put(planOpal, item);
                        }

                        if (command.get("access").equals("allow")) {
                            if (command.get("action").equals("lockdown")) {
                                lockdownPermissions.get(planOpal).put("trigger", true);
                            } else if (command.get("action").equals("revertLockdown")) {
                                lockdownPermissions.get(planOpal).put("revert", true);
                            }
                        }
                    }
                }
            }
        } catch (JSONException ex) {
            OpenpathLogging.e("error reloading lockdown plan permissions", ex);
        }

        // check again to load zones
        String lockdownPlansSummary = "";
        for (int i = 0; i < pendingTokens.size(); i++) {
            try {
                JSONObject json = pendingTokens.get(pendingTokens.keyAt(i));
                int acuId = json.getInt("acuId");
                // Zones are read only for configs that also list lockdown plans, and such a config
                // must have "zones".
                if (json.has("lockdownPlans")) {
                    JSONArray zones = json.getJSONArray("zones");
                    for (int j = 0; j < zones.length(); j++) {
                        if (entryGroups.get(zones.getJSONObject(j).getInt("id")) == null) {
                            entryGroups.put(zones.getJSONObject(j).getInt("id"), new ArrayList<>());
                        }
                        if (!entryGroups.get(zones.getJSONObject(j).getInt("id")).contains(acuId)) {
                            entryGroups.get(zones.getJSONObject(j).getInt("id")).add(acuId);
                        }
                    }

                    JSONArray plans = json.getJSONArray("lockdownPlans");
                    for (int p = 0; p < plans.length(); p++) {
                        JSONObject plan = plans.getJSONObject(p);
                        String opal = plan.getString("opal");
                        boolean contains = false;
                        for (OpenpathLockdownPlan existingPlan : lockdownPlans) {
                            if (existingPlan.opal.equals(opal)) {
                                contains = true;
                            }
                        }
                        // Plans with no command in any token are left out, as are plans that can
                        // neither be triggered nor reverted.
                        if (!lockdownPermissions.containsKey(opal)) {
                            continue;
                        }

                        boolean canTrigger = lockdownPermissions.get(opal).get("trigger");
                        boolean canRevert = lockdownPermissions.get(opal).get("revert");
                        if (canTrigger || canRevert) {
                            int id = plan.getInt("id");
                            String name = plan.getString("name");
                            int ordinal = plan.getInt("ordinal");
                            boolean isActive = plan.getBoolean("isActive");
                            // Optional times use parseIsoDate. A bad format ends this config with
                            // a ParseException, which is logged.
                            Date activeUntil = plan.has("activeUntil") ? parseIsoDate(plan.getString("activeUntil")) : null;
                            Date stateChangedAt = plan.has("stateChangedAt") ? parseIsoDate(plan.getString("stateChangedAt")) : null;

                            // A plan listed by several configs adds its zone ids again for each
                            // config, but the plan object is added only once.
                            if (entryMembers.indexOfKey(id) < 0) {
                                entryMembers.put(id, new ArrayList<>());
                            }

                            JSONArray states = plan.getJSONArray("zoneStates");
                            for (int r = 0; r < states.length(); r++) {
                                entryMembers.get(id).add(states.getJSONObject(r).getInt("zoneId"));
                            }

                            if (!contains) {
                                OpenpathLockdownPlan item = new OpenpathLockdownPlan(id, name, opal, ordinal, isActive,
                                        activeUntil, stateChangedAt, canTrigger, canRevert);
                                lockdownPlans.add(item);

                                lockdownPlansSummary += "lockdownPlanName " + name
                                        + " lockdownPlanId " + id
                                        + " lockdownPlanOpal " + opal
                                        + " ordinal " + ordinal
                                        + " isActive " + isActive
                                        + " canTrigger " + canTrigger
                                        + " canRevert " + canRevert;
                                lockdownPlansSummary += "\n";
                            }
                        }
                    }
                }
            } catch (JSONException ex) {
                OpenpathLogging.e("error reloading lockdown plans", ex);
            } catch (ParseException ex) {
                OpenpathLogging.e("error reloading lockdown plans", ex);
            }
        }

        // check for updated acus
        if (!this.acuMapping.equals(acuMapping)) {
            // New ACU maps replace the old ones. After the first load, MQTT credentials are also
            // refreshed.
            OpenpathLogging.v("acus have changed");
            OpenpathLogging.v(acuMapping);
            this.acuIds = acuIds;
            this.acuOrgIds = acuOrgIds;
            this.acuHostNames = acuHostNames;
            if (initialized) {
                forceRefreshMqttCredentials();
            }
        }
        this.acuMapping = acuMapping;

        // check for updated entries and readers
        if (!this.entryMapping.equals(entryMapping) || !payload.equals(this.lastError) || camerasChanged) {
            // Any change in entries, reader settings or cameras swaps all item maps, clears the
            // state permissions cache, and resends items and the reader-to-user map.
            sendDebugLog("updated items");
            OpenpathLogging.v("entries/readers/cameras have changed");
            OpenpathLogging.v(entryMapping);
            OpenpathLogging.v(payload);
            this.readerNames = readerNames;
            this.itemNames = itemNames;
            this.connectedByDevice = connectedByDevice;
            this.lastSeenByDevice = lastSeenByDevice;
            this.enabledByDevice = enabledByDevice;
            this.counts = counts;
            this.readerAcuIds = readerAcuIds;
            this.readerEntries = readerEntries;
            this.entryIds = entryIds;
            this.entryNames = entryNames;
            this.entryOrgNames = entryOrgNames;
            this.entryDefaultStates = entryDefaultStates;
            this.entryColors = entryColors;
            this.entryAcuIds = entryAcuIds;
            this.entryWirelessLockIds = entryWirelessLockIds;
            this.entryReaderIds = entryReaderIds;
            this.cameras = cameras;
            this.cachedConfig = null;
            reloadItems();
            sendItems();
            loadReaderOpalMap();
        }
        // Summaries are saved even when unchanged, so the next run compares against this run.
        this.entryMapping = entryMapping;
        this.lastError = payload;

        // check for updated lockdown plans
        if (!this.lastPayload.equals(lockdownPlansSummary)) {
            // The zone and plan maps are swapped only when the plan summary changed, then sorted
            // and sent.
            OpenpathLogging.v("lockdown plans have changed");
            OpenpathLogging.v(lockdownPlansSummary);
            this.entryGroups = entryGroups;
            this.entryMembers = entryMembers;
            this.lockdownPlans = lockdownPlans;
            sortLockdownPlans();
        }
        this.lastPayload = lockdownPlansSummary;

        // The saved reader list is rewritten on every reload.
        saveReaderIds();

        // From here on, storeToken and updateAcuConfig queue saves, and ACU changes force
        // credential refreshes.
        if (!initialized) {
            initialized = true;
        }
    }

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

    /**
     * The entry id is passed as readerId. Returns false without schedule data or while the
     * schedule still waits for its first unlock.
     */
    public static Boolean isUnlockedForEntry(int readerId, JSONObject data) {
        try {
            if (data != null && data.has("state") && data.getJSONObject("state").has("reported") && data.getJSONObject("state").getJSONObject("reported").has("entries")) {
                JSONObject entries = data.getJSONObject("state").getJSONObject("reported").getJSONObject("entries");
                JSONObject entry = entries.getJSONObject("" + readerId);
                if (entry.has("schedule") && entry.getJSONObject("schedule").has("waiting_first_unlock")) {
                    return !entry.getJSONObject("schedule").getBoolean("waiting_first_unlock");//we either have waiting or unlocked but we need unlocked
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

    /**
     * requestId goes out as an unsigned 32-bit number, for example -5 becomes 4294967291. The
     * map's keys follow under "data".
     */
    public static String buildRequestJson(int requestId, TreeMap data) throws JSONException {
        JSONObject json = new JSONObject();
        JSONObject jsonData = new JSONObject();

        jsonData.put("requestId", requestId & 0xFFFFFFFFL);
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

    /**
     * Returns the wireless lock's idExt, or "" when there is none or it cannot be read.
     */
    public static String getWirelessLockId(String unlockType, JSONObject token) {
        try {
            JSONObject entry = token.getJSONObject("entryId").getJSONObject(unlockType);
            if (entry.optJSONObject("wirelessLock") != null) {
                return entry.optJSONObject("wirelessLock").getString("idExt");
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

    /**
     * Returns an empty list when there are no cameras. A parse error keeps the cameras read before
     * it.
     */
    public static ArrayList parseCameras(JSONObject token) {
        ArrayList<OpenpathCamera> cameras = new ArrayList<>();
        try {
            JSONArray cams = token.optJSONArray("cameras");
            if (cams == null || cams.length() == 0) {
                return cameras;
            }
            for (int i = 0; i < cams.length(); i++) {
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

    /**
     * Requires exactly three millisecond digits and a literal Z, read as UTC; other forms throw
     * ParseException. A new formatter on each call avoids sharing SimpleDateFormat between
     * threads.
     */
    public static java.util.Date parseIsoDate(String iso) throws java.text.ParseException {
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
        // Needs one digit before the point, and an exponent no larger than the number of fraction
        // digits. For example "1.2345E2" gives digits "12345" and a point after 3 digits,
        // "123.45"; "1.23E2" gives "123.".
        Matcher matcher = Pattern.compile("[0-9]+?\\.[0-9]+?E[0-9]+").matcher(text);
        while (matcher.find()) {
            String match = matcher.group();
            int exponent = Integer.parseInt(match.substring(match.indexOf('E') + 1));
            String digits = match.replace("E" + exponent, "").replace(".", "");
            StringBuilder builder = new StringBuilder();
            int pointIndex = exponent + 1;
            builder.append(digits.substring(0, pointIndex)).append(".");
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

    /**
     * tokenReaderId is looked up as an ACU id. True when any command's entryOpal ends in this
     * entry id; false without a token or on a JSON error.
     */
    public final boolean hasCommandForEntry(int tokenReaderId, int entryId) {

        if (pendingConfigs.get(tokenReaderId) != null) {
            try {
                JSONArray commands = pendingConfigs.get(tokenReaderId).getJSONObject("token").getJSONArray("command");
                for (int i = 0; i < commands.length(); i++) {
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

    /**
     * Combines settings across tokens that have at least one command: remote unlock if any allows
     * it, override if any allows it, and cloud keys merged by id. An event is sent only when the
     * result differs from the last one.
     */
    public final void reloadUserSettings() {


        try {
            ArrayList<CloudKey> cloudKeys = new ArrayList<>();
            boolean hasRemoteUnlock = false;
            boolean isOverrideAllowed = false;
            for (int i = 0; i < pendingConfigs.size(); i++) {
                JSONObject token = pendingConfigs.get(pendingConfigs.keyAt(i)).getJSONObject("token");
                JSONObject user = token.getJSONObject("user");
                JSONArray commands = token.getJSONArray("command");
                if (commands.length() > 0) {
                    hasRemoteUnlock = (hasRemoteUnlock) || user.getBoolean("hasRemoteUnlock");
                    if (!isOverrideAllowed && user.has("isOverrideAllowed") && user.getBoolean("isOverrideAllowed")) {
                        isOverrideAllowed = true;
                    }
                    if (user.getJSONObject("credentials").has("cloudKey")) {
                        JSONArray cKeys = user.getJSONObject("credentials").getJSONArray("cloudKey");
                        for (int k = 0; k < cKeys.length(); k++) {
                            JSONObject cKey = cKeys.getJSONObject(k);
                            boolean found = false;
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
                                    OpenpathLogging.v("failed to parse", e);
                                }
                            }
                        }
                    }
                }
            }
            OpenpathUserSettings userSettings = new OpenpathUserSettings(hasRemoteUnlock, isOverrideAllowed, cloudKeys);
            if (cachedSettings == null || !cachedSettings.equals(userSettings)) {
                OpenpathLogging.v("user settings have changed");
                cachedSettings = userSettings;
                if (eventHandler != null) {
                    OpenpathLogging.v("send user");
                    sessionManager.countJavascriptEvent();
                    eventHandler.onUserSettingsSet(cachedSettings);
                }
            }
        } catch (JSONException e) {
            OpenpathLogging.e("error reloading user", e);
        }
    }

    /**
     * Stores a token under the ACU id from its acuOpal, but only when it is new for that ACU or
     * its issue time differs. The return value tells callers whether to reload.
     */
    public final boolean storeToken(String accessToken) {
        try {
            JSONObject json = new JSONObject(accessToken);
            if (json.has("data")) {
                json = json.getJSONObject("data");
            }

            int readerId = Integer.parseInt(lastSegment(json.getString("acuOpal")));

            if (pendingConfigs.indexOfKey(readerId) < 0 || pendingConfigs.get(readerId).getJSONObject("token").getJSONObject("time").getDouble("issue") != json.getJSONObject("token").getJSONObject("time").getDouble("issue")) {

                // Loading from storage happens before initialization, so those loads are not saved
                // back.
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
        // Does nothing until the location sources and the geofence manager all exist.
        if (appStateTracker == null || geolocationService == null || geofenceManager == null) {
            return;
        }
        appStateTracker.addObserver("TitaniumGeolocationService", geolocationService.listener);
        appStateTracker.addObserver("TitaniumGeofence", geofenceManager.locationListener);
    }

    /**
     * Reloads the user's stored configs and tokens into fresh maps. initialized is cleared first
     * so these loads queue no saves.
     */
    public final void loadUserSavedData() {
        OpenpathLogging.v("load user saved data");
        initialized = false;

        try {
            pendingConfigs = new SparseArray<>();
            pendingTokens = new SparseArray<>();
            HashMap<String,String> filtered = credentialStore.filterAcuConfigs(userId);
            HashMap<String, String> accessTokens = credentialStore.getAccessTokensWithPrefix(userId);
            for (String config : filtered.values()) {
                updateAcuConfig(config);
            }
            for (String token : accessTokens.values()) {
                storeToken(token);
            }
            // Any earlier pending post is removed so that only one runs, 500 ms after the latest
            // load.
            mainHandler.removeCallbacks(bleCallback);
            mainHandler.postDelayed(bleCallback, 500);
        } catch (IOException | CertificateException | UnrecoverableKeyException | NoSuchAlgorithmException | NoSuchPaddingException | InvalidAlgorithmParameterException | InvalidKeyException | NoSuchProviderException | BadPaddingException | IllegalBlockSizeException | KeyStoreException e) {
            OpenpathLogging.e("error setting acu config", e);
        }
    }

    /**
     * Builds, once, a map from entry state code to its permission flags. A state is unlocked when
     * not locked, and no access when locked with no trigger codes. Remote unlock and touch start
     * equal to unlocked. A state code found in several configs takes the flags of the last one.
     */
    public final JSONObject getEntryStatePermissions() throws JSONException {
        if (cachedConfig == null) {
            OpenpathLogging.v("generating entry state permissions");
            cachedConfig = new JSONObject();
            for (int i = 0; i < pendingTokens.size(); i++) {
                JSONArray entryStates = pendingTokens.get(pendingTokens.keyAt(i)).getJSONArray("entryStates");
                for (int k = 0; k < entryStates.length(); k++) {
                    JSONObject state = entryStates.getJSONObject(k);
                    JSONArray triggerMethodCodes = state.getJSONArray("triggerMethodCodes");
                    boolean isUnlocked = !state.getBoolean("isLocked");
                    boolean isNoAccess = state.getBoolean("isLocked") && (triggerMethodCodes != null && triggerMethodCodes.length() == 0);
                    boolean allowsRemoteUnlock = isUnlocked;
                    boolean allowsTouch = isUnlocked;
                    boolean allowsOverride = false;
                    if (triggerMethodCodes != null) {
                        for (int j = 0; j < triggerMethodCodes.length(); j++) {
                            String triggerMethodCode = triggerMethodCodes.getString(j);
                            String[] parts = triggerMethodCode.split(":");
                            // Each trigger code needs at least three colon parts.
                            // "mobile:wifi:..." and "mobile:cloud:..." allow remote unlock, a
                            // third part starting "touch" allows touch, and "override" allows
                            // override.
                            if (parts[0].equals("mobile") && (parts[1].equals("wifi") || parts[1].equals("cloud"))) {
                                allowsRemoteUnlock = true;
                            }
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

    /**
     * Takes reader ids, despite the parameter name, and returns the first one with an available
     * reader, or -1.
     */
    public final int findAvailableReader(ArrayList<Integer> compatibleEntries) {
        for (Integer entryId : compatibleEntries) {

            BleReader reader = bleManager.getReader(entryId);
            if (reader != null && reader.isAvailable()) {
                return entryId;
            }
        }
        return -1;
    }

    /**
     * Switches to a saved user. A user who is already active and loaded succeeds without
     * reloading. A user not in "userOpals" fails. Otherwise the old data is cleared and the new
     * user activated.
     */
    public final void switchUser(String userId) {

        OpenpathLogging.v("switch user to " + userId);
        boolean alreadyDefaultUser = getApplicationContext().getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE).getString("activeUserOpal", "").equals(userId) && (userId.equals(this.userId));
        boolean userFound = false;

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
        boolean isUserSet = err == null && !alreadyDefaultUser;
        if (isUserSet) {
            clearUserLoadedData();
            activateUser(userId);
            // Credentials that were rejected before (-1) are reset and fetched again; otherwise
            // the restart status is published.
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
            if (!succeeded) {
                response.setUserOpal(userId);
            }
            eventHandler.onSwitchUserResponse(response);
        }


    }

    /**
     * readerId is used as the ACU key. It returns the proof for the entry's effective location
     * restriction, or "" when the ACU has no restrictions, nothing matches, or reading fails.
     */
    public final String getProximityText(int readerId, int entryIndex) {
        String proximityToken = "";
        try {
            JSONObject token = pendingTokens.get(readerId);
            JSONArray restrictions = token.optJSONArray("locationRestrictions");
            if (restrictions == null) {
                return "";
            }
            int locationRestrictionId = token.getJSONObject("entryId").getJSONObject(String.valueOf(entryIndex)).getInt("effectiveLocationRestrictionId");
            for (int i = 0; i < restrictions.length(); i++) {
                if (restrictions.getJSONObject(i).getInt("id") == locationRestrictionId) {
                    double scaleFactor = restrictions.getJSONObject(i).getDouble("scaleFactor");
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

        // Saves a comma-terminated list of readers with permitted entries, for example readers 3
        // and 7 give "3,7,". loadReaderOpalMap reads it back and skips empty parts. commit writes
        // synchronously.
        String readerIdsText = "";
        for (int i = 0; i < readerNames.size(); i++) {
            int readerId = readerNames.keyAt(i);
            if (hasMatchingReader(OpenpathForegroundService.this, readerId)) {
                readerIdsText += readerNames.keyAt(i) + ",";
            }
        }

        getSharedPreferences(PREFS_NAME + "-" + userId, Context.MODE_PRIVATE)
                .edit()
                .putString("readerIds", readerIdsText)
                .commit();
    }

    /**
     * The stored list holds access key, secret key and session token in that order. Without it
     * nothing changes.
     */
    public final void updateMqttCredentials(String endpoint) {
        OpenpathLogging.v("update mqtt credentials");

        BasicSessionCredentials awsCredentials;
        try {

            ArrayList<String> pem = (ArrayList<String>) credentialStore.loadAwsCredentials().get(userId);
            if (pem != null) {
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
        int accountId = Integer.valueOf(userId.split(":")[6]);

        try {
            getProximityText(entryAcuIds.get(readerId), readerId);
            credentialStore.getCertificatePem(userId);
        } catch (Exception e) {
            OpenpathLogging.e("got error for cloud unlock", e);
            sendAllegionRequest(readerId, requestId, tokenId, "entry");
        }
    }

    /**
     * Builds the top-level order from items, which are already sorted by name. A multi-entry
     * reader holds its entries as sub-items, and those entries do not appear on their own.
     */
    public final void sendItems() {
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
                            if (tempReaderEntries.contains(newItem.id)) {
                                oi.subItems.add(new OpenpathOrderingItem(newItem.id, newItem.type));
                            }
                        }
                    }
                    tempOrderingItems.add(oi);
                }
            } else if (type.equals("entry")) {
                // An entry is top-level when its reader, by findReaderForItem, is not a
                // multi-entry reader; that includes -1 for no reader.
                int readerId = findReaderForItem(id);
                if (!multiEntryReaderIds.contains(readerId)) {
                    tempOrderingItems.add(oi);
                }
            }
        }
        orderingItems = tempOrderingItems;
        boolean isProvisioned = hasNfcData();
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
        // Sends one reader unlock over BLE to the reader, over Wi-Fi to its ACU and over the
        // cloud, under one batch so that a single response is reported.
        OpenpathLogging.d("batchUnlockReader " + factor + " " + readerId + " " + requestId);
        RequestBatch batch = new RequestBatch(factor, "reader", readerId);
        batchRequests.put(requestId, batch);
        try {
            String path = "/readers/" + readerId + "/unlock";
            TreeMap<String, Object> body = new TreeMap<>();
            body.put("requestType", getFactorLabel(factor));
            // The proximity proof uses the reader's first entry.
            body.put("proximityProof", getProximityText(readerAcuIds.get(readerId), readerEntries.get(readerId).get(0)));
            HashMap<String, String> headers = new HashMap<>();
            headers.put("X-OP-UNLOCK-TIMESTAMP", System.currentTimeMillis() / 1000L + "");
            String otp = getOtpCode(readerId);
            if (otp != null) {
                body.put("proximityOTP", otp);
            }

            queueBleApiRequest(path, headers, buildRequestJson(requestId, body), readerId, requestId, timeout);

            sendWifiApiRequest(path, headers, buildRequestJson(requestId, body), readerAcuIds.get(readerId), requestId, timeout);
            // readerId is added only after the BLE and Wi-Fi bodies are built, so only the cloud
            // body carries it.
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

    /**
     * Handles taps on this service's notifications. An item tap cancels the pending auto-cancel,
     * forwards the click or keeps it in pendingIntent, and starts an unlock at once. A "fixBle"
     * tap restarts the scanner.
     */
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
                    key = -itemId;
                }
                OpenpathLogging.v("received notification click for " + itemType + " " + itemId + " " + (eventHandler != null));

                if (pendingCancels.get(key) != null) {
                    mainHandler.removeCallbacks(pendingCancels.get(key));
                    pendingCancels.remove(key);
                }

                if (eventHandler != null) {
                    sessionManager.countJavascriptEvent();
                    eventHandler.onNotificationClicked(itemType, itemId);
                } else {
                    pendingIntent = intent;
                }

                OpenpathLogging.d("3841 - onNotification");
                // A null source gives a requestType of plain "one-factor" or "two-factor" and
                // suppresses failure notifications.
                int requestId = new Random().nextInt() & 0x7fffffff;
                // Entries unlock through the entry path and readers through the reader batch,
                // passing the raw itemId with an 8000 ms timeout.
                if (itemType.equals("entry")) {
                    unlockEntry(itemId, requestId, null, 8000);
                } else {
                    batchUnlockReader(itemId, requestId, null, 8000);
                }
            } else if (notificationType.equals("fixBle")) {
                BleReaderManager manager = bleManager;
                Handler handler = manager.handler;
                BleScanner scanner = manager.scanner;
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

    /**
     * Registers the request and its timeout once, then publishes it when MQTT is connected. When
     * disconnected it stays queued and mqttListener publishes it on reconnect.
     */
    public final void sendCloudRequest(CloudApiRequest request) {
        String command = request.name;
        int requestId = request.requestId;
        OpenpathLogging.v("cloudApi " + command + ", requestId: " + requestId);
        if (!cloudApiRequests.containsKey(requestId)) {
            cloudApiRequests.put(requestId, request);
            CloudRequestTimeout task = new CloudRequestTimeout(requestId);
            request.timeoutTask = task;
            mainHandler.postDelayed(task, request.timeoutMs);
            System.currentTimeMillis();
        }
        if (!mqttClient.isConnected()) {
            OpenpathLogging.v("mqtt is disconnected");
        } else {
            try {
                String certificatePem = credentialStore.getCertificatePem(userId);
                ArrayList<String> certificatePems = credentialStore.getCertificateChainPems(userId);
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
                // The body is signed with the user's key after removing backslashes. The
                // certificate and CA chain travel along so the receiver can check the signature.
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

    /**
     * Wraps the message as a "debug" event for eventHandler.
     */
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
        boolean isDuplicate = false;
        // A request with the same path and id as one in flight is dropped and not added to the
        // batch.
        for (PendingRequest req : wifiRequests.values()) {
            WifiRequest wifiReq = (WifiRequest) req;
            if (wifiReq.path.equals(request.path) && wifiReq.readerId == request.readerId) {
                isDuplicate = true;
            }
        }
        if (!isDuplicate) {
            if (batchRequests.containsKey(requestId)) {
                RequestBatch batch = batchRequests.get(requestId);
                synchronized (batch.lock) {
                    batch.pendingCalls.add(request);
                }
            }
            OpenpathLogging.v("wifiApi " + request.path + ", requestId: " + request.requestId);
            // The call runs on the "wifi" thread, so this method returns right away.
            timerHandler.post(new WifiRequestTask(request));
        } else {
            OpenpathLogging.v("ignoring duplicate wifi api request " + requestId);
        }
    }

    /**
     * Reads the per-item preference, which defaults to true. Batches with no item type, or with id
     * -1, never notify.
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

    /**
     * Reports whether battery optimization is ignored for this app; without a PowerManager it
     * reports true.
     */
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
     * With an opal, only that user is cleared. With null, every saved user is cleared, the user
     * list and active user are emptied, and all stored keystore data is deleted.
     */
    public final void handleUnprovision(int reason, String opal) {
        if (opal != null) {
            clearUserData(opal);
            if (eventHandler != null) {
                sessionManager.countJavascriptEvent();
                eventHandler.onUnprovisionResponse(new OpenpathUnprovisionResponse(opal, reason, LogoutReason.getDescription(reason)));
            }
        } else {
            SharedPreferences prefs = getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
            String opalsString = prefs.getString("userOpals", "");
            for (String opaoal : opalsString.split(",")) {
                if (!opaoal.isEmpty()) {
                    clearUserData(opaoal);
                    if (eventHandler != null) {
                        sessionManager.countJavascriptEvent();
                        eventHandler.onUnprovisionResponse(new OpenpathUnprovisionResponse(opaoal, reason, LogoutReason.getDescription(reason)));
                    }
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
     * Removes a user's keys, geofences and preferences and drops the opal from "userOpals". For
     * example ",a,b" without "a" becomes "b,". If it is the loaded or active user, that state is
     * cleared too. Returns false only on a keystore failure.
     */
    public final boolean clearUserData(String opal) {
        OpenpathLogging.v("clearUserData " + opal);
        try {
            credentialStore.removeEntryFromAllFiles(opal);

            geofenceManager.clearGeofences(opal);
            SharedPrefs.clearUserPrefs(getApplicationContext(), PREFS_NAME, opal);
            sessionManager.countReadWriteUserData();
            getSharedPreferences(PREFS_NAME + "-" + opal, 0).edit().clear().apply();

            SharedPreferences preferences = getSharedPreferences(PREFS_NAME, 0);
            String userOpals = preferences.getString("userOpals", "");
            String newUserOpals = "";
            for (String userOpal : userOpals.split(",")) {
                if (!userOpal.isEmpty() && !userOpal.equals(opal)) {
                    newUserOpals = newUserOpals + userOpal + ",";
                }
            }
            preferences.edit().putString("userOpals", newUserOpals).apply();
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

    /**
     * Bluetooth counts as off only when the scanner has a restart pending and the adapter is
     * disabled.
     */
    public final void reportBluetoothStatus() {
        boolean isBluetoothEnabled = bleManager.isBluetoothEnabled();
        BleScanner bleScanner = bleManager.scanner;
        boolean isBluetoothOff = false;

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

    /**
     * Subscribes to the pendingKeys topics, and only while backgrounded.
     */
    public final void unsubscribeUserOpals() {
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

    public final ArrayList<Integer> getMultiEntryReaderIds() {
        ArrayList<Integer> readerIds = new ArrayList<>();

        for (int i = 0; i < readerEntries.size(); i++) {
            if (readerEntries.get(readerEntries.keyAt(i)).size() > 1) {
                readerIds.add(readerEntries.keyAt(i));
            }
        }
        return readerIds;
    }

    /**
     * Reports GPS provider state and location permissions. The precise flag repeats the
     * fine-location check.
     */
    public final void onServiceRefresh() {
        LocationManager locationManager = (LocationManager) getSystemService(Context.LOCATION_SERVICE);
        boolean gpsEnabled = false;

        if (locationManager != null) {
            gpsEnabled = locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER);
        }

        boolean hasLocationPermission = credentialRepo.isPermissionGranted(getApplicationContext(), Manifest.permission.ACCESS_FINE_LOCATION);
        boolean hasBackgroundLocationPermission = checkSelfPermission(Manifest.permission.ACCESS_BACKGROUND_LOCATION) == PackageManager.PERMISSION_GRANTED;

        boolean isPreciseLocationOn = credentialRepo.isPermissionGranted(getApplicationContext(), Manifest.permission.ACCESS_FINE_LOCATION);

        OpenpathLogging.v("isLocationOn " + gpsEnabled + " hasLocationPermission " + hasLocationPermission + " hasBackgroundLocationPermission " + hasBackgroundLocationPermission + " isPreciseLocationOn " + isPreciseLocationOn);

        if (eventHandler != null) {
            OpenpathLocationStatus locationStatus = new OpenpathLocationStatus(gpsEnabled, hasLocationPermission, hasBackgroundLocationPermission, isPreciseLocationOn);
            sessionManager.countJavascriptEvent();
            eventHandler.onLocationStatusChanged(locationStatus);
        }
    }

    /**
     * Cancels the repeating alarm by rebuilding the same broadcast intent and request code 1 that
     * startForegroundNotification used.
     */
    public final void cancelAlarm() {
        AlarmManager alarmManager = (AlarmManager) getSystemService(ALARM_SERVICE);

        if (alarmManager != null) {
            Intent alarmIntent = new Intent(this, OpenpathAlarmReceiver.class);

            PendingIntent pendingIntent = PendingIntent.getBroadcast(this, 1, alarmIntent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);

            alarmManager.cancel(pendingIntent);
        }
    }

    public final boolean shouldStopWithTask() {
        sessionManager.countReadWriteUserData();
        SharedPreferences preferences = getSharedPreferences(PREFS_NAME, MODE_PRIVATE);
        return preferences.getBoolean("stop-with-task", false);
    }

    /**
     * True only with a started service, a user, no provisioning, no refresh in progress,
     * backgrounded or autoUnlock set, and credentials that were not rejected.
     */
    public final boolean isReadyForRequests() {
        return started && userId != null && !busy && !credentialsUpdating && (backgrounded || autoUnlock) && awsRefreshTime != -1L;
    }

    public final void updateCloudwatchCredentials() {
        OpenpathLogging.v("update cloudwatch credentials");
        try {
            HashMap<String, ArrayList<String>> credentials = credentialStore.loadAwsCredentials();
            ArrayList<String> userCredentials = credentials.get(userId);
            if (userCredentials != null) {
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

    /**
     * True when the user has no stored credentials, when none were ever refreshed (0), or once
     * awsValidTime has passed since the last refresh. For example, refreshed at time T with
     * 2700000 ms valid, it turns true 45 minutes after T. A keystore failure falls back to the
     * time check.
     */
    public final boolean credentialsExpired() {
        HashMap<String, ArrayList<String>> credentials;
        try {
            credentials = credentialStore.loadAwsCredentials();
            ArrayList<String> userCredentials = credentials.get(userId);
            if (userCredentials == null)
                return true;

        } catch (InvalidKeyException | InvalidAlgorithmParameterException | KeyStoreException | NoSuchAlgorithmException | NoSuchProviderException | CertificateException | UnrecoverableKeyException | IllegalBlockSizeException | BadPaddingException | NoSuchPaddingException | IOException e) {
            OpenpathLogging.v("error getting user credentials");
        }
        long elapsedTime = System.currentTimeMillis() - awsRefreshTime;
        return !(elapsedTime < awsValidTime && awsRefreshTime != 0);
    }

    /**
     * True once more than 5 minutes (300000 ms) have passed since provisioning. A missing time
     * (-1) also counts as long ago.
     */
    public final boolean isProvisionExpired() {
        long provisionedAt = getApplicationContext().getSharedPreferences(PREFS_NAME + "-" + userId, 0).getLong("provisionedAt", -1);
        long elapsedTime = System.currentTimeMillis() - provisionedAt;
        return elapsedTime > 300000;
    }

    public final boolean hasCaChain() {
        try {
            KeyStoreManager store = this.credentialStore;
            String userId = this.userId;
            return store.getCertificateChain("opCaCertAlias-" + userId).length > 0;
        } catch (KeyStoreException | IOException | CertificateException | UnrecoverableKeyException
                | NoSuchAlgorithmException | NoSuchProviderException | NoSuchPaddingException
                | InvalidAlgorithmParameterException | InvalidKeyException e) {
            OpenpathLogging.e("error checking ca chain present", e);
            return false;
        }
    }

    /**
     * Takes a lockdown plan id and returns the ACU ids of its zones without duplicates. The plan
     * and each of its zones must be mapped, or a null list throws.
     */
    public final ArrayList<Integer> getItemIdsForReader(int reader) {
        ArrayList<Integer> entries = this.entryMembers.get(reader);
        ArrayList<Integer> items = new ArrayList<>();
        Iterator<Integer> itEntry = entries.iterator();

        while (itEntry.hasNext()) {
            Integer entryId = itEntry.next();
            Iterator<Integer> itGroup = this.entryGroups.get(entryId).iterator();
            while (itGroup.hasNext()) {
                Integer item = itGroup.next();
                if (!items.contains(item)) {
                    items.add(item);
                }
            }
        }

        return items;
    }

    public final boolean hasNfcData() {
        try {
            return this.credentialStore.getNfcCredential(this.userId) != null;
        } catch (BadPaddingException | IllegalBlockSizeException | KeyStoreException | IOException
                | CertificateException | UnrecoverableKeyException | NoSuchAlgorithmException
                | NoSuchProviderException | NoSuchPaddingException | InvalidAlgorithmParameterException
                | InvalidKeyException e) {
            OpenpathLogging.e("error nfc data present", e);
            return false;
        }
    }

    public final boolean hasUser() {
        String id = this.userId;

        return id != null && !id.equals("");
    }

    /**
     * Returns readers whose ACU is among the plan's ACUs.
     */
    public final ArrayList<Integer> getReaderKeysForItem(int reader) {
        ArrayList<Integer> entries = this.getItemIdsForReader(reader);
        ArrayList<Integer> readerIds = new ArrayList<>();
        Iterator<Integer> itEntry = entries.iterator();

        while (itEntry.hasNext()) {
            Integer itemId = itEntry.next();
            for (int idx = 0; idx < this.readerAcuIds.size(); idx++) {
                int readerKey = this.readerAcuIds.keyAt(idx);
                if (this.readerAcuIds.get(readerKey) == itemId.intValue()) {
                    if (!readerIds.contains(readerKey)) {
                        readerIds.add(readerKey);
                    }
                }
            }
        }

        return readerIds;
    }

    /**
     * Connects MQTT when there is a user, no refresh is running or one is pending, the client is
     * neither connected nor connecting, and it wants to be connected.
     */
    public final void refreshBleController() {
        if (this.userId != null && (!this.credentialsUpdating || this.mqttRefreshPending)
                && !this.mqttClient.isConnected()) {
            MqttConnection client = this.mqttClient;
            if (!client.connecting && client.wantConnected) {
                client.connect();
            }
        }
    }

    public final HashMap<String, String> loadAllegionCredentials() {
        HashMap<String, String> result = new HashMap<>();

        try {
            if (!Feature.ALLEGION.isEnabled()) {
                throw new Exception("Allegion feature is not supported");
            }

            KeyStoreManager keyStore = this.credentialStore;
            String userId = this.userId;

            HashMap<String, String> allCreds = keyStore.loadConfigMap("op-allegion-credentials");
            HashMap<String, String> userCreds = new HashMap<>();

            String encoded = allCreds.get(userId);

            if (encoded != null) {
                String[] parts = encoded.split(":");
                userCreds.put("subscriptionKey", parts[0]);
                userCreds.put("integrationId", parts[1]);
            }

            result = userCreds;
        } catch (Exception e) {
            OpenpathLogging.e("got exception loading Allegion credentials for user", e);
        }

        OpenpathLogging.d("loading user Allegion credentials");
        return result;
    }

    /**
     * Of the readers that serve the item, uses the one seen most recently. If none was ever seen
     * the id is -1 and getOtpCode gets -1.
     */
    public final String getOtpForItem(int itemId) {
        ArrayList<Integer> candidates = new ArrayList<>();

        // Find all readers linked to this item
        for (int i = 0; i < this.readerEntries.size(); i++) {
            int readerId = this.readerEntries.keyAt(i);
            ArrayList<Integer> items = this.readerEntries.get(readerId);
            for (Integer item : items) {
                if (item.intValue() == itemId) {
                    if (!candidates.contains(readerId)) {
                        candidates.add(readerId);
                    }
                    break;
                }
            }
        }

        int freshestReader = -1;
        long minAge = -1L;
        for (Integer candidateId : candidates) {
            BleReader reader = this.bleManager.getReader(candidateId);
            if (reader.getElapsedSinceSeen() != -1L) {
                if (minAge == -1L || reader.getElapsedSinceSeen() < minAge) {
                    minAge = reader.getElapsedSinceSeen();
                    freshestReader = candidateId;
                }
            }
        }

        return this.getOtpCode(freshestReader);
    }

    public final Notification buildNotification(int icon, String title) {
        PendingIntent contentIntent = PendingIntent.getActivity(this, 0, new Intent(), 67108864);
        Notification.Builder notification = new Notification.Builder(this)
                .setContentTitle(title)
                .setContentText("Tap to open")
                .setSmallIcon(icon)
                .setContentIntent(contentIntent)
                .setPriority(-2)
                .setOngoing(true);
        notification.setChannelId("openpath-foreground");

        return notification.build();
    }

    /**
     * "override" passes through unchanged. Otherwise the prefix and "-" come first, then
     * "two-factor" when the device has a secure lock and is not currently locked, else
     * "one-factor". For example "touch" on an unlocked secure phone gives "touch-two-factor".
     */
    public final String getFactorLabel(String prefix) {
        if (prefix != null) {
            if (prefix.equals("override")) {
                return prefix;
            }
        }

        String factorLabel = "";
        if (prefix != null) {
            factorLabel = prefix + "-";
        }

        KeyguardManager manager = (KeyguardManager) this.getSystemService("keyguard");
        boolean secure = manager != null && manager.isDeviceSecure()
                && !manager.inKeyguardRestrictedInputMode();

        return factorLabel + (secure ? "two" : "one") + "-factor";
    }

    public final OpenpathItem findItem(int itemId, String itemType) {
        for (OpenpathItem item : this.items) {
            if (item.id == itemId && item.type.equals(itemType)) {
                return item;
            }
        }

        return null;
    }

    /**
     * Records whether the active network is Wi-Fi and its SSID, then re-posts callback for 3
     * seconds later.
     */
    public final void checkWifi() {
        ConnectivityManager connectivityManager =
                (ConnectivityManager) getSystemService(CONNECTIVITY_SERVICE);
        WifiManager wifiMgr = (WifiManager) getApplicationContext().getSystemService(WIFI_SERVICE);
        if (connectivityManager != null && wifiMgr != null) {
            NetworkInfo activeNetwork = connectivityManager.getActiveNetworkInfo();
            if (activeNetwork != null && activeNetwork.getType() == 1) {
                WifiInfo wifiInfo = wifiMgr.getConnectionInfo();
                String ssid = null;
                if (wifiInfo != null && !wifiInfo.getSSID().equals("")) {
                    ssid = wifiInfo.getSSID();
                }

                this.mqttReady = true;
                this.pendingAction = ssid;
            } else {
                this.mqttReady = false;
                this.pendingAction = null;
            }
        }

        OpenpathLogging.v("check wifi " + this.mqttReady + " " + this.pendingAction);
        this.mainHandler.removeCallbacks(this.callback);
        this.mainHandler.postDelayed(this.callback, 3000L);
    }

    /**
     * Returns the reader's current scan value as a 7-digit string, zero-padded on the left, for
     * example 4521 gives "0004521". Returns null when the reader is unknown or the value is not
     * positive.
     */
    public final String getOtpCode(int readerId) {
        BleReader reader = this.bleManager.getReader(readerId);
        if (reader != null && reader.scanPhase > 0) {
            OpenpathLogging.v("reader " + readerId + " otp code is " + reader.getElapsedSinceSeen() + "ms old");
            String code = "" + reader.scanPhase;

            // Left-pad the code with zeros to seven digits
            while (code.length() < 7) {
                code = "0" + code;
            }

            return code;
        } else {
            return null;
        }
    }

    /**
     * Synchronized with the other refresh methods; starts a refresh only when requests are allowed
     * and credentials are expired.
     */
    public final synchronized void refreshMqttCredentials() {
        OpenpathLogging.v("check refresh mqtt credentials " + this.userId + " " + this.credentialsUpdating
                + " " + this.awsRefreshTime);
        if (this.isReadyForRequests()) {
            if (this.credentialsExpired()) {
                this.mqttRefreshPending = false;
                this.startMqttCredentialsRefresh();
            }
        }
    }

    /**
     * Posts the credential fetch to ioHandler, plus a watchdog after 2^retryCount × 30 s, for
     * example 30 s, 60 s, then 120 s. From retryCount 17 the int product wraps negative and
     * postDelayed runs the watchdog at once. Nothing happens without a network.
     */
    public final synchronized void startMqttCredentialsRefresh()
    {
        OpenpathLogging.v("refresh mqtt credentials "+ this.mqttRefreshPending+" "+isNetworkAvailable());

        if(isNetworkAvailable())
        {
            mainHandler.removeCallbacks(mqttRefreshTask);
            credentialsUpdating = true;

            int delay = (int) Math.pow(2, retryCount) * 30000;

            mainHandler.postDelayed(mqttRefreshTask, delay);
            ioHandler.post(new AwsCredentialsRefreshTask());
        }
    }

    /**
     * Adds "data.prox" as [latitude, longitude, accuracy], or [] without a usable fix. Without a
     * geolocation service, or when the JSON does not parse, the input comes back unchanged.
     */
    public final String addProxToJson(String json) {
        try {
            JSONObject root = new JSONObject(json);
            if (this.geolocationService != null) {
                JSONObject data = root.getJSONObject("data");
                LocationProofGenerator geoService = this.geolocationService;

                ArrayList<Object> prox = new ArrayList<>();
                if (geoService.location != null) {
                    long now = System.currentTimeMillis();
                    TimestampedLocation loc = geoService.location;
                    // Only an hour-old fix with accuracy within 500 m is reported
                    if (now - loc.timestamp <= 3600000L
                            && !(loc.getAccuracy() > 500.0F)) {
                        prox.add(Double.valueOf(geoService.location.getLatitude()));
                        prox.add(Double.valueOf(geoService.location.getLongitude()));
                        prox.add(Double.valueOf(geoService.location.getAccuracy()));
                        OpenpathLogging.d("valid prox " + (prox.size() == 3));
                    }
                }

                data.put("prox", new JSONArray(prox));
            }

            return root.toString();
        } catch (JSONException e) {
            OpenpathLogging.e("json exception", e);
            return json;
        }
    }

    /**
     * Waits 250 ms before running state task 0, and only while backgrounded; a later pause or
     * resume replaces it.
     */
    public final void onActivityPaused() {
        OpenpathLogging.v("activity paused " + this.backgrounded);
        ForegroundServiceStateTask pending = this.apiCallback;
        if (pending != null) {
            this.mainHandler.removeCallbacks(pending);
        }

        if (this.backgrounded) {
            ForegroundServiceStateTask runnable =
                    this.apiCallback = new ForegroundServiceStateTask(this, 0);
            this.mainHandler.postDelayed(runnable, 250L);
        }
    }

    /**
     * Creates a P-384 key pair and a CSR signed with SHA384withECDSA. The subject's OU is the
     * email with "+" escaped, so "a+b" becomes "a\+b", and the CN is the opal.
     */
    public final String generateCsr(String opaqueId, String serialId) throws IOException, CertificateException, NoSuchAlgorithmException,
            UnrecoverableKeyException, InvalidKeyException, InvalidAlgorithmParameterException,
            NoSuchPaddingException, NoSuchProviderException, OperatorCreationException, KeyStoreException {
        OpenpathLogging.v("generateCsr " + serialId);
        KeyStoreManager store = this.credentialStore;

        OpenpathLogging.v("generating new user keypair");
        ECGenParameterSpec ecSpec = new ECGenParameterSpec("secp384r1");
        KeyPairGenerator kpGen = KeyPairGenerator.getInstance("EC");
        kpGen.initialize(ecSpec);
        KeyPair keyPair = kpGen.generateKeyPair();

        String subjectDN = "C=US,ST=CA,L=Springfield,O=Example Corp.,OU=" + serialId.replace("+", "\\+") + ",CN=" + opaqueId;
        JcaPKCS10CertificationRequestBuilder p10Builder = new JcaPKCS10CertificationRequestBuilder(new X500Principal(subjectDN), keyPair.getPublic());
        JcaContentSignerBuilder signerBuilder = new JcaContentSignerBuilder("SHA384WITHECDSA");
        ContentSigner csrContentSigner = signerBuilder.build(keyPair.getPrivate());
        PKCS10CertificationRequest csr = p10Builder.build(csrContentSigner);

        PemObject pemObject = new PemObject("CERTIFICATE REQUEST", csr.getEncoded());

        StringWriter result = new StringWriter();
        JcaPEMWriter pemWriter = new JcaPEMWriter(result);

        pemWriter.writeObject(pemObject);
        pemWriter.close();
        result.close();

        Certificate[] chain = new Certificate[1];

        // Self-signed placeholder certificate valid for 20 years
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(new Date());
        Date notBefore = calendar.getTime();
        calendar.add(Calendar.YEAR, 20);
        Date notAfter = calendar.getTime();
        BigInteger bigInteger = BigInteger.ONE;

        X500Name x500Name = new X500Name(subjectDN);

        SubjectPublicKeyInfo pubKeyInputInfo = SubjectPublicKeyInfo.getInstance(keyPair.getPublic().getEncoded());

        X509CertificateHolder certificateHolder = new X509v1CertificateBuilder(x500Name, bigInteger, notBefore, notAfter, x500Name, pubKeyInputInfo).build(new JcaContentSignerBuilder("SHA256withECDSA").build(keyPair.getPrivate()));
        chain[0] = new JcaX509CertificateConverter().getCertificate(certificateHolder);

        // A keystore private-key entry needs a certificate chain, which is why the self-signed
        // certificate is built. It keeps the key under "opKeyAlias-" plus the opal.
        store.loadBksKeyStore().setKeyEntry(("opKeyAlias-" + opaqueId), keyPair.getPrivate(), null, chain);
        store.saveBksKeyStore();

        OpenpathLogging.v("returning csr");
        return result.toString();
    }

    /**
     * Returns the first reader that lists the entry, if the entry has a command on that reader's
     * ACU; otherwise -1. The search stops at that first listing reader.
     */
    public final int findReaderForItem(int itemId) {
        int i;
        for (i = 0; i < this.readerEntries.size(); i++) {
            int readerId = this.readerEntries.keyAt(i);
            Iterator<Integer> itEntry = this.readerEntries.get(readerId).iterator();

            while (itEntry.hasNext()) {
                if (itEntry.next().intValue() == itemId) {
                    if (this.hasCommandForEntry(this.readerAcuIds.get(readerId), itemId)) {
                        return readerId;
                    }

                    return -1;
                }
            }
        }

        return -1;
    }

    /**
     * Decides whether to scan and starts or stops the scanner. Scanning requires Bluetooth
     * permission, a CA chain, a user and no provisioning, and then either movement or a recent BLE
     * request with autoUnlock, or backgrounded, or alwaysScan.
     */
    public final void notifyCredentialChanged() {
        OpenpathLogging.v("checkScanning ble enabled " + this.bleManager.running);
        if (!this.bleManager.running) {
            return;
        }
        boolean permissionGranted = this.credentialRepo.isBluetoothPermissionGranted(this.getApplicationContext());
        boolean shouldScan = true;
        boolean canScan = permissionGranted && this.hasCaChain() && this.userId != null && !this.busy;

        if ((!this.geofenceAccess.foregroundRequested && !this.bleActive2 || !this.autoUnlock)
                && !this.backgrounded && !this.alwaysScan || !canScan) {
            shouldScan = false;
        }

        OpenpathLogging.v("in motion " + this.geofenceAccess.foregroundRequested + " foreground "
                + this.backgrounded + " ble active " + this.bleActive2 + " in geofence " + this.autoUnlock
                + " can scan " + canScan + " always scan " + this.alwaysScan);

        BleScanner scanner = this.bleManager.scanner;
        // The scanner counts as active only when no restart is pending, it is scanning, and
        // scanActive is set.
        OpenpathLogging.v("scanning " + (!scanner.restartPending && scanner.scanning ? scanner.scanActive : false)
                + " should scan " + shouldScan);

        if (shouldScan) {
            scanner = this.bleManager.scanner;
            if (!scanner.restartPending && scanner.scanning ? !scanner.scanActive : true) {
                this.sendDebugLog("start scanning");
                BleReaderManager mgr = this.bleManager;

                synchronized (mgr.lock) {
                    if (mgr.running) {
                        KpiTracker tracker = mgr.appState;
                        tracker.handler.post(new TimerUpdateTask(tracker, 3));
                        mgr.handler.post(new ReaderTimeoutTask(mgr, 0));
                    }

                    // Once a start is posted the method returns, because the stop branch cannot
                    // apply.
                    return;
                }
            }
        }

        if (!shouldScan) {
            scanner = this.bleManager.scanner;
            if (!scanner.restartPending && scanner.scanning ? scanner.scanActive : false) {
                this.sendDebugLog("stop scanning");
                BleReaderManager mgr = this.bleManager;

                synchronized (mgr.lock) {
                    if (mgr.running) {
                        KpiTracker tracker = mgr.appState;
                        tracker.handler.post(new TimerStopTask(tracker, 2));
                        mgr.handler.post(() -> mgr.scanner.stopScanning());
                    }
                }

                // Stopping the scan also disconnects every known reader.
                for (BleReader reader : this.bleManager.readers.values()) {
                    reader.disconnect();
                }
            }
        }
    }

    /**
     * The mirror of onActivityPaused: runs state task 3 after 250 ms, and only while backgrounded
     * is false.
     */
    public final void onActivityResumed() {
        OpenpathLogging.v("activity resume " + this.backgrounded);
        ForegroundServiceStateTask pending = this.apiCallback;
        if (pending != null) {
            this.mainHandler.removeCallbacks(pending);
        }

        if (!this.backgrounded) {
            ForegroundServiceStateTask runnable =
                    this.apiCallback = new ForegroundServiceStateTask(this, 3);
            this.mainHandler.postDelayed(runnable, 250L);
        }
    }

    /**
     * Unlike most events, this one is not counted in sessionManager.
     */
    public final void sendUnlockResponse(
            int requestId, int statusCode, int errorId, int itemId, String itemName, String message, String errorType, String suggestion, String supportUrl) {
        OpenpathRequestResponse response = new OpenpathRequestResponse(
                requestId,
                statusCode,
                errorId,
                itemId,
                itemName,
                message,
                errorType,
                suggestion,
                supportUrl
        );

        OpenpathMobileAccessCore.OpenpathEventHandler handler = this.eventHandler;
        if (handler != null) {
            handler.onUnlockResponse(response);
        } else {
            OpenpathLogging.e("mEventHandler is null");
        }
    }

    /**
     * Returns each reader that lists the item and has a command for it on its ACU, without
     * duplicates.
     */
    public final ArrayList<Integer> getActiveReaderIds(int itemId) {
        ArrayList<Integer> activeIds = new ArrayList<>();

        for (int i = 0; i < this.readerEntries.size(); i++) {
            int readerId = this.readerEntries.keyAt(i);
            ArrayList<Integer> items = this.readerEntries.get(readerId);
            for (Integer item : items) {
                if (item.intValue() != itemId) continue;
                if (this.hasCommandForEntry(this.readerAcuIds.get(readerId), itemId)
                        && !activeIds.contains(readerId)) {
                    activeIds.add(readerId);
                }
                break;
            }
        }

        return activeIds;
    }

    public final void sendAllegionRequest(int readerId, int requestId, int itemId, String creds) {
        if (!Feature.ALLEGION.isEnabled()) return;

        if (this.credentialRepo != null) {
            boolean isBtOn;
            try {
                BluetoothAdapter btAdapter = BluetoothAdapter.getDefaultAdapter();
                isBtOn = btAdapter != null && btAdapter.isEnabled();
            } catch (Exception e) {
                OpenpathLogging.e("cannot check if Bluetooth enabled", e);
                isBtOn = false;
            }

            if (!isBtOn) {
                sendUnlockResponse(
                        requestId,
                        HttpURLConnection.HTTP_BAD_REQUEST,
                        2004,
                        itemId,
                        creds,
                        ErrorMessageUtil.getStatusMessage(2004),
                        ErrorMessageUtil.getRequestErrorMessage((String) null, 2004, (Boolean) null),
                        ErrorMessageUtil.getErrorFixHint((String) null, 2004, (Boolean) null),
                        ErrorMessageUtil.getErrorHelpUrl(2004, (Boolean) null));
                return;
            }
        }

        String readerName = this.entryWirelessLockIds.get(readerId);
    }

    /**
     * Starts the foreground notification once, until foregroundStarted is reset. It also sets an
     * inexact repeating alarm every 15 minutes (900000 ms), first due 15 minutes from now, that
     * broadcasts to OpenpathAlarmReceiver.
     */
    public final void startForegroundNotification() {
        if (hasUser()
                && !shouldStopWithTask()
                && !this.foregroundStarted) {
            this.foregroundStarted = true;
            this.sessionManager.countReadWriteUserData();
            String name =
                    getSharedPreferences(SECONDARY_PREFS_NAME, 0).getString("app-name", "AccessApp");

            Intent launchIntent = new Intent();

            String packageName = getPackageName();

            launchIntent.setClassName(packageName,
                    getPackageManager().getLaunchIntentForPackage(packageName).getComponent().getClassName());

            PendingIntent contentIntent =
                    PendingIntent.getActivity(this, 0, launchIntent, 67108864);

            Notification.Builder builder =
                    new Notification.Builder(getApplicationContext())
                            .setContentTitle(name + " Service is running")
                            .setContentText("Tap to open")
                            .setSmallIcon(R.drawable.ic_notification_icon_trans)
                            .setContentIntent(contentIntent)
                            .setPriority(-2)
                            .setOngoing(true);

            builder.setChannelId(SECONDARY_PREFS_NAME);

            Notification notification = builder.build();

            this.startForeground(notificationId, notification);

            AlarmManager alarmManager =
                    (AlarmManager) this.getSystemService(Context.ALARM_SERVICE);
            if (alarmManager != null) {
                Intent foregroundServiceIntent = new Intent(this, OpenpathAlarmReceiver.class);

                PendingIntent broadcast = PendingIntent.getBroadcast(
                        this,
                        1,
                        foregroundServiceIntent,
                        (PendingIntent.FLAG_UPDATE_CURRENT|PendingIntent.FLAG_IMMUTABLE)
                );

                long currentMillis = System.currentTimeMillis();
                // Any earlier alarm with the same intent is canceled before the new one is set.
                alarmManager.cancel(broadcast);
                alarmManager.setInexactRepeating(
                        0,
                        currentMillis + 900000L,
                        900000L,
                        broadcast
                );
            }

            OpenpathLogging.v("start foreground");
        }
    }

    /**
     * Creates the KPI tracker and its thread, the service, network and Wi-Fi threads and their
     * handlers, both notification channels and three debouncers. Everything created here exists
     * for the whole life of the service.
     */
    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;

        long time = System.currentTimeMillis();
        KpiTracker tracker = new KpiTracker(this);
        this.sessionManager = tracker;
        tracker.thread = new HandlerThread("kpi", Process.THREAD_PRIORITY_BACKGROUND);
        tracker.thread.start();
        tracker.handler = new Handler(tracker.thread.getLooper());
        tracker.handler.removeCallbacks(tracker.networkKpiTask);
        // Both KPI tasks first run 2 hours (7200000 ms) after creation.
        tracker.handler.postDelayed(tracker.networkKpiTask, 7200000L);
        tracker.handler.postDelayed(tracker.usageKpiTask, 7200000L);
        tracker.networkKpiStartTime = System.currentTimeMillis();
        tracker.usageStartTime = System.currentTimeMillis();
        this.sessionManager.onServiceCreated();

        String accountName = this.getSharedPreferences(PREFS_NAME, 0).getString("app-name", "Openpath");

        // create and start threads
        this.serviceThread = new HandlerThread("service", Process.THREAD_PRIORITY_BACKGROUND);
        this.serviceThread.start();
        this.workerThread = new HandlerThread("network", Process.THREAD_PRIORITY_BACKGROUND);
        this.workerThread.start();
        this.callbackThread = new HandlerThread("wifi", Process.THREAD_PRIORITY_BACKGROUND);
        this.callbackThread.start();

        this.mainHandler = new Handler(this.serviceThread.getLooper());
        this.ioHandler = new Handler(this.workerThread.getLooper());
        this.timerHandler = new Handler(this.callbackThread.getLooper());

        Vibrator vibrator = (Vibrator) getSystemService(Context.VIBRATOR_SERVICE);

        this.userAgent = userAgentProvider.getUserAgent();

        this.createNotificationChannel(SECONDARY_PREFS_NAME, "Foreground Service Notification", "Foreground Service Notification", NotificationManager.IMPORTANCE_MIN, false);
        this.createNotificationChannel(channelId, accountName + " Notifications", accountName + " Notifications", NotificationManager.IMPORTANCE_DEFAULT, true);

        // cloudQueue and configQueue pass keys to ServiceEventHandler variants 0 and 1;
        // pendingValues passes them to saveBatchUserAcuConfigs.
        this.cloudQueue = new Debouncer<>(new ServiceEventHandler(this, 0));
        this.pendingValues = new Debouncer<>(key -> saveBatchUserAcuConfigs(key));
        this.configQueue = new Debouncer<>(new ServiceEventHandler(this, 1));

        OpenpathLogging.v("onCreate is called in foreground service");
    }

    /**
     * Stops every subsystem, unregisters the receivers it registered, quits all threads and shuts
     * down the debouncers. The handlers' queues are cleared before their threads quit.
     */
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

        if (this.bleActive) {
            unregisterReceiver(this.bluetoothStateReceiver);
        }
        if (this.modeReceiverRegistered) {
            unregisterReceiver(this.alarmReceiver);
        }
        if (this.geofenceAccess != null) {
            MovementDetector geo = this.geofenceAccess;
            geo.stopMovementDetection();
            if (geo.handler != null) {
                geo.handler.removeCallbacksAndMessages(null);
                geo.sensorThread.quit();
            }
        }
        if (this.geofenceManager != null) {
            GeofenceManager manager = this.geofenceManager;
            manager.running = false;
            Thread managerThread = manager.locationThread;
            if (managerThread != null) {
                managerThread.interrupt();
            }
        }
        if (this.mqttClient != null) {
            this.mqttClient.stop();
        }

        if (this.sessionManager != null) {
            this.sessionManager.handler.removeCallbacksAndMessages(null);
            this.sessionManager.thread.quit();
        }
        if (this.logger != null) {
            OpenpathLogging log = this.logger;
            log.logThreadRunning = false;
            log.logThread.interrupt();
            log.handler.removeCallbacksAndMessages(null);
            log.handlerThread.quit();
            OpenpathLogging.instance = null;
        }
        if (this.geolocationService != null) {
            LocationProofGenerator geolocation = this.geolocationService;
            boolean quitSafely;
            synchronized (geolocation.lock) {
                Handler handler = geolocation.handler;
                if (handler != null) {
                    handler.removeCallbacksAndMessages(null);
                }
                HandlerThread thread = geolocation.handlerThread;
                if (thread != null) {
                    quitSafely = thread.quitSafely();
                    geolocation.handlerThread.interrupt();
                } else {
                    quitSafely = false;
                }
                geolocation.handler = null;
                geolocation.handlerThread = null;
            }
            OpenpathLogging.d("TitaniumGeolocationService closed " + quitSafely);
        }
        if (this.appStateTracker != null) {
            LocationService location = this.appStateTracker;
            boolean quitSafely;
            synchronized (location.lock) {
                FusedLocationProviderClient client = location.fusedClient;
                if (client != null) {
                    client.removeLocationUpdates(location.locationCallback);
                }
                Handler handler = location.handler;
                if (handler != null) {
                    handler.removeCallbacksAndMessages(null);
                }
                HandlerThread thread = location.handlerThread;
                if (thread != null) {
                    quitSafely = thread.quitSafely();
                    location.handlerThread.interrupt();
                } else {
                    quitSafely = false;
                }
                location.fusedClient = null;
                location.handler = null;
                location.handlerThread = null;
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

        if (this.cloudQueue != null) {
            this.cloudQueue.scheduler.shutdownNow();
        }
        if (this.pendingValues != null) {
            this.pendingValues.scheduler.shutdownNow();
        }
        if (this.configQueue != null) {
            this.configQueue.scheduler.shutdownNow();
        }

        instance = null;
    }

    /**
     * The one-time setup builds managers, registers receivers, moves old general settings into
     * per-user preferences and activates the saved user. Every start increments the alarm count.
     * The return value makes the system restart the service with its intent, unless it should stop
     * with the task.
     */
    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        OpenpathLogging.v("service on start");

        this.sessionManager.alarmEventCount++;

        OpenpathLogging.v("initialized " + initialized);
        instance = this;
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
                this.mqttClient = new MqttConnection(this, mqttListener);
            }

            if (this.credentialRepo == null) {
                this.credentialRepo = new BluetoothPermissionChecker();
            }
            if (this.bleManager == null) {
                this.bleManager = new BleReaderManager(this, readerTaskHandler, userAgentProvider, credentialRepo);
            }
            if (this.geofenceAccess == null) {
                this.geofenceAccess = new MovementDetector(this, dispatcher);
            }
            if (this.geofenceManager == null) {
                this.geofenceManager = new GeofenceManager(this, mainHandler, geofenceListener);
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

            // A receiver still registered from before is removed first, so that it is not
            // registered twice.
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
            registerReceiver(new OpenpathBroadcastReceiver(), new IntentFilter("android.net.conn.CONNECTIVITY_CHANGE"));

            // consolidate storage
            String name = PREFS_NAME;

            // migrate to user specific storage
            if (!this.getSharedPreferences(name, Context.MODE_PRIVATE).getBoolean("general-user-specific-storage-mirgated", false)) {
                OpenpathLogging.d("migrating to user specific shared preferences");
                SharedPreferences general = this.getSharedPreferences(name, Context.MODE_PRIVATE);
                if (general.contains("userOpal")) {
                    String opal = general.getString("userOpal", "");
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
                        // The old general key is read under its stored name "alwasScan" and
                        // written as "alwaysScan".
                        storage.putBoolean("alwaysScan", general.getBoolean("alwasScan", false));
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

            // An empty active opal leaves the service without a user until provisioning or a
            // switch.
            String opal = general.getString("activeUserOpal", "");
            if (!opal.equals("")) {
                this.activateUser(opal);
            }

            this.sessionManager.appStartCount++;
            this.initialized = true;
        }

        // The "stop-with-task" preference selects not-sticky; otherwise START_REDELIVER_INTENT has
        // the system restart the service with its last intent.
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
        // A pause is simulated first, because removing the task ends the UI.
        this.onActivityPaused();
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
        // Unbinding counts as a pause.
        OpenpathLogging.v("service unbound");
        this.onActivityPaused();
        return super.onUnbind(intent);
    }

    /**
     * Title like "Touch unlock failed with error 3-473" for type "touch" and code 473, with the
     * detailed message in the expanded text. Uses id 0.
     */
    public final void showUnlockFailedNotification(int code, String type) {
        Resources res = this.getResources();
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
            manager.cancel(0);
            manager.notify(0, builder.build());
        }
    }

    // build unlock requests for an entry and send them over ble, wifi and cloud
    public final void unlockEntry(int entryId, int transactionId, String source, int timeoutMs) {
        // The batch is registered before sending, so every path's call joins it.
        OpenpathLogging.d("batchUnlockEntry " + entryId + " " + transactionId);

        this.batchRequests.put(transactionId, new RequestBatch(source, "entry", entryId));

        try {
            // Entries with a wireless lock return here and skip the BLE, Wi-Fi and cloud requests.
            if (Feature.ALLEGION.isEnabled() && this.entryWirelessLockIds.get(entryId) != null && this.allegionService != null) {
                this.sendAllegionRequest(entryId, transactionId, entryId, this.entryWirelessLockIds.get(entryId));
                return;
            }

            String endpoint = "/entries/" + entryId + "/unlock";
            TreeMap<String, Object> data = new TreeMap<>();
            data.put("requestType", this.getFactorLabel(source));

            // format headers
            HashMap<String, String> headers = new HashMap<>();
            String timestamp = "" + (System.currentTimeMillis() / 1000L);
            headers.put("X-OP-UNLOCK-TIMESTAMP", timestamp);

            // BLE goes to the entry's reader, which may be -1; Wi-Fi and cloud go to the entry's
            // ACU.
            int readerId = this.findReaderForItem(entryId);
            int acuId = this.entryAcuIds.get(entryId);
            String proof = this.getProximityText(acuId, entryId);
            data.put("proximityProof", proof);

            String otp = this.getOtpForItem(entryId);
            if (otp != null) {
                data.put("proximityOTP", otp);
            }

            this.queueBleApiRequest(endpoint, headers, buildRequestJson(transactionId, data), readerId, transactionId, timeoutMs);
            this.sendWifiApiRequest(endpoint, headers, buildRequestJson(transactionId, data), acuId, transactionId, timeoutMs);

            // entryId is added after the BLE and Wi-Fi bodies are built, so only the cloud body
            // carries it.
            data.put("entryId", entryId);
            this.queueCloudApiRequest("unlock", data, acuId, transactionId, timeoutMs);
        } catch (JSONException e) {
            OpenpathLogging.e("json exception", e);
        }
    }

    /**
     * Ends a refresh. It clears the watchdog, retry count and updating flag, then either schedules
     * the next check after awsValidTime or, when a refresh was requested meanwhile, checks again
     * at once.
     */
    public final void onMqttCredentialsRefreshed() {
        OpenpathLogging.v("refreshed mqtt credentials " + this.mqttRefreshPending);
        this.mainHandler.removeCallbacks(this.mqttRefreshTask);
        this.retryCount = 0;
        this.credentialsUpdating = false;
        if (!this.mqttRefreshPending) {
            this.mainHandler.postDelayed(new ForegroundServiceRunnable(this, 0), this.awsValidTime);
        } else {
            this.refreshMqttCredentials();
        }
        this.mqttRefreshPending = false;
    }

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
                // Without a saved endpoint, a default is built from deviceName and saved for the
                // user.
                deviceId = "https://endpoint." + deviceName + ".accessco.example";
                getSharedPreferences(PREFS_NAME + "-" + userId, 0).edit()
                        .putString("heliumEndpoint", deviceId).commit();
            }
            credentialId = userPreferences.getInt("credentialId", -1);
            cloudwatchVersion = userPreferences.getInt("mobileId", -1);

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
                    // Keys like "entry-notification-12" give entry 12's flag;
                    // "reader-notification-" keys fill the reader flags.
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
            disconnectRssi = userPreferences.getInt("connect-rssi", disconnectRssi);
            alwaysScan = userPreferences.getBoolean("alwaysScan", false);
        }

        if(hasUser())
        {
            registerLocationObservers();

            BleReaderManager readerManager = bleManager;
            String env = deviceName;
            synchronized(readerManager.lock)
            {
                // BLE start runs only when the manager is not yet running. Each known reader is
                // moved to the new handler, and the reader timeout thread is replaced.
                if(!readerManager.running)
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
                            readerManager, readerManager, readerManager.sink);
                    readerManager.handler.post(new ReaderTimeoutTask(readerManager, 0));
                    if(readerManager.readerTimeoutActive)
                    {
                        OpenpathLogging.v("reader timeout thread stopped");
                        readerManager.readerTimeoutActive = false;
                        readerManager.readerTimeoutThread.interrupt();
                    }
                    OpenpathLogging.v("reader timeout thread started");
                    readerManager.readerTimeoutActive = true;
                    (readerManager.readerTimeoutThread = new Thread(readerManager.scanCallback)).start();
                    readerManager.running = true;
                }
            }

            MqttConnection mqttConnection = mqttClient;
            synchronized(mqttConnection.lock)
            {
                if(!mqttConnection.started)
                {
                    OpenpathLogging.v("mqtt start");
                    mqttConnection.started = true;
                    (mqttConnection.workerThread = new HandlerThread("mqtt", 10)).start();
                    mqttConnection.handler = new Handler(mqttConnection.workerThread.getLooper());
                }
            }

            MovementDetector movementDetector = geofenceAccess;
            (movementDetector.sensorThread = new HandlerThread("movement", 10)).start();
            movementDetector.handler = new Handler(movementDetector.sensorThread.getLooper());
            movementDetector.startMovementDetection();

            GeofenceManager geofences = geofenceManager;
            geofences.tag = userId;
            Context context = geofences.context;
            // Runs once: old shared geofence points are copied into this user's geofence file and
            // then cleared.
            if(!context.getSharedPreferences(PREFS_NAME, 0).getBoolean("geofence-user-specific-storage-mirgated", false))
            {
                OpenpathLogging.v("migrating geofence data");
                SharedPreferences legacyPreferences = context.getSharedPreferences("geofences", 0);
                Map<String, ?> all = legacyPreferences.getAll();
                SharedPreferences.Editor editor = context.getSharedPreferences("geofences-" + geofences.tag, 0).edit();
                for(String key : all.keySet())
                {
                    editor.putString(key, (String) all.get(key));
                }
                editor.apply();
                legacyPreferences.edit().clear().apply();
                context.getSharedPreferences(PREFS_NAME, 0).edit()
                        .putBoolean("geofence-user-specific-storage-mirgated", true).apply();
            }
            geofences.running = true;
            geofences.handler.post(() -> (geofences.locationThread = new Thread(geofences.geofenceRunnable)).start());
            geofences.refreshGeofences();
            geofences.startLocationUpdates();
            geofences.locationListener = new GeofenceLocationListener(geofences);

            LocationProofGenerator geolocation = geolocationService;
            synchronized(geolocation.lock)
            {
                (geolocation.handlerThread = new HandlerThread("geolocation", 10)).start();
                (geolocation.handler = new Handler(geolocation.handlerThread.getLooper()))
                        .post(() -> geolocation.listener = new CachedLocationListener(geolocation));
                OpenpathLogging.d("TitaniumGeolocationService started");
            }

            appStateTracker.start2(this, inForeground
                    ? LocationService.LocationMode.FOREGROUND
                    : LocationService.LocationMode.BACKGROUND);
            notifyCredentialChanged();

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
                (networkService.thread = new HandlerThread("network_service", 10)).start();
                networkService.handler = new Handler(networkService.thread.getLooper());
                OpenpathLogging.d("TitaniumNetworkService started");
            }

            startForegroundNotification();
            startServiceTasks();
            // The first sync is posted only while the service is not yet initialized, 500 ms later
            // on ioHandler.
            if(!initialized)
            {
                ioHandler.postDelayed(new SyncUserTask(), 500L);
            }

            sessionManager.countReadWriteUserData();
            SharedPreferences mqttPreferences = getSharedPreferences(PREFS_NAME + "-" + userId, 0);
            awsRefreshTime = mqttPreferences.getLong("userAwsCredentialsRefreshTime", 0L);
            awsValidTime = mqttPreferences.getLong("userAwsCredentialsValidTime", 0L);
            OpenpathLogging.v("loaded mqtt times " + awsRefreshTime + " " + awsValidTime);
            String atsEndpoint = mqttPreferences.getString("awsAtsEndpoint", "");
            // Saved credentials that are unexpired and have an ATS endpoint are reused directly;
            // otherwise a refresh is attempted.
            if(!credentialsExpired() && !atsEndpoint.equals(""))
            {
                updateCloudwatchCredentials();
                updateMqttCredentials(atsEndpoint);
                mqttClient.reconnect();
            }
            else
            {
                refreshMqttCredentials();
            }
        }
    }

    /**
     * Marks a refresh as pending exactly when credentials are still valid (true ^ expired), then
     * refreshes if they are expired. Either way the subscription step runs on the next refresh
     * completion.
     */
    public final synchronized void refreshShadowState() {
        OpenpathLogging.v("refresh shadow state");
        if (isReadyForRequests()) {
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
            if(readerEntries.get(readerId).size() > 1)
            {
                OpenpathItem readerItem = findItem(readerId, "reader");
                if(readerItem != null)
                {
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

        editor.commit();

        OpenpathLogging.v("saved user info");

        if(!shouldStopWithTask())
        {
            startForegroundNotification();
        }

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
        keyStoreManager.deleteAliasesWithPrefix(alias);

        JSONObject certificateJson = new JSONObject(certificateData);
        JSONArray certChain = certificateJson.getJSONArray("certChain");
        CertificateFactory factory = new CertificateFactory();
        int certificateCount = certChain.length() + 1;
        Certificate[] certificates = new Certificate[certificateCount];
        certificates[0] = factory.engineGenerateCertificate(new StringInputStream(certificateJson.getString("certificate")));

        // the user certificate sits first, followed by the chain
        int chainIndex = 0;
        while(chainIndex < certChain.length())
        {
            String pem = certChain.getJSONObject(chainIndex).getString("pem");
            chainIndex++;
            certificates[chainIndex] = factory.engineGenerateCertificate(new StringInputStream(pem));
        }

        KeyStore keyStore = keyStoreManager.loadBksKeyStore();
        for(int i = 0; i < certificateCount; i++)
        {
            keyStore.setCertificateEntry(alias + "-" + i, certificates[i]);
        }
        keyStoreManager.saveBksKeyStore();

        credentialStore.addCaChain(userAuthId,certificateData);

        OpenpathLogging.v("adding api token for " + userAuthId + " to api tokens file");
        credentialStore.putEntry(userAuthId, tokenString, "op-api-tokens");
    }

    /**
     * Changes the location update mode, then rechecks scanning.
     */
    public final void updateAppState(LocationService.LocationMode mode)
    {
        if(appStateTracker == null)
            return;

        appStateTracker.requestUpdates(this, mode);
        notifyCredentialChanged();
    }

    /**
     * Removes the request from the map for its path and cancels its timeout. Already finished
     * requests are simply not found.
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

    /**
     * Registers the request once with its timeout, only when timeoutMs is positive. It sends only
     * if Bluetooth is on and permitted, the reader is available, and no other request is pending
     * on that reader; otherwise sendOrQueueToken retries later.
     */
    public final void sendBleApiRequest(BleApiRequest request)
    {
        if(!pendingRequests.keySet().contains(request.requestId))
        {
            pendingRequests.put(request.requestId, request);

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

            // Each request keeps scanning on and restarts the 120 second bleTimeoutTask.
            bleActive2 = true;
            mainHandler.removeCallbacks(bleTimeoutTask);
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

                    if(!reader.apiRequestPending)
                    {
                        reader.appState.bleRequestCount++;
                        if(endpoint.contains("addOne"))
                        {
                            reader.appState.bleSendTokenCount++;

                            // A token upload marks the reader as reconnecting, which blocks
                            // further token uploads in sendOrQueueToken until it clears.
                            reader.reconnecting = true;
                        }

                        reader.apiRequestId = request.requestId;
                        reader.apiRequestPending = true;

                        StringBuilder requestMsg = new StringBuilder();

                        // The request is written as HTTP/1.1 text: request line, headers, a blank
                        // line, then the body, which writeReaderDataWithTag parses back.
                        requestMsg.append("POST ").append(endpoint).append(" HTTP/1.1\r\n");
                        requestMsg.append("Host: ").append(reader.listener.getHostname(reader.readerId)).append("\r\n");
                        requestMsg.append("User-Agent: ").append(reader.listener.getUserAgent()).append("\r\n");
                        requestMsg.append("Accept: */*\r\n");

                        requestMsg.append("Content-Type: application/json\r\n");
                        requestMsg.append("Content-Length: ").append(body.length()).append("\r\n");

                        if(headers != null)
                        {
                            for(String key : headers.keySet())
                            {
                                requestMsg.append(key).append(": ").append(headers.get(key)).append("\r\n");
                            }
                        }

                        requestMsg.append("\r\n").append(body);

                        String request_ = requestMsg.toString();
                        // The reader's own timeout is restarted with the same duration as the
                        // request's timeout.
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

                                // The request is encrypted with the reader's TLS session. Only the
                                // produced bytes are copied out and written in chunks.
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
                                OpenpathLogging.e("reader " + reader.readerId + " ssl exception", e);
                                // A TLS failure or a missing engine resets and disconnects the
                                // reader; the request is then reported by its timeout.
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

    /**
     * Needs API 26, where notification channels exist.
     */
    @RequiresApi(api = 26)
    public final void createNotificationChannel(String channelId, String channelName, String description, int importance, boolean showBadge)
    {
        NotificationChannel channel = new NotificationChannel(channelId, channelName, importance);
        channel.setDescription(description);
        channel.setShowBadge(showBadge);

        NotificationManager notificationManager = getSystemService(NotificationManager.class);
        if(notificationManager != null)
        {
            notificationManager.createNotificationChannel(channel);
        }
    }

    /**
     * Stops MQTT, BLE, geofencing, motion and CloudWatch and empties every loaded map, request and
     * summary, so the next reloadConfigs sees everything as changed. It also drops the foreground
     * notification and its alarm.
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
            if (geofenceAccess.handler != null) {
                geofenceAccess.handler.removeCallbacksAndMessages(null);
                geofenceAccess.sensorThread.quit();
            }
        }
        if (logger != null) {
            logger.disableCloudWatch();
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
        entryAcuIds.clear();
        entryDefaultStates.clear();
        entryColors.clear();
        entryEnabled.clear();
        entryWirelessLockIds.clear();
        if (Feature.ALLEGION.isEnabled()) {}
        entryReaderIds.clear();
        acuIds.clear();
        acuOrgIds.clear();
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

    public final void queueBleApiRequest(String path, HashMap<String, String> headers, String body, int readerId, int requestId, int timeoutMs) {
        sendDebugLog("ble api request " + path + " " + readerId + " " + requestId);
        try {
            // Location is added only while backgrounded with a connected reader. A missing reader
            // throws inside the try and is only logged.
            if (bleManager.getReader(readerId).isConnected() && backgrounded) {
                body = addProxToJson(body);
            }
        } catch (Exception e) {
            OpenpathLogging.d("failed to add proximity data, [error] " + e);
        }
        OpenpathForegroundService.BleApiRequest request = new OpenpathForegroundService.BleApiRequest(readerId, requestId, timeoutMs);
        String entryId = OpenpathForegroundService.extractEntryId(this.userId);
        // For the org id "302" the last location is sent as a "longitude,latitude" header.
        if (entryId.equals("302")) {
            Location lastLocation = this.geofenceManager.lastLocation;
            if (lastLocation != null) {
                if (headers == null) {
                    headers = new HashMap<>();
                }
                headers.put("X-OP-UNLOCK-GEOHASH-RAW", lastLocation.getLongitude() + "," + lastLocation.getLatitude());
            }
        }
        request.path = path;
        request.headers = headers;
        request.body = body;
        boolean duplicateFound = false;
        // A request with the same path and reader as one in flight is dropped and not added to the
        // batch.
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

    /**
     * Rebuilds the item list: one item per multi-entry reader, then one per permitted entry,
     * sorted by name and sent through sendItems. An unknown state code throws and ends the
     * rebuild.
     */
    public final void reloadItems() {
        try {
            items = new ArrayList<>();
            SparseArray<JSONObject> schedules = cachedSchedules;
            JSONObject states = getEntryStatePermissions();
            ArrayList<Integer> multiEntryReaders = getMultiEntryReaderIds();
            boolean camerasEnabled = SharedPrefs.getHasVideoScopesForUser(getApplicationContext(), PREFS_NAME, userId);
            for (int readerId : multiEntryReaders) {
                int acuId = readerAcuIds.get(readerId);
                String deviceName = readerNames.get(readerId);
                String accessPoint = itemNames.get(readerId);
                boolean connected = bleManager.getReader(readerId) != null && bleManager.getReader(readerId).isConnected();
                boolean mqttConnected = mqttClient.isConnected();
                boolean multiAccess = true;
                boolean allUnlocked = true;
                boolean allNoAccess = true;
                boolean allowsRemoteUnlock = false;
                boolean allowsTouch = false;
                boolean allowsOverride = false;
                boolean openRequested = true;
                boolean reboot = true;
                String color;
                ArrayList<ArrayList<Integer>> cameraIdsList = new ArrayList<>();
                ArrayList<Integer> entries = (ArrayList<Integer>) readerEntries.get(readerId);
                for (int entryId : entries) {
                    JSONObject schedule = schedules.get(acuId);
                    String entryState = getEntryState(entryId, schedule);
                    if (entryState.equals("")) {
                        entryState = entryDefaultStates.get(entryId);
                    }
                    // A multi-entry reader is unlocked or no-access only if all its entries are,
                    // and allows an action if any entry does.
                    JSONObject entryStateDetails = (JSONObject) states.getJSONObject(entryState);
                    if (entryStateDetails != null) {
                        allUnlocked = allUnlocked & entryStateDetails.getBoolean("isUnlocked");
                        allNoAccess = allNoAccess & entryStateDetails.getBoolean("isNoAccess");
                        allowsRemoteUnlock = allowsRemoteUnlock | entryStateDetails.getBoolean("allowsRemoteUnlock");
                        allowsTouch = allowsTouch | entryStateDetails.getBoolean("allowsTouch");
                        allowsOverride = allowsOverride | entryStateDetails.getBoolean("allowsOverride");
                    }
                    // One wireless-lock entry turns off these three reader flags.
                    multiAccess = multiAccess & !(this.entryWirelessLockIds.get(entryId) != null && !this.entryWirelessLockIds.get(entryId).isEmpty());
                    openRequested = openRequested & !(this.entryWirelessLockIds.get(entryId) != null && !this.entryWirelessLockIds.get(entryId).isEmpty());
                    reboot = reboot & !(this.entryWirelessLockIds.get(entryId) != null && !this.entryWirelessLockIds.get(entryId).isEmpty());
                    ArrayList<Integer> rdrs = entryReaderIds.get(entryId);
                    cameraIdsList.add(rdrs);
                }
                // Touch also requires the reader's cap touch to be enabled.
                allowsTouch = allowsTouch & enabledByDevice.get(readerId);
                color = entryColors.get(entries.get(0));
                ArrayList<Integer> readerIds = new ArrayList<>();
                readerIds.add(readerId);
                // Cameras are shown only when all entries list the same cameras and the user has
                // video scopes.
                boolean cameras = allCameraIdsMatch(cameraIdsList) && camerasEnabled;
                OpenpathItem reader = new OpenpathItem("reader", readerId, acuId, readerIds, deviceName, accessPoint, connected, mqttConnected, allUnlocked, allNoAccess, allowsRemoteUnlock, allowsTouch, allowsOverride, false, color, multiAccess, openRequested, reboot, cameras ? cameraIdsList.get(0) : new ArrayList<Integer>());
                items.add(reader);
            }
            for (int entryId : entryIds) {
                int acuId = entryAcuIds.get(entryId);
                String entryName = entryNames.get(entryId);
                String entryOrgName = entryOrgNames.get(entryId);
                ArrayList<Integer> readers = getActiveReaderIds(entryId);
                boolean connected = false;
                boolean enabled = false;
                // An entry counts as connected when any of its active readers is connected, and
                // allows touch only when one of them has cap touch.
                for (int readerId : readers) {
                    if (bleManager.getReader(readerId) != null && bleManager.getReader(readerId).isConnected()) {
                        connected = true;
                    }
                    if (enabledByDevice.get(readerId)) {
                        enabled = true;
                    }
                }
                boolean mqttConnected = mqttClient.isConnected();
                boolean multiAccess = this.entryWirelessLockIds.get(entryId) != null && !this.entryWirelessLockIds.get(entryId).isEmpty();
                JSONObject schedule = schedules.get(acuId);
                String entryState = getEntryState(entryId, schedule);
                // The locked flag is computed from the schedule before the default-state fallback
                // below. Entries with a non-empty entryWirelessLockIds value are never shown as locked.
                boolean locked = multiAccess ? false : getEntryDefaultState(entryId, schedule);
                if (entryState.equals("")) {
                    entryState = entryDefaultStates.get(entryId);
                }
                JSONObject entryStateDetails = (JSONObject) states.getJSONObject(entryState);
                boolean unlocked = entryStateDetails != null ? entryStateDetails.getBoolean("isUnlocked") : false;
                boolean noAccess = entryStateDetails != null ? entryStateDetails.getBoolean("isNoAccess") : false;
                boolean allowsRemoteUnlock = entryStateDetails != null ? entryStateDetails.getBoolean("allowsRemoteUnlock") : false;
                boolean allowsTouch = entryStateDetails != null ? entryStateDetails.getBoolean("allowsTouch") && enabled : false;
                boolean allowsOverride = entryStateDetails != null ? entryStateDetails.getBoolean("allowsOverride") : false;
                String color = entryColors.get(entryId);
                ArrayList<Integer> cameras = entryReaderIds.get(entryId) != null && camerasEnabled ? (ArrayList<Integer>) entryReaderIds.get(entryId) : new ArrayList<Integer>();
                OpenpathItem entry = new OpenpathItem("entry", entryId, acuId, readers, entryName, entryOrgName, connected, mqttConnected, unlocked, noAccess, allowsRemoteUnlock, allowsTouch, allowsOverride, locked, color, !multiAccess, !multiAccess, !multiAccess, cameras);
                items.add(entry);
            }
            Collections.sort(items, new ItemNameComparator());
            OpenpathLogging.v("reload items");
            sendItems();
        } catch (JSONException e) {
            OpenpathLogging.e("error reloading items", e);
        }
    }

    /**
     * Sends over MQTT to the ACU's notify topic. The body carries the request id, a timestamp in
     * seconds, the agent and the user.
     */
    public final void queueCloudApiRequest(String endpointName, TreeMap<String, Object> params, int acuId, int requestId, int timeoutMs) throws JSONException {
        sendDebugLog("cloud api request " + endpointName + " " + acuId + " " + requestId);
        CloudApiRequest request = new CloudApiRequest(requestId, timeoutMs);
        int mapping = acuOrgIds.get(acuId);
        // The mapping comes from acuOrgIds, a SparseIntArray, so an acuId with no mapping puts 0
        // into the topic.
        String topic = "opal/" + deviceName + "/helium/alpha/" + mapping + "/acu/" + acuId + "/notify";
        params.put("requestId", requestId & 0xFFFFFFFFL);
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
        boolean skip = false;
        // A request is a duplicate when it has the same command as one in flight and the same
        // readerId, entryId or lockdownPlanId.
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

    /**
     * Accepts either a bare config or one wrapped in data.acu_config. It stores the config under
     * its acuId unless one with the same created_ts is already stored, and returns whether it
     * stored anything.
     */
    public final boolean updateAcuConfig(String config) {
        JSONObject json;
        try {
            json = new JSONObject(config);
            if (json.has("data")) {
                json = json.getJSONObject("data");
                json = json.getJSONObject("acu_config");
            }
            int acuId = json.getInt("acuId");
            if (pendingTokens.indexOfKey(acuId) >= 0) {
                JSONObject existingToken = pendingTokens.get(acuId);
                double existingTimestamp = existingToken.getDouble("created_ts");
                double newTimestamp = json.getDouble("created_ts");
                if (existingTimestamp == newTimestamp) {
                    return false;
                }
            }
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

    /**
     * Wraps the content as {"type", "content"}; without a handler nothing is sent.
     */
    public final void sendEvent(String type, JSONObject content) {
        try {
            JSONObject event = new JSONObject();
            event.put("type", type);
            event.put("content", content);
            if (eventHandler != null) {
                sessionManager.countJavascriptEvent();
                eventHandler.onEvent(event);
            }
            return;
        } catch (JSONException e) {
            OpenpathLogging.e("json exception", e);
        }
    }

    /**
     * Reads every saved user's "readerIds" list and maps each reader to that user. A reader saved
     * by several users ends up with the last one.
     */
    public final void loadReaderOpalMap() {
        SharedPreferences sharedPrefs = getSharedPreferences(
                PREFS_NAME,
                Context.MODE_PRIVATE
        );
        String userOpals = sharedPrefs.getString("userOpals", "");
        String[] opals = userOpals.split(",");
        HashMap<Integer, String> pendingRequests = new HashMap<Integer, String>();
        for (String opal : opals) {
            if (!opal.isEmpty()) {
                sharedPrefs = getSharedPreferences(
                        PREFS_NAME + '-' + opal,
                        Context.MODE_PRIVATE
                );
                String data = sharedPrefs.getString("readerIds", "");
                String[] readerIds = data.split(",");
                for (String readerId : readerIds) {
                    if (!readerId.isEmpty()) {
                        pendingRequests.put(Integer.parseInt(readerId), opal);
                    }
                }
            }
        }
        pendingRequests2 = pendingRequests;
    }

    /**
     * Publishes a "restarted" message to the user's status topic. firstTime adds each config's
     * created timestamp, and sendKeys adds each token's revision; tokens without a revision are
     * skipped.
     */
    public final void sendRestartedStatus(boolean firstTime, boolean sendKeys) {
        if (hasUser()) {
            try {
                JSONArray timestamps = new JSONArray();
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
                        if (!config.has("revision")) continue;
                        String acuOpal = config.getString("acuOpal");
                        String revision = config.getString("revision");

                        JSONObject revEntry = new JSONObject();
                        revEntry.put("acuOpal", acuOpal);
                        revEntry.put("revision", revision);

                        revisions.put(revEntry);
                    }
                }
                String topic = userId.replace(':', '/') + "/status";
                JSONObject payload = new JSONObject();
                payload.put("type", "restarted");
                payload.put("comment", "phone app started");
                if (timestamps.length() > 0) {
                    payload.put("configTimestamp", timestamps);
                }
                if (revisions.length() > 0) {
                    payload.put("tokenRevisions", revisions);
                }
                final PackageInfo packageInfo = getPackageManager().getPackageInfo(getPackageName(), 0);
                String versionName = packageInfo.versionName;
                int buildNumber = packageInfo.versionCode;
                JSONObject titaniumInfo = new JSONObject();
                titaniumInfo.put("httpUserAgent", userAgent);
                titaniumInfo.put("version", versionName);
                titaniumInfo.put("build", buildNumber);
                titaniumInfo.put("os", "Android");
                titaniumInfo.put("mobileId", cloudwatchVersion);
                payload.put("titaniumInfo", titaniumInfo);
                OpenpathLogging.v(topic + " " + payload.toString());
                mqttClient.publish(topic, payload.toString());
            } catch (JSONException e) {
                OpenpathLogging.e("json exception", e);
            } catch (PackageManager.NameNotFoundException e) {
                OpenpathLogging.e("error getting package manager", e);
            }
        }
    }

    /**
     * Refreshes now when requests are allowed. Otherwise awsRefreshTime is set to 0, unless
     * credentials were rejected, so that the next check finds them expired.
     */
    public final synchronized void forceRefreshMqttCredentials() {
        OpenpathLogging.v("force refresh mqtt credentials");
        if (isReadyForRequests()) {
            mqttRefreshPending = false;
            startMqttCredentialsRefresh();
        } else {
            if ((awsRefreshTime != -1)) {
                awsRefreshTime = 0;
            }
        }
    }

    /**
     * Throws t unchanged, checked or not, so callers keep catching its own type.
     */
    public static RuntimeException rethrow(Throwable t) {
        throw OpenpathForegroundService.<RuntimeException>sneakyThrow(t);
    }

    @SuppressWarnings("unchecked")
    public static <T extends Throwable> T sneakyThrow(Throwable t) throws T {
        // The cast is unchecked, so a checked exception is thrown without being declared.
        throw (T) t;
    }

    public static ArrayList<Integer> toIntList(JSONArray array) throws JSONException {
        ArrayList<Integer> list = new ArrayList<>();
        for (int i = 0; i < array.length(); i++) {
            list.add(array.getInt(i));
        }
        return list;
    }

    /**
     * True while the entry's schedule still waits for its first unlock, so the entry stays locked.
     */
    public static boolean getEntryDefaultState(int entryId, JSONObject state) {
        // Returns false when the state is missing, the entry is absent, or the schedule has no
        // waiting flag.
        try {
            JSONObject entries = state.getJSONObject("state").getJSONObject("reported").getJSONObject("entries");
            JSONObject schedule = entries.getJSONObject(entryId + "").optJSONObject("schedule");
            return schedule != null && schedule.optBoolean("waiting_first_unlock", false);
        } catch (JSONException | NullPointerException e) {
            return false;
        }
    }

    public final void setLastUnlockMode(String mode) {
        getSharedPreferences(PREFS_NAME + "-" + userId, 0).edit().putString("last-unlock-mode", mode).apply();
    }

    /**
     * Saves the ACU configs of the current user, keyed by their acuOpal, when the debounced key asks
     * for it; other keys are ignored.
     */
    public final void saveBatchUserAcuConfigs(String key) {
        if (key.equals("saveBatchUserAcuConfigs") && credentialStore != null) {
            synchronized (this) {
                // Works on a clone so the map can change while saving. A config without acuOpal is
                // saved under the key "".
                SparseArray<JSONObject> configs = pendingTokens.clone();
                HashMap<String, String> map = new HashMap<>();
                for (int i = 0; i < configs.size(); i++) {
                    JSONObject config = configs.get(configs.keyAt(i));
                    map.put(config.optString("acuOpal"), config.toString());
                }
                credentialStore.mergeConfigsAsync(userId, map);
            }
        }
    }

    public final void startServiceTasks() {
        // Starts the periodic runnable on the service thread.
        mainHandler.post(periodicRunnable);
    }
}
