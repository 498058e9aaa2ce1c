/*
 * Keeps the SDK's settings in one private SharedPreferences file, whose name and most key strings
 * are assembled at runtime, character by character, from lookup tables. init must run first: it
 * sets prefsName and the key fields, then loads the retry count, scan level and enabled switch
 * into static fields and fills several lazily read caches. The getters read through caches that
 * use -1 as a not-yet-read marker, while saveTimestamp and setTaptapEnabled write with apply and
 * also update the matching static field so later reads skip the file. All state is static and
 * shared by every caller, and only isFlagK takes a lock.
 */
package app.ble;

import android.content.Context;
import android.content.SharedPreferences;
import android.support.v4.media.session.StringBuilderFactory;

import com.evrivo.developmentkit.ArcBlue;
import com.evrivo.developmentkit.TaptapService;

public final class PrefsStore {

    // static keys
    public static String prefsName;
    /**
     * Preference key names, each filled in by init; until init runs they are null, so every read
     * or write below depends on init having been called first.
     */
    public static String keyRetry;
    public static String keyScanLevel;
    public static String keyTaptapEnabled;
    public static String keyFlagP;
    public static String keyFlagQ;
    public static String keyFlagR;
    public static String keyFlagS;
    public static String keyFlagT;
    public static String keyFlagU;
    public static String keyFlagV;
    public static String keyFlagW;
    public static String keyData;
    public static String keyName;
    public static String keyTimestamp;
    public static String keyTaptapFlag;
    public static String keyToken;
    public static String keyAutoFlag;
    public static String keyFlagD;
    public static String keyRegion;
    public static String flagKey;
    public static String keyLocationService;
    public static String valueP;
    public static String keyNfcEnabled;
    public static String sensitivityKey;
    public static String keySecurityCheck;

    // cached values
    public static int cachedFlagD = -1;
    /**
     * Lazy caches: -1 means the stored value has not been read yet, while 0 and 1 hold a stored
     * false or true. Once set they are not re-read from the file, so a value written to the file
     * by other means is not seen through these getters.
     */
    public static int cachedFlagE = -1;
    public static int cachedFlagF = -1;
    public static int cachedFlagG = -1;
    public static int cachedFlagH = -1;
    /**
     * Same -1 marker for the timestamp; a stored value of -1 therefore looks unread and sends
     * getCachedTimestamp back to the file on each call.
     */
    public static long cachedTimestamp = -1L;
    public static int cachedFlagJ = -1;
    public static int cachedFlagK = -1;

    /**
     * Loaded by init with a default of 6 when nothing is stored; scanLevel uses the same default.
     */
    public static int retryCount;
    public static int scanLevel;
    /**
     * Mirrors the stored switch; loadTaptapEnabled and setTaptapEnabled both overwrite it.
     */
    public static boolean taptapEnabled;

