/*
 * Turns keys or resource ids into display strings, string arrays and plurals. resolveString is the
 * hub: it tries the long language, a zh-Hant substitute for zh-Hant-HK, the short language and the
 * base language in turn. It then tries the app string resource through resourceSource, then the
 * default value, then the key. resolveQuantityString picks a plural category and calls
 * resolveString with "key[category]". Arrays are stored as entries "key[0]", "key[1]" and so on,
 * read until the first missing one. With useOriginalOnly set, the lookups return key names instead
 * of text.
 */
package com.sydalio.android;

import android.content.Context;
import android.content.res.TypedArray;
import android.os.Debug;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.localization.LanguageManager;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Turns keys or resource ids into strings by trying Translation Store locales in order, then app
 * resources, then the default value or the key. It is active only when the store is ready and
 * localeInfo is set.
 */
public class TranslatedStringResolver {

    public final SydalioResources resourceSource;
    public final StringSource translationStore;
    public final LanguageManager localeInfo;

    /**
     * When true, lookups return keys, or "key[i]" and "key[category]" names, instead of text.
     */
    public boolean useOriginalOnly = false;
    /**
     * Chooses between reading full entries with findStringResult and the store's plain translate
     * call in lookupTranslationOrDefault.
     */
    public boolean translationsEnabled = false;
    /**
     * Read by isDebugEnabled, which makes lookups prefer draft texts.
     */
    public boolean fallbackEnabled = false;

    /**
     * With no store and no localeInfo, every lookup takes the branch that asks resourceSource
     * directly.
     */
    public TranslatedStringResolver(SydalioResources resourceSource) {
        this.resourceSource = resourceSource;
        this.translationStore = null;
        this.localeInfo = null;
    }

    public TranslatedStringResolver(
        SydalioResources resourceSource, LanguageManager localeInfo, StringSource translationStore,
        boolean useOriginalOnly, boolean translationsEnabled, boolean fallbackEnabled
    ) {
        this.resourceSource = resourceSource;
        this.localeInfo = localeInfo;
        this.translationStore = translationStore;
        this.useOriginalOnly = useOriginalOnly;
        this.translationsEnabled = translationsEnabled;
        this.fallbackEnabled = fallbackEnabled;
    }

    public HashMap<Sydalio.PluralRule, String> getPluralRules() {
        return PluralRules.getRuleNames();
    }

    /**
     * A null or empty key returns null; the default value only appears in the log.
     */
    public String getString(@Nullable Object asContext, String key, String defaultValue, Object... args) {
        if (key == null) {
            Logger.error("Error 190 - getString was called with a null key: %s", defaultValue);
            return null;
        }
        if (key.isEmpty()) {
            Logger.error("Error 190a - getString was called with an empty key: %s", defaultValue);
            return null;
        }
        return resolveString(asContext, key, defaultValue, -1, true, args);
    }

    public String getString(@Nullable String key, Object... args) {
        if (key == null) {
            Logger.error("Error 195 - getString was called with a null key");
            return null;
        }
        if (key.isEmpty()) {
            Logger.error("Error 195a - getString was called with an empty key");
            return null;
        }
        // Passes no context and no default, and disables the key fallback, so a missing string
        // yields null rather than the key.
        return resolveString(null, key, null, -1, false, args);
    }

    public String getString(@Nullable Object asContext, int id, String key, Object... args) {
        if (id <= 0) {
            Logger.error("Error 188 - getString was called with an invalid id: %d", id);
            return resourceSource.getStringWithArgs(asContext, id, new Object[]{key, args});
        }

        // The key parameter fills resolveString's defaultValue slot; the id alone picks the entry
        // name used as the key.
        return resolveString(asContext, null, key, id, true, args);
    }

    public String getStringFromTypedArray(TypedArray typedArray, int index) {
        // A literal attribute has no resource id (-1 here) and returns its raw text. A referenced
        // string is resolved by its entry name, so store translations can override it.
        int resId = typedArray.getResourceId(index, -1);
        if (resId == -1) {
            return typedArray.getString(index);
        } else {
            String key = resourceSource.getEntryName(resId);
            return getString(null, key, null, new Object[0]);
        }
    }

    public String getStringById(@Nullable Object asContext, int id) {
        return getString(asContext, id, null, new Object[0]);
    }

