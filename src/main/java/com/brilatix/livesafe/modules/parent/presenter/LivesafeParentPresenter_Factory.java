package com.brilatix.livesafe.modules.parent.presenter;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

/**
 * A {@link Factory} for creating {@link LivesafeParentPresenter} instances.
 */
@DaggerGenerated
public final class LivesafeParentPresenter_Factory implements Factory<LivesafeParentPresenter> {
  @Override
  public LivesafeParentPresenter get() {
    // Each call builds a new presenter, because no instance is kept between calls.
    return newInstance();
  }

  public static LivesafeParentPresenter_Factory create() {
    return LivesafeParentPresenterFactoryHolder.INSTANCE;
  }

  public static LivesafeParentPresenter newInstance() {
    return new LivesafeParentPresenter();
  }

  /**
   * The holder creates the single shared factory on first use of create().
   */
  public static final class LivesafeParentPresenterFactoryHolder {
    public static final LivesafeParentPresenter_Factory INSTANCE = new LivesafeParentPresenter_Factory();

    private LivesafeParentPresenterFactoryHolder() {}
  }
}
