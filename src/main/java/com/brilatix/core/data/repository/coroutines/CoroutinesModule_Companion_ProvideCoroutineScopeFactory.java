/*
 * Supplies a CoroutineScope to Dagger through CoroutinesModule.Companion, and reuses a single
 * stateless factory instance for every create call.
 */
package com.brilatix.core.data.repository.coroutines;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import kotlinx.coroutines.CoroutineScope;

@DaggerGenerated
public final class CoroutinesModule_Companion_ProvideCoroutineScopeFactory implements Factory<CoroutineScope> {
  @Override
  public CoroutineScope get() {
    return provideCoroutineScope();
  }

  public static CoroutinesModule_Companion_ProvideCoroutineScopeFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static CoroutineScope provideCoroutineScope() {
    // A null result from the module method is turned into a NullPointerException here instead of
    // being injected.
    return Preconditions.checkNotNullFromProvides(CoroutinesModule.Companion.provideCoroutineScope());
  }

  /**
   * The JVM initializes this nested class only when INSTANCE is first read, so the factory is
   * built once and on demand.
   */
  public static final class InstanceHolder {
    public static final CoroutinesModule_Companion_ProvideCoroutineScopeFactory INSTANCE = new CoroutinesModule_Companion_ProvideCoroutineScopeFactory();

    private InstanceHolder() {}
  }
}
