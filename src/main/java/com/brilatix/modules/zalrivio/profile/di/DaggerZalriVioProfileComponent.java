/*
 * Builds the object graph for the profile fragment in the same shape as the details component.
 * factory() returns a Factory whose create rejects null arguments and binds one AppComponent and
 * one fragment. The fragment is wrapped in an InstanceFactory, which feeds a DoubleCheck router
 * provider. Each inject call constructs a new ZalriVioProfilePresenter from that router and the
 * AppComponent's localized strings, then sets the base-fragment fields. initialize must have run
 * in the constructor before inject, or routerProvider would still be null.
 */
package com.brilatix.modules.zalrivio.profile.di;

import com.brilatix.app.di.AppComponent;
import com.brilatix.core.modules.view.fragments.BaseFragment_MembersInjector;
import com.brilatix.modules.zalrivio.profile.contract.ZalriVioProfileContract;
import com.brilatix.modules.zalrivio.profile.presenter.ZalriVioProfilePresenter;
import com.brilatix.modules.zalrivio.profile.router.ZalriVioProfileRouter_Factory;
import com.brilatix.modules.zalrivio.profile.view.ZalriVioProfileFragment;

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
public final class DaggerZalriVioProfileComponent {
  private DaggerZalriVioProfileComponent() {
  }

  public static ZalriVioProfileComponent.Factory factory() {
    return new Factory();
  }

  public static final class Factory implements ZalriVioProfileComponent.Factory {
    private Factory() {
    }

    @Override
    public ZalriVioProfileComponent create(AppComponent appComponent,
        ZalriVioProfileFragment fragment) {
      Preconditions.checkNotNull(appComponent);
      Preconditions.checkNotNull(fragment);
      return new ZalriVioProfileComponentImpl(appComponent, fragment);
    }
  }

  public static final class ZalriVioProfileComponentImpl implements ZalriVioProfileComponent {
    public Provider<ZalriVioProfileContract.Router> routerProvider;

    /**
     * Kept so that inject can read app-wide services from it on every call.
     */
    public final AppComponent appComponent;

    public dagger.internal.Factory<ZalriVioProfileFragment> fragmentProvider;

    public ZalriVioProfileComponentImpl(AppComponent appComponent,
        ZalriVioProfileFragment fragmentParam) {
      this.appComponent = appComponent;

      initialize(appComponent, fragmentParam);
    }

    @SuppressWarnings("unchecked")
    private void initialize(final AppComponent appComponent,
        final ZalriVioProfileFragment fragmentParam) {
      this.fragmentProvider = InstanceFactory.create(fragmentParam);
      // The router is built lazily on the first inject and then reused; it always holds the
      // fragment given to create, even if inject is later called with another instance.
      this.routerProvider = DoubleCheck.provider((Provider) ZalriVioProfileRouter_Factory.create(fragmentProvider));
    }

    @Override
    public void inject(ZalriVioProfileFragment fragment) {
      injectZalriVioProfileFragment(fragment);
    }

    private ZalriVioProfileFragment injectZalriVioProfileFragment(
        ZalriVioProfileFragment instance) {
      // Only the router and localized strings reach this presenter; checkNotNullFromComponent
      // throws if the AppComponent returns null for the strings provider.
      BaseFragment_MembersInjector.injectPresenter(instance, new ZalriVioProfilePresenter(routerProvider.get(), Preconditions.checkNotNullFromComponent(appComponent.localizedStringsProvider())));
      // The remaining seven setters fill BaseFragment fields from the AppComponent, each
      // null-checked the same way.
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
