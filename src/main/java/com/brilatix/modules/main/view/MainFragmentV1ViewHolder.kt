/*
 * Maps the first main-screen layout onto the shared holder fields and gives it a fixed drawer
 * behaviour: no content slide, and a hamburger button that is never disabled. The drawer header
 * views are looked up inside the navigation view's first header view, not taken from the binding.
 * A null binding leaves every field null, so each method here has no effect.
 */
package com.brilatix.modules.main.view

import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.FragmentManager
import com.brilatix.R
import com.brilatix.databinding.FragmentMainV1Binding
import com.brilatix.modules.main.ParentFragmentCallback

/**
 * The two trailing nulls fill the header fields that only the second layout has.
 */
class MainFragmentV1ViewHolder(childFragmentManager: FragmentManager, binding: FragmentMainV1Binding?) :
    MainFragmentViewHolder(
        childFragmentManager,
        binding?.drawerLayout,
        binding?.containerView,
        binding?.navigationView?.navFooterMain?.drawerSelectedFarm,
        binding?.navigationView?.navFooterMain?.drawerMyProfileShareInfo,
        binding?.navigationView?.buildingsTitle,
        binding?.navigationView?.navFooterMain?.drawerMyProfileBottomHeader,
        binding?.navigationView?.navFooterMain?.drawerShareLinkButton,
        binding?.bottomNavView,
        binding?.viewPager,
        binding?.navigationView?.buildingsContainer,
        binding?.navigationView?.navFooterMain?.navFooter,
        binding?.navigationView?.navigationView,
        binding?.navigationView?.buildingsList,
        binding?.navigationView?.navigationView?.getHeaderView(0)?.findViewById(R.id.drawer_header),
        binding?.navigationView?.navigationView?.getHeaderView(0)?.findViewById(R.id.drawer_header_icon),
        binding?.navigationView?.navigationView?.getHeaderView(0)?.findViewById(R.id.drawer_header_title),
        binding?.navigationView?.navigationView?.getHeaderView(0)?.findViewById(R.id.drawer_header_description),
        binding?.navigationView?.navigationView?.getHeaderView(0)?.findViewById(R.id.drawer_close_button),
        null,
        null
    ) {

    override fun adjustTopMargin(marginTop: Int) {
        // Falls back to 0 when the title or its resources are missing, so the offset is then just
        // marginTop.
        val quarterMargin = (buildingsTitle?.resources?.getDimensionPixelSize(R.dimen.default_quarter_margin) ?: 0)

        (buildingsTitle?.layoutParams as? ConstraintLayout.LayoutParams)?.apply {
            // Example: a marginTop of 48 px plus a quarter margin of 4 px gives a top margin of 52
            // px; reassigning layoutParams below is what makes the view apply it.
            topMargin = marginTop + quarterMargin
        }.run {
            buildingsTitle?.layoutParams = this
        }

        // The header is pushed down by padding, not margin, and gets the same total as the title;
        // its start, end and bottom padding are kept.
        drawerHeader?.setPaddingRelative(
            drawerHeader.paddingStart,
            marginTop + quarterMargin,
            drawerHeader.paddingEnd,
            drawerHeader.paddingBottom
        )
    }

    /**
     * The drawer slides over the content here, so nothing moves.
     */
    override fun onDrawerSlide(drawerView: View, offset: Float) = Unit

    override fun setDrawerMenuEnabled(enabled: Boolean) {
        // The hamburger button always stays enabled in this layout
        childFragmentManager.fragments.forEach { fragment ->
            if (fragment is ParentFragmentCallback) {
                // The enabled argument is ignored, and the drawer lock mode is never changed.
                fragment.enableDrawerHamburgerButton(true)
            }
        }
    }
}
