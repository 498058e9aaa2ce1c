/*
 * Turns a PaymentCardDb into one row of payment_card. createQuery supplies an INSERT OR REPLACE
 * statement naming 23 columns, and bind fills its 23 placeholders from the entity's getters. The
 * base EntityInsertionAdapter calls bind once for each entity before executing, so a caller such
 * as insertPayments gets one row ID back per card.
 */
package com.brilatix.app.data.payments.database.dao;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.brilatix.app.data.payments.database.entities.PaymentCardDb;

public final class PaymentCardInsertAdapter extends EntityInsertionAdapter<PaymentCardDb> {
  public PaymentCardInsertAdapter(RoomDatabase database) {
      super(database);
    }

  /**
   * With OR REPLACE, a new row that collides with an existing one on a unique or primary key
   * deletes that row and takes its place, so inserting a card again updates it instead of
   * throwing. The column list fixes placeholder positions 1 to 23, and bind must follow them.
   */
  @Override
  public String createQuery() {
    return "INSERT OR REPLACE INTO `payment_card` (`id`,`user_id`,`payment_method_type`,`payment_method_stripe_source_id`,`payment_token`,`payment_method_tokenization_method`,`payment_method_name`,`payment_method_address_city`,`payment_method_address_country`,`payment_method_address_line1`,`payment_method_address_line2`,`payment_method_address_state`,`payment_method_address_zip`,`payment_method_country`,`card_brand`,`card_last_four`,`card_exp_month`,`card_exp_year`,`card_id`,`payment_gateway_id`,`created_at`,`updated_at`,`deleted_at`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
  }

  /**
   * Placeholder indices are 1-based and follow the column list: 1 is id, 2 is user_id, and so on
   * up to 23 for deleted_at. Each nullable field is checked first because bindString and bindLong
   * do not take null, so a null field becomes SQL NULL through bindNull.
   */
  @Override
  public void bind(SupportSQLiteStatement stmt, PaymentCardDb value) {
    // id is a primitive long, so it is always bound and never NULL.
    stmt.bindLong(1, value.getId());
    if (value.getUserId() == null) {
      stmt.bindNull(2);
    } else {
      stmt.bindLong(2, value.getUserId());
    }
    if (value.getPaymentMethodType() == null) {
      stmt.bindNull(3);
    } else {
      stmt.bindString(3, value.getPaymentMethodType());
    }
    // The Integer is widened to long for bindLong; getPayments reads it back with getInt, which
    // recovers the same value.
    if (value.getPaymentMethodStripeSourceId() == null) {
      stmt.bindNull(4);
    } else {
      stmt.bindLong(4, value.getPaymentMethodStripeSourceId());
    }
    if (value.getPaymentToken() == null) {
      stmt.bindNull(5);
    } else {
      stmt.bindString(5, value.getPaymentToken());
    }
    if (value.getPaymentMethodTokenizationMethod() == null) {
      stmt.bindNull(6);
    } else {
      stmt.bindString(6, value.getPaymentMethodTokenizationMethod());
    }
    if (value.getPaymentMethodName() == null) {
      stmt.bindNull(7);
    } else {
      stmt.bindString(7, value.getPaymentMethodName());
    }
    if (value.getPaymentMethodAddressCity() == null) {
      stmt.bindNull(8);
    } else {
      stmt.bindString(8, value.getPaymentMethodAddressCity());
    }
    if (value.getPaymentMethodAddressCountry() == null) {
      stmt.bindNull(9);
    } else {
      stmt.bindString(9, value.getPaymentMethodAddressCountry());
    }
    if (value.getPaymentMethodAddressLine1() == null) {
      stmt.bindNull(10);
    } else {
      stmt.bindString(10, value.getPaymentMethodAddressLine1());
    }
    if (value.getPaymentMethodAddressLine2() == null) {
      stmt.bindNull(11);
    } else {
      stmt.bindString(11, value.getPaymentMethodAddressLine2());
    }
    if (value.getPaymentMethodAddressState() == null) {
      stmt.bindNull(12);
    } else {
      stmt.bindString(12, value.getPaymentMethodAddressState());
    }
    if (value.getPaymentMethodAddressZip() == null) {
      stmt.bindNull(13);
    } else {
      stmt.bindString(13, value.getPaymentMethodAddressZip());
    }
    if (value.getPaymentMethodCountry() == null) {
      stmt.bindNull(14);
    } else {
      stmt.bindString(14, value.getPaymentMethodCountry());
    }
    if (value.getCardBrand() == null) {
      stmt.bindNull(15);
    } else {
      stmt.bindString(15, value.getCardBrand());
    }
    if (value.getCardLastFour() == null) {
      stmt.bindNull(16);
    } else {
      stmt.bindString(16, value.getCardLastFour());
    }
    // Expiry month and year are strings and are bound as text.
    if (value.getCardExpMonth() == null) {
      stmt.bindNull(17);
    } else {
      stmt.bindString(17, value.getCardExpMonth());
    }
    if (value.getCardExpYear() == null) {
      stmt.bindNull(18);
    } else {
      stmt.bindString(18, value.getCardExpYear());
    }
    if (value.getCardId() == null) {
      stmt.bindNull(19);
    } else {
      stmt.bindString(19, value.getCardId());
    }
    if (value.getPaymentGatewayId() == null) {
      stmt.bindNull(20);
    } else {
      stmt.bindLong(20, value.getPaymentGatewayId());
    }
    // Timestamps, deleted_at included, are bound as whatever text the entity holds; nothing here
    // parses or checks them.
    if (value.getCreatedAt() == null) {
      stmt.bindNull(21);
    } else {
      stmt.bindString(21, value.getCreatedAt());
    }
    if (value.getUpdatedAt() == null) {
      stmt.bindNull(22);
    } else {
      stmt.bindString(22, value.getUpdatedAt());
    }
    if (value.getDeletedAt() == null) {
      stmt.bindNull(23);
    } else {
      stmt.bindString(23, value.getDeletedAt());
    }
  }
}
