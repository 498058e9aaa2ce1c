/*
 * Keeps credential cards in a single SQLCipher-encrypted table and guards them with an HMAC-SHA256
 * digest that is stored twice: once in a file and once in shared preferences. Readers go through
 * loadCards, which fills the shared `cards` cache with rows whose status is 1; most lookups filter
 * or copy that cache, and every writer sets it to null so the next reader reloads. Writers also
 * set cacheDirty, and refreshDigest recomputes the digest over every loaded card and stores both
 * copies. needsRefresh reports true when the current digest differs from either stored copy.
 * Callers obtain the helper through getInstance so that the SQLCipher native libraries are loaded
 * before it is built.
 */
package app.ble;

import android.content.ContentValues;
import android.content.Context;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.os.Handler;
import android.widget.Toast;

import androidx.annotation.Nullable;

import com.evrivo.developmentkit.ArcBlue;
import com.evrivo.developmentkit.TaptapService;
import com.evrivo.developmentkit.Vcard;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.locks.ReentrantLock;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

import net.sqlcipher.database.SQLiteDatabase;
import net.sqlcipher.database.SQLiteOpenHelper;
import net.sqlcipher.database.SQLiteStatement;

/**
 * Encrypted SQLite database for credential vCard storage.
 *
 * An HMAC digest over all vCard fields is kept in a file and in the
 * preferences so that tampering with the stored cards can be detected.
 */
public final class VcardDatabase extends SQLiteOpenHelper {

    /**
     * Name of the file in the app's files directory that holds the raw digest bytes. It is built
     * in the constructor, and both writeToFile and needsRefresh locate the file by it.
     */
    public final String fileName;

    /**
     * Set by every method that changes rows and cleared only by a refreshDigest that finishes.
     * While it is set, needsRefresh recomputes the digest instead of comparing it, so a pending
     * local write is never reported as a mismatch.
     */
    public boolean cacheDirty = false;
    /**
     * Taken only by refreshDigest, so digest writes to the file and preferences never interleave.
     */
    public final ReentrantLock lock = new ReentrantLock();

    /**
     * Hex form of the bytes last passed to storeKey; null until then, which makes verifyKey fail.
     */
    public String key;

    /**
     * Shared connection reused by openWritableDatabase and loadCards while it is open.
     * closeDatabase may close it or set it to null, and the next open call then re-derives the
     * key.
     */
    public SQLiteDatabase database = null;
    /**
     * True while refreshDigest runs; needsRefresh returns false during that window.
     */
    public boolean refreshing = false;
    public final Context context;
    /**
     * Built with the no-argument Handler constructor, so it posts to the looper of the thread that
     * runs the constructor; onUpgrade is its only user.
     */
    public final Handler handler;
    public final Runnable refreshTask;
    /**
     * Cache of the Vcard rows whose status column is 1, in query order. Null means it must be
     * reloaded; getAllCards, copyCards and the other lookups refill it lazily through
     * loadCards(true).
     */
    public ArrayList cards = null;

    /**
     * Column names used by the schema in onCreate and by every query; they are assigned once in
     * the static initializer below.
     */
    public static final String idColumn;
    public static final String confNameColumn;
    public static final String nameColumn;
    public static final String indexColumn;
    public static final String firstValueColumn;
    public static final String secondValueColumn;
    public static final String dataColumn;
    public static final String optionsColumn;
    public static final String typeColumn;
    public static final String uuidColumn;
    public static final String originatingServerColumn;
    public static final String transferableColumn;
    public static final String stateColumn;
    public static final String extraColumn;
    public static final String statusColumn;
    public static final String siteCodeColumn;

    /**
     * Singleton created lazily by getInstance; it is not set anywhere else.
     */
    public static VcardDatabase instance;
    public static final String databaseName;
    public static final String tableName;