    public void setDebugEnabled(boolean debugEnabled) {
        this.translationsEnabled = debugEnabled;
    }

    public boolean isDebugEnabled() {
        return this.fallbackEnabled;
    }

    public void setFallbackEnabled(boolean fallbackEnabled) {
        this.fallbackEnabled = fallbackEnabled;
    }

    public boolean isTranslationsEnabled() {
        return this.translationsEnabled;
    }

    public boolean isUseOriginalOnly() {
        return useOriginalOnly;
    }

    public void setUseOriginalOnly(boolean useOriginalOnly) {
        this.useOriginalOnly = useOriginalOnly;
    }

    public boolean hasTranslation(@Nullable Object activityOrNull, String key) {
        boolean doesHaveTranslation = false;
        if (translationStore != null && translationStore.isReady()) {
            // Checks only the store's base language, not the app's current language.
            doesHaveTranslation = hasTranslationForLocale(activityOrNull, key, translationStore.getBaseLanguage());
        }
        return doesHaveTranslation;
    }

    public boolean hasTranslationForLocale(@Nullable Object activityOrNull, String key, String locale) {
        boolean hasTranslation = false;
        if (translationStore != null && translationStore.isReady()) {
            if (translationStore.isLanguageSupported(locale)) {
                // Passing false means useOriginalOnly does not short-circuit. Any non-null value,
                // even an empty one, counts as a translation here, unlike in
                // hasNonEmptyTranslation.
                String translation = lookupTranslationOrDefault(activityOrNull, key, -1, locale, false);
                if (translation != null) {
                    hasTranslation = true;
                }
            }
        }
        return hasTranslation;
    }

    /**
     * returns whether there is a translation with non empty string value in the Translation Store for the given key and locale
     * @param activityOrNull the activity or null
     * @param key the key to retreive a string from
     * @param locale the locale to search in
     * @return boolen - if a non empty translated value was found
     */
    public boolean hasNonEmptyTranslation(@Nullable Object activityOrNull, String key, String locale) {
        boolean hasTranslation = false;
        if (translationStore != null && translationStore.isReady()) {
            if (translationStore.isLanguageSupported(locale)) {
                String translation = lookupTranslationOrDefault(activityOrNull, key, -1, locale, false);
                if (translation != null && !translation.isEmpty()) {
                    hasTranslation = true;
                }
            }
        }
        return hasTranslation;
    }

    public final String lookupTranslation(@Nullable Object target, String key, int id, String locale) {
        return lookupTranslationOrDefault(target, key, id, locale, true);
    }

    public final String lookupTranslationOrDefault(
        @Nullable Object target, String key, int id, String locale, boolean useDefaultWhenEmpty
    ) {
        // Only the default-using path returns the key unchanged when original-only mode is on.
        if(useDefaultWhenEmpty && useOriginalOnly) {
            return key;
        }

        // Java assertions are off unless enabled, so these do not guard at run time; the shown
        // callers check that the store is ready first.
        assert translationStore != null;
        assert translationStore.isReady();

        final String translation;

        if (isTranslationsEnabled()) {
            TranslationEntry te = translationStore.findStringResult(key, locale);
            if (te != null) {

                // In debug mode the order is draftConverted, converted, draft, then value.
                // Otherwise it is converted, then value. For example, with draft "Hi" and
                // converted empty, debug mode gives "Hi" while normal mode gives value.
                if (isDebugEnabled()) {

                    if (te.draftConverted != null && te.draftConverted.length() > 0) {
                        translation = te.draftConverted;
                    } else if (te.converted != null && te.converted.length() > 0) {
                        translation = te.converted;
                    } else if (te.draft != null && te.draft.length() > 0) {
                        translation = te.draft;
                    } else {
                        translation = te.value;
                    }

                } else {

                    if (te.converted != null && te.converted.length() > 0) {
                        translation = te.converted;
                    } else {
                        translation = te.value;
                    }

                }

            } else {
                translation = null;
            }
        } else {
            // This path returns whatever the store gives for key and locale, without looking at
            // draft or converted fields.
            translation = translationStore.translate(key, locale);
        }

        return translation;
    }

    public String [] getStringArray(@Nullable Object activityOrNull, String key) {
        if (key == null) {
            Logger.error("Error 191 - getStringArray was called with a null key.");
            return null;
        }
        if (key.isEmpty()) {
            Logger.error("Error 191a - getStringArray was called with an empty key.");
            return null;
        }

        return getStringArray(activityOrNull, key, -1);
    }


