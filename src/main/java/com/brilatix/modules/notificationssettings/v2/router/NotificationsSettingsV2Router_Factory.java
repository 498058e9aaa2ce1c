/*
 * Supplies NotificationsSettingsV2Router objects, each built around the fragment its provider
 * returns. The notifications component wraps this factory in DoubleCheck, so there it runs only
 * once.
 */
package com.brilatix.modules.notificationssettings.v2.router;

import com.brilatix.modules.notificationssettings.v2.view.NotificationsSettingsV2Fragment;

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
public final class NotificationsSettingsV2Router_Factory implements Factory<NotificationsSettingsV2Router> {
  public final Provider<NotificationsSettingsV2Fragment> fragmentProvider;

  public NotificationsSettingsV2Router_Factory(
      Provider<NotificationsSettingsV2Fragment> fragmentProvider) {
    this.fragmentProvider = fragmentProvider;
  }

  @Override
  public NotificationsSettingsV2Router get() {
    // Each call constructs a new router. Any single-instance behaviour comes from a caching
    // wrapper the caller adds, not from this factory.
    return newInstance(fragmentProvider.get());
  }

  public static NotificationsSettingsV2Router_Factory create(
      Provider<NotificationsSettingsV2Fragment> fragmentProvider) {
    return new NotificationsSettingsV2Router_Factory(fragmentProvider);
  }

  public static NotificationsSettingsV2Router newInstance(
      NotificationsSettingsV2Fragment fragment) {
    return new NotificationsSettingsV2Router(fragment);
  }
}
