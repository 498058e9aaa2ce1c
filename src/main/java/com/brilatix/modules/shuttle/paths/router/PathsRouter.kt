/*
 * Navigation that acts through the injected fragment's host activity. If the fragment is detached,
 * activity is null and finish does nothing, while openRouteInfo passes that activity and the route
 * to RouteInfoActivity.navigate.
 */
package com.brilatix.modules.shuttle.paths.router

import com.brilatix.entities.shuttle.RouteEntity
import com.brilatix.modules.shuttle.paths.contract.PathsContract
import com.brilatix.modules.shuttle.paths.view.PathsFragment
import com.brilatix.modules.shuttle.routeinfo.view.RouteInfoActivity

import javax.inject.Inject

class PathsRouter @Inject constructor(
    private val fragment: PathsFragment
) : PathsContract.Router {
    override fun finish() {
        fragment.activity?.finish()
    }

    override fun openRouteInfo(routeEntity: RouteEntity?) {
        RouteInfoActivity.navigate(fragment.activity, routeEntity)
    }
}
