/*
 * Builds the Dagger component that injects an SsoWebViewFragment from an AppComponent. create
 * checks both arguments and keeps only the AppComponent. inject builds a new SsoWebViewPresenter
 * from five app-level dependencies and sets it along with seven base-fragment fields. The
 * base-fragment fields and their order are the same as in the payment web view component; only the
 * presenter and its inputs differ.
 */
package com.brilatix.modules.webview.sso.google.di;

import com.brilatix.app.di.AppComponent;
import com.brilatix.core.modules.view.fragments.BaseFragment_MembersInjector;
import com.brilatix.modules.webview.sso.google.presenter.SsoWebViewPresenter;
import com.brilatix.modules.webview.sso.google.view.SsoWebViewFragment;

import dagger.internal.DaggerGenerated;
import dagger.internal.Preconditions;

@DaggerGenerated
@SuppressWarnings({
        "unchecked",
        "rawtypes"
})
public final class DaggerSsoWebViewComponent {
    private DaggerSsoWebViewComponent() {
    }

    public static SsoWebViewComponent.Factory factory() {
        return new SsoWebViewComponentFactory();
    }

    public static final class SsoWebViewComponentFactory implements SsoWebViewComponent.Factory {
        private SsoWebViewComponentFactory() {
        }

        @Override
        public final SsoWebViewComponent create(AppComponent appComponent, SsoWebViewFragment fragment) {
            // Throws NullPointerException for a null argument before the component is constructed.
            Preconditions.checkNotNull(appComponent);
            Preconditions.checkNotNull(fragment);
            return new SsoWebViewComponentImpl(appComponent);
        }
    }

    public static final class SsoWebViewComponentImpl implements SsoWebViewComponent {
        /**
         * The only state the component keeps; every accessor is queried again on each injection.
         */
        public final AppComponent appComponent;

        public SsoWebViewComponentImpl(AppComponent appComponent) {
            this.appComponent = appComponent;
        }

        @Override
        public final void inject(SsoWebViewFragment ssoWebViewFragment) {
            injectSsoWebViewFragment(ssoWebViewFragment);
        }

        /**
         * The presenter receives context, shared preferences, track repository, default coroutine
         * scope and app dispatcher, in that order. checkNotNullFromComponent throws
         * NullPointerException when an accessor returns null. Because fields are set in sequence,
         * a failure at colorsProvider(), for instance, leaves the earlier fields already assigned.
         */
        private SsoWebViewFragment injectSsoWebViewFragment(SsoWebViewFragment instance) {
            BaseFragment_MembersInjector.injectPresenter(instance, new SsoWebViewPresenter(Preconditions.checkNotNullFromComponent(this.appComponent.context()), Preconditions.checkNotNullFromComponent(this.appComponent.sharedPreferences()), Preconditions.checkNotNullFromComponent(this.appComponent.trackRepository()), Preconditions.checkNotNullFromComponent(this.appComponent.defaultCoroutineScope()), Preconditions.checkNotNullFromComponent(this.appComponent.appDispatcher())));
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
