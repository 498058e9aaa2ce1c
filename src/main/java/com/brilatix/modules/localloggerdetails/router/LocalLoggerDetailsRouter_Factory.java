/*
 * Creates a LocalLoggerDetailsRouter bound to a LocalLoggerDetailsFragment: get pulls the fragment
 * from fragmentProvider and passes it to newInstance, which calls the router constructor.
 */
package com.brilatix.modules.localloggerdetails.router;

import com.brilatix.modules.localloggerdetails.view.LocalLoggerDetailsFragment;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class LocalLoggerDetailsRouter_Factory implements Factory<LocalLoggerDetailsRouter> {
  public final Provider<LocalLoggerDetailsFragment> fragmentProvider;

  public LocalLoggerDetailsRouter_Factory(Provider<LocalLoggerDetailsFragment> fragmentProvider) {
    this.fragmentProvider = fragmentProvider;
  }

  @Override
  public LocalLoggerDetailsRouter get() {
    // A new router is built on every call, each wrapping whatever fragment the provider returns at
    // that moment.
    return newInstance(fragmentProvider.get());
  }

  public static LocalLoggerDetailsRouter_Factory create(
      Provider<LocalLoggerDetailsFragment> fragmentProvider) {
    return new LocalLoggerDetailsRouter_Factory(fragmentProvider);
  }

  public static LocalLoggerDetailsRouter newInstance(LocalLoggerDetailsFragment fragment) {
    return new LocalLoggerDetailsRouter(fragment);
  }
}
