/*
 * Builds a CreatePasswordRouter around a CreatePasswordFragment for Dagger. get() asks the stored
 * provider for the fragment and passes it to newInstance, which calls the router constructor. Each
 * call to get() therefore yields a new router, and the provider is asked again every time, unless
 * a caller wraps this factory in a caching provider.
 */
package com.brilatix.modules.signup.password.v1.router;

import com.brilatix.modules.signup.password.v1.view.CreatePasswordFragment;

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
    "rawtypes"
})
public final class CreatePasswordRouter_Factory implements Factory<CreatePasswordRouter> {
  public final Provider<CreatePasswordFragment> fragmentProvider;

  public CreatePasswordRouter_Factory(Provider<CreatePasswordFragment> fragmentProvider) {
    this.fragmentProvider = fragmentProvider;
  }

  @Override
  public CreatePasswordRouter get() {
    // The provider is read on every call, so the fragment given to the router is whatever the
    // provider returns at that moment.
    return newInstance(fragmentProvider.get());
  }

  public static CreatePasswordRouter_Factory create(
      Provider<CreatePasswordFragment> fragmentProvider) {
    return new CreatePasswordRouter_Factory(fragmentProvider);
  }

  // Lets a caller that already holds the fragment build a router without going through a provider.
  public static CreatePasswordRouter newInstance(CreatePasswordFragment fragment) {
    return new CreatePasswordRouter(fragment);
  }
}
