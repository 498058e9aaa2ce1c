/*
 * Hosts the route info fragment and hands the launching intent's extras to it as fragment
 * arguments. navigate builds that intent with the route stored under the "route_entity" key, which
 * the fragment reads back.
 */
package com.brilatix.modules.shuttle.routeinfo.view

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import com.brilatix.core.modules.view.activities.BaseContentActivity
import com.brilatix.entities.shuttle.RouteEntity
import com.brilatix.utils.extensions.isSecureWindowFlagRequired

class RouteInfoActivity : BaseContentActivity() {

    override val setSecureWindowFlag: Boolean
        get() = isSecureWindowFlagRequired

    override val ignoreInstallerVerification: Boolean = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Adding happens only on a fresh start, because after recreation the saved fragment is
        // restored.
        if (savedInstanceState == null) {
            navigateToFragment(RouteInfoFragment.newInstance(intent.extras))
        }
    }

    companion object {
        fun navigate(activity: Activity?, routeEntity: RouteEntity?) {
            activity?.run {
                startActivity(Intent(this, RouteInfoActivity::class.java).apply {
                    putExtra("route_entity", routeEntity)
                })
            }
        }
    }
}
