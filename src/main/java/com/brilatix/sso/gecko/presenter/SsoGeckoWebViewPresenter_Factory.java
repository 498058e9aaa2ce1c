/*
 * Supplies SsoGeckoWebViewPresenter objects to Dagger by holding one Provider for each of the
 * eight presenter constructor inputs. The constructor and create() only store those providers, and
 * nothing is built until get() runs. get() then pulls one value from each provider and passes them
 * to newInstance, which calls the presenter constructor, so every call yields a new presenter.
 */
package com.brilatix.sso.gecko.presenter;

import android.content.Context;
import android.content.SharedPreferences;

import com.brilatix.core.data.repository.coroutines.DispatchersProvider;
import com.brilatix.core.di.DefaultBuildingUuidProvider;
import com.brilatix.core.di.UserUuidProvider;
import com.brilatix.core.miniappwebsdk.MiniAppWebSDK;
import com.brilatix.sso.gecko.contract.SsoGeckoWebViewContract;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineScope;

/**
 * Records, by fully qualified name, the two qualifier annotations found among this binding's
 * inputs, so Dagger knows those inputs come from qualified bindings rather than from plain ones of
 * the same type.
 */
@ScopeMetadata
@QualifierMetadata({"com.brilatix.core.data.repository.coroutines.DefaultCoroutineScope", "com.brilatix.core.data.repository.coroutines.DefaultDispatchersProvider"})
@DaggerGenerated
public final class SsoGeckoWebViewPresenter_Factory implements Factory<SsoGeckoWebViewPresenter> {
  // Each provider field is final and set once in the constructor, so a factory instance always
  // draws from the same eight sources.
  public final Provider<Context> contextProvider;

  public final Provider<SsoGeckoWebViewContract.Router> routerProvider;

  public final Provider<MiniAppWebSDK> miniAppWebSdkProvider;

  public final Provider<SharedPreferences> sharedPreferencesProvider;

  public final Provider<UserUuidProvider> userUuidProvider;

  public final Provider<DefaultBuildingUuidProvider> defaultBuildingUuidProvider;

  public final Provider<CoroutineScope> coroutineScopeProvider;

  public final Provider<DispatchersProvider> dispatchersProvider;

  public SsoGeckoWebViewPresenter_Factory(Provider<Context> contextProvider,
      Provider<SsoGeckoWebViewContract.Router> routerProvider,
      Provider<MiniAppWebSDK> miniAppWebSdkProvider,
      Provider<SharedPreferences> sharedPreferencesProvider,
      Provider<UserUuidProvider> userUuidProvider,
      Provider<DefaultBuildingUuidProvider> defaultBuildingUuidProvider,
      Provider<CoroutineScope> coroutineScopeProvider,
      Provider<DispatchersProvider> dispatchersProvider) {
    this.contextProvider = contextProvider;
    this.routerProvider = routerProvider;
    this.miniAppWebSdkProvider = miniAppWebSdkProvider;
    this.sharedPreferencesProvider = sharedPreferencesProvider;
    this.userUuidProvider = userUuidProvider;
    this.defaultBuildingUuidProvider = defaultBuildingUuidProvider;
    this.coroutineScopeProvider = coroutineScopeProvider;
    this.dispatchersProvider = dispatchersProvider;
  }

  @Override
  public SsoGeckoWebViewPresenter get() {
    // Arguments are evaluated left to right, so the providers are queried once each in the
    // presenter's constructor order on every call. Whether a provider hands back a shared or a
    // fresh object is up to that provider, but the presenter itself is always new.
    return newInstance(contextProvider.get(), routerProvider.get(), miniAppWebSdkProvider.get(), sharedPreferencesProvider.get(), userUuidProvider.get(), defaultBuildingUuidProvider.get(), coroutineScopeProvider.get(), dispatchersProvider.get());
  }

  // Static entry point that only wraps the constructor and takes the providers in the same order.
  public static SsoGeckoWebViewPresenter_Factory create(Provider<Context> contextProvider,
      Provider<SsoGeckoWebViewContract.Router> routerProvider,
      Provider<MiniAppWebSDK> miniAppWebSdkProvider,
      Provider<SharedPreferences> sharedPreferencesProvider,
      Provider<UserUuidProvider> userUuidProvider,
      Provider<DefaultBuildingUuidProvider> defaultBuildingUuidProvider,
      Provider<CoroutineScope> coroutineScopeProvider,
      Provider<DispatchersProvider> dispatchersProvider) {
    return new SsoGeckoWebViewPresenter_Factory(contextProvider, routerProvider, miniAppWebSdkProvider, sharedPreferencesProvider, userUuidProvider, defaultBuildingUuidProvider, coroutineScopeProvider, dispatchersProvider);
  }

  // Builds the presenter from ready values and skips the providers entirely. Its parameter order
  // mirrors the presenter constructor, so a new constructor input has to be added here, to the
  // constructor and fields of this factory, to create() and to get().
  public static SsoGeckoWebViewPresenter newInstance(Context context,
      SsoGeckoWebViewContract.Router router, MiniAppWebSDK miniAppWebSdk,
      SharedPreferences sharedPreferences, UserUuidProvider userUuidProvider,
      DefaultBuildingUuidProvider defaultBuildingUuidProvider, CoroutineScope coroutineScope,
      DispatchersProvider dispatchersProvider) {
    return new SsoGeckoWebViewPresenter(context, router, miniAppWebSdk, sharedPreferences, userUuidProvider, defaultBuildingUuidProvider, coroutineScope, dispatchersProvider);
  }
}
