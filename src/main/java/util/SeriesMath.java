package util;

import androidx.sqlite.db.SupportSQLiteDatabase;

/** Room helper of the generated database classes. */
public final class SeriesMath {
    private SeriesMath() {
    }

    /** Runs a PRAGMA and tells whether the database is still inside a transaction afterwards. */
    public static boolean runPragma(SupportSQLiteDatabase db, String sql) {
        db.query(sql).close();
        return db.inTransaction();
    }
}
