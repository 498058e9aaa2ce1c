/*
 * Scans for Bluetooth LE advertisements, keeps a list of the readers it has seen, and starts
 * access with stored cards when a reader qualifies. Platform scan results reach scanCallback,
 * which posts them to its own looper thread; under lock they go through parseAdvertisement and
 * then onDeviceFound. onDeviceFound updates or adds a BleDevice and, when getScanState returns 0,
 * runs up to three selection passes in a fixed order. resolveVisitorAccess filters visitor cards,
 * fills the shared GattSession with state and a session key, and connects over GATT. The volatile
 * flags scanning, scanActive and busy gate this path, and startScan and stopScan keep them in step
 * with the platform scanner.
 */
package com.evrivo.developmentkit;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.le.BluetoothLeScanner;
import android.bluetooth.le.ScanCallback;
import android.bluetooth.le.ScanFilter;
import android.bluetooth.le.ScanResult;
import android.bluetooth.le.ScanSettings;
import android.content.Context;
import android.nfc.NfcAdapter;
import android.nfc.NfcManager;
import android.os.Handler;
import android.os.Looper;
import android.os.ParcelUuid;
import android.os.Vibrator;
import android.widget.Toast;

import com.android.volley.RequestQueue;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;
import com.google.firebase.messaging.SessionKeyStore;
import com.google.gson.internal.AuthListeners;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;

import app.ble.AdvertisementParser;
import app.ble.BleDevice;
import app.ble.DeviceFoundNotifier;
import app.ble.DeviceFoundTask;
import app.ble.DeviceUtils;
import app.ble.DeviceUtils2;
import app.ble.ElapsedTimer;
import app.ble.EncodedPayload;
import app.ble.GattSession;
import app.ble.PrefsStore;
import app.ble.ScoreComparator;
import app.ble.SessionState;
import app.ble.VcardDatabase;
import app.ble.VcardErrorListener;
import app.ble.VcardResponseListener;
import app.ble.VolleyHelper;

public final class BleCardScanner {
    /**
     * Static handle that the scan callback passes to parseAdvertisement in place of the enclosing
     * object; the constructor does not assign it.
     */
    public static BleCardScanner instance;
    /**
     * Process-wide GattSession, created by the first constructor call and reused by every later
     * one.
     */
    public final GattSession session;
    public BluetoothAdapter bluetoothAdapter;
    /**
     * Id of the last reader whose cards were handed to authentication. A repeat hit on the same id
     * is refused with code 10 unless session.throttleA is set.
     */
    public volatile String lastSiteCode;
    public BluetoothLeScanner leScanner;
    /**
     * Built once by initBluetooth and passed to every startScan call.
     */
    public ArrayList scanFilters;
    public final Context context;
    public final ArcBlue arcBlue;
    /**
     * Held around each parseAdvertisement call, so two posted results never update readers or
     * selectedReader at the same time.
     */
    public volatile Object lock = new Object();
    /**
     * Set by the selection passes and by the find methods. It holds a clone of the reader once
     * cards were found for it; resolveVisitorAccess gives up with -1 when it is null.
     */
    public BleDevice selectedReader;
    /**
     * Holds every distinct device address seen. Nothing here removes entries, and onDeviceFound
     * sorts the list in place with ScoreComparator before each selection.
     */
    public final ArrayList readers = new ArrayList();
    /**
     * Read by startScan when it builds ScanSettings, so a change only takes effect after a
     * stopScan and startScan pair.
     */
    public int scanMode = ScanSettings.SCAN_MODE_BALANCED;
    /**
     * <p>
     * Flag that indicates if the scanner is scanning or not
     * </p>
     */
    public volatile boolean scanning = false;
    /**
     * Scan results are processed only while this is true and busy is false. It is cleared when a
     * reader is handed to authentication and set again on each failure path of
     * resolveVisitorAccess.
     */
    public volatile boolean scanActive = false;
    /**
     * <p>
     * Flag that indicated if the app is busy
     * </p>
     */
    public volatile boolean busy = false;
    public volatile boolean finished = false;

    /**
     * Start of the 2000 ms window in which showAccessToast stays silent. lastRevokeToastTime below
     * does the same job separately for showAccessError.
     */
    public long lastToastTime = 0;
    public long lastRevokeToastTime = 0;
    /**
     * Created lazily by scheduleTimeout. It is separate from mainHandler, which carries
     * restartTask.
     */
    public Handler handler;

    /**
     * Order matters here: the shared session must exist before scanning can hand readers to it,
     * and initBluetooth must run before startScan so that the scanner and filters are in place.
     */
    public BleCardScanner(final Context context, final ArcBlue arcBlue) {
        this.context = context;
        this.arcBlue = arcBlue;
        VcardDatabase cardStore = arcBlue.getCardStore();

        // Only the first constructed scanner creates the session, and that session keeps a
        // reference to that first scanner.
        if (GattSession.instance == null)
            GattSession.instance = new GattSession(context, arcBlue, this, cardStore);
        this.session = GattSession.instance;

        initBluetooth();
        // mainHandler is a field declared further down. It is created once on the main looper and
        // carries restartTask.
        if (mainHandler == null) mainHandler = new Handler(context.getMainLooper());
        if (this.scanMode != ScanSettings.SCAN_MODE_BALANCED) {
            this.scanMode = ScanSettings.SCAN_MODE_BALANCED;
            if (this.scanning) {
                stopScan();
                startScan();
            }
        }
        // Removing any earlier post before posting again keeps a single pending switch to
        // low-power scanning, due 30000 ms from now.
        try {
            this.mainHandler.removeCallbacks(this.restartTask);
        } catch (Exception e) {
            e.printStackTrace();
        }
        this.mainHandler.postDelayed(this.restartTask, 30000);

        // startScan checks the same preference itself. Checking it here only avoids the call when
        // scanning is switched off.
        boolean scanEnabled = PrefsStore.isFlagD(arcBlue.appContext);
        if (scanEnabled) startScan();

    }

