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

    /**
     * Placeholder: a series step of the card-reader SDK's key mixing. The SDK hides its keys behind
     * it; its arithmetic can't be derived from the callers and is not decoded, so it throws.
     */
    public static double seriesTerm(double n, double p, double q, double acc) {
        throw new IllegalStateException("hidden value: not decoded");
    }

    /**
     * Placeholder: a series step of the card-reader SDK's key mixing (not decoded), so it throws.
     */
    public static double accumulate(double n, double p, double q, double acc) {
        throw new IllegalStateException("hidden value: not decoded");
    }

    /** The card-reader SDK's timer text: prefix followed by the number. */
    public static String concat(String prefix, int value) {
        return prefix + value;
    }
}
