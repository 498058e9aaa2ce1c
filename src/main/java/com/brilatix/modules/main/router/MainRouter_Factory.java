/*
 * Creates a MainRouter around a MainFragment taken from the stored provider. get() resolves the
 * fragment on each call and passes it to newInstance(), which calls the MainRouter constructor, so
 * every get() yields a new router for whatever fragment the provider returns.
 */
package com.brilatix.modules.main.router;

import com.brilatix.modules.main.view.MainFragment;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@DaggerGenerated
@ScopeMetadata
@QualifierMetadata
public final class MainRouter_Factory implements Factory<MainRouter> {
  public final Provider<MainFragment> fragmentProvider;

  public MainRouter_Factory(Provider<MainFragment> fragmentProvider) {
    this.fragmentProvider = fragmentProvider;
  }

  @Override
  public MainRouter get() {
    return newInstance(fragmentProvider.get());
  }

  public static MainRouter_Factory create(Provider<MainFragment> fragmentProvider) {
    return new MainRouter_Factory(fragmentProvider);
  }

  public static MainRouter newInstance(MainFragment fragment) {
    return new MainRouter(fragment);
  }
}
