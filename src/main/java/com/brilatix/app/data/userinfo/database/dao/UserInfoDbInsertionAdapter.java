/*
 * Writes a UserInfoDb entity as one 45-column row of user_info using Room's insertion adapter:
 * createQuery gives the INSERT OR REPLACE text, and bind copies each getter into the matching
 * 1-based placeholder. A row that collides on a unique or primary key is replaced as a whole, so
 * any column whose getter returns null is stored as NULL rather than keeping its old value. This
 * includes default_building_uuid, selected_building_uuid and selected_payment_id, which the
 * separate update statements also write.
 */
package com.brilatix.app.data.userinfo.database.dao;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.brilatix.app.data.userinfo.database.entities.UserInfoDb;

/**
 * Each instance is tied to the RoomDatabase passed in, which the base adapter uses to compile and
 * reuse the insert statement.
 */
public final class UserInfoDbInsertionAdapter extends EntityInsertionAdapter<UserInfoDb> {
  public UserInfoDbInsertionAdapter(RoomDatabase database) {
    super(database);
  }

  @Override
  public String createQuery() {
    // The column list and the indexes in bind must stay in the same order. For example,
    // selected_payment_id is the 43rd column, so it is bound at index 43.
    return "INSERT OR REPLACE INTO `user_info` (`id`,`uuid`,`slug`,`first_name`,`last_name`,`description`,`email`,`avatar_url`,`hero_image_url`,`company_uuid`,`job_title`,`phone`,`address_1`,`address_2`,`city`,`state`,`zipcode`,`latitude`,`longitude`,`twitter_handle`,`linkedin_handle`,`angellist_handle`,`facebook_handle`,`hid_user_id`,`website`,`signup_app_brand`,`confirmed`,`test`,`remember_token`,`last_seen_ip`,`last_seen_at`,`born_at`,`stripe_customer_id`,`stripe_account_id`,`layered_at`,`created_at`,`updated_at`,`deleted_at`,`hqo`,`pm`,`default_building_uuid`,`selected_building_uuid`,`selected_payment_id`,`terms_accepted`,`email_accepted`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
  }

