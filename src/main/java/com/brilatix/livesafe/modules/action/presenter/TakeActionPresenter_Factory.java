/*
 * Supplies TakeActionPresenter instances to Dagger: the factory holds a Provider of the contract's
 * Router and, on each get call, pulls a router from it and passes it to newInstance, which runs
 * the constructor. Each get therefore builds a new presenter, and newInstance alone serves when a
 * router is already at hand.
 */
package com.brilatix.livesafe.modules.action.presenter;

import com.brilatix.livesafe.modules.action.contract.TakeActionContract;
import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import javax.inject.Provider;

@DaggerGenerated
public final class TakeActionPresenter_Factory implements Factory<TakeActionPresenter> {
  public final Provider<TakeActionContract.Router> routerProvider;

  public TakeActionPresenter_Factory(Provider<TakeActionContract.Router> routerProvider) {
    this.routerProvider = routerProvider;
  }

  @Override
  public TakeActionPresenter get() {
    return newInstance(routerProvider.get());
  }

  public static TakeActionPresenter_Factory create(Provider<TakeActionContract.Router> routerProvider) {
    return new TakeActionPresenter_Factory(routerProvider);
  }

  public static TakeActionPresenter newInstance(TakeActionContract.Router router) {
    return new TakeActionPresenter(router);
  }
}
