/*
 * Builds EmailPresenter objects for Dagger from twelve providers, one for each constructor
 * argument. A caller can wrap the providers once through create and then call get for each new
 * presenter. A caller can also skip the providers and pass ready values straight to newInstance.
 * get pulls one value from every provider in constructor order and hands them to newInstance, the
 * one place that calls the EmailPresenter constructor. The factory keeps no presenter, so every
 * get yields a new object.
 */
package com.brilatix.modules.email.presenter;

import android.content.Context;
import android.content.SharedPreferences;

import com.brilatix.core.data.repository.coroutines.DispatchersProvider;
import com.brilatix.core.di.DefaultModuleCustomizationsProvider;
import com.brilatix.core.services.FontsProvider;
import com.brilatix.core.services.LocalizedStringsProvider;
import com.brilatix.modules.email.contract.EmailContract;
import com.brilatix.services.AuthRepository;
import com.brilatix.services.SsoRepository;
import com.brilatix.services.TrackRepository;
import com.brilatix.utils.tokenprovider.TokenProvider;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineScope;

/**
 * The qualifier metadata names the two qualifier annotations Dagger matched when it chose bindings
 * for this constructor. The empty scope metadata marks the presenter as unscoped, so nothing here
 * caches it.
 */
@DaggerGenerated
@QualifierMetadata({
    "com.brilatix.core.data.repository.coroutines.DefaultCoroutineScope",
    "com.brilatix.core.data.repository.coroutines.DefaultDispatchersProvider"
})
@ScopeMetadata
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class EmailPresenter_Factory implements Factory<EmailPresenter> {
  // Each provider field is final and set once in the constructor. get asks it again on every call,
  // so whether a dependency is shared depends on how that dependency's own binding is scoped.
  public final Provider<EmailContract.Router> routerProvider;

  public final Provider<AuthRepository> authRepositoryProvider;

  public final Provider<DefaultModuleCustomizationsProvider> moduleCustomizationsProvider;

  public final Provider<Context> contextProvider;

  public final Provider<LocalizedStringsProvider> localizedStringsProvider;

  public final Provider<SsoRepository> ssoRepositoryProvider;

  public final Provider<SharedPreferences> sharedPreferencesProvider;

  public final Provider<TokenProvider> tokenProvider;

  public final Provider<FontsProvider> fontsProvider;

  public final Provider<TrackRepository> trackRepositoryProvider;

  public final Provider<CoroutineScope> coroutineScopeProvider;

  public final Provider<DispatchersProvider> dispatchersProvider;

  // Arguments are positional and must come in the same order as the EmailPresenter constructor.
  // Nothing checks for null here, so a null provider fails only when get first dereferences it.
  public EmailPresenter_Factory(Provider<EmailContract.Router> routerProvider,
      Provider<AuthRepository> authRepositoryProvider,
      Provider<DefaultModuleCustomizationsProvider> moduleCustomizationsProvider,
      Provider<Context> contextProvider, Provider<LocalizedStringsProvider> localizedStringsProvider,
      Provider<SsoRepository> ssoRepositoryProvider,
      Provider<SharedPreferences> sharedPreferencesProvider,
      Provider<TokenProvider> tokenProvider, Provider<FontsProvider> fontsProvider,
      Provider<TrackRepository> trackRepositoryProvider,
      Provider<CoroutineScope> coroutineScopeProvider,
      Provider<DispatchersProvider> dispatchersProvider) {
    this.routerProvider = routerProvider;
    this.authRepositoryProvider = authRepositoryProvider;
    this.moduleCustomizationsProvider = moduleCustomizationsProvider;
    this.contextProvider = contextProvider;
    this.localizedStringsProvider = localizedStringsProvider;
    this.ssoRepositoryProvider = ssoRepositoryProvider;
    this.sharedPreferencesProvider = sharedPreferencesProvider;
    this.tokenProvider = tokenProvider;
    this.fontsProvider = fontsProvider;
    this.trackRepositoryProvider = trackRepositoryProvider;
    this.coroutineScopeProvider = coroutineScopeProvider;
    this.dispatchersProvider = dispatchersProvider;
  }

  @Override
  public EmailPresenter get() {
    // Providers are called left to right, so any object a provider creates on demand is built
    // before those to its right. A failure in any provider stops construction, and no presenter is
    // made.
    return newInstance(routerProvider.get(), authRepositoryProvider.get(), moduleCustomizationsProvider.get(), contextProvider.get(), localizedStringsProvider.get(), ssoRepositoryProvider.get(), sharedPreferencesProvider.get(), tokenProvider.get(), fontsProvider.get(), trackRepositoryProvider.get(), coroutineScopeProvider.get(), dispatchersProvider.get());
  }

  // Static entry point used in place of the constructor; it only forwards all twelve providers.
  public static EmailPresenter_Factory create(Provider<EmailContract.Router> routerProvider,
      Provider<AuthRepository> authRepositoryProvider,
      Provider<DefaultModuleCustomizationsProvider> moduleCustomizationsProvider,
      Provider<Context> contextProvider, Provider<LocalizedStringsProvider> localizedStringsProvider,
      Provider<SsoRepository> ssoRepositoryProvider,
      Provider<SharedPreferences> sharedPreferencesProvider,
      Provider<TokenProvider> tokenProvider, Provider<FontsProvider> fontsProvider,
      Provider<TrackRepository> trackRepositoryProvider,
      Provider<CoroutineScope> coroutineScopeProvider,
      Provider<DispatchersProvider> dispatchersProvider) {
    return new EmailPresenter_Factory(routerProvider, authRepositoryProvider, moduleCustomizationsProvider, contextProvider, localizedStringsProvider, ssoRepositoryProvider, sharedPreferencesProvider, tokenProvider, fontsProvider, trackRepositoryProvider, coroutineScopeProvider, dispatchersProvider);
  }

  // Takes already resolved values, so a test or a caller outside Dagger can build a presenter with
  // the same argument layout that get uses.
  public static EmailPresenter newInstance(EmailContract.Router router,
      AuthRepository authRepository, DefaultModuleCustomizationsProvider moduleCustomizationsProvider,
      Context context, LocalizedStringsProvider localizedStringsProvider,
      SsoRepository ssoRepository, SharedPreferences sharedPreferences, TokenProvider tokenProvider,
      FontsProvider fontsProvider, TrackRepository trackRepository,
      CoroutineScope coroutineScope, DispatchersProvider dispatchersProvider) {
    return new EmailPresenter(router, authRepository, moduleCustomizationsProvider, context, localizedStringsProvider, ssoRepository, sharedPreferences, tokenProvider, fontsProvider, trackRepository, coroutineScope, dispatchersProvider);
  }
}