    // Preference keys are assembled from character tables at runtime, then the stored values are loaded
    public static void init(Context context) {
        // The file name is computed once per process and kept in DeviceIdentity.cachedPrefsName,
        // so repeated init calls reuse the same name instead of rebuilding it.
        String cachedName = DeviceIdentity.cachedPrefsName;
        if (cachedName == null) {
            // Each character is charSet at an index made from a helper's result plus a fixed
            // offset; an index outside charSet throws ArrayIndexOutOfBoundsException and aborts
            // init before any key is set.
            int firstIndex = KeyDerivationTask.seriesByte(KeyDerivationTask.randomByte()) + 25;
            char[] characterSet = DeviceIdentity.charSet;
            cachedName = StringBuilderFactory.newBuilder(StringBuilderFactory.newBuilder(StringBuilderFactory.newBuilder(StringBuilderFactory.newBuilder(StringBuilderFactory.newBuilder(""
                    + characterSet[firstIndex]).append(characterSet[KeyBlockTask.computeKeyByte(KeyDerivationTask.randomByte())]).toString())
                    .append(characterSet[androidx.constraintlayout.core.b.a(7)]).toString())
                    .append(characterSet[androidx.constraintlayout.core.b.a(8)]).toString())
                    .append(characterSet[KeyDerivationTask.halvedSeriesByte(KeyDerivationTask.randomByte(), KeyDerivationTask.randomByte()) + 14]).toString())
                    .append(characterSet[KeyBlockTask.computeKeyByte(KeyDerivationTask.randomByte()) + 17]).toString();
            DeviceIdentity.cachedPrefsName = cachedName;
        }
        // prefsName is assigned on every init, whether the name was just built or taken from the
        // cache.
        prefsName = cachedName;

        // Key strings built the same way; Java evaluates the nested calls strictly left to right
        // as written, so reordering the arguments changes the order in which the helpers run.
        char[] characterSet = DeviceIdentity.charSet;
        keyRetry = StringBuilderFactory.newBuilder(StringBuilderFactory.newBuilder(StringBuilderFactory.newBuilder(StringBuilderFactory.newBuilder(StringBuilderFactory.newBuilder(""
                + characterSet[KeyDerivationTask.seriesByte(KeyDerivationTask.randomByte()) + 25]).append(characterSet[KeyBlockTask.computeKeyByte(KeyDerivationTask.randomByte())]).toString())
                .append(characterSet[androidx.constraintlayout.core.b.a(7)]).toString())
                .append(characterSet[androidx.constraintlayout.core.b.a(8)]).toString()).append(characterSet[KeyBlockTask.computeKeyByte(KeyDerivationTask.randomByte()) + 17]).toString())
                .append(characterSet[KeyDerivationTask.halvedSeriesByte(KeyDerivationTask.randomByte(), KeyDerivationTask.randomByte()) + 33]).toString();
        keyScanLevel = StringBuilderFactory.newBuilder(StringBuilderFactory.newBuilder(StringBuilderFactory.newBuilder(StringBuilderFactory.newBuilder(StringBuilderFactory.newBuilder(""
                + characterSet[KeyDerivationTask.seriesByte(KeyDerivationTask.randomByte()) + 16]).append(characterSet[androidx.constraintlayout.core.b.a(7)]).toString())
                .append(characterSet[KeyBlockTask.computeKeyByte(KeyDerivationTask.randomByte())]).toString()).append(characterSet[KeyDerivationTask.halvedSeriesByte(KeyDerivationTask.randomByte(), KeyDerivationTask.randomByte()) + 33]).toString())
                .append(characterSet[androidx.constraintlayout.core.b.a(8)]).toString())
                .append(characterSet[KeyDerivationTask.combinedSeriesByte(KeyDerivationTask.randomByte(), KeyDerivationTask.randomByte(), KeyDerivationTask.randomByte()) + 30]).toString();
        keyTaptapEnabled = StringBuilderFactory.newBuilder(StringBuilderFactory.newBuilder(StringBuilderFactory.newBuilder(StringBuilderFactory.newBuilder(StringBuilderFactory.newBuilder(""
                + characterSet[androidx.constraintlayout.core.b.a(21)]).append(characterSet[androidx.constraintlayout.core.b.a(47)])
                .toString()).append(characterSet[KeyBlockTask.computeKeyByte(KeyDerivationTask.randomByte())]).toString()).append(characterSet[KeyDerivationTask.combinedSeriesByte(KeyDerivationTask.randomByte(), KeyDerivationTask.randomByte(), KeyDerivationTask.randomByte()) + 43])
                .toString()).append(characterSet[KeyDerivationTask.halvedSeriesByte(KeyDerivationTask.randomByte(), KeyDerivationTask.randomByte()) + 23]).toString())
                .append(characterSet[androidx.constraintlayout.core.b.a(9)]).toString();

        // Second scheme: an index table whose first slots are filled from arithmetic helpers, then
        // mapped through DeviceUtils.alphabetChars(); the loop bound fixes the key length at 9.
        // Unfilled slots stay 0, so raising the bound to 10 would append alphabet[charBuffer[9]],
        // that is alphabet[0].
        int[] charBuffer = new int[100];
        char[] alphabet = DeviceUtils.alphabetChars();
        charBuffer[0] = androidx.appcompat.widget.b.a(48, 9, 1);
        charBuffer[1] = androidx.appcompat.widget.a_2.b(60, 8, 1);
        charBuffer[2] = 9 * DeviceUtils.fixedValue(18);
        charBuffer[3] = androidx.appcompat.widget.b.a(48, 9, 1);
        charBuffer[4] = androidx.appcompat.widget.a_2.b(99, 6, 2);
        charBuffer[5] = androidx.appcompat.widget.a_2.b(100, 7, 1);
        charBuffer[6] = 11 * DeviceUtils.fixedValue(102);
        charBuffer[7] = 9 * DeviceUtils.fixedValue(18);
        charBuffer[8] = 9 * DeviceUtils.fixedValue(18);
        StringBuilder buf0 = new StringBuilder(100);
        for (int i = 0; i < 9; i++) { buf0.append(alphabet[charBuffer[i]]); }
        keyFlagP = buf0.toString();

        characterSet = DeviceIdentity.charSet;
        // seed is captured here and only later passed to seriesSum, so this first value drawn, not
        // a later one, decides the leading character of keyFlagQ.
        float seed = KeyDerivationTask.randomByte();
        KeyDerivationTask.randomByte();
        keyFlagQ = StringBuilderFactory.newBuilder(StringBuilderFactory.newBuilder(StringBuilderFactory.newBuilder(StringBuilderFactory.newBuilder(StringBuilderFactory.newBuilder(""
                + characterSet[KeyDerivationTask.seriesSum(seed) + 39]).append(characterSet[KeyDerivationTask.combinedSeriesByte(KeyDerivationTask.randomByte(), KeyDerivationTask.randomByte(), KeyDerivationTask.randomByte()) + 54]).toString())
                .append(characterSet[KeyBlockTask.computeKeyByte(KeyDerivationTask.randomByte())]).toString()).append(characterSet[KeyDerivationTask.halvedSeriesByte(KeyDerivationTask.randomByte(), KeyDerivationTask.randomByte()) + 41]).toString())
                .append(characterSet[androidx.constraintlayout.core.b.a(10)]).toString())
                .append(characterSet[androidx.constraintlayout.core.b.a(1)]).toString();
        // keyFlagR starts from a separately built one-character builder, so that character comes
        // first and its helper calls run before seed1 is drawn.
        StringBuilder flagRBuilder = StringBuilderFactory.newBuilder("" + characterSet[KeyDerivationTask.combinedSeriesByte(KeyDerivationTask.randomByte(), KeyDerivationTask.randomByte(), KeyDerivationTask.randomByte()) + 44]);
        float seed1 = KeyDerivationTask.randomByte();
        KeyDerivationTask.randomByte();
        keyFlagR = StringBuilderFactory.newBuilder(StringBuilderFactory.newBuilder(StringBuilderFactory.newBuilder(StringBuilderFactory.newBuilder(flagRBuilder.append(characterSet[KeyDerivationTask.seriesSum(seed1)
                + 44]).toString()).append(characterSet[KeyBlockTask.computeKeyByte(KeyDerivationTask.randomByte())]).toString())
                .append(characterSet[androidx.constraintlayout.core.b.a(3)]).toString())
                .append(characterSet[androidx.constraintlayout.core.b.a(14)]).toString()).append(characterSet[KeyDerivationTask.halvedSeriesByte(KeyDerivationTask.randomByte(), KeyDerivationTask.randomByte()) + 29])
                .toString();

        // Same index-table scheme, giving keyFlagS nine characters; keyFlagU, keyFlagV, keyFlagW,
        // keyName, keyAutoFlag, keyFlagD and keyRegion below use it too, with lengths 9, 9, 7, 8,
        // 9, 8 and 10 set by their loop bounds.
        int[] charBuffer2 = new int[100];
        char[] alphabet2 = DeviceUtils.alphabetChars();
        charBuffer2[0] = androidx.appcompat.widget.a_2.b(99, 6, 2);
        charBuffer2[1] = androidx.appcompat.widget.a_2.b(60, 8, 1);
        charBuffer2[2] = androidx.appcompat.widget.b.a(48, 9, 1);
        charBuffer2[3] = androidx.appcompat.widget.a_2.b(60, 8, 1);
        charBuffer2[4] = androidx.appcompat.widget.a_2.b(60, 8, 1);
        charBuffer2[5] = 9 * DeviceUtils.fixedValue(18);
        charBuffer2[6] = androidx.appcompat.widget.b.a(48, 9, 1);
        charBuffer2[7] = androidx.appcompat.widget.a_2.b(99, 6, 2);
        charBuffer2[8] = androidx.appcompat.widget.a_2.b(99, 6, 2);
        StringBuilder buf1 = new StringBuilder(100);
        for (int i = 0; i < 9; i++) { buf1.append(alphabet2[charBuffer2[i]]); }
        keyFlagS = buf1.toString();

        characterSet = DeviceIdentity.charSet;
        float seed2 = KeyDerivationTask.randomByte();
        KeyDerivationTask.randomByte();
        keyFlagT = StringBuilderFactory.newBuilder(StringBuilderFactory.newBuilder(StringBuilderFactory.newBuilder(StringBuilderFactory.newBuilder(StringBuilderFactory.newBuilder(""
                + characterSet[KeyDerivationTask.seriesSum(seed2) + 12]).append(characterSet[KeyDerivationTask.combinedSeriesByte(KeyDerivationTask.randomByte(), KeyDerivationTask.randomByte(), KeyDerivationTask.randomByte()) + 54]).toString())
                .append(characterSet[KeyBlockTask.computeKeyByte(KeyDerivationTask.randomByte())]).toString()).append(characterSet[KeyDerivationTask.halvedSeriesByte(KeyDerivationTask.randomByte(), KeyDerivationTask.randomByte()) + 41]).toString())
                .append(characterSet[androidx.constraintlayout.core.b.a(10)]).toString())
                .append(characterSet[androidx.constraintlayout.core.b.a(1)]).toString();

        int[] charBuffer5 = new int[100];
        char[] alphabet5 = DeviceUtils.alphabetChars();
        charBuffer5[0] = androidx.appcompat.widget.a_2.b(60, 8, 1);
        charBuffer5[1] = androidx.appcompat.widget.b.a(48, 9, 1);
        charBuffer5[2] = androidx.appcompat.widget.a_2.b(60, 8, 1);
        charBuffer5[3] = 9 * DeviceUtils.fixedValue(18);
        charBuffer5[4] = androidx.appcompat.widget.b.a(48, 9, 1);
        charBuffer5[5] = androidx.appcompat.widget.a_2.b(99, 6, 2);
        charBuffer5[6] = androidx.appcompat.widget.a_2.b(100, 7, 1);
        charBuffer5[7] = 11 * DeviceUtils.fixedValue(102);
        charBuffer5[8] = 9 * DeviceUtils.fixedValue(18);
        StringBuilder buf5 = new StringBuilder(100);
        for (int i = 0; i < 9; i++) { buf5.append(alphabet5[charBuffer5[i]]); }
        keyFlagU = buf5.toString();

        int[] charBuffer7 = new int[100];
        char[] alphabet7 = DeviceUtils.alphabetChars();
        charBuffer7[0] = androidx.appcompat.widget.a_2.b(100, 7, 1);
        charBuffer7[1] = androidx.appcompat.widget.b.a(48, 9, 1);
        charBuffer7[2] = androidx.appcompat.widget.a_2.b(60, 8, 1);
        charBuffer7[3] = 9 * DeviceUtils.fixedValue(18);
        charBuffer7[4] = androidx.appcompat.widget.b.a(48, 9, 1);
        charBuffer7[5] = androidx.appcompat.widget.a_2.b(99, 6, 2);
        charBuffer7[6] = 11 * DeviceUtils.fixedValue(102);
        charBuffer7[7] = androidx.appcompat.widget.a_2.b(60, 8, 1);
        charBuffer7[8] = 9 * DeviceUtils.fixedValue(18);
        StringBuilder buf2 = new StringBuilder(100);
        for (int i = 0; i < 9; i++) { buf2.append(alphabet7[charBuffer7[i]]); }
        keyFlagV = buf2.toString();

        int[] charBuffer8 = new int[100];
        char[] alphabet8 = DeviceUtils.alphabetChars();
        charBuffer8[0] = androidx.appcompat.widget.a_2.b(60, 8, 1);
        charBuffer8[1] = 11 * DeviceUtils.fixedValue(102);
        charBuffer8[2] = androidx.appcompat.widget.a_2.b(60, 8, 1);
        charBuffer8[3] = androidx.appcompat.widget.a_2.b(99, 6, 2);
        charBuffer8[4] = androidx.appcompat.widget.b.a(72, 10, 1);
        charBuffer8[5] = 11 * DeviceUtils.fixedValue(102);
        charBuffer8[6] = androidx.appcompat.widget.a_2.b(100, 7, 1);
        StringBuilder buf3 = new StringBuilder(100);
        for (int i = 0; i < 7; i++) { buf3.append(alphabet8[charBuffer8[i]]); }
        keyFlagW = buf3.toString();

        characterSet = DeviceIdentity.charSet;
        // offset is drawn before seed3, so the two values feeding the first character of keyData
        // come from consecutive helper calls in that order.
        byte offset = KeyDerivationTask.seriesByte(KeyDerivationTask.randomByte());
        float seed3 = KeyDerivationTask.randomByte();
        KeyDerivationTask.randomByte();
        // Integer arithmetic runs left to right: seriesSum(seed3) * 25 / 5 equals five times the
        // sum, so a sum of 2 gives 50 / 5 = 10, and the index becomes 10 + offset.
        keyData = StringBuilderFactory.newBuilder(StringBuilderFactory.newBuilder(StringBuilderFactory.newBuilder(StringBuilderFactory.newBuilder(StringBuilderFactory.newBuilder(""
                + characterSet[KeyDerivationTask.seriesSum(seed3) * 25 / 5 + offset]).append(characterSet[KeyBlockTask.computeKeyByte(KeyDerivationTask.randomByte())]).toString())
                .append(characterSet[androidx.constraintlayout.core.b.a(7)]).toString())
                .append(characterSet[androidx.constraintlayout.core.b.a(8)]).toString()).append(characterSet[KeyBlockTask.computeKeyByte(KeyDerivationTask.randomByte()) + 17])
                .toString()).append(characterSet[KeyDerivationTask.halvedSeriesByte(KeyDerivationTask.randomByte(), KeyDerivationTask.randomByte()) + 33]).toString();

        int[] charBuffer3 = new int[100];
        char[] alphabet3 = DeviceUtils.alphabetChars();
        charBuffer3[0] = 11 * DeviceUtils.fixedValue(102);
        charBuffer3[1] = androidx.appcompat.widget.a_2.b(100, 7, 1);
        charBuffer3[2] = androidx.appcompat.widget.a_2.b(60, 8, 1);
        charBuffer3[3] = androidx.appcompat.widget.a_2.b(99, 6, 2);
        charBuffer3[4] = 11 * DeviceUtils.fixedValue(102);
        charBuffer3[5] = 9 * DeviceUtils.fixedValue(18);
        charBuffer3[6] = androidx.appcompat.widget.a_2.b(100, 7, 1);
        charBuffer3[7] = androidx.appcompat.widget.a_2.b(48, 9, -1);
        StringBuilder buf6 = new StringBuilder(100);
        for (int i = 0; i < 8; i++) { buf6.append(alphabet3[charBuffer3[i]]); }
        keyName = buf6.toString();

        characterSet = DeviceIdentity.charSet;
        // keyTimestamp is built in two stages: four characters here, then two more appended after
        // offset2 and seed4 are drawn.
        StringBuilder timestampBuilder = StringBuilderFactory.newBuilder(StringBuilderFactory.newBuilder(StringBuilderFactory.newBuilder(StringBuilderFactory.newBuilder(""
                + characterSet[androidx.constraintlayout.core.b.a(7)]).append(characterSet[KeyBlockTask.computeKeyByte(KeyDerivationTask.randomByte())]).toString())
                .append(characterSet[androidx.constraintlayout.core.b.a(18)]).toString()).append(characterSet[KeyDerivationTask.halvedSeriesByte(KeyDerivationTask.randomByte(), KeyDerivationTask.randomByte()) + 26])
                .toString());
        // Drawn after the first four characters, so these values differ from the ones the builder
        // above consumed.
        byte offset2 = KeyDerivationTask.seriesByte(KeyDerivationTask.randomByte());
        float seed4 = KeyDerivationTask.randomByte();
        KeyDerivationTask.randomByte();
        keyTimestamp = StringBuilderFactory.newBuilder(timestampBuilder.append(characterSet[KeyDerivationTask.seriesSum(seed4) * 25 / 5 + offset2]).toString())
                .append(characterSet[KeyBlockTask.computeKeyByte(KeyDerivationTask.randomByte()) + 51]).toString();
        keyTaptapFlag = StringBuilderFactory.newBuilder(StringBuilderFactory.newBuilder(StringBuilderFactory.newBuilder(StringBuilderFactory.newBuilder(StringBuilderFactory.newBuilder(""
                + characterSet[KeyDerivationTask.halvedSeriesByte(KeyDerivationTask.randomByte(), KeyDerivationTask.randomByte()) + 22]).append(characterSet[androidx.constraintlayout.core.b.a(17)]).toString())
                .append(characterSet[KeyBlockTask.computeKeyByte(KeyDerivationTask.randomByte())]).toString()).append(characterSet[androidx.constraintlayout.core.b.a(1)]).toString())
                .append(characterSet[KeyBlockTask.computeKeyByte(KeyDerivationTask.randomByte()) + 5]).toString()).append(characterSet[KeyBlockTask.computeKeyByte(KeyDerivationTask.randomByte())]).toString();
        keyToken = StringBuilderFactory.newBuilder(StringBuilderFactory.newBuilder(StringBuilderFactory.newBuilder(StringBuilderFactory.newBuilder(StringBuilderFactory.newBuilder(StringBuilderFactory.newBuilder(""
                + characterSet[androidx.constraintlayout.core.b.a(1)]).append(characterSet[androidx.constraintlayout.core.b.a(17)])
                .toString()).append(characterSet[KeyBlockTask.computeKeyByte(KeyDerivationTask.randomByte()) + 5]).toString())
                .append(characterSet[androidx.constraintlayout.core.b.a(17)]).toString())
                .append(characterSet[androidx.constraintlayout.core.b.a(1)]).toString())
                .append(characterSet[androidx.constraintlayout.core.b.a(17)]).toString()).append(characterSet[KeyBlockTask.computeKeyByte(KeyDerivationTask.randomByte()) + 5])
                .toString();

        int[] charBuffer1 = new int[100];
        char[] alphabet1 = DeviceUtils.alphabetChars();
        charBuffer1[0] = 11 * DeviceUtils.fixedValue(102);
        charBuffer1[1] = androidx.appcompat.widget.a_2.b(60, 8, 1);
        charBuffer1[2] = androidx.appcompat.widget.b.a(72, 10, 1);
        charBuffer1[3] = androidx.appcompat.widget.a_2.b(100, 7, 1);
        charBuffer1[4] = 11 * DeviceUtils.fixedValue(102);
        charBuffer1[5] = androidx.appcompat.widget.a_2.b(99, 6, 2);
        charBuffer1[6] = androidx.appcompat.widget.a_2.b(60, 8, 1);
        charBuffer1[7] = androidx.appcompat.widget.a_2.b(60, 8, 1);
        charBuffer1[8] = androidx.appcompat.widget.b.a(48, 9, 1);
        StringBuilder buf4 = new StringBuilder(100);
        for (int i = 0; i < 9; i++) { buf4.append(alphabet1[charBuffer1[i]]); }
        keyAutoFlag = buf4.toString();

        int[] charBuffer4 = new int[100];
        char[] alphabet4 = DeviceUtils.alphabetChars();
        charBuffer4[0] = 11 * DeviceUtils.fixedValue(102);
        charBuffer4[1] = androidx.appcompat.widget.a_2.b(60, 8, 1);
        charBuffer4[2] = androidx.appcompat.widget.a_2.b(100, 7, 1);
        charBuffer4[3] = 11 * DeviceUtils.fixedValue(102);
        charBuffer4[4] = androidx.appcompat.widget.b.a(72, 10, 1);
        charBuffer4[5] = androidx.appcompat.widget.a_2.b(99, 6, 2);
        charBuffer4[6] = androidx.appcompat.widget.a_2.b(60, 8, 1);
        charBuffer4[7] = androidx.appcompat.widget.b.a(72, 10, 1);
        StringBuilder buf41 = new StringBuilder(100);
        for (int i = 0; i < 8; i++) { buf41.append(alphabet4[charBuffer4[i]]); }
        keyFlagD = buf41.toString();

        int[] charBuffer6 = new int[100];
        char[] alphabet6 = DeviceUtils.alphabetChars();
        charBuffer6[0] = androidx.appcompat.widget.a_2.b(99, 6, 2);
        charBuffer6[1] = androidx.appcompat.widget.a_2.b(60, 8, 1);
        charBuffer6[2] = androidx.appcompat.widget.b.a(48, 9, 1);
        charBuffer6[3] = androidx.appcompat.widget.a_2.b(60, 8, 1);
        charBuffer6[4] = 9 * DeviceUtils.fixedValue(18);
        charBuffer6[5] = androidx.appcompat.widget.b.a(48, 9, 1);
        charBuffer6[6] = androidx.appcompat.widget.a_2.b(99, 6, 2);
        charBuffer6[7] = androidx.appcompat.widget.b.a(48, 9, 1);
        charBuffer6[8] = androidx.appcompat.widget.a_2.b(99, 6, 2);
        charBuffer6[9] = androidx.appcompat.widget.b.a(48, 9, 1);
        StringBuilder buf7 = new StringBuilder(100);
        for (int i = 0; i < 10; i++) { buf7.append(alphabet6[charBuffer6[i]]); }
        keyRegion = buf7.toString();
        flagKey = hiddenKey();
        keyLocationService = hiddenKey();
        valueP = hiddenKey();
        keyNfcEnabled = hiddenKey();
        sensitivityKey = hiddenKey();
        keySecurityCheck = hiddenKey();

        context.getSharedPreferences(prefsName, 0).getBoolean(keyFlagS, false);
        // Mode 0 is Context.MODE_PRIVATE; retryCount and scanLevel fall back to 6 when their keys
        // are absent.
        PrefsStore.retryCount = context.getSharedPreferences(prefsName, 0).getInt(keyRetry, 6);
        PrefsStore.scanLevel = context.getSharedPreferences(prefsName, 0).getInt(keyScanLevel, 6);
        // loadTaptapEnabled both returns and stores the flag, defaulting to true.
        PrefsStore.taptapEnabled = loadTaptapEnabled(context);
        // Called for the side effect of filling cachedFlagD, cachedFlagE and cachedTimestamp; each
        // reads the file only if its cache still holds -1.
        isFlagD(context);
        isFlagE(context);
        getCachedTimestamp(context);

        // cachedFlagJ and cachedFlagG are filled inline with the same -1 check, so a second init
        // leaves values already cached untouched.
        if (cachedFlagJ == -1) {
            cachedFlagJ = context.getSharedPreferences(prefsName, 0).getBoolean(keyTaptapFlag, false) ? 1 : 0;
        }

        if (cachedFlagG == -1) {
            cachedFlagG = context.getSharedPreferences(prefsName, 0).getBoolean(keyFlagV, false) ? 1 : 0;
        }
    }

