/*
 * Builds a CredentialAddedRouter bound to a CredentialAddedDialog, pulling the dialog from its
 * provider at each get call and passing it to newInstance, which constructs a new router every
 * time.
 */
package com.brilatix.mobileaccess.modules.credentialaddeddilog.router;

import com.brilatix.mobileaccess.modules.credentialaddeddilog.view.CredentialAddedDialog;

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
public final class CredentialAddedRouter_Factory implements Factory<CredentialAddedRouter> {
  public final Provider<CredentialAddedDialog> dialogProvider;

  public CredentialAddedRouter_Factory(Provider<CredentialAddedDialog> dialogProvider) {
    this.dialogProvider = dialogProvider;
  }

  @Override
  public CredentialAddedRouter get() {
    // The dialog provider is read on every call, so whether several routers share one dialog
    // depends on that provider's binding.
    return newInstance(dialogProvider.get());
  }

  public static CredentialAddedRouter_Factory create(Provider<CredentialAddedDialog> dialogProvider) {
    return new CredentialAddedRouter_Factory(dialogProvider);
  }

  public static CredentialAddedRouter newInstance(CredentialAddedDialog dialog) {
    return new CredentialAddedRouter(dialog);
  }
}
