/*
 * Supplies AppboyListenerImpl objects through a stateless factory whose get delegates to
 * newInstance, which builds a new listener with the no-argument constructor on every call.
 */
package com.brilatix.modules.appboylistenter;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class AppboyListenerImpl_Factory implements Factory<AppboyListenerImpl> {
  @Override
  public AppboyListenerImpl get() {
    return newInstance();
  }

  // Returns the single shared factory kept in InstanceHolder; the JVM creates INSTANCE when the
  // holder class is first initialized, which happens on first use.
  public static AppboyListenerImpl_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static AppboyListenerImpl newInstance() {
    return new AppboyListenerImpl();
  }

  public static final class InstanceHolder {
    public static final AppboyListenerImpl_Factory INSTANCE = new AppboyListenerImpl_Factory();

    private InstanceHolder() {
    }
  }
}
