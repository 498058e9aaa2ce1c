/*
 * Supplies PrimaryColorProviderImpl objects, which need no dependencies: get and newInstance both
 * call the no-argument constructor and return a new object each time.
 */
package com.brilatix.modules.primarycolorprovider;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class PrimaryColorProviderImpl_Factory implements Factory<PrimaryColorProviderImpl> {
  @Override
  public PrimaryColorProviderImpl get() {
    return newInstance();
  }

  public static PrimaryColorProviderImpl_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static PrimaryColorProviderImpl newInstance() {
    return new PrimaryColorProviderImpl();
  }

  // The holder keeps one shared factory, created when the holder class is first loaded, so create
  // returns the same factory instance on every call.
  public static final class InstanceHolder {
    public static final PrimaryColorProviderImpl_Factory INSTANCE = new PrimaryColorProviderImpl_Factory();

    private InstanceHolder() {
    }
  }
}
