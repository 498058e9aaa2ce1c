/*
 * Supplies LivesafeParentRouter instances to Dagger: the factory stores a Provider of
 * LivesafeParentFragment, and each get call takes the fragment from it and passes it to
 * newInstance, which constructs a new router. newInstance can also be called directly when the
 * fragment is already known.
 */
package com.brilatix.livesafe.modules.parent.router;

import com.brilatix.livesafe.modules.parent.view.LivesafeParentFragment;
import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * A {@link Factory} for creating {@link LivesafeParentRouter} instances.
 */
@DaggerGenerated
public final class LivesafeParentRouter_Factory implements Factory<LivesafeParentRouter> {
  public final Provider<LivesafeParentFragment> fragmentProvider;

  public LivesafeParentRouter_Factory(Provider<LivesafeParentFragment> fragmentProvider) {
    this.fragmentProvider = fragmentProvider;
  }

  @Override
  public LivesafeParentRouter get() {
    return newInstance(fragmentProvider.get());
  }

  public static LivesafeParentRouter_Factory create(Provider<LivesafeParentFragment> fragmentProvider) {
    return new LivesafeParentRouter_Factory(fragmentProvider);
  }

  public static LivesafeParentRouter newInstance(LivesafeParentFragment fragment) {
    return new LivesafeParentRouter(fragment);
  }
}
