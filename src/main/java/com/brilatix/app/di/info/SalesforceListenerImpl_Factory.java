/*
 * Builds SalesforceListenerImpl objects for injection from six providers: context, token provider,
 * shared preferences, a buildings repository, a coroutine scope and a dispatchers provider. The
 * providers are captured up front and are only resolved inside get(). get() forwards one value
 * from each provider, in constructor order, through newInstance. No instance is cached, so each
 * call returns a new listener.
 */
package com.brilatix.app.di.info;

import android.content.Context;
import android.content.SharedPreferences;

import com.brilatix.core.data.repository.coroutines.DispatchersProvider;
import com.brilatix.services.BuildingsPublicRepository;
import com.brilatix.utils.tokenprovider.TokenProvider;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineScope;

/**
 * No scope is recorded, so the factory itself never reuses an instance. The qualifier list records
 * the two qualified bindings among the inputs, so changing those bindings changes what the
 * listener receives.
 */
@ScopeMetadata
@QualifierMetadata({"com.brilatix.core.data.repository.coroutines.DefaultCoroutineScope", "com.brilatix.core.data.repository.coroutines.DefaultDispatchersProvider"})
@DaggerGenerated
public final class SalesforceListenerImpl_Factory implements Factory<SalesforceListenerImpl> {
  // The six provider fields stay unresolved until get(). Holding providers rather than values lets
  // the graph wire this factory before its dependencies exist.
  public final Provider<Context> contextProvider;

  public final Provider<TokenProvider> tokenProviderProvider;

  public final Provider<SharedPreferences> sharedPreferencesProvider;

  public final Provider<BuildingsPublicRepository> buildingsPublicRepositoryProvider;

  public final Provider<CoroutineScope> coroutineScopeProvider;

  public final Provider<DispatchersProvider> dispatchersProviderProvider;

  public SalesforceListenerImpl_Factory(Provider<Context> contextProvider,
      Provider<TokenProvider> tokenProviderProvider,
      Provider<SharedPreferences> sharedPreferencesProvider,
      Provider<BuildingsPublicRepository> buildingsPublicRepositoryProvider,
      Provider<CoroutineScope> coroutineScopeProvider,
      Provider<DispatchersProvider> dispatchersProviderProvider) {
    // Only stores the providers, with no validation; a null provider surfaces as a
    // NullPointerException once get() dereferences it.
    this.contextProvider = contextProvider;
    this.tokenProviderProvider = tokenProviderProvider;
    this.sharedPreferencesProvider = sharedPreferencesProvider;
    this.buildingsPublicRepositoryProvider = buildingsPublicRepositoryProvider;
    this.coroutineScopeProvider = coroutineScopeProvider;
    this.dispatchersProviderProvider = dispatchersProviderProvider;
  }

  @Override
  public SalesforceListenerImpl get() {
    // Resolves context, token provider, preferences, repository, scope and dispatchers in that
    // order. Calling get() twice resolves each provider twice and returns two separate listeners.
    return newInstance(contextProvider.get(), tokenProviderProvider.get(), sharedPreferencesProvider.get(), buildingsPublicRepositoryProvider.get(), coroutineScopeProvider.get(), dispatchersProviderProvider.get());
  }

  public static SalesforceListenerImpl_Factory create(Provider<Context> contextProvider,
      Provider<TokenProvider> tokenProviderProvider,
      Provider<SharedPreferences> sharedPreferencesProvider,
      Provider<BuildingsPublicRepository> buildingsPublicRepositoryProvider,
      Provider<CoroutineScope> coroutineScopeProvider,
      Provider<DispatchersProvider> dispatchersProviderProvider) {
    // Static equivalent of the constructor; it returns a fresh factory each call.
    return new SalesforceListenerImpl_Factory(contextProvider, tokenProviderProvider, sharedPreferencesProvider, buildingsPublicRepositoryProvider, coroutineScopeProvider, dispatchersProviderProvider);
  }

  // Constructs the listener from values already in hand. The parameter order must stay aligned
  // with the listener's constructor and with the call in get().
  public static SalesforceListenerImpl newInstance(Context context, TokenProvider tokenProvider,
      SharedPreferences sharedPreferences,
      BuildingsPublicRepository buildingsPublicRepository, CoroutineScope coroutineScope,
      DispatchersProvider dispatchersProvider) {
    return new SalesforceListenerImpl(context, tokenProvider, sharedPreferences, buildingsPublicRepository, coroutineScope, dispatchersProvider);
  }
}
