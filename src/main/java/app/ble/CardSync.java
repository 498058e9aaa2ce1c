/*
 * Builds request URLs, fetches them in the background and drives a stepwise exchange with a
 * TransferSession from each decrypted reply, storing or updating cards in VcardDatabase. The
 * constructor fills static fields (session, context, baseUrl, mode) that every query method and
 * every retry reads, so it must run before any query. Each query stores its payload, starts a new
 * CardFetchTask, and the task's onPostExecute dispatches on the session's mode and state (1, 3 or
 * 5), checking a SHA-256 hash before acting. A null fetch result is retried through RetryRunner,
 * which repeats the last query from the static payload and taskCode.
 */
package app.ble;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.os.AsyncTask;
import android.os.Handler;

import com.google.gson.internal.e_2;
import com.evrivo.developmentkit.Vcard;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.UnsupportedEncodingException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;

import javax.net.ssl.HttpsURLConnection;

import net.sqlcipher.database.SQLiteDatabase;

import org.json.JSONArray;
import org.json.JSONObject;

import androidx.appcompat.widget.a_2;
import androidx.appcompat.widget.b;

/**
 * All state is static; constructing a new CardSync replaces the session, context, base URL and
 * mode seen by every later query and by pending retries.
 */
public final class CardSync {
    /**
     * Placed between queryPrefix and the chosen path in every request URL.
     */
    public static String baseUrl;
    /**
     * Written by doInBackground on the worker thread from the task's second argument and read by
     * RetryRunner to choose which query to repeat: "1" auth, "2" sync, "3" update.
     */
    public static String taskCode;
    /**
     * Appended as-is after the path. Each query call overwrites it, so a retry sends the most
     * recent payload.
     */
    public static String payload;
    /**
     * The session that the retry limit aborts in onPostExecute; the task itself works on the
     * session passed to its own constructor.
     */
    public static TransferSession session;
    public static Context context;
    /**
     * Read only by the query methods: 0 selects authPath, updatePath or syncPath; any other value
     * selects readPath, statusPath or writePath. onPostExecute reads the session's own mode field,
     * not this one.
     */
    public static int mode;
    public static final String authPath;
    public static final String syncPath;
    public static final String updatePath;
    public static final String readPath;
    public static final String writePath;
    public static final String statusPath;
    /**
     * Written first in every URL, before baseUrl.
     */
    public static final String queryPrefix;
    /**
     * Counts consecutive null fetch results across all tasks; reset to 0 by any non-null result
     * and after giving up.
     */
    public static int retryCount;

