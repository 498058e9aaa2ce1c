/*
 * Runs a runtime localization SDK for an Android app. It holds one shared instance of mutable
 * state, starts and waits for initialization, and replaces texts in menus, preferences, toolbars
 * and activity titles through a translation resolver. Initialization starts when the context
 * provider reports a context: initInternal runs on a worker HandlerThread, or inline when async is
 * off, and the caller blocks until it finishes. Strings the server lacks are gathered into
 * missingEntries, either one by one in storeMissingEntry or by scanning the app's generated R
 * classes in fillMissingStringsFromLocal. A ten second MissingStringsTimer then sends them through
 * updateTranslations, and fetchTranslations builds the signed JSON request and hands the reply to
 * the database. In draft mode, a GestureTracker watches for a vertical swipe and a registered
 * callback toggles an overlay used to capture screenshots with text positions and upload them.
 */
package com.sydalio.android;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.content.res.AssetManager;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.graphics.PointF;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Debug;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.LocaleList;
import android.os.Looper;
import android.os.Process;
import android.view.Menu;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.preference.DialogPreference;
import androidx.preference.ListPreference;
import androidx.preference.MultiSelectListPreference;
import androidx.preference.Preference;
import androidx.preference.PreferenceGroup;
import androidx.preference.SwitchPreference;
import androidx.preference.TwoStatePreference;

import io.github.inflationx.viewpump.Interceptor;
import io.github.inflationx.viewpump.ViewPump;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.UnsupportedEncodingException;
import java.lang.ref.WeakReference;
import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.Executors;
import java.util.zip.GZIPInputStream;

import app.localization.LanguageManager;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import sync.SyncRequest;

/**
 * Holds all SDK state in one mutable object reached through getInstance. Many static helpers take
 * the instance as a parameter and only read or write its fields. Most fields keep their defaults
 * until initInternal runs, so callers that touch settings, missingStringsTimer, allowedHosts or
 * packageName before initialization has finished see null.
 */
public final class ALInternal {

    /**
     * Placeholder store built with no context and no name. initInternal replaces it with a real
     * ALDatabase, or with a FallbackTranslationStore under Robolectric, so a reference taken
     * before init still points at the placeholder.
     */
    public StringSource database = new ALDatabase(null, null, false);
    /**
     * Null until initInternal builds it, and set back to null on the Robolectric path.
     * shouldSendMau, recordMauTime, saveDraftMode, isDraftModeSaved and buildLanguageList
     * dereference it without a check.
     */
    @Nullable
    public LanguageManager settings;
    public boolean debugMode;
    /**
     * When true, captureScreenshotOfView keeps a JSON-supplied text position only if its key
     * resolves to a translation.
     */
    public boolean showIdMode = false;
    public boolean draftMode = false;
    /**
     * Set from its manifest metadata entry during initInternal, and only when the database was
     * ready.
     */
    public boolean translateWebViews = false;
    public static SydalioScreenshotInterface screenshotInterface;
    /**
     * Groups used when an update names none. initInternal seeds the list with "main" and appends
     * the comma-separated metadata groups. It stays null if the database was not ready at init.
     */
    public ArrayList updateGroups;
    /**
     * Languages used by fetchTranslations when the caller passes none. The list is empty unless
     * metadata names some, and null if the database was not ready at init.
     */
    public ArrayList updateLanguages;
    /**
     * Host suffixes checked by isAllowedHost. The list is created in initInternal, so
     * isAllowedHost must not run before init.
     */
    public ArrayList allowedHosts;
    /**
     * Supplies the context and the resource lookups. Its listener calls initWithContext whenever a
     * context is set, and that call is what starts initialization.
     */
    public final AndroidResourceSource contextProvider;
    public String packageName;
    /**
     * Default base URL for the service. When the database is ready, initInternal resets host to
     * this same value and then overrides it from metadata, so a value assigned before init is
     * lost.
     */
    public String host = "https://sdkapicdn.sydalio.com";
    /**
     * Optional first host for updates. When it is set, updateTranslations tries it before host and
     * falls back to host only on failure.
     */
    public String proxyHost = null;
    /**
     * Null until the first showOverlay. Each later showOverlay replaces it with a new manager.
     */
    @Nullable
    public OverlayManager overlay = null;
    /**
     * Weak references to the last Resources and LocaleList seen by refreshResources. They keep
     * neither object alive, and a cleared reference reads as null, which counts as a change.
     */
    public WeakReference<Resources> resourcesRef = new WeakReference<>(null);
    public WeakReference<LocaleList> localeListRef = new WeakReference<>(null);

    /**
     * Read from metadata during init. If a metadata bundle exists but has no such entry,
     * Bundle.getBoolean yields false and the field drops from true to false.
     */
    public boolean persistentSetLanguage = true;
    /**
     * When true, storeMissingEntry throws on an empty key instead of only warning. The field is
     * static, so the setting applies to the whole process.
     */
    public static boolean crashOnEmptyStringUpload = true;
    public static boolean initialUpdate = true;
    public boolean listenOnLayoutChange = false;
    /**
     * When true, storeMissingEntry accepts keys that LanguageManager.isExcludedLanguage rejects.
     */
    public boolean skipAllowStrings = false;
    public boolean logGetString = false;
    /**
     * Lazily created shared instance. getInstance is synchronized, but the field is public and can
     * also be assigned directly.
     */
    public static ALInternal instance;
    /**
     * Cleared after the first fetchTranslations attempt finishes, so the "initialized" log line is
     * printed once per process.
     */
    public static boolean firstRun = true;
    /**
     * Gates the one-time local string scan: the first update that gets HTTP 200 disables it and
     * then runs fillMissingStringsFromLocal.
     */
    public static boolean retryEnabled = true;
    /**
     * Gets one GestureTracker each time initInternal completes its non-test path. The tracker
     * needs one finger on an emulator and two on a device.
     */
    public final ArrayList gestureCallbacks;
    /**
     * Gets a callback during init that toggles the overlay: it hides an active overlay and
     * otherwise shows a new one.
     */
    public final ArrayList screenshotCallbacks;
    /**
     * Main-thread handler for UI work. It is null in unit-test environments, so code paths that
     * post to it must not run there.
     */
    public final Handler mainHandler;
    /**
     * Initialization task, which is also the monitor for the init handshake. run() holds this
     * monitor while it calls initInternal, then notifies waiters once the attempt ends.
     */
    public final Runnable initRunnable;
    /**
     * Set true only as the last step of initInternal, or at once on the test paths. It is volatile
     * so the waiting caller sees it without a lock.
     */
    public volatile boolean initialized = false;
    /**
     * Marks that an init attempt has ended, even after an exception, so initWithContext stops
     * waiting. It is reset to false before each new attempt.
     */
    private volatile boolean initAttemptDone = false;
    /**
     * Resolves translated strings. The constructor builds an interim resolver, and initInternal
     * replaces it with one bound to the real settings and database.
     */
    public TranslatedStringResolver notifier;
    /**
     * When false, as in unit tests, initialization, updates and issue tags run inline on the
     * calling thread instead of the worker.
     */
    public boolean asyncEnabled = true;
    /**
     * Allows draft mode to continue after an update. When false, a successful draft update leaves
     * draft mode and saves that state.
     */
    public boolean draftModeEnabled = true;
    public boolean previewMode = false;
    /**
     * Built on the first getDraftDialog call and reused afterwards.
     */
    @Nullable
    public DraftModeDialog draftDialog;
    /**
     * Pending strings to upload, keyed by language and then by string key, each mapped to its
     * source text. Code that reads or writes the map synchronizes on the map itself.
     */
    public final HashMap<String, HashMap<String, String>> missingEntries = new HashMap<>();
    /**
     * True while a MissingStringsTimer countdown is pending. It stops scheduleMissingUpload from
     * restarting the timer, and onFinish resets it.
     */
    public boolean missingQueued = false;
    public MissingStringsTimer missingStringsTimer;
    /**
     * Single background thread, created on the first postToWorker. All worker tasks run on it in
     * the order they were posted.
     */
    public HandlerThread workerThread = null;
    public Handler workerHandler = null;

    public static boolean isFirstRun() {
        return firstRun;
    }

    public static void clearFirstRun() {
        firstRun = false;
    }

    public static boolean isRetryEnabled() {
        return retryEnabled;
    }

    public static void disableRetry() {
        retryEnabled = false;
    }

    /**
     * Sets up callbacks and logging only; no translation data is loaded here. In a unit-test
     * environment it leaves mainHandler null and turns async off; otherwise it binds mainHandler
     * to the main looper.
     */
    public ALInternal() {
        gestureCallbacks = new ArrayList();
        screenshotCallbacks = new ArrayList();
        // Created before contextProvider, but it reads contextProvider only when it runs, which is
        // after the constructor has returned.
        initRunnable = new Runnable() {
            @Override
            public void run() {
                // Takes the same monitor that initWithContext waits on, so the flag update and
                // notifyAll happen while that waiter is parked in wait().
                synchronized (ALInternal.this.initRunnable) {
                    try {
                        initInternal(contextProvider.getContext());
                    } catch (Exception e) {
                        Logger.error("Error 172 - Sydalio initialization went wrong: " + e.getClass().getSimpleName() + " msg: " + e.getMessage());
                    } finally {
                        // Set in finally so a failed initInternal still releases the waiting
                        // caller.
                        initAttemptDone = true;
                        // Inside the anonymous class this calls notifyAll on the Runnable itself,
                        // which is initRunnable, the object being waited on.
                        notifyAll();
                    }
                }
            }
        };
        // Every context set on the provider, including later ones, goes to initWithContext. After
        // a successful init, that call only refreshes the cached resources.
        contextProvider = new AndroidResourceSource(new ContextListener() {
            @Override
            public void onContextSet(Context context) {
                initWithContext(context);
            }
        });
        // Interim resolver that knows only the provider; initInternal replaces it.
        notifier = new TranslatedStringResolver(contextProvider);

        Logger.initialize(null);
        // Unit tests get no main-thread handler, and their work runs synchronously.
        if (LanguageManager.isTestEnvironment()) {
            mainHandler = null;
            asyncEnabled = false;
            Logger.configure(null, true);

            if (LanguageManager.isRobolectric()) {
                Logger.info("Robolectric in use.");
            }
            Logger.info("Unit tests are running! Sydalio returns local strings only.");
        } else {
            boolean espresso;
            // Runs the Espresso probe under the LanguageManager class lock, the same lock
            // captureScreenshotNoCheck takes for its own probe.
            synchronized (LanguageManager.class) {
                espresso = LanguageManager.isEspressoTest(new ClassProbe());
            }

            if (espresso) {
                Logger.configure(null, true);
                Logger.info("Instrumentation tests running.");
            }

            // Only non-test runs get a handler, so postActivityCheck and the retry in
            // showNotInitializedError depend on this branch.
            mainHandler = new Handler(Looper.getMainLooper());
        }
    }

    public static ArrayList getUpdateGroups(ALInternal instance) {
        return instance.updateGroups;
    }

    public static ArrayList getUpdateLanguages(ALInternal instance) {
        return instance.updateLanguages;
    }

    public static HashMap<String, HashMap<String, String>> getMissingEntries(ALInternal instance) {
        return instance.missingEntries;
    }

    public static StringSource getDatabase(ALInternal instance) {
        return instance.database;
    }

    /**
     * Creates the instance on the first call. The method is synchronized so two threads can't each
     * create an instance through it.
     */
    public static synchronized ALInternal getInstance() {
        if (instance == null)
            instance = new ALInternal();
        return instance;
    }

    /**
     * Checks if the last MAU count was sent in a different month.
     *
     * @return True if MAU should be counted, otherwise false.
     */
    public static boolean shouldSendMau(ALInternal instance) {
        // -1 is the default when no count has been recorded, and it makes the method return true.
        long lastMau = instance.settings.getPreferences().getLong("SydalioLastMAU", -1L);

        boolean ret = true;
        if (lastMau >= 0) {
            Calendar oldDate = Calendar.getInstance();
            oldDate.setTimeInMillis(lastMau);
            Calendar cal = Calendar.getInstance();
            // Both month and year are compared because month numbers repeat every year. A last
            // count in month 3 of one year and now month 3 of the next year gives true; two counts
            // in the same month of the same year give false.
            ret = (oldDate.get(Calendar.MONTH) != cal.get(Calendar.MONTH)
                    || oldDate.get(Calendar.YEAR) != cal.get(Calendar.YEAR));
            Logger.debug("should send Mau now month: %s last month: %s , result : %s", cal.get(Calendar.MONTH), oldDate.get(Calendar.MONTH), ret);
        }

        return ret;
    }

    /**
     * Saves current time as last MAU count.
     */
    public static void recordMauTime(ALInternal instance) {
        long now = System.currentTimeMillis();
        SharedPreferences prefs = instance.settings.getPreferences();
        SharedPreferences.Editor editor = prefs.edit();
        // apply writes the preference asynchronously, so the value is visible in memory at once
        // but may reach disk later.
        editor.putLong("SydalioLastMAU", now);
        editor.apply();
    }

