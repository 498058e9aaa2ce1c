/*
 * Defines the path screen's view, presenter and router roles. The presenter loads a path's stops
 * by route and path id, and the view receives them through setStops. A stop click gives the
 * presenter the route, path and item, while the router's openStop takes the same route and path
 * data with only a stop id.
 */
package com.brilatix.modules.shuttle.inboundoutbound.contract

import com.brilatix.core.modules.presenter.BasePresenter
import com.brilatix.core.modules.router.BaseRouter
import com.brilatix.core.modules.view.BaseView
import com.brilatix.entities.shuttle.RouteEntity
import com.brilatix.entities.shuttle.StopEntity

interface PathContract {

    interface View: BaseView {
        fun setStops(stops: List<StopEntity>)
    }

    interface Presenter: BasePresenter {
        fun loadStops(routeId: String?, pathId: String?)
        fun handleStopClick(routeEntity: RouteEntity?, pathId: String?, pathName: String?, item: StopEntity?)
    }

    interface Router: BaseRouter {
        fun openStop(routeEntity: RouteEntity?, pathId: String?, pathName: String?, stopId: String?)
    }
}
