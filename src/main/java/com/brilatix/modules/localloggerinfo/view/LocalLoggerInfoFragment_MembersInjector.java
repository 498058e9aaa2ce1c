/*
 * Fills three fields of a LocalLoggerInfoFragment: presenter, fontsProvider and colorsProvider.
 * injectMembers resolves one value from each provider and writes it through the static inject
 * methods. Those methods assign the fields directly and can also be called alone, as the component
 * in this module does with values it builds itself.
 */
package com.brilatix.modules.localloggerinfo.view;

import com.brilatix.core.services.ColorsProvider;
import com.brilatix.core.services.FontsProvider;
import com.brilatix.modules.localloggerinfo.presenter.LocalLoggerInfoPresenter;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

@DaggerGenerated
@QualifierMetadata
public final class LocalLoggerInfoFragment_MembersInjector implements MembersInjector<LocalLoggerInfoFragment> {
  public final Provider<LocalLoggerInfoPresenter> presenterProvider;

  public final Provider<FontsProvider> fontsProvider;

  public final Provider<ColorsProvider> colorsProvider;

  /**
   * Providers are stored unresolved, and nothing is fetched until injectMembers runs.
   */
  public LocalLoggerInfoFragment_MembersInjector(Provider<LocalLoggerInfoPresenter> presenterProvider,
      Provider<FontsProvider> fontsProvider, Provider<ColorsProvider> colorsProvider) {
    this.presenterProvider = presenterProvider;
    this.fontsProvider = fontsProvider;
    this.colorsProvider = colorsProvider;
  }

  public static MembersInjector<LocalLoggerInfoFragment> create(
      Provider<LocalLoggerInfoPresenter> presenterProvider,
      Provider<FontsProvider> fontsProvider, Provider<ColorsProvider> colorsProvider) {
    return new LocalLoggerInfoFragment_MembersInjector(presenterProvider, fontsProvider, colorsProvider);
  }

  @Override
  public void injectMembers(LocalLoggerInfoFragment instance) {
    // The order is presenter, then fonts, then colors; every call resolves the providers again and
    // overwrites whatever the fields already held.
    injectPresenter(instance, presenterProvider.get());
    injectFontsProvider(instance, fontsProvider.get());
    injectColorsProvider(instance, colorsProvider.get());
  }

  /**
   * The annotation names the field this method writes, and the assignment reaches that field
   * directly, so the fragment's field must stay visible from this package and keep its name.
   */
  @InjectedFieldSignature("com.brilatix.modules.localloggerinfo.view.LocalLoggerInfoFragment.presenter")
  public static void injectPresenter(LocalLoggerInfoFragment instance,
      LocalLoggerInfoPresenter presenter) {
    instance.presenter = presenter;
  }

  @InjectedFieldSignature("com.brilatix.modules.localloggerinfo.view.LocalLoggerInfoFragment.fontsProvider")
  public static void injectFontsProvider(LocalLoggerInfoFragment instance,
      FontsProvider fontsProvider) {
    instance.fontsProvider = fontsProvider;
  }

  @InjectedFieldSignature("com.brilatix.modules.localloggerinfo.view.LocalLoggerInfoFragment.colorsProvider")
  public static void injectColorsProvider(LocalLoggerInfoFragment instance,
      ColorsProvider colorsProvider) {
    instance.colorsProvider = colorsProvider;
  }
}
