/*
 * Provides a reusable Room shared statement that clears user_info_account. The query has no WHERE
 * clause, so every account row is deleted on each run.
 */
package com.brilatix.app.data.userinfo.database.dao;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

public final class DeleteUserInfoAccountStatement extends SharedSQLiteStatement {
  public DeleteUserInfoAccountStatement(RoomDatabase database) {
    super(database);
  }

  @Override
  public String createQuery() {
    final String _query = "delete from user_info_account";
    return _query;
  }
}
