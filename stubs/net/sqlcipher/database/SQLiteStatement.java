/*
 * Stand-in for SQLCipher's net.sqlcipher.database.SQLiteStatement over the framework's SQLite
 * (see SQLiteDatabase in this folder). Only the members the card-reader SDK calls are here.
 */
package net.sqlcipher.database;

public class SQLiteStatement {
    private final android.database.sqlite.SQLiteStatement statement;

    SQLiteStatement(android.database.sqlite.SQLiteStatement statement) {
        this.statement = statement;
    }

    public void execute() {
        statement.execute();
    }
}
