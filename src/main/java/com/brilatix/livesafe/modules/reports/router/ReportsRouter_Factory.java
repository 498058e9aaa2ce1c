package com.brilatix.livesafe.modules.reports.router;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

/**
 * A {@link Factory} for creating {@link ReportsRouter} instances.
 */
@DaggerGenerated
public final class ReportsRouter_Factory implements Factory<ReportsRouter> {
  @Override
  public ReportsRouter get() {
    // Each call returns a new router, since the factory caches nothing.
    return newInstance();
  }

  public static ReportsRouter_Factory create() {
    return ReportsRouterFactoryHolder.INSTANCE;
  }

  public static ReportsRouter newInstance() {
    return new ReportsRouter();
  }

  /**
   * The one shared factory is created when create() is first called.
   */
  public static final class ReportsRouterFactoryHolder {
    public static final ReportsRouter_Factory INSTANCE = new ReportsRouter_Factory();

    private ReportsRouterFactoryHolder() {}
  }
}
