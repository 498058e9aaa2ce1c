/*
 * Supplies LocalLoggerRouter instances for a LocalLoggerFragment. get asks fragmentProvider for
 * the fragment on every call and passes it to newInstance, which constructs the router. create is
 * the static counterpart of the constructor.
 */
package com.brilatix.modules.locallogger.router;

import com.brilatix.modules.locallogger.view.LocalLoggerFragment;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@DaggerGenerated
@ScopeMetadata
@QualifierMetadata
public final class LocalLoggerRouter_Factory implements Factory<LocalLoggerRouter> {
  public final Provider<LocalLoggerFragment> fragmentProvider;

  public LocalLoggerRouter_Factory(Provider<LocalLoggerFragment> fragmentProvider) {
    this.fragmentProvider = fragmentProvider;
  }

  @Override
  public LocalLoggerRouter get() {
    return newInstance(fragmentProvider.get());
  }

  public static LocalLoggerRouter_Factory create(Provider<LocalLoggerFragment> fragmentProvider) {
    return new LocalLoggerRouter_Factory(fragmentProvider);
  }

  /**
   * A caller that already has a fragment can build a router directly, skipping the provider.
   */
  public static LocalLoggerRouter newInstance(LocalLoggerFragment fragment) {
    return new LocalLoggerRouter(fragment);
  }
}
