/*
 * Builds a MenuItemRouter for dependency injection: get() asks the stored provider for a
 * MenuItemFragment and hands it to newInstance, which calls the router constructor.
 */
package com.brilatix.orderahead.modules.menuitem.router;

import com.brilatix.orderahead.modules.menuitem.view.MenuItemFragment;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

import javax.inject.Provider;

@DaggerGenerated
public final class MenuItemRouter_Factory implements Factory<MenuItemRouter> {
  public final Provider<MenuItemFragment> fragmentProvider;

  public MenuItemRouter_Factory(Provider<MenuItemFragment> fragmentProvider) {
    this.fragmentProvider = fragmentProvider;
  }

  @Override
  public MenuItemRouter get() {
    // Nothing is cached here, so every call yields a distinct router, even when the provider
    // returns the same fragment.
    return newInstance(fragmentProvider.get());
  }

  public static MenuItemRouter_Factory create(Provider<MenuItemFragment> fragmentProvider) {
    return new MenuItemRouter_Factory(fragmentProvider);
  }

  public static MenuItemRouter newInstance(MenuItemFragment fragment) {
    return new MenuItemRouter(fragment);
  }
}