    // Request paths are assembled from indices into the shared character table.
    static {
        // Each block fills an index array and maps every index through
        // DeviceUtils.alphabetChars(). Only the first entries, up to the loop bound, are used, and
        // the other slots stay 0. The loop bound must equal the number of assigned entries: a
        // larger bound would append the table's first character for each unassigned slot, and a
        // smaller one would cut the path short.
        int[] indices = new int[100];
        char[] chars = DeviceUtils.alphabetChars();
        indices[0] = a_2.b(54, 18, 4);
        indices[1] = a_2.b(99, 6, 2);
        indices[2] = a_2.b(14, 10, 1);
        indices[3] = a_2.b(94, 8, 2);
        indices[4] = a_2.b(54, 18, 4);
        indices[5] = a_2.b(42, 4, 2);
        indices[6] = a_2.b(30, 1, -1);
        indices[7] = a_2.b(60, 2, 2);
        indices[8] = a_2.b(45, 5, 1);
        indices[9] = DeviceUtils.fixedValue(100) * 7;
        indices[10] = a_2.b(99, 6, 2);
        indices[11] = a_2.b(109, 11, -1);
        indices[12] = a_2.b(100, 7, 1);
        indices[13] = a_2.b(54, 18, 4);
        indices[14] = DeviceUtils.fixedValue(52) + 2;
        indices[15] = a_2.b(140, 7, 2);
        indices[16] = a_2.b(24, 11, 1);
        indices[17] = a_2.b(42, 4, 2);
        indices[18] = a_2.b(30, 1, -1);
        indices[19] = a_2.b(60, 2, 2);
        indices[20] = a_2.b(45, 5, 1);
        indices[21] = a_2.b(36, 1, -2);
        indices[22] = a_2.b(99, 6, 2);
        indices[23] = a_2.b(109, 11, -1);
        indices[24] = a_2.b(100, 7, 1);
        indices[25] = a_2.b(30, 1, -1);
        indices[26] = a_2.b(99, 6, 2);
        indices[27] = a_2.b(24, 11, 1);
        indices[28] = a_2.b(99, 6, 2);
        indices[29] = a_2.b(54, 18, 4);
        indices[30] = a_2.b(30, 14, 1);
        indices[31] = b.a(26, 8, 1);
        indices[32] = a_2.b(94, 8, 2);
        indices[33] = b.a(109, 11, 1);
        indices[34] = DeviceUtils.fixedValue(102) * 11;
        indices[35] = a_2.b(24, 11, 1);
        indices[36] = b.a(36, 1, 2);
        indices[37] = a_2.b(94, 9, 1);
        indices[38] = a_2.b(94, 8, 2);
        indices[39] = a_2.b(140, 7, 2);
        indices[40] = b.a(72, 10, 1);
        indices[41] = a_2.b(24, 11, 1);
        indices[42] = a_2.b(16, 3, 3);
        indices[43] = a_2.b(99, 6, 2);
        indices[44] = DeviceUtils.fixedValue(100) * 7;
        indices[45] = DeviceUtils.fixedValue(18) * 9;
        indices[46] = a_2.b(140, 7, 2);
        indices[47] = a_2.b(24, 11, 1);
        indices[48] = a_2.b(54, 18, 2);
        StringBuilder builder = new StringBuilder(100);
        // 49 assigned entries, so 49 characters.
        for (int i = 0; i < 49; i++) {
            builder.append(chars[indices[i]]);
        }
        authPath = builder.toString();
        // Built the same way, with 71 entries.
        int[] indices2 = new int[100];
        char[] chars2 = DeviceUtils.alphabetChars();
        indices2[0] = a_2.b(31, 18, 4);
        indices2[1] = a_2.b(99, 6, 2);
        indices2[2] = a_2.b(14, 10, 1);
        indices2[3] = a_2.b(94, 8, 2);
        indices2[4] = a_2.b(31, 18, 4);
        indices2[5] = a_2.b(42, 4, 2);
        indices2[6] = a_2.b(30, 1, -1);
        indices2[7] = a_2.b(60, 2, 2);
        indices2[8] = a_2.b(45, 5, 1);
        indices2[9] = DeviceUtils.fixedValue(100) * 7;
        indices2[10] = a_2.b(99, 6, 2);
        indices2[11] = a_2.b(109, 11, -1);
        indices2[12] = a_2.b(100, 7, 1);
        indices2[13] = a_2.b(31, 18, 4);
        indices2[14] = a_2.b(42, 4, 2);
        indices2[15] = a_2.b(140, 7, 2);
        indices2[16] = a_2.b(72, 10, -1);
        indices2[17] = a_2.b(100, 7, 1);
        indices2[18] = a_2.b(42, 4, 2);
        indices2[19] = a_2.b(24, 11, 1);
        indices2[20] = a_2.b(99, 6, 2);
        indices2[21] = a_2.b(24, 11, 1);
        indices2[22] = a_2.b(48, 12, -2);
        indices2[23] = DeviceUtils.fixedValue(102) * 11;
        indices2[24] = a_2.b(36, 1, -2);
        indices2[25] = DeviceUtils.fixedValue(42) * 10;
        indices2[26] = a_2.b(100, 7, 1);
        indices2[27] = a_2.b(140, 7, 2);
        indices2[28] = a_2.b(26, 8, -1);
        indices2[29] = DeviceUtils.fixedValue(42) * 10;
        indices2[30] = a_2.b(109, 11, -1);
        indices2[31] = a_2.b(30, 1, -1);
        indices2[32] = DeviceUtils.fixedValue(42) * 10;
        indices2[33] = DeviceUtils.fixedValue(17) * 12;
        indices2[34] = a_2.b(72, 10, -1);
        indices2[35] = a_2.b(94, 9, 1);
        indices2[36] = DeviceUtils.fixedValue(42) * 10;
        indices2[37] = a_2.b(99, 6, 2);
        indices2[38] = a_2.b(100, 7, 1);
        indices2[39] = a_2.b(94, 8, 2);
        indices2[40] = a_2.b(72, 10, -1);
        indices2[41] = DeviceUtils.fixedValue(56) * 8;
        indices2[42] = a_2.b(42, 4, 2);
        indices2[43] = a_2.b(30, 1, -1);
        indices2[44] = a_2.b(60, 2, 2);
        indices2[45] = a_2.b(45, 5, 1);
        indices2[46] = a_2.b(36, 1, -2);
        indices2[47] = a_2.b(99, 6, 2);
        indices2[48] = a_2.b(109, 11, -1);
        indices2[49] = a_2.b(100, 7, 1);
        indices2[50] = a_2.b(31, 18, 4);
        indices2[51] = a_2.b(30, 14, 1);
        indices2[52] = DeviceUtils.fixedValue(102) * 11;
        indices2[53] = a_2.b(140, 7, 2);
        indices2[54] = DeviceUtils.fixedValue(100) * 7;
        indices2[55] = DeviceUtils.fixedValue(42) * 10;
        indices2[56] = b.a(72, 10, 1);
        indices2[57] = a_2.b(100, 7, 1);
        indices2[58] = b.a(36, 1, 2);
        indices2[59] = a_2.b(94, 9, 1);
        indices2[60] = a_2.b(94, 8, 2);
        indices2[61] = a_2.b(140, 7, 2);
        indices2[62] = b.a(72, 10, 1);
        indices2[63] = a_2.b(24, 11, 1);
        indices2[64] = a_2.b(16, 3, 3);
        indices2[65] = a_2.b(99, 6, 2);
        indices2[66] = DeviceUtils.fixedValue(100) * 7;
        indices2[67] = DeviceUtils.fixedValue(18) * 9;
        indices2[68] = a_2.b(140, 7, 2);
        indices2[69] = a_2.b(24, 11, 1);
        indices2[70] = a_2.b(54, 18, 2);
        StringBuilder builder2 = new StringBuilder(100);
        for (int i = 0; i < 71; i++) {
            builder2.append(chars2[indices2[i]]);
        }
        syncPath = builder2.toString();
        // Built the same way, with 68 entries.
        int[] indices3 = new int[100];
        char[] chars3 = DeviceUtils.alphabetChars();
        indices3[0] = a_2.b(31, 18, 4);
        indices3[1] = a_2.b(99, 6, 2);
        indices3[2] = a_2.b(14, 10, 1);
        indices3[3] = a_2.b(94, 8, 2);
        indices3[4] = a_2.b(31, 18, 4);
        indices3[5] = a_2.b(42, 4, 2);
        indices3[6] = a_2.b(30, 1, -1);
        indices3[7] = a_2.b(60, 2, 2);
        indices3[8] = a_2.b(45, 5, 1);
        indices3[9] = DeviceUtils.fixedValue(100) * 7;
        indices3[10] = a_2.b(99, 6, 2);
        indices3[11] = a_2.b(109, 11, -1);
        indices3[12] = a_2.b(100, 7, 1);
        indices3[13] = a_2.b(31, 18, 4);
        indices3[14] = a_2.b(42, 4, 2);
        indices3[15] = a_2.b(140, 7, 2);
        indices3[16] = a_2.b(72, 10, -1);
        indices3[17] = a_2.b(100, 7, 1);
        indices3[18] = a_2.b(42, 4, 2);
        indices3[19] = a_2.b(24, 11, 1);
        indices3[20] = a_2.b(99, 6, 2);
        indices3[21] = a_2.b(24, 11, 1);
        indices3[22] = a_2.b(48, 12, -2);
        indices3[23] = DeviceUtils.fixedValue(102) * 11;
        indices3[24] = a_2.b(36, 1, -2);
        indices3[25] = DeviceUtils.fixedValue(42) * 10;
        indices3[26] = a_2.b(100, 7, 1);
        indices3[27] = a_2.b(140, 7, 2);
        indices3[28] = a_2.b(26, 8, -1);
        indices3[29] = DeviceUtils.fixedValue(42) * 10;
        indices3[30] = a_2.b(109, 11, -1);
        indices3[31] = a_2.b(117, 1, -4);
        indices3[32] = DeviceUtils.fixedValue(100) * 7;
        indices3[33] = a_2.b(24, 11, 1);
        indices3[34] = a_2.b(94, 8, 2);
        indices3[35] = a_2.b(87, 12, -1);
        indices3[36] = a_2.b(99, 6, 2);
        indices3[37] = a_2.b(24, 11, 1);
        indices3[38] = a_2.b(140, 7, 2);
        indices3[39] = a_2.b(100, 7, 1);
        indices3[40] = a_2.b(42, 4, 2);
        indices3[41] = a_2.b(30, 1, -1);
        indices3[42] = a_2.b(60, 2, 2);
        indices3[43] = a_2.b(45, 5, 1);
        indices3[44] = a_2.b(36, 1, -2);
        indices3[45] = a_2.b(99, 6, 2);
        indices3[46] = a_2.b(109, 11, -1);
        indices3[47] = a_2.b(100, 7, 1);
        indices3[48] = a_2.b(31, 18, 4);
        indices3[49] = a_2.b(30, 14, 1);
        indices3[50] = a_2.b(24, 11, 1);
        indices3[51] = a_2.b(60, 8, 1);
        indices3[52] = a_2.b(94, 8, 2);
        indices3[53] = b.a(109, 11, 1);
        indices3[54] = a_2.b(100, 7, 1);
        indices3[55] = b.a(36, 1, 2);
        indices3[56] = a_2.b(94, 9, 1);
        indices3[57] = a_2.b(94, 8, 2);
        indices3[58] = a_2.b(140, 7, 2);
        indices3[59] = b.a(72, 10, 1);
        indices3[60] = a_2.b(24, 11, 1);
        indices3[61] = a_2.b(16, 3, 3);
        indices3[62] = a_2.b(99, 6, 2);
        indices3[63] = DeviceUtils.fixedValue(100) * 7;
        indices3[64] = DeviceUtils.fixedValue(18) * 9;
        indices3[65] = a_2.b(140, 7, 2);
        indices3[66] = a_2.b(24, 11, 1);
        indices3[67] = a_2.b(54, 18, 2);
        StringBuilder builder3 = new StringBuilder(100);
        for (int i = 0; i < 68; i++) {
            builder3.append(chars3[indices3[i]]);
        }
        updatePath = builder3.toString();
        // These three are produced by the public builder methods below, which build the same
        // string again on every call, so the static fields hold one copy.
        readPath = buildReadPath();
        writePath = buildWritePath();
        statusPath = buildStatusPath();
        // Eight entries; this prefix begins every URL that the query methods build.
        int[] indices5 = new int[100];
        char[] chars5 = DeviceUtils.alphabetChars();
        indices5[0] = a_2.b(60, 8, 1);
        indices5[1] = a_2.b(24, 11, 1);
        indices5[2] = a_2.b(24, 11, 1);
        indices5[3] = a_2.b(14, 10, 1);
        indices5[4] = DeviceUtils.fixedValue(102) * 11;
        indices5[5] = a_2.b(20, 17, 3);
        indices5[6] = a_2.b(31, 18, 4);
        indices5[7] = a_2.b(31, 18, 4);
        StringBuilder builder5 = new StringBuilder(100);
        for (int i = 0; i < 8; i++) {
            builder5.append(chars5[indices5[i]]);
        }
        queryPrefix = builder5.toString();
        retryCount = 0;
    }

