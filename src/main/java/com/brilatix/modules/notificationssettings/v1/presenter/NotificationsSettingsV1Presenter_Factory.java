/*
 * Produces NotificationsSettingsV1Presenter instances from a router provider and a localized
 * strings provider: get() draws one of each and forwards them to newInstance, which calls the
 * presenter constructor. create() wraps the two providers, and newInstance serves callers that
 * hold both dependencies directly. The component in this set calls the presenter constructor
 * itself instead of using this factory. Nothing is cached, so get() returns a new presenter each
 * time.
 */
package com.brilatix.modules.notificationssettings.v1.presenter;

import com.brilatix.core.services.LocalizedStringsProvider;
import com.brilatix.modules.notificationssettings.v1.contract.NotificationsSettingsV1Contract;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@DaggerGenerated
@ScopeMetadata
@QualifierMetadata
public final class NotificationsSettingsV1Presenter_Factory implements Factory<NotificationsSettingsV1Presenter> {
  public final Provider<NotificationsSettingsV1Contract.Router> routerProvider;

  public final Provider<LocalizedStringsProvider> localizedStringsProvider;

  public NotificationsSettingsV1Presenter_Factory(
      Provider<NotificationsSettingsV1Contract.Router> routerProvider,
      Provider<LocalizedStringsProvider> localizedStringsProvider) {
    this.routerProvider = routerProvider;
    this.localizedStringsProvider = localizedStringsProvider;
  }

  @Override
  public NotificationsSettingsV1Presenter get() {
    return newInstance(routerProvider.get(), localizedStringsProvider.get());
  }

  public static NotificationsSettingsV1Presenter_Factory create(
      Provider<NotificationsSettingsV1Contract.Router> routerProvider,
      Provider<LocalizedStringsProvider> localizedStringsProvider) {
    return new NotificationsSettingsV1Presenter_Factory(routerProvider, localizedStringsProvider);
  }

  public static NotificationsSettingsV1Presenter newInstance(
      NotificationsSettingsV1Contract.Router router, LocalizedStringsProvider localizedStringsProvider) {
    return new NotificationsSettingsV1Presenter(router, localizedStringsProvider);
  }
}