    /**
     * Walks the TLV records of a raw scan record. The advertisement is accepted only if it has a
     * manufacturer record (type 255) of exactly 12 bytes whose first two unsigned bytes are 188
     * and 81, and a 16-bit UUID list (type 3) equal to manufacturerFilter. Any other record of
     * either type rejects it at once. The range copyRange(2, 10) of the manufacturer data becomes
     * serviceData. Any exception, such as a truncated record, drops the advertisement silently.
     */
    public static void parseAdvertisement(BleCardScanner scanner, BluetoothDevice device, int rssi, byte[] scanRecord) {
        try {
            byte[] serviceData = null;
            boolean hasMfgData = false;
            boolean hasFilter = false;

            for (Iterator iterator = AdvertisementParser.INSTANCE.parseTlvs(scanRecord).iterator(); iterator.hasNext(); ) {
                EncodedPayload payload = (EncodedPayload) iterator.next();
                int tag = payload.tag;
                byte[] data = payload.payload;

                // manufacturer specific data
                if (tag == 255) {
                    if (data != null
                            && data.length == 12
                            && (data[0] < 0 ? data[0] + 256 : data[0]) == 188
                            && (data[1] < 0 ? data[1] + 256 : data[1]) == 81) {
                        serviceData = DeviceUtils.copyRange(2, 10, data);
                        hasMfgData = true;
                        continue;
                    } else {
                        // A type 255 record of any other shape rejects the whole advertisement,
                        // even after a matching one was already accepted.
                        return;
                    }
                }

                // complete list of 16-bit service UUIDs
                if (tag == 3 && !DeviceUtils.arraysEqual(data, manufacturerFilter)) {
                    return;
                } else if (tag == 3) hasFilter = true;
            }

            // Both records must be present, in either order. Records of other types are ignored.
            if (!hasMfgData || !hasFilter) return;

            scanner.onDeviceFound(device, rssi, serviceData);
        } catch (Exception e) {
            // malformed advertisement: ignore it
        }
    }

