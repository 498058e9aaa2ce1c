/*
 * Fills three fields of an existing CredentialAddedDialog: its presenter, its fonts provider and
 * its colors provider. injectMembers fetches one value from each stored provider and hands it to
 * the matching static inject method, which writes the field directly. The static methods can also
 * be used alone to set a single field. Nothing here constructs the dialog, so it must exist before
 * injection, and the three fields must be reachable from this class.
 */
package com.brilatix.mobileaccess.modules.credentialaddeddilog.view;

import com.brilatix.core.services.ColorsProvider;
import com.brilatix.core.services.FontsProvider;
import com.brilatix.mobileaccess.modules.credentialaddeddilog.presenter.CredentialAddedPresenter;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class CredentialAddedDialog_MembersInjector implements MembersInjector<CredentialAddedDialog> {
  public final Provider<CredentialAddedPresenter> presenterProvider;

  public final Provider<FontsProvider> fontsProviderProvider;

  public final Provider<ColorsProvider> colorsProviderProvider;

  public CredentialAddedDialog_MembersInjector(Provider<CredentialAddedPresenter> presenterProvider,
      Provider<FontsProvider> fontsProviderProvider, Provider<ColorsProvider> colorsProviderProvider) {
    this.presenterProvider = presenterProvider;
    this.fontsProviderProvider = fontsProviderProvider;
    this.colorsProviderProvider = colorsProviderProvider;
  }

  public static MembersInjector<CredentialAddedDialog> create(
      Provider<CredentialAddedPresenter> presenterProvider, Provider<FontsProvider> fontsProviderProvider,
      Provider<ColorsProvider> colorsProviderProvider) {
    return new CredentialAddedDialog_MembersInjector(presenterProvider, fontsProviderProvider, colorsProviderProvider);
  }

  @Override
  public void injectMembers(CredentialAddedDialog instance) {
    // The order is presenter, then fonts, then colors. If a provider throws, the fields before it
    // are already set and the fields after it keep their old values. Each call sets all three
    // fields again, overwriting earlier values.
    injectPresenter(instance, presenterProvider.get());
    injectFontsProvider(instance, fontsProviderProvider.get());
    injectColorsProvider(instance, colorsProviderProvider.get());
  }

  // Assigns the field named in the annotation with no null check, so passing null clears it.
  @InjectedFieldSignature("com.brilatix.mobileaccess.modules.credentialaddeddilog.view.CredentialAddedDialog.colorsProvider")
  public static void injectColorsProvider(CredentialAddedDialog instance,
      ColorsProvider colorsProvider) {
    instance.colorsProvider = colorsProvider;
  }

  @InjectedFieldSignature("com.brilatix.mobileaccess.modules.credentialaddeddilog.view.CredentialAddedDialog.fontsProvider")
  public static void injectFontsProvider(CredentialAddedDialog instance,
      FontsProvider fontsProvider) {
    instance.fontsProvider = fontsProvider;
  }

  @InjectedFieldSignature("com.brilatix.mobileaccess.modules.credentialaddeddilog.view.CredentialAddedDialog.presenter")
  public static void injectPresenter(CredentialAddedDialog instance,
      CredentialAddedPresenter presenter) {
    instance.presenter = presenter;
  }
}
