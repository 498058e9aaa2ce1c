/*
 * Supplies EmergencyOptionsPresenter instances to Dagger; the presenter takes no dependencies, so
 * get simply calls newInstance, which builds a new presenter each time.
 */
package com.brilatix.livesafe.modules.emergencyoptions.presenter;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

/**
 * A {@link Factory} for creating {@link EmergencyOptionsPresenter} instances.
 */
@DaggerGenerated
public final class EmergencyOptionsPresenter_Factory implements Factory<EmergencyOptionsPresenter> {
  @Override
  public EmergencyOptionsPresenter get() {
    return newInstance();
  }

  public static EmergencyOptionsPresenter_Factory create() {
    return EmergencyOptionsPresenterFactoryHolder.INSTANCE;
  }

  public static EmergencyOptionsPresenter newInstance() {
    return new EmergencyOptionsPresenter();
  }

  /**
   * Holds the one factory that create returns, built by the JVM when this holder class is first
   * used. Sharing it works because the factory has no fields.
   */
  public static final class EmergencyOptionsPresenterFactoryHolder {
    public static final EmergencyOptionsPresenter_Factory INSTANCE = new EmergencyOptionsPresenter_Factory();

    private EmergencyOptionsPresenterFactoryHolder() {}
  }
}
