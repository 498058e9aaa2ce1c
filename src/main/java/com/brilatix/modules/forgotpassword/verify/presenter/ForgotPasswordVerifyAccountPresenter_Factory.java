/*
 * Builds ForgotPasswordVerifyAccountPresenter objects for Dagger from two providers: one for a
 * router and one for localized strings. create wraps the providers in a factory. get pulls one
 * value from each provider and passes both to newInstance. newInstance calls the presenter
 * constructor directly, so code that already holds both values can bypass the providers.
 */
package com.brilatix.modules.forgotpassword.verify.presenter;

import com.brilatix.core.services.LocalizedStringsProvider;
import com.brilatix.modules.forgotpassword.verify.contract.ForgotPasswordVerifyAccountContract;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class ForgotPasswordVerifyAccountPresenter_Factory implements Factory<ForgotPasswordVerifyAccountPresenter> {
  /**
   * Asked for a router on every get call; whether the same router comes back each time is decided
   * by how this provider is bound, not by this class.
   */
  public final Provider<ForgotPasswordVerifyAccountContract.Router> routerProvider;

  public final Provider<LocalizedStringsProvider> localizedStringsProvider;

  public ForgotPasswordVerifyAccountPresenter_Factory(
      Provider<ForgotPasswordVerifyAccountContract.Router> routerProvider,
      Provider<LocalizedStringsProvider> localizedStringsProvider) {
    this.routerProvider = routerProvider;
    this.localizedStringsProvider = localizedStringsProvider;
  }

  @Override
  public ForgotPasswordVerifyAccountPresenter get() {
    // Java evaluates arguments left to right, so the router is fetched before the strings
    // provider; a new presenter is built on every call because nothing is cached here.
    return newInstance(routerProvider.get(), localizedStringsProvider.get());
  }

  public static ForgotPasswordVerifyAccountPresenter_Factory create(
      Provider<ForgotPasswordVerifyAccountContract.Router> routerProvider,
      Provider<LocalizedStringsProvider> localizedStringsProvider) {
    return new ForgotPasswordVerifyAccountPresenter_Factory(routerProvider, localizedStringsProvider);
  }

  public static ForgotPasswordVerifyAccountPresenter newInstance(
      ForgotPasswordVerifyAccountContract.Router router, LocalizedStringsProvider localizedStringsProvider) {
    return new ForgotPasswordVerifyAccountPresenter(router, localizedStringsProvider);
  }
}