    static {
        // Each column name is assembled the same way: an index array is filled from
        // DeviceUtils.indexSeed and the helper calls, and then the character at each index of
        // DeviceUtils.charTable is appended. The loop bound sets the name's length, which is eight
        // for most names.
        int[] data = new int[100];

        char[] chars = DeviceUtils.charTable();
        data[0] = DeviceUtils.indexSeed(80) * 4;
        data[1] = androidx.appcompat.widget.b.a(72, 10, 1);
        data[2] = androidx.appcompat.widget.b.a(26, 8, 1);
        data[3] = androidx.appcompat.widget.a_2.b(100, 7, 1);
        data[4] = androidx.appcompat.widget.b.a(36, 1, 2);
        data[5] = androidx.appcompat.widget.a_2.b(51, 15, 3);
        data[6] = androidx.appcompat.widget.a_2.b(16, 4, 1);
        data[7] = DeviceUtils.indexSeed(18) * 9;

        StringBuilder sbuilder89 = new StringBuilder(100);
        for (int i = 0; i < 8; i++) {
            sbuilder89.append(chars[data[i]]);
        }

        String bunny78 = sbuilder89.toString();
        // The names are assigned in a different order from their field declarations; each static
        // final is written exactly once in this block.
        idColumn = bunny78;

        data = new int[100];

        chars = DeviceUtils.charTable();
        data[0] = DeviceUtils.indexSeed(13) * 5;
        data[1] = DeviceUtils.indexSeed(13) * 5;
        data[2] = DeviceUtils.indexSeed(56) * 8;
        data[3] = androidx.appcompat.widget.a_2.b(35, 14, 3);
        data[4] = DeviceUtils.indexSeed(80) * 4;
        data[5] = androidx.appcompat.widget.b.a(72, 10, 1);
        data[6] = androidx.appcompat.widget.a_2.b(94, 8, 2);
        data[7] = androidx.appcompat.widget.a_2.b(60, 2, 2);

        sbuilder89 = new StringBuilder(100);
        for (int i = 0; i < 8; i++) {
            sbuilder89.append(chars[data[i]]);
        }

        bunny78 = sbuilder89.toString();
        confNameColumn = bunny78;

        data = new int[100];

        chars = DeviceUtils.charTable();
        data[0] = androidx.appcompat.widget.a_2.b(60, 2, 2);
        data[1] = androidx.appcompat.widget.a_2.b(115, 16, 1);
        data[2] = androidx.appcompat.widget.a_2.b(94, 8, 2);
        data[3] = DeviceUtils.indexSeed(42) * 10;
        data[4] = androidx.appcompat.widget.a_2.b(16, 4, 1);
        data[5] = androidx.appcompat.widget.b.a(14, 7, 1);
        data[6] = DeviceUtils.indexSeed(15) * 3;
        data[7] = androidx.appcompat.widget.a_2.b(100, 7, 1);

        sbuilder89 = new StringBuilder(100);
        for (int i = 0; i < 8; i++) {
            sbuilder89.append(chars[data[i]]);
        }

        bunny78 = sbuilder89.toString();
        siteCodeColumn = bunny78;

        data = new int[100];

        chars = DeviceUtils.charTable();
        data[0] = androidx.appcompat.widget.a_2.b(150, 5, 2);
        data[1] = DeviceUtils.indexSeed(17) * 12;
        data[2] = DeviceUtils.indexSeed(100) * 7;
        data[3] = DeviceUtils.indexSeed(102) * 11;
        data[4] = androidx.appcompat.widget.a_2.b(60, 2, 2);
        data[5] = androidx.appcompat.widget.b.a(26, 8, 1);
        data[6] = androidx.appcompat.widget.b.a(30, 1, 1);
        data[7] = androidx.appcompat.widget.a_2.b(42, 4, 2);

        sbuilder89 = new StringBuilder(100);
        for (int i = 0; i < 8; i++) {
            sbuilder89.append(chars[data[i]]);
        }

        bunny78 = sbuilder89.toString();
        nameColumn = bunny78;

        data = new int[100];

        chars = DeviceUtils.charTable();
        data[0] = DeviceUtils.indexSeed(52) + 1;
        data[1] = androidx.appcompat.widget.a_2.b(10, 2, 3);
        data[2] = androidx.appcompat.widget.a_2.b(135, 15, 1);
        data[3] = androidx.appcompat.widget.b.a(24, 10, 2);
        data[4] = androidx.appcompat.widget.a_2.b(10, 2, 3);
        data[5] = androidx.appcompat.widget.a_2.b(15, 14, 2);
        data[6] = androidx.appcompat.widget.a_2.b(16, 3, 2);
        data[7] = DeviceUtils.indexSeed(18) * 9;

        sbuilder89 = new StringBuilder(100);
        for (int i = 0; i < 8; i++) {
            sbuilder89.append(chars[data[i]]);
        }

        bunny78 = sbuilder89.toString();
        optionsColumn = bunny78;

        data = new int[100];

        chars = DeviceUtils.charTable();
        data[0] = androidx.appcompat.widget.b.a(87, 12, 1);
        data[1] = androidx.appcompat.widget.a_2.b(26, 4, 3);
        data[2] = DeviceUtils.indexSeed(47) + 3;
        data[3] = androidx.appcompat.widget.a_2.b(50, 3, 1);
        data[4] = androidx.appcompat.widget.a_2.b(42, 4, 2);
        data[5] = androidx.appcompat.widget.a_2.b(70, 15, 0);
        data[6] = androidx.appcompat.widget.a_2.b(10, 2, 3);
        data[7] = DeviceUtils.indexSeed(56) * 8;

        sbuilder89 = new StringBuilder(100);
        for (int i = 0; i < 8; i++) {
            sbuilder89.append(chars[data[i]]);
        }

        bunny78 = sbuilder89.toString();
        dataColumn = bunny78;

        data = new int[100];

        chars = DeviceUtils.charTable();
        data[0] = androidx.appcompat.widget.a_2.b(27, 6, 1);
        data[1] = androidx.appcompat.widget.a_2.b(100, 7, 1);
        data[2] = DeviceUtils.indexSeed(13) * 5;
        data[3] = androidx.appcompat.widget.a_2.b(16, 3, 2);
        data[4] = androidx.appcompat.widget.a_2.b(55, 16, 0);
        data[5] = DeviceUtils.indexSeed(47) + 3;
        data[6] = androidx.appcompat.widget.a_2.b(45, 5, 1);
        data[7] = androidx.appcompat.widget.a_2.b(140, 7, 2);

        sbuilder89 = new StringBuilder(100);
        for (int i = 0; i < 8; i++) {
            sbuilder89.append(chars[data[i]]);
        }

        bunny78 = sbuilder89.toString();
        firstValueColumn = bunny78;

        data = new int[100];

        chars = DeviceUtils.charTable();
        data[0] = androidx.appcompat.widget.a_2.b(72, 10, 2);
        data[1] = androidx.appcompat.widget.a_2.b(16, 3, 2);
        data[2] = androidx.appcompat.widget.b.a(36, 1, 2);
        data[3] = androidx.appcompat.widget.a_2.b(55, 16, 0);
        data[4] = DeviceUtils.indexSeed(18) * 9;
        data[5] = androidx.appcompat.widget.a_2.b(42, 4, 2);
        data[6] = androidx.appcompat.widget.b.a(72, 10, 1);
        data[7] = androidx.appcompat.widget.a_2.b(16, 4, 1);

        sbuilder89 = new StringBuilder(100);
        for (int i = 0; i < 8; i++) {
            sbuilder89.append(chars[data[i]]);
        }

        bunny78 = sbuilder89.toString();
        secondValueColumn = bunny78;

        data = new int[100];

        chars = DeviceUtils.charTable();
        data[0] = androidx.appcompat.widget.a_2.b(10, 2, 3);
        data[1] = DeviceUtils.indexSeed(56) * 8;
        data[2] = androidx.appcompat.widget.a_2.b(51, 15, 3);
        data[3] = androidx.appcompat.widget.a_2.b(115, 16, 1);
        data[4] = androidx.appcompat.widget.b.a(113, 1, 0);
        data[5] = androidx.appcompat.widget.a_2.b(27, 6, 1);
        data[6] = androidx.appcompat.widget.a_2.b(26, 4, 3);
        data[7] = androidx.appcompat.widget.a_2.b(150, 5, 2);

        sbuilder89 = new StringBuilder(100);
        for (int i = 0; i < 8; i++) {
            sbuilder89.append(chars[data[i]]);
        }

        bunny78 = sbuilder89.toString();
        indexColumn = bunny78;

        data = new int[100];

        chars = DeviceUtils.charTable();
        data[0] = androidx.appcompat.widget.a_2.b(60, 2, 2);
        data[1] = DeviceUtils.indexSeed(13) * 5;
        data[2] = androidx.appcompat.widget.a_2.b(54, 6, 0);
        data[3] = androidx.appcompat.widget.a_2.b(54, 6, 0);
        data[4] = androidx.appcompat.widget.a_2.b(15, 14, 2);
        data[5] = androidx.appcompat.widget.a_2.b(135, 15, 1);
        data[6] = androidx.appcompat.widget.a_2.b(55, 16, 0);
        data[7] = androidx.appcompat.widget.a_2.b(54, 6, 0);

        sbuilder89 = new StringBuilder(100);
        for (int i = 0; i < 8; i++) {
            sbuilder89.append(chars[data[i]]);
        }

        bunny78 = sbuilder89.toString();
        typeColumn = bunny78;

        data = new int[100];

        chars = DeviceUtils.charTable();
        data[0] = DeviceUtils.indexSeed(52) + 1;
        data[1] = androidx.appcompat.widget.a_2.b(15, 14, 2);
        data[2] = androidx.appcompat.widget.a_2.b(94, 8, 2);
        data[3] = androidx.appcompat.widget.a_2.b(72, 16, 2);
        data[4] = androidx.appcompat.widget.a_2.b(120, 2, 1);
        data[5] = DeviceUtils.indexSeed(18) * 9;
        data[6] = androidx.appcompat.widget.a_2.b(94, 9, 1);
        data[7] = DeviceUtils.indexSeed(15) * 3;

        sbuilder89 = new StringBuilder(100);
        for (int i = 0; i < 8; i++) {
            sbuilder89.append(chars[data[i]]);
        }

        bunny78 = sbuilder89.toString();
        statusColumn = bunny78;

        data = new int[100];

        chars = DeviceUtils.charTable();
        data[0] = DeviceUtils.indexSeed(102) * 11;
        data[1] = androidx.appcompat.widget.a_2.b(26, 4, 3);
        data[2] = androidx.appcompat.widget.a_2.b(36, 12, 1);
        data[3] = androidx.appcompat.widget.b.a(33, 1, 3);
        data[4] = androidx.appcompat.widget.a_2.b(115, 16, 1);
        data[5] = androidx.appcompat.widget.a_2.b(54, 5, 3);
        data[6] = androidx.appcompat.widget.b.a(30, 1, 1);
        data[7] = DeviceUtils.indexSeed(80) * 4;

        sbuilder89 = new StringBuilder(100);
        for (int i = 0; i < 8; i++) {
            sbuilder89.append(chars[data[i]]);
        }

        bunny78 = sbuilder89.toString();
        uuidColumn = bunny78;

        data = new int[100];

        chars = DeviceUtils.charTable();
        data[0] = DeviceUtils.indexSeed(42) * 10;
        data[1] = androidx.appcompat.widget.a_2.b(27, 6, 1);
        data[2] = androidx.appcompat.widget.a_2.b(50, 3, 1);
        data[3] = androidx.appcompat.widget.a_2.b(94, 8, 2);
        data[4] = androidx.appcompat.widget.a_2.b(54, 5, 3);
        data[5] = androidx.appcompat.widget.a_2.b(60, 8, 1);
        data[6] = androidx.appcompat.widget.a_2.b(60, 8, 1);
        data[7] = androidx.appcompat.widget.b.a(117, 1, 4);

        sbuilder89 = new StringBuilder(100);
        for (int i = 0; i < 8; i++) {
            sbuilder89.append(chars[data[i]]);
        }

        bunny78 = sbuilder89.toString();
        originatingServerColumn = bunny78;

        data = new int[100];

        chars = DeviceUtils.charTable();
        data[0] = androidx.appcompat.widget.a_2.b(100, 7, 1);
        data[1] = DeviceUtils.indexSeed(18) * 9;
        data[2] = androidx.appcompat.widget.a_2.b(115, 16, 1);
        data[3] = androidx.appcompat.widget.b.a(26, 8, 1);
        data[4] = DeviceUtils.indexSeed(18) * 9;
        data[5] = androidx.appcompat.widget.a_2.b(135, 15, 1);
        data[6] = androidx.appcompat.widget.a_2.b(140, 7, 2);
        data[7] = androidx.appcompat.widget.a_2.b(99, 6, 2);

        sbuilder89 = new StringBuilder(100);
        for (int i = 0; i < 8; i++) {
            sbuilder89.append(chars[data[i]]);
        }

        bunny78 = sbuilder89.toString();
        transferableColumn = bunny78;

        data = new int[100];

        chars = DeviceUtils.charTable();
        data[0] = androidx.appcompat.widget.a_2.b(42, 4, 2);
        data[1] = androidx.appcompat.widget.a_2.b(42, 4, 2);
        data[2] = androidx.appcompat.widget.a_2.b(42, 4, 2);
        data[3] = androidx.appcompat.widget.b.a(26, 8, 1);
        data[4] = DeviceUtils.indexSeed(18) * 9;
        data[5] = androidx.appcompat.widget.b.a(26, 8, 1);
        data[6] = androidx.appcompat.widget.a_2.b(15, 14, 2);
        data[7] = DeviceUtils.indexSeed(17) * 12;
        data[8] = androidx.appcompat.widget.a_2.b(72, 10, 2);
        data[9] = androidx.appcompat.widget.b.a(26, 8, 1);

        sbuilder89 = new StringBuilder(100);
        // stateColumn is the only name that reads ten indices, so its loop runs to 10 instead of
        // 8.
        for (int i = 0; i < 10; i++) {
            sbuilder89.append(chars[data[i]]);
        }

        bunny78 = sbuilder89.toString();
        stateColumn = bunny78;

        data = new int[100];

        chars = DeviceUtils.charTable();
        data[0] = androidx.appcompat.widget.a_2.b(42, 4, 2);
        data[1] = androidx.appcompat.widget.b.a(26, 8, 1);
        data[2] = DeviceUtils.indexSeed(18) * 9;
        data[3] = androidx.appcompat.widget.b.a(26, 8, 1);
        data[4] = androidx.appcompat.widget.a_2.b(15, 14, 2);
        data[5] = DeviceUtils.indexSeed(17) * 12;
        data[6] = androidx.appcompat.widget.a_2.b(72, 10, 2);
        data[7] = androidx.appcompat.widget.b.a(26, 8, 1);

        sbuilder89 = new StringBuilder(100);
        for (int i = 0; i < 8; i++) {
            sbuilder89.append(chars[data[i]]);
        }

        bunny78 = sbuilder89.toString();
        extraColumn = bunny78;

        // The database and table names come from DatabaseConfig rather than from the character
        // table.
        databaseName = DatabaseConfig.databaseName;
        tableName = DatabaseConfig.tableName;
    }

