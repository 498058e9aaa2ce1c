/*
 * Supplies the single dependency of UpdatePasswordResultDialogFragment. create in the nested
 * Factory null-checks the AppComponent and the fragment and keeps only the AppComponent. Each
 * inject call then copies the AppComponent's fontsProvider into the fragment through the
 * members-injector's static setter.
 */
package com.brilatix.modules.updatepassword.di;

import com.brilatix.app.di.AppComponent;
import com.brilatix.modules.updatepassword.view.UpdatePasswordResultDialogFragment;
import com.brilatix.modules.updatepassword.view.UpdatePasswordResultDialogFragment_MembersInjector;

import dagger.internal.DaggerGenerated;
import dagger.internal.Preconditions;

@DaggerGenerated
public final class DaggerUpdatePasswordResultFragmentDialogComponent {
  private DaggerUpdatePasswordResultFragmentDialogComponent() {
  }

  public static UpdatePasswordResultFragmentDialogComponent.Factory factory() {
    return new Factory();
  }

  public static final class DialogComponentImpl implements UpdatePasswordResultFragmentDialogComponent {
    public final AppComponent appComponent;

    public DialogComponentImpl(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public final void inject(UpdatePasswordResultDialogFragment fragment) {
      // Calls the static setter rather than a MembersInjector instance, so no provider object is
      // involved. If the AppComponent returns a null fontsProvider, the check throws before the
      // field is assigned.
      UpdatePasswordResultDialogFragment_MembersInjector.injectFontsProvider(fragment,
          Preconditions.checkNotNullFromComponent(appComponent.fontsProvider()));
    }
  }

  public static final class Factory implements UpdatePasswordResultFragmentDialogComponent.Factory {
    private Factory() {
    }

    @Override
    public final UpdatePasswordResultFragmentDialogComponent create(AppComponent appComponent,
        UpdatePasswordResultDialogFragment fragment) {
      Preconditions.checkNotNull(appComponent);
      Preconditions.checkNotNull(fragment);
      return new DialogComponentImpl(appComponent);
    }
  }
}
