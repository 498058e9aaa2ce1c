/*
 * Writes BuildingDb entities into the building table through Room: createQuery supplies an INSERT
 * OR REPLACE statement with eleven placeholders, and bind fills them from one entity before each
 * execution. A building whose row collides with an existing row on a unique or primary key
 * replaces that row instead of failing.
 */
package com.brilatix.app.data.userinfo.database.dao;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.brilatix.app.data.shared.database.entities.BuildingDb;

public final class BuildingDbInsertionAdapter extends EntityInsertionAdapter<BuildingDb> {
  public BuildingDbInsertionAdapter(RoomDatabase database) {
    super(database);
  }

  @Override
  public String createQuery() {
    // The column order here fixes the placeholder indexes used in bind, so adding or moving a
    // column means renumbering every bind call after it.
    return "INSERT OR REPLACE INTO `building` (`building_id`,`uuid`,`building_name`,`locale`,`image_url`,`currency_type`,`street_number`,`route`,`timezone`,`building_typename`,`user_id`) VALUES (?,?,?,?,?,?,?,?,?,?,?)";
  }

  @Override
  public void bind(SupportSQLiteStatement stmt, BuildingDb value) {
    // Id and user id are bound with bindLong and no null check, so the entity must always supply
    // both. Every string column between them turns a null getter into SQL NULL.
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
    if (value.getLocale() == null) {
      stmt.bindNull(4);
    } else {
      stmt.bindString(4, value.getLocale());
    }
    if (value.getImageUrl() == null) {
      stmt.bindNull(5);
    } else {
      stmt.bindString(5, value.getImageUrl());
    }
    if (value.getCurrencyType() == null) {
      stmt.bindNull(6);
    } else {
      stmt.bindString(6, value.getCurrencyType());
    }
    if (value.getStreetNumber() == null) {
      stmt.bindNull(7);
    } else {
      stmt.bindString(7, value.getStreetNumber());
    }
    if (value.getRoute() == null) {
      stmt.bindNull(8);
    } else {
      stmt.bindString(8, value.getRoute());
    }
    if (value.getTimezone() == null) {
      stmt.bindNull(9);
    } else {
      stmt.bindString(9, value.getTimezone());
    }
    if (value.getTypename() == null) {
      stmt.bindNull(10);
    } else {
      stmt.bindString(10, value.getTypename());
    }
    stmt.bindLong(11, value.getUserId());
  }
}
