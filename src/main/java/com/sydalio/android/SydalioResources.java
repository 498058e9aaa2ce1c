/*
 * Declares resource lookups by id, by name, by quantity or by owning object, plus init with an
 * optional context and three status checks. Most lookups accept a nullable context, Resources or
 * object.
 */
package com.sydalio.android;

import android.content.Context;
import android.content.res.Resources;

import androidx.annotation.Nullable;

public interface SydalioResources {

    void init(@Nullable Context context);

    Context getContext();

    String getEntryName(int id);

    String getPackageName(@Nullable Context context);

    String getEntryNameFromContext(@Nullable Context context, int id);

    String getEntryNameFromResources(@Nullable Resources resources, int id);

    String getPackageNameFor(@Nullable Object object);

    String getResourceString(@Nullable Object object, int id);

    /**
     * The quantity and plural variants take a count plus format arguments.
     */
    String getQuantityStringForObject(Object object, int id, int cnt, Object... args);

    String getStringWithArgs(@Nullable Object object, int id, Object... args);

    String getPluralString(Object object, String name, int id, int cnt, Object... args);

    String getStringByName(@Nullable Object object, String name, int id, Object... args);

    String[] getStrings(@Nullable Object object, String name, int id);

    String[] getStrings(@Nullable Object object, int id);

    String getQuantityString(@Nullable Object object, int id);

    String getAppLanguage();

    /**
     * Returns an int id for a resource name, type and package name.
     */
    int getResourceId(String name, String resType, String packageName);

    boolean isInitialized();

    boolean isEnabled();

    boolean isReady();
}
