/*
 * Declares the view, presenter and router roles of the route info screen: the presenter loads a
 * route by id and hands it to the view.
 */
package com.brilatix.modules.shuttle.routeinfo.contract

import com.brilatix.core.modules.presenter.BasePresenter
import com.brilatix.core.modules.router.BaseRouter
import com.brilatix.core.modules.view.BaseView
import com.brilatix.entities.shuttle.RouteEntity

interface RouteInfoContract {

    interface View: BaseView {
        fun setRoute(routeEntity: RouteEntity)
    }

    interface Presenter: BasePresenter {
        /**
         * routeId may be null; the presenter passes it unchanged to the repository.
         */
        fun loadRoute(routeId: String?)
    }

    interface Router: BaseRouter
}
