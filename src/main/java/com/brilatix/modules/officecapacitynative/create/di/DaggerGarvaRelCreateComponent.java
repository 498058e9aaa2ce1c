/*
 * Wires the create screen under the office capacity module. Factory.create null-checks both
 * arguments and returns a component that keeps the app component and the fragment. Nothing is
 * cached. Each inject call builds a new router around the stored fragment and a new presenter from
 * eight dependencies, seven of them taken from the app component. It then writes the presenter and
 * the app-level services into the fragment's base-class fields.
 */
package com.brilatix.modules.officecapacitynative.create.di;

import com.brilatix.app.di.AppComponent;
import com.brilatix.core.modules.view.fragments.BaseFragment_MembersInjector;
import com.brilatix.modules.officecapacitynative.create.presenter.GarvaRelCreatePresenter;
import com.brilatix.modules.officecapacitynative.create.router.GarvaRelCreateRouter;
import com.brilatix.modules.officecapacitynative.create.view.GarvaRelCreateFragment;

import dagger.internal.DaggerGenerated;
import dagger.internal.Preconditions;

@DaggerGenerated
public final class DaggerGarvaRelCreateComponent {
  private DaggerGarvaRelCreateComponent() {
  }

  public static GarvaRelCreateComponent.Factory factory() {
    return new Factory();
  }

  public static final class Factory implements GarvaRelCreateComponent.Factory {
    private Factory() {
    }

    @Override
    public GarvaRelCreateComponent create(AppComponent appComponent,
        GarvaRelCreateFragment fragment) {
      Preconditions.checkNotNull(appComponent);
      Preconditions.checkNotNull(fragment);
      return new GarvaRelCreateComponentImpl(appComponent, fragment);
    }
  }

  public static final class GarvaRelCreateComponentImpl implements GarvaRelCreateComponent {
    public final AppComponent appComponent;

    /**
     * The router always wraps this creation-time fragment, not the instance later passed to
     * inject. Injecting a different fragment would give its presenter a router bound to this one.
     */
    public final GarvaRelCreateFragment fragment;

    public GarvaRelCreateComponentImpl(AppComponent appComponentParam,
        GarvaRelCreateFragment fragmentParam) {
      this.appComponent = appComponentParam;
      this.fragment = fragmentParam;

    }

    private GarvaRelCreateRouter getGarvaRelCreateRouter() {
      // Returns a new router on each call, so separate presenter builds never share a router.
      return new GarvaRelCreateRouter(this.fragment);
    }

    private GarvaRelCreatePresenter getGarvaRelCreatePresenter(
        ) {
      // Java evaluates these arguments left to right, so a null from an earlier accessor throws
      // before later accessors are called. The argument order must match the presenter's
      // constructor, with the router in fifth place.
      return new GarvaRelCreatePresenter(Preconditions.checkNotNullFromComponent(appComponent.buildingsPublicRepository()), Preconditions.checkNotNullFromComponent(appComponent.userInfoRepository()), Preconditions.checkNotNullFromComponent(appComponent.garvaRelRepository()), Preconditions.checkNotNullFromComponent(appComponent.localizedStringsProvider()), getGarvaRelCreateRouter(), Preconditions.checkNotNullFromComponent(appComponent.trackRepository()), Preconditions.checkNotNullFromComponent(appComponent.defaultCoroutineScope()), Preconditions.checkNotNullFromComponent(appComponent.appDispatcher()));
    }

    @Override
    public void inject(GarvaRelCreateFragment fragment) {
      injectGarvaRelCreateFragment(fragment);
    }

    private GarvaRelCreateFragment injectGarvaRelCreateFragment(
        GarvaRelCreateFragment instance) {

      // Follows the same order as the notifications component: presenter first, then seven guarded
      // app-level values. A null after the presenter leaves the fragment partly injected.
      BaseFragment_MembersInjector.injectPresenter(instance, getGarvaRelCreatePresenter());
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
