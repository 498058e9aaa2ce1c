/*
 * Creates navigation command routers, which need no dependencies. The factory therefore holds no
 * state, and one shared factory serves every caller while each get still returns a new router.
 */
package com.brilatix.modules.navigation.command;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@ScopeMetadata
@QualifierMetadata
public final class NavigationCommandRouterImpl_Factory implements Factory<NavigationCommandRouterImpl> {
  @Override
  public NavigationCommandRouterImpl get() {
    return newInstance();
  }

  public static NavigationCommandRouterImpl_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static NavigationCommandRouterImpl newInstance() {
    return new NavigationCommandRouterImpl();
  }

  /**
   * The JVM initializes this holder once, on first access to INSTANCE, so the shared factory is
   * created lazily.
   */
  public static final class InstanceHolder {
    public static final NavigationCommandRouterImpl_Factory INSTANCE = new NavigationCommandRouterImpl_Factory();

    private InstanceHolder() {
    }
  }
}
