// Stand-in for the Embrace Android SDK (io.embrace:embrace-android-sdk), which no registry serves.
// Marks the activity whose start ends Embrace's startup timing.
package io.embrace.android.embracesdk.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.CLASS)
@Target(ElementType.TYPE)
public @interface StartupActivity {
}
