package com.brilatix.app.data.traits.database.dao;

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
import com.brilatix.app.data.traits.database.entities.TraitDb;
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
public final class UtilityButtonDao_Impl extends UtilityButtonDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<TraitDb> __insertionAdapterOfTraitDb;

  private final SharedSQLiteStatement __preparedStmtOfClearUtilityButtonsDatabase;

  public UtilityButtonDao_Impl(@NonNull final RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfTraitDb = new EntityInsertionAdapter<TraitDb>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        return "INSERT OR REPLACE INTO `trait` (`uuid`,`type`,`name`,`url`,`icon`,`text`,`additional_type`,`modal`,`order`,`route`,`vertical`,`max_version`,`min_version`,`utility_name`,`building_uuid`,`header_title`,`content_locale`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final TraitDb entity) {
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
        if (entity.getName() == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, entity.getName());
        }
        if (entity.getUrl() == null) {
          statement.bindNull(4);
        } else {
          statement.bindString(4, entity.getUrl());
        }
        if (entity.getIcon() == null) {
          statement.bindNull(5);
        } else {
          statement.bindString(5, entity.getIcon());
        }
        if (entity.getText() == null) {
          statement.bindNull(6);
        } else {
          statement.bindString(6, entity.getText());
        }
        if (entity.getAdditionalType() == null) {
          statement.bindNull(7);
        } else {
          statement.bindString(7, entity.getAdditionalType());
        }
        final Integer _tmp = entity.getModal() == null ? null : (entity.getModal() ? 1 : 0);
        if (_tmp == null) {
          statement.bindNull(8);
        } else {
          statement.bindLong(8, _tmp);
        }
        if (entity.getOrder() == null) {
          statement.bindNull(9);
        } else {
          statement.bindLong(9, entity.getOrder());
        }
        if (entity.getRoute() == null) {
          statement.bindNull(10);
        } else {
          statement.bindString(10, entity.getRoute());
        }
        if (entity.getVertical() == null) {
          statement.bindNull(11);
        } else {
          statement.bindString(11, entity.getVertical());
        }
        if (entity.getMaxVersion() == null) {
          statement.bindNull(12);
        } else {
          statement.bindString(12, entity.getMaxVersion());
        }
        if (entity.getMinVersion() == null) {
          statement.bindNull(13);
        } else {
          statement.bindString(13, entity.getMinVersion());
        }
        if (entity.getUtilityName() == null) {
          statement.bindNull(14);
        } else {
          statement.bindString(14, entity.getUtilityName());
        }
        if (entity.getBuildingUuid() == null) {
          statement.bindNull(15);
        } else {
          statement.bindString(15, entity.getBuildingUuid());
        }
        if (entity.getHeaderTitle() == null) {
          statement.bindNull(16);
        } else {
          statement.bindString(16, entity.getHeaderTitle());
        }
        if (entity.getContentLocale() == null) {
          statement.bindNull(17);
        } else {
          statement.bindString(17, entity.getContentLocale());
        }
      }
    };
    this.__preparedStmtOfClearUtilityButtonsDatabase = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        final String _query = "DELETE FROM trait";
        return _query;
      }
    };
  }

  @Override
  public Object insertUtilityButton(final TraitDb trait,
      final Continuation<? super Long> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Long>() {
      @Override
      @NonNull
      public Long call() throws Exception {
        __db.beginTransaction();
        try {
          final Long _result = __insertionAdapterOfTraitDb.insertAndReturnId(trait);
          __db.setTransactionSuccessful();
          return _result;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  @Override
  public Object clearUtilityButtonsDatabase(final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        final SupportSQLiteStatement _stmt = __preparedStmtOfClearUtilityButtonsDatabase.acquire();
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
          __preparedStmtOfClearUtilityButtonsDatabase.release(_stmt);
        }
      }
    }, $completion);
  }

  @Override
  public Object getUtilityButtons(final String buildingUuid, final String locale,
      final Continuation<? super List<TraitDb>> $completion) {
    final String _sql = "SELECT * FROM trait WHERE building_uuid = ? AND content_locale = ?";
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
    return CoroutinesRoom.execute(__db, true, _cancellationSignal, new Callable<List<TraitDb>>() {
      @Override
      @NonNull
      public List<TraitDb> call() throws Exception {
        __db.beginTransaction();
        try {
          final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
          try {
            final int _cursorIndexOfUuid = CursorUtil.getColumnIndexOrThrow(_cursor, "uuid");
            final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
            final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
            final int _cursorIndexOfUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "url");
            final int _cursorIndexOfIcon = CursorUtil.getColumnIndexOrThrow(_cursor, "icon");
            final int _cursorIndexOfText = CursorUtil.getColumnIndexOrThrow(_cursor, "text");
            final int _cursorIndexOfAdditionalType = CursorUtil.getColumnIndexOrThrow(_cursor, "additional_type");
            final int _cursorIndexOfModal = CursorUtil.getColumnIndexOrThrow(_cursor, "modal");
            final int _cursorIndexOfOrder = CursorUtil.getColumnIndexOrThrow(_cursor, "order");
            final int _cursorIndexOfRoute = CursorUtil.getColumnIndexOrThrow(_cursor, "route");
            final int _cursorIndexOfVertical = CursorUtil.getColumnIndexOrThrow(_cursor, "vertical");
            final int _cursorIndexOfMaxVersion = CursorUtil.getColumnIndexOrThrow(_cursor, "max_version");
            final int _cursorIndexOfMinVersion = CursorUtil.getColumnIndexOrThrow(_cursor, "min_version");
            final int _cursorIndexOfUtilityName = CursorUtil.getColumnIndexOrThrow(_cursor, "utility_name");
            final int _cursorIndexOfBuildingUuid = CursorUtil.getColumnIndexOrThrow(_cursor, "building_uuid");
            final int _cursorIndexOfHeaderTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "header_title");
            final int _cursorIndexOfContentLocale = CursorUtil.getColumnIndexOrThrow(_cursor, "content_locale");
            final List<TraitDb> _result = new ArrayList<TraitDb>(_cursor.getCount());
            while (_cursor.moveToNext()) {
              final TraitDb _item;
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
              final String _tmpName;
              if (_cursor.isNull(_cursorIndexOfName)) {
                _tmpName = null;
              } else {
                _tmpName = _cursor.getString(_cursorIndexOfName);
              }
              final String _tmpUrl;
              if (_cursor.isNull(_cursorIndexOfUrl)) {
                _tmpUrl = null;
              } else {
                _tmpUrl = _cursor.getString(_cursorIndexOfUrl);
              }
              final String _tmpIcon;
              if (_cursor.isNull(_cursorIndexOfIcon)) {
                _tmpIcon = null;
              } else {
                _tmpIcon = _cursor.getString(_cursorIndexOfIcon);
              }
              final String _tmpText;
              if (_cursor.isNull(_cursorIndexOfText)) {
                _tmpText = null;
              } else {
                _tmpText = _cursor.getString(_cursorIndexOfText);
              }
              final String _tmpAdditionalType;
              if (_cursor.isNull(_cursorIndexOfAdditionalType)) {
                _tmpAdditionalType = null;
              } else {
                _tmpAdditionalType = _cursor.getString(_cursorIndexOfAdditionalType);
              }
              final Boolean _tmpModal;
              final Integer _tmp;
              if (_cursor.isNull(_cursorIndexOfModal)) {
                _tmp = null;
              } else {
                _tmp = _cursor.getInt(_cursorIndexOfModal);
              }
              _tmpModal = _tmp == null ? null : _tmp != 0;
              final Integer _tmpOrder;
              if (_cursor.isNull(_cursorIndexOfOrder)) {
                _tmpOrder = null;
              } else {
                _tmpOrder = _cursor.getInt(_cursorIndexOfOrder);
              }
              final String _tmpRoute;
              if (_cursor.isNull(_cursorIndexOfRoute)) {
                _tmpRoute = null;
              } else {
                _tmpRoute = _cursor.getString(_cursorIndexOfRoute);
              }
              final String _tmpVertical;
              if (_cursor.isNull(_cursorIndexOfVertical)) {
                _tmpVertical = null;
              } else {
                _tmpVertical = _cursor.getString(_cursorIndexOfVertical);
              }
              final String _tmpMaxVersion;
              if (_cursor.isNull(_cursorIndexOfMaxVersion)) {
                _tmpMaxVersion = null;
              } else {
                _tmpMaxVersion = _cursor.getString(_cursorIndexOfMaxVersion);
              }
              final String _tmpMinVersion;
              if (_cursor.isNull(_cursorIndexOfMinVersion)) {
                _tmpMinVersion = null;
              } else {
                _tmpMinVersion = _cursor.getString(_cursorIndexOfMinVersion);
              }
              final String _tmpUtilityName;
              if (_cursor.isNull(_cursorIndexOfUtilityName)) {
                _tmpUtilityName = null;
              } else {
                _tmpUtilityName = _cursor.getString(_cursorIndexOfUtilityName);
              }
              final String _tmpBuildingUuid;
              if (_cursor.isNull(_cursorIndexOfBuildingUuid)) {
                _tmpBuildingUuid = null;
              } else {
                _tmpBuildingUuid = _cursor.getString(_cursorIndexOfBuildingUuid);
              }
              final String _tmpHeaderTitle;
              if (_cursor.isNull(_cursorIndexOfHeaderTitle)) {
                _tmpHeaderTitle = null;
              } else {
                _tmpHeaderTitle = _cursor.getString(_cursorIndexOfHeaderTitle);
              }
              final String _tmpContentLocale;
              if (_cursor.isNull(_cursorIndexOfContentLocale)) {
                _tmpContentLocale = null;
              } else {
                _tmpContentLocale = _cursor.getString(_cursorIndexOfContentLocale);
              }
              _item = new TraitDb(_tmpUuid,_tmpType,_tmpName,_tmpUrl,_tmpIcon,_tmpText,_tmpAdditionalType,_tmpModal,_tmpOrder,_tmpRoute,_tmpVertical,_tmpMaxVersion,_tmpMinVersion,_tmpUtilityName,_tmpBuildingUuid,_tmpHeaderTitle,_tmpContentLocale);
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
