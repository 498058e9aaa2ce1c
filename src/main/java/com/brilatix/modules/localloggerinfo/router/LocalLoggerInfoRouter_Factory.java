/*
 * Builds LocalLoggerInfoRouter objects around a LocalLoggerInfoFragment: get takes the fragment
 * from fragmentProvider and passes it to newInstance, which calls the router constructor.
 */
package com.brilatix.modules.localloggerinfo.router;

import com.brilatix.modules.localloggerinfo.view.LocalLoggerInfoFragment;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class LocalLoggerInfoRouter_Factory implements Factory<LocalLoggerInfoRouter> {
  public final Provider<LocalLoggerInfoFragment> fragmentProvider;

  public LocalLoggerInfoRouter_Factory(Provider<LocalLoggerInfoFragment> fragmentProvider) {
    this.fragmentProvider = fragmentProvider;
  }

  @Override
  public LocalLoggerInfoRouter get() {
    // The fragment is looked up on each call, so each router gets the fragment the provider
    // returns at that time.
    return newInstance(fragmentProvider.get());
  }

  public static LocalLoggerInfoRouter_Factory create(
      Provider<LocalLoggerInfoFragment> fragmentProvider) {
    return new LocalLoggerInfoRouter_Factory(fragmentProvider);
  }

  public static LocalLoggerInfoRouter newInstance(LocalLoggerInfoFragment fragment) {
    return new LocalLoggerInfoRouter(fragment);
  }
}
