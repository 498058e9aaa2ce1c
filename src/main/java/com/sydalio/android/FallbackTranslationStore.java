/*
 * A TranslationStore that holds no data and serves as a placeholder implementation. Calls for
 * draft mode, offline state and sync handling answer false. The app version, branch list and
 * language strings come back null, and countMatches returns 0. Every other query throws a
 * RuntimeException, so code that can reach this store may only use those default-returning
 * methods.
 */
package com.sydalio.android;

import sync.SyncRequest;

import java.io.IOException;
import java.util.HashMap;
import java.util.List;

public class FallbackTranslationStore implements TranslationStore{
    @Override
    public String translate(String key, String language) {
        // Throws on every call instead of returning a key or untranslated text.
        throw new RuntimeException("This is only a Stub");
    }

    @Override
    public String getLanguage() {
        throw new RuntimeException("This is only a Stub");
    }

    @Override
    public String getBranchName() {
        throw new RuntimeException("This is only a Stub");
    }

    @Override
    public String getBranchId() {
        throw new RuntimeException("This is only a Stub");
    }

    @Override
    public boolean isDraftMode() {
        return false;
    }

    @Override
    public boolean isOffline() {
        return false;
    }

    @Override
    public boolean isEnabled() {
        throw new RuntimeException("This is only a Stub");
    }

    @Override
    public int getModuleCount() {
        throw new RuntimeException("This is only a Stub");
    }

    @Override
    public String getAppVersion() {
        return null;
    }

    @Override
    public boolean isStarted() {
        throw new RuntimeException("This is only a Stub");
    }

    @Override
    public List<Branch> getBranches() {
        // Callers get null here, not an empty list, so they must null-check before iterating.
        return null;
    }

    @Override
    public TranslationEntry findStringResult(String key, String language) {
        throw new RuntimeException("This is only a Stub");
    }

    @Override
    public boolean handleRequest(SyncRequest syncRequest) throws IOException {
        // Returning false reports the request as not handled; no IOException is ever thrown.
        return false;
    }

    @Override
    public HashMap<String, String> getLanguageStrings(String language) {
        return null;
    }

    @Override
    public boolean isBranchValid(String branchId) {
        throw new RuntimeException("This is only a Stub");
    }

    @Override
    public int countMatches(String language, String string) {
        return 0;
    }
}
