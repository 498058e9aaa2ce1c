/*
 * Fills the presenter and fontsProvider fields of a PaymentMethodFragment for Dagger.
 * injectMembers pulls one value from each Provider and writes it through a static helper. The
 * helpers assign the fields directly, which works because this injector sits in the fragment's own
 * package and the fields are reachable from it. The fragment must already exist, since nothing
 * here constructs it.
 */
package com.brilatix.miniappsdk.modules.payment.view;

import com.brilatix.core.services.FontsProvider;
import com.brilatix.miniappsdk.modules.payment.presenter.PaymentMethodPresenter;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class PaymentMethodFragment_MembersInjector implements MembersInjector<PaymentMethodFragment> {
  public final Provider<PaymentMethodPresenter> presenterProvider;

  public final Provider<FontsProvider> fontsProviderProvider;

  public PaymentMethodFragment_MembersInjector(
      Provider<PaymentMethodPresenter> presenterProvider,
      Provider<FontsProvider> fontsProviderProvider) {
    this.presenterProvider = presenterProvider;
    this.fontsProviderProvider = fontsProviderProvider;
  }

  public static MembersInjector<PaymentMethodFragment> create(
      Provider<PaymentMethodPresenter> presenterProvider,
      Provider<FontsProvider> fontsProviderProvider) {
    return new PaymentMethodFragment_MembersInjector(presenterProvider, fontsProviderProvider);
  }

  @Override
  public void injectMembers(PaymentMethodFragment instance) {
    // The presenter is assigned before the fonts provider. Each get() runs at injection time, so a
    // second injectMembers call overwrites both fields with new values.
    injectPresenter(instance, presenterProvider.get());
    injectFontsProvider(instance, fontsProviderProvider.get());
  }

  // The annotation records the fully qualified field that this helper writes.
  @InjectedFieldSignature("com.brilatix.miniappsdk.modules.payment.view.PaymentMethodFragment.presenter")
  public static void injectPresenter(PaymentMethodFragment instance,
      PaymentMethodPresenter presenter) {
    instance.presenter = presenter;
  }

  @InjectedFieldSignature("com.brilatix.miniappsdk.modules.payment.view.PaymentMethodFragment.fontsProvider")
  public static void injectFontsProvider(PaymentMethodFragment instance,
      FontsProvider fontsProvider) {
    instance.fontsProvider = fontsProvider;
  }
}
