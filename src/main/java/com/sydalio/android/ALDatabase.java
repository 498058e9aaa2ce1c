package com.sydalio.android;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.stream.JsonToken;

import org.json.JSONArray;
import org.json.JSONObject;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import app.localization.LanguageManager;
import sync.SyncRequest;

/**
 * The stored translations: one store file per language ("de.db", ...) in the folder named by
 * dbName, plus the project settings that the translation server sends, kept in the SDK's
 * preferences.
 *
 * A server response is one JSON object:
 * {"appId", "secret", "baseLanguage", "lastVersion", "draftModeAvailable", "collect",
 *  "branches": [{"id", "name"}],
 *  "languages": {"de": {"main": {"version": 3, "entries": {"key": "text" or {"value", "draft"}}}}}}
 * Every field is optional; only what is present changes.
 */
public class ALDatabase implements StringSource {

    public static final String keyAppId = "SydalioAppId";
    public static final String keySecret = "SydalioSecret";
    public static final String keyBaseLanguage = "SydalioBaseLanguage";
    public static final String keyLanguages = "SydalioLanguages";
    public static final String keyLastVersion = "SydalioLastVersion";
    public static final String keyDraftModeAvailable = "SydalioDraftModeAvailable";
    public static final String keyCollect = "SydalioCollect";
    public static final String keyBranches = "SydalioBranches";
    public static final String defaultBaseLanguage = "en";

    public final Context context;
    public final File folder;
    public final boolean draftMode;
    public final HashMap<String, Store> stores = new HashMap<>();

    public ALDatabase(Context context, String dbName, boolean draftMode) {
        this.context = context;
        this.draftMode = draftMode;
        this.folder = (context == null || dbName == null) ? null : new File(context.getFilesDir(), dbName);
        if (folder != null && !folder.isDirectory() && !folder.mkdirs()) {
            Logger.error("Could not create the translation folder %s", folder);
        }
    }

    /**
     * Preference that marks a language file as updated by a sync, so a bundled copy does not
     * overwrite it.
     */
    public static String preferenceKey(String fileName) {
        return "SydalioUpdated_" + fileName;
    }

    public final SharedPreferences preferences() {
        return new AppPreferences(context).preferences;
    }

    /**
     * The store of a language, or null when the database is not ready or the language has no file
     * and create is false.
     */
    public final synchronized Store store(String language, boolean create) {
        if (!isReady() || language == null) {
            return null;
        }
        Store store = stores.get(language);
        if (store == null) {
            File file = new File(folder, language + ".db");
            if (!create && !file.exists()) {
                return null;
            }
            // Draft mode keeps the draft columns, which only the entry store has.
            store = new StoreFactory().createStore(file.getPath(), !draftMode);
            stores.put(language, store);
        }
        return store;
    }

    @Override
    public boolean isReady() {
        return folder != null;
    }

    @Override
    public String getBaseLanguage() {
        return isReady() ? preferences().getString(keyBaseLanguage, defaultBaseLanguage) : defaultBaseLanguage;
    }

    public final Set<String> getLanguages() {
        Set<String> languages = new HashSet<>();
        if (isReady()) {
            languages.addAll(preferences().getStringSet(keyLanguages, new HashSet<String>()));
            String[] files = folder.list();
            if (files != null) {
                for (String file : files) {
                    if (file.endsWith(".db")) {
                        languages.add(file.substring(0, file.length() - 3));
                    }
                }
            }
        }
        return languages;
    }

    @Override
    public boolean isLanguageSupported(String language) {
        return language != null && (language.equals(getBaseLanguage()) || getLanguages().contains(language));
    }

    @Override
    public TranslationEntry findStringResult(String key, String language) {
        Store store = store(language, false);
        if (store == null || key == null) {
            return null;
        }
        try {
            return store.entryForKey(key);
        } catch (SydalioException e) {
            Logger.error("Error reading %s from %s", key, language);
            return null;
        }
    }

    /**
     * The stored text with its placeholders in Java format, or null when the language has no entry
     * for the key.
     */
    @Override
    public String translate(String key, String language) {
        TranslationEntry entry = findStringResult(key, language);
        if (entry == null) {
            return null;
        }
        return entry.converted != null && !entry.converted.isEmpty() ? entry.converted : entry.value;
    }

    @Override
    public HashMap<String, String> getLanguageStrings(String language) {
        Store store = store(language, false);
        if (store == null) {
            return null;
        }
        try {
            return store.getAllLocalizedStrings();
        } catch (SydalioException e) {
            Logger.error("Error reading the strings of %s", language);
            return null;
        }
    }

    @Override
    public int countMatches(String language, String string) {
        HashMap<String, String> strings = getLanguageStrings(language);
        int count = 0;
        if (strings != null) {
            for (String value : strings.values()) {
                if (value != null && value.equals(string)) {
                    count++;
                }
            }
        }
        return count;
    }

    @Override
    public int getGroupVersion(String group, String language) {
        Store store = store(language, false);
        if (store == null) {
            return 0;
        }
        try {
            return store.groupVersion(group);
        } catch (SydalioException e) {
            return 0;
        }
    }

