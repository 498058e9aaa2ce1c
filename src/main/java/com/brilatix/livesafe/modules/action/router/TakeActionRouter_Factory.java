package com.brilatix.livesafe.modules.action.router;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

/**
 * A {@link Factory} for creating {@link TakeActionRouter} instances.
 */
@DaggerGenerated
public final class TakeActionRouter_Factory implements Factory<TakeActionRouter> {
  @Override
  public TakeActionRouter get() {
    // Each call returns a new router, because this factory does no caching.
    return newInstance();
  }

  public static TakeActionRouter_Factory create() {
    return TakeActionRouterFactoryHolder.INSTANCE;
  }

  public static TakeActionRouter newInstance() {
    return new TakeActionRouter();
  }

  /**
   * The single factory instance is created lazily when create() first loads this holder.
   */
  public static final class TakeActionRouterFactoryHolder {
    public static final TakeActionRouter_Factory INSTANCE = new TakeActionRouter_Factory();

    private TakeActionRouterFactoryHolder() {}
  }
}
