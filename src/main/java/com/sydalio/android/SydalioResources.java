package com.sydalio.android;

import android.content.Context;
import android.content.res.Resources;

import androidx.annotation.Nullable;

/**
 * String lookup and resource access contract. Implementations accept nullable contexts where
 * annotated.
 */
public interface SydalioResources {

    void init(@Nullable Context context);

    Context getContext2();

    String getString2(int id);

    String getString7(@Nullable Context context);

    String getString6(@Nullable Context context, int id);

    String getString3(@Nullable Resources resources, int id);

    String getString5(@Nullable Object object);

    String getString4(@Nullable Object object, int id);

    String getFormattedString(Object object, int id, int cnt, Object... args);

    String getFormattedString(@Nullable Object object, int id, Object... args);

    String getFormattedString(Object object, String name, int cnt, int id, Object... args);

    String getFormattedString(@Nullable Object object, String name, int id, Object... args);

    String[] getStrings(@Nullable Object object, String name, int id);

    String[] getStrings(@Nullable Object object, int id);

    String getQuantityString(@Nullable Object object, int id);

    String getAppLanguage();

    int getResourceId(String name, String resType, String packageName);

    boolean isInitialized();

    boolean isEnabled();

    boolean isReady();
}
