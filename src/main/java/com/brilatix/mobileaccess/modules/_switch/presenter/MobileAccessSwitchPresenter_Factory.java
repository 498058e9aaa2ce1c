/*
 * Lets Dagger build MobileAccessSwitchPresenter objects. On each get the factory asks its held
 * provider for a LocalizedStringsProvider and passes that value to the presenter's constructor.
 * create wraps a provider in a new factory, while newInstance builds a presenter directly from a
 * ready value without any provider.
 */
package com.brilatix.mobileaccess.modules._switch.presenter;

import com.brilatix.core.services.LocalizedStringsProvider;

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
public final class MobileAccessSwitchPresenter_Factory implements Factory<MobileAccessSwitchPresenter> {
  public final Provider<LocalizedStringsProvider> localizedStringsProvider;

  public MobileAccessSwitchPresenter_Factory(
      Provider<LocalizedStringsProvider> localizedStringsProvider) {
    this.localizedStringsProvider = localizedStringsProvider;
  }

  @Override
  public MobileAccessSwitchPresenter get() {
    // A new presenter is built on every call; whether the strings provider is shared depends on
    // how its Provider is scoped.
    return newInstance(localizedStringsProvider.get());
  }

  public static MobileAccessSwitchPresenter_Factory create(
      Provider<LocalizedStringsProvider> localizedStringsProvider) {
    return new MobileAccessSwitchPresenter_Factory(localizedStringsProvider);
  }

  public static MobileAccessSwitchPresenter newInstance(
      LocalizedStringsProvider localizedStringsProvider) {
    return new MobileAccessSwitchPresenter(localizedStringsProvider);
  }
}
