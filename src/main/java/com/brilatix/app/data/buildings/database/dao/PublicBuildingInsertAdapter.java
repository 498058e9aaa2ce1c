/*
 * Turns one BuildingDb object into a 54-column upsert on the public_buildings table. Room's
 * EntityInsertionAdapter takes the SQL from createQuery, prepares it, then calls bind for each
 * entity before running it, so the two methods must agree: the Nth backticked column name pairs
 * with the Nth placeholder, which bind fills by 1-based index N. A field that is null becomes SQL
 * NULL. Otherwise text goes through bindString, whole numbers through bindLong, and booleans are
 * first mapped to 1 or 0.
 */
package com.brilatix.app.data.buildings.database.dao;

import androidx.annotation.NonNull;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.brilatix.app.data.buildings.database.entities.BuildingDb;

public final class PublicBuildingInsertAdapter extends EntityInsertionAdapter<BuildingDb> {
    public PublicBuildingInsertAdapter(@NonNull RoomDatabase database) {
        super(database);
    }

    @NonNull
    @Override
    public final String createQuery() {
        // INSERT OR REPLACE means that a row colliding on a primary key or unique constraint is
        // deleted and this one is inserted in its place, so saving a building again overwrites it
        // instead of failing. Adding, removing or reordering a column here changes the placeholder
        // count and shifts every later bind index, so bind must be edited to match.
        return "INSERT OR REPLACE INTO `public_buildings` (`address`,`address_1`,`address_2`,`city`,`state`,`zipcode`,`street_number`,`route`,`locality`,`administrative_area_1`,`administrative_area_2`,`postal_code`,`country`,`country_code`,`formatted_address`,`place_id`,`locale`,`latitude`,`longitude`,`id`,`uuid`,`slug`,`name`,`display_name`,`description`,`url`,`image_url`,`hero_image_url`,`square_foot`,`region_id`,`timezone`,`acs_manager_email`,`access_enabled_at`,`visitor_access_enabled_at`,`shuttled_at`,`shuttle_stops_url`,`shuttle_position_url`,`shuttle_schedule_url`,`shuttle_announcements_url`,`active_at`,`allows_guest_signup`,`directions`,`facebook`,`instagram`,`twitter`,`pinterest`,`hid_account_id`,`concierge_uuid`,`currency_type`,`building_population`,`test`,`whitelabel_id`,`theme_id`,`portfolio_id`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
    }

