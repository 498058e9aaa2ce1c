/*
 * Creates NotificationsSettingsV1Router objects bound to a fragment. get() reads the fragment
 * provider and passes the result to newInstance, which calls the router constructor. In the
 * component, that provider is an instance factory over the fragment given to create(). The
 * component also wraps this factory in DoubleCheck, so only one router is built per component.
 */
package com.brilatix.modules.notificationssettings.v1.router;

import com.brilatix.modules.notificationssettings.v1.view.NotificationsSettingsV1Fragment;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@DaggerGenerated
@ScopeMetadata
@QualifierMetadata
public final class NotificationsSettingsV1Router_Factory implements Factory<NotificationsSettingsV1Router> {
  public final Provider<NotificationsSettingsV1Fragment> fragmentProvider;

  public NotificationsSettingsV1Router_Factory(
      Provider<NotificationsSettingsV1Fragment> fragmentProvider) {
    this.fragmentProvider = fragmentProvider;
  }

  @Override
  public NotificationsSettingsV1Router get() {
    return newInstance(fragmentProvider.get());
  }

  public static NotificationsSettingsV1Router_Factory create(
      Provider<NotificationsSettingsV1Fragment> fragmentProvider) {
    return new NotificationsSettingsV1Router_Factory(fragmentProvider);
  }

  public static NotificationsSettingsV1Router newInstance(NotificationsSettingsV1Fragment fragment) {
    return new NotificationsSettingsV1Router(fragment);
  }
}
