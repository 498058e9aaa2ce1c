/*
 * Creates NotificationsSettingsV2Presenter objects from two providers, one for the router and one
 * for the localized strings provider. create stores the providers, and get pulls one value from
 * each and passes both to newInstance. Callers that already hold the values can call newInstance
 * directly and skip the providers.
 */
package com.brilatix.modules.notificationssettings.v2.presenter;

import com.brilatix.core.services.LocalizedStringsProvider;
import com.brilatix.modules.notificationssettings.v2.contract.NotificationsSettingsV2Contract;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class NotificationsSettingsV2Presenter_Factory implements Factory<NotificationsSettingsV2Presenter> {
  public final Provider<NotificationsSettingsV2Contract.Router> routerProvider;

  public final Provider<LocalizedStringsProvider> localizedStringsProvider;

  public NotificationsSettingsV2Presenter_Factory(
      Provider<NotificationsSettingsV2Contract.Router> routerProvider,
      Provider<LocalizedStringsProvider> localizedStringsProvider) {
    this.routerProvider = routerProvider;
    this.localizedStringsProvider = localizedStringsProvider;
  }

  @Override
  public NotificationsSettingsV2Presenter get() {
    // The providers are read in constructor order, router first. Whether each get yields a new or
    // a shared object depends entirely on the providers passed to create, because this factory
    // caches nothing itself.
    return newInstance(routerProvider.get(), localizedStringsProvider.get());
  }

  public static NotificationsSettingsV2Presenter_Factory create(
      Provider<NotificationsSettingsV2Contract.Router> routerProvider,
      Provider<LocalizedStringsProvider> localizedStringsProvider) {
    return new NotificationsSettingsV2Presenter_Factory(routerProvider, localizedStringsProvider);
  }

  public static NotificationsSettingsV2Presenter newInstance(
      NotificationsSettingsV2Contract.Router router, LocalizedStringsProvider localizedStringsProvider) {
    return new NotificationsSettingsV2Presenter(router, localizedStringsProvider);
  }
}
