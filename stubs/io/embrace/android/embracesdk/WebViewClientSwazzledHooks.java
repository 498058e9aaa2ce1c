// Stand-in for the Embrace Android SDK (io.embrace:embrace-android-sdk), which no registry serves.
// The real SDK's build plugin inserts this hook to record page loads; the stand-in records nothing.
package io.embrace.android.embracesdk;

import android.graphics.Bitmap;
import android.webkit.WebView;

public final class WebViewClientSwazzledHooks {

    private WebViewClientSwazzledHooks() {
    }

    public static void _preOnPageStarted(WebView view, String url, Bitmap favicon) {
    }
}
