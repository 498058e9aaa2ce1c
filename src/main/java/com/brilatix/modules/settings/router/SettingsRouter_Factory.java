/*
 * Creates a SettingsRouter from two providers, one for the settings fragment and one for a
 * listener. create stores the providers; get resolves both, fragment first, and passes them to
 * newInstance, which calls the router constructor.
 */
package com.brilatix.modules.settings.router;

import com.brilatix.core.di.SalesforceListener;
import com.brilatix.modules.settings.view.SettingsFragment;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@DaggerGenerated
@ScopeMetadata
@QualifierMetadata
public final class SettingsRouter_Factory implements Factory<SettingsRouter> {
  public final Provider<SettingsFragment> settingsFragment;

  public final Provider<SalesforceListener> salesforceListener;

  public SettingsRouter_Factory(Provider<SettingsFragment> settingsFragment,
      Provider<SalesforceListener> salesforceListener) {
    this.settingsFragment = settingsFragment;
    this.salesforceListener = salesforceListener;
  }

  @Override
  public SettingsRouter get() {
    // Each call builds a new router. A component that wants a single router per screen has to wrap
    // this factory in a caching provider.
    return newInstance(settingsFragment.get(), salesforceListener.get());
  }

  public static SettingsRouter_Factory create(
      Provider<SettingsFragment> settingsFragment,
      Provider<SalesforceListener> salesforceListener) {
    return new SettingsRouter_Factory(settingsFragment, salesforceListener);
  }

  public static SettingsRouter newInstance(SettingsFragment settingsFragment,
      SalesforceListener salesforceListener) {
    return new SettingsRouter(settingsFragment, salesforceListener);
  }
}
