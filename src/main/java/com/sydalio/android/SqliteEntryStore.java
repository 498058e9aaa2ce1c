/*
 * Stores translation entries and group version numbers in an Android SQLite file, in two tables:
 * entries, keyed by key, and groups, keyed by name. The constructor opens the file read-write,
 * creating it if needed. It creates both tables and adds the converted and draftconverted columns
 * to an entries table that lacks them. Lookups run a rawQuery and close the cursor afterwards.
 * Writes must be bracketed: beginWriteTransaction opens a transaction and compiles the two shared
 * insert statements, the createOrUpdate methods bind and execute them, and commitWriteTransaction
 * closes them and commits. Most failures are only logged and give null, -1 or no effect, while a
 * corrupt database during a lookup raises SydalioException.
 */
package com.sydalio.android;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteDatabaseCorruptException;
import android.database.sqlite.SQLiteException;
import android.database.sqlite.SQLiteStatement;

import java.util.HashMap;

/**
 * A Store implementation that uses Android's built-in SqLite database
 * to store key-translation pairs.
 */
public class SqliteEntryStore implements Store {

    /**
     * Path of the SQLite file. logDebug uses the text between its last '/' and last '.' as a
     * prefix. It stays null when the constructor received a null filename.
     */
    public String databasePath;

    /**
     * Set by open and cleared by close. Most methods log and return early while it is null, which
     * is also what isOpen reports.
     */
    public SQLiteDatabase database = null;

    /**
     * Compiled by beginWriteTransaction and closed and cleared by commitWriteTransaction.
     * createOrUpdateEntryFiltered binds its five parameters in order: key, value, draft,
     * converted, draftconverted.
     */
    public SQLiteStatement insertEntryStatement = null;

    /**
     * Same lifecycle as insertEntryStatement. It has two parameters: group name, then version.
     */
    public SQLiteStatement insertGroupStatement = null;

    /**
     * Off by default. When false, logDebug does no string work beyond the caller's own
     * concatenation.
     */
    public boolean loggingEnabled = false;

    /**
     * A null filename logs and returns before anything is opened, leaving database null so isOpen
     * reports false.
     */
    public SqliteEntryStore(String filename) {
        if (null == filename) {
            Logger.error("Error 133 - Database path not initalized!");
            return;
        }

        databasePath = filename;

        logDebug("ALDBSqlite.ALDBSqlite('" + filename + "')");

        database = null;

        // Opened read-write with create-if-necessary, because the schema steps below must write to
        // the file.
        open(false);

        if(database != null){



            try {
                // Each schema step has its own try, so a failure in one is logged and the later
                // steps still run.
                database.execSQL("CREATE TABLE IF NOT EXISTS entries (key TEXT PRIMARY KEY, value TEXT, draft TEXT, converted TEXT, draftconverted TEXT)");
            }
            catch (Exception sqle) {
                Logger.error("Error 134 - Failed to create entries table. Error: %s", sqle.getLocalizedMessage(), sqle);
            }
            try {
                database.execSQL("CREATE TABLE IF NOT EXISTS groups (name TEXT PRIMARY KEY, version INTEGER)");
            }
            catch (Exception sqle) {
                Logger.error("Error 135 - Failed to create groups table. Error: %s", sqle.getLocalizedMessage(), sqle);
            }
            try {
                // CREATE TABLE IF NOT EXISTS leaves an existing table untouched, so missing
                // columns are added here. For example, an entries table holding only key, value
                // and draft gets converted and then draftconverted appended.
                if(!hasColumn("entries","converted")){
                    Logger.debug("Column %s not exists in %s table", "converted", "entries");
                    addConvertedColumn("entries" ,"converted");
                }
            }
            catch (Exception sqle) {
                Logger.error("Error 135b - Failed to create converted field column. Error: %s", sqle.getLocalizedMessage(), sqle);
            }
            try {
                if(!hasColumn("entries","draftconverted")){
                    Logger.debug("Column %s not exists in %s table", "draftconverted", "entries");
                    addConvertedColumn("entries" ,"draftconverted");
                }
            }
            catch (Exception sqle) {
                Logger.error("Error 135c - Failed to create draftconverted field column. Error: %s", sqle.getLocalizedMessage(), sqle);
            }
        }else {
            Logger.error("Error 136 - Database is nil");
        }
    }

