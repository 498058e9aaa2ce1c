/*
 * Builds the object graph for the details fragment. factory() hands out a Factory whose create
 * call checks both arguments for null and returns a component bound to one AppComponent and one
 * fragment. The component wraps that fragment in a provider and feeds it to a once-only router
 * provider. On each inject call it constructs a fresh ZalriVioPresenter from the shared router
 * plus six services pulled from the AppComponent, then fills the fragment's base-class fields.
 * create must come before inject, since the router provider only exists after the component's
 * constructor has run.
 */
package com.brilatix.modules.zalrivio.details.di;

import com.brilatix.app.di.AppComponent;
import com.brilatix.core.modules.view.fragments.BaseFragment_MembersInjector;
import com.brilatix.modules.zalrivio.details.contract.ZalriVioContract;
import com.brilatix.modules.zalrivio.details.presenter.ZalriVioPresenter;
import com.brilatix.modules.zalrivio.details.router.ZalriVioRouter_Factory;
import com.brilatix.modules.zalrivio.details.view.ZalriVioFragment;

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
public final class DaggerZalriVioComponent {
  private DaggerZalriVioComponent() {
  }

  public static ZalriVioComponent.Factory factory() {
    return new Factory();
  }

  public static final class Factory implements ZalriVioComponent.Factory {
    private Factory() {
    }

    @Override
    public ZalriVioComponent create(AppComponent appComponent,
        ZalriVioFragment fragment) {
      // Null arguments fail here with a NullPointerException, before any provider is built.
      Preconditions.checkNotNull(appComponent);
      Preconditions.checkNotNull(fragment);
      return new ZalriVioComponentImpl(appComponent, fragment);
    }
  }

  public static final class ZalriVioComponentImpl implements ZalriVioComponent {
    public Provider<ZalriVioContract.Router> routerProvider;

    public final AppComponent appComponent;

    public dagger.internal.Factory<ZalriVioFragment> fragmentProvider;

    public ZalriVioComponentImpl(AppComponent appComponent,
        ZalriVioFragment fragmentParam) {
      this.appComponent = appComponent;

      initialize(appComponent, fragmentParam);
    }

    @SuppressWarnings("unchecked")
    private void initialize(final AppComponent appComponent,
        final ZalriVioFragment fragmentParam) {
      this.fragmentProvider = InstanceFactory.create(fragmentParam);
      // DoubleCheck makes the router a lazy single instance per component: the first get builds it
      // from the fragment given to create, and later inject calls reuse it even if they pass a
      // different fragment. The raw cast lets the Factory of ZalriVioRouter be stored as a
      // Provider of the contract's Router type.
      this.routerProvider = DoubleCheck.provider((Provider) ZalriVioRouter_Factory.create(fragmentProvider));
    }

    @Override
    public void inject(ZalriVioFragment fragment) {
      injectZalriVioFragment(fragment);
    }

    private ZalriVioFragment injectZalriVioFragment(
        ZalriVioFragment instance) {
      // A new presenter is built on every inject call directly through its constructor, not
      // through ZalriVioPresenter_Factory. Each AppComponent value goes through
      // checkNotNullFromComponent, so a null from the AppComponent throws here rather than
      // reaching the presenter.
      BaseFragment_MembersInjector.injectPresenter(instance, new ZalriVioPresenter(routerProvider.get(), Preconditions.checkNotNullFromComponent(appComponent.userInfoRepository()), Preconditions.checkNotNullFromComponent(appComponent.welteLinRepository()), Preconditions.checkNotNullFromComponent(appComponent.localizedStringsProvider()), Preconditions.checkNotNullFromComponent(appComponent.trackRepository()), Preconditions.checkNotNullFromComponent(appComponent.defaultCoroutineScope()), Preconditions.checkNotNullFromComponent(appComponent.appDispatcher())));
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
