/*
 * Builds a RouteInfoRouter around a RouteInfoFragment, either taken from the stored provider by
 * get() or passed straight to newInstance.
 */
package com.brilatix.modules.shuttle.routeinfo.router;

import com.brilatix.modules.shuttle.routeinfo.view.RouteInfoFragment;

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
public final class RouteInfoRouter_Factory implements Factory<RouteInfoRouter> {
  public final Provider<RouteInfoFragment> fragmentProvider;

  public RouteInfoRouter_Factory(Provider<RouteInfoFragment> fragmentProvider) {
    this.fragmentProvider = fragmentProvider;
  }

  @Override
  public RouteInfoRouter get() {
    // Each get() reads the fragment provider again and constructs a new router, since nothing is
    // cached in this factory.
    return newInstance(fragmentProvider.get());
  }

  public static RouteInfoRouter_Factory create(Provider<RouteInfoFragment> fragmentProvider) {
    return new RouteInfoRouter_Factory(fragmentProvider);
  }

  public static RouteInfoRouter newInstance(RouteInfoFragment fragment) {
    return new RouteInfoRouter(fragment);
  }
}
