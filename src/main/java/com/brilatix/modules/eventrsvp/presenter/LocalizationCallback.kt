/*
 * Passes loaded localized values to the presenter's view, then sets the view up with the user id;
 * both calls are skipped when there is no view.
 */
package com.brilatix.modules.eventrsvp.presenter

class LocalizationCallback(private val presenter: EventRsvpPresenter) : (Map<String, String>) -> Unit {

    override fun invoke(values: Map<String, String>) {
        presenter.view?.setLocalization(values)
        presenter.view?.setView(presenter.userUuid)
    }
}
