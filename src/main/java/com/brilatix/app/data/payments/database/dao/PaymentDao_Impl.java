/*
 * Implements the payment DAO over a Room database. Each public method hands a Callable to
 * CoroutinesRoom.execute, which suspends the caller and runs the SQL inside a transaction on the
 * shared __db. Inserts go through PaymentInsertAdapter, whose INSERT OR REPLACE statement replaces
 * any existing row whose key conflicts with the new one. Clearing reuses a
 * PaymentDeleteAllStatement that is acquired and released on each call. getPayments reads every
 * row of the payment table and maps each cursor row, column by column, into a PaymentDb, turning
 * SQL NULL into Java null and the default_is integer into a Boolean.
 */
package com.brilatix.app.data.payments.database.dao;

import android.database.Cursor;
import android.os.CancellationSignal;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.room.CoroutinesRoom;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.brilatix.app.data.payments.database.entities.PaymentDb;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

@SuppressWarnings({"unchecked", "deprecation"})
public final class PaymentDao_Impl extends PaymentDao {
  // Database shared by every query here and passed to both helpers, so their statements run inside
  // the transactions this class begins and ends.
  public final RoomDatabase __db;

  // Binds a PaymentDb into the insert-or-replace statement; built once and reused by insertPayment
  // and insertPayments.
  public final PaymentInsertAdapter __insertAdapterOfPaymentDb;

  // Holds the delete-everything statement; acquire() hands out a compiled statement that must be
  // returned with release() after each use.
  public final PaymentDeleteAllStatement __preparedStmtOfClearPaymentsDatabase;

  // Both helpers are built from the same database, so the statements they prepare run against it.
  public PaymentDao_Impl(@NonNull final RoomDatabase __db) {
    this.__db = __db;
    this.__insertAdapterOfPaymentDb = new PaymentInsertAdapter(__db);
    this.__preparedStmtOfClearPaymentsDatabase = new PaymentDeleteAllStatement(__db);
  }

  // Lists the type converters this DAO needs. The list is empty because every column maps to a
  // primitive, a boxed number, a Boolean stored as an integer, or a String, with no conversion.
  @NonNull
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

