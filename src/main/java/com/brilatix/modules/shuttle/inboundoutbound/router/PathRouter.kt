/*
 * Turns the path screen's navigation requests into fragment actions: it either closes the hosting
 * activity or opens the stop screen for a chosen stop.
 */
package com.brilatix.modules.shuttle.inboundoutbound.router

import com.brilatix.entities.shuttle.RouteEntity
import com.brilatix.modules.shuttle.inboundoutbound.contract.PathContract
import com.brilatix.modules.shuttle.inboundoutbound.view.BasePathFragment
import com.brilatix.modules.shuttle.stop.view.StopFragment
import javax.inject.Inject

class PathRouter @Inject constructor(
    private val fragment: BasePathFragment
) : PathContract.Router {

    override fun finish() {
        // Does nothing when the fragment is not attached, because activity is then null.
        fragment.activity?.finish()
    }

    override fun openStop(
        routeEntity: RouteEntity?,
        pathId: String?,
        pathName: String?,
        stopId: String?
    ) {
        val stopFragment = StopFragment.newInstance(
            routeEntity = routeEntity,
            pathId = pathId,
            pathName = pathName,
            stopId = stopId
        )
        // The stop screen is added to the back stack, so going back returns to this path screen.
        fragment.navigateToFragment(fragment = stopFragment, addToBackStack = true)
    }
}
