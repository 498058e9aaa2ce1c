/*
 * Injects MainActivity, with shared preferences as its only dependency, taken from the app
 * component. The factory checks both the app component and the activity for null. Only the app
 * component is kept by the built component, and inject fills the activity's shared preferences.
 */
package com.brilatix.modules.main.di;

import static dagger.internal.Preconditions.checkNotNull;
import static dagger.internal.Preconditions.checkNotNullFromComponent;

import com.brilatix.app.di.AppComponent;
import com.brilatix.modules.main.view.MainActivity;
import com.brilatix.modules.main.view.MainActivity_MembersInjector;

import dagger.internal.DaggerGenerated;

@DaggerGenerated
public final class DaggerMainActivityComponent {
  private DaggerMainActivityComponent() {
  }

  public static MainActivityComponent.Factory factory() {
    return new MainActivityComponentFactory();
  }

  public static final class MainActivityComponentFactory implements MainActivityComponent.Factory {
    private MainActivityComponentFactory() {
    }

    @Override
    public MainActivityComponent create(AppComponent appComponent, MainActivity activity) {
      checkNotNull(appComponent);
      checkNotNull(activity);
      // The activity is only null-checked here; injection works on whatever activity is later
      // passed to inject.
      return new MainActivityComponentImpl(appComponent);
    }
  }

  public static final class MainActivityComponentImpl implements MainActivityComponent {
    public final AppComponent appComponent;

    public MainActivityComponentImpl(AppComponent appComponentParam) {
      this.appComponent = appComponentParam;
    }

    @Override
    public void inject(MainActivity activity) {
      injectMainActivity(activity);
    }

    /**
     * Throws NullPointerException if the app component returns null shared preferences.
     */
    private MainActivity injectMainActivity(MainActivity instance) {
      MainActivity_MembersInjector.injectSharedPreferences(instance, checkNotNullFromComponent(appComponent.sharedPreferences()));
      return instance;
    }
  }
}
