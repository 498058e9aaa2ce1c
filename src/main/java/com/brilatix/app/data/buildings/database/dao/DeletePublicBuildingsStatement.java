/*
 * Holds a reusable Room statement whose SQL empties the public_buildings table; Room prepares
 * createQuery's text once and reuses it across calls.
 */
package com.brilatix.app.data.buildings.database.dao;

import androidx.annotation.NonNull;
import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

public final class DeletePublicBuildingsStatement extends SharedSQLiteStatement {
    public DeletePublicBuildingsStatement(@NonNull RoomDatabase database) {
        super(database);
    }

    @NonNull
    @Override
    public final String createQuery() {
        // With no WHERE clause, every row in the table is removed.
        final String _query = "delete from public_buildings";
        return _query;
    }
}
