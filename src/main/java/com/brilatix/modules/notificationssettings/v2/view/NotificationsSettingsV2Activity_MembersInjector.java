/*
 * Injects a SharedPreferences value into the activity's sharedPreferences field. injectMembers
 * asks the stored provider for a value on every call and passes it to the static
 * injectSharedPreferences. Code that already holds a value can call that static method directly to
 * do the assignment.
 */
package com.brilatix.modules.notificationssettings.v2.view;

import android.content.SharedPreferences;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

@DaggerGenerated
@QualifierMetadata
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class NotificationsSettingsV2Activity_MembersInjector implements MembersInjector<NotificationsSettingsV2Activity> {
  public final Provider<SharedPreferences> sharedPreferencesProvider;

  public NotificationsSettingsV2Activity_MembersInjector(
      Provider<SharedPreferences> sharedPreferencesProvider) {
    this.sharedPreferencesProvider = sharedPreferencesProvider;
  }

  public static MembersInjector<NotificationsSettingsV2Activity> create(
      Provider<SharedPreferences> sharedPreferencesProvider) {
    return new NotificationsSettingsV2Activity_MembersInjector(sharedPreferencesProvider);
  }

  @Override
  public void injectMembers(NotificationsSettingsV2Activity instance) {
    // Calls the provider anew for each injected activity, so whether activities share one
    // preferences object depends on the provider.
    injectSharedPreferences(instance, sharedPreferencesProvider.get());
  }

  @InjectedFieldSignature("com.brilatix.modules.notificationssettings.v2.view.NotificationsSettingsV2Activity.sharedPreferences")
  public static void injectSharedPreferences(NotificationsSettingsV2Activity instance,
      SharedPreferences sharedPreferences) {
    // This is a plain field write. The field must therefore be visible to this package rather than
    // private, and a null value is stored unchecked.
    instance.sharedPreferences = sharedPreferences;
  }
}
