/*
 * Defines the stop screen's contract: the view receives a possibly null StopEntity, the presenter
 * loads it from three optional ids, and the router adds nothing to BaseRouter.
 */
package com.brilatix.modules.shuttle.stop.contract

import com.brilatix.core.modules.presenter.BasePresenter
import com.brilatix.core.modules.router.BaseRouter
import com.brilatix.core.modules.view.BaseView
import com.brilatix.entities.shuttle.StopEntity

interface StopContract {

    interface View : BaseView {

        fun setStop(stop: StopEntity?)

    }

    interface Presenter : BasePresenter {

        fun loadStop(routeId: String?, pathId: String?, stopId: String?)

    }

    interface Router : BaseRouter

}
