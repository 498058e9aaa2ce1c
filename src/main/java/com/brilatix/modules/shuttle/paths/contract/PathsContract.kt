/*
 * Declares the view, presenter and router roles of the paths screen, where the presenter passes
 * the route from an info click to the router.
 */
package com.brilatix.modules.shuttle.paths.contract

import com.brilatix.core.modules.presenter.BasePresenter
import com.brilatix.core.modules.router.BaseRouter
import com.brilatix.core.modules.view.BaseView
import com.brilatix.entities.shuttle.RouteEntity

interface PathsContract {

    interface View : BaseView

    interface Presenter : BasePresenter {
        fun handleInfoClick(item: RouteEntity?)
    }

    interface Router : BaseRouter{
        fun openRouteInfo(routeEntity: RouteEntity?)
    }
}