    @Override
    public String entryValueForKey(String key) throws SydalioException {
        // Gives the value column, or in preview mode the converted column when that is non-empty.
        // A found row with a NULL result yields "", and a missing row yields null. Corruption and
        // IllegalStateException become SydalioException, while other errors are logged and give
        // null.
        logDebug("ALDBSqlite.entryValueForKey( '" + key + "' )");
        if (database == null) {
            Logger.error("Error 151 - Database not open (entryValueForKey).");
            return null;
        }

        String value = null;
        Cursor cursor = null;

        boolean foundEntry = false;

        try {
            // The single @KEY parameter takes the first bound argument, key.
            cursor = database.rawQuery("SELECT value, converted FROM entries WHERE key=@KEY", new String[] { key });

            if (cursor.moveToFirst()) {
                foundEntry = true;

                // Preview mode prefers the converted text; for example, converted NULL and value
                // "Hi" gives "Hi".
                if(ALInternal.getInstance().previewMode) {
                    value = cursor.getString(cursor.getColumnIndex("converted"));

                    if(value == null || value.isEmpty()) {
                        value = cursor.getString(cursor.getColumnIndex("value"));
                    }
                }else {
                    value = cursor.getString(cursor.getColumnIndex("value"));
                }
            }
        }catch (SQLiteDatabaseCorruptException sqliteException){
            Logger.error("Error 152c - Failed to get value for key: %s. Error: %s", key, sqliteException.getLocalizedMessage(), sqliteException);
            throw new SydalioException();
        }catch (IllegalStateException illegalStateException){
            Logger.error("Error 152d - Failed to get value for key: %s. Error: %s", key, illegalStateException.getLocalizedMessage(), illegalStateException);
            throw new SydalioException();
        }
        catch (Exception exception) {
            Logger.error("Error 152 - Failed to get value for key: %s. Error: %s", key, exception.getLocalizedMessage(), exception);
        }
        finally {
            if (cursor != null) {
                cursor.close();
            }
        }

        // Keeps "present but empty" ("") apart from "absent" (null) for the caller.
        if (foundEntry && value == null) {
            value = "";
        }

        logDebug("ALDBSqlite.entryValueForKey( '" + key + "' ) = [ '" + value + "' ]");

        return value;
    }

    /**
     * @param key the key to look up
     * @return the TranslationEntry stored for the key, or null if there is none
     */
    @Override
    public TranslationEntry entryForKey(String key) throws SydalioException {
        // Returns null when the database is closed, the key has no row, or a non-corruption error
        // occurs. Only SQLiteDatabaseCorruptException is turned into SydalioException.
        logDebug("ALDBSqlite.entryForKey( '" + key + "' )");

        if (database == null) {
            Logger.error("Error 150 - Database not open (entryForKey).");
            return null;
        }

        TranslationEntry entry = null;
        Cursor cursor = null;

        try {
            cursor = database.rawQuery("SELECT value,draft,converted,draftconverted FROM entries WHERE key=@KEY", new String[]{key});

            if (cursor.moveToFirst()) {
                int valueIdx = cursor.getColumnIndex("value");
                int draftIdx = cursor.getColumnIndex("draft");
                int convertedIdx = cursor.getColumnIndex("converted");
                int draftConvertedIdx = cursor.getColumnIndex("draftconverted");

                String value;
                String draft;
                String converted;
                String draftConverted;

                // Every NULL column becomes "", so a returned TranslationEntry never carries null
                // texts. Empty strings are stored as NULL by createOrUpdateEntryFiltered and come
                // back here as "".
                if (!cursor.isNull(valueIdx)) {
                    value = cursor.getString(valueIdx);
                } else {
                    value = "";
                }

                if (!cursor.isNull(draftIdx)) {
                    draft = cursor.getString(draftIdx);
                } else {
                    draft = "";
                }

                if (!cursor.isNull(convertedIdx)) {
                    converted = cursor.getString(convertedIdx);
                } else {
                    converted = "";
                }

                if (!cursor.isNull(draftConvertedIdx)) {
                    draftConverted = cursor.getString(draftConvertedIdx);
                } else {
                    draftConverted = "";
                }

                entry = new TranslationEntry(key, value, draft, converted, draftConverted);
            }

        }catch (SQLiteDatabaseCorruptException sqliteException){
            Logger.error("Error 151c - Failed to get entry. Error: %s", sqliteException.getLocalizedMessage(), sqliteException);
            throw new SydalioException();
        } catch (Exception sqle) {
            Logger.error("Error 151 - Failed to get entry. Error: %s", sqle.getLocalizedMessage(), sqle);
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }

        logDebug("ALDBSqlite.entryForKey( '" + key + "' ) = [ '" + ((entry != null) ? entry.value + "', '" + entry.draft : null) + "' ]");

        return entry;
    }

