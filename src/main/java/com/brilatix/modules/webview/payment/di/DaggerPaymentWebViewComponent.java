/*
 * Builds the Dagger component that fills a PaymentWebViewFragment's injected fields from an
 * AppComponent. Callers get a factory from factory(), call create with the app component and the
 * fragment, then call inject on the result. inject builds a new PaymentWebViewPresenter from eight
 * app-level dependencies, then sets that presenter and seven base-fragment fields on the fragment.
 * The component keeps no state except the AppComponent reference, so it looks up every dependency
 * again on each injection.
 */
package com.brilatix.modules.webview.payment.di;

import com.brilatix.app.di.AppComponent;
import com.brilatix.core.modules.view.fragments.BaseFragment_MembersInjector;
import com.brilatix.modules.webview.payment.presenter.PaymentWebViewPresenter;
import com.brilatix.modules.webview.payment.view.PaymentWebViewFragment;

import dagger.internal.DaggerGenerated;
import dagger.internal.Preconditions;

@DaggerGenerated
@SuppressWarnings({
        "unchecked",
        "rawtypes"
})
public final class DaggerPaymentWebViewComponent {
    // The constructor is private, so the class is reachable only through the static factory()
    // method.
    private DaggerPaymentWebViewComponent() {
    }

    public static PaymentWebViewComponent.Factory factory() {
        // Returns a new factory object on each call; the factory holds no state.
        return new PaymentWebViewComponentFactory();
    }

    public static final class PaymentWebViewComponentFactory implements PaymentWebViewComponent.Factory {
        private PaymentWebViewComponentFactory() {
        }

        @Override
        public final PaymentWebViewComponent create(AppComponent appComponent, PaymentWebViewFragment fragment) {
            // Both arguments must be non-null; Dagger's Preconditions throws NullPointerException
            // here, before any component is built.
            Preconditions.checkNotNull(appComponent);
            Preconditions.checkNotNull(fragment);
            return new PaymentWebViewComponentImpl(appComponent);
        }
    }

    public static final class PaymentWebViewComponentImpl implements PaymentWebViewComponent {
        /**
         * Every dependency comes from here and nothing is cached, so each accessor runs again on
         * every inject call.
         */
        public final AppComponent appComponent;

        public PaymentWebViewComponentImpl(AppComponent appComponent) {
            this.appComponent = appComponent;
        }

        @Override
        public final void inject(PaymentWebViewFragment paymentWebViewFragment) {
            injectPaymentWebViewFragment(paymentWebViewFragment);
        }

        /**
         * Each call makes a new presenter, so injecting the same fragment twice gives it a second
         * presenter. Fields are set one at a time. If an accessor partway through returns null,
         * for example fontsProvider(), the method throws after the presenter, both listeners, the
         * primary color provider and shared preferences are already set.
         */
        private PaymentWebViewFragment injectPaymentWebViewFragment(PaymentWebViewFragment instance) {
            BaseFragment_MembersInjector.injectPresenter(instance, new PaymentWebViewPresenter(Preconditions.checkNotNullFromComponent(this.appComponent.context()), Preconditions.checkNotNullFromComponent(this.appComponent.paymentsRepository()), Preconditions.checkNotNullFromComponent(this.appComponent.buildingsPublicRepository()), Preconditions.checkNotNullFromComponent(this.appComponent.tokenProvider()), Preconditions.checkNotNullFromComponent(this.appComponent.sharedPreferences()), Preconditions.checkNotNullFromComponent(this.appComponent.trackRepository()), Preconditions.checkNotNullFromComponent(this.appComponent.defaultCoroutineScope()), Preconditions.checkNotNullFromComponent(this.appComponent.appDispatcher())));
            BaseFragment_MembersInjector.injectDarklyListener(instance, Preconditions.checkNotNullFromComponent(this.appComponent.forceDarklyListener()));
            BaseFragment_MembersInjector.injectAppboyListener(instance, Preconditions.checkNotNullFromComponent(this.appComponent.appboyListener()));
            BaseFragment_MembersInjector.injectPrimaryColorProvider(instance, Preconditions.checkNotNullFromComponent(this.appComponent.primaryColorProvider()));
            BaseFragment_MembersInjector.injectSharedPreferences(instance, Preconditions.checkNotNullFromComponent(this.appComponent.sharedPreferences()));
            BaseFragment_MembersInjector.injectFontsProvider(instance, Preconditions.checkNotNullFromComponent(this.appComponent.fontsProvider()));
            BaseFragment_MembersInjector.injectColorsProvider(instance, Preconditions.checkNotNullFromComponent(this.appComponent.colorsProvider()));
            BaseFragment_MembersInjector.injectConnectionMonitor(instance, Preconditions.checkNotNullFromComponent(this.appComponent.connectionMonitor()));
            return instance;
        }
    }
}
