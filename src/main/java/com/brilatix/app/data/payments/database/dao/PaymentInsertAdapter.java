/*
 * Binds one PaymentDb into a 25-parameter INSERT OR REPLACE on the payment table, so a row whose
 * key conflicts with an existing one replaces that row instead of failing. bind fills placeholders
 * 1 through 25 in the same order as the column list in createQuery. It writes SQL NULL for each
 * null property and an integer for the Boolean default flag. EntityInsertionAdapter compiles the
 * query once, then calls bind for each entity before running the insert.
 */
package com.brilatix.app.data.payments.database.dao;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.brilatix.app.data.payments.database.entities.PaymentDb;

public final class PaymentInsertAdapter extends EntityInsertionAdapter<PaymentDb> {
  public PaymentInsertAdapter(RoomDatabase database) {
    super(database);
  }

  /**
   * Indexes are 1-based and tied by position to the column list in createQuery. Adding or moving a
   * column needs the same change in both places, or values land in the wrong columns.
   */
  @Override
  public final void bind(SupportSQLiteStatement statement, PaymentDb payment) {
    // id is a primitive, so it is bound directly with no null branch.
    statement.bindLong(1, payment.getId());
    // Each boxed or String property takes the null branch first. bindString rejects null, and
    // unboxing a null Long for bindLong would throw.
    if (payment.getUserId() == null) {
      statement.bindNull(2);
    } else {
      statement.bindLong(2, payment.getUserId());
    }
    if (payment.getPaymentMethodType() == null) {
      statement.bindNull(3);
    } else {
      statement.bindString(3, payment.getPaymentMethodType());
    }
    if (payment.getPaymentMethodStripeSourceId() == null) {
      statement.bindNull(4);
    } else {
      // The Integer is widened to long for bindLong; for example, 42 is bound as 42L and read back
      // by getPayments with getInt as 42.
      statement.bindLong(4, payment.getPaymentMethodStripeSourceId());
    }
    if (payment.getPaymentMethodTokenizationMethod() == null) {
      statement.bindNull(5);
    } else {
      statement.bindString(5, payment.getPaymentMethodTokenizationMethod());
    }
    if (payment.getPaymentMethodName() == null) {
      statement.bindNull(6);
    } else {
      statement.bindString(6, payment.getPaymentMethodName());
    }
    if (payment.getPaymentMethodAddressCity() == null) {
      statement.bindNull(7);
    } else {
      statement.bindString(7, payment.getPaymentMethodAddressCity());
    }
    if (payment.getPaymentMethodAddressCountry() == null) {
      statement.bindNull(8);
    } else {
      statement.bindString(8, payment.getPaymentMethodAddressCountry());
    }
    if (payment.getPaymentMethodAddressLine1() == null) {
      statement.bindNull(9);
    } else {
      statement.bindString(9, payment.getPaymentMethodAddressLine1());
    }
    if (payment.getPaymentMethodAddressLine2() == null) {
      statement.bindNull(10);
    } else {
      statement.bindString(10, payment.getPaymentMethodAddressLine2());
    }
    if (payment.getPaymentMethodAddressState() == null) {
      statement.bindNull(11);
    } else {
      statement.bindString(11, payment.getPaymentMethodAddressState());
    }
    if (payment.getPaymentMethodAddressZip() == null) {
      statement.bindNull(12);
    } else {
      statement.bindString(12, payment.getPaymentMethodAddressZip());
    }
    if (payment.getPaymentMethodCountry() == null) {
      statement.bindNull(13);
    } else {
      statement.bindString(13, payment.getPaymentMethodCountry());
    }
    if (payment.getCardBrand() == null) {
      statement.bindNull(14);
    } else {
      statement.bindString(14, payment.getCardBrand());
    }
    if (payment.getCardCvcCheck() == null) {
      statement.bindNull(15);
    } else {
      statement.bindString(15, payment.getCardCvcCheck());
    }
    if (payment.getCardLastFour() == null) {
      statement.bindNull(16);
    } else {
      statement.bindString(16, payment.getCardLastFour());
    }
    if (payment.getCardExpMonth() == null) {
      statement.bindNull(17);
    } else {
      // Expiry month and year are bound as text, matching how getPayments reads them back with
      // getString.
      statement.bindString(17, payment.getCardExpMonth());
    }
    if (payment.getCardExpYear() == null) {
      statement.bindNull(18);
    } else {
      statement.bindString(18, payment.getCardExpYear());
    }
    if (payment.getCardId() == null) {
      statement.bindNull(19);
    } else {
      statement.bindString(19, payment.getCardId());
    }
    if (payment.getPaymentGatewayId() == null) {
      statement.bindNull(20);
    } else {
      statement.bindLong(20, payment.getPaymentGatewayId());
    }
    if (payment.getPaymentToken() == null) {
      statement.bindNull(21);
    } else {
      statement.bindString(21, payment.getPaymentToken());
    }
    if (payment.getCreatedAt() == null) {
      statement.bindNull(22);
    } else {
      statement.bindString(22, payment.getCreatedAt());
    }
    if (payment.getUpdatedAt() == null) {
      statement.bindNull(23);
    } else {
      statement.bindString(23, payment.getUpdatedAt());
    }
    if (payment.getDeletedAt() == null) {
      statement.bindNull(24);
    } else {
      statement.bindString(24, payment.getDeletedAt());
    }
    // The Boolean flag becomes 1 for true, 0 for false and NULL for null. This is the inverse of
    // getPayments, where any nonzero value reads back as true.
    final Integer _tmp;
    if (payment.getDefaultIs() == null) {
      _tmp = null;
    } else {
      _tmp = payment.getDefaultIs() ? 1 : 0;
    }
    if (_tmp == null) {
      statement.bindNull(25);
    } else {
      statement.bindLong(25, _tmp);
    }
  }

  @Override
  public final String createQuery() {
    // Twenty-five columns match twenty-five placeholders. With OR REPLACE, a conflicting row is
    // removed and the new one is written whole, so a null property overwrites any earlier value in
    // that column instead of keeping it.
    return "INSERT OR REPLACE INTO `payment` (`id`,`user_id`,`payment_method_type`,`payment_method_stripe_source_id`,`payment_method_tokenization_method`,`payment_method_name`,`payment_method_address_city`,`payment_method_address_country`,`payment_method_address_line1`,`payment_method_address_line2`,`payment_method_address_state`,`payment_method_address_zip`,`payment_method_country`,`card_brand`,`card_cvc_check`,`card_last_four`,`card_exp_month`,`card_exp_year`,`card_id`,`payment_gateway_id`,`payment_token`,`created_at`,`updated_at`,`deleted_at`,`default_is`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
  }
}
