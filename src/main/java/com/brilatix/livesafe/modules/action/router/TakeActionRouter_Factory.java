/*
 * Supplies TakeActionRouter instances to Dagger by holding a Provider of TakeActionFragment. Each
 * get call asks that provider for the fragment and hands it to newInstance, which constructs a new
 * router around it. create and the public constructor both just store the provider.
 */
package com.brilatix.livesafe.modules.action.router;

import com.brilatix.livesafe.modules.action.view.TakeActionFragment;
import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * A {@link Factory} for creating {@link TakeActionRouter} instances.
 */
@DaggerGenerated
public final class TakeActionRouter_Factory implements Factory<TakeActionRouter> {
  public final Provider<TakeActionFragment> fragmentProvider;

  public TakeActionRouter_Factory(Provider<TakeActionFragment> fragmentProvider) {
    this.fragmentProvider = fragmentProvider;
  }

  @Override
  public TakeActionRouter get() {
    return newInstance(fragmentProvider.get());
  }

  public static TakeActionRouter_Factory create(Provider<TakeActionFragment> fragmentProvider) {
    return new TakeActionRouter_Factory(fragmentProvider);
  }

  public static TakeActionRouter newInstance(TakeActionFragment fragment) {
    return new TakeActionRouter(fragment);
  }
}
