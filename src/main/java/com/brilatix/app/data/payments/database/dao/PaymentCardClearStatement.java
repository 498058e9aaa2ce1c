/*
 * Supplies the shared delete statement, which has no WHERE clause and so removes every row of
 * payment_card; callers acquire and release it around each run.
 */
package com.brilatix.app.data.payments.database.dao;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

public final class PaymentCardClearStatement extends SharedSQLiteStatement {   
    public PaymentCardClearStatement(RoomDatabase database) {
      super(database);
    }

  @Override
  public String createQuery() {
    final String query = "delete from payment_card";
    return query;
  }
}
