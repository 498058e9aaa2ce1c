/*
 * Supplies the SQL that deletes every row of the company table, as a statement Room can compile
 * once and reuse across calls.
 */
package com.brilatix.app.data.companies.database.dao;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

public final class ClearCompaniesStatement extends SharedSQLiteStatement {
  public ClearCompaniesStatement(RoomDatabase database) {
    super(database);
  }

  @Override
  public final String createQuery() {
    final String query = "delete from company";
    return query;
  }
}
