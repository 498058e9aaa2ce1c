/*
 * Hands out LivesafeKeysProviderImpl instances, which take no constructor arguments, through a
 * single factory object stored in a nested holder class.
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
public final class LivesafeKeysProviderImpl_Factory implements Factory<LivesafeKeysProviderImpl> {
  @Override
  public LivesafeKeysProviderImpl get() {
    // get() still builds a new instance each time; only the factory itself is shared, through the
    // holder's lazily initialised field.
    return newInstance();
  }

  public static LivesafeKeysProviderImpl_Factory create() {
    return LivesafeKeysProviderHolder.INSTANCE;
  }

  public static LivesafeKeysProviderImpl newInstance() {
    return new LivesafeKeysProviderImpl();
  }

  public static final class LivesafeKeysProviderHolder {
    public static final LivesafeKeysProviderImpl_Factory INSTANCE = new LivesafeKeysProviderImpl_Factory();

    /**
     * The private constructor keeps the holder from being instantiated; the class exists only for
     * its static field.
     */
    private LivesafeKeysProviderHolder() {}
  }
}
