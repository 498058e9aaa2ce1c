/*
 * Chooses SqliteStore when sqliteEnabled is true and SqliteEntryStore otherwise, both built on the
 * given path.
 */
package com.sydalio.android;

public class StoreFactory
{
    public StoreFactory()
    {
    }

    public Store createStore(String databasePath, boolean sqliteEnabled){
        if (sqliteEnabled)
            return new SqliteStore(databasePath);
        else
            return new SqliteEntryStore(databasePath);

    }

}
