/*
 * Ends the initial home scroll started in setBuildingData: re-enables logo margin changes frozen
 * during it, then reports app startup finished through Embrace.
 */
package com.brilatix.modules.home.view

import android.animation.Animator
import android.animation.AnimatorListenerAdapter

import androidx.coordinatorlayout.widget.CoordinatorLayout

import io.embrace.android.embracesdk.Embrace

class InitialScrollAnimatorListener constructor(
    private val fragment: HomeFragment
) : AnimatorListenerAdapter() {
    override fun onAnimationEnd(animation: Animator) {
        (fragment.viewHolder?.homeScreenBuildingLogo?.layoutParams as? CoordinatorLayout.LayoutParams)
            ?.let { (it.behavior as? CollapsingImageBehavior)?.canChangeLogoMargins = true }
        Embrace.getInstance().endAppStartup()
    }
}
