/*
 * Supplies PaymentWebViewRouter instances to Dagger by taking the fragment from a provider and
 * passing it to the router constructor. Each get() makes a new router, and newInstance builds one
 * from a fragment already in hand.
 */
package com.brilatix.modules.webview.payment.router;

import com.brilatix.modules.webview.payment.view.PaymentWebViewFragment;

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
        "rawtypes",
        "KotlinInternal",
        "KotlinInternalInJava"
})
public final class PaymentWebViewRouter_Factory implements Factory<PaymentWebViewRouter> {
    public final Provider<PaymentWebViewFragment> fragmentProvider;

    public PaymentWebViewRouter_Factory(Provider<PaymentWebViewFragment> fragmentProvider) {
        this.fragmentProvider = fragmentProvider;
    }

    @Override
    public PaymentWebViewRouter get() {
        // The fragment is fetched at call time, so each router gets whatever fragment the provider
        // returns at that moment.
        return newInstance(fragmentProvider.get());
    }

    public static PaymentWebViewRouter_Factory create(Provider<PaymentWebViewFragment> fragmentProvider) {
        return new PaymentWebViewRouter_Factory(fragmentProvider);
    }

    public static PaymentWebViewRouter newInstance(PaymentWebViewFragment fragment) {
        return new PaymentWebViewRouter(fragment);
    }
}
