/*
 * Fills the injectable fields of an EnvironmentBottomSheet in one of two ways. A MembersInjector
 * built by create pulls one value from each stored provider inside injectMembers. The static
 * inject methods, which DaggerEnvironmentBottomSheetComponent calls directly, take values the
 * caller already holds. Each static method assigns straight to a field, so those fields must stay
 * non-private and reachable from this package.
 */
package com.brilatix.modules.environment.view;

import android.content.SharedPreferences;

import com.brilatix.core.modules.primarycolorprovider.PrimaryColorProvider;
import com.brilatix.core.services.ColorsProvider;
import com.brilatix.core.services.FontsProvider;
import com.brilatix.modules.environment.presenter.EnvironmentBottomSheetPresenter;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

/**
 * The empty qualifier metadata means none of the injected fields carries a qualifier annotation.
 */
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class EnvironmentBottomSheet_MembersInjector implements MembersInjector<EnvironmentBottomSheet> {
  public final Provider<EnvironmentBottomSheetPresenter> presenterProvider;

  public final Provider<FontsProvider> fontsProvider;

  public final Provider<ColorsProvider> colorsProvider;

  public final Provider<PrimaryColorProvider> primaryColorProvider;

  public final Provider<SharedPreferences> sharedPreferencesProvider;

  // Providers are kept unresolved; values are drawn only when injectMembers runs.
  public EnvironmentBottomSheet_MembersInjector(
      Provider<EnvironmentBottomSheetPresenter> presenterProvider,
      Provider<FontsProvider> fontsProvider, Provider<ColorsProvider> colorsProvider,
      Provider<PrimaryColorProvider> primaryColorProvider,
      Provider<SharedPreferences> sharedPreferencesProvider) {
    this.presenterProvider = presenterProvider;
    this.fontsProvider = fontsProvider;
    this.colorsProvider = colorsProvider;
    this.primaryColorProvider = primaryColorProvider;
    this.sharedPreferencesProvider = sharedPreferencesProvider;
  }

  // Returns the injector typed as the MembersInjector interface, so callers depend on nothing
  // beyond injectMembers.
  public static MembersInjector<EnvironmentBottomSheet> create(
      Provider<EnvironmentBottomSheetPresenter> presenterProvider,
      Provider<FontsProvider> fontsProvider, Provider<ColorsProvider> colorsProvider,
      Provider<PrimaryColorProvider> primaryColorProvider,
      Provider<SharedPreferences> sharedPreferencesProvider) {
    return new EnvironmentBottomSheet_MembersInjector(presenterProvider, fontsProvider, colorsProvider, primaryColorProvider, sharedPreferencesProvider);
  }

  // Assigns all fields in a fixed order, presenter first, and fetches a fresh value from each
  // provider on every call. Injecting the same sheet twice replaces every field. An exception from
  // a provider leaves the earlier fields already set.
  @Override
  public void injectMembers(EnvironmentBottomSheet instance) {
    injectPresenter(instance, presenterProvider.get());
    injectFontsProvider(instance, fontsProvider.get());
    injectColorsProvider(instance, colorsProvider.get());
    injectPrimaryColorProvider(instance, primaryColorProvider.get());
    injectSharedPreferences(instance, sharedPreferencesProvider.get());
  }

  // The signature annotation records which field this method writes. Renaming that field in
  // EnvironmentBottomSheet means changing both the annotation string and the assignment below.
  @InjectedFieldSignature("com.brilatix.modules.environment.view.EnvironmentBottomSheet.presenter")
  public static void injectPresenter(EnvironmentBottomSheet instance,
      EnvironmentBottomSheetPresenter presenter) {
    instance.presenter = presenter;
  }

  @InjectedFieldSignature("com.brilatix.modules.environment.view.EnvironmentBottomSheet.fontsProvider")
  public static void injectFontsProvider(EnvironmentBottomSheet instance,
      FontsProvider fontsProvider) {
    instance.fontsProvider = fontsProvider;
  }

  @InjectedFieldSignature("com.brilatix.modules.environment.view.EnvironmentBottomSheet.colorsProvider")
  public static void injectColorsProvider(EnvironmentBottomSheet instance,
      ColorsProvider colorsProvider) {
    instance.colorsProvider = colorsProvider;
  }

  @InjectedFieldSignature("com.brilatix.modules.environment.view.EnvironmentBottomSheet.primaryColorProvider")
  public static void injectPrimaryColorProvider(EnvironmentBottomSheet instance,
      PrimaryColorProvider primaryColorProvider) {
    instance.primaryColorProvider = primaryColorProvider;
  }

  // There is no null check, so a null value is stored as given.
  @InjectedFieldSignature("com.brilatix.modules.environment.view.EnvironmentBottomSheet.sharedPreferences")
  public static void injectSharedPreferences(EnvironmentBottomSheet instance,
      SharedPreferences sharedPreferences) {
    instance.sharedPreferences = sharedPreferences;
  }
}
