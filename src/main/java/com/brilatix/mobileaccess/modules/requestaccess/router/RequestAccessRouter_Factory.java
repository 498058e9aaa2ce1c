/*
 * Supplies RequestAccessRouter objects. Each get pulls a RequestAccessFragment from the single
 * provider and wraps it in a new router, so each router is bound to whatever fragment the provider
 * returns at that moment.
 */
package com.brilatix.mobileaccess.modules.requestaccess.router;

import com.brilatix.mobileaccess.modules.requestaccess.view.RequestAccessFragment;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

import javax.inject.Provider;

@DaggerGenerated
public final class RequestAccessRouter_Factory implements Factory<RequestAccessRouter> {
  public final Provider<RequestAccessFragment> requestAccessFragmentProvider;

  public RequestAccessRouter_Factory(Provider<RequestAccessFragment> requestAccessFragmentProvider) {
    this.requestAccessFragmentProvider = requestAccessFragmentProvider;
  }

  @Override
  public RequestAccessRouter get() {
    // The fragment is fetched on every call, not at construction. A null provider field throws
    // here.
    return newInstance(requestAccessFragmentProvider.get());
  }

  public static RequestAccessRouter_Factory create(
      Provider<RequestAccessFragment> requestAccessFragmentProvider) {
    return new RequestAccessRouter_Factory(requestAccessFragmentProvider);
  }

  public static RequestAccessRouter newInstance(RequestAccessFragment requestAccessFragment) {
    return new RequestAccessRouter(requestAccessFragment);
  }
}
