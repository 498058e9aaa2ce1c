/*
 * Shows a short toast of the stored message when run, getting the Context through the callback's
 * issue handler, owner and context provider.
 */
package com.sydalio.android;

import android.widget.Toast;

/**
 * A Runnable for creating and displaying a Toast message.
 */
public class ToastRunnable implements Runnable {

	public final UploadResultCallback callback;
	public final String message;

	public ToastRunnable(UploadResultCallback callback, String message) {
		this.callback = callback;
		this.message = message;
	}

	@Override
	public void run() {
		Toast.makeText( callback.issueHandler.owner.contextProvider.getContext(), message, Toast.LENGTH_SHORT).show();
	}
}
