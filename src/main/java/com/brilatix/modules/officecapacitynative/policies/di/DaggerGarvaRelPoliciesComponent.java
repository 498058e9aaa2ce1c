/*
 * Wires GarvaRelPoliciesFragment for Dagger in the same shape as DaggerGarvaRelComponent:
 * factory() yields a Factory, create null-checks the AppComponent and fragment and keeps them in a
 * GarvaRelPoliciesComponentImpl, and inject sets the fragment's presenter and base members. This
 * presenter needs only localized strings and a router, so it reads far fewer AppComponent
 * accessors than the GarvaRel presenter does.
 */
package com.brilatix.modules.officecapacitynative.policies.di;

import com.brilatix.app.di.AppComponent;
import com.brilatix.core.modules.view.fragments.BaseFragment_MembersInjector;
import com.brilatix.modules.officecapacitynative.policies.presenter.GarvaRelPoliciesPresenter;
import com.brilatix.modules.officecapacitynative.policies.router.GarvaRelPoliciesRouter;
import com.brilatix.modules.officecapacitynative.policies.view.GarvaRelPoliciesFragment;

import dagger.internal.DaggerGenerated;
import dagger.internal.Preconditions;

@DaggerGenerated
public final class DaggerGarvaRelPoliciesComponent {
  private DaggerGarvaRelPoliciesComponent() {
  }

  public static GarvaRelPoliciesComponent.Factory factory() {
    return new Factory(0);
  }

  public static final class GarvaRelPoliciesComponentImpl implements GarvaRelPoliciesComponent {
    public final AppComponent appComponent;

    public final GarvaRelPoliciesFragment fragment;

    /**
     * Stores the fragment given to create; inject later builds the router from this stored one.
     */
    public GarvaRelPoliciesComponentImpl(AppComponent appComponent,
        GarvaRelPoliciesFragment fragmentParam) {
      this.appComponent = appComponent;
      this.fragment = fragmentParam;
    }

    @Override
    public final void inject(GarvaRelPoliciesFragment fragment) {
      // A new GarvaRelPoliciesPresenter and GarvaRelPoliciesRouter are made on every inject. The
      // router is built from the stored fragment, while the presenter is set on the inject
      // argument. A null from localizedStringsProvider() or any later accessor throws
      // NullPointerException through checkNotNullFromComponent.
      BaseFragment_MembersInjector.injectPresenter(fragment, new GarvaRelPoliciesPresenter(Preconditions.checkNotNullFromComponent(appComponent.localizedStringsProvider()), new GarvaRelPoliciesRouter(this.fragment)));
      BaseFragment_MembersInjector.injectDarklyListener(fragment, Preconditions.checkNotNullFromComponent(appComponent.forceDarklyListener()));
      BaseFragment_MembersInjector.injectAppboyListener(fragment, Preconditions.checkNotNullFromComponent(appComponent.appboyListener()));
      BaseFragment_MembersInjector.injectPrimaryColorProvider(fragment, Preconditions.checkNotNullFromComponent(appComponent.primaryColorProvider()));
      BaseFragment_MembersInjector.injectSharedPreferences(fragment, Preconditions.checkNotNullFromComponent(appComponent.sharedPreferences()));
      BaseFragment_MembersInjector.injectFontsProvider(fragment, Preconditions.checkNotNullFromComponent(appComponent.fontsProvider()));
      BaseFragment_MembersInjector.injectColorsProvider(fragment, Preconditions.checkNotNullFromComponent(appComponent.colorsProvider()));
      BaseFragment_MembersInjector.injectConnectionMonitor(fragment, Preconditions.checkNotNullFromComponent(appComponent.connectionMonitor()));
    }
  }

  public static final class Factory implements GarvaRelPoliciesComponent.Factory {
    public Factory(int i) {
      this();
    }

    private Factory() {
    }

    @Override
    public final GarvaRelPoliciesComponent create(AppComponent appComponent,
        GarvaRelPoliciesFragment fragment) {
      // Rejects a null AppComponent or fragment with NullPointerException, so inject never runs on
      // missing state.
      Preconditions.checkNotNull(appComponent);
      Preconditions.checkNotNull(fragment);
      return new GarvaRelPoliciesComponentImpl(appComponent, fragment);
    }
  }
}
