/*
 * Creates ConnectionMonitorImpl objects by reading the held Context provider on every get() and
 * handing the result to newInstance, which calls the constructor. create skips direct use of the
 * constructor, and newInstance skips the provider.
 */
package com.brilatix.core.utils.connectivity;

import android.content.Context;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

import javax.inject.Provider;

@DaggerGenerated
public final class ConnectionMonitorImpl_Factory implements Factory<ConnectionMonitorImpl> {
  public final Provider<Context> contextProvider;

  public ConnectionMonitorImpl_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public ConnectionMonitorImpl get() {
    return newInstance(contextProvider.get());
  }

  public static ConnectionMonitorImpl_Factory create(Provider<Context> contextProvider) {
    return new ConnectionMonitorImpl_Factory(contextProvider);
  }

  public static ConnectionMonitorImpl newInstance(Context context) {
    return new ConnectionMonitorImpl(context);
  }
}
