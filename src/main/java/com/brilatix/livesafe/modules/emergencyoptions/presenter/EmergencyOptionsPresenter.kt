/*
 * Presenter for the Emergency Options screen with no dependencies and no state. Every contract
 * method, bindView included, does nothing, so the view gets no calls from it.
 */
package com.brilatix.livesafe.modules.emergencyoptions.presenter

import com.brilatix.core.modules.view.BaseView
import com.brilatix.livesafe.modules.emergencyoptions.contract.EmergencyOptionsContract
import javax.inject.Inject

class EmergencyOptionsPresenter @Inject constructor(

) : EmergencyOptionsContract.Presenter {

    override fun <ViewType : BaseView> bindView(view: ViewType) {
    }

    override fun unbindView() {
    }

    override fun onViewCreated() {
    }

    override fun loadLocalization(keys: List<String>?) {
    }

    override fun onViewDestroyed() {
    }
}