    /**
     * Applies a translation server response. Returns false when the database is not ready or the
     * response can't be read.
     */
    @Override
    public boolean handleRequest(SyncRequest request) throws IOException {
        if (!isReady()) {
            return false;
        }
        JSONObject response;
        try {
            response = new JSONObject(readValue(request).toString());
        } catch (Exception e) {
            Logger.error("Error reading the translation update: %s", e.getMessage());
            return false;
        }
        SharedPreferences.Editor editor = preferences().edit();
        if (response.has("appId")) editor.putString(keyAppId, response.optString("appId"));
        if (response.has("secret")) editor.putString(keySecret, response.optString("secret"));
        if (response.has("baseLanguage")) editor.putString(keyBaseLanguage, response.optString("baseLanguage"));
        if (response.has("lastVersion")) editor.putInt(keyLastVersion, response.optInt("lastVersion"));
        if (response.has("draftModeAvailable")) editor.putBoolean(keyDraftModeAvailable, response.optBoolean("draftModeAvailable"));
        if (response.has("collect")) editor.putBoolean(keyCollect, response.optBoolean("collect"));
        if (response.optJSONArray("branches") != null) editor.putString(keyBranches, response.optJSONArray("branches").toString());

        JSONObject languages = response.optJSONObject("languages");
        Set<String> known = new HashSet<>(preferences().getStringSet(keyLanguages, new HashSet<String>()));
        PlaceholderConverter converter = new PlaceholderConverter();
        if (languages != null) {
            for (java.util.Iterator<String> it = languages.keys(); it.hasNext(); ) {
                String language = it.next();
                JSONObject groups = languages.optJSONObject(language);
                Store store = store(language, true);
                if (groups == null || store == null) {
                    continue;
                }
                store.beginWriteTransaction();
                for (java.util.Iterator<String> git = groups.keys(); git.hasNext(); ) {
                    String group = git.next();
                    JSONObject groupJson = groups.optJSONObject(group);
                    if (groupJson == null) {
                        continue;
                    }
                    JSONObject entries = groupJson.optJSONObject("entries");
                    if (entries != null) {
                        for (java.util.Iterator<String> kit = entries.keys(); kit.hasNext(); ) {
                            String key = kit.next();
                            JSONObject entry = entries.optJSONObject(key);
                            String value = entry != null ? entry.optString("value", null) : entries.optString(key, null);
                            String draft = entry != null ? entry.optString("draft", null) : null;
                            store.createOrUpdateEntryFiltered(key, value, draft, converter.convert(value), converter.convert(draft));
                        }
                    }
                    store.createOrUpdateGroup(group, groupJson.optInt("version", 0));
                }
                store.commitWriteTransaction();
                known.add(language);
                editor.putInt(preferenceKey(language), 1);
            }
        }
        editor.putStringSet(keyLanguages, known);
        editor.apply();
        return true;
    }

    /**
     * Reads the next JSON value of the stream into org.json objects.
     */
    public static Object readValue(SyncRequest reader) throws IOException {
        JsonToken token = reader.peek();
        switch (token) {
            case BEGIN_OBJECT:
                Map<String, Object> map = new HashMap<>();
                reader.beginObject();
                while (reader.hasNext()) {
                    map.put(reader.nextName(), readValue(reader));
                }
                reader.endObject();
                return new JSONObject(map);
            case BEGIN_ARRAY:
                JSONArray array = new JSONArray();
                reader.beginArray();
                while (reader.hasNext()) {
                    array.put(readValue(reader));
                }
                reader.endArray();
                return array;
            case BOOLEAN:
                return reader.nextBoolean();
            case NUMBER:
                String number = reader.nextString();
                try {
                    return Long.parseLong(number);
                } catch (NumberFormatException e) {
                    return Double.parseDouble(number);
                }
            case NULL:
                reader.nextNull();
                return JSONObject.NULL;
            default:
                return reader.nextString();
        }
    }

    @Override
    public List<Branch> getBranches() {
        List<Branch> branches = new ArrayList<>();
        if (!isReady()) {
            return branches;
        }
        try {
            JSONArray array = new JSONArray(preferences().getString(keyBranches, "[]"));
            for (int i = 0; i < array.length(); i++) {
                JSONObject branch = array.getJSONObject(i);
                branches.add(new Branch(branch.optString("id"), branch.optString("name")));
            }
        } catch (Exception e) {
            Logger.error("Error reading the branches: %s", e.getMessage());
        }
        return branches;
    }

    @Override
    public boolean isBranchValid(String branchId) {
        for (Branch branch : getBranches()) {
            if (branch.branchId.equals(branchId)) {
                return true;
            }
        }
        return false;
    }

    @Override
    public String getBranchId() {
        return isReady() ? preferences().getString(PreferenceStore.keyBranchId, null) : null;
    }

    @Override
    public boolean hasBranch() {
        return getBranchId() != null;
    }

    /**
     * The project's path segment in the translation server's URLs.
     */
    @Override
    public String getBranchName() {
        return getAppId();
    }

    @Override
    public String getAppId() {
        return isReady() ? preferences().getString(keyAppId, "") : "";
    }

    @Override
    public String getSecret() {
        return isReady() ? preferences().getString(keySecret, "") : "";
    }

    @Override
    public int getLastVersion() {
        return isReady() ? preferences().getInt(keyLastVersion, 0) : 0;
    }

    @Override
    public boolean isDraftModeAvailable() {
        return isReady() && preferences().getBoolean(keyDraftModeAvailable, false);
    }

    @Override
    public boolean isCollecting() {
        return isReady() && preferences().getBoolean(keyCollect, false);
    }

    @Override
    public boolean isOffline() {
        return getLastVersion() == 0;
    }

    @Override
    public int getModuleCount() {
        return getLanguages().size();
    }

    @Override
    public boolean isStarted() {
        return isReady();
    }

    @Override
    public boolean isEnabled() {
        return isReady();
    }

    @Override
    public String getAppVersion() {
        return LanguageManager.appVersion;
    }

    @Override
    public boolean isDraftMode() {
        return draftMode;
    }

    @Override
    public String getLanguage() {
        return getBaseLanguage();
    }
}
