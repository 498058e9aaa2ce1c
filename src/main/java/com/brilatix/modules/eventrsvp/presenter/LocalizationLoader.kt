package com.brilatix.modules.eventrsvp.presenter

/**
 * Each load passes a new callback holding the presenter, which looks up the view again when values
 * arrive.
 */
class LocalizationLoader(private val presenter: EventRsvpPresenter) {

    // Requests localized values for the view's keys; returns null when there is no view or no keys
    fun load() = presenter.view?.getLocalizationKeys()?.let { localizationKeys ->
        presenter.localizationProvider.getValues(localizationKeys, LocalizationCallback(presenter))
    }

}