    /**
     * @param groupName
     * @return group version number, or -1 if the group is unknown
     */
    @Override
    public int groupVersion(String groupName) throws SydalioException {
        // Returns -1 when the database is closed, the group has no row, or a non-corruption error
        // is logged. A corrupt database raises SydalioException.
        logDebug("ALDBSqlite.getGroupVersion( '" + groupName + "' )");
        if (database == null) {
            Logger.error("Error 153 - Database not open (getGroupVersion).");
            return -1;
        }
        int version = -1;
        Cursor cursor = null;

        try {
            cursor = database.rawQuery("SELECT version FROM groups WHERE name=@NAME", new String[] { groupName });

            if (cursor.moveToFirst()) {
                version = cursor.getInt(cursor.getColumnIndex("version"));
            }
        }catch (SQLiteDatabaseCorruptException sqliteException){
            Logger.error("Error 154c - Failed to get group version. Error: %s", sqliteException.getLocalizedMessage());
            throw new SydalioException();
        } catch (Exception sqle) {
            Logger.error("Error 154 - Failed to get group version. Error: %s", sqle.getLocalizedMessage());
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }

        logDebug("ALDBSqlite.getGroupVersion( '" + groupName + "' ) = [ '" + version + "' ]");

        return version;
    }

    /**
     * For example, the path "/files/de.sqlite" gives start 6 and end 9, so the prefix is "de".
     */
    public void logDebug(String message) {
        if (loggingEnabled) {
            int start = databasePath.lastIndexOf('/');
            int end = databasePath.lastIndexOf('.');
            Logger.debug(databasePath.substring(start + 1, end) + " - " + message);
        }
    }

    // ------------------------------------------------------------------------
    // region Text Manipulation

    /**
     * Strips all CDATA markers from the given text string recursively, keeping their content.
     */
    public final String stripCdata(final String src) {
        final String start = "<![CDATA[";
        final String end = "]]>";
        // Only the first start marker and the first end marker are used per pass, and later
        // sections are handled by recursion.
        final int start_i = src.indexOf(start);
        final int end_i = src.indexOf(end);

        String result = src;

        try {
            // 9 and 3 are the lengths of "<![CDATA[" and "]]>". For example, "a<![CDATA[b]]>c"
            // gives start_i 1 and end_i 11, and the result is "a" + "b" + "c" = "abc". A missing
            // marker gives index -1, and an end marker before the start marker makes substring
            // throw. Both cases reach the catch and return src unchanged.
            result = src.substring(0, start_i) + src.substring(start_i + 9, end_i);
            result = result + src.substring(end_i + 3, src.length());
        } catch (final Exception e) {
            // no complete CDATA section: keep the text as it is
            return src;
        }

        // Repeats until no start marker remains. If a later section has no end marker, that pass
        // throws and returns the text stripped so far.
        if (result.contains("<![CDATA[")) {
            result = stripCdata(result);
        }

        return result;
    }

    // endregion Text Manipulation
    // ------------------------------------------------------------------------

    // region Transactions

    @Override
    public void commitWriteTransaction() {
        // Both statements are closed before the commit. A failure while closing is logged, and the
        // commit is still attempted.
        logDebug("ALDBSqlite.commitWriteTransaction()");
        if (database == null) {
            Logger.error("Error 143 - Database not open (commitWriteTransaction).");
            return;
        }

        try {
            insertEntryStatement.close();
            insertEntryStatement = null;

            insertGroupStatement.close();
            insertGroupStatement = null;
        } catch (Exception e) {
            Logger.error("Error 144 - Error closing transactions. Error: %s", e.getLocalizedMessage(), e);
        }

        try {
            // endTransaction commits only after setTransactionSuccessful has marked the
            // transaction; otherwise it rolls back.
            database.setTransactionSuccessful();
            database.endTransaction();
        } catch (SQLiteException sqle) {
            Logger.error("Error 145 - Could not COMMIT transaction. Error: %s", sqle.getLocalizedMessage(), sqle);
        }
    }

