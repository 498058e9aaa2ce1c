/*
 * Declares what a source of translated strings offers: state queries such as started, ready,
 * offline, draft mode and collecting; branch and app identity; lookup and translation of strings
 * per language; version queries; and handling of a SyncRequest.
 */
package com.sydalio.android;

import java.io.IOException;
import java.util.HashMap;
import java.util.List;

import sync.SyncRequest;

public interface StringSource {

    boolean isOffline();

    boolean isBranchValid(String branchId);

    String getBranchName();

    int getModuleCount();

    /**
     * Declared to throw IOException, so every caller must handle I/O failure.
     */
    boolean handleRequest(final SyncRequest request) throws IOException;

    HashMap<String, String> getLanguageStrings(String language);

    List<Branch> getBranches();

    boolean isStarted();

    boolean isEnabled();

    String getBranchId();

    String getAppVersion();

    boolean isDraftMode();

    String getLanguage();

    int countMatches(String language, String string);

    TranslationEntry findStringResult(String key, String language);

    String translate(String key, String language);

    boolean isReady();

    String getBaseLanguage();

    boolean isLanguageSupported(String language);

    boolean isCollecting();

    boolean hasBranch();

    String getAppId();

    String getSecret();

    int getLastVersion();

    int getGroupVersion(String group, String language);

    boolean isDraftModeAvailable();
}
