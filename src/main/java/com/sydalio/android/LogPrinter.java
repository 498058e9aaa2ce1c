/*
 * Static log sink with two modes. In console mode each line goes to standard output with an
 * Android-style prefix, such as "E/Tag: text". Otherwise the line goes to android.util.Log at the
 * matching priority. Logger.configure switches console mode on.
 */
package com.sydalio.android;

import android.util.Log;

public class LogPrinter {
    /**
     * Shared by every method here and read on each call, so flipping it redirects all later output
     * at once.
     */
    public static boolean consoleMode;

    /**
     * Has no android.util.Log branch, so debug lines appear only in console mode.
     */
    public static void debug(String tag, String msg) {
        if (consoleMode) {
            System.out.println("D/" + tag + ": " + msg);
        }
    }

    public static void error(String tag, String msg) {
        if (consoleMode) {
            System.out.println("E/" + tag + ": " + msg);
        } else {
            Log.e(tag, msg);
        }
    }

    public static void info(String tag, String msg) {
        if (consoleMode) {
            System.out.println("I/" + tag + ": " + msg);
        } else {
            Log.i(tag, msg);
        }
    }

    public static void verbose(String tag, String msg) {
        if (consoleMode) {
            System.out.println("V/" + tag + ": " + msg);
        } else {
            Log.v(tag, msg);
        }
    }

    public static void warn(String tag, String msg) {
        if (consoleMode) {
            System.out.println("W/" + tag + ": " + msg);
        } else {
            Log.w(tag, msg);
        }
    }

    /**
     * Priority is an android.util.Log constant such as Log.WARN; in console mode it is printed as
     * a number in front of the tag.
     */
    public static void logWithPriority(int priority, String tag, String msg) {
        if (consoleMode) {
            System.out.println(priority + "ASSERT/" + tag + ": " + msg);
        } else {
            Log.println(priority, tag, msg);
        }
    }

    public static void wtf(String tag, String msg) {
        if (consoleMode) {
            System.out.println("ASSERT/" + tag + ": " + msg);
        } else {
            Log.println(Log.ASSERT, tag, msg);
        }
    }
}