    public final Boolean hasColumn(String tableName, String columnToCheck) {
        Cursor cursor = database.rawQuery("PRAGMA table_info(" + tableName + ")", null);
        cursor.moveToFirst();
        boolean hasConverted = false;
        do {
            String name = cursor.getString(1);
            if (name.equals(columnToCheck)) {
                hasConverted = true;
            }
        }while(cursor.moveToNext());
        return hasConverted;
    }

    @Override
    public void flush() {
        // nothing to do here
    }

    // endregion

    @Override
    public boolean isOpen() {
        // True from a successful open until a successful close.
        return database != null;
    }

    @Override
    public HashMap<String, String> getAllLocalizedStrings() throws SydalioException {
        // A closed database gives null, not an empty map.
        if (database == null) {
            Logger.error("Error 151 - Database not open (entryValueForKey).");
            return null;
        }

        Cursor cursor = null;

        // key is the entries primary key, so each key appears at most once in the map.
        HashMap<String, String> entryHashMap = new HashMap<String, String>();

        try {
            // Cursor cleanup is done by hand, both on success and in the catch. Any failure,
            // including a corrupt database, is turned into SydalioException.
            cursor = database.rawQuery("SELECT * FROM entries", null);

            if (cursor.moveToFirst()) {

                while (!cursor.isAfterLast()) {
                    // Key and value are read by position, converted is looked up by name. In
                    // preview mode a NULL or empty converted text falls back to the value.
                    String keyEntry = cursor.getString(0);
                    // Positions 0 and 1 match the key and value order in the CREATE TABLE
                    // statement.
                    String valueEntry = cursor.getString(1);
                    String convertedEntry = cursor.getString(cursor.getColumnIndex("converted"));

                    if (ALInternal.getInstance().previewMode == true
                            && convertedEntry != null && !convertedEntry.isEmpty()) {
                        entryHashMap.put(keyEntry, convertedEntry);
                    }else {
                        entryHashMap.put(keyEntry, valueEntry);
                    }

                    cursor.moveToNext();
                }
            }
            cursor.close();
        } catch (Exception exception) {
            if (cursor != null) {
                cursor.close();
            }
            Logger.error("Error 158 - getAllLocalizedStrings Failed. Error: %s", exception.getMessage());
            // The caller gets no partial map on failure, only the exception.
            throw new SydalioException();
        }

        return entryHashMap;
    }

    @Override
    public void checkIntegrity() {
        // Only logs the result of SQLite's integrity check. Nothing is returned or repaired.
        Logger.info("Database Path: " + this.databasePath + " isDatabaseIntegrityOk: " + (database.isDatabaseIntegrityOk() ? "yes" : "no"));
    }

    // region Insert & Modify

    @Override
    public void createOrUpdateGroup(String groupName, int version) {
        // Needs beginWriteTransaction first so insertGroupStatement is compiled. INSERT OR REPLACE
        // means writing an existing name overwrites its version.
        logDebug("ALDBSqlite.createOrUpdateGroup( '" + groupName + "', " + version + " )");

        if (database == null) {
            Logger.error("Error 147 - Database not open (createOrUpdateGroup).");
            return;
        }

        if (groupName == null) {
            Logger.error("Error 148 - Empty name (createOrUpdateGroup).");
            return;
        }

        // Binding happens outside the try. Only the execute failure is caught and logged.
        insertGroupStatement.bindString(1, groupName);
        insertGroupStatement.bindLong(2, version);

        try {
            insertGroupStatement.execute();
        }
        catch (SQLiteException e) {
            Logger.error("Error 149 - Failed to add group. Error: %s", e.getLocalizedMessage());
        }
    }

    public final void addConvertedColumn(String table, String column){

            // Table and column are formatted straight into the SQL; callers here pass only fixed
            // names. Rows that already exist get NULL in the new TEXT column.
            String SQL = String.format("ALTER TABLE %s ADD COLUMN %s TEXT", table, column);
            try {
                database.execSQL(SQL);
            }catch (Exception exception){

                Logger.error("Error 159 - Failed to create converted column. Error: %s", exception.getLocalizedMessage(), exception);
            }
    }

