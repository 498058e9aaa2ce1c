package com.sydalio.android;

/**
 * A translation source without a database behind it: it is never ready, so lookups fall back to
 * the app's own resources.
 */
public interface TranslationStore extends StringSource {

    @Override
    default boolean isReady() {
        return false;
    }

    @Override
    default String getBaseLanguage() {
        return null;
    }

    @Override
    default boolean isLanguageSupported(String language) {
        return false;
    }

    @Override
    default boolean isCollecting() {
        return false;
    }

    @Override
    default boolean hasBranch() {
        return false;
    }

    @Override
    default String getAppId() {
        return null;
    }

    @Override
    default String getSecret() {
        return "";
    }

    @Override
    default int getLastVersion() {
        return 0;
    }

    @Override
    default int getGroupVersion(String group, String language) {
        return 0;
    }

    @Override
    default boolean isDraftModeAvailable() {
        return false;
    }
}
