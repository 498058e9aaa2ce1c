/*
 * Flow collector for the open-door flow: each response is passed, with the presenter and the card
 * id given at construction, to CardActionResultHandler.update through coInMain on the main
 * dispatcher.
 */
package com.brilatix.mobileaccess.modules.card.presenter

import com.brilatix.core.utils.extensions.coInMain
import com.brilatix.macmanager.entities.MACResponse
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.FlowCollector

class OpenDoorResponseCollector(
    private val scope: CoroutineScope,
    private val presenter: CardPresenter,
    private val cardId: String
) : FlowCollector<MACResponse> {

    override suspend fun emit(response: MACResponse) {
        coInMain(scope, presenter.defaultDispatchersProvider.main, { CardActionResultHandler(presenter, response, cardId).update() })

    }

}