  // Deletes every row from payment and resumes the coroutine with Unit. Passing true asks Room to
  // run the block on its transaction executor.
  @Nullable
  @Override
  public Object clearPaymentsDatabase(final Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        // The statement is acquired before the transaction begins and released in the finally
        // block even if the delete throws, so the shared statement is always handed back for the
        // next call.
        final SupportSQLiteStatement _stmt = __preparedStmtOfClearPaymentsDatabase.acquire();
        __db.beginTransaction();
        try {
          _stmt.executeUpdateDelete();
          // Without this mark, endTransaction rolls the delete back.
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
          __preparedStmtOfClearPaymentsDatabase.release(_stmt);
        }
      }
    }, continuation);
  }

  // Returns all rows of payment as a list, in whatever order SQLite yields them, since the query
  // has no ORDER BY. An empty table gives an empty list, not null.
  @Nullable
  @Override
  public Object getPayments(final Continuation<? super List<PaymentDb>> continuation) {
    final String _sql = "select * from payment";
    // Zero bind arguments, because the query has no placeholders; the acquired query object is
    // released in the inner finally.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // The cancellation signal lets Room abort the work if the calling coroutine is cancelled.
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, true, _cancellationSignal, new Callable<List<PaymentDb>>() {
      @Override
      public List<PaymentDb> call() throws Exception {
        // The read happens inside a transaction, so all rows come from one state of the table; the
        // transaction is committed only after the list is built.
        __db.beginTransaction();
        try {
          // The cursor is used directly rather than copied, since it is fully consumed and closed
          // before the transaction ends.
          final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
          try {
            // Column positions are looked up by name once, before the loop. A missing column
            // throws instead of reading the wrong field.
            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
            final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "user_id");
            final int _cursorIndexOfPaymentMethodType = CursorUtil.getColumnIndexOrThrow(_cursor, "payment_method_type");
            final int _cursorIndexOfPaymentMethodStripeSourceId = CursorUtil.getColumnIndexOrThrow(_cursor, "payment_method_stripe_source_id");
            final int _cursorIndexOfPaymentMethodTokenizationMethod = CursorUtil.getColumnIndexOrThrow(_cursor, "payment_method_tokenization_method");
            final int _cursorIndexOfPaymentMethodName = CursorUtil.getColumnIndexOrThrow(_cursor, "payment_method_name");
            final int _cursorIndexOfPaymentMethodAddressCity = CursorUtil.getColumnIndexOrThrow(_cursor, "payment_method_address_city");
            final int _cursorIndexOfPaymentMethodAddressCountry = CursorUtil.getColumnIndexOrThrow(_cursor, "payment_method_address_country");
            final int _cursorIndexOfPaymentMethodAddressLine1 = CursorUtil.getColumnIndexOrThrow(_cursor, "payment_method_address_line1");
            final int _cursorIndexOfPaymentMethodAddressLine2 = CursorUtil.getColumnIndexOrThrow(_cursor, "payment_method_address_line2");
            final int _cursorIndexOfPaymentMethodAddressState = CursorUtil.getColumnIndexOrThrow(_cursor, "payment_method_address_state");
            final int _cursorIndexOfPaymentMethodAddressZip = CursorUtil.getColumnIndexOrThrow(_cursor, "payment_method_address_zip");
            final int _cursorIndexOfPaymentMethodCountry = CursorUtil.getColumnIndexOrThrow(_cursor, "payment_method_country");
            final int _cursorIndexOfCardBrand = CursorUtil.getColumnIndexOrThrow(_cursor, "card_brand");
            final int _cursorIndexOfCardCvcCheck = CursorUtil.getColumnIndexOrThrow(_cursor, "card_cvc_check");
            final int _cursorIndexOfCardLastFour = CursorUtil.getColumnIndexOrThrow(_cursor, "card_last_four");
            final int _cursorIndexOfCardExpMonth = CursorUtil.getColumnIndexOrThrow(_cursor, "card_exp_month");
            final int _cursorIndexOfCardExpYear = CursorUtil.getColumnIndexOrThrow(_cursor, "card_exp_year");
            final int _cursorIndexOfCardId = CursorUtil.getColumnIndexOrThrow(_cursor, "card_id");
            final int _cursorIndexOfPaymentGatewayId = CursorUtil.getColumnIndexOrThrow(_cursor, "payment_gateway_id");
            final int _cursorIndexOfPaymentToken = CursorUtil.getColumnIndexOrThrow(_cursor, "payment_token");
            final int _cursorIndexOfCreatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "created_at");
            final int _cursorIndexOfUpdatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "updated_at");
            final int _cursorIndexOfDeletedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "deleted_at");
            final int _cursorIndexOfDefaultIs = CursorUtil.getColumnIndexOrThrow(_cursor, "default_is");
            // The list is sized from the cursor's row count, so it does not grow during the loop.
            final List<PaymentDb> _result = new ArrayList<PaymentDb>(_cursor.getCount());
            while(_cursor.moveToNext()) {
              final PaymentDb _item;
              final long _tmpId;
              // id maps to a primitive long, so it is read without a null check.
              _tmpId = _cursor.getLong(_cursorIndexOfId);
              final Long _tmpUserId;
              // Each nullable column is tested with isNull first because the cursor getters cannot
              // return null. Without the test, a missing value could not be told apart from zero.
              if (_cursor.isNull(_cursorIndexOfUserId)) {
                _tmpUserId = null;
              } else {
                _tmpUserId = _cursor.getLong(_cursorIndexOfUserId);
              }
              final String _tmpPaymentMethodType;
              if (_cursor.isNull(_cursorIndexOfPaymentMethodType)) {
                _tmpPaymentMethodType = null;
              } else {
                _tmpPaymentMethodType = _cursor.getString(_cursorIndexOfPaymentMethodType);
              }
              final Integer _tmpPaymentMethodStripeSourceId;
              if (_cursor.isNull(_cursorIndexOfPaymentMethodStripeSourceId)) {
                _tmpPaymentMethodStripeSourceId = null;
              } else {
                // This column and payment_gateway_id are read with getInt into an Integer; the
                // adapter writes both with bindLong.
                _tmpPaymentMethodStripeSourceId = _cursor.getInt(_cursorIndexOfPaymentMethodStripeSourceId);
              }
              final String _tmpPaymentMethodTokenizationMethod;
              if (_cursor.isNull(_cursorIndexOfPaymentMethodTokenizationMethod)) {
                _tmpPaymentMethodTokenizationMethod = null;
              } else {
                _tmpPaymentMethodTokenizationMethod = _cursor.getString(_cursorIndexOfPaymentMethodTokenizationMethod);
              }
              final String _tmpPaymentMethodName;
              if (_cursor.isNull(_cursorIndexOfPaymentMethodName)) {
                _tmpPaymentMethodName = null;
              } else {
                _tmpPaymentMethodName = _cursor.getString(_cursorIndexOfPaymentMethodName);
              }
              final String _tmpPaymentMethodAddressCity;
              if (_cursor.isNull(_cursorIndexOfPaymentMethodAddressCity)) {
                _tmpPaymentMethodAddressCity = null;
              } else {
                _tmpPaymentMethodAddressCity = _cursor.getString(_cursorIndexOfPaymentMethodAddressCity);
              }
              final String _tmpPaymentMethodAddressCountry;
              if (_cursor.isNull(_cursorIndexOfPaymentMethodAddressCountry)) {
                _tmpPaymentMethodAddressCountry = null;
              } else {
                _tmpPaymentMethodAddressCountry = _cursor.getString(_cursorIndexOfPaymentMethodAddressCountry);
              }
              final String _tmpPaymentMethodAddressLine1;
              if (_cursor.isNull(_cursorIndexOfPaymentMethodAddressLine1)) {
                _tmpPaymentMethodAddressLine1 = null;
              } else {
                _tmpPaymentMethodAddressLine1 = _cursor.getString(_cursorIndexOfPaymentMethodAddressLine1);
              }
              final String _tmpPaymentMethodAddressLine2;
              if (_cursor.isNull(_cursorIndexOfPaymentMethodAddressLine2)) {
                _tmpPaymentMethodAddressLine2 = null;
              } else {
                _tmpPaymentMethodAddressLine2 = _cursor.getString(_cursorIndexOfPaymentMethodAddressLine2);
              }
              final String _tmpPaymentMethodAddressState;
              if (_cursor.isNull(_cursorIndexOfPaymentMethodAddressState)) {
                _tmpPaymentMethodAddressState = null;
              } else {
                _tmpPaymentMethodAddressState = _cursor.getString(_cursorIndexOfPaymentMethodAddressState);
              }
              final String _tmpPaymentMethodAddressZip;
              if (_cursor.isNull(_cursorIndexOfPaymentMethodAddressZip)) {
                _tmpPaymentMethodAddressZip = null;
              } else {
                _tmpPaymentMethodAddressZip = _cursor.getString(_cursorIndexOfPaymentMethodAddressZip);
              }
              final String _tmpPaymentMethodCountry;
              if (_cursor.isNull(_cursorIndexOfPaymentMethodCountry)) {
                _tmpPaymentMethodCountry = null;
              } else {
                _tmpPaymentMethodCountry = _cursor.getString(_cursorIndexOfPaymentMethodCountry);
              }
              final String _tmpCardBrand;
              if (_cursor.isNull(_cursorIndexOfCardBrand)) {
                _tmpCardBrand = null;
              } else {
                _tmpCardBrand = _cursor.getString(_cursorIndexOfCardBrand);
              }
              final String _tmpCardCvcCheck;
              if (_cursor.isNull(_cursorIndexOfCardCvcCheck)) {
                _tmpCardCvcCheck = null;
              } else {
                _tmpCardCvcCheck = _cursor.getString(_cursorIndexOfCardCvcCheck);
              }
              final String _tmpCardLastFour;
              if (_cursor.isNull(_cursorIndexOfCardLastFour)) {
                _tmpCardLastFour = null;
              } else {
                _tmpCardLastFour = _cursor.getString(_cursorIndexOfCardLastFour);
              }
              // Expiry month and year are kept as strings, so a stored "07" comes back as "07"
              // rather than the number 7.
              final String _tmpCardExpMonth;
              if (_cursor.isNull(_cursorIndexOfCardExpMonth)) {
                _tmpCardExpMonth = null;
              } else {
                _tmpCardExpMonth = _cursor.getString(_cursorIndexOfCardExpMonth);
              }
              final String _tmpCardExpYear;
              if (_cursor.isNull(_cursorIndexOfCardExpYear)) {
                _tmpCardExpYear = null;
              } else {
                _tmpCardExpYear = _cursor.getString(_cursorIndexOfCardExpYear);
              }
              final String _tmpCardId;
              if (_cursor.isNull(_cursorIndexOfCardId)) {
                _tmpCardId = null;
              } else {
                _tmpCardId = _cursor.getString(_cursorIndexOfCardId);
              }
              final Integer _tmpPaymentGatewayId;
              if (_cursor.isNull(_cursorIndexOfPaymentGatewayId)) {
                _tmpPaymentGatewayId = null;
              } else {
                _tmpPaymentGatewayId = _cursor.getInt(_cursorIndexOfPaymentGatewayId);
              }
              final String _tmpPaymentToken;
              if (_cursor.isNull(_cursorIndexOfPaymentToken)) {
                _tmpPaymentToken = null;
              } else {
                _tmpPaymentToken = _cursor.getString(_cursorIndexOfPaymentToken);
              }
              final String _tmpCreatedAt;
              if (_cursor.isNull(_cursorIndexOfCreatedAt)) {
                _tmpCreatedAt = null;
              } else {
                _tmpCreatedAt = _cursor.getString(_cursorIndexOfCreatedAt);
              }
              final String _tmpUpdatedAt;
              if (_cursor.isNull(_cursorIndexOfUpdatedAt)) {
                _tmpUpdatedAt = null;
              } else {
                _tmpUpdatedAt = _cursor.getString(_cursorIndexOfUpdatedAt);
              }
              final String _tmpDeletedAt;
              if (_cursor.isNull(_cursorIndexOfDeletedAt)) {
                _tmpDeletedAt = null;
              } else {
                _tmpDeletedAt = _cursor.getString(_cursorIndexOfDeletedAt);
              }
              // default_is is stored as an integer: NULL gives null, 0 gives false, and any other
              // value, such as 1 or 2, gives true.
              final Boolean _tmpDefaultIs;
              final Integer _tmp;
              if (_cursor.isNull(_cursorIndexOfDefaultIs)) {
                _tmp = null;
              } else {
                _tmp = _cursor.getInt(_cursorIndexOfDefaultIs);
              }
              if (_tmp == null) {
                _tmpDefaultIs = null;
              } else {
                _tmpDefaultIs = _tmp != 0;
              }
              // Arguments are passed by position in the PaymentDb constructor's parameter order.
              // Reordering either side would silently swap fields that share a type.
              _item = new PaymentDb(_tmpId,_tmpUserId,_tmpPaymentMethodType,_tmpPaymentMethodStripeSourceId,_tmpPaymentMethodTokenizationMethod,_tmpPaymentMethodName,_tmpPaymentMethodAddressCity,_tmpPaymentMethodAddressCountry,_tmpPaymentMethodAddressLine1,_tmpPaymentMethodAddressLine2,_tmpPaymentMethodAddressState,_tmpPaymentMethodAddressZip,_tmpPaymentMethodCountry,_tmpCardBrand,_tmpCardCvcCheck,_tmpCardLastFour,_tmpCardExpMonth,_tmpCardExpYear,_tmpCardId,_tmpPaymentGatewayId,_tmpPaymentToken,_tmpCreatedAt,_tmpUpdatedAt,_tmpDeletedAt,_tmpDefaultIs);
              _result.add(_item);
            }
            // The transaction is marked successful only after every row is mapped, so an exception
            // while mapping ends it without a commit.
            __db.setTransactionSuccessful();
            return _result;
          } finally {
            // The cursor and the query are freed here, before the outer finally ends the
            // transaction, whether or not mapping succeeded.
            _cursor.close();
            _statement.release();
          }
        } finally {
          __db.endTransaction();
        }
      }
    }, continuation);
  }

  // Inserts or replaces one payment and resumes with the row id returned by the insert. The
  // transaction commits only if the insert returns without throwing.
  @Nullable
  @Override
  public Object insertPayment(final PaymentDb payment,
      final Continuation<? super Long> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Long>() {
      @Override
      public Long call() throws Exception {
        __db.beginTransaction();
        try {
          long _result = __insertAdapterOfPaymentDb.insertAndReturnId(payment);
          __db.setTransactionSuccessful();
          return _result;
        } finally {
          __db.endTransaction();
        }
      }
    }, continuation);
  }

  // Inserts or replaces every payment in the list inside one transaction and resumes with their
  // row ids in the same order. If any insert throws, the whole batch is rolled back.
  @Nullable
  @Override
  public Object insertPayments(final List<PaymentDb> payments,
      final Continuation<? super List<Long>> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<List<Long>>() {
      @Override
      public List<Long> call() throws Exception {
        __db.beginTransaction();
        final List<Long> _result;
        try {
          _result = __insertAdapterOfPaymentDb.insertAndReturnIdsList(payments);
          __db.setTransactionSuccessful();
        } finally {
          __db.endTransaction();
        }
        // The ids are returned only after endTransaction, so the caller receives them once the
        // batch is committed.
        return _result;
      }
    }, continuation);
  }
}
