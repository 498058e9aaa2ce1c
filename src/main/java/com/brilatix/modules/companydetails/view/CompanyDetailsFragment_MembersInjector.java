/*
 * Fills the injectable fields of a CompanyDetailsFragment instance that has already been
 * constructed. The injector stores ten providers, and injectMembers pulls one value from each and
 * writes it into the instance. Eight values go through the static setters of
 * BaseFragment_MembersInjector. The last two go into fields declared on CompanyDetailsFragment
 * through this class's own static setters. Those setters are public static, so code that already
 * holds the values can call them without building the injector.
 */
package com.brilatix.modules.companydetails.view;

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
import com.brilatix.modules.companydetails.presenter.CompanyDetailsPresenter;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineScope;

/**
 * The qualifier list means the coroutine scope and dispatchers must come from bindings marked
 * DefaultCoroutineScope and DefaultDispatchersProvider, matching the annotations on the two
 * setters below.
 */
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
@QualifierMetadata({"com.brilatix.core.data.repository.coroutines.DefaultCoroutineScope", "com.brilatix.core.data.repository.coroutines.DefaultDispatchersProvider"})
public final class CompanyDetailsFragment_MembersInjector implements MembersInjector<CompanyDetailsFragment> {
  public final Provider<CompanyDetailsPresenter> presenterProvider;

  public final Provider<ForceDarklyListener> forceDarklyListenerProvider;

  public final Provider<AppboyListener> appboyListenerProvider;

  public final Provider<PrimaryColorProvider> primaryColorProviderSource;

  public final Provider<SharedPreferences> sharedPreferencesProvider;

  public final Provider<FontsProvider> fontsProviderProvider;

  public final Provider<ColorsProvider> colorsProviderProvider;

  public final Provider<ConnectionMonitor> connectionMonitorProvider;

  // This provider and the dispatchers provider below must deliver the qualified default bindings;
  // an unqualified CoroutineScope or DispatchersProvider binding does not satisfy them.
  public final Provider<CoroutineScope> defaultCoroutineScopeProvider;

  public final Provider<DispatchersProvider> defaultDispatchersProviderProvider;

  // Stores the providers without calling them, so no dependency is resolved until injectMembers
  // runs.
  public CompanyDetailsFragment_MembersInjector(
      Provider<CompanyDetailsPresenter> presenterProvider,
      Provider<ForceDarklyListener> forceDarklyListenerProvider,
      Provider<AppboyListener> appboyListenerProvider,
      Provider<PrimaryColorProvider> primaryColorProviderSource,
      Provider<SharedPreferences> sharedPreferencesProvider,
      Provider<FontsProvider> fontsProviderProvider,
      Provider<ColorsProvider> colorsProviderProvider,
      Provider<ConnectionMonitor> connectionMonitorProvider,
      Provider<CoroutineScope> defaultCoroutineScopeProvider,
      Provider<DispatchersProvider> defaultDispatchersProviderProvider) {
    this.presenterProvider = presenterProvider;
    this.forceDarklyListenerProvider = forceDarklyListenerProvider;
    this.appboyListenerProvider = appboyListenerProvider;
    this.primaryColorProviderSource = primaryColorProviderSource;
    this.sharedPreferencesProvider = sharedPreferencesProvider;
    this.fontsProviderProvider = fontsProviderProvider;
    this.colorsProviderProvider = colorsProviderProvider;
    this.connectionMonitorProvider = connectionMonitorProvider;
    this.defaultCoroutineScopeProvider = defaultCoroutineScopeProvider;
    this.defaultDispatchersProviderProvider = defaultDispatchersProviderProvider;
  }

  // Returns the injector typed as the MembersInjector interface, so callers depend only on
  // injectMembers and the public static setters.
  public static MembersInjector<CompanyDetailsFragment> create(
      Provider<CompanyDetailsPresenter> presenterProvider,
      Provider<ForceDarklyListener> forceDarklyListenerProvider,
      Provider<AppboyListener> appboyListenerProvider,
      Provider<PrimaryColorProvider> primaryColorProviderSource,
      Provider<SharedPreferences> sharedPreferencesProvider,
      Provider<FontsProvider> fontsProviderProvider,
      Provider<ColorsProvider> colorsProviderProvider,
      Provider<ConnectionMonitor> connectionMonitorProvider,
      Provider<CoroutineScope> defaultCoroutineScopeProvider,
      Provider<DispatchersProvider> defaultDispatchersProviderProvider) {
    return new CompanyDetailsFragment_MembersInjector(presenterProvider, forceDarklyListenerProvider, appboyListenerProvider, primaryColorProviderSource, sharedPreferencesProvider, fontsProviderProvider, colorsProviderProvider, connectionMonitorProvider, defaultCoroutineScopeProvider, defaultDispatchersProviderProvider);
  }

  @Override
  public void injectMembers(CompanyDetailsFragment instance) {
    // Every line calls get() on its provider at injection time, so injecting the same fragment
    // twice overwrites each field with whatever the providers return on the second pass.
    BaseFragment_MembersInjector.injectPresenter(instance, presenterProvider.get());
    BaseFragment_MembersInjector.injectDarklyListener(instance, forceDarklyListenerProvider.get());
    BaseFragment_MembersInjector.injectAppboyListener(instance, appboyListenerProvider.get());
    BaseFragment_MembersInjector.injectPrimaryColorProvider(instance, primaryColorProviderSource.get());
    BaseFragment_MembersInjector.injectSharedPreferences(instance, sharedPreferencesProvider.get());
    BaseFragment_MembersInjector.injectFontsProvider(instance, fontsProviderProvider.get());
    BaseFragment_MembersInjector.injectColorsProvider(instance, colorsProviderProvider.get());
    BaseFragment_MembersInjector.injectConnectionMonitor(instance, connectionMonitorProvider.get());
    // If a provider throws partway through, nothing is rolled back: the fields set on earlier
    // lines stay assigned and the remaining ones stay unset.
    injectDefaultCoroutinesScope(instance, defaultCoroutineScopeProvider.get());
    injectDefaultDispatchersProvider(instance, defaultDispatchersProviderProvider.get());
  }

  // Writes the field directly, so defaultCoroutinesScope must be non-private and visible from this
  // package; the annotations record which field is written and that the value is the
  // DefaultCoroutineScope binding.
  @InjectedFieldSignature("com.brilatix.modules.companydetails.view.CompanyDetailsFragment.defaultCoroutinesScope")
  @DefaultCoroutineScope
  public static void injectDefaultCoroutinesScope(CompanyDetailsFragment instance,
      CoroutineScope defaultCoroutinesScope) {
    instance.defaultCoroutinesScope = defaultCoroutinesScope;
  }

  @InjectedFieldSignature("com.brilatix.modules.companydetails.view.CompanyDetailsFragment.defaultDispatchersProvider")
  @DefaultDispatchersProvider
  public static void injectDefaultDispatchersProvider(CompanyDetailsFragment instance,
      DispatchersProvider defaultDispatchersProvider) {
    // Same direct field write for the dispatchers; a null argument is stored as given, since
    // nothing checks it.
    instance.defaultDispatchersProvider = defaultDispatchersProvider;
  }
}
