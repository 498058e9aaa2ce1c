/*
 * Produces a MenuRouter for Dagger. Each get() call takes a MenuFragment from the stored provider
 * and wraps it in a new router through newInstance.
 */
package com.brilatix.orderahead.modules.menu.router;

import com.brilatix.orderahead.modules.menu.view.MenuFragment;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

import javax.inject.Provider;

@DaggerGenerated
public final class MenuRouter_Factory implements Factory<MenuRouter> {
  public final Provider<MenuFragment> fragmentProvider;

  public MenuRouter_Factory(Provider<MenuFragment> fragmentProvider) {
    this.fragmentProvider = fragmentProvider;
  }

  @Override
  public MenuRouter get() {
    return newInstance(fragmentProvider.get());
  }

  public static MenuRouter_Factory create(Provider<MenuFragment> fragmentProvider) {
    return new MenuRouter_Factory(fragmentProvider);
  }

  /**
   * Builds the router from a fragment already in hand, without calling any provider.
   */
  public static MenuRouter newInstance(MenuFragment fragment) {
    return new MenuRouter(fragment);
  }
}
