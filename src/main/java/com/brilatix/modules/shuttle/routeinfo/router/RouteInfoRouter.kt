/*
 * Closes the route info screen by finishing the activity hosting the injected fragment, and does
 * nothing when the fragment is detached.
 */
package com.brilatix.modules.shuttle.routeinfo.router

import com.brilatix.modules.shuttle.routeinfo.contract.RouteInfoContract
import com.brilatix.modules.shuttle.routeinfo.view.RouteInfoFragment
import javax.inject.Inject

class RouteInfoRouter @Inject constructor(
    private val fragment: RouteInfoFragment
) : RouteInfoContract.Router {

    override fun finish() {
        fragment.activity?.finish()
    }
}
