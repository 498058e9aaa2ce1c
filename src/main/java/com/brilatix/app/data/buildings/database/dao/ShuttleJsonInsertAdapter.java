/*
 * Upserts ShuttleJsonDb objects into shuttle_jsons through Room's insertion adapter, using a
 * four-column INSERT OR REPLACE. bind fills placeholders 1 to 4 in column order and writes NULL
 * for null fields.
 */
package com.brilatix.app.data.buildings.database.dao;

import androidx.annotation.NonNull;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.brilatix.app.data.buildings.database.entities.ShuttleJsonDb;

public final class ShuttleJsonInsertAdapter extends EntityInsertionAdapter<ShuttleJsonDb> {
    public ShuttleJsonInsertAdapter(@NonNull RoomDatabase database) {
        super(database);
    }

    @NonNull
    @Override
    public final String createQuery() {
        return "INSERT OR REPLACE INTO `shuttle_jsons` (`id`,`name`,`public_building_id`,`building_uuid`) VALUES (?,?,?,?)";
    }

    @Override
    public final void bind(@NonNull SupportSQLiteStatement stmt, @NonNull ShuttleJsonDb value) {
        // id always goes through bindLong, with no NULL path, unlike the other three columns.
        stmt.bindLong(1, value.getId());
        if (value.getName() == null) {
            stmt.bindNull(2);
        } else {
            stmt.bindString(2, value.getName());
        }
        if (value.getPublicBuildingId() == null) {
            stmt.bindNull(3);
        } else {
            stmt.bindLong(3, value.getPublicBuildingId());
        }
        // Index 4 is building_uuid and is filled from getPublicBuildingUuid, while index 3 holds
        // public_building_id.
        if (value.getPublicBuildingUuid() == null) {
            stmt.bindNull(4);
        } else {
            stmt.bindString(4, value.getPublicBuildingUuid());
        }
    }
}
