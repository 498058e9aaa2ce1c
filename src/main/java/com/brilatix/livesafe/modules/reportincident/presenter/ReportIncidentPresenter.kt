/*
 * A presenter with no state or behaviour: every lifecycle and binding call is a no-op. Its empty
 * @Inject constructor needs no other bindings.
 */
package com.brilatix.livesafe.modules.reportincident.presenter

import com.brilatix.core.modules.view.BaseView
import com.brilatix.livesafe.modules.reportincident.contract.ReportIncidentContract

import javax.inject.Inject

class ReportIncidentPresenter @Inject constructor(

) : ReportIncidentContract.Presenter {

    override fun loadLocalization(keys: List<String>?) {
    }

    override fun onViewCreated() {
    }

    override fun onViewDestroyed() {
    }

    override fun unbindView() {
    }

    override fun <ViewType : BaseView> bindView(view: ViewType) {
    }
}
