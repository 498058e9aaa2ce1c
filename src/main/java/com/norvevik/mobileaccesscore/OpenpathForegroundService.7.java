package com.norvevik.mobileaccesscore;
import android.app.AlarmManager;
import android.app.KeyguardManager;
import android.app.Notification;
import android.app.PendingIntent;
import android.app.Service;
import android.bluetooth.BluetoothAdapter;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Handler;
import android.util.SparseArray;
import android.util.SparseIntArray;
import java.io.IOException;
import java.io.StringWriter;
import java.math.BigInteger;
import java.net.HttpURLConnection;
import java.security.InvalidAlgorithmParameterException;
import java.security.InvalidKeyException;
import java.security.KeyPair;
import java.security.KeyPairGenerator;
import java.security.KeyStoreException;
import java.security.NoSuchAlgorithmException;
import java.security.NoSuchProviderException;
import java.security.UnrecoverableKeyException;
import java.security.cert.Certificate;
import java.security.cert.CertificateException;
import java.security.spec.ECGenParameterSpec;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;

import javax.crypto.BadPaddingException;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.NoSuchPaddingException;
import javax.security.auth.x500.X500Principal;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.spongycastle.asn1.x500.X500Name;
import org.spongycastle.asn1.x509.SubjectPublicKeyInfo;
import org.spongycastle.cert.X509CertificateHolder;
import org.spongycastle.cert.X509v1CertificateBuilder;
import org.spongycastle.cert.jcajce.JcaX509CertificateConverter;
import org.spongycastle.openssl.jcajce.JcaPEMWriter;
import org.spongycastle.operator.ContentSigner;
import org.spongycastle.operator.OperatorCreationException;
import org.spongycastle.operator.jcajce.JcaContentSignerBuilder;
import org.spongycastle.pkcs.PKCS10CertificationRequest;
import org.spongycastle.pkcs.jcajce.JcaPKCS10CertificationRequestBuilder;
import org.spongycastle.util.io.pem.PemObject;
import app.openpath.support.BluetoothPermissionChecker;
import app.openpath.support.ErrorMessageUtil;
import app.openpath.support.Feature;
import app.openpath.support.ForegroundServiceRunnable;
import app.openpath.support.ForegroundServiceStateTask;
import app.openpath.support.KeyStoreManager;
import app.openpath.support.KpiTracker;
import app.openpath.support.ReaderTimeoutTask;
import app.openpath.support.TimerStopTask;
import app.openpath.support.TimerUpdateTask;

public class OpenpathForegroundService extends Service {
    public static OpenpathForegroundService instance;
    public static final String SECONDARY_PREFS_NAME;
    public static final String PREFS_NAME;
    public static final int notificationId;
    public static final String SERVICE_NAME;
    public Debouncer<String> configQueue;
    public Handler mainHandler;
    public ForegroundServiceStateTask apiCallback;
    public OpenpathMobileAccessCore.OpenpathEventHandler eventHandler;
    public KeyStoreManager credentialStore;
    public Intent pendingIntent;
    public ScannerController mqttClient;
    public BleReaderManager bleManager;
    public MovementDetector geofenceAccess;
    public KpiTracker sessionManager;
    public LocationProofGenerator geolocationService;
    public BluetoothPermissionChecker credentialRepo;
    public TitaniumAllegionService allegionService;
    public String userId = null;
    public boolean busy = false;

    public SparseIntArray readerAcuIds = new SparseIntArray();
    public SparseArray<ArrayList<Integer>> readerEntries = new SparseArray<>();
    public SparseArray<String> readerNames2 = new SparseArray<>();

    public SparseIntArray acuIds2 = new SparseIntArray();
    public SparseArray<String> acuHostNames = new SparseArray<>();
    public SparseArray<ArrayList<Integer>> entryGroups = new SparseArray<>();
    public SparseArray<ArrayList<Integer>> entryMembers = new SparseArray<>();

    public JSONObject cachedConfig = null;
    public String acuMapping = "";
    public String entryMapping = "";
    public OpenpathUserSettings cachedSettings = null;

