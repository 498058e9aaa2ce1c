/*
 * Produces LocalLoggerInfoPresenter objects from a localized strings provider and an
 * ExportLogsHelper provider; get resolves both and passes them to newInstance, which calls the
 * presenter constructor. The component in this module calls the same constructor directly with the
 * same two arguments, so both paths depend on that argument order staying the same.
 */
package com.brilatix.modules.localloggerinfo.presenter;

import com.brilatix.core.services.LocalizedStringsProvider;
import com.brilatix.modules.localloggerdetails.utils.ExportLogsHelper;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class LocalLoggerInfoPresenter_Factory implements Factory<LocalLoggerInfoPresenter> {
  public final Provider<LocalizedStringsProvider> localizedStringsProvider;

  public final Provider<ExportLogsHelper> exportLogsHelperProvider;

  public LocalLoggerInfoPresenter_Factory(
      Provider<LocalizedStringsProvider> localizedStringsProvider,
      Provider<ExportLogsHelper> exportLogsHelperProvider) {
    this.localizedStringsProvider = localizedStringsProvider;
    this.exportLogsHelperProvider = exportLogsHelperProvider;
  }

  @Override
  public LocalLoggerInfoPresenter get() {
    // Both providers are resolved on every call, yielding a new presenter each time.
    return newInstance(localizedStringsProvider.get(), exportLogsHelperProvider.get());
  }

  public static LocalLoggerInfoPresenter_Factory create(
      Provider<LocalizedStringsProvider> localizedStringsProvider,
      Provider<ExportLogsHelper> exportLogsHelperProvider) {
    return new LocalLoggerInfoPresenter_Factory(localizedStringsProvider, exportLogsHelperProvider);
  }

  /**
   * The arguments go straight to the constructor in this same order.
   */
  public static LocalLoggerInfoPresenter newInstance(
      LocalizedStringsProvider localizedStringsProvider, ExportLogsHelper exportLogsHelper) {
    return new LocalLoggerInfoPresenter(localizedStringsProvider, exportLogsHelper);
  }
}
