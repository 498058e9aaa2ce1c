package com.brilatix.app.data.homecontent.database.dao;

import android.database.Cursor;
import android.os.CancellationSignal;
import androidx.annotation.NonNull;
import androidx.room.CoroutinesRoom;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;
import com.brilatix.app.data.homecontent.database.entities.homescreen.HomeScreenPromotedContentDb;
import java.lang.Boolean;
import java.lang.Class;
import java.lang.Exception;
import java.lang.Integer;
import java.lang.Long;
import java.lang.Object;
import java.lang.Override;
import java.lang.String;
import java.lang.SuppressWarnings;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;
import kotlin.Unit;
import kotlin.coroutines.Continuation;

@SuppressWarnings({"unchecked", "deprecation"})
public final class HomePromotedContentDao_Impl extends HomePromotedContentDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<HomeScreenPromotedContentDb> __insertionAdapterOfHomeScreenPromotedContentDb;

  private final SharedSQLiteStatement __preparedStmtOfClearDatabase;

  public HomePromotedContentDao_Impl(@NonNull final RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfHomeScreenPromotedContentDb = new EntityInsertionAdapter<HomeScreenPromotedContentDb>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        return "INSERT OR REPLACE INTO `home_screen_promoted_content` (`uuid`,`type`,`active`,`title`,`subtitle`,`description`,`image_url`,`price`,`rsvp_enabled`,`start_at`,`end_at`,`display_calendar_icon`,`building_uuid`,`content_locale`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final HomeScreenPromotedContentDb entity) {
        if (entity.getUuid() == null) {
          statement.bindNull(1);
        } else {
          statement.bindString(1, entity.getUuid());
        }
        if (entity.getType() == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, entity.getType());
        }
        final Integer _tmp = entity.getActive() == null ? null : (entity.getActive() ? 1 : 0);
        if (_tmp == null) {
          statement.bindNull(3);
        } else {
          statement.bindLong(3, _tmp);
        }
        if (entity.getTitle() == null) {
          statement.bindNull(4);
        } else {
          statement.bindString(4, entity.getTitle());
        }
        if (entity.getSubTitle() == null) {
          statement.bindNull(5);
        } else {
          statement.bindString(5, entity.getSubTitle());
        }
        if (entity.getDescription() == null) {
          statement.bindNull(6);
        } else {
          statement.bindString(6, entity.getDescription());
        }
        if (entity.getImageUrl() == null) {
          statement.bindNull(7);
        } else {
          statement.bindString(7, entity.getImageUrl());
        }
        if (entity.getPrice() == null) {
          statement.bindNull(8);
        } else {
          statement.bindString(8, entity.getPrice());
        }
        final Integer _tmp_1 = entity.getRsvpEnabled() == null ? null : (entity.getRsvpEnabled() ? 1 : 0);
        if (_tmp_1 == null) {
          statement.bindNull(9);
        } else {
          statement.bindLong(9, _tmp_1);
        }
        if (entity.getStartAt() == null) {
          statement.bindNull(10);
        } else {
          statement.bindString(10, entity.getStartAt());
        }
        if (entity.getEndAt() == null) {
          statement.bindNull(11);
        } else {
          statement.bindString(11, entity.getEndAt());
        }
        final Integer _tmp_2 = entity.getDisplayCalendarIcon() == null ? null : (entity.getDisplayCalendarIcon() ? 1 : 0);
        if (_tmp_2 == null) {
          statement.bindNull(12);
        } else {
          statement.bindLong(12, _tmp_2);
        }
        if (entity.getBuildingUuid() == null) {
          statement.bindNull(13);
        } else {
          statement.bindString(13, entity.getBuildingUuid());
        }
        if (entity.getContentLocale() == null) {
          statement.bindNull(14);
        } else {
          statement.bindString(14, entity.getContentLocale());
        }
      }
    };
    this.__preparedStmtOfClearDatabase = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        final String _query = "delete from home_screen_promoted_content";
        return _query;
      }
    };
  }

  @Override
  public Object insertHomeScreenPromotedContent(
      final List<HomeScreenPromotedContentDb> promotedHomeContent,
      final Continuation<? super List<Long>> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<List<Long>>() {
      @Override
      @NonNull
      public List<Long> call() throws Exception {
        __db.beginTransaction();
        try {
          final List<Long> _result = __insertionAdapterOfHomeScreenPromotedContentDb.insertAndReturnIdsList(promotedHomeContent);
          __db.setTransactionSuccessful();
          return _result;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  @Override
  public Object clearDatabase(final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        final SupportSQLiteStatement _stmt = __preparedStmtOfClearDatabase.acquire();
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
          __preparedStmtOfClearDatabase.release(_stmt);
        }
      }
    }, $completion);
  }

  @Override
  public Object getHomeScreenPromotedContent(final String buildingUuid, final String locale,
      final Continuation<? super List<HomeScreenPromotedContentDb>> $completion) {
    final String _sql = "select * from home_screen_promoted_content WHERE building_uuid = ? AND content_locale = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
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
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, true, _cancellationSignal, new Callable<List<HomeScreenPromotedContentDb>>() {
      @Override
      @NonNull
      public List<HomeScreenPromotedContentDb> call() throws Exception {
        __db.beginTransaction();
        try {
          final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
          try {
            final int _cursorIndexOfUuid = CursorUtil.getColumnIndexOrThrow(_cursor, "uuid");
            final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
            final int _cursorIndexOfActive = CursorUtil.getColumnIndexOrThrow(_cursor, "active");
            final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
            final int _cursorIndexOfSubTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "subtitle");
            final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "description");
            final int _cursorIndexOfImageUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "image_url");
            final int _cursorIndexOfPrice = CursorUtil.getColumnIndexOrThrow(_cursor, "price");
            final int _cursorIndexOfRsvpEnabled = CursorUtil.getColumnIndexOrThrow(_cursor, "rsvp_enabled");
            final int _cursorIndexOfStartAt = CursorUtil.getColumnIndexOrThrow(_cursor, "start_at");
            final int _cursorIndexOfEndAt = CursorUtil.getColumnIndexOrThrow(_cursor, "end_at");
            final int _cursorIndexOfDisplayCalendarIcon = CursorUtil.getColumnIndexOrThrow(_cursor, "display_calendar_icon");
            final int _cursorIndexOfBuildingUuid = CursorUtil.getColumnIndexOrThrow(_cursor, "building_uuid");
            final int _cursorIndexOfContentLocale = CursorUtil.getColumnIndexOrThrow(_cursor, "content_locale");
            final List<HomeScreenPromotedContentDb> _result = new ArrayList<HomeScreenPromotedContentDb>(_cursor.getCount());
            while (_cursor.moveToNext()) {
              final HomeScreenPromotedContentDb _item;
              final String _tmpUuid;
              if (_cursor.isNull(_cursorIndexOfUuid)) {
                _tmpUuid = null;
              } else {
                _tmpUuid = _cursor.getString(_cursorIndexOfUuid);
              }
              final String _tmpType;
              if (_cursor.isNull(_cursorIndexOfType)) {
                _tmpType = null;
              } else {
                _tmpType = _cursor.getString(_cursorIndexOfType);
              }
              final Boolean _tmpActive;
              final Integer _tmp;
              if (_cursor.isNull(_cursorIndexOfActive)) {
                _tmp = null;
              } else {
                _tmp = _cursor.getInt(_cursorIndexOfActive);
              }
              _tmpActive = _tmp == null ? null : _tmp != 0;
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
              final String _tmpPrice;
              if (_cursor.isNull(_cursorIndexOfPrice)) {
                _tmpPrice = null;
              } else {
                _tmpPrice = _cursor.getString(_cursorIndexOfPrice);
              }
              final Boolean _tmpRsvpEnabled;
              final Integer _tmp_1;
              if (_cursor.isNull(_cursorIndexOfRsvpEnabled)) {
                _tmp_1 = null;
              } else {
                _tmp_1 = _cursor.getInt(_cursorIndexOfRsvpEnabled);
              }
              _tmpRsvpEnabled = _tmp_1 == null ? null : _tmp_1 != 0;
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
              final Boolean _tmpDisplayCalendarIcon;
              final Integer _tmp_2;
              if (_cursor.isNull(_cursorIndexOfDisplayCalendarIcon)) {
                _tmp_2 = null;
              } else {
                _tmp_2 = _cursor.getInt(_cursorIndexOfDisplayCalendarIcon);
              }
              _tmpDisplayCalendarIcon = _tmp_2 == null ? null : _tmp_2 != 0;
              final String _tmpBuildingUuid;
              if (_cursor.isNull(_cursorIndexOfBuildingUuid)) {
                _tmpBuildingUuid = null;
              } else {
                _tmpBuildingUuid = _cursor.getString(_cursorIndexOfBuildingUuid);
              }
              final String _tmpContentLocale;
              if (_cursor.isNull(_cursorIndexOfContentLocale)) {
                _tmpContentLocale = null;
              } else {
                _tmpContentLocale = _cursor.getString(_cursorIndexOfContentLocale);
              }
              _item = new HomeScreenPromotedContentDb(_tmpUuid,_tmpType,_tmpActive,_tmpTitle,_tmpSubTitle,_tmpDescription,_tmpImageUrl,_tmpPrice,_tmpRsvpEnabled,_tmpStartAt,_tmpEndAt,_tmpDisplayCalendarIcon,_tmpBuildingUuid,_tmpContentLocale);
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

  @NonNull
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
