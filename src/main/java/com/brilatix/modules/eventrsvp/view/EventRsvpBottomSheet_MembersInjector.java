/*
 * Fills the three injectable fields of an EventRsvpBottomSheet: the presenter, the fonts provider
 * and the colors provider. injectMembers takes one value from each stored Provider and hands it to
 * the matching static setter, which writes directly into the sheet's field.
 * DaggerEventRsvpComponent calls these setters on their own, passing values it built itself
 * instead of going through the providers. Because the writes are direct, the sheet's three fields
 * must not be private.
 */
package com.brilatix.modules.eventrsvp.view;

import com.brilatix.core.services.ColorsProvider;
import com.brilatix.core.services.FontsProvider;
import com.brilatix.modules.eventrsvp.presenter.EventRsvpPresenter;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

@DaggerGenerated
@QualifierMetadata
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava",
    "cast",
    "deprecation"
})
public final class EventRsvpBottomSheet_MembersInjector implements MembersInjector<EventRsvpBottomSheet> {
  // A Provider is kept instead of an instance, so each injectMembers call receives whatever the
  // provider yields at that moment. For example, it gets a new presenter each time when backed by
  // EventRsvpPresenter_Factory.
  public final Provider<EventRsvpPresenter> presenterProvider;

  public final Provider<FontsProvider> fontsProvider;

  public final Provider<ColorsProvider> colorsProvider;

  public EventRsvpBottomSheet_MembersInjector(Provider<EventRsvpPresenter> presenterProvider,
      Provider<FontsProvider> fontsProvider, Provider<ColorsProvider> colorsProvider) {
    this.presenterProvider = presenterProvider;
    this.fontsProvider = fontsProvider;
    this.colorsProvider = colorsProvider;
  }

  public static MembersInjector<EventRsvpBottomSheet> create(
      Provider<EventRsvpPresenter> presenterProvider, Provider<FontsProvider> fontsProvider,
      Provider<ColorsProvider> colorsProvider) {
    return new EventRsvpBottomSheet_MembersInjector(presenterProvider, fontsProvider, colorsProvider);
  }

  @Override
  public void injectMembers(EventRsvpBottomSheet instance) {
    // Fields are set in the order presenter, fonts, colors. If a provider throws, the fields
    // before it are already set and the fields after it are left untouched.
    injectPresenter(instance, presenterProvider.get());
    injectFontsProvider(instance, fontsProvider.get());
    injectColorsProvider(instance, colorsProvider.get());
  }

  @InjectedFieldSignature("com.brilatix.modules.eventrsvp.view.EventRsvpBottomSheet.presenter")
  public static void injectPresenter(EventRsvpBottomSheet instance, EventRsvpPresenter presenter) {
    // This is a plain assignment with no null check. Calling it again replaces the previous
    // presenter.
    instance.presenter = presenter;
  }

  @InjectedFieldSignature("com.brilatix.modules.eventrsvp.view.EventRsvpBottomSheet.fontsProvider")
  public static void injectFontsProvider(EventRsvpBottomSheet instance, FontsProvider fontsProvider) {
    // This is also a plain assignment. A null value is stored as is.
    instance.fontsProvider = fontsProvider;
  }

  @InjectedFieldSignature("com.brilatix.modules.eventrsvp.view.EventRsvpBottomSheet.colorsProvider")
  public static void injectColorsProvider(EventRsvpBottomSheet instance,
      ColorsProvider colorsProvider) {
    // The colors provider is the last field set by injectMembers.
    instance.colorsProvider = colorsProvider;
  }
}
