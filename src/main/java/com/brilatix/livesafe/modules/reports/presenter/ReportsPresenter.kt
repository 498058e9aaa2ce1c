/*
 * Presenter for the reports screen that meets the contract with empty bodies: every view-binding,
 * lifecycle and localization callback does nothing, so it keeps no view reference and holds no
 * state.
 */
package com.brilatix.livesafe.modules.reports.presenter

import com.brilatix.core.modules.view.BaseView
import com.brilatix.livesafe.modules.reports.contract.ReportsContract
import javax.inject.Inject

class ReportsPresenter @Inject constructor(

) : ReportsContract.Presenter {
    override fun <ViewType : BaseView> bindView(view: ViewType) {
        // no-op
    }

    override fun unbindView() {
        // no-op
    }

    override fun onViewCreated() {
        // no-op
    }

    override fun onViewDestroyed() {
        // no-op
    }

    override fun loadLocalization(keys: List<String>?) {
        // no-op
    }
}
