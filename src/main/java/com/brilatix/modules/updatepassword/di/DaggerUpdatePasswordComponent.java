/*
 * Wires an UpdatePasswordFragment from an AppComponent. factory() returns a Factory whose create
 * null-checks both arguments but keeps only the AppComponent. The resulting
 * UpdatePasswordComponentImpl then builds a fresh UpdatePasswordPresenter on each inject call and
 * sets the fragment's BaseFragment members from AppComponent accessors.
 */
package com.brilatix.modules.updatepassword.di;

import com.brilatix.app.di.AppComponent;
import com.brilatix.core.modules.view.fragments.BaseFragment_MembersInjector;
import com.brilatix.modules.updatepassword.presenter.UpdatePasswordPresenter;
import com.brilatix.modules.updatepassword.view.UpdatePasswordFragment;

import dagger.internal.DaggerGenerated;
import dagger.internal.Preconditions;

@DaggerGenerated
public final class DaggerUpdatePasswordComponent {
  /**
   * Private, so the class serves only as a holder for the static factory() entry point.
   */
  private DaggerUpdatePasswordComponent() {
  }

  public static UpdatePasswordComponent.Factory factory() {
    return new Factory();
  }

  public static final class UpdatePasswordComponentImpl implements UpdatePasswordComponent {
    public final AppComponent appComponent;

    public UpdatePasswordComponentImpl(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public final void inject(UpdatePasswordFragment fragment) {
      // The presenter is constructed inline rather than cached, so calling inject twice gives the
      // fragment a second presenter. Its five arguments are read from the AppComponent in the
      // presenter constructor's order.
      BaseFragment_MembersInjector.injectPresenter(fragment,
          new UpdatePasswordPresenter(Preconditions.checkNotNullFromComponent(appComponent.userInfoRepository()),
              Preconditions.checkNotNullFromComponent(appComponent.localizedStringsProvider()),
              Preconditions.checkNotNullFromComponent(appComponent.trackRepository()),
              Preconditions.checkNotNullFromComponent(appComponent.defaultCoroutineScope()),
              Preconditions.checkNotNullFromComponent(appComponent.appDispatcher())));
      // Each accessor result passes through checkNotNullFromComponent, which throws if the
      // AppComponent returns null. Injection then stops partway, with the members set before that
      // point already assigned.
      BaseFragment_MembersInjector.injectDarklyListener(fragment,
          Preconditions.checkNotNullFromComponent(appComponent.forceDarklyListener()));
      BaseFragment_MembersInjector.injectAppboyListener(fragment,
          Preconditions.checkNotNullFromComponent(appComponent.appboyListener()));
      BaseFragment_MembersInjector.injectPrimaryColorProvider(fragment,
          Preconditions.checkNotNullFromComponent(appComponent.primaryColorProvider()));
      BaseFragment_MembersInjector.injectSharedPreferences(fragment,
          Preconditions.checkNotNullFromComponent(appComponent.sharedPreferences()));
      BaseFragment_MembersInjector.injectFontsProvider(fragment,
          Preconditions.checkNotNullFromComponent(appComponent.fontsProvider()));
      BaseFragment_MembersInjector.injectColorsProvider(fragment,
          Preconditions.checkNotNullFromComponent(appComponent.colorsProvider()));
      BaseFragment_MembersInjector.injectConnectionMonitor(fragment,
          Preconditions.checkNotNullFromComponent(appComponent.connectionMonitor()));
    }
  }

  public static final class Factory implements UpdatePasswordComponent.Factory {
    private Factory() {
    }

    @Override
    public final UpdatePasswordComponent create(AppComponent appComponent, UpdatePasswordFragment fragment) {
      // The fragment is only null-checked here. It is not passed to the implementation, which
      // depends on the AppComponent alone.
      Preconditions.checkNotNull(appComponent);
      Preconditions.checkNotNull(fragment);
      return new UpdatePasswordComponentImpl(appComponent);
    }
  }
}
