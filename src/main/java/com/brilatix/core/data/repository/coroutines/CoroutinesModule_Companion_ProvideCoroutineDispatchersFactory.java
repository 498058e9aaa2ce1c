/*
 * Supplies a DispatchersProvider to Dagger by delegating to CoroutinesModule.Companion, and shares
 * one factory instance because the factory keeps no state.
 */
package com.brilatix.core.data.repository.coroutines;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

@DaggerGenerated
public final class CoroutinesModule_Companion_ProvideCoroutineDispatchersFactory implements Factory<DispatchersProvider> {
  @Override
  public DispatchersProvider get() {
    return provideCoroutineDispatchers();
  }

  public static CoroutinesModule_Companion_ProvideCoroutineDispatchersFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static DispatchersProvider provideCoroutineDispatchers() {
    // checkNotNullFromProvides throws a NullPointerException if the module method returns null, so
    // get never returns null.
    return Preconditions.checkNotNullFromProvides(CoroutinesModule.Companion.provideCoroutineDispatchers());
  }

  /**
   * The holder class is initialized on first access to INSTANCE, which creates one factory lazily
   * without explicit locking.
   */
  public static final class InstanceHolder {
    public static final CoroutinesModule_Companion_ProvideCoroutineDispatchersFactory INSTANCE = new CoroutinesModule_Companion_ProvideCoroutineDispatchersFactory();

    private InstanceHolder() {}
  }
}
