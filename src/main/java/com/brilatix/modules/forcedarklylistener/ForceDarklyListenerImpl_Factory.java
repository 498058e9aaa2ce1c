/*
 * Supplies ForceDarklyListenerImpl objects, which need no dependencies.
 */
package com.brilatix.modules.forcedarklylistener;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class ForceDarklyListenerImpl_Factory implements Factory<ForceDarklyListenerImpl> {
  @Override
  public ForceDarklyListenerImpl get() {
    return newInstance();
  }

  public static ForceDarklyListenerImpl_Factory create() {
    // The factory itself is one shared object, created lazily when InstanceHolder is first loaded.
    // Its get still builds a new listener on each call.
    return InstanceHolder.INSTANCE;
  }

  public static ForceDarklyListenerImpl newInstance() {
    return new ForceDarklyListenerImpl();
  }

  public static final class InstanceHolder {
    public static final ForceDarklyListenerImpl_Factory INSTANCE = new ForceDarklyListenerImpl_Factory();

    private InstanceHolder() {
    }
  }
}
