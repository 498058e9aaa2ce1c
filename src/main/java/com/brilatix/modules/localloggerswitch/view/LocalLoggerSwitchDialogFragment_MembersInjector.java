/*
 * Assigns the presenter and fonts provider fields of LocalLoggerSwitchDialogFragment.
 * injectMembers reads both providers and writes the fields in turn. The static inject methods are
 * also called directly by the local logger switch component with values it has already built.
 */
package com.brilatix.modules.localloggerswitch.view;

import com.brilatix.core.services.FontsProvider;
import com.brilatix.modules.localloggerswitch.presenter.LocalLoggerSwitchDialogPresenter;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class LocalLoggerSwitchDialogFragment_MembersInjector implements MembersInjector<LocalLoggerSwitchDialogFragment> {
  // Each provider is read once per injectMembers call, so whether a value is fresh or shared
  // depends on the provider.
  public final Provider<LocalLoggerSwitchDialogPresenter> presenterProvider;

  public final Provider<FontsProvider> fontsProviderProvider;

  public LocalLoggerSwitchDialogFragment_MembersInjector(
      Provider<LocalLoggerSwitchDialogPresenter> presenterProvider,
      Provider<FontsProvider> fontsProviderProvider) {
    this.presenterProvider = presenterProvider;
    this.fontsProviderProvider = fontsProviderProvider;
  }

  public static MembersInjector<LocalLoggerSwitchDialogFragment> create(
      Provider<LocalLoggerSwitchDialogPresenter> presenterProvider,
      Provider<FontsProvider> fontsProviderProvider) {
    return new LocalLoggerSwitchDialogFragment_MembersInjector(presenterProvider, fontsProviderProvider);
  }

  // The presenter is set before the fonts provider; a provider that throws leaves the fields not
  // yet reached unchanged.
  @Override
  public void injectMembers(LocalLoggerSwitchDialogFragment instance) {
    injectPresenter(instance, presenterProvider.get());
    injectFontsProvider(instance, fontsProviderProvider.get());
  }

  // Writes the field directly instead of calling a setter, so presenter must stay visible to this
  // package and must not become final.
  @InjectedFieldSignature("com.brilatix.modules.localloggerswitch.view.LocalLoggerSwitchDialogFragment.presenter")
  public static void injectPresenter(LocalLoggerSwitchDialogFragment instance,
      LocalLoggerSwitchDialogPresenter presenter) {
    instance.presenter = presenter;
  }

  // Same direct field write as injectPresenter, so fontsProvider must stay visible to this package
  // and must not become final.
  @InjectedFieldSignature("com.brilatix.modules.localloggerswitch.view.LocalLoggerSwitchDialogFragment.fontsProvider")
  public static void injectFontsProvider(LocalLoggerSwitchDialogFragment instance,
      FontsProvider fontsProvider) {
    instance.fontsProvider = fontsProvider;
  }
}
