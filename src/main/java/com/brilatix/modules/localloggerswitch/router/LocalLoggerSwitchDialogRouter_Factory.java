/*
 * Supplies LocalLoggerSwitchDialogRouter instances, each built around the fragment read from the
 * given provider. The local logger switch component wraps this factory in DoubleCheck, so only one
 * router is created per component.
 */
package com.brilatix.modules.localloggerswitch.router;

import com.brilatix.modules.localloggerswitch.view.LocalLoggerSwitchDialogFragment;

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
public final class LocalLoggerSwitchDialogRouter_Factory implements Factory<LocalLoggerSwitchDialogRouter> {
  public final Provider<LocalLoggerSwitchDialogFragment> fragmentProvider;

  public LocalLoggerSwitchDialogRouter_Factory(
      Provider<LocalLoggerSwitchDialogFragment> fragmentProvider) {
    this.fragmentProvider = fragmentProvider;
  }

  // Returns a new router on every call; caching comes only from a wrapper such as DoubleCheck.
  @Override
  public LocalLoggerSwitchDialogRouter get() {
    return newInstance(fragmentProvider.get());
  }

  public static LocalLoggerSwitchDialogRouter_Factory create(
      Provider<LocalLoggerSwitchDialogFragment> fragmentProvider) {
    return new LocalLoggerSwitchDialogRouter_Factory(fragmentProvider);
  }

  // Builds a router directly from a fragment, with no provider lookup.
  public static LocalLoggerSwitchDialogRouter newInstance(LocalLoggerSwitchDialogFragment fragment) {
    return new LocalLoggerSwitchDialogRouter(fragment);
  }
}