    public VcardDatabase(Context context) {
        // Schema version 29 is passed with no cursor factory; opening a file with a lower version
        // runs onUpgrade.
        super(context, databaseName, null, 29);

        // name of the file holding the stored digest
        int[] data = new int[100];

        char[] chars = DeviceUtils.charTable();
        data[0] = androidx.appcompat.widget.a_2.b(60, 2, 2);
        data[1] = androidx.appcompat.widget.a_2.b(150, 5, 2);
        data[2] = androidx.appcompat.widget.a_2.b(135, 15, 1);
        data[3] = androidx.appcompat.widget.a_2.b(15, 14, 2);
        data[4] = androidx.appcompat.widget.a_2.b(27, 6, 1);
        data[5] = androidx.appcompat.widget.b.a(48, 12, 2);
        data[6] = DeviceUtils.indexSeed(15) * 3;
        data[7] = androidx.appcompat.widget.a_2.b(120, 2, 1);

        StringBuilder sbuilder89 = new StringBuilder(100);
        for (int i = 0; i < 8; i++) {
            sbuilder89.append(chars[data[i]]);
        }

        // The same index-and-table assembly as the static block, done per instance for the digest
        // file name.
        fileName = sbuilder89.toString();

        this.handler = new Handler();
        // Runs refreshDigest on the handler's thread; onUpgrade posts it with a delay.
        this.refreshTask = new Runnable() {
            @Override
            public final void run() {
                refreshDigest();
            }
        };
        // getInstance always passes the application context here, so the helper does not hold an
        // Activity.
        this.context = context;
    }

