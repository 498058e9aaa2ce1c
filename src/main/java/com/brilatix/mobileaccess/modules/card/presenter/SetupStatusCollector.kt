/*
 * Flow collector for the presenter's isSetup flow; a response that passes both isReaderSetup and
 * macResponseParam makes the presenter load active credentials, and any other response is ignored.
 */
package com.brilatix.mobileaccess.modules.card.presenter

import com.brilatix.macmanager.entities.MACResponse
import com.brilatix.mobileaccess.utils.isReaderSetup
import com.brilatix.mobileaccess.utils.macResponseParam
import kotlinx.coroutines.flow.FlowCollector

class SetupStatusCollector(private val presenter: CardPresenter) : FlowCollector<MACResponse> {

    override suspend fun emit(response: MACResponse) {
        if (isReaderSetup(response) && macResponseParam(response)) {
            presenter.getActiveCredentials()
        }
    }

}
