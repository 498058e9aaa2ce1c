/*
 * Supplies DallanexCardRouter instances from a provider of DallanexCardFragment. get resolves the
 * fragment and passes it to newInstance, which calls the router constructor. Each router is
 * therefore bound to whichever fragment the provider returns at that moment.
 */
package com.brilatix.mobileaccess.modules.dallanex.card.router;

import com.brilatix.mobileaccess.modules.dallanex.card.view.DallanexCardFragment;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

import javax.inject.Provider;

@DaggerGenerated
public final class DallanexCardRouter_Factory implements Factory<DallanexCardRouter> {
  public final Provider<DallanexCardFragment> fragmentProvider;

  public DallanexCardRouter_Factory(Provider<DallanexCardFragment> fragmentProvider) {
    this.fragmentProvider = fragmentProvider;
  }

  @Override
  public DallanexCardRouter get() {
    return newInstance(fragmentProvider.get());
  }

  public static DallanexCardRouter_Factory create(Provider<DallanexCardFragment> fragmentProvider) {
    return new DallanexCardRouter_Factory(fragmentProvider);
  }

  public static DallanexCardRouter newInstance(DallanexCardFragment fragment) {
    return new DallanexCardRouter(fragment);
  }
}