    /**
     * Scans the app's generated R classes for strings, plurals and string arrays, reads each one
     * in every supported locale the app ships, and stores values that differ from the reference
     * values in missingEntries for upload. It does nothing unless packageName is known, the
     * database is collecting, and the app is in draft mode or a debugger is attached. Keys are
     * field names, with a rule tag added for plurals and an index for arrays, matching the keys
     * collectLocalStrings builds.
     */
    public static void fillMissingStringsFromLocal(ALInternal instance) {
        Context tmpContext = instance.contextProvider.getContext();

        if (tmpContext == null) {
            Logger.error("Error 185 - No context set. Can't loop through local strings.");
            return;
        }

        Logger.debug("fillMissingStringsFromLocalStrings");

        Logger.debug("base language %s", instance.database.getBaseLanguage());

        boolean debuggerAttached;
        // settings is non-null only after initInternal, so an attached debugger does not count
        // before init.
        debuggerAttached = instance.settings != null && Debug.isDebuggerConnected();

        if (instance.packageName != null && instance.database.isCollecting() && (instance.draftMode || debuggerAttached)) {
            // Holds the lock for the whole scan, so storeMissingEntry and the upload timer can't
            // interleave with the per-language replacement at the end.
            synchronized (instance.missingEntries) {
                Class stringsCl = null;
                Class pluralsCl = null;
                Class stringArrayCl = null;
                String className = "";
                boolean foundResource = false;
                // find resource classes
                className = instance.packageName + ".R$string";
                try {
                    // R$string is the binary name of the nested class R.string. A missing class
                    // leaves its reference null, and that section is skipped.
                    stringsCl = Class.forName(className);
                    foundResource = true;
                } catch (ClassNotFoundException e) {
                    stringsCl = null;
                }
                className = instance.packageName + ".R$plurals";
                try {
                    pluralsCl = Class.forName(className);
                    foundResource = true;
                } catch (ClassNotFoundException e) {
                    pluralsCl = null;
                }
                className = instance.packageName + ".R$array";
                try {
                    stringArrayCl = Class.forName(className);
                    foundResource = true;
                } catch (ClassNotFoundException e) {
                    stringArrayCl = null;
                }

                // Returns without uploading when all three classes are missing.
                if (!foundResource) {
                    Logger.warn("Could not find any translatable Resources! You might need to check proguard settings in the Sydalio documentation.");
                    return;
                }
                Resources tmpActRes = tmpContext.getResources();

                AssetManager tmpActAss = tmpActRes.getAssets();
                tmpActRes.getDisplayMetrics();

                // Works on a copy, so changing its locale does not alter the configuration of the
                // live resources.
                Configuration tmpConfig = new Configuration(tmpActRes.getConfiguration());

                tmpConfig.setLocale(LanguageManager.toLocale(instance.database.getBaseLanguage()));

                tmpContext.getResources();
                Resources tmpBaseLangRes = tmpContext.createConfigurationContext(tmpConfig).getResources();

                // Reference values in the base language. A locale's value equal to one of these is
                // treated as untranslated and is not reported.
                HashMap<String, String> baseLangResValues = instance.collectLocalStrings(tmpBaseLangRes, stringsCl, pluralsCl, stringArrayCl);

                tmpContext.getResources();
                Resources revertedLangRes = tmpContext.createConfigurationContext(tmpConfig).getResources();

                tmpConfig.setLocale(new Locale(""));
                // Second reference set; values equal to its entries are skipped below as well.
                HashMap<String, String> defaultLocalValues = instance.collectLocalStrings(revertedLangRes, stringsCl, pluralsCl, stringArrayCl);

                // Values already kept for a locale without a country, keyed by language. A
                // regional locale processed later skips values equal to its language's.
                HashMap<String, HashMap<String, String>> tmpLocalValues = new HashMap<String, HashMap<String, String>>();

                // Iterates the locales packaged in the app's assets. Order matters: a regional
                // locale compares against its language only if that language came earlier in the
                // list.
                for (String locale : tmpActAss.getLocales()) {
                    Context tmpLocContext = null;
                    Resources tmpLocRes = null;

                    // The three parts serve as the language key, the store tag and the country. A
                    // null country marks a language-only locale.
                    String[] splitLocales = LanguageManager.splitLanguageTag(locale);
                    String currentLang = splitLocales[0];
                    String currentLangLong = splitLocales[1];
                    String currentCountry = splitLocales[2];

                    // Locales the store does not support are skipped entirely.
                    if (instance.database.isLanguageSupported(currentLangLong)) {
                        Configuration tmpLocConfig = new Configuration(tmpActRes.getConfiguration());

                        // A language-only locale opens its entry in tmpLocalValues so that
                        // regional variants can compare against it.
                        if (currentCountry == null) {
                            tmpLocConfig.setLocale(new Locale(locale));
                            tmpLocalValues.put(currentLang, new HashMap<String, String>());
                        } else {
                            tmpLocConfig.setLocale(LanguageManager.toLocale(currentLangLong));
                        }
                        tmpContext.getResources();
                        tmpLocContext = tmpContext.createConfigurationContext(tmpLocConfig);
                        tmpLocRes = tmpLocContext.getResources();

                        Logger.debug("going over local strings for locale : " + locale + " lang long: " + currentLangLong);
                        HashMap<String, String> tmpLanguageValues = new HashMap<String, String>();

                        // For each string field, this resolves the id in this locale's resources,
                        // reads the text, and keeps it if it differs from both reference sets.
                        if (stringsCl != null) {
                            Field[] fields = stringsCl.getFields();
                            for (Field field : fields) {
                                String fieldName = field.getName();
                                int id = 0;

                                try {
                                    // An "ID_SYDALIO_OVERRIDE_" resource takes precedence over
                                    // the field of the same name.
                                    id = tmpLocRes.getIdentifier("ID_SYDALIO_OVERRIDE_" + fieldName, "string", tmpLocContext.getPackageName());
                                    // The override lookup returns 0 when no override resource
                                    // exists, and only then is the generated R field used.
                                    if (id == 0) {
                                        // resource id from the generated R field
                                        id = field.getInt(stringsCl);
                                        // The field's id is kept only if the resource table gives
                                        // it the same name. A mismatch, or an exception from the
                                        // lookup, leaves 0, and the field is skipped.
                                        if (!fieldName.equals(tmpLocRes.getResourceEntryName(id)))
                                            id = 0;
                                    }
                                } catch (IllegalAccessException e) {
                                    // look the resource up by name instead
                                    id = tmpLocRes.getIdentifier(fieldName, "string", tmpLocContext.getPackageName());
                                } catch (Exception e) {
                                    id = 0;
                                }

                                if (id != 0) {
                                    // The value is considered when hasTranslationForLocale returns
                                    // false, or for any language-only locale whatever that call
                                    // returns.
                                    boolean texts_are_unique = instance.notifier.hasTranslationForLocale(tmpLocContext, fieldName, currentLangLong);
                                    if (!texts_are_unique || currentCountry == null) {
                                        String msg = "";
                                        try {
                                            msg = tmpLocRes.getString(id);
                                        } catch (Resources.NotFoundException ex) {
                                            Logger.debug(ex.toString());
                                            Logger.debug("Exception trying to get String with key(4) : %s and id : %s for locale : %s - %s", fieldName, id, currentLangLong, ex.getMessage());
                                            msg = "";
                                        }

                                        // A referenced string from the translation store replaces
                                        // the resource text when it exists.
                                        String msgOverride = LanguageManager.translationStore.getReferencedString(currentLangLong, fieldName, instance.database.getBaseLanguage());

                                        if (msgOverride != null) {
                                            msg = msgOverride;
                                        }

                                        HashMap<String, String> tmpDefaultLocVal = defaultLocalValues;
                                        String tmpDefaultLocMsg = tmpDefaultLocVal.get(fieldName);

                                        String tmpBaseLocalVal = baseLangResValues.get(fieldName);
                                        // Text kept earlier for the bare language, or empty when
                                        // there is none. It is used to skip regional values that
                                        // repeat their language's text.
                                        String valueInNetworkForFieldName = tmpLocalValues.get(currentLang) != null ? tmpLocalValues.get(currentLang).get(fieldName) : null;
                                        if (valueInNetworkForFieldName == null)
                                            valueInNetworkForFieldName = "";
                                        if (tmpDefaultLocMsg == null)
                                            tmpDefaultLocMsg = "";
                                        if (tmpBaseLocalVal == null)
                                            tmpBaseLocalVal = "";
                                        // For the base language both references are cleared, so
                                        // any non-empty value passes: "Hello" differs from "" and
                                        // is kept, while an empty text equals "" and is dropped.
                                        if (currentLangLong.contentEquals(instance.database.getBaseLanguage())) {
                                            tmpDefaultLocMsg = "";
                                            tmpBaseLocalVal = "";
                                        }
                                        // Example: with base value "Save", a German value
                                        // "Speichern" passes, while a German value that is still
                                        // "Save" equals the base and is skipped.
                                        if (!msg.contentEquals(tmpDefaultLocMsg) && !msg.contentEquals(tmpBaseLocalVal))
                                            if (currentCountry == null) {
                                                if (LanguageManager.isExcludedLanguage(fieldName)) {
                                                    tmpLocalValues.get(currentLang).put(fieldName, msg);
                                                    if (!texts_are_unique) {
                                                        tmpLanguageValues.put(fieldName, msg);
                                                    }
                                                }
                                            } else if (!msg.contentEquals(valueInNetworkForFieldName) && LanguageManager.isExcludedLanguage(fieldName)) {
                                                // Regional locale: the value is queued only if it
                                                // also differs from its bare language's value, so a
                                                // regional text identical to its language's text is
                                                // skipped.
                                                tmpLanguageValues.put(fieldName, msg);
                                            }
                                    }
                                }
                            }
                        }

                        // Plurals are read once for each distinct plural rule of the locale and
                        // keyed as name[rule].
                        if (pluralsCl != null) {
                            Field[] fields = pluralsCl.getFields();
                            for (Field field : fields) {
                                String fieldName = field.getName();
                                int id = 0;

                                try {
                                    // resource id from the generated R field
                                    id = field.getInt(pluralsCl);
                                    if (!fieldName.equals(tmpLocRes.getResourceEntryName(id)))
                                        id = 0;
                                } catch (IllegalAccessException e) {
                                    // look the resource up by name instead
                                    id = tmpLocRes.getIdentifier(fieldName, "plurals", tmpLocContext.getPackageName());
                                } catch (Exception e) {
                                    id = 0;
                                }

                                if (id != 0) {
                                    // Sample quantities. Each maps to a rule, and only the first
                                    // number that reaches a rule is read; for example, if 2 and 3
                                    // share a rule, 3 is skipped.
                                    int pluralsToTry[] = {0, 1, 2, 3, 4, 5, 10, 11, 12, 13, 14, 15, 50, 100, 101, 1000, 1001, 9999, -1};
                                    // Records rules already read, so each quantity form is fetched
                                    // once per field and locale.
                                    HashSet<Sydalio.PluralRule> triedRules = new HashSet<Sydalio.PluralRule>();

                                    for (int tryNumber : pluralsToTry) {
                                        Sydalio.PluralRule rule = PluralRules.ruleForLocale(tryNumber, currentLangLong, currentLang);
                                        if (triedRules.contains(rule)) {
                                            continue;
                                        } else {
                                            triedRules.add(rule);
                                        }

                                        String pluralRuleName = PluralRules.ruleNames.get(rule);
                                        // For example, field "items" with rule name R gives the
                                        // key "items[R]", the same form collectLocalStrings
                                        // builds.
                                        String keyWithTag = fieldName + "[" + pluralRuleName + "]";
                                        boolean texts_are_unique = instance.notifier.hasTranslationForLocale(tmpLocContext, keyWithTag, currentLangLong);
                                        if (!texts_are_unique || currentCountry == null) {
                                            String msg = "";

                                            try {
                                                // Android picks the quantity string for this number.
                                                // A NotFoundException leaves msg empty, and the
                                                // override below may still replace it.
                                                msg = tmpLocRes.getQuantityString(id, tryNumber);
                                            } catch (Resources.NotFoundException ex) {
                                                Logger.debug(ex.toString());
                                                Logger.debug("Exception trying to get String with key(5) : %s and id : %s for locale : %s - %s", fieldName, id, currentLangLong, ex.getMessage());
                                            }

                                            String msgOverride = LanguageManager.translationStore.getReferencedString(currentLangLong, keyWithTag, instance.database.getBaseLanguage());

                                            if (msgOverride != null) {
                                                msg = msgOverride;
                                            }

                                            HashMap<String, String> tmpDefaultLocVal = defaultLocalValues;
                                            String tmpDefaultLocMsg = tmpDefaultLocVal.get(keyWithTag);

                                            String tmpBaseLocalVal = baseLangResValues.get(keyWithTag);
                                            String valueInNetworkForFieldName = tmpLocalValues.get(currentLang) != null ? tmpLocalValues.get(currentLang).get(keyWithTag) : null;
                                            if (valueInNetworkForFieldName == null)
                                                valueInNetworkForFieldName = "";
                                            if (tmpDefaultLocMsg == null)
                                                tmpDefaultLocMsg = "";
                                            if (tmpBaseLocalVal == null)
                                                tmpBaseLocalVal = "";
                                            if (currentLangLong.contentEquals(instance.database.getBaseLanguage())) {
                                                tmpDefaultLocMsg = "";
                                                tmpBaseLocalVal = "";
                                            }
                                            if (!msg.contentEquals(tmpDefaultLocMsg) && !msg.contentEquals(tmpBaseLocalVal))
                                                if (currentCountry == null) {
                                                    if (LanguageManager.isExcludedLanguage(fieldName)) {
                                                        if (tmpLocalValues.get(currentLang) != null) {
                                                            tmpLocalValues.get(currentLang).put(keyWithTag, msg);
                                                        }
                                                        if (!texts_are_unique) {
                                                            tmpLanguageValues.put(keyWithTag, msg);
                                                        }
                                                    }
                                                } else if (!msg.contentEquals(valueInNetworkForFieldName) && LanguageManager.isExcludedLanguage(fieldName)) {
                                                    tmpLanguageValues.put(keyWithTag, msg);
                                                }
                                        }
                                    }
                                }
                            }
                        }

                        // Arrays are filtered by isExcludedLanguage before their id is resolved,
                        // and each element becomes its own key.
                        if (stringArrayCl != null) {
                            Field[] fields = stringArrayCl.getFields();

                            for (Field field : fields) {
                                String fieldName = field.getName();

                                // Unlike strings and plurals, the name filter runs before any
                                // lookup, so excluded arrays are never read.
                                if (LanguageManager.isExcludedLanguage(fieldName)) {
                                    int id = 0;

                                    try {
                                        // resource id from the generated R field
                                        id = field.getInt(stringArrayCl);
                                        if (!fieldName.equals(tmpLocRes.getResourceEntryName(id)))
                                            id = 0;
                                    } catch (IllegalAccessException e) {
                                        // look the resource up by name instead
                                        id = tmpLocRes.getIdentifier(fieldName, "array", tmpLocContext.getPackageName());
                                    } catch (Exception e) {
                                        id = 0;
                                    }

                                    if (id != 0) {
                                        String[] msgArray = null;
                                        try {
                                            msgArray = tmpLocRes.getStringArray(id);
                                        } catch (Resources.NotFoundException ex) {
                                            Logger.debug(ex.toString());
                                            Logger.debug("Exception trying to get StringArray with key(6) : %s and id : %s for locale : %s - %s", fieldName, id, LanguageManager.primaryLocale(tmpLocRes).getLanguage(), ex.getMessage());
                                            msgArray = null;
                                        }

                                        if (msgArray != null) {
                                            for (int i = 0; i < msgArray.length; i++) {
                                                // For example, the third element of "colors" gets
                                                // the key "colors[2]".
                                                String keyWithTag = fieldName + "[" + i + "]";
                                                boolean texts_are_unique = instance.notifier.hasTranslationForLocale(tmpLocContext, keyWithTag, currentLangLong);
                                                if (!texts_are_unique || currentCountry == null) {
                                                    HashMap<String, String> tmpDefaultLocVal = defaultLocalValues;
                                                    String tmpDefaultLocMsg = tmpDefaultLocVal.get(keyWithTag);

                                                    String tmpBaseLocalVal = baseLangResValues.get(keyWithTag);
                                                    String valueInNetworkForFieldName = tmpLocalValues.get(currentLang) != null ? tmpLocalValues.get(currentLang).get(keyWithTag) : null;
                                                    if (valueInNetworkForFieldName == null)
                                                        valueInNetworkForFieldName = "";
                                                    if (tmpDefaultLocMsg == null)
                                                        tmpDefaultLocMsg = "";
                                                    if (tmpBaseLocalVal == null)
                                                        tmpBaseLocalVal = "";
                                                    if (currentLangLong.contentEquals(instance.database.getBaseLanguage())) {
                                                        tmpDefaultLocMsg = "";
                                                        tmpBaseLocalVal = "";
                                                    }
                                                    String currentLangVal = msgArray[i];

                                                    String tmpResOverride = LanguageManager.translationStore.getReferencedString(currentLangLong, keyWithTag, instance.database.getBaseLanguage());

                                                    if (tmpResOverride != null) {
                                                        currentLangVal = tmpResOverride;
                                                    }

                                                    // A null element is never reported; otherwise the
                                                    // same comparison as for strings applies.
                                                    if (currentLangVal != null
                                                            && !(currentLangVal.contentEquals(tmpDefaultLocMsg) || currentLangVal.contentEquals(tmpBaseLocalVal)))
                                                        if (currentCountry == null) {
                                                            if (tmpLocalValues.get(currentLang) != null) {
                                                                tmpLocalValues.get(currentLang).put(keyWithTag, currentLangVal);
                                                            }
                                                            if (!texts_are_unique) {
                                                                tmpLanguageValues.put(keyWithTag, currentLangVal);
                                                            }
                                                        } else if (!currentLangVal.contentEquals(valueInNetworkForFieldName) && LanguageManager.isExcludedLanguage(fieldName)) {
                                                            tmpLanguageValues.put(keyWithTag, currentLangVal);
                                                        }
                                                }
                                            }
                                        }

                                    }
                                }
                            }
                        }

                        // Replaces any earlier map for this tag instead of merging into it, so
                        // entries that storeMissingEntry had stored under the same tag are
                        // dropped.
                        if (!tmpLanguageValues.isEmpty()) {
                            instance.missingEntries.put(currentLangLong, tmpLanguageValues);
                        }
                    }
                }
            }
            // Runs whenever the map holds entries, including entries that were there before this
            // scan.
            if (instance.missingEntries.size() > 0) {
                instance.scheduleMissingUpload();
            }
        } else {
            Logger.debug("fillMissingStringsFromLocalStrings aborting - debugger connected %s ", debuggerAttached);
        }
    }

    /**
     * commit writes synchronously, unlike the apply used for the MAU time, so the flag is on disk
     * when this method returns.
     */
    public static void saveDraftMode(ALInternal instance) {
        SharedPreferences prefs = instance.settings.getPreferences();
        SharedPreferences.Editor editor = prefs.edit();
        editor.putBoolean("isInDraftMode", instance.draftMode);
        editor.commit();
    }

