/*
 * Creates GecinaIconsProviderImpl objects with no inputs, and because the factory holds no state,
 * create() returns one shared factory.
 */
package com.brilatix.utils.gecinaiconsprovider;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class GecinaIconsProviderImpl_Factory implements Factory<GecinaIconsProviderImpl> {
  @Override
  public GecinaIconsProviderImpl get() {
    // Only the factory is shared; each get() still makes a new GecinaIconsProviderImpl.
    return newInstance();
  }

  public static GecinaIconsProviderImpl_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static GecinaIconsProviderImpl newInstance() {
    return new GecinaIconsProviderImpl();
  }

  /**
   * Loaded only when create() first touches INSTANCE, so the single factory is built lazily and
   * exactly once under JVM class initialisation rules.
   */
  public static final class InstanceHolder {
    public static final GecinaIconsProviderImpl_Factory INSTANCE = new GecinaIconsProviderImpl_Factory();

    private InstanceHolder() {}
  }
}
