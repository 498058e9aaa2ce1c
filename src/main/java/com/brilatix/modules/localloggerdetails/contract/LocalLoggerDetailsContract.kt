/*
 * Declares the three roles of the log-details screen. The view rebuilds its list adapter on
 * request, the presenter supplies filtered entries, exports and name selection, and the router
 * opens the per-item info dialog that the presenter forwards to it.
 */
package com.brilatix.modules.localloggerdetails.contract

import androidx.fragment.app.FragmentActivity

import com.brilatix.core.entities.localogger.LocalLoggerDataEntity
import com.brilatix.core.modules.presenter.BasePresenter
import com.brilatix.core.modules.router.BaseRouter
import com.brilatix.core.modules.view.BaseView

interface LocalLoggerDetailsContract {

    interface View : BaseView{
        fun setListAdapter()
    }

    interface Presenter : BasePresenter{
        fun localLoggerDetails(): List<LocalLoggerDataEntity?>
        fun exportLogs(currentActivity: FragmentActivity)
        fun exportSdkLogs(currentActivity: FragmentActivity)
        fun sdkName(sdkName: String?)
        fun showItemInfoDialog(sdkName: String?, entity: LocalLoggerDataEntity?)
    }

    interface Router : BaseRouter {
        fun showItemInfoDialog(sdkName: String?, entity: LocalLoggerDataEntity?)
    }
}