    /**
     * Depth-first: a menu [A, B with submenu (B1, B2), C] yields A, B, B1, B2, C.
     */
    public static ArrayList collectMenuItems(Menu menu) {
        ArrayList subItemResult = new ArrayList();

        for (int i = 0; i < menu.size(); i += 1) {
            MenuItem item = menu.getItem(i);
            subItemResult.add(item);

            if (item.hasSubMenu()) {
                subItemResult.addAll(collectMenuItems(item.getSubMenu()));
            }
        }

        return subItemResult;
    }

    /**
     * Builds the language list for an update request. It starts with the given tags passed through
     * splitLanguageTag, then adds the base language, the settings' short and long languages, and
     * base forms of hyphenated tags. Outside draft mode the list is filtered down to languages the
     * store supports.
     */
    public static ArrayList buildLanguageList(ALInternal instance, List<String> languages) {

        ArrayList languageList = new ArrayList();
        ArrayList additionalLangs = new ArrayList();
        // A null entry is added to the list as null.
        if (languages != null && languages.size() > 0) {
            for (String lang : languages) {
                String split = null;
                if (lang == null) {
                    String deviceName = LanguageManager.deviceName;
                    split = null;
                } else {
                    split = LanguageManager.splitLanguageTag(lang)[1];
                }
                languageList.add(split);
            }
        }
        // contains prevents duplicates, so a base language already requested is not added twice.
        if (!languageList.contains((instance.database.getBaseLanguage()))) {
            languageList.add((instance.database.getBaseLanguage()));
        }
        // add fallback lang
        if (!languageList.contains(instance.settings.shortLanguage)) {
            languageList.add(instance.settings.shortLanguage);
        }
        // add device lang to language list
        if (!languageList.contains(instance.settings.longLanguage)) {
            languageList.add(instance.settings.longLanguage);
        }
        // Only entries of languageList are expanded; tags added to additionalLangs are not
        // expanded again.
        for (String lang : (ArrayList<String>) languageList) {

            // zh-Hant-HK also requests its zh-Hant fallback
            if (lang.equals("zh-Hant-HK")) {
                // languageMap can replace the fallback tag with a mapped value.
                String fallback = "zh-Hant";
                if (instance.settings.languageMap.containsKey("zh-Hant")) {
                    fallback = (String) instance.settings.languageMap.get("zh-Hant");
                }
                if (!additionalLangs.contains(fallback)) {
                    additionalLangs.add(fallback);
                }
            }


            // if scripts are given, add the language without them, e.g. zh-Hans for zh-Hans-CN
            int index = lang.indexOf("-");
            // Example: "zh-Hans-CN" has its first hyphen at index 2, so "zh" is added. A tag that
            // starts with a hyphen gives index 0 and adds nothing.
            if (index > 0) {
                String basicLanguage = lang.substring(0, index);
                if (!languageList.contains(basicLanguage) && !additionalLangs.contains(basicLanguage)) {
                    additionalLangs.add(basicLanguage);
                }
            }
        }

        // The additions are appended after every primary tag.
        languageList.addAll(additionalLangs);


        // In draft mode, unsupported languages stay in the list.
        if (!instance.draftMode) {
            ArrayList<String> filteredList = new ArrayList<String>();
            for (String lang : (ArrayList<String>) languageList) {
                if (instance.database.isLanguageSupported(lang)) {
                    filteredList.add(lang);
                }
            }

            languageList = filteredList;
        }

        return languageList;
    }

    public static boolean isDebugMode(ALInternal instance) {
        return instance.debugMode;
    }

    public static boolean isShowIdMode(ALInternal instance) {
        return instance.showIdMode;
    }

    public static LanguageManager getSettings(ALInternal instance) {
        return instance.settings;
    }

    public static String getHost(ALInternal instance) {
        return instance.host;
    }

    /**
     * Pre-order walk: the collector sees a parent before its children, and the recursion depth
     * equals the depth of view nesting.
     */
    public static void walkViews(View v, ViewTextCollector collector) {
        collector.execute(v);

        if (v instanceof ViewGroup) {
            ViewGroup vg = ((ViewGroup) v);

            for (int i = 0; i < vg.getChildCount(); i++) {
                // run same function for children
                walkViews(vg.getChildAt(i), collector);
            }
        }
    }

    public static void exitDraftMode(ALInternal instance) {
        instance.setDraftMode(false);
    }

    /**
     * Extracts the host from a URL and accepts it when it ends with any allowed suffix; a host
     * "x.y" matches the suffix "y". A malformed URL gives an empty host, which matches no
     * non-empty suffix.
     */
    public static boolean isAllowedHost(ALInternal instance, String requestedHost) {
        String host = "";
        try {
            URL url = new URL(requestedHost);
            host = url.getHost();
        } catch (MalformedURLException e) {
            Logger.error("Error 163 - Could not build url from host: %s", requestedHost, e);
            host = "";
        }

        for (String allowedHost : (ArrayList<String>) instance.allowedHosts) {
            if (host.endsWith(allowedHost)) {
                return true;
            }
        }

        return false;
    }

    /**
     * Reflection variant for preference groups whose class only needs a superclass named
     * PreferenceGroup; every getter and setter is looked up by name. It walks the children,
     * localizes nested groups recursively, and applies the title, the summary and type-specific
     * texts from the store entry for this preferences resource and key.
     */
    public final void localizeSupportPreferences(int preferencesResId, Object preferenceGroup) {
        Logger.debug("Preferences class full name : %s",
                preferenceGroup != null ? preferenceGroup.getClass().getSimpleName() : "null");
        // Fails fast on anything that is not a preference group by superclass name.
        if (preferenceGroup == null || !LanguageManager.hasSuperclassNamed(preferenceGroup.getClass(), "PreferenceGroup")) {
            throw new IllegalArgumentException("Parameter has to extend PreferenceGroup!");
        }

        Method getPreferenceMethod;
        Context context;
        int count;
        try {
            // Methods are looked up on the runtime class, so inherited public methods resolve too.
            Method getContextMethod = preferenceGroup.getClass().getMethod("getContext");
            Method getPreferenceCountMethod = preferenceGroup.getClass().getMethod("getPreferenceCount");
            getPreferenceMethod = preferenceGroup.getClass().getMethod("getPreference", int.class);
            context = (Context) getContextMethod.invoke(preferenceGroup);
            count = (Integer) getPreferenceCountMethod.invoke(preferenceGroup);
            Logger.debug("%s preferences elements found", count);
        } catch (NoSuchMethodException | InvocationTargetException | IllegalAccessException e) {
            Logger.error("Error localizing appcompat preferences! %s", e);
            return;
        }

        // A reflection failure on any child stops the loop and returns, leaving later children
        // unlocalized.
        for (int i = 0; i < count; i++) {
            try {
                Object preference = getPreferenceMethod.invoke(preferenceGroup, i);
                String simpleName = preference.getClass().getSimpleName();
                if (LanguageManager.hasSuperclassNamed(preference.getClass(), "PreferenceGroup")) {
                    Logger.debug("extends preferenceGroup!");
                    localizeSupportPreferences(preferencesResId, preference);
                }
                String key = (String) preference.getClass().getMethod("getKey").invoke(preference);
                String title = (String) preference.getClass().getMethod("getTitle").invoke(preference);
                // The entry is found by the resource's entry name plus the preference key. A
                // missing key or entry yields null and leads to the warning below.
                PreferenceEntry model = LanguageManager.translationStore.findPreference(contextProvider.getEntryNameFromContext(context, preferencesResId), key);
                Logger.debug("Preferences element class name : %s; key : %s;", simpleName, key);
                if (model != null) {
                    if (model.getTitle() != null) {
                        preference.getClass().getMethod("setTitle", CharSequence.class)
                                .invoke(preference, notifier.getString(context, model.getTitle(), null, new Object[0]));
                    }
                    if (model.getSummary() != null) {
                        preference.getClass().getMethod("setSummary", CharSequence.class)
                                .invoke(preference, notifier.getString(context, model.getSummary(), null, new Object[0]));
                    }
                    // Dialog subclasses get dialog texts and then list entries; two-state
                    // subclasses get on and off summaries and then switch labels. Each check goes
                    // by superclass name, with the specific name tested inside the broader one.
                    if (LanguageManager.hasSuperclassNamed(preference.getClass(), "DialogPreference")) {
                        localizeDialogPreference(context, preference, model);
                        if (LanguageManager.hasSuperclassNamed(preference.getClass(), "ListPreference")) {
                            localizeListPreference(context, preference, model);
                        } else if (LanguageManager.hasSuperclassNamed(preference.getClass(), "MultiSelectListPreference")) {
                            localizeMultiSelectListPreference(context, preference, model);
                        }
                    } else if (LanguageManager.hasSuperclassNamed(preference.getClass(), "TwoStatePreference")) {
                        localizeTwoStatePreference(context, preference, model);
                        if (LanguageManager.hasSuperclassNamed(preference.getClass(), "SwitchPreference")) {
                            localizeSwitchPreference(context, preference, model);
                        } else if (LanguageManager.hasSuperclassNamed(preference.getClass(), "SwitchPreferenceCompat")) {
                            localizeSwitchPreferenceCompat(context, preference, model);
                        }
                    } else if (LanguageManager.hasSuperclassNamed(preference.getClass(), "PreferenceGroup")) {
                        localizeSupportPreferences(preferencesResId, preference);
                    }
                } else {
                    Logger.warn("Preference item with title : '%s' has no key! Sydalio can translate preferences only if each item has a different key - rebuild your project and review your gradle logs or Sydalio documentation.",
                            title);
                }
            } catch (NoSuchMethodException | InvocationTargetException | IllegalAccessException e) {
                Logger.error("Error localizing appcompat preferences! %s", e);
                return;
            }
        }
    }

    /**
     * Entry point when a context arrives. It configures logging, stores the context, starts
     * initInternal on the worker or inline, and waits for it to end. Calls made after a successful
     * init only refresh the cached resources.
     */
    public final void initWithContext(Context context) {
        Logger.verbose("Sydalio init");


        if (initialized) {
            Logger.verbose("Sydalio already initialized");
            // A later context, for example after a configuration change, goes to refreshResources
            // instead of a new initialization.
            refreshResources(context);
            return;
        }

        if (context == null) {
            Logger.error("Error 162 - context can not be null");
            return;
        }

        if (LanguageManager.isTestEnvironment()) {
            Logger.configure(context, false);
        } else {
            Logger.initialize(context);
        }

        // The context must be in the provider before initRunnable runs, because run() reads it
        // from there.
        contextProvider.init(context);

        // Reset before the task is posted, so the wait loop below can't exit on a flag left by an
        // earlier attempt.
        initAttemptDone = false;
        // On the worker the caller blocks below. Inline, run() has already finished, so the loop
        // exits at once.
        if(asyncEnabled) {
            postToWorker(initRunnable);
        } else {
            initRunnable.run();
        }

        // The caller blocks until initialized becomes true or the init attempt has finished, even
        // if initInternal threw. If the wait is interrupted, initialization runs on
        // the calling thread instead.
        synchronized (initRunnable) {
            try {
                while (!initialized && !initAttemptDone) {
                    initRunnable.wait();
                }
            } catch (InterruptedException e) {
                Logger.info("Init interrupted: " + e.getMessage());
                // initialize on the calling thread instead of the worker
                if (!initialized) {
                    initInternal(context);
                }
            } catch (Exception e) {
                Logger.error("Error 173 - Sydalio initialization went wrong: " + e.getClass().getSimpleName() + " msg: " + e.getMessage());
            }
        }
    }

    public final void localizeListPreference(@Nullable Context context, Object preference, PreferenceEntry model) throws NoSuchMethodException,
            InvocationTargetException, IllegalAccessException {
        if (model.getEntries() != null) {
            // The array is wrapped in Object[] so that invoke passes it as one CharSequence[]
            // argument rather than spreading it as varargs.
            preference.getClass().getMethod("setEntries", CharSequence[].class)
                    .invoke(preference, new Object[]{notifier.getStringArray(context, model.getEntries())});
        }
    }

    /**
     * Sets a toolbar subtitle for either the AppCompat or the framework toolbar. An Integer is a
     * string resource id resolved through the notifier, and the child at index 1, if it is a
     * TextView, is tagged with that resource's entry name. A CharSequence is set unchanged, any
     * other type is ignored, and exceptions are logged.
     */
    public final void setActionBarSubtitle(Object toolbarObject, Object subtitle) {
        if (toolbarObject instanceof Toolbar) {
            Toolbar toolbar = (Toolbar) toolbarObject;
            try {
                // Index 1 is taken as the subtitle view; if the child there is not a TextView, no
                // tag is set.
                View childAt = toolbar.getChildAt(1);
                if (subtitle instanceof Integer) {
                    toolbar.setSubtitle(notifier.getStringById(toolbar.getContext(), ((Integer) subtitle).intValue()));
                    if (childAt instanceof TextView) {
                        childAt.setTag(R.id.SYDALIO_TEXT_STRINGID_KEY,
                                contextProvider.getEntryNameFromContext(toolbar.getContext(), ((Integer) subtitle).intValue()));
                    }
                } else if (subtitle instanceof CharSequence) {
                    toolbar.setSubtitle((CharSequence) subtitle);
                }
            } catch (Exception e) {
                Logger.error("Sydalio: setSupportActionBarSubtitle failed. ", e);
            }
        } else if (toolbarObject instanceof android.widget.Toolbar) {
            android.widget.Toolbar toolbar = (android.widget.Toolbar) toolbarObject;
            try {
                View childAt = toolbar.getChildAt(1);
                if (subtitle instanceof Integer) {
                    toolbar.setSubtitle(notifier.getStringById(toolbar.getContext(), ((Integer) subtitle).intValue()));
                    if (childAt instanceof TextView) {
                        childAt.setTag(R.id.SYDALIO_TEXT_STRINGID_KEY,
                                contextProvider.getEntryNameFromContext(toolbar.getContext(), ((Integer) subtitle).intValue()));
                    }
                } else if (subtitle instanceof CharSequence) {
                    toolbar.setSubtitle((CharSequence) subtitle);
                }
            } catch (Exception e) {
                Logger.error("Sydalio: setActionBarSubtitle failed. ", e);
            }
        }
    }

    /**
     * Builds a new OverlayManager with the current draft mode, branch and branches, plus a
     * provider that loads tags off the main thread, saves branch changes, captures screenshots and
     * files issue tags. It returns early if an overlay is already showing.
     */
    public final void showOverlay() {
        if (overlay != null && overlay.hasActiveOverlay()) {
            Logger.debug("Overlay is already active! Can't add!");
            return;
        }

        ScreenTagProvider screenTagProvider = new ScreenTagProvider() {

            @Override
            public void loadScreenTags(ScreenshotCallback<List<String>> callback) {

                // Each call creates a new single-thread executor for the tag load.
                Logger.debug("loadScreenTags called");

                // use background thread so we don't block main thread
                Executors.newSingleThreadExecutor().execute(new ScreenTagsLoadTask(ALInternal.this, callback));
            }

            @Override
            public void onLanguageChange(Branch branch) {
                // Needs settings, so the overlay's branch change only works after initInternal.
                PreferenceStore store = settings.settingsStore;
                if (branch == null) {
                    store.clearBranchId();
                } else {
                    store.saveBranch(branch);
                }
            }

            @Override
            public void onCaptureScreenshot(String screenTag, ScreenshotCallback<Boolean> screenshotCallback) {
                // Whether the Flutter plugin is present is passed as the OCR flag.
                captureScreenshot(screenTag, null, LanguageManager.isFlutterPluginPresent(), screenshotCallback);
            }

            @Override
            public void onRequestIssueTag(String screenTag, String label) {
                // Issue tags need a ready database; otherwise the request is dropped and an error
                // is logged.
                if (!database.isReady()) {
                    Logger.error("Trying to request an issue tag before DB is ready");
                    return;
                }

                IssueHandler issueHandler = new IssueHandler(ALInternal.this, screenTag, label, ALInternal.this);

                // Uses the worker thread when async is on and runs inline otherwise, the same rule
                // as initialization.
                if(asyncEnabled) {
                    postToWorker(issueHandler);
                } else {
                    issueHandler.run();
                }
            }
        };

        // Replaces any earlier, inactive overlay manager.
        overlay = new OverlayManager(contextProvider.getContext(), settings, draftMode, database.getBranchId(), database.getBranches(), screenTagProvider);
        overlay.showScreenTagsOverlay();
    }