    /**
     * Returns -1 when no reader is selected, 85 when it defers to a server-time request, 81 to 84
     * for visitor-card failures, and 5 once a GATT connection is posted. Every failure path clears
     * session.busy and busy and sets scanActive again, so scanning resumes. The method removes
     * cards from the caller's list in place.
     */
    public final int resolveVisitorAccess(List<Vcard> cards, int mode, boolean checkTimestamp) {
        if (this.selectedReader == null) {
            session.busy = false;
            busy = false;
            scanActive = true;
            return -1;
        }
        boolean region = false;
        // The server-time request is sent only when checkTimestamp is false, at least one visitor
        // card has state 0, and the device is online. Otherwise the method goes straight to the
        // local checks.
        if (!checkTimestamp) {
            Iterator it = cards.iterator();
            while (it.hasNext()) {
                Vcard card = (Vcard) it.next();
                if (card != null && card.isVisitor() && card.getState() == 0) {
                    region = true;
                    break;
                } else region = false;
            }
            if (region && DeviceUtils.isOnline(this.context)) {
                // the server time is needed before inactive visitor cards can be checked
                Context ctx = this.context;
                VolleyHelper volleyHelper;
                // The VolleyHelper singleton is created under the class lock, so concurrent
                // callers end up sharing one instance and one request queue.
                synchronized (VolleyHelper.class) {
                    if (VolleyHelper.instance == null) {
                        VolleyHelper.instance = new VolleyHelper(ctx);
                    }
                    volleyHelper = VolleyHelper.instance;
                }
                if ((RequestQueue) volleyHelper.requestQueue == null) {
                    volleyHelper.requestQueue = Volley.newRequestQueue((Context) volleyHelper.context);
                }
                ((RequestQueue) volleyHelper.requestQueue).add(new StringRequest(0,
                        "https://service.example/api/MobileUtil/GetServerCurrentTime",
                        new VcardResponseListener(mode, this, cards),
                        new VcardErrorListener(mode, this, cards)));
                // Returning here leaves busy untouched, so no new scan results are handled until
                // the request's listeners continue the work.
                return 85;
            }
        }

        int code = 5;
        region = false;
        Iterator it = cards.iterator();
        while (it.hasNext()) {
            Vcard card = (Vcard) it.next();
            if (card != null && card.isVisitor()) {
                region = true;
                break;
            } else region = false;
        }

        // The expiry check runs whenever any visitor card is present, active or not.
        if (region) {
            Context ctx = this.context;
            // Visitor cards count as expired when keyFlagS is true. They also count as expired
            // when job 380 is not pending and the stored keyRegion time is more than one hour
            // behind now. For example, a stored time 90 minutes old gives a gap of 5,400,000 ms,
            // which is above 3,600,000, so the cards are expired.
            boolean sessionA = ctx.getSharedPreferences(PrefsStore.prefsName, Context.MODE_PRIVATE).getBoolean(PrefsStore.keyFlagS, false);
            boolean expired = false;
            if (!sessionA) {
                boolean scheduled = DeviceUtils.isJobPending(380, ctx);
                if (!scheduled) {
                    String now = DeviceUtils.utcTimestamp();
                    String diff = ctx.getSharedPreferences(PrefsStore.prefsName, Context.MODE_PRIVATE).getString(PrefsStore.keyRegion, "1970-01-01T00:00:00.0000000Z");
                    // Only the first 23 characters of the stored value are kept, and "+0000" is
                    // appended so it is read as UTC. A stored value shorter than 23 characters
                    // throws here, and this method does not catch it.
                    long gap = DeviceUtils.timeDiffMillis(diff.substring(0, 23) + "+0000", now);
                    boolean outdated = gap > 3600000; // 1 hour in ms
                    if (outdated) expired = true;
                }
            } else expired = true;

            // Expired: every visitor card is removed whatever its state. If nothing remains, error
            // 81 is shown and returned; otherwise the remaining non-visitor cards continue.
            if (expired) {
                // Iterating over a copy lets cards.remove run without a
                // ConcurrentModificationException. The same pattern is used in the branch below.
                List arrayList = new ArrayList(cards);
                Iterator itClear = arrayList.iterator();

                while (itClear.hasNext()) {
                    Vcard visitor = (Vcard) itClear.next();
                    if (visitor != null && visitor.isVisitor()) {
                        cards.remove(visitor);
                    }
                }
                if (cards.isEmpty()) {
                    showAccessError(mode, 81);
                    session.busy = false;
                    busy = false;
                    scanActive = true;
                    code = 81;
                } else code = 5;
            } else {
                // Not expired: only visitor cards with state 0 are removed. If nothing remains,
                // the result is 84 when offline, 83 when more than one card was removed, and 82
                // otherwise. For example, two inactive visitor cards while online give 83.
                int removedCount = 0;
                ArrayList snapshot = new ArrayList(cards);
                Iterator loop = snapshot.iterator();

                while (loop.hasNext()) {
                    Vcard visitor = (Vcard) loop.next();

                    if (visitor != null && visitor.isVisitor() && visitor.getState() == 0) {
                        cards.remove(visitor);
                        removedCount++;
                    }
                }

                if (cards.isEmpty()) {
                    if (!DeviceUtils.isOnline(this.context)) {
                        code = 84;
                        showAccessError(mode, 84);
                        this.session.busy = false;
                        this.busy = false;
                        scanActive = true;
                    } else if (removedCount > 1) {
                        code = 83;
                        showAccessError(mode, 83);
                        this.session.busy = false;
                        this.busy = false;
                        scanActive = true;
                    } else {
                        code = 82;
                        showAccessError(mode, 82);
                        this.session.busy = false;
                        this.busy = false;
                        scanActive = true;
                    }
                } else {
                    code = 5;
                }
            }

            // A failure code ends the method here. Code 5 falls through with the filtered list.
            if (code != 5) return code;
        }


        // Vibrates for 80 ms unless the mode is 5 or 1. A permission check result of 0 means
        // PERMISSION_GRANTED, and the vibrator must exist.
        if (mode != 5) {
            if (mode != 1) {
                Context vibrateContext = this.context;
                boolean canVibrate = vibrateContext.checkCallingOrSelfPermission("android.permission.VIBRATE") == 0;
                if (canVibrate) {
                    Vibrator vibrator = (Vibrator) vibrateContext.getSystemService(Context.VIBRATOR_SERVICE);
                    if (vibrator != null && vibrator.hasVibrator()) {
                        vibrator.vibrate(80);
                    }
                }
            }
        }

        // Fills the shared session before connecting: resetFlags is scheduled for 10 s later,
        // stage becomes 99, both throttles are cleared, and a fresh SessionState is created that
        // carries lastIndex 64 and the filtered cards.
        GattSession session = this.session;
        GattSession.resetTimersEnabled = true;
        session.runHandler.postDelayed(session.resetFlags, 10000);
        session.stage = 99;
        session.throttleA = false;
        session.throttleB = false;
        session.protocolState = new SessionState(0);
        session.protocolState.lastIndex = 64;
        session.protocolState.cards = cards;
        if (session.storage == null) session.storage = this.arcBlue.getCardStore();
        this.arcBlue.getCardStore().deriveKey(true);

        Context keyContext = this.context;
        int leng = 16;

        // Builds 16 random bytes from DeviceUtils.randomByte. The copy to sessionKey keeps the
        // same 16-byte length.
        byte[] randomBytes = new byte[leng];

        for (int i = 0; i < leng; i++) {
            randomBytes[i] = DeviceUtils.randomByte();
        }

        byte[] sessionKey = Arrays.copyOf(randomBytes, 16);
        byte[] deviceKey = DeviceUtils2.getDeviceKey(keyContext);
        // The mask starts from the first session-key byte and is stepped once per device-key byte,
        // so the same device key gives different bytes for each session. The step uses signed int
        // arithmetic and Java's sign-keeping %: starting from 0, the step gives 187, which is
        // stored as byte -69. A device key longer than 8 bytes would write past index 15 and
        // throw.
        byte mask = sessionKey[0];

        // the device key is masked into the second half of the session key
        for (int i = 0; i < deviceKey.length; i++) {
            mask = (byte) ((mask * 137 + 187) % 256);
            sessionKey[i + 8] = (byte) (deviceKey[i] ^ mask);
        }

        // The finished key goes into the static SessionKeyStore.sessionKey, so the GATT side reads
        // it from there and not from this method.
        SessionKeyStore.sessionKey = sessionKey;
        session.device = this.selectedReader;
        session.protocolState.handler = session.device;
        session.listener = new ElapsedTimer();
        ElapsedTimer timer = session.listener;
        timer.startTime = System.currentTimeMillis();
        // connectGatt is posted to the main looper with autoConnect false and transport 2, which
        // is BluetoothDevice.TRANSPORT_LE. The session's gattCallback takes over from there.
        new Handler(this.context.getMainLooper()).post(new Runnable() {
            public final void run() {
                GattSession gattSession = BleCardScanner.this.session;
                BluetoothDevice device = gattSession.device.bluetoothDevice;
                Context context = BleCardScanner.this.context;
                device.connectGatt(context, false, gattSession.gattCallback, 2);
            }
        });
        this.busy = false;
        return 5;
    }

