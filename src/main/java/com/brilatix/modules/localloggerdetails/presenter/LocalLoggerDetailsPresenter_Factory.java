/*
 * Builds LocalLoggerDetailsPresenter instances from six dependency providers held in fields. The
 * static create wraps the providers in a factory, and get resolves each provider and hands the
 * results to newInstance, which calls the presenter constructor directly. Code that already holds
 * the six dependencies can call newInstance on its own, skipping the providers.
 */
package com.brilatix.modules.localloggerdetails.presenter;

import android.content.Context;

import com.brilatix.core.di.LocalLoggerListener;
import com.brilatix.core.services.LocalizedStringsProvider;
import com.brilatix.modules.localloggerdetails.router.LocalLoggerDetailsRouter;
import com.brilatix.modules.localloggerdetails.utils.ExportLogsHelper;
import com.dallanex.kastlecontroller.DallanexInterface;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class LocalLoggerDetailsPresenter_Factory implements Factory<LocalLoggerDetailsPresenter> {
  public final Provider<LocalizedStringsProvider> localizedStringsProvider;

  public final Provider<LocalLoggerListener> localLoggerListenerProvider;

  public final Provider<Context> contextProvider;

  public final Provider<ExportLogsHelper> exportLogsHelperProvider;

  public final Provider<LocalLoggerDetailsRouter> localLoggerDetailsRouterProvider;

  public final Provider<DallanexInterface> dallanexInterfaceProvider;

  /**
   * Stores the providers without resolving them, so no dependency is created until get is called.
   */
  public LocalLoggerDetailsPresenter_Factory(
      Provider<LocalizedStringsProvider> localizedStringsProvider,
      Provider<LocalLoggerListener> localLoggerListenerProvider, Provider<Context> contextProvider,
      Provider<ExportLogsHelper> exportLogsHelperProvider,
      Provider<LocalLoggerDetailsRouter> localLoggerDetailsRouterProvider,
      Provider<DallanexInterface> dallanexInterfaceProvider) {
    this.localizedStringsProvider = localizedStringsProvider;
    this.localLoggerListenerProvider = localLoggerListenerProvider;
    this.contextProvider = contextProvider;
    this.exportLogsHelperProvider = exportLogsHelperProvider;
    this.localLoggerDetailsRouterProvider = localLoggerDetailsRouterProvider;
    this.dallanexInterfaceProvider = dallanexInterfaceProvider;
  }

  @Override
  public LocalLoggerDetailsPresenter get() {
    // Each call resolves all six providers again and builds a new presenter, so no presenter is
    // cached here; whether the dependencies themselves are shared depends on how each provider is
    // bound.
    return newInstance(localizedStringsProvider.get(), localLoggerListenerProvider.get(), contextProvider.get(), exportLogsHelperProvider.get(), localLoggerDetailsRouterProvider.get(), dallanexInterfaceProvider.get());
  }

  /**
   * Gives the same result as calling the constructor, exposed as a static method taking the
   * providers in the same order.
   */
  public static LocalLoggerDetailsPresenter_Factory create(
      Provider<LocalizedStringsProvider> localizedStringsProvider,
      Provider<LocalLoggerListener> localLoggerListenerProvider, Provider<Context> contextProvider,
      Provider<ExportLogsHelper> exportLogsHelperProvider,
      Provider<LocalLoggerDetailsRouter> localLoggerDetailsRouterProvider,
      Provider<DallanexInterface> dallanexInterfaceProvider) {
    return new LocalLoggerDetailsPresenter_Factory(localizedStringsProvider, localLoggerListenerProvider, contextProvider, exportLogsHelperProvider, localLoggerDetailsRouterProvider, dallanexInterfaceProvider);
  }

  /**
   * Builds the presenter without any provider lookup; the arguments are passed through by
   * position, so this parameter order must match the LocalLoggerDetailsPresenter constructor.
   */
  public static LocalLoggerDetailsPresenter newInstance(LocalizedStringsProvider localizedStringsProvider,
      LocalLoggerListener localLoggerListener, Context context, ExportLogsHelper exportLogsHelper,
      LocalLoggerDetailsRouter localLoggerDetailsRouter, DallanexInterface dallanexInterface) {
    return new LocalLoggerDetailsPresenter(localizedStringsProvider, localLoggerListener, context, exportLogsHelper, localLoggerDetailsRouter, dallanexInterface);
  }
}