    /**
     * Posts with zero delay, so LocalizeRunnable runs after the current main-thread work.
     * mainHandler is null in unit tests.
     */
    public final void postActivityCheck(Activity activity) {
        mainHandler.postDelayed(new LocalizeRunnable(this, activity), 0L);
    }

    public final void localizeMultiSelectListPreference(@Nullable Context context, Object preference, PreferenceEntry model) throws NoSuchMethodException,
            InvocationTargetException, IllegalAccessException {
        if (model.getEntries() != null) {
            preference.getClass().getMethod("setEntries", CharSequence[].class)
                    .invoke(preference, new Object[]{notifier.getStringArray(context, model.getEntries())});
        }
    }

    /**
     * Same as setActionBarSubtitle, but for the title and the child at index 0.
     */
    public final void setActionBarTitle(Object toolbarObject, Object title) {
        if (toolbarObject instanceof Toolbar) {
            Toolbar toolbar = (Toolbar) toolbarObject;
            try {
                View childAt = toolbar.getChildAt(0);
                if (title instanceof Integer) {
                    toolbar.setTitle(notifier.getStringById(toolbar.getContext(), ((Integer) title).intValue()));
                    if (childAt instanceof TextView) {
                        childAt.setTag(R.id.SYDALIO_TEXT_STRINGID_KEY,
                                contextProvider.getEntryNameFromContext(toolbar.getContext(), ((Integer) title).intValue()));
                    }
                } else if (title instanceof CharSequence) {
                    toolbar.setTitle((CharSequence) title);
                }
            } catch (Exception e) {
                Logger.error("Sydalio: setSupportActionBarTitle failed. ", e);
            }
        } else if (toolbarObject instanceof android.widget.Toolbar) {
            android.widget.Toolbar toolbar = (android.widget.Toolbar) toolbarObject;
            try {
                View childAt = toolbar.getChildAt(0);
                if (title instanceof Integer) {
                    toolbar.setTitle(notifier.getStringById(toolbar.getContext(), ((Integer) title).intValue()));
                    if (childAt instanceof TextView) {
                        childAt.setTag(R.id.SYDALIO_TEXT_STRINGID_KEY,
                                contextProvider.getEntryNameFromContext(toolbar.getContext(), ((Integer) title).intValue()));
                    }
                } else if (title instanceof CharSequence) {
                    toolbar.setTitle((CharSequence) title);
                }
            } catch (Exception e) {
                Logger.error("Sydalio: setNativeActionBarTitle failed. ", e);
            }
        }
    }

    /**
     * Updates the resolver's debug flag before the field, and dismisses the overlay when draft
     * mode ends. It does not persist the value; saveDraftMode does that.
     */
    public final void setDraftMode(boolean isDraftMode) {
        if (notifier != null) {
            notifier.setDebugEnabled(isDraftMode);
        }

        this.draftMode = isDraftMode;

        if (!isDraftMode && this.overlay != null) {
            this.overlay.dismissOverlay();
        }
    }

    /**
     * Calls checkLocaleChange only when the Resources object or its LocaleList differs by identity
     * from the cached one. An equal LocaleList held in a different instance still counts as a
     * change.
     */
    public final void refreshResources(Context context) {
        Resources latestResources = context.getResources();
        Resources cachedResources = resourcesRef.get();
        LocaleList latestLocaleList = latestResources.getConfiguration().getLocales();
        LocaleList cachedLocaleList = localeListRef.get();
        // Example: after a configuration change the context returns a new Resources, so the check
        // fires once and the new pair is cached for later calls.
        if (latestResources != cachedResources || latestLocaleList != cachedLocaleList) {
            if (settings != null) {
                settings.checkLocaleChange(latestResources);
            }
            resourcesRef = new WeakReference<Resources>(latestResources);
            localeListRef = new WeakReference<LocaleList>(latestLocaleList);
        }
    }

    public final void localizeSwitchPreference(@Nullable Context context, Object preference, PreferenceEntry model) throws NoSuchMethodException,
            InvocationTargetException, IllegalAccessException {
        if (model.getSwitchTextOn() != null) {
            preference.getClass().getMethod("setSwitchTextOn", CharSequence.class)
                    .invoke(preference, notifier.getString(context, model.getSwitchTextOn(), null, new Object[0]));
        }
        if (model.getSwitchTextOff() != null) {
            preference.getClass().getMethod("setSwitchTextOff", CharSequence.class)
                    .invoke(preference, notifier.getString(context, model.getSwitchTextOff(), null, new Object[0]));
        }
    }

    /**
     * Resolves an Integer title through the notifier, using the activity as the context, takes a
     * CharSequence unchanged, and warns and returns on any other type. The title is then set
     * through Activity.setTitle for both AppCompat and plain activities.
     */
    public final void setActivityTitle(Object activityObject, Object title) {
        CharSequence sequence;
        if (title instanceof Integer) {
            sequence = notifier.getStringById((Activity) activityObject, ((Integer) title).intValue());
        } else {
            if (!(title instanceof CharSequence)) {
                Logger.warn("activitySetTitle: id is not int or CharSequence");
                return;
            }
            sequence = (CharSequence) title;
        }
        Activity activity;
        if (activityObject instanceof AppCompatActivity) {
            activity = (AppCompatActivity) activityObject;
        } else {
            if (!(activityObject instanceof Activity)) {
                return;
            }
            activity = (Activity) activityObject;
        }
        activity.setTitle(sequence);
    }

    /**
     * Creates the dialog lazily and caches it, and throws if called before init or before the
     * database is ready. Its listener hides the overlay when the dialog is shown. On a result it
     * saves or clears the branch, sets draft mode and persists it.
     */
    public final DraftModeDialog getDraftDialog() {
        if (this.draftDialog == null) {
            if (this.initialized && this.database != null && this.database.isReady()) {
                final ALInternal owner = this;

                this.draftDialog = new DraftModeDialog(this.database, this.draftMode, database.getBranchId(), database.getBranches(), new DraftModeListener() {

                    @Override
                    public void onDialogShown() {
                        owner.hideOverlay();
                    }

                    @Override
                    public void onResult(boolean enable, Branch branch) {
                        assert settings != null;

                        PreferenceStore store = settings.settingsStore;
                        if (branch == null) {
                            store.clearBranchId();
                        } else {
                            store.saveBranch(branch);
                        }

                        owner.setDraftMode(enable);
                        saveDraftMode(owner);
                    }
                });
            } else {
                throw new RuntimeException("Error 200 - Draft Mode Dialog cannot be opened if Sydalio is not fully initialised.");
            }
        }

        return this.draftDialog;
    }

    public final void localizeSwitchPreferenceCompat(@Nullable Context context, Object preference, PreferenceEntry model) throws NoSuchMethodException,
            InvocationTargetException, IllegalAccessException {
        if (model.getSwitchTextOn() != null) {
            preference.getClass().getMethod("setSwitchTextOn", CharSequence.class)
                    .invoke(preference, notifier.getString(context, model.getSwitchTextOn(), null, new Object[0]));
        }
        if (model.getSwitchTextOff() != null) {
            preference.getClass().getMethod("setSwitchTextOff", CharSequence.class)
                    .invoke(preference, notifier.getString(context, model.getSwitchTextOff(), null, new Object[0]));
        }
    }

    public final void localizeTwoStatePreference(@Nullable Context context, Object preference, PreferenceEntry model) throws NoSuchMethodException,
            InvocationTargetException, IllegalAccessException {
        if (model.getSummaryOn() != null) {
            preference.getClass().getMethod("setSummaryOn", CharSequence.class)
                    .invoke(preference, notifier.getString(context, model.getSummaryOn(), null, new Object[0]));
        }
        if (model.getSummaryOff() != null) {
            preference.getClass().getMethod("setSummaryOff", CharSequence.class)
                    .invoke(preference, notifier.getString(context, model.getSummaryOff(), null, new Object[0]));
        }
    }

    /**
     * Example: a view at screen position (40, 200), sized 300 by 48, yields a position with x 40,
     * y 200, width 300 and height 48.
     */
    public final StringPosition createStringPosition(String key, String value, View view) {
        int[] location = new int[2];
        view.getLocationOnScreen(location);
        int width = view.getWidth();
        int height = view.getHeight();
        int x = location[0];
        int y = location[1];
        return new StringPosition(key, value, x, y, width, height);
    }

    /**
     * Collecting needs both a ready store and a branch; fetchTranslations then adds the branch id
     * to the URL.
     */
    public final boolean isCollectingReady() {
        return database.isReady() && database.hasBranch();
    }

    public final boolean isPreviewMode() {
        return previewMode;
    }

    /**
     * Reads every string, plural and string array from one Resources object into a flat map. Keys
     * are the R field name for strings, name[rule] for plurals and name[index] for array elements,
     * the same keys fillMissingStringsFromLocal compares against. A missing resource gives an
     * empty string instead of an exception.
     */
    public final HashMap<String, String> collectLocalStrings(Resources resources, Class stringsCl, Class pluralsCl, Class stringArrayCl) {
        HashMap<String, String> values = new HashMap<>();
        if (stringsCl != null) {
            for (Field field : stringsCl.getFields()) {
                String fieldName = field.getName();
                int id;
                try {
                    // An override resource named with the prefix takes precedence over the plain
                    // field.
                    id = resources.getIdentifier("ID_SYDALIO_OVERRIDE_" + fieldName, "string", contextProvider.getPackageName(null));
                    if (id == 0) {
                        id = field.getInt(stringsCl);
                        // getResourceEntryName throws for an unknown id, and the catch below turns
                        // that into 0 so the field is skipped.
                        if (!fieldName.equals(resources.getResourceEntryName(id))) {
                            id = 0;
                        }
                    }
                } catch (IllegalAccessException e) {
                    // When the field can't be read, the id is resolved by name instead.
                    id = resources.getIdentifier(fieldName, "string", contextProvider.getPackageName(null));
                } catch (Exception e) {
                    id = 0;
                }
                if (id != 0) {
                    String msg;
                    try {
                        msg = resources.getString(id);
                    } catch (Resources.NotFoundException ex) {
                        Logger.debug(ex.toString());
                        Logger.debug("Exception trying to get String with key(1) : %s and id : %s for locale : %s - %s",
                                fieldName, id, LanguageManager.primaryLocale(resources).getLanguage(), ex.getMessage());
                        msg = "";
                    }
                    // Strings are read first and filtered afterwards, unlike arrays, which are
                    // filtered before they are read.
                    if (LanguageManager.isExcludedLanguage(fieldName)) {
                        values.put(fieldName, msg);
                    }
                }
            }
        }
        if (pluralsCl != null) {
            for (Field field : pluralsCl.getFields()) {
                String fieldName = field.getName();
                int id;
                try {
                    id = field.getInt(pluralsCl);
                    if (!fieldName.equals(resources.getResourceEntryName(id))) {
                        id = 0;
                    }
                } catch (IllegalAccessException e) {
                    id = resources.getIdentifier(fieldName, "plurals", contextProvider.getPackageName(null));
                } catch (Exception e) {
                    id = 0;
                }
                if (id != 0) {
                    int pluralsToTry[] = {0, 1, 2, 3, 4, 5, 10, 11, 12, 13, 14, 15, 50, 100, 101, 1000, 1001, 9999, -1};
                    HashSet<Sydalio.PluralRule> triedRules = new HashSet<Sydalio.PluralRule>();
                    for (int tryNumber : pluralsToTry) {
                        // The rule comes from settings and the number only, while
                        // fillMissingStringsFromLocal passes the locale to ruleForLocale.
                        Sydalio.PluralRule rule = PluralRules.ruleForAppContext(settings, tryNumber);
                        if (!triedRules.contains(rule)) {
                            triedRules.add(rule);
                            String keyWithTag = fieldName + "[" + PluralRules.ruleNames.get(rule) + "]";
                            String quantityString;
                            try {
                                quantityString = resources.getQuantityString(id, tryNumber);
                            } catch (Resources.NotFoundException ex) {
                                Logger.debug(ex.toString());
                                Logger.debug("Exception trying to get String with key(2) : %s and id : %s for locale : %s - %s",
                                        fieldName, id, LanguageManager.primaryLocale(resources).getLanguage(), ex.getMessage());
                                quantityString = "";
                            }
                            if (LanguageManager.isExcludedLanguage(fieldName)) {
                                values.put(keyWithTag, quantityString);
                            }
                        }
                    }
                }
            }
        }
        if (stringArrayCl != null) {
            for (Field field : stringArrayCl.getFields()) {
                String fieldName = field.getName();
                if (LanguageManager.isExcludedLanguage(fieldName)) {
                    int id;
                    try {
                        id = field.getInt(stringArrayCl);
                        if (!fieldName.equals(resources.getResourceEntryName(id))) {
                            id = 0;
                        }
                    } catch (IllegalAccessException e) {
                        id = resources.getIdentifier(fieldName, "array", contextProvider.getPackageName(null));
                    } catch (Exception e) {
                        id = 0;
                    }
                    if (id != 0) {
                        String[] msgArray;
                        try {
                            msgArray = resources.getStringArray(id);
                        } catch (Resources.NotFoundException ex) {
                            Logger.debug(ex.toString());
                            Logger.debug("Exception trying to get StringArray with key(3) : %s and id : %s for locale : %s - %s",
                                    fieldName, id, LanguageManager.primaryLocale(resources).getLanguage(), ex.getMessage());
                            msgArray = null;
                        }
                        if (msgArray != null) {
                            for (int i = 0; i < msgArray.length; i++) {
                                String keyWithTag = fieldName + "[" + i + "]";
                                String value = msgArray[i];
                                // Null elements are left out of the map.
                                if (value != null) {
                                    values.put(keyWithTag, value);
                                }
                            }
                        }
                    }
                }
            }
        }
        return values;
    }

    public final boolean isDraftMode() {
        return draftMode;
    }

    /**
     * Shows an error dialog. Without a context it instead reposts through ActivityRunnable 2 ms
     * later. The out-of-memory archive error gets a dismissible dialog with an OK button; any
     * other case gets a non-cancelable dialog with no button.
     */
    public final void showNotInitializedError(int operations, @Nullable Context tmpContext) {
        Logger.debug("showNotInitializedError called, count: " + operations);
        if (tmpContext == null) {
            Logger.error("Failed to show error dialog! count: " + operations);
            // Without a context the dialog is retried on the main thread, only while operations is
            // 3 or less. ActivityRunnable passes a higher count.
            if (operations <= 3) {
                mainHandler.postDelayed(new ActivityRunnable(this, operations), 2L);
            }
            return;
        }

        AlertDialog.Builder dlgAlert = new AlertDialog.Builder(tmpContext);

        if (TarExtractor.error == TarExtractor.ArchiveError.NO_MEMORY_LEFT) {
            dlgAlert.setCancelable(true);
            dlgAlert.setMessage(contextProvider.getResourceString((Object) tmpContext, R.string.ID_SYDALIO_SETTINGS_FILE_MEMORY_ERROR));
            dlgAlert.setTitle(contextProvider.getResourceString((Object) tmpContext, R.string.ID_SYDALIO_TITLE_NOT_ENOUGH_SPACE));

            dlgAlert.setPositiveButton("OK", null);
        } else {
            // Not cancelable and without a button, so the user can't dismiss this dialog.
            dlgAlert.setCancelable(false);
            dlgAlert.setMessage(contextProvider.getResourceString((Object) tmpContext, R.string.ID_SYDALIO_SETTINGS_FILE_OUTDATED));
            dlgAlert.setTitle(contextProvider.getResourceString((Object) tmpContext, R.string.ID_SYDALIO_TITLE_ERROR));
        }

        dlgAlert.show();
    }

