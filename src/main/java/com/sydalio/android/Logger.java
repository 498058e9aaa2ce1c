/*
 * Static, process-wide logger that filters messages by a minimum Android log priority, formats
 * them with String.format in Locale.US and writes them through LogPrinter. When caching is
 * enabled, each message that passes the filter is also appended to a bounded in-memory cache,
 * which dumpCache returns as numbered lines. The minimum level and the cache switch can come from
 * application meta-data, read once by readManifestSettings. All state is held in static fields, so
 * every caller shares one configuration.
 */
package com.sydalio.android;

import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.util.Log;

import java.io.PrintWriter;
import java.io.StringWriter;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;

/**
 *  logging
 */
public class Logger {

    /**
     * Set only after a non-null context has been seen, so later readManifestSettings calls skip
     * the meta-data lookup.
     */
    public static boolean initialized = false;
    public static String TAG = "Sydalio";
    /**
     * Once the cache holds this many entries, each new entry evicts the oldest one.
     */
    public static final int MAX_CACHE_SIZE = 100;
    public static final String ERROR_FORMAT = "Error formatting log message: %s, with params: %s";
    /**
     * Minimum priority written out; with the default Log.INFO (4), debug (3) and verbose (2) calls
     * return immediately.
     */
    public static int level = Log.INFO;
    public static boolean cacheEnabled;
    public static boolean printStackTraces = false;
    /**
     * Guarded by synchronizing on the list itself in every method that reads or changes it.
     */
    public final static List<String> cache = new ArrayList<>();

    /**
     * Matches single letters or full names without regard to case, and "warning" and "warn" both
     * map to Log.WARN. Any other text logs an error and leaves the current level unchanged.
     */
    public static void setLevel(String level) {
        int logLevel = 0;
        if (level.compareToIgnoreCase("v") == 0
                || level.compareToIgnoreCase("verbose") == 0) {
            logLevel = Log.VERBOSE;

        } else if (level.compareToIgnoreCase("d") == 0
                || level.compareToIgnoreCase("debug") == 0) {
            logLevel = Log.DEBUG;

        } else if (level.compareToIgnoreCase("i") == 0
                || level.compareToIgnoreCase("info") == 0) {
            logLevel = Log.INFO;

        } else if (level.compareToIgnoreCase("w") == 0
                || level.compareToIgnoreCase("warning") == 0 || level.compareToIgnoreCase("warn") == 0) {
            logLevel = Log.WARN;

        } else if (level.compareToIgnoreCase("e") == 0
                || level.compareToIgnoreCase("error") == 0) {
            logLevel = Log.ERROR;

        } else if (level.compareToIgnoreCase("a") == 0 || level.compareToIgnoreCase("assert") == 0) {
            logLevel = Log.ASSERT;
        } else {
            error(
                    "Invalid LogLevel [%s] it should be 'V' (verbose), 'D' (debug), 'I' (info),'W' (warn), 'E' (error) or 'A' (assert)",
                    level);
            return;
        }
        setLevel(logLevel);
    }

    /**
     * Accepts only Log.VERBOSE (2) through Log.ASSERT (7); a value such as 1 or 8 is reported and
     * ignored.
     */
    public static void setLevel(int level) {
        if (level < Log.VERBOSE || level > Log.ASSERT) {
            error(
                    "Invalid LogLevel [%d] it should be Log.VERBOSE, Log.DEBUG, Log.INFO, Log.WARN, Log.ERROR or Log.ASSERT",
                    level);
            return;
        }

        Logger.level = level;

    }

    public static int getLevel() {
        return level;
    }


    public static void initialize(Context context) {
        configure(context,false);
    }

    /**
     * Passing false leaves an earlier true in place. The manifest value read below can still
     * override the cache switch either way.
     */
    public static void configure(Context context, boolean cacheEnabled) {
        if(cacheEnabled){
            Logger.cacheEnabled = true;
        }

        // From here on LogPrinter writes to standard output instead of android.util.Log.
        LogPrinter.consoleMode = true;
        readManifestSettings(context);
    }

    public static boolean isPrintStackTraces() {
        return printStackTraces;
    }

    public static void setPrintStackTraces(boolean printStackTraces) {
        Logger.printStackTraces = printStackTraces;
    }

