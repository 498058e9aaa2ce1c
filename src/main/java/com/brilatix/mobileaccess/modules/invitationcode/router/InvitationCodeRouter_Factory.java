/*
 * Creates an InvitationCodeRouter for an InvitationCodeFragment: get takes the fragment from the
 * stored provider and passes it to newInstance, which wraps it in a new router, so each call gives
 * a separate router.
 */
package com.brilatix.mobileaccess.modules.invitationcode.router;

import com.brilatix.mobileaccess.modules.invitationcode.view.InvitationCodeFragment;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

import javax.inject.Provider;

@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class InvitationCodeRouter_Factory implements Factory<InvitationCodeRouter> {
  public final Provider<InvitationCodeFragment> fragmentProvider;

  public InvitationCodeRouter_Factory(Provider<InvitationCodeFragment> fragmentProvider) {
    this.fragmentProvider = fragmentProvider;
  }

  @Override
  public InvitationCodeRouter get() {
    return newInstance(fragmentProvider.get());
  }

  public static InvitationCodeRouter_Factory create(Provider<InvitationCodeFragment> fragmentProvider) {
    return new InvitationCodeRouter_Factory(fragmentProvider);
  }

  // Skips the provider entirely when the caller already holds the fragment.
  public static InvitationCodeRouter newInstance(InvitationCodeFragment fragment) {
    return new InvitationCodeRouter(fragment);
  }
}
