package com.sydalio.android;

/**
 * Creates an issue for a screen: captures the visible windows under the screen tag and reports the
 * upload result with the issue label.
 */
public class IssueHandler implements Runnable {

    public final ALInternal owner;
    public final String screenTag;
    public final String label;
    public final ALInternal target;

    public IssueHandler(ALInternal owner, String screenTag, String label, ALInternal target) {
        this.owner = owner;
        this.screenTag = screenTag;
        this.label = label;
        this.target = target;
    }

    @Override
    public void run() {
        target.captureScreenshot(screenTag, null, false, new UploadResultCallback(this, label));
    }
}
