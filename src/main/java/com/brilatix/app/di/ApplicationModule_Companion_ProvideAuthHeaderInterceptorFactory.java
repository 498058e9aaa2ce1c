/*
 * Produces the AuthHeaderInterceptor binding by delegating to
 * ApplicationModule.Companion.provideAuthHeaderInterceptor with a Context, a TokenProvider, an
 * AuthRepository and a DispatchersProvider. The constructor or create keeps the four providers,
 * get resolves one value from each, and the static method checks that the module did not return
 * null. The binding is marked Singleton, but get itself calls the module method each time.
 */
package com.brilatix.app.di;

import android.content.Context;

import com.brilatix.app.interceptors.AuthHeaderInterceptor;
import com.brilatix.core.data.repository.coroutines.DispatchersProvider;
import com.brilatix.services.AuthRepository;
import com.brilatix.utils.tokenprovider.TokenProvider;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata("com.brilatix.core.data.repository.coroutines.DefaultDispatchersProvider")
@DaggerGenerated
public final class ApplicationModule_Companion_ProvideAuthHeaderInterceptorFactory implements Factory<AuthHeaderInterceptor> {
  public final Provider<Context> contextProvider;

  public final Provider<TokenProvider> tokenProvider;

  public final Provider<AuthRepository> authRepositoryProvider;

  public final Provider<DispatchersProvider> dispatchersProvider;

  public ApplicationModule_Companion_ProvideAuthHeaderInterceptorFactory(
      Provider<Context> contextProvider, Provider<TokenProvider> tokenProvider,
      Provider<AuthRepository> authRepositoryProvider,
      Provider<DispatchersProvider> dispatchersProvider) {
    this.contextProvider = contextProvider;
    this.tokenProvider = tokenProvider;
    this.authRepositoryProvider = authRepositoryProvider;
    this.dispatchersProvider = dispatchersProvider;
  }

  @Override
  public AuthHeaderInterceptor get() {
    // Arguments are resolved left to right: context, token provider, auth repository, then
    // dispatchers. A provider that throws stops the chain before the module method runs.
    return provideAuthHeaderInterceptor(contextProvider.get(), tokenProvider.get(), authRepositoryProvider.get(), dispatchersProvider.get());
  }

  public static ApplicationModule_Companion_ProvideAuthHeaderInterceptorFactory create(
      Provider<Context> contextProvider, Provider<TokenProvider> tokenProvider,
      Provider<AuthRepository> authRepositoryProvider,
      Provider<DispatchersProvider> dispatchersProvider) {
    return new ApplicationModule_Companion_ProvideAuthHeaderInterceptorFactory(contextProvider, tokenProvider, authRepositoryProvider, dispatchersProvider);
  }

  public static AuthHeaderInterceptor provideAuthHeaderInterceptor(Context context,
      TokenProvider tokenProvider, AuthRepository authRepository,
      DispatchersProvider dispatchersProvider) {
    // A null from the module method raises NullPointerException here instead of injecting a null
    // interceptor.
    return Preconditions.checkNotNullFromProvides(ApplicationModule.Companion.provideAuthHeaderInterceptor(context, tokenProvider, authRepository, dispatchersProvider));
  }
}
