/*
 * Provides a shared Room statement that sets default_building_uuid on every user_info row, because
 * there is no WHERE clause. The new value is the one bound at placeholder index 1.
 */
package com.brilatix.app.data.userinfo.database.dao;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

public final class UpdateDefaultBuildingUuidStatement extends SharedSQLiteStatement {
  public UpdateDefaultBuildingUuidStatement(RoomDatabase database) {
    super(database);
  }

  @Override
  public String createQuery() {
    final String _query = "UPDATE user_info SET default_building_uuid = ?";
    return _query;
  }
}