    /**
     * Binds every index from 1 to 54 on each call, with either a value or NULL. A statement that
     * is reused therefore keeps no parameter left over from an earlier entity. Every branch
     * follows the column order of createQuery.
     */
    @Override
    public final void bind(@NonNull SupportSQLiteStatement stmt, @NonNull BuildingDb value) {
        // Each field follows the same pattern. A null getter result is written as SQL NULL, not as
        // an empty string or zero, so a missing value can still be told apart from a blank one in
        // queries.
        if (value.getAddress() == null) {
            stmt.bindNull(1);
        } else {
            stmt.bindString(1, value.getAddress());
        }
        if (value.getAddress1() == null) {
            stmt.bindNull(2);
        } else {
            stmt.bindString(2, value.getAddress1());
        }
        if (value.getAddress2() == null) {
            stmt.bindNull(3);
        } else {
            stmt.bindString(3, value.getAddress2());
        }
        if (value.getCity() == null) {
            stmt.bindNull(4);
        } else {
            stmt.bindString(4, value.getCity());
        }
        if (value.getState() == null) {
            stmt.bindNull(5);
        } else {
            stmt.bindString(5, value.getState());
        }
        if (value.getZipCode() == null) {
            stmt.bindNull(6);
        } else {
            stmt.bindString(6, value.getZipCode());
        }
        if (value.getStreetNumber() == null) {
            stmt.bindNull(7);
        } else {
            stmt.bindString(7, value.getStreetNumber());
        }
        if (value.getRoute() == null) {
            stmt.bindNull(8);
        } else {
            stmt.bindString(8, value.getRoute());
        }
        if (value.getLocality() == null) {
            stmt.bindNull(9);
        } else {
            stmt.bindString(9, value.getLocality());
        }
        if (value.getAdministrativeArea1() == null) {
            stmt.bindNull(10);
        } else {
            stmt.bindString(10, value.getAdministrativeArea1());
        }
        if (value.getAdministrativeArea2() == null) {
            stmt.bindNull(11);
        } else {
            stmt.bindString(11, value.getAdministrativeArea2());
        }
        if (value.getPostalCode() == null) {
            stmt.bindNull(12);
        } else {
            stmt.bindString(12, value.getPostalCode());
        }
        if (value.getCountry() == null) {
            stmt.bindNull(13);
        } else {
            stmt.bindString(13, value.getCountry());
        }
        if (value.getCountryCode() == null) {
            stmt.bindNull(14);
        } else {
            stmt.bindString(14, value.getCountryCode());
        }
        if (value.getFormattedAddress() == null) {
            stmt.bindNull(15);
        } else {
            stmt.bindString(15, value.getFormattedAddress());
        }
        if (value.getPlaceId() == null) {
            stmt.bindNull(16);
        } else {
            stmt.bindString(16, value.getPlaceId());
        }
        if (value.getLocale() == null) {
            stmt.bindNull(17);
        } else {
            stmt.bindString(17, value.getLocale());
        }
        // Latitude and longitude go through bindString, so they are stored as the text the entity
        // holds, not converted to numbers here.
        if (value.getLatitude() == null) {
            stmt.bindNull(18);
        } else {
            stmt.bindString(18, value.getLatitude());
        }
        if (value.getLongitude() == null) {
            stmt.bindNull(19);
        } else {
            stmt.bindString(19, value.getLongitude());
        }
        // id is the 20th column in createQuery, so it binds at index 20, not 1. The getter returns
        // a boxed number, so the value can be null, and a null id is written as NULL.
        if (value.getId() == null) {
            stmt.bindNull(20);
        } else {
            stmt.bindLong(20, value.getId());
        }
        if (value.getUuid() == null) {
            stmt.bindNull(21);
        } else {
            stmt.bindString(21, value.getUuid());
        }
        if (value.getSlug() == null) {
            stmt.bindNull(22);
        } else {
            stmt.bindString(22, value.getSlug());
        }
        if (value.getName() == null) {
            stmt.bindNull(23);
        } else {
            stmt.bindString(23, value.getName());
        }
        if (value.getDisplayName() == null) {
            stmt.bindNull(24);
        } else {
            stmt.bindString(24, value.getDisplayName());
        }
        if (value.getDescription() == null) {
            stmt.bindNull(25);
        } else {
            stmt.bindString(25, value.getDescription());
        }
        if (value.getUrl() == null) {
            stmt.bindNull(26);
        } else {
            stmt.bindString(26, value.getUrl());
        }
        if (value.getImageUrl() == null) {
            stmt.bindNull(27);
        } else {
            stmt.bindString(27, value.getImageUrl());
        }
        if (value.getHeroImageUrl() == null) {
            stmt.bindNull(28);
        } else {
            stmt.bindString(28, value.getHeroImageUrl());
        }
        // square_foot and region_id are integer columns bound with bindLong. A null check is
        // needed because their getters return boxed values.
        if (value.getSquareFoot() == null) {
            stmt.bindNull(29);
        } else {
            stmt.bindLong(29, value.getSquareFoot());
        }
        if (value.getRegionId() == null) {
            stmt.bindNull(30);
        } else {
            stmt.bindLong(30, value.getRegionId());
        }
        if (value.getTimezone() == null) {
            stmt.bindNull(31);
        } else {
            stmt.bindString(31, value.getTimezone());
        }
        if (value.getAcsManagerEmail() == null) {
            stmt.bindNull(32);
        } else {
            stmt.bindString(32, value.getAcsManagerEmail());
        }
        // Timestamp-like fields such as access_enabled_at are bound as plain strings. No date
        // parsing or formatting happens in this method.
        if (value.getAccessEnabledAt() == null) {
            stmt.bindNull(33);
        } else {
            stmt.bindString(33, value.getAccessEnabledAt());
        }
        if (value.getVisitorAccessEnabledAt() == null) {
            stmt.bindNull(34);
        } else {
            stmt.bindString(34, value.getVisitorAccessEnabledAt());
        }
        if (value.getShuttledAt() == null) {
            stmt.bindNull(35);
        } else {
            stmt.bindString(35, value.getShuttledAt());
        }
        if (value.getShuttleStopsUrl() == null) {
            stmt.bindNull(36);
        } else {
            stmt.bindString(36, value.getShuttleStopsUrl());
        }
        if (value.getShuttlePositionUrl() == null) {
            stmt.bindNull(37);
        } else {
            stmt.bindString(37, value.getShuttlePositionUrl());
        }
        if (value.getShuttleScheduleUrl() == null) {
            stmt.bindNull(38);
        } else {
            stmt.bindString(38, value.getShuttleScheduleUrl());
        }
        if (value.getShuttleAnnouncementsUrl() == null) {
            stmt.bindNull(39);
        } else {
            stmt.bindString(39, value.getShuttleAnnouncementsUrl());
        }
        if (value.getActiveAt() == null) {
            stmt.bindNull(40);
        } else {
            stmt.bindString(40, value.getActiveAt());
        }
        // SQLite has no boolean type, so the nullable flag is mapped to an Integer first. True
        // becomes 1, false becomes 0, and null stays null. For example, getAllowsGuestSignUp()
        // returning false binds 0 at index 41, while returning null binds NULL there.
        final Integer guestSignUpFlag;
        if (value.getAllowsGuestSignUp() == null) {
            guestSignUpFlag = null;
        } else {
            guestSignUpFlag = value.getAllowsGuestSignUp() ? 1 : 0;
        }
        // Binding the mapped Integer in a separate step keeps all three states (true, false and
        // unknown) distinct in the column.
        if (guestSignUpFlag == null) {
            stmt.bindNull(41);
        } else {
            stmt.bindLong(41, guestSignUpFlag);
        }
        if (value.getDirections() == null) {
            stmt.bindNull(42);
        } else {
            stmt.bindString(42, value.getDirections());
        }
        if (value.getFacebook() == null) {
            stmt.bindNull(43);
        } else {
            stmt.bindString(43, value.getFacebook());
        }
        if (value.getInstagram() == null) {
            stmt.bindNull(44);
        } else {
            stmt.bindString(44, value.getInstagram());
        }
        if (value.getTwitter() == null) {
            stmt.bindNull(45);
        } else {
            stmt.bindString(45, value.getTwitter());
        }
        if (value.getPinterest() == null) {
            stmt.bindNull(46);
        } else {
            stmt.bindString(46, value.getPinterest());
        }
        // hid_account_id, at index 47, is an integer and is bound with bindLong.
        if (value.getHidAccountId() == null) {
            stmt.bindNull(47);
        } else {
            stmt.bindLong(47, value.getHidAccountId());
        }
        if (value.getConciergeUuid() == null) {
            stmt.bindNull(48);
        } else {
            stmt.bindString(48, value.getConciergeUuid());
        }
        if (value.getCurrencyType() == null) {
            stmt.bindNull(49);
        } else {
            stmt.bindString(49, value.getCurrencyType());
        }
        // building_population is a numeric count bound with bindLong at index 50.
        if (value.getBuildingPopulation() == null) {
            stmt.bindNull(50);
        } else {
            stmt.bindLong(50, value.getBuildingPopulation());
        }
        // This uses the same three-state mapping as guestSignUpFlag and writes 1, 0 or NULL to the
        // test column at index 51.
        final Integer testFlag;
        if (value.getTest() == null) {
            testFlag = null;
        } else {
            testFlag = value.getTest() ? 1 : 0;
        }
        if (testFlag == null) {
            stmt.bindNull(51);
        } else {
            stmt.bindLong(51, testFlag);
        }
        // whitelabel_id, theme_id and portfolio_id are nullable integer references bound at
        // indices 52 to 54.
        if (value.getWhitelabelId() == null) {
            stmt.bindNull(52);
        } else {
            stmt.bindLong(52, value.getWhitelabelId());
        }
        if (value.getThemeId() == null) {
            stmt.bindNull(53);
        } else {
            stmt.bindLong(53, value.getThemeId());
        }
        // portfolio_id is the last column, so its index of 54 must equal the number of
        // placeholders in createQuery.
        if (value.getPortfolioId() == null) {
            stmt.bindNull(54);
        } else {
            stmt.bindLong(54, value.getPortfolioId());
        }
    }
}
