/*
 * Runnable that each BleReader keeps as its apiTimeout. When run, it logs the timed-out request,
 * clears the reader's pending flag and request id, then posts a ReaderWriteTagTask with -1 and
 * null to the dispatcher's handler.
 */
package com.norvevik.mobileaccesscore;

import app.openpath.support.ReaderWriteTagTask;

public final class ApiTimeoutTask implements Runnable {
    public final BleReader reader;

    public ApiTimeoutTask(BleReader reader) {
        this.reader = reader;
    }

    @Override
    public final void run() {
        OpenpathLogging.v("reader " + reader.readerId +
            " api request " + reader.apiRequestId + " timed out");
        // Clearing the flag lets isAvailable return true again if the reader is still connected,
        // API-ready and has an open session.
        reader.apiRequestPending = false;
        reader.apiRequestId = -1;
        this.reader.dispatcher.getHandler().post(
            new ReaderWriteTagTask(
                this.reader.dispatcher,
                this.reader,
                -1,
                null
            )
        );
    }
}
