/*
 * Creates an UpdateBlockerRouter bound to an UpdateBlockerFragment: get resolves the fragment
 * provider and passes the result to newInstance, which calls the router constructor, so each get
 * yields a new router.
 */
package com.brilatix.modules.updateblocker.router;

import com.brilatix.modules.updateblocker.view.UpdateBlockerFragment;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class UpdateBlockerRouter_Factory implements Factory<UpdateBlockerRouter> {
  public final Provider<UpdateBlockerFragment> fragmentProvider;

  public UpdateBlockerRouter_Factory(Provider<UpdateBlockerFragment> fragmentProvider) {
    this.fragmentProvider = fragmentProvider;
  }

  @Override
  public UpdateBlockerRouter get() {
    // The fragment is fetched on every call, so the router receives whatever instance the provider
    // returns at that moment.
    return newInstance(fragmentProvider.get());
  }

  public static UpdateBlockerRouter_Factory create(Provider<UpdateBlockerFragment> fragmentProvider) {
    return new UpdateBlockerRouter_Factory(fragmentProvider);
  }

  public static UpdateBlockerRouter newInstance(UpdateBlockerFragment fragment) {
    return new UpdateBlockerRouter(fragment);
  }
}
