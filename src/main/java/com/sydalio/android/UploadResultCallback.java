package com.sydalio.android;

import android.os.Handler;

/**
 * Reports the result of an issue upload and shows it as a toast.
 */
public class UploadResultCallback implements ScreenshotCallback<Boolean> {


	public final IssueHandler issueHandler;
	public final String issueTitle;

	public UploadResultCallback(IssueHandler handler, String title) {
		this.issueHandler = handler;
		this.issueTitle = title;
	}

	@Override
	public void execute( Boolean result){
		final String message;

		// Unboxing: a null result throws NullPointerException here instead of reporting failure.
		if (result) {
			message = "Successfully created issue: " + issueTitle + "!";
		} else {
			message = "Failed to upload screenshot!";
		}

		Logger.info(message);

		//handle toast message
		Handler handler = issueHandler.owner.mainHandler;
		// Posted to the main handler because execute may run on a background upload thread, where
		// showing a Toast is not allowed.
		ToastRunnable runnable = new ToastRunnable(this,message);
		//post the toast to the handler
		handler.postDelayed(runnable, 0);
	}
}
