/*
 * Keeps translation entries and group versions in one SQLite file, with a converted column that
 * holds placeholder-converted text beside each value. The constructor opens the file read-write
 * and makes sure both tables and the converted column exist. Writes must be bracketed:
 * beginWriteTransaction compiles the two insert statements, createOrUpdateEntry and
 * createOrUpdateGroup bind and execute them, and commitWriteTransaction closes them and commits.
 * Reads query the shared database field directly, and in preview mode entryValueForKey and
 * getAllLocalizedStrings prefer non-empty converted text over value. runAllPlaceholderConversions
 * fills converted for values that contain a percent sign.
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
 * Implements Store on a single SQLite file with two tables: entries (key, value, converted) and
 * groups (name, version). Every public method logs and returns early instead of throwing when the
 * database is not open; only the read methods can raise SydalioException.
 */
public class SqliteStore implements Store {

    /**
     * Flag for enabling logging output to the console.
     */
    public boolean loggingEnabled = false;

    /**
     * Database path and name.
     */
    public String databasePath;
    /**
     * Database connection.
     */
    public SQLiteDatabase database;
    /**
     * Query for adding entries.
     */
    public SQLiteStatement insertEntryStatement;
    /**
     * Query for adding groups.
     */
    public SQLiteStatement insertGroupStatement;

    /*
     * Create database with given path.
     */
    public SqliteStore(final String path) {
        // Without a path the store stays closed: database remains null, so isOpen reports false
        // and the guarded methods take their not-open branch.
        if (null == path) {
            Logger.error("Error 133 - Database path not initalized!");
            return;
        }

        // databasePath must be set before open, which hands it to SQLiteDatabase.openDatabase, and
        // before log, which derives its prefix from it.
        databasePath = path;

        // Create/open database.
        log("ALDBSqlite.ALDBSqlite('" + path + "')");
        // open does nothing while database is non-null, so the field is cleared first; the
        // constructor opens read-write with creation allowed so that the schema statements below
        // can run.
        database = null;
        open(false);
        if (null != database) {
            // Create entries table.
            try {
                // Each schema step has its own try, so a failure in one still lets the next run;
                // IF NOT EXISTS means reopening an existing file leaves its tables and rows
                // untouched.
                database.execSQL("CREATE TABLE IF NOT EXISTS entries (key TEXT PRIMARY KEY, value TEXT, converted TEXT)");
            } catch (Exception e) {
                Logger.error("Error 134 - Failed to create entries table. Error: %s", e.getLocalizedMessage(), e);
            }
            // Create groups table.
            try {
                database.execSQL("CREATE TABLE IF NOT EXISTS groups (name TEXT PRIMARY KEY, version INTEGER)");
            } catch (Exception e) {
                Logger.error("Error 135 - Failed to create groups table. Error: %s", e.getLocalizedMessage(), e);
            }
            // Add the converted column if it is missing.
            try {
                // An entries table that lacks the converted column gets it here, because the reads
                // and runAllPlaceholderConversions select converted.
                if(!hasColumn("entries", "converted")){
                    Logger.debug("Column %s not exists in %s table", "converted", "entries");
                    addConvertedColumn("entries", "converted");
                }
            } catch (Exception e) {
                Logger.error("Error 135b - Failed to create converted field column. Error: %s", e.getLocalizedMessage(), e);
            }
        } else {
            Logger.error("Error 136 - Database is nil");
        }
    }

    /**
     * The prefix is the file name between the last '/' and the last '.', e.g.
     * "/data/files/en.sqlite" gives "en"; nothing is computed unless loggingEnabled is true.
     */
    public void log(String message) {
        if (loggingEnabled) {
            String dbUid = databasePath.substring(databasePath.lastIndexOf('/')+1, databasePath.lastIndexOf('.'));
            Logger.debug(dbUid + " - " + message);
        }
    }

    /**
     * Removes CDATA tags, if any, keeping their inner text.
     * @param text Text to parse.
     * @return Parsed text.
     */
    public final String stripCdata(String text) {
        // Removes the first CDATA wrapper, then recurses while an opening marker remains. For
        // "a<![CDATA[b]]>c", start is 1 and end is 11, so the pieces are "a", substring(10, 11) =
        // "b" and substring(14) = "c", giving "abc". When a marker is missing, indexOf returns -1,
        // a substring call throws, and the text comes back unchanged.
        int start = text.indexOf("<![CDATA[");
        int end = text.indexOf("]]>");
        try {
            // Remove CDATA, keeping inner text.
            String stripped = text.substring(0, start) + text.substring(start+9, end);
            stripped += text.substring(end+3, text.length());
            text = stripped;
        } catch (Exception e) {
            return text;
        }

        // Check for more CDATA.
        if (text.contains("<![CDATA[")) {
            // Recursion ends once no opening marker is left or a substring call fails and the text
            // is returned as it stands.
            text = stripCdata(text);
        }
        return text;
    }

