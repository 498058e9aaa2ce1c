/*
 * Builds the dependency component for the farms dialog fragment. The factory null-checks the
 * AppComponent and the fragment. Unlike the RSVP component, it keeps the fragment, because each
 * inject call wraps it in a new FarmsDialogRouter for the presenter. inject sets the fragment's
 * presenter and fonts provider. It builds a fresh presenter on every call from that router plus
 * six AppComponent dependencies.
 */
package com.brilatix.modules.farms.di;

import com.brilatix.app.di.AppComponent;
import com.brilatix.modules.farms.presenter.FarmsDialogPresenter;
import com.brilatix.modules.farms.router.FarmsDialogRouter;
import com.brilatix.modules.farms.view.FarmsDialogFragment;
import com.brilatix.modules.farms.view.FarmsDialogFragment_MembersInjector;

import dagger.internal.DaggerGenerated;
import dagger.internal.Preconditions;

@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class DaggerFarmsDialogComponent {
  private DaggerFarmsDialogComponent() {
  }

  public static FarmsDialogComponent.Factory factory() {
    return new FarmsDialogComponentFactory();
  }

  public static final class FarmsDialogComponentFactory implements FarmsDialogComponent.Factory {
    private FarmsDialogComponentFactory() {
    }

    @Override
    public FarmsDialogComponent create(AppComponent appComponent, FarmsDialogFragment context) {
      // Both checks throw NullPointerException before the component is built. The fragment check
      // matters here because the fragment is stored and used later.
      Preconditions.checkNotNull(appComponent);
      Preconditions.checkNotNull(context);
      return new FarmsDialogComponentImpl(appComponent, context);
    }
  }

  public static final class FarmsDialogComponentImpl implements FarmsDialogComponent {
    /**
     * This is the fragment given to create, which may not be the one passed to inject. The router
     * is always built around this stored fragment. So if inject receives a different fragment,
     * that fragment's presenter still routes through this one.
     */
    public final FarmsDialogFragment context;

    /**
     * Dependencies are read from here on each inject call, not at creation.
     */
    public final AppComponent appComponent;

    public FarmsDialogComponentImpl(AppComponent appComponent,
        FarmsDialogFragment contextParam) {
      this.context = contextParam;
      this.appComponent = appComponent;
    }

    @Override
    public void inject(FarmsDialogFragment farmsDialogFragment) {
      // Arguments are evaluated left to right, so the router is built first. If a later
      // checkNotNullFromComponent then throws, nothing is assigned to the fragment.
      FarmsDialogFragment_MembersInjector.injectPresenter(farmsDialogFragment, new FarmsDialogPresenter(new FarmsDialogRouter(context), Preconditions.checkNotNullFromComponent(appComponent.farmRepository()), Preconditions.checkNotNullFromComponent(appComponent.sharedPreferences()), Preconditions.checkNotNullFromComponent(appComponent.localizedStringsProvider()), Preconditions.checkNotNullFromComponent(appComponent.trackRepository()), Preconditions.checkNotNullFromComponent(appComponent.defaultCoroutineScope()), Preconditions.checkNotNullFromComponent(appComponent.appDispatcher())));
      // Only fonts are injected here; this component never sets a colors provider.
      FarmsDialogFragment_MembersInjector.injectFontsProvider(farmsDialogFragment, Preconditions.checkNotNullFromComponent(appComponent.fontsProvider()));
    }
  }
}
