/*
 * Builds the dependency component for the RSVP bottom sheet. factory() hands out a factory whose
 * create method null-checks both arguments and wraps the app-wide component. inject then fills the
 * sheet's presenter, fonts provider and colors provider. A fresh EventRsvpPresenter is built on
 * every inject call from seven objects read from the AppComponent, so nothing is cached between
 * injections. The sheet passed to create is checked but not stored, since building the presenter
 * does not need it.
 */
package com.brilatix.modules.eventrsvp.di;

import com.brilatix.app.di.AppComponent;
import com.brilatix.modules.eventrsvp.presenter.EventRsvpPresenter;
import com.brilatix.modules.eventrsvp.view.EventRsvpBottomSheet;
import com.brilatix.modules.eventrsvp.view.EventRsvpBottomSheet_MembersInjector;

import dagger.internal.DaggerGenerated;
import dagger.internal.Preconditions;

@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class DaggerEventRsvpComponent {
  // The class is only an entry point for factory(), so it is never instantiated.
  private DaggerEventRsvpComponent() {
  }

  // Returns a new, stateless factory on each call.
  public static EventRsvpComponent.Factory factory() {
    return new EventRsvpComponentFactory();
  }

  public static final class EventRsvpComponentFactory implements EventRsvpComponent.Factory {
    private EventRsvpComponentFactory() {
    }

    @Override
    public EventRsvpComponent create(AppComponent appComponent, EventRsvpBottomSheet context) {
      // Both checks throw NullPointerException before any component exists, so a missing argument
      // fails at creation rather than later at inject time.
      Preconditions.checkNotNull(appComponent);
      Preconditions.checkNotNull(context);
      return new EventRsvpComponentImpl(appComponent);
    }
  }

  public static final class EventRsvpComponentImpl implements EventRsvpComponent {
    /**
     * This is the component's only state. Every dependency is read from it when inject runs, not
     * when the component is created.
     */
    public final AppComponent appComponent;

    public EventRsvpComponentImpl(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public void inject(EventRsvpBottomSheet eventRsvpDialogFragment) {
      // checkNotNullFromComponent throws if any AppComponent accessor returns null, so a presenter
      // with a null argument is never assigned. The presenter is set before the fonts and colors
      // providers.
      EventRsvpBottomSheet_MembersInjector.injectPresenter(eventRsvpDialogFragment, new EventRsvpPresenter(Preconditions.checkNotNullFromComponent(appComponent.eventsRepository()), Preconditions.checkNotNullFromComponent(appComponent.buildingsPublicRepository()), Preconditions.checkNotNullFromComponent(appComponent.userInfoRepository()), Preconditions.checkNotNullFromComponent(appComponent.localizedStringsProvider()), Preconditions.checkNotNullFromComponent(appComponent.trackRepository()), Preconditions.checkNotNullFromComponent(appComponent.defaultCoroutineScope()), Preconditions.checkNotNullFromComponent(appComponent.appDispatcher())));
      EventRsvpBottomSheet_MembersInjector.injectFontsProvider(eventRsvpDialogFragment, Preconditions.checkNotNullFromComponent(appComponent.fontsProvider()));
      EventRsvpBottomSheet_MembersInjector.injectColorsProvider(eventRsvpDialogFragment, Preconditions.checkNotNullFromComponent(appComponent.colorsProvider()));
    }
  }
}
