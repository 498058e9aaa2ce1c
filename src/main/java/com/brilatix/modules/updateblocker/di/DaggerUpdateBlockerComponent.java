/*
 * Wires an UpdateBlockerFragment from an AppComponent. factory() hands out a Factory whose
 * create() null-checks both arguments and stores them in an UpdateBlockerComponentImpl. inject()
 * then sets the fragment's presenter and seven more base fragment members, each fetched from the
 * AppComponent. The router inside the presenter is built from the fragment stored by create(), so
 * create() must come first.
 */
package com.brilatix.modules.updateblocker.di;

import com.brilatix.app.di.AppComponent;
import com.brilatix.core.modules.view.fragments.BaseFragment_MembersInjector;
import com.brilatix.modules.updateblocker.presenter.UpdateBlockerPresenter;
import com.brilatix.modules.updateblocker.router.UpdateBlockerRouter;
import com.brilatix.modules.updateblocker.view.UpdateBlockerFragment;

import dagger.internal.DaggerGenerated;
import dagger.internal.Preconditions;

@DaggerGenerated
public final class DaggerUpdateBlockerComponent {
  private DaggerUpdateBlockerComponent() {
  }

  public static UpdateBlockerComponent.Factory factory() {
    return new Factory();
  }

  public static final class Factory implements UpdateBlockerComponent.Factory {
    @Override
    public UpdateBlockerComponent create(AppComponent appComponent, UpdateBlockerFragment fragment) {
      // Either argument being null throws NullPointerException here, before any component exists.
      Preconditions.checkNotNull(appComponent);
      Preconditions.checkNotNull(fragment);
      return new UpdateBlockerComponentImpl(appComponent, fragment);
    }
  }

  public static final class UpdateBlockerComponentImpl implements UpdateBlockerComponent {
    public final AppComponent appComponent;

    public final UpdateBlockerFragment fragment;

    public UpdateBlockerComponentImpl(AppComponent appComponent,
        UpdateBlockerFragment fragmentParam) {
      this.appComponent = appComponent;
      this.fragment = fragmentParam;
    }

    @Override
    public void inject(UpdateBlockerFragment fragment) {
      injectUpdateBlockerFragment(fragment);
    }

    /**
     * Each call constructs a fresh UpdateBlockerPresenter and UpdateBlockerRouter; the router uses
     * the fragment field from create() while members go into the instance argument. The presenter
     * takes six dependencies, five from the AppComponent, each passing through
     * checkNotNullFromComponent, which throws if that AppComponent method returned null.
     */
    private UpdateBlockerFragment injectUpdateBlockerFragment(UpdateBlockerFragment instance) {
      BaseFragment_MembersInjector.injectPresenter(instance, new UpdateBlockerPresenter(Preconditions.checkNotNullFromComponent(appComponent.localizedStringsProvider()), Preconditions.checkNotNullFromComponent(appComponent.updateBlockerRepository()), new UpdateBlockerRouter(fragment), Preconditions.checkNotNullFromComponent(appComponent.trackRepository()), Preconditions.checkNotNullFromComponent(appComponent.defaultCoroutineScope()), Preconditions.checkNotNullFromComponent(appComponent.appDispatcher())));
      // The base fragment members follow in this fixed order after the presenter; a null from any
      // AppComponent method stops injection partway, leaving earlier members already set.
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
