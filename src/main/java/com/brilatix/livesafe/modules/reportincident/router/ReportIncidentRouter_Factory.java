/*
 * Supplies ReportIncidentRouter instances to Dagger: a Provider of ReportIncidentFragment is
 * stored at construction, and each get call fetches the fragment and hands it to newInstance,
 * which constructs a new router. Both create and the public constructor only store the provider,
 * so no fragment is requested before get.
 */
package com.brilatix.livesafe.modules.reportincident.router;

import com.brilatix.livesafe.modules.reportincident.view.ReportIncidentFragment;
import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * A {@link Factory} for creating {@link ReportIncidentRouter} instances.
 */
@DaggerGenerated
public final class ReportIncidentRouter_Factory implements Factory<ReportIncidentRouter> {
  public final Provider<ReportIncidentFragment> fragmentProvider;

  public ReportIncidentRouter_Factory(Provider<ReportIncidentFragment> fragmentProvider) {
    this.fragmentProvider = fragmentProvider;
  }

  @Override
  public ReportIncidentRouter get() {
    return newInstance(fragmentProvider.get());
  }

  public static ReportIncidentRouter_Factory create(Provider<ReportIncidentFragment> fragmentProvider) {
    return new ReportIncidentRouter_Factory(fragmentProvider);
  }

  public static ReportIncidentRouter newInstance(ReportIncidentFragment fragment) {
    return new ReportIncidentRouter(fragment);
  }
}
