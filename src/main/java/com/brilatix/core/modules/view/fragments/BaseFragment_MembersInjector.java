/*
 * Injects eight dependencies of BaseFragment: its presenter, a ForceDarklyListener, an
 * AppboyListener, a PrimaryColorProvider, SharedPreferences, FontsProvider, ColorsProvider and
 * ConnectionMonitor. The injector is generic over the same three type parameters as BaseFragment,
 * so one class serves every presenter, view and view-binding combination, and only the presenter
 * Provider depends on them. Providers are stored at construction and resolved one by one in
 * injectMembers(). Each value then goes through a static injectX method that assigns the field
 * directly.
 */
package com.brilatix.core.modules.view.fragments;

import android.content.SharedPreferences;

import androidx.viewbinding.ViewBinding;

import com.brilatix.core.modules.appboylistener.AppboyListener;
import com.brilatix.core.modules.forcedarklylistener.ForceDarklyListener;
import com.brilatix.core.modules.presenter.BasePresenter;
import com.brilatix.core.modules.primarycolorprovider.PrimaryColorProvider;
import com.brilatix.core.modules.view.BaseView;
import com.brilatix.core.services.ColorsProvider;
import com.brilatix.core.services.FontsProvider;
import com.brilatix.core.utils.connectivity.ConnectionMonitor;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

/**
 * The type parameters are not checked at run time; because of erasure the same injector class
 * handles every BaseFragment parameterization and relies on the compile-time types of the
 * Providers passed in.
 */
@DaggerGenerated
public final class BaseFragment_MembersInjector<PresenterType extends BasePresenter, ViewType extends BaseView, ViewBindingType extends ViewBinding> implements MembersInjector<BaseFragment<PresenterType, ViewType, ViewBindingType>> {
  /**
   * Typed by PresenterType, so this Provider must yield the exact presenter type the concrete
   * fragment declares.
   */
  public final Provider<PresenterType> presenterProvider;

  public final Provider<ForceDarklyListener> darklyListenerProvider;

  public final Provider<AppboyListener> appboyListenerProvider;

  public final Provider<PrimaryColorProvider> primaryColorProviderProvider;

  public final Provider<SharedPreferences> sharedPreferencesProvider;

  /**
   * FontsProvider and ColorsProvider come from Providers separate from
   * primaryColorProviderProvider, so the fragment receives three independently bound styling
   * dependencies.
   */
  public final Provider<FontsProvider> fontsProviderProvider;

  public final Provider<ColorsProvider> colorsProviderProvider;

  /**
   * Supplies the ConnectionMonitor written into the fragment's connectionMonitor field; it is
   * resolved last in injectMembers().
   */
  public final Provider<ConnectionMonitor> connectionMonitorProvider;

  /**
   * The constructor only stores the Providers and calls none of them, so building the injector
   * fetches nothing from the graph.
   */
  public BaseFragment_MembersInjector(Provider<PresenterType> presenterProvider,
      Provider<ForceDarklyListener> darklyListenerProvider,
      Provider<AppboyListener> appboyListenerProvider,
      Provider<PrimaryColorProvider> primaryColorProviderProvider,
      Provider<SharedPreferences> sharedPreferencesProvider,
      Provider<FontsProvider> fontsProviderProvider,
      Provider<ColorsProvider> colorsProviderProvider,
      Provider<ConnectionMonitor> connectionMonitorProvider) {
    this.presenterProvider = presenterProvider;
    this.darklyListenerProvider = darklyListenerProvider;
    this.appboyListenerProvider = appboyListenerProvider;
    this.primaryColorProviderProvider = primaryColorProviderProvider;
    this.sharedPreferencesProvider = sharedPreferencesProvider;
    this.fontsProviderProvider = fontsProviderProvider;
    this.colorsProviderProvider = colorsProviderProvider;
    this.connectionMonitorProvider = connectionMonitorProvider;
  }

  /**
   * Generic static counterpart of the constructor. PresenterType, ViewType and ViewBindingType are
   * inferred at the call site, and ViewType and ViewBindingType appear only in the returned
   * injector's type, not in any parameter.
   */
  public static <PresenterType extends BasePresenter, ViewType extends BaseView, ViewBindingType extends ViewBinding> MembersInjector<BaseFragment<PresenterType, ViewType, ViewBindingType>> create(
      Provider<PresenterType> presenterProvider,
      Provider<ForceDarklyListener> darklyListenerProvider,
      Provider<AppboyListener> appboyListenerProvider,
      Provider<PrimaryColorProvider> primaryColorProviderProvider,
      Provider<SharedPreferences> sharedPreferencesProvider,
      Provider<FontsProvider> fontsProviderProvider,
      Provider<ColorsProvider> colorsProviderProvider,
      Provider<ConnectionMonitor> connectionMonitorProvider) {
    return new BaseFragment_MembersInjector<PresenterType, ViewType, ViewBindingType>(presenterProvider, darklyListenerProvider, appboyListenerProvider, primaryColorProviderProvider, sharedPreferencesProvider, fontsProviderProvider, colorsProviderProvider, connectionMonitorProvider);
  }

