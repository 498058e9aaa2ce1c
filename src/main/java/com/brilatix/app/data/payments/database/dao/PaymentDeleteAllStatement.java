/*
 * Supplies the SQL that deletes every row of the payment table; Room's SharedSQLiteStatement
 * compiles it once and reuses it through acquire and release.
 */
package com.brilatix.app.data.payments.database.dao;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

public final class PaymentDeleteAllStatement extends SharedSQLiteStatement {
  public PaymentDeleteAllStatement(RoomDatabase database) {
    super(database);
  }

  @Override
  public final String createQuery() {
    return "delete from payment";
  }
}
