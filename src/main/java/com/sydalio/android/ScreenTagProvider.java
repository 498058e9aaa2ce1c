/*
 * Callbacks for the screen-tag and screenshot features, with results delivered asynchronously
 * through ScreenshotCallback.
 */
package com.sydalio.android;

import java.util.List;

public interface ScreenTagProvider {
    void onLanguageChange(Branch branch);

    void onRequestIssueTag(String screenTag, String label);

    void loadScreenTags(ScreenshotCallback<List<String>> callback);

    void onCaptureScreenshot(String screenTag, ScreenshotCallback<Boolean> callback);
}
