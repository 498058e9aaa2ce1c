/*
 * Implements the payment card data access methods as suspending calls whose work runs inside
 * CoroutinesRoom.execute on one shared RoomDatabase. Writes go through two helpers built once in
 * the constructor: the insert adapter binds and upserts a list of cards, and the shared clear
 * statement empties the table. Reads run a fixed select of every column and map each cursor row to
 * a PaymentCardDb by column name. Each of the three data methods wraps its work in
 * beginTransaction, setTransactionSuccessful and endTransaction, so a failure before success is
 * marked leaves nothing committed.
 */
package com.brilatix.app.data.payments.database.dao;

import android.database.Cursor;
import android.os.CancellationSignal;

import androidx.room.CoroutinesRoom;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.brilatix.app.data.payments.database.entities.PaymentCardDb;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

@SuppressWarnings({"unchecked", "deprecation"})
public final class PaymentCardDao_Impl extends PaymentCardDao {
  // All three operations use this database: each opens and ends its own transaction on it, and
  // both helpers below are bound to it.
  public final RoomDatabase __db;

  // Created once and reused by every insertPayments call; it supplies the INSERT OR REPLACE
  // statement and binds all 23 columns of each card.
  public final PaymentCardInsertAdapter __insertionAdapterOfPaymentCardDb;

  // Created once; acquire hands out its compiled delete statement, and release must give it back,
  // which the finally block in clearPaymentCardsDatabase guarantees.
  public final PaymentCardClearStatement __preparedStmtOfClearPaymentCardsDatabase;

