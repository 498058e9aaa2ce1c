// Stand-in for the Embrace Android SDK (io.embrace:embrace-android-sdk), which no registry serves.
// The real SDK's build plugin inserts these hooks to record taps; the stand-in records nothing.
package io.embrace.android.embracesdk;

import android.view.View;

public final class ViewSwazzledHooks {

    private ViewSwazzledHooks() {
    }

    public static final class OnClickListener {

        private OnClickListener() {
        }

        public static void _preOnClick(View.OnClickListener listener, View view) {
        }
    }
}
