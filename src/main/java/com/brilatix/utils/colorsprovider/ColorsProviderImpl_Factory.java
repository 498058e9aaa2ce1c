/*
 * Builds a ColorsProviderImpl from a Context: the stored provider is read on every get(), and
 * newInstance constructs a new ColorsProviderImpl each time.
 */
package com.brilatix.utils.colorsprovider;

import android.content.Context;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class ColorsProviderImpl_Factory implements Factory<ColorsProviderImpl> {
  public final Provider<Context> contextProvider;

  public ColorsProviderImpl_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public ColorsProviderImpl get() {
    // The Context is requested again on each call rather than captured once when the factory is
    // created.
    return newInstance(contextProvider.get());
  }

  public static ColorsProviderImpl_Factory create(Provider<Context> contextProvider) {
    return new ColorsProviderImpl_Factory(contextProvider);
  }

  public static ColorsProviderImpl newInstance(Context context) {
    return new ColorsProviderImpl(context);
  }
}