    /**
     * Only codes 50 and 79 show a toast. Other codes do nothing and do not update lastToastTime,
     * so they never use up the 2000 ms window.
     */
    public final void showAccessToast(int accessCode) {
        long now = System.currentTimeMillis();
        if (now < this.lastToastTime + 2000L) return;
        final Context ctx = this.context;
        switch (accessCode) {
            case 50:
                Toast.makeText(ctx, ctx.getResources().getString(R.string.toast_contact_NoSiteCode), Toast.LENGTH_SHORT).show();
                lastToastTime = System.currentTimeMillis();
                break;
            case 79:
                Toast.makeText(ctx, ctx.getResources().getString(R.string.toast_phone_not_secured), Toast.LENGTH_SHORT).show();
                lastToastTime = System.currentTimeMillis();
                break;
        }
    }

    /**
     * Looks up the device by MAC address in readers. A known device has its readings updated, a
     * notifier posted and, when getScanState returns 0, reader selection run; the method then
     * returns. An unknown device is appended with a posted DeviceFoundTask, and no selection runs
     * until it is seen again.
     */
    public final void onDeviceFound(BluetoothDevice deviceHardware,
                              int rssi,
                              byte[] serviceData) {
        int index = 0;

        while (index < this.readers.size()) {
            BluetoothDevice knownDevice = ((BleDevice) this.readers.get(index)).bluetoothDevice;
            if (knownDevice.getAddress().equals(deviceHardware.getAddress())) {
                BleDevice device = (BleDevice) this.readers.get(index);
                // Readings outside -99 to -3 dBm leave the stored device unchanged, but the
                // notifier and the selection below still run.
                if (rssi >= -99 && rssi <= -3) {
                    device.markSeen();
                    device.bluetoothDevice = deviceHardware;
                    device.updateServiceData(serviceData);
                    if (rssi <= -3 && rssi >= -99) {
                        // rssiHistory keeps the latest 6 readings. The seventh drops the oldest
                        // and clears tapDetected.
                        if (device.rssiHistory.size() < 6) device.rssiHistory.add(rssi);
                        else {
                            device.tapDetected = false;
                            device.rssiHistory.remove(0);
                            device.rssiHistory.add(rssi);
                        }
                    }

                    device.serviceData = serviceData;
                }

                Context ctx = this.context;
                BleDevice foundDevice = (BleDevice) this.readers.get(index);
                Handler notifyHandler = new Handler(ctx.getMainLooper());
                DeviceFoundNotifier notifier = new DeviceFoundNotifier(foundDevice);
                // Posted to the main looper with a 1 ms delay, so the notifier runs there and not
                // on the scan looper thread.
                notifyHandler.postDelayed(notifier, 1L);
                int scanState = this.getScanState();
                int accessCode = 5;
                if (scanState == 77) {
                    ArrayList sorted;
                    if (this.readers != null && (sorted = this.readers).size() != 0) {
                        Collections.sort(sorted, new ScoreComparator(this));
                    }
                } else if (scanState == 0) {
                    ArrayList readers = this.readers;
                    if (readers != null && readers.size() != 0) {
                        Collections.sort(readers, new ScoreComparator(this));
                    }

                    // mode 2 candidates
                    this.busy = true;
                    this.selectedReader = null;

                    ArrayList cards1 = null;
                    Iterator it1 = this.readers.iterator();
                    while (it1.hasNext()) {
                        BleDevice referenceReader = (BleDevice) it1.next();

                        boolean isReader = referenceReader.isReader();

                        if (isReader) {
                            byte type = referenceReader.readerMode;
                            boolean nfcPreferred = false;
                            // readers that can be reached over NFC are not selected here
                            if (type < 2) {
                                Context readerContext = referenceReader.context;
                                boolean nfcCheckEnabled = readerContext.getSharedPreferences(PrefsStore.prefsName, 0).getBoolean(PrefsStore.valueP, true);
                                if (nfcCheckEnabled) {
                                    Object nfcService = readerContext.getSystemService(Context.NFC_SERVICE);
                                    boolean versionSupportsNfc = true;
                                    boolean nfcEnabled = false;
                                    NfcManager nfcManager = (NfcManager) nfcService;
                                    NfcAdapter nfcAdapter = null;
                                    if (nfcManager != null) {
                                        nfcAdapter = nfcManager.getDefaultAdapter();
                                    }

                                    if (nfcAdapter != null && nfcAdapter.isEnabled()) {
                                        nfcEnabled = true;
                                    }

                                    if (nfcEnabled) {
                                        if (referenceReader.getReaderType() == 2 && referenceReader.majorVersion >= 9) {
                                            versionSupportsNfc = true;
                                        } else if (referenceReader.getReaderType() == 3 && referenceReader.majorVersion >= 5) {
                                            versionSupportsNfc = true;
                                        } else if (referenceReader.getReaderType() != 4 || referenceReader.majorVersion < 12) {
                                            versionSupportsNfc = false;
                                        }

                                        if (versionSupportsNfc) {
                                            nfcPreferred = true;
                                        }
                                    }
                                }
                            }
                            boolean isSiteLevel;
                            // The reader must be enabled, have proximityEnabled set, and have an
                            // average RSSI at or above rssiThreshold. Major version 8 and above
                            // pass readerMode as the threshold level; older versions use bit 0 of
                            // readerMode, giving level 0 when clear and 3 when set.
                            if (!nfcPreferred) {
                                if (referenceReader.majorVersion >= 8) {
                                    isSiteLevel = referenceReader.isEnabled() && referenceReader.proximityEnabled && referenceReader.averageRssi(this.context) >= referenceReader.rssiThreshold(referenceReader.readerMode, referenceReader.isLongRange());
                                } else {
                                    byte treatiesVersion;
                                    if (referenceReader.majorVersion != 8) {
                                        treatiesVersion = (byte) (DeviceUtils.testBit(referenceReader.readerMode, 0) ? 1 : 0);
                                    } else {
                                        treatiesVersion = referenceReader.readerMode;
                                    }
                                    if (treatiesVersion == 0) {
                                        isSiteLevel = referenceReader.isEnabled() && referenceReader.proximityEnabled && referenceReader.averageRssi(this.context) >= referenceReader.rssiThreshold(0, referenceReader.isLongRange());
                                    } else {
                                        isSiteLevel = referenceReader.isEnabled() && referenceReader.proximityEnabled && referenceReader.averageRssi(this.context) >= referenceReader.rssiThreshold(3, referenceReader.isLongRange());
                                    }
                                }
                            } else isSiteLevel = false;

                            if (!isSiteLevel) continue;
                            this.selectedReader = referenceReader;
                            VcardDatabase store1 = this.arcBlue.getCardStore();
                            // This pass asks the store with false, while the approach and tap
                            // passes ask with true.
                            cards1 = store1.getCardsFor(referenceReader, false);
                            // A reader that qualifies but has no cards stays in selectedReader
                            // only if no later reader qualifies. In that case the result is code
                            // 50.
                            if (cards1 != null && cards1.size() > 0) {
                                this.selectedReader = referenceReader.clone();
                                break;
                            }
                        }
                    }
                    // The order of checks decides the code: no reader gives 6, firmware below the
                    // minimum gives 1, a repeat of lastSiteCode gives 10, cards present gives 5,
                    // and otherwise 50.
                    if (this.selectedReader == null) {
                        accessCode = 6;
                        this.busy = false;
                    } else if (!this.hasEnoughRecords()) {
                        accessCode = 1;
                        this.busy = false;
                    } else if (this.selectedReader.getId().equals(this.lastSiteCode) && !this.session.throttleA) {
                        accessCode = 10;
                        this.busy = false;
                    } else if (cards1 != null && cards1.size() != 0) {
                        // On success, lastSiteCode is recorded and session.busy is set, which
                        // makes getScanState return 18. scanActive is cleared, and busy stays true
                        // until the session ends.
                        this.lastSiteCode = this.selectedReader.getId();
                        GattSession activeSession = this.session;
                        GattSession.resetFlagsEnabled = true;
                        activeSession.busy = true;
                        this.scanActive = false;
                        AuthListeners.notifyAuthentication(context, 2, cards1);
                        accessCode = 5;
                    } else {
                        this.busy = false;
                        accessCode = 50;
                    }

                    // Code 85 is never set in this method; only 50 among these codes produces a
                    // visible toast.
                    if (accessCode != 5 && accessCode != 85) {
                        showAccessToast(accessCode);
                        // mode 3 candidates
                        this.busy = true;
                        this.selectedReader = null;
                        Iterator readerIterator = this.readers.iterator();
                        ArrayList cards2 = null;
                        while (readerIterator.hasNext()) {
                            boolean code3 = false;
                            BleDevice reader = (BleDevice) readerIterator.next();
                            boolean isReader = reader.isReader();
                            if (isReader) {
                                boolean isNfcDevice = reader.isEnabled();
                                // Approach needs isEnabled, approachEnabled and approachReady, and
                                // the reader must have been seen within a window set by
                                // approachDelay: 0 to 4 map to 100 to 500 ms in steps of 100, and
                                // any other value to 0 ms. For example, delay 2 allows up to 300
                                // ms.
                                if (isNfcDevice && reader.approachEnabled) {
                                    if (reader.approachReady) {
                                        int elapsed = reader.millisSinceSeen(this.context);
                                        byte delayLevel = reader.approachDelay;
                                        int maxElapsed;
                                        if (delayLevel != 0) {
                                            if (delayLevel != 1) {
                                                if (delayLevel != 2) {
                                                    if (delayLevel != 3) {
                                                        if (delayLevel != 4) {
                                                            maxElapsed = 0;
                                                        } else {
                                                            maxElapsed = 500;
                                                        }
                                                    } else {
                                                        maxElapsed = 400;
                                                    }
                                                } else {
                                                    maxElapsed = 300;
                                                }
                                            } else {
                                                maxElapsed = 200;
                                            }
                                        } else {
                                            maxElapsed = 100;
                                        }

                                        if (elapsed <= maxElapsed) code3 = true;
                                        else code3 = false;
                                    }
                                } else code3 = false;
                                if (code3) {
                                    this.selectedReader = reader;
                                    VcardDatabase store2 = this.arcBlue.getCardStore();
                                    cards2 = store2.getCardsFor(reader, true);
                                    if (cards2 != null && cards2.size() > 0) {
                                        this.selectedReader = reader.clone();
                                        break;
                                    }
                                }
                            }
                        }
                        if (this.selectedReader == null) {
                            accessCode = 6;
                            this.busy = false;
                        } else if (!this.hasEnoughRecords()) {
                            accessCode = 1;
                            this.busy = false;
                        } else if (this.selectedReader.getId().equals(this.lastSiteCode) && !this.session.throttleA) {
                            accessCode = 10;
                            this.busy = false;
                        } else if (cards2 != null && cards2.size() != 0) {
                            this.lastSiteCode = this.selectedReader.getId();
                            GattSession src = this.session;
                            GattSession.resetFlagsEnabled = true;
                            src.busy = true;
                            this.scanActive = false;
                            AuthListeners.notifyAuthentication(context, 3, cards2);
                            accessCode = 5;
                        } else {
                            accessCode = 50;
                            this.busy = false;
                        }
                        if (accessCode != 5 && accessCode != 85) {
                            showAccessToast(accessCode);
                            // mode 4 candidates
                            this.busy = true;
                            this.selectedReader = null;
                            Iterator readersIt = this.readers.iterator();
                            ArrayList cards3 = null;
                            // The initial value 1 is always overwritten by the check cascade
                            // below.
                            int accessType = 1;
                            while (readersIt.hasNext()) {
                                int candidate = 0;
                                BleDevice reader = (BleDevice) readersIt.next();
                                boolean isReader = reader.isReader();
                                if (isReader) {
                                    boolean isNfcDevice = reader.isEnabled();
                                    if (isNfcDevice && reader.tapEnabled) {
                                        // Tap window by tapDelay: 0 gives 300 ms, 1 gives 500 ms,
                                        // 2 gives 1000 ms, and any other value 0 ms.
                                        if (reader.millisSinceSeen(reader.context) <= (reader.tapDelay != 0 ? (reader.tapDelay != 1 ? (reader.tapDelay != 2 ? 0 : 1000) : 500) : 300)) {
                                            candidate = 1;
                                        }
                                    }
                                }

                                if (candidate == 0) continue;
                                this.selectedReader = reader;
                                VcardDatabase store3 = this.arcBlue.getCardStore();
                                cards3 = store3.getCardsFor(reader, true);
                                if (cards3 != null && cards3.size() > 0) {
                                    this.selectedReader = reader.clone();
                                    break;
                                }
                            }
                            if (this.selectedReader == null) {
                                accessType = 6;
                                this.busy = false;
                            } else if (!this.hasEnoughRecords()) {
                                accessType = 1;
                                this.busy = false;
                            } else if (this.selectedReader.getId().equals(this.lastSiteCode) && !this.session.throttleA) {
                                accessType = 10;
                                this.busy = false;
                            } else if (cards3 != null && cards3.size() != 0) {
                                this.lastSiteCode = this.selectedReader.getId();
                                GattSession tapSession = this.session;
                                GattSession.resetFlagsEnabled = true;
                                tapSession.busy = true;
                                this.scanActive = false;
                                AuthListeners.notifyAuthentication(context, 4, cards3);
                                accessType = 5;
                            } else {
                                accessType = 50;
                                this.busy = false;
                            }

                            if (accessType != 5 && accessType != 85) {
                                showAccessToast(accessType);
                            }
                            // The method returns once a known device is handled, whatever the
                            // outcome, so the index loop never moves past a match.
                            return;
                        }
                        return;
                    }
                }
                return;
            }

            ++index;
        }

        // Only reached for an address not yet in readers; the new entry is appended at the end.
        this.readers.add(new BleDevice(this.context, deviceHardware, rssi, serviceData, this.arcBlue));
        Context ctx = this.context;
        ArrayList knownReaders = this.readers;
        BleDevice newDevice = (BleDevice) knownReaders.get(knownReaders.size() - 1);
        Handler taskHandler = new Handler(ctx.getMainLooper());
        DeviceFoundTask task = new DeviceFoundTask(newDevice);
        taskHandler.postDelayed(task, 1L);

    }

