/*
 * Receives progress and failure events for one write to one reader. Each sent packet is logged
 * with the reader id and that packet's length. On failure the event is passed to the reader's own
 * handlers.
 */
package app.openpath.support;

import android.bluetooth.BluetoothDevice;

import com.norvevik.mobileaccesscore.BleReader;
import com.norvevik.mobileaccesscore.OpenpathLogging;

import no.nordicsemi.android.ble.callback.FailCallback;
import no.nordicsemi.android.ble.callback.WriteProgressCallback;

public final class ReaderTransferCallback
    implements WriteProgressCallback, FailCallback
{
    public final BleReader reader;

    public ReaderTransferCallback(final BleReader reader)
    {
        this.reader = reader;
    }

    @Override
    public final void onPacketSent(final BluetoothDevice device,
                                   final byte[] data,
                                   final int position)
    {
        OpenpathLogging.v("reader " + reader.readerId + " sent partial data " + data.length);
    }

    @Override
    public final void onRequestFailed(final BluetoothDevice device, final int status)
    {
        // The reader's fail callback is called first, then its connection listener is told the
        // device disconnected, so a failed request also runs the disconnect handling.
        reader.failCallback.onRequestFailed(device, status);
        reader.connectionListener.onDeviceDisconnected(device);
    }
}
