/*
 * Builds the component that injects a CreateAccountFragment, combining the fragment itself with
 * bindings from an AppComponent. create checks both arguments and passes them to the component
 * constructor. That constructor wraps the fragment in a provider and sets up a single cached
 * router around it. Each inject call then constructs a new CreateAccountPresenter from that router
 * plus seven app-wide values, and sets the presenter and the shared BaseFragment fields on the
 * fragment.
 */
package com.brilatix.modules.signup.account.di;

import com.brilatix.app.di.AppComponent;
import com.brilatix.core.modules.view.fragments.BaseFragment_MembersInjector;
import com.brilatix.modules.signup.account.contract.CreateAccountContract;
import com.brilatix.modules.signup.account.presenter.CreateAccountPresenter;
import com.brilatix.modules.signup.account.router.CreateAccountRouter_Factory;
import com.brilatix.modules.signup.account.view.CreateAccountFragment;

import dagger.internal.DaggerGenerated;
import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

@DaggerGenerated
public final class DaggerCreateAccountComponent {
  private DaggerCreateAccountComponent() {
  }

  public static CreateAccountComponent.Factory factory() {
    return new Factory();
  }

  public static final class Factory implements CreateAccountComponent.Factory {
    @Override
    public final CreateAccountComponent create(AppComponent appComponent, CreateAccountFragment fragment) {
      Preconditions.checkNotNull(appComponent);
      Preconditions.checkNotNull(fragment);
      return new CreateAccountComponentImpl(appComponent, fragment);
    }
  }

  public static final class CreateAccountComponentImpl implements CreateAccountComponent {
    public final AppComponent appComponent;

    /**
     * Holds the fragment wrapped by InstanceFactory. It is set only in initialize and is the input
     * to the router factory.
     */
    public dagger.internal.Factory fragmentProvider;

    /**
     * Wrapped by DoubleCheck, so the first get builds the router and later calls return that same
     * router for the life of this component.
     */
    public Provider<CreateAccountContract.Router> createAccountRouterProvider;

    public CreateAccountComponentImpl(AppComponent appComponent, CreateAccountFragment fragment) {
      this.appComponent = appComponent;

      // initialize must run before any inject, because createAccountPresenter reads
      // createAccountRouterProvider, which is null until then.
      initialize(fragment);
    }

    private CreateAccountPresenter createAccountPresenter() {
      // Each call makes a new presenter, but the router inside it is the one cached instance, so
      // presenters from repeated injections share it.
      return new CreateAccountPresenter(createAccountRouterProvider.get(), Preconditions.checkNotNullFromComponent(appComponent.localizedStringsProvider()), Preconditions.checkNotNullFromComponent(appComponent.sharedPreferences()), Preconditions.checkNotNullFromComponent(appComponent.tokenProvider()), Preconditions.checkNotNullFromComponent(appComponent.buildingsPublicRepository()), Preconditions.checkNotNullFromComponent(appComponent.trackRepository()), Preconditions.checkNotNullFromComponent(appComponent.defaultCoroutineScope()), Preconditions.checkNotNullFromComponent(appComponent.appDispatcher()));
    }

    /**
     * The unchecked warning comes from casting the router factory to a raw Provider before
     * DoubleCheck wraps it.
     */
    @SuppressWarnings("unchecked")
    private void initialize(final CreateAccountFragment fragment) {
      this.fragmentProvider = InstanceFactory.create(fragment);
      this.createAccountRouterProvider = DoubleCheck.provider((Provider) CreateAccountRouter_Factory.create(fragmentProvider));
    }

    @Override
    public final void inject(CreateAccountFragment fragment) {
      injectCreateAccountFragment(fragment);
    }

    private CreateAccountFragment injectCreateAccountFragment(CreateAccountFragment instance) {
      // Creating the presenter here first triggers router creation. The router is built from the
      // stored fragment instance, not the one passed to inject.
      BaseFragment_MembersInjector.injectPresenter(instance, createAccountPresenter());
      BaseFragment_MembersInjector.injectDarklyListener(instance, Preconditions.checkNotNullFromComponent(appComponent.forceDarklyListener()));
      BaseFragment_MembersInjector.injectAppboyListener(instance, Preconditions.checkNotNullFromComponent(appComponent.appboyListener()));
      BaseFragment_MembersInjector.injectPrimaryColorProvider(instance, Preconditions.checkNotNullFromComponent(appComponent.primaryColorProvider()));
      BaseFragment_MembersInjector.injectSharedPreferences(instance, Preconditions.checkNotNullFromComponent(appComponent.sharedPreferences()));
      BaseFragment_MembersInjector.injectFontsProvider(instance, Preconditions.checkNotNullFromComponent(appComponent.fontsProvider()));
      BaseFragment_MembersInjector.injectColorsProvider(instance, Preconditions.checkNotNullFromComponent(appComponent.colorsProvider()));
      BaseFragment_MembersInjector.injectConnectionMonitor(instance, Preconditions.checkNotNullFromComponent(appComponent.connectionMonitor()));
      return instance;
    }
  }
}
