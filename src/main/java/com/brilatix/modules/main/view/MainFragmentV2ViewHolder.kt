/*
 * Maps the second main-screen layout, which has its own header view but none of the first layout's
 * footer or header text views. The drawer pushes the content aside while it opens, and it can be
 * locked shut.
 */
package com.brilatix.modules.main.view

import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.drawerlayout.widget.DrawerLayout
import androidx.fragment.app.FragmentManager
import com.brilatix.databinding.FragmentMainV2Binding
import com.brilatix.modules.main.ParentFragmentCallback

class MainFragmentV2ViewHolder(childFragmentManager: FragmentManager, binding: FragmentMainV2Binding?) :
    MainFragmentViewHolder(
        childFragmentManager,
        binding?.drawerLayout,
        binding?.containerView,
        null,
        null,
        null,
        null,
        null,
        binding?.bottomNavView,
        binding?.viewPager,
        null,
        null,
        binding?.navigationView?.navigationView,
        binding?.navigationView?.buildingsList,
        null,
        null,
        null,
        null,
        binding?.navigationView?.drawerV2HeaderView?.drawerV2CloseButton,
        binding?.navigationView?.drawerV2HeaderView?.drawerV2Title,
        binding?.navigationView?.drawerV2HeaderView?.drawerV2HeaderView
    ) {

    override fun adjustTopMargin(marginTop: Int) {
        // Only the header moves, by exactly marginTop, with no extra margin; the cast assumes the
        // header sits in a ConstraintLayout.
        drawerV2HeaderView?.apply {
            (layoutParams as ConstraintLayout.LayoutParams).apply {
                topMargin = marginTop
            }.run {
                drawerV2HeaderView.layoutParams = this
            }
        }
    }


    override fun onDrawerSlide(drawerView: View, offset: Float) {
        // Example: an offset of 0.5 with a 600 px wide drawer shifts the content 300 px, so it
        // moves in step with the drawer edge.
        containerView?.translationX = offset * drawerView.width
        // Reorders the drawer so it is drawn above the shifted content; requestLayout then applies
        // the new order.
        drawerLayout?.bringChildToFront(drawerView)
        drawerLayout?.requestLayout()
    }

    override fun setDrawerMenuEnabled(enabled: Boolean) {
        // When disabled, the drawer is locked closed, so a swipe can't open it; child fragments
        // get the same flag for their hamburger button.
        if (enabled) {
            drawerLayout?.setDrawerLockMode(DrawerLayout.LOCK_MODE_UNLOCKED)
        } else {
            drawerLayout?.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED)
        }
        childFragmentManager.fragments.forEach { fragment ->
            if (fragment is ParentFragmentCallback) {
                fragment.enableDrawerHamburgerButton(enabled)
            }
        }
    }
}
