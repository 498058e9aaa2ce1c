/*
 * Persists EventPostDb entities into the events table through Room's insertion adapter.
 * createQuery returns a single INSERT OR REPLACE over 48 columns, and bind walks the entity in
 * that same column order, writing each field into the placeholder at the same position. Absent
 * fields become SQL NULL. Text fields are bound as strings, coordinates as doubles, counts and ids
 * as integers, and the three flags as 0 or 1.
 */
package com.brilatix.app.data.homecontent.database.dao;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.brilatix.app.data.homecontent.database.entities.articles.events.EventPostDb;

public final class EventPostInsertionAdapter extends EntityInsertionAdapter<EventPostDb> {
    public EventPostInsertionAdapter(RoomDatabase roomDatabase) {
        super(roomDatabase);
    }

    @Override
    public final String createQuery() {
        // There are 48 columns and 48 placeholders. Any column added, removed or reordered here
        // must be mirrored in bind, because Room matches values by index alone and a shift would
        // store every later field in the wrong column. Unlike several sibling tables, id is a
        // plain placeholder without nullif, so an id of 0 is stored as 0. A row whose key clashes
        // with a stored one is deleted and rewritten, so every column takes the new entity's value
        // and no partial update happens through this statement.
        return "INSERT OR REPLACE INTO `events` (`id`,`uuid`,`title`,`subtitle`,`description`,`image_url`,`address_1`,`address_2`,`city`,`state`,`zipcode`,`postal_code`,`street_number`,`route`,`locality`,`administrative_area_1`,`administrative_area_2`,`country`,`country_code`,`formatted_address`,`place_id`,`currency_type`,`slug`,`locale`,`phone_number`,`start_at`,`end_at`,`latitude`,`longitude`,`user_count`,`user_rating`,`url`,`rsvp_enabled`,`price`,`capacity`,`directions`,`cta_url`,`cta_label`,`company_id`,`company_uuid`,`company_name`,`remind_at`,`display_at`,`display_end`,`created_at`,`updated_at`,`deleted_at`,`is_published`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
    }

