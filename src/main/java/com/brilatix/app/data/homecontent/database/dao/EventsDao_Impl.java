package com.brilatix.app.data.homecontent.database.dao;

import android.database.Cursor;
import android.os.CancellationSignal;
import androidx.annotation.NonNull;
import androidx.room.CoroutinesRoom;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;
import com.brilatix.app.data.homecontent.database.entities.articles.ArticleCompanyDb;
import com.brilatix.app.data.homecontent.database.entities.articles.AttachableDb;
import com.brilatix.app.data.homecontent.database.entities.articles.CacheControlDb;
import com.brilatix.app.data.homecontent.database.entities.articles.ClaimerDb;
import com.brilatix.app.data.homecontent.database.entities.articles.ExecutionDb;
import com.brilatix.app.data.homecontent.database.entities.articles.HintDb;
import com.brilatix.app.data.homecontent.database.entities.articles.OfferRulesDb;
import com.brilatix.app.data.homecontent.database.entities.articles.ResolverDb;
import com.brilatix.app.data.homecontent.database.entities.articles.TracingDb;
import com.brilatix.app.data.homecontent.database.entities.articles.events.EventPostDb;
import com.brilatix.app.data.homecontent.database.entities.articles.events.UserDb;
import com.brilatix.core.data.database.BaseConverters;
import java.io.IOException;
import java.lang.Boolean;
import java.lang.Class;
import java.lang.Double;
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
import kotlin.coroutines.Continuation;

