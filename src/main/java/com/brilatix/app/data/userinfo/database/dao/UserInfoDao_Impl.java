package com.brilatix.app.data.userinfo.database.dao;

import android.database.Cursor;
import android.os.CancellationSignal;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.room.CoroutinesRoom;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomDatabaseKt;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;
import com.brilatix.app.data.shared.database.entities.BuildingDb;
import com.brilatix.app.data.shared.database.entities.CompanyDb;
import com.brilatix.app.data.userinfo.database.entities.UserInfoAccountDb;
import com.brilatix.app.data.userinfo.database.entities.UserInfoDb;
import com.brilatix.app.data.userinfo.database.entities.UserInfoRoleDb;
import com.brilatix.app.data.userinfo.database.entities.UserInfoRolePermissionDb;
import com.brilatix.app.data.userinfo.database.entities.UserInfoRolePermissionRoleDb;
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
public final class UserInfoDao_Impl extends UserInfoDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<UserInfoDb> __insertionAdapterOfUserInfoDb;

  private final EntityInsertionAdapter<UserInfoRoleDb> __insertionAdapterOfUserInfoRoleDb;

  private final EntityInsertionAdapter<BuildingDb> __insertionAdapterOfBuildingDb;

  private final EntityInsertionAdapter<UserInfoRolePermissionDb> __insertionAdapterOfUserInfoRolePermissionDb;

  private final EntityInsertionAdapter<UserInfoRolePermissionRoleDb> __insertionAdapterOfUserInfoRolePermissionRoleDb;

  private final EntityInsertionAdapter<CompanyDb> __insertionAdapterOfCompanyDb;

  private final EntityInsertionAdapter<UserInfoAccountDb> __insertionAdapterOfUserInfoAccountDb;

  private final SharedSQLiteStatement __preparedStmtOfUpdatePrimaryBuildingUuid;

  private final SharedSQLiteStatement __preparedStmtOfUpdateSelectedBuildingUuid;

  private final SharedSQLiteStatement __preparedStmtOfResetSelectedBuildingUuid;

  private final SharedSQLiteStatement __preparedStmtOfUpdateSelectedPaymentId;

  private final SharedSQLiteStatement __preparedStmtOfClearUserInfo;

  private final SharedSQLiteStatement __preparedStmtOfClearBuilding;

  private final SharedSQLiteStatement __preparedStmtOfClearUserInfoRole;

  private final SharedSQLiteStatement __preparedStmtOfClearUserInfoRolePermission;

  private final SharedSQLiteStatement __preparedStmtOfClearUserInfoRolePermissionRole;

  private final SharedSQLiteStatement __preparedStmtOfClearUserInfoAccount;

  public UserInfoDao_Impl(@NonNull final RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfUserInfoDb = new UserInfoDbInsertionAdapter(__db);
    this.__insertionAdapterOfUserInfoRoleDb = new UserInfoRoleDbInsertionAdapter(__db);
    this.__insertionAdapterOfBuildingDb = new BuildingDbInsertionAdapter(__db);
    this.__insertionAdapterOfUserInfoRolePermissionDb = new UserInfoRolePermissionDbInsertionAdapter(__db);
    this.__insertionAdapterOfUserInfoRolePermissionRoleDb = new UserInfoRolePermissionRoleDbInsertionAdapter(__db);
    this.__insertionAdapterOfCompanyDb = new CompanyDbInsertionAdapter(__db);
    this.__insertionAdapterOfUserInfoAccountDb = new UserInfoAccountDbInsertionAdapter(__db);
    this.__preparedStmtOfUpdatePrimaryBuildingUuid = new UpdateDefaultBuildingUuidStatement(__db);
    this.__preparedStmtOfUpdateSelectedBuildingUuid = new UpdateSelectedBuildingUuidStatement(__db);
    this.__preparedStmtOfResetSelectedBuildingUuid = new ResetSelectedBuildingUuidStatement(__db);
    this.__preparedStmtOfUpdateSelectedPaymentId = new UpdateSelectedPaymentIdStatement(__db);
    this.__preparedStmtOfClearUserInfo = new DeleteUserInfoStatement(__db);
    this.__preparedStmtOfClearBuilding = new DeleteBuildingStatement(__db);
    this.__preparedStmtOfClearUserInfoRole = new DeleteUserInfoRoleStatement(__db);
    this.__preparedStmtOfClearUserInfoRolePermission = new DeleteUserInfoRolePermissionStatement(__db);
    this.__preparedStmtOfClearUserInfoRolePermissionRole = new DeleteUserInfoRolePermissionRoleStatement(__db);
    this.__preparedStmtOfClearUserInfoAccount = new DeleteUserInfoAccountStatement(__db);
  }

  @Override
  public Object readResource(final Continuation<? super UserInfoDb> $completion) {
    return RoomDatabaseKt.withTransaction(__db, (__cont) -> UserInfoDao_Impl.super.readResource(__cont), $completion);
  }

  @Override
  public Object saveResource(final UserInfoDb user, final Continuation<? super Long> $completion) {
    return RoomDatabaseKt.withTransaction(__db, (__cont) -> UserInfoDao_Impl.super.saveResource(user, __cont), $completion);
  }

  @Override
  public Object insertUserInfo(final UserInfoDb user,
      final Continuation<? super Long> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Long>() {
      @Override
      @NonNull
      public Long call() throws Exception {
        __db.beginTransaction();
        try {
          final Long _result = __insertionAdapterOfUserInfoDb.insertAndReturnId(user);
          __db.setTransactionSuccessful();
          return _result;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  @Override
  public Object insertUserInfoRole(final UserInfoRoleDb role,
      final Continuation<? super Long> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Long>() {
      @Override
      @NonNull
      public Long call() throws Exception {
        __db.beginTransaction();
        try {
          final Long _result = __insertionAdapterOfUserInfoRoleDb.insertAndReturnId(role);
          __db.setTransactionSuccessful();
          return _result;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  @Override
  public Object insertBuildings(final List<BuildingDb> buildings,
      final Continuation<? super List<Long>> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<List<Long>>() {
      @Override
      @NonNull
      public List<Long> call() throws Exception {
        __db.beginTransaction();
        try {
          final List<Long> _result = __insertionAdapterOfBuildingDb.insertAndReturnIdsList(buildings);
          __db.setTransactionSuccessful();
          return _result;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  @Override
  public Object insertUserInfoRolesPermission(final UserInfoRolePermissionDb rolesPermission,
      final Continuation<? super Long> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Long>() {
      @Override
      @NonNull
      public Long call() throws Exception {
        __db.beginTransaction();
        try {
          final Long _result = __insertionAdapterOfUserInfoRolePermissionDb.insertAndReturnId(rolesPermission);
          __db.setTransactionSuccessful();
          return _result;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  @Override
  public Object insertUserInfoRolesPermissionsRole(
      final UserInfoRolePermissionRoleDb permissionRole,
      final Continuation<? super Long> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Long>() {
      @Override
      @NonNull
      public Long call() throws Exception {
        __db.beginTransaction();
        try {
          final Long _result = __insertionAdapterOfUserInfoRolePermissionRoleDb.insertAndReturnId(permissionRole);
          __db.setTransactionSuccessful();
          return _result;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  @Override
  public Object insertCompany(final CompanyDb company,
      final Continuation<? super Long> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Long>() {
      @Override
      @NonNull
      public Long call() throws Exception {
        __db.beginTransaction();
        try {
          final Long _result = __insertionAdapterOfCompanyDb.insertAndReturnId(company);
          __db.setTransactionSuccessful();
          return _result;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  @Override
  public Object insertUserInfoAccount(final UserInfoAccountDb userInfoAccountDb,
      final Continuation<? super Long> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Long>() {
      @Override
      @NonNull
      public Long call() throws Exception {
        __db.beginTransaction();
        try {
          final Long _result = __insertionAdapterOfUserInfoAccountDb.insertAndReturnId(userInfoAccountDb);
          __db.setTransactionSuccessful();
          return _result;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  @Override
  public Object updatePrimaryBuildingUuid(final String uuid,
      final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        final SupportSQLiteStatement _stmt = __preparedStmtOfUpdatePrimaryBuildingUuid.acquire();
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
          __preparedStmtOfUpdatePrimaryBuildingUuid.release(_stmt);
        }
      }
    }, $completion);
  }

  @Override
  public Object updateSelectedBuildingUuid(final String uuid,
      final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateSelectedBuildingUuid.acquire();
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
          __preparedStmtOfUpdateSelectedBuildingUuid.release(_stmt);
        }
      }
    }, $completion);
  }

  @Override
  public Object resetSelectedBuildingUuid(final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        final SupportSQLiteStatement _stmt = __preparedStmtOfResetSelectedBuildingUuid.acquire();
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
          __preparedStmtOfResetSelectedBuildingUuid.release(_stmt);
        }
      }
    }, $completion);
  }

  @Override
  public Object updateSelectedPaymentId(final long id,
      final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateSelectedPaymentId.acquire();
        int _argIndex = 1;
        _stmt.bindLong(_argIndex, id);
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
          __preparedStmtOfUpdateSelectedPaymentId.release(_stmt);
        }
      }
    }, $completion);
  }

  @Override
  public Object clearUserInfo(final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        final SupportSQLiteStatement _stmt = __preparedStmtOfClearUserInfo.acquire();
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
          __preparedStmtOfClearUserInfo.release(_stmt);
        }
      }
    }, $completion);
  }

  @Override
  public Object clearBuilding(final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        final SupportSQLiteStatement _stmt = __preparedStmtOfClearBuilding.acquire();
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
          __preparedStmtOfClearBuilding.release(_stmt);
        }
      }
    }, $completion);
  }

  @Override
  public Object clearUserInfoRole(final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        final SupportSQLiteStatement _stmt = __preparedStmtOfClearUserInfoRole.acquire();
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
          __preparedStmtOfClearUserInfoRole.release(_stmt);
        }
      }
    }, $completion);
  }

  @Override
  public Object clearUserInfoRolePermission(final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        final SupportSQLiteStatement _stmt = __preparedStmtOfClearUserInfoRolePermission.acquire();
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
          __preparedStmtOfClearUserInfoRolePermission.release(_stmt);
        }
      }
    }, $completion);
  }

  @Override
  public Object clearUserInfoRolePermissionRole(final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        final SupportSQLiteStatement _stmt = __preparedStmtOfClearUserInfoRolePermissionRole.acquire();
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
          __preparedStmtOfClearUserInfoRolePermissionRole.release(_stmt);
        }
      }
    }, $completion);
  }

  @Override
  public Object clearUserInfoAccount(final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        final SupportSQLiteStatement _stmt = __preparedStmtOfClearUserInfoAccount.acquire();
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
          __preparedStmtOfClearUserInfoAccount.release(_stmt);
        }
      }
    }, $completion);
  }

  @Override
  public Object getUserInfo(final Continuation<? super UserInfoDb> $completion) {
    final String _sql = "select * from user_info LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, true, _cancellationSignal, new Callable<UserInfoDb>() {
      @Override
      @NonNull
      public UserInfoDb call() throws Exception {
        __db.beginTransaction();
        try {
          final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
          try {
            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
            final int _cursorIndexOfUuid = CursorUtil.getColumnIndexOrThrow(_cursor, "uuid");
            final int _cursorIndexOfSlug = CursorUtil.getColumnIndexOrThrow(_cursor, "slug");
            final int _cursorIndexOfFirstName = CursorUtil.getColumnIndexOrThrow(_cursor, "first_name");
            final int _cursorIndexOfLastName = CursorUtil.getColumnIndexOrThrow(_cursor, "last_name");
            final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "description");
            final int _cursorIndexOfEmail = CursorUtil.getColumnIndexOrThrow(_cursor, "email");
            final int _cursorIndexOfAvatarUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "avatar_url");
            final int _cursorIndexOfHeroImageUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "hero_image_url");
            final int _cursorIndexOfCompanyUuid = CursorUtil.getColumnIndexOrThrow(_cursor, "company_uuid");
            final int _cursorIndexOfJobTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "job_title");
            final int _cursorIndexOfPhone = CursorUtil.getColumnIndexOrThrow(_cursor, "phone");
            final int _cursorIndexOfAddress1 = CursorUtil.getColumnIndexOrThrow(_cursor, "address_1");
            final int _cursorIndexOfAddress2 = CursorUtil.getColumnIndexOrThrow(_cursor, "address_2");
            final int _cursorIndexOfCity = CursorUtil.getColumnIndexOrThrow(_cursor, "city");
            final int _cursorIndexOfState = CursorUtil.getColumnIndexOrThrow(_cursor, "state");
            final int _cursorIndexOfZipCode = CursorUtil.getColumnIndexOrThrow(_cursor, "zipcode");
            final int _cursorIndexOfLatitude = CursorUtil.getColumnIndexOrThrow(_cursor, "latitude");
            final int _cursorIndexOfLongitude = CursorUtil.getColumnIndexOrThrow(_cursor, "longitude");
            final int _cursorIndexOfTwitterHandle = CursorUtil.getColumnIndexOrThrow(_cursor, "twitter_handle");
            final int _cursorIndexOfLinkedInHandle = CursorUtil.getColumnIndexOrThrow(_cursor, "linkedin_handle");
            final int _cursorIndexOfAngelListHandle = CursorUtil.getColumnIndexOrThrow(_cursor, "angellist_handle");
            final int _cursorIndexOfFacebookHandle = CursorUtil.getColumnIndexOrThrow(_cursor, "facebook_handle");
            final int _cursorIndexOfHidUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "hid_user_id");
            final int _cursorIndexOfWebsite = CursorUtil.getColumnIndexOrThrow(_cursor, "website");
            final int _cursorIndexOfSignUpAppBrand = CursorUtil.getColumnIndexOrThrow(_cursor, "signup_app_brand");
            final int _cursorIndexOfConfirmed = CursorUtil.getColumnIndexOrThrow(_cursor, "confirmed");
            final int _cursorIndexOfTest = CursorUtil.getColumnIndexOrThrow(_cursor, "test");
            final int _cursorIndexOfRememberToken = CursorUtil.getColumnIndexOrThrow(_cursor, "remember_token");
            final int _cursorIndexOfLastSeenIp = CursorUtil.getColumnIndexOrThrow(_cursor, "last_seen_ip");
            final int _cursorIndexOfLastSeenAt = CursorUtil.getColumnIndexOrThrow(_cursor, "last_seen_at");
            final int _cursorIndexOfBornAt = CursorUtil.getColumnIndexOrThrow(_cursor, "born_at");
            final int _cursorIndexOfStripeCustomerId = CursorUtil.getColumnIndexOrThrow(_cursor, "stripe_customer_id");
            final int _cursorIndexOfStripeAccountId = CursorUtil.getColumnIndexOrThrow(_cursor, "stripe_account_id");
            final int _cursorIndexOfLayeredAt = CursorUtil.getColumnIndexOrThrow(_cursor, "layered_at");
            final int _cursorIndexOfCreatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "created_at");
            final int _cursorIndexOfUpdatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "updated_at");
            final int _cursorIndexOfDeletedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "deleted_at");
            final int _cursorIndexOfHqo = CursorUtil.getColumnIndexOrThrow(_cursor, "hqo");
            final int _cursorIndexOfPm = CursorUtil.getColumnIndexOrThrow(_cursor, "pm");
            final int _cursorIndexOfDefaultBuildingUuid = CursorUtil.getColumnIndexOrThrow(_cursor, "default_building_uuid");
            final int _cursorIndexOfSelectedBuildingUuid = CursorUtil.getColumnIndexOrThrow(_cursor, "selected_building_uuid");
            final int _cursorIndexOfSelectedPaymentId = CursorUtil.getColumnIndexOrThrow(_cursor, "selected_payment_id");
            final int _cursorIndexOfTermsAccepted = CursorUtil.getColumnIndexOrThrow(_cursor, "terms_accepted");
            final int _cursorIndexOfEmailAccepted = CursorUtil.getColumnIndexOrThrow(_cursor, "email_accepted");
            final UserInfoDb _result;
            if (_cursor.moveToFirst()) {
              final long _tmpId;
              _tmpId = _cursor.getLong(_cursorIndexOfId);
              final String _tmpUuid;
              if (_cursor.isNull(_cursorIndexOfUuid)) {
                _tmpUuid = null;
              } else {
                _tmpUuid = _cursor.getString(_cursorIndexOfUuid);
              }
              final String _tmpSlug;
              if (_cursor.isNull(_cursorIndexOfSlug)) {
                _tmpSlug = null;
              } else {
                _tmpSlug = _cursor.getString(_cursorIndexOfSlug);
              }
              final String _tmpFirstName;
              if (_cursor.isNull(_cursorIndexOfFirstName)) {
                _tmpFirstName = null;
              } else {
                _tmpFirstName = _cursor.getString(_cursorIndexOfFirstName);
              }
              final String _tmpLastName;
              if (_cursor.isNull(_cursorIndexOfLastName)) {
                _tmpLastName = null;
              } else {
                _tmpLastName = _cursor.getString(_cursorIndexOfLastName);
              }
              final String _tmpDescription;
              if (_cursor.isNull(_cursorIndexOfDescription)) {
                _tmpDescription = null;
              } else {
                _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
              }
              final String _tmpEmail;
              if (_cursor.isNull(_cursorIndexOfEmail)) {
                _tmpEmail = null;
              } else {
                _tmpEmail = _cursor.getString(_cursorIndexOfEmail);
              }
              final String _tmpAvatarUrl;
              if (_cursor.isNull(_cursorIndexOfAvatarUrl)) {
                _tmpAvatarUrl = null;
              } else {
                _tmpAvatarUrl = _cursor.getString(_cursorIndexOfAvatarUrl);
              }
              final String _tmpHeroImageUrl;
              if (_cursor.isNull(_cursorIndexOfHeroImageUrl)) {
                _tmpHeroImageUrl = null;
              } else {
                _tmpHeroImageUrl = _cursor.getString(_cursorIndexOfHeroImageUrl);
              }
              final String _tmpCompanyUuid;
              if (_cursor.isNull(_cursorIndexOfCompanyUuid)) {
                _tmpCompanyUuid = null;
              } else {
                _tmpCompanyUuid = _cursor.getString(_cursorIndexOfCompanyUuid);
              }
              final String _tmpJobTitle;
              if (_cursor.isNull(_cursorIndexOfJobTitle)) {
                _tmpJobTitle = null;
              } else {
                _tmpJobTitle = _cursor.getString(_cursorIndexOfJobTitle);
              }
              final String _tmpPhone;
              if (_cursor.isNull(_cursorIndexOfPhone)) {
                _tmpPhone = null;
              } else {
                _tmpPhone = _cursor.getString(_cursorIndexOfPhone);
              }
              final String _tmpAddress1;
              if (_cursor.isNull(_cursorIndexOfAddress1)) {
                _tmpAddress1 = null;
              } else {
                _tmpAddress1 = _cursor.getString(_cursorIndexOfAddress1);
              }
              final String _tmpAddress2;
              if (_cursor.isNull(_cursorIndexOfAddress2)) {
                _tmpAddress2 = null;
              } else {
                _tmpAddress2 = _cursor.getString(_cursorIndexOfAddress2);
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
              final String _tmpZipCode;
              if (_cursor.isNull(_cursorIndexOfZipCode)) {
                _tmpZipCode = null;
              } else {
                _tmpZipCode = _cursor.getString(_cursorIndexOfZipCode);
              }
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
              final String _tmpTwitterHandle;
              if (_cursor.isNull(_cursorIndexOfTwitterHandle)) {
                _tmpTwitterHandle = null;
              } else {
                _tmpTwitterHandle = _cursor.getString(_cursorIndexOfTwitterHandle);
              }
              final String _tmpLinkedInHandle;
              if (_cursor.isNull(_cursorIndexOfLinkedInHandle)) {
                _tmpLinkedInHandle = null;
              } else {
                _tmpLinkedInHandle = _cursor.getString(_cursorIndexOfLinkedInHandle);
              }
              final String _tmpAngelListHandle;
              if (_cursor.isNull(_cursorIndexOfAngelListHandle)) {
                _tmpAngelListHandle = null;
              } else {
                _tmpAngelListHandle = _cursor.getString(_cursorIndexOfAngelListHandle);
              }
              final String _tmpFacebookHandle;
              if (_cursor.isNull(_cursorIndexOfFacebookHandle)) {
                _tmpFacebookHandle = null;
              } else {
                _tmpFacebookHandle = _cursor.getString(_cursorIndexOfFacebookHandle);
              }
              final Long _tmpHidUserId;
              if (_cursor.isNull(_cursorIndexOfHidUserId)) {
                _tmpHidUserId = null;
              } else {
                _tmpHidUserId = _cursor.getLong(_cursorIndexOfHidUserId);
              }
              final String _tmpWebsite;
              if (_cursor.isNull(_cursorIndexOfWebsite)) {
                _tmpWebsite = null;
              } else {
                _tmpWebsite = _cursor.getString(_cursorIndexOfWebsite);
              }
              final String _tmpSignUpAppBrand;
              if (_cursor.isNull(_cursorIndexOfSignUpAppBrand)) {
                _tmpSignUpAppBrand = null;
              } else {
                _tmpSignUpAppBrand = _cursor.getString(_cursorIndexOfSignUpAppBrand);
              }
              final Integer _tmpConfirmed;
              if (_cursor.isNull(_cursorIndexOfConfirmed)) {
                _tmpConfirmed = null;
              } else {
                _tmpConfirmed = _cursor.getInt(_cursorIndexOfConfirmed);
              }
              final Integer _tmpTest;
              if (_cursor.isNull(_cursorIndexOfTest)) {
                _tmpTest = null;
              } else {
                _tmpTest = _cursor.getInt(_cursorIndexOfTest);
              }
              final String _tmpRememberToken;
              if (_cursor.isNull(_cursorIndexOfRememberToken)) {
                _tmpRememberToken = null;
              } else {
                _tmpRememberToken = _cursor.getString(_cursorIndexOfRememberToken);
              }
              final String _tmpLastSeenIp;
              if (_cursor.isNull(_cursorIndexOfLastSeenIp)) {
                _tmpLastSeenIp = null;
              } else {
                _tmpLastSeenIp = _cursor.getString(_cursorIndexOfLastSeenIp);
              }
              final String _tmpLastSeenAt;
              if (_cursor.isNull(_cursorIndexOfLastSeenAt)) {
                _tmpLastSeenAt = null;
              } else {
                _tmpLastSeenAt = _cursor.getString(_cursorIndexOfLastSeenAt);
              }
              final String _tmpBornAt;
              if (_cursor.isNull(_cursorIndexOfBornAt)) {
                _tmpBornAt = null;
              } else {
                _tmpBornAt = _cursor.getString(_cursorIndexOfBornAt);
              }
              final String _tmpStripeCustomerId;
              if (_cursor.isNull(_cursorIndexOfStripeCustomerId)) {
                _tmpStripeCustomerId = null;
              } else {
                _tmpStripeCustomerId = _cursor.getString(_cursorIndexOfStripeCustomerId);
              }
              final String _tmpStripeAccountId;
              if (_cursor.isNull(_cursorIndexOfStripeAccountId)) {
                _tmpStripeAccountId = null;
              } else {
                _tmpStripeAccountId = _cursor.getString(_cursorIndexOfStripeAccountId);
              }
              final String _tmpLayeredAt;
              if (_cursor.isNull(_cursorIndexOfLayeredAt)) {
                _tmpLayeredAt = null;
              } else {
                _tmpLayeredAt = _cursor.getString(_cursorIndexOfLayeredAt);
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
              final Boolean _tmpHqo;
              final Integer _tmp;
              if (_cursor.isNull(_cursorIndexOfHqo)) {
                _tmp = null;
              } else {
                _tmp = _cursor.getInt(_cursorIndexOfHqo);
              }
              _tmpHqo = _tmp == null ? null : _tmp != 0;
              final Boolean _tmpPm;
              final Integer _tmp_1;
              if (_cursor.isNull(_cursorIndexOfPm)) {
                _tmp_1 = null;
              } else {
                _tmp_1 = _cursor.getInt(_cursorIndexOfPm);
              }
              _tmpPm = _tmp_1 == null ? null : _tmp_1 != 0;
              final String _tmpDefaultBuildingUuid;
              if (_cursor.isNull(_cursorIndexOfDefaultBuildingUuid)) {
                _tmpDefaultBuildingUuid = null;
              } else {
                _tmpDefaultBuildingUuid = _cursor.getString(_cursorIndexOfDefaultBuildingUuid);
              }
              final String _tmpSelectedBuildingUuid;
              if (_cursor.isNull(_cursorIndexOfSelectedBuildingUuid)) {
                _tmpSelectedBuildingUuid = null;
              } else {
                _tmpSelectedBuildingUuid = _cursor.getString(_cursorIndexOfSelectedBuildingUuid);
              }
              final Long _tmpSelectedPaymentId;
              if (_cursor.isNull(_cursorIndexOfSelectedPaymentId)) {
                _tmpSelectedPaymentId = null;
              } else {
                _tmpSelectedPaymentId = _cursor.getLong(_cursorIndexOfSelectedPaymentId);
              }
              final Boolean _tmpTermsAccepted;
              final Integer _tmp_2;
              if (_cursor.isNull(_cursorIndexOfTermsAccepted)) {
                _tmp_2 = null;
              } else {
                _tmp_2 = _cursor.getInt(_cursorIndexOfTermsAccepted);
              }
              _tmpTermsAccepted = _tmp_2 == null ? null : _tmp_2 != 0;
              final Boolean _tmpEmailAccepted;
              final Integer _tmp_3;
              if (_cursor.isNull(_cursorIndexOfEmailAccepted)) {
                _tmp_3 = null;
              } else {
                _tmp_3 = _cursor.getInt(_cursorIndexOfEmailAccepted);
              }
              _tmpEmailAccepted = _tmp_3 == null ? null : _tmp_3 != 0;
              _result = new UserInfoDb(_tmpId,_tmpUuid,_tmpSlug,_tmpFirstName,_tmpLastName,_tmpDescription,_tmpEmail,_tmpAvatarUrl,_tmpHeroImageUrl,_tmpCompanyUuid,_tmpJobTitle,_tmpPhone,_tmpAddress1,_tmpAddress2,_tmpCity,_tmpState,_tmpZipCode,_tmpLatitude,_tmpLongitude,_tmpTwitterHandle,_tmpLinkedInHandle,_tmpAngelListHandle,_tmpFacebookHandle,_tmpHidUserId,_tmpWebsite,_tmpSignUpAppBrand,_tmpConfirmed,_tmpTest,_tmpRememberToken,_tmpLastSeenIp,_tmpLastSeenAt,_tmpBornAt,_tmpStripeCustomerId,_tmpStripeAccountId,_tmpLayeredAt,_tmpCreatedAt,_tmpUpdatedAt,_tmpDeletedAt,_tmpHqo,_tmpPm,_tmpDefaultBuildingUuid,_tmpSelectedBuildingUuid,_tmpSelectedPaymentId,_tmpTermsAccepted,_tmpEmailAccepted);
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
  public Object getPrimaryBuildingUuid(final Continuation<? super String> $completion) {
    final String _sql = "select default_building_uuid from user_info";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, true, _cancellationSignal, new Callable<String>() {
      @Override
      @Nullable
      public String call() throws Exception {
        __db.beginTransaction();
        try {
          final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
          try {
            final String _result;
            if (_cursor.moveToFirst()) {
              if (_cursor.isNull(0)) {
                _result = null;
              } else {
                _result = _cursor.getString(0);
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
  public Object getSelectedBuildingUuid(final Continuation<? super String> $completion) {
    final String _sql = "select selected_building_uuid from user_info";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, true, _cancellationSignal, new Callable<String>() {
      @Override
      @Nullable
      public String call() throws Exception {
        __db.beginTransaction();
        try {
          final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
          try {
            final String _result;
            if (_cursor.moveToFirst()) {
              if (_cursor.isNull(0)) {
                _result = null;
              } else {
                _result = _cursor.getString(0);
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
  public Object getSelectedPaymentId(final Continuation<? super Long> $completion) {
    final String _sql = "select selected_payment_id from user_info";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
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
  public Object getUserInfoRoles(final long userId,
      final Continuation<? super List<UserInfoRoleDb>> $completion) {
    final String _sql = "select * from user_info_role WHERE user_id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, userId);
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, true, _cancellationSignal, new Callable<List<UserInfoRoleDb>>() {
      @Override
      @NonNull
      public List<UserInfoRoleDb> call() throws Exception {
        __db.beginTransaction();
        try {
          final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
          try {
            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
            final int _cursorIndexOfUuid = CursorUtil.getColumnIndexOrThrow(_cursor, "uuid");
            final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
            final int _cursorIndexOfDisplayName = CursorUtil.getColumnIndexOrThrow(_cursor, "display_name");
            final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "description");
            final int _cursorIndexOfGlobal = CursorUtil.getColumnIndexOrThrow(_cursor, "global");
            final int _cursorIndexOfCreatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "created_at");
            final int _cursorIndexOfUpdatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "updated_at");
            final int _cursorIndexOfDeletedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "deleted_at");
            final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "user_id");
            final List<UserInfoRoleDb> _result = new ArrayList<UserInfoRoleDb>(_cursor.getCount());
            while (_cursor.moveToNext()) {
              final UserInfoRoleDb _item;
              final long _tmpId;
              _tmpId = _cursor.getLong(_cursorIndexOfId);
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
              final String _tmpDisplayName;
              if (_cursor.isNull(_cursorIndexOfDisplayName)) {
                _tmpDisplayName = null;
              } else {
                _tmpDisplayName = _cursor.getString(_cursorIndexOfDisplayName);
              }
              final String _tmpDescription;
              if (_cursor.isNull(_cursorIndexOfDescription)) {
                _tmpDescription = null;
              } else {
                _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
              }
              final Boolean _tmpGlobal;
              final Integer _tmp;
              if (_cursor.isNull(_cursorIndexOfGlobal)) {
                _tmp = null;
              } else {
                _tmp = _cursor.getInt(_cursorIndexOfGlobal);
              }
              _tmpGlobal = _tmp == null ? null : _tmp != 0;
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
              final long _tmpUserId;
              _tmpUserId = _cursor.getLong(_cursorIndexOfUserId);
              _item = new UserInfoRoleDb(_tmpId,_tmpUuid,_tmpName,_tmpDisplayName,_tmpDescription,_tmpGlobal,_tmpCreatedAt,_tmpUpdatedAt,_tmpDeletedAt,_tmpUserId);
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
  public Object getUserInfoRolesPermissions(final long roleId,
      final Continuation<? super List<UserInfoRolePermissionDb>> $completion) {
    final String _sql = "select * from user_info_role_permission WHERE role_id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, roleId);
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, true, _cancellationSignal, new Callable<List<UserInfoRolePermissionDb>>() {
      @Override
      @NonNull
      public List<UserInfoRolePermissionDb> call() throws Exception {
        __db.beginTransaction();
        try {
          final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
          try {
            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
            final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
            final int _cursorIndexOfDisplayName = CursorUtil.getColumnIndexOrThrow(_cursor, "display_name");
            final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "description");
            final int _cursorIndexOfCreatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "created_at");
            final int _cursorIndexOfUpdatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "updated_at");
            final int _cursorIndexOfDeletedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "deleted_at");
            final int _cursorIndexOfRoleId = CursorUtil.getColumnIndexOrThrow(_cursor, "role_id");
            final List<UserInfoRolePermissionDb> _result = new ArrayList<UserInfoRolePermissionDb>(_cursor.getCount());
            while (_cursor.moveToNext()) {
              final UserInfoRolePermissionDb _item;
              final long _tmpId;
              _tmpId = _cursor.getLong(_cursorIndexOfId);
              final String _tmpName;
              if (_cursor.isNull(_cursorIndexOfName)) {
                _tmpName = null;
              } else {
                _tmpName = _cursor.getString(_cursorIndexOfName);
              }
              final String _tmpDisplayName;
              if (_cursor.isNull(_cursorIndexOfDisplayName)) {
                _tmpDisplayName = null;
              } else {
                _tmpDisplayName = _cursor.getString(_cursorIndexOfDisplayName);
              }
              final String _tmpDescription;
              if (_cursor.isNull(_cursorIndexOfDescription)) {
                _tmpDescription = null;
              } else {
                _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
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
              final long _tmpRoleId;
              _tmpRoleId = _cursor.getLong(_cursorIndexOfRoleId);
              _item = new UserInfoRolePermissionDb(_tmpId,_tmpName,_tmpDisplayName,_tmpDescription,_tmpCreatedAt,_tmpUpdatedAt,_tmpDeletedAt,_tmpRoleId);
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
  public Object getUserInfoRolesPermissionsRole(final long rolePermissionId,
      final Continuation<? super UserInfoRolePermissionRoleDb> $completion) {
    final String _sql = "select * from user_info_role_permission_role WHERE role_permission_id = ? LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, rolePermissionId);
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, true, _cancellationSignal, new Callable<UserInfoRolePermissionRoleDb>() {
      @Override
      @NonNull
      public UserInfoRolePermissionRoleDb call() throws Exception {
        __db.beginTransaction();
        try {
          final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
          try {
            final int _cursorIndexOfPermissionId = CursorUtil.getColumnIndexOrThrow(_cursor, "permission_id");
            final int _cursorIndexOfRoleId = CursorUtil.getColumnIndexOrThrow(_cursor, "role_id");
            final int _cursorIndexOfRolePermissionId = CursorUtil.getColumnIndexOrThrow(_cursor, "role_permission_id");
            final UserInfoRolePermissionRoleDb _result;
            if (_cursor.moveToFirst()) {
              final Long _tmpPermissionId;
              if (_cursor.isNull(_cursorIndexOfPermissionId)) {
                _tmpPermissionId = null;
              } else {
                _tmpPermissionId = _cursor.getLong(_cursorIndexOfPermissionId);
              }
              final Long _tmpRoleId;
              if (_cursor.isNull(_cursorIndexOfRoleId)) {
                _tmpRoleId = null;
              } else {
                _tmpRoleId = _cursor.getLong(_cursorIndexOfRoleId);
              }
              final long _tmpRolePermissionId;
              _tmpRolePermissionId = _cursor.getLong(_cursorIndexOfRolePermissionId);
              _result = new UserInfoRolePermissionRoleDb(_tmpPermissionId,_tmpRoleId,_tmpRolePermissionId);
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
  public Object getBuildings(final long userId,
      final Continuation<? super List<BuildingDb>> $completion) {
    final String _sql = "select * from building WHERE user_id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, userId);
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, true, _cancellationSignal, new Callable<List<BuildingDb>>() {
      @Override
      @NonNull
      public List<BuildingDb> call() throws Exception {
        __db.beginTransaction();
        try {
          final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
          try {
            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "building_id");
            final int _cursorIndexOfUuid = CursorUtil.getColumnIndexOrThrow(_cursor, "uuid");
            final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "building_name");
            final int _cursorIndexOfLocale = CursorUtil.getColumnIndexOrThrow(_cursor, "locale");
            final int _cursorIndexOfImageUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "image_url");
            final int _cursorIndexOfCurrencyType = CursorUtil.getColumnIndexOrThrow(_cursor, "currency_type");
            final int _cursorIndexOfStreetNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "street_number");
            final int _cursorIndexOfRoute = CursorUtil.getColumnIndexOrThrow(_cursor, "route");
            final int _cursorIndexOfTimezone = CursorUtil.getColumnIndexOrThrow(_cursor, "timezone");
            final int _cursorIndexOfTypename = CursorUtil.getColumnIndexOrThrow(_cursor, "building_typename");
            final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "user_id");
            final List<BuildingDb> _result = new ArrayList<BuildingDb>(_cursor.getCount());
            while (_cursor.moveToNext()) {
              final BuildingDb _item;
              final long _tmpId;
              _tmpId = _cursor.getLong(_cursorIndexOfId);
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
              final String _tmpLocale;
              if (_cursor.isNull(_cursorIndexOfLocale)) {
                _tmpLocale = null;
              } else {
                _tmpLocale = _cursor.getString(_cursorIndexOfLocale);
              }
              final String _tmpImageUrl;
              if (_cursor.isNull(_cursorIndexOfImageUrl)) {
                _tmpImageUrl = null;
              } else {
                _tmpImageUrl = _cursor.getString(_cursorIndexOfImageUrl);
              }
              final String _tmpCurrencyType;
              if (_cursor.isNull(_cursorIndexOfCurrencyType)) {
                _tmpCurrencyType = null;
              } else {
                _tmpCurrencyType = _cursor.getString(_cursorIndexOfCurrencyType);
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
              final String _tmpTimezone;
              if (_cursor.isNull(_cursorIndexOfTimezone)) {
                _tmpTimezone = null;
              } else {
                _tmpTimezone = _cursor.getString(_cursorIndexOfTimezone);
              }
              final String _tmpTypename;
              if (_cursor.isNull(_cursorIndexOfTypename)) {
                _tmpTypename = null;
              } else {
                _tmpTypename = _cursor.getString(_cursorIndexOfTypename);
              }
              final long _tmpUserId;
              _tmpUserId = _cursor.getLong(_cursorIndexOfUserId);
              _item = new BuildingDb(_tmpId,_tmpUuid,_tmpName,_tmpLocale,_tmpImageUrl,_tmpCurrencyType,_tmpStreetNumber,_tmpRoute,_tmpTimezone,_tmpTypename,_tmpUserId);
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
  public Object getCompany(final long userId, final Continuation<? super CompanyDb> $completion) {
    final String _sql = "select * from user_info_company WHERE user_id = ? LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, userId);
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, true, _cancellationSignal, new Callable<CompanyDb>() {
      @Override
      @Nullable
      public CompanyDb call() throws Exception {
        __db.beginTransaction();
        try {
          final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
          try {
            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
            final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
            final int _cursorIndexOfTypename = CursorUtil.getColumnIndexOrThrow(_cursor, "__typename");
            final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "user_id");
            final int _cursorIndexOfUuid = CursorUtil.getColumnIndexOrThrow(_cursor, "uuid");
            final CompanyDb _result;
            if (_cursor.moveToFirst()) {
              final long _tmpId;
              _tmpId = _cursor.getLong(_cursorIndexOfId);
              final String _tmpName;
              if (_cursor.isNull(_cursorIndexOfName)) {
                _tmpName = null;
              } else {
                _tmpName = _cursor.getString(_cursorIndexOfName);
              }
              final String _tmpTypename;
              if (_cursor.isNull(_cursorIndexOfTypename)) {
                _tmpTypename = null;
              } else {
                _tmpTypename = _cursor.getString(_cursorIndexOfTypename);
              }
              final long _tmpUserId;
              _tmpUserId = _cursor.getLong(_cursorIndexOfUserId);
              final String _tmpUuid;
              if (_cursor.isNull(_cursorIndexOfUuid)) {
                _tmpUuid = null;
              } else {
                _tmpUuid = _cursor.getString(_cursorIndexOfUuid);
              }
              _result = new CompanyDb(_tmpId,_tmpName,_tmpTypename,_tmpUserId,_tmpUuid);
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
  public Object getUserInfoAccount(final long userId,
      final Continuation<? super UserInfoAccountDb> $completion) {
    final String _sql = "select * from user_info_account WHERE user_id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, userId);
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, true, _cancellationSignal, new Callable<UserInfoAccountDb>() {
      @Override
      @Nullable
      public UserInfoAccountDb call() throws Exception {
        __db.beginTransaction();
        try {
          final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
          try {
            final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "user_id");
            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
            final int _cursorIndexOfLandlord = CursorUtil.getColumnIndexOrThrow(_cursor, "landlord");
            final UserInfoAccountDb _result;
            if (_cursor.moveToFirst()) {
              final long _tmpUserId;
              _tmpUserId = _cursor.getLong(_cursorIndexOfUserId);
              final String _tmpId;
              if (_cursor.isNull(_cursorIndexOfId)) {
                _tmpId = null;
              } else {
                _tmpId = _cursor.getString(_cursorIndexOfId);
              }
              final String _tmpLandlord;
              if (_cursor.isNull(_cursorIndexOfLandlord)) {
                _tmpLandlord = null;
              } else {
                _tmpLandlord = _cursor.getString(_cursorIndexOfLandlord);
              }
              _result = new UserInfoAccountDb(_tmpUserId,_tmpId,_tmpLandlord);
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
