/*
 * Stop-click callback given to the adapter. It forwards the clicked stop to the presenter together
 * with the fragment's route, path id and path name.
 */
package com.brilatix.modules.shuttle.inboundoutbound.view

import com.brilatix.entities.shuttle.StopEntity

class StopClickHandler(
    private val fragment: BasePathFragment
) : (StopEntity) -> Unit {

    override fun invoke(stopEntity: StopEntity) {
        fragment.presenter.handleStopClick(
            routeEntity = fragment.routeEntity,
            pathId = fragment.pathId,
            pathName = fragment.pathName,
            item = stopEntity
        )
    }
}
