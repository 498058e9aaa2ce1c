/*
 * Links the drawer to the toolbar through ActionBarDrawerToggle, using open and close description
 * strings, and also passes each slide offset to the fragment's view holder.
 */
package com.brilatix.modules.main.view

import android.view.View
import androidx.appcompat.app.ActionBarDrawerToggle
import androidx.appcompat.widget.Toolbar
import androidx.drawerlayout.widget.DrawerLayout
import androidx.fragment.app.FragmentActivity
import com.brilatix.R

class MainFragmentDrawerToggle(
    toolbar: Toolbar,
    private val fragment: MainFragment,
    activity: FragmentActivity,
    layout: DrawerLayout,
) : ActionBarDrawerToggle(
    activity,
    layout,
    toolbar,
    R.string.navigation_drawer_open,
    R.string.navigation_drawer_close,
) {
    override fun onDrawerSlide(drawerView: View, slideOffset: Float) {
        // The base call comes first so the toggle icon keeps animating.
        super.onDrawerSlide(drawerView, slideOffset)
        // If viewHolder is null, the fragment gets no slide update.
        fragment.viewHolder?.onDrawerSlide(drawerView, slideOffset)
    }
}
