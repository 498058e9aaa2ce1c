/*
 * Creates ZalriVioProfilePresenter instances from a router provider and a localized-strings
 * provider, with get(), create and newInstance working the same way as in the details presenter
 * factory.
 */
package com.brilatix.modules.zalrivio.profile.presenter;

import com.brilatix.core.services.LocalizedStringsProvider;
import com.brilatix.modules.zalrivio.profile.contract.ZalriVioProfileContract;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

/**
 * With empty scope and qualifier metadata, the presenter is unscoped and neither dependency
 * carries a qualifier.
 */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class ZalriVioProfilePresenter_Factory implements Factory<ZalriVioProfilePresenter> {
  public final Provider<ZalriVioProfileContract.Router> routerProvider;

  public final Provider<LocalizedStringsProvider> localizedStringsProvider;

  public ZalriVioProfilePresenter_Factory(
      Provider<ZalriVioProfileContract.Router> routerProvider,
      Provider<LocalizedStringsProvider> localizedStringsProvider) {
    this.routerProvider = routerProvider;
    this.localizedStringsProvider = localizedStringsProvider;
  }

  @Override
  public ZalriVioProfilePresenter get() {
    // Both providers are queried on every call, so each get() returns a new presenter; whether the
    // router is the same object across calls depends on the provider passed in, such as a
    // DoubleCheck one.
    return newInstance(routerProvider.get(), localizedStringsProvider.get());
  }

  public static ZalriVioProfilePresenter_Factory create(
      Provider<ZalriVioProfileContract.Router> routerProvider,
      Provider<LocalizedStringsProvider> localizedStringsProvider) {
    return new ZalriVioProfilePresenter_Factory(routerProvider, localizedStringsProvider);
  }

  // Builds the presenter directly from ready values, without null checks.
  public static ZalriVioProfilePresenter newInstance(
      ZalriVioProfileContract.Router router,
      LocalizedStringsProvider localizedStringsProvider) {
    return new ZalriVioProfilePresenter(router, localizedStringsProvider);
  }
}
