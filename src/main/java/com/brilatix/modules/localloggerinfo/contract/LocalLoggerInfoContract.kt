/*
 * Declares the roles behind a sheet that shows one logged entry: the view supplies localization
 * keys, and the presenter holds the SDK name and the chosen entry, which must be set before it
 * copies or exports them.
 */
package com.brilatix.modules.localloggerinfo.contract

import androidx.fragment.app.FragmentActivity
import com.brilatix.core.entities.localogger.LocalLoggerDataEntity
import com.brilatix.core.modules.presenter.BasePresenter
import com.brilatix.core.modules.router.BaseRouter
import com.brilatix.core.modules.view.BaseView

interface LocalLoggerInfoContract {

    interface Presenter : BasePresenter {
        fun copyLogsToClipboard(currentActivity: FragmentActivity)
        fun exportLogs(currentActivity: FragmentActivity)
        fun sdkName(sdkName: String?)
        var sdkName : String?
        var entity : LocalLoggerDataEntity?
    }

    interface View : BaseView {

    }

    interface Router : BaseRouter

}
