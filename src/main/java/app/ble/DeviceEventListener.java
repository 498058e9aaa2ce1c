/*
 * Callbacks a BLE layer invokes on status changes, newly found or updated devices, connects,
 * disconnects and opcode reads.
 */
package app.ble;

public interface DeviceEventListener {

	public abstract void onStatusUpdate(int currentStatus);

	public abstract void onNewDeviceFound(BleDevice device);

	public abstract void onUpdateDeviceFound(BleDevice device);

	public abstract void onDeviceConnect(BleDevice device);

	public abstract void onDeviceDisconnect(BleDevice device);
	public abstract void onOPcodeRead(BleDevice bledevice, byte opcode);
}
