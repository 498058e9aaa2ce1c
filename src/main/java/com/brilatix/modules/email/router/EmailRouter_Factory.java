/*
 * Creates an EmailRouter bound to an EmailFragment taken from a single provider. get fetches the
 * fragment again on each call and passes it to newInstance, so each router gets whatever fragment
 * the provider returns at that moment.
 */
package com.brilatix.modules.email.router;

import com.brilatix.modules.email.view.EmailFragment;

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
public final class EmailRouter_Factory implements Factory<EmailRouter> {
  public final Provider<EmailFragment> fragmentProvider;

  public EmailRouter_Factory(Provider<EmailFragment> fragmentProvider) {
    this.fragmentProvider = fragmentProvider;
  }

  @Override
  public EmailRouter get() {
    return newInstance(fragmentProvider.get());
  }

  public static EmailRouter_Factory create(Provider<EmailFragment> fragmentProvider) {
    return new EmailRouter_Factory(fragmentProvider);
  }

  // Direct constructor path that needs no provider.
  public static EmailRouter newInstance(EmailFragment fragment) {
    return new EmailRouter(fragment);
  }
}
