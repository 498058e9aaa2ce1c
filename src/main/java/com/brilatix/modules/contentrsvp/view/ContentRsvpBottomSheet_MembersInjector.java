/*
 * Sets the presenter, fonts provider and colors provider fields of a ContentRsvpBottomSheet from
 * three javax.inject Providers. The constructor, or create, stores the providers. Each
 * injectMembers call asks every provider for a value once, in the order presenter, fonts, colors,
 * and passes each value to a static setter. A component that already holds the values can call the
 * static setters directly; they write straight into the sheet's fields, so those fields must stay
 * visible to this package.
 */
package com.brilatix.modules.contentrsvp.view;

import com.brilatix.core.services.ColorsProvider;
import com.brilatix.core.services.FontsProvider;
import com.brilatix.modules.contentrsvp.presenter.ContentRsvpPresenter;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

@QualifierMetadata
@DaggerGenerated
public final class ContentRsvpBottomSheet_MembersInjector
    implements MembersInjector<ContentRsvpBottomSheet> {
  /**
   * Kept for the injector's whole life and asked again on every injectMembers, so whether each
   * sheet gets its own presenter depends on how this provider is scoped.
   */
  public final Provider<ContentRsvpPresenter> presenterProvider;

  public final Provider<FontsProvider> fontsProviderProvider;

  public final Provider<ColorsProvider> colorsProviderProvider;

  public ContentRsvpBottomSheet_MembersInjector(
      Provider<ContentRsvpPresenter> presenterProvider,
      Provider<FontsProvider> fontsProviderProvider,
      Provider<ColorsProvider> colorsProviderProvider) {
    this.presenterProvider = presenterProvider;
    this.fontsProviderProvider = fontsProviderProvider;
    this.colorsProviderProvider = colorsProviderProvider;
  }

  public static MembersInjector<ContentRsvpBottomSheet> create(
      Provider<ContentRsvpPresenter> presenterProvider,
      Provider<FontsProvider> fontsProviderProvider,
      Provider<ColorsProvider> colorsProviderProvider) {
    return new ContentRsvpBottomSheet_MembersInjector(
        presenterProvider, fontsProviderProvider, colorsProviderProvider);
  }

  @Override
  public void injectMembers(ContentRsvpBottomSheet instance) {
    // No null check is made, so a null from any provider is written into the field unchanged.
    injectPresenter(instance, presenterProvider.get());
    injectFontsProvider(instance, fontsProviderProvider.get());
    injectColorsProvider(instance, colorsProviderProvider.get());
  }

  @InjectedFieldSignature("com.brilatix.modules.contentrsvp.view.ContentRsvpBottomSheet.presenter")
  public static void injectPresenter(
      ContentRsvpBottomSheet instance, ContentRsvpPresenter presenter) {
    // Plain field assignment with no guard, so calling it again replaces the earlier value.
    instance.presenter = presenter;
  }

  @InjectedFieldSignature("com.brilatix.modules.contentrsvp.view.ContentRsvpBottomSheet.fontsProvider")
  public static void injectFontsProvider(
      ContentRsvpBottomSheet instance, FontsProvider fontsProvider) {
    instance.fontsProvider = fontsProvider;
  }

  @InjectedFieldSignature("com.brilatix.modules.contentrsvp.view.ContentRsvpBottomSheet.colorsProvider")
  public static void injectColorsProvider(
      ContentRsvpBottomSheet instance, ColorsProvider colorsProvider) {
    instance.colorsProvider = colorsProvider;
  }
}
