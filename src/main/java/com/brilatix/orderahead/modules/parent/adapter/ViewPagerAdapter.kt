/*
 * Supplies a ViewPager2 with one fragment per tab name, following the order of the given list. The
 * page count always equals the list size.
 */
package com.brilatix.orderahead.modules.parent.adapter

import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.brilatix.orderahead.data.entities.Tabs
import com.brilatix.orderahead.modules.delivery.view.DeliveryFragment
import com.brilatix.orderahead.modules.inperson.view.InPersonFragment
import com.brilatix.orderahead.modules.pickup.view.PickUpFragment

class ViewPagerAdapter(
    fragment: Fragment, private val tabs: ArrayList<String>
) : FragmentStateAdapter(fragment) {

    /**
     * The name at this position is matched against the three known Tabs names. An unknown name
     * gets a blank Fragment. A position outside the list throws from the list lookup.
     */
    override fun createFragment(position: Int): Fragment =

        when (tabs[position]) {
            Tabs.PICK_UP_TAB.tabName -> PickUpFragment.newInstance()
            Tabs.DELIVERY_TAB.tabName -> DeliveryFragment.newInstance()
            Tabs.IN_PERSON_TAB.tabName -> InPersonFragment.newInstance()
            else -> Fragment()
        }

    override fun getItemCount(): Int = tabs.size
}
