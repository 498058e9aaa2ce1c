/*
 * Creates CreatePasswordPresenter instances from eleven injected providers, one per constructor
 * argument, starting with an Android Context. The constructor and create(...) only store the
 * providers. Each get() then resolves all of them and hands the values to newInstance, which calls
 * the presenter's constructor. No presenter is cached, so every get() returns a new one. Any
 * sharing of its dependencies across presenters is decided entirely by the providers supplied.
 */
package com.brilatix.modules.signup.password.v1.presenter;

import android.content.Context;
import android.content.SharedPreferences;

import com.brilatix.core.data.repository.coroutines.DispatchersProvider;
import com.brilatix.core.di.DefaultModuleCustomizationsProvider;
import com.brilatix.core.services.LocalizedStringsProvider;
import com.brilatix.modules.signup.password.v1.contract.CreatePasswordContract;
import com.brilatix.services.AuthRepository;
import com.brilatix.services.BuildingsPublicRepository;
import com.brilatix.services.TrackRepository;
import com.brilatix.utils.tokenprovider.TokenProvider;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineScope;

/**
 * Empty scope metadata marks the presenter as unscoped. The qualifier metadata names the two
 * qualifier annotations that set some injected dependencies apart from unqualified bindings of the
 * same type.
 */
@ScopeMetadata
@QualifierMetadata({"com.brilatix.core.data.repository.coroutines.DefaultCoroutineScope", "com.brilatix.core.data.repository.coroutines.DefaultDispatchersProvider"})
@DaggerGenerated
public final class CreatePasswordPresenter_Factory implements Factory<CreatePasswordPresenter> {
  // Each final field supplies one constructor argument and is fixed once the factory exists, so
  // using a different dependency needs a new factory instance.
  public final Provider<Context> contextProvider;

  public final Provider<CreatePasswordContract.Router> routerProvider;

  public final Provider<AuthRepository> authRepositoryProvider;

  public final Provider<BuildingsPublicRepository> buildingsPublicRepositoryProvider;

  public final Provider<DefaultModuleCustomizationsProvider> defaultModuleCustomizationsProvider;

  public final Provider<SharedPreferences> sharedPreferencesProvider;

  public final Provider<TokenProvider> tokenProvider;

  public final Provider<LocalizedStringsProvider> localizedStringsProvider;

  public final Provider<TrackRepository> trackRepositoryProvider;

  public final Provider<CoroutineScope> coroutineScopeProvider;

  public final Provider<DispatchersProvider> dispatchersProvider;

  public CreatePasswordPresenter_Factory(Provider<Context> contextProvider,
      Provider<CreatePasswordContract.Router> routerProvider,
      Provider<AuthRepository> authRepositoryProvider,
      Provider<BuildingsPublicRepository> buildingsPublicRepositoryProvider,
      Provider<DefaultModuleCustomizationsProvider> defaultModuleCustomizationsProvider,
      Provider<SharedPreferences> sharedPreferencesProvider,
      Provider<TokenProvider> tokenProvider,
      Provider<LocalizedStringsProvider> localizedStringsProvider,
      Provider<TrackRepository> trackRepositoryProvider,
      Provider<CoroutineScope> coroutineScopeProvider,
      Provider<DispatchersProvider> dispatchersProvider) {
    // Assignments only, with no provider invoked, so a null or failing provider shows up only when
    // get() runs.
    this.contextProvider = contextProvider;
    this.routerProvider = routerProvider;
    this.authRepositoryProvider = authRepositoryProvider;
    this.buildingsPublicRepositoryProvider = buildingsPublicRepositoryProvider;
    this.defaultModuleCustomizationsProvider = defaultModuleCustomizationsProvider;
    this.sharedPreferencesProvider = sharedPreferencesProvider;
    this.tokenProvider = tokenProvider;
    this.localizedStringsProvider = localizedStringsProvider;
    this.trackRepositoryProvider = trackRepositoryProvider;
    this.coroutineScopeProvider = coroutineScopeProvider;
    this.dispatchersProvider = dispatchersProvider;
  }

  @Override
  public CreatePasswordPresenter get() {
    // Provider calls run left to right in the presenter's parameter order, so an exception from
    // one stops the rest and no presenter is returned. The Context is fetched anew on every call
    // rather than held by the factory.
    return newInstance(contextProvider.get(), routerProvider.get(), authRepositoryProvider.get(), buildingsPublicRepositoryProvider.get(), defaultModuleCustomizationsProvider.get(), sharedPreferencesProvider.get(), tokenProvider.get(), localizedStringsProvider.get(), trackRepositoryProvider.get(), coroutineScopeProvider.get(), dispatchersProvider.get());
  }

  // Gives the same result as the public constructor, with parameters in the same order, so callers
  // can obtain the factory through a static method.
  public static CreatePasswordPresenter_Factory create(Provider<Context> contextProvider,
      Provider<CreatePasswordContract.Router> routerProvider,
      Provider<AuthRepository> authRepositoryProvider,
      Provider<BuildingsPublicRepository> buildingsPublicRepositoryProvider,
      Provider<DefaultModuleCustomizationsProvider> defaultModuleCustomizationsProvider,
      Provider<SharedPreferences> sharedPreferencesProvider,
      Provider<TokenProvider> tokenProvider,
      Provider<LocalizedStringsProvider> localizedStringsProvider,
      Provider<TrackRepository> trackRepositoryProvider,
      Provider<CoroutineScope> coroutineScopeProvider,
      Provider<DispatchersProvider> dispatchersProvider) {
    return new CreatePasswordPresenter_Factory(contextProvider, routerProvider, authRepositoryProvider, buildingsPublicRepositoryProvider, defaultModuleCustomizationsProvider, sharedPreferencesProvider, tokenProvider, localizedStringsProvider, trackRepositoryProvider, coroutineScopeProvider, dispatchersProvider);
  }

  // Skips the providers and builds a presenter from values the caller already holds. The arguments
  // are positional and must follow the constructor's order, because the call forwards them
  // unchanged.
  public static CreatePasswordPresenter newInstance(Context context,
      CreatePasswordContract.Router router, AuthRepository authRepository,
      BuildingsPublicRepository buildingsPublicRepository,
      DefaultModuleCustomizationsProvider defaultModuleCustomizationsProvider,
      SharedPreferences sharedPreferences, TokenProvider tokenProvider,
      LocalizedStringsProvider localizedStringsProvider, TrackRepository trackRepository,
      CoroutineScope coroutineScope, DispatchersProvider dispatchersProvider) {
    return new CreatePasswordPresenter(context, router, authRepository, buildingsPublicRepository, defaultModuleCustomizationsProvider, sharedPreferences, tokenProvider, localizedStringsProvider, trackRepository, coroutineScope, dispatchersProvider);
  }
}
