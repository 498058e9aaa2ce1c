/*
 * Declares the view, presenter and router roles of the routes screen. The view receives a nullable
 * route list, and a clicked route passes from the presenter to the router.
 */
package com.brilatix.modules.shuttle.routes.contract

import com.brilatix.core.modules.presenter.BasePresenter
import com.brilatix.core.modules.router.BaseRouter
import com.brilatix.core.modules.view.BaseView
import com.brilatix.entities.shuttle.RouteEntity

interface RoutesContract {

    interface View : BaseView {

        fun setRoutes(routes: List<RouteEntity>?)
    }

    interface Presenter : BasePresenter {

        fun handleItemClick(item: RouteEntity?)
    }

    interface Router : BaseRouter {

        fun openRoute(item: RouteEntity?)
    }
}