    /**
     * Ends a session that ran too long: resets it, sets stage 99 and disconnects its gatt.
     */
    public final Runnable timeoutTask = new Runnable() {
        @Override
        public void run() {
            GattSession gattSession = session;
            gattSession.reset();
            gattSession.stage = 99;
            gattSession.disconnect(gattSession.gatt);
        }
    };

    public Handler mainHandler;

    /**
     * Each call removes any pending timeout and posts a new one 3501 ms ahead, so repeated calls
     * push the deadline back.
     */
    public final void scheduleTimeout() {
        Runnable runnable = this.timeoutTask;
        if (this.handler == null) {
            this.handler = new Handler(this.context.getMainLooper());
        }
        try {
            this.handler.removeCallbacks(runnable);
        } catch (Exception e) {
            e.printStackTrace();
        }
        this.handler.postDelayed(runnable, 3501);
    }

    /**
     * Returns a clone of the first reader whose site code, as hex, equals the card's site code and
     * which is either inside its site-tap window or has tapDetected set. Returns null when none
     * matches. It clears selectedReader but never sets it.
     */
    public final BleDevice findReaderFor(Vcard vcard, byte requiredMode) {
        this.selectedReader = null;
        Iterator readerIterator = this.readers.iterator();
        while (readerIterator.hasNext()) {
            BleDevice referenceReader = (BleDevice) readerIterator.next();

            boolean isReader = referenceReader.isReader();
            if (isReader) {
                String siteCode = vcard.getSiteCode();
                StringBuilder hexBuilder = new StringBuilder();
                hexBuilder.append("");
                hexBuilder.append(DeviceUtils.toHex(referenceReader.siteCode));
                if (siteCode.equals(hexBuilder.toString())) {
                    byte mode;
                    // A requiredMode of -1 uses the reader's own accessMode, so the mode
                    // comparison below always passes.
                    if (requiredMode == -1) {
                        mode = referenceReader.accessMode;
                    } else {
                        mode = requiredMode;
                    }
                    boolean isNfcDevice = referenceReader.isEnabled();
                    boolean matchesHex = false;
                    if (isNfcDevice) {
                        if (referenceReader.siteTapEnabled) {
                            if (referenceReader.accessMode == mode) {
                                int elapsed = referenceReader.millisSinceSeen(referenceReader.context);
                                byte delayLevel = referenceReader.siteTapDelay;
                                int maxElapsed;
                                // Site-tap window by siteTapDelay: 0 gives 500 ms, 1 gives 1000
                                // ms, 2 gives 2000 ms, 3 gives 9999 ms, and any other value 0 ms.
                                if (delayLevel != 0) {
                                    if (delayLevel != 1) {
                                        if (delayLevel != 2) {
                                            if (delayLevel != 3) {
                                                maxElapsed = 0;
                                            } else {
                                                maxElapsed = 9999;
                                            }
                                        } else {
                                            maxElapsed = 2000;
                                        }
                                    } else {
                                        maxElapsed = 1000;
                                    }
                                } else {
                                    maxElapsed = 500;
                                }

                                if (elapsed <= maxElapsed) {
                                    matchesHex = true;
                                }
                            }
                        }
                    }
                    // tapDetected alone is enough to match, without the enabled or window checks.
                    boolean taptapEnabled = referenceReader.tapDetected;
                    if (matchesHex || taptapEnabled) {
                        return referenceReader.clone();
                    }
                }
            }
        }

        return null;

    }