    public String [] getStringArray(@Nullable Object activityOrNull, int id) {
        if (id <= 0) {
            Logger.error("Error 189 - getStringArray was called with an invalid id: %d", id);
            return null;
        }

        return getStringArray(activityOrNull, null, id);
    }

    public final String [] getStringArray(
        @Nullable Object activityOrNull, @Nullable String key, int id
    ) {
        if(translationStore != null && translationStore.isReady() && localeInfo != null) {
            String firstIdKey = key;

            if(firstIdKey == null) {
                // The id is turned into its resource entry name, for example "colors", which is
                // the prefix used for element keys.
                firstIdKey = resourceSource.getQuantityString(activityOrNull, id);
            }

            if(firstIdKey != null) {
                String [] ret = null;
                List<String> resArray = new ArrayList<>();
                List<String> fallbacks = new ArrayList<>();
                // Locales are tried in order: app language, zh-Hant for zh-Hant-HK, fallback
                // language, then the base language. The first locale with at least one non-empty
                // element wins.
                fallbacks.add(localeInfo.longLanguage);
                if (localeInfo.longLanguage.equals("zh-Hant-HK")){
                    if(localeInfo.languageMap.containsKey("zh-Hant")) {
                        fallbacks.add((String) localeInfo.languageMap.get("zh-Hant"));
                    } else {
                        fallbacks.add("zh-Hant");
                    }
                }
                fallbacks.add(localeInfo.shortLanguage);
                fallbacks.add(translationStore.getBaseLanguage());
                // Each locale is read as "colors[0]", "colors[1]", and so on until a lookup
                // returns null. For example, with base entries "Red" and "" the result is ["Red",
                // ""], while a locale whose elements are all empty is cleared and the next locale
                // is tried.
                for(String locale : fallbacks) {
                    int index = 0;
                    boolean allEmpty = true;
                    while (true) {
                        String elementKey = firstIdKey + "[" + index + "]";

                        String value = lookupTranslationOrDefault(activityOrNull, elementKey, -1, locale, false);
                        // An element that points to another string by name is resolved by key;
                        // when that fails, the bare name comes back because the key fallback is
                        // on.
                        if (value != null && value.startsWith("@string/")) {
                            value = getString(null, value.substring("@string/".length()), null, new Object[0]);
                        }
                        if(value != null) {
                            resArray.add(value);
                            if(!value.isEmpty()) {
                                allEmpty = false;
                            }
                        }
                        if(value == null)
                            break;
                        index++;
                    }
                    if(!resArray.isEmpty() && !allEmpty) {
                        ret = resArray.toArray(new String[]{});
                        break;
                    }
                    resArray.clear();
                }

                // No locale gave a usable array, so the app's array resource is looked up by name
                // when no positive id was given.
                if (ret == null) { // fall back to the app's array resource
                    if (id <= 0) {
                        id = resourceSource.getResourceId(
                            firstIdKey, "array", resourceSource.getPackageNameFor(activityOrNull)
                        );
                    }
                    if (id > 0) {
                        ret = resourceSource.getStrings(activityOrNull, id);
                    }
                    if (ret == null) {
                        Logger.error("Error 186 - Error Could not find array for '" + firstIdKey + "'!");
                    }
                }

                // Keeps the length of the found array but replaces each element with its element
                // key name.
                if (isUseOriginalOnly() && ret != null) {
                    final int N = ret.length;
                    String[] keyRet = new String[N];
                    for (int i=0; i<N; i++) {
                        keyRet[i] = firstIdKey + "[" + i + "]";
                    }
                    ret = keyRet;
                }
                return ret;
            }
            Logger.error("Error 179a - getStringArray could not resolve key: %d", id);
        } else {
            if(!(translationStore instanceof FallbackTranslationStore) && !resourceSource.isReady()){
                Logger.error("Error 179 - can't get string array from sydalio, did you run Sydalio.init()?");
            }

            // A key-based call carries id -1 and is resolved by resource name; calls with a
            // positive id continue to the id lookup below.
            if(id < 0) {
                String [] strings = resourceSource.getStrings(activityOrNull, key, id);
                if (strings == null) {
                    Logger.error("Error 186b - Error Could not find array for '" + key + "'!");
                    return null;
                } else {
                    return strings;
                }
            }
        }

        // Reached when the store is ready but no key could be derived from the id, or when the
        // store is not ready and id is not negative.
        return resourceSource.getStrings(activityOrNull, id);
    }

