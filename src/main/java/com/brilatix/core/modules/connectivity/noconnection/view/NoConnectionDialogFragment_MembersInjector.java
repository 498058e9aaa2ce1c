/*
 * Sets three injected fields of a NoConnectionDialogFragment: presenter, fontsProvider and
 * customizationsProvider. The Providers are captured at creation and resolved only in
 * injectMembers(), which routes each value through a static injectX method that assigns the field
 * directly. Those fields must therefore be visible from this package, and each static method can
 * also be called on its own to set a single field.
 */
package com.brilatix.core.modules.connectivity.noconnection.view;

import com.brilatix.core.di.DefaultModuleCustomizationsProvider;
import com.brilatix.core.modules.connectivity.noconnection.presenter.NoConnectionDialogPresenter;
import com.brilatix.core.services.FontsProvider;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

@DaggerGenerated
public final class NoConnectionDialogFragment_MembersInjector implements MembersInjector<NoConnectionDialogFragment> {
  public final Provider<NoConnectionDialogPresenter> presenterProvider;

  public final Provider<FontsProvider> fontsProviderProvider;

  public final Provider<DefaultModuleCustomizationsProvider> customizationsProviderProvider;

  public NoConnectionDialogFragment_MembersInjector(
      Provider<NoConnectionDialogPresenter> presenterProvider,
      Provider<FontsProvider> fontsProviderProvider,
      Provider<DefaultModuleCustomizationsProvider> customizationsProviderProvider) {
    this.presenterProvider = presenterProvider;
    this.fontsProviderProvider = fontsProviderProvider;
    this.customizationsProviderProvider = customizationsProviderProvider;
  }

  /**
   * Static entry point equal to calling the constructor; the Providers are stored, not resolved,
   * so nothing is fetched until injectMembers() runs.
   */
  public static MembersInjector<NoConnectionDialogFragment> create(
      Provider<NoConnectionDialogPresenter> presenterProvider,
      Provider<FontsProvider> fontsProviderProvider,
      Provider<DefaultModuleCustomizationsProvider> customizationsProviderProvider) {
    return new NoConnectionDialogFragment_MembersInjector(presenterProvider, fontsProviderProvider, customizationsProviderProvider);
  }

  @Override
  public void injectMembers(NoConnectionDialogFragment instance) {
    // Fields are filled in a fixed order: presenter, fonts, then customizations. If a Provider
    // throws, the fields set before it stay assigned and later ones stay untouched; a null
    // instance fails with NullPointerException only after the presenter Provider has already been
    // called.
    injectPresenter(instance, presenterProvider.get());
    injectFontsProvider(instance, fontsProviderProvider.get());
    injectCustomizationsProvider(instance, customizationsProviderProvider.get());
  }

  /**
   * The annotation records the fully qualified name of the field this method writes, so it must
   * match the real field name.
   */
  @InjectedFieldSignature("com.brilatix.core.modules.connectivity.noconnection.view.NoConnectionDialogFragment.presenter")
  public static void injectPresenter(NoConnectionDialogFragment instance,
      NoConnectionDialogPresenter presenter) {
    instance.presenter = presenter;
  }

  @InjectedFieldSignature("com.brilatix.core.modules.connectivity.noconnection.view.NoConnectionDialogFragment.fontsProvider")
  public static void injectFontsProvider(NoConnectionDialogFragment instance,
      FontsProvider fontsProvider) {
    instance.fontsProvider = fontsProvider;
  }

  @InjectedFieldSignature("com.brilatix.core.modules.connectivity.noconnection.view.NoConnectionDialogFragment.customizationsProvider")
  public static void injectCustomizationsProvider(NoConnectionDialogFragment instance,
      DefaultModuleCustomizationsProvider customizationsProvider) {
    instance.customizationsProvider = customizationsProvider;
  }
}
