/*
 * Supplies SCMobileAccessRouter objects that wrap a ZalmeLiaLandFragment. Each get pulls one
 * fragment from the single provider and passes it to newInstance, which constructs a new router
 * every time.
 */
package com.brilatix.mobileaccess.modules.zalmelia.landingpage.router;

import com.brilatix.mobileaccess.modules.zalmelia.landingpage.view.ZalmeLiaLandFragment;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

import javax.inject.Provider;

@DaggerGenerated
public final class SCMobileAccessRouter_Factory implements Factory<SCMobileAccessRouter> {
  public final Provider<ZalmeLiaLandFragment> zalmeLiaLandFragmentProvider;

  public SCMobileAccessRouter_Factory(
      Provider<ZalmeLiaLandFragment> zalmeLiaLandFragmentProvider) {
    this.zalmeLiaLandFragmentProvider = zalmeLiaLandFragmentProvider;
  }

  @Override
  public SCMobileAccessRouter get() {
    // The fragment is resolved per call, not at construction, and a null provider fails only here.
    return newInstance(zalmeLiaLandFragmentProvider.get());
  }

  public static SCMobileAccessRouter_Factory create(
      Provider<ZalmeLiaLandFragment> zalmeLiaLandFragmentProvider) {
    return new SCMobileAccessRouter_Factory(zalmeLiaLandFragmentProvider);
  }

  public static SCMobileAccessRouter newInstance(
      ZalmeLiaLandFragment zalmeLiaLandFragment) {
    return new SCMobileAccessRouter(zalmeLiaLandFragment);
  }
}