    /*
     * Begin a transaction. All following calls to createOrUpdateGroup or createOrUpdateEntry
     * will be part of the transaction. Commit with commitWriteTransaction.
     */
    @Override
    public void beginWriteTransaction() {
        log("ALDBSqlite.beginWriteTransaction()");

        if (null == database) {
            Logger.error("Error 137 - Database not open (beginWriteTransaction).");
            return;
        }

        try {
            // On Android a transaction that ends without setTransactionSuccessful is rolled back,
            // so the rows written from here until commitWriteTransaction are committed together.
            database.beginTransaction();
        } catch (SQLiteException e) {
            Logger.error("Error 138 - Could not BEGIN transaction. Error: %s", e.getLocalizedMessage(), e);
        }

        try {
            // SQLite numbers parameters in order, so @NAME is index 1 and ? is index 2, matching
            // bindString(1) and bindLong(2) in createOrUpdateGroup; table names are
            // case-insensitive, so GROUPS is the groups table.
            insertGroupStatement = database.compileStatement("INSERT OR REPLACE INTO GROUPS (name, version) VALUES (@NAME, ?)");
        } catch (SQLiteException e) {
            Logger.error("Error 139 - Could not prepare insertGroupStatement. Error: %s", e.getLocalizedMessage(), e);
        }

        try {
            // The three named parameters take indexes 1 to 3 in the order key, value, converted;
            // INSERT OR REPLACE rewrites the whole row when the key exists, so passing an empty
            // converted clears one stored earlier.
            insertEntryStatement = database.compileStatement("INSERT OR REPLACE INTO ENTRIES (key, value, converted) VALUES (@KEY, @VALUE, @CONVERTED)");
        } catch (SQLiteException e) {
            Logger.error("Error 140 - Could not prepare insertEntryStatement. Error: %s", e.getLocalizedMessage(), e);
        }
    }

    /*
     * Commit a transaction with all values inserted via createOrUpdateGroup and createOrUpdateEntry.
     */
    @Override
    public void commitWriteTransaction() {
        log("ALDBSqlite.commitWriteTransaction()");

        if (null == database) {
            Logger.error("Error 143 - Database not open (commitWriteTransaction).");
            return;
        }

        // The statements are closed and cleared before the commit, so a new beginWriteTransaction
        // must compile them again before more writes.
        try {
            insertEntryStatement.close();
            insertEntryStatement = null;
            insertGroupStatement.close();
            insertGroupStatement = null;
        } catch (Exception e) {
            Logger.error("Error 144 - Error closing transactions. Error: %s", e.getLocalizedMessage(), e);
        }

        try {
            // setTransactionSuccessful marks the transaction for commit and endTransaction then
            // commits it; this try is separate so a failure while closing statements does not skip
            // the commit.
            database.setTransactionSuccessful();
            database.endTransaction();
        } catch (SQLiteException e) {
            Logger.error("Error 145 - Could not COMMIT transaction. Error: %s", e.getLocalizedMessage(), e);
        }
    }

    /*
     * Create or update an entry with key, value and converted value.
     */
    @Override
    public void createOrUpdateEntry(String key, String value, String converted) {
        log("ALDBSqlite.createOrUpdateEntry( '" + key + "', '" + value + "', '" + converted + "' )");

        // Check for CDATA tag.
        if (null != value && value.contains("<![CDATA[")) {
            value = stripCdata(value);
        }
        // Check for CDATA tag.
        if (null != converted && converted.contains("<![CDATA[")) {
            converted = stripCdata(converted);
        }

        if (null == database) {
            Logger.error("Error 136 - Database not open (createOrUpdateEntry).");
            return;
        }

        // Only a null key is refused; an empty string is stored like any other key.
        if (null == key) {
            Logger.error("Error 137 - Empty key (createOrUpdateEntry).");
            return;
        }

        // Bind parameters.
        int i = 1;
        // i advances 1, 2, 3 to line up with @KEY, @VALUE and @CONVERTED. Null or empty text is
        // bound as SQL NULL; e.g. value "" and converted "x" bind NULL at 2 and "x" at 3.
        insertEntryStatement.bindString(i++, key);
        if (null != value && value.length() > 0) {
            insertEntryStatement.bindString(i++, value);
        } else {
            insertEntryStatement.bindNull(i++);
        }
        if (null != converted && converted.length() > 0) {
            insertEntryStatement.bindString(i++, converted);
        } else {
            insertEntryStatement.bindNull(i++);
        }

        // Execute statement.
        try {
            // A failing insert is only logged, so the caller continues and the surrounding
            // transaction can still commit the other rows.
            insertEntryStatement.execute();
        } catch (SQLiteException e) {
            Logger.error("Error 146 - Failed to add entry. Error: %s", e.getLocalizedMessage(), e);
        }
    }

