/*
 * Implements CreatePasswordComponent, which wires one CreatePasswordFragment to its presenter and
 * base-class services. factory().create(appComponent, fragment) rejects null arguments and
 * captures the fragment for a lazily cached router. inject(fragment) then sets the fragment's
 * presenter and other base-class fields. Each inject call builds a new CreatePasswordPresenter and
 * reads every other dependency from AppComponent at that moment. Only the router is reused across
 * calls.
 */
package com.brilatix.modules.signup.password.v1.di;

import com.brilatix.app.di.AppComponent;
import com.brilatix.core.modules.view.fragments.BaseFragment_MembersInjector;
import com.brilatix.modules.signup.password.v1.contract.CreatePasswordContract;
import com.brilatix.modules.signup.password.v1.presenter.CreatePasswordPresenter;
import com.brilatix.modules.signup.password.v1.router.CreatePasswordRouter_Factory;
import com.brilatix.modules.signup.password.v1.view.CreatePasswordFragment;

import dagger.internal.DaggerGenerated;
import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class DaggerCreatePasswordComponent {
  // Never instantiated, because the class only hosts the static factory() and the nested types.
  private DaggerCreatePasswordComponent() {
  }

  public static CreatePasswordComponent.Factory factory() {
    // The factory holds no state, so a fresh one per call behaves the same as a shared one.
    return new Factory();
  }

  public static final class Factory implements CreatePasswordComponent.Factory {
    private Factory() {
    }

    @Override
    public final CreatePasswordComponent create(AppComponent appComponent,
        CreatePasswordFragment fragment) {
      // Both checks throw before the component is built, so a component never holds a null app
      // component or fragment.
      Preconditions.checkNotNull(appComponent);
      Preconditions.checkNotNull(fragment);
      return new CreatePasswordComponentImpl(appComponent, fragment);
    }
  }

  public static final class CreatePasswordComponentImpl implements CreatePasswordComponent {
    public final AppComponent appComponent;

    /**
     * Holds the fragment passed to create as a provider that returns that same instance every
     * time.
     */
    public dagger.internal.Factory fragmentInstanceFactory;

    public Provider<CreatePasswordContract.Router> provideRouterProvider;

    public CreatePasswordComponentImpl(AppComponent appComponent,
        CreatePasswordFragment fragment) {
      this.appComponent = appComponent;
      initialize(appComponent, fragment);
    }

    @SuppressWarnings("unchecked")
    private void initialize(final AppComponent appComponent,
        final CreatePasswordFragment fragment) {
      this.fragmentInstanceFactory = InstanceFactory.create(fragment);
      // DoubleCheck builds the router on first use and returns the same one afterwards. The router
      // therefore always wraps the fragment given to create, even if inject later receives a
      // different fragment. The raw cast only adapts the factory's type to the contract interface.
      this.provideRouterProvider = DoubleCheck.provider((Provider) CreatePasswordRouter_Factory.create(fragmentInstanceFactory));
    }

    @Override
    public final void inject(CreatePasswordFragment fragment) {
      injectCreatePasswordFragment(fragment);
    }

    private CreatePasswordFragment injectCreatePasswordFragment(
        CreatePasswordFragment instance) {
      // The presenter gets the cached router plus values from AppComponent, passed in the
      // constructor's parameter order. checkNotNullFromComponent throws if AppComponent returns
      // null for any of them.
      BaseFragment_MembersInjector.injectPresenter(instance, new CreatePasswordPresenter(Preconditions.checkNotNullFromComponent(appComponent.context()), provideRouterProvider.get(), Preconditions.checkNotNullFromComponent(appComponent.authRepository()), Preconditions.checkNotNullFromComponent(appComponent.buildingsPublicRepository()), Preconditions.checkNotNullFromComponent(appComponent.defaultModuleCustomizationsProvider()), Preconditions.checkNotNullFromComponent(appComponent.sharedPreferences()), Preconditions.checkNotNullFromComponent(appComponent.tokenProvider()), Preconditions.checkNotNullFromComponent(appComponent.localizedStringsProvider()), Preconditions.checkNotNullFromComponent(appComponent.trackRepository()), Preconditions.checkNotNullFromComponent(appComponent.defaultCoroutineScope()), Preconditions.checkNotNullFromComponent(appComponent.appDispatcher())));
      BaseFragment_MembersInjector.injectDarklyListener(instance, Preconditions.checkNotNullFromComponent(appComponent.forceDarklyListener()));
      BaseFragment_MembersInjector.injectAppboyListener(instance, Preconditions.checkNotNullFromComponent(appComponent.appboyListener()));
      BaseFragment_MembersInjector.injectPrimaryColorProvider(instance, Preconditions.checkNotNullFromComponent(appComponent.primaryColorProvider()));
      // sharedPreferences() is asked for again here rather than reused from the presenter call
      // above. Whether both receive the same object therefore depends on AppComponent.
      BaseFragment_MembersInjector.injectSharedPreferences(instance, Preconditions.checkNotNullFromComponent(appComponent.sharedPreferences()));
      BaseFragment_MembersInjector.injectFontsProvider(instance, Preconditions.checkNotNullFromComponent(appComponent.fontsProvider()));
      BaseFragment_MembersInjector.injectColorsProvider(instance, Preconditions.checkNotNullFromComponent(appComponent.colorsProvider()));
      BaseFragment_MembersInjector.injectConnectionMonitor(instance, Preconditions.checkNotNullFromComponent(appComponent.connectionMonitor()));
      return instance;
    }
  }
}