    /**
     * Codes 81 to 84 share a 2000 ms throttle through lastRevokeToastTime. A throttled call
     * returns before the mode check, so TaptapService.inProgress stays set in that case.
     */
    public final void showAccessError(int mode, int accessError) {
        long now = System.currentTimeMillis();
        if (now < this.lastRevokeToastTime + 2000L) {
            return;
        }

        final Context context = this.context;
        switch (accessError) {
            case 81:
                Toast.makeText(context, context.getResources().getString(R.string.toast_revoke_defunct), Toast.LENGTH_SHORT).show();
                this.lastRevokeToastTime = System.currentTimeMillis();
                break;
            case 82:
                Toast.makeText(context, context.getResources().getString(R.string.toast_card_inactive), Toast.LENGTH_SHORT).show();
                this.lastRevokeToastTime = System.currentTimeMillis();
                break;
            case 83:
                Toast.makeText(context, context.getResources().getString(R.string.toast_cards_inactive), Toast.LENGTH_SHORT).show();
                this.lastRevokeToastTime = System.currentTimeMillis();
                break;
            case 84:
                Toast.makeText(context, context.getResources().getString(R.string.toast_no_internet_visitor), Toast.LENGTH_SHORT).show();
                this.lastRevokeToastTime = System.currentTimeMillis();
                break;
        }
        if (mode == 5) TaptapService.inProgress = false;

    }