  @Override
  public void bind(SupportSQLiteStatement stmt, UserInfoDb value) {
    // id is bound as a plain long with no null check. Every other column below is checked and
    // bound as SQL NULL when its getter returns null.
    stmt.bindLong(1, value.getId());
    if (value.getUuid() == null) {
      stmt.bindNull(2);
    } else {
      stmt.bindString(2, value.getUuid());
    }
    if (value.getSlug() == null) {
      stmt.bindNull(3);
    } else {
      stmt.bindString(3, value.getSlug());
    }
    if (value.getFirstName() == null) {
      stmt.bindNull(4);
    } else {
      stmt.bindString(4, value.getFirstName());
    }
    if (value.getLastName() == null) {
      stmt.bindNull(5);
    } else {
      stmt.bindString(5, value.getLastName());
    }
    if (value.getDescription() == null) {
      stmt.bindNull(6);
    } else {
      stmt.bindString(6, value.getDescription());
    }
    if (value.getEmail() == null) {
      stmt.bindNull(7);
    } else {
      stmt.bindString(7, value.getEmail());
    }
    if (value.getAvatarUrl() == null) {
      stmt.bindNull(8);
    } else {
      stmt.bindString(8, value.getAvatarUrl());
    }
    if (value.getHeroImageUrl() == null) {
      stmt.bindNull(9);
    } else {
      stmt.bindString(9, value.getHeroImageUrl());
    }
    if (value.getCompanyUuid() == null) {
      stmt.bindNull(10);
    } else {
      stmt.bindString(10, value.getCompanyUuid());
    }
    if (value.getJobTitle() == null) {
      stmt.bindNull(11);
    } else {
      stmt.bindString(11, value.getJobTitle());
    }
    if (value.getPhone() == null) {
      stmt.bindNull(12);
    } else {
      stmt.bindString(12, value.getPhone());
    }
    if (value.getAddress1() == null) {
      stmt.bindNull(13);
    } else {
      stmt.bindString(13, value.getAddress1());
    }
    if (value.getAddress2() == null) {
      stmt.bindNull(14);
    } else {
      stmt.bindString(14, value.getAddress2());
    }
    if (value.getCity() == null) {
      stmt.bindNull(15);
    } else {
      stmt.bindString(15, value.getCity());
    }
    if (value.getState() == null) {
      stmt.bindNull(16);
    } else {
      stmt.bindString(16, value.getState());
    }
    if (value.getZipCode() == null) {
      stmt.bindNull(17);
    } else {
      stmt.bindString(17, value.getZipCode());
    }
    // Latitude and longitude go through bindString, so coordinates are stored as text, not
    // numbers.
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
    if (value.getTwitterHandle() == null) {
      stmt.bindNull(20);
    } else {
      stmt.bindString(20, value.getTwitterHandle());
    }
    if (value.getLinkedInHandle() == null) {
      stmt.bindNull(21);
    } else {
      stmt.bindString(21, value.getLinkedInHandle());
    }
    if (value.getAngelListHandle() == null) {
      stmt.bindNull(22);
    } else {
      stmt.bindString(22, value.getAngelListHandle());
    }
    if (value.getFacebookHandle() == null) {
      stmt.bindNull(23);
    } else {
      stmt.bindString(23, value.getFacebookHandle());
    }
    // hid_user_id, confirmed and test are numeric columns bound with bindLong, unlike the text
    // columns around them.
    if (value.getHidUserId() == null) {
      stmt.bindNull(24);
    } else {
      stmt.bindLong(24, value.getHidUserId());
    }
    if (value.getWebsite() == null) {
      stmt.bindNull(25);
    } else {
      stmt.bindString(25, value.getWebsite());
    }
    if (value.getSignUpAppBrand() == null) {
      stmt.bindNull(26);
    } else {
      stmt.bindString(26, value.getSignUpAppBrand());
    }
    if (value.getConfirmed() == null) {
      stmt.bindNull(27);
    } else {
      stmt.bindLong(27, value.getConfirmed());
    }
    if (value.getTest() == null) {
      stmt.bindNull(28);
    } else {
      stmt.bindLong(28, value.getTest());
    }
    // remember_token, last_seen_ip and the timestamp columns after them, up to deleted_at at index
    // 38, are all bound as text, so dates are stored as whatever string the entity holds.
    if (value.getRememberToken() == null) {
      stmt.bindNull(29);
    } else {
      stmt.bindString(29, value.getRememberToken());
    }
    if (value.getLastSeenIp() == null) {
      stmt.bindNull(30);
    } else {
      stmt.bindString(30, value.getLastSeenIp());
    }
    if (value.getLastSeenAt() == null) {
      stmt.bindNull(31);
    } else {
      stmt.bindString(31, value.getLastSeenAt());
    }
    if (value.getBornAt() == null) {
      stmt.bindNull(32);
    } else {
      stmt.bindString(32, value.getBornAt());
    }
    if (value.getStripeCustomerId() == null) {
      stmt.bindNull(33);
    } else {
      stmt.bindString(33, value.getStripeCustomerId());
    }
    if (value.getStripeAccountId() == null) {
      stmt.bindNull(34);
    } else {
      stmt.bindString(34, value.getStripeAccountId());
    }
    if (value.getLayeredAt() == null) {
      stmt.bindNull(35);
    } else {
      stmt.bindString(35, value.getLayeredAt());
    }
    if (value.getCreatedAt() == null) {
      stmt.bindNull(36);
    } else {
      stmt.bindString(36, value.getCreatedAt());
    }
    if (value.getUpdatedAt() == null) {
      stmt.bindNull(37);
    } else {
      stmt.bindString(37, value.getUpdatedAt());
    }
    if (value.getDeletedAt() == null) {
      stmt.bindNull(38);
    } else {
      stmt.bindString(38, value.getDeletedAt());
    }
    // Nullable booleans become SQLite integers in two steps: true becomes 1, false becomes 0, and
    // null stays null and is bound as SQL NULL, so all three states survive the write. For
    // example, getHqo() returning false binds 0 at index 39.
    final Integer _tmp;
    if (value.getHqo() == null) {
      _tmp = null;
    } else {
      _tmp = value.getHqo() ? 1 : 0;
    }
    if (_tmp == null) {
      stmt.bindNull(39);
    } else {
      stmt.bindLong(39, _tmp);
    }
    // pm uses the same mapping as hqo (true 1, false 0, null NULL) at index 40.
    final Integer _tmp_1;
    if (value.getPm() == null) {
      _tmp_1 = null;
    } else {
      _tmp_1 = value.getPm() ? 1 : 0;
    }
    if (_tmp_1 == null) {
      stmt.bindNull(40);
    } else {
      stmt.bindLong(40, _tmp_1);
    }
    if (value.getDefaultBuildingUuid() == null) {
      stmt.bindNull(41);
    } else {
      stmt.bindString(41, value.getDefaultBuildingUuid());
    }
    if (value.getSelectedBuildingUuid() == null) {
      stmt.bindNull(42);
    } else {
      stmt.bindString(42, value.getSelectedBuildingUuid());
    }
    // selected_payment_id is numeric and bound with bindLong, while the two building uuid columns
    // before it are text.
    if (value.getSelectedPaymentId() == null) {
      stmt.bindNull(43);
    } else {
      stmt.bindLong(43, value.getSelectedPaymentId());
    }
    // terms_accepted and email_accepted use the boolean mapping again at indexes 44 and 45, the
    // last placeholders in the statement.
    final Integer _tmp_2;
    if (value.getTermsAccepted() == null) {
      _tmp_2 = null;
    } else {
      _tmp_2 = value.getTermsAccepted() ? 1 : 0;
    }
    if (_tmp_2 == null) {
      stmt.bindNull(44);
    } else {
      stmt.bindLong(44, _tmp_2);
    }
    final Integer _tmp_3;
    if (value.getEmailAccepted() == null) {
      _tmp_3 = null;
    } else {
      _tmp_3 = value.getEmailAccepted() ? 1 : 0;
    }
    if (_tmp_3 == null) {
      stmt.bindNull(45);
    } else {
      stmt.bindLong(45, _tmp_3);
    }
  }
}
