/*
 * Callbacks for one BLE command exchange: its start with a challenge byte, opcode checks, data
 * passed in and out in chunks, the end, and connect and disconnect events.
 */
package app.ble;

public interface BleCommListener {
    public void onBleCommStart(byte challenge);

    public void onBleCommOpCode(byte expected, byte received);

    public void onBleCommDataIn(byte opCode, byte data[]);

    public void onBleCommDataOut(byte opCode, byte data[], int chunkCount);

    public void onBleCommEnd(int exchangeCount);

    public void onBleCommConnect();

    public void onBleCommDisconnected(boolean initiated);
}