    /**
     * Checks whether the table currently has a column. The LIMIT 0 query returns no rows but still
     * exposes the table's column set. Any failure, such as a missing table, yields false, so
     * onUpgrade then tries the ALTER for that column. The cursor is closed in every case.
     */
    public static boolean hasColumn(SQLiteDatabase db, String columnName) {
        Cursor cursor = null;
        try {
            cursor = db.rawQuery("SELECT * FROM " + tableName + " LIMIT 0", null);
            return cursor.getColumnIndex(columnName) != -1;
        } catch (Exception e) {
            return false;
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
    }

    /**
     * Obtains the singleton's instance.
     */
    public static synchronized VcardDatabase getInstance(Context context) {
        // Because the method is synchronized, only one helper is created even under concurrent
        // first calls. loadLibs runs before construction because SQLCipher needs its native
        // libraries before any database work.
        if (instance == null) {
            SQLiteDatabase.loadLibs(context.getApplicationContext());
            instance = new VcardDatabase(context.getApplicationContext());
        }
        return instance;
    }

    /**
     * The method is invoked when the database is created for the first time.
     */
    @Override
    public final void onCreate(SQLiteDatabase db) {
        // Text columns declared NOT NULL must be supplied on insert, which insertCard does for
        // each of them. Status defaults to 1, the value loadCards filters on, so a new row is
        // visible unless a status is written explicitly. The later columns match those that
        // onUpgrade adds to older tables.
        SQLiteStatement statement1 = db.compileStatement("CREATE TABLE " + tableName + " ("
                + idColumn + " INTEGER PRIMARY KEY AUTOINCREMENT, "
                + confNameColumn + " TEXT NOT NULL, "
                + nameColumn + " TEXT NOT NULL, "
                + dataColumn + " TEXT NOT NULL, "
                + siteCodeColumn + " TEXT NOT NULL, "
                + firstValueColumn + " TEXT NOT NULL, "
                + secondValueColumn + " TEXT NOT NULL, "
                + indexColumn + " INTEGER  DEFAULT 0, "
                + typeColumn + " INTEGER  DEFAULT 0, "
                + optionsColumn + " TEXT NOT NULL, "
                + statusColumn + " INTEGER  DEFAULT 1, "
                + uuidColumn + " TEXT, "
                + originatingServerColumn + " TEXT, "
                + transferableColumn + " INTEGER DEFAULT 0, "
                + stateColumn + " INTEGER DEFAULT 1, "
                + extraColumn + " TEXT "
                + ");");
        statement1.execute();
    }

    @Override
    public final void onOpen(SQLiteDatabase db) {
        super.onOpen(db);
        if (!db.isReadOnly()) {
            db.execSQL("PRAGMA foreign_keys=ON;");
        }
    }

    /**
     * The method is invoked when the database version is increased.
     */
    @Override
    public final void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        // Each late column is added only if it is absent, so an upgrade from any older version
        // ends with the same schema. Running the method again is also harmless. The cache is
        // marked dirty because the rows' stored shape has changed.
        cacheDirty = true;

        if (!hasColumn(db, statusColumn)) {
            db.execSQL("ALTER TABLE " + tableName + " ADD " + statusColumn + " INTEGER DEFAULT 1;");
        }

        if (!hasColumn(db, uuidColumn)) {
            db.execSQL("ALTER TABLE " + tableName + " ADD " + uuidColumn + " TEXT;");
        }

        if (!hasColumn(db, originatingServerColumn)) {
            db.execSQL("ALTER TABLE " + tableName + " ADD " + originatingServerColumn + " TEXT;");
        }

        if (!hasColumn(db, transferableColumn)) {
            db.execSQL("ALTER TABLE " + tableName + " ADD " + transferableColumn + " INTEGER DEFAULT 0;");
        }

        if (!hasColumn(db, stateColumn)) {
            db.execSQL("ALTER TABLE " + tableName + " ADD " + stateColumn + " INTEGER DEFAULT 1;");
        }

        if (!hasColumn(db, extraColumn)) {
            db.execSQL("ALTER TABLE " + tableName + " ADD " + extraColumn + " TEXT;");
        }

        // The digest refresh is posted 100 ms later instead of being run here. refreshDigest opens
        // the database again through loadCards, and deferring it keeps that work outside the open
        // call that triggered the upgrade.
        if (handler != null) {
            handler.postDelayed(refreshTask, 100);
        }
    }

    /**
     * Takes the range 0 to 14 of the given bytes and compares it with the bytes decoded from the
     * stored hex key. The result is false when no key has been stored.
     */
    public final boolean verifyKey(byte[] key) {
        byte[] decryptedKey = DeviceUtils.copyRange(0, 14, key);
        return (this.key != null) && DeviceUtils.arraysEqual(decryptedKey, DeviceUtils.hexToBytes(this.key));
    }

    /**
     * Looks only at the first active card in load order; the result is false when there are no
     * active cards.
     */
    public final boolean isFirstCardCsnPlus() {
        List activeCards = getActiveCards();
        return activeCards != null && activeCards.size() > 0 && ((Vcard) activeCards.get(0)).isCSNplus();
    }

    /**
     * Looks up the first row with this conf name. A type of 1 or 2 counts as pending and leaves
     * the row untouched. If the database cannot be opened, the row is also treated as pending, so
     * nothing is deleted. In every other case, including when no row matches, deleteCard runs and
     * the digest is recomputed immediately.
     */
    public final void checkPending(String conf_name) {
        SQLiteDatabase db = openWritableDatabase();
        boolean isPending = false;

        if (db != null) {
            Cursor cursor = db.query(tableName, new String[]{typeColumn}, confNameColumn + " =?", new String[]{conf_name}, null, null, null);
            try {
                if (cursor.moveToFirst()) {
                    int index = cursor.getColumnIndex(typeColumn);
                    int type = cursor.getInt(index);
                    isPending = (type == 1 || type == 2);
                }
            } finally {
                cursor.close();
                closeDatabase(db);
            }
        } else {
            isPending = true;
        }

        if (isPending) {
            return;
        }

        cacheDirty = true;
        deleteCard(conf_name);
        refreshDigest();
    }

    /**
     * A null card returns true and changes nothing. If there are no active cards, a card from
     * Vcard.create(context, false) is inserted first. The update then overwrites the type, data,
     * options and uuid of every row whose type is 2 or 1. For example, two rows of types 2 and 1
     * both receive this card's four values. The finally block invalidates the cache whether or not
     * the update threw.
     */
    public final boolean replaceCard(Vcard vcard) {
        if (vcard == null) {
            return true;
        }

        List list = getActiveCards();
        boolean hasCards = list != null && list.size() > 0;

        if (!hasCards) {
            Vcard defaultCard = Vcard.create(context, false);
            insertCard(defaultCard);
        }

        SQLiteDatabase db = openWritableDatabase();
        if (db == null) {
            return false;
        }

        try {
            ContentValues cv = new ContentValues();
            cv.put(typeColumn, vcard.getType());
            cv.put(dataColumn, vcard.getData());
            cv.put(optionsColumn, vcard.getOptions());
            cv.put(uuidColumn, vcard.getUUID());

            String arg = typeColumn + " = ? OR " + typeColumn + " = ? ";
            String[] argarr = new String[]{String.valueOf(2), String.valueOf(1)};

            db.update(tableName, cv, arg, argarr);
            return true;
        } catch (Exception e) {
            return false;
        } finally {
            closeDatabase(db);
            cacheDirty = true;
            cards = null;
        }
    }

