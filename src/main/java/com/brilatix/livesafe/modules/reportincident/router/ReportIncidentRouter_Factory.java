package com.brilatix.livesafe.modules.reportincident.router;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

/**
 * A {@link Factory} for creating {@link ReportIncidentRouter} instances.
 */
@DaggerGenerated
public final class ReportIncidentRouter_Factory implements Factory<ReportIncidentRouter> {
  @Override
  public ReportIncidentRouter get() {
    // Each call returns a new router, as this factory caches nothing.
    return newInstance();
  }

  public static ReportIncidentRouter_Factory create() {
    return ReportIncidentRouterFactoryHolder.INSTANCE;
  }

  public static ReportIncidentRouter newInstance() {
    return new ReportIncidentRouter();
  }

  /**
   * The single factory instance is built only when create() first runs.
   */
  public static final class ReportIncidentRouterFactoryHolder {
    public static final ReportIncidentRouter_Factory INSTANCE = new ReportIncidentRouter_Factory();

    private ReportIncidentRouterFactoryHolder() {}
  }
}