    public String [] getStringArrayByKeyOnly(String key) {
        if (key == null) {
            Logger.error("Error 197 - getStringArray was called with a null key.");
            return null;
        }
        if (key.isEmpty()) {
            Logger.error("Error 197a - getStringArray was called with an empty key.");
            return null;
        }

        return getStringArray(null, key, -1);
    }

    public String getQuantityString(@Nullable Object activityOrNull, int id, String defaultValue, int n, Object... args) {
        if(id <= 0) {
            Logger.error("Error 187 - getQuantityString was called with an invalid id: %d", id);
            return resourceSource.getStringWithArgs(activityOrNull, id, new Object[]{n, args});
        }

        return resolveQuantityString(activityOrNull, null, defaultValue, id, n, true, args);
    }

    public String getQuantityString(@Nullable Object asContext, String key, String defaultValue, int n, Object... args) {
        if (key == null) {
            Logger.error("Error 192 - getQuantityString was called with a null key: %s", defaultValue);
            return null;
        }
        if (key.isEmpty()) {
            Logger.error("Error 192a - getQuantityString was called with an empty key: %s", defaultValue);
            return null;
        }
        return resolveQuantityString(asContext, key, defaultValue, -1, n, true, args);
    }

    public String getQuantityString(String key, int n, Object... args) {
        if (key == null) {
            Logger.error("Error 196 - getQuantityString was called with a null key: %s");
            return null;
        }
        if (key.isEmpty()) {
            Logger.error("Error 196 - getQuantityString was called with an empty key: %s");
            return null;
        }
        return resolveQuantityString(null, key, null, -1, n, false, args);
    }

    public final String replacePlaceholders(String str, Map<String, String> placeholders) {
        for (Map.Entry<String, String> placeholder : placeholders.entrySet()) {
            // Each "%{name}" token is replaced everywhere it occurs, so "Hi %{name}" with name
            // mapped to Ana becomes "Hi Ana".
            str = str.replace("%{" + placeholder.getKey() + "}", placeholder.getValue());
        }
        return str;
    }

    @SuppressWarnings("unchecked")
    public final String formatString(String str, Object... args) {
        assert localeInfo != null;

        boolean didFormat = false;

        Context context = resourceSource.getContext();
        assert context != null;

        assert args != null;
        assert args.length > 0;

        // A single Map argument is taken as named placeholders. An empty map skips the
        // replacement, so it is passed to String.format as an ordinary argument.
        if (args.length == 1 && args[0] != null) {
            if (args[0] instanceof Map) {
                Logger.warn("Warning 23 - The usage of named arguments are deprecated. Please use the normal android formatting or look at our documentation for placeholder conversion if you want to align placeholders on Android and iOS.");

                Map<String, String> placeholders = (Map<String, String>) args[0];

                if (placeholders.size() > 0) {
                    str = replacePlaceholders(str, placeholders);
                    didFormat = true;
                }
            }
        }

        if (!didFormat) {
            try {
                // Formats with the primary locale of the app's resources so numbers follow the app
                // language. On failure the error is logged and the unformatted text is returned.
                str = String.format(LanguageManager.primaryLocale(context.getResources()), str, args);
            } catch (Exception e) {
                Logger.error("Error 160 - Error formatting string: %s", e.getLocalizedMessage(), e);
            }
        }
        return str;
    }

