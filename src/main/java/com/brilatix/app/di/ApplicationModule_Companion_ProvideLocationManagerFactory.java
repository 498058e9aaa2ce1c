/*
 * Supplies the platform LocationManager binding from a Context through
 * ApplicationModule.Companion.provideLocationManager. get resolves the Context and defers to the
 * static method, which refuses a null result with NullPointerException.
 */
package com.brilatix.app.di;

import android.content.Context;
import android.location.LocationManager;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
public final class ApplicationModule_Companion_ProvideLocationManagerFactory implements Factory<LocationManager> {
  public final Provider<Context> contextProvider;

  public ApplicationModule_Companion_ProvideLocationManagerFactory(
      Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public LocationManager get() {
    return provideLocationManager(contextProvider.get());
  }

  public static ApplicationModule_Companion_ProvideLocationManagerFactory create(
      Provider<Context> contextProvider) {
    return new ApplicationModule_Companion_ProvideLocationManagerFactory(contextProvider);
  }

  public static LocationManager provideLocationManager(Context context) {
    // A null from the module method stops injection here with an exception, so a consumer of this
    // binding never receives a null LocationManager.
    return Preconditions.checkNotNullFromProvides(ApplicationModule.Companion.provideLocationManager(context));
  }
}
