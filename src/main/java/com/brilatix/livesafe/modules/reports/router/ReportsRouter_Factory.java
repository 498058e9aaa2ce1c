/*
 * Supplies ReportsRouter instances to Dagger by keeping a Provider of ReportsFragment. Each get
 * call asks it for the fragment and passes that to newInstance, which constructs a new router, and
 * create only wraps the provider in a new factory.
 */
package com.brilatix.livesafe.modules.reports.router;

import com.brilatix.livesafe.modules.reports.view.ReportsFragment;
import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * A {@link Factory} for creating {@link ReportsRouter} instances.
 */
@DaggerGenerated
public final class ReportsRouter_Factory implements Factory<ReportsRouter> {
  public final Provider<ReportsFragment> fragmentProvider;

  public ReportsRouter_Factory(Provider<ReportsFragment> fragmentProvider) {
    this.fragmentProvider = fragmentProvider;
  }

  @Override
  public ReportsRouter get() {
    return newInstance(fragmentProvider.get());
  }

  public static ReportsRouter_Factory create(Provider<ReportsFragment> fragmentProvider) {
    return new ReportsRouter_Factory(fragmentProvider);
  }

  public static ReportsRouter newInstance(ReportsFragment fragment) {
    return new ReportsRouter(fragment);
  }
}
