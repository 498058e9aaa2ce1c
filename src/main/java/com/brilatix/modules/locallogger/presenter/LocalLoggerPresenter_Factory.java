/*
 * Creates LocalLoggerPresenter instances from two providers, one for localized strings and one for
 * the local logger listener. get resolves both providers on each call and forwards them to
 * newInstance, which calls the constructor. create is a static form of the constructor.
 */
package com.brilatix.modules.locallogger.presenter;

import com.brilatix.core.di.LocalLoggerListener;
import com.brilatix.core.services.LocalizedStringsProvider;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@DaggerGenerated
@ScopeMetadata
@QualifierMetadata
public final class LocalLoggerPresenter_Factory implements Factory<LocalLoggerPresenter> {
  public final Provider<LocalizedStringsProvider> localizedStringsProvider;

  public final Provider<LocalLoggerListener> localLoggerListenerProvider;

  public LocalLoggerPresenter_Factory(Provider<LocalizedStringsProvider> localizedStringsProvider,
      Provider<LocalLoggerListener> localLoggerListenerProvider) {
    this.localizedStringsProvider = localizedStringsProvider;
    this.localLoggerListenerProvider = localLoggerListenerProvider;
  }

  @Override
  public LocalLoggerPresenter get() {
    return newInstance(localizedStringsProvider.get(), localLoggerListenerProvider.get());
  }

  public static LocalLoggerPresenter_Factory create(
      Provider<LocalizedStringsProvider> localizedStringsProvider,
      Provider<LocalLoggerListener> localLoggerListenerProvider) {
    return new LocalLoggerPresenter_Factory(localizedStringsProvider, localLoggerListenerProvider);
  }

  /**
   * Lets a caller that already holds both values build a presenter without providers.
   * DaggerLocalLoggerComponent calls the constructor directly rather than this method.
   */
  public static LocalLoggerPresenter newInstance(LocalizedStringsProvider localizedStringsProvider,
      LocalLoggerListener localLoggerListener) {
    return new LocalLoggerPresenter(localizedStringsProvider, localLoggerListener);
  }
}