  // Both helpers are built against the same database passed in, so their statements run on its
  // connection and inside its transactions.
  public PaymentCardDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfPaymentCardDb = new PaymentCardInsertAdapter(__db);
    this.__preparedStmtOfClearPaymentCardsDatabase = new PaymentCardClearStatement(__db);
  }

  // Deletes every stored card. The true flag tells CoroutinesRoom.execute to run the callable in
  // Room's transaction context; the returned Object is the suspend result Kotlin expects, and it
  // resolves to Unit on completion.
  @Override
  public Object clearPaymentCardsDatabase(Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        // Acquired before the transaction begins, so the finally block can release it whatever
        // happens inside.
        final SupportSQLiteStatement _stmt = __preparedStmtOfClearPaymentCardsDatabase.acquire();
        __db.beginTransaction();
        try {
          // The affected-row count is ignored; on an empty table the delete affects zero rows and
          // still succeeds.
          _stmt.executeUpdateDelete();
          // Marking success before endTransaction is what commits the delete; if
          // executeUpdateDelete throws, this line is skipped and endTransaction rolls the work
          // back.
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          // The transaction is ended first, and only then is the statement released so a later
          // call can reuse it.
          __db.endTransaction();
          __preparedStmtOfClearPaymentCardsDatabase.release(_stmt);
        }
      }
    }, continuation);
  }

  // Upserts the given cards in one transaction and returns one row ID per card, in list order; an
  // empty list yields an empty ID list.
  @Override
  public Object insertPayments(final List<PaymentCardDb> paymentCards,
      Continuation<? super List<Long>> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<List<Long>>() {
      @Override
      public List<Long> call() throws Exception {
        __db.beginTransaction();
        try {
          // Each card is bound and executed in turn. Because the query is INSERT OR REPLACE, a
          // card whose key already exists replaces that row instead of failing. If any insert
          // throws, success is never marked and nothing from this batch is committed.
          List<Long> _result = __insertionAdapterOfPaymentCardDb.insertAndReturnIdsList(paymentCards);
          __db.setTransactionSuccessful();
          return _result;
        } finally {
          __db.endTransaction();
        }
      }
    }, continuation);
  }

  // Loads all stored cards as new PaymentCardDb objects, in whatever order SQLite returns them,
  // since the query has no ORDER BY; an empty table yields an empty list.
  @Override
  public Object getPayments(Continuation<? super List<PaymentCardDb>> continuation) {
    final String _sql = "select * from payment_card";
    // Takes a pooled query object with zero bind arguments; it must be released, and the inner
    // finally block does that.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // The signal is handed to CoroutinesRoom.execute, which cancels it if the calling coroutine is
    // cancelled.
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, true, _cancellationSignal, new Callable<List<PaymentCardDb>>() {
      @Override
      public List<PaymentCardDb> call() throws Exception {
        __db.beginTransaction();
        try {
          // The false flag tells DBUtil.query not to copy the cursor into memory first, so rows
          // are read straight from the live cursor inside the transaction.
          final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
          try {
            // Columns are looked up by name once, before the loop, because select * does not fix
            // their positions; a missing column makes getColumnIndexOrThrow throw before any row
            // is read.
            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
            final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "user_id");
            final int _cursorIndexOfPaymentMethodType = CursorUtil.getColumnIndexOrThrow(_cursor, "payment_method_type");
            final int _cursorIndexOfPaymentMethodStripeSourceId = CursorUtil.getColumnIndexOrThrow(_cursor, "payment_method_stripe_source_id");
            final int _cursorIndexOfPaymentToken = CursorUtil.getColumnIndexOrThrow(_cursor, "payment_token");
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
            final int _cursorIndexOfCardLastFour = CursorUtil.getColumnIndexOrThrow(_cursor, "card_last_four");
            final int _cursorIndexOfCardExpMonth = CursorUtil.getColumnIndexOrThrow(_cursor, "card_exp_month");
            final int _cursorIndexOfCardExpYear = CursorUtil.getColumnIndexOrThrow(_cursor, "card_exp_year");
            final int _cursorIndexOfCardId = CursorUtil.getColumnIndexOrThrow(_cursor, "card_id");
            final int _cursorIndexOfPaymentGatewayId = CursorUtil.getColumnIndexOrThrow(_cursor, "payment_gateway_id");
            final int _cursorIndexOfCreatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "created_at");
            final int _cursorIndexOfUpdatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "updated_at");
            final int _cursorIndexOfDeletedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "deleted_at");
            // Presized to the row count; when there are no rows the loop never runs and this empty
            // list is returned.
            final List<PaymentCardDb> _result = new ArrayList<PaymentCardDb>(_cursor.getCount());
            while (_cursor.moveToNext()) {
              final PaymentCardDb _item;
              // The id column maps to a primitive long, so it is read without the null check every
              // other column gets.
              final long _tmpId;
              _tmpId = _cursor.getLong(_cursorIndexOfId);
              // Nullable columns are tested with isNull first because getLong and getInt cannot
              // return null; the check keeps a stored NULL distinct from 0, and the string columns
              // follow the same pattern.
              final Long _tmpUserId;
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
              // Read with getInt into an Integer, which matches the Integer the insert adapter
              // widens and writes with bindLong.
              final Integer _tmpPaymentMethodStripeSourceId;
              if (_cursor.isNull(_cursorIndexOfPaymentMethodStripeSourceId)) {
                _tmpPaymentMethodStripeSourceId = null;
              } else {
                _tmpPaymentMethodStripeSourceId = _cursor.getInt(_cursorIndexOfPaymentMethodStripeSourceId);
              }
              final String _tmpPaymentToken;
              if (_cursor.isNull(_cursorIndexOfPaymentToken)) {
                _tmpPaymentToken = null;
              } else {
                _tmpPaymentToken = _cursor.getString(_cursorIndexOfPaymentToken);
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
              final String _tmpCardLastFour;
              if (_cursor.isNull(_cursorIndexOfCardLastFour)) {
                _tmpCardLastFour = null;
              } else {
                _tmpCardLastFour = _cursor.getString(_cursorIndexOfCardLastFour);
              }
              // Expiry month and year are read as String, matching the bindString calls the insert
              // adapter uses for them.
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
              // Also read with getInt into an Integer, matching the bindLong of an Integer on the
              // insert side.
              final Integer _tmpPaymentGatewayId;
              if (_cursor.isNull(_cursorIndexOfPaymentGatewayId)) {
                _tmpPaymentGatewayId = null;
              } else {
                _tmpPaymentGatewayId = _cursor.getInt(_cursorIndexOfPaymentGatewayId);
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
              // Arguments follow the PaymentCardDb constructor order, which is also the insert
              // adapter's column order; swapping two arguments of the same type would still
              // compile but would silently put values in the wrong fields.
              _item = new PaymentCardDb(_tmpId,_tmpUserId,_tmpPaymentMethodType,_tmpPaymentMethodStripeSourceId,_tmpPaymentToken,_tmpPaymentMethodTokenizationMethod,_tmpPaymentMethodName,_tmpPaymentMethodAddressCity,_tmpPaymentMethodAddressCountry,_tmpPaymentMethodAddressLine1,_tmpPaymentMethodAddressLine2,_tmpPaymentMethodAddressState,_tmpPaymentMethodAddressZip,_tmpPaymentMethodCountry,_tmpCardBrand,_tmpCardLastFour,_tmpCardExpMonth,_tmpCardExpYear,_tmpCardId,_tmpPaymentGatewayId,_tmpCreatedAt,_tmpUpdatedAt,_tmpDeletedAt);
              _result.add(_item);
            }
            // Success is marked only after every row has been mapped, so an exception during
            // reading leaves it unset and the transaction simply ends.
            __db.setTransactionSuccessful();
            return _result;
          } finally {
            // The cursor is closed and the pooled query released before the outer finally ends the
            // transaction.
            _cursor.close();
            _statement.release();
          }
        } finally {
          __db.endTransaction();
        }
      }
    }, continuation);
  }

  // Returns no classes because every column maps directly to a long, int or String, so no type
  // converter is involved.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
