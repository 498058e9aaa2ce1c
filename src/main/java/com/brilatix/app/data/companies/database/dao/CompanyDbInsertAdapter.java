/*
 * Turns a CompanyDb into one row of the company table, writing it with an INSERT OR REPLACE
 * statement that Room compiles once and reuses. createQuery names the 23 columns in order, and
 * bind fills the matching numbered placeholders from the entity's getters, writing SQL NULL for
 * each null field. CompanyDao_Impl calls it inside its insert transaction.
 */
package com.brilatix.app.data.companies.database.dao;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.brilatix.app.data.companies.database.entities.CompanyDb;

public final class CompanyDbInsertAdapter extends EntityInsertionAdapter<CompanyDb> {
  public CompanyDbInsertAdapter(RoomDatabase database) {
    super(database);
  }

  /**
   * OR REPLACE means an insert that collides with an existing row on a unique or primary-key
   * column deletes that row and stores the new one instead of failing.
   */
  @Override
  public final String createQuery() {
    return "INSERT OR REPLACE INTO `company` (`uuid`,`name`,`address1`,`city`,`state`,`zipcode`,`latitude`,`longitude`,`tagline`,`url`,`menu_link`,`hero_image_url`,`logo_url`,`description`,`directions`,`starting_time`,`ending_time`,`twitter_handle`,`facebook_handle`,`phone_number`,`is_vendor`,`is_ordering_enabled`,`type`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
  }

  /**
   * Placeholder indexes start at 1 and follow the column list in createQuery, so adding or
   * reordering a column means changing the query and these indexes together.
   */
  @Override
  public final void bind(SupportSQLiteStatement statement, CompanyDb value) {
    // Each text field uses the same rule: null binds SQL NULL, and anything else binds the string
    // value.
    if (value.getUuid() == null) {
      statement.bindNull(1);
    } else {
      statement.bindString(1, value.getUuid());
    }
    if (value.getName() == null) {
      statement.bindNull(2);
    } else {
      statement.bindString(2, value.getName());
    }
    if (value.getAddress1() == null) {
      statement.bindNull(3);
    } else {
      statement.bindString(3, value.getAddress1());
    }
    if (value.getCity() == null) {
      statement.bindNull(4);
    } else {
      statement.bindString(4, value.getCity());
    }
    if (value.getState() == null) {
      statement.bindNull(5);
    } else {
      statement.bindString(5, value.getState());
    }
    if (value.getZipcode() == null) {
      statement.bindNull(6);
    } else {
      statement.bindString(6, value.getZipcode());
    }
    if (value.getLatitude() == null) {
      statement.bindNull(7);
    } else {
      // Coordinates are bound as text rather than numbers, and the DAO reads them back with
      // getString.
      statement.bindString(7, value.getLatitude());
    }
    if (value.getLongitude() == null) {
      statement.bindNull(8);
    } else {
      statement.bindString(8, value.getLongitude());
    }
    if (value.getTagline() == null) {
      statement.bindNull(9);
    } else {
      statement.bindString(9, value.getTagline());
    }
    if (value.getUrl() == null) {
      statement.bindNull(10);
    } else {
      statement.bindString(10, value.getUrl());
    }
    if (value.getMenuLink() == null) {
      statement.bindNull(11);
    } else {
      statement.bindString(11, value.getMenuLink());
    }
    if (value.getHeroImageUrl() == null) {
      statement.bindNull(12);
    } else {
      statement.bindString(12, value.getHeroImageUrl());
    }
    if (value.getLogoUrl() == null) {
      statement.bindNull(13);
    } else {
      statement.bindString(13, value.getLogoUrl());
    }
    if (value.getDescription() == null) {
      statement.bindNull(14);
    } else {
      statement.bindString(14, value.getDescription());
    }
    if (value.getDirections() == null) {
      statement.bindNull(15);
    } else {
      statement.bindString(15, value.getDirections());
    }
    if (value.getStartingTime() == null) {
      statement.bindNull(16);
    } else {
      statement.bindString(16, value.getStartingTime());
    }
    if (value.getEndingTime() == null) {
      statement.bindNull(17);
    } else {
      statement.bindString(17, value.getEndingTime());
    }
    if (value.getTwitterHandle() == null) {
      statement.bindNull(18);
    } else {
      statement.bindString(18, value.getTwitterHandle());
    }
    if (value.getFacebookHandle() == null) {
      statement.bindNull(19);
    } else {
      statement.bindString(19, value.getFacebookHandle());
    }
    if (value.getPhoneNumber() == null) {
      statement.bindNull(20);
    } else {
      statement.bindString(20, value.getPhoneNumber());
    }
    // Nullable Boolean flags are stored as integers: true binds 1, false binds 0 and null binds
    // NULL; the DAO's read side turns any nonzero value back into true.
    final Integer _isVendorValue;
    if (value.isVendor() == null) {
      _isVendorValue = null;
    } else {
      _isVendorValue = value.isVendor() ? 1 : 0;
    }
    if (_isVendorValue == null) {
      statement.bindNull(21);
    } else {
      statement.bindLong(21, _isVendorValue);
    }
    final Integer _orderingEnabledValue;
    if (value.isOrderingEnabled() == null) {
      _orderingEnabledValue = null;
    } else {
      _orderingEnabledValue = value.isOrderingEnabled() ? 1 : 0;
    }
    if (_orderingEnabledValue == null) {
      statement.bindNull(22);
    } else {
      statement.bindLong(22, _orderingEnabledValue);
    }
    // type sits last at index 23, matching the final placeholder in the query.
    if (value.getType() == null) {
      statement.bindNull(23);
    } else {
      statement.bindString(23, value.getType());
    }
  }
}
