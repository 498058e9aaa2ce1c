/*
 * Persists the chosen language, the branch id and a device id in a private SharedPreferences file
 * named after the app's package. Each getter returns null for a key that was never written or has
 * been cleared, and each clear or save method edits one key.
 */
package com.sydalio.android;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.SharedPreferences;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * Abstract definition of a preference store.
 */
public abstract class PreferenceStore {
    public static final String preferencesSuffix = ".SydalioPreferences";
    public static final String keyLanguage = "SydalioLanguage";
    public static final String keyBranchId = "SydalioBranchId";
    public static final String keyDeviceId = "device_id_2022";
    public final SharedPreferences prefs;

    public PreferenceStore(Context context) {
        // e.g. package com.example.app gives the file com.example.app.SydalioPreferences, so each
        // app has its own file.
        String prefsName = context.getPackageName() + preferencesSuffix;
        this.prefs = context.getSharedPreferences(prefsName, Context.MODE_PRIVATE);
    }

    public void clearBranchId() {
        SharedPreferences.Editor editor = prefs.edit();
        editor.remove(keyBranchId);
        editor.apply();
    }

    public void clearLanguage() {
        SharedPreferences.Editor editor = prefs.edit();
        editor.remove(keyLanguage);
        editor.apply();
    }

    @SuppressLint("ApplySharedPref")
    public void saveBranch(@NonNull Branch branch) {
        // save immediately
        SharedPreferences.Editor editor = prefs.edit();
        editor.putString(keyBranchId, branch.branchId);
        // commit writes synchronously before returning, whereas apply in saveLanguage and the
        // clear methods writes in the background.
        editor.commit();
    }

    public void saveLanguage(@NonNull String language) {
        SharedPreferences.Editor editor = prefs.edit();
        editor.putString(keyLanguage, language);
        editor.apply();
    }

    public void saveDeviceId(String id) {
        // Also committed synchronously; the boolean result is ignored.
        prefs.edit().putString(keyDeviceId, id).commit();
    }

    @Nullable
    public String getDeviceId() {
        return prefs.getString(keyDeviceId, null);
    }

    public String getBranchId() {
        return prefs.getString(keyBranchId, null);
    }

    @Nullable
    public String getLanguage() {
        return prefs.getString(keyLanguage, null);
    }

    @Deprecated
    public SharedPreferences getPreferences() {
        return prefs;
    }
}
