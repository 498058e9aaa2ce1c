/*
 * Builds DefaultModuleCustomizationsProviderImpl objects from an Android Context: get() resolves
 * the context and passes it through newInstance to the constructor, while create() only wraps the
 * provider.
 */
package com.brilatix.app.di.info;

import android.content.Context;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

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
public final class DefaultModuleCustomizationsProviderImpl_Factory implements Factory<DefaultModuleCustomizationsProviderImpl> {
  public final Provider<Context> contextProvider;

  public DefaultModuleCustomizationsProviderImpl_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public DefaultModuleCustomizationsProviderImpl get() {
    // Each call resolves the Context again and constructs a new instance, so this factory never
    // hands the same customizations object to two callers.
    return newInstance(contextProvider.get());
  }

  public static DefaultModuleCustomizationsProviderImpl_Factory create(
      Provider<Context> contextProvider) {
    return new DefaultModuleCustomizationsProviderImpl_Factory(contextProvider);
  }

  public static DefaultModuleCustomizationsProviderImpl newInstance(Context context) {
    return new DefaultModuleCustomizationsProviderImpl(context);
  }
}