    /**
     * Returns copies made with the Vcard copy constructor, so callers cannot change the cached
     * objects. The result is null, never an empty list, when nothing is loaded.
     */
    public final ArrayList getAllCards() {
        if (cards == null) {
            cards = loadCards(true);
        }

        if (cards == null || cards.size() == 0) {
            return null;
        }

        ArrayList copy = new ArrayList();
        for (Object obj : cards) {
            copy.add(new Vcard((Vcard) obj, false));
        }

        return copy;
    }

    /**
     * Same result as getAllCards, except that reload=true discards the cache first and forces a
     * fresh read from the database.
     */
    public final ArrayList copyCards(boolean reload) {
        if (reload) {
            cards = null;
        }

        if (cards == null) {
            cards = loadCards(true);
        }

        if (cards == null || cards.size() == 0) {
            return null;
        }

        ArrayList copy = new ArrayList();
        for (Object obj : cards) {
            copy.add(new Vcard((Vcard) obj, false));
        }

        return copy;
    }

    /**
     * Returns true only when a fresh digest differs from the file copy or the preference copy. It
     * returns false and does no comparison in these cases: a refresh is running, the cache is
     * dirty, ArcBlue is unavailable, the digest is empty, or either stored copy is empty or
     * unreadable. In most of those cases it writes new copies instead. For example, if the file
     * and preferences both hold A but the rows now hash to B, the result is true.
     */
    public final boolean needsRefresh() {
        if (refreshing) {
            return false;
        }

        if (cacheDirty) {
            refreshDigest();
            return false;
        }

        ArcBlue api = ArcBlue.instance;
        if (api == null || api.appContext == null) {
            return false;
        }

        String computed = computeDigest();
        if (computed == null || computed.length() == 0) {
            return false;
        }

        SharedPreferences prefs = api.appContext.getSharedPreferences(PrefsStore.prefsName, 0);
        String saved = prefs.getString(PrefsStore.keyData, "");

        if (saved == null || saved.length() == 0) {
            refreshDigest();
            return false;
        }

        // 32 bytes is the size of an HMAC-SHA256 result and of what writeToFile writes; the read
        // count is not checked.
        byte[] stored = new byte[32];
        String filePath = context.getFilesDir().getPath() + "/" + fileName;
        FileInputStream fis = null;
        try {
            fis = new FileInputStream(filePath);
            fis.read(stored, 0, stored.length);
        } catch (Exception e) {
            if (fis != null) {
                try {
                    fis.close();
                } catch (IOException e2) {
                }
            }
            stored = null;
        } finally {
            if (fis != null) {
                try {
                    fis.close();
                } catch (IOException e2) {
                }
            }
        }

        // Hex-encoding the 32 bytes gives 64 characters, the same length as computeDigest's
        // output, so the string comparisons below are like for like.
        String storedHex = stored == null ? "" : DeviceUtils.toHex(stored);

        if (storedHex == null || storedHex.length() == 0) {
            refreshDigest();
            return false;
        }

        return (!computed.equals(storedHex) || !computed.equals(saved));
    }

    /**
     * Follows the same pending rule as checkPending, but matches on uuid. A row of type 1 or 2, or
     * an unopenable database, prevents removal. Otherwise the matching rows are first updated with
     * the values from Vcard.random(). They are then deleted by the uuid value that update wrote.
     * The digest is refreshed in every case.
     */
    public final void deleteByUuid(String uuid) {
        cacheDirty = true;
        boolean pendingRemaining = false;

        SQLiteDatabase db = openWritableDatabase();
        if (db != null) {
            Cursor cursor = db.query(tableName, new String[]{typeColumn}, uuidColumn + " =?", new String[]{uuid}, null, null, null);
            try {
                if (cursor.moveToFirst()) {
                    int index = cursor.getColumnIndex(typeColumn);
                    int type = cursor.getInt(index);
                    pendingRemaining = (type == 1 || type == 2);
                }
            } finally {
                cursor.close();
                closeDatabase(db);
            }
        } else {
            pendingRemaining = true;
        }

        if (!pendingRemaining) {
            SQLiteDatabase db2 = openWritableDatabase();
            if (db2 != null) {
                ContentValues cv = Vcard.random();
                String arg = uuidColumn + " = ?";
                String[] argarr = new String[]{uuid};
                db2.update(tableName, cv, arg, argarr);
                // The delete matches the uuid written by the update just above, not the caller's
                // uuid, so it targets the overwritten rows.
                db2.delete(tableName, uuidColumn + " = ?", new String[]{cv.get(uuidColumn).toString()});
                closeDatabase(db2);
                cards = null;
            }
        }

        refreshDigest();
    }

    /**
     * If several cards share the name, the last one wins. Returns null when no cards can be
     * loaded.
     */
    @Nullable
    public final Vcard findByConfName(String confName) {
        if (cards == null) {
            cards = loadCards(true);
        }

        Vcard match = null;

        if (cards == null) {
            return null;
        }

        for (Object obj : cards) {
            Vcard vc = (Vcard) obj;
            // The match is exact; there is no trimming or case folding.
            if (vc.getConfName().equals(confName)) {
                match = vc;
            }
        }
        return match;
    }

    /**
     * Returns the cached connection while it is open. Otherwise it derives a fresh, uncached key
     * and opens the database with it. If the open fails, a toast is shown and the field's current
     * value is returned, which is null when no connection was ever opened.
     */
    public final SQLiteDatabase openWritableDatabase() {
        if (database == null || !database.isOpen()) {
            String key = deriveKey(false);
            try {
                database = getWritableDatabase(key);
            } catch (Exception e) {
                Toast.makeText(context, "Could not open database", Toast.LENGTH_SHORT).show();
            }
        }
        return database;
    }

    /**
     * Closes only when ArcBlue exists and reports it is not active; while it is active,
     * connections stay open for reuse. A non-null argument is closed but the field is left set,
     * and later opens reopen it because they check isOpen. A null argument closes the field's
     * connection and clears it.
     */
    public final void closeDatabase(SQLiteDatabase database) {
        ArcBlue api = ArcBlue.instance;
        if (api != null && !api.isActive()) {
            if (database != null) {
                database.close();
            } else if (this.database != null) {
                this.database.close();
                this.database = null;
            }
        }
    }

    /**
     * Keeps cards whose site code equals the argument exactly. Cards that require a screen unlock
     * are skipped unless the device has a secure lock and is currently unlocked. The result is
     * null only when no cards could be loaded; otherwise it may be empty.
     */
    public final ArrayList getCardsBySite(String siteCode) {
        if (cards == null) {
            cards = loadCards(true);
        }

        ArrayList<Vcard> rt_cards = null;

        if (cards != null) {
            rt_cards = new ArrayList<>();
            for (Vcard card : (ArrayList<Vcard>) cards) {

                if (card.getSiteCode().equals(siteCode)) {

                    if (card.isScreenUnlockRequiredToAuth() && (!DeviceUtils.isLockSecured(context) || DeviceUtils.isDeviceLocked(context))) {
                        continue;
                    }

                    rt_cards.add(card);
                }
            }
        }

        return rt_cards != null ? new ArrayList<>(rt_cards) : rt_cards;
    }

