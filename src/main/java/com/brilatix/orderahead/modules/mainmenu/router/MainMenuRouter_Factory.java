/*
 * Produces a MainMenuRouter for Dagger. Each get() call fetches a MainMenuFragment from the stored
 * provider and wraps it in a new router through newInstance.
 */
package com.brilatix.orderahead.modules.mainmenu.router;

import com.brilatix.orderahead.modules.mainmenu.view.MainMenuFragment;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

import javax.inject.Provider;

@DaggerGenerated
public final class MainMenuRouter_Factory implements Factory<MainMenuRouter> {
  public final Provider<MainMenuFragment> fragmentProvider;

  public MainMenuRouter_Factory(Provider<MainMenuFragment> fragmentProvider) {
    this.fragmentProvider = fragmentProvider;
  }

  @Override
  public MainMenuRouter get() {
    return newInstance(fragmentProvider.get());
  }

  public static MainMenuRouter_Factory create(Provider<MainMenuFragment> fragmentProvider) {
    return new MainMenuRouter_Factory(fragmentProvider);
  }

  /**
   * Builds the router straight from a fragment the caller already has, bypassing the provider.
   */
  public static MainMenuRouter newInstance(MainMenuFragment fragment) {
    return new MainMenuRouter(fragment);
  }
}
