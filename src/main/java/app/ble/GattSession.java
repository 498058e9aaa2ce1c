package app.ble;

import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCallback;
import android.bluetooth.BluetoothProfile;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.evrivo.developmentkit.ArcBlue;
import com.evrivo.developmentkit.BleCardScanner;

/**
 * The GATT link to the selected reader for one card session: BleCardScanner.resolveVisitorAccess
 * fills protocolState and connects with gattCallback; the callback posts the connect and disconnect
 * notifiers and frees the scanner again when the link drops.
 */
public final class GattSession {
    public static GattSession instance;
    public static boolean resetFlagsEnabled;
    public static boolean resetTimersEnabled;
    public static boolean sessionRequested;

    public final Context context;
    public final ArcBlue arcBlue;
    public final BleCardScanner scanner;
    public VcardDatabase storage;

    public volatile boolean busy;
    public volatile boolean retryPending;
    public boolean throttleA = true;
    public boolean throttleB = true;
    public boolean resendAllowed;
    public boolean requested;
    public int stage;
    public SessionState protocolState;
    public BleDevice device;
    public ElapsedTimer listener;
    public BluetoothGatt gatt;
    public final Handler runHandler;

    /** Clears the session flags after the 10 s guard BleCardScanner sets when it opens a session. */
    public final Runnable resetFlags = new Runnable() {
        @Override
        public void run() {
            if (resetTimersEnabled) {
                throttleA = true;
                throttleB = true;
            }
            if (resetFlagsEnabled) {
                resendAllowed = true;
            }
        }
    };

    public final BluetoothGattCallback gattCallback = new BluetoothGattCallback() {
        @Override
        public void onConnectionStateChange(BluetoothGatt g, int status, int newState) {
            gatt = g;
            Handler main = new Handler(context.getMainLooper());
            if (newState == BluetoothProfile.STATE_CONNECTED) {
                stage = 1;
                main.post(new BleConnectNotifier());
                if (device != null) main.post(new DeviceConnectNotifier(device));
                g.discoverServices();
            } else if (newState == BluetoothProfile.STATE_DISCONNECTED) {
                boolean initiated = stage == 99;
                BleDevice last = device;
                reset();
                disconnect(g);
                main.post(new BleDisconnectNotifier(initiated));
                if (last != null) main.post(new DisconnectNotifier(last));
            }
        }
    };

    public GattSession(Context context, ArcBlue arcBlue, BleCardScanner scanner, VcardDatabase storage) {
        this.context = context;
        this.arcBlue = arcBlue;
        this.scanner = scanner;
        this.storage = storage;
        this.runHandler = new Handler(Looper.getMainLooper());
    }

    /** Ends the session: wipes its secrets (StateClearHandler) and lets the scanner look again. */
    public final void reset() {
        runHandler.removeCallbacks(resetFlags);
        requested = false;
        sessionRequested = false;
        busy = false;
        retryPending = false;
        if (protocolState != null) new StateClearHandler(this, Looper.getMainLooper()).sendEmptyMessage(0);
        if (scanner != null) {
            scanner.busy = false;
            scanner.scanActive = true;
        }
    }

    public final void disconnect(BluetoothGatt g) {
        if (g == null) return;
        try {
            g.disconnect();
            g.close();
        } catch (SecurityException ignored) {
        }
        if (g == gatt) gatt = null;
    }

    /** Card sessions are the ones opened with a card list (protocol type 1, see SessionState(int)). */
    public final boolean isCardProtocol() {
        return protocolState != null && protocolState.type == 1;
    }
}