    /**
     * Writes only static fields. There is no per-instance state, so the object exists only to set
     * up the class before the query methods are called.
     */
    public CardSync(TransferSession session, Context context, String baseUrl, int mode) {
        CardSync.session = session;
        CardSync.context = context;
        CardSync.baseUrl = baseUrl;
        CardSync.mode = mode;
    }

    /**
     * Builds the URL as queryPrefix, baseUrl, path and payload, in that order, and runs it on a
     * new task. A new task is needed on every call because an AsyncTask instance can execute only
     * once. The second argument "1" becomes taskCode, so a failed fetch comes back here through
     * RetryRunner.
     */
    public static void queryCardAuth(String payload) {
        CardSync.payload = payload;
        CardFetchTask task = new CardFetchTask(session);
        int modeVal = mode;
        String prefix = queryPrefix;
        // For example, mode 2 takes the else branch and requests readPath instead of authPath.
        if (modeVal == 0) {
            task.execute(android.support.v4.media.session.StringBuilderFactory.newBuilder(prefix).append(baseUrl).append(authPath)
                    .append(CardSync.payload).toString(), "1");
        } else {
            task.execute(android.support.v4.media.session.StringBuilderFactory.newBuilder(prefix).append(baseUrl).append(readPath)
                    .append(CardSync.payload).toString(), "1");
        }
    }

    /**
     * Same flow as queryCardAuth, with task code "3": updatePath when mode is 0, statusPath
     * otherwise.
     */
    public static void queryCardUpdate(String payload) {
        CardSync.payload = payload;
        CardFetchTask task = new CardFetchTask(session);
        int modeVal = mode;
        String prefix = queryPrefix;
        if (modeVal == 0) {
            task.execute(android.support.v4.media.session.StringBuilderFactory.newBuilder(prefix).append(baseUrl).append(updatePath)
                    .append(CardSync.payload).toString(), "3");
        } else {
            task.execute(android.support.v4.media.session.StringBuilderFactory.newBuilder(prefix).append(baseUrl).append(statusPath)
                    .append(CardSync.payload).toString(), "3");
        }
    }

    /**
     * Same flow, with task code "2": syncPath when mode is 0, writePath otherwise.
     */
    public static void queryCardSync(String payload) {
        CardSync.payload = payload;
        CardFetchTask task = new CardFetchTask(session);
        int modeVal = mode;
        String prefix = queryPrefix;
        if (modeVal == 0) {
            task.execute(android.support.v4.media.session.StringBuilderFactory.newBuilder(prefix).append(baseUrl).append(syncPath)
                    .append(CardSync.payload).toString(), "2");
        } else {
            task.execute(android.support.v4.media.session.StringBuilderFactory.newBuilder(prefix).append(baseUrl).append(writePath)
                    .append(CardSync.payload).toString(), "2");
        }
    }

    /**
     * Builds a 51-character path from the shared character table. The static initializer calls it
     * once; later calls rebuild an identical string.
     */
    public static String buildReadPath() {
        int[] indices = new int[100];
        char[] chars = DeviceUtils.alphabetChars();
        indices[0] = a_2.b(31, 18, 4);
        indices[1] = a_2.b(99, 6, 2);
        indices[2] = a_2.b(14, 10, 1);
        indices[3] = a_2.b(94, 8, 2);
        indices[4] = a_2.b(31, 18, 4);
        indices[5] = a_2.b(42, 4, 2);
        indices[6] = a_2.b(30, 1, -1);
        indices[7] = a_2.b(60, 2, 2);
        indices[8] = a_2.b(26, 4, 3);
        indices[9] = a_2.b(109, 11, -1);
        indices[10] = a_2.b(99, 6, 2);
        indices[11] = a_2.b(72, 10, -1);
        indices[12] = DeviceUtils.fixedValue(102) * 11;
        indices[13] = a_2.b(26, 8, -1);
        indices[14] = a_2.b(140, 7, 2);
        indices[15] = a_2.b(109, 11, -1);
        indices[16] = a_2.b(45, 5, 1);
        indices[17] = a_2.b(36, 1, -2);
        indices[18] = a_2.b(99, 6, 2);
        indices[19] = a_2.b(109, 11, -1);
        indices[20] = a_2.b(100, 7, 1);
        indices[21] = a_2.b(31, 18, 4);
        indices[22] = DeviceUtils.fixedValue(52) + 2;
        indices[23] = a_2.b(140, 7, 2);
        indices[24] = a_2.b(24, 11, 1);
        indices[25] = a_2.b(26, 4, 3);
        indices[26] = b.a(109, 11, 1);
        indices[27] = a_2.b(99, 6, 2);
        indices[28] = b.a(72, 10, 1);
        indices[29] = DeviceUtils.fixedValue(102) * 11;
        indices[30] = b.a(26, 8, 1);
        indices[31] = a_2.b(140, 7, 2);
        indices[32] = b.a(109, 11, 1);
        indices[33] = a_2.b(140, 7, 2);
        indices[34] = a_2.b(100, 7, 1);
        indices[35] = a_2.b(45, 5, 1);
        indices[36] = b.a(36, 1, 2);
        indices[37] = a_2.b(99, 6, 2);
        indices[38] = b.a(109, 11, 1);
        indices[39] = a_2.b(100, 7, 1);
        indices[40] = b.a(30, 1, 1);
        indices[41] = a_2.b(99, 6, 2);
        indices[42] = a_2.b(24, 11, 1);
        indices[43] = a_2.b(99, 6, 2);
        indices[44] = a_2.b(31, 18, 4);
        indices[45] = a_2.b(30, 14, 1);
        indices[46] = a_2.b(100, 7, 1);
        indices[47] = a_2.b(99, 6, 2);
        indices[48] = a_2.b(24, 11, 1);
        indices[49] = a_2.b(99, 6, 2);
        indices[50] = a_2.b(54, 18, 2);
        StringBuilder builder = new StringBuilder(100);
        // The loop bound 51 matches the entries assigned above.
        for (int i = 0; i < 51; i++) {
            builder.append(chars[indices[i]]);
        }
        return builder.toString();
    }

