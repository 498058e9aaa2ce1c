/*
 * Flow collector that, for each emitted list of credential responses, builds an
 * ActiveCredentialsUpdater with the presenter and runs its update through coInMain on the
 * presenter's main dispatcher.
 */
package com.brilatix.mobileaccess.modules.card.presenter

import com.brilatix.core.utils.extensions.coInMain
import com.brilatix.macmanager.entities.MACResponse
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.FlowCollector

class ActiveCredentialsCollector(private val scope: CoroutineScope, private val presenter: CardPresenter) : FlowCollector<List<MACResponse>> {

    override suspend fun emit(value: List<MACResponse>) {
        coInMain(scope, presenter.defaultDispatchersProvider.main, { ActiveCredentialsUpdater(presenter, value).update() })
    }

}