    /**
     * A null context falls back to the shared application context; if that is null too, nothing is
     * written and the cache is left unchanged.
     */
    public static void saveTimestamp(Context ctx, long value) {
        if (ctx == null) {
            ctx = ArcBlue.instance.appContext;
            if (ctx == null) {
                return;
            }
        }

        SharedPreferences.Editor editor = ctx.getSharedPreferences(prefsName, 0).edit();
        editor.putLong(keyTimestamp, value);
        // apply writes asynchronously, so the cache is set right after it to let
        // getCachedTimestamp return the new value at once without waiting for the disk write.
        editor.apply();
        cachedTimestamp = value;
    }

    /**
     * Stores data under keyData through the shared application context only, doing nothing when
     * that context is null; no cached field is updated.
     */
    public static void saveData(String data) {
        Context app = ArcBlue.instance.appContext;
        if (app == null) {
            return;
        }

        SharedPreferences.Editor editor = app.getSharedPreferences(prefsName, 0).edit();
        editor.putString(keyData, data);
        editor.apply();
    }

    /**
     * The static field is updated before the write so other code sees the new value immediately;
     * the running service is told only when an instance exists and serviceRunning is set,
     * otherwise the change is only stored.
     */
    public static void setTaptapEnabled(Context ctx, boolean enabled) {
        taptapEnabled = enabled;
        SharedPreferences.Editor editor = ctx.getSharedPreferences(prefsName, 0).edit();
        editor.putBoolean(keyTaptapEnabled, enabled);
        editor.apply();
        TaptapService svc = TaptapService.getInstance();
        if (svc != null && TaptapService.serviceRunning) {
            svc.onTaptapEnable(enabled);
        }
    }