    /**
     * Builds a 63-character path the same way; the static initializer stores it in writePath.
     */
    public static String buildWritePath() {
        int[] indices = new int[100];
        char[] chars = DeviceUtils.alphabetChars();
        indices[0] = a_2.b(31, 18, 4);
        indices[1] = a_2.b(99, 6, 2);
        indices[2] = a_2.b(14, 10, 1);
        indices[3] = a_2.b(94, 8, 2);
        indices[4] = a_2.b(31, 18, 4);
        indices[5] = a_2.b(42, 4, 2);
        indices[6] = a_2.b(30, 1, -1);
        indices[7] = a_2.b(60, 2, 2);
        indices[8] = a_2.b(26, 4, 3);
        indices[9] = a_2.b(109, 11, -1);
        indices[10] = a_2.b(99, 6, 2);
        indices[11] = a_2.b(72, 10, -1);
        indices[12] = DeviceUtils.fixedValue(102) * 11;
        indices[13] = a_2.b(26, 8, -1);
        indices[14] = a_2.b(140, 7, 2);
        indices[15] = a_2.b(109, 11, -1);
        indices[16] = a_2.b(45, 5, 1);
        indices[17] = a_2.b(36, 1, -2);
        indices[18] = a_2.b(99, 6, 2);
        indices[19] = a_2.b(109, 11, -1);
        indices[20] = a_2.b(100, 7, 1);
        indices[21] = a_2.b(31, 18, 4);
        indices[22] = a_2.b(30, 1, -1);
        indices[23] = DeviceUtils.fixedValue(42) * 10;
        indices[24] = DeviceUtils.fixedValue(17) * 12;
        indices[25] = a_2.b(72, 10, -1);
        indices[26] = a_2.b(94, 9, 1);
        indices[27] = DeviceUtils.fixedValue(42) * 10;
        indices[28] = a_2.b(99, 6, 2);
        indices[29] = a_2.b(100, 7, 1);
        indices[30] = a_2.b(94, 8, 2);
        indices[31] = a_2.b(72, 10, -1);
        indices[32] = DeviceUtils.fixedValue(56) * 8;
        indices[33] = a_2.b(26, 4, 3);
        indices[34] = b.a(109, 11, 1);
        indices[35] = a_2.b(99, 6, 2);
        indices[36] = b.a(72, 10, 1);
        indices[37] = DeviceUtils.fixedValue(102) * 11;
        indices[38] = b.a(26, 8, 1);
        indices[39] = a_2.b(140, 7, 2);
        indices[40] = b.a(109, 11, 1);
        indices[41] = a_2.b(140, 7, 2);
        indices[42] = a_2.b(100, 7, 1);
        indices[43] = a_2.b(45, 5, 1);
        indices[44] = b.a(36, 1, 2);
        indices[45] = a_2.b(99, 6, 2);
        indices[46] = b.a(109, 11, 1);
        indices[47] = a_2.b(100, 7, 1);
        indices[48] = a_2.b(31, 18, 4);
        indices[49] = a_2.b(30, 14, 1);
        indices[50] = DeviceUtils.fixedValue(100) * 7;
        indices[51] = DeviceUtils.fixedValue(42) * 10;
        indices[52] = b.a(72, 10, 1);
        indices[53] = b.a(26, 8, 1);
        indices[54] = a_2.b(94, 8, 2);
        indices[55] = b.a(109, 11, 1);
        indices[56] = b.a(24, 10, 2);
        indices[57] = a_2.b(99, 6, 2);
        indices[58] = a_2.b(24, 11, 1);
        indices[59] = a_2.b(94, 8, 2);
        indices[60] = DeviceUtils.fixedValue(42) * 10;
        indices[61] = b.a(72, 10, 1);
        indices[62] = a_2.b(54, 18, 2);
        StringBuilder builder = new StringBuilder(100);
        for (int i = 0; i < 63; i++) {
            builder.append(chars[indices[i]]);
        }
        return builder.toString();
    }

    /**
     * Builds a 43-character path the same way; the static initializer stores it in statusPath.
     */
    public static String buildStatusPath() {
        int[] indices = new int[100];
        char[] chars = DeviceUtils.alphabetChars();
        indices[0] = a_2.b(31, 18, 4);
        indices[1] = a_2.b(99, 6, 2);
        indices[2] = a_2.b(14, 10, 1);
        indices[3] = a_2.b(94, 8, 2);
        indices[4] = a_2.b(31, 18, 4);
        indices[5] = a_2.b(42, 4, 2);
        indices[6] = a_2.b(30, 1, -1);
        indices[7] = a_2.b(60, 2, 2);
        indices[8] = a_2.b(26, 4, 3);
        indices[9] = a_2.b(109, 11, -1);
        indices[10] = a_2.b(99, 6, 2);
        indices[11] = a_2.b(72, 10, -1);
        indices[12] = DeviceUtils.fixedValue(102) * 11;
        indices[13] = a_2.b(26, 8, -1);
        indices[14] = a_2.b(140, 7, 2);
        indices[15] = b.a(109, 11, 1);
        indices[16] = a_2.b(45, 5, 1);
        indices[17] = b.a(36, 1, 2);
        indices[18] = a_2.b(99, 6, 2);
        indices[19] = b.a(109, 11, 1);
        indices[20] = a_2.b(100, 7, 1);
        indices[21] = a_2.b(31, 18, 4);
        indices[22] = DeviceUtils.fixedValue(13) * 5;
        indices[23] = a_2.b(14, 10, 1);
        indices[24] = a_2.b(100, 7, 1);
        indices[25] = a_2.b(99, 6, 2);
        indices[26] = a_2.b(24, 11, 1);
        indices[27] = a_2.b(140, 7, 2);
        indices[28] = a_2.b(42, 4, 2);
        indices[29] = a_2.b(24, 11, 1);
        indices[30] = a_2.b(99, 6, 2);
        indices[31] = a_2.b(24, 11, 1);
        indices[32] = b.a(48, 12, 2);
        indices[33] = DeviceUtils.fixedValue(102) * 11;
        indices[34] = a_2.b(31, 18, 4);
        indices[35] = a_2.b(30, 14, 1);
        indices[36] = DeviceUtils.fixedValue(102) * 11;
        indices[37] = a_2.b(24, 11, 1);
        indices[38] = a_2.b(99, 6, 2);
        indices[39] = a_2.b(24, 11, 1);
        indices[40] = b.a(48, 12, 2);
        indices[41] = DeviceUtils.fixedValue(102) * 11;
        indices[42] = a_2.b(54, 18, 2);
        StringBuilder builder = new StringBuilder(100);
        for (int i = 0; i < 43; i++) {
            builder.append(chars[indices[i]]);
        }
        return builder.toString();
    }

    /**
     * A one-shot background fetch: the parameters are the URL and a task code, and the result is
     * the response body, or null or an empty string when nothing usable came back. The Handler is
     * created with no arguments, so it binds to the Looper of the thread that builds the task, and
     * retries run on that thread.
     */
    public static final class CardFetchTask extends AsyncTask<String, Integer, String> {
        public final TransferSession session;
        public final Handler handler;
        /**
         * Posted through the handler after a null result to repeat the last query.
         */
        public final RetryRunner retryTask;

        public CardFetchTask(TransferSession session) {
            this.session = session;
            this.handler = new Handler();
            this.retryTask = new RetryRunner();
        }