    /**
     * The array-format arguments must be null or empty, which Java assert checks only when
     * assertions are enabled; they are otherwise ignored and the entry is stored as
     * createOrUpdateEntry does.
     */
    @Override
    public void createOrUpdateEntryFiltered(String key, String value, String valueInATArrayFormat, String converted, String convertedInATArrayFormat) {
        assert((null == valueInATArrayFormat) || valueInATArrayFormat.isEmpty());
        assert((null == convertedInATArrayFormat) || convertedInATArrayFormat.isEmpty());
        createOrUpdateEntry(key, value, converted);
    }

    /*
     * Create or update a group with name and version.
     */
    @Override
    public void createOrUpdateGroup(String name, int version) {
        log("ALDBSqlite.createOrUpdateGroup( '" + name + "', " + version + " )");

        if (null == database) {
            Logger.error("Error 147 - Database not open (createOrUpdateGroup).");
            return;
        }

        if (null == name) {
            Logger.error("Error 148 - Empty name (createOrUpdateGroup).");
            return;
        }

        // Bind parameters.
        insertGroupStatement.bindString(1, name);
        // The int version is bound as a long, and an existing group with the same name has its row
        // replaced.
        insertGroupStatement.bindLong(2, version);

        // Execute statement.
        try {
            // As with entries, a failed insert is only logged and does not end the transaction.
            insertGroupStatement.execute();
        } catch (SQLiteException e) {
            Logger.error("Error 149 - Failed to add group. Error: %s", e.getLocalizedMessage());
        }
    }

    /*
     * Searches for entry with key and returns its value.
     */
    @Override
    public String entryValueForKey(final String key) throws SydalioException {
        log("ALDBSqlite.entryValueForKey( '" + key + "' )");

        if (null == database) {
            Logger.error("Error 151 - Database not open (entryValueForKey).");
            return null;
        }

        String result = null;
        Cursor cursor = null;
        // hasRows lives outside the try so the empty-string rule below still applies after the
        // cursor has been closed.
        boolean hasRows = false;
        try {
            // The key is passed as a selection argument bound to @KEY, so quotes inside it are not
            // parsed as SQL.
            cursor = database.rawQuery("SELECT value, converted FROM entries WHERE key=@KEY", new String[]{key});
            hasRows = cursor.moveToFirst();
            if (hasRows) {
                // In preview mode converted wins when non-empty: with value "A" and converted "B"
                // the result is "B" in preview mode and "A" otherwise; with converted NULL or ""
                // it is "A" in both.
                if (ALInternal.getInstance().previewMode) {
                    String converted = cursor.getString(cursor.getColumnIndex("converted"));
                    if(!(null == converted || converted.isEmpty()))
                        result = converted;
                    else
                        result = cursor.getString(cursor.getColumnIndex("value"));
                } else {
                    result = cursor.getString(cursor.getColumnIndex("value"));
                }
            }
        } catch (SQLiteDatabaseCorruptException e) {
            Logger.error("Error 152c - Failed to get value for key: %s. Error: %s", key, e.getLocalizedMessage(), e);
            throw new SydalioException();
        } catch (IllegalStateException e) {
            Logger.error("Error 152d - Failed to get value for key: %s. Error: %s", key, e.getLocalizedMessage(), e);
            throw new SydalioException();
        } catch (Exception e) {
            Logger.error("Error 152 - Failed to get value for key: %s. Error: %s", key, e.getLocalizedMessage(), e);
        } finally {
            if (null != cursor) {
                cursor.close();
            }
        }

        // A found entry without a value yields an empty string.
        if (hasRows && null == result) {
            result = "";
        }
        log("ALDBSqlite.entryValueForKey( '" + key + "' ) = [ '" + result + "' ]");

        return result;
    }


