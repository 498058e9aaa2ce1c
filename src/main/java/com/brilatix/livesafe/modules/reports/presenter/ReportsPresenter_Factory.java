/*
 * Supplies ReportsPresenter instances to Dagger; with no dependencies, get calls newInstance for a
 * new presenter each time.
 */
package com.brilatix.livesafe.modules.reports.presenter;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

/**
 * A {@link Factory} for creating {@link ReportsPresenter} instances.
 */
@DaggerGenerated
public final class ReportsPresenter_Factory implements Factory<ReportsPresenter> {
  @Override
  public ReportsPresenter get() {
    return newInstance();
  }

  public static ReportsPresenter_Factory create() {
    return ReportsPresenterFactoryHolder.INSTANCE;
  }

  public static ReportsPresenter newInstance() {
    return new ReportsPresenter();
  }

  /**
   * Holds the one stateless factory that every create call returns, built when this class is first
   * used.
   */
  public static final class ReportsPresenterFactoryHolder {
    public static final ReportsPresenter_Factory INSTANCE = new ReportsPresenter_Factory();

    private ReportsPresenterFactoryHolder() {}
  }
}
