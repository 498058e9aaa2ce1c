/*
 * Fills the presenter and fontsProvider fields of a MissingCredentialsDialogFragment that already
 * exists. injectMembers draws one value from each provider and writes it through the static
 * injectPresenter and injectFontsProvider helpers. Those helpers assign the fragment's fields
 * directly, so the fields must be visible from this package. Because the fields are set after
 * construction, they stay unset until injectMembers runs.
 */
package com.brilatix.modules.nopermissions.view;

import com.brilatix.core.services.FontsProvider;
import com.brilatix.modules.nopermissions.presenter.MissingCredentialsDialogPresenter;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

@DaggerGenerated
@QualifierMetadata
public final class MissingCredentialsDialogFragment_MembersInjector implements MembersInjector<MissingCredentialsDialogFragment> {
  public final Provider<MissingCredentialsDialogPresenter> presenterProvider;

  public final Provider<FontsProvider> fontsProviderSource;

  public MissingCredentialsDialogFragment_MembersInjector(
      Provider<MissingCredentialsDialogPresenter> presenterProvider,
      Provider<FontsProvider> fontsProviderSource) {
    this.presenterProvider = presenterProvider;
    this.fontsProviderSource = fontsProviderSource;
  }

  public static MembersInjector<MissingCredentialsDialogFragment> create(
      Provider<MissingCredentialsDialogPresenter> presenterProvider,
      Provider<FontsProvider> fontsProviderSource) {
    return new MissingCredentialsDialogFragment_MembersInjector(presenterProvider, fontsProviderSource);
  }

  @Override
  public void injectMembers(MissingCredentialsDialogFragment instance) {
    // The presenter is assigned before the fonts provider. Both values come from fresh provider
    // calls, so injecting the same fragment twice replaces both fields with whatever the providers
    // return at that point.
    injectPresenter(instance, presenterProvider.get());
    injectFontsProvider(instance, fontsProviderSource.get());
  }

  @InjectedFieldSignature("com.brilatix.modules.nopermissions.view.MissingCredentialsDialogFragment.presenter")
  public static void injectPresenter(MissingCredentialsDialogFragment instance,
      MissingCredentialsDialogPresenter presenter) {
    // Overwrites any earlier value without a check.
    instance.presenter = presenter;
  }

  @InjectedFieldSignature("com.brilatix.modules.nopermissions.view.MissingCredentialsDialogFragment.fontsProvider")
  public static void injectFontsProvider(MissingCredentialsDialogFragment instance,
      FontsProvider fontsProvider) {
    instance.fontsProvider = fontsProvider;
  }
}