    /**
     * Unlike entryValueForKey, returns both columns whatever the preview mode, with NULL columns
     * turned into "". It returns null when the key is missing, the database is closed or a
     * non-corruption error is caught; only corruption raises SydalioException.
     */
    @Override
    public TranslationEntry entryForKey(String key) throws SydalioException {
        log("ALDBSqlite.entryForKey( '" + key + "' )");

        if (null == database) {
            Logger.error("Error 150 - Database not open (entryForKey).");
            return null;
        }

        Cursor cursor = null;
        TranslationEntry result = null;
        try {
            cursor = database.rawQuery("SELECT value,converted FROM entries WHERE key=@KEY", new String[]{key});
            if (cursor.moveToFirst()) {
                int valueIndex = cursor.getColumnIndex("value");
                int convertedIndex = cursor.getColumnIndex("converted");

                String value = "";
                String converted = "";

                if (!cursor.isNull(valueIndex)) {
                    value = cursor.getString(valueIndex);
                }

                if (!cursor.isNull(convertedIndex)) {
                    converted = cursor.getString(convertedIndex);
                }

                result = new TranslationEntry(key, value, converted);
            }
        } catch (SQLiteDatabaseCorruptException e) {
            Logger.error("Error 151c - Failed to get entry. Error: %s", e.getLocalizedMessage(), e);
            throw new SydalioException();
        } catch (Exception e) {
            Logger.error("Error 151 - Failed to get entry. Error: %s", e.getLocalizedMessage(), e);
        } finally {
            if (null != cursor) {
                cursor.close();
            }
        }
        log("ALDBSqlite.entryForKey( '" + key + "' ) = [ '" + (null != result ? result.value : "") + "' ]");

        return result;
    }

    /**
     * CREATE_IF_NECESSARY is added only for read-write, so a read-only open of a missing file
     * fails and leaves database null. NO_LOCALIZED_COLLATORS opens without setting up the
     * LOCALIZED collator.
     */
    @Override
    public void open(boolean readOnly) {
        log("ALDBSqlite.open( " + (readOnly ? "true )" : "false )"));
        // A second open keeps the current connection and only logs, so switching between read-only
        // and read-write needs close first.
        if (null != database) {
            Logger.error("Error 155 - Database already open!");
            return;
        }

        // Open or create the database.
        try {
            int mode = readOnly ? SQLiteDatabase.OPEN_READONLY : SQLiteDatabase.OPEN_READWRITE | SQLiteDatabase.CREATE_IF_NECESSARY;
            database = SQLiteDatabase.openDatabase(databasePath, null, mode | SQLiteDatabase.NO_LOCALIZED_COLLATORS);
        } catch (SQLiteException e) {
            Logger.error("Error 156 - Failed to open/create database. Error: %s", e.getLocalizedMessage(), e);
            // Clearing the field on failure makes isOpen report false, and the guarded methods
            // then take their not-open branch.
            database = null;
        }

        if (null == database) {
            Logger.error("Error 157 - Database not open (open).");
            return;
        }
    }

    /**
     * database is cleared only after close succeeds, so if close throws, isOpen still returns
     * true.
     */
    @Override
    public void close() {
        log("ALDBSqlite.close()");

        if (null == database) {
            Logger.error("Error 141 - Database not open (close).");
            return;
        }

        try {
            database.close();
            database = null;
        } catch (SQLiteException e) {
            Logger.error("Error 142 - Failed to close database. Error: %s", e.getLocalizedMessage(), e);
        }
    }

    /**
     * Has no body; rows reach the file through commitWriteTransaction.
     */
    @Override
    public void flush() {
    }

    /**
     * Reports only whether a connection object is held, as set by open and cleared by close.
     */
    @Override
    public boolean isOpen() {
        return (null != database);
    }

    /**
     * -1 stands for a missing group, a closed database or a caught non-corruption error;
     * corruption raises SydalioException. After createOrUpdateGroup("base", 3) and a commit,
     * groupVersion("base") returns 3.
     */
    @Override
    public int groupVersion(String group) throws SydalioException {
        log("ALDBSqlite.getGroupVersion( '" + group + "' )");

        int result = -1;
        if (null == database) {
            Logger.error("Error 153 - Database not open (getGroupVersion).");
            return result;
        }

        Cursor cursor = null;
        try {
            cursor = database.rawQuery("SELECT version FROM groups WHERE name=@NAME", new String[] { group });
            if (cursor.moveToFirst()) {
                result = cursor.getInt(cursor.getColumnIndex("version"));
            }
        } catch (SQLiteDatabaseCorruptException e) {
            Logger.error("Error 154c - Failed to get group version. Error: %s", e.getLocalizedMessage());
            throw new SydalioException();
        } catch (Exception e) {
            Logger.error("Error 154 - Failed to get group version. Error: %s", e.getLocalizedMessage());
        } finally {
            if (null != cursor) {
                cursor.close();
            }
        }
        log("ALDBSqlite.getGroupVersion( '" + group + "' ) = [ '" + result + "' ]");

        return result;
    }

