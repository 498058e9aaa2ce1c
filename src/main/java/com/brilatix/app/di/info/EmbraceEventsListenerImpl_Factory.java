/*
 * Supplies instances of a listener that takes no dependencies through one shared factory object
 * held in a nested holder class.
 */
package com.brilatix.app.di.info;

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
    "KotlinInternalInJava",
    "cast"
})
public final class EmbraceEventsListenerImpl_Factory implements Factory<EmbraceEventsListenerImpl> {
  @Override
  public EmbraceEventsListenerImpl get() {
    return newInstance();
  }

  public static EmbraceEventsListenerImpl_Factory create() {
    // The holder's static field is initialised when the holder class is first used, so every
    // create() returns the same factory. Sharing it works because the factory has no fields.
    return EmbraceEventsListenerHolder.INSTANCE;
  }

  public static EmbraceEventsListenerImpl newInstance() {
    return new EmbraceEventsListenerImpl();
  }

  public static final class EmbraceEventsListenerHolder {
    public static final EmbraceEventsListenerImpl_Factory INSTANCE = new EmbraceEventsListenerImpl_Factory();

    private EmbraceEventsListenerHolder() {}
  }
}
