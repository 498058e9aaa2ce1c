/*
 * Supplies ReportIncidentPresenter instances to Dagger; the presenter needs no dependencies, so
 * get delegates to newInstance and returns a new presenter on every call.
 */
package com.brilatix.livesafe.modules.reportincident.presenter;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

/**
 * A {@link Factory} for creating {@link ReportIncidentPresenter} instances.
 */
@DaggerGenerated
public final class ReportIncidentPresenter_Factory implements Factory<ReportIncidentPresenter> {
  @Override
  public ReportIncidentPresenter get() {
    return newInstance();
  }

  public static ReportIncidentPresenter_Factory create() {
    return ReportIncidentPresenterFactoryHolder.INSTANCE;
  }

  public static ReportIncidentPresenter newInstance() {
    return new ReportIncidentPresenter();
  }

  /**
   * Keeps the single factory returned by create, made when this holder is first used. One instance
   * suffices since the factory has no state.
   */
  public static final class ReportIncidentPresenterFactoryHolder {
    public static final ReportIncidentPresenter_Factory INSTANCE = new ReportIncidentPresenter_Factory();

    private ReportIncidentPresenterFactoryHolder() {}
  }
}