    @NonNull
    public HashMap<String, HashMap<String, String>> translateMap(@NonNull HashMap<String, HashMap<String, String>> map, boolean storeToDatabase) {

        // The outer map key is a locale and each inner map maps a string key to its original text.
        if(translationStore != null && translationStore.isReady()) {
            HashMap<String, HashMap<String,String>> result = new HashMap<>();
            for (Map.Entry<String, HashMap<String, String> > entry : map.entrySet()) {
                HashMap<String, String> temp = new HashMap<>();
                for (Map.Entry<String, String> stringEntry: entry.getValue().entrySet()) {
                    String key = stringEntry.getKey();
                    String value = stringEntry.getValue();
                    String translated = lookupTranslation(null, key, -1, entry.getKey());
                    // A missing translation is recorded when storeToDatabase is set and becomes
                    // "", so the check below decides whether to keep the original.
                    if(translated == null && value != null) {
                        if(storeToDatabase) {
                            ALInternal.getInstance().storeMissingEntry(entry.getKey(), key, value, Debug.isDebuggerConnected());
                        }
                        translated = "";
                    }
                    // A non-empty translation replaces the original, and a null or empty original
                    // takes the translation. Otherwise the original text is kept, so a missing
                    // "Save" still yields "Save".
                    if((translated != null && translated.length() != 0) || value == null || value.length() == 0) {
                        value = translated;
                    } else if(storeToDatabase) {
                        ALInternal.getInstance().storeMissingEntry(entry.getKey(), key, value, Debug.isDebuggerConnected());
                    }
                    // Entries whose result is null or empty are left out of the returned inner
                    // map.
                    if (value != null && !value.isEmpty())
                        temp.put(key, value);
                }
                result.put(entry.getKey(), temp);
            }
            return result;
        } else {
            Logger.warn("Warning 25 - Sydalio's database is not initialised. Returning original map.");
            return map;
        }
    }

    @Nullable
    public final String resolveString(
        @Nullable Object asContext, @Nullable String key, String defaultValue, int id,
        boolean useKeyAsFallback, Object... args
    ) {
        // Original-only mode returns the key, or the entry name of id; if neither exists, control
        // reaches the id lookup at the end.
        if (useOriginalOnly) {
            if (key != null) {
                return key;
            } else {
                String actualKey = resourceSource.getQuantityString(asContext,id);
                if (actualKey != null) {
                    return actualKey;
                } else {
                    Logger.error("Error 193c - getString could not resolve id: %d", id);
                }
            }
        } else if(translationStore != null && translationStore.isReady() && localeInfo != null) {
            String firstIdKey = key;

            if(firstIdKey == null) {
                firstIdKey = resourceSource.getQuantityString(asContext, id);
                if(firstIdKey == null) {
                    Logger.error("Error 193 - getString could not resolve id: %d", id);
                    // Without an entry name, no store key exists, so the id is read straight from
                    // app resources.
                    return resourceSource.getStringWithArgs(asContext, id, args);
                }
            }

            String sDefaultValue = defaultValue != null ? defaultValue : "";
            String [] fallbacks = { localeInfo.longLanguage, localeInfo.shortLanguage };
            String locale = translationStore.getBaseLanguage();
            String value = lookupTranslation(asContext, firstIdKey, id, fallbacks[0]);
            // For zh-Hant-HK the zh-Hant text is tried, under the code languageMap gives for
            // zh-Hant when it has one.
            if((value == null || value.isEmpty()) && fallbacks[0].equals("zh-Hant-HK")) {
                value = lookupTranslation(
                    asContext, firstIdKey, id, localeInfo.languageMap.containsKey("zh-Hant") ? (String) localeInfo.languageMap.get("zh-Hant") : "zh-Hant");
            }
            // The short language is skipped when it equals the long one, to avoid a second
            // identical lookup.
            if(!fallbacks[1].contentEquals(fallbacks[0]) && (value == null || value.isEmpty())) {
                value = lookupTranslation(asContext, firstIdKey, id, fallbacks[1]);
            }

            if(value == null || value.isEmpty()) {
                value = lookupTranslation(asContext, firstIdKey, id, locale);
            }

            // Only a null lookup counts as missing; an empty store value counts as present and so
            // is never recorded.
            boolean translationMissing = value == null;
            // stays true when the value was taken from the app's string resource
            boolean usedResource = true;
            // Neither the store nor any fallback locale had text, so the app string resource is
            // tried, then the default.
            if(value == null || value.isEmpty()) {
                if (id <= 0) {
                    id = resourceSource.getResourceId(
                        firstIdKey, "string", resourceSource.getPackageNameFor(asContext)
                    );
                }
                if (id > 0) {
                    value = resourceSource.getResourceString(asContext, id);
                } else {
                    usedResource = false;
                }
                if(value == null || value.isEmpty()) {
                    value = sDefaultValue;
                }
                // The default is recorded under the base language only when it was actually used. A
                // non-empty resource value differs from it and prevents storing.
                if(translationMissing && !sDefaultValue.isEmpty() && sDefaultValue.equals(value)) {
                    ALInternal.getInstance().storeMissingEntry(locale, firstIdKey, sDefaultValue, Debug.isDebuggerConnected());
                }
            } else {
                usedResource = false;
            }
            // An empty value that did not come from a resource becomes the key or null. For
            // example, key "title" with no translation, no resource and no default returns "title"
            // when useKeyAsFallback is true.
            if(value.isEmpty() && !usedResource) {
                value = useKeyAsFallback ? firstIdKey : null;
            }

            // A value of the form "@string/other" is resolved as key "other". If that lookup only
            // returns "other" itself, the alias text is kept. A self-reference asks resources by
            // name so the method does not call itself again.
            if(value != null && value.startsWith("@string/")) {
                String newStr = value.substring("@string/".length());
                if(!newStr.equals(firstIdKey)) {
                    String tempVal = getString(asContext, newStr, null, new Object[0]);
                    if(!newStr.equals(tempVal)) {
                        value = tempVal;
                    }
                } else {
                    value = resourceSource.getStringByName(asContext, firstIdKey, id, new Object[0]);
                }
            }

            // Formatting runs only with non-empty args, so a text with a literal '%' passes
            // through untouched when there are none.
            if(value != null && args != null && args.length > 0) {
                return formatString(value, args);
            }
            return value;
        } else {
            if(!(translationStore instanceof FallbackTranslationStore) && !resourceSource.isReady()){
                Logger.error("Error 194 - can't get string from sydalio, did you run Sydalio.init()?");
            }

            // Without a ready store, a non-negative id is read from resources directly; key-based
            // calls carry -1 and go by name.
            if(id >= 0) {
                return resourceSource.getStringWithArgs(asContext, id, args);
            }

            String str = resourceSource.getStringByName(asContext, key, id, args);
            if (str == null) {
                if(defaultValue != null && !defaultValue.isEmpty())
                    return defaultValue;
                return useKeyAsFallback ? key : null;
            }
            return str;
        }

        // Reached only from original-only mode when id could not be turned into an entry name.
        return resourceSource.getStringWithArgs(asContext, id, args);
    }

