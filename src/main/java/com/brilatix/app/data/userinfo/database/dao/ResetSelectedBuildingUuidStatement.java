/*
 * Provides a shared Room statement that copies default_building_uuid into selected_building_uuid
 * on every user_info row. Where the default is null, the selection becomes null as well.
 */
package com.brilatix.app.data.userinfo.database.dao;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

public final class ResetSelectedBuildingUuidStatement extends SharedSQLiteStatement {
  public ResetSelectedBuildingUuidStatement(RoomDatabase database) {
    super(database);
  }

  @Override
  public String createQuery() {
    final String _query = "UPDATE user_info SET selected_building_uuid = default_building_uuid";
    return _query;
  }
}
