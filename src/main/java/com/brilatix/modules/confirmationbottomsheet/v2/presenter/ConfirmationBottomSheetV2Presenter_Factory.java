/*
 * Supplies ConfirmationBottomSheetV2Presenter instances from a Provider of
 * LocalizedStringsProvider. get resolves the dependency and delegates to newInstance, which calls
 * the presenter constructor. Nothing is cached, so each get returns a new presenter.
 */
package com.brilatix.modules.confirmationbottomsheet.v2.presenter;

import com.brilatix.core.services.LocalizedStringsProvider;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class ConfirmationBottomSheetV2Presenter_Factory implements Factory<ConfirmationBottomSheetV2Presenter> {
  public final Provider<LocalizedStringsProvider> localizedStringsProvider;

  public ConfirmationBottomSheetV2Presenter_Factory(
      Provider<LocalizedStringsProvider> localizedStringsProvider) {
    this.localizedStringsProvider = localizedStringsProvider;
  }

  @Override
  public ConfirmationBottomSheetV2Presenter get() {
    // The Provider is queried again on each call, so the strings service is fetched once per
    // presenter built.
    return newInstance(localizedStringsProvider.get());
  }

  public static ConfirmationBottomSheetV2Presenter_Factory create(
      Provider<LocalizedStringsProvider> localizedStringsProvider) {
    return new ConfirmationBottomSheetV2Presenter_Factory(localizedStringsProvider);
  }

  /**
   * Builds a presenter from a LocalizedStringsProvider the caller already holds, with no Provider
   * involved.
   */
  public static ConfirmationBottomSheetV2Presenter newInstance(
      LocalizedStringsProvider localizedStringsProvider) {
    return new ConfirmationBottomSheetV2Presenter(localizedStringsProvider);
  }
}