    /**
     * Posted once by the constructor 30000 ms after start. It switches to low-power mode and
     * restarts an active scan so the new mode applies, and it does nothing while a session is
     * pending or busy. It does not post itself again.
     */
    public final Runnable restartTask = new Runnable() {
        @Override
        public void run() {
            // keep the scan mode while a session is pending or running
            if (session.retryPending || session.busy) return;
            if (scanMode != ScanSettings.SCAN_MODE_LOW_POWER) {
                scanMode = ScanSettings.SCAN_MODE_LOW_POWER;
                if (scanning) {
                    stopScan();
                    startScan();
                }
            }
        }
    };

    /**
     * Returns the card list of the first reader that has cards and is either inside its tap-tap
     * window (when PrefsStore.taptapEnabled is set) or has tapDetected. selectedReader then holds
     * its clone. The result is null when none matches. The outer loop ends on its first pass,
     * because the inner loop uses up the iterator before the return.
     */
    public final ArrayList findReaderFromList_mainBlocker_TAPTAP() {
        this.selectedReader = null;
        Iterator readerIterator = this.readers.iterator();
        while (true) {
            while (readerIterator.hasNext()) {
                BleDevice reader = (BleDevice) readerIterator.next();
                boolean isReader = reader.isReader();
                if (isReader) {
                    boolean isNfcDevice = reader.isEnabled();
                    boolean isValid = false;
                    if (isNfcDevice && reader.tapTapEnabled) {
                        int elapsed = reader.millisSinceSeen(this.context);
                        byte delayLevel = reader.tapTapDelay;
                        int maxElapsed;
                        // Tap-tap window by tapTapDelay: 0 gives 300 ms, 1 gives 500 ms, 2 gives
                        // 1000 ms, 3 gives 1500 ms, and any other value 0 ms.
                        if (delayLevel != 0) {
                            if (delayLevel != 1) {
                                if (delayLevel != 2) {
                                    if (delayLevel != 3) {
                                        maxElapsed = 0;
                                    } else {
                                        maxElapsed = 1500;
                                    }
                                } else {
                                    maxElapsed = 1000;
                                }
                            } else {
                                maxElapsed = 500;
                            }
                        } else {
                            maxElapsed = 300;
                        }

                        if (elapsed <= maxElapsed && PrefsStore.taptapEnabled)
                            isValid = true;
                    }

                    boolean taptapEnabled = reader.tapDetected;
                    if (isValid || taptapEnabled) {
                        VcardDatabase cardDb = this.arcBlue.getCardStore();
                        ArrayList cardList = cardDb.getCardsFor(reader, true);
                        if (cardList != null && cardList.size() > 0) {
                            this.selectedReader = reader.clone();
                            return cardList;
                        }
                    }
                }
            }

            return null;
        }
    }

    // 0 when a reader may be opened now, otherwise the reason why not
    public final int getScanState() {
        // The checks run in order: 12 if the adapter is missing, off, or not scanning; 7 if no
        // readers are known; 18 if a session is pending or busy; 10 unless throttleB and
        // ArcBlue.defaultEnabled are both set; 15 while the security checker runs; otherwise 0.
        BluetoothAdapter adapter = this.bluetoothAdapter;

        boolean ready = false;

        if (adapter != null) {
            if (adapter.isEnabled()) {
                if (this.scanning) {
                    ready = true;
                }
            }
        }

        if (!ready) {
            return 12;
        } else if (this.readers.size() == 0) {
            return 7;
        } else {
            if (!this.session.retryPending && !this.session.busy) {
                if (this.session.throttleB && ArcBlue.defaultEnabled) {
                    TaptapService service = TaptapService.getInstance();
                    if (service != null && service.securityChecker != null && service.securityChecker.running) {
                        return 15;
                    }
                    return 0;
                }
                return 10;
            }
            return 18;
        }
    }


    /**
     * Runs a Looper of its own. looperHandler stays null until run has prepared the looper, and
     * results arriving before then are dropped.
     */
    public final class ScanLooperThread extends Thread {
        public Handler looperHandler;

        @Override
        public final void run() {
            Looper.prepare();
            this.looperHandler = new Handler();
            Looper.loop();
        }
    }

