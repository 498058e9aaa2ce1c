/*
 * Feeds a ViewPager2 with one MenuFragment page per category. Each page is built from the shared
 * vendor plus that category's id and title.
 */
package com.brilatix.orderahead.modules.mainmenu.adapter

import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.brilatix.orderahead.entities.category.CategoryEntity
import com.brilatix.orderahead.entities.vendor.VendorEntity
import com.brilatix.orderahead.modules.menu.view.MenuFragment

class MenuViewPagerAdapter(
    fragment: Fragment,
    val vendor: VendorEntity,
    val categories: List<CategoryEntity>
) : FragmentStateAdapter(fragment) {
    /**
     * The page count follows the list given at construction, and the adapter never changes that
     * list itself.
     */
    override fun getItemCount(): Int {
        return categories.size
    }

    override fun createFragment(position: Int): Fragment {
        val category = categories[position]
        // The title is null when the category has no display info.
        return MenuFragment.newInstance(vendor, category.id, category.displayInfo?.title)
    }
}
