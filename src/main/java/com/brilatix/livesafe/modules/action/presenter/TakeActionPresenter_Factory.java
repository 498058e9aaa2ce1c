package com.brilatix.livesafe.modules.action.presenter;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

/**
 * A {@link Factory} for creating {@link TakeActionPresenter} instances.
 */
@DaggerGenerated
public final class TakeActionPresenter_Factory implements Factory<TakeActionPresenter> {
  @Override
  public TakeActionPresenter get() {
    // Each call builds a new presenter, since the factory holds no state and caches nothing.
    return newInstance();
  }

  public static TakeActionPresenter_Factory create() {
    return TakeActionPresenterFactoryHolder.INSTANCE;
  }

  public static TakeActionPresenter newInstance() {
    return new TakeActionPresenter();
  }

  /**
   * The holder class creates the shared factory lazily, on the first create() call.
   */
  public static final class TakeActionPresenterFactoryHolder {
    public static final TakeActionPresenter_Factory INSTANCE = new TakeActionPresenter_Factory();

    private TakeActionPresenterFactoryHolder() {}
  }
}
