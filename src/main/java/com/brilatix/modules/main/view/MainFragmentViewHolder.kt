/*
 * Holds the main screen's views for either layout under one sealed type, so callers use the same
 * fields and three layout-specific hooks whatever layout was inflated. Every field is nullable:
 * each subclass passes null for views its layout lacks, and all views are null when the binding is
 * null. The companion factories wrap a binding in its matching subclass.
 */
package com.brilatix.modules.main.view

import android.view.View
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.widget.AppCompatButton
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.drawerlayout.widget.DrawerLayout
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.google.android.material.navigation.NavigationView
import com.brilatix.databinding.FragmentMainV1Binding
import com.brilatix.databinding.FragmentMainV2Binding
import com.brilatix.views.TabViewPager

sealed class MainFragmentViewHolder(
    val childFragmentManager: FragmentManager,
    val drawerLayout: DrawerLayout?,
    val containerView: ConstraintLayout?,
    val drawerSelectedFarm: TextView?,
    val drawerMyProfileShareInfo: TextView?,
    val buildingsTitle: TextView?,
    val drawerMyProfileBottomHeader: TextView?,
    val drawerShareLinkButton: AppCompatButton?,
    val bottomNavView: BottomNavigationView?,
    val viewPager: TabViewPager?,
    val buildingsContainer: ConstraintLayout?,
    val navFooter: ConstraintLayout?,
    val navigationView: NavigationView?,
    val buildingsList: RecyclerView?,
    val drawerHeader: ConstraintLayout?,
    val drawerHeaderIcon: ImageView?,
    val drawerHeaderTitle: TextView?,
    val drawerHeaderDescription: TextView?,
    val drawerCloseButton: ImageButton?,
    val drawerV2Title: TextView?,
    val drawerV2HeaderView: ConstraintLayout?
) {
    /**
     * Takes the top inset in pixels; each layout decides which header view moves and by how much.
     */
    abstract fun adjustTopMargin(marginTop: Int)
    /**
     * Called as the drawer slides, with an offset from 0 when closed to 1 when fully open.
     */
    abstract fun onDrawerSlide(drawerView: View, offset: Float)
    /**
     * Toggles drawer access and passes a flag to each child fragment that implements
     * ParentFragmentCallback.
     */
    abstract fun setDrawerMenuEnabled(enabled: Boolean)

    companion object {
        // Returns the concrete subclass, so callers can reach members that only that layout has.
        fun fromFragmentMainV1Binding(childFragmentManager: FragmentManager, binding: FragmentMainV1Binding?): MainFragmentV1ViewHolder {
            return MainFragmentV1ViewHolder(childFragmentManager, binding)
        }

        fun fromFragmentMainV2Binding(childFragmentManager: FragmentManager, binding: FragmentMainV2Binding?): MainFragmentV2ViewHolder {
            return MainFragmentV2ViewHolder(childFragmentManager, binding)
        }
    }
}
