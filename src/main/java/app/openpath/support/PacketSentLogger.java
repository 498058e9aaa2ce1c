/*
 * Write-progress callback that logs, for each packet the BLE library reports as sent, the reader's
 * id and that packet's byte length. Mode 0 and any other mode log the same message.
 */
package app.openpath.support;

import android.bluetooth.BluetoothDevice;

import com.norvevik.mobileaccesscore.BleReader;
import com.norvevik.mobileaccesscore.OpenpathLogging;

import no.nordicsemi.android.ble.callback.WriteProgressCallback;

public final class PacketSentLogger implements WriteProgressCallback
{
    public final int mode;
    public final BleReader reader;

    public PacketSentLogger(final BleReader reader, final int mode)
    {
        this.mode = mode;
        this.reader = reader;
    }

    @Override
    public final void onPacketSent(final BluetoothDevice device, final byte[] data, final int position)
    {
        switch (mode)
        {
            case 0:
                // data.length is the size of this one packet; the position argument is not logged.
                OpenpathLogging.v("reader " + reader.readerId + " sent partial data " + data.length);
                break;

            default:
                OpenpathLogging.v("reader " + reader.readerId + " sent partial data " + data.length);
                break;
        }
    }
}
