/*
 * Runs one Bluetooth action on behalf of a BleScanner, chosen by the mode given at construction.
 * Mode 0 turns the Bluetooth adapter off under the owner's scanLock and marks a restart as
 * pending. Mode 1 starts a low-latency scan under the owner's stopLock, filtered to one service
 * UUID, and records the callback and the active flag on the owner. Any other mode asks the owner
 * to schedule a scan. All state read or written here lives on the owner, so the task carries
 * nothing between runs.
 */
package app.openpath.support;

import android.bluetooth.BluetoothAdapter;
import android.os.ParcelUuid;

import com.norvevik.mobileaccesscore.BleScanCallback;
import com.norvevik.mobileaccesscore.BleScanner;
import com.norvevik.mobileaccesscore.OpenpathLogging;

import java.util.ArrayList;

import no.nordicsemi.android.support.v18.scanner.BluetoothLeScannerCompat;
import no.nordicsemi.android.support.v18.scanner.ScanFilter;
import no.nordicsemi.android.support.v18.scanner.ScanSettings;

public final class BleScanTask
    implements Runnable
{
    public final int mode;
    public final BleScanner owner;

    public BleScanTask(final BleScanner owner, final int mode)
    {
        this.mode = mode;
        this.owner = owner;
    }

    @Override
    public final void run()
    {
        switch (mode)
        {
            case 0:
            {
                OpenpathLogging.v("restarting bluetooth adapter");
                synchronized (owner.scanLock)
                {
                    BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
                    // getDefaultAdapter returns null on a device without Bluetooth; if the adapter
                    // is missing or already off, no flag changes and nothing is disabled.
                    if (adapter != null && adapter.isEnabled())
                    {
                        // The flags are set before disable() and inside scanLock, so any code
                        // holding the same lock sees restartPending and adapterReady updated
                        // before the adapter changes state.
                        owner.restartPending = true;
                        owner.adapterReady = false;
                        OpenpathLogging.v("stopping bluetooth adapter");
                        adapter.disable();
                    }
                }
                break;
            }

            case 1:
            {
                // Starting a scan holds stopLock rather than scanLock, so a start is serialized
                // with other code on stopLock but not with the adapter restart in mode 0.
                synchronized (owner.stopLock)
                {
                    BluetoothLeScannerCompat scanner = BluetoothLeScannerCompat.getScanner();
                    // setLegacy(false) reports both legacy and extended advertisements where the
                    // device supports them, and hardware batching is used only when the chip
                    // offers it.
                    ScanSettings settings = new ScanSettings.Builder()
                            .setLegacy(false)
                            .setScanMode(ScanSettings.SCAN_MODE_LOW_LATENCY)
                            .setUseHardwareBatchingIfSupported(true)
                            .build();
                    ArrayList<ScanFilter> filters = new ArrayList<>();
                    ScanFilter filter = new ScanFilter.Builder()
                            .setServiceUuid(ParcelUuid.fromString("0000fe04-0000-1000-8000-00805f9b34fb"))
                            .build();
                    filters.add(filter);
                    try
                    {
                        OpenpathLogging.d("start scanning");
                        // A fresh callback is built for each start and kept on the owner, so that
                        // exact instance can later be handed back to stop the scan.
                        owner.scanCallback = new BleScanCallback(owner);
                        scanner.startScan(filters, settings, owner.scanCallback, owner.handler);
                        // scanActive is set only after startScan returns; if it throws
                        // IllegalStateException, scanActive keeps its previous value while the new
                        // callback stays assigned.
                        owner.scanActive = true;
                    }
                    catch (IllegalStateException e)
                    {
                        OpenpathLogging.e("error at starting ble scan: " + e.getMessage());
                    }
                }
                break;
            }

            default:
            {
                OpenpathLogging.v("restarting scan");
                owner.scheduleScan();
                break;
            }
        }
    }
}
