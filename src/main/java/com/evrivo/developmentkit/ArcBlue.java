package com.evrivo.developmentkit;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;

import com.google.gson.internal.AuthListeners;

import app.ble.CardSync;
import app.ble.DeviceUtils;
import app.ble.ErrorNotifier;
import app.ble.GattSession;
import app.ble.GenThreadListener;
import app.ble.KeyStoreThread;
import app.ble.TransferSession;
import app.ble.VcardDatabase;
import app.ble.VcardStartNotifier2;

import java.util.ArrayList;
import java.util.List;

/**
 * The card-reader SDK's entry point: one instance per process. Creating it and setting its
 * listeners reads nothing the SDK hides; the card store, the scanner and the jobs are first
 * touched by a card operation (listing, download, scan, authentication).
 */
public class ArcBlue implements GenThreadListener {
    public static ArcBlue instance;
    /** Cleared by NFCService while a tap is handled and set again by ReenableRunnable. */
    public static boolean defaultEnabled = true;
    /** Set by UpdationJobService once it has scheduled the revocation check. */
    public static boolean revokeScheduled;

    public final Context appContext;
    public final QuirksProvider quirksProvider = new QuirksProvider();
    /** The BLE scanner; created by the first startScan. */
    public BleCardScanner connector;

    public ArcBlue(Context context) {
        appContext = context.getApplicationContext() != null ? context.getApplicationContext() : context;
    }

    public static synchronized ArcBlue getInstance(Context context) {
        if (instance == null) {
            instance = new ArcBlue(context);
        }
        return instance;
    }

    /** Schedules the periodic card update job (UpdationJobService). */
    public void activate() {
        DeviceUtils.scheduleUpdateJob(appContext);
    }

    public void setOnAuthenticationEventListener(OnAuthenticationEvent listener) {
        if (AuthListeners.listeners == null) {
            AuthListeners.listeners = new ArrayList<>();
        }
        if (!AuthListeners.listeners.contains(listener)) {
            AuthListeners.listeners.add(listener);
        }
    }

    public void setOnVcardDownloadedListener(OnVcardOnlineEvent listener) {
        if (ErrorNotifier.listeners == null) {
            ErrorNotifier.listeners = new ArrayList();
        }
        if (!ErrorNotifier.listeners.contains(listener)) {
            ErrorNotifier.listeners.add(listener);
        }
    }

    public VcardDatabase getCardStore() {
        return VcardDatabase.getInstance(appContext);
    }

    /** The stored cards; empty when the store holds none. */
    public List<Vcard> getVcardList() {
        ArrayList cards = getCardStore().getAllCards();
        return cards != null ? cards : new ArrayList<Vcard>();
    }

    /**
     * Downloads the card of uuid from serverName: the listeners hear onVcardDownloadStart, then
     * the transfer session opens its key exchange with the server (CardSync).
     */
    public void downloadVcard(String uuid, String serverName, int mode) {
        new Handler(appContext.getMainLooper()).post(new VcardStartNotifier2());
        TransferSession session = new TransferSession(appContext, mode, uuid, null);
        new CardSync(session, appContext, serverName, mode);
        session.sendRequest(1, 0, false);
    }

    /**
     * Starts the foreground TaptapService, which keeps scanning in the background; once it runs,
     * scanning goes to the BLE scanner.
     */
    public void startScan() {
        if (TaptapService.getInstance() == null) {
            Intent intent = new Intent(appContext, TaptapService.class);
            appContext.startForegroundService(intent);
            return;
        }
        if (connector == null) {
            connector = new BleCardScanner(appContext, this);
        }
        connector.startScan();
    }

    public void stopScan() {
        if (connector != null) {
            connector.stopScan();
        }
    }

    /** Offers the cards to the reader that asked (the listener's answer to a reader event). */
    public void authenticate(List<Vcard> cards, int mode) {
        if (connector == null || cards == null) {
            return;
        }
        connector.resolveVisitorAccess(cards, mode, true);
    }

    /** True while the scanner holds a reader session (GattSession busy). */
    public boolean isActive() {
        return connector != null && connector.session.busy;
    }

    /** True once a reader session was asked for and not yet reset (GattSession.sessionRequested). */
    public boolean isAuthenticated() {
        return GattSession.sessionRequested;
    }

    /** Writes the device key to its store on a worker thread (before the tamper check ends the process). */
    public static void persistKeys(Context context) {
        KeyStoreThread thread = new KeyStoreThread();
        thread.context = context;
        KeyStoreThread.arcBlue = instance;
        thread.start();
    }

    /** The key threads report here when done; nothing in the SDK waits on it. */
    @Override
    public void onGenThreadCompleted(int numThreads) {
    }

    /** Device quirks the NFC service checks. */
    public static final class QuirksProvider {
        public final Quirks quirks = new Quirks();
    }

    public static final class Quirks {
        /** Set where a device answers for a spoofed NFC application; no such device is known here. */
        public boolean adfSpoofed;
    }
}
