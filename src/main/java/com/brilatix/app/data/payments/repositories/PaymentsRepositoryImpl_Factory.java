/*
 * Creates PaymentsRepositoryImpl instances from four dependencies: the payments API service, the
 * payment DAO, the user info DAO and the payment card DAO. get() resolves each provider in that
 * order and passes the results to the constructor through newInstance. No null check is applied to
 * the result, since a constructor cannot return null.
 */
package com.brilatix.app.data.payments.repositories;

import com.brilatix.app.data.payments.database.dao.PaymentCardDao;
import com.brilatix.app.data.payments.database.dao.PaymentDao;
import com.brilatix.app.data.payments.services.PaymentsApiService;
import com.brilatix.app.data.userinfo.database.dao.UserInfoDao;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

/**
 * The empty scope metadata marks the repository as unscoped, so each get() builds a new repository
 * object.
 */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class PaymentsRepositoryImpl_Factory implements Factory<PaymentsRepositoryImpl> {
  public final Provider<PaymentsApiService> paymentsApiServiceProvider;

  public final Provider<PaymentDao> paymentDaoProvider;

  public final Provider<UserInfoDao> userInfoDaoProvider;

  public final Provider<PaymentCardDao> paymentCardDaoProvider;

  public PaymentsRepositoryImpl_Factory(Provider<PaymentsApiService> paymentsApiServiceProvider,
      Provider<PaymentDao> paymentDaoProvider, Provider<UserInfoDao> userInfoDaoProvider,
      Provider<PaymentCardDao> paymentCardDaoProvider) {
    this.paymentsApiServiceProvider = paymentsApiServiceProvider;
    this.paymentDaoProvider = paymentDaoProvider;
    this.userInfoDaoProvider = userInfoDaoProvider;
    this.paymentCardDaoProvider = paymentCardDaoProvider;
  }

  @Override
  public PaymentsRepositoryImpl get() {
    // All four providers are read on every call, and the new repository receives whatever each
    // returns at that moment, whether freshly built or shared.
    return newInstance(paymentsApiServiceProvider.get(), paymentDaoProvider.get(), userInfoDaoProvider.get(), paymentCardDaoProvider.get());
  }

  public static PaymentsRepositoryImpl_Factory create(
      Provider<PaymentsApiService> paymentsApiServiceProvider,
      Provider<PaymentDao> paymentDaoProvider, Provider<UserInfoDao> userInfoDaoProvider,
      Provider<PaymentCardDao> paymentCardDaoProvider) {
    return new PaymentsRepositoryImpl_Factory(paymentsApiServiceProvider, paymentDaoProvider, userInfoDaoProvider, paymentCardDaoProvider);
  }

  /**
   * Plain constructor call for callers that already hold all four dependencies.
   */
  public static PaymentsRepositoryImpl newInstance(PaymentsApiService paymentsApiService,
      PaymentDao paymentDao, UserInfoDao userInfoDao, PaymentCardDao paymentCardDao) {
    return new PaymentsRepositoryImpl(paymentsApiService, paymentDao, userInfoDao, paymentCardDao);
  }
}