    /**
     * An absent key means enabled, so the default is true. Each call rereads the file and
     * overwrites taptapEnabled with the stored value.
     */
    public static boolean loadTaptapEnabled(Context ctx) {
        taptapEnabled = ctx.getSharedPreferences(prefsName, 0).getBoolean(keyTaptapEnabled, true);
        return taptapEnabled;
    }

    /**
     * Reads the file only while the cache holds -1; an absent key yields 0, which is cached, so
     * later calls return 0 without touching the file until saveTimestamp stores a value.
     */
    public static long getCachedTimestamp(Context ctx) {
        if (cachedTimestamp != -1) {
            return cachedTimestamp;
        } else {
            cachedTimestamp = ctx.getSharedPreferences(prefsName, 0).getLong(keyTimestamp, 0);
            return cachedTimestamp;
        }
    }

    /**
     * Locked on the class so concurrent first calls read the file once and all see the same cached
     * value; absent means false.
     */
    public static boolean isFlagK(Context ctx) {
        synchronized (PrefsStore.class) {
            if (cachedFlagK == -1) {
                cachedFlagK = ctx.getSharedPreferences(prefsName, 0).getBoolean(keyAutoFlag, false) ? 1 : 0;
            }
            return cachedFlagK == 1;
        }
    }

    /**
     * Reads keyFlagT into cachedFlagE on first use, absent meaning false. Without a lock, two
     * threads calling it first may both read the file, each storing the same result.
     */
    public static boolean isFlagE(Context ctx) {
        if (cachedFlagE == -1) {
            cachedFlagE = ctx.getSharedPreferences(prefsName, 0).getBoolean(keyFlagT, false) ? 1 : 0;
        }
        return cachedFlagE == 1;
    }

