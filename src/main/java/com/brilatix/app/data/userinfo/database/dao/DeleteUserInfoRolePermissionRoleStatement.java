/*
 * Provides a shared Room statement that deletes every row of user_info_role_permission_role. It
 * has no WHERE clause, so nothing needs binding before it is executed.
 */
package com.brilatix.app.data.userinfo.database.dao;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

public final class DeleteUserInfoRolePermissionRoleStatement extends SharedSQLiteStatement {
  public DeleteUserInfoRolePermissionRoleStatement(RoomDatabase database) {
    super(database);
  }

  @Override
  public String createQuery() {
    final String _query = "delete from user_info_role_permission_role";
    return _query;
  }
}