    @Override
    public void createOrUpdateEntry(String key, String value, String converted) {
        // Draft and draftConverted are passed as null and bound as NULL. Because the insert
        // replaces the whole row, this clears any existing draft texts for the key.
        createOrUpdateEntryFiltered(key, value, null, converted, null);
    }

    @Override
    public void createOrUpdateEntryFiltered(String key, String value, String draft,String converted, String draftConverted) {
        logDebug("ALDBSqlite.createOrUpdateEntry( '" + key + "', '" + value + "', '" + draft + "', '" + converted + "' )");

        // CDATA markers are stripped from all four texts before the open and key checks.
        if (value != null && value.contains("<![CDATA[")) {
            value = stripCdata(value);
        }

        if (draft != null && draft.contains("<![CDATA[")) {
            draft = stripCdata(draft);
        }

        if (converted != null && converted.contains("<![CDATA[")) {
            converted = stripCdata(converted);
        }

        if (draftConverted != null && draftConverted.contains("<![CDATA[")) {
            draftConverted = stripCdata(draftConverted);
        }

        if (database == null) {
            Logger.error("Error 136 - Database not open (createOrUpdateEntry).");
            return;
        }

        if (key == null) {
            Logger.error("Error 137 - Empty key (createOrUpdateEntry).");
            return;
        }

        // Needs beginWriteTransaction first so insertEntryStatement is compiled.
        insertEntryStatement.bindString(1, key);

        // An empty or null text is stored as NULL. For example, value "" is written as NULL and
        // read back as "" by both lookups.
        if (value != null && value.length() > 0) {
            insertEntryStatement.bindString(2, value);
        }
        else {
            insertEntryStatement.bindNull(2);
        }

        if (draft != null && draft.length() > 0) {
            insertEntryStatement.bindString(3, draft);
        }
        else {
            insertEntryStatement.bindNull(3);
        }

        if (converted != null && converted.length() > 0) {
            insertEntryStatement.bindString(4, converted);
        }
        else {
            insertEntryStatement.bindNull(4);
        }

        if (draftConverted != null && draftConverted.length() > 0) {
            insertEntryStatement.bindString(5, draftConverted);
        }
        else {
            insertEntryStatement.bindNull(5);
        }

        try {
            // INSERT OR REPLACE on the primary key replaces any existing row for the key,
            // including every column.
            insertEntryStatement.execute();
        }
        catch (SQLiteException sqle) {
            Logger.error("Error 146 - Failed to add entry. Error: %s", sqle.getLocalizedMessage(), sqle);
        }
    }

    // endregion Insert & Modify

    // region Open & Close

    @Override
    public void open(boolean readOnly) {
        // A second call while open logs and keeps the existing handle.
        logDebug("ALDBSqlite.open( " + (readOnly ? "true )" : "false )"));

        if (database != null) {
            Logger.error("Error 155 - Database already open!");
            return;
        }

        try {
            // OPEN_READONLY does not create a missing file; CREATE_IF_NECESSARY does.
            // NO_LOCALIZED_COLLATORS opens the file without setting up locale collators.
            int openMode = (readOnly) ? SQLiteDatabase.OPEN_READONLY
                    : SQLiteDatabase.CREATE_IF_NECESSARY;

            database = SQLiteDatabase.openDatabase(databasePath, null,
                    openMode | SQLiteDatabase.NO_LOCALIZED_COLLATORS);
        } catch (SQLiteException sqle) {
            Logger.error("Error 156 - Failed to open/create database. Error: %s", sqle.getLocalizedMessage(), sqle);
            database = null;
        }
        if (database == null) {
            Logger.error("Error 157 - Database not open (open).");
        }
    }

    @Override
    public void close() {
        // database is cleared only after close succeeds. If close throws, the handle is kept and
        // isOpen stays true.
        logDebug("ALDBSqlite.close()");
        if (database == null) {
            Logger.error("Error 141 - Database not open (close).");
            return;
        }

        try {
            database.close();
            database = null;
        } catch (SQLiteException sqle) {
            Logger.error("Error 142 - Failed to close database. Error: %s", sqle.getLocalizedMessage(), sqle);
        }
    }