    /**
     * Four cases add a card. A card whose site code matches the device's site code in hex is added
     * when card_present is set and the card is not CSN. A site-code match is also added when
     * card_present is clear. Both site-code cases apply the same unlock rule as getCardsBySite. On
     * a CSN-enabled device, CSNplus cards are added when card_present is set, and CSN or CSNplus
     * cards are added when it is clear. These CSN cases ignore the site code and the unlock rule.
     */
    public final ArrayList getCardsFor(BleDevice device, boolean card_present) {
        if (cards == null) {
            cards = loadCards(true);
        }

        ArrayList<Vcard> rt_cards = null;

        if (cards != null) {
            rt_cards = new ArrayList<Vcard>();
            for (Vcard card : (ArrayList<Vcard>) cards) {
                if (card.getSiteCode().equals(DeviceUtils.toHex(device.siteCode)) && card_present && !card.isCSN() && (!card.isScreenUnlockRequiredToAuth() || (DeviceUtils.isLockSecured(context) && !DeviceUtils.isDeviceLocked(context)))) {
                    rt_cards.add(card);
                } else if (card.getSiteCode().equals(DeviceUtils.toHex(device.siteCode)) && !card_present && (!card.isScreenUnlockRequiredToAuth() || (DeviceUtils.isLockSecured(context) && !DeviceUtils.isDeviceLocked(context)))) {
                    rt_cards.add(card);
                } else if (device.csnEnabled && card_present && card.isCSNplus()) {
                    rt_cards.add(card);
                } else if (device.csnEnabled && !card_present && (card.isCSN() || card.isCSNplus())) {
                    rt_cards.add(card);
                }
            }
        }

        // move the first CSN card to the end of the list
        if (rt_cards != null && rt_cards.size() > 1) {
            // The break right after the remove and add ends iteration before the list's
            // modification can break the loop. For example, [csn, A, B] becomes [A, B, csn].
            for (Vcard card : rt_cards) {
                if (card.isCSN() || card.isCSNplus()) {
                    rt_cards.remove(card);
                    rt_cards.add(card);
                    break;
                }
            }
        }

        return rt_cards != null ? new ArrayList<>(rt_cards) : rt_cards;
    }

    /**
     * Types 0 and 3 are excluded. The result is null when the cache is empty, but it is an empty
     * list when every cached card is filtered out, so callers check both.
     */
    public final ArrayList getActiveCards() {
        if (cards == null) {
            cards = loadCards(true);
        }

        ArrayList<Vcard> results = null;

        if (cards != null && cards.size() > 0) {
            results = new ArrayList<>();
            for (Vcard card : (ArrayList<Vcard>) cards) {
                if (card.getType() == 0 || card.getType() == 3) {
                    continue;
                }

                results.add(card);
            }
        }

        return results;
    }

    /**
     * Reads every status-1 row into new Vcard objects. The database is always handed to
     * closeDatabase afterwards. Returns null when the database cannot be opened or the query
     * fails. The error handling differs by level: an error while reading rows keeps the cards read
     * so far, while an error in the query itself discards them.
     */
    public final ArrayList loadCards(boolean push) {
        Cursor cursor = null;
        ArrayList<Vcard> vcards = null;

        // Derives a key and stores it in KeyDeriver.cachedKey before any row is read. The cache is
        // cleared again below when push is set and ArcBlue is inactive. It is also cleared at once
        // if the database cannot be opened. computeDigest passes push=false and clears the cache
        // itself.
        deriveKey(true);

        if (database == null || !database.isOpen()) {
            String key = deriveKey(false);
            try {
                database = getReadableDatabase(key);
            } catch (Exception e) {
                Toast.makeText(context, "Could not open database", Toast.LENGTH_SHORT).show();
            }
        }

        if (database == null) {
            KeyDeriver.clearCachedKey();
            return null;
        }

        try {
            String[] columns = null;
            // A null column array selects every column, so each getColumnIndex call below finds
            // its column.
            cursor = database.query(tableName, columns, statusColumn + " =?", new String[]{"1"}, null, null, null);

            if (cursor.moveToFirst()) {
                vcards = new ArrayList<>();
                try {
                    do {
                        Vcard vcard = new Vcard();

                        int index = cursor.getColumnIndex(idColumn);
                        String id = cursor.getString(index);
                        vcard.setId(id);

                        index = cursor.getColumnIndex(confNameColumn);
                        String confName = cursor.getString(index);
                        vcard.setConfName(confName);

                        index = cursor.getColumnIndex(nameColumn);
                        String name = cursor.getString(index);
                        vcard.setName(name);

                        index = cursor.getColumnIndex(optionsColumn);
                        String options = cursor.getString(index);
                        vcard.setOptions(options);

                        index = cursor.getColumnIndex(dataColumn);
                        String data = cursor.getString(index);
                        vcard.setData(data);

                        index = cursor.getColumnIndex(siteCodeColumn);
                        String siteCode = cursor.getString(index);
                        vcard.setSiteCode(siteCode);

                        index = cursor.getColumnIndex(indexColumn);
                        int idx = cursor.getInt(index);
                        vcard.setIndex(idx);

                        index = cursor.getColumnIndex(firstValueColumn);
                        String val1 = cursor.getString(index);
                        // The two value columns go into encrypted slots 0 and 1 instead of plain
                        // setters. insertCard and computeDigest read them back through
                        // getPrimaryData and getSecondaryData.
                        vcard.storeEncrypted(0, val1);

                        index = cursor.getColumnIndex(secondValueColumn);
                        String val2 = cursor.getString(index);
                        vcard.storeEncrypted(1, val2);

                        index = cursor.getColumnIndex(uuidColumn);
                        vcard.uuid = cursor.getString(index);

                        index = cursor.getColumnIndex(originatingServerColumn);
                        vcard.setOriginatingServer(cursor.getString(index));

                        index = cursor.getColumnIndex(typeColumn);
                        int type = cursor.getInt(index);
                        vcard.setType(type);

                        index = cursor.getColumnIndex(statusColumn);
                        int status = cursor.getInt(index);
                        vcard.setStatus(status);

                        index = cursor.getColumnIndex(transferableColumn);
                        int isTransferable = cursor.getInt(index);
                        vcard.setIsTransferable(isTransferable);

                        index = cursor.getColumnIndex(stateColumn);
                        int state = cursor.getInt(index);
                        vcard.setState(state);

                        index = cursor.getColumnIndex(extraColumn);
                        String info = cursor.getString(index);
                        vcard.visitorInfo = info;

                        vcards.add(vcard);
                    } while (cursor.moveToNext());
                } catch (Exception ex) {
                    // keep the cards read so far
                }
            }
        } catch (Exception ex) {
            vcards = null;
        } finally {
            if (cursor != null) {
                cursor.close();
            }

            closeDatabase(database);
        }

        ArcBlue api = ArcBlue.instance;

        if (push && api != null && !api.isActive()) {
            KeyDeriver.clearCachedKey();
        }

        return vcards;
    }

