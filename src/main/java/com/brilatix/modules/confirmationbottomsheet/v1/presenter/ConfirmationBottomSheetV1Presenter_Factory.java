/*
 * Supplies ConfirmationBottomSheetV1Presenter instances from a single LocalizedStringsProvider
 * provider. get() resolves that provider on each call and passes the result to newInstance, which
 * always constructs a new presenter.
 */
package com.brilatix.modules.confirmationbottomsheet.v1.presenter;

import com.brilatix.core.services.LocalizedStringsProvider;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class ConfirmationBottomSheetV1Presenter_Factory implements Factory<ConfirmationBottomSheetV1Presenter> {
  public final Provider<LocalizedStringsProvider> localizedStringsProvider;

  public ConfirmationBottomSheetV1Presenter_Factory(
      Provider<LocalizedStringsProvider> localizedStringsProvider) {
    this.localizedStringsProvider = localizedStringsProvider;
  }

  @Override
  public ConfirmationBottomSheetV1Presenter get() {
    // Resolves the provider at call time, so each presenter gets whatever strings provider the
    // graph returns at that moment.
    return newInstance(localizedStringsProvider.get());
  }

  public static ConfirmationBottomSheetV1Presenter_Factory create(
      Provider<LocalizedStringsProvider> localizedStringsProvider) {
    return new ConfirmationBottomSheetV1Presenter_Factory(localizedStringsProvider);
  }

  // Serves callers that already hold the strings provider; the bottom sheet component calls the
  // presenter constructor directly instead of going through this factory.
  public static ConfirmationBottomSheetV1Presenter newInstance(
      LocalizedStringsProvider localizedStringsProvider) {
    return new ConfirmationBottomSheetV1Presenter(localizedStringsProvider);
  }
}
