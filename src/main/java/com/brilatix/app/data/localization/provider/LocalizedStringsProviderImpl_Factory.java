/*
 * Produces LocalizedStringsProviderImpl objects from an Android Context provider. It resolves the
 * Context only when get() is called and builds a new object through newInstance each time.
 */
package com.brilatix.app.data.localization.provider;

import android.content.Context;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class LocalizedStringsProviderImpl_Factory implements Factory<LocalizedStringsProviderImpl> {
  public final Provider<Context> contextProvider;

  public LocalizedStringsProviderImpl_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public LocalizedStringsProviderImpl get() {
    // Whatever Context the provider returns is passed through unchanged. This factory does not
    // choose between kinds of Context.
    return newInstance(contextProvider.get());
  }

  public static LocalizedStringsProviderImpl_Factory create(Provider<Context> contextProvider) {
    return new LocalizedStringsProviderImpl_Factory(contextProvider);
  }

  public static LocalizedStringsProviderImpl newInstance(Context context) {
    return new LocalizedStringsProviderImpl(context);
  }
}
