/*
 * Provides a shared Room statement that sets selected_payment_id on all user_info rows to the
 * single bound parameter, since the query has no WHERE clause.
 */
package com.brilatix.app.data.userinfo.database.dao;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

public final class UpdateSelectedPaymentIdStatement extends SharedSQLiteStatement {
  public UpdateSelectedPaymentIdStatement(RoomDatabase database) {
    super(database);
  }

  @Override
  public String createQuery() {
    final String _query = "UPDATE user_info SET selected_payment_id = ?";
    return _query;
  }
}
