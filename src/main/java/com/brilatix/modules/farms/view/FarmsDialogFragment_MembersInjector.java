/*
 * Fills the injectable fields of a FarmsDialogFragment. injectMembers pulls one presenter and one
 * fonts provider from the stored providers and hands each to a static setter that assigns the
 * fragment field directly. A component that builds the values itself can call the static setters
 * on their own.
 */
package com.brilatix.modules.farms.view;

import com.brilatix.core.services.FontsProvider;
import com.brilatix.modules.farms.presenter.FarmsDialogPresenter;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

@QualifierMetadata
@DaggerGenerated
public final class FarmsDialogFragment_MembersInjector implements MembersInjector<FarmsDialogFragment> {
  public final Provider<FarmsDialogPresenter> presenterProvider;

  public final Provider<FontsProvider> fontsProviderProvider;

  public FarmsDialogFragment_MembersInjector(Provider<FarmsDialogPresenter> presenterProvider,
      Provider<FontsProvider> fontsProviderProvider) {
    this.presenterProvider = presenterProvider;
    this.fontsProviderProvider = fontsProviderProvider;
  }

  public static MembersInjector<FarmsDialogFragment> create(
      Provider<FarmsDialogPresenter> presenterProvider,
      Provider<FontsProvider> fontsProviderProvider) {
    return new FarmsDialogFragment_MembersInjector(presenterProvider, fontsProviderProvider);
  }

  @Override
  public void injectMembers(FarmsDialogFragment instance) {
    // The presenter is set before the fonts provider. Each call asks the providers again, so
    // whether repeated injection reuses instances depends on how those providers are scoped.
    injectPresenter(instance, presenterProvider.get());
    injectFontsProvider(instance, fontsProviderProvider.get());
  }

  @InjectedFieldSignature("com.brilatix.modules.farms.view.FarmsDialogFragment.presenter")
  public static void injectPresenter(FarmsDialogFragment instance,
      FarmsDialogPresenter presenter) {
    // This is a direct field write, so the presenter field of FarmsDialogFragment must stay
    // visible to this package for the code to compile.
    instance.presenter = presenter;
  }

  @InjectedFieldSignature("com.brilatix.modules.farms.view.FarmsDialogFragment.fontsProvider")
  public static void injectFontsProvider(FarmsDialogFragment instance,
      FontsProvider fontsProvider) {
    instance.fontsProvider = fontsProvider;
  }
}
