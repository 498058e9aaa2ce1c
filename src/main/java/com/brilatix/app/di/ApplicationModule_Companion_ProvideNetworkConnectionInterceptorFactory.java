/*
 * Creates the NetworkConnectionInterceptor from the core interceptors package, giving it a Context
 * through ApplicationModule.Companion.provideNetworkConnectionInterceptor. create wraps the
 * Context provider, and get resolves it each time. The static method applies the null check to the
 * module's return value.
 */
package com.brilatix.app.di;

import android.content.Context;

import com.brilatix.core.interceptors.NetworkConnectionInterceptor;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
public final class ApplicationModule_Companion_ProvideNetworkConnectionInterceptorFactory implements Factory<NetworkConnectionInterceptor> {
  public final Provider<Context> contextProvider;

  public ApplicationModule_Companion_ProvideNetworkConnectionInterceptorFactory(
      Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public NetworkConnectionInterceptor get() {
    // Each call builds through the module method again and this class caches nothing. Sharing one
    // interceptor depends on whatever holds this factory honouring the Singleton scope.
    return provideNetworkConnectionInterceptor(contextProvider.get());
  }

  public static ApplicationModule_Companion_ProvideNetworkConnectionInterceptorFactory create(
      Provider<Context> contextProvider) {
    return new ApplicationModule_Companion_ProvideNetworkConnectionInterceptorFactory(contextProvider);
  }

  public static NetworkConnectionInterceptor provideNetworkConnectionInterceptor(Context context) {
    return Preconditions.checkNotNullFromProvides(ApplicationModule.Companion.provideNetworkConnectionInterceptor(context));
  }
}