        /**
         * Reads at most 100000 characters into one buffer. The offset only grows by the previous
         * read's count, so the loop stops once the buffer is full or the reader returns -1. For a
         * 250-character body, the first pass reads 250, the second pass moves the offset to 250
         * and reads -1, and the result holds 250 characters. Longer bodies are cut at 100000
         * characters.
         */
        public static String readStream(InputStream stream) throws IOException {
            InputStreamReader reader = new InputStreamReader(stream, "UTF-8");
            char[] buffer = new char[100000];
            int offset = 0;
            int read = 0;
            while (offset < 100000 && read != -1) {
                offset += read;
                int percent = (offset * 100) / 100000;
                read = reader.read(buffer, offset, 100000 - offset);
            }
            String result = null;
            if (offset != -1) {
                // Keeps the length within the buffer size.
                int length = Math.min(offset, 100000);
                result = new String(buffer, 0, length);
            }
            return result;
        }

        /**
         * Opens the connection with the class that matches the URL scheme. Any status other than
         * 200 returns null, and so does any exception inside the try, which is printed. The
         * finally block still closes the stream and disconnects in both cases. Exceptions thrown
         * by openConnection, or by closing the stream, reach the caller instead.
         */
        public static String fetchUrl(URL url) throws IOException {
            InputStream stream = null;
            HttpURLConnection connection;
            String result = null;
            if (url.getProtocol().toLowerCase().equals("https")) {
                connection = (HttpsURLConnection) url.openConnection();
            } else {
                connection = (HttpURLConnection) url.openConnection();
            }
            try {
                // Timeouts are 30 seconds for reads and 15 seconds for connecting.
                connection.setReadTimeout(30000);
                connection.setConnectTimeout(15000);
                connection.setRequestMethod("GET");
                connection.setDoInput(true);
                connection.connect();
                int response = connection.getResponseCode();
                if (response != 200) {
                    return null;
                }
                stream = connection.getInputStream();
                if (stream != null) {
                    result = readStream(stream);
                }
            } catch (Exception ex) {
                ex.printStackTrace();
            } finally {
                if (stream != null) {
                    stream.close();
                }
                if (connection != null) {
                    connection.disconnect();
                }
            }
            return result;
        }

        /**
         * Returns an empty string when the task is cancelled or has no arguments. A null from
         * fetchUrl (non-200 status or a caught error) is passed on as null and triggers a retry.
         * An exception escaping fetchUrl, such as a malformed URL, leaves the empty string, which
         * onPostExecute handles as a response rather than retrying.
         */
        @Override
        public final String doInBackground(String[] tasks) {
            String params = "";
            if (isCancelled() || tasks == null || tasks.length <= 0) {
                return params;
            }
            String urlStr = tasks[0];
            // Set before the fetch, so RetryRunner sees the code of this request whenever a null
            // result arrives.
            taskCode = tasks[1];
            try {
                URL url = new URL(urlStr);
                params = fetchUrl(url);
            } catch (Exception ex) {
                // ignore
            }
            return params;
        }

        @Override
        public final void onProgressUpdate(Integer[] progress) {
            super.onProgressUpdate(progress);
        }

        /**
         * A cancelled AsyncTask calls this instead of onPostExecute, so cancelling skips both the
         * state handling and the retry logic.
         */
        @Override
        public final void onCancelled() {
        }

