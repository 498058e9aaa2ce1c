/*
 * Wires the universal article screen for one fragment. factory() returns a Factory whose create
 * checks both arguments for null and builds a component holding the app-wide AppComponent and the
 * given fragment. The component wraps the fragment in an instance factory and feeds it to a
 * memoizing router provider, so every presenter this component builds shares one router. inject
 * then fills the fragment's presenter and base-fragment services, taking each from AppComponent
 * and checking each for null as it is fetched.
 */
package com.brilatix.modules.articleview.universal.di;

import com.brilatix.app.di.AppComponent;
import com.brilatix.core.modules.view.fragments.BaseFragment_MembersInjector;
import com.brilatix.modules.articleview.universal.contract.UniversalArticleViewContract;
import com.brilatix.modules.articleview.universal.presenter.UniversalArticleViewPresenter;
import com.brilatix.modules.articleview.universal.router.UniversalArticleViewRouter_Factory;
import com.brilatix.modules.articleview.universal.view.UniversalArticleViewFragment;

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
public final class DaggerUniversalArticleViewComponent {
  private DaggerUniversalArticleViewComponent() {
  }

  public static UniversalArticleViewComponent.Factory factory() {
    // The int argument is ignored; the public constructor only forwards to the private no-argument
    // one.
    return new Factory(0);
  }

  public static final class Factory implements UniversalArticleViewComponent.Factory {
    public Factory(int i) {
      this();
    }

    private Factory() {
    }

    @Override
    public final UniversalArticleViewComponent create(AppComponent appComponent,
        UniversalArticleViewFragment fragment) {
      // Both checks run before any wiring, so a null AppComponent or fragment fails here with a
      // NullPointerException rather than later inside inject.
      Preconditions.checkNotNull(appComponent);
      Preconditions.checkNotNull(fragment);
      return new UniversalArticleViewComponentImpl(appComponent, fragment);
    }
  }

  public static final class UniversalArticleViewComponentImpl implements UniversalArticleViewComponent {
    public final AppComponent appComponent;

    public dagger.internal.Factory<UniversalArticleViewFragment> fragmentInstanceFactory;

    public Provider<UniversalArticleViewContract.Router> routerProvider;

    public UniversalArticleViewComponentImpl(AppComponent appComponentParam,
        UniversalArticleViewFragment fragmentParam) {
      this.appComponent = appComponentParam;
      initialize(appComponentParam, fragmentParam);

    }

    private void initialize(final AppComponent appComponentParam,
        final UniversalArticleViewFragment fragmentParam) {
      this.fragmentInstanceFactory = InstanceFactory.create(fragmentParam);
      // DoubleCheck keeps the first router built and returns it on later get calls. That router is
      // bound to the fragment given to create, not to the one later passed to inject. The raw
      // Provider cast lets the router factory be stored as a provider of the contract's Router
      // type.
      this.routerProvider = DoubleCheck.provider((Provider) UniversalArticleViewRouter_Factory.create(fragmentInstanceFactory));
    }

    @Override
    public final void inject(UniversalArticleViewFragment fragment) {
      injectMembers(fragment);
    }

    private UniversalArticleViewFragment injectMembers(UniversalArticleViewFragment instance) {
      // A new presenter is built on each inject call, but its router comes from the cached
      // provider. Every other argument is read from AppComponent through
      // checkNotNullFromComponent, which throws if AppComponent returns null. The arguments are
      // listed in the order the presenter constructor takes them.
      BaseFragment_MembersInjector.injectPresenter(instance, new UniversalArticleViewPresenter(routerProvider.get(), Preconditions.checkNotNullFromComponent(appComponent.navigationCommandHandler()), Preconditions.checkNotNullFromComponent(appComponent.localizedStringsProvider()), Preconditions.checkNotNullFromComponent(appComponent.tokenProvider()), Preconditions.checkNotNullFromComponent(appComponent.universalContentRepository()), Preconditions.checkNotNullFromComponent(appComponent.buildingsPublicRepository()), Preconditions.checkNotNullFromComponent(appComponent.userInfoRepository()), Preconditions.checkNotNullFromComponent(appComponent.trackRepository()), Preconditions.checkNotNullFromComponent(appComponent.amenitiesRepository()), Preconditions.checkNotNullFromComponent(appComponent.sharedPreferences()), Preconditions.checkNotNullFromComponent(appComponent.defaultCoroutineScope()), Preconditions.checkNotNullFromComponent(appComponent.appDispatcher())));
      // The remaining base-fragment fields are set one at a time. sharedPreferences is read from
      // AppComponent a second time here instead of reusing the value passed to the presenter
      // above.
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
