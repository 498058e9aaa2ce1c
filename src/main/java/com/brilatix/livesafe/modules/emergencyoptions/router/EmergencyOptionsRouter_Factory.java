package com.brilatix.livesafe.modules.emergencyoptions.router;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

/**
 * A {@link Factory} for creating {@link EmergencyOptionsRouter} instances.
 */
@DaggerGenerated
public final class EmergencyOptionsRouter_Factory implements Factory<EmergencyOptionsRouter> {
  @Override
  public EmergencyOptionsRouter get() {
    // Each call returns a new router, since nothing is cached here.
    return newInstance();
  }

  public static EmergencyOptionsRouter_Factory create() {
    return EmergencyOptionsRouterFactoryHolder.INSTANCE;
  }

  public static EmergencyOptionsRouter newInstance() {
    return new EmergencyOptionsRouter();
  }

  /**
   * The shared factory instance is built lazily, the first time create() runs.
   */
  public static final class EmergencyOptionsRouterFactoryHolder {
    public static final EmergencyOptionsRouter_Factory INSTANCE = new EmergencyOptionsRouter_Factory();

    private EmergencyOptionsRouterFactoryHolder() {}
  }
}
