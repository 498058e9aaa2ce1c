/*
 * Stores, wipes and loads theme rows in a Room database for the coroutine callers of the theme
 * DAO. Each operation hands a Callable to CoroutinesRoom.execute, so the caller suspends while the
 * SQL runs off the calling thread. Each Callable wraps its work in a begin, mark-successful, end
 * transaction, so an exception rolls the work back. Writes go through the insertion adapter and
 * the shared delete statement, both built once in the constructor from the same database handle.
 * The read builds and binds a fresh pooled query on every call, then maps the cursor into a
 * ThemeDb column by column.
 */
package com.brilatix.app.data.theme.database.dao;

import android.database.Cursor;
import android.os.CancellationSignal;

import androidx.room.CoroutinesRoom;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.brilatix.app.data.theme.database.entities.ThemeDb;

import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

/**
 * Every public method returns the Object that CoroutinesRoom.execute gives back for a suspend
 * call, with the real result delivered through the Continuation argument.
 */
@SuppressWarnings("unchecked")
public final class ThemeDao_Impl extends ThemeDao {
  /**
   * Database handle shared by all three operations; every transaction and query here runs on it.
   */
  public final RoomDatabase __db;

  /**
   * Binds a ThemeDb into an INSERT OR REPLACE statement, so inserting a theme whose key already
   * exists replaces the stored row instead of failing.
   */
  public final ThemeInsertAdapter __insertAdapter;

  /**
   * Shared "delete from theme" statement; each use must acquire it and later release it so the
   * compiled statement can be reused.
   */
  public final ThemeDeleteStatement __deleteStatement;