  @Override
  public void injectMembers(BaseFragment<PresenterType, ViewType, ViewBindingType> instance) {
    // All eight fields are set in a fixed order, presenter first and connection monitor last. If
    // any Provider throws, the fields before it remain assigned and the rest stay unset, so a
    // partly injected fragment is possible; a null instance throws NullPointerException only after
    // presenterProvider.get() has run.
    injectPresenter(instance, presenterProvider.get());
    injectDarklyListener(instance, darklyListenerProvider.get());
    injectAppboyListener(instance, appboyListenerProvider.get());
    injectPrimaryColorProvider(instance, primaryColorProviderProvider.get());
    injectSharedPreferences(instance, sharedPreferencesProvider.get());
    injectFontsProvider(instance, fontsProviderProvider.get());
    injectColorsProvider(instance, colorsProviderProvider.get());
    injectConnectionMonitor(instance, connectionMonitorProvider.get());
  }

  /**
   * The static injectors are generic so they accept a BaseFragment of any parameterization; the
   * presenter argument must match that fragment's PresenterType.
   */
  @InjectedFieldSignature("com.brilatix.core.modules.view.fragments.BaseFragment.presenter")
  public static <PresenterType extends BasePresenter, ViewType extends BaseView, ViewBindingType extends ViewBinding> void injectPresenter(
      BaseFragment<PresenterType, ViewType, ViewBindingType> instance, PresenterType presenter) {
    instance.presenter = presenter;
  }

  @InjectedFieldSignature("com.brilatix.core.modules.view.fragments.BaseFragment.darklyListener")
  public static <PresenterType extends BasePresenter, ViewType extends BaseView, ViewBindingType extends ViewBinding> void injectDarklyListener(
      BaseFragment<PresenterType, ViewType, ViewBindingType> instance,
      ForceDarklyListener darklyListener) {
    instance.darklyListener = darklyListener;
  }

  @InjectedFieldSignature("com.brilatix.core.modules.view.fragments.BaseFragment.appboyListener")
  public static <PresenterType extends BasePresenter, ViewType extends BaseView, ViewBindingType extends ViewBinding> void injectAppboyListener(
      BaseFragment<PresenterType, ViewType, ViewBindingType> instance,
      AppboyListener appboyListener) {
    instance.appboyListener = appboyListener;
  }

  @InjectedFieldSignature("com.brilatix.core.modules.view.fragments.BaseFragment.primaryColorProvider")
  public static <PresenterType extends BasePresenter, ViewType extends BaseView, ViewBindingType extends ViewBinding> void injectPrimaryColorProvider(
      BaseFragment<PresenterType, ViewType, ViewBindingType> instance,
      PrimaryColorProvider primaryColorProvider) {
    instance.primaryColorProvider = primaryColorProvider;
  }

  /**
   * Writes the Android SharedPreferences handed out by the graph; this injector does not choose
   * the preferences file.
   */
  @InjectedFieldSignature("com.brilatix.core.modules.view.fragments.BaseFragment.sharedPreferences")
  public static <PresenterType extends BasePresenter, ViewType extends BaseView, ViewBindingType extends ViewBinding> void injectSharedPreferences(
      BaseFragment<PresenterType, ViewType, ViewBindingType> instance,
      SharedPreferences sharedPreferences) {
    instance.sharedPreferences = sharedPreferences;
  }

  @InjectedFieldSignature("com.brilatix.core.modules.view.fragments.BaseFragment.fontsProvider")
  public static <PresenterType extends BasePresenter, ViewType extends BaseView, ViewBindingType extends ViewBinding> void injectFontsProvider(
      BaseFragment<PresenterType, ViewType, ViewBindingType> instance,
      FontsProvider fontsProvider) {
    instance.fontsProvider = fontsProvider;
  }

  @InjectedFieldSignature("com.brilatix.core.modules.view.fragments.BaseFragment.colorsProvider")
  public static <PresenterType extends BasePresenter, ViewType extends BaseView, ViewBindingType extends ViewBinding> void injectColorsProvider(
      BaseFragment<PresenterType, ViewType, ViewBindingType> instance,
      ColorsProvider colorsProvider) {
    instance.colorsProvider = colorsProvider;
  }

  /**
   * The annotation names the connectionMonitor field on BaseFragment, which must stay assignable
   * from this package for the direct write below.
   */
  @InjectedFieldSignature("com.brilatix.core.modules.view.fragments.BaseFragment.connectionMonitor")
  public static <PresenterType extends BasePresenter, ViewType extends BaseView, ViewBindingType extends ViewBinding> void injectConnectionMonitor(
      BaseFragment<PresenterType, ViewType, ViewBindingType> instance,
      ConnectionMonitor connectionMonitor) {
    instance.connectionMonitor = connectionMonitor;
  }
}
