/*
 * Holds a reusable Room statement that clears the secondary_contents table; Room prepares the SQL
 * from createQuery once and reuses it on later calls.
 */
package com.brilatix.app.data.buildings.database.dao;

import androidx.annotation.NonNull;
import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

public final class DeleteSecondaryContentsStatement extends SharedSQLiteStatement {
    public DeleteSecondaryContentsStatement(@NonNull RoomDatabase database) {
        super(database);
    }

    @NonNull
    @Override
    public final String createQuery() {
        // With no WHERE clause, every row is deleted.
        final String _query = "delete from secondary_contents";
        return _query;
    }
}
