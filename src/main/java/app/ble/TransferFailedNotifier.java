/*
 * A Runnable that passes the stored error code to onTransferRequestFailed on each listener in the
 * shared TransferListeners list, doing nothing when that list is null.
 */
package app.ble;

import com.evrivo.developmentkit.OnVcardTransferAction;

import java.util.ArrayList;

public final class TransferFailedNotifier implements Runnable {
	public final int errorCode;
	
	public TransferFailedNotifier(int errorCode) {
		this.errorCode = errorCode;
	}
	
	@Override
	public void run() {
		ArrayList<OnVcardTransferAction> listeners = com.google.gson.internal.TransferListeners.listeners;
		if(listeners == null)
			return;
		for(OnVcardTransferAction listener : listeners) {
			listener.onTransferRequestFailed(errorCode);
		}
	}
}