    /**
     * Walks a menu and applies the title and condensed title stored for each item under this menu
     * resource's entry name. Submenus recurse with the same resource id and callMain false, so the
     * info log appears once per top-level call.
     */
    public final void localizeMenu(int menuResID, Menu menu, boolean callMain) {
        if (callMain)
            Logger.info("localize Menu!");

        // Entry names can't be resolved until the provider has a context.
        if (!contextProvider.isInitialized()) {
            Logger.warn("Error 177 - can't localize menu, did you run Sydalio.init()?");
            return;
        }

        String menuName = contextProvider.getEntryName(menuResID);

        int size = menu.size();

        for (int i = 0; i < size; i += 1) {
            MenuItem item = menu.getItem(i);

            // Items with an id of 0 or below have no resource name to look up, so they only
            // produce a warning.
            if (item.getItemId() > 0) {
                String menuItemKey = contextProvider.getEntryName(item.getItemId());

                // Logged but not skipped: the lookup below still runs with a null key.
                if (menuItemKey == null) {
                    Logger.error("Could not find menuId!");
                }

                MenuModel menuModel = LanguageManager.translationStore.findMenuByLanguage(menuName, menuItemKey);

                if (menuModel == null) {
                    String msg = "Could not find menu metadata for: " + menuName + " with id: " + menuItemKey;
                    Logger.error(msg);
                } else {
                    String menuTitle = menuModel.getTitle();
                    String menuTitleCondensed = menuModel.getTitleCondensed();

                    // A null context is passed to the resolver for both menu texts.
                    if (menuTitle != null)
                        item.setTitle(notifier.getString(null, menuTitle, null, new Object[0]));

                    if (menuTitleCondensed != null)
                        item.setTitleCondensed(notifier.getString(null, menuTitleCondensed, null, new Object[0]));
                }

                // Submenus are localized even when the parent item had no metadata.
                if (item.hasSubMenu()) {
                    localizeMenu(menuResID, item.getSubMenu(), false);
                }
            } else {
                Logger.warn("Menu item with title : '%s' has no id! Sydalio can translate menus only if each item has a different id - rebuild your project and review your gradle logs or Sydalio documentation.", item.getTitle());
            }
        }
    }

    /**
     * Starts the upload timer unless a countdown is already pending. The method is synchronized so
     * concurrent callers set missingQueued only once. It requires missingStringsTimer, which
     * initInternal creates.
     */
    public final synchronized void scheduleMissingUpload() {

        Logger.verbose("Queue send missing Translations.");

        if (missingQueued) {
            Logger.debug("Already queued...");
            return;
        }

        missingQueued = true;

        // cancel followed by start restarts the countdown at its full duration. With the
        // missingQueued gate this happens once per pending window, so the first entry starts a ten
        // second wait and later entries join that same upload.
        missingStringsTimer.cancel();
        missingStringsTimer.start();
    }

    /**
     * Typed counterpart of localizeSupportPreferences for androidx PreferenceGroup. It uses the
     * same lookup and texts, and handles dialog, list, multi-select, two-state and switch
     * preferences by instanceof.
     */
    public final void localizePreferenceGroup(int preferencesResId, PreferenceGroup group) {
        Context context = group.getContext();
        for (int i = 0; i < group.getPreferenceCount(); i++) {
            Preference preference = group.getPreference(i);
            if (preference instanceof PreferenceGroup) {
                localizePreferenceGroup(preferencesResId, (PreferenceGroup) preference);
            }
            // Entry lookup by the resource's entry name and the preference key; when no entry is
            // found, only a warning is logged.
            PreferenceEntry model = LanguageManager.translationStore.findPreference(contextProvider.getEntryNameFromContext(group.getContext(), preferencesResId), preference.getKey());
            if (model != null) {
                if (model.getTitle() != null) {
                    preference.setTitle(notifier.getString(context, model.getTitle(), null, new Object[0]));
                }
                if (model.getSummary() != null) {
                    preference.setSummary(notifier.getString(context, model.getSummary(), null, new Object[0]));
                }
                // The dialog and two-state branches are exclusive: a ListPreference takes the
                // first and a SwitchPreference the second.
                if (preference instanceof DialogPreference) {
                    DialogPreference dialogPreference = (DialogPreference) preference;
                    if (model.getDialogMessage() != null) {
                        dialogPreference.setDialogMessage(notifier.getString(context, model.getDialogMessage(), null, new Object[0]));
                    }
                    if (model.getDialogTitle() != null) {
                        dialogPreference.setDialogTitle(notifier.getString(context, model.getDialogTitle(), null, new Object[0]));
                    }
                    if (model.getNegativeButtonText() != null) {
                        dialogPreference.setNegativeButtonText(notifier.getString(context, model.getNegativeButtonText(), null, new Object[0]));
                    }
                    if (model.getPositiveButtonText() != null) {
                        dialogPreference.setPositiveButtonText(notifier.getString(context, model.getPositiveButtonText(), null, new Object[0]));
                    }
                    if (preference instanceof ListPreference) {
                        ListPreference listPreference = (ListPreference) preference;
                        if (model.getEntries() != null) {
                            String entries = model.getEntries();
                            listPreference.setEntries(notifier.getStringArray(context, entries));
                        }
                    } else if (preference instanceof MultiSelectListPreference) {
                        MultiSelectListPreference multiSelectPreference = (MultiSelectListPreference) preference;
                        String entries = model.getEntries();
                        if (entries != null) {
                            multiSelectPreference.setEntries(notifier.getStringArray(context, entries));
                        }
                    }
                } else if (preference instanceof TwoStatePreference) {
                    TwoStatePreference twoStatePreference = (TwoStatePreference) preference;
                    if (model.getSummaryOn() != null) {
                        twoStatePreference.setSummaryOn(notifier.getString(context, model.getSummaryOn(), null, new Object[0]));
                    }
                    if (model.getSummaryOff() != null) {
                        twoStatePreference.setSummaryOff(notifier.getString(context, model.getSummaryOff(), null, new Object[0]));
                    }
                    if (preference instanceof SwitchPreference) {
                        SwitchPreference switchPreference = (SwitchPreference) preference;
                        if (model.getSwitchTextOn() != null) {
                            switchPreference.setSwitchTextOn(notifier.getString(context, model.getSwitchTextOn(), null, new Object[0]));
                        }
                        if (model.getSwitchTextOff() != null) {
                            switchPreference.setSwitchTextOff(notifier.getString(context, model.getSwitchTextOff(), null, new Object[0]));
                        }
                    }
                }
                if (preference instanceof PreferenceGroup) {
                    localizePreferenceGroup(preferencesResId, (PreferenceGroup) preference);
                }
            } else {
                Logger.warn("Preference item with title : '%s' has no key! Sydalio can translate preferences only if each item has a different key - rebuild your project and review your gradle logs or Sydalio documentation.",
                        preference.getTitle());
            }
        }
    }

    /**
     * Returns false if nothing was ever saved. It reads settings, so it is only valid after
     * initInternal has created them.
     */
    public final boolean isDraftModeSaved() {
        return settings.getPreferences().getBoolean("isInDraftMode", false);
    }

    /**
     * Uses the typed path for androidx PreferenceGroup and the reflective path for anything else;
     * the reflective path throws if the object is not a group by superclass name.
     */
    public final void localizePreferences(int preferencesResId, Object preferenceGroup) {
        if (preferenceGroup instanceof PreferenceGroup) {
            Logger.info("localize Preferences!");
            localizePreferenceGroup(preferencesResId, (PreferenceGroup) preferenceGroup);
        } else {
            Logger.info("localize SupportPreferences!");
            localizeSupportPreferences(preferencesResId, preferenceGroup);
        }
    }

    /**
     * Dismisses only an active overlay; otherwise it logs and does nothing.
     */
    public final void hideOverlay() {
        if (overlay != null && overlay.hasActiveOverlay()) {
            overlay.dismissOverlay();
        } else {
            Logger.debug("Overlay is not active! Can't remove it!");
        }
    }

    /**
     * A context argument is stored first, with the application context used for an Activity. Other
     * objects leave the provider unchanged.
     */
    public final void localizePreferencesWithContext(int preferencesResId, Object contextObject, Object preferenceGroup) {
        if (contextObject instanceof Context) {
            boolean isActivity = contextObject instanceof Activity;
            contextProvider.init(isActivity ? ((Activity) contextObject).getApplicationContext() : (Context) contextObject);
        }
        localizePreferences(preferencesResId, preferenceGroup);
    }

