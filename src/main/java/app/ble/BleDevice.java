package app.ble;

import android.bluetooth.BluetoothDevice;
import android.content.Context;

import com.evrivo.developmentkit.ArcBlue;

import java.util.ArrayList;

/**
 * One ARCblue reader seen by BleCardScanner: its last 8 bytes of manufacturer data, the RSSI history
 * and when it was last seen. The layout of the 8 bytes is not given anywhere in the tree; it is read
 * here as: site code (2), reader type, major version, minor version, reader mode, flag byte
 * (bit 0 enabled, 1 proximity, 2 CSN, 3 site tap, 4 taptap, 5 tap, 6 approach, 7 long range) and a
 * delay byte (2 bits each: site tap, taptap, tap, approach).
 */
public final class BleDevice implements Cloneable {
    public final Context context;
    public final ArcBlue arcBlue;
    public BluetoothDevice bluetoothDevice;
    public byte[] serviceData;
    public ArrayList<Integer> rssiHistory = new ArrayList<>();
    public long lastSeen;

    public byte[] siteCode = new byte[2];
    public int readerType;
    public int majorVersion;
    public int minorVersion;
    public byte readerMode;
    public byte accessMode;
    public boolean enabled;
    public boolean proximityEnabled;
    public boolean csnEnabled;
    public boolean siteTapEnabled;
    public boolean tapTapEnabled;
    public boolean tapEnabled;
    public boolean approachEnabled;
    public boolean approachReady;
    public boolean longRange;
    public byte siteTapDelay;
    public byte tapTapDelay;
    public byte tapDelay;
    public byte approachDelay;
    public boolean tapDetected;
    public boolean coolingDown;

    public BleDevice(Context context, BluetoothDevice device, int rssi, byte[] serviceData, ArcBlue arcBlue) {
        this.context = context;
        this.arcBlue = arcBlue;
        this.bluetoothDevice = device;
        this.rssiHistory.add(rssi);
        updateServiceData(serviceData);
        markSeen();
    }

    public final void updateServiceData(byte[] data) {
        serviceData = data;
        if (data == null || data.length < 8) return;
        siteCode = DeviceUtils.copyRange(0, 2, data);
        readerType = data[2] & 0xff;
        majorVersion = data[3] & 0xff;
        minorVersion = data[4] & 0xff;
        readerMode = data[5];
        accessMode = data[5];
        byte flags = data[6];
        enabled = DeviceUtils.testBit(flags, 0);
        proximityEnabled = DeviceUtils.testBit(flags, 1);
        csnEnabled = DeviceUtils.testBit(flags, 2);
        siteTapEnabled = DeviceUtils.testBit(flags, 3);
        tapTapEnabled = DeviceUtils.testBit(flags, 4);
        tapEnabled = DeviceUtils.testBit(flags, 5);
        approachEnabled = DeviceUtils.testBit(flags, 6);
        longRange = DeviceUtils.testBit(flags, 7);
        siteTapDelay = (byte) (data[7] & 3);
        tapTapDelay = (byte) ((data[7] >> 2) & 3);
        tapDelay = (byte) ((data[7] >> 4) & 3);
        approachDelay = (byte) ((data[7] >> 6) & 3);
        approachReady = approachEnabled;
    }

    public final void markSeen() {
        lastSeen = System.currentTimeMillis();
    }

    public final String getId() {
        return bluetoothDevice.getAddress();
    }

    public final boolean isEnabled() {
        return enabled;
    }

    public final int getReaderType() {
        return readerType;
    }

    /** Reader types 2, 3 and 4 are the ones BleCardScanner knows versions for. */
    public final boolean isReader() {
        return readerType >= 2 && readerType <= 4;
    }

    public final boolean isLongRange() {
        return longRange;
    }

    public final boolean isReady() {
        return isReader() && enabled;
    }

    public final int millisSinceSeen(Context context) {
        return (int) Math.min(Integer.MAX_VALUE, System.currentTimeMillis() - lastSeen);
    }

    public final int averageRssi(Context context) {
        if (rssiHistory.isEmpty()) return -127;
        int sum = 0;
        for (int r : rssiHistory) sum += r;
        return sum / rssiHistory.size();
    }

    /** The weakest RSSI that still counts as in range for the mode (0 nearest .. 3 farthest). */
    public final int rssiThreshold(int mode, boolean longRange) {
        int[] levels = longRange ? new int[]{-60, -68, -76, -84} : new int[]{-50, -58, -66, -74};
        return levels[Math.max(0, Math.min(mode, levels.length - 1))];
    }

    /** Stronger average signal scores higher; BleCardScanner sorts readers by descending score. */
    public final int getScore(Context context) {
        return averageRssi(context);
    }

    @Override
    public final BleDevice clone() {
        try {
            BleDevice copy = (BleDevice) super.clone();
            copy.rssiHistory = new ArrayList<>(rssiHistory);
            return copy;
        } catch (CloneNotSupportedException e) {
            throw new IllegalStateException(e);
        }
    }
}
