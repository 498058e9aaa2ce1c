/*
 * Supplies EmergencyOptionsRouter instances to Dagger: the factory keeps a Provider of
 * EmergencyOptionsFragment, and each get call fetches the fragment from it and passes it to
 * newInstance, which constructs a new router. create and the constructor only store the provider,
 * so nothing is asked of it until get runs.
 */
package com.brilatix.livesafe.modules.emergencyoptions.router;

import com.brilatix.livesafe.modules.emergencyoptions.view.EmergencyOptionsFragment;
import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * A {@link Factory} for creating {@link EmergencyOptionsRouter} instances.
 */
@DaggerGenerated
public final class EmergencyOptionsRouter_Factory implements Factory<EmergencyOptionsRouter> {
  public final Provider<EmergencyOptionsFragment> fragmentProvider;

  public EmergencyOptionsRouter_Factory(Provider<EmergencyOptionsFragment> fragmentProvider) {
    this.fragmentProvider = fragmentProvider;
  }

  @Override
  public EmergencyOptionsRouter get() {
    return newInstance(fragmentProvider.get());
  }

  public static EmergencyOptionsRouter_Factory create(Provider<EmergencyOptionsFragment> fragmentProvider) {
    return new EmergencyOptionsRouter_Factory(fragmentProvider);
  }

  public static EmergencyOptionsRouter newInstance(EmergencyOptionsFragment fragment) {
    return new EmergencyOptionsRouter(fragment);
  }
}
