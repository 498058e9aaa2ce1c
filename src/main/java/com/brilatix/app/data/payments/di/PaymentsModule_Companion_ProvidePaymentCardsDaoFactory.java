/*
 * Supplies the payment card DAO by taking the database from its provider and passing it to the
 * companion module's providePaymentCardsDao, rejecting a null result. Nothing is kept between
 * calls.
 */
package com.brilatix.app.data.payments.di;

import com.brilatix.app.data.payments.database.PaymentDatabase;
import com.brilatix.app.data.payments.database.dao.PaymentCardDao;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
public final class PaymentsModule_Companion_ProvidePaymentCardsDaoFactory implements Factory<PaymentCardDao> {
  /**
   * Read only in get(); if the same caching provider is given to the payment DAO factory, both
   * DAOs work on one database instance.
   */
  public final Provider<PaymentDatabase> paymentDatabaseProvider;

  public PaymentsModule_Companion_ProvidePaymentCardsDaoFactory(
      Provider<PaymentDatabase> paymentDatabaseProvider) {
    this.paymentDatabaseProvider = paymentDatabaseProvider;
  }

  @Override
  public PaymentCardDao get() {
    return providePaymentCardsDao(paymentDatabaseProvider.get());
  }

  public static PaymentsModule_Companion_ProvidePaymentCardsDaoFactory create(
      Provider<PaymentDatabase> paymentDatabaseProvider) {
    return new PaymentsModule_Companion_ProvidePaymentCardsDaoFactory(paymentDatabaseProvider);
  }

  public static PaymentCardDao providePaymentCardsDao(PaymentDatabase paymentDatabase) {
    // Throws NullPointerException if the module returns no DAO, so get() never yields null.
    return Preconditions.checkNotNullFromProvides(PaymentsModule.Companion.providePaymentCardsDao(paymentDatabase));
  }
}