    public ArrayList<OpenpathItem> items = new ArrayList<>();
    public ArrayList<OpenpathLockdownPlan> lockdownPlans = new ArrayList<>();

    public long awsRefreshTime = 0L;
    public boolean credentialsUpdating = false;
    public boolean mqttRefreshPending = false;

    public boolean backgrounded = false;
    public boolean autoUnlock = true;

    public boolean bleActive2 = false;
    public boolean foregroundStarted = false;

    public String pendingAction = null;
    public boolean mqttReady = false;

    public final HashMap<Integer, String> addresses = new HashMap<>();
    public boolean alwaysScan = false;

    public final ForegroundServiceStateTask bleCallback = new ForegroundServiceStateTask(this, 1);
    public final ForegroundServiceRunnable callback = new ForegroundServiceRunnable(this, 1);
    public final BroadcastReceiver alarmReceiver = new BroadcastReceiver() {
        @Override
        public final void onReceive(Context androidContext, Intent intent) {
            OpenpathForegroundService.this.onServiceRefresh();
        }
    };
    public final MovementDetector.ForegroundServiceCallback dispatcher = new MovementDetector.ForegroundServiceCallback() {};
    public final ForegroundServiceStateTask mqttRefreshTask = new ForegroundServiceStateTask(this, 2);
    public final ForegroundServiceRunnable bleTimeoutTask = new ForegroundServiceRunnable(this, 2);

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

    public final boolean hasCaChain() {
        try {
            KeyStoreManager store = this.credentialStore;
            String userId = this.userId;
            // The CA chain is stored under "opCaCertAlias-" plus the user id. Any keystore failure
            // counts as no chain.
            return store.getCertificateChain("opCaCertAlias-" + userId).length > 0;
        } catch (KeyStoreException | IOException | CertificateException | UnrecoverableKeyException
                | NoSuchAlgorithmException | NoSuchProviderException | NoSuchPaddingException
                | InvalidAlgorithmParameterException | InvalidKeyException e) {
            OpenpathLogging.e("error checking ca chain present", e);
            return false;
        }
    }

