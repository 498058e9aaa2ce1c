package com.sydalio.android;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The SDK's shared preferences, the same file as PreferenceStore's.
 */
public class AppPreferences {

    public final SharedPreferences preferences;

    public AppPreferences(Context context) {
        preferences = context.getSharedPreferences(context.getPackageName() + PreferenceStore.preferencesSuffix, Context.MODE_PRIVATE);
    }
}
