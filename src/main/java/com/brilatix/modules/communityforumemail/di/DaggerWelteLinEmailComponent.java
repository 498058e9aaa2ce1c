/*
 * Supplies a WelteLinEmailFragment with its dependencies, all taken from an AppComponent.
 * factory() returns a Factory whose create checks that both arguments are non-null and builds a
 * WelteLinEmailComponentImpl that keeps only the AppComponent. The fragment argument is checked
 * but not stored. Each inject call builds a new WelteLinEmailPresenter from five AppComponent
 * accessors, then sets it and seven base-fragment members on the fragment. The component holds no
 * other state, so repeated inject calls never share a presenter.
 */
package com.brilatix.modules.communityforumemail.di;

import com.brilatix.app.di.AppComponent;
import com.brilatix.core.modules.view.fragments.BaseFragment_MembersInjector;
import com.brilatix.modules.communityforumemail.presenter.WelteLinEmailPresenter;
import com.brilatix.modules.communityforumemail.view.WelteLinEmailFragment;

import dagger.internal.DaggerGenerated;
import dagger.internal.Preconditions;

@DaggerGenerated
public final class DaggerWelteLinEmailComponent {
  /**
   * The private constructor keeps the class from being instantiated, so factory() is the only way
   * in.
   */
  private DaggerWelteLinEmailComponent() {
  }

  public static WelteLinEmailComponent.Factory factory() {
    return new Factory();
  }

  public static final class WelteLinEmailComponentImpl implements WelteLinEmailComponent {
    /**
     * This is the only source of dependencies. Its accessors are called again on every inject
     * rather than cached here.
     */
    public final AppComponent appComponent;

    public WelteLinEmailComponentImpl(AppComponent appComponent) {

      this.appComponent = appComponent;
    }

    @Override
    public final void inject(WelteLinEmailFragment fragment) {
      injectWelteLinEmailFragment(fragment);
    }

    private WelteLinEmailFragment injectWelteLinEmailFragment(WelteLinEmailFragment instance) {
      // checkNotNullFromComponent throws a NullPointerException when an accessor returns null, so
      // a missing app-level binding fails during injection rather than later in the presenter. The
      // presenter takes no router, so this component needs nothing from the fragment.
      BaseFragment_MembersInjector.injectPresenter(instance, new WelteLinEmailPresenter(Preconditions.checkNotNullFromComponent(appComponent.welteLinRepository()), Preconditions.checkNotNullFromComponent(appComponent.localizedStringsProvider()), Preconditions.checkNotNullFromComponent(appComponent.trackRepository()), Preconditions.checkNotNullFromComponent(appComponent.defaultCoroutineScope()), Preconditions.checkNotNullFromComponent(appComponent.appDispatcher())));
      BaseFragment_MembersInjector.injectDarklyListener(instance, Preconditions.checkNotNullFromComponent(appComponent.forceDarklyListener()));
      BaseFragment_MembersInjector.injectAppboyListener(instance, Preconditions.checkNotNullFromComponent(appComponent.appboyListener()));
      BaseFragment_MembersInjector.injectPrimaryColorProvider(instance, Preconditions.checkNotNullFromComponent(appComponent.primaryColorProvider()));
      BaseFragment_MembersInjector.injectSharedPreferences(instance, Preconditions.checkNotNullFromComponent(appComponent.sharedPreferences()));
      BaseFragment_MembersInjector.injectFontsProvider(instance, Preconditions.checkNotNullFromComponent(appComponent.fontsProvider()));
      BaseFragment_MembersInjector.injectColorsProvider(instance, Preconditions.checkNotNullFromComponent(appComponent.colorsProvider()));
      BaseFragment_MembersInjector.injectConnectionMonitor(instance, Preconditions.checkNotNullFromComponent(appComponent.connectionMonitor()));
      // The returned fragment is discarded by inject, which only needs the side effects of these
      // setters.
      return instance;
    }
  }

  public static final class Factory implements WelteLinEmailComponent.Factory {
    @Override
    public final WelteLinEmailComponent create(AppComponent appComponent,
        WelteLinEmailFragment fragment) {
      Preconditions.checkNotNull(appComponent);
      Preconditions.checkNotNull(fragment);
      // Only the AppComponent is passed on, because the injection shown here reads nothing from
      // the fragment.
      return new WelteLinEmailComponentImpl(appComponent);
    }
  }
}
