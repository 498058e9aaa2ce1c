package com.brilatix.app.data.amenities.database.dao;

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
import com.brilatix.app.data.amenities.database.entities.AmenityCategoryDb;
import com.brilatix.app.data.amenities.database.entities.AmenityDb;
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
public final class AmenityDao_Impl extends AmenityDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<AmenityDb> __insertionAdapterOfAmenityDb;

  private final EntityInsertionAdapter<AmenityCategoryDb> __insertionAdapterOfAmenityCategoryDb;

  private final SharedSQLiteStatement __preparedStmtOfDeleteAmenitiesOfCategory;

  private final SharedSQLiteStatement __preparedStmtOfDeleteAmenityCategory;

  public AmenityDao_Impl(@NonNull final RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfAmenityDb = new EntityInsertionAdapter<AmenityDb>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        return "INSERT OR REPLACE INTO `amenity` (`uuid`,`name`,`description`,`image_url`,`amenity_weight`,`user_rating`,`category_id`,`imageAltText`) VALUES (?,?,?,?,?,?,?,?)";
      }

      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final AmenityDb entity) {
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
        if (entity.getDescription() == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, entity.getDescription());
        }
        if (entity.getImageUrl() == null) {
          statement.bindNull(4);
        } else {
          statement.bindString(4, entity.getImageUrl());
        }
        if (entity.getAmenityWeight() == null) {
          statement.bindNull(5);
        } else {
          statement.bindLong(5, entity.getAmenityWeight());
        }
        if (entity.getUserRating() == null) {
          statement.bindNull(6);
        } else {
          statement.bindLong(6, entity.getUserRating());
        }
        if (entity.getCategoryId() == null) {
          statement.bindNull(7);
        } else {
          statement.bindLong(7, entity.getCategoryId());
        }
        if (entity.getImageAltText() == null) {
          statement.bindNull(8);
        } else {
          statement.bindString(8, entity.getImageAltText());
        }
      }
    };
    this.__insertionAdapterOfAmenityCategoryDb = new EntityInsertionAdapter<AmenityCategoryDb>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        return "INSERT OR REPLACE INTO `amenityCategories` (`id`,`uuid`,`name`,`category_weight`,`typename`) VALUES (nullif(?, 0),?,?,?,?)";
      }

      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final AmenityCategoryDb entity) {
        statement.bindLong(1, entity.getId());
        if (entity.getUuid() == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, entity.getUuid());
        }
        if (entity.getName() == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, entity.getName());
        }
        if (entity.getCategoryWeight() == null) {
          statement.bindNull(4);
        } else {
          statement.bindLong(4, entity.getCategoryWeight());
        }
        if (entity.getTypename() == null) {
          statement.bindNull(5);
        } else {
          statement.bindString(5, entity.getTypename());
        }
      }
    };
    this.__preparedStmtOfDeleteAmenitiesOfCategory = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        final String _query = "delete from amenity where category_id in (select id from amenityCategories where uuid is ?)";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteAmenityCategory = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        final String _query = "delete from amenityCategories where uuid is ?";
        return _query;
      }
    };
  }

  @Override
  public Object deleteAmenitiesOfCategory(final String uuid, final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAmenitiesOfCategory.acquire();
        int _argIndex = 1;
        if (uuid == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindString(_argIndex, uuid);
        }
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
          __preparedStmtOfDeleteAmenitiesOfCategory.release(_stmt);
        }
      }
    }, $completion);
  }

  @Override
  public Object deleteAmenityCategory(final String uuid, final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAmenityCategory.acquire();
        int _argIndex = 1;
        if (uuid == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindString(_argIndex, uuid);
        }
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
          __preparedStmtOfDeleteAmenityCategory.release(_stmt);
        }
      }
    }, $completion);
  }

  @Override
  public Object insertAmenity(final AmenityDb amenity,
      final Continuation<? super Long> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Long>() {
      @Override
      @NonNull
      public Long call() throws Exception {
        __db.beginTransaction();
        try {
          final Long _result = __insertionAdapterOfAmenityDb.insertAndReturnId(amenity);
          __db.setTransactionSuccessful();
          return _result;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  @Override
  public Object insertAmenityCategory(final AmenityCategoryDb amenityCategory,
      final Continuation<? super Long> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Long>() {
      @Override
      @NonNull
      public Long call() throws Exception {
        __db.beginTransaction();
        try {
          final Long _result = __insertionAdapterOfAmenityCategoryDb.insertAndReturnId(amenityCategory);
          __db.setTransactionSuccessful();
          return _result;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  @Override
  public Object getAmenitiesByCategory(final long category_id,
      final Continuation<? super List<AmenityDb>> $completion) {
    final String _sql = "select * from amenity WHERE category_id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, category_id);
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, true, _cancellationSignal, new Callable<List<AmenityDb>>() {
      @Override
      @NonNull
      public List<AmenityDb> call() throws Exception {
        __db.beginTransaction();
        try {
          final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
          try {
            final int _cursorIndexOfUuid = CursorUtil.getColumnIndexOrThrow(_cursor, "uuid");
            final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
            final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "description");
            final int _cursorIndexOfImageUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "image_url");
            final int _cursorIndexOfAmenityWeight = CursorUtil.getColumnIndexOrThrow(_cursor, "amenity_weight");
            final int _cursorIndexOfUserRating = CursorUtil.getColumnIndexOrThrow(_cursor, "user_rating");
            final int _cursorIndexOfCategoryId = CursorUtil.getColumnIndexOrThrow(_cursor, "category_id");
            final int _cursorIndexOfImageAltText = CursorUtil.getColumnIndexOrThrow(_cursor, "imageAltText");
            final List<AmenityDb> _result = new ArrayList<AmenityDb>(_cursor.getCount());
            while (_cursor.moveToNext()) {
              final AmenityDb _item;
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
              final Integer _tmpAmenityWeight;
              if (_cursor.isNull(_cursorIndexOfAmenityWeight)) {
                _tmpAmenityWeight = null;
              } else {
                _tmpAmenityWeight = _cursor.getInt(_cursorIndexOfAmenityWeight);
              }
              final Integer _tmpUserRating;
              if (_cursor.isNull(_cursorIndexOfUserRating)) {
                _tmpUserRating = null;
              } else {
                _tmpUserRating = _cursor.getInt(_cursorIndexOfUserRating);
              }
              final Long _tmpCategoryId;
              if (_cursor.isNull(_cursorIndexOfCategoryId)) {
                _tmpCategoryId = null;
              } else {
                _tmpCategoryId = _cursor.getLong(_cursorIndexOfCategoryId);
              }
              final String _tmpImageAltText;
              if (_cursor.isNull(_cursorIndexOfImageAltText)) {
                _tmpImageAltText = null;
              } else {
                _tmpImageAltText = _cursor.getString(_cursorIndexOfImageAltText);
              }
              _item = new AmenityDb(_tmpUuid,_tmpName,_tmpDescription,_tmpImageUrl,_tmpAmenityWeight,_tmpUserRating,_tmpCategoryId,_tmpImageAltText);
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
  public Object getAmenityCategories(
      final Continuation<? super List<AmenityCategoryDb>> $completion) {
    final String _sql = "select * from amenityCategories";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, true, _cancellationSignal, new Callable<List<AmenityCategoryDb>>() {
      @Override
      @NonNull
      public List<AmenityCategoryDb> call() throws Exception {
        __db.beginTransaction();
        try {
          final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
          try {
            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
            final int _cursorIndexOfUuid = CursorUtil.getColumnIndexOrThrow(_cursor, "uuid");
            final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
            final int _cursorIndexOfCategoryWeight = CursorUtil.getColumnIndexOrThrow(_cursor, "category_weight");
            final int _cursorIndexOfTypename = CursorUtil.getColumnIndexOrThrow(_cursor, "typename");
            final List<AmenityCategoryDb> _result = new ArrayList<AmenityCategoryDb>(_cursor.getCount());
            while (_cursor.moveToNext()) {
              final AmenityCategoryDb _item;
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
              final Integer _tmpCategoryWeight;
              if (_cursor.isNull(_cursorIndexOfCategoryWeight)) {
                _tmpCategoryWeight = null;
              } else {
                _tmpCategoryWeight = _cursor.getInt(_cursorIndexOfCategoryWeight);
              }
              final String _tmpTypename;
              if (_cursor.isNull(_cursorIndexOfTypename)) {
                _tmpTypename = null;
              } else {
                _tmpTypename = _cursor.getString(_cursorIndexOfTypename);
              }
              _item = new AmenityCategoryDb(_tmpUuid,_tmpName,_tmpCategoryWeight,_tmpTypename);
              final long _tmpId;
              _tmpId = _cursor.getLong(_cursorIndexOfId);
              _item.setId(_tmpId);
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
