package com.sydalio.android;

import android.app.Application;
import android.content.Context;

import java.util.List;

import app.localization.LanguageManager;

/**
 * Public entry point of the Sydalio SDK: starts it and forwards the app's calls to ALInternal.
 */
public final class Sydalio {

    public enum PluralRule {Zero, One, Two, Few, Many, Other}

    private Sydalio() {
    }

    public static void init(Application application) {
        ALInternal.getInstance().initWithContext(application);
    }

    /**
     * Fetches the configured groups and languages and tells the callback the result.
     */
    public static void update(SydalioCallback callback) {
        ALInternal internal = ALInternal.getInstance();
        update(ALInternal.getUpdateGroups(internal), ALInternal.getUpdateLanguages(internal), callback);
    }

    public static void update(List<String> groups, List<String> languages, SydalioCallback callback) {
        ALInternal.getInstance().updateTranslations(groups, languages, callback);
    }

    public static void updateLocaleSettings() {
        ALInternal internal = ALInternal.getInstance();
        Context context = internal.contextProvider.getContext();
        if (context != null) {
            internal.refreshResources(context);
        }
    }

    public static boolean setLanguage(String language, boolean persist) {
        return ALInternal.getInstance().setLanguage(language, persist);
    }

    public static void setShowIdModeEnabled(boolean enabled) {
        ALInternal.getInstance().showIdMode = enabled;
    }

    public static String sdkVersion() {
        return "4.0.184";
    }

    public static PluralRule getPluralRuleForQuantity(int quantity) {
        LanguageManager settings = ALInternal.getInstance().settings;
        return settings == null ? PluralRules.fallbackRule(quantity) : PluralRules.ruleForAppContext(settings, quantity);
    }
}
