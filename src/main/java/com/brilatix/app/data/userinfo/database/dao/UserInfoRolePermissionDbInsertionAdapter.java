/*
 * Writes UserInfoRolePermissionDb entities into user_info_role_permission through Room, replacing
 * any row that conflicts on a unique or primary key. bind fills the eight placeholders in column
 * order.
 */
package com.brilatix.app.data.userinfo.database.dao;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.brilatix.app.data.userinfo.database.entities.UserInfoRolePermissionDb;

public final class UserInfoRolePermissionDbInsertionAdapter extends EntityInsertionAdapter<UserInfoRolePermissionDb> {
  public UserInfoRolePermissionDbInsertionAdapter(RoomDatabase database) {
    super(database);
  }

  @Override
  public String createQuery() {
    return "INSERT OR REPLACE INTO `user_info_role_permission` (`id`,`name`,`display_name`,`description`,`created_at`,`updated_at`,`deleted_at`,`role_id`) VALUES (?,?,?,?,?,?,?,?)";
  }

  @Override
  public void bind(SupportSQLiteStatement stmt, UserInfoRolePermissionDb value) {
    // id is bound as a plain long with no null check. Name, display_name, description and the
    // three timestamp strings become SQL NULL when absent.
    stmt.bindLong(1, value.getId());
    if (value.getName() == null) {
      stmt.bindNull(2);
    } else {
      stmt.bindString(2, value.getName());
    }
    if (value.getDisplayName() == null) {
      stmt.bindNull(3);
    } else {
      stmt.bindString(3, value.getDisplayName());
    }
    if (value.getDescription() == null) {
      stmt.bindNull(4);
    } else {
      stmt.bindString(4, value.getDescription());
    }
    if (value.getCreatedAt() == null) {
      stmt.bindNull(5);
    } else {
      stmt.bindString(5, value.getCreatedAt());
    }
    if (value.getUpdatedAt() == null) {
      stmt.bindNull(6);
    } else {
      stmt.bindString(6, value.getUpdatedAt());
    }
    if (value.getDeletedAt() == null) {
      stmt.bindNull(7);
    } else {
      stmt.bindString(7, value.getDeletedAt());
    }
    // role_id is bound last as a plain long without a null check, so every permission row is
    // written with a role id value.
    stmt.bindLong(8, value.getRoleId());
  }
}
