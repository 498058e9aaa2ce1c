/*
 * Fills the dependency fields of an existing MainFragment from ten stored providers.
 * injectMembers() resolves each provider once. It writes eight of the values through the static
 * setters of BaseFragment_MembersInjector, then sets the fragment's own coroutine scope and
 * dispatchers fields through the two static methods of this class. The caller must create the
 * fragment first and then pass it in, since nothing here constructs it.
 */
package com.brilatix.modules.main.view;

import android.content.SharedPreferences;

import com.brilatix.core.data.repository.coroutines.DefaultCoroutineScope;
import com.brilatix.core.data.repository.coroutines.DefaultDispatchersProvider;
import com.brilatix.core.data.repository.coroutines.DispatchersProvider;
import com.brilatix.core.modules.appboylistener.AppboyListener;
import com.brilatix.core.modules.forcedarklylistener.ForceDarklyListener;
import com.brilatix.core.modules.primarycolorprovider.PrimaryColorProvider;
import com.brilatix.core.modules.view.fragments.BaseFragment_MembersInjector;
import com.brilatix.core.services.ColorsProvider;
import com.brilatix.core.services.FontsProvider;
import com.brilatix.core.utils.connectivity.ConnectionMonitor;
import com.brilatix.modules.main.presenter.MainPresenter;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineScope;

/**
 * The two qualifier names listed here are the same ones placed on injectDefaultCoroutinesScope()
 * and injectDefaultDispatchersProvider(). They mark which CoroutineScope and DispatchersProvider
 * bindings those fields receive.
 */
@DaggerGenerated
@QualifierMetadata({"com.brilatix.core.data.repository.coroutines.DefaultCoroutineScope", "com.brilatix.core.data.repository.coroutines.DefaultDispatchersProvider"})
public final class MainFragment_MembersInjector implements MembersInjector<MainFragment> {
  // The presenter is resolved inside injectMembers(), so whether the fragment gets a fresh or a
  // shared presenter depends only on what this provider returns.
  public final Provider<MainPresenter> presenterProvider;

  public final Provider<ForceDarklyListener> forceDarklyListenerProvider;

  public final Provider<AppboyListener> appboyListenerProvider;

  public final Provider<PrimaryColorProvider> primaryColorSource;

  public final Provider<SharedPreferences> sharedPreferencesProvider;

  public final Provider<FontsProvider> fontsProvider;

  public final Provider<ColorsProvider> colorsProvider;

  public final Provider<ConnectionMonitor> connectionMonitorProvider;

  public final Provider<CoroutineScope> coroutineScopeProvider;

  public final Provider<DispatchersProvider> dispatchersProvider;

  public MainFragment_MembersInjector(Provider<MainPresenter> presenterProvider,
      Provider<ForceDarklyListener> forceDarklyListenerProvider,
      Provider<AppboyListener> appboyListenerProvider,
      Provider<PrimaryColorProvider> primaryColorSource,
      Provider<SharedPreferences> sharedPreferencesProvider,
      Provider<FontsProvider> fontsProvider, Provider<ColorsProvider> colorsProvider,
      Provider<ConnectionMonitor> connectionMonitorProvider,
      Provider<CoroutineScope> coroutineScopeProvider,
      Provider<DispatchersProvider> dispatchersProvider) {
    // The constructor only stores the providers; nothing is resolved until injectMembers() runs.
    this.presenterProvider = presenterProvider;
    this.forceDarklyListenerProvider = forceDarklyListenerProvider;
    this.appboyListenerProvider = appboyListenerProvider;
    this.primaryColorSource = primaryColorSource;
    this.sharedPreferencesProvider = sharedPreferencesProvider;
    this.fontsProvider = fontsProvider;
    this.colorsProvider = colorsProvider;
    this.connectionMonitorProvider = connectionMonitorProvider;
    this.coroutineScopeProvider = coroutineScopeProvider;
    this.dispatchersProvider = dispatchersProvider;
  }

  // This is the static equivalent of the constructor and returns the injector typed as
  // MembersInjector<MainFragment>.
  public static MembersInjector<MainFragment> create(
      Provider<MainPresenter> presenterProvider,
      Provider<ForceDarklyListener> forceDarklyListenerProvider,
      Provider<AppboyListener> appboyListenerProvider,
      Provider<PrimaryColorProvider> primaryColorSource,
      Provider<SharedPreferences> sharedPreferencesProvider,
      Provider<FontsProvider> fontsProvider, Provider<ColorsProvider> colorsProvider,
      Provider<ConnectionMonitor> connectionMonitorProvider,
      Provider<CoroutineScope> coroutineScopeProvider,
      Provider<DispatchersProvider> dispatchersProvider) {
    return new MainFragment_MembersInjector(presenterProvider, forceDarklyListenerProvider, appboyListenerProvider, primaryColorSource, sharedPreferencesProvider, fontsProvider, colorsProvider, connectionMonitorProvider, coroutineScopeProvider, dispatchersProvider);
  }

  @Override
  public void injectMembers(MainFragment instance) {
    // The base-fragment values are set first, in this order, before the fragment's own two fields.
    // Each provider is called once per injection, so injecting the same fragment twice replaces
    // every value with a newly requested one.
    BaseFragment_MembersInjector.injectPresenter(instance, presenterProvider.get());
    BaseFragment_MembersInjector.injectDarklyListener(instance, forceDarklyListenerProvider.get());
    BaseFragment_MembersInjector.injectAppboyListener(instance, appboyListenerProvider.get());
    BaseFragment_MembersInjector.injectPrimaryColorProvider(instance, primaryColorSource.get());
    BaseFragment_MembersInjector.injectSharedPreferences(instance, sharedPreferencesProvider.get());
    BaseFragment_MembersInjector.injectFontsProvider(instance, fontsProvider.get());
    BaseFragment_MembersInjector.injectColorsProvider(instance, colorsProvider.get());
    BaseFragment_MembersInjector.injectConnectionMonitor(instance, connectionMonitorProvider.get());
    // These two values go through this class's own setters because, as the field signatures below
    // record, their fields are declared on MainFragment itself.
    injectDefaultCoroutinesScope(instance, coroutineScopeProvider.get());
    injectDefaultDispatchersProvider(instance, dispatchersProvider.get());
  }

  // The field signature names the target field, and the qualifier records which CoroutineScope
  // binding it receives. The direct assignment requires that field to be non-private.
  @InjectedFieldSignature("com.brilatix.modules.main.view.MainFragment.defaultCoroutinesScope")
  @DefaultCoroutineScope
  public static void injectDefaultCoroutinesScope(MainFragment instance,
      CoroutineScope defaultCoroutinesScope) {
    instance.defaultCoroutinesScope = defaultCoroutinesScope;
  }

  // This follows the same pattern as the scope setter, for the DispatchersProvider chosen by its
  // qualifier.
  @InjectedFieldSignature("com.brilatix.modules.main.view.MainFragment.defaultDispatchersProvider")
  @DefaultDispatchersProvider
  public static void injectDefaultDispatchersProvider(MainFragment instance,
      DispatchersProvider defaultDispatchersProvider) {
    instance.defaultDispatchersProvider = defaultDispatchersProvider;
  }
}