    /**
     * Builds everything the SDK needs: settings, ViewPump interceptors, log level, draft mode,
     * database and resolver. It then reads manifest metadata and registers the gesture and overlay
     * callbacks. It is synchronized on the instance and guarded by initialized, so a second call
     * returns at once, and test environments stop early with minimal state.
     */
    public final synchronized void initInternal(Context context) {
        Logger.verbose("Sydalio _init");
        if (initialized) {
            Logger.debug("Sydalio.init called twice.");
            return;
        }

        // Robolectric gets a fallback store and a resolver without settings, and nothing else is
        // set up.
        if (LanguageManager.isRobolectric()) {
            initialized = true;

            FallbackTranslationStore fallbackStore = new FallbackTranslationStore();
            database = fallbackStore;
            settings = null;
            notifier = new TranslatedStringResolver(contextProvider, null, fallbackStore, showIdMode, draftMode, isPreviewMode());

            return;
        }

        // Other unit tests keep the placeholder store and the interim resolver.
        if (LanguageManager.isTestEnvironment()) {
            initialized = true;
            return;
        }

        // Built from the provider, so the context must already be set, as initWithContext ensures.
        settings = new LanguageManager(contextProvider);

        // build ViewPump
        List<Interceptor> interceptors = ViewPump.get().interceptors();
        // The SDK's interceptors are added first and the previously registered ones after them, so
        // re-initializing ViewPump keeps interceptors that were already installed.
        ViewPump.Builder vpBuilder = ViewPump.builder()
                .addInterceptor(new TextViewTranslationInterceptor())
                .addInterceptor(new BottomNavInterceptor())
                .addInterceptor(new NavigationViewInterceptor());

        for (int i = 0; i < interceptors.size(); i++) {
            vpBuilder.addInterceptor(interceptors.get(i));
        }

        ViewPump.init(vpBuilder.build());

        Logger.info("Version: %s", Sydalio.sdkVersion());

        // A new list on every init; isAllowedHost reads it during updates.
        allowedHosts = new ArrayList<>();
        allowedHosts.add("partner-cloud.example");
        allowedHosts.add("partner-dev.example");

        // A 10 second upload delay with 1 second ticks.
        missingStringsTimer = new MissingStringsTimer(10000L, this);

        // For debuggable builds, WebView debugging is switched on through a task posted to the
        // main thread.
        if ((context.getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0) {
            final Runnable enableDebug = new Runnable() {
                @Override
                public void run() {
                    WebView.setWebContentsDebuggingEnabled(true);
                }
            };
            mainHandler.postDelayed(enableDebug, 0L);
        }

        try {
            // Each metadata read sits in its own try block, so a failure in one does not stop the
            // later steps.
            ApplicationInfo ai = context.getPackageManager().getApplicationInfo(contextProvider.getPackageName(context), PackageManager.GET_META_DATA);
            Bundle bundle = ai.metaData;
            if (bundle != null) {
                String metadata_loglevel = bundle.getString("SydalioLogLevel");

                if (metadata_loglevel != null) {
                    Logger.info("Sydalio Setting found: %s value: %s", "SydalioLogLevel", metadata_loglevel);
                }
                // Called even when the entry is absent, in which case null is passed.
                Logger.setLevel(metadata_loglevel);
            }
        } catch (Exception e) {
            Logger.debug("Error getting loglevel. %s", e.getMessage());
        }

        Logger.debug("LogLevel: %d", Logger.level);

        // Draft mode is restored before the database and resolver are built, because both receive
        // draftMode.
        setDraftMode(isDraftModeSaved());
        database = new ALDatabase(context, settings.getDatabaseName(), draftMode);
        notifier = new TranslatedStringResolver(contextProvider, settings, database, showIdMode, draftMode, isPreviewMode());
        // A lookup of a fixed key made right after the resolver is built; its result is discarded.
        notifier.getString(context, "Sydalio_DBTest_1337", null, new Object[0]);

        if (LanguageManager.translationStore.getPluginVersions() != null) {
            for (PluginVersion pluginVersion : LanguageManager.translationStore.getPluginVersions()) {
                Logger.info("Plugin version: %s Module: '%s'", pluginVersion.version, pluginVersion.name);
            }

        }
        // Version mismatches only log warnings, and init continues.
        if (!LanguageManager.allSourcesMatch() || !LanguageManager.allSdkVersionsMatch()) {
            if (LanguageManager.translationStore.getPluginVersions() != null) {
                Logger.warn("All Modules should use the same Sydalio plugin version!");
            }

            Logger.warn("Sydalio SDK version and Sydalio plugin version should be equal!");
        }

        // Metadata, update groups and host settings are read only when the database is ready.
        if (database.isReady()) {
            updateGroups = new ArrayList<>();
            updateGroups.add("main");
            updateLanguages = new ArrayList();

            // Falls back to the app's own package name when the store's package name does not
            // resolve.
            packageName = LanguageManager.findResourcePackage(LanguageManager.translationStore.getPackageName());
            if (packageName == null) {
                packageName = LanguageManager.findResourcePackage(context.getApplicationContext().getPackageName());
            }

            if (!isDraftMode() && !LanguageManager.isDebuggerAttached()) {
                Logger.info("Strings will NOT be uploaded. Neither the debugger is connected nor the app is in draft mode!");
            }

            Logger.verbose("App is in debug mode: %s", LanguageManager.isDebuggerAttached());
            Logger.verbose("App is in showIdMode: %s", showIdMode);
            Logger.verbose("App is in draftMode: %s", draftMode);

            try {
                ApplicationInfo ai = context.getPackageManager().getApplicationInfo(contextProvider.getPackageName(context), PackageManager.GET_META_DATA);
                Bundle bundle = ai.metaData;
                if (bundle != null) {
                    String metadata_groups = bundle.getString("SydalioUpdateGroups");

                    if (metadata_groups != null && metadata_groups.length() > 0) {
                        // Example: "news, sports ,main" adds "news" and "sports"; "main" is
                        // already present and is not added again.
                        String[] groups = metadata_groups.split(",");

                        for (String group : groups) {
                            String group_trimmed = group.trim();
                            if (!updateGroups.contains(group_trimmed)) {
                                updateGroups.add(group_trimmed);
                            }
                        }

                        Logger.info("Sydalio Setting found: %s value: %s", "SydalioUpdateGroups", metadata_groups);
                    }
                }
            } catch (Exception e) {
                Logger.debug("Error trying to read SydalioUpdateGroups. %s", e.getMessage());
            }

            try {
                ApplicationInfo ai = context.getPackageManager().getApplicationInfo(contextProvider.getPackageName(context), PackageManager.GET_META_DATA);
                Bundle bundle = ai.metaData;
                if (bundle != null) {
                    String metadata_languages = bundle.getString("SydalioUpdateLanguages");

                    if (metadata_languages != null && metadata_languages.length() > 0) {
                        String[] languages = metadata_languages.split(",");

                        for (String language : languages) {
                            String language_trimmed = language.trim();
                            if (!updateLanguages.contains(language_trimmed)) {
                                updateLanguages.add(language_trimmed);
                            }
                        }

                        Logger.info("Sydalio Setting found: %s value: %s", "SydalioUpdateLanguages", metadata_languages);
                    }
                }
            } catch (Exception e) {
                Logger.debug("Error trying to read SydalioUpdateLanguages. %s", e.getMessage());
            }

            // Check other metadata settings
            this.host = "https://sdkapicdn.sydalio.com";
            try {
                ApplicationInfo ai = context.getPackageManager().getApplicationInfo(contextProvider.getPackageName(context), PackageManager.GET_META_DATA);
                Bundle bundle = ai.metaData;
                if (bundle != null) {
                    String metadata_host = bundle.getString("SydalioHost");

                    if (metadata_host != null) {
                        Logger.info("Sydalio Setting found: %s value: %s", "SydalioHost", metadata_host);
                        this.host = metadata_host;
                    }
                }
            } catch (Exception e) {
                this.host = "https://sdkapicdn.sydalio.com";
            }

            try {
                ApplicationInfo ai = context.getPackageManager().getApplicationInfo(contextProvider.getPackageName(context), PackageManager.GET_META_DATA);
                Bundle bundle = ai.metaData;
                if (bundle != null) {
                    String metadata_proxy = bundle.getString("SydalioProxyHost");

                    if (metadata_proxy != null) {
                        Logger.info("Sydalio Setting found: %s value: %s", "SydalioProxyHost", metadata_proxy);
                        this.proxyHost = metadata_proxy;
                    }
                }
            } catch (Exception e) {
                this.proxyHost = null;
            }

            try {
                ApplicationInfo ai = context.getPackageManager().getApplicationInfo(contextProvider.getPackageName(context), PackageManager.GET_META_DATA);
                Bundle bundle = ai.metaData;
                if (bundle != null) {
                    Boolean metadata_translate_webviews = bundle.getBoolean("SydalioTranslateWebViews");

                    // Bundle.getBoolean gives false for a missing key, so when a bundle exists
                    // this field follows the entry or becomes false.
                    if (metadata_translate_webviews != translateWebViews) {
                        translateWebViews = metadata_translate_webviews;
                        Logger.info("Sydalio Setting found: %s value: %s", "SydalioTranslateWebViews", metadata_translate_webviews);
                    }
                }
            } catch (PackageManager.NameNotFoundException ex) {
            }

            try {
                ApplicationInfo ai = context.getPackageManager().getApplicationInfo(contextProvider.getPackageName(context), PackageManager.GET_META_DATA);
                Bundle bundle = ai.metaData;
                if (bundle != null) {
                    boolean metadata_persistentSetLanguage = bundle.getBoolean("SydalioPersistentSetLanguage");

                    // Same default rule: a bundle without this entry turns persistentSetLanguage
                    // from true to false.
                    if (metadata_persistentSetLanguage != persistentSetLanguage) {
                        persistentSetLanguage = metadata_persistentSetLanguage;
                        Logger.info("Sydalio Setting found: %s value: %s", "SydalioPersistentSetLanguage", metadata_persistentSetLanguage);
                    }
                }
            } catch (PackageManager.NameNotFoundException ex) {
            }

            try {
                ApplicationInfo ai = context.getPackageManager().getApplicationInfo(contextProvider.getPackageName(context), PackageManager.GET_META_DATA);
                Bundle bundle = ai.metaData;
                if (bundle != null) {
                    Boolean metadata_listenOnLayoutChange = bundle.getBoolean("SydalioListenOnLayoutChange");

                    if (metadata_listenOnLayoutChange != listenOnLayoutChange) {
                        listenOnLayoutChange = metadata_listenOnLayoutChange;
                        Logger.info("Sydalio Setting found: %s value: %s", "SydalioListenOnLayoutChange", metadata_listenOnLayoutChange);
                    }
                }
            } catch (Exception e) {
            }

            try {
                ApplicationInfo ai = context.getPackageManager().getApplicationInfo(contextProvider.getPackageName(context), PackageManager.GET_META_DATA);
                Bundle bundle = ai.metaData;
                if (bundle != null) {
                    Boolean metadata_logGetString = bundle.getBoolean("SydalioLogGetString");

                    if (metadata_logGetString != logGetString) {
                        logGetString = metadata_logGetString;
                        Logger.info("Sydalio Setting found: %s value: %s", "SydalioLogGetString", metadata_logGetString);
                    }
                }
            } catch (Exception e) {
            }

            try {
                ApplicationInfo ai = context.getPackageManager().getApplicationInfo(contextProvider.getPackageName(context), PackageManager.GET_META_DATA);
                Bundle bundle = ai.metaData;
                if (bundle != null) {
                    Boolean metadata_printError = bundle.getBoolean("SydalioLogPrintError");

                    if (metadata_printError != Logger.printStackTraces) {
                        Logger.info("Sydalio Setting found: %s value: %s", "SydalioLogPrintError", metadata_printError);
                        Logger.printStackTraces = metadata_printError;

                    }
                }
            } catch (Exception e) {

            }

            try {
                ApplicationInfo ai = context.getPackageManager().getApplicationInfo(contextProvider.getPackageName(context), PackageManager.GET_META_DATA);
                Bundle bundle = ai.metaData;
                // Applied only when the key exists, so an absent entry leaves the static default.
                if (bundle != null && bundle.containsKey("SydalioInitialUpdate")) {
                    Boolean metadata_initialUpdate = ai.metaData.getBoolean("SydalioInitialUpdate");

                    Logger.info("Sydalio Setting found: %s value: %s", "SydalioInitialUpdate", metadata_initialUpdate);
                    initialUpdate = metadata_initialUpdate;
                }
            } catch (Exception e) {
            }

            try {
                ApplicationInfo ai = context.getPackageManager().getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
                Bundle bundle = ai.metaData;
                if (bundle != null && bundle.containsKey("SydalioCrashOnEmptyStringUpload")) {
                    Boolean enableCrashOnEmptyStringUpload = ai.metaData.getBoolean("SydalioCrashOnEmptyStringUpload");
                    Logger.info("Sydalio Setting found: %s value: %s", "SydalioCrashOnEmptyStringUpload", enableCrashOnEmptyStringUpload);
                    ALInternal.crashOnEmptyStringUpload = enableCrashOnEmptyStringUpload;
                }
            } catch (Exception e) {
            }

            try {
                ApplicationInfo ai = context.getPackageManager().getApplicationInfo(contextProvider.getPackageName(context), PackageManager.GET_META_DATA);
                Bundle bundle = ai.metaData;
                if (bundle != null && bundle.containsKey("SydalioDraftModeEnabled")) {
                    Boolean metadata_draftModeEnabled = ai.metaData.getBoolean("SydalioDraftModeEnabled");

                    Logger.info("Sydalio Setting found: %s value: %s", "SydalioDraftModeEnabled", metadata_draftModeEnabled);
                    draftModeEnabled = metadata_draftModeEnabled;
                }
            } catch (Exception e) {
            }

            // With no meta file and a React Native or Flutter plugin present, skipping is forced
            // and the metadata entry is ignored.
            if (!LanguageManager.translationStore.hasMetaFile() && (LanguageManager.isReactNativePluginPresent() || LanguageManager.isFlutterPluginPresent())) {
                skipAllowStrings = true;
                Logger.info("Skipping allow strings because vanilla React Native or Flutter app");
            } else {
                try {
                    ApplicationInfo ai = context.getPackageManager().getApplicationInfo(contextProvider.getPackageName(context), PackageManager.GET_META_DATA);
                    Bundle bundle = ai.metaData;
                    if (bundle != null) {
                        boolean metadata_skipAllowStrings = bundle.getBoolean("SydalioSkipAllowStrings");
                        if (metadata_skipAllowStrings != skipAllowStrings) {
                            skipAllowStrings = metadata_skipAllowStrings;
                            Logger.info("Sydalio Setting found: %s value: %s", "SydalioSkipAllowStrings", metadata_skipAllowStrings);
                        }
                    }
                } catch (Exception e) {
                }
            }

            Logger.verbose("Current Language: %s", settings.getLongLanguage());

        } else if (!database.isReady()) {
            // A store that is not ready leads to a LocalizeRunnable being posted for the current
            // activity through the main handler.
            postActivityCheck(LanguageManager.getCurrentActivity());
        }

        // One finger is enough on an emulator, while two are needed on a device.
        if (LanguageManager.isEmulator()) {
            gestureCallbacks.add(new GestureTracker(1));
        } else {
            gestureCallbacks.add(new GestureTracker(2));
        }

        // Toggles the overlay each time it is executed.
        screenshotCallbacks.add(new ScreenshotCallback<Object>() {
            @Override
            public void execute(Object input) {
                Logger.debug("Executing gesture callback - toggleOverlay");
                if (overlay != null && overlay.hasActiveOverlay()) {
                    hideOverlay();
                } else {
                    showOverlay();
                }
            }
        });

        // "SydalioInitHasRun" is written only after all setup above. initialized is set last, so
        // waiters never see a half-built instance.
        SharedPreferences.Editor editor = settings.getPreferences().edit();
        editor.putBoolean("SydalioInitHasRun", true);
        editor.apply();

        Logger.verbose("_init done");

        initialized = true;
    }

    /**
     * Applies the dialog message, the title and the two button labels through reflection, each
     * only when the entry has that text.
     */
    public final void localizeDialogPreference(@Nullable Context context, Object preference, PreferenceEntry model) throws NoSuchMethodException,
            InvocationTargetException, IllegalAccessException {
        String key = (String) preference.getClass().getMethod("getKey").invoke(preference);
        if (model.getDialogMessage() != null) {
            preference.getClass().getMethod("setDialogMessage", CharSequence.class)
                    .invoke(preference, notifier.getString(context, model.getDialogMessage(), null, new Object[0]));
        }
        if (model.getDialogTitle() != null) {
            preference.getClass().getMethod("setDialogTitle", CharSequence.class)
                    .invoke(preference, notifier.getString(context, model.getDialogTitle(), null, new Object[0]));
        }
        if (model.getNegativeButtonText() != null) {
            preference.getClass().getMethod("setNegativeButtonText", CharSequence.class)
                    .invoke(preference, notifier.getString(context, model.getNegativeButtonText(), null, new Object[0]));
        }
        if (model.getPositiveButtonText() != null) {
            preference.getClass().getMethod("setPositiveButtonText", CharSequence.class)
                    .invoke(preference, notifier.getString(context, model.getPositiveButtonText(), null, new Object[0]));
        }
    }

    /**
     * Recreates the thread and handler if either one is null. postDelayed with 0 queues the task
     * behind any earlier ones.
     */
    public final void postToWorker(Runnable runnable) {
        if (workerThread == null || workerHandler == null) {
            workerThread = new HandlerThread("Sydalio", Process.THREAD_PRIORITY_DISPLAY);
            workerThread.start();
            workerHandler = new Handler(workerThread.getLooper());
        }
        workerHandler.postDelayed(runnable, 0L);
    }

    /**
     * Queues one string for upload when draft mode is on or the call comes from JavaScript, the
     * key is allowed, the store is collecting and the store supports the language. The checks run
     * in order, and each returns silently except the empty-key and length checks.
     */
    public final void storeMissingEntry(String language, String key, String text, boolean fromJS) {
        if (!draftMode && !fromJS) {
            return;
        }

        // skipAllowStrings bypasses the isExcludedLanguage filter.
        if (!skipAllowStrings && !LanguageManager.isExcludedLanguage(key)) {
            return;
        }

        if (!database.isCollecting())
            return;

        if (!database.isLanguageSupported(language))
            return;

        if (key == null) {
            return;
        }

        // When crashOnEmptyStringUpload is true, an empty key throws, and the exception propagates
        // to the caller.
        if (key.isEmpty()) {
            if (crashOnEmptyStringUpload) {
                throw new RuntimeException(String.format("The key with the value: '%s' for the language '%s' is empty. Contact Sydalio support for more information.", text, language));
            } else {
                Logger.warn("The key with the value: '%s' for the language '%s' is empty. Skipped for missing string upload.", text, language);
                return;
            }
        }

        try {
            int byteLen = key.getBytes("UTF-8").length;
            // The limit counts UTF-8 bytes, not characters: 500 characters of two-byte text are
            // 1000 bytes and are rejected, while 997 ASCII characters pass.
            if (byteLen > 997) {
                Logger.error("You are using an ID that is to large to be uploaded to Sydalio since the maximum ID length is %d Bytes while yours is %d. Please shorten the ID: %s", 997, byteLen, key);
                return;
            }
            // warn about long keys that equal their source text
            if (key.equals(text) && byteLen > 20) {
                // Example: a 25-byte key equal to its text logs this warning but is still stored.
                Logger.warn("Key %s is the same as the source text and contains whitespace or is a longer string than recommended. This can lead to localisation errors. Please consider using a shorter key for this text", key);
            }
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        // new lines are removed from keys, with a warning
        String newLineString = System.getProperty("line.separator");
        // Only the platform line separator is removed: a key made of "Hello", a newline and
        // "World" becomes "HelloWorld". A key that held only a separator is dropped.
        if (key.contains(newLineString)) {
            key = key.replace(newLineString, "");
            if (key.isEmpty()) {
                Logger.warn("storeMissingEntry key %s only consists of a new line, this is not supported", key);
                return;
            }
            Logger.warn("storeMissingEntry key %s contains a new line, this is not supported, please use single line keys", key);
        }

        // The per-language map is created on demand under the shared lock.
        synchronized (missingEntries) {
            HashMap<String, String> langLookup = missingEntries.get(language);

            if (langLookup == null) {
                langLookup = new HashMap<>();
                missingEntries.put(language, langLookup);
            }

            // The first text wins: a key already queued for the language is not overwritten.
            if (langLookup.containsKey(key)) {

                return;
            }

            Logger.verbose("storeMissingEntry storing now : language %s, key %s, value %s, collect : %s", language, key, text, database.isCollecting());
            langLookup.put(key, text);
        }
        // Scheduled outside the lock, since scheduleMissingUpload takes its own lock.
        scheduleMissingUpload();
    }

    /**
     * Hands the upload to a new single-thread executor, so the caller, often the main thread, does
     * not wait for the network.
     */
    public final void uploadScreen(final String screenTag, final ArrayList textPositions, final Screenshot screenshotData, final boolean doOCR, final ScreenshotCallback screenshotCallback) {
        Logger.debug("uploadScreen called with parameters screenTag: %s, screenshotData: %s", screenTag, screenshotData);
        // use background thread so we don't block main thread
        Executors.newSingleThreadExecutor().execute(new ScreenshotUploadTask(this, screenTag, textPositions, screenshotCallback, doOCR, screenshotData));
    }

    public final void captureScreenshot(String pLabel, List<String> pExcludedKeys, boolean pDoOCR, ScreenshotCallback<Boolean> pCallback) {
        captureScreenshotNoCheck(pLabel, pExcludedKeys, pDoOCR, null, pCallback);
    }

    /**
     * Rejects the call in unit tests, outside draft and debugger sessions unless Espresso or
     * Flutter is present, and when no label is given, reporting false to the callback each time.
     * From a background thread it reposts itself to the main thread through ScreenshotRunnable; on
     * the main thread it captures all visible windows.
     */
    public final void captureScreenshotNoCheck(final String pLabel, final List<String> pExcludedKeys, final boolean pDoOCR, final String pJsonStringPositions, final ScreenshotCallback<Boolean> pCallback) {
        if (LanguageManager.isTestEnvironment()) {
            if (pCallback != null) {
                pCallback.execute(false);
            }
            Logger.warn("Warning 26 - captureScreenshot in unit tests not working.");
            return;
        }

        Logger.debug("captureScreenshot called with parameters screenTag: %s", pLabel);

        // A debugger counts only once settings exists.
        if (!(settings != null && Debug.isDebuggerConnected()) && !draftMode) {
            boolean espresso;
            synchronized (LanguageManager.class) {
                espresso = LanguageManager.isEspressoTest(new ClassProbe());
            }

            if (!espresso && !LanguageManager.isFlutterPluginPresent()) {
                Logger.error("captureScreenshot can only be executed in draft mode or debug mode or while running UITests!");

                if (pCallback != null) {
                    pCallback.execute(false);
                }
                return;
            }
        }

        Logger.debug("captureScreenshotNoCheck called with parameters screenTag: %s", pLabel);

        if (pLabel == null || pLabel.isEmpty()) {
            String msg = "No tag supplied! Supply a screen tag to upload a screenshot.";
            Logger.error(msg);

            if (pCallback != null) {
                pCallback.execute(false);
            }
            return;
        }

        // View hierarchies are read on the main thread, so calls from other threads hand over to
        // it.
        if (Looper.getMainLooper().getThread() != Thread.currentThread()) {
            ScreenshotRunnable myScreenThread = new ScreenshotRunnable(this, pLabel, pExcludedKeys, pDoOCR, pJsonStringPositions, pCallback);

            mainHandler.postDelayed(myScreenThread, 0L);
            return;
        } else {
            captureScreenshotOfView(LanguageManager.listVisibleWindows(), pLabel, pExcludedKeys, pDoOCR, pJsonStringPositions, pCallback);
        }
    }

    /**
     * Collects text positions from each view tree, adds the given keys and any JSON-supplied
     * positions, then captures the views and uploads. Any exception ends with a false callback.
     */
    public final void captureScreenshotOfView(ArrayList views, String pLabel, List pExcludedKeys, boolean pDoOCR, String pJsonStringPositions, ScreenshotCallback pCallback) {
        Logger.debug("captureScreenshotOfView called with parameters screenTag: %s", pLabel);

        if (pLabel == null || pLabel.isEmpty()) {
            String msg = "No Label supplied! Supply a screen label to upload a screenshot.";
            Logger.error(msg);

            if (pCallback != null) {
                pCallback.execute(false);
            }
            return;
        }

        try {
            ArrayList<StringPosition> positions = new ArrayList<StringPosition>();

            Context context = null;

            for (Object viewObj : views) {

                View view = (View) viewObj;

                ArrayList<StringPosition> viewPositions = null;

                if (view == null) {
                    Logger.warn("collectStringsInView failed : view is null!");
                } else {
                    viewPositions = new ArrayList<StringPosition>();

                    try {
                        walkViews(view, new ViewTextCollector(ALInternal.this, viewPositions));
                    } catch (Exception ex) {
                        Logger.warn("Exception while collecting strings : %s", ex);
                    }
                }

                positions.addAll(viewPositions);

                // The first view's context is used for the key checks below.
                if (context == null) {
                    context = view.getContext();
                }
            }

            Logger.debug("number of stringPositions found %s", positions.size());

            // add the given keys with their current text
            if (pExcludedKeys != null) {
                // Keys without a translation are skipped. The kept keys get positions without
                // coordinates, which stay at -1.
                for (String key : (List<String>) pExcludedKeys) {
                    if (key != null && !key.isEmpty() && notifier.hasTranslation(context, key)) {
                        positions.add(new StringPosition(key, notifier.getString(context, key, null, new Object[0])));
                    }
                }
            }

            // Expected JSON: an object with an ALStringPositions array of objects holding key,
            // value, x, y, width and height. A missing key is allowed, but any other missing field
            // stops the rest of the array.
            if (pJsonStringPositions != null) {
                try {
                    JSONArray jsonArray = new JSONObject(pJsonStringPositions).getJSONArray("ALStringPositions");
                    for (int j = 0; j < jsonArray.length(); j++) {
                        JSONObject positionJson = jsonArray.getJSONObject(j);

                        String key;
                        try {
                            key = positionJson.getString("key");
                            if (key.isEmpty() || !notifier.hasTranslation(context, key)) {
                                key = null;
                            }
                        } catch (JSONException e) {
                            key = null;
                        }

                        String value = positionJson.getString("value");
                        int x = positionJson.getInt("x");
                        int y = positionJson.getInt("y");
                        int width = positionJson.getInt("width");
                        int height = positionJson.getInt("height");

                        // Outside showIdMode every entry is kept, even with a null key; in
                        // showIdMode only entries with a translated key are kept.
                        boolean goodKey = showIdMode && key != null && notifier.hasTranslation(context, key);
                        if (!showIdMode || goodKey) {
                            positions.add(new StringPosition(key, value, x, y, width, height));
                        }
                    }
                } catch (JSONException e) {
                    Logger.error("Error Parsing string positions: %s - Error: %s", pJsonStringPositions, e.toString());
                }
            }

            SydalioScreenshotInterface screenshotHandler = screenshotInterface;
            // captureScreenshot receives the same views the positions came from.
            uploadScreen(pLabel, positions, LanguageManager.captureScreenshot(views), pDoOCR, pCallback);
        } catch (Exception ex) {
            Logger.debug("Exception while capturing screenshot : %s", ex);
            if (pCallback != null) {
                pCallback.execute(false);
            }
        }
    }

    /**
     * With a proxy, the proxy is tried first and host only after a failure. The caller's callback
     * fires once, with the fallback's result when the proxy failed.
     */
    public final synchronized void updateTranslations(final List<String> groups, final List<String> languages, final SydalioCallback callback) {
        if (proxyHost != null) {
            final ALInternal owner = this;
            fetchTranslations(groups, languages, proxyHost, new SydalioCallback() {
                @Override
                public void onLocalizeFinished(boolean localizeSuccess) {
                    if (!localizeSuccess) {
                        owner.fetchTranslations(groups, languages, owner.host, callback);
                    } else if (callback != null) {
                        callback.onLocalizeFinished(true);
                    }
                }
            });
        } else {
            fetchTranslations(groups, languages, host, callback);
        }
    }

    /**
     * Builds one update request, sends it on the worker or inline, and reports success to the
     * callback. The method is synchronized only while the runnable is built and posted; the
     * request itself runs later without this lock. A database that isn't ready reports false at
     * once.
     */
    public final synchronized void fetchTranslations(final List<String> groups, final List<String> languages, final String requestHost, final SydalioCallback callback) {
        if (!database.isReady()) {
            if (callback != null) {
                callback.onLocalizeFinished(false);
            }

            return;
        }

        Logger.verbose("update called with parameters groups: %s and languages: %s", groups, languages);
        final ALInternal owner = this;

        // The anonymous runnable's own callback field shadows the parameter, and withCallback
        // fills it, so code inside run() uses the field.
        final Runnable updateRunnable = new Runnable() {
            public Runnable withCallback(SydalioCallback cb) {
                callback = cb;
                return this;
            }

            public SydalioCallback callback;

            @Override
            public void run() {
                ArrayList groupsRequested = null;
                if (groups != null && groups.size() > 0) {
                    groupsRequested = new ArrayList();
                    groupsRequested.addAll(groups);
                } else {
                    // Without explicit groups, updateGroups is used as is, not copied.
                    groupsRequested = getUpdateGroups(owner);
                }

                // Explicit languages take priority over updateLanguages.
                List<String> wantedLocales = buildLanguageList(ALInternal.this, languages != null && languages.size() > 0 ? languages : getUpdateLanguages(owner));

                Logger.debug("update will execute with groups: %s and languages: %s", groupsRequested, wantedLocales);

                HashMap<String, Object> params = new HashMap<String, Object>();

                boolean isMAURun = false;
                // Missing entries are serialized under their lock, and a language with missing
                // entries is added to the request even if it was not asked for.
                synchronized (getMissingEntries(owner)) {
                    // add missing entries if there are any
                    if (getMissingEntries(owner).size() > 0) {

                        JSONObject missingEntriesJson = new JSONObject();

                        try {
                            for (Map.Entry<String, HashMap<String, String>> language : getMissingEntries(owner).entrySet()) {
                                HashMap<String, String> keys = language.getValue();
                                JSONObject keysJson = new JSONObject();

                                for (Map.Entry<String, String> key : keys.entrySet()) {
                                    keysJson.put(key.getKey(), key.getValue() != null ? key.getValue() : "");
                                }

                                missingEntriesJson.put(language.getKey(), keysJson);
                                if (!wantedLocales.contains(language.getKey())) {
                                    wantedLocales.add(language.getKey());
                                    Logger.debug("Add missing string lang which was not requested = " + language.getKey());
                                }
                            }
                        } catch (JSONException e) {
                            Logger.error("Error 164 - Error preparing Missing Strings. %s", e.getLocalizedMessage(), e);
                        }

                        params.put("missingEntries", missingEntriesJson);

                        Logger.debug("missing json %s", missingEntriesJson);

                        // Sending missing strings forces the POST form, just as a due MAU count or
                        // draft mode does.
                        isMAURun = true;
                    }
                }

                HashMap<String, Object> requestedData = new HashMap<String, Object>();

                // requestedData maps each locale to a map from group to known version. For
                // example, locales [de, fr] and the group [main] give one entry per locale holding
                // main with that locale's version. In draft mode every version is 0.
                for (String locale : wantedLocales) {
                    HashMap<String, Integer> requestedGroups = new HashMap<String, Integer>();
                    for (String group : (ArrayList<String>) groupsRequested) {
                        Integer uiid = 0;
                        if (!owner.isDraftMode()) {
                            uiid = getDatabase(ALInternal.this).getGroupVersion(group, locale);
                        }

                        requestedGroups.put(group, uiid);
                    }

                    requestedData.put(locale, requestedGroups);
                }

                params.put("requestedData", requestedData);

                // monthly MAU check, unless the host is an allowed one
                if (shouldSendMau(owner) && !isAllowedHost(owner, requestHost)) {
                    // Only the MAU check sets isMAURun here; recordMauTime stores the time later,
                    // and only if the request succeeds.
                    isMAURun = true;
                }

                if (owner.isDraftMode()) {
                    params.put("returnDraft", true);
                    isMAURun = true;
                }

                // For POST, the device and app fields go into the JSON body; for GET they travel
                // as request headers instead.
                if (isMAURun) {
                    params.put("deviceModel", LanguageManager.deviceName);
                    params.put("genuine", LanguageManager.notRooted);
                    params.put("platform", LanguageManager.osName);
                    params.put("operatingSystem", LanguageManager.osVersion);
                    params.put("bundleIdentifier", LanguageManager.packageName);
                    params.put("bundleVersion", LanguageManager.appVersion);
                    params.put("did", LanguageManager.deviceId);
                    params.put("deviceLanguage", getSettings(ALInternal.this).getShortLanguage());
                    params.put("deviceLanguageLong", getSettings(ALInternal.this).getLongLanguage());
                    params.put("deviceLocale", LanguageManager.currentLanguageTag);
                    params.put("sdkVersion", Sydalio.sdkVersion());
                }

                // The path is the host, the fixed API prefix and the branch name, plus a branch
                // segment with the branch id when collecting is ready.
                String urlText = requestHost + "/v4/mobile-apps/sdk/" + ALInternal.getDatabase(owner).getBranchName();
                if (ALInternal.this.isCollectingReady()) {
                    urlText += "/branch/" + ALInternal.getDatabase(ALInternal.this).getBranchId();
                }

                // Converts params to JSON. Lists keep only their String items; maps keep only
                // String keys whose values are maps of String to Integer. JSONObject values such
                // as missingEntries, and plain values, pass through unchanged.
                JSONObject jsonFile = new JSONObject();
                for (String key : params.keySet()) {
                    try {
                        Object paramValue = params.get(key);
                        if(paramValue instanceof List) {
                            JSONArray arr = new JSONArray();

                            List objList =  (List)paramValue;
                            for (Object objListItem: objList){
                                if(objListItem instanceof String) {
                                    arr.put(objListItem);
                                }
                            }
                            paramValue = arr;
                        } else if(paramValue instanceof HashMap) {
                            JSONObject mapItem = new JSONObject();

                            Object firstLevelObj = paramValue;

                            for (Object mapKey : ((HashMap) paramValue).keySet()) {
                                if(mapKey instanceof String && ((HashMap) firstLevelObj).get(mapKey) instanceof HashMap) {
                                    JSONObject subItem = new JSONObject();
                                    HashMap<String, Object> subMap = (HashMap)((HashMap) firstLevelObj).get(mapKey);
                                    for (Object subMapKey : subMap.keySet()) {
                                        if (subMapKey instanceof String && subMap.get(subMapKey) instanceof Integer) {
                                            subItem.put((String) subMapKey, (Integer) subMap.get(subMapKey));
                                        }
                                    }

                                    mapItem.put((String) mapKey, subItem);
                                }
                            }


                            paramValue = mapItem;

                        }
                        jsonFile.put(key, paramValue);
                    } catch (JSONException e) {
                        Logger.error("Error 165 - Error creating JSONObject", e.getLocalizedMessage(), e);
                    }
                }

                // sort the requested data keys to create deterministic output
                try {
                    // The keys are copied, sorted alphabetically and reinserted into a new object
                    // that replaces requestedData. A JSONException leaves the unsorted object in
                    // place.
                    JSONObject uJson = jsonFile.getJSONObject("requestedData");
                    ArrayList<String> keys = new ArrayList();
                    Iterator itr =  uJson.keys();
                    while (itr.hasNext())keys.add(itr.next().toString());
                    Collections.sort(keys);
                    JSONObject newUser = new JSONObject();
                    for (String key : keys) {
                        newUser.put(key, uJson.get(key));
                    }
                    jsonFile.put("requestedData", newUser);
                } catch (JSONException e) {
                    e.printStackTrace();
                }

                String jsonData = jsonFile.toString();

                // Sent in the timestamp header, and placed on both sides of the JSON to form the
                // HMAC input.
                String timeStamp = "213374411";

                String prehashString = timeStamp+jsonData+timeStamp;

                // HMAC-SHA256 in hex, keyed with the database secret, over timestamp + JSON +
                // timestamp. Any change to the JSON string, including key order, changes the
                // value.
                String hmac = LanguageManager.hmacSha256Hex(prehashString, getDatabase(owner).getSecret());

                HttpURLConnection conn = null;
                int postResponse = -1;
                boolean success = false;

                try {

                    String appAPIUrlStr = null;

                    if (isMAURun) {
                        appAPIUrlStr = urlText;
                    } else {
                        // GET puts the URL-encoded JSON into the params query parameter.
                        appAPIUrlStr = urlText + "?params=" + URLEncoder.encode(jsonData, "UTF-8");
                    }

                    URL sydalioAppAPIUrl = new URL(appAPIUrlStr);
                    Logger.debug("sydalio host url '%s'", appAPIUrlStr);

                    conn = (HttpURLConnection) sydalioAppAPIUrl.openConnection();

                    conn.setRequestMethod(isMAURun ? "POST" : "GET");
                    conn.setRequestProperty("Accept-Encoding", "gzip");
                    conn.setRequestProperty("Content-Type", "application/json");
                    conn.setRequestProperty("timestamp", timeStamp);
                    conn.setRequestProperty("hmac", hmac);
                    conn.setRequestProperty("lastversion", Integer.toString(getDatabase(owner).getLastVersion()));

                    if (isMAURun) {
                        conn.setDoOutput(true);
                        // Fixed-length streaming needs the exact byte count. getBytes uses the
                        // platform default charset both here and in write, so the count matches
                        // the bytes written.
                        conn.setFixedLengthStreamingMode(jsonData.getBytes().length); //needed for HttpURLConnection
                        OutputStream os = conn.getOutputStream();
                        os.write(jsonData.getBytes());
                        os.flush();
                    } else {
                        conn.setRequestProperty("deviceModel", LanguageManager.deviceName);
                        conn.setRequestProperty("genuine", LanguageManager.notRooted);
                        conn.setRequestProperty("platform", LanguageManager.osName);
                        conn.setRequestProperty("operatingSystem", LanguageManager.osVersion);
                        conn.setRequestProperty("bundleIdentifier", LanguageManager.packageName);
                        conn.setRequestProperty("bundleVersion", LanguageManager.appVersion);
                        conn.setRequestProperty("did", LanguageManager.deviceId);
                        conn.setRequestProperty("deviceLanguage", getSettings(ALInternal.this).getShortLanguage());
                        conn.setRequestProperty("deviceLanguageLong", getSettings(ALInternal.this).getLongLanguage());
                        conn.setRequestProperty("deviceLocale", LanguageManager.currentLanguageTag);
                        conn.setRequestProperty("sdkVersion", Sydalio.sdkVersion());
                    }

                    //request
                    postResponse = conn.getResponseCode();

                    // For a status other than 200, the error body is read, and the server's
                    // message is logged if the body parses as JSON; success stays false.
                    if (postResponse != 200) {
                        StringBuilder responseStrBuilder = new StringBuilder();
                        InputStream errorStream = conn.getErrorStream();
                        // getErrorStream returns null when the error response has no body, so the
                        // normal input stream is read instead.
                        BufferedReader in = new BufferedReader( new InputStreamReader(errorStream != null ? errorStream : conn.getInputStream()));
                        String inputStr;
                        while ((inputStr = in.readLine()) != null)
                            responseStrBuilder.append(inputStr);
                        String response = responseStrBuilder.toString();
                        conn.disconnect();

                        String msg = null;
                        JSONObject responseJson = null;
                        try {
                            responseJson = new JSONObject(response);
                        } catch (Exception e) {
                            Logger.error("Error 166 - Exception while parsing response. (%s, StatusCode = %d)", e.getLocalizedMessage(), postResponse, e);
                        }
                        if (responseJson == null) {
                            Logger.error("Error 167 - Failed to parse json response. (%s, StatusCode = %d)", response, postResponse);
                        } else {
                            try {
                                msg = responseJson.getString("message");
                            } catch (JSONException e) {
                                Logger.debug("Error doesn't contain a message. (%s, StatusCode = %d)", response, postResponse);
                            }
                            Logger.error("Error 168 - Response ErrorMessage: %s - StatusCode: %d", (msg != null)?msg:"No message found", postResponse);
                        }
                        success = false;
                    } else {
                        SyncRequest jsonReader;
                        // Gzip replies are unwrapped before parsing, since the request asked for
                        // gzip in Accept-Encoding.
                        if (conn.getContentEncoding() != null && conn.getContentEncoding().equals("gzip")) {
                            GZIPInputStream gzin = new GZIPInputStream(conn.getInputStream());
                            jsonReader = new SyncRequest(new InputStreamReader(gzin, "UTF-8"));
                        } else {
                            jsonReader = new SyncRequest(new InputStreamReader(conn.getInputStream(), "UTF-8"));
                        }

                        // The database parses the streamed JSON and decides whether the update
                        // succeeded.
                        success = getDatabase(owner).handleRequest(jsonReader);

                        if (success) {
                            Logger.verbose("Response content length (in Bytes): %d", jsonReader.getBytesRead());
                            // After a successful draft update, draft mode ends and that is saved,
                            // unless the database offers draft mode and draftModeEnabled allows
                            // it.
                            if (owner.isDraftMode()) {
                                ALInternal current = ALInternal.this;
                                if (!(current.database.isDraftModeAvailable() && current.draftModeEnabled)) {
                                    exitDraftMode(owner);
                                    saveDraftMode(owner);
                                }
                            }

                            // The MAU time is recorded whenever a POST succeeds, including a POST
                            // made only for missing strings or draft mode.
                            if (isMAURun) {
                                recordMauTime(owner);
                            }
                        }

                        // Runs for the first 200 response, even if handleRequest returned false.
                        if (isRetryEnabled()) {
                            disableRetry();
                            fillMissingStringsFromLocal(ALInternal.this);
                        }
                    }

                    if (conn != null) {
                        conn.disconnect();
                    }
                } catch (MalformedURLException ex) {
                    Logger.error("Error 169 - MalformedURLException %s - StatusCode %d", ex, postResponse, ex);
                } catch (IOException ex) {
                    Logger.error("Error 170 - IOException %s - StatusCode %d", ex, postResponse, ex);
                    ex.printStackTrace();
                } catch (Exception ex) {
                    Logger.error("Error 171a - Exception %s - StatusCode %d", ex, postResponse, ex);
                } finally {
                    // finally runs for every outcome, so the callback gets exactly one call per
                    // request.
                    if (isFirstRun()) {
                        clearFirstRun();
                        Logger.info("%sinitialized!", success ? "successfully " : "");
                    }
                    if (callback != null) {
                        callback.onLocalizeFinished(success);
                    }
                }
            }
        }.withCallback(callback);

        // Same threading rule as initialization.
        if (asyncEnabled) {
            postToWorker(updateRunnable);
        } else {
            updateRunnable.run();
        }
    }

    /**
     * Switches the app language. Null resets it to the system language. Otherwise the tag is
     * split, optionally remapped through languageMap, checked against the store, then saved or
     * cleared according to persist, and applied. Returns false in unit tests or for an unsupported
     * language.
     */
    public final boolean setLanguage(String langSet, final boolean persist) {
        if (LanguageManager.isTestEnvironment()) {
            Logger.warn("Warning 24 - Sydalio.setLanguage() is not working running Unit tests.");
            return false;
        }

        LanguageManager tmpSettings = settings;
        AndroidResourceSource tmpContext = contextProvider;
        StringSource tmpTranslationStore = database;

        PreferenceStore prefs = tmpSettings.settingsStore;

        if (langSet == null) {
            prefs.clearLanguage();
            tmpSettings.storedLocale = null;
            Logger.debug("Language has been reset and will revert to system language on restart.");
            // revert the current language to the system language
            tmpSettings.updateCurrentLanguage(tmpSettings.systemLocale);
            // Applies the reset at once by checking the current resources again.
            tmpSettings.checkLocaleChange(tmpContext.getContext().getResources());
            return true;
        }

        String[] langSplit = LanguageManager.splitLanguageTag(langSet);
        String parsedLang = langSplit[1];

        // languageMap can replace the parsed tag, but an empty mapping is ignored.
        String translatedLanguage = (String) tmpSettings.languageMap.get(parsedLang);

        if (translatedLanguage != null && !translatedLanguage.isEmpty()) {
            parsedLang = translatedLanguage;
        }

        Logger.debug("Language change requested with %s, was parsed to %s", langSet, parsedLang);

        //check if language is added in dashboard before switching language
        if (!tmpTranslationStore.isLanguageSupported(parsedLang)) {
            Logger.warn("Language %s not supported! Please make sure the language has been added in the Sydalio dashboard!",
                    parsedLang);
            return false;
        }

        String langOld = prefs.getLanguage();

        Locale requestedLocale = LanguageManager.toLocale(parsedLang);

        Logger.debug("Language change requested to locale %s", requestedLocale);

        // Nothing changes when the saved language already matches and the default locale equals
        // the requested one.
        if (parsedLang.equals(langOld) && Locale.getDefault().equals(requestedLocale)) {
            Logger.debug("Current language already is %s", parsedLang);
            return true;
        }

        // When persist is false, any saved language is cleared rather than kept.
        if (persist) {
            prefs.saveLanguage(parsedLang);
            tmpSettings.storedLocale = requestedLocale;
        } else {
            prefs.clearLanguage();
            tmpSettings.storedLocale = null;
        }

        tmpSettings.updateCurrentLanguage(requestedLocale);
        tmpSettings.setDeviceLocale(requestedLocale);

        Logger.info("Language changed to %s from %s", parsedLang, langOld);

        return true;
    }

    /**
     * Tracks the pointers of a touch gesture and reports a vertical swipe made
     * with the required number of fingers.
     */
    public class GestureTracker implements GestureListener {
        /**
         * Number of matched trackers counted in checkGesture; it is reset after every check.
         */
        public int pointerCount = 0;
        /**
         * Fingers currently down, incremented on down events and decremented on up events.
         */
        public int pointerTotal = 0;
        /**
         * Per-pointer tracks, keyed by pointer id.
         */
        public Map<Integer, PointerTrack> trackers = new HashMap<Integer, PointerTrack>();
        public int requiredPointers;
        /**
         * Minimum vertical travel in pixels and maximum duration in milliseconds, set to 270 and
         * 800 by the constructor.
         */
        public float swipeDistance;
        public long swipeTime;

        /**
         * Creates a track on a pointer's first sample, updates it, and marks a swipe when the
         * vertical travel exceeds swipeDistance within swipeTime. Example: a start at y 500 at
         * time 0 and a sample at y 200 at time 400 give 300 px in 400 ms, a match; the same move
         * at time 900 is too slow.
         */
        public final void trackPointer(int id, float x, float y, long time) {
            PointerTrack tracker;

            if ((tracker = trackers.get(id)) == null) {
                tracker = new PointerTrack(new PointF(x, y), time);
                trackers.put(id, tracker);
            }

            tracker.update(x, y, time);

            float diffTime = time - tracker.startTime;
            float diffPosition = Math.abs(y - tracker.startPoint.y);

            if (tracker.continuous && diffTime < swipeTime && diffPosition > swipeDistance) {
                Logger.verbose("This is a swipe %s", Math.signum(y - tracker.startPoint.y));
                tracker.swipeMatched = true;
            }
        }

        /**
         * Counts fingers and, only while that count equals requiredPointers, feeds all historical
         * and current samples into the trackers. On an up event it removes the lifted pointer's
         * track. Touches are ignored outside draft mode.
         */
        @Override
        public void onTouch(MotionEvent event) {
            boolean action_n = false;
            boolean isDraftMode = draftMode;

            if(!isDraftMode) {
                Logger.debug("not in draft mode, skipping gesture check");
                return;
            }

            switch (event.getAction() & MotionEvent.ACTION_MASK) {
                case MotionEvent.ACTION_DOWN:
                    pointerTotal++;
                    break;
                case MotionEvent.ACTION_UP:
                case MotionEvent.ACTION_CANCEL:
                    action_n = true;
                    break;
                case MotionEvent.ACTION_POINTER_DOWN:
                    pointerTotal++;
                    break;
                case MotionEvent.ACTION_POINTER_UP:
                    action_n = true;
                    break;
            }

            // With the wrong number of fingers the trackers are reset, so the gesture must keep
            // exactly the required fingers down throughout.
            if (pointerTotal != requiredPointers) {
                if (action_n && pointerTotal > 0) {
                    pointerTotal--;
                }
                trackers.clear();
                return;
            }

            // Batched historical samples are replayed first, in order, and then the current
            // sample.
            int hist = event.getHistorySize();
            int pointerCount = event.getPointerCount();
            for (int i = 0; i < hist; i++) {
                for (int j = 0; j < pointerCount; j++) {
                    trackPointer(event.getPointerId(j), event.getHistoricalX(j, i), event.getHistoricalY(j, i), event.getHistoricalEventTime(i));
                }
            }

            for (int j = 0; j < pointerCount; j++) {
                trackPointer(event.getPointerId(j), event.getX(j), event.getY(j), event.getEventTime());
            }

            if (action_n) {
                int id;
                int idx = event.getActionIndex();
                // If the action index is out of range, the lifted pointer is taken to be a tracked
                // id that no longer appears in the event.
                if (idx >= event.getPointerCount()) {
                    // need to find missing id
                    int foundID = -1;
                    for (int i : trackers.keySet()) {
                        if (event.findPointerIndex(i) < 0) {
                            foundID = i;
                        }
                    }
                    id = foundID;
                } else {
                    id = event.getPointerId(idx);
                }

                if (pointerTotal > 0) {
                    pointerTotal--;
                }

                if (trackers.containsKey(id)) {
                    PointerTrack tracker = trackers.get(id);

                    float diffTime = event.getEventTime() - tracker.startTime;
                    float diffPosition = Math.abs(event.getY() - tracker.startPoint.y);
                    Logger.debug("  pointer %d: (%f,%f), continuous %s, ismatch %s, swipeTime %s, swipeDist %s", id, event.getX(), event.getY(), tracker.continuous, tracker.swipeMatched, diffTime, diffPosition);
                    trackers.remove(id);
                } else {
                    Logger.debug("Error :  touchtracker not found!");
                }
            }
        }

        /**
         * Counts the tracks marked as swipes and returns true when the count equals
         * requiredPointers, resetting the counters. Outside draft mode it resets and returns
         * false.
         */
        @Override
        public boolean checkGesture() {
            boolean isDraftMode = draftMode;

            if(!isDraftMode) {
                pointerCount = 0;
                pointerTotal = 0;
                return false;
            }

            for (int id : trackers.keySet()) {
                PointerTrack tracker = trackers.get(id);
                if (tracker.swipeMatched) {
                    pointerCount++;
                }
            }

            if (requiredPointers == pointerCount) {
                pointerCount = 0;
                pointerTotal = 0;
                return true;
            } else {
                pointerCount = 0;
                return false;
            }
        }

        /**
         * Example: GestureTracker(2) on a device needs two fingers, each moving more than 270 px
         * vertically within 800 ms.
         */
        public GestureTracker(int numPointers) {
            requiredPointers = numPointers;
            swipeDistance = 270.0F;
            swipeTime = 800L;
        }
    }

    /**
     * Receives raw touch events and reports whether a gesture has completed.
     */
    public interface GestureListener {
        void onTouch(MotionEvent event);

        boolean checkGesture();
    }

    /**
     * Per-pointer state: start point and time, last position, and flags for continuity and a
     * matched swipe.
     */
    public class PointerTrack {
        /**
         * Time of the latest sample at an unchanged position, or -1 once the pointer moves.
         */
        public long lastSameTime = -1L;
        public boolean continuous = true;
        public boolean swipeMatched = false;
        public PointF startPoint;
        public long startTime;
        public long maxStillTime;
        public float lastX;
        public float lastY;

        /**
         * Uses a default stillness limit of 100 ms.
         */
        public PointerTrack(PointF pPoint, long pStartTime) {
            startPoint = pPoint;
            startTime = pStartTime;
            maxStillTime = 100L;
            lastX = pPoint.x;
            lastY = pPoint.y;
        }

        public PointerTrack(PointF pPoint, long pStartTime, long pMaxStillTime) {
            startPoint = pPoint;
            startTime = pStartTime;
            maxStillTime = pMaxStillTime;
            lastX = pPoint.x;
            lastY = pPoint.y;
        }

        public void update(float pX, float pY, long pEventTime) {
            if (pX == lastX && pY == lastY) {
                lastSameTime = pEventTime;
            } else {
                lastSameTime = -1L;
            }

            if (lastSameTime > 0L && pEventTime - lastSameTime > maxStillTime) {
                continuous = false;
            }

            lastX = pX;
            lastY = pY;
        }
    }

    /**
     * Countdown that sends missingEntries when it finishes; its ticks do nothing.
     */
    public class MissingStringsTimer extends CountDownTimer {
        public ALInternal owner;

        public MissingStringsTimer(long millisInFuture, ALInternal paramOwner) {
            // Ticks every second, but onTick is empty, so only the finish matters.
            super(millisInFuture, 1000L);
            owner = paramOwner;
        }

        /**
         * Copies the entries under the lock and sends from the copy, so the lock is not held
         * during the network call.
         */
        @Override
        public void onFinish() {
            int missingSize = 0;
            // Copies each inner map, so later additions to the live maps don't change which pairs
            // get removed.
            final HashMap<String, HashMap<String, String>> sent = new HashMap<>();
            synchronized (owner.missingEntries) {
                missingSize = owner.missingEntries.size();
                for (Map.Entry<String, HashMap<String, String>> lang : owner.missingEntries.entrySet()) {
                    sent.put(lang.getKey(), new HashMap<>(lang.getValue()));
                }
            }
            // The entries present when the update starts are removed only after a successful
            // update. On failure they stay for the next upload. missingQueued is reset either way,
            // before the asynchronous update finishes.
            if (missingSize > 0) {
                Logger.verbose("Send missing Translations.");
                owner.updateTranslations(null, null, new SydalioCallback() {
                    @Override
                    public void onLocalizeFinished(boolean success) {
                        if (success) {
                            synchronized (owner.missingEntries) {
                                Logger.info("Updated missing Translations.");
                                for (Map.Entry<String, HashMap<String, String>> lang : sent.entrySet()) {
                                    HashMap<String, String> current = owner.missingEntries.get(lang.getKey());
                                    if (current == null) {
                                        continue;
                                    }
                                    for (Map.Entry<String, String> entry : lang.getValue().entrySet()) {
                                        // The two-argument remove deletes an entry only if its
                                        // text is unchanged, so an entry replaced meanwhile with
                                        // new text stays for the next upload.
                                        current.remove(entry.getKey(), entry.getValue());
                                    }
                                    if (current.isEmpty()) {
                                        owner.missingEntries.remove(lang.getKey());
                                    }
                                }
                            }
                        }
                    }
                });
            }
            owner.missingQueued = false;
        }

        @Override
        public void onTick(long millisUntilFinished) {
        }
    }

    /**
     * A text on screen with its key, value and bounds; -1 marks unknown coordinates, as for
     * positions built from keys only.
     */
    public class StringPosition {
        public int x = -1;
        public int y = -1;
        public int width = -1;
        public int height = -1;
        public String key;
        public String value;

        public StringPosition(String pKey) {
            key = pKey;
            value = null;
        }

        public StringPosition(String pKey, String pValue) {
            key = pKey;
            value = pValue;
        }

        public StringPosition(String pKey, String pValue, int pX, int pY, int pWidth, int pHeight) {
            key = pKey;
            value = pValue;
            x = pX;
            y = pY;
            width = pWidth;
            height = pHeight;
        }

        /**
         * Multi-line dump for logs, with one field per line.
         */
        @Override
        public String toString() {
            return getClass().getSimpleName()
                    + System.getProperty("line.separator") + "key : " + key
                    + System.getProperty("line.separator") + "value : " + value
                    + System.getProperty("line.separator") + "x : " + x
                    + System.getProperty("line.separator") + "y : " + y
                    + System.getProperty("line.separator") + "width : " + width
                    + System.getProperty("line.separator") + "height : " + height;
        }
    }
}
