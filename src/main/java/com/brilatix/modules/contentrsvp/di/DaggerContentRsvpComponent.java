/*
 * Builds the injector component for ContentRsvpBottomSheet on top of an AppComponent. The factory
 * checks its arguments and returns a ContentRsvpComponentImpl that holds the AppComponent. inject
 * then assembles a ContentRsvpPresenter from five AppComponent services. It sets that presenter on
 * the bottom sheet, together with the fonts and colors providers.
 */
package com.brilatix.modules.contentrsvp.di;

import com.brilatix.app.di.AppComponent;
import com.brilatix.modules.contentrsvp.presenter.ContentRsvpPresenter;
import com.brilatix.modules.contentrsvp.view.ContentRsvpBottomSheet;
import com.brilatix.modules.contentrsvp.view.ContentRsvpBottomSheet_MembersInjector;

import dagger.internal.DaggerGenerated;
import dagger.internal.Preconditions;

@DaggerGenerated
public final class DaggerContentRsvpComponent {
  private DaggerContentRsvpComponent() {
  }

  public static ContentRsvpComponent.Factory factory() {
    return new ContentRsvpComponentFactory();
  }

  public static final class ContentRsvpComponentFactory implements ContentRsvpComponent.Factory {
    @Override
    public ContentRsvpComponent create(AppComponent appComponent,
        ContentRsvpBottomSheet contentRsvpBottomSheet) {
      // If either argument is null, creation fails here, before the component exists.
      Preconditions.checkNotNull(appComponent);
      Preconditions.checkNotNull(contentRsvpBottomSheet);
      return new ContentRsvpComponentImpl(appComponent);
    }
  }

  public static final class ContentRsvpComponentImpl implements ContentRsvpComponent {
    public final AppComponent appComponent;

    public ContentRsvpComponentImpl(AppComponent appComponent) {

      this.appComponent = appComponent;

    }

    @Override
    public void inject(ContentRsvpBottomSheet target) {
      injectContentRsvpBottomSheet(target);
    }

    private ContentRsvpBottomSheet injectContentRsvpBottomSheet(ContentRsvpBottomSheet instance) {
      // The presenter's arguments follow its constructor order: events repository, localized
      // strings, track repository, default coroutine scope, app dispatcher. Every inject call
      // builds a new presenter. checkNotNullFromComponent fails if any service returned by the
      // AppComponent is null.
      ContentRsvpBottomSheet_MembersInjector.injectPresenter(instance, new ContentRsvpPresenter(Preconditions.checkNotNullFromComponent(this.appComponent.eventsRepository()), Preconditions.checkNotNullFromComponent(this.appComponent.localizedStringsProvider()), Preconditions.checkNotNullFromComponent(this.appComponent.trackRepository()), Preconditions.checkNotNullFromComponent(this.appComponent.defaultCoroutineScope()), Preconditions.checkNotNullFromComponent(this.appComponent.appDispatcher())));
      // Fonts and colors are set only after the presenter. A null presenter dependency therefore
      // stops injection before these fields are touched.
      ContentRsvpBottomSheet_MembersInjector.injectFontsProvider(instance, Preconditions.checkNotNullFromComponent(this.appComponent.fontsProvider()));
      ContentRsvpBottomSheet_MembersInjector.injectColorsProvider(instance, Preconditions.checkNotNullFromComponent(this.appComponent.colorsProvider()));
      return instance;
    }
  }
}
