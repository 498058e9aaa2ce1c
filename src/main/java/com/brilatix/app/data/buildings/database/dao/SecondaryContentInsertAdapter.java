/*
 * Upserts SecondaryContentDb objects into secondary_contents through Room's insertion adapter.
 * createQuery supplies a six-column INSERT OR REPLACE, and bind fills placeholders 1 to 6 in the
 * same order.
 */
package com.brilatix.app.data.buildings.database.dao;

import androidx.annotation.NonNull;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.brilatix.app.data.buildings.database.entities.SecondaryContentDb;

public final class SecondaryContentInsertAdapter extends EntityInsertionAdapter<SecondaryContentDb> {
    public SecondaryContentInsertAdapter(@NonNull RoomDatabase database) {
        super(database);
    }

    @NonNull
    @Override
    public final String createQuery() {
        return "INSERT OR REPLACE INTO `secondary_contents` (`id`,`uuid`,`name`,`image_url`,`public_building_id`,`building_uuid`) VALUES (?,?,?,?,?,?)";
    }

    @Override
    public final void bind(@NonNull SupportSQLiteStatement stmt, @NonNull SecondaryContentDb value) {
        // id is always bound with bindLong and has no NULL branch. Under OR REPLACE, a row that
        // conflicts on a key or unique column is overwritten.
        stmt.bindLong(1, value.getId());
        if (value.getUuid() == null) {
            stmt.bindNull(2);
        } else {
            stmt.bindString(2, value.getUuid());
        }
        if (value.getName() == null) {
            stmt.bindNull(3);
        } else {
            stmt.bindString(3, value.getName());
        }
        if (value.getImageUrl() == null) {
            stmt.bindNull(4);
        } else {
            stmt.bindString(4, value.getImageUrl());
        }
        if (value.getPublicBuildingId() == null) {
            stmt.bindNull(5);
        } else {
            stmt.bindLong(5, value.getPublicBuildingId());
        }
        // The building_uuid column is filled from getPublicBuildingUuid. The column name and
        // getter name differ, so match them by position.
        if (value.getPublicBuildingUuid() == null) {
            stmt.bindNull(6);
        } else {
            stmt.bindString(6, value.getPublicBuildingUuid());
        }
    }
}
