package com.brilatix.app.data.homecontent.database.dao;

import android.database.Cursor;
import android.os.CancellationSignal;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.room.CoroutinesRoom;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.room.util.StringUtil;
import androidx.sqlite.db.SupportSQLiteStatement;
import com.brilatix.app.data.homecontent.database.entities.homescreen.HomeScreenCategoryDb;
import com.brilatix.app.data.homecontent.database.entities.homescreen.HomeScreenContentDb;
import java.lang.Boolean;
import java.lang.Class;
import java.lang.Exception;
import java.lang.Integer;
import java.lang.Long;
import java.lang.Object;
import java.lang.Override;
import java.lang.String;
import java.lang.StringBuilder;
import java.lang.SuppressWarnings;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;
import kotlin.Unit;
import kotlin.coroutines.Continuation;

@SuppressWarnings({"unchecked", "deprecation"})
public final class HomeContentDao_Impl extends HomeContentDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<HomeScreenCategoryDb> __insertionAdapterOfHomeScreenCategoryDb;

  private final EntityInsertionAdapter<HomeScreenContentDb> __insertionAdapterOfHomeScreenContentDb;

  private final SharedSQLiteStatement __preparedStmtOfClearCategories;

  private final SharedSQLiteStatement __preparedStmtOfClearContents;

  public HomeContentDao_Impl(@NonNull final RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfHomeScreenCategoryDb = new EntityInsertionAdapter<HomeScreenCategoryDb>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        return "INSERT OR REPLACE INTO `home_screen_content_categories` (`uuid`,`name`,`building_uuid`,`category_type`,`index`,`content_locale`) VALUES (?,?,?,?,?,?)";
      }

      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final HomeScreenCategoryDb entity) {
        if (entity.getUuid() == null) {
          statement.bindNull(1);
        } else {
          statement.bindString(1, entity.getUuid());
        }
        if (entity.getName() == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, entity.getName());
        }
        if (entity.getBuildingUuid() == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, entity.getBuildingUuid());
        }
        if (entity.getCategoryType() == null) {
          statement.bindNull(4);
        } else {
          statement.bindString(4, entity.getCategoryType());
        }
        if (entity.getIndex() == null) {
          statement.bindNull(5);
        } else {
          statement.bindLong(5, entity.getIndex());
        }
        if (entity.getContentLocale() == null) {
          statement.bindNull(6);
        } else {
          statement.bindString(6, entity.getContentLocale());
        }
      }
    };
    this.__insertionAdapterOfHomeScreenContentDb = new EntityInsertionAdapter<HomeScreenContentDb>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        return "INSERT OR REPLACE INTO `home_screen_content` (`uuid`,`category_uuid`,`building_uuid`,`type`,`title`,`subtitle`,`description`,`image_url`,`cta_url`,`cta_label`,`url`,`directions`,`display_calendar_icon`,`display_start_at`,`start_at`,`end_at`,`index`,`content_locale`,`navigation_command_type`,`navigation_command_value`,`navigation_command_option_building_uuid`,`navigation_command_option_uuid`,`navigation_command_option_title`,`navigation_command_option_url`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final HomeScreenContentDb entity) {
        if (entity.getUuid() == null) {
          statement.bindNull(1);
        } else {
          statement.bindString(1, entity.getUuid());
        }
        if (entity.getCategoryUuid() == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, entity.getCategoryUuid());
        }
        if (entity.getBuildingUuid() == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, entity.getBuildingUuid());
        }
        if (entity.getType() == null) {
          statement.bindNull(4);
        } else {
          statement.bindString(4, entity.getType());
        }
        if (entity.getTitle() == null) {
          statement.bindNull(5);
        } else {
          statement.bindString(5, entity.getTitle());
        }
        if (entity.getSubTitle() == null) {
          statement.bindNull(6);
        } else {
          statement.bindString(6, entity.getSubTitle());
        }
        if (entity.getDescription() == null) {
          statement.bindNull(7);
        } else {
          statement.bindString(7, entity.getDescription());
        }
        if (entity.getImageUrl() == null) {
          statement.bindNull(8);
        } else {
          statement.bindString(8, entity.getImageUrl());
        }
        if (entity.getCtaUrl() == null) {
          statement.bindNull(9);
        } else {
          statement.bindString(9, entity.getCtaUrl());
        }
        if (entity.getCtaLabel() == null) {
          statement.bindNull(10);
        } else {
          statement.bindString(10, entity.getCtaLabel());
        }
        if (entity.getUrl() == null) {
          statement.bindNull(11);
        } else {
          statement.bindString(11, entity.getUrl());
        }
        if (entity.getDirections() == null) {
          statement.bindNull(12);
        } else {
          statement.bindString(12, entity.getDirections());
        }
        final Integer _tmp = entity.getDisplayCalendarIcon() == null ? null : (entity.getDisplayCalendarIcon() ? 1 : 0);
        if (_tmp == null) {
          statement.bindNull(13);
        } else {
          statement.bindLong(13, _tmp);
        }
        if (entity.getDisplayStartAt() == null) {
          statement.bindNull(14);
        } else {
          statement.bindString(14, entity.getDisplayStartAt());
        }
        if (entity.getStartAt() == null) {
          statement.bindNull(15);
        } else {
          statement.bindString(15, entity.getStartAt());
        }
        if (entity.getEndAt() == null) {
          statement.bindNull(16);
        } else {
          statement.bindString(16, entity.getEndAt());
        }
        if (entity.getIndex() == null) {
          statement.bindNull(17);
        } else {
          statement.bindLong(17, entity.getIndex());
        }
        if (entity.getContentLocale() == null) {
          statement.bindNull(18);
        } else {
          statement.bindString(18, entity.getContentLocale());
        }
        if (entity.getNavigationCommandType() == null) {
          statement.bindNull(19);
        } else {
          statement.bindString(19, entity.getNavigationCommandType());
        }
        if (entity.getNavigationCommandValue() == null) {
          statement.bindNull(20);
        } else {
          statement.bindString(20, entity.getNavigationCommandValue());
        }
        if (entity.getNavigationCommandOptionBuildingUuid() == null) {
          statement.bindNull(21);
        } else {
          statement.bindString(21, entity.getNavigationCommandOptionBuildingUuid());
        }
        if (entity.getNavigationCommandOptionUuid() == null) {
          statement.bindNull(22);
        } else {
          statement.bindString(22, entity.getNavigationCommandOptionUuid());
        }
        if (entity.getNavigationCommandOptionTitle() == null) {
          statement.bindNull(23);
        } else {
          statement.bindString(23, entity.getNavigationCommandOptionTitle());
        }
        if (entity.getNavigationCommandOptionUrl() == null) {
          statement.bindNull(24);
        } else {
          statement.bindString(24, entity.getNavigationCommandOptionUrl());
        }
      }
    };
    this.__preparedStmtOfClearCategories = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        final String _query = "delete from home_screen_content_categories";
        return _query;
      }
    };
    this.__preparedStmtOfClearContents = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        final String _query = "delete from home_screen_content";
        return _query;
      }
    };
  }

  @Override
  public Object insertHomeScreenContentCategories(
      final List<HomeScreenCategoryDb> homeScreenCategories,
      final Continuation<? super List<Long>> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<List<Long>>() {
      @Override
      @NonNull
      public List<Long> call() throws Exception {
        __db.beginTransaction();
        try {
          final List<Long> _result = __insertionAdapterOfHomeScreenCategoryDb.insertAndReturnIdsList(homeScreenCategories);
          __db.setTransactionSuccessful();
          return _result;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  @Override
  public Object insertHomeScreenContent(final List<HomeScreenContentDb> homeContent,
      final Continuation<? super List<Long>> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<List<Long>>() {
      @Override
      @NonNull
      public List<Long> call() throws Exception {
        __db.beginTransaction();
        try {
          final List<Long> _result = __insertionAdapterOfHomeScreenContentDb.insertAndReturnIdsList(homeContent);
          __db.setTransactionSuccessful();
          return _result;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  @Override
  public Object clearCategories(final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        final SupportSQLiteStatement _stmt = __preparedStmtOfClearCategories.acquire();
        try {
          __db.beginTransaction();
          try {
            _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
            return Unit.INSTANCE;
          } finally {
            __db.endTransaction();
          }
        } finally {
          __preparedStmtOfClearCategories.release(_stmt);
        }
      }
    }, $completion);
  }

  @Override
  public Object clearContents(final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        final SupportSQLiteStatement _stmt = __preparedStmtOfClearContents.acquire();
        try {
          __db.beginTransaction();
          try {
            _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
            return Unit.INSTANCE;
          } finally {
            __db.endTransaction();
          }
        } finally {
          __preparedStmtOfClearContents.release(_stmt);
        }
      }
    }, $completion);
  }

  @Override
  public List<HomeScreenCategoryDb> getHomeScreenContentCategories(final String buildingUuid,
      final List<String> categoryTypes, final int limit, final String locale) {
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("select * from home_screen_content_categories WHERE building_uuid = ");
    _stringBuilder.append("?");
    _stringBuilder.append("  AND content_locale = ");
    _stringBuilder.append("?");
    _stringBuilder.append(" AND category_type IN(");
    final int _inputSize = categoryTypes.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(") ORDER BY `index` ASC LIMIT ");
    _stringBuilder.append("?");
    final String _sql = _stringBuilder.toString();
    final int _argCount = 3 + _inputSize;
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    if (buildingUuid == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, buildingUuid);
    }
    _argIndex = 2;
    if (locale == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, locale);
    }
    _argIndex = 3;
    for (String _item : categoryTypes) {
      if (_item == null) {
        _statement.bindNull(_argIndex);
      } else {
        _statement.bindString(_argIndex, _item);
      }
      _argIndex++;
    }
    _argIndex = 3 + _inputSize;
    _statement.bindLong(_argIndex, limit);
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
      try {
        final int _cursorIndexOfUuid = CursorUtil.getColumnIndexOrThrow(_cursor, "uuid");
        final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
        final int _cursorIndexOfBuildingUuid = CursorUtil.getColumnIndexOrThrow(_cursor, "building_uuid");
        final int _cursorIndexOfCategoryType = CursorUtil.getColumnIndexOrThrow(_cursor, "category_type");
        final int _cursorIndexOfIndex = CursorUtil.getColumnIndexOrThrow(_cursor, "index");
        final int _cursorIndexOfContentLocale = CursorUtil.getColumnIndexOrThrow(_cursor, "content_locale");
        final List<HomeScreenCategoryDb> _result = new ArrayList<HomeScreenCategoryDb>(_cursor.getCount());
        while (_cursor.moveToNext()) {
          final HomeScreenCategoryDb _item_1;
          final String _tmpUuid;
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
          final String _tmpBuildingUuid;
          if (_cursor.isNull(_cursorIndexOfBuildingUuid)) {
            _tmpBuildingUuid = null;
          } else {
            _tmpBuildingUuid = _cursor.getString(_cursorIndexOfBuildingUuid);
          }
          final String _tmpCategoryType;
          if (_cursor.isNull(_cursorIndexOfCategoryType)) {
            _tmpCategoryType = null;
          } else {
            _tmpCategoryType = _cursor.getString(_cursorIndexOfCategoryType);
          }
          final Long _tmpIndex;
          if (_cursor.isNull(_cursorIndexOfIndex)) {
            _tmpIndex = null;
          } else {
            _tmpIndex = _cursor.getLong(_cursorIndexOfIndex);
          }
          final String _tmpContentLocale;
          if (_cursor.isNull(_cursorIndexOfContentLocale)) {
            _tmpContentLocale = null;
          } else {
            _tmpContentLocale = _cursor.getString(_cursorIndexOfContentLocale);
          }
          _item_1 = new HomeScreenCategoryDb(_tmpUuid,_tmpName,_tmpBuildingUuid,_tmpCategoryType,_tmpIndex,_tmpContentLocale);
          _result.add(_item_1);
        }
        __db.setTransactionSuccessful();
        return _result;
      } finally {
        _cursor.close();
        _statement.release();
      }
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public Object getHomeScreenContent(final String buildingUuid, final String categoryUuid,
      final String locale, final Continuation<? super List<HomeScreenContentDb>> $completion) {
    final String _sql = "select * from home_screen_content WHERE building_uuid = ? AND category_uuid = ? AND content_locale = ? ORDER BY `index` ASC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 3);
    int _argIndex = 1;
    if (buildingUuid == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, buildingUuid);
    }
    _argIndex = 2;
    if (categoryUuid == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, categoryUuid);
    }
    _argIndex = 3;
    if (locale == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, locale);
    }
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, true, _cancellationSignal, new Callable<List<HomeScreenContentDb>>() {
      @Override
      @NonNull
      public List<HomeScreenContentDb> call() throws Exception {
        __db.beginTransaction();
        try {
          final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
          try {
            final int _cursorIndexOfUuid = CursorUtil.getColumnIndexOrThrow(_cursor, "uuid");
            final int _cursorIndexOfCategoryUuid = CursorUtil.getColumnIndexOrThrow(_cursor, "category_uuid");
            final int _cursorIndexOfBuildingUuid = CursorUtil.getColumnIndexOrThrow(_cursor, "building_uuid");
            final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
            final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
            final int _cursorIndexOfSubTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "subtitle");
            final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "description");
            final int _cursorIndexOfImageUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "image_url");
            final int _cursorIndexOfCtaUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "cta_url");
            final int _cursorIndexOfCtaLabel = CursorUtil.getColumnIndexOrThrow(_cursor, "cta_label");
            final int _cursorIndexOfUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "url");
            final int _cursorIndexOfDirections = CursorUtil.getColumnIndexOrThrow(_cursor, "directions");
            final int _cursorIndexOfDisplayCalendarIcon = CursorUtil.getColumnIndexOrThrow(_cursor, "display_calendar_icon");
            final int _cursorIndexOfDisplayStartAt = CursorUtil.getColumnIndexOrThrow(_cursor, "display_start_at");
            final int _cursorIndexOfStartAt = CursorUtil.getColumnIndexOrThrow(_cursor, "start_at");
            final int _cursorIndexOfEndAt = CursorUtil.getColumnIndexOrThrow(_cursor, "end_at");
            final int _cursorIndexOfIndex = CursorUtil.getColumnIndexOrThrow(_cursor, "index");
            final int _cursorIndexOfContentLocale = CursorUtil.getColumnIndexOrThrow(_cursor, "content_locale");
            final int _cursorIndexOfNavigationCommandType = CursorUtil.getColumnIndexOrThrow(_cursor, "navigation_command_type");
            final int _cursorIndexOfNavigationCommandValue = CursorUtil.getColumnIndexOrThrow(_cursor, "navigation_command_value");
            final int _cursorIndexOfNavigationCommandOptionBuildingUuid = CursorUtil.getColumnIndexOrThrow(_cursor, "navigation_command_option_building_uuid");
            final int _cursorIndexOfNavigationCommandOptionUuid = CursorUtil.getColumnIndexOrThrow(_cursor, "navigation_command_option_uuid");
            final int _cursorIndexOfNavigationCommandOptionTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "navigation_command_option_title");
            final int _cursorIndexOfNavigationCommandOptionUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "navigation_command_option_url");
            final List<HomeScreenContentDb> _result = new ArrayList<HomeScreenContentDb>(_cursor.getCount());
            while (_cursor.moveToNext()) {
              final HomeScreenContentDb _item;
              final String _tmpUuid;
              if (_cursor.isNull(_cursorIndexOfUuid)) {
                _tmpUuid = null;
              } else {
                _tmpUuid = _cursor.getString(_cursorIndexOfUuid);
              }
              final String _tmpCategoryUuid;
              if (_cursor.isNull(_cursorIndexOfCategoryUuid)) {
                _tmpCategoryUuid = null;
              } else {
                _tmpCategoryUuid = _cursor.getString(_cursorIndexOfCategoryUuid);
              }
              final String _tmpBuildingUuid;
              if (_cursor.isNull(_cursorIndexOfBuildingUuid)) {
                _tmpBuildingUuid = null;
              } else {
                _tmpBuildingUuid = _cursor.getString(_cursorIndexOfBuildingUuid);
              }
              final String _tmpType;
              if (_cursor.isNull(_cursorIndexOfType)) {
                _tmpType = null;
              } else {
                _tmpType = _cursor.getString(_cursorIndexOfType);
              }
              final String _tmpTitle;
              if (_cursor.isNull(_cursorIndexOfTitle)) {
                _tmpTitle = null;
              } else {
                _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
              }
              final String _tmpSubTitle;
              if (_cursor.isNull(_cursorIndexOfSubTitle)) {
                _tmpSubTitle = null;
              } else {
                _tmpSubTitle = _cursor.getString(_cursorIndexOfSubTitle);
              }
              final String _tmpDescription;
              if (_cursor.isNull(_cursorIndexOfDescription)) {
                _tmpDescription = null;
              } else {
                _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
              }
              final String _tmpImageUrl;
              if (_cursor.isNull(_cursorIndexOfImageUrl)) {
                _tmpImageUrl = null;
              } else {
                _tmpImageUrl = _cursor.getString(_cursorIndexOfImageUrl);
              }
              final String _tmpCtaUrl;
              if (_cursor.isNull(_cursorIndexOfCtaUrl)) {
                _tmpCtaUrl = null;
              } else {
                _tmpCtaUrl = _cursor.getString(_cursorIndexOfCtaUrl);
              }
              final String _tmpCtaLabel;
              if (_cursor.isNull(_cursorIndexOfCtaLabel)) {
                _tmpCtaLabel = null;
              } else {
                _tmpCtaLabel = _cursor.getString(_cursorIndexOfCtaLabel);
              }
              final String _tmpUrl;
              if (_cursor.isNull(_cursorIndexOfUrl)) {
                _tmpUrl = null;
              } else {
                _tmpUrl = _cursor.getString(_cursorIndexOfUrl);
              }
              final String _tmpDirections;
              if (_cursor.isNull(_cursorIndexOfDirections)) {
                _tmpDirections = null;
              } else {
                _tmpDirections = _cursor.getString(_cursorIndexOfDirections);
              }
              final Boolean _tmpDisplayCalendarIcon;
              final Integer _tmp;
              if (_cursor.isNull(_cursorIndexOfDisplayCalendarIcon)) {
                _tmp = null;
              } else {
                _tmp = _cursor.getInt(_cursorIndexOfDisplayCalendarIcon);
              }
              _tmpDisplayCalendarIcon = _tmp == null ? null : _tmp != 0;
              final String _tmpDisplayStartAt;
              if (_cursor.isNull(_cursorIndexOfDisplayStartAt)) {
                _tmpDisplayStartAt = null;
              } else {
                _tmpDisplayStartAt = _cursor.getString(_cursorIndexOfDisplayStartAt);
              }
              final String _tmpStartAt;
              if (_cursor.isNull(_cursorIndexOfStartAt)) {
                _tmpStartAt = null;
              } else {
                _tmpStartAt = _cursor.getString(_cursorIndexOfStartAt);
              }
              final String _tmpEndAt;
              if (_cursor.isNull(_cursorIndexOfEndAt)) {
                _tmpEndAt = null;
              } else {
                _tmpEndAt = _cursor.getString(_cursorIndexOfEndAt);
              }
              final Long _tmpIndex;
              if (_cursor.isNull(_cursorIndexOfIndex)) {
                _tmpIndex = null;
              } else {
                _tmpIndex = _cursor.getLong(_cursorIndexOfIndex);
              }
              final String _tmpContentLocale;
              if (_cursor.isNull(_cursorIndexOfContentLocale)) {
                _tmpContentLocale = null;
              } else {
                _tmpContentLocale = _cursor.getString(_cursorIndexOfContentLocale);
              }
              final String _tmpNavigationCommandType;
              if (_cursor.isNull(_cursorIndexOfNavigationCommandType)) {
                _tmpNavigationCommandType = null;
              } else {
                _tmpNavigationCommandType = _cursor.getString(_cursorIndexOfNavigationCommandType);
              }
              final String _tmpNavigationCommandValue;
              if (_cursor.isNull(_cursorIndexOfNavigationCommandValue)) {
                _tmpNavigationCommandValue = null;
              } else {
                _tmpNavigationCommandValue = _cursor.getString(_cursorIndexOfNavigationCommandValue);
              }
              final String _tmpNavigationCommandOptionBuildingUuid;
              if (_cursor.isNull(_cursorIndexOfNavigationCommandOptionBuildingUuid)) {
                _tmpNavigationCommandOptionBuildingUuid = null;
              } else {
                _tmpNavigationCommandOptionBuildingUuid = _cursor.getString(_cursorIndexOfNavigationCommandOptionBuildingUuid);
              }
              final String _tmpNavigationCommandOptionUuid;
              if (_cursor.isNull(_cursorIndexOfNavigationCommandOptionUuid)) {
                _tmpNavigationCommandOptionUuid = null;
              } else {
                _tmpNavigationCommandOptionUuid = _cursor.getString(_cursorIndexOfNavigationCommandOptionUuid);
              }
              final String _tmpNavigationCommandOptionTitle;
              if (_cursor.isNull(_cursorIndexOfNavigationCommandOptionTitle)) {
                _tmpNavigationCommandOptionTitle = null;
              } else {
                _tmpNavigationCommandOptionTitle = _cursor.getString(_cursorIndexOfNavigationCommandOptionTitle);
              }
              final String _tmpNavigationCommandOptionUrl;
              if (_cursor.isNull(_cursorIndexOfNavigationCommandOptionUrl)) {
                _tmpNavigationCommandOptionUrl = null;
              } else {
                _tmpNavigationCommandOptionUrl = _cursor.getString(_cursorIndexOfNavigationCommandOptionUrl);
              }
              _item = new HomeScreenContentDb(_tmpUuid,_tmpCategoryUuid,_tmpBuildingUuid,_tmpType,_tmpTitle,_tmpSubTitle,_tmpDescription,_tmpImageUrl,_tmpCtaUrl,_tmpCtaLabel,_tmpUrl,_tmpDirections,_tmpDisplayCalendarIcon,_tmpDisplayStartAt,_tmpStartAt,_tmpEndAt,_tmpIndex,_tmpContentLocale,_tmpNavigationCommandType,_tmpNavigationCommandValue,_tmpNavigationCommandOptionBuildingUuid,_tmpNavigationCommandOptionUuid,_tmpNavigationCommandOptionTitle,_tmpNavigationCommandOptionUrl);
              _result.add(_item);
            }
            __db.setTransactionSuccessful();
            return _result;
          } finally {
            _cursor.close();
            _statement.release();
          }
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  @Override
  public Object getIndexOfLastContent(final String categoryUuid,
      final Continuation<? super Long> $completion) {
    final String _sql = "select `index` from home_screen_content WHERE category_uuid = ? ORDER BY `index` DESC LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (categoryUuid == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, categoryUuid);
    }
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, true, _cancellationSignal, new Callable<Long>() {
      @Override
      @Nullable
      public Long call() throws Exception {
        __db.beginTransaction();
        try {
          final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
          try {
            final Long _result;
            if (_cursor.moveToFirst()) {
              if (_cursor.isNull(0)) {
                _result = null;
              } else {
                _result = _cursor.getLong(0);
              }
            } else {
              _result = null;
            }
            __db.setTransactionSuccessful();
            return _result;
          } finally {
            _cursor.close();
            _statement.release();
          }
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  @Override
  public Object getIndexOfLastCategory(final String buildingUuid,
      final Continuation<? super Long> $completion) {
    final String _sql = "select `index` from home_screen_content_categories WHERE building_uuid = ? ORDER BY `index` DESC LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (buildingUuid == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, buildingUuid);
    }
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, true, _cancellationSignal, new Callable<Long>() {
      @Override
      @Nullable
      public Long call() throws Exception {
        __db.beginTransaction();
        try {
          final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
          try {
            final Long _result;
            if (_cursor.moveToFirst()) {
              if (_cursor.isNull(0)) {
                _result = null;
              } else {
                _result = _cursor.getLong(0);
              }
            } else {
              _result = null;
            }
            __db.setTransactionSuccessful();
            return _result;
          } finally {
            _cursor.close();
            _statement.release();
          }
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  @Override
  public Object getIndexOfCategory(final String categoryUuid,
      final Continuation<? super Long> $completion) {
    final String _sql = "select `index` from home_screen_content_categories WHERE uuid = ? LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (categoryUuid == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, categoryUuid);
    }
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, true, _cancellationSignal, new Callable<Long>() {
      @Override
      @Nullable
      public Long call() throws Exception {
        __db.beginTransaction();
        try {
          final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
          try {
            final Long _result;
            if (_cursor.moveToFirst()) {
              if (_cursor.isNull(0)) {
                _result = null;
              } else {
                _result = _cursor.getLong(0);
              }
            } else {
              _result = null;
            }
            __db.setTransactionSuccessful();
            return _result;
          } finally {
            _cursor.close();
            _statement.release();
          }
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  @Override
  public Object getIndexOfContent(final String uuid, final Continuation<? super Long> $completion) {
    final String _sql = "select `index` from home_screen_content WHERE uuid = ? LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (uuid == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, uuid);
    }
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, true, _cancellationSignal, new Callable<Long>() {
      @Override
      @Nullable
      public Long call() throws Exception {
        __db.beginTransaction();
        try {
          final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
          try {
            final Long _result;
            if (_cursor.moveToFirst()) {
              if (_cursor.isNull(0)) {
                _result = null;
              } else {
                _result = _cursor.getLong(0);
              }
            } else {
              _result = null;
            }
            __db.setTransactionSuccessful();
            return _result;
          } finally {
            _cursor.close();
            _statement.release();
          }
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  @NonNull
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
