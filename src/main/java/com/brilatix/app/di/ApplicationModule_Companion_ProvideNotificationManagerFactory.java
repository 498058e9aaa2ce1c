/*
 * Supplies the platform NotificationManager binding from a Context by calling
 * ApplicationModule.Companion.provideNotificationManager. get resolves the Context provider and
 * passes the value to the static method, which throws NullPointerException when the module returns
 * null.
 */
package com.brilatix.app.di;

import android.app.NotificationManager;
import android.content.Context;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
public final class ApplicationModule_Companion_ProvideNotificationManagerFactory implements Factory<NotificationManager> {
  public final Provider<Context> contextProvider;

  public ApplicationModule_Companion_ProvideNotificationManagerFactory(
      Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public NotificationManager get() {
    return provideNotificationManager(contextProvider.get());
  }

  public static ApplicationModule_Companion_ProvideNotificationManagerFactory create(
      Provider<Context> contextProvider) {
    return new ApplicationModule_Companion_ProvideNotificationManagerFactory(contextProvider);
  }

  public static NotificationManager provideNotificationManager(Context context) {
    // Because this method is static, callers that already hold a Context can obtain the manager
    // with the same null check without building a factory.
    return Preconditions.checkNotNullFromProvides(ApplicationModule.Companion.provideNotificationManager(context));
  }
}
