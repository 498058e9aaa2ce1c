/*
 * Supplies a ZalriVioCommentsFragment with its dependencies from an AppComponent plus the fragment
 * given at creation. The Factory checks that both arguments are non-null, then the component's
 * constructor stores the AppComponent and builds two providers. The first returns the creation
 * fragment; the second is a memoized router provider built on the first. inject builds a new
 * ZalriVioCommentsPresenter from the cached router and seven AppComponent accessors, then sets it
 * and seven base-fragment members on the fragment. Because the router provider is memoized per
 * component, repeated inject calls share one router but each gets a new presenter.
 */
package com.brilatix.modules.zalrivio.comments.di;

import com.brilatix.app.di.AppComponent;
import com.brilatix.core.modules.view.fragments.BaseFragment_MembersInjector;
import com.brilatix.modules.zalrivio.comments.contract.ZalriVioCommentsContract;
import com.brilatix.modules.zalrivio.comments.presenter.ZalriVioCommentsPresenter;
import com.brilatix.modules.zalrivio.comments.router.ZalriVioCommentsRouter_Factory;
import com.brilatix.modules.zalrivio.comments.view.ZalriVioCommentsFragment;

import dagger.internal.DaggerGenerated;
import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

@DaggerGenerated
public final class DaggerZalriVioCommentsComponent {
  /**
   * The private constructor keeps the class from being instantiated, so factory() is the only way
   * in.
   */
  private DaggerZalriVioCommentsComponent() {
  }

  public static ZalriVioCommentsComponent.Factory factory() {
    return new Factory();
  }

  public static final class ZalriVioCommentsComponentImpl implements ZalriVioCommentsComponent {
    public final AppComponent appComponent;

    /**
     * This always returns the fragment given to the component at creation, whichever fragment
     * inject is later called with.
     */
    public dagger.internal.Factory<ZalriVioCommentsFragment> fragmentProvider;

    /**
     * DoubleCheck makes this build the router on the first get() and return that same router
     * afterwards, for the life of this component.
     */
    public Provider<ZalriVioCommentsContract.Router> routerProvider;

    public ZalriVioCommentsComponentImpl(AppComponent appComponent,
        ZalriVioCommentsFragment fragmentParam) {

      this.appComponent = appComponent;
      // Must run before any injection, since injectZalriVioCommentsFragment reads
      // routerProvider.
      initialize(appComponent, fragmentParam);

    }

    @SuppressWarnings("unchecked")
    private void initialize(final AppComponent appComponent,
        final ZalriVioCommentsFragment fragmentParam) {
      // The fragment provider must exist before the router provider, because the router factory
      // captures it here.
      this.fragmentProvider = InstanceFactory.create(fragmentParam);
      // The raw cast lets the router factory's provider be stored as a Provider of the contract's
      // Router type. The SuppressWarnings covers that unchecked conversion.
      this.routerProvider = DoubleCheck.provider((Provider) ZalriVioCommentsRouter_Factory.create(fragmentProvider));
    }

    @Override
    public final void inject(ZalriVioCommentsFragment fragment) {
      // The fragment passed here is not checked against the one captured at creation. If they
      // differ, the presenter gets a router that wraps the creation fragment.
      injectZalriVioCommentsFragment(fragment);
    }

    private ZalriVioCommentsFragment injectZalriVioCommentsFragment(
        ZalriVioCommentsFragment instance) {
      // routerProvider.get() returns the cached router after the first call, so calling inject
      // twice on one component reuses the router but builds a second presenter. Each AppComponent
      // accessor is null-checked and throws a NullPointerException on a missing binding.
      BaseFragment_MembersInjector.injectPresenter(instance, new ZalriVioCommentsPresenter(routerProvider.get(), Preconditions.checkNotNullFromComponent(appComponent.welteLinRepository()), Preconditions.checkNotNullFromComponent(appComponent.userInfoRepository()), Preconditions.checkNotNullFromComponent(appComponent.embraceEventsListener()), Preconditions.checkNotNullFromComponent(appComponent.localizedStringsProvider()), Preconditions.checkNotNullFromComponent(appComponent.trackRepository()), Preconditions.checkNotNullFromComponent(appComponent.defaultCoroutineScope()), Preconditions.checkNotNullFromComponent(appComponent.appDispatcher())));
      BaseFragment_MembersInjector.injectDarklyListener(instance, Preconditions.checkNotNullFromComponent(appComponent.forceDarklyListener()));
      BaseFragment_MembersInjector.injectAppboyListener(instance, Preconditions.checkNotNullFromComponent(appComponent.appboyListener()));
      BaseFragment_MembersInjector.injectPrimaryColorProvider(instance, Preconditions.checkNotNullFromComponent(appComponent.primaryColorProvider()));
      BaseFragment_MembersInjector.injectSharedPreferences(instance, Preconditions.checkNotNullFromComponent(appComponent.sharedPreferences()));
      BaseFragment_MembersInjector.injectFontsProvider(instance, Preconditions.checkNotNullFromComponent(appComponent.fontsProvider()));
      BaseFragment_MembersInjector.injectColorsProvider(instance, Preconditions.checkNotNullFromComponent(appComponent.colorsProvider()));
      BaseFragment_MembersInjector.injectConnectionMonitor(instance, Preconditions.checkNotNullFromComponent(appComponent.connectionMonitor()));
      // The returned fragment is discarded by inject, which relies only on the setters above.
      return instance;
    }
  }

  public static final class Factory implements ZalriVioCommentsComponent.Factory {
    @Override
    public final ZalriVioCommentsComponent create(AppComponent appComponent,
        ZalriVioCommentsFragment fragment) {
      Preconditions.checkNotNull(appComponent);
      Preconditions.checkNotNull(fragment);
      // Unlike the email component, the fragment is passed on, because the router provider needs
      // it.
      return new ZalriVioCommentsComponentImpl(appComponent, fragment);
    }
  }
}
