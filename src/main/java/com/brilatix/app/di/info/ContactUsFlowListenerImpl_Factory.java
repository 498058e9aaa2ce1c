/*
 * Builds ContactUsFlowListenerImpl objects from an Android Context: create() wraps the context
 * provider, get() resolves it and hands it to newInstance, and newInstance calls the constructor.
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
public final class ContactUsFlowListenerImpl_Factory implements Factory<ContactUsFlowListenerImpl> {
  public final Provider<Context> contextProvider;

  public ContactUsFlowListenerImpl_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public ContactUsFlowListenerImpl get() {
    // Nothing is cached, so each get() yields a new listener bound to whatever Context the
    // provider returns at that moment.
    return newInstance(contextProvider.get());
  }

  public static ContactUsFlowListenerImpl_Factory create(Provider<Context> contextProvider) {
    return new ContactUsFlowListenerImpl_Factory(contextProvider);
  }

  // Lets a caller that already holds a Context build the listener without going through a
  // provider.
  public static ContactUsFlowListenerImpl newInstance(Context context) {
    return new ContactUsFlowListenerImpl(context);
  }
}
