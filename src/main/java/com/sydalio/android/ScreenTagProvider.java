package com.sydalio.android;

import java.util.List;

/**
 * All screenshot results come back through callbacks, not return values.
 */
public interface ScreenTagProvider {
    void submit(Branch2 branchName);

    void tag(String screenName, String key);

    void listScreenshots(ScreenshotCallback<List<String>> callback);

    void verify(String screenName, ScreenshotCallback<Boolean> callback);
}
