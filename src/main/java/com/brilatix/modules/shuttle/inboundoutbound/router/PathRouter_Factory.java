/*
 * Creates a PathRouter from a single fragment provider. create stores the provider; get resolves
 * the fragment and passes it to newInstance, which calls the router constructor.
 */
package com.brilatix.modules.shuttle.inboundoutbound.router;

import com.brilatix.modules.shuttle.inboundoutbound.view.BasePathFragment;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@DaggerGenerated
@ScopeMetadata
@QualifierMetadata
public final class PathRouter_Factory implements Factory<PathRouter> {
  public final Provider<BasePathFragment> basePathFragment;

  public PathRouter_Factory(Provider<BasePathFragment> basePathFragment) {
    this.basePathFragment = basePathFragment;
  }

  @Override
  public PathRouter get() {
    // Builds a new router on each call. DaggerPathComponent wraps this factory in DoubleCheck, so
    // each of its components keeps one router.
    return newInstance(basePathFragment.get());
  }

  public static PathRouter_Factory create(Provider<BasePathFragment> basePathFragment) {
    return new PathRouter_Factory(basePathFragment);
  }

  public static PathRouter newInstance(BasePathFragment basePathFragment) {
    return new PathRouter(basePathFragment);
  }
}