  /**
   * Both helpers are built from the same database passed here, so all writes and reads target one
   * database and its transactions.
   */
  public ThemeDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertAdapter = new ThemeInsertAdapter(__db);
    this.__deleteStatement = new ThemeDeleteStatement(__db);
  }

  /**
   * Returns an empty list because every column maps directly to a long, a String or a nullable
   * Boolean stored as an integer.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

  /**
   * Suspends until the theme is written, then resumes with its row id as a Long; the single insert
   * runs in its own transaction, so a failure in binding or executing leaves the table unchanged.
   */
  @Override
  public Object insertTheme(final ThemeDb theme, final Continuation<? super Long> $completion) {
    // The true argument marks the work as transactional, so Room runs it on its transaction
    // executor rather than its query executor.
    return CoroutinesRoom.execute(__db, true, new Callable<Long>() {
      @Override
      public Long call() throws Exception {
        __db.beginTransaction();
        try {
          // Returns the SQLite row id of the written row. Under INSERT OR REPLACE, a theme whose
          // theme_id already exists replaces the old row, and the returned id refers to the new
          // row.
          long _result = __insertAdapter.insertAndReturnId(theme);
          // Without this mark, endTransaction in the finally block rolls the insert back instead
          // of committing it.
          __db.setTransactionSuccessful();
          return _result;
        } finally {
          // Runs on both success and exception, and commits only when setTransactionSuccessful was
          // reached first.
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  /**
   * Empties the theme table for every building in one transaction, then resumes with Unit once the
   * transaction has ended.
   */
  @Override
  public Object clearThemeDatabase(final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        // Acquired before the transaction begins and released in the finally after it ends, so the
        // shared statement goes back even when the delete throws.
        final SupportSQLiteStatement _stmt = __deleteStatement.acquire();
        __db.beginTransaction();
        try {
          // No WHERE clause, so rows for all buildings are removed; on an empty table this affects
          // zero rows and still succeeds.
          _stmt.executeUpdateDelete();
          __db.setTransactionSuccessful();
          // Unit.INSTANCE is Kotlin's value for a call that returns nothing useful, which the
          // Continuation expects here.
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
          // Releasing after endTransaction makes the compiled statement available to the next
          // clearThemeDatabase call.
          __deleteStatement.release(_stmt);
        }
      }
    }, $completion);
  }

  /**
   * Looks up the theme for one building and resumes with the mapped ThemeDb, or with null when no
   * row has that building_uuid.
   */
  @Override
  public Object getTheme(final String buildingUuid,
      final Continuation<? super ThemeDb> $completion) {
    // With LIMIT 1, if several rows share a building_uuid, only the one SQLite returns first is
    // mapped; no ORDER BY fixes which one that is.
    final String _sql = "select * from theme WHERE building_uuid = ? LIMIT 1";
    // Takes a pooled query object with room for one bind argument; it goes back to the pool in the
    // inner finally once the cursor is done.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null buildingUuid is bound as SQL NULL. Since "building_uuid = NULL" is never true in SQL,
    // such a lookup matches no row and the method resumes with null.
    if (buildingUuid == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, buildingUuid);
    }
    // Created before execution starts and passed to CoroutinesRoom.execute alongside the Callable,
    // so cancelling the caller can be signalled to the running work.
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, true, _cancellationSignal, new Callable<ThemeDb>() {
      @Override
      public ThemeDb call() throws Exception {
        __db.beginTransaction();
        try {
          // The false argument asks DBUtil not to copy the cursor into memory first; rows are read
          // straight from this cursor, which the inner finally closes.
          final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
          try {
            // Each index is looked up by column name, so reordering the table's columns is
            // harmless, while a missing column throws IllegalArgumentException before any row is
            // read.
            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "theme_id");
            final int _cursorIndexOfUuid = CursorUtil.getColumnIndexOrThrow(_cursor, "uuid");
            final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
            final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "description");
            final int _cursorIndexOfHeaderImageUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "header_image_url");
            final int _cursorIndexOfHeaderImageUrlWhite = CursorUtil.getColumnIndexOrThrow(_cursor, "header_image_url_white");
            final int _cursorIndexOfPortfolioLogoUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "portfolio_logo_url");
            final int _cursorIndexOfBuildingLogoUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "building_logo_url");
            final int _cursorIndexOfLoadingImageUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "loading_image_url");
            final int _cursorIndexOfPrimaryColor = CursorUtil.getColumnIndexOrThrow(_cursor, "primary_color");
            final int _cursorIndexOfSecondaryColor = CursorUtil.getColumnIndexOrThrow(_cursor, "secondary_color");
            final int _cursorIndexOfAccentColor = CursorUtil.getColumnIndexOrThrow(_cursor, "accent_color");
            final int _cursorIndexOfGradient1 = CursorUtil.getColumnIndexOrThrow(_cursor, "gradient_1");
            final int _cursorIndexOfGradient2 = CursorUtil.getColumnIndexOrThrow(_cursor, "gradient_2");
            final int _cursorIndexOfDisplayBuildingImage = CursorUtil.getColumnIndexOrThrow(_cursor, "display_building_image");
            final int _cursorIndexOfDisplayLogoForTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "display_logo_for_title");
            final int _cursorIndexOfDisplayPortfolioLogo = CursorUtil.getColumnIndexOrThrow(_cursor, "display_portfolio_logo");
            final int _cursorIndexOfIconColor = CursorUtil.getColumnIndexOrThrow(_cursor, "icon_color");
            final int _cursorIndexOfUtilityButtonsLocation = CursorUtil.getColumnIndexOrThrow(_cursor, "utility_buttons_location");
            final int _cursorIndexOfTemplateName = CursorUtil.getColumnIndexOrThrow(_cursor, "template_name");
            final int _cursorIndexOfHomeHeaderImageUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "home_header_image_url");
            final int _cursorIndexOfHeaderTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "header_title");
            final int _cursorIndexOfHeaderTitlePosition = CursorUtil.getColumnIndexOrThrow(_cursor, "header_title_position");
            final int _cursorIndexOfAppIconAndroid = CursorUtil.getColumnIndexOrThrow(_cursor, "app_icon_android");
            final int _cursorIndexOfAppIconIos = CursorUtil.getColumnIndexOrThrow(_cursor, "app_icon_ios");
            final int _cursorIndexOfCreatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "created_at");
            final int _cursorIndexOfUpdatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "updated_at");
            final int _cursorIndexOfDeletedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "deleted_at");
            final int _cursorIndexOfPrimaryFontColor = CursorUtil.getColumnIndexOrThrow(_cursor, "primary_font_color");
            final int _cursorIndexOfPrimaryFontWeight = CursorUtil.getColumnIndexOrThrow(_cursor, "primary_font_weight");
            final int _cursorIndexOfSecondaryFontColor = CursorUtil.getColumnIndexOrThrow(_cursor, "secondary_font_color");
            final int _cursorIndexOfSecondaryFontWeight = CursorUtil.getColumnIndexOrThrow(_cursor, "secondary_font_weight");
            final int _cursorIndexOfBuildingUuid = CursorUtil.getColumnIndexOrThrow(_cursor, "building_uuid");
            final int _cursorIndexOfHeaderLogoImageAltText = CursorUtil.getColumnIndexOrThrow(_cursor, "header_logo_image_alt_text");
            final int _cursorIndexOfHeaderTitleImageAltText = CursorUtil.getColumnIndexOrThrow(_cursor, "header_title_image_alt_text");
            final int _cursorIndexOfHeaderBackgroundImageAltText = CursorUtil.getColumnIndexOrThrow(_cursor, "header_background_image_alt_text");
            final int _cursorIndexOfButtonGradient1 = CursorUtil.getColumnIndexOrThrow(_cursor, "button_gradient_1");
            final int _cursorIndexOfButtonGradient2 = CursorUtil.getColumnIndexOrThrow(_cursor, "button_gradient_2");
            final int _cursorIndexOfButtonShape = CursorUtil.getColumnIndexOrThrow(_cursor, "button_shape");
            // Assigned exactly once on each branch below: the mapped entity when a row exists,
            // otherwise null.
            final ThemeDb _result;
            // moveToFirst returns false on an empty result, which leads to the null branch; at
            // most one row is ever read.
            if(_cursor.moveToFirst()) {
              final long _tmpId;
              // theme_id is read straight into a primitive long, unlike every other column, which
              // is checked for NULL first.
              _tmpId = _cursor.getLong(_cursorIndexOfId);
              final String _tmpUuid;
              // A NULL text column is turned into a Java null explicitly rather than relying on
              // what getString would return for it.
              if (_cursor.isNull(_cursorIndexOfUuid)) {
                _tmpUuid = null;
              } else {
                _tmpUuid = _cursor.getString(_cursorIndexOfUuid);
              }
              final String _tmpName;
              if (_cursor.isNull(_cursorIndexOfName)) {
                _tmpName = null;
              } else {
                _tmpName = _cursor.getString(_cursorIndexOfName);
              }
              final String _tmpDescription;
              if (_cursor.isNull(_cursorIndexOfDescription)) {
                _tmpDescription = null;
              } else {
                _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
              }
              final String _tmpHeaderImageUrl;
              if (_cursor.isNull(_cursorIndexOfHeaderImageUrl)) {
                _tmpHeaderImageUrl = null;
              } else {
                _tmpHeaderImageUrl = _cursor.getString(_cursorIndexOfHeaderImageUrl);
              }
              final String _tmpHeaderImageUrlWhite;
              if (_cursor.isNull(_cursorIndexOfHeaderImageUrlWhite)) {
                _tmpHeaderImageUrlWhite = null;
              } else {
                _tmpHeaderImageUrlWhite = _cursor.getString(_cursorIndexOfHeaderImageUrlWhite);
              }
              final String _tmpPortfolioLogoUrl;
              if (_cursor.isNull(_cursorIndexOfPortfolioLogoUrl)) {
                _tmpPortfolioLogoUrl = null;
              } else {
                _tmpPortfolioLogoUrl = _cursor.getString(_cursorIndexOfPortfolioLogoUrl);
              }
              final String _tmpBuildingLogoUrl;
              if (_cursor.isNull(_cursorIndexOfBuildingLogoUrl)) {
                _tmpBuildingLogoUrl = null;
              } else {
                _tmpBuildingLogoUrl = _cursor.getString(_cursorIndexOfBuildingLogoUrl);
              }
              final String _tmpLoadingImageUrl;
              if (_cursor.isNull(_cursorIndexOfLoadingImageUrl)) {
                _tmpLoadingImageUrl = null;
              } else {
                _tmpLoadingImageUrl = _cursor.getString(_cursorIndexOfLoadingImageUrl);
              }
              final String _tmpPrimaryColor;
              if (_cursor.isNull(_cursorIndexOfPrimaryColor)) {
                _tmpPrimaryColor = null;
              } else {
                _tmpPrimaryColor = _cursor.getString(_cursorIndexOfPrimaryColor);
              }
              final String _tmpSecondaryColor;
              if (_cursor.isNull(_cursorIndexOfSecondaryColor)) {
                _tmpSecondaryColor = null;
              } else {
                _tmpSecondaryColor = _cursor.getString(_cursorIndexOfSecondaryColor);
              }
              final String _tmpAccentColor;
              if (_cursor.isNull(_cursorIndexOfAccentColor)) {
                _tmpAccentColor = null;
              } else {
                _tmpAccentColor = _cursor.getString(_cursorIndexOfAccentColor);
              }
              final String _tmpGradient1;
              if (_cursor.isNull(_cursorIndexOfGradient1)) {
                _tmpGradient1 = null;
              } else {
                _tmpGradient1 = _cursor.getString(_cursorIndexOfGradient1);
              }
              final String _tmpGradient2;
              if (_cursor.isNull(_cursorIndexOfGradient2)) {
                _tmpGradient2 = null;
              } else {
                _tmpGradient2 = _cursor.getString(_cursorIndexOfGradient2);
              }
              // Booleans are stored as integers. The value first goes into a nullable Integer so
              // that NULL stays null; any non-zero number such as 1 or 5 becomes true, and 0
              // becomes false.
              final Boolean _tmpDisplayBuildingImage;
              final Integer _tmp;
              if (_cursor.isNull(_cursorIndexOfDisplayBuildingImage)) {
                _tmp = null;
              } else {
                _tmp = _cursor.getInt(_cursorIndexOfDisplayBuildingImage);
              }
              if (_tmp == null) {
                _tmpDisplayBuildingImage = null;
              } else {
                _tmpDisplayBuildingImage = _tmp != 0;
              }
              // The same three-state mapping as display_building_image, with its own temporary so
              // each final local is assigned only once.
              final Boolean _tmpDisplayLogoForTitle;
              final Integer _tmp_1;
              if (_cursor.isNull(_cursorIndexOfDisplayLogoForTitle)) {
                _tmp_1 = null;
              } else {
                _tmp_1 = _cursor.getInt(_cursorIndexOfDisplayLogoForTitle);
              }
              if (_tmp_1 == null) {
                _tmpDisplayLogoForTitle = null;
              } else {
                _tmpDisplayLogoForTitle = _tmp_1 != 0;
              }
              // The same nullable integer to Boolean mapping again: NULL gives null, 0 gives
              // false, and any other value gives true.
              final Boolean _tmpDisplayPortfolioLogo;
              final Integer _tmp_2;
              if (_cursor.isNull(_cursorIndexOfDisplayPortfolioLogo)) {
                _tmp_2 = null;
              } else {
                _tmp_2 = _cursor.getInt(_cursorIndexOfDisplayPortfolioLogo);
              }
              if (_tmp_2 == null) {
                _tmpDisplayPortfolioLogo = null;
              } else {
                _tmpDisplayPortfolioLogo = _tmp_2 != 0;
              }
              final String _tmpIconColor;
              if (_cursor.isNull(_cursorIndexOfIconColor)) {
                _tmpIconColor = null;
              } else {
                _tmpIconColor = _cursor.getString(_cursorIndexOfIconColor);
              }
              final String _tmpUtilityButtonsLocation;
              if (_cursor.isNull(_cursorIndexOfUtilityButtonsLocation)) {
                _tmpUtilityButtonsLocation = null;
              } else {
                _tmpUtilityButtonsLocation = _cursor.getString(_cursorIndexOfUtilityButtonsLocation);
              }
              final String _tmpTemplateName;
              if (_cursor.isNull(_cursorIndexOfTemplateName)) {
                _tmpTemplateName = null;
              } else {
                _tmpTemplateName = _cursor.getString(_cursorIndexOfTemplateName);
              }
              final String _tmpHomeHeaderImageUrl;
              if (_cursor.isNull(_cursorIndexOfHomeHeaderImageUrl)) {
                _tmpHomeHeaderImageUrl = null;
              } else {
                _tmpHomeHeaderImageUrl = _cursor.getString(_cursorIndexOfHomeHeaderImageUrl);
              }
              final String _tmpHeaderTitle;
              if (_cursor.isNull(_cursorIndexOfHeaderTitle)) {
                _tmpHeaderTitle = null;
              } else {
                _tmpHeaderTitle = _cursor.getString(_cursorIndexOfHeaderTitle);
              }
              final String _tmpHeaderTitlePosition;
              if (_cursor.isNull(_cursorIndexOfHeaderTitlePosition)) {
                _tmpHeaderTitlePosition = null;
              } else {
                _tmpHeaderTitlePosition = _cursor.getString(_cursorIndexOfHeaderTitlePosition);
              }
              final String _tmpAppIconAndroid;
              if (_cursor.isNull(_cursorIndexOfAppIconAndroid)) {
                _tmpAppIconAndroid = null;
              } else {
                _tmpAppIconAndroid = _cursor.getString(_cursorIndexOfAppIconAndroid);
              }
              final String _tmpAppIconIos;
              if (_cursor.isNull(_cursorIndexOfAppIconIos)) {
                _tmpAppIconIos = null;
              } else {
                _tmpAppIconIos = _cursor.getString(_cursorIndexOfAppIconIos);
              }
              // The three timestamp columns are carried as raw strings; no date parsing or
              // time-zone handling happens here.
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
              final String _tmpPrimaryFontColor;
              if (_cursor.isNull(_cursorIndexOfPrimaryFontColor)) {
                _tmpPrimaryFontColor = null;
              } else {
                _tmpPrimaryFontColor = _cursor.getString(_cursorIndexOfPrimaryFontColor);
              }
              final String _tmpPrimaryFontWeight;
              if (_cursor.isNull(_cursorIndexOfPrimaryFontWeight)) {
                _tmpPrimaryFontWeight = null;
              } else {
                _tmpPrimaryFontWeight = _cursor.getString(_cursorIndexOfPrimaryFontWeight);
              }
              final String _tmpSecondaryFontColor;
              if (_cursor.isNull(_cursorIndexOfSecondaryFontColor)) {
                _tmpSecondaryFontColor = null;
              } else {
                _tmpSecondaryFontColor = _cursor.getString(_cursorIndexOfSecondaryFontColor);
              }
              final String _tmpSecondaryFontWeight;
              if (_cursor.isNull(_cursorIndexOfSecondaryFontWeight)) {
                _tmpSecondaryFontWeight = null;
              } else {
                _tmpSecondaryFontWeight = _cursor.getString(_cursorIndexOfSecondaryFontWeight);
              }
              // building_uuid is read back as well, so the returned entity carries the same key
              // the WHERE clause matched on.
              final String _tmpBuildingUuid;
              if (_cursor.isNull(_cursorIndexOfBuildingUuid)) {
                _tmpBuildingUuid = null;
              } else {
                _tmpBuildingUuid = _cursor.getString(_cursorIndexOfBuildingUuid);
              }
              final String _tmpHeaderLogoImageAltText;
              if (_cursor.isNull(_cursorIndexOfHeaderLogoImageAltText)) {
                _tmpHeaderLogoImageAltText = null;
              } else {
                _tmpHeaderLogoImageAltText = _cursor.getString(_cursorIndexOfHeaderLogoImageAltText);
              }
              final String _tmpHeaderTitleImageAltText;
              if (_cursor.isNull(_cursorIndexOfHeaderTitleImageAltText)) {
                _tmpHeaderTitleImageAltText = null;
              } else {
                _tmpHeaderTitleImageAltText = _cursor.getString(_cursorIndexOfHeaderTitleImageAltText);
              }
              final String _tmpHeaderBackgroundImageAltText;
              if (_cursor.isNull(_cursorIndexOfHeaderBackgroundImageAltText)) {
                _tmpHeaderBackgroundImageAltText = null;
              } else {
                _tmpHeaderBackgroundImageAltText = _cursor.getString(_cursorIndexOfHeaderBackgroundImageAltText);
              }
              final String _tmpButtonGradient1;
              if (_cursor.isNull(_cursorIndexOfButtonGradient1)) {
                _tmpButtonGradient1 = null;
              } else {
                _tmpButtonGradient1 = _cursor.getString(_cursorIndexOfButtonGradient1);
              }
              final String _tmpButtonGradient2;
              if (_cursor.isNull(_cursorIndexOfButtonGradient2)) {
                _tmpButtonGradient2 = null;
              } else {
                _tmpButtonGradient2 = _cursor.getString(_cursorIndexOfButtonGradient2);
              }
              final String _tmpButtonShape;
              if (_cursor.isNull(_cursorIndexOfButtonShape)) {
                _tmpButtonShape = null;
              } else {
                _tmpButtonShape = _cursor.getString(_cursorIndexOfButtonShape);
              }
              // Values are passed by position in ThemeDb's constructor order. Swapping two of the
              // many String arguments would still compile and would silently put values in the
              // wrong fields.
              _result = new ThemeDb(_tmpId,_tmpUuid,_tmpName,_tmpDescription,_tmpHeaderImageUrl,_tmpHeaderImageUrlWhite,_tmpPortfolioLogoUrl,_tmpBuildingLogoUrl,_tmpLoadingImageUrl,_tmpPrimaryColor,_tmpSecondaryColor,_tmpAccentColor,_tmpGradient1,_tmpGradient2,_tmpDisplayBuildingImage,_tmpDisplayLogoForTitle,_tmpDisplayPortfolioLogo,_tmpIconColor,_tmpUtilityButtonsLocation,_tmpTemplateName,_tmpHomeHeaderImageUrl,_tmpHeaderTitle,_tmpHeaderTitlePosition,_tmpAppIconAndroid,_tmpAppIconIos,_tmpCreatedAt,_tmpUpdatedAt,_tmpDeletedAt,_tmpPrimaryFontColor,_tmpPrimaryFontWeight,_tmpSecondaryFontColor,_tmpSecondaryFontWeight,_tmpBuildingUuid,_tmpHeaderLogoImageAltText,_tmpHeaderTitleImageAltText,_tmpHeaderBackgroundImageAltText,_tmpButtonGradient1,_tmpButtonGradient2,_tmpButtonShape);
            } else {
              _result = null;
            }
            // Marked successful in the empty case too, so the transaction ends normally whether or
            // not a row was found.
            __db.setTransactionSuccessful();
            return _result;
          } finally {
            // Closing the cursor and releasing the pooled query happen while the transaction is
            // still open, before endTransaction runs in the outer finally.
            _cursor.close();
            // After release the query goes back to Room's pool, so it is bound and used for this
            // one getTheme call only.
            _statement.release();
          }
        } finally {
          // Ends the transaction even when mapping throws, for example when getColumnIndexOrThrow
          // cannot find a column.
          __db.endTransaction();
        }
      }
    }, $completion);
  }
}