        /**
         * Runs on the task's thread after the fetch. A non-null result is dispatched on sess.mode
         * and sess.state. Only states 1, 3 and 5 are handled, and any other state, or a null
         * database, does nothing except reset retryCount. Each handled step first moves the state
         * to the next even value, then usually calls sendRequest for the next step and sets the
         * following odd state.
         */
        @Override
        public final void onPostExecute(String result) {
            super.onPostExecute(null);
            // Used only by the card-list update step (mode other than 0, state 3).
            boolean failure = false;
            if (result != null) {
                TransferSession sess = session;
                VcardDatabase db = VcardDatabase.getInstance(sess.context);
                if (db != null) {
                    int mode = sess.mode;
                    int state = sess.state;
                    // This local shadows the task's session field and holds the session token,
                    // which is recorded as each card's originating server.
                    String session = sess.token;
                    String plain = "";
                    // Mode 0 handles a single card per exchange; other modes handle a list of
                    // cards.
                    if (mode == 0) {
                        int state2 = 0;
                        switch (state) {
                        // Step one: prepareResponse receives the raw result before decryptResponse
                        // runs, and that order is kept in both mode branches.
                        case 1:
                            sess.state = 2;
                            sess.prepareResponse(result);
                            byte[] data = sess.decryptResponse(result);
                            byte[] hash = KeyVault.sha256(data);
                            byte[] expected = DeviceUtils.hexToBytes(e_2.j(result));
                            // The SHA-256 of the decrypted bytes must equal the bytes
                            // DeviceUtils.hexToBytes produces from e_2.j(result). On a mismatch,
                            // code 10 is sent for step 2 and nothing is read from or written to
                            // the database.
                            if (!Arrays.equals(hash, expected)) {
                                sess.sendRequest(2, 10, false);
                                sess.state = 3;
                                break;
                            }
                            try {
                                plain = new String(data, "US-ASCII");
                            } catch (UnsupportedEncodingException ex) {
                                ex.printStackTrace();
                            }
                            state2 = e_2.k(plain);
                            // A non-zero status from e_2.k ends the step through finishStep and
                            // leaves the state at 2, with no request sent.
                            if (state2 != 0) {
                                sess.finishStep(state2, 0, false);
                                break;
                            }
                            int markerVal = e_2.h(plain);
                            // Marker 1 means no card is processed: code 5 is sent when the
                            // database already holds cards, and 0 when it holds none.
                            if (markerVal == 1) {
                                if (db.hasCards()) {
                                    sess.sendRequest(2, 5, false);
                                    sess.state = 3;
                                } else {
                                    sess.sendRequest(2, 0, false);
                                    sess.state = 3;
                                }
                            } else {
                                // Otherwise a card is built from the decrypted text and given the
                                // session's transfer id as uuid and the token as originating
                                // server.
                                Vcard cardCandidate = e_2.n(plain);
                                sess.card = cardCandidate;
                                cardCandidate.uuid = sess.transferId;
                                sess.card.setOriginatingServer(session);
                                // An already stored card is not inserted again; instead its status
                                // column decides the reply.
                                if (db.hasCard(sess.card.getConfName())) {
                                    String confName = sess.card.getConfName();
                                    SQLiteDatabase cursorDb = db.openWritableDatabase();
                                    boolean removed = false;
                                    if (cursorDb != null) {
                                        String table = VcardDatabase.tableName;
                                        String col = VcardDatabase.statusColumn;
                                        String sel = androidx.concurrent.futures.StringConcat.concat(new StringBuilder(),
                                                VcardDatabase.confNameColumn, " =?");
                                        Cursor line = cursorDb.query(table, new String[]{col}, sel, new String[]{confName}, null, null, null);
                                        // The loop body runs once, because of the break. The
                                        // finally block closes the cursor and the database even if
                                        // reading the column throws.
                                        while (true) {
                                            try {
                                                if (line.moveToFirst()) {
                                                    int statusVal = line.getInt(line.getColumnIndex(col));
                                                    // Only a stored status of 1 sets removed; any other
                                                    // value, or no matching row, leaves it false.
                                                    if (statusVal == 1) {
                                                        removed = true;
                                                    }
                                                }
                                                break;
                                            } finally {
                                                line.close();
                                                db.closeDatabase(cursorDb);
                                            }
                                        }
                                    }
                                    // For example, a stored card with status 1 that is not active
                                    // gets code 6; an active one gets 15. A status other than 1
                                    // gets 0, with transferComplete false so step 3 will try to
                                    // activate it.
                                    if (!removed) {
                                        sess.transferComplete = false;
                                        sess.sendRequest(2, 0, false);
                                        sess.state = 3;
                                    } else {
                                        sess.transferComplete = true;
                                        if (!db.isCardActive(sess.card.getConfName())) {
                                            sess.sendRequest(2, 6, false);
                                            sess.state = 3;
                                        } else {
                                            sess.sendRequest(2, 15, false);
                                            sess.state = 3;
                                        }
                                    }
                                } else {
                                    // A visitor card starts at state 0 and moves to 1 unless
                                    // isBeforeVisitorTime returns true for the value e_2.m reads
                                    // from the text.
                                    if (sess.card.isVisitor()) {
                                        sess.card.setState(0);
                                        String visName = e_2.m(plain);
                                        boolean isNewer = sess.card.isBeforeVisitorTime(visName);
                                        if (!isNewer) {
                                            sess.card.setState(1);
                                        }
                                    }
                                    sess.transferComplete = false;
                                    long insertRes = db.insertCard(sess.card);
                                    // A non-negative insert result reports 0; a negative one
                                    // reports 4.
                                    if (insertRes >= 0) {
                                        sess.sendRequest(2, 0, false);
                                        sess.state = 3;
                                    } else {
                                        sess.sendRequest(2, 4, false);
                                        sess.state = 3;
                                    }
                                }
                            }
                            break;
                        // Step two: same hash check as step one, with code 10 sent for step 3 on a
                        // mismatch.
                        case 3:
                            sess.state = 4;
                            byte[] data2 = sess.decryptResponse(result);
                            byte[] hashB = KeyVault.sha256(data2);
                            byte[] expCard = DeviceUtils.hexToBytes(e_2.j(result));
                            if (!Arrays.equals(hashB, expCard)) {
                                sess.sendRequest(3, 10, false);
                                sess.state = 5;
                                break;
                            }
                            try {
                                plain = new String(data2, "US-ASCII");
                            } catch (UnsupportedEncodingException ex) {
                                ex.printStackTrace();
                            }
                            int confirmVal = e_2.h(plain);
                            // Marker 1: a zero status stores a 16-byte all-zero array through
                            // storeKey and refreshes the database. The status is then sent with
                            // the third argument true. There is no break here, so execution
                            // continues into case 5 with the same result.
                            if (confirmVal == 1) {
                                if (e_2.k(plain) == 0) {
                                    db.storeKey(new byte[16]);
                                    sess.refreshDatabase(db);
                                }
                                sess.sendRequest(3, e_2.k(plain), true);
                                sess.state = 5;
                            } else if (confirmVal == 0) {
                                int statusCode = e_2.k(plain);
                                if (statusCode != 0) {
                                    sess.sendRequest(3, statusCode, false);
                                    sess.state = 5;
                                    break;
                                }
                                if (!sess.transferComplete) {
                                    Vcard pending = sess.card;
                                    if (pending != null && !db.activateCard(pending.getConfName())) {
                                        sess.sendRequest(3, 4, false);
                                        sess.state = 5;
                                        break;
                                    }
                                }
                                sess.sendRequest(3, 0, false);
                                sess.state = 5;
                                break;
                            }
                            // any reply other than 0 continues directly with the final step
                        case 5:
                            // On fallthrough from case 3, the same result is decrypted and hashed
                            // again here, and the state goes straight to 6.
                            sess.state = 6;
                            byte[] data3 = sess.decryptResponse(result);
                            byte[] hash3 = KeyVault.sha256(data3);
                            byte[] exp3 = DeviceUtils.hexToBytes(e_2.j(result));
                            // A final-step hash mismatch ends the step with code 11 and aborts the
                            // session, without closing or completing it.
                            if (!Arrays.equals(hash3, exp3)) {
                                sess.finishStep(11, 0, true);
                                sess.abort();
                                break;
                            }
                            try {
                                plain = new String(data3, "US-ASCII");
                            } catch (UnsupportedEncodingException ex) {
                                ex.printStackTrace();
                            }
                            int finalMarker = e_2.h(plain);
                            int auStatus = e_2.k(plain);
                            // Marker 1 ends the step with the status and mode value 1, without
                            // closing or completing the session.
                            if (finalMarker == 1) {
                                sess.finishStep(auStatus, 1, true);
                            } else {
                                // On a non-zero status, the session is aborted only when the card
                                // was added by this transfer and is already stored and active.
                                // A null sess.card skips the abort.
                                if (auStatus != 0 && !sess.transferComplete && sess.card != null
                                        && db.hasCard(sess.card.getConfName())
                                        && db.isCardActive(sess.card.getConfName())) {
                                    sess.abort();
                                }
                                // In the other branch the session is always closed, but completed
                                // only when the status is 0.
                                sess.finishStep(auStatus, 0, true);
                                sess.closeSession();
                                if (auStatus == 0) {
                                    sess.completeSession();
                                }
                            }
                            break;
                        }
                    } else {
                        // Card-list mode: step one parses every card in the reply and stores them
                        // in one pass.
                        switch (state) {
                        case 1:
                            sess.state = 2;
                            sess.prepareResponse(result);
                            byte[] data = sess.decryptResponse(result);
                            byte[] hash = KeyVault.sha256(data);
                            byte[] expected = DeviceUtils.hexToBytes(e_2.j(result));
                            if (!Arrays.equals(hash, expected)) {
                                sess.sendRequest(2, 10, false);
                                sess.state = 3;
                                break;
                            }
                            String rawJson = "";
                            try {
                                rawJson = new String(data, "US-ASCII");
                            } catch (UnsupportedEncodingException ex) {
                                ex.printStackTrace();
                            }
                            int errCode = e_2.k(rawJson);
                            // A non-zero status stops here, before parsing, so sess.cards is left
                            // untouched.
                            if (errCode != 0) {
                                sess.finishStep(errCode, 0, false);
                                break;
                            }
                            ArrayList<Vcard> list = new ArrayList<>();
                            boolean parseFailed = false;
                            try {
                                JSONObject root = new JSONObject(rawJson);
                                // Each entry must hold a "Packet" object plus a "UUID" string. Any
                                // missing required field throws. The catch below then discards
                                // every parsed card, nothing is inserted and code 4 is reported.
                                JSONArray cardsArr = root.getJSONArray("CardList");
                                int idx = 0;
                                // Each entry gets a fresh Vcard; only entries that parse fully are
                                // added.
                                while (cardsArr.length() > idx) {
                                    Vcard vcard = new Vcard(true);
                                    JSONObject list2 = cardsArr.getJSONObject(idx);
                                    JSONObject inner = list2.getJSONObject("Packet");
                                    String conf = inner.getString("ConfName");
                                    vcard.setConfName(conf.toUpperCase());
                                    // The entry whose upper-cased name equals Vcard.CONF_NAME is
                                    // skipped here and handled by the second pass after the
                                    // inserts.
                                    if (vcard.getConfName().equals(Vcard.CONF_NAME)) {
                                        idx++;
                                        continue;
                                    }
                                    String cardName = inner.getString("VCardName");
                                    vcard.setName(cardName.toUpperCase());
                                    // Builds a four-digit binary string: a BioAuth digit (1 only
                                    // for the value 1, otherwise 0), a fixed 1, the LockVCard
                                    // value and the PIDType value, each 0 when its field is
                                    // absent. For example, BioAuth "1", LockVCard "0" and PIDType
                                    // "1" give "1101", which parses to 13 and is passed to
                                    // toHexByte. A value other than 0 or 1 leaves a non-binary
                                    // digit, Byte.parseByte throws, and the whole list is
                                    // discarded.
                                    String bits = "";
                                    if (inner.has("BioAuth")) {
                                        String b = inner.getString("BioAuth");
                                        int val = Integer.valueOf(b);
                                        bits = bits + (val == 1 ? "" + 1 : "" + 0);
                                    } else {
                                        bits = bits + "0";
                                    }
                                    bits = bits + "1";
                                    if (inner.has("LockVCard")) {
                                        String v = inner.getString("LockVCard");
                                        bits = bits + Integer.valueOf(v);
                                    } else {
                                        bits = bits + "0";
                                    }
                                    if (inner.has("PIDType")) {
                                        String p = inner.getString("PIDType");
                                        bits = bits + Integer.valueOf(p);
                                    } else {
                                        bits = bits + "0";
                                    }
                                    byte byteVal = Byte.parseByte(bits, 2);
                                    String hex = DeviceUtils.toHexByte(byteVal);
                                    // The hex of that byte is appended to the Options string.
                                    vcard.setOptions(inner.getString("Options") + hex);
                                    vcard.setSiteCode(inner.getString("SiteCode"));
                                    String data2 = inner.getString("VCardData");
                                    vcard.setData(data2.toUpperCase());
                                    vcard.uuid = list2.getString("UUID");
                                    vcard.setOriginatingServer(session);
                                    String key = inner.getString("keyType");
                                    // Boolean.valueOf is true only for "true", ignoring case. When
                                    // it is true, two keys are stored (slots 0 and 1); otherwise
                                    // only slot 2 is stored. In each case a flag of "1" selects
                                    // the new key and any other value selects the current one.
                                    if (Boolean.valueOf(key)) {
                                        String s1 = inner.getString("ShouldchangeCurrentReadWriteKey");
                                        if (s1.equals("1")) {
                                            String k1 = inner.getString("NewReadWriteKey");
                                            vcard.storeEncrypted(0, k1);
                                        } else {
                                            String k1 = inner.getString("CurrentReadWriteKey");
                                            vcard.storeEncrypted(0, k1);
                                        }
                                        s1 = inner.getString("ShouldchangeCurrentWriteKey");
                                        if (s1.equals("1")) {
                                            String k2 = inner.getString("NewWriteKey");
                                            vcard.storeEncrypted(1, k2);
                                        } else {
                                            String k2 = inner.getString("CurrentWriteKey");
                                            vcard.storeEncrypted(1, k2);
                                        }
                                    } else {
                                        String s2 = inner.getString("ShouldchangeCurrentReadWriteKey");
                                        if (s2.equals("1")) {
                                            String k = inner.getString("NewReadWriteKey");
                                            vcard.storeEncrypted(2, k);
                                        } else {
                                            String k = inner.getString("CurrentReadWriteKey");
                                            vcard.storeEncrypted(2, k);
                                        }
                                    }
                                    if (inner.has("IsTransferAllowed")) {
                                        String t = inner.getString("IsTransferAllowed");
                                        int tv = Integer.parseInt(t);
                                        vcard.setIsTransferable(tv);
                                    }
                                    // The literal string "null" counts as absent for the position
                                    // and for both dates. visitorInfo is set only when both dates
                                    // are present, as "start,end".
                                    if (inner.has("RemotePosition") && !inner.getString("RemotePosition").equals("null")) {
                                        String pos = inner.getString("RemotePosition");
                                        int posVal = Integer.parseInt(pos);
                                        vcard.setRemotesPosition(posVal);
                                    }
                                    if (inner.has("StartDateTime") && !inner.getString("StartDateTime").equals("null")
                                            && inner.has("EndDateTime") && !inner.getString("EndDateTime").equals("null")) {
                                        String st = inner.getString("StartDateTime");
                                        String en = inner.getString("EndDateTime");
                                        vcard.visitorInfo = st + "," + en;
                                    }
                                    list.add(vcard);
                                    idx++;
                                }
                            } catch (Exception ex) {
                                ex.printStackTrace();
                                list.clear();
                                parseFailed = true;
                            }
                            // Stored even when empty after a parse failure; step two of this mode
                            // marks exactly these cards.
                            sess.cards = list;
                            // Each card is inserted with insertOrThrow, so the first failing row
                            // stops the loop and goes to the catch. Rows inserted before it are
                            // not removed here. finished becomes true only when parsing succeeded
                            // and every insert passed. A null or closed database leaves it false,
                            // and code 4 is sent.
                            SQLiteDatabase mainDb = db.openWritableDatabase();
                            boolean finished = false;
                            if (mainDb != null && mainDb.isOpen()) {
                                try {
                                    Iterator<Vcard> it2 = list.iterator();
                                    while (it2.hasNext()) {
                                        Vcard current = it2.next();
                                        ContentValues rowVals = new ContentValues();
                                        rowVals.put(VcardDatabase.confNameColumn, current.getConfName());
                                        rowVals.put(VcardDatabase.nameColumn, current.getName());
                                        rowVals.put(VcardDatabase.dataColumn, current.getData());
                                        rowVals.put(VcardDatabase.optionsColumn, current.getOptions());
                                        rowVals.put(VcardDatabase.siteCodeColumn, current.getSiteCode());
                                        rowVals.put(VcardDatabase.uuidColumn, current.getUUID());
                                        rowVals.put(VcardDatabase.originatingServerColumn, current.getOriginatingServer());
                                        rowVals.put(VcardDatabase.typeColumn, current.getType());
                                        rowVals.put(VcardDatabase.transferableColumn, current.getIsTransferable());
                                        rowVals.put(VcardDatabase.extraColumn, current.visitorInfo);
                                        // Types 1, 2 and 3 store their own two values, and type 3
                                        // also stores its status. Any other type stores the
                                        // zero-block hex in both columns.
                                        int cardType = current.getType();
                                        if (cardType == 1) {
                                            rowVals.put(VcardDatabase.firstValueColumn, current.primaryData);
                                            rowVals.put(VcardDatabase.secondValueColumn, current.secondaryData);
                                        } else if (current.getType() == 2) {
                                            rowVals.put(VcardDatabase.firstValueColumn, current.getPrimaryData());
                                            rowVals.put(VcardDatabase.secondValueColumn, current.getSecondaryData());
                                        } else if (current.getType() == 3) {
                                            rowVals.put(VcardDatabase.firstValueColumn, current.getPrimaryData());
                                            rowVals.put(VcardDatabase.secondValueColumn, current.getSecondaryData());
                                            rowVals.put(VcardDatabase.statusColumn, current.getStatus());
                                        } else {
                                            String zeroHex = KeyVault.zeroBlockHex;
                                            rowVals.put(VcardDatabase.firstValueColumn, zeroHex);
                                            rowVals.put(VcardDatabase.secondValueColumn, zeroHex);
                                        }
                                        mainDb.insertOrThrow(VcardDatabase.tableName, null, rowVals);
                                    }
                                    finished = !parseFailed;
                                } catch (Exception exc) {
                                    finished = false;
                                } finally {
                                    db.closeDatabase(mainDb);
                                    // Marking the cache dirty and dropping db.cards makes later
                                    // reads reload from the table.
                                    db.cacheDirty = true;
                                    db.cards = null;
                                }
                            }
                            // Second pass over the same JSON to find the Vcard.CONF_NAME entry. A
                            // PIDType of -1, a missing entry or a parse error leaves adminCard
                            // null, and null is then passed to replaceCard.
                            Vcard adminCard = null;
                            if (finished) {
                                Vcard conf = new Vcard(true);
                                try {
                                    JSONObject root2 = new JSONObject(rawJson);
                                    JSONArray cardsArr2 = root2.getJSONArray("CardList");
                                    int idx2 = 0;
                                    while (cardsArr2.length() > idx2) {
                                        JSONObject jo2 = cardsArr2.getJSONObject(idx2);
                                        JSONObject pkt2 = jo2.getJSONObject("Packet");
                                        String cn2 = pkt2.getString("ConfName");
                                        conf.setConfName(cn2.toUpperCase());
                                        if (conf.getConfName().equals(Vcard.CONF_NAME)) {
                                            String pidVal = pkt2.getString("PIDType");
                                            int pidInt = Integer.valueOf(pidVal);
                                            if (pidInt == -1) break;
                                            // PIDType 0 gives type 1 with Vcard.OPTIONS. Any other
                                            // value gives type 2 with Vcard.KEY_PREFIX, plus the
                                            // entry's UUID and the token as originating server.
                                            if (pidInt == 0) {
                                                conf.setType(1);
                                                conf.setOptions(Vcard.OPTIONS);
                                            } else {
                                                conf.setType(2);
                                                conf.setOptions(Vcard.KEY_PREFIX);
                                                conf.uuid = jo2.getString("UUID");
                                                conf.setOriginatingServer(session);
                                            }
                                            String dat = pkt2.getString("VCardData");
                                            conf.setData(dat);
                                            adminCard = conf;
                                            break;
                                        }
                                        idx2++;
                                    }
                                } catch (Exception ex) {
                                    ex.printStackTrace();
                                }
                                boolean ok = db.replaceCard(adminCard);
                                // Code 4 when replaceCard fails, 0 when it succeeds; either way
                                // the state moves to 3.
                                if (!ok) {
                                    sess.sendRequest(2, 4, false);
                                    sess.state = 3;
                                } else {
                                    sess.sendRequest(2, 0, false);
                                    sess.state = 3;
                                }
                            } else {
                                sess.sendRequest(2, 4, false);
                                sess.state = 3;
                            }
                            break;
                        // Step two of card-list mode: hash check and status check as in mode 0,
                        // then every card parsed in step one gets status 1.
                        case 3:
                            sess.state = 4;
                            byte[] data3 = sess.decryptResponse(result);
                            byte[] hash3 = KeyVault.sha256(data3);
                            byte[] exp3 = DeviceUtils.hexToBytes(e_2.j(result));
                            if (!Arrays.equals(hash3, exp3)) {
                                sess.sendRequest(3, 10, false);
                                sess.state = 5;
                                break;
                            }
                            try {
                                plain = new String(data3, "US-ASCII");
                            } catch (UnsupportedEncodingException ex) {
                                ex.printStackTrace();
                            }
                            int stCode = e_2.k(plain);
                            if (stCode != 0) {
                                sess.sendRequest(3, stCode, false);
                                sess.state = 5;
                                break;
                            }
                            // When sess.cards is null, no rows are updated and 0 is reported.
                            if (sess.cards != null) {
                                SQLiteDatabase writeDb = db.openWritableDatabase();
                                if (writeDb != null) {
                                    ContentValues updateVals = new ContentValues();
                                    updateVals.put(VcardDatabase.statusColumn, 1);
                                    try {
                                        Iterator<Vcard> it3 = sess.cards.iterator();
                                        while (it3.hasNext()) {
                                            Vcard card = it3.next();
                                            // Rows are matched by conf name. The count update
                                            // returns is not checked, so a card with no matching
                                            // row still counts as success.
                                            String where = VcardDatabase.confNameColumn + " = ?";
                                            writeDb.update(VcardDatabase.tableName, updateVals, where, new String[]{card.getConfName()});
                                        }
                                    } catch (Exception exc) {
                                        failure = true;
                                    } finally {
                                        db.closeDatabase(writeDb);
                                        db.cacheDirty = true;
                                        db.cards = null;
                                    }
                                } else {
                                    failure = true;
                                }
                                // Code 4 when the database could not be opened or an update threw;
                                // 0 otherwise.
                                if (failure) {
                                    sess.sendRequest(3, 4, false);
                                    sess.state = 5;
                                } else {
                                    sess.sendRequest(3, 0, false);
                                    sess.state = 5;
                                }
                            } else {
                                sess.sendRequest(3, 0, false);
                                sess.state = 5;
                            }
                            break;
                        // Unlike mode 0, this final step leaves sess.state unchanged.
                        case 5:
                            byte[] data4 = sess.decryptResponse(result);
                            byte[] hash4 = KeyVault.sha256(data4);
                            byte[] exp4 = DeviceUtils.hexToBytes(e_2.j(result));
                            // A hash mismatch ends the step with code 11 and calls abortSync,
                            // without closing or completing the session.
                            if (!Arrays.equals(hash4, exp4)) {
                                sess.finishStep(11, 2, true);
                                sess.abortSync();
                                break;
                            }
                            try {
                                plain = new String(data4, "US-ASCII");
                            } catch (UnsupportedEncodingException ex) {
                                ex.printStackTrace();
                            }
                            int stFinal = e_2.k(plain);
                            // A non-zero status triggers abortSync, but the session is still
                            // closed and completed afterwards, which differs from mode 0.
                            if (stFinal != 0) {
                                sess.abortSync();
                            }
                            sess.finishStep(stFinal, 2, true);
                            sess.closeSession();
                            sess.completeSession();
                            break;
                        }
                    }
                }
                // Any non-null result, even an empty string or one for an unhandled state, clears
                // the retry counter.
                retryCount = 0;
                return;
            }
            // For example, the first four consecutive null results each schedule a retry 3 seconds
            // later; the fifth gives up. That makes at most five fetches of one query before the
            // static session is aborted.
            retryCount++;
            int retryMax = 5;
            if (retryCount < retryMax) {
                handler.postDelayed(retryTask, 3000);
            } else {
                // Giving up aborts CardSync.session rather than this task's session, clears
                // TransferSession.authenticating and posts status 11 through ErrorNotifier with
                // the static context.
                CardSync.session.abort();
                retryCount = 0;
                TransferSession.authenticating = false;
                ErrorNotifier.postStatusEvent(11, context);
            }
        }

        @Override
        public final void onPreExecute() {
        }

        // Repeats the last request after a failed fetch.
        public static final class RetryRunner implements Runnable {
            /**
             * Runs on the handler's thread. Each branch builds a new task from the static session,
             * mode and the latest payload, so changing any of these before the delay ends changes
             * the repeated request. Codes other than "1", "2" and "3" repeat nothing.
             */
            @Override
            public final void run() {
                switch (taskCode) {
                case "1":
                    queryCardAuth(payload);
                    break;
                case "2":
                    queryCardSync(payload);
                    break;
                case "3":
                    queryCardUpdate(payload);
                    break;
                default:
                    break;
                }
            }
        }
    }
}
