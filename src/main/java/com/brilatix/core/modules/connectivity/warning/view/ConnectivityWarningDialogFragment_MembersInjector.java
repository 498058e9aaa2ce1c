/*
 * Fills four injected fields of a ConnectivityWarningDialogFragment: its presenter, fonts
 * provider, primary color provider and SharedPreferences. The constructor or create() captures the
 * Providers, and they are resolved only inside injectMembers(), which passes each value to a
 * static injectX method that writes the field directly. The presenter field is typed to the
 * contract's Presenter interface, so the concrete presenter comes from the graph's binding for
 * that interface.
 */
package com.brilatix.core.modules.connectivity.warning.view;

import android.content.SharedPreferences;

import com.brilatix.core.modules.connectivity.warning.contract.ConnectivityWarningDialogContract;
import com.brilatix.core.modules.primarycolorprovider.PrimaryColorProvider;
import com.brilatix.core.services.FontsProvider;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

@DaggerGenerated
public final class ConnectivityWarningDialogFragment_MembersInjector implements MembersInjector<ConnectivityWarningDialogFragment> {
  public final Provider<ConnectivityWarningDialogContract.Presenter> presenterProvider;

  public final Provider<FontsProvider> fontsProviderProvider;

  public final Provider<PrimaryColorProvider> colorProviderProvider;

  /**
   * Supplies the Android SharedPreferences instance written into the fragment; which preferences
   * file it refers to is decided by the binding, not here.
   */
  public final Provider<SharedPreferences> sharedPreferencesProvider;

  public ConnectivityWarningDialogFragment_MembersInjector(
      Provider<ConnectivityWarningDialogContract.Presenter> presenterProvider,
      Provider<FontsProvider> fontsProviderProvider,
      Provider<PrimaryColorProvider> colorProviderProvider,
      Provider<SharedPreferences> sharedPreferencesProvider) {
    this.presenterProvider = presenterProvider;
    this.fontsProviderProvider = fontsProviderProvider;
    this.colorProviderProvider = colorProviderProvider;
    this.sharedPreferencesProvider = sharedPreferencesProvider;
  }

  public static MembersInjector<ConnectivityWarningDialogFragment> create(
      Provider<ConnectivityWarningDialogContract.Presenter> presenterProvider,
      Provider<FontsProvider> fontsProviderProvider,
      Provider<PrimaryColorProvider> colorProviderProvider,
      Provider<SharedPreferences> sharedPreferencesProvider) {
    return new ConnectivityWarningDialogFragment_MembersInjector(presenterProvider, fontsProviderProvider, colorProviderProvider, sharedPreferencesProvider);
  }

  @Override
  public void injectMembers(ConnectivityWarningDialogFragment instance) {
    // Fields are assigned in this fixed order. A Provider that throws leaves the fields before it
    // set and the rest untouched, and a null instance fails with NullPointerException only after
    // the presenter Provider has been called.
    injectPresenter(instance, presenterProvider.get());
    injectFontsProvider(instance, fontsProviderProvider.get());
    injectColorProvider(instance, colorProviderProvider.get());
    injectSharedPreferences(instance, sharedPreferencesProvider.get());
  }

  /**
   * Each static injector can set one field alone; the annotation names the exact field written.
   */
  @InjectedFieldSignature("com.brilatix.core.modules.connectivity.warning.view.ConnectivityWarningDialogFragment.presenter")
  public static void injectPresenter(ConnectivityWarningDialogFragment instance,
      ConnectivityWarningDialogContract.Presenter presenter) {
    instance.presenter = presenter;
  }

  @InjectedFieldSignature("com.brilatix.core.modules.connectivity.warning.view.ConnectivityWarningDialogFragment.fontsProvider")
  public static void injectFontsProvider(ConnectivityWarningDialogFragment instance,
      FontsProvider fontsProvider) {
    instance.fontsProvider = fontsProvider;
  }

  /**
   * Writes the colorProvider field with a PrimaryColorProvider; the annotation's string must keep
   * matching that field's real name.
   */
  @InjectedFieldSignature("com.brilatix.core.modules.connectivity.warning.view.ConnectivityWarningDialogFragment.colorProvider")
  public static void injectColorProvider(ConnectivityWarningDialogFragment instance,
      PrimaryColorProvider colorProvider) {
    instance.colorProvider = colorProvider;
  }

  @InjectedFieldSignature("com.brilatix.core.modules.connectivity.warning.view.ConnectivityWarningDialogFragment.sharedPreferences")
  public static void injectSharedPreferences(ConnectivityWarningDialogFragment instance,
      SharedPreferences sharedPreferences) {
    instance.sharedPreferences = sharedPreferences;
  }
}
