/*
 * Creates GeckoPromptHandlerImpl objects with no inputs, and because the factory holds no state,
 * create() hands out one shared factory.
 */
package com.brilatix.sso.gecko.view.prompt;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class GeckoPromptHandlerImpl_Factory implements Factory<GeckoPromptHandlerImpl> {
  @Override
  public GeckoPromptHandlerImpl get() {
    return newInstance();
  }

  public static GeckoPromptHandlerImpl_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static GeckoPromptHandlerImpl newInstance() {
    // Each call still constructs a new handler; only the factory object is shared.
    return new GeckoPromptHandlerImpl();
  }

  /**
   * The holder class is initialised only when create() first reads INSTANCE, so the shared factory
   * is made lazily and once, with JVM class initialisation covering concurrent first calls.
   */
  public static final class InstanceHolder {
    public static final GeckoPromptHandlerImpl_Factory INSTANCE = new GeckoPromptHandlerImpl_Factory();

    private InstanceHolder() {}
  }
}
