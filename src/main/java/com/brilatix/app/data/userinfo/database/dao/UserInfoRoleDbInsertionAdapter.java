/*
 * Writes UserInfoRoleDb entities into user_info_role through Room's insertion adapter, replacing
 * any row that conflicts on a unique or primary key. bind fills the ten placeholders in the order
 * of the column list, with id first and user_id last.
 */
package com.brilatix.app.data.userinfo.database.dao;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.brilatix.app.data.userinfo.database.entities.UserInfoRoleDb;

public final class UserInfoRoleDbInsertionAdapter extends EntityInsertionAdapter<UserInfoRoleDb> {
  public UserInfoRoleDbInsertionAdapter(RoomDatabase database) {
    super(database);
  }

  @Override
  public String createQuery() {
    return "INSERT OR REPLACE INTO `user_info_role` (`id`,`uuid`,`name`,`display_name`,`description`,`global`,`created_at`,`updated_at`,`deleted_at`,`user_id`) VALUES (?,?,?,?,?,?,?,?,?,?)";
  }

  @Override
  public void bind(SupportSQLiteStatement stmt, UserInfoRoleDb value) {
    // id is bound as a plain long with no null check. The text columns that follow map null to SQL
    // NULL.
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
    if (value.getDisplayName() == null) {
      stmt.bindNull(4);
    } else {
      stmt.bindString(4, value.getDisplayName());
    }
    if (value.getDescription() == null) {
      stmt.bindNull(5);
    } else {
      stmt.bindString(5, value.getDescription());
    }
    // global is a nullable boolean stored as an integer: true gives 1, false gives 0, and null is
    // bound as SQL NULL at index 6.
    final Integer _tmp;
    if (value.getGlobal() == null) {
      _tmp = null;
    } else {
      _tmp = value.getGlobal() ? 1 : 0;
    }
    if (_tmp == null) {
      stmt.bindNull(6);
    } else {
      stmt.bindLong(6, _tmp);
    }
    if (value.getCreatedAt() == null) {
      stmt.bindNull(7);
    } else {
      stmt.bindString(7, value.getCreatedAt());
    }
    if (value.getUpdatedAt() == null) {
      stmt.bindNull(8);
    } else {
      stmt.bindString(8, value.getUpdatedAt());
    }
    if (value.getDeletedAt() == null) {
      stmt.bindNull(9);
    } else {
      stmt.bindString(9, value.getDeletedAt());
    }
    // user_id closes the row and, like id, is bound without a null check.
    stmt.bindLong(10, value.getUserId());
  }
}
