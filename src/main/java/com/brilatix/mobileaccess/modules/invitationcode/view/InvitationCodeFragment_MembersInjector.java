/*
 * Injects an InvitationCodeFragment entirely through its own static setters, with no base-class
 * injector involved. injectMembers resolves the coroutine scope, dispatchers, presenter, fonts and
 * colors providers in that order and assigns each result to the matching field. Each setter is a
 * plain assignment and can be called directly when the values are already held.
 */
package com.brilatix.mobileaccess.modules.invitationcode.view;

import com.brilatix.core.data.repository.coroutines.DefaultCoroutineScope;
import com.brilatix.core.data.repository.coroutines.DefaultDispatchersProvider;
import com.brilatix.core.data.repository.coroutines.DispatchersProvider;
import com.brilatix.core.services.ColorsProvider;
import com.brilatix.core.services.FontsProvider;
import com.brilatix.mobileaccess.modules.invitationcode.presenter.InvitationCodePresenter;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineScope;

@DaggerGenerated
public final class InvitationCodeFragment_MembersInjector implements MembersInjector<InvitationCodeFragment> {
  /**
   * This provider and dispatchersProvider back qualified fields, matched by the annotations on
   * their setters. The other three providers have no qualifier.
   */
  public final Provider<CoroutineScope> coroutinesScopeProvider;

  public final Provider<DispatchersProvider> dispatchersProvider;

  public final Provider<InvitationCodePresenter> presenterProvider;

  public final Provider<FontsProvider> fontsProvider;

  public final Provider<ColorsProvider> colorsProvider;

  /**
   * Parameter order is the same here, in create and in injectMembers, so a new dependency must be
   * added consistently in all three places.
   */
  public InvitationCodeFragment_MembersInjector(
      Provider<CoroutineScope> coroutinesScopeProvider,
      Provider<DispatchersProvider> dispatchersProvider,
      Provider<InvitationCodePresenter> presenterProvider,
      Provider<FontsProvider> fontsProvider,
      Provider<ColorsProvider> colorsProvider) {
    this.coroutinesScopeProvider = coroutinesScopeProvider;
    this.dispatchersProvider = dispatchersProvider;
    this.presenterProvider = presenterProvider;
    this.fontsProvider = fontsProvider;
    this.colorsProvider = colorsProvider;
  }

  public static MembersInjector<InvitationCodeFragment> create(
      Provider<CoroutineScope> coroutinesScopeProvider,
      Provider<DispatchersProvider> dispatchersProvider,
      Provider<InvitationCodePresenter> presenterProvider,
      Provider<FontsProvider> fontsProvider,
      Provider<ColorsProvider> colorsProvider) {
    return new InvitationCodeFragment_MembersInjector(coroutinesScopeProvider, dispatchersProvider, presenterProvider, fontsProvider, colorsProvider);
  }

  @Override
  public void injectMembers(InvitationCodeFragment instance) {
    // The two qualified coroutine fields are set before the presenter and the font and color
    // fields. Each provider is called once per injection, and a failure partway through leaves the
    // later fields unset.
    injectDefaultCoroutinesScope(instance, coroutinesScopeProvider.get());
    injectDefaultDispatchersProvider(instance, dispatchersProvider.get());
    injectPresenter(instance, presenterProvider.get());
    injectFontsProvider(instance, fontsProvider.get());
    injectColorsProvider(instance, colorsProvider.get());
  }

  @DefaultCoroutineScope
  @InjectedFieldSignature("com.brilatix.mobileaccess.modules.invitationcode.view.InvitationCodeFragment.defaultCoroutinesScope")
  public static void injectDefaultCoroutinesScope(InvitationCodeFragment instance,
      CoroutineScope defaultCoroutinesScope) {
    instance.defaultCoroutinesScope = defaultCoroutinesScope;
  }

  @DefaultDispatchersProvider
  @InjectedFieldSignature("com.brilatix.mobileaccess.modules.invitationcode.view.InvitationCodeFragment.defaultDispatchersProvider")
  public static void injectDefaultDispatchersProvider(InvitationCodeFragment instance,
      DispatchersProvider defaultDispatchersProvider) {
    instance.defaultDispatchersProvider = defaultDispatchersProvider;
  }

  /**
   * Unlike the two coroutine setters, this one carries no qualifier, so the presenter comes from
   * the unqualified InvitationCodePresenter binding.
   */
  @InjectedFieldSignature("com.brilatix.mobileaccess.modules.invitationcode.view.InvitationCodeFragment.presenter")
  public static void injectPresenter(InvitationCodeFragment instance,
      InvitationCodePresenter presenter) {
    instance.presenter = presenter;
  }

  @InjectedFieldSignature("com.brilatix.mobileaccess.modules.invitationcode.view.InvitationCodeFragment.fontsProvider")
  public static void injectFontsProvider(InvitationCodeFragment instance,
      FontsProvider fontsProvider) {
    instance.fontsProvider = fontsProvider;
  }

  /**
   * Last field set by injectMembers. Like every setter here, it overwrites any value already in
   * the field, so injecting the same fragment twice replaces the earlier references.
   */
  @InjectedFieldSignature("com.brilatix.mobileaccess.modules.invitationcode.view.InvitationCodeFragment.colorsProvider")
  public static void injectColorsProvider(InvitationCodeFragment instance,
      ColorsProvider colorsProvider) {
    instance.colorsProvider = colorsProvider;
  }
}