    // endregion Open & Close

    @Override
    public boolean runAllPlaceholderConversions() {
        // Rewrites the converted columns for every entry whose value or draft contains a '%'. The
        // value is always converted. The draft is converted only when draft mode is both available
        // and enabled. Returns false after logging any exception raised in the loop, and true
        // otherwise.
        PlaceholderConverter placeholderConverter = new PlaceholderConverter();

        // In the Java string, "\\%" becomes \%, which the ESCAPE clause turns into a literal
        // percent. So '%\%%' matches any text containing '%'.
        Cursor cursor = database.rawQuery(
                        "SELECT * FROM entries where value LIKE '%\\%%' ESCAPE '\\' OR draft LIKE '%\\%%' ESCAPE '\\'"
                        , null);

        try{
            if (cursor.moveToFirst()) {
                while (!cursor.isAfterLast()) {
                    // Positions 0 to 2 follow the table order key, value, draft.
                    String keyEntry = cursor.getString(0);
                    String valueEntry = cursor.getString(1);
                    String draftEntry = cursor.getString(2);
                    String convertedEntry = null;
                    String draftConvertedEntry = null;

                    convertedEntry = placeholderConverter.convert(valueEntry);

                    ALInternal alInternal = ALInternal.getInstance();
                    if(alInternal.database.isDraftModeAvailable()
                            && alInternal.draftModeEnabled) {
                        draftConvertedEntry = placeholderConverter.convert(draftEntry);
                    }

                    // A row is updated only when the value conversion gives non-empty text. Other
                    // rows keep their stored converted columns.
                    if (convertedEntry != null && convertedEntry.length() > 0) {
                        ContentValues newValues = new ContentValues();
                        newValues.put("value", valueEntry);
                        newValues.put("draft", draftEntry);
                        newValues.put("converted", convertedEntry);
                        // A null here writes NULL, so draftconverted is cleared whenever draft
                        // mode is off.
                        newValues.put("draftconverted", draftConvertedEntry);


                        // Updates by primary key, so exactly the row just read is changed.
                        database.update("entries", newValues, "key = ?", new String[]{keyEntry});
                    }
                    cursor.moveToNext();
                }
                cursor.close();
            }
        }
        catch (Exception exception) {
            Logger.error("Error 158a - runAllDataBasePlaceholderConversion failed for lang: %s. Error: %s", databasePath, exception.getMessage());
            return false;
        }
        finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        return true;
    }

    @Override
    public void beginWriteTransaction() {
        // Android's beginTransaction opens an exclusive transaction that stays open until
        // commitWriteTransaction ends it.
        logDebug("ALDBSqlite.beginWriteTransaction()");
        if (database == null) {
            Logger.error("Error 137 - Database not open (beginWriteTransaction).");
            return;
        }

        try {
            database.beginTransaction();
        } catch (SQLiteException sqle) {
            Logger.error("Error 138 - Could not BEGIN transaction. Error: %s", sqle.getLocalizedMessage(), sqle);
        }

        // A failure to compile either statement is logged separately and leaves that statement
        // null.
        try {
            // SQLite table names ignore case, so GROUPS names the groups table. @NAME becomes
            // parameter 1 and ? becomes parameter 2, matching bindString(1) and bindLong(2).
            insertGroupStatement = database
                    .compileStatement("INSERT OR REPLACE INTO GROUPS (name, version) VALUES (@NAME, ?)");
        } catch (SQLiteException sqle) {
            Logger.error("Error 139 - Could not prepare insertGroupStatement. Error: %s", sqle.getLocalizedMessage(), sqle);
        }

        try {
            // The five parameters are numbered 1 to 5 in order of appearance, matching the indices
            // bound in createOrUpdateEntryFiltered.
            insertEntryStatement = database
                    .compileStatement("INSERT OR REPLACE INTO ENTRIES (key, value, draft,converted,draftconverted) VALUES (@KEY, @VALUE, @DRAFT,@CONVERTED,@DRAFTCONVERTED)");
        } catch (SQLiteException sqle) {
            Logger.error("Error 140 - Could not prepare insertEntryStatement. Error: %s", sqle.getLocalizedMessage(), sqle);
        }
    }
}
