/*
 * Provides a shared Room statement that writes the value bound at placeholder index 1 into
 * selected_building_uuid. It has no WHERE clause, so every user_info row is updated.
 */
package com.brilatix.app.data.userinfo.database.dao;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

public final class UpdateSelectedBuildingUuidStatement extends SharedSQLiteStatement {
  public UpdateSelectedBuildingUuidStatement(RoomDatabase database) {
    super(database);
  }

  @Override
  public String createQuery() {
    final String _query = "UPDATE user_info SET selected_building_uuid = ?";
    return _query;
  }
}
