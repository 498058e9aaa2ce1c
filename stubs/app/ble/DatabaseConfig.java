/*
 * Placeholder, not the SDK's helper: the card store's database file and table names are strings the
 * card-reader SDK hides. They can't be derived from the callers and are not decoded here, so the
 * initialiser throws and VcardDatabase stops here.
 */
package app.ble;

public final class DatabaseConfig {
    public static final String databaseName = hidden();
    public static final String tableName = hidden();

    private DatabaseConfig() {
    }

    private static String hidden() {
        throw new IllegalStateException("hidden value: not decoded");
    }
}