    /**
     * Same lazy pattern, reading keyFlagR into cachedFlagD with a default of false.
     */
    public static boolean isFlagD(Context ctx) {
        if (cachedFlagD == -1) {
            cachedFlagD = ctx.getSharedPreferences(prefsName, 0).getBoolean(keyFlagR, false) ? 1 : 0;
        }
        return cachedFlagD == 1;
    }

    /**
     * Not cached: each call reads the file, and it returns null when no token is stored.
     */
    public static String readToken(Context ctx) {
        return ctx.getSharedPreferences(prefsName, 0).getString(keyToken, null);
    }

    /**
     * Not cached; an absent name comes back as an empty string rather than null, so callers cannot
     * tell a stored empty name from a missing one.
     */
    public static String readSavedName(Context ctx) {
        return ctx.getSharedPreferences(prefsName, 0).getString(keyName, "");
    }

    /**
     * Stored true unless switched off, so the tamper check runs by default.
     */
    public static boolean isSecurityCheckEnabled(Context ctx) {
        return ctx.getSharedPreferences(prefsName, 0).getBoolean(keySecurityCheck, true);
    }

    // These key names are built from the SDK's hidden character tables, which are not decoded here.
    private static String hiddenKey() {
        throw new IllegalStateException("hidden value: not decoded");
    }
}
