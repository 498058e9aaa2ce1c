/*
 * Maps rows of the universal_content and claims_details SQLite tables to and from
 * UniversalContentDb and ClaimsDetailsDb objects through Room, implementing the abstract
 * UniversalContentDao. Writes go through two insertion adapters built in the constructor: one,
 * defined here, binds 81 entity properties to an INSERT OR REPLACE statement, and the other is a
 * ClaimsDetailsAdapter. Reads take a pooled RoomSQLiteQuery, bind any argument, open a cursor,
 * look up each column index by name and rebuild entities field by field. Along the way 0/1
 * integers become Booleans and cta_type text goes through a CtaTypeConverter. Every public method
 * except getRequiredConverters runs its work in a transaction on the shared RoomDatabase, marks it
 * successful only after the result is ready, and ends it in a finally block.
 */
package com.brilatix.app.data.homecontent.database.dao;

import android.database.Cursor;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.brilatix.app.data.homecontent.database.CtaTypeConverter;
import com.brilatix.app.data.homecontent.database.entities.articles.universalcontent.ClaimsDetailsDb;
import com.brilatix.app.data.homecontent.database.entities.articles.universalcontent.UniversalContentDb;
import com.brilatix.app.data.homecontent.entities.CtaType;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Silences unchecked and deprecation warnings for the whole class. It changes no runtime behavior;
 * removing it would only let those warnings show again when building.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class UniversalContentDao_Impl extends UniversalContentDao {
    // The RoomDatabase that every method runs against, and the one both insertion adapters are
    // built on, so reads and writes share its connection handling and transaction state. If a
    // caller already has a transaction open on this database, the transactions begun here nest
    // inside it, and the outer transaction decides whether anything is finally committed.
    public final RoomDatabase __db;

    // Holds the INSERT OR REPLACE text for universal_content and the binder that fills its 81
    // parameters; insertContent is its only user in this class. Room's EntityInsertionAdapter
    // reuses one prepared statement between calls, so each bind must overwrite every parameter.
    // bind does this by setting all 81 positions whether or not the value is null.
    public final EntityInsertionAdapter<UniversalContentDb> __insertionAdapterOfUniversalContentDb;

    // Insertion adapter for claims_details rows, used only by insertClaimsDetails. Its statement
    // text and binding live in ClaimsDetailsAdapter, not here, so a column change to
    // claims_details must be matched there and in the reader in getClaimsDetails.
    public final ClaimsDetailsAdapter __insertionAdapterOfClaimsDetailsDb;

    // One converter instance shared by the binder and both universal_content readers. It turns a
    // CtaType into the text stored in cta_type and turns that text back into a CtaType. Because
    // the same instance is used in both directions, a value written by insertContent comes back
    // equal from getContent as long as fromType and toType are inverses of each other.
    public final CtaTypeConverter __ctaTypeConverter = new CtaTypeConverter();

    // Only wires objects together; no SQL runs here. The anonymous adapter and the
    // ClaimsDetailsAdapter both receive the same database passed in, so every later insert runs
    // against the same database the reads use.
    public UniversalContentDao_Impl(RoomDatabase __db) {
        this.__db = __db;
        // Anonymous adapter that supplies both the SQL text and the per-entity binding for
        // universal_content. createQuery and bind must stay in lockstep, because a placeholder's
        // position is the only link between a column name and the value bound to it.
        this.__insertionAdapterOfUniversalContentDb = new EntityInsertionAdapter<UniversalContentDb>(__db) {
            @Override
            public String createQuery() {
                // Lists 81 columns and 81 placeholders; the n-th column receives whatever bind
                // puts at index n, so uuid goes to ?1 and image_alt_text to ?81. Adding a column
                // means appending a name, a ? and a matching bind call. Otherwise SQLite rejects
                // the statement for a count mismatch or, if counts still agree, values land in the
                // wrong columns. Under OR REPLACE, an insert that collides with an existing row on
                // a unique constraint deletes that row and inserts the new one instead of failing.
                return "INSERT OR REPLACE INTO `universal_content` (`uuid`,`type`,`title`,`title_uuid`,`subtitle`,`subtitle_uuid`,`description`,`description_uuid`,`image_url`,`image_url_uuid`,`start_at`,`end_at`,`display_start_at`,`display_end_at`,`display_calendar_icon`,`cta_type`,`cta_url`,`cta_url_uuid`,`cta_label`,`cta_label_uuid`,`cta_label_at_capacity`,`cta_label_at_capacity_uuid`,`disable_cta_at_capacity`,`cta_display_start_at`,`cta_display_end_at`,`claimable`,`max_claims_total`,`max_claims_per_user`,`claims_reset_interval`,`rsvp_enabled`,`capacity`,`unpublish_at_capacity`,`attachable_content_uuid`,`attachable_company_uuid`,`attachable_service_uuid`,`attachable_amenity_uuid`,`attach_secondary_content`,`attach_community_forum`,`attach_office_capacity_manager`,`host_company_uuid`,`host_custom_text`,`host_custom_text_uuid`,`url`,`url_uuid`,`virtual_url`,`virtual_text`,`virtual_text_uuid`,`formatted_address`,`street_number`,`route`,`locality`,`administrative_area_1`,`administrative_area_2`,`postal_code`,`country_code`,`country`,`place_id`,`latitude`,`longitude`,`directions`,`directions_uuid`,`virtual_directions`,`virtual_directions_uuid`,`locale`,`price`,`currency_type`,`building_uuid`,`created_at`,`updated_at`,`deleted_at`,`id`,`description_title_uuid`,`host_company_name`,`rich_description`,`navigation_command_type`,`navigation_command_value`,`navigation_command_option_building_uuid`,`navigation_command_option_uuid`,`navigation_command_option_title`,`navigation_command_option_url`,`image_alt_text`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, UniversalContentDb value) {
                // uuid is bound like any other nullable text. A null uuid is written as SQL NULL,
                // and such a row can't be found again by getContent, because the comparison uuid =
                // ? is never true against NULL in SQL.
                if (value.getUuid() == null) {
                    stmt.bindNull(1);
                } else {
                    stmt.bindString(1, value.getUuid());
                }
                if (value.getType() == null) {
                    stmt.bindNull(2);
                } else {
                    stmt.bindString(2, value.getType());
                }
                if (value.getTitle() == null) {
                    stmt.bindNull(3);
                } else {
                    stmt.bindString(3, value.getTitle());
                }
                if (value.getTitleUuid() == null) {
                    stmt.bindNull(4);
                } else {
                    stmt.bindString(4, value.getTitleUuid());
                }
                if (value.getSubtitle() == null) {
                    stmt.bindNull(5);
                } else {
                    stmt.bindString(5, value.getSubtitle());
                }
                if (value.getSubtitleUuid() == null) {
                    stmt.bindNull(6);
                } else {
                    stmt.bindString(6, value.getSubtitleUuid());
                }
                if (value.getDescription() == null) {
                    stmt.bindNull(7);
                } else {
                    stmt.bindString(7, value.getDescription());
                }
                if (value.getDescriptionUuid() == null) {
                    stmt.bindNull(8);
                } else {
                    stmt.bindString(8, value.getDescriptionUuid());
                }
                if (value.getImageUrl() == null) {
                    stmt.bindNull(9);
                } else {
                    stmt.bindString(9, value.getImageUrl());
                }
                if (value.getImageUrlUuid() == null) {
                    stmt.bindNull(10);
                } else {
                    stmt.bindString(10, value.getImageUrlUuid());
                }
                // Time fields such as start_at are stored as the strings given. Nothing here
                // parses or checks them, so their format, and any ordering or comparison done on
                // them elsewhere, depends entirely on what the caller put into the entity.
                if (value.getStartAt() == null) {
                    stmt.bindNull(11);
                } else {
                    stmt.bindString(11, value.getStartAt());
                }
                if (value.getEndAt() == null) {
                    stmt.bindNull(12);
                } else {
                    stmt.bindString(12, value.getEndAt());
                }
                if (value.getDisplayStartAt() == null) {
                    stmt.bindNull(13);
                } else {
                    stmt.bindString(13, value.getDisplayStartAt());
                }
                if (value.getDisplayEndAt() == null) {
                    stmt.bindNull(14);
                } else {
                    stmt.bindString(14, value.getDisplayEndAt());
                }
                // SQLite has no Boolean type, so the three-state Boolean is first folded into an
                // Integer: true becomes 1, false becomes 0 and null stays null. null then binds as
                // NULL and the numbers bind through bindLong. The readers reverse this with != 0,
                // so a stored 1 reads back as true and NULL reads back as null, keeping "unset"
                // apart from false.
                final Integer _tmp;
                if (value.getDisplayCalendarIcon() == null) {
                    _tmp = null;
                } else {
                    _tmp = value.getDisplayCalendarIcon() ? 1 : 0;
                }
                if (_tmp == null) {
                    stmt.bindNull(15);
                } else {
                    stmt.bindLong(15, _tmp);
                }
                // cta_type is the only column whose value passes through __ctaTypeConverter on the
                // way in. Whatever text fromType returns is stored, and a null result is written
                // as NULL rather than passed to bindString.
                final String _tmp_1 = __ctaTypeConverter.fromType(value.getCtaType());
                if (_tmp_1 == null) {
                    stmt.bindNull(16);
                } else {
                    stmt.bindString(16, _tmp_1);
                }
                if (value.getCtaUrl() == null) {
                    stmt.bindNull(17);
                } else {
                    stmt.bindString(17, value.getCtaUrl());
                }
                if (value.getCtaUrlUuid() == null) {
                    stmt.bindNull(18);
                } else {
                    stmt.bindString(18, value.getCtaUrlUuid());
                }
                if (value.getCtaLabel() == null) {
                    stmt.bindNull(19);
                } else {
                    stmt.bindString(19, value.getCtaLabel());
                }
                if (value.getCtaLabelUuid() == null) {
                    stmt.bindNull(20);
                } else {
                    stmt.bindString(20, value.getCtaLabelUuid());
                }
                if (value.getCtaLabelAtCapacity() == null) {
                    stmt.bindNull(21);
                } else {
                    stmt.bindString(21, value.getCtaLabelAtCapacity());
                }
                if (value.getCtaLabelAtCapacityUuid() == null) {
                    stmt.bindNull(22);
                } else {
                    stmt.bindString(22, value.getCtaLabelAtCapacityUuid());
                }
                // disable_cta_at_capacity at position 23 uses the same 1/0/NULL folding as
                // display_calendar_icon. Its own temporary keeps the value separate from the flag
                // bound before it.
                final Integer _tmp_2;
                if (value.getDisableCtaAtCapacity() == null) {
                    _tmp_2 = null;
                } else {
                    _tmp_2 = value.getDisableCtaAtCapacity() ? 1 : 0;
                }
                if (_tmp_2 == null) {
                    stmt.bindNull(23);
                } else {
                    stmt.bindLong(23, _tmp_2);
                }
                if (value.getCtaDisplayStartAt() == null) {
                    stmt.bindNull(24);
                } else {
                    stmt.bindString(24, value.getCtaDisplayStartAt());
                }
                if (value.getCtaDisplayEndAt() == null) {
                    stmt.bindNull(25);
                } else {
                    stmt.bindString(25, value.getCtaDisplayEndAt());
                }
                // claimable at position 26 is folded the same way. For example, Boolean.FALSE
                // binds 0, which getContent later turns back into false, not null.
                final Integer _tmp_3;
                if (value.getClaimable() == null) {
                    _tmp_3 = null;
                } else {
                    _tmp_3 = value.getClaimable() ? 1 : 0;
                }
                if (_tmp_3 == null) {
                    stmt.bindNull(26);
                } else {
                    stmt.bindLong(26, _tmp_3);
                }
                // The Integer limits bind through bindLong, which widens the int. A value such as
                // 5 is stored as the integer 5 and read back with getInt, and a null limit is
                // stored as NULL rather than 0.
                if (value.getMaxClaimsTotal() == null) {
                    stmt.bindNull(27);
                } else {
                    stmt.bindLong(27, value.getMaxClaimsTotal());
                }
                if (value.getMaxClaimsPerUser() == null) {
                    stmt.bindNull(28);
                } else {
                    stmt.bindLong(28, value.getMaxClaimsPerUser());
                }
                // claims_reset_interval is kept as plain text; nothing here interprets it as a
                // duration.
                if (value.getClaimsResetInterval() == null) {
                    stmt.bindNull(29);
                } else {
                    stmt.bindString(29, value.getClaimsResetInterval());
                }
                // rsvp_enabled at position 30, folded to 1, 0 or NULL like the other flags.
                final Integer _tmp_4;
                if (value.getRsvpEnabled() == null) {
                    _tmp_4 = null;
                } else {
                    _tmp_4 = value.getRsvpEnabled() ? 1 : 0;
                }
                if (_tmp_4 == null) {
                    stmt.bindNull(30);
                } else {
                    stmt.bindLong(30, _tmp_4);
                }
                // capacity is a nullable Integer bound as a long. A null capacity becomes NULL,
                // which the readers map back to null rather than 0, so "no capacity set" and a
                // capacity of 0 stay distinct.
                if (value.getCapacity() == null) {
                    stmt.bindNull(31);
                } else {
                    stmt.bindLong(31, value.getCapacity());
                }
                // unpublish_at_capacity at position 32, folded to 1, 0 or NULL.
                final Integer _tmp_5;
                if (value.getUnpublishAtCapacity() == null) {
                    _tmp_5 = null;
                } else {
                    _tmp_5 = value.getUnpublishAtCapacity() ? 1 : 0;
                }
                if (_tmp_5 == null) {
                    stmt.bindNull(32);
                } else {
                    stmt.bindLong(32, _tmp_5);
                }
                // The attachable_* identifiers at positions 33 to 36 are stored as plain text
                // references; no lookup or check against other tables happens here.
                if (value.getAttachableContentUuid() == null) {
                    stmt.bindNull(33);
                } else {
                    stmt.bindString(33, value.getAttachableContentUuid());
                }
                if (value.getAttachableCompanyUuid() == null) {
                    stmt.bindNull(34);
                } else {
                    stmt.bindString(34, value.getAttachableCompanyUuid());
                }
                if (value.getAttachableServiceUuid() == null) {
                    stmt.bindNull(35);
                } else {
                    stmt.bindString(35, value.getAttachableServiceUuid());
                }
                if (value.getAttachableAmenityUuid() == null) {
                    stmt.bindNull(36);
                } else {
                    stmt.bindString(36, value.getAttachableAmenityUuid());
                }
                // attach_secondary_content at position 37, the first of three consecutive folded
                // flags.
                final Integer _tmp_6;
                if (value.getAttachSecondaryContent() == null) {
                    _tmp_6 = null;
                } else {
                    _tmp_6 = value.getAttachSecondaryContent() ? 1 : 0;
                }
                if (_tmp_6 == null) {
                    stmt.bindNull(37);
                } else {
                    stmt.bindLong(37, _tmp_6);
                }
                // The AttachWelteLin flag lands at position 38, which createQuery names
                // attach_community_forum. The readers fetch that same column into the
                // AttachWelteLin constructor slot, so the property name and the column name differ
                // but stay paired.
                final Integer _tmp_7;
                if (value.getAttachWelteLin() == null) {
                    _tmp_7 = null;
                } else {
                    _tmp_7 = value.getAttachWelteLin() ? 1 : 0;
                }
                if (_tmp_7 == null) {
                    stmt.bindNull(38);
                } else {
                    stmt.bindLong(38, _tmp_7);
                }
                // The AttachGarvaRelManager flag binds at position 39, the
                // attach_office_capacity_manager column, and the readers read it back from that
                // column into the matching constructor argument.
                final Integer _tmp_8;
                if (value.getAttachGarvaRelManager() == null) {
                    _tmp_8 = null;
                } else {
                    _tmp_8 = value.getAttachGarvaRelManager() ? 1 : 0;
                }
                if (_tmp_8 == null) {
                    stmt.bindNull(39);
                } else {
                    stmt.bindLong(39, _tmp_8);
                }
                if (value.getHostCompanyUuid() == null) {
                    stmt.bindNull(40);
                } else {
                    stmt.bindString(40, value.getHostCompanyUuid());
                }
                if (value.getHostCustomText() == null) {
                    stmt.bindNull(41);
                } else {
                    stmt.bindString(41, value.getHostCustomText());
                }
                if (value.getHostCustomTextUuid() == null) {
                    stmt.bindNull(42);
                } else {
                    stmt.bindString(42, value.getHostCustomTextUuid());
                }
                // url and virtual_url, with their text and uuid companions, are stored exactly as
                // given; no URL is parsed or validated on the way into the table.
                if (value.getUrl() == null) {
                    stmt.bindNull(43);
                } else {
                    stmt.bindString(43, value.getUrl());
                }
                if (value.getUrlUuid() == null) {
                    stmt.bindNull(44);
                } else {
                    stmt.bindString(44, value.getUrlUuid());
                }
                if (value.getVirtualUrl() == null) {
                    stmt.bindNull(45);
                } else {
                    stmt.bindString(45, value.getVirtualUrl());
                }
                if (value.getVirtualText() == null) {
                    stmt.bindNull(46);
                } else {
                    stmt.bindString(46, value.getVirtualText());
                }
                if (value.getVirtualTextUuid() == null) {
                    stmt.bindNull(47);
                } else {
                    stmt.bindString(47, value.getVirtualTextUuid());
                }
                if (value.getFormattedAddress() == null) {
                    stmt.bindNull(48);
                } else {
                    stmt.bindString(48, value.getFormattedAddress());
                }
                if (value.getStreetNumber() == null) {
                    stmt.bindNull(49);
                } else {
                    stmt.bindString(49, value.getStreetNumber());
                }
                if (value.getRoute() == null) {
                    stmt.bindNull(50);
                } else {
                    stmt.bindString(50, value.getRoute());
                }
                if (value.getLocality() == null) {
                    stmt.bindNull(51);
                } else {
                    stmt.bindString(51, value.getLocality());
                }
                if (value.getAdministrativeArea1() == null) {
                    stmt.bindNull(52);
                } else {
                    stmt.bindString(52, value.getAdministrativeArea1());
                }
                if (value.getAdministrativeArea2() == null) {
                    stmt.bindNull(53);
                } else {
                    stmt.bindString(53, value.getAdministrativeArea2());
                }
                if (value.getPostalCode() == null) {
                    stmt.bindNull(54);
                } else {
                    stmt.bindString(54, value.getPostalCode());
                }
                if (value.getCountryCode() == null) {
                    stmt.bindNull(55);
                } else {
                    stmt.bindString(55, value.getCountryCode());
                }
                if (value.getCountry() == null) {
                    stmt.bindNull(56);
                } else {
                    stmt.bindString(56, value.getCountry());
                }
                if (value.getPlaceId() == null) {
                    stmt.bindNull(57);
                } else {
                    stmt.bindString(57, value.getPlaceId());
                }
                // Coordinates bind as REAL through bindDouble and are read with getDouble. A null
                // Double stays NULL, so a missing latitude isn't confused with 0.0.
                if (value.getLatitude() == null) {
                    stmt.bindNull(58);
                } else {
                    stmt.bindDouble(58, value.getLatitude());
                }
                if (value.getLongitude() == null) {
                    stmt.bindNull(59);
                } else {
                    stmt.bindDouble(59, value.getLongitude());
                }
                if (value.getDirections() == null) {
                    stmt.bindNull(60);
                } else {
                    stmt.bindString(60, value.getDirections());
                }
                if (value.getDirectionsUuid() == null) {
                    stmt.bindNull(61);
                } else {
                    stmt.bindString(61, value.getDirectionsUuid());
                }
                if (value.getVirtualDirections() == null) {
                    stmt.bindNull(62);
                } else {
                    stmt.bindString(62, value.getVirtualDirections());
                }
                if (value.getVirtualDirectionsUuid() == null) {
                    stmt.bindNull(63);
                } else {
                    stmt.bindString(63, value.getVirtualDirectionsUuid());
                }
                if (value.getLocale() == null) {
                    stmt.bindNull(64);
                } else {
                    stmt.bindString(64, value.getLocale());
                }
                // price is bound as text, not as a number, so the stored value is exactly the
                // string given. Nothing here parses or rounds it, and currency_type beside it is
                // likewise free text.
                if (value.getPrice() == null) {
                    stmt.bindNull(65);
                } else {
                    stmt.bindString(65, value.getPrice());
                }
                if (value.getCurrencyType() == null) {
                    stmt.bindNull(66);
                } else {
                    stmt.bindString(66, value.getCurrencyType());
                }
                if (value.getBuildingUuid() == null) {
                    stmt.bindNull(67);
                } else {
                    stmt.bindString(67, value.getBuildingUuid());
                }
                if (value.getCreatedAt() == null) {
                    stmt.bindNull(68);
                } else {
                    stmt.bindString(68, value.getCreatedAt());
                }
                if (value.getUpdatedAt() == null) {
                    stmt.bindNull(69);
                } else {
                    stmt.bindString(69, value.getUpdatedAt());
                }
                if (value.getDeletedAt() == null) {
                    stmt.bindNull(70);
                } else {
                    stmt.bindString(70, value.getDeletedAt());
                }
                // id is the only property bound with no null branch: bindLong takes the value
                // straight from getId. The readers likewise call getLong without an isNull check,
                // so this column is always handled as a plain number.
                stmt.bindLong(71, value.getId());
                if (value.getDescriptionTitleUuid() == null) {
                    stmt.bindNull(72);
                } else {
                    stmt.bindString(72, value.getDescriptionTitleUuid());
                }
                if (value.getHostCompanyName() == null) {
                    stmt.bindNull(73);
                } else {
                    stmt.bindString(73, value.getHostCompanyName());
                }
                if (value.getRichDescription() == null) {
                    stmt.bindNull(74);
                } else {
                    stmt.bindString(74, value.getRichDescription());
                }
                // The navigation_command_* values at positions 75 to 80 are stored as independent
                // nullable strings; nothing here requires them to be set together.
                if (value.getNavigationCommandType() == null) {
                    stmt.bindNull(75);
                } else {
                    stmt.bindString(75, value.getNavigationCommandType());
                }
                if (value.getNavigationCommandValue() == null) {
                    stmt.bindNull(76);
                } else {
                    stmt.bindString(76, value.getNavigationCommandValue());
                }
                if (value.getNavigationCommandOptionBuildingUuid() == null) {
                    stmt.bindNull(77);
                } else {
                    stmt.bindString(77, value.getNavigationCommandOptionBuildingUuid());
                }
                if (value.getNavigationCommandOptionUuid() == null) {
                    stmt.bindNull(78);
                } else {
                    stmt.bindString(78, value.getNavigationCommandOptionUuid());
                }
                if (value.getNavigationCommandOptionTitle() == null) {
                    stmt.bindNull(79);
                } else {
                    stmt.bindString(79, value.getNavigationCommandOptionTitle());
                }
                if (value.getNavigationCommandOptionUrl() == null) {
                    stmt.bindNull(80);
                } else {
                    stmt.bindString(80, value.getNavigationCommandOptionUrl());
                }
                // image_alt_text closes the list at position 81, the last placeholder. A new
                // column appended after it would take index 82 in both createQuery and bind.
                if (value.getImageAltText() == null) {
                    stmt.bindNull(81);
                } else {
                    stmt.bindString(81, value.getImageAltText());
                }
            }
        };
        // ClaimsDetailsAdapter is given the same database. Unlike the universal_content adapter,
        // its SQL and binding are defined in that class rather than here.
        this.__insertionAdapterOfClaimsDetailsDb = new ClaimsDetailsAdapter(__db);
    }

    // Writes one universal_content row and returns the row ID SQLite gives the inserted row. The
    // insert is wrapped in its own transaction so it commits as a unit. If bind or the insert
    // throws, setTransactionSuccessful is skipped and endTransaction rolls the work back.
    @Override
    public long insertContent(final UniversalContentDb universalContentDb) {
        // Room throws here if this blocking call happens inside a suspending transaction. The
        // check comes before any transaction is begun.
        __db.assertNotSuspendingTransaction();
        // Opens a transaction on __db, or nests into one the caller holds. Every path out of the
        // method reaches the matching endTransaction in the finally block, so the transaction is
        // never left open on this connection.
        __db.beginTransaction();
        try {
            // insertAndReturnId acquires the adapter's shared statement, runs bind for this
            // entity, executes it, releases the statement and returns the inserted row's ID. With
            // OR REPLACE, a key collision replaces the old row rather than raising an error.
            long _result = __insertionAdapterOfUniversalContentDb.insertAndReturnId(universalContentDb);
            // Marks the transaction for commit only after the insert has returned, so a failed
            // insert never commits. The return value then passes through the finally block, which
            // is what actually ends the transaction.
            __db.setTransactionSuccessful();
            return _result;
        } finally {
            // Runs on success and failure alike. It commits if setTransactionSuccessful was
            // reached and rolls back otherwise.
            __db.endTransaction();
        }
    }

    // Same transaction pattern as insertContent, applied to a ClaimsDetailsDb through the
    // ClaimsDetailsAdapter. The returned value is whatever that adapter's insertAndReturnId
    // reports for the claims_details insert.
    @Override
    public long insertClaimsDetails(final ClaimsDetailsDb claimsDetailsDb) {
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
            // This line is the only difference from insertContent, so a change to the transaction
            // handling has to be made in both methods.
            long _result = __insertionAdapterOfClaimsDetailsDb.insertAndReturnId(claimsDetailsDb);
            __db.setTransactionSuccessful();
            return _result;
        } finally {
            __db.endTransaction();
        }
    }

    // Looks up one universal_content row by uuid and rebuilds it as a UniversalContentDb, or
    // returns null when no row matches. The steps run in this order: bind the argument, open a
    // transaction, query, find the 81 column indexes, map the first row, mark success, close the
    // cursor, release the statement, and end the transaction.
    @Override
    public UniversalContentDb getContent(final String contentUuid) {
        // select * returns every column of the table, and LIMIT 1 keeps at most one row even if
        // several rows share a uuid. Without an ORDER BY, which of them is returned is left to
        // SQLite.
        final String _sql = "select * from universal_content WHERE uuid = ? LIMIT 1";
        // Takes a pooled query object sized for one argument. It must be released after use, which
        // the inner finally block does once the cursor is closed.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        // A null contentUuid is bound as NULL rather than rejected. Because uuid = NULL is never
        // true in SQL, the query then returns no rows and the method returns null.
        if (contentUuid == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, contentUuid);
        }
        // Same guard as in the inserts: Room rejects this blocking read if it is called inside a
        // suspending transaction.
        __db.assertNotSuspendingTransaction();
        // The read runs in a transaction so all 81 columns of the row come from one consistent
        // state of the table. Nothing is written, so ending without success has no effect on
        // stored data.
        __db.beginTransaction();
        try {
            // Opens the cursor without copying it into memory and with no cancellation signal. The
            // cursor stays open until the inner finally block closes it.
            final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
            try {
                // Column indexes are found by name before any row is read, so the mapping doesn't
                // depend on the table's physical column order. getColumnIndexOrThrow throws if a
                // column is missing, so a schema mismatch fails here before any entity is built.
                final int _cursorIndexOfUuid = CursorUtil.getColumnIndexOrThrow(_cursor, "uuid");
                final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
                final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
                final int _cursorIndexOfTitleUuid = CursorUtil.getColumnIndexOrThrow(_cursor, "title_uuid");
                final int _cursorIndexOfSubtitle = CursorUtil.getColumnIndexOrThrow(_cursor, "subtitle");
                final int _cursorIndexOfSubtitleUuid = CursorUtil.getColumnIndexOrThrow(_cursor, "subtitle_uuid");
                final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "description");
                final int _cursorIndexOfDescriptionUuid = CursorUtil.getColumnIndexOrThrow(_cursor, "description_uuid");
                final int _cursorIndexOfImageUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "image_url");
                final int _cursorIndexOfImageUrlUuid = CursorUtil.getColumnIndexOrThrow(_cursor, "image_url_uuid");
                final int _cursorIndexOfStartAt = CursorUtil.getColumnIndexOrThrow(_cursor, "start_at");
                final int _cursorIndexOfEndAt = CursorUtil.getColumnIndexOrThrow(_cursor, "end_at");
                final int _cursorIndexOfDisplayStartAt = CursorUtil.getColumnIndexOrThrow(_cursor, "display_start_at");
                final int _cursorIndexOfDisplayEndAt = CursorUtil.getColumnIndexOrThrow(_cursor, "display_end_at");
                final int _cursorIndexOfDisplayCalendarIcon = CursorUtil.getColumnIndexOrThrow(_cursor, "display_calendar_icon");
                final int _cursorIndexOfCtaType = CursorUtil.getColumnIndexOrThrow(_cursor, "cta_type");
                final int _cursorIndexOfCtaUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "cta_url");
                final int _cursorIndexOfCtaUrlUuid = CursorUtil.getColumnIndexOrThrow(_cursor, "cta_url_uuid");
                final int _cursorIndexOfCtaLabel = CursorUtil.getColumnIndexOrThrow(_cursor, "cta_label");
                final int _cursorIndexOfCtaLabelUuid = CursorUtil.getColumnIndexOrThrow(_cursor, "cta_label_uuid");
                final int _cursorIndexOfCtaLabelAtCapacity = CursorUtil.getColumnIndexOrThrow(_cursor, "cta_label_at_capacity");
                final int _cursorIndexOfCtaLabelAtCapacityUuid = CursorUtil.getColumnIndexOrThrow(_cursor, "cta_label_at_capacity_uuid");
                final int _cursorIndexOfDisableCtaAtCapacity = CursorUtil.getColumnIndexOrThrow(_cursor, "disable_cta_at_capacity");
                final int _cursorIndexOfCtaDisplayStartAt = CursorUtil.getColumnIndexOrThrow(_cursor, "cta_display_start_at");
                final int _cursorIndexOfCtaDisplayEndAt = CursorUtil.getColumnIndexOrThrow(_cursor, "cta_display_end_at");
                final int _cursorIndexOfClaimable = CursorUtil.getColumnIndexOrThrow(_cursor, "claimable");
                final int _cursorIndexOfMaxClaimsTotal = CursorUtil.getColumnIndexOrThrow(_cursor, "max_claims_total");
                final int _cursorIndexOfMaxClaimsPerUser = CursorUtil.getColumnIndexOrThrow(_cursor, "max_claims_per_user");
                final int _cursorIndexOfClaimsResetInterval = CursorUtil.getColumnIndexOrThrow(_cursor, "claims_reset_interval");
                final int _cursorIndexOfRsvpEnabled = CursorUtil.getColumnIndexOrThrow(_cursor, "rsvp_enabled");
                final int _cursorIndexOfCapacity = CursorUtil.getColumnIndexOrThrow(_cursor, "capacity");
                final int _cursorIndexOfUnpublishAtCapacity = CursorUtil.getColumnIndexOrThrow(_cursor, "unpublish_at_capacity");
                final int _cursorIndexOfAttachableContentUuid = CursorUtil.getColumnIndexOrThrow(_cursor, "attachable_content_uuid");
                final int _cursorIndexOfAttachableCompanyUuid = CursorUtil.getColumnIndexOrThrow(_cursor, "attachable_company_uuid");
                final int _cursorIndexOfAttachableServiceUuid = CursorUtil.getColumnIndexOrThrow(_cursor, "attachable_service_uuid");
                final int _cursorIndexOfAttachableAmenityUuid = CursorUtil.getColumnIndexOrThrow(_cursor, "attachable_amenity_uuid");
                final int _cursorIndexOfAttachSecondaryContent = CursorUtil.getColumnIndexOrThrow(_cursor, "attach_secondary_content");
                // The index kept for AttachWelteLin points at the attach_community_forum column,
                // the same column that position 38 of the insert fills from getAttachWelteLin.
                final int _cursorIndexOfAttachWelteLin = CursorUtil.getColumnIndexOrThrow(_cursor, "attach_community_forum");
                // Likewise, the AttachGarvaRelManager index points at
                // attach_office_capacity_manager, matching position 39 of the insert.
                final int _cursorIndexOfAttachGarvaRelManager = CursorUtil.getColumnIndexOrThrow(_cursor, "attach_office_capacity_manager");
                final int _cursorIndexOfHostCompanyUuid = CursorUtil.getColumnIndexOrThrow(_cursor, "host_company_uuid");
                final int _cursorIndexOfHostCustomText = CursorUtil.getColumnIndexOrThrow(_cursor, "host_custom_text");
                final int _cursorIndexOfHostCustomTextUuid = CursorUtil.getColumnIndexOrThrow(_cursor, "host_custom_text_uuid");
                final int _cursorIndexOfUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "url");
                final int _cursorIndexOfUrlUuid = CursorUtil.getColumnIndexOrThrow(_cursor, "url_uuid");
                final int _cursorIndexOfVirtualUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "virtual_url");
                final int _cursorIndexOfVirtualText = CursorUtil.getColumnIndexOrThrow(_cursor, "virtual_text");
                final int _cursorIndexOfVirtualTextUuid = CursorUtil.getColumnIndexOrThrow(_cursor, "virtual_text_uuid");
                final int _cursorIndexOfFormattedAddress = CursorUtil.getColumnIndexOrThrow(_cursor, "formatted_address");
                final int _cursorIndexOfStreetNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "street_number");
                final int _cursorIndexOfRoute = CursorUtil.getColumnIndexOrThrow(_cursor, "route");
                final int _cursorIndexOfLocality = CursorUtil.getColumnIndexOrThrow(_cursor, "locality");
                final int _cursorIndexOfAdministrativeArea1 = CursorUtil.getColumnIndexOrThrow(_cursor, "administrative_area_1");
                final int _cursorIndexOfAdministrativeArea2 = CursorUtil.getColumnIndexOrThrow(_cursor, "administrative_area_2");
                final int _cursorIndexOfPostalCode = CursorUtil.getColumnIndexOrThrow(_cursor, "postal_code");
                final int _cursorIndexOfCountryCode = CursorUtil.getColumnIndexOrThrow(_cursor, "country_code");
                final int _cursorIndexOfCountry = CursorUtil.getColumnIndexOrThrow(_cursor, "country");
                final int _cursorIndexOfPlaceId = CursorUtil.getColumnIndexOrThrow(_cursor, "place_id");
                final int _cursorIndexOfLatitude = CursorUtil.getColumnIndexOrThrow(_cursor, "latitude");
                final int _cursorIndexOfLongitude = CursorUtil.getColumnIndexOrThrow(_cursor, "longitude");
                final int _cursorIndexOfDirections = CursorUtil.getColumnIndexOrThrow(_cursor, "directions");
                final int _cursorIndexOfDirectionsUuid = CursorUtil.getColumnIndexOrThrow(_cursor, "directions_uuid");
                final int _cursorIndexOfVirtualDirections = CursorUtil.getColumnIndexOrThrow(_cursor, "virtual_directions");
                final int _cursorIndexOfVirtualDirectionsUuid = CursorUtil.getColumnIndexOrThrow(_cursor, "virtual_directions_uuid");
                final int _cursorIndexOfLocale = CursorUtil.getColumnIndexOrThrow(_cursor, "locale");
                final int _cursorIndexOfPrice = CursorUtil.getColumnIndexOrThrow(_cursor, "price");
                final int _cursorIndexOfCurrencyType = CursorUtil.getColumnIndexOrThrow(_cursor, "currency_type");
                final int _cursorIndexOfBuildingUuid = CursorUtil.getColumnIndexOrThrow(_cursor, "building_uuid");
                final int _cursorIndexOfCreatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "created_at");
                final int _cursorIndexOfUpdatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "updated_at");
                final int _cursorIndexOfDeletedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "deleted_at");
                // id is found like the other columns but is later read with getLong and no null
                // check.
                final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
                final int _cursorIndexOfDescriptionTitleUuid = CursorUtil.getColumnIndexOrThrow(_cursor, "description_title_uuid");
                final int _cursorIndexOfHostCompanyName = CursorUtil.getColumnIndexOrThrow(_cursor, "host_company_name");
                final int _cursorIndexOfRichDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "rich_description");
                final int _cursorIndexOfNavigationCommandType = CursorUtil.getColumnIndexOrThrow(_cursor, "navigation_command_type");
                final int _cursorIndexOfNavigationCommandValue = CursorUtil.getColumnIndexOrThrow(_cursor, "navigation_command_value");
                final int _cursorIndexOfNavigationCommandOptionBuildingUuid = CursorUtil.getColumnIndexOrThrow(_cursor, "navigation_command_option_building_uuid");
                final int _cursorIndexOfNavigationCommandOptionUuid = CursorUtil.getColumnIndexOrThrow(_cursor, "navigation_command_option_uuid");
                final int _cursorIndexOfNavigationCommandOptionTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "navigation_command_option_title");
                final int _cursorIndexOfNavigationCommandOptionUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "navigation_command_option_url");
                final int _cursorIndexOfImageAltText = CursorUtil.getColumnIndexOrThrow(_cursor, "image_alt_text");
                // _result is assigned on both branches below, so the single return after
                // setTransactionSuccessful always has a value: the mapped entity or null.
                final UniversalContentDb _result;
                // moveToFirst is false for an empty cursor. That is how an unknown uuid becomes a
                // null result instead of an exception.
                if (_cursor.moveToFirst()) {
                    // Every text column follows the same pattern: isNull first, then getString.
                    // SQL NULL becomes Java null, and an empty string stays an empty string.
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
                    final String _tmpTitle;
                    if (_cursor.isNull(_cursorIndexOfTitle)) {
                        _tmpTitle = null;
                    } else {
                        _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
                    }
                    final String _tmpTitleUuid;
                    if (_cursor.isNull(_cursorIndexOfTitleUuid)) {
                        _tmpTitleUuid = null;
                    } else {
                        _tmpTitleUuid = _cursor.getString(_cursorIndexOfTitleUuid);
                    }
                    final String _tmpSubtitle;
                    if (_cursor.isNull(_cursorIndexOfSubtitle)) {
                        _tmpSubtitle = null;
                    } else {
                        _tmpSubtitle = _cursor.getString(_cursorIndexOfSubtitle);
                    }
                    final String _tmpSubtitleUuid;
                    if (_cursor.isNull(_cursorIndexOfSubtitleUuid)) {
                        _tmpSubtitleUuid = null;
                    } else {
                        _tmpSubtitleUuid = _cursor.getString(_cursorIndexOfSubtitleUuid);
                    }
                    final String _tmpDescription;
                    if (_cursor.isNull(_cursorIndexOfDescription)) {
                        _tmpDescription = null;
                    } else {
                        _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
                    }
                    final String _tmpDescriptionUuid;
                    if (_cursor.isNull(_cursorIndexOfDescriptionUuid)) {
                        _tmpDescriptionUuid = null;
                    } else {
                        _tmpDescriptionUuid = _cursor.getString(_cursorIndexOfDescriptionUuid);
                    }
                    final String _tmpImageUrl;
                    if (_cursor.isNull(_cursorIndexOfImageUrl)) {
                        _tmpImageUrl = null;
                    } else {
                        _tmpImageUrl = _cursor.getString(_cursorIndexOfImageUrl);
                    }
                    final String _tmpImageUrlUuid;
                    if (_cursor.isNull(_cursorIndexOfImageUrlUuid)) {
                        _tmpImageUrlUuid = null;
                    } else {
                        _tmpImageUrlUuid = _cursor.getString(_cursorIndexOfImageUrlUuid);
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
                    final String _tmpDisplayStartAt;
                    if (_cursor.isNull(_cursorIndexOfDisplayStartAt)) {
                        _tmpDisplayStartAt = null;
                    } else {
                        _tmpDisplayStartAt = _cursor.getString(_cursorIndexOfDisplayStartAt);
                    }
                    final String _tmpDisplayEndAt;
                    if (_cursor.isNull(_cursorIndexOfDisplayEndAt)) {
                        _tmpDisplayEndAt = null;
                    } else {
                        _tmpDisplayEndAt = _cursor.getString(_cursorIndexOfDisplayEndAt);
                    }
                    // Flags are read back in two steps: first the raw integer, or null for NULL,
                    // and then != 0. A stored 1 gives true, 0 gives false and NULL gives null. Any
                    // other nonzero number, such as 2, also gives true.
                    final Boolean _tmpDisplayCalendarIcon;
                    final Integer _tmp;
                    if (_cursor.isNull(_cursorIndexOfDisplayCalendarIcon)) {
                        _tmp = null;
                    } else {
                        _tmp = _cursor.getInt(_cursorIndexOfDisplayCalendarIcon);
                    }
                    if (_tmp == null) {
                        _tmpDisplayCalendarIcon = null;
                    } else {
                        _tmpDisplayCalendarIcon = _tmp != 0;
                    }
                    // cta_type is read as text, with NULL turned into null, and the result is
                    // always handed to __ctaTypeConverter.toType. What a null string maps to is
                    // decided by the converter, not by this method.
                    final CtaType _tmpCtaType;
                    final String _tmp_1;
                    if (_cursor.isNull(_cursorIndexOfCtaType)) {
                        _tmp_1 = null;
                    } else {
                        _tmp_1 = _cursor.getString(_cursorIndexOfCtaType);
                    }
                    _tmpCtaType = __ctaTypeConverter.toType(_tmp_1);
                    final String _tmpCtaUrl;
                    if (_cursor.isNull(_cursorIndexOfCtaUrl)) {
                        _tmpCtaUrl = null;
                    } else {
                        _tmpCtaUrl = _cursor.getString(_cursorIndexOfCtaUrl);
                    }
                    final String _tmpCtaUrlUuid;
                    if (_cursor.isNull(_cursorIndexOfCtaUrlUuid)) {
                        _tmpCtaUrlUuid = null;
                    } else {
                        _tmpCtaUrlUuid = _cursor.getString(_cursorIndexOfCtaUrlUuid);
                    }
                    final String _tmpCtaLabel;
                    if (_cursor.isNull(_cursorIndexOfCtaLabel)) {
                        _tmpCtaLabel = null;
                    } else {
                        _tmpCtaLabel = _cursor.getString(_cursorIndexOfCtaLabel);
                    }
                    final String _tmpCtaLabelUuid;
                    if (_cursor.isNull(_cursorIndexOfCtaLabelUuid)) {
                        _tmpCtaLabelUuid = null;
                    } else {
                        _tmpCtaLabelUuid = _cursor.getString(_cursorIndexOfCtaLabelUuid);
                    }
                    final String _tmpCtaLabelAtCapacity;
                    if (_cursor.isNull(_cursorIndexOfCtaLabelAtCapacity)) {
                        _tmpCtaLabelAtCapacity = null;
                    } else {
                        _tmpCtaLabelAtCapacity = _cursor.getString(_cursorIndexOfCtaLabelAtCapacity);
                    }
                    final String _tmpCtaLabelAtCapacityUuid;
                    if (_cursor.isNull(_cursorIndexOfCtaLabelAtCapacityUuid)) {
                        _tmpCtaLabelAtCapacityUuid = null;
                    } else {
                        _tmpCtaLabelAtCapacityUuid = _cursor.getString(_cursorIndexOfCtaLabelAtCapacityUuid);
                    }
                    final Boolean _tmpDisableCtaAtCapacity;
                    final Integer _tmp_2;
                    if (_cursor.isNull(_cursorIndexOfDisableCtaAtCapacity)) {
                        _tmp_2 = null;
                    } else {
                        _tmp_2 = _cursor.getInt(_cursorIndexOfDisableCtaAtCapacity);
                    }
                    if (_tmp_2 == null) {
                        _tmpDisableCtaAtCapacity = null;
                    } else {
                        _tmpDisableCtaAtCapacity = _tmp_2 != 0;
                    }
                    final String _tmpCtaDisplayStartAt;
                    if (_cursor.isNull(_cursorIndexOfCtaDisplayStartAt)) {
                        _tmpCtaDisplayStartAt = null;
                    } else {
                        _tmpCtaDisplayStartAt = _cursor.getString(_cursorIndexOfCtaDisplayStartAt);
                    }
                    final String _tmpCtaDisplayEndAt;
                    if (_cursor.isNull(_cursorIndexOfCtaDisplayEndAt)) {
                        _tmpCtaDisplayEndAt = null;
                    } else {
                        _tmpCtaDisplayEndAt = _cursor.getString(_cursorIndexOfCtaDisplayEndAt);
                    }
                    final Boolean _tmpClaimable;
                    final Integer _tmp_3;
                    if (_cursor.isNull(_cursorIndexOfClaimable)) {
                        _tmp_3 = null;
                    } else {
                        _tmp_3 = _cursor.getInt(_cursorIndexOfClaimable);
                    }
                    if (_tmp_3 == null) {
                        _tmpClaimable = null;
                    } else {
                        _tmpClaimable = _tmp_3 != 0;
                    }
                    // Integer columns are read with getInt behind an isNull check, so NULL becomes
                    // null rather than 0. max_claims_total, max_claims_per_user and capacity all
                    // follow this pattern.
                    final Integer _tmpMaxClaimsTotal;
                    if (_cursor.isNull(_cursorIndexOfMaxClaimsTotal)) {
                        _tmpMaxClaimsTotal = null;
                    } else {
                        _tmpMaxClaimsTotal = _cursor.getInt(_cursorIndexOfMaxClaimsTotal);
                    }
                    final Integer _tmpMaxClaimsPerUser;
                    if (_cursor.isNull(_cursorIndexOfMaxClaimsPerUser)) {
                        _tmpMaxClaimsPerUser = null;
                    } else {
                        _tmpMaxClaimsPerUser = _cursor.getInt(_cursorIndexOfMaxClaimsPerUser);
                    }
                    final String _tmpClaimsResetInterval;
                    if (_cursor.isNull(_cursorIndexOfClaimsResetInterval)) {
                        _tmpClaimsResetInterval = null;
                    } else {
                        _tmpClaimsResetInterval = _cursor.getString(_cursorIndexOfClaimsResetInterval);
                    }
                    final Boolean _tmpRsvpEnabled;
                    final Integer _tmp_4;
                    if (_cursor.isNull(_cursorIndexOfRsvpEnabled)) {
                        _tmp_4 = null;
                    } else {
                        _tmp_4 = _cursor.getInt(_cursorIndexOfRsvpEnabled);
                    }
                    if (_tmp_4 == null) {
                        _tmpRsvpEnabled = null;
                    } else {
                        _tmpRsvpEnabled = _tmp_4 != 0;
                    }
                    final Integer _tmpCapacity;
                    if (_cursor.isNull(_cursorIndexOfCapacity)) {
                        _tmpCapacity = null;
                    } else {
                        _tmpCapacity = _cursor.getInt(_cursorIndexOfCapacity);
                    }
                    final Boolean _tmpUnpublishAtCapacity;
                    final Integer _tmp_5;
                    if (_cursor.isNull(_cursorIndexOfUnpublishAtCapacity)) {
                        _tmp_5 = null;
                    } else {
                        _tmp_5 = _cursor.getInt(_cursorIndexOfUnpublishAtCapacity);
                    }
                    if (_tmp_5 == null) {
                        _tmpUnpublishAtCapacity = null;
                    } else {
                        _tmpUnpublishAtCapacity = _tmp_5 != 0;
                    }
                    final String _tmpAttachableContentUuid;
                    if (_cursor.isNull(_cursorIndexOfAttachableContentUuid)) {
                        _tmpAttachableContentUuid = null;
                    } else {
                        _tmpAttachableContentUuid = _cursor.getString(_cursorIndexOfAttachableContentUuid);
                    }
                    final String _tmpAttachableCompanyUuid;
                    if (_cursor.isNull(_cursorIndexOfAttachableCompanyUuid)) {
                        _tmpAttachableCompanyUuid = null;
                    } else {
                        _tmpAttachableCompanyUuid = _cursor.getString(_cursorIndexOfAttachableCompanyUuid);
                    }
                    final String _tmpAttachableServiceUuid;
                    if (_cursor.isNull(_cursorIndexOfAttachableServiceUuid)) {
                        _tmpAttachableServiceUuid = null;
                    } else {
                        _tmpAttachableServiceUuid = _cursor.getString(_cursorIndexOfAttachableServiceUuid);
                    }
                    final String _tmpAttachableAmenityUuid;
                    if (_cursor.isNull(_cursorIndexOfAttachableAmenityUuid)) {
                        _tmpAttachableAmenityUuid = null;
                    } else {
                        _tmpAttachableAmenityUuid = _cursor.getString(_cursorIndexOfAttachableAmenityUuid);
                    }
                    final Boolean _tmpAttachSecondaryContent;
                    final Integer _tmp_6;
                    if (_cursor.isNull(_cursorIndexOfAttachSecondaryContent)) {
                        _tmp_6 = null;
                    } else {
                        _tmp_6 = _cursor.getInt(_cursorIndexOfAttachSecondaryContent);
                    }
                    if (_tmp_6 == null) {
                        _tmpAttachSecondaryContent = null;
                    } else {
                        _tmpAttachSecondaryContent = _tmp_6 != 0;
                    }
                    final Boolean _tmpAttachWelteLin;
                    final Integer _tmp_7;
                    if (_cursor.isNull(_cursorIndexOfAttachWelteLin)) {
                        _tmp_7 = null;
                    } else {
                        _tmp_7 = _cursor.getInt(_cursorIndexOfAttachWelteLin);
                    }
                    if (_tmp_7 == null) {
                        _tmpAttachWelteLin = null;
                    } else {
                        _tmpAttachWelteLin = _tmp_7 != 0;
                    }
                    final Boolean _tmpAttachGarvaRelManager;
                    final Integer _tmp_8;
                    if (_cursor.isNull(_cursorIndexOfAttachGarvaRelManager)) {
                        _tmp_8 = null;
                    } else {
                        _tmp_8 = _cursor.getInt(_cursorIndexOfAttachGarvaRelManager);
                    }
                    if (_tmp_8 == null) {
                        _tmpAttachGarvaRelManager = null;
                    } else {
                        _tmpAttachGarvaRelManager = _tmp_8 != 0;
                    }
                    final String _tmpHostCompanyUuid;
                    if (_cursor.isNull(_cursorIndexOfHostCompanyUuid)) {
                        _tmpHostCompanyUuid = null;
                    } else {
                        _tmpHostCompanyUuid = _cursor.getString(_cursorIndexOfHostCompanyUuid);
                    }
                    final String _tmpHostCustomText;
                    if (_cursor.isNull(_cursorIndexOfHostCustomText)) {
                        _tmpHostCustomText = null;
                    } else {
                        _tmpHostCustomText = _cursor.getString(_cursorIndexOfHostCustomText);
                    }
                    final String _tmpHostCustomTextUuid;
                    if (_cursor.isNull(_cursorIndexOfHostCustomTextUuid)) {
                        _tmpHostCustomTextUuid = null;
                    } else {
                        _tmpHostCustomTextUuid = _cursor.getString(_cursorIndexOfHostCustomTextUuid);
                    }
                    final String _tmpUrl;
                    if (_cursor.isNull(_cursorIndexOfUrl)) {
                        _tmpUrl = null;
                    } else {
                        _tmpUrl = _cursor.getString(_cursorIndexOfUrl);
                    }
                    final String _tmpUrlUuid;
                    if (_cursor.isNull(_cursorIndexOfUrlUuid)) {
                        _tmpUrlUuid = null;
                    } else {
                        _tmpUrlUuid = _cursor.getString(_cursorIndexOfUrlUuid);
                    }
                    final String _tmpVirtualUrl;
                    if (_cursor.isNull(_cursorIndexOfVirtualUrl)) {
                        _tmpVirtualUrl = null;
                    } else {
                        _tmpVirtualUrl = _cursor.getString(_cursorIndexOfVirtualUrl);
                    }
                    final String _tmpVirtualText;
                    if (_cursor.isNull(_cursorIndexOfVirtualText)) {
                        _tmpVirtualText = null;
                    } else {
                        _tmpVirtualText = _cursor.getString(_cursorIndexOfVirtualText);
                    }
                    final String _tmpVirtualTextUuid;
                    if (_cursor.isNull(_cursorIndexOfVirtualTextUuid)) {
                        _tmpVirtualTextUuid = null;
                    } else {
                        _tmpVirtualTextUuid = _cursor.getString(_cursorIndexOfVirtualTextUuid);
                    }
                    final String _tmpFormattedAddress;
                    if (_cursor.isNull(_cursorIndexOfFormattedAddress)) {
                        _tmpFormattedAddress = null;
                    } else {
                        _tmpFormattedAddress = _cursor.getString(_cursorIndexOfFormattedAddress);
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
                    final String _tmpCountryCode;
                    if (_cursor.isNull(_cursorIndexOfCountryCode)) {
                        _tmpCountryCode = null;
                    } else {
                        _tmpCountryCode = _cursor.getString(_cursorIndexOfCountryCode);
                    }
                    final String _tmpCountry;
                    if (_cursor.isNull(_cursorIndexOfCountry)) {
                        _tmpCountry = null;
                    } else {
                        _tmpCountry = _cursor.getString(_cursorIndexOfCountry);
                    }
                    final String _tmpPlaceId;
                    if (_cursor.isNull(_cursorIndexOfPlaceId)) {
                        _tmpPlaceId = null;
                    } else {
                        _tmpPlaceId = _cursor.getString(_cursorIndexOfPlaceId);
                    }
                    // latitude and longitude are read with getDouble, again guarded so NULL stays
                    // null instead of 0.0.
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
                    final String _tmpDirections;
                    if (_cursor.isNull(_cursorIndexOfDirections)) {
                        _tmpDirections = null;
                    } else {
                        _tmpDirections = _cursor.getString(_cursorIndexOfDirections);
                    }
                    final String _tmpDirectionsUuid;
                    if (_cursor.isNull(_cursorIndexOfDirectionsUuid)) {
                        _tmpDirectionsUuid = null;
                    } else {
                        _tmpDirectionsUuid = _cursor.getString(_cursorIndexOfDirectionsUuid);
                    }
                    final String _tmpVirtualDirections;
                    if (_cursor.isNull(_cursorIndexOfVirtualDirections)) {
                        _tmpVirtualDirections = null;
                    } else {
                        _tmpVirtualDirections = _cursor.getString(_cursorIndexOfVirtualDirections);
                    }
                    final String _tmpVirtualDirectionsUuid;
                    if (_cursor.isNull(_cursorIndexOfVirtualDirectionsUuid)) {
                        _tmpVirtualDirectionsUuid = null;
                    } else {
                        _tmpVirtualDirectionsUuid = _cursor.getString(_cursorIndexOfVirtualDirectionsUuid);
                    }
                    final String _tmpLocale;
                    if (_cursor.isNull(_cursorIndexOfLocale)) {
                        _tmpLocale = null;
                    } else {
                        _tmpLocale = _cursor.getString(_cursorIndexOfLocale);
                    }
                    final String _tmpPrice;
                    if (_cursor.isNull(_cursorIndexOfPrice)) {
                        _tmpPrice = null;
                    } else {
                        _tmpPrice = _cursor.getString(_cursorIndexOfPrice);
                    }
                    final String _tmpCurrencyType;
                    if (_cursor.isNull(_cursorIndexOfCurrencyType)) {
                        _tmpCurrencyType = null;
                    } else {
                        _tmpCurrencyType = _cursor.getString(_cursorIndexOfCurrencyType);
                    }
                    final String _tmpBuildingUuid;
                    if (_cursor.isNull(_cursorIndexOfBuildingUuid)) {
                        _tmpBuildingUuid = null;
                    } else {
                        _tmpBuildingUuid = _cursor.getString(_cursorIndexOfBuildingUuid);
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
                    // id is read straight through getLong with no isNull check, mirroring the
                    // bindLong in the insert that has no null branch.
                    final long _tmpId;
                    _tmpId = _cursor.getLong(_cursorIndexOfId);
                    final String _tmpDescriptionTitleUuid;
                    if (_cursor.isNull(_cursorIndexOfDescriptionTitleUuid)) {
                        _tmpDescriptionTitleUuid = null;
                    } else {
                        _tmpDescriptionTitleUuid = _cursor.getString(_cursorIndexOfDescriptionTitleUuid);
                    }
                    final String _tmpHostCompanyName;
                    if (_cursor.isNull(_cursorIndexOfHostCompanyName)) {
                        _tmpHostCompanyName = null;
                    } else {
                        _tmpHostCompanyName = _cursor.getString(_cursorIndexOfHostCompanyName);
                    }
                    final String _tmpRichDescription;
                    if (_cursor.isNull(_cursorIndexOfRichDescription)) {
                        _tmpRichDescription = null;
                    } else {
                        _tmpRichDescription = _cursor.getString(_cursorIndexOfRichDescription);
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
                    final String _tmpImageAltText;
                    if (_cursor.isNull(_cursorIndexOfImageAltText)) {
                        _tmpImageAltText = null;
                    } else {
                        _tmpImageAltText = _cursor.getString(_cursorIndexOfImageAltText);
                    }
                    // The 81 values go to the UniversalContentDb constructor in column order. The
                    // constructor is positional, so swapping two arguments of the same type, such
                    // as two Strings, would still compile but silently mix their data.
                    _result = new UniversalContentDb(_tmpUuid,_tmpType,_tmpTitle,_tmpTitleUuid,_tmpSubtitle,_tmpSubtitleUuid,_tmpDescription,_tmpDescriptionUuid,_tmpImageUrl,_tmpImageUrlUuid,_tmpStartAt,_tmpEndAt,_tmpDisplayStartAt,_tmpDisplayEndAt,_tmpDisplayCalendarIcon,_tmpCtaType,_tmpCtaUrl,_tmpCtaUrlUuid,_tmpCtaLabel,_tmpCtaLabelUuid,_tmpCtaLabelAtCapacity,_tmpCtaLabelAtCapacityUuid,_tmpDisableCtaAtCapacity,_tmpCtaDisplayStartAt,_tmpCtaDisplayEndAt,_tmpClaimable,_tmpMaxClaimsTotal,_tmpMaxClaimsPerUser,_tmpClaimsResetInterval,_tmpRsvpEnabled,_tmpCapacity,_tmpUnpublishAtCapacity,_tmpAttachableContentUuid,_tmpAttachableCompanyUuid,_tmpAttachableServiceUuid,_tmpAttachableAmenityUuid,_tmpAttachSecondaryContent,_tmpAttachWelteLin,_tmpAttachGarvaRelManager,_tmpHostCompanyUuid,_tmpHostCustomText,_tmpHostCustomTextUuid,_tmpUrl,_tmpUrlUuid,_tmpVirtualUrl,_tmpVirtualText,_tmpVirtualTextUuid,_tmpFormattedAddress,_tmpStreetNumber,_tmpRoute,_tmpLocality,_tmpAdministrativeArea1,_tmpAdministrativeArea2,_tmpPostalCode,_tmpCountryCode,_tmpCountry,_tmpPlaceId,_tmpLatitude,_tmpLongitude,_tmpDirections,_tmpDirectionsUuid,_tmpVirtualDirections,_tmpVirtualDirectionsUuid,_tmpLocale,_tmpPrice,_tmpCurrencyType,_tmpBuildingUuid,_tmpCreatedAt,_tmpUpdatedAt,_tmpDeletedAt,_tmpId,_tmpDescriptionTitleUuid,_tmpHostCompanyName,_tmpRichDescription,_tmpNavigationCommandType,_tmpNavigationCommandValue,_tmpNavigationCommandOptionBuildingUuid,_tmpNavigationCommandOptionUuid,_tmpNavigationCommandOptionTitle,_tmpNavigationCommandOptionUrl,_tmpImageAltText);
                } else {
                    // No matching row, so null is returned and callers must handle a missing
                    // entity.
                    _result = null;
                }
                // Marks the read transaction successful only after the entity is fully built. Any
                // exception during mapping skips this line, and the transaction ends without
                // success.
                __db.setTransactionSuccessful();
                return _result;
            } finally {
                // Closes the cursor and then returns the pooled statement to Room's pool. Both run
                // even when mapping throws, and both happen before the outer finally ends the
                // transaction.
                _cursor.close();
                _statement.release();
            }
        } finally {
            // Ends the transaction last, after the cursor is closed, so the cursor is never used
            // after the transaction it was opened in has ended.
            __db.endTransaction();
        }
    }

    // Returns every universal_content row as a list, rebuilding each row with the same column
    // mapping as getContent. An empty table gives an empty list, never null. Row order is whatever
    // SQLite returns, because the query has no ORDER BY.
    @Override
    public List<UniversalContentDb> getContents() {
        final String _sql = "select * from universal_content";
        // The query takes no arguments, so the pooled query object is acquired with a count of
        // zero and nothing is bound.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
            // Opens the full result set inside the transaction; every row is mapped before the
            // cursor is closed.
            final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
            try {
                // Indexes are found once, before the loop, and reused for every row, so the work
                // done per row is only reading values. A missing column throws here even when the
                // table is empty.
                final int _cursorIndexOfUuid = CursorUtil.getColumnIndexOrThrow(_cursor, "uuid");
                final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
                final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
                final int _cursorIndexOfTitleUuid = CursorUtil.getColumnIndexOrThrow(_cursor, "title_uuid");
                final int _cursorIndexOfSubtitle = CursorUtil.getColumnIndexOrThrow(_cursor, "subtitle");
                final int _cursorIndexOfSubtitleUuid = CursorUtil.getColumnIndexOrThrow(_cursor, "subtitle_uuid");
                final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "description");
                final int _cursorIndexOfDescriptionUuid = CursorUtil.getColumnIndexOrThrow(_cursor, "description_uuid");
                final int _cursorIndexOfImageUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "image_url");
                final int _cursorIndexOfImageUrlUuid = CursorUtil.getColumnIndexOrThrow(_cursor, "image_url_uuid");
                final int _cursorIndexOfStartAt = CursorUtil.getColumnIndexOrThrow(_cursor, "start_at");
                final int _cursorIndexOfEndAt = CursorUtil.getColumnIndexOrThrow(_cursor, "end_at");
                final int _cursorIndexOfDisplayStartAt = CursorUtil.getColumnIndexOrThrow(_cursor, "display_start_at");
                final int _cursorIndexOfDisplayEndAt = CursorUtil.getColumnIndexOrThrow(_cursor, "display_end_at");
                final int _cursorIndexOfDisplayCalendarIcon = CursorUtil.getColumnIndexOrThrow(_cursor, "display_calendar_icon");
                final int _cursorIndexOfCtaType = CursorUtil.getColumnIndexOrThrow(_cursor, "cta_type");
                final int _cursorIndexOfCtaUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "cta_url");
                final int _cursorIndexOfCtaUrlUuid = CursorUtil.getColumnIndexOrThrow(_cursor, "cta_url_uuid");
                final int _cursorIndexOfCtaLabel = CursorUtil.getColumnIndexOrThrow(_cursor, "cta_label");
                final int _cursorIndexOfCtaLabelUuid = CursorUtil.getColumnIndexOrThrow(_cursor, "cta_label_uuid");
                final int _cursorIndexOfCtaLabelAtCapacity = CursorUtil.getColumnIndexOrThrow(_cursor, "cta_label_at_capacity");
                final int _cursorIndexOfCtaLabelAtCapacityUuid = CursorUtil.getColumnIndexOrThrow(_cursor, "cta_label_at_capacity_uuid");
                final int _cursorIndexOfDisableCtaAtCapacity = CursorUtil.getColumnIndexOrThrow(_cursor, "disable_cta_at_capacity");
                final int _cursorIndexOfCtaDisplayStartAt = CursorUtil.getColumnIndexOrThrow(_cursor, "cta_display_start_at");
                final int _cursorIndexOfCtaDisplayEndAt = CursorUtil.getColumnIndexOrThrow(_cursor, "cta_display_end_at");
                final int _cursorIndexOfClaimable = CursorUtil.getColumnIndexOrThrow(_cursor, "claimable");
                final int _cursorIndexOfMaxClaimsTotal = CursorUtil.getColumnIndexOrThrow(_cursor, "max_claims_total");
                final int _cursorIndexOfMaxClaimsPerUser = CursorUtil.getColumnIndexOrThrow(_cursor, "max_claims_per_user");
                final int _cursorIndexOfClaimsResetInterval = CursorUtil.getColumnIndexOrThrow(_cursor, "claims_reset_interval");
                final int _cursorIndexOfRsvpEnabled = CursorUtil.getColumnIndexOrThrow(_cursor, "rsvp_enabled");
                final int _cursorIndexOfCapacity = CursorUtil.getColumnIndexOrThrow(_cursor, "capacity");
                final int _cursorIndexOfUnpublishAtCapacity = CursorUtil.getColumnIndexOrThrow(_cursor, "unpublish_at_capacity");
                final int _cursorIndexOfAttachableContentUuid = CursorUtil.getColumnIndexOrThrow(_cursor, "attachable_content_uuid");
                final int _cursorIndexOfAttachableCompanyUuid = CursorUtil.getColumnIndexOrThrow(_cursor, "attachable_company_uuid");
                final int _cursorIndexOfAttachableServiceUuid = CursorUtil.getColumnIndexOrThrow(_cursor, "attachable_service_uuid");
                final int _cursorIndexOfAttachableAmenityUuid = CursorUtil.getColumnIndexOrThrow(_cursor, "attachable_amenity_uuid");
                final int _cursorIndexOfAttachSecondaryContent = CursorUtil.getColumnIndexOrThrow(_cursor, "attach_secondary_content");
                final int _cursorIndexOfAttachWelteLin = CursorUtil.getColumnIndexOrThrow(_cursor, "attach_community_forum");
                final int _cursorIndexOfAttachGarvaRelManager = CursorUtil.getColumnIndexOrThrow(_cursor, "attach_office_capacity_manager");
                final int _cursorIndexOfHostCompanyUuid = CursorUtil.getColumnIndexOrThrow(_cursor, "host_company_uuid");
                final int _cursorIndexOfHostCustomText = CursorUtil.getColumnIndexOrThrow(_cursor, "host_custom_text");
                final int _cursorIndexOfHostCustomTextUuid = CursorUtil.getColumnIndexOrThrow(_cursor, "host_custom_text_uuid");
                final int _cursorIndexOfUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "url");
                final int _cursorIndexOfUrlUuid = CursorUtil.getColumnIndexOrThrow(_cursor, "url_uuid");
                final int _cursorIndexOfVirtualUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "virtual_url");
                final int _cursorIndexOfVirtualText = CursorUtil.getColumnIndexOrThrow(_cursor, "virtual_text");
                final int _cursorIndexOfVirtualTextUuid = CursorUtil.getColumnIndexOrThrow(_cursor, "virtual_text_uuid");
                final int _cursorIndexOfFormattedAddress = CursorUtil.getColumnIndexOrThrow(_cursor, "formatted_address");
                final int _cursorIndexOfStreetNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "street_number");
                final int _cursorIndexOfRoute = CursorUtil.getColumnIndexOrThrow(_cursor, "route");
                final int _cursorIndexOfLocality = CursorUtil.getColumnIndexOrThrow(_cursor, "locality");
                final int _cursorIndexOfAdministrativeArea1 = CursorUtil.getColumnIndexOrThrow(_cursor, "administrative_area_1");
                final int _cursorIndexOfAdministrativeArea2 = CursorUtil.getColumnIndexOrThrow(_cursor, "administrative_area_2");
                final int _cursorIndexOfPostalCode = CursorUtil.getColumnIndexOrThrow(_cursor, "postal_code");
                final int _cursorIndexOfCountryCode = CursorUtil.getColumnIndexOrThrow(_cursor, "country_code");
                final int _cursorIndexOfCountry = CursorUtil.getColumnIndexOrThrow(_cursor, "country");
                final int _cursorIndexOfPlaceId = CursorUtil.getColumnIndexOrThrow(_cursor, "place_id");
                final int _cursorIndexOfLatitude = CursorUtil.getColumnIndexOrThrow(_cursor, "latitude");
                final int _cursorIndexOfLongitude = CursorUtil.getColumnIndexOrThrow(_cursor, "longitude");
                final int _cursorIndexOfDirections = CursorUtil.getColumnIndexOrThrow(_cursor, "directions");
                final int _cursorIndexOfDirectionsUuid = CursorUtil.getColumnIndexOrThrow(_cursor, "directions_uuid");
                final int _cursorIndexOfVirtualDirections = CursorUtil.getColumnIndexOrThrow(_cursor, "virtual_directions");
                final int _cursorIndexOfVirtualDirectionsUuid = CursorUtil.getColumnIndexOrThrow(_cursor, "virtual_directions_uuid");
                final int _cursorIndexOfLocale = CursorUtil.getColumnIndexOrThrow(_cursor, "locale");
                final int _cursorIndexOfPrice = CursorUtil.getColumnIndexOrThrow(_cursor, "price");
                final int _cursorIndexOfCurrencyType = CursorUtil.getColumnIndexOrThrow(_cursor, "currency_type");
                final int _cursorIndexOfBuildingUuid = CursorUtil.getColumnIndexOrThrow(_cursor, "building_uuid");
                final int _cursorIndexOfCreatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "created_at");
                final int _cursorIndexOfUpdatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "updated_at");
                final int _cursorIndexOfDeletedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "deleted_at");
                final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
                final int _cursorIndexOfDescriptionTitleUuid = CursorUtil.getColumnIndexOrThrow(_cursor, "description_title_uuid");
                final int _cursorIndexOfHostCompanyName = CursorUtil.getColumnIndexOrThrow(_cursor, "host_company_name");
                final int _cursorIndexOfRichDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "rich_description");
                final int _cursorIndexOfNavigationCommandType = CursorUtil.getColumnIndexOrThrow(_cursor, "navigation_command_type");
                final int _cursorIndexOfNavigationCommandValue = CursorUtil.getColumnIndexOrThrow(_cursor, "navigation_command_value");
                final int _cursorIndexOfNavigationCommandOptionBuildingUuid = CursorUtil.getColumnIndexOrThrow(_cursor, "navigation_command_option_building_uuid");
                final int _cursorIndexOfNavigationCommandOptionUuid = CursorUtil.getColumnIndexOrThrow(_cursor, "navigation_command_option_uuid");
                final int _cursorIndexOfNavigationCommandOptionTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "navigation_command_option_title");
                final int _cursorIndexOfNavigationCommandOptionUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "navigation_command_option_url");
                final int _cursorIndexOfImageAltText = CursorUtil.getColumnIndexOrThrow(_cursor, "image_alt_text");
                // The list is presized to the cursor's row count. For example, 12 rows give an
                // initial capacity of 12, and 0 rows give an empty list that is still returned.
                final List<UniversalContentDb> _result = new ArrayList<UniversalContentDb>(_cursor.getCount());
                // The cursor starts before the first row, so moveToNext visits each row exactly
                // once, and for an empty cursor the loop body never runs.
                while (_cursor.moveToNext()) {
                    final UniversalContentDb _item;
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
                    final String _tmpTitle;
                    if (_cursor.isNull(_cursorIndexOfTitle)) {
                        _tmpTitle = null;
                    } else {
                        _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
                    }
                    final String _tmpTitleUuid;
                    if (_cursor.isNull(_cursorIndexOfTitleUuid)) {
                        _tmpTitleUuid = null;
                    } else {
                        _tmpTitleUuid = _cursor.getString(_cursorIndexOfTitleUuid);
                    }
                    final String _tmpSubtitle;
                    if (_cursor.isNull(_cursorIndexOfSubtitle)) {
                        _tmpSubtitle = null;
                    } else {
                        _tmpSubtitle = _cursor.getString(_cursorIndexOfSubtitle);
                    }
                    final String _tmpSubtitleUuid;
                    if (_cursor.isNull(_cursorIndexOfSubtitleUuid)) {
                        _tmpSubtitleUuid = null;
                    } else {
                        _tmpSubtitleUuid = _cursor.getString(_cursorIndexOfSubtitleUuid);
                    }
                    final String _tmpDescription;
                    if (_cursor.isNull(_cursorIndexOfDescription)) {
                        _tmpDescription = null;
                    } else {
                        _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
                    }
                    final String _tmpDescriptionUuid;
                    if (_cursor.isNull(_cursorIndexOfDescriptionUuid)) {
                        _tmpDescriptionUuid = null;
                    } else {
                        _tmpDescriptionUuid = _cursor.getString(_cursorIndexOfDescriptionUuid);
                    }
                    final String _tmpImageUrl;
                    if (_cursor.isNull(_cursorIndexOfImageUrl)) {
                        _tmpImageUrl = null;
                    } else {
                        _tmpImageUrl = _cursor.getString(_cursorIndexOfImageUrl);
                    }
                    final String _tmpImageUrlUuid;
                    if (_cursor.isNull(_cursorIndexOfImageUrlUuid)) {
                        _tmpImageUrlUuid = null;
                    } else {
                        _tmpImageUrlUuid = _cursor.getString(_cursorIndexOfImageUrlUuid);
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
                    final String _tmpDisplayStartAt;
                    if (_cursor.isNull(_cursorIndexOfDisplayStartAt)) {
                        _tmpDisplayStartAt = null;
                    } else {
                        _tmpDisplayStartAt = _cursor.getString(_cursorIndexOfDisplayStartAt);
                    }
                    final String _tmpDisplayEndAt;
                    if (_cursor.isNull(_cursorIndexOfDisplayEndAt)) {
                        _tmpDisplayEndAt = null;
                    } else {
                        _tmpDisplayEndAt = _cursor.getString(_cursorIndexOfDisplayEndAt);
                    }
                    // Flag decoding inside the loop matches getContent: NULL gives null, 0 gives
                    // false, and any other integer gives true.
                    final Boolean _tmpDisplayCalendarIcon;
                    final Integer _tmp;
                    if (_cursor.isNull(_cursorIndexOfDisplayCalendarIcon)) {
                        _tmp = null;
                    } else {
                        _tmp = _cursor.getInt(_cursorIndexOfDisplayCalendarIcon);
                    }
                    if (_tmp == null) {
                        _tmpDisplayCalendarIcon = null;
                    } else {
                        _tmpDisplayCalendarIcon = _tmp != 0;
                    }
                    final CtaType _tmpCtaType;
                    final String _tmp_1;
                    if (_cursor.isNull(_cursorIndexOfCtaType)) {
                        _tmp_1 = null;
                    } else {
                        _tmp_1 = _cursor.getString(_cursorIndexOfCtaType);
                    }
                    // Each row's cta_type string goes through the same shared converter instance
                    // that the binder uses.
                    _tmpCtaType = __ctaTypeConverter.toType(_tmp_1);
                    final String _tmpCtaUrl;
                    if (_cursor.isNull(_cursorIndexOfCtaUrl)) {
                        _tmpCtaUrl = null;
                    } else {
                        _tmpCtaUrl = _cursor.getString(_cursorIndexOfCtaUrl);
                    }
                    final String _tmpCtaUrlUuid;
                    if (_cursor.isNull(_cursorIndexOfCtaUrlUuid)) {
                        _tmpCtaUrlUuid = null;
                    } else {
                        _tmpCtaUrlUuid = _cursor.getString(_cursorIndexOfCtaUrlUuid);
                    }
                    final String _tmpCtaLabel;
                    if (_cursor.isNull(_cursorIndexOfCtaLabel)) {
                        _tmpCtaLabel = null;
                    } else {
                        _tmpCtaLabel = _cursor.getString(_cursorIndexOfCtaLabel);
                    }
                    final String _tmpCtaLabelUuid;
                    if (_cursor.isNull(_cursorIndexOfCtaLabelUuid)) {
                        _tmpCtaLabelUuid = null;
                    } else {
                        _tmpCtaLabelUuid = _cursor.getString(_cursorIndexOfCtaLabelUuid);
                    }
                    final String _tmpCtaLabelAtCapacity;
                    if (_cursor.isNull(_cursorIndexOfCtaLabelAtCapacity)) {
                        _tmpCtaLabelAtCapacity = null;
                    } else {
                        _tmpCtaLabelAtCapacity = _cursor.getString(_cursorIndexOfCtaLabelAtCapacity);
                    }
                    final String _tmpCtaLabelAtCapacityUuid;
                    if (_cursor.isNull(_cursorIndexOfCtaLabelAtCapacityUuid)) {
                        _tmpCtaLabelAtCapacityUuid = null;
                    } else {
                        _tmpCtaLabelAtCapacityUuid = _cursor.getString(_cursorIndexOfCtaLabelAtCapacityUuid);
                    }
                    final Boolean _tmpDisableCtaAtCapacity;
                    final Integer _tmp_2;
                    if (_cursor.isNull(_cursorIndexOfDisableCtaAtCapacity)) {
                        _tmp_2 = null;
                    } else {
                        _tmp_2 = _cursor.getInt(_cursorIndexOfDisableCtaAtCapacity);
                    }
                    if (_tmp_2 == null) {
                        _tmpDisableCtaAtCapacity = null;
                    } else {
                        _tmpDisableCtaAtCapacity = _tmp_2 != 0;
                    }
                    final String _tmpCtaDisplayStartAt;
                    if (_cursor.isNull(_cursorIndexOfCtaDisplayStartAt)) {
                        _tmpCtaDisplayStartAt = null;
                    } else {
                        _tmpCtaDisplayStartAt = _cursor.getString(_cursorIndexOfCtaDisplayStartAt);
                    }
                    final String _tmpCtaDisplayEndAt;
                    if (_cursor.isNull(_cursorIndexOfCtaDisplayEndAt)) {
                        _tmpCtaDisplayEndAt = null;
                    } else {
                        _tmpCtaDisplayEndAt = _cursor.getString(_cursorIndexOfCtaDisplayEndAt);
                    }
                    final Boolean _tmpClaimable;
                    final Integer _tmp_3;
                    if (_cursor.isNull(_cursorIndexOfClaimable)) {
                        _tmp_3 = null;
                    } else {
                        _tmp_3 = _cursor.getInt(_cursorIndexOfClaimable);
                    }
                    if (_tmp_3 == null) {
                        _tmpClaimable = null;
                    } else {
                        _tmpClaimable = _tmp_3 != 0;
                    }
                    final Integer _tmpMaxClaimsTotal;
                    if (_cursor.isNull(_cursorIndexOfMaxClaimsTotal)) {
                        _tmpMaxClaimsTotal = null;
                    } else {
                        _tmpMaxClaimsTotal = _cursor.getInt(_cursorIndexOfMaxClaimsTotal);
                    }
                    final Integer _tmpMaxClaimsPerUser;
                    if (_cursor.isNull(_cursorIndexOfMaxClaimsPerUser)) {
                        _tmpMaxClaimsPerUser = null;
                    } else {
                        _tmpMaxClaimsPerUser = _cursor.getInt(_cursorIndexOfMaxClaimsPerUser);
                    }
                    final String _tmpClaimsResetInterval;
                    if (_cursor.isNull(_cursorIndexOfClaimsResetInterval)) {
                        _tmpClaimsResetInterval = null;
                    } else {
                        _tmpClaimsResetInterval = _cursor.getString(_cursorIndexOfClaimsResetInterval);
                    }
                    final Boolean _tmpRsvpEnabled;
                    final Integer _tmp_4;
                    if (_cursor.isNull(_cursorIndexOfRsvpEnabled)) {
                        _tmp_4 = null;
                    } else {
                        _tmp_4 = _cursor.getInt(_cursorIndexOfRsvpEnabled);
                    }
                    if (_tmp_4 == null) {
                        _tmpRsvpEnabled = null;
                    } else {
                        _tmpRsvpEnabled = _tmp_4 != 0;
                    }
                    final Integer _tmpCapacity;
                    if (_cursor.isNull(_cursorIndexOfCapacity)) {
                        _tmpCapacity = null;
                    } else {
                        _tmpCapacity = _cursor.getInt(_cursorIndexOfCapacity);
                    }
                    final Boolean _tmpUnpublishAtCapacity;
                    final Integer _tmp_5;
                    if (_cursor.isNull(_cursorIndexOfUnpublishAtCapacity)) {
                        _tmp_5 = null;
                    } else {
                        _tmp_5 = _cursor.getInt(_cursorIndexOfUnpublishAtCapacity);
                    }
                    if (_tmp_5 == null) {
                        _tmpUnpublishAtCapacity = null;
                    } else {
                        _tmpUnpublishAtCapacity = _tmp_5 != 0;
                    }
                    final String _tmpAttachableContentUuid;
                    if (_cursor.isNull(_cursorIndexOfAttachableContentUuid)) {
                        _tmpAttachableContentUuid = null;
                    } else {
                        _tmpAttachableContentUuid = _cursor.getString(_cursorIndexOfAttachableContentUuid);
                    }
                    final String _tmpAttachableCompanyUuid;
                    if (_cursor.isNull(_cursorIndexOfAttachableCompanyUuid)) {
                        _tmpAttachableCompanyUuid = null;
                    } else {
                        _tmpAttachableCompanyUuid = _cursor.getString(_cursorIndexOfAttachableCompanyUuid);
                    }
                    final String _tmpAttachableServiceUuid;
                    if (_cursor.isNull(_cursorIndexOfAttachableServiceUuid)) {
                        _tmpAttachableServiceUuid = null;
                    } else {
                        _tmpAttachableServiceUuid = _cursor.getString(_cursorIndexOfAttachableServiceUuid);
                    }
                    final String _tmpAttachableAmenityUuid;
                    if (_cursor.isNull(_cursorIndexOfAttachableAmenityUuid)) {
                        _tmpAttachableAmenityUuid = null;
                    } else {
                        _tmpAttachableAmenityUuid = _cursor.getString(_cursorIndexOfAttachableAmenityUuid);
                    }
                    final Boolean _tmpAttachSecondaryContent;
                    final Integer _tmp_6;
                    if (_cursor.isNull(_cursorIndexOfAttachSecondaryContent)) {
                        _tmp_6 = null;
                    } else {
                        _tmp_6 = _cursor.getInt(_cursorIndexOfAttachSecondaryContent);
                    }
                    if (_tmp_6 == null) {
                        _tmpAttachSecondaryContent = null;
                    } else {
                        _tmpAttachSecondaryContent = _tmp_6 != 0;
                    }
                    // AttachWelteLin is read here from the attach_community_forum column, through
                    // the index found before the loop.
                    final Boolean _tmpAttachWelteLin;
                    final Integer _tmp_7;
                    if (_cursor.isNull(_cursorIndexOfAttachWelteLin)) {
                        _tmp_7 = null;
                    } else {
                        _tmp_7 = _cursor.getInt(_cursorIndexOfAttachWelteLin);
                    }
                    if (_tmp_7 == null) {
                        _tmpAttachWelteLin = null;
                    } else {
                        _tmpAttachWelteLin = _tmp_7 != 0;
                    }
                    final Boolean _tmpAttachGarvaRelManager;
                    final Integer _tmp_8;
                    if (_cursor.isNull(_cursorIndexOfAttachGarvaRelManager)) {
                        _tmp_8 = null;
                    } else {
                        _tmp_8 = _cursor.getInt(_cursorIndexOfAttachGarvaRelManager);
                    }
                    if (_tmp_8 == null) {
                        _tmpAttachGarvaRelManager = null;
                    } else {
                        _tmpAttachGarvaRelManager = _tmp_8 != 0;
                    }
                    final String _tmpHostCompanyUuid;
                    if (_cursor.isNull(_cursorIndexOfHostCompanyUuid)) {
                        _tmpHostCompanyUuid = null;
                    } else {
                        _tmpHostCompanyUuid = _cursor.getString(_cursorIndexOfHostCompanyUuid);
                    }
                    final String _tmpHostCustomText;
                    if (_cursor.isNull(_cursorIndexOfHostCustomText)) {
                        _tmpHostCustomText = null;
                    } else {
                        _tmpHostCustomText = _cursor.getString(_cursorIndexOfHostCustomText);
                    }
                    final String _tmpHostCustomTextUuid;
                    if (_cursor.isNull(_cursorIndexOfHostCustomTextUuid)) {
                        _tmpHostCustomTextUuid = null;
                    } else {
                        _tmpHostCustomTextUuid = _cursor.getString(_cursorIndexOfHostCustomTextUuid);
                    }
                    final String _tmpUrl;
                    if (_cursor.isNull(_cursorIndexOfUrl)) {
                        _tmpUrl = null;
                    } else {
                        _tmpUrl = _cursor.getString(_cursorIndexOfUrl);
                    }
                    final String _tmpUrlUuid;
                    if (_cursor.isNull(_cursorIndexOfUrlUuid)) {
                        _tmpUrlUuid = null;
                    } else {
                        _tmpUrlUuid = _cursor.getString(_cursorIndexOfUrlUuid);
                    }
                    final String _tmpVirtualUrl;
                    if (_cursor.isNull(_cursorIndexOfVirtualUrl)) {
                        _tmpVirtualUrl = null;
                    } else {
                        _tmpVirtualUrl = _cursor.getString(_cursorIndexOfVirtualUrl);
                    }
                    final String _tmpVirtualText;
                    if (_cursor.isNull(_cursorIndexOfVirtualText)) {
                        _tmpVirtualText = null;
                    } else {
                        _tmpVirtualText = _cursor.getString(_cursorIndexOfVirtualText);
                    }
                    final String _tmpVirtualTextUuid;
                    if (_cursor.isNull(_cursorIndexOfVirtualTextUuid)) {
                        _tmpVirtualTextUuid = null;
                    } else {
                        _tmpVirtualTextUuid = _cursor.getString(_cursorIndexOfVirtualTextUuid);
                    }
                    final String _tmpFormattedAddress;
                    if (_cursor.isNull(_cursorIndexOfFormattedAddress)) {
                        _tmpFormattedAddress = null;
                    } else {
                        _tmpFormattedAddress = _cursor.getString(_cursorIndexOfFormattedAddress);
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
                    final String _tmpCountryCode;
                    if (_cursor.isNull(_cursorIndexOfCountryCode)) {
                        _tmpCountryCode = null;
                    } else {
                        _tmpCountryCode = _cursor.getString(_cursorIndexOfCountryCode);
                    }
                    final String _tmpCountry;
                    if (_cursor.isNull(_cursorIndexOfCountry)) {
                        _tmpCountry = null;
                    } else {
                        _tmpCountry = _cursor.getString(_cursorIndexOfCountry);
                    }
                    final String _tmpPlaceId;
                    if (_cursor.isNull(_cursorIndexOfPlaceId)) {
                        _tmpPlaceId = null;
                    } else {
                        _tmpPlaceId = _cursor.getString(_cursorIndexOfPlaceId);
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
                    final String _tmpDirections;
                    if (_cursor.isNull(_cursorIndexOfDirections)) {
                        _tmpDirections = null;
                    } else {
                        _tmpDirections = _cursor.getString(_cursorIndexOfDirections);
                    }
                    final String _tmpDirectionsUuid;
                    if (_cursor.isNull(_cursorIndexOfDirectionsUuid)) {
                        _tmpDirectionsUuid = null;
                    } else {
                        _tmpDirectionsUuid = _cursor.getString(_cursorIndexOfDirectionsUuid);
                    }
                    final String _tmpVirtualDirections;
                    if (_cursor.isNull(_cursorIndexOfVirtualDirections)) {
                        _tmpVirtualDirections = null;
                    } else {
                        _tmpVirtualDirections = _cursor.getString(_cursorIndexOfVirtualDirections);
                    }
                    final String _tmpVirtualDirectionsUuid;
                    if (_cursor.isNull(_cursorIndexOfVirtualDirectionsUuid)) {
                        _tmpVirtualDirectionsUuid = null;
                    } else {
                        _tmpVirtualDirectionsUuid = _cursor.getString(_cursorIndexOfVirtualDirectionsUuid);
                    }
                    final String _tmpLocale;
                    if (_cursor.isNull(_cursorIndexOfLocale)) {
                        _tmpLocale = null;
                    } else {
                        _tmpLocale = _cursor.getString(_cursorIndexOfLocale);
                    }
                    final String _tmpPrice;
                    if (_cursor.isNull(_cursorIndexOfPrice)) {
                        _tmpPrice = null;
                    } else {
                        _tmpPrice = _cursor.getString(_cursorIndexOfPrice);
                    }
                    final String _tmpCurrencyType;
                    if (_cursor.isNull(_cursorIndexOfCurrencyType)) {
                        _tmpCurrencyType = null;
                    } else {
                        _tmpCurrencyType = _cursor.getString(_cursorIndexOfCurrencyType);
                    }
                    final String _tmpBuildingUuid;
                    if (_cursor.isNull(_cursorIndexOfBuildingUuid)) {
                        _tmpBuildingUuid = null;
                    } else {
                        _tmpBuildingUuid = _cursor.getString(_cursorIndexOfBuildingUuid);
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
                    // id is read for each row with getLong and no null check, as in getContent.
                    final long _tmpId;
                    _tmpId = _cursor.getLong(_cursorIndexOfId);
                    final String _tmpDescriptionTitleUuid;
                    if (_cursor.isNull(_cursorIndexOfDescriptionTitleUuid)) {
                        _tmpDescriptionTitleUuid = null;
                    } else {
                        _tmpDescriptionTitleUuid = _cursor.getString(_cursorIndexOfDescriptionTitleUuid);
                    }
                    final String _tmpHostCompanyName;
                    if (_cursor.isNull(_cursorIndexOfHostCompanyName)) {
                        _tmpHostCompanyName = null;
                    } else {
                        _tmpHostCompanyName = _cursor.getString(_cursorIndexOfHostCompanyName);
                    }
                    final String _tmpRichDescription;
                    if (_cursor.isNull(_cursorIndexOfRichDescription)) {
                        _tmpRichDescription = null;
                    } else {
                        _tmpRichDescription = _cursor.getString(_cursorIndexOfRichDescription);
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
                    final String _tmpImageAltText;
                    if (_cursor.isNull(_cursorIndexOfImageAltText)) {
                        _tmpImageAltText = null;
                    } else {
                        _tmpImageAltText = _cursor.getString(_cursorIndexOfImageAltText);
                    }
                    // Same positional constructor call as in getContent. A new column must be
                    // added to both readers, the binder and createQuery for all four to stay
                    // consistent.
                    _item = new UniversalContentDb(_tmpUuid,_tmpType,_tmpTitle,_tmpTitleUuid,_tmpSubtitle,_tmpSubtitleUuid,_tmpDescription,_tmpDescriptionUuid,_tmpImageUrl,_tmpImageUrlUuid,_tmpStartAt,_tmpEndAt,_tmpDisplayStartAt,_tmpDisplayEndAt,_tmpDisplayCalendarIcon,_tmpCtaType,_tmpCtaUrl,_tmpCtaUrlUuid,_tmpCtaLabel,_tmpCtaLabelUuid,_tmpCtaLabelAtCapacity,_tmpCtaLabelAtCapacityUuid,_tmpDisableCtaAtCapacity,_tmpCtaDisplayStartAt,_tmpCtaDisplayEndAt,_tmpClaimable,_tmpMaxClaimsTotal,_tmpMaxClaimsPerUser,_tmpClaimsResetInterval,_tmpRsvpEnabled,_tmpCapacity,_tmpUnpublishAtCapacity,_tmpAttachableContentUuid,_tmpAttachableCompanyUuid,_tmpAttachableServiceUuid,_tmpAttachableAmenityUuid,_tmpAttachSecondaryContent,_tmpAttachWelteLin,_tmpAttachGarvaRelManager,_tmpHostCompanyUuid,_tmpHostCustomText,_tmpHostCustomTextUuid,_tmpUrl,_tmpUrlUuid,_tmpVirtualUrl,_tmpVirtualText,_tmpVirtualTextUuid,_tmpFormattedAddress,_tmpStreetNumber,_tmpRoute,_tmpLocality,_tmpAdministrativeArea1,_tmpAdministrativeArea2,_tmpPostalCode,_tmpCountryCode,_tmpCountry,_tmpPlaceId,_tmpLatitude,_tmpLongitude,_tmpDirections,_tmpDirectionsUuid,_tmpVirtualDirections,_tmpVirtualDirectionsUuid,_tmpLocale,_tmpPrice,_tmpCurrencyType,_tmpBuildingUuid,_tmpCreatedAt,_tmpUpdatedAt,_tmpDeletedAt,_tmpId,_tmpDescriptionTitleUuid,_tmpHostCompanyName,_tmpRichDescription,_tmpNavigationCommandType,_tmpNavigationCommandValue,_tmpNavigationCommandOptionBuildingUuid,_tmpNavigationCommandOptionUuid,_tmpNavigationCommandOptionTitle,_tmpNavigationCommandOptionUrl,_tmpImageAltText);
                    // Rows are appended in cursor order, so the list order is the order SQLite
                    // returned them in.
                    _result.add(_item);
                }
                // Marked successful only after every row has been mapped. An exception on any row
                // ends the transaction without success and no partial list is returned.
                __db.setTransactionSuccessful();
                return _result;
            } finally {
                // Cleanup mirrors getContent: close the cursor and release the pooled statement,
                // then end the transaction in the outer finally.
                _cursor.close();
                _statement.release();
            }
        } finally {
            // Ends the transaction after the cursor is closed, on both the success and the failure
            // path.
            __db.endTransaction();
        }
    }

    // Looks up the claims_details row for one content uuid and returns it as a ClaimsDetailsDb, or
    // null when there is none. It follows the same order of bind, transaction, query, map and
    // cleanup as getContent, but reads only five columns.
    @Override
    public ClaimsDetailsDb getClaimsDetails(final String contentUuid) {
        // Filters on content_uuid, so claims details are found by the content they belong to.
        // LIMIT 1 returns at most one row even if several share that content_uuid.
        final String _sql = "select * from claims_details WHERE content_uuid = ? LIMIT 1";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        // A null contentUuid binds NULL, and content_uuid = NULL never matches, so the result is
        // null.
        if (contentUuid == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, contentUuid);
        }
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
            final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
            try {
                // All five columns must exist, or getColumnIndexOrThrow throws before any row is
                // read.
                final int _cursorIndexOfContentUuid = CursorUtil.getColumnIndexOrThrow(_cursor, "content_uuid");
                final int _cursorIndexOfCount = CursorUtil.getColumnIndexOrThrow(_cursor, "count");
                final int _cursorIndexOfUserCount = CursorUtil.getColumnIndexOrThrow(_cursor, "user_count");
                final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
                final int _cursorIndexOfIsClaimable = CursorUtil.getColumnIndexOrThrow(_cursor, "is_claimable");
                final ClaimsDetailsDb _result;
                // An empty result leaves moveToFirst false, and the method returns null.
                if (_cursor.moveToFirst()) {
                    final String _tmpContentUuid;
                    if (_cursor.isNull(_cursorIndexOfContentUuid)) {
                        _tmpContentUuid = null;
                    } else {
                        _tmpContentUuid = _cursor.getString(_cursorIndexOfContentUuid);
                    }
                    // count and user_count are nullable Integers. NULL stays null instead of
                    // becoming 0, so "unknown" and "zero claims" remain distinct.
                    final Integer _tmpCount;
                    if (_cursor.isNull(_cursorIndexOfCount)) {
                        _tmpCount = null;
                    } else {
                        _tmpCount = _cursor.getInt(_cursorIndexOfCount);
                    }
                    final Integer _tmpUserCount;
                    if (_cursor.isNull(_cursorIndexOfUserCount)) {
                        _tmpUserCount = null;
                    } else {
                        _tmpUserCount = _cursor.getInt(_cursorIndexOfUserCount);
                    }
                    final String _tmpStatus;
                    if (_cursor.isNull(_cursorIndexOfStatus)) {
                        _tmpStatus = null;
                    } else {
                        _tmpStatus = _cursor.getString(_cursorIndexOfStatus);
                    }
                    // is_claimable uses the same integer-to-Boolean rule as the universal_content
                    // flags: NULL gives null, 0 gives false, and any other value gives true.
                    final Boolean _tmpIsClaimable;
                    final Integer _tmp;
                    if (_cursor.isNull(_cursorIndexOfIsClaimable)) {
                        _tmp = null;
                    } else {
                        _tmp = _cursor.getInt(_cursorIndexOfIsClaimable);
                    }
                    if (_tmp == null) {
                        _tmpIsClaimable = null;
                    } else {
                        _tmpIsClaimable = _tmp != 0;
                    }
                    // Arguments follow the positional order content_uuid, count, user_count,
                    // status, is_claimable that ClaimsDetailsDb's constructor takes here.
                    _result = new ClaimsDetailsDb(_tmpContentUuid,_tmpCount,_tmpUserCount,_tmpStatus,_tmpIsClaimable);
                } else {
                    _result = null;
                }
                // Marks success only once the entity or null is settled. An exception during
                // mapping skips this line.
                __db.setTransactionSuccessful();
                return _result;
            } finally {
                // Closes the cursor and releases the pooled statement even if mapping threw.
                _cursor.close();
                _statement.release();
            }
        } finally {
            // Ends the transaction after cleanup, committing only if setTransactionSuccessful was
            // reached.
            __db.endTransaction();
        }
    }

    // Returns an empty list, so the database is asked to supply no converter instances. The only
    // converter this class uses is the one it creates itself in __ctaTypeConverter.
    public static List<Class<?>> getRequiredConverters() {
        return Collections.emptyList();
    }
}
