/*
 * Writes UserInfoRolePermissionRoleDb rows into user_info_role_permission_role through Room,
 * replacing any row that conflicts on a unique or primary key.
 */
package com.brilatix.app.data.userinfo.database.dao;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.brilatix.app.data.userinfo.database.entities.UserInfoRolePermissionRoleDb;

public final class UserInfoRolePermissionRoleDbInsertionAdapter extends EntityInsertionAdapter<UserInfoRolePermissionRoleDb> {
  public UserInfoRolePermissionRoleDbInsertionAdapter(RoomDatabase database) {
    super(database);
  }

  @Override
  public String createQuery() {
    return "INSERT OR REPLACE INTO `user_info_role_permission_role` (`permission_id`,`role_id`,`role_permission_id`) VALUES (?,?,?)";
  }

  @Override
  public void bind(SupportSQLiteStatement stmt, UserInfoRolePermissionRoleDb value) {
    // permission_id and role_id are nullable numbers that are bound as SQL NULL when absent.
    // role_permission_id at index 3 is bound as a plain long with no null check.
    if (value.getPermissionId() == null) {
      stmt.bindNull(1);
    } else {
      stmt.bindLong(1, value.getPermissionId());
    }
    if (value.getRoleId() == null) {
      stmt.bindNull(2);
    } else {
      stmt.bindLong(2, value.getRoleId());
    }
    stmt.bindLong(3, value.getRolePermissionId());
  }
}
