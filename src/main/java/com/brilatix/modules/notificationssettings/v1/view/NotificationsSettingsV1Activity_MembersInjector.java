/*
 * Sets the sharedPreferences field of a NotificationsSettingsV1Activity that has already been
 * constructed. injectMembers reads one value from the provider and writes it through the static
 * injectSharedPreferences helper, which assigns the field directly. The field stays unset until
 * injectMembers runs.
 */
package com.brilatix.modules.notificationssettings.v1.view;

import android.content.SharedPreferences;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

@DaggerGenerated
@QualifierMetadata
public final class NotificationsSettingsV1Activity_MembersInjector implements MembersInjector<NotificationsSettingsV1Activity> {
  public final Provider<SharedPreferences> sharedPreferencesProvider;

  public NotificationsSettingsV1Activity_MembersInjector(
      Provider<SharedPreferences> sharedPreferencesProvider) {
    this.sharedPreferencesProvider = sharedPreferencesProvider;
  }

  public static MembersInjector<NotificationsSettingsV1Activity> create(
      Provider<SharedPreferences> sharedPreferencesProvider) {
    return new NotificationsSettingsV1Activity_MembersInjector(sharedPreferencesProvider);
  }

  @Override
  public void injectMembers(NotificationsSettingsV1Activity instance) {
    // Each call asks the provider again, so repeating the injection replaces the field with the
    // provider's current value.
    injectSharedPreferences(instance, sharedPreferencesProvider.get());
  }

  @InjectedFieldSignature("com.brilatix.modules.notificationssettings.v1.view.NotificationsSettingsV1Activity.sharedPreferences")
  public static void injectSharedPreferences(NotificationsSettingsV1Activity instance,
      SharedPreferences sharedPreferences) {
    instance.sharedPreferences = sharedPreferences;
  }
}
