package com.brilatix.app.data.buildings.database.dao;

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
import androidx.sqlite.db.SupportSQLiteStatement;
import com.brilatix.app.data.buildings.database.entities.BuildingDb;
import com.brilatix.app.data.buildings.database.entities.SecondaryContentDb;
import com.brilatix.app.data.buildings.database.entities.ShuttleJsonDb;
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
public final class BuildingDao_Impl extends BuildingDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<BuildingDb> __insertionAdapterOfBuildingDb;

  private final EntityInsertionAdapter<ShuttleJsonDb> __insertionAdapterOfShuttleJsonDb;

  private final EntityInsertionAdapter<SecondaryContentDb> __insertionAdapterOfSecondaryContentDb;

  private final SharedSQLiteStatement __preparedStmtOfClearPublicBuildings;

  private final SharedSQLiteStatement __preparedStmtOfClearSecondaryContents;

  public BuildingDao_Impl(@NonNull final RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfBuildingDb = new PublicBuildingInsertAdapter(__db);
    this.__insertionAdapterOfShuttleJsonDb = new ShuttleJsonInsertAdapter(__db);
    this.__insertionAdapterOfSecondaryContentDb = new SecondaryContentInsertAdapter(__db);
    this.__preparedStmtOfClearPublicBuildings = new DeletePublicBuildingsStatement(__db);
    this.__preparedStmtOfClearSecondaryContents = new DeleteSecondaryContentsStatement(__db);
  }

  @Override
  public Object insertBuilding(final BuildingDb building,
      final Continuation<? super Long> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Long>() {
      @Override
      @NonNull
      public Long call() throws Exception {
        __db.beginTransaction();
        try {
          final Long _result = __insertionAdapterOfBuildingDb.insertAndReturnId(building);
          __db.setTransactionSuccessful();
          return _result;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  @Override
  public Object insertShuttleJson(final ShuttleJsonDb shuttleJson,
      final Continuation<? super Long> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Long>() {
      @Override
      @NonNull
      public Long call() throws Exception {
        __db.beginTransaction();
        try {
          final Long _result = __insertionAdapterOfShuttleJsonDb.insertAndReturnId(shuttleJson);
          __db.setTransactionSuccessful();
          return _result;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  @Override
  public Object insertSecondaryContent(final SecondaryContentDb secondaryContentDb,
      final Continuation<? super Long> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Long>() {
      @Override
      @NonNull
      public Long call() throws Exception {
        __db.beginTransaction();
        try {
          final Long _result = __insertionAdapterOfSecondaryContentDb.insertAndReturnId(secondaryContentDb);
          __db.setTransactionSuccessful();
          return _result;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  @Override
  public Object clearPublicBuildings(final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        final SupportSQLiteStatement _stmt = __preparedStmtOfClearPublicBuildings.acquire();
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
          __preparedStmtOfClearPublicBuildings.release(_stmt);
        }
      }
    }, $completion);
  }

  @Override
  public Object clearSecondaryContents(final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        final SupportSQLiteStatement _stmt = __preparedStmtOfClearSecondaryContents.acquire();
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
          __preparedStmtOfClearSecondaryContents.release(_stmt);
        }
      }
    }, $completion);
  }

  @Override
  public Object getBuilding(final long buildingId,
      final Continuation<? super BuildingDb> $completion) {
    final String _sql = "select * from public_buildings where id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, buildingId);
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, true, _cancellationSignal, new Callable<BuildingDb>() {
      @Override
      @Nullable
      public BuildingDb call() throws Exception {
        __db.beginTransaction();
        try {
          final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
          try {
            final int _cursorIndexOfAddress = CursorUtil.getColumnIndexOrThrow(_cursor, "address");
            final int _cursorIndexOfAddress1 = CursorUtil.getColumnIndexOrThrow(_cursor, "address_1");
            final int _cursorIndexOfAddress2 = CursorUtil.getColumnIndexOrThrow(_cursor, "address_2");
            final int _cursorIndexOfCity = CursorUtil.getColumnIndexOrThrow(_cursor, "city");
            final int _cursorIndexOfState = CursorUtil.getColumnIndexOrThrow(_cursor, "state");
            final int _cursorIndexOfZipCode = CursorUtil.getColumnIndexOrThrow(_cursor, "zipcode");
            final int _cursorIndexOfStreetNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "street_number");
            final int _cursorIndexOfRoute = CursorUtil.getColumnIndexOrThrow(_cursor, "route");
            final int _cursorIndexOfLocality = CursorUtil.getColumnIndexOrThrow(_cursor, "locality");
            final int _cursorIndexOfAdministrativeArea1 = CursorUtil.getColumnIndexOrThrow(_cursor, "administrative_area_1");
            final int _cursorIndexOfAdministrativeArea2 = CursorUtil.getColumnIndexOrThrow(_cursor, "administrative_area_2");
            final int _cursorIndexOfPostalCode = CursorUtil.getColumnIndexOrThrow(_cursor, "postal_code");
            final int _cursorIndexOfCountry = CursorUtil.getColumnIndexOrThrow(_cursor, "country");
            final int _cursorIndexOfCountryCode = CursorUtil.getColumnIndexOrThrow(_cursor, "country_code");
            final int _cursorIndexOfFormattedAddress = CursorUtil.getColumnIndexOrThrow(_cursor, "formatted_address");
            final int _cursorIndexOfPlaceId = CursorUtil.getColumnIndexOrThrow(_cursor, "place_id");
            final int _cursorIndexOfLocale = CursorUtil.getColumnIndexOrThrow(_cursor, "locale");
            final int _cursorIndexOfLatitude = CursorUtil.getColumnIndexOrThrow(_cursor, "latitude");
            final int _cursorIndexOfLongitude = CursorUtil.getColumnIndexOrThrow(_cursor, "longitude");
            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
            final int _cursorIndexOfUuid = CursorUtil.getColumnIndexOrThrow(_cursor, "uuid");
            final int _cursorIndexOfSlug = CursorUtil.getColumnIndexOrThrow(_cursor, "slug");
            final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
            final int _cursorIndexOfDisplayName = CursorUtil.getColumnIndexOrThrow(_cursor, "display_name");
            final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "description");
            final int _cursorIndexOfUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "url");
            final int _cursorIndexOfImageUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "image_url");
            final int _cursorIndexOfHeroImageUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "hero_image_url");
            final int _cursorIndexOfSquareFoot = CursorUtil.getColumnIndexOrThrow(_cursor, "square_foot");
            final int _cursorIndexOfRegionId = CursorUtil.getColumnIndexOrThrow(_cursor, "region_id");
            final int _cursorIndexOfTimezone = CursorUtil.getColumnIndexOrThrow(_cursor, "timezone");
            final int _cursorIndexOfAcsManagerEmail = CursorUtil.getColumnIndexOrThrow(_cursor, "acs_manager_email");
            final int _cursorIndexOfAccessEnabledAt = CursorUtil.getColumnIndexOrThrow(_cursor, "access_enabled_at");
            final int _cursorIndexOfVisitorAccessEnabledAt = CursorUtil.getColumnIndexOrThrow(_cursor, "visitor_access_enabled_at");
            final int _cursorIndexOfShuttledAt = CursorUtil.getColumnIndexOrThrow(_cursor, "shuttled_at");
            final int _cursorIndexOfShuttleStopsUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "shuttle_stops_url");
            final int _cursorIndexOfShuttlePositionUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "shuttle_position_url");
            final int _cursorIndexOfShuttleScheduleUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "shuttle_schedule_url");
            final int _cursorIndexOfShuttleAnnouncementsUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "shuttle_announcements_url");
            final int _cursorIndexOfActiveAt = CursorUtil.getColumnIndexOrThrow(_cursor, "active_at");
            final int _cursorIndexOfAllowsGuestSignUp = CursorUtil.getColumnIndexOrThrow(_cursor, "allows_guest_signup");
            final int _cursorIndexOfDirections = CursorUtil.getColumnIndexOrThrow(_cursor, "directions");
            final int _cursorIndexOfFacebook = CursorUtil.getColumnIndexOrThrow(_cursor, "facebook");
            final int _cursorIndexOfInstagram = CursorUtil.getColumnIndexOrThrow(_cursor, "instagram");
            final int _cursorIndexOfTwitter = CursorUtil.getColumnIndexOrThrow(_cursor, "twitter");
            final int _cursorIndexOfPinterest = CursorUtil.getColumnIndexOrThrow(_cursor, "pinterest");
            final int _cursorIndexOfHidAccountId = CursorUtil.getColumnIndexOrThrow(_cursor, "hid_account_id");
            final int _cursorIndexOfConciergeUuid = CursorUtil.getColumnIndexOrThrow(_cursor, "concierge_uuid");
            final int _cursorIndexOfCurrencyType = CursorUtil.getColumnIndexOrThrow(_cursor, "currency_type");
            final int _cursorIndexOfBuildingPopulation = CursorUtil.getColumnIndexOrThrow(_cursor, "building_population");
            final int _cursorIndexOfTest = CursorUtil.getColumnIndexOrThrow(_cursor, "test");
            final int _cursorIndexOfWhitelabelId = CursorUtil.getColumnIndexOrThrow(_cursor, "whitelabel_id");
            final int _cursorIndexOfThemeId = CursorUtil.getColumnIndexOrThrow(_cursor, "theme_id");
            final int _cursorIndexOfPortfolioId = CursorUtil.getColumnIndexOrThrow(_cursor, "portfolio_id");
            final BuildingDb _result;
            if (_cursor.moveToFirst()) {
              final String _tmpAddress;
              if (_cursor.isNull(_cursorIndexOfAddress)) {
                _tmpAddress = null;
              } else {
                _tmpAddress = _cursor.getString(_cursorIndexOfAddress);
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
              final String _tmpAdministrativeArea1;
              if (_cursor.isNull(_cursorIndexOfAdministrativeArea1)) {
                _tmpAdministrativeArea1 = null;
              } else {
                _tmpAdministrativeArea1 = _cursor.getString(_cursorIndexOfAdministrativeArea1);
              }
              final String _tmpAdministrativeArea2;
              if (_cursor.isNull(_cursorIndexOfAdministrativeArea2)) {
                _tmpAdministrativeArea2 = null;
              } else {
                _tmpAdministrativeArea2 = _cursor.getString(_cursorIndexOfAdministrativeArea2);
              }
              final String _tmpPostalCode;
              if (_cursor.isNull(_cursorIndexOfPostalCode)) {
                _tmpPostalCode = null;
              } else {
                _tmpPostalCode = _cursor.getString(_cursorIndexOfPostalCode);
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
              final String _tmpLocale;
              if (_cursor.isNull(_cursorIndexOfLocale)) {
                _tmpLocale = null;
              } else {
                _tmpLocale = _cursor.getString(_cursorIndexOfLocale);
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
              final Long _tmpId;
              if (_cursor.isNull(_cursorIndexOfId)) {
                _tmpId = null;
              } else {
                _tmpId = _cursor.getLong(_cursorIndexOfId);
              }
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
              final String _tmpUrl;
              if (_cursor.isNull(_cursorIndexOfUrl)) {
                _tmpUrl = null;
              } else {
                _tmpUrl = _cursor.getString(_cursorIndexOfUrl);
              }
              final String _tmpImageUrl;
              if (_cursor.isNull(_cursorIndexOfImageUrl)) {
                _tmpImageUrl = null;
              } else {
                _tmpImageUrl = _cursor.getString(_cursorIndexOfImageUrl);
              }
              final String _tmpHeroImageUrl;
              if (_cursor.isNull(_cursorIndexOfHeroImageUrl)) {
                _tmpHeroImageUrl = null;
              } else {
                _tmpHeroImageUrl = _cursor.getString(_cursorIndexOfHeroImageUrl);
              }
              final Integer _tmpSquareFoot;
              if (_cursor.isNull(_cursorIndexOfSquareFoot)) {
                _tmpSquareFoot = null;
              } else {
                _tmpSquareFoot = _cursor.getInt(_cursorIndexOfSquareFoot);
              }
              final Long _tmpRegionId;
              if (_cursor.isNull(_cursorIndexOfRegionId)) {
                _tmpRegionId = null;
              } else {
                _tmpRegionId = _cursor.getLong(_cursorIndexOfRegionId);
              }
              final String _tmpTimezone;
              if (_cursor.isNull(_cursorIndexOfTimezone)) {
                _tmpTimezone = null;
              } else {
                _tmpTimezone = _cursor.getString(_cursorIndexOfTimezone);
              }
              final String _tmpAcsManagerEmail;
              if (_cursor.isNull(_cursorIndexOfAcsManagerEmail)) {
                _tmpAcsManagerEmail = null;
              } else {
                _tmpAcsManagerEmail = _cursor.getString(_cursorIndexOfAcsManagerEmail);
              }
              final String _tmpAccessEnabledAt;
              if (_cursor.isNull(_cursorIndexOfAccessEnabledAt)) {
                _tmpAccessEnabledAt = null;
              } else {
                _tmpAccessEnabledAt = _cursor.getString(_cursorIndexOfAccessEnabledAt);
              }
              final String _tmpVisitorAccessEnabledAt;
              if (_cursor.isNull(_cursorIndexOfVisitorAccessEnabledAt)) {
                _tmpVisitorAccessEnabledAt = null;
              } else {
                _tmpVisitorAccessEnabledAt = _cursor.getString(_cursorIndexOfVisitorAccessEnabledAt);
              }
              final String _tmpShuttledAt;
              if (_cursor.isNull(_cursorIndexOfShuttledAt)) {
                _tmpShuttledAt = null;
              } else {
                _tmpShuttledAt = _cursor.getString(_cursorIndexOfShuttledAt);
              }
              final String _tmpShuttleStopsUrl;
              if (_cursor.isNull(_cursorIndexOfShuttleStopsUrl)) {
                _tmpShuttleStopsUrl = null;
              } else {
                _tmpShuttleStopsUrl = _cursor.getString(_cursorIndexOfShuttleStopsUrl);
              }
              final String _tmpShuttlePositionUrl;
              if (_cursor.isNull(_cursorIndexOfShuttlePositionUrl)) {
                _tmpShuttlePositionUrl = null;
              } else {
                _tmpShuttlePositionUrl = _cursor.getString(_cursorIndexOfShuttlePositionUrl);
              }
              final String _tmpShuttleScheduleUrl;
              if (_cursor.isNull(_cursorIndexOfShuttleScheduleUrl)) {
                _tmpShuttleScheduleUrl = null;
              } else {
                _tmpShuttleScheduleUrl = _cursor.getString(_cursorIndexOfShuttleScheduleUrl);
              }
              final String _tmpShuttleAnnouncementsUrl;
              if (_cursor.isNull(_cursorIndexOfShuttleAnnouncementsUrl)) {
                _tmpShuttleAnnouncementsUrl = null;
              } else {
                _tmpShuttleAnnouncementsUrl = _cursor.getString(_cursorIndexOfShuttleAnnouncementsUrl);
              }
              final String _tmpActiveAt;
              if (_cursor.isNull(_cursorIndexOfActiveAt)) {
                _tmpActiveAt = null;
              } else {
                _tmpActiveAt = _cursor.getString(_cursorIndexOfActiveAt);
              }
              final Boolean _tmpAllowsGuestSignUp;
              final Integer _tmp;
              if (_cursor.isNull(_cursorIndexOfAllowsGuestSignUp)) {
                _tmp = null;
              } else {
                _tmp = _cursor.getInt(_cursorIndexOfAllowsGuestSignUp);
              }
              _tmpAllowsGuestSignUp = _tmp == null ? null : _tmp != 0;
              final String _tmpDirections;
              if (_cursor.isNull(_cursorIndexOfDirections)) {
                _tmpDirections = null;
              } else {
                _tmpDirections = _cursor.getString(_cursorIndexOfDirections);
              }
              final String _tmpFacebook;
              if (_cursor.isNull(_cursorIndexOfFacebook)) {
                _tmpFacebook = null;
              } else {
                _tmpFacebook = _cursor.getString(_cursorIndexOfFacebook);
              }
              final String _tmpInstagram;
              if (_cursor.isNull(_cursorIndexOfInstagram)) {
                _tmpInstagram = null;
              } else {
                _tmpInstagram = _cursor.getString(_cursorIndexOfInstagram);
              }
              final String _tmpTwitter;
              if (_cursor.isNull(_cursorIndexOfTwitter)) {
                _tmpTwitter = null;
              } else {
                _tmpTwitter = _cursor.getString(_cursorIndexOfTwitter);
              }
              final String _tmpPinterest;
              if (_cursor.isNull(_cursorIndexOfPinterest)) {
                _tmpPinterest = null;
              } else {
                _tmpPinterest = _cursor.getString(_cursorIndexOfPinterest);
              }
              final Long _tmpHidAccountId;
              if (_cursor.isNull(_cursorIndexOfHidAccountId)) {
                _tmpHidAccountId = null;
              } else {
                _tmpHidAccountId = _cursor.getLong(_cursorIndexOfHidAccountId);
              }
              final String _tmpConciergeUuid;
              if (_cursor.isNull(_cursorIndexOfConciergeUuid)) {
                _tmpConciergeUuid = null;
              } else {
                _tmpConciergeUuid = _cursor.getString(_cursorIndexOfConciergeUuid);
              }
              final String _tmpCurrencyType;
              if (_cursor.isNull(_cursorIndexOfCurrencyType)) {
                _tmpCurrencyType = null;
              } else {
                _tmpCurrencyType = _cursor.getString(_cursorIndexOfCurrencyType);
              }
              final Integer _tmpBuildingPopulation;
              if (_cursor.isNull(_cursorIndexOfBuildingPopulation)) {
                _tmpBuildingPopulation = null;
              } else {
                _tmpBuildingPopulation = _cursor.getInt(_cursorIndexOfBuildingPopulation);
              }
              final Boolean _tmpTest;
              final Integer _tmp_1;
              if (_cursor.isNull(_cursorIndexOfTest)) {
                _tmp_1 = null;
              } else {
                _tmp_1 = _cursor.getInt(_cursorIndexOfTest);
              }
              _tmpTest = _tmp_1 == null ? null : _tmp_1 != 0;
              final Long _tmpWhitelabelId;
              if (_cursor.isNull(_cursorIndexOfWhitelabelId)) {
                _tmpWhitelabelId = null;
              } else {
                _tmpWhitelabelId = _cursor.getLong(_cursorIndexOfWhitelabelId);
              }
              final Long _tmpThemeId;
              if (_cursor.isNull(_cursorIndexOfThemeId)) {
                _tmpThemeId = null;
              } else {
                _tmpThemeId = _cursor.getLong(_cursorIndexOfThemeId);
              }
              final Long _tmpPortfolioId;
              if (_cursor.isNull(_cursorIndexOfPortfolioId)) {
                _tmpPortfolioId = null;
              } else {
                _tmpPortfolioId = _cursor.getLong(_cursorIndexOfPortfolioId);
              }
              _result = new BuildingDb(_tmpAddress,_tmpAddress1,_tmpAddress2,_tmpCity,_tmpState,_tmpZipCode,_tmpStreetNumber,_tmpRoute,_tmpLocality,_tmpAdministrativeArea1,_tmpAdministrativeArea2,_tmpPostalCode,_tmpCountry,_tmpCountryCode,_tmpFormattedAddress,_tmpPlaceId,_tmpLocale,_tmpLatitude,_tmpLongitude,_tmpId,_tmpUuid,_tmpSlug,_tmpName,_tmpDisplayName,_tmpDescription,_tmpUrl,_tmpImageUrl,_tmpHeroImageUrl,_tmpSquareFoot,_tmpRegionId,_tmpTimezone,_tmpAcsManagerEmail,_tmpAccessEnabledAt,_tmpVisitorAccessEnabledAt,_tmpShuttledAt,_tmpShuttleStopsUrl,_tmpShuttlePositionUrl,_tmpShuttleScheduleUrl,_tmpShuttleAnnouncementsUrl,_tmpActiveAt,_tmpAllowsGuestSignUp,_tmpDirections,_tmpFacebook,_tmpInstagram,_tmpTwitter,_tmpPinterest,_tmpHidAccountId,_tmpConciergeUuid,_tmpCurrencyType,_tmpBuildingPopulation,_tmpTest,_tmpWhitelabelId,_tmpThemeId,_tmpPortfolioId);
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
  public Object getBuildingByUuid(final String uuid,
      final Continuation<? super BuildingDb> $completion) {
    final String _sql = "select * from public_buildings where uuid = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (uuid == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, uuid);
    }
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, true, _cancellationSignal, new Callable<BuildingDb>() {
      @Override
      @Nullable
      public BuildingDb call() throws Exception {
        __db.beginTransaction();
        try {
          final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
          try {
            final int _cursorIndexOfAddress = CursorUtil.getColumnIndexOrThrow(_cursor, "address");
            final int _cursorIndexOfAddress1 = CursorUtil.getColumnIndexOrThrow(_cursor, "address_1");
            final int _cursorIndexOfAddress2 = CursorUtil.getColumnIndexOrThrow(_cursor, "address_2");
            final int _cursorIndexOfCity = CursorUtil.getColumnIndexOrThrow(_cursor, "city");
            final int _cursorIndexOfState = CursorUtil.getColumnIndexOrThrow(_cursor, "state");
            final int _cursorIndexOfZipCode = CursorUtil.getColumnIndexOrThrow(_cursor, "zipcode");
            final int _cursorIndexOfStreetNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "street_number");
            final int _cursorIndexOfRoute = CursorUtil.getColumnIndexOrThrow(_cursor, "route");
            final int _cursorIndexOfLocality = CursorUtil.getColumnIndexOrThrow(_cursor, "locality");
            final int _cursorIndexOfAdministrativeArea1 = CursorUtil.getColumnIndexOrThrow(_cursor, "administrative_area_1");
            final int _cursorIndexOfAdministrativeArea2 = CursorUtil.getColumnIndexOrThrow(_cursor, "administrative_area_2");
            final int _cursorIndexOfPostalCode = CursorUtil.getColumnIndexOrThrow(_cursor, "postal_code");
            final int _cursorIndexOfCountry = CursorUtil.getColumnIndexOrThrow(_cursor, "country");
            final int _cursorIndexOfCountryCode = CursorUtil.getColumnIndexOrThrow(_cursor, "country_code");
            final int _cursorIndexOfFormattedAddress = CursorUtil.getColumnIndexOrThrow(_cursor, "formatted_address");
            final int _cursorIndexOfPlaceId = CursorUtil.getColumnIndexOrThrow(_cursor, "place_id");
            final int _cursorIndexOfLocale = CursorUtil.getColumnIndexOrThrow(_cursor, "locale");
            final int _cursorIndexOfLatitude = CursorUtil.getColumnIndexOrThrow(_cursor, "latitude");
            final int _cursorIndexOfLongitude = CursorUtil.getColumnIndexOrThrow(_cursor, "longitude");
            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
            final int _cursorIndexOfUuid = CursorUtil.getColumnIndexOrThrow(_cursor, "uuid");
            final int _cursorIndexOfSlug = CursorUtil.getColumnIndexOrThrow(_cursor, "slug");
            final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
            final int _cursorIndexOfDisplayName = CursorUtil.getColumnIndexOrThrow(_cursor, "display_name");
            final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "description");
            final int _cursorIndexOfUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "url");
            final int _cursorIndexOfImageUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "image_url");
            final int _cursorIndexOfHeroImageUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "hero_image_url");
            final int _cursorIndexOfSquareFoot = CursorUtil.getColumnIndexOrThrow(_cursor, "square_foot");
            final int _cursorIndexOfRegionId = CursorUtil.getColumnIndexOrThrow(_cursor, "region_id");
            final int _cursorIndexOfTimezone = CursorUtil.getColumnIndexOrThrow(_cursor, "timezone");
            final int _cursorIndexOfAcsManagerEmail = CursorUtil.getColumnIndexOrThrow(_cursor, "acs_manager_email");
            final int _cursorIndexOfAccessEnabledAt = CursorUtil.getColumnIndexOrThrow(_cursor, "access_enabled_at");
            final int _cursorIndexOfVisitorAccessEnabledAt = CursorUtil.getColumnIndexOrThrow(_cursor, "visitor_access_enabled_at");
            final int _cursorIndexOfShuttledAt = CursorUtil.getColumnIndexOrThrow(_cursor, "shuttled_at");
            final int _cursorIndexOfShuttleStopsUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "shuttle_stops_url");
            final int _cursorIndexOfShuttlePositionUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "shuttle_position_url");
            final int _cursorIndexOfShuttleScheduleUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "shuttle_schedule_url");
            final int _cursorIndexOfShuttleAnnouncementsUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "shuttle_announcements_url");
            final int _cursorIndexOfActiveAt = CursorUtil.getColumnIndexOrThrow(_cursor, "active_at");
            final int _cursorIndexOfAllowsGuestSignUp = CursorUtil.getColumnIndexOrThrow(_cursor, "allows_guest_signup");
            final int _cursorIndexOfDirections = CursorUtil.getColumnIndexOrThrow(_cursor, "directions");
            final int _cursorIndexOfFacebook = CursorUtil.getColumnIndexOrThrow(_cursor, "facebook");
            final int _cursorIndexOfInstagram = CursorUtil.getColumnIndexOrThrow(_cursor, "instagram");
            final int _cursorIndexOfTwitter = CursorUtil.getColumnIndexOrThrow(_cursor, "twitter");
            final int _cursorIndexOfPinterest = CursorUtil.getColumnIndexOrThrow(_cursor, "pinterest");
            final int _cursorIndexOfHidAccountId = CursorUtil.getColumnIndexOrThrow(_cursor, "hid_account_id");
            final int _cursorIndexOfConciergeUuid = CursorUtil.getColumnIndexOrThrow(_cursor, "concierge_uuid");
            final int _cursorIndexOfCurrencyType = CursorUtil.getColumnIndexOrThrow(_cursor, "currency_type");
            final int _cursorIndexOfBuildingPopulation = CursorUtil.getColumnIndexOrThrow(_cursor, "building_population");
            final int _cursorIndexOfTest = CursorUtil.getColumnIndexOrThrow(_cursor, "test");
            final int _cursorIndexOfWhitelabelId = CursorUtil.getColumnIndexOrThrow(_cursor, "whitelabel_id");
            final int _cursorIndexOfThemeId = CursorUtil.getColumnIndexOrThrow(_cursor, "theme_id");
            final int _cursorIndexOfPortfolioId = CursorUtil.getColumnIndexOrThrow(_cursor, "portfolio_id");
            final BuildingDb _result;
            if (_cursor.moveToFirst()) {
              final String _tmpAddress;
              if (_cursor.isNull(_cursorIndexOfAddress)) {
                _tmpAddress = null;
              } else {
                _tmpAddress = _cursor.getString(_cursorIndexOfAddress);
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
              final String _tmpAdministrativeArea1;
              if (_cursor.isNull(_cursorIndexOfAdministrativeArea1)) {
                _tmpAdministrativeArea1 = null;
              } else {
                _tmpAdministrativeArea1 = _cursor.getString(_cursorIndexOfAdministrativeArea1);
              }
              final String _tmpAdministrativeArea2;
              if (_cursor.isNull(_cursorIndexOfAdministrativeArea2)) {
                _tmpAdministrativeArea2 = null;
              } else {
                _tmpAdministrativeArea2 = _cursor.getString(_cursorIndexOfAdministrativeArea2);
              }
              final String _tmpPostalCode;
              if (_cursor.isNull(_cursorIndexOfPostalCode)) {
                _tmpPostalCode = null;
              } else {
                _tmpPostalCode = _cursor.getString(_cursorIndexOfPostalCode);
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
              final String _tmpLocale;
              if (_cursor.isNull(_cursorIndexOfLocale)) {
                _tmpLocale = null;
              } else {
                _tmpLocale = _cursor.getString(_cursorIndexOfLocale);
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
              final Long _tmpId;
              if (_cursor.isNull(_cursorIndexOfId)) {
                _tmpId = null;
              } else {
                _tmpId = _cursor.getLong(_cursorIndexOfId);
              }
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
              final String _tmpUrl;
              if (_cursor.isNull(_cursorIndexOfUrl)) {
                _tmpUrl = null;
              } else {
                _tmpUrl = _cursor.getString(_cursorIndexOfUrl);
              }
              final String _tmpImageUrl;
              if (_cursor.isNull(_cursorIndexOfImageUrl)) {
                _tmpImageUrl = null;
              } else {
                _tmpImageUrl = _cursor.getString(_cursorIndexOfImageUrl);
              }
              final String _tmpHeroImageUrl;
              if (_cursor.isNull(_cursorIndexOfHeroImageUrl)) {
                _tmpHeroImageUrl = null;
              } else {
                _tmpHeroImageUrl = _cursor.getString(_cursorIndexOfHeroImageUrl);
              }
              final Integer _tmpSquareFoot;
              if (_cursor.isNull(_cursorIndexOfSquareFoot)) {
                _tmpSquareFoot = null;
              } else {
                _tmpSquareFoot = _cursor.getInt(_cursorIndexOfSquareFoot);
              }
              final Long _tmpRegionId;
              if (_cursor.isNull(_cursorIndexOfRegionId)) {
                _tmpRegionId = null;
              } else {
                _tmpRegionId = _cursor.getLong(_cursorIndexOfRegionId);
              }
              final String _tmpTimezone;
              if (_cursor.isNull(_cursorIndexOfTimezone)) {
                _tmpTimezone = null;
              } else {
                _tmpTimezone = _cursor.getString(_cursorIndexOfTimezone);
              }
              final String _tmpAcsManagerEmail;
              if (_cursor.isNull(_cursorIndexOfAcsManagerEmail)) {
                _tmpAcsManagerEmail = null;
              } else {
                _tmpAcsManagerEmail = _cursor.getString(_cursorIndexOfAcsManagerEmail);
              }
              final String _tmpAccessEnabledAt;
              if (_cursor.isNull(_cursorIndexOfAccessEnabledAt)) {
                _tmpAccessEnabledAt = null;
              } else {
                _tmpAccessEnabledAt = _cursor.getString(_cursorIndexOfAccessEnabledAt);
              }
              final String _tmpVisitorAccessEnabledAt;
              if (_cursor.isNull(_cursorIndexOfVisitorAccessEnabledAt)) {
                _tmpVisitorAccessEnabledAt = null;
              } else {
                _tmpVisitorAccessEnabledAt = _cursor.getString(_cursorIndexOfVisitorAccessEnabledAt);
              }
              final String _tmpShuttledAt;
              if (_cursor.isNull(_cursorIndexOfShuttledAt)) {
                _tmpShuttledAt = null;
              } else {
                _tmpShuttledAt = _cursor.getString(_cursorIndexOfShuttledAt);
              }
              final String _tmpShuttleStopsUrl;
              if (_cursor.isNull(_cursorIndexOfShuttleStopsUrl)) {
                _tmpShuttleStopsUrl = null;
              } else {
                _tmpShuttleStopsUrl = _cursor.getString(_cursorIndexOfShuttleStopsUrl);
              }
              final String _tmpShuttlePositionUrl;
              if (_cursor.isNull(_cursorIndexOfShuttlePositionUrl)) {
                _tmpShuttlePositionUrl = null;
              } else {
                _tmpShuttlePositionUrl = _cursor.getString(_cursorIndexOfShuttlePositionUrl);
              }
              final String _tmpShuttleScheduleUrl;
              if (_cursor.isNull(_cursorIndexOfShuttleScheduleUrl)) {
                _tmpShuttleScheduleUrl = null;
              } else {
                _tmpShuttleScheduleUrl = _cursor.getString(_cursorIndexOfShuttleScheduleUrl);
              }
              final String _tmpShuttleAnnouncementsUrl;
              if (_cursor.isNull(_cursorIndexOfShuttleAnnouncementsUrl)) {
                _tmpShuttleAnnouncementsUrl = null;
              } else {
                _tmpShuttleAnnouncementsUrl = _cursor.getString(_cursorIndexOfShuttleAnnouncementsUrl);
              }
              final String _tmpActiveAt;
              if (_cursor.isNull(_cursorIndexOfActiveAt)) {
                _tmpActiveAt = null;
              } else {
                _tmpActiveAt = _cursor.getString(_cursorIndexOfActiveAt);
              }
              final Boolean _tmpAllowsGuestSignUp;
              final Integer _tmp;
              if (_cursor.isNull(_cursorIndexOfAllowsGuestSignUp)) {
                _tmp = null;
              } else {
                _tmp = _cursor.getInt(_cursorIndexOfAllowsGuestSignUp);
              }
              _tmpAllowsGuestSignUp = _tmp == null ? null : _tmp != 0;
              final String _tmpDirections;
              if (_cursor.isNull(_cursorIndexOfDirections)) {
                _tmpDirections = null;
              } else {
                _tmpDirections = _cursor.getString(_cursorIndexOfDirections);
              }
              final String _tmpFacebook;
              if (_cursor.isNull(_cursorIndexOfFacebook)) {
                _tmpFacebook = null;
              } else {
                _tmpFacebook = _cursor.getString(_cursorIndexOfFacebook);
              }
              final String _tmpInstagram;
              if (_cursor.isNull(_cursorIndexOfInstagram)) {
                _tmpInstagram = null;
              } else {
                _tmpInstagram = _cursor.getString(_cursorIndexOfInstagram);
              }
              final String _tmpTwitter;
              if (_cursor.isNull(_cursorIndexOfTwitter)) {
                _tmpTwitter = null;
              } else {
                _tmpTwitter = _cursor.getString(_cursorIndexOfTwitter);
              }
              final String _tmpPinterest;
              if (_cursor.isNull(_cursorIndexOfPinterest)) {
                _tmpPinterest = null;
              } else {
                _tmpPinterest = _cursor.getString(_cursorIndexOfPinterest);
              }
              final Long _tmpHidAccountId;
              if (_cursor.isNull(_cursorIndexOfHidAccountId)) {
                _tmpHidAccountId = null;
              } else {
                _tmpHidAccountId = _cursor.getLong(_cursorIndexOfHidAccountId);
              }
              final String _tmpConciergeUuid;
              if (_cursor.isNull(_cursorIndexOfConciergeUuid)) {
                _tmpConciergeUuid = null;
              } else {
                _tmpConciergeUuid = _cursor.getString(_cursorIndexOfConciergeUuid);
              }
              final String _tmpCurrencyType;
              if (_cursor.isNull(_cursorIndexOfCurrencyType)) {
                _tmpCurrencyType = null;
              } else {
                _tmpCurrencyType = _cursor.getString(_cursorIndexOfCurrencyType);
              }
              final Integer _tmpBuildingPopulation;
              if (_cursor.isNull(_cursorIndexOfBuildingPopulation)) {
                _tmpBuildingPopulation = null;
              } else {
                _tmpBuildingPopulation = _cursor.getInt(_cursorIndexOfBuildingPopulation);
              }
              final Boolean _tmpTest;
              final Integer _tmp_1;
              if (_cursor.isNull(_cursorIndexOfTest)) {
                _tmp_1 = null;
              } else {
                _tmp_1 = _cursor.getInt(_cursorIndexOfTest);
              }
              _tmpTest = _tmp_1 == null ? null : _tmp_1 != 0;
              final Long _tmpWhitelabelId;
              if (_cursor.isNull(_cursorIndexOfWhitelabelId)) {
                _tmpWhitelabelId = null;
              } else {
                _tmpWhitelabelId = _cursor.getLong(_cursorIndexOfWhitelabelId);
              }
              final Long _tmpThemeId;
              if (_cursor.isNull(_cursorIndexOfThemeId)) {
                _tmpThemeId = null;
              } else {
                _tmpThemeId = _cursor.getLong(_cursorIndexOfThemeId);
              }
              final Long _tmpPortfolioId;
              if (_cursor.isNull(_cursorIndexOfPortfolioId)) {
                _tmpPortfolioId = null;
              } else {
                _tmpPortfolioId = _cursor.getLong(_cursorIndexOfPortfolioId);
              }
              _result = new BuildingDb(_tmpAddress,_tmpAddress1,_tmpAddress2,_tmpCity,_tmpState,_tmpZipCode,_tmpStreetNumber,_tmpRoute,_tmpLocality,_tmpAdministrativeArea1,_tmpAdministrativeArea2,_tmpPostalCode,_tmpCountry,_tmpCountryCode,_tmpFormattedAddress,_tmpPlaceId,_tmpLocale,_tmpLatitude,_tmpLongitude,_tmpId,_tmpUuid,_tmpSlug,_tmpName,_tmpDisplayName,_tmpDescription,_tmpUrl,_tmpImageUrl,_tmpHeroImageUrl,_tmpSquareFoot,_tmpRegionId,_tmpTimezone,_tmpAcsManagerEmail,_tmpAccessEnabledAt,_tmpVisitorAccessEnabledAt,_tmpShuttledAt,_tmpShuttleStopsUrl,_tmpShuttlePositionUrl,_tmpShuttleScheduleUrl,_tmpShuttleAnnouncementsUrl,_tmpActiveAt,_tmpAllowsGuestSignUp,_tmpDirections,_tmpFacebook,_tmpInstagram,_tmpTwitter,_tmpPinterest,_tmpHidAccountId,_tmpConciergeUuid,_tmpCurrencyType,_tmpBuildingPopulation,_tmpTest,_tmpWhitelabelId,_tmpThemeId,_tmpPortfolioId);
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
  public Object getBuildings(final Continuation<? super List<BuildingDb>> $completion) {
    final String _sql = "select * from public_buildings";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, true, _cancellationSignal, new Callable<List<BuildingDb>>() {
      @Override
      @NonNull
      public List<BuildingDb> call() throws Exception {
        __db.beginTransaction();
        try {
          final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
          try {
            final int _cursorIndexOfAddress = CursorUtil.getColumnIndexOrThrow(_cursor, "address");
            final int _cursorIndexOfAddress1 = CursorUtil.getColumnIndexOrThrow(_cursor, "address_1");
            final int _cursorIndexOfAddress2 = CursorUtil.getColumnIndexOrThrow(_cursor, "address_2");
            final int _cursorIndexOfCity = CursorUtil.getColumnIndexOrThrow(_cursor, "city");
            final int _cursorIndexOfState = CursorUtil.getColumnIndexOrThrow(_cursor, "state");
            final int _cursorIndexOfZipCode = CursorUtil.getColumnIndexOrThrow(_cursor, "zipcode");
            final int _cursorIndexOfStreetNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "street_number");
            final int _cursorIndexOfRoute = CursorUtil.getColumnIndexOrThrow(_cursor, "route");
            final int _cursorIndexOfLocality = CursorUtil.getColumnIndexOrThrow(_cursor, "locality");
            final int _cursorIndexOfAdministrativeArea1 = CursorUtil.getColumnIndexOrThrow(_cursor, "administrative_area_1");
            final int _cursorIndexOfAdministrativeArea2 = CursorUtil.getColumnIndexOrThrow(_cursor, "administrative_area_2");
            final int _cursorIndexOfPostalCode = CursorUtil.getColumnIndexOrThrow(_cursor, "postal_code");
            final int _cursorIndexOfCountry = CursorUtil.getColumnIndexOrThrow(_cursor, "country");
            final int _cursorIndexOfCountryCode = CursorUtil.getColumnIndexOrThrow(_cursor, "country_code");
            final int _cursorIndexOfFormattedAddress = CursorUtil.getColumnIndexOrThrow(_cursor, "formatted_address");
            final int _cursorIndexOfPlaceId = CursorUtil.getColumnIndexOrThrow(_cursor, "place_id");
            final int _cursorIndexOfLocale = CursorUtil.getColumnIndexOrThrow(_cursor, "locale");
            final int _cursorIndexOfLatitude = CursorUtil.getColumnIndexOrThrow(_cursor, "latitude");
            final int _cursorIndexOfLongitude = CursorUtil.getColumnIndexOrThrow(_cursor, "longitude");
            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
            final int _cursorIndexOfUuid = CursorUtil.getColumnIndexOrThrow(_cursor, "uuid");
            final int _cursorIndexOfSlug = CursorUtil.getColumnIndexOrThrow(_cursor, "slug");
            final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
            final int _cursorIndexOfDisplayName = CursorUtil.getColumnIndexOrThrow(_cursor, "display_name");
            final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "description");
            final int _cursorIndexOfUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "url");
            final int _cursorIndexOfImageUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "image_url");
            final int _cursorIndexOfHeroImageUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "hero_image_url");
            final int _cursorIndexOfSquareFoot = CursorUtil.getColumnIndexOrThrow(_cursor, "square_foot");
            final int _cursorIndexOfRegionId = CursorUtil.getColumnIndexOrThrow(_cursor, "region_id");
            final int _cursorIndexOfTimezone = CursorUtil.getColumnIndexOrThrow(_cursor, "timezone");
            final int _cursorIndexOfAcsManagerEmail = CursorUtil.getColumnIndexOrThrow(_cursor, "acs_manager_email");
            final int _cursorIndexOfAccessEnabledAt = CursorUtil.getColumnIndexOrThrow(_cursor, "access_enabled_at");
            final int _cursorIndexOfVisitorAccessEnabledAt = CursorUtil.getColumnIndexOrThrow(_cursor, "visitor_access_enabled_at");
            final int _cursorIndexOfShuttledAt = CursorUtil.getColumnIndexOrThrow(_cursor, "shuttled_at");
            final int _cursorIndexOfShuttleStopsUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "shuttle_stops_url");
            final int _cursorIndexOfShuttlePositionUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "shuttle_position_url");
            final int _cursorIndexOfShuttleScheduleUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "shuttle_schedule_url");
            final int _cursorIndexOfShuttleAnnouncementsUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "shuttle_announcements_url");
            final int _cursorIndexOfActiveAt = CursorUtil.getColumnIndexOrThrow(_cursor, "active_at");
            final int _cursorIndexOfAllowsGuestSignUp = CursorUtil.getColumnIndexOrThrow(_cursor, "allows_guest_signup");
            final int _cursorIndexOfDirections = CursorUtil.getColumnIndexOrThrow(_cursor, "directions");
            final int _cursorIndexOfFacebook = CursorUtil.getColumnIndexOrThrow(_cursor, "facebook");
            final int _cursorIndexOfInstagram = CursorUtil.getColumnIndexOrThrow(_cursor, "instagram");
            final int _cursorIndexOfTwitter = CursorUtil.getColumnIndexOrThrow(_cursor, "twitter");
            final int _cursorIndexOfPinterest = CursorUtil.getColumnIndexOrThrow(_cursor, "pinterest");
            final int _cursorIndexOfHidAccountId = CursorUtil.getColumnIndexOrThrow(_cursor, "hid_account_id");
            final int _cursorIndexOfConciergeUuid = CursorUtil.getColumnIndexOrThrow(_cursor, "concierge_uuid");
            final int _cursorIndexOfCurrencyType = CursorUtil.getColumnIndexOrThrow(_cursor, "currency_type");
            final int _cursorIndexOfBuildingPopulation = CursorUtil.getColumnIndexOrThrow(_cursor, "building_population");
            final int _cursorIndexOfTest = CursorUtil.getColumnIndexOrThrow(_cursor, "test");
            final int _cursorIndexOfWhitelabelId = CursorUtil.getColumnIndexOrThrow(_cursor, "whitelabel_id");
            final int _cursorIndexOfThemeId = CursorUtil.getColumnIndexOrThrow(_cursor, "theme_id");
            final int _cursorIndexOfPortfolioId = CursorUtil.getColumnIndexOrThrow(_cursor, "portfolio_id");
            final List<BuildingDb> _result = new ArrayList<BuildingDb>(_cursor.getCount());
            while (_cursor.moveToNext()) {
              final BuildingDb _item;
              final String _tmpAddress;
              if (_cursor.isNull(_cursorIndexOfAddress)) {
                _tmpAddress = null;
              } else {
                _tmpAddress = _cursor.getString(_cursorIndexOfAddress);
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
              final String _tmpAdministrativeArea1;
              if (_cursor.isNull(_cursorIndexOfAdministrativeArea1)) {
                _tmpAdministrativeArea1 = null;
              } else {
                _tmpAdministrativeArea1 = _cursor.getString(_cursorIndexOfAdministrativeArea1);
              }
              final String _tmpAdministrativeArea2;
              if (_cursor.isNull(_cursorIndexOfAdministrativeArea2)) {
                _tmpAdministrativeArea2 = null;
              } else {
                _tmpAdministrativeArea2 = _cursor.getString(_cursorIndexOfAdministrativeArea2);
              }
              final String _tmpPostalCode;
              if (_cursor.isNull(_cursorIndexOfPostalCode)) {
                _tmpPostalCode = null;
              } else {
                _tmpPostalCode = _cursor.getString(_cursorIndexOfPostalCode);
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
              final String _tmpLocale;
              if (_cursor.isNull(_cursorIndexOfLocale)) {
                _tmpLocale = null;
              } else {
                _tmpLocale = _cursor.getString(_cursorIndexOfLocale);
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
              final Long _tmpId;
              if (_cursor.isNull(_cursorIndexOfId)) {
                _tmpId = null;
              } else {
                _tmpId = _cursor.getLong(_cursorIndexOfId);
              }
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
              final String _tmpUrl;
              if (_cursor.isNull(_cursorIndexOfUrl)) {
                _tmpUrl = null;
              } else {
                _tmpUrl = _cursor.getString(_cursorIndexOfUrl);
              }
              final String _tmpImageUrl;
              if (_cursor.isNull(_cursorIndexOfImageUrl)) {
                _tmpImageUrl = null;
              } else {
                _tmpImageUrl = _cursor.getString(_cursorIndexOfImageUrl);
              }
              final String _tmpHeroImageUrl;
              if (_cursor.isNull(_cursorIndexOfHeroImageUrl)) {
                _tmpHeroImageUrl = null;
              } else {
                _tmpHeroImageUrl = _cursor.getString(_cursorIndexOfHeroImageUrl);
              }
              final Integer _tmpSquareFoot;
              if (_cursor.isNull(_cursorIndexOfSquareFoot)) {
                _tmpSquareFoot = null;
              } else {
                _tmpSquareFoot = _cursor.getInt(_cursorIndexOfSquareFoot);
              }
              final Long _tmpRegionId;
              if (_cursor.isNull(_cursorIndexOfRegionId)) {
                _tmpRegionId = null;
              } else {
                _tmpRegionId = _cursor.getLong(_cursorIndexOfRegionId);
              }
              final String _tmpTimezone;
              if (_cursor.isNull(_cursorIndexOfTimezone)) {
                _tmpTimezone = null;
              } else {
                _tmpTimezone = _cursor.getString(_cursorIndexOfTimezone);
              }
              final String _tmpAcsManagerEmail;
              if (_cursor.isNull(_cursorIndexOfAcsManagerEmail)) {
                _tmpAcsManagerEmail = null;
              } else {
                _tmpAcsManagerEmail = _cursor.getString(_cursorIndexOfAcsManagerEmail);
              }
              final String _tmpAccessEnabledAt;
              if (_cursor.isNull(_cursorIndexOfAccessEnabledAt)) {
                _tmpAccessEnabledAt = null;
              } else {
                _tmpAccessEnabledAt = _cursor.getString(_cursorIndexOfAccessEnabledAt);
              }
              final String _tmpVisitorAccessEnabledAt;
              if (_cursor.isNull(_cursorIndexOfVisitorAccessEnabledAt)) {
                _tmpVisitorAccessEnabledAt = null;
              } else {
                _tmpVisitorAccessEnabledAt = _cursor.getString(_cursorIndexOfVisitorAccessEnabledAt);
              }
              final String _tmpShuttledAt;
              if (_cursor.isNull(_cursorIndexOfShuttledAt)) {
                _tmpShuttledAt = null;
              } else {
                _tmpShuttledAt = _cursor.getString(_cursorIndexOfShuttledAt);
              }
              final String _tmpShuttleStopsUrl;
              if (_cursor.isNull(_cursorIndexOfShuttleStopsUrl)) {
                _tmpShuttleStopsUrl = null;
              } else {
                _tmpShuttleStopsUrl = _cursor.getString(_cursorIndexOfShuttleStopsUrl);
              }
              final String _tmpShuttlePositionUrl;
              if (_cursor.isNull(_cursorIndexOfShuttlePositionUrl)) {
                _tmpShuttlePositionUrl = null;
              } else {
                _tmpShuttlePositionUrl = _cursor.getString(_cursorIndexOfShuttlePositionUrl);
              }
              final String _tmpShuttleScheduleUrl;
              if (_cursor.isNull(_cursorIndexOfShuttleScheduleUrl)) {
                _tmpShuttleScheduleUrl = null;
              } else {
                _tmpShuttleScheduleUrl = _cursor.getString(_cursorIndexOfShuttleScheduleUrl);
              }
              final String _tmpShuttleAnnouncementsUrl;
              if (_cursor.isNull(_cursorIndexOfShuttleAnnouncementsUrl)) {
                _tmpShuttleAnnouncementsUrl = null;
              } else {
                _tmpShuttleAnnouncementsUrl = _cursor.getString(_cursorIndexOfShuttleAnnouncementsUrl);
              }
              final String _tmpActiveAt;
              if (_cursor.isNull(_cursorIndexOfActiveAt)) {
                _tmpActiveAt = null;
              } else {
                _tmpActiveAt = _cursor.getString(_cursorIndexOfActiveAt);
              }
              final Boolean _tmpAllowsGuestSignUp;
              final Integer _tmp;
              if (_cursor.isNull(_cursorIndexOfAllowsGuestSignUp)) {
                _tmp = null;
              } else {
                _tmp = _cursor.getInt(_cursorIndexOfAllowsGuestSignUp);
              }
              _tmpAllowsGuestSignUp = _tmp == null ? null : _tmp != 0;
              final String _tmpDirections;
              if (_cursor.isNull(_cursorIndexOfDirections)) {
                _tmpDirections = null;
              } else {
                _tmpDirections = _cursor.getString(_cursorIndexOfDirections);
              }
              final String _tmpFacebook;
              if (_cursor.isNull(_cursorIndexOfFacebook)) {
                _tmpFacebook = null;
              } else {
                _tmpFacebook = _cursor.getString(_cursorIndexOfFacebook);
              }
              final String _tmpInstagram;
              if (_cursor.isNull(_cursorIndexOfInstagram)) {
                _tmpInstagram = null;
              } else {
                _tmpInstagram = _cursor.getString(_cursorIndexOfInstagram);
              }
              final String _tmpTwitter;
              if (_cursor.isNull(_cursorIndexOfTwitter)) {
                _tmpTwitter = null;
              } else {
                _tmpTwitter = _cursor.getString(_cursorIndexOfTwitter);
              }
              final String _tmpPinterest;
              if (_cursor.isNull(_cursorIndexOfPinterest)) {
                _tmpPinterest = null;
              } else {
                _tmpPinterest = _cursor.getString(_cursorIndexOfPinterest);
              }
              final Long _tmpHidAccountId;
              if (_cursor.isNull(_cursorIndexOfHidAccountId)) {
                _tmpHidAccountId = null;
              } else {
                _tmpHidAccountId = _cursor.getLong(_cursorIndexOfHidAccountId);
              }
              final String _tmpConciergeUuid;
              if (_cursor.isNull(_cursorIndexOfConciergeUuid)) {
                _tmpConciergeUuid = null;
              } else {
                _tmpConciergeUuid = _cursor.getString(_cursorIndexOfConciergeUuid);
              }
              final String _tmpCurrencyType;
              if (_cursor.isNull(_cursorIndexOfCurrencyType)) {
                _tmpCurrencyType = null;
              } else {
                _tmpCurrencyType = _cursor.getString(_cursorIndexOfCurrencyType);
              }
              final Integer _tmpBuildingPopulation;
              if (_cursor.isNull(_cursorIndexOfBuildingPopulation)) {
                _tmpBuildingPopulation = null;
              } else {
                _tmpBuildingPopulation = _cursor.getInt(_cursorIndexOfBuildingPopulation);
              }
              final Boolean _tmpTest;
              final Integer _tmp_1;
              if (_cursor.isNull(_cursorIndexOfTest)) {
                _tmp_1 = null;
              } else {
                _tmp_1 = _cursor.getInt(_cursorIndexOfTest);
              }
              _tmpTest = _tmp_1 == null ? null : _tmp_1 != 0;
              final Long _tmpWhitelabelId;
              if (_cursor.isNull(_cursorIndexOfWhitelabelId)) {
                _tmpWhitelabelId = null;
              } else {
                _tmpWhitelabelId = _cursor.getLong(_cursorIndexOfWhitelabelId);
              }
              final Long _tmpThemeId;
              if (_cursor.isNull(_cursorIndexOfThemeId)) {
                _tmpThemeId = null;
              } else {
                _tmpThemeId = _cursor.getLong(_cursorIndexOfThemeId);
              }
              final Long _tmpPortfolioId;
              if (_cursor.isNull(_cursorIndexOfPortfolioId)) {
                _tmpPortfolioId = null;
              } else {
                _tmpPortfolioId = _cursor.getLong(_cursorIndexOfPortfolioId);
              }
              _item = new BuildingDb(_tmpAddress,_tmpAddress1,_tmpAddress2,_tmpCity,_tmpState,_tmpZipCode,_tmpStreetNumber,_tmpRoute,_tmpLocality,_tmpAdministrativeArea1,_tmpAdministrativeArea2,_tmpPostalCode,_tmpCountry,_tmpCountryCode,_tmpFormattedAddress,_tmpPlaceId,_tmpLocale,_tmpLatitude,_tmpLongitude,_tmpId,_tmpUuid,_tmpSlug,_tmpName,_tmpDisplayName,_tmpDescription,_tmpUrl,_tmpImageUrl,_tmpHeroImageUrl,_tmpSquareFoot,_tmpRegionId,_tmpTimezone,_tmpAcsManagerEmail,_tmpAccessEnabledAt,_tmpVisitorAccessEnabledAt,_tmpShuttledAt,_tmpShuttleStopsUrl,_tmpShuttlePositionUrl,_tmpShuttleScheduleUrl,_tmpShuttleAnnouncementsUrl,_tmpActiveAt,_tmpAllowsGuestSignUp,_tmpDirections,_tmpFacebook,_tmpInstagram,_tmpTwitter,_tmpPinterest,_tmpHidAccountId,_tmpConciergeUuid,_tmpCurrencyType,_tmpBuildingPopulation,_tmpTest,_tmpWhitelabelId,_tmpThemeId,_tmpPortfolioId);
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
  public Object getShuttleJsonByBuilding(final String buildingUuid,
      final Continuation<? super List<ShuttleJsonDb>> $completion) {
    final String _sql = "select * from shuttle_jsons WHERE building_uuid = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (buildingUuid == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, buildingUuid);
    }
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, true, _cancellationSignal, new Callable<List<ShuttleJsonDb>>() {
      @Override
      @NonNull
      public List<ShuttleJsonDb> call() throws Exception {
        __db.beginTransaction();
        try {
          final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
          try {
            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
            final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
            final int _cursorIndexOfPublicBuildingId = CursorUtil.getColumnIndexOrThrow(_cursor, "public_building_id");
            final int _cursorIndexOfPublicBuildingUuid = CursorUtil.getColumnIndexOrThrow(_cursor, "building_uuid");
            final List<ShuttleJsonDb> _result = new ArrayList<ShuttleJsonDb>(_cursor.getCount());
            while (_cursor.moveToNext()) {
              final ShuttleJsonDb _item;
              final long _tmpId;
              _tmpId = _cursor.getLong(_cursorIndexOfId);
              final String _tmpName;
              if (_cursor.isNull(_cursorIndexOfName)) {
                _tmpName = null;
              } else {
                _tmpName = _cursor.getString(_cursorIndexOfName);
              }
              final Long _tmpPublicBuildingId;
              if (_cursor.isNull(_cursorIndexOfPublicBuildingId)) {
                _tmpPublicBuildingId = null;
              } else {
                _tmpPublicBuildingId = _cursor.getLong(_cursorIndexOfPublicBuildingId);
              }
              final String _tmpPublicBuildingUuid;
              if (_cursor.isNull(_cursorIndexOfPublicBuildingUuid)) {
                _tmpPublicBuildingUuid = null;
              } else {
                _tmpPublicBuildingUuid = _cursor.getString(_cursorIndexOfPublicBuildingUuid);
              }
              _item = new ShuttleJsonDb(_tmpId,_tmpName,_tmpPublicBuildingId,_tmpPublicBuildingUuid);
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
  public Object getSecondaryContentByBuilding(final String buildingUuid,
      final Continuation<? super SecondaryContentDb> $completion) {
    final String _sql = "select * from secondary_contents WHERE building_uuid = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (buildingUuid == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, buildingUuid);
    }
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, true, _cancellationSignal, new Callable<SecondaryContentDb>() {
      @Override
      @Nullable
      public SecondaryContentDb call() throws Exception {
        __db.beginTransaction();
        try {
          final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
          try {
            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
            final int _cursorIndexOfUuid = CursorUtil.getColumnIndexOrThrow(_cursor, "uuid");
            final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
            final int _cursorIndexOfImageUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "image_url");
            final int _cursorIndexOfPublicBuildingId = CursorUtil.getColumnIndexOrThrow(_cursor, "public_building_id");
            final int _cursorIndexOfPublicBuildingUuid = CursorUtil.getColumnIndexOrThrow(_cursor, "building_uuid");
            final SecondaryContentDb _result;
            if (_cursor.moveToFirst()) {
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
              final String _tmpImageUrl;
              if (_cursor.isNull(_cursorIndexOfImageUrl)) {
                _tmpImageUrl = null;
              } else {
                _tmpImageUrl = _cursor.getString(_cursorIndexOfImageUrl);
              }
              final Long _tmpPublicBuildingId;
              if (_cursor.isNull(_cursorIndexOfPublicBuildingId)) {
                _tmpPublicBuildingId = null;
              } else {
                _tmpPublicBuildingId = _cursor.getLong(_cursorIndexOfPublicBuildingId);
              }
              final String _tmpPublicBuildingUuid;
              if (_cursor.isNull(_cursorIndexOfPublicBuildingUuid)) {
                _tmpPublicBuildingUuid = null;
              } else {
                _tmpPublicBuildingUuid = _cursor.getString(_cursorIndexOfPublicBuildingUuid);
              }
              _result = new SecondaryContentDb(_tmpId,_tmpUuid,_tmpName,_tmpImageUrl,_tmpPublicBuildingId,_tmpPublicBuildingUuid);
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