    @Override
    public final void bind(SupportSQLiteStatement supportSQLiteStatement, EventPostDb eventPostDb) {
        // id is bound first, without a null check. Each following index counts up by one per
        // column.
        supportSQLiteStatement.bindLong(1, eventPostDb.getId());
        // Every nullable text field follows this pattern: a null getter result binds NULL, and
        // anything else binds the string as is, including an empty string.
        if (eventPostDb.getUuid() == null) {
            supportSQLiteStatement.bindNull(2);
        } else {
            supportSQLiteStatement.bindString(2, eventPostDb.getUuid());
        }
        if (eventPostDb.getTitle() == null) {
            supportSQLiteStatement.bindNull(3);
        } else {
            supportSQLiteStatement.bindString(3, eventPostDb.getTitle());
        }
        if (eventPostDb.getSubtitle() == null) {
            supportSQLiteStatement.bindNull(4);
        } else {
            supportSQLiteStatement.bindString(4, eventPostDb.getSubtitle());
        }
        if (eventPostDb.getDescription() == null) {
            supportSQLiteStatement.bindNull(5);
        } else {
            supportSQLiteStatement.bindString(5, eventPostDb.getDescription());
        }
        if (eventPostDb.getImageUrl() == null) {
            supportSQLiteStatement.bindNull(6);
        } else {
            supportSQLiteStatement.bindString(6, eventPostDb.getImageUrl());
        }
        // The two address lines are kept apart as address_1 and address_2 and are never joined.
        if (eventPostDb.getAddress_1() == null) {
            supportSQLiteStatement.bindNull(7);
        } else {
            supportSQLiteStatement.bindString(7, eventPostDb.getAddress_1());
        }
        if (eventPostDb.getAddress_2() == null) {
            supportSQLiteStatement.bindNull(8);
        } else {
            supportSQLiteStatement.bindString(8, eventPostDb.getAddress_2());
        }
        if (eventPostDb.getCity() == null) {
            supportSQLiteStatement.bindNull(9);
        } else {
            supportSQLiteStatement.bindString(9, eventPostDb.getCity());
        }
        if (eventPostDb.getState() == null) {
            supportSQLiteStatement.bindNull(10);
        } else {
            supportSQLiteStatement.bindString(10, eventPostDb.getState());
        }
        // zipcode and postal_code are separate columns and are written independently, so one being
        // null does not affect the other.
        if (eventPostDb.getZipcode() == null) {
            supportSQLiteStatement.bindNull(11);
        } else {
            supportSQLiteStatement.bindString(11, eventPostDb.getZipcode());
        }
        if (eventPostDb.getPostalCode() == null) {
            supportSQLiteStatement.bindNull(12);
        } else {
            supportSQLiteStatement.bindString(12, eventPostDb.getPostalCode());
        }
        if (eventPostDb.getStreetNumber() == null) {
            supportSQLiteStatement.bindNull(13);
        } else {
            supportSQLiteStatement.bindString(13, eventPostDb.getStreetNumber());
        }
        if (eventPostDb.getRoute() == null) {
            supportSQLiteStatement.bindNull(14);
        } else {
            supportSQLiteStatement.bindString(14, eventPostDb.getRoute());
        }
        if (eventPostDb.getLocality() == null) {
            supportSQLiteStatement.bindNull(15);
        } else {
            supportSQLiteStatement.bindString(15, eventPostDb.getLocality());
        }
        // The administrative area levels and the country fields that follow are stored as separate
        // strings alongside formatted_address. Nothing checks that they agree.
        if (eventPostDb.getAdministrativeArea_1() == null) {
            supportSQLiteStatement.bindNull(16);
        } else {
            supportSQLiteStatement.bindString(16, eventPostDb.getAdministrativeArea_1());
        }
        if (eventPostDb.getAdministrativeArea_2() == null) {
            supportSQLiteStatement.bindNull(17);
        } else {
            supportSQLiteStatement.bindString(17, eventPostDb.getAdministrativeArea_2());
        }
        if (eventPostDb.getCountry() == null) {
            supportSQLiteStatement.bindNull(18);
        } else {
            supportSQLiteStatement.bindString(18, eventPostDb.getCountry());
        }
        if (eventPostDb.getCountryCode() == null) {
            supportSQLiteStatement.bindNull(19);
        } else {
            supportSQLiteStatement.bindString(19, eventPostDb.getCountryCode());
        }
        if (eventPostDb.getFormattedAddress() == null) {
            supportSQLiteStatement.bindNull(20);
        } else {
            supportSQLiteStatement.bindString(20, eventPostDb.getFormattedAddress());
        }
        if (eventPostDb.getPlaceId() == null) {
            supportSQLiteStatement.bindNull(21);
        } else {
            supportSQLiteStatement.bindString(21, eventPostDb.getPlaceId());
        }
        if (eventPostDb.getCurrencyType() == null) {
            supportSQLiteStatement.bindNull(22);
        } else {
            supportSQLiteStatement.bindString(22, eventPostDb.getCurrencyType());
        }
        if (eventPostDb.getSlug() == null) {
            supportSQLiteStatement.bindNull(23);
        } else {
            supportSQLiteStatement.bindString(23, eventPostDb.getSlug());
        }
        if (eventPostDb.getLocale() == null) {
            supportSQLiteStatement.bindNull(24);
        } else {
            supportSQLiteStatement.bindString(24, eventPostDb.getLocale());
        }
        if (eventPostDb.getPhoneNumber() == null) {
            supportSQLiteStatement.bindNull(25);
        } else {
            supportSQLiteStatement.bindString(25, eventPostDb.getPhoneNumber());
        }
        // start_at and end_at are stored as text exactly as the entity holds them, with no parsing
        // or time zone conversion. Any ordering in SQL therefore depends on the string format.
        if (eventPostDb.getStartAt() == null) {
            supportSQLiteStatement.bindNull(26);
        } else {
            supportSQLiteStatement.bindString(26, eventPostDb.getStartAt());
        }
        if (eventPostDb.getEndAt() == null) {
            supportSQLiteStatement.bindNull(27);
        } else {
            supportSQLiteStatement.bindString(27, eventPostDb.getEndAt());
        }
        // Latitude and longitude are bound as REAL values through doubleValue, so 40.7 stays 40.7.
        // A missing coordinate is NULL rather than 0, so a location at 0,0 is not confused with no
        // location.
        if (eventPostDb.getLatitude() == null) {
            supportSQLiteStatement.bindNull(28);
        } else {
            supportSQLiteStatement.bindDouble(28, eventPostDb.getLatitude().doubleValue());
        }
        if (eventPostDb.getLongitude() == null) {
            supportSQLiteStatement.bindNull(29);
        } else {
            supportSQLiteStatement.bindDouble(29, eventPostDb.getLongitude().doubleValue());
        }
        // user_count is read as an int and widened to long. A null count stays NULL.
        if (eventPostDb.getUserCount() == null) {
            supportSQLiteStatement.bindNull(30);
        } else {
            supportSQLiteStatement.bindLong(30, (long) eventPostDb.getUserCount().intValue());
        }
        // user_rating is read as a Boolean and written as 1 for true, 0 for false, or NULL when
        // unset.
        Integer userRating = eventPostDb.getUserRating() == null ? null : Integer.valueOf(eventPostDb.getUserRating().booleanValue() ? 1 : 0);
        if (userRating == null) {
            supportSQLiteStatement.bindNull(31);
        } else {
            supportSQLiteStatement.bindLong(31, (long) userRating.intValue());
        }
        if (eventPostDb.getUrl() == null) {
            supportSQLiteStatement.bindNull(32);
        } else {
            supportSQLiteStatement.bindString(32, eventPostDb.getUrl());
        }
        // rsvp_enabled uses the same three-way mapping: true becomes 1, false becomes 0 and null
        // becomes NULL.
        Integer rsvpEnabled = eventPostDb.getRsvpEnabled() == null ? null : Integer.valueOf(eventPostDb.getRsvpEnabled().booleanValue() ? 1 : 0);
        if (rsvpEnabled == null) {
            supportSQLiteStatement.bindNull(33);
        } else {
            supportSQLiteStatement.bindLong(33, (long) rsvpEnabled.intValue());
        }
        // price is bound as text here, unlike the integer price in the attachable table, so the
        // value is stored verbatim.
        if (eventPostDb.getPrice() == null) {
            supportSQLiteStatement.bindNull(34);
        } else {
            supportSQLiteStatement.bindString(34, eventPostDb.getPrice());
        }
        // capacity is an int widened to long. A null capacity is stored as NULL, which stays
        // distinct from a capacity of 0.
        if (eventPostDb.getCapacity() == null) {
            supportSQLiteStatement.bindNull(35);
        } else {
            supportSQLiteStatement.bindLong(35, (long) eventPostDb.getCapacity().intValue());
        }
        if (eventPostDb.getDirections() == null) {
            supportSQLiteStatement.bindNull(36);
        } else {
            supportSQLiteStatement.bindString(36, eventPostDb.getDirections());
        }
        if (eventPostDb.getCtaUrl() == null) {
            supportSQLiteStatement.bindNull(37);
        } else {
            supportSQLiteStatement.bindString(37, eventPostDb.getCtaUrl());
        }
        if (eventPostDb.getCtaLabel() == null) {
            supportSQLiteStatement.bindNull(38);
        } else {
            supportSQLiteStatement.bindString(38, eventPostDb.getCtaLabel());
        }
        // company_id goes in as a 64-bit integer through longValue, while company_uuid and
        // company_name below are text. All three are written independently, with no check that
        // they refer to the same company.
        if (eventPostDb.getCompanyId() == null) {
            supportSQLiteStatement.bindNull(39);
        } else {
            supportSQLiteStatement.bindLong(39, eventPostDb.getCompanyId().longValue());
        }
        if (eventPostDb.getCompanyUuid() == null) {
            supportSQLiteStatement.bindNull(40);
        } else {
            supportSQLiteStatement.bindString(40, eventPostDb.getCompanyUuid());
        }
        if (eventPostDb.getCompanyName() == null) {
            supportSQLiteStatement.bindNull(41);
        } else {
            supportSQLiteStatement.bindString(41, eventPostDb.getCompanyName());
        }
        // remind_at, display_at and display_end are text timestamps bound as given, like start_at.
        if (eventPostDb.getRemindAt() == null) {
            supportSQLiteStatement.bindNull(42);
        } else {
            supportSQLiteStatement.bindString(42, eventPostDb.getRemindAt());
        }
        if (eventPostDb.getDisplayAt() == null) {
            supportSQLiteStatement.bindNull(43);
        } else {
            supportSQLiteStatement.bindString(43, eventPostDb.getDisplayAt());
        }
        if (eventPostDb.getDisplayEnd() == null) {
            supportSQLiteStatement.bindNull(44);
        } else {
            supportSQLiteStatement.bindString(44, eventPostDb.getDisplayEnd());
        }
        // created_at, updated_at and deleted_at are copied from the entity as text. This adapter
        // does not stamp the current time, so the stored values are whatever the caller set.
        if (eventPostDb.getCreatedAt() == null) {
            supportSQLiteStatement.bindNull(45);
        } else {
            supportSQLiteStatement.bindString(45, eventPostDb.getCreatedAt());
        }
        if (eventPostDb.getUpdatedAt() == null) {
            supportSQLiteStatement.bindNull(46);
        } else {
            supportSQLiteStatement.bindString(46, eventPostDb.getUpdatedAt());
        }
        if (eventPostDb.getDeletedAt() == null) {
            supportSQLiteStatement.bindNull(47);
        } else {
            supportSQLiteStatement.bindString(47, eventPostDb.getDeletedAt());
        }
        // is_published comes from isPublished and follows the flag mapping: true gives 1, false
        // gives 0 and null gives NULL. It fills the last placeholder, index 48.
        Integer valueOf = eventPostDb.isPublished() != null ? Integer.valueOf(eventPostDb.isPublished().booleanValue() ? 1 : 0) : null;
        if (valueOf == null) {
            supportSQLiteStatement.bindNull(48);
        } else {
            supportSQLiteStatement.bindLong(48, (long) valueOf.intValue());
        }
    }
}