@SuppressWarnings({"unchecked", "deprecation"})
public final class EventsDao_Impl extends EventsDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<AttachableDb> __insertionAdapterOfAttachableDb;

  private final EntityInsertionAdapter<CacheControlDb> __insertionAdapterOfCacheControlDb;

  private final EntityInsertionAdapter<HintDb> __insertionAdapterOfHintDb;

  private final BaseConverters __baseConverters = new BaseConverters();

  private final EntityInsertionAdapter<TracingDb> __insertionAdapterOfTracingDb;

  private final EntityInsertionAdapter<ExecutionDb> __insertionAdapterOfExecutionDb;

  private final EntityInsertionAdapter<ResolverDb> __insertionAdapterOfResolverDb;

  private final EntityInsertionAdapter<ArticleCompanyDb> __insertionAdapterOfArticleCompanyDb;

  private final EntityInsertionAdapter<OfferRulesDb> __insertionAdapterOfOfferRulesDb;

  private final EntityInsertionAdapter<ClaimerDb> __insertionAdapterOfClaimerDb;

  private final EntityInsertionAdapter<EventPostDb> __insertionAdapterOfEventPostDb;

  private final EntityInsertionAdapter<UserDb> __insertionAdapterOfUserDb;

  public EventsDao_Impl(@NonNull final RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfAttachableDb = new AttachableInsertionAdapter(__db);
    this.__insertionAdapterOfCacheControlDb = new CacheControlInsertionAdapter(__db);
    this.__insertionAdapterOfHintDb = new EntityInsertionAdapter<HintDb>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        return "INSERT OR REPLACE INTO `hints` (`id`,`maxAge`,`path`,`cache_control_id`) VALUES (nullif(?, 0),?,?,?)";
      }

      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final HintDb entity) {
        statement.bindLong(1, entity.getId());
        if (entity.getMaxAge() == null) {
          statement.bindNull(2);
        } else {
          statement.bindLong(2, entity.getMaxAge());
        }
        final String _tmp = __baseConverters.listToJson(entity.getPath());
        if (_tmp == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, _tmp);
        }
        statement.bindLong(4, entity.getCacheControlId());
      }
    };
    this.__insertionAdapterOfTracingDb = new TracingInsertionAdapter(__db);
    this.__insertionAdapterOfExecutionDb = new ExecutionInsertionAdapter(__db);
    this.__insertionAdapterOfResolverDb = new EntityInsertionAdapter<ResolverDb>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        return "INSERT OR REPLACE INTO `resolvers` (`id`,`parentType`,`fieldName`,`returnType`,`startOffset`,`duration`,`path`,`execution_id`) VALUES (nullif(?, 0),?,?,?,?,?,?,?)";
      }

      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final ResolverDb entity) {
        statement.bindLong(1, entity.getId());
        if (entity.getParentType() == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, entity.getParentType());
        }
        if (entity.getFieldName() == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, entity.getFieldName());
        }
        if (entity.getReturnType() == null) {
          statement.bindNull(4);
        } else {
          statement.bindString(4, entity.getReturnType());
        }
        if (entity.getStartOffset() == null) {
          statement.bindNull(5);
        } else {
          statement.bindLong(5, entity.getStartOffset());
        }
        if (entity.getDuration() == null) {
          statement.bindNull(6);
        } else {
          statement.bindLong(6, entity.getDuration());
        }
        final String _tmp = __baseConverters.listToJson(entity.getPath());
        if (_tmp == null) {
          statement.bindNull(7);
        } else {
          statement.bindString(7, _tmp);
        }
        statement.bindLong(8, entity.getExecutionId());
      }
    };
    this.__insertionAdapterOfArticleCompanyDb = new ArticleCompanyInsertionAdapter(__db);
    this.__insertionAdapterOfOfferRulesDb = new OfferRulesInsertionAdapter(__db);
    this.__insertionAdapterOfClaimerDb = new ClaimerInsertionAdapter(__db);
    this.__insertionAdapterOfEventPostDb = new EventPostInsertionAdapter(__db);
    this.__insertionAdapterOfUserDb = new UserInsertionAdapter(__db);
  }

  @Override
  public long insertAttachable(final AttachableDb attachable) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      final long _result = __insertionAdapterOfAttachableDb.insertAndReturnId(attachable);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public long insertCacheControl(final CacheControlDb cacheControl) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      final long _result = __insertionAdapterOfCacheControlDb.insertAndReturnId(cacheControl);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public long insertHint(final HintDb hint) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      final long _result = __insertionAdapterOfHintDb.insertAndReturnId(hint);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public List<Long> insertHints(final List<HintDb> hint) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      final List<Long> _result = __insertionAdapterOfHintDb.insertAndReturnIdsList(hint);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public long insertTracing(final TracingDb tracing) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      final long _result = __insertionAdapterOfTracingDb.insertAndReturnId(tracing);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public long insertExecution(final ExecutionDb execution) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      final long _result = __insertionAdapterOfExecutionDb.insertAndReturnId(execution);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public long insertResolver(final ResolverDb resolver) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      final long _result = __insertionAdapterOfResolverDb.insertAndReturnId(resolver);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public List<Long> insertResolvers(final List<ResolverDb> resolvers) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      final List<Long> _result = __insertionAdapterOfResolverDb.insertAndReturnIdsList(resolvers);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public long insertCompany(final ArticleCompanyDb company) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      final long _result = __insertionAdapterOfArticleCompanyDb.insertAndReturnId(company);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public long insertOfferRule(final OfferRulesDb rule) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      final long _result = __insertionAdapterOfOfferRulesDb.insertAndReturnId(rule);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public long insertOfferClaimer(final ClaimerDb claimerDb) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      final long _result = __insertionAdapterOfClaimerDb.insertAndReturnId(claimerDb);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public Object insertEvent(final EventPostDb content,
      final Continuation<? super Long> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Long>() {
      @Override
      @NonNull
      public Long call() throws Exception {
        __db.beginTransaction();
        try {
          final Long _result = __insertionAdapterOfEventPostDb.insertAndReturnId(content);
          __db.setTransactionSuccessful();
          return _result;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  @Override
  public Object insertEventUsers(final List<UserDb> users,
      final Continuation<? super List<Long>> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<List<Long>>() {
      @Override
      @NonNull
      public List<Long> call() throws Exception {
        __db.beginTransaction();
        try {
          final List<Long> _result = __insertionAdapterOfUserDb.insertAndReturnIdsList(users);
          __db.setTransactionSuccessful();
          return _result;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  @Override
  public AttachableDb getAttachable(final long articleId) {
    final String _sql = "select * from attachable WHERE article_id = ? LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, articleId);
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
      try {
        final int _cursorIndexOfUuid = CursorUtil.getColumnIndexOrThrow(_cursor, "uuid");
        final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
        final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
        final int _cursorIndexOfImageUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "image_url");
        final int _cursorIndexOfStartAt = CursorUtil.getColumnIndexOrThrow(_cursor, "start_at");
        final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
        final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "description");
        final int _cursorIndexOfDuration = CursorUtil.getColumnIndexOrThrow(_cursor, "duration");
        final int _cursorIndexOfSubtitle = CursorUtil.getColumnIndexOrThrow(_cursor, "subtitle");
        final int _cursorIndexOfPrice = CursorUtil.getColumnIndexOrThrow(_cursor, "price");
        final int _cursorIndexOfEndAt = CursorUtil.getColumnIndexOrThrow(_cursor, "end_at");
        final int _cursorIndexOfRsvpEnabled = CursorUtil.getColumnIndexOrThrow(_cursor, "rsvp_enabled");
        final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
        final int _cursorIndexOfDescriptionTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "description_title");
        final int _cursorIndexOfArticleId = CursorUtil.getColumnIndexOrThrow(_cursor, "article_id");
        final AttachableDb _result;
        if (_cursor.moveToFirst()) {
          final String _tmpUuid;
          if (_cursor.isNull(_cursorIndexOfUuid)) {
            _tmpUuid = null;
          } else {
            _tmpUuid = _cursor.getString(_cursorIndexOfUuid);
          }
          final String _tmpTitle;
          if (_cursor.isNull(_cursorIndexOfTitle)) {
            _tmpTitle = null;
          } else {
            _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
          }
          final String _tmpName;
          if (_cursor.isNull(_cursorIndexOfName)) {
            _tmpName = null;
          } else {
            _tmpName = _cursor.getString(_cursorIndexOfName);
          }
          final String _tmpImageUrl;
          if (_cursor.isNull(_cursorIndexOfImageUrl)) {
            _tmpImageUrl = null;
          } else {
            _tmpImageUrl = _cursor.getString(_cursorIndexOfImageUrl);
          }
          final String _tmpStartAt;
          if (_cursor.isNull(_cursorIndexOfStartAt)) {
            _tmpStartAt = null;
          } else {
            _tmpStartAt = _cursor.getString(_cursorIndexOfStartAt);
          }
          final String _tmpType;
          if (_cursor.isNull(_cursorIndexOfType)) {
            _tmpType = null;
          } else {
            _tmpType = _cursor.getString(_cursorIndexOfType);
          }
          final String _tmpDescription;
          if (_cursor.isNull(_cursorIndexOfDescription)) {
            _tmpDescription = null;
          } else {
            _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
          }
          final Long _tmpDuration;
          if (_cursor.isNull(_cursorIndexOfDuration)) {
            _tmpDuration = null;
          } else {
            _tmpDuration = _cursor.getLong(_cursorIndexOfDuration);
          }
          final String _tmpSubtitle;
          if (_cursor.isNull(_cursorIndexOfSubtitle)) {
            _tmpSubtitle = null;
          } else {
            _tmpSubtitle = _cursor.getString(_cursorIndexOfSubtitle);
          }
          final Integer _tmpPrice;
          if (_cursor.isNull(_cursorIndexOfPrice)) {
            _tmpPrice = null;
          } else {
            _tmpPrice = _cursor.getInt(_cursorIndexOfPrice);
          }
          final String _tmpEndAt;
          if (_cursor.isNull(_cursorIndexOfEndAt)) {
            _tmpEndAt = null;
          } else {
            _tmpEndAt = _cursor.getString(_cursorIndexOfEndAt);
          }
          final Boolean _tmpRsvpEnabled;
          final Integer _tmp;
          if (_cursor.isNull(_cursorIndexOfRsvpEnabled)) {
            _tmp = null;
          } else {
            _tmp = _cursor.getInt(_cursorIndexOfRsvpEnabled);
          }
          _tmpRsvpEnabled = _tmp == null ? null : _tmp != 0;
          final String _tmpStatus;
          if (_cursor.isNull(_cursorIndexOfStatus)) {
            _tmpStatus = null;
          } else {
            _tmpStatus = _cursor.getString(_cursorIndexOfStatus);
          }
          final String _tmpDescriptionTitle;
          if (_cursor.isNull(_cursorIndexOfDescriptionTitle)) {
            _tmpDescriptionTitle = null;
          } else {
            _tmpDescriptionTitle = _cursor.getString(_cursorIndexOfDescriptionTitle);
          }
          final long _tmpArticleId;
          _tmpArticleId = _cursor.getLong(_cursorIndexOfArticleId);
          _result = new AttachableDb(_tmpUuid,_tmpTitle,_tmpName,_tmpImageUrl,_tmpStartAt,_tmpType,_tmpDescription,_tmpDuration,_tmpSubtitle,_tmpPrice,_tmpEndAt,_tmpRsvpEnabled,_tmpStatus,_tmpDescriptionTitle,_tmpArticleId);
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

  @Override
  public List<CacheControlDb> getCacheControls() {
    final String _sql = "select * from cache_controls";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
      try {
        final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
        final int _cursorIndexOfVersion = CursorUtil.getColumnIndexOrThrow(_cursor, "version");
        final int _cursorIndexOfArticleId = CursorUtil.getColumnIndexOrThrow(_cursor, "article_id");
        final List<CacheControlDb> _result = new ArrayList<CacheControlDb>(_cursor.getCount());
        while (_cursor.moveToNext()) {
          final CacheControlDb _item;
          final long _tmpId;
          _tmpId = _cursor.getLong(_cursorIndexOfId);
          final Integer _tmpVersion;
          if (_cursor.isNull(_cursorIndexOfVersion)) {
            _tmpVersion = null;
          } else {
            _tmpVersion = _cursor.getInt(_cursorIndexOfVersion);
          }
          final long _tmpArticleId;
          _tmpArticleId = _cursor.getLong(_cursorIndexOfArticleId);
          _item = new CacheControlDb(_tmpId,_tmpVersion,_tmpArticleId);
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

  @Override
  public CacheControlDb getCacheControl(final long postId) {
    final String _sql = "select * from cache_controls WHERE article_id = ? LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, postId);
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
      try {
        final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
        final int _cursorIndexOfVersion = CursorUtil.getColumnIndexOrThrow(_cursor, "version");
        final int _cursorIndexOfArticleId = CursorUtil.getColumnIndexOrThrow(_cursor, "article_id");
        final CacheControlDb _result;
        if (_cursor.moveToFirst()) {
          final long _tmpId;
          _tmpId = _cursor.getLong(_cursorIndexOfId);
          final Integer _tmpVersion;
          if (_cursor.isNull(_cursorIndexOfVersion)) {
            _tmpVersion = null;
          } else {
            _tmpVersion = _cursor.getInt(_cursorIndexOfVersion);
          }
          final long _tmpArticleId;
          _tmpArticleId = _cursor.getLong(_cursorIndexOfArticleId);
          _result = new CacheControlDb(_tmpId,_tmpVersion,_tmpArticleId);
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

  @Override
  public List<HintDb> getHints(final long cacheControlId) {
    final String _sql = "select * from hints WHERE cache_control_id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, cacheControlId);
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
      try {
        final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
        final int _cursorIndexOfMaxAge = CursorUtil.getColumnIndexOrThrow(_cursor, "maxAge");
        final int _cursorIndexOfPath = CursorUtil.getColumnIndexOrThrow(_cursor, "path");
        final int _cursorIndexOfCacheControlId = CursorUtil.getColumnIndexOrThrow(_cursor, "cache_control_id");
        final List<HintDb> _result = new ArrayList<HintDb>(_cursor.getCount());
        while (_cursor.moveToNext()) {
          final HintDb _item;
          final long _tmpId;
          _tmpId = _cursor.getLong(_cursorIndexOfId);
          final Integer _tmpMaxAge;
          if (_cursor.isNull(_cursorIndexOfMaxAge)) {
            _tmpMaxAge = null;
          } else {
            _tmpMaxAge = _cursor.getInt(_cursorIndexOfMaxAge);
          }
          final List<String> _tmpPath;
          final String _tmp;
          if (_cursor.isNull(_cursorIndexOfPath)) {
            _tmp = null;
          } else {
            _tmp = _cursor.getString(_cursorIndexOfPath);
          }
          _tmpPath = __baseConverters.jsonToList(_tmp);
          final long _tmpCacheControlId;
          _tmpCacheControlId = _cursor.getLong(_cursorIndexOfCacheControlId);
          _item = new HintDb(_tmpId,_tmpMaxAge,_tmpPath,_tmpCacheControlId);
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

  @Override
  public List<HintDb> getHints() {
    final String _sql = "select * from hints";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
      try {
        final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
        final int _cursorIndexOfMaxAge = CursorUtil.getColumnIndexOrThrow(_cursor, "maxAge");
        final int _cursorIndexOfPath = CursorUtil.getColumnIndexOrThrow(_cursor, "path");
        final int _cursorIndexOfCacheControlId = CursorUtil.getColumnIndexOrThrow(_cursor, "cache_control_id");
        final List<HintDb> _result = new ArrayList<HintDb>(_cursor.getCount());
        while (_cursor.moveToNext()) {
          final HintDb _item;
          final long _tmpId;
          _tmpId = _cursor.getLong(_cursorIndexOfId);
          final Integer _tmpMaxAge;
          if (_cursor.isNull(_cursorIndexOfMaxAge)) {
            _tmpMaxAge = null;
          } else {
            _tmpMaxAge = _cursor.getInt(_cursorIndexOfMaxAge);
          }
          final List<String> _tmpPath;
          final String _tmp;
          if (_cursor.isNull(_cursorIndexOfPath)) {
            _tmp = null;
          } else {
            _tmp = _cursor.getString(_cursorIndexOfPath);
          }
          _tmpPath = __baseConverters.jsonToList(_tmp);
          final long _tmpCacheControlId;
          _tmpCacheControlId = _cursor.getLong(_cursorIndexOfCacheControlId);
          _item = new HintDb(_tmpId,_tmpMaxAge,_tmpPath,_tmpCacheControlId);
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

  @Override
  public HintDb getHint(final long cacheControlId) throws IOException {
    final String _sql = "select * from hints WHERE cache_control_id = ? LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, cacheControlId);
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
      try {
        final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
        final int _cursorIndexOfMaxAge = CursorUtil.getColumnIndexOrThrow(_cursor, "maxAge");
        final int _cursorIndexOfPath = CursorUtil.getColumnIndexOrThrow(_cursor, "path");
        final int _cursorIndexOfCacheControlId = CursorUtil.getColumnIndexOrThrow(_cursor, "cache_control_id");
        final HintDb _result;
        if (_cursor.moveToFirst()) {
          final long _tmpId;
          _tmpId = _cursor.getLong(_cursorIndexOfId);
          final Integer _tmpMaxAge;
          if (_cursor.isNull(_cursorIndexOfMaxAge)) {
            _tmpMaxAge = null;
          } else {
            _tmpMaxAge = _cursor.getInt(_cursorIndexOfMaxAge);
          }
          final List<String> _tmpPath;
          final String _tmp;
          if (_cursor.isNull(_cursorIndexOfPath)) {
            _tmp = null;
          } else {
            _tmp = _cursor.getString(_cursorIndexOfPath);
          }
          _tmpPath = __baseConverters.jsonToList(_tmp);
          final long _tmpCacheControlId;
          _tmpCacheControlId = _cursor.getLong(_cursorIndexOfCacheControlId);
          _result = new HintDb(_tmpId,_tmpMaxAge,_tmpPath,_tmpCacheControlId);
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

  @Override
  public List<TracingDb> getTracings() {
    final String _sql = "select * from tracings";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
      try {
        final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
        final int _cursorIndexOfVersion = CursorUtil.getColumnIndexOrThrow(_cursor, "version");
        final int _cursorIndexOfStartTime = CursorUtil.getColumnIndexOrThrow(_cursor, "startTime");
        final int _cursorIndexOfEndTime = CursorUtil.getColumnIndexOrThrow(_cursor, "endTime");
        final int _cursorIndexOfDuration = CursorUtil.getColumnIndexOrThrow(_cursor, "duration");
        final int _cursorIndexOfArticleId = CursorUtil.getColumnIndexOrThrow(_cursor, "article_id");
        final List<TracingDb> _result = new ArrayList<TracingDb>(_cursor.getCount());
        while (_cursor.moveToNext()) {
          final TracingDb _item;
          final long _tmpId;
          _tmpId = _cursor.getLong(_cursorIndexOfId);
          final Integer _tmpVersion;
          if (_cursor.isNull(_cursorIndexOfVersion)) {
            _tmpVersion = null;
          } else {
            _tmpVersion = _cursor.getInt(_cursorIndexOfVersion);
          }
          final String _tmpStartTime;
          if (_cursor.isNull(_cursorIndexOfStartTime)) {
            _tmpStartTime = null;
          } else {
            _tmpStartTime = _cursor.getString(_cursorIndexOfStartTime);
          }
          final String _tmpEndTime;
          if (_cursor.isNull(_cursorIndexOfEndTime)) {
            _tmpEndTime = null;
          } else {
            _tmpEndTime = _cursor.getString(_cursorIndexOfEndTime);
          }
          final Long _tmpDuration;
          if (_cursor.isNull(_cursorIndexOfDuration)) {
            _tmpDuration = null;
          } else {
            _tmpDuration = _cursor.getLong(_cursorIndexOfDuration);
          }
          final long _tmpArticleId;
          _tmpArticleId = _cursor.getLong(_cursorIndexOfArticleId);
          _item = new TracingDb(_tmpId,_tmpVersion,_tmpStartTime,_tmpEndTime,_tmpDuration,_tmpArticleId);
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

  @Override
  public List<ExecutionDb> getExecutions() {
    final String _sql = "select * from executions";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
      try {
        final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
        final int _cursorIndexOfTracingId = CursorUtil.getColumnIndexOrThrow(_cursor, "tracing_id");
        final List<ExecutionDb> _result = new ArrayList<ExecutionDb>(_cursor.getCount());
        while (_cursor.moveToNext()) {
          final ExecutionDb _item;
          final long _tmpId;
          _tmpId = _cursor.getLong(_cursorIndexOfId);
          final long _tmpTracingId;
          _tmpTracingId = _cursor.getLong(_cursorIndexOfTracingId);
          _item = new ExecutionDb(_tmpId,_tmpTracingId);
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

  @Override
  public List<ResolverDb> getResolvers() {
    final String _sql = "select * from resolvers";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
      try {
        final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
        final int _cursorIndexOfParentType = CursorUtil.getColumnIndexOrThrow(_cursor, "parentType");
        final int _cursorIndexOfFieldName = CursorUtil.getColumnIndexOrThrow(_cursor, "fieldName");
        final int _cursorIndexOfReturnType = CursorUtil.getColumnIndexOrThrow(_cursor, "returnType");
        final int _cursorIndexOfStartOffset = CursorUtil.getColumnIndexOrThrow(_cursor, "startOffset");
        final int _cursorIndexOfDuration = CursorUtil.getColumnIndexOrThrow(_cursor, "duration");
        final int _cursorIndexOfPath = CursorUtil.getColumnIndexOrThrow(_cursor, "path");
        final int _cursorIndexOfExecutionId = CursorUtil.getColumnIndexOrThrow(_cursor, "execution_id");
        final List<ResolverDb> _result = new ArrayList<ResolverDb>(_cursor.getCount());
        while (_cursor.moveToNext()) {
          final ResolverDb _item;
          final long _tmpId;
          _tmpId = _cursor.getLong(_cursorIndexOfId);
          final String _tmpParentType;
          if (_cursor.isNull(_cursorIndexOfParentType)) {
            _tmpParentType = null;
          } else {
            _tmpParentType = _cursor.getString(_cursorIndexOfParentType);
          }
          final String _tmpFieldName;
          if (_cursor.isNull(_cursorIndexOfFieldName)) {
            _tmpFieldName = null;
          } else {
            _tmpFieldName = _cursor.getString(_cursorIndexOfFieldName);
          }
          final String _tmpReturnType;
          if (_cursor.isNull(_cursorIndexOfReturnType)) {
            _tmpReturnType = null;
          } else {
            _tmpReturnType = _cursor.getString(_cursorIndexOfReturnType);
          }
          final Long _tmpStartOffset;
          if (_cursor.isNull(_cursorIndexOfStartOffset)) {
            _tmpStartOffset = null;
          } else {
            _tmpStartOffset = _cursor.getLong(_cursorIndexOfStartOffset);
          }
          final Long _tmpDuration;
          if (_cursor.isNull(_cursorIndexOfDuration)) {
            _tmpDuration = null;
          } else {
            _tmpDuration = _cursor.getLong(_cursorIndexOfDuration);
          }
          final List<String> _tmpPath;
          final String _tmp;
          if (_cursor.isNull(_cursorIndexOfPath)) {
            _tmp = null;
          } else {
            _tmp = _cursor.getString(_cursorIndexOfPath);
          }
          _tmpPath = __baseConverters.jsonToList(_tmp);
          final long _tmpExecutionId;
          _tmpExecutionId = _cursor.getLong(_cursorIndexOfExecutionId);
          _item = new ResolverDb(_tmpId,_tmpParentType,_tmpFieldName,_tmpReturnType,_tmpStartOffset,_tmpDuration,_tmpPath,_tmpExecutionId);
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

  @Override
  public List<ResolverDb> getResolvers(final long executionId) {
    final String _sql = "select * from resolvers WHERE execution_id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, executionId);
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
      try {
        final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
        final int _cursorIndexOfParentType = CursorUtil.getColumnIndexOrThrow(_cursor, "parentType");
        final int _cursorIndexOfFieldName = CursorUtil.getColumnIndexOrThrow(_cursor, "fieldName");
        final int _cursorIndexOfReturnType = CursorUtil.getColumnIndexOrThrow(_cursor, "returnType");
        final int _cursorIndexOfStartOffset = CursorUtil.getColumnIndexOrThrow(_cursor, "startOffset");
        final int _cursorIndexOfDuration = CursorUtil.getColumnIndexOrThrow(_cursor, "duration");
        final int _cursorIndexOfPath = CursorUtil.getColumnIndexOrThrow(_cursor, "path");
        final int _cursorIndexOfExecutionId = CursorUtil.getColumnIndexOrThrow(_cursor, "execution_id");
        final List<ResolverDb> _result = new ArrayList<ResolverDb>(_cursor.getCount());
        while (_cursor.moveToNext()) {
          final ResolverDb _item;
          final long _tmpId;
          _tmpId = _cursor.getLong(_cursorIndexOfId);
          final String _tmpParentType;
          if (_cursor.isNull(_cursorIndexOfParentType)) {
            _tmpParentType = null;
          } else {
            _tmpParentType = _cursor.getString(_cursorIndexOfParentType);
          }
          final String _tmpFieldName;
          if (_cursor.isNull(_cursorIndexOfFieldName)) {
            _tmpFieldName = null;
          } else {
            _tmpFieldName = _cursor.getString(_cursorIndexOfFieldName);
          }
          final String _tmpReturnType;
          if (_cursor.isNull(_cursorIndexOfReturnType)) {
            _tmpReturnType = null;
          } else {
            _tmpReturnType = _cursor.getString(_cursorIndexOfReturnType);
          }
          final Long _tmpStartOffset;
          if (_cursor.isNull(_cursorIndexOfStartOffset)) {
            _tmpStartOffset = null;
          } else {
            _tmpStartOffset = _cursor.getLong(_cursorIndexOfStartOffset);
          }
          final Long _tmpDuration;
          if (_cursor.isNull(_cursorIndexOfDuration)) {
            _tmpDuration = null;
          } else {
            _tmpDuration = _cursor.getLong(_cursorIndexOfDuration);
          }
          final List<String> _tmpPath;
          final String _tmp;
          if (_cursor.isNull(_cursorIndexOfPath)) {
            _tmp = null;
          } else {
            _tmp = _cursor.getString(_cursorIndexOfPath);
          }
          _tmpPath = __baseConverters.jsonToList(_tmp);
          final long _tmpExecutionId;
          _tmpExecutionId = _cursor.getLong(_cursorIndexOfExecutionId);
          _item = new ResolverDb(_tmpId,_tmpParentType,_tmpFieldName,_tmpReturnType,_tmpStartOffset,_tmpDuration,_tmpPath,_tmpExecutionId);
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

  @Override
  public TracingDb getTracing(final long postId) {
    final String _sql = "select * from tracings WHERE article_id = ? LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, postId);
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
      try {
        final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
        final int _cursorIndexOfVersion = CursorUtil.getColumnIndexOrThrow(_cursor, "version");
        final int _cursorIndexOfStartTime = CursorUtil.getColumnIndexOrThrow(_cursor, "startTime");
        final int _cursorIndexOfEndTime = CursorUtil.getColumnIndexOrThrow(_cursor, "endTime");
        final int _cursorIndexOfDuration = CursorUtil.getColumnIndexOrThrow(_cursor, "duration");
        final int _cursorIndexOfArticleId = CursorUtil.getColumnIndexOrThrow(_cursor, "article_id");
        final TracingDb _result;
        if (_cursor.moveToFirst()) {
          final long _tmpId;
          _tmpId = _cursor.getLong(_cursorIndexOfId);
          final Integer _tmpVersion;
          if (_cursor.isNull(_cursorIndexOfVersion)) {
            _tmpVersion = null;
          } else {
            _tmpVersion = _cursor.getInt(_cursorIndexOfVersion);
          }
          final String _tmpStartTime;
          if (_cursor.isNull(_cursorIndexOfStartTime)) {
            _tmpStartTime = null;
          } else {
            _tmpStartTime = _cursor.getString(_cursorIndexOfStartTime);
          }
          final String _tmpEndTime;
          if (_cursor.isNull(_cursorIndexOfEndTime)) {
            _tmpEndTime = null;
          } else {
            _tmpEndTime = _cursor.getString(_cursorIndexOfEndTime);
          }
          final Long _tmpDuration;
          if (_cursor.isNull(_cursorIndexOfDuration)) {
            _tmpDuration = null;
          } else {
            _tmpDuration = _cursor.getLong(_cursorIndexOfDuration);
          }
          final long _tmpArticleId;
          _tmpArticleId = _cursor.getLong(_cursorIndexOfArticleId);
          _result = new TracingDb(_tmpId,_tmpVersion,_tmpStartTime,_tmpEndTime,_tmpDuration,_tmpArticleId);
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

  @Override
  public ResolverDb getResolver(final long executionId) throws IOException {
    final String _sql = "select * from resolvers WHERE execution_id = ? LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, executionId);
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
      try {
        final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
        final int _cursorIndexOfParentType = CursorUtil.getColumnIndexOrThrow(_cursor, "parentType");
        final int _cursorIndexOfFieldName = CursorUtil.getColumnIndexOrThrow(_cursor, "fieldName");
        final int _cursorIndexOfReturnType = CursorUtil.getColumnIndexOrThrow(_cursor, "returnType");
        final int _cursorIndexOfStartOffset = CursorUtil.getColumnIndexOrThrow(_cursor, "startOffset");
        final int _cursorIndexOfDuration = CursorUtil.getColumnIndexOrThrow(_cursor, "duration");
        final int _cursorIndexOfPath = CursorUtil.getColumnIndexOrThrow(_cursor, "path");
        final int _cursorIndexOfExecutionId = CursorUtil.getColumnIndexOrThrow(_cursor, "execution_id");
        final ResolverDb _result;
        if (_cursor.moveToFirst()) {
          final long _tmpId;
          _tmpId = _cursor.getLong(_cursorIndexOfId);
          final String _tmpParentType;
          if (_cursor.isNull(_cursorIndexOfParentType)) {
            _tmpParentType = null;
          } else {
            _tmpParentType = _cursor.getString(_cursorIndexOfParentType);
          }
          final String _tmpFieldName;
          if (_cursor.isNull(_cursorIndexOfFieldName)) {
            _tmpFieldName = null;
          } else {
            _tmpFieldName = _cursor.getString(_cursorIndexOfFieldName);
          }
          final String _tmpReturnType;
          if (_cursor.isNull(_cursorIndexOfReturnType)) {
            _tmpReturnType = null;
          } else {
            _tmpReturnType = _cursor.getString(_cursorIndexOfReturnType);
          }
          final Long _tmpStartOffset;
          if (_cursor.isNull(_cursorIndexOfStartOffset)) {
            _tmpStartOffset = null;
          } else {
            _tmpStartOffset = _cursor.getLong(_cursorIndexOfStartOffset);
          }
          final Long _tmpDuration;
          if (_cursor.isNull(_cursorIndexOfDuration)) {
            _tmpDuration = null;
          } else {
            _tmpDuration = _cursor.getLong(_cursorIndexOfDuration);
          }
          final List<String> _tmpPath;
          final String _tmp;
          if (_cursor.isNull(_cursorIndexOfPath)) {
            _tmp = null;
          } else {
            _tmp = _cursor.getString(_cursorIndexOfPath);
          }
          _tmpPath = __baseConverters.jsonToList(_tmp);
          final long _tmpExecutionId;
          _tmpExecutionId = _cursor.getLong(_cursorIndexOfExecutionId);
          _result = new ResolverDb(_tmpId,_tmpParentType,_tmpFieldName,_tmpReturnType,_tmpStartOffset,_tmpDuration,_tmpPath,_tmpExecutionId);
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

  @Override
  public ExecutionDb getExecution(final long tracingId) {
    final String _sql = "select * from executions WHERE tracing_id = ? LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, tracingId);
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
      try {
        final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
        final int _cursorIndexOfTracingId = CursorUtil.getColumnIndexOrThrow(_cursor, "tracing_id");
        final ExecutionDb _result;
        if (_cursor.moveToFirst()) {
          final long _tmpId;
          _tmpId = _cursor.getLong(_cursorIndexOfId);
          final long _tmpTracingId;
          _tmpTracingId = _cursor.getLong(_cursorIndexOfTracingId);
          _result = new ExecutionDb(_tmpId,_tmpTracingId);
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

  @Override
  public ArticleCompanyDb getCompany(final long eventId) {
    final String _sql = "select * from article_companies WHERE article_id = ? LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, eventId);
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
      try {
        final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
        final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
        final int _cursorIndexOfUuid = CursorUtil.getColumnIndexOrThrow(_cursor, "uuid");
        final int _cursorIndexOfStatementDescriptor = CursorUtil.getColumnIndexOrThrow(_cursor, "statement_descriptor");
        final int _cursorIndexOfLogoUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "logo_url");
        final int _cursorIndexOfArticleId = CursorUtil.getColumnIndexOrThrow(_cursor, "article_id");
        final ArticleCompanyDb _result;
        if (_cursor.moveToFirst()) {
          final long _tmpId;
          _tmpId = _cursor.getLong(_cursorIndexOfId);
          final String _tmpName;
          if (_cursor.isNull(_cursorIndexOfName)) {
            _tmpName = null;
          } else {
            _tmpName = _cursor.getString(_cursorIndexOfName);
          }
          final String _tmpUuid;
          if (_cursor.isNull(_cursorIndexOfUuid)) {
            _tmpUuid = null;
          } else {
            _tmpUuid = _cursor.getString(_cursorIndexOfUuid);
          }
          final String _tmpStatementDescriptor;
          if (_cursor.isNull(_cursorIndexOfStatementDescriptor)) {
            _tmpStatementDescriptor = null;
          } else {
            _tmpStatementDescriptor = _cursor.getString(_cursorIndexOfStatementDescriptor);
          }
          final String _tmpLogoUrl;
          if (_cursor.isNull(_cursorIndexOfLogoUrl)) {
            _tmpLogoUrl = null;
          } else {
            _tmpLogoUrl = _cursor.getString(_cursorIndexOfLogoUrl);
          }
          final long _tmpArticleId;
          _tmpArticleId = _cursor.getLong(_cursorIndexOfArticleId);
          _result = new ArticleCompanyDb(_tmpId,_tmpName,_tmpUuid,_tmpStatementDescriptor,_tmpLogoUrl,_tmpArticleId);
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

  @Override
  public List<OfferRulesDb> getOfferRules(final String articleUuid) {
    final String _sql = "select * from offer_rules WHERE article_uuid = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (articleUuid == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, articleUuid);
    }
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
      try {
        final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
        final int _cursorIndexOfValue = CursorUtil.getColumnIndexOrThrow(_cursor, "value");
        final int _cursorIndexOfArticleUuid = CursorUtil.getColumnIndexOrThrow(_cursor, "article_uuid");
        final List<OfferRulesDb> _result = new ArrayList<OfferRulesDb>(_cursor.getCount());
        while (_cursor.moveToNext()) {
          final OfferRulesDb _item;
          final long _tmpId;
          _tmpId = _cursor.getLong(_cursorIndexOfId);
          final String _tmpValue;
          if (_cursor.isNull(_cursorIndexOfValue)) {
            _tmpValue = null;
          } else {
            _tmpValue = _cursor.getString(_cursorIndexOfValue);
          }
          final String _tmpArticleUuid;
          if (_cursor.isNull(_cursorIndexOfArticleUuid)) {
            _tmpArticleUuid = null;
          } else {
            _tmpArticleUuid = _cursor.getString(_cursorIndexOfArticleUuid);
          }
          _item = new OfferRulesDb(_tmpId,_tmpValue,_tmpArticleUuid);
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

  @Override
  public List<ClaimerDb> getOfferClaimers(final String articleUuid) {
    final String _sql = "select * from offer_claimers WHERE article_uuid = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (articleUuid == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, articleUuid);
    }
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
      try {
        final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
        final int _cursorIndexOfUuid = CursorUtil.getColumnIndexOrThrow(_cursor, "uuid");
        final int _cursorIndexOfArticleUuid = CursorUtil.getColumnIndexOrThrow(_cursor, "article_uuid");
        final List<ClaimerDb> _result = new ArrayList<ClaimerDb>(_cursor.getCount());
        while (_cursor.moveToNext()) {
          final ClaimerDb _item;
          final long _tmpId;
          _tmpId = _cursor.getLong(_cursorIndexOfId);
          final String _tmpUuid;
          if (_cursor.isNull(_cursorIndexOfUuid)) {
            _tmpUuid = null;
          } else {
            _tmpUuid = _cursor.getString(_cursorIndexOfUuid);
          }
          final String _tmpArticleUuid;
          if (_cursor.isNull(_cursorIndexOfArticleUuid)) {
            _tmpArticleUuid = null;
          } else {
            _tmpArticleUuid = _cursor.getString(_cursorIndexOfArticleUuid);
          }
          _item = new ClaimerDb(_tmpId,_tmpUuid,_tmpArticleUuid);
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

  @Override
  public Object getEvent(final String uuid, final Continuation<? super EventPostDb> $completion) {
    final String _sql = "select * from events WHERE uuid = ? LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (uuid == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, uuid);
    }
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, true, _cancellationSignal, new Callable<EventPostDb>() {
      @Override
      @NonNull
      public EventPostDb call() throws Exception {
        __db.beginTransaction();
        try {
          final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
          try {
            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
            final int _cursorIndexOfUuid = CursorUtil.getColumnIndexOrThrow(_cursor, "uuid");
            final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
            final int _cursorIndexOfSubtitle = CursorUtil.getColumnIndexOrThrow(_cursor, "subtitle");
            final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "description");
            final int _cursorIndexOfImageUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "image_url");
            final int _cursorIndexOfAddress1 = CursorUtil.getColumnIndexOrThrow(_cursor, "address_1");
            final int _cursorIndexOfAddress2 = CursorUtil.getColumnIndexOrThrow(_cursor, "address_2");
            final int _cursorIndexOfCity = CursorUtil.getColumnIndexOrThrow(_cursor, "city");
            final int _cursorIndexOfState = CursorUtil.getColumnIndexOrThrow(_cursor, "state");
            final int _cursorIndexOfZipcode = CursorUtil.getColumnIndexOrThrow(_cursor, "zipcode");
            final int _cursorIndexOfPostalCode = CursorUtil.getColumnIndexOrThrow(_cursor, "postal_code");
            final int _cursorIndexOfStreetNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "street_number");
            final int _cursorIndexOfRoute = CursorUtil.getColumnIndexOrThrow(_cursor, "route");
            final int _cursorIndexOfLocality = CursorUtil.getColumnIndexOrThrow(_cursor, "locality");
            final int _cursorIndexOfAdministrativeArea1 = CursorUtil.getColumnIndexOrThrow(_cursor, "administrative_area_1");
            final int _cursorIndexOfAdministrativeArea2 = CursorUtil.getColumnIndexOrThrow(_cursor, "administrative_area_2");
            final int _cursorIndexOfCountry = CursorUtil.getColumnIndexOrThrow(_cursor, "country");
            final int _cursorIndexOfCountryCode = CursorUtil.getColumnIndexOrThrow(_cursor, "country_code");
            final int _cursorIndexOfFormattedAddress = CursorUtil.getColumnIndexOrThrow(_cursor, "formatted_address");
            final int _cursorIndexOfPlaceId = CursorUtil.getColumnIndexOrThrow(_cursor, "place_id");
            final int _cursorIndexOfCurrencyType = CursorUtil.getColumnIndexOrThrow(_cursor, "currency_type");
            final int _cursorIndexOfSlug = CursorUtil.getColumnIndexOrThrow(_cursor, "slug");
            final int _cursorIndexOfLocale = CursorUtil.getColumnIndexOrThrow(_cursor, "locale");
            final int _cursorIndexOfPhoneNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "phone_number");
            final int _cursorIndexOfStartAt = CursorUtil.getColumnIndexOrThrow(_cursor, "start_at");
            final int _cursorIndexOfEndAt = CursorUtil.getColumnIndexOrThrow(_cursor, "end_at");
            final int _cursorIndexOfLatitude = CursorUtil.getColumnIndexOrThrow(_cursor, "latitude");
            final int _cursorIndexOfLongitude = CursorUtil.getColumnIndexOrThrow(_cursor, "longitude");
            final int _cursorIndexOfUserCount = CursorUtil.getColumnIndexOrThrow(_cursor, "user_count");
            final int _cursorIndexOfUserRating = CursorUtil.getColumnIndexOrThrow(_cursor, "user_rating");
            final int _cursorIndexOfUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "url");
            final int _cursorIndexOfRsvpEnabled = CursorUtil.getColumnIndexOrThrow(_cursor, "rsvp_enabled");
            final int _cursorIndexOfPrice = CursorUtil.getColumnIndexOrThrow(_cursor, "price");
            final int _cursorIndexOfCapacity = CursorUtil.getColumnIndexOrThrow(_cursor, "capacity");
            final int _cursorIndexOfDirections = CursorUtil.getColumnIndexOrThrow(_cursor, "directions");
            final int _cursorIndexOfCtaUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "cta_url");
            final int _cursorIndexOfCtaLabel = CursorUtil.getColumnIndexOrThrow(_cursor, "cta_label");
            final int _cursorIndexOfCompanyId = CursorUtil.getColumnIndexOrThrow(_cursor, "company_id");
            final int _cursorIndexOfCompanyUuid = CursorUtil.getColumnIndexOrThrow(_cursor, "company_uuid");
            final int _cursorIndexOfCompanyName = CursorUtil.getColumnIndexOrThrow(_cursor, "company_name");
            final int _cursorIndexOfRemindAt = CursorUtil.getColumnIndexOrThrow(_cursor, "remind_at");
            final int _cursorIndexOfDisplayAt = CursorUtil.getColumnIndexOrThrow(_cursor, "display_at");
            final int _cursorIndexOfDisplayEnd = CursorUtil.getColumnIndexOrThrow(_cursor, "display_end");
            final int _cursorIndexOfCreatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "created_at");
            final int _cursorIndexOfUpdatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "updated_at");
            final int _cursorIndexOfDeletedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "deleted_at");
            final int _cursorIndexOfIsPublished = CursorUtil.getColumnIndexOrThrow(_cursor, "is_published");
            final EventPostDb _result;
            if (_cursor.moveToFirst()) {
              final long _tmpId;
              _tmpId = _cursor.getLong(_cursorIndexOfId);
              final String _tmpUuid;
              if (_cursor.isNull(_cursorIndexOfUuid)) {
                _tmpUuid = null;
              } else {
                _tmpUuid = _cursor.getString(_cursorIndexOfUuid);
              }
              final String _tmpTitle;
              if (_cursor.isNull(_cursorIndexOfTitle)) {
                _tmpTitle = null;
              } else {
                _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
              }
              final String _tmpSubtitle;
              if (_cursor.isNull(_cursorIndexOfSubtitle)) {
                _tmpSubtitle = null;
              } else {
                _tmpSubtitle = _cursor.getString(_cursorIndexOfSubtitle);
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
              final String _tmpAddress_1;
              if (_cursor.isNull(_cursorIndexOfAddress1)) {
                _tmpAddress_1 = null;
              } else {
                _tmpAddress_1 = _cursor.getString(_cursorIndexOfAddress1);
              }
              final String _tmpAddress_2;
              if (_cursor.isNull(_cursorIndexOfAddress2)) {
                _tmpAddress_2 = null;
              } else {
                _tmpAddress_2 = _cursor.getString(_cursorIndexOfAddress2);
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
              final String _tmpZipcode;
              if (_cursor.isNull(_cursorIndexOfZipcode)) {
                _tmpZipcode = null;
              } else {
                _tmpZipcode = _cursor.getString(_cursorIndexOfZipcode);
              }
              final String _tmpPostalCode;
              if (_cursor.isNull(_cursorIndexOfPostalCode)) {
                _tmpPostalCode = null;
              } else {
                _tmpPostalCode = _cursor.getString(_cursorIndexOfPostalCode);
              }
              final String _tmpStreetNumber;
              if (_cursor.isNull(_cursorIndexOfStreetNumber)) {
                _tmpStreetNumber = null;
              } else {
                _tmpStreetNumber = _cursor.getString(_cursorIndexOfStreetNumber);
              }
              final String _tmpRoute;
              if (_cursor.isNull(_cursorIndexOfRoute)) {
                _tmpRoute = null;
              } else {
                _tmpRoute = _cursor.getString(_cursorIndexOfRoute);
              }
              final String _tmpLocality;
              if (_cursor.isNull(_cursorIndexOfLocality)) {
                _tmpLocality = null;
              } else {
                _tmpLocality = _cursor.getString(_cursorIndexOfLocality);
              }
              final String _tmpAdministrativeArea_1;
              if (_cursor.isNull(_cursorIndexOfAdministrativeArea1)) {
                _tmpAdministrativeArea_1 = null;
              } else {
                _tmpAdministrativeArea_1 = _cursor.getString(_cursorIndexOfAdministrativeArea1);
              }
              final String _tmpAdministrativeArea_2;
              if (_cursor.isNull(_cursorIndexOfAdministrativeArea2)) {
                _tmpAdministrativeArea_2 = null;
              } else {
                _tmpAdministrativeArea_2 = _cursor.getString(_cursorIndexOfAdministrativeArea2);
              }
              final String _tmpCountry;
              if (_cursor.isNull(_cursorIndexOfCountry)) {
                _tmpCountry = null;
              } else {
                _tmpCountry = _cursor.getString(_cursorIndexOfCountry);
              }
              final String _tmpCountryCode;
              if (_cursor.isNull(_cursorIndexOfCountryCode)) {
                _tmpCountryCode = null;
              } else {
                _tmpCountryCode = _cursor.getString(_cursorIndexOfCountryCode);
              }
              final String _tmpFormattedAddress;
              if (_cursor.isNull(_cursorIndexOfFormattedAddress)) {
                _tmpFormattedAddress = null;
              } else {
                _tmpFormattedAddress = _cursor.getString(_cursorIndexOfFormattedAddress);
              }
              final String _tmpPlaceId;
              if (_cursor.isNull(_cursorIndexOfPlaceId)) {
                _tmpPlaceId = null;
              } else {
                _tmpPlaceId = _cursor.getString(_cursorIndexOfPlaceId);
              }
              final String _tmpCurrencyType;
              if (_cursor.isNull(_cursorIndexOfCurrencyType)) {
                _tmpCurrencyType = null;
              } else {
                _tmpCurrencyType = _cursor.getString(_cursorIndexOfCurrencyType);
              }
              final String _tmpSlug;
              if (_cursor.isNull(_cursorIndexOfSlug)) {
                _tmpSlug = null;
              } else {
                _tmpSlug = _cursor.getString(_cursorIndexOfSlug);
              }
              final String _tmpLocale;
              if (_cursor.isNull(_cursorIndexOfLocale)) {
                _tmpLocale = null;
              } else {
                _tmpLocale = _cursor.getString(_cursorIndexOfLocale);
              }
              final String _tmpPhoneNumber;
              if (_cursor.isNull(_cursorIndexOfPhoneNumber)) {
                _tmpPhoneNumber = null;
              } else {
                _tmpPhoneNumber = _cursor.getString(_cursorIndexOfPhoneNumber);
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
              final Double _tmpLatitude;
              if (_cursor.isNull(_cursorIndexOfLatitude)) {
                _tmpLatitude = null;
              } else {
                _tmpLatitude = _cursor.getDouble(_cursorIndexOfLatitude);
              }
              final Double _tmpLongitude;
              if (_cursor.isNull(_cursorIndexOfLongitude)) {
                _tmpLongitude = null;
              } else {
                _tmpLongitude = _cursor.getDouble(_cursorIndexOfLongitude);
              }
              final Integer _tmpUserCount;
              if (_cursor.isNull(_cursorIndexOfUserCount)) {
                _tmpUserCount = null;
              } else {
                _tmpUserCount = _cursor.getInt(_cursorIndexOfUserCount);
              }
              final Boolean _tmpUserRating;
              final Integer _tmp;
              if (_cursor.isNull(_cursorIndexOfUserRating)) {
                _tmp = null;
              } else {
                _tmp = _cursor.getInt(_cursorIndexOfUserRating);
              }
              _tmpUserRating = _tmp == null ? null : _tmp != 0;
              final String _tmpUrl;
              if (_cursor.isNull(_cursorIndexOfUrl)) {
                _tmpUrl = null;
              } else {
                _tmpUrl = _cursor.getString(_cursorIndexOfUrl);
              }
              final Boolean _tmpRsvpEnabled;
              final Integer _tmp_1;
              if (_cursor.isNull(_cursorIndexOfRsvpEnabled)) {
                _tmp_1 = null;
              } else {
                _tmp_1 = _cursor.getInt(_cursorIndexOfRsvpEnabled);
              }
              _tmpRsvpEnabled = _tmp_1 == null ? null : _tmp_1 != 0;
              final String _tmpPrice;
              if (_cursor.isNull(_cursorIndexOfPrice)) {
                _tmpPrice = null;
              } else {
                _tmpPrice = _cursor.getString(_cursorIndexOfPrice);
              }
              final Integer _tmpCapacity;
              if (_cursor.isNull(_cursorIndexOfCapacity)) {
                _tmpCapacity = null;
              } else {
                _tmpCapacity = _cursor.getInt(_cursorIndexOfCapacity);
              }
              final String _tmpDirections;
              if (_cursor.isNull(_cursorIndexOfDirections)) {
                _tmpDirections = null;
              } else {
                _tmpDirections = _cursor.getString(_cursorIndexOfDirections);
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
              final Long _tmpCompanyId;
              if (_cursor.isNull(_cursorIndexOfCompanyId)) {
                _tmpCompanyId = null;
              } else {
                _tmpCompanyId = _cursor.getLong(_cursorIndexOfCompanyId);
              }
              final String _tmpCompanyUuid;
              if (_cursor.isNull(_cursorIndexOfCompanyUuid)) {
                _tmpCompanyUuid = null;
              } else {
                _tmpCompanyUuid = _cursor.getString(_cursorIndexOfCompanyUuid);
              }
              final String _tmpCompanyName;
              if (_cursor.isNull(_cursorIndexOfCompanyName)) {
                _tmpCompanyName = null;
              } else {
                _tmpCompanyName = _cursor.getString(_cursorIndexOfCompanyName);
              }
              final String _tmpRemindAt;
              if (_cursor.isNull(_cursorIndexOfRemindAt)) {
                _tmpRemindAt = null;
              } else {
                _tmpRemindAt = _cursor.getString(_cursorIndexOfRemindAt);
              }
              final String _tmpDisplayAt;
              if (_cursor.isNull(_cursorIndexOfDisplayAt)) {
                _tmpDisplayAt = null;
              } else {
                _tmpDisplayAt = _cursor.getString(_cursorIndexOfDisplayAt);
              }
              final String _tmpDisplayEnd;
              if (_cursor.isNull(_cursorIndexOfDisplayEnd)) {
                _tmpDisplayEnd = null;
              } else {
                _tmpDisplayEnd = _cursor.getString(_cursorIndexOfDisplayEnd);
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
              final Boolean _tmpIsPublished;
              final Integer _tmp_2;
              if (_cursor.isNull(_cursorIndexOfIsPublished)) {
                _tmp_2 = null;
              } else {
                _tmp_2 = _cursor.getInt(_cursorIndexOfIsPublished);
              }
              _tmpIsPublished = _tmp_2 == null ? null : _tmp_2 != 0;
              _result = new EventPostDb(_tmpId,_tmpUuid,_tmpTitle,_tmpSubtitle,_tmpDescription,_tmpImageUrl,_tmpAddress_1,_tmpAddress_2,_tmpCity,_tmpState,_tmpZipcode,_tmpPostalCode,_tmpStreetNumber,_tmpRoute,_tmpLocality,_tmpAdministrativeArea_1,_tmpAdministrativeArea_2,_tmpCountry,_tmpCountryCode,_tmpFormattedAddress,_tmpPlaceId,_tmpCurrencyType,_tmpSlug,_tmpLocale,_tmpPhoneNumber,_tmpStartAt,_tmpEndAt,_tmpLatitude,_tmpLongitude,_tmpUserCount,_tmpUserRating,_tmpUrl,_tmpRsvpEnabled,_tmpPrice,_tmpCapacity,_tmpDirections,_tmpCtaUrl,_tmpCtaLabel,_tmpCompanyId,_tmpCompanyUuid,_tmpCompanyName,_tmpRemindAt,_tmpDisplayAt,_tmpDisplayEnd,_tmpCreatedAt,_tmpUpdatedAt,_tmpDeletedAt,_tmpIsPublished);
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
  public Object getEvents(final Continuation<? super List<EventPostDb>> $completion) {
    final String _sql = "select * from events";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, true, _cancellationSignal, new Callable<List<EventPostDb>>() {
      @Override
      @NonNull
      public List<EventPostDb> call() throws Exception {
        __db.beginTransaction();
        try {
          final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
          try {
            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
            final int _cursorIndexOfUuid = CursorUtil.getColumnIndexOrThrow(_cursor, "uuid");
            final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
            final int _cursorIndexOfSubtitle = CursorUtil.getColumnIndexOrThrow(_cursor, "subtitle");
            final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "description");
            final int _cursorIndexOfImageUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "image_url");
            final int _cursorIndexOfAddress1 = CursorUtil.getColumnIndexOrThrow(_cursor, "address_1");
            final int _cursorIndexOfAddress2 = CursorUtil.getColumnIndexOrThrow(_cursor, "address_2");
            final int _cursorIndexOfCity = CursorUtil.getColumnIndexOrThrow(_cursor, "city");
            final int _cursorIndexOfState = CursorUtil.getColumnIndexOrThrow(_cursor, "state");
            final int _cursorIndexOfZipcode = CursorUtil.getColumnIndexOrThrow(_cursor, "zipcode");
            final int _cursorIndexOfPostalCode = CursorUtil.getColumnIndexOrThrow(_cursor, "postal_code");
            final int _cursorIndexOfStreetNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "street_number");
            final int _cursorIndexOfRoute = CursorUtil.getColumnIndexOrThrow(_cursor, "route");
            final int _cursorIndexOfLocality = CursorUtil.getColumnIndexOrThrow(_cursor, "locality");
            final int _cursorIndexOfAdministrativeArea1 = CursorUtil.getColumnIndexOrThrow(_cursor, "administrative_area_1");
            final int _cursorIndexOfAdministrativeArea2 = CursorUtil.getColumnIndexOrThrow(_cursor, "administrative_area_2");
            final int _cursorIndexOfCountry = CursorUtil.getColumnIndexOrThrow(_cursor, "country");
            final int _cursorIndexOfCountryCode = CursorUtil.getColumnIndexOrThrow(_cursor, "country_code");
            final int _cursorIndexOfFormattedAddress = CursorUtil.getColumnIndexOrThrow(_cursor, "formatted_address");
            final int _cursorIndexOfPlaceId = CursorUtil.getColumnIndexOrThrow(_cursor, "place_id");
            final int _cursorIndexOfCurrencyType = CursorUtil.getColumnIndexOrThrow(_cursor, "currency_type");
            final int _cursorIndexOfSlug = CursorUtil.getColumnIndexOrThrow(_cursor, "slug");
            final int _cursorIndexOfLocale = CursorUtil.getColumnIndexOrThrow(_cursor, "locale");
            final int _cursorIndexOfPhoneNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "phone_number");
            final int _cursorIndexOfStartAt = CursorUtil.getColumnIndexOrThrow(_cursor, "start_at");
            final int _cursorIndexOfEndAt = CursorUtil.getColumnIndexOrThrow(_cursor, "end_at");
            final int _cursorIndexOfLatitude = CursorUtil.getColumnIndexOrThrow(_cursor, "latitude");
            final int _cursorIndexOfLongitude = CursorUtil.getColumnIndexOrThrow(_cursor, "longitude");
            final int _cursorIndexOfUserCount = CursorUtil.getColumnIndexOrThrow(_cursor, "user_count");
            final int _cursorIndexOfUserRating = CursorUtil.getColumnIndexOrThrow(_cursor, "user_rating");
            final int _cursorIndexOfUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "url");
            final int _cursorIndexOfRsvpEnabled = CursorUtil.getColumnIndexOrThrow(_cursor, "rsvp_enabled");
            final int _cursorIndexOfPrice = CursorUtil.getColumnIndexOrThrow(_cursor, "price");
            final int _cursorIndexOfCapacity = CursorUtil.getColumnIndexOrThrow(_cursor, "capacity");
            final int _cursorIndexOfDirections = CursorUtil.getColumnIndexOrThrow(_cursor, "directions");
            final int _cursorIndexOfCtaUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "cta_url");
            final int _cursorIndexOfCtaLabel = CursorUtil.getColumnIndexOrThrow(_cursor, "cta_label");
            final int _cursorIndexOfCompanyId = CursorUtil.getColumnIndexOrThrow(_cursor, "company_id");
            final int _cursorIndexOfCompanyUuid = CursorUtil.getColumnIndexOrThrow(_cursor, "company_uuid");
            final int _cursorIndexOfCompanyName = CursorUtil.getColumnIndexOrThrow(_cursor, "company_name");
            final int _cursorIndexOfRemindAt = CursorUtil.getColumnIndexOrThrow(_cursor, "remind_at");
            final int _cursorIndexOfDisplayAt = CursorUtil.getColumnIndexOrThrow(_cursor, "display_at");
            final int _cursorIndexOfDisplayEnd = CursorUtil.getColumnIndexOrThrow(_cursor, "display_end");
            final int _cursorIndexOfCreatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "created_at");
            final int _cursorIndexOfUpdatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "updated_at");
            final int _cursorIndexOfDeletedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "deleted_at");
            final int _cursorIndexOfIsPublished = CursorUtil.getColumnIndexOrThrow(_cursor, "is_published");
            final List<EventPostDb> _result = new ArrayList<EventPostDb>(_cursor.getCount());
            while (_cursor.moveToNext()) {
              final EventPostDb _item;
              final long _tmpId;
              _tmpId = _cursor.getLong(_cursorIndexOfId);
              final String _tmpUuid;
              if (_cursor.isNull(_cursorIndexOfUuid)) {
                _tmpUuid = null;
              } else {
                _tmpUuid = _cursor.getString(_cursorIndexOfUuid);
              }
              final String _tmpTitle;
              if (_cursor.isNull(_cursorIndexOfTitle)) {
                _tmpTitle = null;
              } else {
                _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
              }
              final String _tmpSubtitle;
              if (_cursor.isNull(_cursorIndexOfSubtitle)) {
                _tmpSubtitle = null;
              } else {
                _tmpSubtitle = _cursor.getString(_cursorIndexOfSubtitle);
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
              final String _tmpAddress_1;
              if (_cursor.isNull(_cursorIndexOfAddress1)) {
                _tmpAddress_1 = null;
              } else {
                _tmpAddress_1 = _cursor.getString(_cursorIndexOfAddress1);
              }
              final String _tmpAddress_2;
              if (_cursor.isNull(_cursorIndexOfAddress2)) {
                _tmpAddress_2 = null;
              } else {
                _tmpAddress_2 = _cursor.getString(_cursorIndexOfAddress2);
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
              final String _tmpZipcode;
              if (_cursor.isNull(_cursorIndexOfZipcode)) {
                _tmpZipcode = null;
              } else {
                _tmpZipcode = _cursor.getString(_cursorIndexOfZipcode);
              }
              final String _tmpPostalCode;
              if (_cursor.isNull(_cursorIndexOfPostalCode)) {
                _tmpPostalCode = null;
              } else {
                _tmpPostalCode = _cursor.getString(_cursorIndexOfPostalCode);
              }
              final String _tmpStreetNumber;
              if (_cursor.isNull(_cursorIndexOfStreetNumber)) {
                _tmpStreetNumber = null;
              } else {
                _tmpStreetNumber = _cursor.getString(_cursorIndexOfStreetNumber);
              }
              final String _tmpRoute;
              if (_cursor.isNull(_cursorIndexOfRoute)) {
                _tmpRoute = null;
              } else {
                _tmpRoute = _cursor.getString(_cursorIndexOfRoute);
              }
              final String _tmpLocality;
              if (_cursor.isNull(_cursorIndexOfLocality)) {
                _tmpLocality = null;
              } else {
                _tmpLocality = _cursor.getString(_cursorIndexOfLocality);
              }
              final String _tmpAdministrativeArea_1;
              if (_cursor.isNull(_cursorIndexOfAdministrativeArea1)) {
                _tmpAdministrativeArea_1 = null;
              } else {
                _tmpAdministrativeArea_1 = _cursor.getString(_cursorIndexOfAdministrativeArea1);
              }
              final String _tmpAdministrativeArea_2;
              if (_cursor.isNull(_cursorIndexOfAdministrativeArea2)) {
                _tmpAdministrativeArea_2 = null;
              } else {
                _tmpAdministrativeArea_2 = _cursor.getString(_cursorIndexOfAdministrativeArea2);
              }
              final String _tmpCountry;
              if (_cursor.isNull(_cursorIndexOfCountry)) {
                _tmpCountry = null;
              } else {
                _tmpCountry = _cursor.getString(_cursorIndexOfCountry);
              }
              final String _tmpCountryCode;
              if (_cursor.isNull(_cursorIndexOfCountryCode)) {
                _tmpCountryCode = null;
              } else {
                _tmpCountryCode = _cursor.getString(_cursorIndexOfCountryCode);
              }
              final String _tmpFormattedAddress;
              if (_cursor.isNull(_cursorIndexOfFormattedAddress)) {
                _tmpFormattedAddress = null;
              } else {
                _tmpFormattedAddress = _cursor.getString(_cursorIndexOfFormattedAddress);
              }
              final String _tmpPlaceId;
              if (_cursor.isNull(_cursorIndexOfPlaceId)) {
                _tmpPlaceId = null;
              } else {
                _tmpPlaceId = _cursor.getString(_cursorIndexOfPlaceId);
              }
              final String _tmpCurrencyType;
              if (_cursor.isNull(_cursorIndexOfCurrencyType)) {
                _tmpCurrencyType = null;
              } else {
                _tmpCurrencyType = _cursor.getString(_cursorIndexOfCurrencyType);
              }
              final String _tmpSlug;
              if (_cursor.isNull(_cursorIndexOfSlug)) {
                _tmpSlug = null;
              } else {
                _tmpSlug = _cursor.getString(_cursorIndexOfSlug);
              }
              final String _tmpLocale;
              if (_cursor.isNull(_cursorIndexOfLocale)) {
                _tmpLocale = null;
              } else {
                _tmpLocale = _cursor.getString(_cursorIndexOfLocale);
              }
              final String _tmpPhoneNumber;
              if (_cursor.isNull(_cursorIndexOfPhoneNumber)) {
                _tmpPhoneNumber = null;
              } else {
                _tmpPhoneNumber = _cursor.getString(_cursorIndexOfPhoneNumber);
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
              final Double _tmpLatitude;
              if (_cursor.isNull(_cursorIndexOfLatitude)) {
                _tmpLatitude = null;
              } else {
                _tmpLatitude = _cursor.getDouble(_cursorIndexOfLatitude);
              }
              final Double _tmpLongitude;
              if (_cursor.isNull(_cursorIndexOfLongitude)) {
                _tmpLongitude = null;
              } else {
                _tmpLongitude = _cursor.getDouble(_cursorIndexOfLongitude);
              }
              final Integer _tmpUserCount;
              if (_cursor.isNull(_cursorIndexOfUserCount)) {
                _tmpUserCount = null;
              } else {
                _tmpUserCount = _cursor.getInt(_cursorIndexOfUserCount);
              }
              final Boolean _tmpUserRating;
              final Integer _tmp;
              if (_cursor.isNull(_cursorIndexOfUserRating)) {
                _tmp = null;
              } else {
                _tmp = _cursor.getInt(_cursorIndexOfUserRating);
              }
              _tmpUserRating = _tmp == null ? null : _tmp != 0;
              final String _tmpUrl;
              if (_cursor.isNull(_cursorIndexOfUrl)) {
                _tmpUrl = null;
              } else {
                _tmpUrl = _cursor.getString(_cursorIndexOfUrl);
              }
              final Boolean _tmpRsvpEnabled;
              final Integer _tmp_1;
              if (_cursor.isNull(_cursorIndexOfRsvpEnabled)) {
                _tmp_1 = null;
              } else {
                _tmp_1 = _cursor.getInt(_cursorIndexOfRsvpEnabled);
              }
              _tmpRsvpEnabled = _tmp_1 == null ? null : _tmp_1 != 0;
              final String _tmpPrice;
              if (_cursor.isNull(_cursorIndexOfPrice)) {
                _tmpPrice = null;
              } else {
                _tmpPrice = _cursor.getString(_cursorIndexOfPrice);
              }
              final Integer _tmpCapacity;
              if (_cursor.isNull(_cursorIndexOfCapacity)) {
                _tmpCapacity = null;
              } else {
                _tmpCapacity = _cursor.getInt(_cursorIndexOfCapacity);
              }
              final String _tmpDirections;
              if (_cursor.isNull(_cursorIndexOfDirections)) {
                _tmpDirections = null;
              } else {
                _tmpDirections = _cursor.getString(_cursorIndexOfDirections);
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
              final Long _tmpCompanyId;
              if (_cursor.isNull(_cursorIndexOfCompanyId)) {
                _tmpCompanyId = null;
              } else {
                _tmpCompanyId = _cursor.getLong(_cursorIndexOfCompanyId);
              }
              final String _tmpCompanyUuid;
              if (_cursor.isNull(_cursorIndexOfCompanyUuid)) {
                _tmpCompanyUuid = null;
              } else {
                _tmpCompanyUuid = _cursor.getString(_cursorIndexOfCompanyUuid);
              }
              final String _tmpCompanyName;
              if (_cursor.isNull(_cursorIndexOfCompanyName)) {
                _tmpCompanyName = null;
              } else {
                _tmpCompanyName = _cursor.getString(_cursorIndexOfCompanyName);
              }
              final String _tmpRemindAt;
              if (_cursor.isNull(_cursorIndexOfRemindAt)) {
                _tmpRemindAt = null;
              } else {
                _tmpRemindAt = _cursor.getString(_cursorIndexOfRemindAt);
              }
              final String _tmpDisplayAt;
              if (_cursor.isNull(_cursorIndexOfDisplayAt)) {
                _tmpDisplayAt = null;
              } else {
                _tmpDisplayAt = _cursor.getString(_cursorIndexOfDisplayAt);
              }
              final String _tmpDisplayEnd;
              if (_cursor.isNull(_cursorIndexOfDisplayEnd)) {
                _tmpDisplayEnd = null;
              } else {
                _tmpDisplayEnd = _cursor.getString(_cursorIndexOfDisplayEnd);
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
              final Boolean _tmpIsPublished;
              final Integer _tmp_2;
              if (_cursor.isNull(_cursorIndexOfIsPublished)) {
                _tmp_2 = null;
              } else {
                _tmp_2 = _cursor.getInt(_cursorIndexOfIsPublished);
              }
              _tmpIsPublished = _tmp_2 == null ? null : _tmp_2 != 0;
              _item = new EventPostDb(_tmpId,_tmpUuid,_tmpTitle,_tmpSubtitle,_tmpDescription,_tmpImageUrl,_tmpAddress_1,_tmpAddress_2,_tmpCity,_tmpState,_tmpZipcode,_tmpPostalCode,_tmpStreetNumber,_tmpRoute,_tmpLocality,_tmpAdministrativeArea_1,_tmpAdministrativeArea_2,_tmpCountry,_tmpCountryCode,_tmpFormattedAddress,_tmpPlaceId,_tmpCurrencyType,_tmpSlug,_tmpLocale,_tmpPhoneNumber,_tmpStartAt,_tmpEndAt,_tmpLatitude,_tmpLongitude,_tmpUserCount,_tmpUserRating,_tmpUrl,_tmpRsvpEnabled,_tmpPrice,_tmpCapacity,_tmpDirections,_tmpCtaUrl,_tmpCtaLabel,_tmpCompanyId,_tmpCompanyUuid,_tmpCompanyName,_tmpRemindAt,_tmpDisplayAt,_tmpDisplayEnd,_tmpCreatedAt,_tmpUpdatedAt,_tmpDeletedAt,_tmpIsPublished);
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
  public Object getEventUsers(final long eventId,
      final Continuation<? super List<UserDb>> $completion) {
    final String _sql = "select * from event_users WHERE article_id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, eventId);
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, true, _cancellationSignal, new Callable<List<UserDb>>() {
      @Override
      @NonNull
      public List<UserDb> call() throws Exception {
        __db.beginTransaction();
        try {
          final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
          try {
            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
            final int _cursorIndexOfArticleId = CursorUtil.getColumnIndexOrThrow(_cursor, "article_id");
            final List<UserDb> _result = new ArrayList<UserDb>(_cursor.getCount());
            while (_cursor.moveToNext()) {
              final UserDb _item;
              final long _tmpId;
              _tmpId = _cursor.getLong(_cursorIndexOfId);
              final long _tmpArticleId;
              _tmpArticleId = _cursor.getLong(_cursorIndexOfArticleId);
              _item = new UserDb(_tmpId,_tmpArticleId);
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
