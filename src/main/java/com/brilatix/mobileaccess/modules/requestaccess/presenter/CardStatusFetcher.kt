/*
 * Reads the card status for the default building from the presenter's repository as a flow and
 * forwards each value to the presenter through a private collector tied to the caller's scope.
 * Because fetch is a CoroutineScope extension, it can only be called from inside a scope.
 */
package com.brilatix.mobileaccess.modules.requestaccess.presenter

import com.brilatix.mobileaccess.entities.mobileaccess.CardStatusResponseEntity
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.FlowCollector
import timber.log.Timber

class CardStatusFetcher(
    private val presenter: RequestAccessPresenter
) {

    private class CardStatusCollector(
        private val presenter: RequestAccessPresenter,
        private val scope: CoroutineScope
    ) : FlowCollector<CardStatusResponseEntity> {
        override suspend fun emit(value: CardStatusResponseEntity) {
            // Each emitted status goes through cardStatusUpdate, then to inMain with the scope
            // captured from fetch.
            presenter.inMain(scope, cardStatusUpdate(value, presenter))
        }
    }

    suspend fun CoroutineScope.fetch() {
        // The catch covers the uuid lookup, the repository call and the whole collection, so any
        // failure ends further updates and is only logged.
        try {
            presenter.mobileAccessRepository.getCardStatus(
                presenter.defaultBuildingUuidProvider.getDefaultBuildingUuid().toString()
            ).collect(CardStatusCollector(presenter, this@fetch))
        } catch (throwable: Throwable) {
            Timber.e(throwable, "Unable to receive card status")
            presenter.sendLocalLogger("get card status api /acs-state", throwable, mapOf("error" to throwable.message.toString()))
        }
    }
}
