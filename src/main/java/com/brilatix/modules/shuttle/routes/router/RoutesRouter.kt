/*
 * Carries out the routes screen's navigation on the fragment injected into it.
 */
package com.brilatix.modules.shuttle.routes.router

import com.brilatix.entities.shuttle.RouteEntity
import com.brilatix.modules.shuttle.paths.view.PathsFragment
import com.brilatix.modules.shuttle.routes.contract.RoutesContract
import com.brilatix.modules.shuttle.routes.view.RoutesFragment
import javax.inject.Inject

class RoutesRouter @Inject constructor(
    private val fragment: RoutesFragment
): RoutesContract.Router {

    override fun finish() {
        // When the fragment is not attached, activity is null and this call does nothing.
        fragment.activity?.finish()
    }

    override fun openRoute(item: RouteEntity?) {
        // The paths screen receives the tapped route, which may be null, and is added to the back
        // stack.
        fragment.navigateToFragment(
            fragment = PathsFragment.newInstance(item),
            addToBackStack = true
        )
    }
}
