/*
 * Inbound version of the path screen. Its factory stores the route in the arguments, and its path
 * id is the route id formatted with the inbound id format string.
 */
package com.brilatix.modules.shuttle.inboundoutbound.view

import androidx.core.os.bundleOf
import com.brilatix.R
import com.brilatix.entities.shuttle.RouteEntity

class InboundPathFragment : BasePathFragment() {

    companion object {
        fun newInstance(routeEntity: RouteEntity?) = InboundPathFragment().apply {
            arguments = bundleOf("route_entity" to routeEntity)
        }
    }

    override val pathId: String
        get() = getString(R.string.inbound_id_format, routeEntity?.id)

    override val pathName: String
        get() = getString(R.string.inbound)
}