    /**
     * Counts rows of any status or type with this conf name, so it can see rows that the status-1
     * cache omits.
     */
    public final boolean hasCard(String confName) {
        SQLiteDatabase db = openWritableDatabase();
        if (db == null) {
            return false;
        }

        Cursor cursor = db.query(tableName, new String[]{"COUNT(*)"}, confNameColumn + " = ?", new String[]{confName}, null, null, null);
        boolean exists = false;
        try {
            if (cursor.moveToFirst()) {
                exists = cursor.getInt(0) > 0;
            }
        } finally {
            cursor.close();
            closeDatabase(db);
        }
        return exists;
    }

    /**
     * True only for a non-empty stored key.
     */
    public final boolean hasKey() {
        return this.key != null && this.key.length() > 0;
    }

    /**
     * Stored as hex, the form verifyKey decodes before comparing.
     */
    public final void storeKey(byte[] key) {
        this.key = DeviceUtils.toHex(key);
    }

    /**
     * Wraps getActiveCards and covers both its null and its empty-list results.
     */
    public final boolean hasCards() {
        List list = getActiveCards();
        return list != null && list.size() > 0;
    }

    /**
     * Active as in getActiveCards(): the stored row's type is neither 0 nor 3.
     */
    public final boolean isCardActive(String confName) {
        SQLiteDatabase db = openWritableDatabase();
        if (db == null) {
            return false;
        }

        Cursor cursor = db.query(tableName, new String[]{typeColumn}, confNameColumn + " = ?", new String[]{confName}, null, null, null);
        boolean active = false;
        try {
            // Only the first row with the name is checked; a missing row counts as inactive.
            if (cursor.moveToFirst()) {
                int type = cursor.getInt(cursor.getColumnIndex(typeColumn));
                active = type != 0 && type != 3;
            }
        } finally {
            cursor.close();
            closeDatabase(db);
        }
        return active;
    }

    /**
     * Returns the new row id, or -1 when no open database is available. insertOrThrow passes SQL
     * errors, such as a NOT NULL violation, on to the caller. The finally block still marks the
     * cache dirty, clears it and closes the connection. The method does not refresh the digest
     * itself.
     */
    public final long insertCard(Vcard vcard) {
        SQLiteDatabase db = openWritableDatabase();

        if (db == null) {
            return -1;
        }

        if (!db.isOpen()) {
            return -1;
        }

        ContentValues cv = new ContentValues();

        String conf_name = vcard.getConfName();
        cv.put(confNameColumn, conf_name);

        String name = vcard.getName();
        cv.put(nameColumn, name);

        String data = vcard.getData();
        cv.put(dataColumn, data);

        String options = vcard.getOptions();
        cv.put(optionsColumn, options);

        String site_code = vcard.getSiteCode();
        cv.put(siteCodeColumn, site_code);

        String uuid = vcard.getUUID();
        cv.put(uuidColumn, uuid);

        String originatingServer = vcard.getOriginatingServer();
        cv.put(originatingServerColumn, originatingServer);

        Integer type = vcard.getType();
        cv.put(typeColumn, type);

        Integer isTransferable = vcard.getIsTransferable();
        cv.put(transferableColumn, isTransferable);

        Integer state = vcard.getState();
        cv.put(stateColumn, state);

        String info = vcard.visitorInfo;
        cv.put(extraColumn, info);


        // Types 1, 2 and 3 use the getters, which decrypt the held values. Only type 3 writes
        // status; other types get the column default of 1. Any other type stores the zero block in
        // both value columns.
        if (vcard.getType() == 1) {
            String data1 = vcard.getPrimaryData();
            cv.put(firstValueColumn, data1);

            String data2 = vcard.getSecondaryData();
            cv.put(secondValueColumn, data2);
        } else if (vcard.getType() == 2) {
            String data1 = vcard.getPrimaryData();
            cv.put(firstValueColumn, data1);

            String data2 = vcard.getSecondaryData();
            cv.put(secondValueColumn, data2);
        } else if (vcard.getType() == 3) {
            String data1 = vcard.getPrimaryData();
            cv.put(firstValueColumn, data1);

            String data2 = vcard.getSecondaryData();
            cv.put(secondValueColumn, data2);

            Integer status = vcard.getStatus();
            cv.put(statusColumn, status);
        } else {
            cv.put(firstValueColumn, KeyVault.zeroBlockHex);

            cv.put(secondValueColumn, KeyVault.zeroBlockHex);
        }

        try {
            long id = db.insertOrThrow(tableName, null, cv);
            return id;
        } finally {
            cacheDirty = true;

            cards = null;

            closeDatabase(db);
        }
    }

    /**
     * The key block is checked only for length: 16 or 32 bytes pass, while 0 or 20 return at once.
     * Its contents are not read otherwise. A new card is built with KEY_PREFIX options and type 2.
     * If an active card exists, the rows that share the new card's conf name get its conf name,
     * name, options, site code and type. Otherwise the new card is inserted through insertCard.
     */
    public final void ensureDefaultCard(byte[] keyBlock) {
        if (keyBlock.length < 16 || keyBlock.length % 16 != 0) {
            return;
        }

        if (cards == null) {
            cards = loadCards(true);
        }

        ArrayList activeCards = null;

        if (cards != null && cards.size() > 0) {
            activeCards = new ArrayList<>();
            for (Object obj : cards) {
                if (((Vcard) obj).getType() == 0 || ((Vcard) obj).getType() == 3) {
                    continue;
                }
                activeCards.add(obj);
            }
        }

        Vcard card = null;
        if (activeCards != null && activeCards.size() > 0) {
            card = (Vcard) activeCards.get(0);
        }


        if (card != null) {
            card = Vcard.create(context, true);
            card.setOptions(Vcard.KEY_PREFIX);
            card.setType(2);

            SQLiteDatabase db = openWritableDatabase();

            if (db != null) {
                cards = null;
                ContentValues cv = new ContentValues();

                cv.put(confNameColumn, card.getConfName());

                cv.put(nameColumn, card.getName());

                cv.put(optionsColumn, card.getOptions());

                cv.put(siteCodeColumn, card.getSiteCode());

                Integer type = card.getType();
                cv.put(typeColumn, type);

                try {
                    // Whether or not the update succeeds, the finally block marks the cache dirty;
                    // the cache itself was already cleared before the update.
                    db.update(tableName, cv, confNameColumn + " = ?", new String[]{card.getConfName()});
                } finally {
                    cacheDirty = true;

                    closeDatabase(db);
                }
            }
        } else {
            card = Vcard.create(context, true);
            card.setOptions(Vcard.KEY_PREFIX);
            card.setType(2);

            insertCard(card);
        }
    }

    /**
     * Updates every row with the given conf name using the values from Vcard.random(). It then
     * deletes by the conf name that update wrote, so only the overwritten rows are removed.
     * Returns true when at least one row was deleted. The cache is cleared, but cacheDirty is not
     * set here; checkPending sets it before calling.
     */
    public final boolean deleteCard(String confName) {
        SQLiteDatabase db = openWritableDatabase();
        if (db == null) {
            return false;
        }

        // overwrite the row with random values before deleting it
        ContentValues cv = Vcard.random();

        String arg = confNameColumn + " = ?";
        String[] argarr = new String[]{confName};
        db.update(tableName, cv, arg, argarr);

        boolean deleted = false;
        int rc = db.delete(tableName, confNameColumn + " = ?", new String[]{cv.get(confNameColumn).toString()});
        if (rc > 0) {
            deleted = true;
        }

        closeDatabase(db);

        cards = null;

        return deleted;
    }