    /**
     * Returns null when the database is closed and an empty map when entries has no rows; unlike
     * the single-key reads, any failure here closes the cursor and raises SydalioException. A NULL
     * column is read as null, so such keys map to null.
     */
    @Override
    public HashMap<String, String> getAllLocalizedStrings() throws SydalioException {
        if (null == database) {
            Logger.error("Error 151 - Database not open (entryValueForKey).");
            return null;
        }
        Cursor cursor = null;
        HashMap <String,String> entries = new HashMap<>();
        try {
            cursor = database.rawQuery("SELECT * FROM entries", null);
            // This reads columns by position, so it relies on the order key, value, converted. In
            // preview mode the converted text wins over value unless converted is null or empty.
            if (cursor.moveToFirst()) {
                while (!cursor.isAfterLast()) {
                    String key = cursor.getString(0);
                    String value = cursor.getString(1);
                    String convertedValue = cursor.getString(2);
                    if(ALInternal.getInstance().previewMode && !(null == convertedValue || convertedValue.isEmpty())) {
                        entries.put(key, convertedValue);
                    } else {
                        entries.put(key, value);
                    }
                    cursor.moveToNext();
                }
            }
            cursor.close();
        } catch (Exception e) {
            if (null != cursor) {
                cursor.close();
            }
            Logger.error("Error 158 - getAllLocalizedStrings Failed. Error: %s", e.getMessage());
            throw new SydalioException();
        }
        return entries;
    }

    /**
     * Runs SQLite's integrity check through isDatabaseIntegrityOk and only logs the outcome; it
     * expects an open database.
     */
    @Override
    public void checkIntegrity() {
        boolean result = database.isDatabaseIntegrityOk();
        Logger.info("Database Path: " + databasePath + " isDatabaseIntegrityOk: " + (result ? "yes" : "no"));
    }

    /**
     * The table and column names are formatted straight into the ALTER TABLE text; existing rows
     * get NULL in the new column, and a failure is logged and leaves the table as it was.
     */
    public final void addConvertedColumn(String tableName, String columnName){
        String query = String.format("ALTER TABLE %s ADD COLUMN %s TEXT", tableName, columnName);
        try {
            database.execSQL(query);
        } catch (Exception e) {
            Logger.error("Error 159 - Failed to create converted column. Error: %s", e.getLocalizedMessage(), e);
        }
    }

    public final Boolean hasColumn(String tableName, String columnName){
        Cursor cursor = database.rawQuery("PRAGMA table_info(" + tableName + ")", null);
        cursor.moveToFirst();
        boolean found = false;
        do {
            if (cursor.getString(1).equals(columnName))
                found = true;
        } while (cursor.moveToNext());
        return found;
    }

    /**
     * The Java literal becomes LIKE '%\%%' ESCAPE '\', so only values containing a literal percent
     * sign are selected, e.g. "Hello %s" but not "Hello". Each null or empty convert result leaves
     * its row as it was. Returns false when an exception is caught, and true otherwise, including
     * when nothing matched.
     */
    @Override
    public boolean runAllPlaceholderConversions() {
        PlaceholderConverter converter = new PlaceholderConverter();
        String searchQuery = "SELECT * FROM entries where value LIKE '%\\%%' ESCAPE '\\'";

        Cursor cursor = database.rawQuery(searchQuery, null);
        try {
            if (cursor.moveToFirst()) {
                while (!cursor.isAfterLast()) {
                    // Positions 0 and 1 rely on SELECT * listing key and then value, the order the
                    // constructor creates them in.
                    String key = cursor.getString(0);
                    String value = cursor.getString(1);
                    String convertedValueWithGivenLang = converter.convert(value);
                    if(convertedValueWithGivenLang!=null && convertedValueWithGivenLang.length() > 0){
                        ContentValues values = new ContentValues();
                        values.put("value", value);
                        values.put("converted", convertedValueWithGivenLang);
                        // value is written back unchanged, so converted is the only column that
                        // effectively changes; the row is found by its key.
                        database.update("entries",values,"key = ?", new String[]{key});
                    }
                    cursor.moveToNext();
                }
                cursor.close();
            }
        } catch (Exception e) {
            Logger.error("Error 158a - runAllDataBasePlaceholderConversion failed for lang: %s. Error: %s", databasePath, e.getMessage());
            return false;
        }finally {
            if (null != cursor) {
                cursor.close();
            }
        }
        return true;
    }
}
