/*
 * Builds a PathsRouter around a PathsFragment, either taken from the stored provider by get() or
 * passed straight to newInstance.
 */
package com.brilatix.modules.shuttle.paths.router;

import com.brilatix.modules.shuttle.paths.view.PathsFragment;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava",
    "cast"
})
public final class PathsRouter_Factory implements Factory<PathsRouter> {
  public final Provider<PathsFragment> fragmentProvider;

  public PathsRouter_Factory(Provider<PathsFragment> fragmentProvider) {
    this.fragmentProvider = fragmentProvider;
  }

  @Override
  public PathsRouter get() {
    // Nothing is cached here, so each get() constructs a new router. The paths component wraps
    // this factory in DoubleCheck to reuse one router.
    return newInstance(fragmentProvider.get());
  }

  public static PathsRouter_Factory create(Provider<PathsFragment> fragmentProvider) {
    return new PathsRouter_Factory(fragmentProvider);
  }

  public static PathsRouter newInstance(PathsFragment fragment) {
    return new PathsRouter(fragment);
  }
}
