/*
 * Supplies the two pages of a ViewPager2: position 0 builds the outbound path page and position 1
 * the inbound one. Both pages get the same route, which may be null, and getPageTitle gives the
 * matching tab labels from the owning fragment's resources.
 */
package com.brilatix.modules.shuttle.paths.adapter

import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter

import com.brilatix.R
import com.brilatix.entities.shuttle.RouteEntity
import com.brilatix.modules.shuttle.inboundoutbound.view.InboundPathFragment
import com.brilatix.modules.shuttle.inboundoutbound.view.OutboundPathFragment

class PathsViewPagerAdapter(
    private val fragment: Fragment,
    private val route: RouteEntity?,
) : FragmentStateAdapter(fragment) {
    /**
     * Fixed at two pages, so the else branches below run only for positions outside 0..1.
     */
    override fun getItemCount(): Int {
        return 2
    }

    fun getPageTitle(position: Int): String {
        return when (position) {
            0 -> fragment.resources.getString(R.string.outbound)
            1 -> fragment.resources.getString(R.string.inbound)
            else -> ""
        }
    }

    override fun createFragment(position: Int): Fragment {
        return when (position) {
            0 -> OutboundPathFragment.newInstance(route)
            1 -> InboundPathFragment.newInstance(route)
            else -> Fragment()
        }
    }
}
