/*
 * Builds the object graph for the missing-credentials dialog fragment, following the same steps as
 * the maintenance component. The factory rejects a null app component or fragment, and the
 * component wraps the fragment and memoizes one router around it. inject then sets the dialog's
 * presenter and fonts provider. Only localized strings and fonts come from the app component, and
 * each is checked for null when requested during inject.
 */
package com.brilatix.modules.nopermissions.di;

import com.brilatix.app.di.AppComponent;
import com.brilatix.modules.nopermissions.contract.MissingCredentialsDialogContract;
import com.brilatix.modules.nopermissions.presenter.MissingCredentialsDialogPresenter;
import com.brilatix.modules.nopermissions.router.MissingCredentialsDialogRouter_Factory;
import com.brilatix.modules.nopermissions.view.MissingCredentialsDialogFragment;
import com.brilatix.modules.nopermissions.view.MissingCredentialsDialogFragment_MembersInjector;

import dagger.internal.DaggerGenerated;
import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

@DaggerGenerated
public final class DaggerMissingCredentialsComponent {
    private DaggerMissingCredentialsComponent() {
    }

    public static MissingCredentialsComponent.Factory factory() {
        return new MissingCredentialsComponentFactory();
    }

    public static final class MissingCredentialsComponentFactory implements MissingCredentialsComponent.Factory {
        @Override
        public final MissingCredentialsComponent create(AppComponent appComponent, MissingCredentialsDialogFragment fragment) {
            Preconditions.checkNotNull(appComponent);
            Preconditions.checkNotNull(fragment);
            return new MissingCredentialsComponentImpl(appComponent, fragment);
        }
    }

    public static final class MissingCredentialsComponentImpl implements MissingCredentialsComponent {
        public final AppComponent appComponent;

        public dagger.internal.Factory<MissingCredentialsDialogFragment> fragmentFactory;

        public Provider<MissingCredentialsDialogContract.Router> routerProvider;

        public MissingCredentialsComponentImpl(AppComponent appComponent, MissingCredentialsDialogFragment fragment) {
            this.appComponent = appComponent;
            initialize(fragment);
        }

        @SuppressWarnings({"unchecked", "rawtypes"})
        private void initialize(MissingCredentialsDialogFragment fragment) {
            // This is set before the router provider because the router factory keeps whatever
            // provider it receives here.
            this.fragmentFactory = InstanceFactory.create(fragment);
            // DoubleCheck keeps a single router for this component's lifetime. The raw cast adapts
            // it to the dialog contract's router type.
            this.routerProvider = DoubleCheck.provider((Provider) MissingCredentialsDialogRouter_Factory.create(fragmentFactory));
        }

        @Override
        public final void inject(MissingCredentialsDialogFragment fragment) {
            // The presenter is rebuilt on every inject call, while the router it receives stays
            // the same instance.
            MissingCredentialsDialogFragment_MembersInjector.injectPresenter(fragment,
                new MissingCredentialsDialogPresenter(
                    routerProvider.get(),
                    Preconditions.checkNotNullFromComponent(appComponent.localizedStringsProvider())
                ));
            // Fonts are injected after the presenter. Of the dialog's fields, inject sets only
            // these two.
            MissingCredentialsDialogFragment_MembersInjector.injectFontsProvider(fragment,
                Preconditions.checkNotNullFromComponent(appComponent.fontsProvider())
            );
        }
    }
}
