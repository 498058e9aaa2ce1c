/*
 * Builds the object graph for one EmailFragment. factory() returns a factory whose create rejects
 * a null AppComponent or fragment and then builds an EmailComponentImpl. That component caches one
 * EmailRouter over the fragment passed to create. inject builds a new EmailPresenter from the
 * router and eleven AppComponent dependencies, then sets the presenter and seven app-wide services
 * on the fragment through BaseFragment_MembersInjector. The router is bound to the fragment given
 * to create, not to the fragment passed to inject.
 */
package com.brilatix.modules.email.di;

import com.brilatix.app.di.AppComponent;
import com.brilatix.core.modules.view.fragments.BaseFragment_MembersInjector;
import com.brilatix.modules.email.contract.EmailContract;
import com.brilatix.modules.email.presenter.EmailPresenter;
import com.brilatix.modules.email.router.EmailRouter_Factory;
import com.brilatix.modules.email.view.EmailFragment;

import dagger.internal.DaggerGenerated;
import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

@DaggerGenerated
public final class DaggerEmailComponent {
  private DaggerEmailComponent() {
  }

  public static EmailComponent.Factory factory() {
    return new EmailComponentFactoryImpl();
  }

  public static final class EmailComponentFactoryImpl implements EmailComponent.Factory {
    @Override
    public final EmailComponent create(AppComponent appComponent, EmailFragment fragment) {
      // Both checks run before construction, so a null argument throws and no component is
      // returned.
      Preconditions.checkNotNull(appComponent);
      Preconditions.checkNotNull(fragment);
      return new EmailComponentImpl(appComponent, fragment);
    }
  }

  public static final class EmailComponentImpl implements EmailComponent {
    public final AppComponent appComponent;

    public Provider<EmailContract.Router> routerProvider;

    public dagger.internal.Factory<EmailFragment> fragmentFactory;

    public EmailComponentImpl(AppComponent appComponentParam, EmailFragment fragmentParam) {
      this.appComponent = appComponentParam;
      initialize(appComponentParam, fragmentParam);
    }

    @SuppressWarnings("unchecked")
    private void initialize(final AppComponent appComponentParam,
        final EmailFragment fragmentParam) {
      this.fragmentFactory = InstanceFactory.create(fragmentParam);
      // DoubleCheck caches the first router built, so repeated inject calls on this component all
      // share it. The raw cast to Provider only bridges the router's concrete type to the contract
      // type.
      this.routerProvider = DoubleCheck.provider((Provider) EmailRouter_Factory.create(fragmentFactory));
    }

    @Override
    public final void inject(EmailFragment fragment) {
      injectEmailFragment(fragment);
    }

    private EmailFragment injectEmailFragment(EmailFragment instance) {
      // A new presenter is made on every inject call. The argument order must match
      // EmailPresenter's constructor exactly, and any null returned by the AppComponent throws
      // before the presenter is built.
      BaseFragment_MembersInjector.injectPresenter(instance, new EmailPresenter(routerProvider.get(), Preconditions.checkNotNullFromComponent(appComponent.authRepository()), Preconditions.checkNotNullFromComponent(appComponent.defaultModuleCustomizationsProvider()), Preconditions.checkNotNullFromComponent(appComponent.context()), Preconditions.checkNotNullFromComponent(appComponent.localizedStringsProvider()), Preconditions.checkNotNullFromComponent(appComponent.ssoRepository()), Preconditions.checkNotNullFromComponent(appComponent.sharedPreferences()), Preconditions.checkNotNullFromComponent(appComponent.tokenProvider()), Preconditions.checkNotNullFromComponent(appComponent.fontsProvider()), Preconditions.checkNotNullFromComponent(appComponent.trackRepository()), Preconditions.checkNotNullFromComponent(appComponent.defaultCoroutineScope()), Preconditions.checkNotNullFromComponent(appComponent.appDispatcher())));
      BaseFragment_MembersInjector.injectDarklyListener(instance, Preconditions.checkNotNullFromComponent(appComponent.forceDarklyListener()));
      BaseFragment_MembersInjector.injectAppboyListener(instance, Preconditions.checkNotNullFromComponent(appComponent.appboyListener()));
      BaseFragment_MembersInjector.injectPrimaryColorProvider(instance, Preconditions.checkNotNullFromComponent(appComponent.primaryColorProvider()));
      // sharedPreferences and fontsProvider were also fetched for the presenter above; each use
      // here is a separate AppComponent call, so the fragment and presenter share an instance only
      // if the AppComponent returns the same one each time.
      BaseFragment_MembersInjector.injectSharedPreferences(instance, Preconditions.checkNotNullFromComponent(appComponent.sharedPreferences()));
      BaseFragment_MembersInjector.injectFontsProvider(instance, Preconditions.checkNotNullFromComponent(appComponent.fontsProvider()));
      BaseFragment_MembersInjector.injectColorsProvider(instance, Preconditions.checkNotNullFromComponent(appComponent.colorsProvider()));
      BaseFragment_MembersInjector.injectConnectionMonitor(instance, Preconditions.checkNotNullFromComponent(appComponent.connectionMonitor()));
      // Returns the fragment it was given, now filled in; inject discards this return value.
      return instance;
    }
  }
}
