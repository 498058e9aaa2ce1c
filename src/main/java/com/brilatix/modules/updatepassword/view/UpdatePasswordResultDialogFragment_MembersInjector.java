/*
 * Sets the fontsProvider field of an UpdatePasswordResultDialogFragment. injectMembers resolves
 * the stored provider and delegates to the static injectFontsProvider, which writes the field
 * directly. Components that hold a resolved FontsProvider call that static method themselves, as
 * DaggerUpdatePasswordResultFragmentDialogComponent does.
 */
package com.brilatix.modules.updatepassword.view;

import com.brilatix.core.services.FontsProvider;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

@QualifierMetadata
@DaggerGenerated
public final class UpdatePasswordResultDialogFragment_MembersInjector implements MembersInjector<UpdatePasswordResultDialogFragment> {
  public final Provider<FontsProvider> fontsProvider;

  public UpdatePasswordResultDialogFragment_MembersInjector(
      Provider<FontsProvider> fontsProvider) {
    this.fontsProvider = fontsProvider;
  }

  public static MembersInjector<UpdatePasswordResultDialogFragment> create(
      Provider<FontsProvider> fontsProvider) {
    return new UpdatePasswordResultDialogFragment_MembersInjector(fontsProvider);
  }

  @Override
  public void injectMembers(UpdatePasswordResultDialogFragment instance) {
    injectFontsProvider(instance, fontsProvider.get());
  }

  /**
   * Assigns the field directly, so the fragment's fontsProvider must stay visible within this
   * package. The annotation names the field being set.
   */
  @InjectedFieldSignature("com.brilatix.modules.updatepassword.view.UpdatePasswordResultDialogFragment.fontsProvider")
  public static void injectFontsProvider(UpdatePasswordResultDialogFragment instance,
      FontsProvider fontsProvider) {
    instance.fontsProvider = fontsProvider;
  }
}