    @Nullable public final String resolveQuantityString(
        @Nullable Object asContext, @Nullable String key, String defaultValue, int id,
        int quantity, boolean useKeyAsFallback, Object... args
    ) {

        if(translationStore != null && translationStore.isReady() && localeInfo != null) {
            String firstIdKey = key;

            if(firstIdKey == null) {
                firstIdKey = resourceSource.getQuantityString(asContext, id);
                if(firstIdKey == null) {
                    Logger.error("Error 178a - getQuantityString could not resolve key: %d", id);
                    return resourceSource.getQuantityStringForObject(asContext, id, quantity, args);
                }
            }

            String str = null;
            // The plural category for quantity under the app locale becomes a suffix on the key,
            // as "items[" + category name + "]".
            Sydalio.PluralRule pr = PluralRules.ruleForAppContext(localeInfo, quantity);
            String isoRule = getPluralRules().get(pr);
            String modifiedKey = firstIdKey + "[" + isoRule + "]";

            // Returns before resolveString so the composite key, not the bare key, comes back in
            // original-only mode.
            if(isUseOriginalOnly()) {
                return modifiedKey;
            }

            String temp = resolveString(asContext, modifiedKey, defaultValue, -1, useKeyAsFallback, args);

            // resolveString returns the composite key itself when nothing was found and the key
            // fallback is on, which triggers a retry with the bare key.
            if(temp != null && !temp.equals(modifiedKey)) {
                str = temp;
            } else {
                str = resolveString(
                    asContext, firstIdKey, defaultValue, -1, useKeyAsFallback, args
                );
            }

            return str;
        } else {
            // fallback when not initialized
            Logger.error("Error 178 - can't get quantity string from sydalio, did you run Sydalio.init()?");

            // A non-negative id reads the plural from resources directly; key-based calls carry -1
            // and look up a plurals resource by name.
            if(id >= 0) {
                return resourceSource.getQuantityStringForObject(asContext, id, quantity, args);
            }

            String str = resourceSource.getPluralString(asContext, key, id, quantity, args);
            if(str == null) {
                if(useKeyAsFallback) {
                    return key;
                }
                str = null;
            }
            return str;
        }
    }
}