    public final ScanCallback scanCallback = new ScanCallback() {
        // The thread starts when the callback object is built, which happens during construction
        // of the scanner.
        public final ScanLooperThread looperThread = new ScanLooperThread();

        {
            this.looperThread.start();
        }

        @Override
        public final void onScanFailed(int errorCode) {
            // Failures are only passed to super, so scanning stays true and startScan will not
            // retry while it is set.
            super.onScanFailed(errorCode);
        }

        @Override
        public final void onScanResult(int callbackType, final ScanResult result) {
            // The gate is checked when a result arrives, not when the posted task runs. Results
            // queued just before busy was set are still parsed.
            if (scanActive && !busy) {
                Handler localhandler = this.looperThread.looperHandler;
                if (localhandler != null) {
                    localhandler.post(new Runnable() {
                        public final void run() {
                            synchronized (lock) {
                                parseAdvertisement(BleCardScanner.instance, result.getDevice(), result.getRssi(), result.getScanRecord().getBytes());
                            }
                        }
                    });
                }

            }
        }
    };

    /**
     * A scan starts only with Bluetooth permission, an enabled adapter and the scan preference
     * set. An already running scan makes the call do nothing, so a changed scanMode needs stopScan
     * first. The flags are set only after the platform call returns.
     */
    public final void startScan() {
        if (DeviceUtils2.hasBluetoothPermission(this.context)) {
            BluetoothAdapter adapter = this.bluetoothAdapter;
            boolean scanAllowed = false;
            boolean adapterReady;
            if (adapter == null) {
                adapterReady = false;
            } else {
                adapterReady = adapter.isEnabled();
            }
            if (adapterReady) {
                if (PrefsStore.isFlagD(this.arcBlue.appContext))
                    scanAllowed = true;
                if (scanAllowed) {

                    BluetoothLeScanner scanner = this.leScanner;
                    BluetoothAdapter currentAdapter = this.bluetoothAdapter;

                    if (scanner == null || currentAdapter == null) {
                        this.initBluetooth();
                        scanner = this.leScanner;
                        currentAdapter = this.bluetoothAdapter;

                    }

                    if (scanner != null && currentAdapter != null) {

                        if (this.scanning) {
                            return;
                        }

                        ScanSettings settings = (new ScanSettings.Builder()).setScanMode(this.scanMode).build();
                        scanner.startScan(this.scanFilters, settings, this.scanCallback);
                        this.scanning = true;
                        this.scanActive = true;
                    }

                }
            }

        }

    }

    /**
     * The flags are cleared first and unconditionally, so even without permission or with the
     * adapter off, getScanState returns 12 afterwards.
     */
    public final void stopScan() {
        this.scanning = false;
        this.scanActive = false;
        if (DeviceUtils2.hasBluetoothPermission(this.context)) {
            boolean adapterReady = false;
            BluetoothAdapter adapter = this.bluetoothAdapter;

            if (adapter != null) {
                if (adapter.isEnabled()) {
                    adapterReady = true;
                } else {
                    adapterReady = false;
                }
            }
            if (adapterReady) {
                BluetoothLeScanner scanner = this.leScanner;
                adapter = this.bluetoothAdapter;

                if (scanner == null || adapter == null) {
                    this.initBluetooth();
                    scanner = this.leScanner;
                    adapter = this.bluetoothAdapter;
                }

                if (scanner == null) return;

                if (adapter != null) {
                    try {
                        // An exception from the platform stop is printed and ignored, and the
                        // flags stay cleared.
                        scanner.stopScan(this.scanCallback);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                }
            }
        }

    }

    /**
     * Fills the adapter and the LE scanner only when each is missing. The filter list is built in
     * the same step, so it is created once together with the scanner.
     */
    public final void initBluetooth() {
        if (this.bluetoothAdapter == null) this.bluetoothAdapter = BluetoothAdapter.getDefaultAdapter();


        if (this.leScanner == null) {
            this.leScanner = this.bluetoothAdapter.getBluetoothLeScanner();
            new ScanSettings.Builder().setScanMode(this.scanMode).build();
            this.scanFilters = new ArrayList();
            // The filter sets a device name and a service UUID, and a ScanFilter only matches
            // results that meet both.
            ScanFilter.Builder builder = new ScanFilter.Builder();
            builder.setDeviceName("ARCblue");
            builder.setServiceUuid(ParcelUuid.fromString("00005301-0000-1000-8000-00805f9b34fb"));
            ScanFilter filter = builder.build();
            this.scanFilters.add(filter);
        }

    }

    /**
     * Minimum firmware per reader type: types 2 and 3 need 5.1 or later, type 4 needs 12.1 or
     * later, and any other type never qualifies. For example, 5.0 fails and 5.1 or 6.0 passes.
     * selectedReader must not be null, which every caller checks first.
     */
    public final boolean hasEnoughRecords() {
        boolean enough = false;
        if (this.selectedReader.getReaderType() == 2) {
            if (this.selectedReader.majorVersion > 5 || (this.selectedReader.majorVersion == 5 && this.selectedReader.minorVersion >= 1))
                enough = true;
        } else if (this.selectedReader.getReaderType() == 3) {
            if (this.selectedReader.majorVersion > 5 || (this.selectedReader.majorVersion == 5 && this.selectedReader.minorVersion >= 1))
                enough = true;
        } else if (this.selectedReader.getReaderType() == 4) {
            if (this.selectedReader.majorVersion > 12 || (this.selectedReader.majorVersion == 12 && this.selectedReader.minorVersion >= 1))
                enough = true;
        }
        return enough;
    }

    /**
     * Must equal the type 3 UUID-list record byte for byte, or parseAdvertisement rejects the
     * advertisement.
     */
    public static final byte[] manufacturerFilter = {1, (byte) 83};
}
