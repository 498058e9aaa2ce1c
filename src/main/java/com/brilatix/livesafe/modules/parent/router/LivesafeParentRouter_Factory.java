package com.brilatix.livesafe.modules.parent.router;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

/**
 * A {@link Factory} for creating {@link LivesafeParentRouter} instances.
 */
@DaggerGenerated
public final class LivesafeParentRouter_Factory implements Factory<LivesafeParentRouter> {
  @Override
  public LivesafeParentRouter get() {
    // Each call returns a new router, since the factory has no state.
    return newInstance();
  }

  public static LivesafeParentRouter_Factory create() {
    return LivesafeParentRouterFactoryHolder.INSTANCE;
  }

  public static LivesafeParentRouter newInstance() {
    return new LivesafeParentRouter();
  }

  /**
   * This holder builds the one shared factory lazily, when create() is first called.
   */
  public static final class LivesafeParentRouterFactoryHolder {
    public static final LivesafeParentRouter_Factory INSTANCE = new LivesafeParentRouter_Factory();

    private LivesafeParentRouterFactoryHolder() {}
  }
}
