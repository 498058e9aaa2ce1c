/*
 * Implements company data access over a Room database as suspend-style methods: insert or replace
 * one company, look one up by uuid, and delete them all. Each method wraps its work in a Callable
 * that CoroutinesRoom.execute runs with the transaction flag set. Inside, it opens an explicit
 * transaction and marks it successful only after the work completes. It ends the transaction in a
 * finally block, so a thrown exception rolls the work back. Inserts go through
 * CompanyDbInsertAdapter and deletes through ClearCompaniesStatement. Both are built once in the
 * constructor over the same database held in __db that the lookup queries.
 */
package com.brilatix.app.data.companies.database.dao;

import android.database.Cursor;
import android.os.CancellationSignal;

import androidx.room.CoroutinesRoom;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.brilatix.app.data.companies.database.entities.CompanyDb;

import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

/**
 * Kotlin suspend functions appear in Java as methods taking a Continuation and returning Object,
 * which is why each override hands back whatever CoroutinesRoom.execute returns rather than the
 * value itself.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class CompanyDao_Impl extends CompanyDao {
  // Database every operation runs against; the transaction calls in each method and both shared
  // statements are bound to this one instance.
  public final RoomDatabase __db;

  // Binds CompanyDb fields into a reusable INSERT OR REPLACE statement; only insertCompany uses
  // it.
  public final CompanyDbInsertAdapter insertAdapter;

  // Reusable delete-all statement, acquired and released on each call to clearCompanies.
  public final ClearCompaniesStatement clearStatement;

  // Both helpers are created over the same database up front; each compiles its SQL when first
  // acquired and reuses it afterward while it is not in use.
  public CompanyDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.insertAdapter = new CompanyDbInsertAdapter(__db);
    this.clearStatement = new ClearCompaniesStatement(__db);
  }

  // Reports the type converters this DAO needs; the list is empty because every column maps
  // straight to a String or to a nullable integer flag.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

  // Inserts or replaces one company and resumes the caller with the row id returned by the insert.
  // The true flag tells CoroutinesRoom the block must run in a transaction, so Room dispatches it
  // to its transaction context unless one is already open.
  @Override
  public Object insertCompany(final CompanyDb company,
      Continuation<? super Long> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Long>() {
      @Override
      public Long call() throws Exception {
        // If insertAndReturnId throws, setTransactionSuccessful is skipped and endTransaction in
        // the finally block rolls the insert back.
        __db.beginTransaction();
        try {
          long _result = insertAdapter.insertAndReturnId(company);
          __db.setTransactionSuccessful();
          return _result;
        } finally {
          __db.endTransaction();
        }
      }
    }, continuation);
  }

  // Resumes with the company whose uuid matches, or with null when none does; LIMIT 1 keeps the
  // result to one row even if several rows share a uuid.
  @Override
  public Object getCompanyByUuid(final String id,
      Continuation<? super CompanyDb> continuation) {
    final String _sql = "select * from company WHERE uuid = ? LIMIT 1";
    // Borrows a one-argument query object from Room's shared pool; it is handed back with release
    // in the callable's finally block.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null id is bound as SQL NULL, and since uuid = NULL is never true in SQL, a null id always
    // yields a null result.
    if (id == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, id);
    }
    // The signal goes to CoroutinesRoom so that cancelling the calling coroutine can cancel the
    // running query.
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, true, _cancellationSignal, new Callable<CompanyDb>() {
      @Override
      public CompanyDb call() throws Exception {
        __db.beginTransaction();
        try {
          // The cursor is used as returned, without copying it into memory, because it is fully
          // read before the finally block closes it.
          final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
          try {
            // Columns are found by name, so the column order of select * does not matter; a
            // missing column throws IllegalArgumentException before any row is read.
            final int _cursorIndexOfUUID = CursorUtil.getColumnIndexOrThrow(_cursor, "uuid");
            final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
            final int _cursorIndexOfAddress = CursorUtil.getColumnIndexOrThrow(_cursor, "address1");
            final int _cursorIndexOfCity = CursorUtil.getColumnIndexOrThrow(_cursor, "city");
            final int _cursorIndexOfState = CursorUtil.getColumnIndexOrThrow(_cursor, "state");
            final int _cursorIndexOfZipcodeString = CursorUtil.getColumnIndexOrThrow(_cursor, "zipcode");
            final int _cursorIndexOfLatitude = CursorUtil.getColumnIndexOrThrow(_cursor, "latitude");
            final int _cursorIndexOfLongitude = CursorUtil.getColumnIndexOrThrow(_cursor, "longitude");
            final int _cursorIndexOfTagline = CursorUtil.getColumnIndexOrThrow(_cursor, "tagline");
            final int _cursorIndexOfUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "url");
            final int _cursorIndexOfMenuLink = CursorUtil.getColumnIndexOrThrow(_cursor, "menu_link");
            final int _cursorIndexOfHeroImageUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "hero_image_url");
            final int _cursorIndexOfLogoUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "logo_url");
            final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "description");
            final int _cursorIndexOfDirections = CursorUtil.getColumnIndexOrThrow(_cursor, "directions");
            final int _cursorIndexOfStartingTime = CursorUtil.getColumnIndexOrThrow(_cursor, "starting_time");
            final int _cursorIndexOfEndingTime = CursorUtil.getColumnIndexOrThrow(_cursor, "ending_time");
            final int _cursorIndexOfTwitterHandle = CursorUtil.getColumnIndexOrThrow(_cursor, "twitter_handle");
            final int _cursorIndexOfFacebookHandle = CursorUtil.getColumnIndexOrThrow(_cursor, "facebook_handle");
            final int _cursorIndexOfPhoneNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "phone_number");
            final int _cursorIndexOfIsVendor = CursorUtil.getColumnIndexOrThrow(_cursor, "is_vendor");
            final int _cursorIndexOfIsOrderingEnabled = CursorUtil.getColumnIndexOrThrow(_cursor, "is_ordering_enabled");
            final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
            final CompanyDb _result;
            // moveToFirst is false when the query returned no rows, which leaves the result null.
            if (_cursor.moveToFirst()) {
              // Every text column follows the same rule: SQL NULL becomes a Java null, and
              // anything else is read with getString.
              final String _tmpUuid;
              if (_cursor.isNull(_cursorIndexOfUUID)) {
                _tmpUuid = null;
              } else {
                _tmpUuid = _cursor.getString(_cursorIndexOfUUID);
              }
              final String _tmpName;
              if (_cursor.isNull(_cursorIndexOfName)) {
                _tmpName = null;
              } else {
                _tmpName = _cursor.getString(_cursorIndexOfName);
              }
              final String _tmpAddress;
              if (_cursor.isNull(_cursorIndexOfAddress)) {
                _tmpAddress = null;
              } else {
                _tmpAddress = _cursor.getString(_cursorIndexOfAddress);
              }
              final String _tmpCity;
              if (_cursor.isNull(_cursorIndexOfCity)) {
                _tmpCity = null;
              } else {
                _tmpCity = _cursor.getString(_cursorIndexOfCity);
              }
              final String _tmpState;
              if (_cursor.isNull(_cursorIndexOfState)) {
                _tmpState = null;
              } else {
                _tmpState = _cursor.getString(_cursorIndexOfState);
              }
              final String _tmpZipcodeString;
              if (_cursor.isNull(_cursorIndexOfZipcodeString)) {
                _tmpZipcodeString = null;
              } else {
                _tmpZipcodeString = _cursor.getString(_cursorIndexOfZipcodeString);
              }
              // Latitude and longitude are read as strings, matching how CompanyDbInsertAdapter
              // binds them, so no number parsing happens here.
              final String _tmpLatitude;
              if (_cursor.isNull(_cursorIndexOfLatitude)) {
                _tmpLatitude = null;
              } else {
                _tmpLatitude = _cursor.getString(_cursorIndexOfLatitude);
              }
              final String _tmpLongitude;
              if (_cursor.isNull(_cursorIndexOfLongitude)) {
                _tmpLongitude = null;
              } else {
                _tmpLongitude = _cursor.getString(_cursorIndexOfLongitude);
              }
              final String _tmpTagline;
              if (_cursor.isNull(_cursorIndexOfTagline)) {
                _tmpTagline = null;
              } else {
                _tmpTagline = _cursor.getString(_cursorIndexOfTagline);
              }
              final String _tmpUrl;
              if (_cursor.isNull(_cursorIndexOfUrl)) {
                _tmpUrl = null;
              } else {
                _tmpUrl = _cursor.getString(_cursorIndexOfUrl);
              }
              final String _tmpMenuLink;
              if (_cursor.isNull(_cursorIndexOfMenuLink)) {
                _tmpMenuLink = null;
              } else {
                _tmpMenuLink = _cursor.getString(_cursorIndexOfMenuLink);
              }
              final String _tmpHeroImageUrl;
              if (_cursor.isNull(_cursorIndexOfHeroImageUrl)) {
                _tmpHeroImageUrl = null;
              } else {
                _tmpHeroImageUrl = _cursor.getString(_cursorIndexOfHeroImageUrl);
              }
              final String _tmpLogoUrl;
              if (_cursor.isNull(_cursorIndexOfLogoUrl)) {
                _tmpLogoUrl = null;
              } else {
                _tmpLogoUrl = _cursor.getString(_cursorIndexOfLogoUrl);
              }
              final String _tmpDescription;
              if (_cursor.isNull(_cursorIndexOfDescription)) {
                _tmpDescription = null;
              } else {
                _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
              }
              final String _tmpDirections;
              if (_cursor.isNull(_cursorIndexOfDirections)) {
                _tmpDirections = null;
              } else {
                _tmpDirections = _cursor.getString(_cursorIndexOfDirections);
              }
              final String _tmpStartingTime;
              if (_cursor.isNull(_cursorIndexOfStartingTime)) {
                _tmpStartingTime = null;
              } else {
                _tmpStartingTime = _cursor.getString(_cursorIndexOfStartingTime);
              }
              final String _tmpEndingTime;
              if (_cursor.isNull(_cursorIndexOfEndingTime)) {
                _tmpEndingTime = null;
              } else {
                _tmpEndingTime = _cursor.getString(_cursorIndexOfEndingTime);
              }
              final String _tmpTwitterHandle;
              if (_cursor.isNull(_cursorIndexOfTwitterHandle)) {
                _tmpTwitterHandle = null;
              } else {
                _tmpTwitterHandle = _cursor.getString(_cursorIndexOfTwitterHandle);
              }
              final String _tmpFacebookHandle;
              if (_cursor.isNull(_cursorIndexOfFacebookHandle)) {
                _tmpFacebookHandle = null;
              } else {
                _tmpFacebookHandle = _cursor.getString(_cursorIndexOfFacebookHandle);
              }
              final String _tmpPhoneNumber;
              if (_cursor.isNull(_cursorIndexOfPhoneNumber)) {
                _tmpPhoneNumber = null;
              } else {
                _tmpPhoneNumber = _cursor.getString(_cursorIndexOfPhoneNumber);
              }
              // Boolean flags are stored as integers: NULL stays null, 0 becomes false and any
              // other value becomes true, so a stored 2 reads back as true.
              final Boolean _tmpIsVendor;
              final Integer _isVendorValue;
              if (_cursor.isNull(_cursorIndexOfIsVendor)) {
                _isVendorValue = null;
              } else {
                _isVendorValue = _cursor.getInt(_cursorIndexOfIsVendor);
              }
              if (_isVendorValue == null) {
                _tmpIsVendor = null;
              } else {
                _tmpIsVendor = _isVendorValue != 0;
              }
              // is_ordering_enabled follows the same integer-to-Boolean rule and fills the
              // constructor argument right after is_vendor.
              final Boolean _tmpDisplayOrderingEnabled;
              final Integer _orderingEnabledValue;
              if (_cursor.isNull(_cursorIndexOfIsOrderingEnabled)) {
                _orderingEnabledValue = null;
              } else {
                _orderingEnabledValue = _cursor.getInt(_cursorIndexOfIsOrderingEnabled);
              }
              if (_orderingEnabledValue == null) {
                _tmpDisplayOrderingEnabled = null;
              } else {
                _tmpDisplayOrderingEnabled = _orderingEnabledValue != 0;
              }
              final String _tmpType;
              if (_cursor.isNull(_cursorIndexOfType)) {
                _tmpType = null;
              } else {
                _tmpType = _cursor.getString(_cursorIndexOfType);
              }
              // Arguments are positional, so their order must match the CompanyDb constructor; the
              // address1 and zipcode columns feed the address and zipcode-string positions.
              _result = new CompanyDb(_tmpUuid,_tmpName,_tmpAddress,_tmpCity,_tmpState,_tmpZipcodeString,_tmpLatitude,_tmpLongitude,_tmpTagline,_tmpUrl,_tmpMenuLink,_tmpHeroImageUrl,_tmpLogoUrl,_tmpDescription,_tmpDirections,_tmpStartingTime,_tmpEndingTime,_tmpTwitterHandle,_tmpFacebookHandle,_tmpPhoneNumber,_tmpIsVendor,_tmpDisplayOrderingEnabled,_tmpType);
            } else {
              _result = null;
            }
            // Marked successful only after the row is fully mapped, so an exception during mapping
            // skips this call.
            __db.setTransactionSuccessful();
            return _result;
          } finally {
            // Closing the cursor and releasing the pooled query both run even when mapping throws,
            // which returns the query object to the pool for the next caller.
            _cursor.close();
            _statement.release();
          }
        } finally {
          __db.endTransaction();
        }
      }
    }, continuation);
  }

  // Deletes every row of the company table and resumes with Unit; the deleted-row count from
  // executeUpdateDelete is discarded.
  @Override
  public Object clearCompanies(Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        // acquire hands out the shared compiled delete statement, or a new one if another call
        // holds it; taking it before the transaction lets the finally block always pair it with a
        // release.
        final SupportSQLiteStatement _stmt = clearStatement.acquire();
        __db.beginTransaction();
        try {
          _stmt.executeUpdateDelete();
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
          // Released after endTransaction, so the statement stays held for the whole transaction
          // and is free for the next caller afterward.
          clearStatement.release(_stmt);
        }
      }
    }, continuation);
  }
}
