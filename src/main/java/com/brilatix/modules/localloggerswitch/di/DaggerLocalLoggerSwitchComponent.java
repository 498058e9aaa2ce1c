/*
 * Builds the dependency graph for the local logger switch dialog on top of an app-wide
 * AppComponent. Callers get a factory from factory(), call create with the app component and the
 * dialog fragment, then call inject on the fragment. The component wraps the fragment so a single
 * router can be built from it. Each injection builds a new presenter from that router and the
 * app's shared preferences, and assigns the presenter and the fonts provider to the fragment.
 */
package com.brilatix.modules.localloggerswitch.di;

import static dagger.internal.Preconditions.checkNotNull;
import static dagger.internal.Preconditions.checkNotNullFromComponent;

import com.brilatix.app.di.AppComponent;
import com.brilatix.modules.localloggerswitch.contract.LocalLoggerSwitchDialogContract;
import com.brilatix.modules.localloggerswitch.presenter.LocalLoggerSwitchDialogPresenter;
import com.brilatix.modules.localloggerswitch.router.LocalLoggerSwitchDialogRouter_Factory;
import com.brilatix.modules.localloggerswitch.view.LocalLoggerSwitchDialogFragment;
import com.brilatix.modules.localloggerswitch.view.LocalLoggerSwitchDialogFragment_MembersInjector;

import dagger.internal.DaggerGenerated;
import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;

import javax.inject.Provider;

@DaggerGenerated
public final class DaggerLocalLoggerSwitchComponent {
  private DaggerLocalLoggerSwitchComponent() {
  }

  public static LocalLoggerSwitchComponent.Factory factory() {
    return new LocalLoggerSwitchComponentFactory();
  }

  /**
   * Both arguments are checked before anything is built, so a null app component or fragment fails
   * here with a NullPointerException.
   */
  public static final class LocalLoggerSwitchComponentFactory implements LocalLoggerSwitchComponent.Factory {
    private LocalLoggerSwitchComponentFactory() {
    }

    @Override
    public LocalLoggerSwitchComponent create(AppComponent appComponent,
        LocalLoggerSwitchDialogFragment fragment) {
      checkNotNull(appComponent);
      checkNotNull(fragment);
      return new LocalLoggerSwitchComponentImpl(appComponent, fragment);
    }
  }

  /**
   * Holds the app component plus two providers that initialize fills once from the constructor;
   * the providers live as long as this component instance.
   */
  public static final class LocalLoggerSwitchComponentImpl implements LocalLoggerSwitchComponent {
    public final AppComponent appComponent;

    public dagger.internal.Factory<LocalLoggerSwitchDialogFragment> fragmentInstanceFactory;

    public Provider<LocalLoggerSwitchDialogContract.Router> routerProvider;

    public LocalLoggerSwitchComponentImpl(AppComponent appComponentParam,
        LocalLoggerSwitchDialogFragment fragmentParam) {
      this.appComponent = appComponentParam;
      initialize(appComponentParam, fragmentParam);
    }

    /**
     * A new presenter is built on each call, while the router it receives is the one instance
     * cached by routerProvider. checkNotNullFromComponent throws if the app component returns null
     * shared preferences.
     */
    private LocalLoggerSwitchDialogPresenter localLoggerSwitchDialogPresenter() {
      return new LocalLoggerSwitchDialogPresenter(routerProvider.get(), checkNotNullFromComponent(appComponent.sharedPreferences()));
    }

    @SuppressWarnings("unchecked")
    private void initialize(final AppComponent appComponentParam,
        final LocalLoggerSwitchDialogFragment fragmentParam) {
      // The router is bound to the fragment given to create, not to the fragment later passed to
      // inject; DoubleCheck builds it on the first get and returns that same instance afterwards.
      this.fragmentInstanceFactory = InstanceFactory.create(fragmentParam);
      this.routerProvider = DoubleCheck.provider((Provider) LocalLoggerSwitchDialogRouter_Factory.create(fragmentInstanceFactory));
    }

    @Override
    public void inject(LocalLoggerSwitchDialogFragment fragment) {
      injectLocalLoggerSwitchDialogFragment(fragment);
    }

    /**
     * The presenter is assigned first, then the fonts provider; each value is taken from this
     * component at the moment of injection.
     */
    private LocalLoggerSwitchDialogFragment injectLocalLoggerSwitchDialogFragment(
        LocalLoggerSwitchDialogFragment instance) {
      LocalLoggerSwitchDialogFragment_MembersInjector.injectPresenter(instance, localLoggerSwitchDialogPresenter());
      LocalLoggerSwitchDialogFragment_MembersInjector.injectFontsProvider(instance, checkNotNullFromComponent(appComponent.fontsProvider()));
      return instance;
    }
  }
}