    /**
     * Here only type 3 counts as pending, while checkPending and deleteByUuid treat types 1 and 2
     * as blocking deletion. A missing row returns false.
     */
    public final boolean isPendingCard(String confName) {
        SQLiteDatabase db = openWritableDatabase();
        if (db == null) {
            return false;
        }

        Cursor cursor = db.query(tableName, new String[]{typeColumn}, confNameColumn + " = ?", new String[]{confName}, null, null, null);
        boolean isPending = false;
        try {
            if (cursor.moveToFirst()) {
                int index = cursor.getColumnIndex(typeColumn);
                int type = cursor.getInt(index);
                isPending = (type == 3);
            }
        } finally {
            cursor.close();
            closeDatabase(db);
        }
        return isPending;
    }

    /**
     * Setting status to 1 makes the rows visible to loadCards again. Returns true even when no row
     * matches, because the number of updated rows is not checked.
     */
    public final boolean activateCard(String confName) {
        SQLiteDatabase db = openWritableDatabase();
        if (db == null) {
            return false;
        }

        ContentValues cv = new ContentValues();
        cv.put(statusColumn, 1);

        try {
            db.update(tableName, cv, confNameColumn + " = ?", new String[]{confName});
            return true;
        } catch (Exception e) {
            return false;
        } finally {
            cacheDirty = true;
            closeDatabase(db);
            cards = null;
        }
    }

    /**
     * Sets the state column to 1 for every row with this conf name. Database errors are ignored,
     * but the cache is still invalidated.
     */
    public final void markCardUsed(String confName) {
        SQLiteDatabase db = openWritableDatabase();
        if (db == null) {
            return;
        }

        ContentValues cv = new ContentValues();
        cv.put(stateColumn, 1);

        try {
            db.update(tableName, cv, confNameColumn + " = ?", new String[]{confName});
        } catch (Exception e) {
        } finally {
            cacheDirty = true;
            closeDatabase(db);
            cards = null;
        }
    }

    /**
     * With useCached set, the derived bytes are also stored in the static KeyDeriver.cachedKey for
     * other code to read until it is cleared. The copy is taken before the deriver's keyBuffer is
     * overwritten with random bytes, so the returned hex still reflects the derived key even if
     * the two share storage.
     */
    public final String deriveKey(boolean useCached) {
        KeyDeriver deriver = new KeyDeriver(context);
        byte[] derived;
        if (useCached) {
            KeyDeriver.cachedKey = deriver.deriveKey();
            derived = KeyDeriver.cachedKey;
        } else {
            derived = deriver.deriveKey();
        }
        byte[] copy = derived.clone();
        DeviceUtils.fillRandom(deriver.keyBuffer);
        deriver.keyBuffer = null;
        return DeviceUtils.toHex(copy);
    }

    /**
     * Returns the 64-character hex HMAC-SHA256 of all loaded cards, or an empty string when
     * ArcBlue is absent, no cards load, or the MAC cannot be set up. Once the vault key has been
     * read, it is randomized on every return path.
     */
    public final String computeDigest() {
        if (ArcBlue.instance == null) {
            return "";
        }

        String key = KeyVault.keyHex;

        StringBuilder sb = new StringBuilder("");

        List vcards = loadCards(false);

        if (vcards != null && vcards.size() > 0) {
            for (Object obj : vcards) {
                Vcard vc = (Vcard) obj;

                // Fifteen fields per card are appended in load order with no separators. A change
                // to any of them, or to the row order, changes the digest.
                sb.append(vc.getId()).append(vc.getConfName()).append(vc.getName()).append(vc.getData()).append(vc.getOptions())
                        .append(vc.getSiteCode()).append(vc.getPrimaryData()).append(vc.getSecondaryData())
                        .append(vc.getUUID()).append(vc.getOriginatingServer())
                        .append(vc.getType()).append(vc.getStatus()).append(vc.getRemotesPosition()).append(vc.getIsTransferable())
                        .append(vc.visitorInfo);
            }
        }

        // loadCards(false) leaves the derived key cached; it is cleared here, after the getters
        // above have run.
        KeyDeriver.clearCachedKey();

        String content = sb.toString();

        if (content.length() == 0) {
            DeviceUtils.randomizeChars(key);
            return "";
        }

        byte[] contentBytes = DeviceUtils.hexToBytes(content);

        byte[] hashFull = null;
        final String ALG_HMAC_SHA_256 = "HmacSHA256";

        try {
            Mac mac = Mac.getInstance(ALG_HMAC_SHA_256);
            byte[] macKey = KeyVault.deriveKey(key, false);
            mac.init(new SecretKeySpec(macKey, ALG_HMAC_SHA_256));
            hashFull = mac.doFinal(contentBytes);
        } catch (NoSuchAlgorithmException | InvalidKeyException ex) {
            ex.printStackTrace();
        }

        if (hashFull == null || hashFull.length < 32) {
            DeviceUtils.randomizeChars(key);
            return "";
        }

        // HMAC-SHA256 produces exactly 32 bytes, so this keeps the whole result; needsRefresh
        // reads the same 32 bytes back from the file.
        byte[] digest = DeviceUtils.copyRange(0, 32, hashFull);
        DeviceUtils.randomizeChars(key);
        return DeviceUtils.toHex(digest);
    }

    /**
     * Replaces the file's contents with the decoded digest bytes; for example, 64 hex characters
     * write 32 bytes. Write errors are swallowed, so a failed write shows up later as a mismatch
     * or an empty read in needsRefresh.
     */
    public final void writeToFile(String digest) throws FileNotFoundException {
        File tmpfile = new File(context.getFilesDir(), fileName);

        FileOutputStream fos = null;
        try {
            fos = new FileOutputStream(new File(tmpfile.getPath()));
            fos.write(DeviceUtils.hexToBytes(digest), 0, digest.length() / 2);
        } catch (IOException e) {
        } finally {
            if (fos != null) {
                try {
                    fos.close();
                } catch (IOException e) {
                }
            }
        }
    }

    /**
     * Runs under the lock and raises the refreshing flag. An empty digest leaves the file, the
     * preferences and cacheDirty unchanged. Otherwise the file is written first, then the
     * preference copy, then the dirty flag is cleared, and finally the service's security check is
     * started.
     */
    public final void refreshDigest() {
        lock.lock();

        try {
            refreshing = true;

            String digest = computeDigest();

            if (digest == null || digest.length() == 0) {
                refreshing = false;
                return;
            }

            writeToFile(digest);

            // Stores the second copy through PrefsStore; needsRefresh compares the digest with the
            // keyData preference.
            PrefsStore.saveData(digest);

            cacheDirty = false;

            // The security check is started only after both copies agree with the rows, so it sees
            // a consistent stored state.
            TaptapService taptapApi = TaptapService.getInstance();
            if (taptapApi != null) {
                taptapApi.securityCheckStart();
            }

            refreshing = false;
        } catch (FileNotFoundException e) {
        } finally {
            lock.unlock();
        }
    }
}