    /**
     * Reads the "SydalioLogCache" boolean and the "SydalioLogLevel" string from the application's
     * meta-data. With a null context nothing is read and initialized stays false, so a later call
     * with a context still applies them.
     */
    public static void readManifestSettings(Context context) {
        if (initialized) {
            return;
        }

        // get logcache setting
        if (context != null) {
            // Marked before the reads, so even a failed lookup is not retried.
            initialized = true;
            try {
                Bundle bundle = context.getPackageManager()
                        .getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA).metaData;
                if (bundle != null) {
                    // A missing key yields false, so the manifest can switch off a cache that
                    // configure enabled; a change is logged only when the value differs.
                    boolean value = bundle.getBoolean("SydalioLogCache");
                    if (value != cacheEnabled) {
                        cacheEnabled = value;
                        info("Sydalio Setting found: %s value: %s", "SydalioLogCache", value);
                    }
                }
            }catch (Exception e){
                //ignore
            }

            // get loglevel setting
            try {
                Bundle bundle = context.getPackageManager()
                        .getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA).metaData;
                if (bundle != null) {
                    String logLevel = bundle.getString("SydalioLogLevel");
                    if (logLevel != null) {
                        info("Sydalio Setting found: %s value: %s", "SydalioLogLevel", logLevel);
                        // Goes through the string parser, so a value such as "debug" or "D" sets
                        // Log.DEBUG, and an unknown value is reported as an error.
                        setLevel(logLevel);
                    }
                }
            } catch (Exception e) {
                debug("Error getting loglevel. %s", e.getMessage());
            }
        }
        debug("LogLevel: %d", level);
    }

    /**
     * Each cached entry becomes one numbered line, such as "0: I; started", with numbering
     * restarted from 0 on every dump.
     */
    public static String dumpCache() {
        if (!cacheEnabled) {
            return "SydalioLogCache is not enabled.";
        }
        final StringBuilder sb = new StringBuilder();
        int idx = 0;
        synchronized (cache) {
            for (String msg : cache) {
                sb.append(String.format(Locale.getDefault(), "%d: %s\n", idx++, msg));
            }
        }

        return sb.toString();
    }

    public static void clearCache() {
        synchronized (cache) {
            cache.clear();
        }
    }


    /**
     * Has no level check, so assertions are written at every level.
     */
    public static void assertion(String msg, Object... args) {
        try {
            LogPrinter.wtf(TAG, String.format(Locale.US, msg, args));
            cacheMessage("A", String.format(Locale.US, msg, args));
        } catch (Exception e) {
            LogPrinter.error(TAG, String.format(Locale.US, ERROR_FORMAT, msg, Arrays.toString(args)));
            e.toString();
        }
    }

    public static void verbose(String msg, Object... args) {
        // Filtering happens before formatting, so suppressed messages cost no String.format call.
        if (level > Log.VERBOSE) {
            return;
        }
        // A bad pattern or mismatched arguments are caught; the raw pattern and argument list are
        // then logged through ERROR_FORMAT instead.
        try {
            LogPrinter.verbose(TAG, String.format(Locale.US, msg, args));
            cacheMessage("V", String.format(Locale.US, msg, args));
        } catch (Exception e) {

            LogPrinter.error(TAG, String.format(Locale.US, ERROR_FORMAT, msg, Arrays.toString(args)));
            e.toString();
        }
    }

    public static void debug(String msg, Object... args) {
        if (level > Log.DEBUG) {
            return;
        }
        try {
            LogPrinter.debug(TAG, String.format(Locale.US, msg, args));
            cacheMessage("D", String.format(Locale.US, msg, args));
        } catch (Exception e) {
            LogPrinter.error(TAG, String.format(Locale.US, ERROR_FORMAT, msg, Arrays.toString(args)));
            e.toString();
        }
    }

    public static void info(String msg, Object... args) {
        if (level > Log.INFO) {
            return;
        }
        try {
            LogPrinter.info(TAG, String.format(Locale.US, msg, args));
            cacheMessage("I", String.format(Locale.US, msg, args));
        } catch (Exception e) {
            LogPrinter.error(TAG, String.format(Locale.US, ERROR_FORMAT, msg, Arrays.toString(args)));
            e.toString();
        }
    }

    public static void warn(String msg, Object... args) {
        if (level > Log.WARN) {
            return;
        }
        try {
            LogPrinter.warn(TAG, String.format(Locale.US, msg, args));
            cacheMessage("W", String.format(Locale.US, msg, args));
        } catch (Exception e) {
            LogPrinter.error(TAG, String.format(Locale.US, ERROR_FORMAT, msg, Arrays.toString(args)));
            e.toString();
        }
    }

    public static void error(String msg, Object... args) {
        if (level > Log.ERROR) {
            return;
        }
        try {
            LogPrinter.error(TAG, String.format(Locale.US, msg, args));
            cacheMessage("E", String.format(Locale.US, msg, args));
        } catch (Exception e) {
            LogPrinter.error(TAG, String.format(Locale.US, ERROR_FORMAT, msg, Arrays.toString(args)));
            e.toString();
        } finally {
            // Runs even when formatting failed. Each Exception among the arguments has its full
            // stack trace written as a separate error line.
            if (printStackTraces) {
                for (Object arg : args) {
                    if (arg instanceof Exception) {
                        StringWriter sw = new StringWriter();
                        ((Exception)arg).printStackTrace(new PrintWriter(sw));
                        LogPrinter.error(TAG, sw.toString());
                    }
                }
            }
        }
    }

    /**
     * Entries are stored as "level; message", for example "W; low memory". Does nothing while
     * caching is off.
     */
    public static void cacheMessage(String loglevel, String msg) {
        if (cacheEnabled) {
            synchronized (cache) {
                String entry = String.format(Locale.getDefault(), "%s; %s", loglevel, msg);
                // Dropping index 0 keeps the newest MAX_CACHE_SIZE entries in arrival order.
                if (cache.size() >= MAX_CACHE_SIZE) {
                    cache.remove(0);
                }
                cache.add(entry);
            }
        }
    }

}
