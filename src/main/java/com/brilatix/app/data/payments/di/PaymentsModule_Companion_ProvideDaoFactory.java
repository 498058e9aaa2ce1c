/*
 * Supplies the payment DAO: get() takes the payment database from its provider and passes it to
 * the companion module's provideDao, rejecting a null result. No DAO is kept here, so each get()
 * makes a new module call.
 */
package com.brilatix.app.data.payments.di;

import com.brilatix.app.data.payments.database.PaymentDatabase;
import com.brilatix.app.data.payments.database.dao.PaymentDao;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
public final class PaymentsModule_Companion_ProvideDaoFactory implements Factory<PaymentDao> {
  public final Provider<PaymentDatabase> paymentDatabaseProvider;

  public PaymentsModule_Companion_ProvideDaoFactory(
      Provider<PaymentDatabase> paymentDatabaseProvider) {
    this.paymentDatabaseProvider = paymentDatabaseProvider;
  }

  @Override
  public PaymentDao get() {
    // The database is requested on every call; whether that is the same instance each time depends
    // on the provider passed in.
    return provideDao(paymentDatabaseProvider.get());
  }

  public static PaymentsModule_Companion_ProvideDaoFactory create(
      Provider<PaymentDatabase> paymentDatabaseProvider) {
    return new PaymentsModule_Companion_ProvideDaoFactory(paymentDatabaseProvider);
  }

  public static PaymentDao provideDao(PaymentDatabase paymentDatabase) {
    // Throws NullPointerException rather than returning null if the module yields no DAO.
    return Preconditions.checkNotNullFromProvides(PaymentsModule.Companion.provideDao(paymentDatabase));
  }
}