    public final ArrayList<Integer> getItemIdsForReader(int reader) {
        // This throws a NullPointerException if the reader has no entry list, or if an entry has
        // no group list.
        ArrayList<Integer> entries = this.entryMembers.get(reader);
        ArrayList<Integer> items = new ArrayList<>();
        Iterator<Integer> itEntry = entries.iterator();

        while (itEntry.hasNext()) {
            Integer entryId = itEntry.next();
            Iterator<Integer> itGroup = this.entryGroups.get(entryId).iterator();
            while (itGroup.hasNext()) {
                Integer item = itGroup.next();
                // The result keeps the order items were first seen and holds no duplicates.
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

    public final ArrayList<Integer> getReaderKeysForItem(int reader) {
        ArrayList<Integer> entries = this.getItemIdsForReader(reader);
        ArrayList<Integer> readerIds = new ArrayList<>();
        Iterator<Integer> itEntry = entries.iterator();

        while (itEntry.hasNext()) {
            Integer itemId = itEntry.next();
            for (int idx = 0; idx < this.readerAcuIds.size(); idx++) {
                int readerKey = this.readerAcuIds.keyAt(idx);
                // These are keys whose mapped value equals an item id. Each key appears once.
                if (this.readerAcuIds.get(readerKey) == itemId.intValue()) {
                    if (!readerIds.contains(readerKey)) {
                        readerIds.add(readerKey);
                    }
                }
            }
        }

        return readerIds;
    }

    public final void refreshBleController() {
        // A connect is attempted only for a known user, when no credential update is in progress
        // (unless a refresh is pending), and when the client is neither connected nor connecting,
        // and is enabled.
        if (this.userId != null && (!this.credentialsUpdating || this.mqttRefreshPending)
                && !this.mqttClient.isConnected()) {
            ScannerController client = this.mqttClient;
            if (!client.connecting && client.enabled) {
                client.connect();
            }
        }
    }

    public final HashMap<String, String> loadAllegionCredentials() {
        HashMap<String, String> result = new HashMap<>();

        try {
            if (!Feature.ALLEGION.isEnabled()) {
                // This is thrown so the shared catch returns an empty map when the feature is off.
                throw new Exception("Allegion feature is not supported");
            }

            KeyStoreManager keyStore = this.credentialStore;
            String userId = this.userId;

            HashMap<String, String> allCreds = keyStore.loadConfigMap("op-allegion-credentials");
            HashMap<String, String> userCreds = new HashMap<>();

            String encoded = allCreds.get(userId);

            if (encoded != null) {
                // The stored value is "subscriptionKey:integrationId". A value without a colon
                // throws ArrayIndexOutOfBounds, which the catch turns into an empty map.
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

        // Of the candidate readers, the one seen most recently is chosen. Readers never seen
        // report -1 and are skipped. If none has been seen, -1 is passed on and getOtpCode returns
        // null unless reader -1 exists.
        int freshestReader = -1;
        long minAge = -1L;
        for (Integer candidateId : candidates) {
            // This assumes every reader id in readerEntries has a BLE reader. A missing one throws
            // a NullPointerException here.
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
        // 67108864 is PendingIntent.FLAG_IMMUTABLE. Android 12 and later reject a PendingIntent
        // that declares neither mutable nor immutable.
        PendingIntent contentIntent = PendingIntent.getActivity(this, 0, new Intent(), 67108864);
        Notification.Builder notification = new Notification.Builder(this)
                .setContentTitle(title)
                .setContentText("Tap to open")
                .setSmallIcon(icon)
                .setContentIntent(contentIntent)
                .setPriority(-2)
                .setOngoing(true);
        // The channel must exist before this notification is posted. It is looked up by id when
        // posted, so a mismatch with the created channel keeps the notification from showing.
        notification.setChannelId("openpath-foreground");

        return notification.build();
    }

    public final String getFactorLabel(String prefix) {
        // "override" is passed through unchanged, with no factor suffix.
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
        // A secure lock that is currently unlocked counts as a second factor, so a locked or
        // unsecured device gives "one-factor".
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

    public final void checkWifi() {
        ConnectivityManager connectivityManager =
                (ConnectivityManager) getSystemService(CONNECTIVITY_SERVICE);
        WifiManager wifiMgr = (WifiManager) getApplicationContext().getSystemService(WIFI_SERVICE);
        if (connectivityManager != null && wifiMgr != null) {
            NetworkInfo activeNetwork = connectivityManager.getActiveNetworkInfo();
            // Type 1 is ConnectivityManager.TYPE_WIFI.
            if (activeNetwork != null && activeNetwork.getType() == 1) {
                WifiInfo wifiInfo = wifiMgr.getConnectionInfo();
                String ssid = null;
                // This assumes getSSID never returns null, and an empty SSID is stored as null.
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
        // The check runs again every 3 seconds. Removing the callback first keeps repeated calls
        // from stacking timers.
        this.mainHandler.removeCallbacks(this.callback);
        this.mainHandler.postDelayed(this.callback, 3000L);
    }

    public final String getOtpCode(int readerId) {
        BleReader reader = this.bleManager.getReader(readerId);
        // A scanPhase of zero or below means no code, and null is returned.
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

    public final synchronized void refreshMqttCredentials() {
        OpenpathLogging.v("check refresh mqtt credentials " + this.userId + " " + this.credentialsUpdating
                + " " + this.awsRefreshTime);
        if (this.isReadyForRequests()) {
            // The pending flag is cleared before the refresh starts, so the flag does not allow a
            // second connect while it runs.
            if (this.credentialsExpired()) {
                this.mqttRefreshPending = false;
                this.refreshMqttCredentials3();
            }
        }
    }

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

                // "prox" is always written when a location service exists, even when empty, so the
                // server can tell an absent fix from a missing field. Without a location service
                // the JSON is returned unchanged.
                data.put("prox", new JSONArray(prox));
            }

            return root.toString();
        } catch (JSONException e) {
            OpenpathLogging.e("json exception", e);
            return json;
        }
    }

    public final void onActivityPaused() {
        OpenpathLogging.v("activity paused " + this.backgrounded);
        ForegroundServiceStateTask pending = this.apiCallback;
        if (pending != null) {
            // Any earlier state change still queued is dropped, so only the newest pause or resume
            // takes effect after the 250 ms delay.
            this.mainHandler.removeCallbacks(pending);
        }

        if (this.backgrounded) {
            ForegroundServiceStateTask runnable =
                    this.apiCallback = new ForegroundServiceStateTask(this, 0);
            this.mainHandler.postDelayed(runnable, 250L);
        }
    }

    public final String generateCsr(String opaqueId, String serialId) throws IOException, CertificateException, NoSuchAlgorithmException,
            UnrecoverableKeyException, InvalidKeyException, InvalidAlgorithmParameterException,
            NoSuchPaddingException, NoSuchProviderException, OperatorCreationException, KeyStoreException {
        OpenpathLogging.v("generateCsr " + serialId);
        KeyStoreManager store = this.credentialStore;

        OpenpathLogging.v("generating new user keypair");
        // The key is EC on the P-384 curve, matched by the SHA384withECDSA signature on the CSR
        // below.
        ECGenParameterSpec ecSpec = new ECGenParameterSpec("secp384r1");
        KeyPairGenerator kpGen = KeyPairGenerator.getInstance("EC");
        kpGen.initialize(ecSpec);
        KeyPair keyPair = kpGen.generateKeyPair();

        // A "+" in the serial is escaped because it joins multi-valued RDNs in X.500 names.
        // Unescaped, it would split the OU attribute.
        String subjectDN = "C=US,ST=CA,L=Springfield,O=Example Corp.,OU=" + serialId.replace("+", "\\+") + ",CN=" + opaqueId;
        JcaPKCS10CertificationRequestBuilder p10Builder = new JcaPKCS10CertificationRequestBuilder(new X500Principal(subjectDN), keyPair.getPublic());
        JcaContentSignerBuilder signerBuilder = new JcaContentSignerBuilder("SHA384WITHECDSA");
        ContentSigner csrContentSigner = signerBuilder.build(keyPair.getPrivate());
        PKCS10CertificationRequest csr = p10Builder.build(csrContentSigner);

        PemObject pemObject = new PemObject("CERTIFICATE REQUEST", csr.getEncoded());

        StringWriter result = new StringWriter();
        JcaPEMWriter pemWriter = new JcaPEMWriter(result);

        // The writer is closed before result.toString() so that the buffered PEM text is flushed
        // first.
        pemWriter.writeObject(pemObject);
        pemWriter.close();
        result.close();

        // The keystore accepts a private key entry only with a certificate chain. A self-signed
        // certificate for the same key fills that slot until a signed one is received.
        Certificate[] chain = new Certificate[1];

        // Self-signed placeholder certificate valid for 20 years
        Calendar c = Calendar.getInstance();
        c.setTime(new Date());
        Date date1 = c.getTime();
        // With validity starting now, the end date is the same moment 20 years later.
        c.add(Calendar.YEAR, 20);
        Date date2 = c.getTime();
        // The serial number is always 1, since the certificate is only ever a local self-signed
        // one.
        BigInteger bigInteger = BigInteger.ONE;

        X500Name x500Name = new X500Name(subjectDN);

        SubjectPublicKeyInfo pubKeyInputInfo = SubjectPublicKeyInfo.getInstance(keyPair.getPublic().getEncoded());

        X509CertificateHolder certificateHolder = new X509v1CertificateBuilder(x500Name, bigInteger, date1, date2, x500Name, pubKeyInputInfo).build(new JcaContentSignerBuilder("SHA256withECDSA").build(keyPair.getPrivate()));
        chain[0] = new JcaX509CertificateConverter().getCertificate(certificateHolder);

        // The entry is stored under "opKeyAlias-" plus the opaque id with a null password, then
        // persisted. A later CSR for the same id replaces the key.
        store.loadBksKeyStore().setKeyEntry(("opKeyAlias-" + opaqueId), keyPair.getPrivate(), null, chain);
        store.saveBksKeyStore();

        OpenpathLogging.v("returning csr");
        return result.toString();
    }

    public final int findReaderForItem(int itemId) {
        int i;
        for (i = 0; i < this.readerEntries.size(); i++) {
            int readerId = this.readerEntries.keyAt(i);
            Iterator<Integer> itEntry = this.readerEntries.get(readerId).iterator();

            while (itEntry.hasNext()) {
                // The search stops at the first reader listing the item. If that reader's ACU is
                // out of range, the result is -1 and other readers are not checked.
                if (itEntry.next().intValue() == itemId) {
                    if (this.isItemInRange(this.readerAcuIds.get(readerId), itemId)) {
                        return readerId;
                    }

                    return -1;
                }
            }
        }

        return -1;
    }

    public final void notifyCredentialChanged() {
        OpenpathLogging.v("checkScanning ble enabled " + this.bleManager.running);
        // Nothing is started or stopped while the BLE manager is not running.
        if (!this.bleManager.running) {
            return;
        }
        boolean permissionGranted = this.credentialRepo.isBluetoothPermissionGranted(this.getApplicationContext());
        boolean shouldScan = true;
        // canScan needs all of these: the Bluetooth permission, a CA chain stored for the user, a
        // user id, and the service not being busy.
        boolean canScan = permissionGranted && this.hasCaChain() && this.userId != null && !this.busy;

        // Scanning is wanted when the scan check passes and at least one of these holds:
        // always-scan is on, the app is backgrounded, or autoUnlock is on together with either
        // motion or BLE activity. It is never wanted when canScan is false.
        if ((!this.geofenceAccess.foregroundRequested && !this.bleActive2 || !this.autoUnlock)
                && !this.backgrounded && !this.alwaysScan || !canScan) {
            shouldScan = false;
        }

        OpenpathLogging.v("in motion " + this.geofenceAccess.foregroundRequested + " foreground "
                + this.backgrounded + " ble active " + this.bleActive2 + " in geofence " + this.autoUnlock
                + " can scan " + canScan + " always scan " + this.alwaysScan);

        BleScanner scanner = this.bleManager.scanner;
        OpenpathLogging.v("scanning " + (!scanner.restartPending && scanner.scanning ? scanner.scanActive : false)
                + " should scan " + shouldScan);

        if (shouldScan) {
            scanner = this.bleManager.scanner;
            // The scanner counts as active only when no restart is pending and scanning is on.
            // Otherwise scanActive is ignored and a start is attempted.
            if (!scanner.restartPending && scanner.scanning ? !scanner.scanActive : true) {
                this.sendDebugLog("start scanning");
                BleReaderManager mgr = this.bleManager;

                synchronized (mgr.lock) {
                    if (mgr.running) {
                        KpiTracker tracker = mgr.appState;
                        tracker.handler.post(new TimerUpdateTask(tracker, 3));
                        mgr.handler.post(new ReaderTimeoutTask(mgr, 0));
                    }

                    // This returns after posting the start, whether or not the manager is running,
                    // so the stop branch below is never reached in the same call.
                    return;
                }
            }
        }

        if (!shouldScan) {
            scanner = this.bleManager.scanner;
            // Stopping happens only when the scanner really counts as active, so an idle scanner
            // is not stopped twice and its readers are not disconnected.
            if (!scanner.restartPending && scanner.scanning ? scanner.scanActive : false) {
                this.sendDebugLog("stop scanning");
                BleReaderManager mgr = this.bleManager;

                synchronized (mgr.lock) {
                    if (mgr.running) {
                        KpiTracker tracker = mgr.appState;
                        tracker.handler.post(new TimerStopTask(tracker, 2));
                        mgr.handler.post(new androidx.activity.d_2(mgr, 21));
                    }
                }

                // Every known reader is disconnected once scanning stops, so no GATT link is left
                // open without a scan.
                for (BleReader reader : this.bleManager.readers.values()) {
                    reader.disconnect();
                }
            }
        }
    }

    public final void onActivityResumed() {
        OpenpathLogging.v("activity resume " + this.backgrounded);
        ForegroundServiceStateTask pending = this.apiCallback;
        if (pending != null) {
            this.mainHandler.removeCallbacks(pending);
        }

        if (!this.backgrounded) {
            // The delay lets a pause that follows right after this resume cancel it before it
            // runs.
            ForegroundServiceStateTask runnable =
                    this.apiCallback = new ForegroundServiceStateTask(this, 3);
            this.mainHandler.postDelayed(runnable, 250L);
        }
    }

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

        // Without a registered handler the response is only logged and then dropped.
        OpenpathMobileAccessCore.OpenpathEventHandler handler = this.eventHandler;
        if (handler != null) {
            handler.onUnlockResponse(response);
        } else {
            OpenpathLogging.e("mEventHandler is null");
        }
    }

    public final ArrayList<Integer> getActiveReaderIds(int itemId) {
        ArrayList<Integer> activeIds = new ArrayList<>();

        for (int i = 0; i < this.readerEntries.size(); i++) {
            int readerId = this.readerEntries.keyAt(i);
            ArrayList<Integer> items = this.readerEntries.get(readerId);
            for (Integer item : items) {
                // Each reader is added at most once and only if in range. Unlike
                // findReaderForItem, every reader is checked.
                if (item.intValue() != itemId) continue;
                if (this.isItemInRange(this.readerAcuIds.get(readerId), itemId)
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

            // With Bluetooth off, error 2004 is reported at once as a 400 response, and no request
            // is sent.
            if (!isBtOn) {
                sendUnlockResponse(
                        requestId,
                        HttpURLConnection.HTTP_BAD_REQUEST,
                        2004,
                        itemId,
                        creds,
                        ErrorMessageUtil.getStatusMessage(2004),
                        ErrorMessageUtil.getRequestErrorMessage((String) null, 2004, (String) null),
                        ErrorMessageUtil.getErrorFixHint((String) null, 2004, (String) null),
                        ErrorMessageUtil.getErrorHelpUrl(2004, (String) null));
                return;
            }
        }

        String readerName = this.readerNames2.get(readerId);
    }

    public final void startForegroundNotification() {
        // This runs only with a non-empty user id, when the service is not set to stop with its
        // task, and only once while foregroundStarted stays true.
        if (hasUser()
                && !shouldStopWithTask()
                && !this.foregroundStarted) {
            // The flag is set before the foreground call so that a second call returns at the
            // guard. This keeps the session counter and the alarm from running twice.
            this.foregroundStarted = true;
            this.sessionManager.countReadWriteUserData();
            String name =
                    getSharedPreferences(SECONDARY_PREFS_NAME, 0).getString("app-name", "AccessApp");

            Intent launchIntent = new Intent();

            String packageName = getPackageName();

            // This throws a NullPointerException if the package has no launcher activity, because
            // getLaunchIntentForPackage then returns null.
            launchIntent.setClassName(packageName,
                    getPackageManager().getLaunchIntentForPackage(packageName).getComponent().getClassName());

            // 67108864 is PendingIntent.FLAG_IMMUTABLE, which Android 12 and later require to be
            // set explicitly (or FLAG_MUTABLE instead).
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

            builder.setChannelId(PREFS_NAME);

            Notification notification = builder.build();

            // Once started in the foreground, the service shows this ongoing notification under
            // notificationId until stopForeground is called.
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
                // Cancelling first keeps repeated starts from stacking alarms. FLAG_UPDATE_CURRENT
                // returns the same PendingIntent for request code 1, so cancel removes any earlier
                // schedule.
                alarmManager.cancel(broadcast);
                // Type 0 is RTC_WAKEUP, with wall-clock time. The first alarm fires 15 minutes
                // from now (900000 ms) and then about every 15 minutes, with inexact batching by
                // the system.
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
}
