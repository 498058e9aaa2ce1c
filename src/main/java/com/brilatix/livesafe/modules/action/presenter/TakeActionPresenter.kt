/*
 * Presenter for the Take Action screen that turns each of its two click handlers into one router
 * navigation call.
 */
package com.brilatix.livesafe.modules.action.presenter

import com.brilatix.core.modules.view.BaseView
import com.brilatix.livesafe.modules.action.contract.TakeActionContract
import javax.inject.Inject

/**
 * Holds no state and reacts to no lifecycle call; clicks go to the router.
 */
class TakeActionPresenter @Inject constructor(
    private val router: TakeActionContract.Router
) : TakeActionContract.Presenter {

    override fun handleEmergencyOptionsClick() = router.openEmergencyOptions()

    override fun handleReportIncidentClick() = router.openReportIncident()

    /**
     * The view is ignored and not stored, so this presenter never calls back into it.
     */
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
