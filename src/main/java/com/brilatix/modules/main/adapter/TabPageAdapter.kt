/*
 * Supplies ViewPager pages from a list of ScreenItem entries. Each page is created by class name
 * through the FragmentManager's fragment factory and gets the item's arguments. setItems fills the
 * list and calls notifyDataSetChanged, and the pager then reads getCount, getItem and
 * getItemPosition from that list. The fragment the pager reports as primary is kept in
 * currentFragment.
 */
package com.brilatix.modules.main.adapter

import android.view.ViewGroup
import androidx.annotation.IdRes
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter
import com.brilatix.modules.main.ScreenItem
import okhttp3.internal.toImmutableList
import timber.log.Timber

class TabPageAdapter(
    private val fm: FragmentManager
) : FragmentPagerAdapter(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {

    var currentFragment: Fragment? = null
    private val items: ArrayList<ScreenItem> = ArrayList()

    fun containsItemWithId(@IdRes id: Int): Boolean {
        items.forEach {
            if (it.id == id) {
                return true
            }
        }
        return false
    }

    /**
     * Any Throwable from the fragment transaction commit is logged and swallowed instead of
     * crashing the caller.
     */
    override fun finishUpdate(container: ViewGroup) {
        try {
            super.finishUpdate(container)
        } catch (e: Throwable) {
            Timber.e(e, "Unable to finish fragments update action")
        }
    }

    override fun getCount() = items.size

    /**
     * If the class can't be instantiated, the error is logged and an empty Fragment is returned in
     * its place.
     */
    override fun getItem(position: Int): Fragment {
        try {
            return fm.fragmentFactory.instantiate(
                TabPageAdapter::class.java.classLoader!!,
                items[position].fragmentName
            ).apply {
                arguments = items[position].fragmentArguments
            }
        } catch (e: Fragment.InstantiationException) {
            Timber.e(e)
        }
        return Fragment()
    }

    /**
     * Ids come from object identity, so a separate ScreenItem instance gets a new id even when its
     * fields are equal.
     */
    override fun getItemId(position: Int) = System.identityHashCode(items[position]).toLong()

    /**
     * Matches the fragment's class name against each item's fragmentName and returns the first
     * match's index, or -1 when no item matches.
     */
    override fun getItemPosition(obj: Any): Int =
        items.map(ScreenItem::fragmentName)
            .indexOf(obj::class.qualifiedName)

    fun getVisibleItems(): List<ScreenItem> = items.toImmutableList()

    /**
     * Each item is inserted at its position index, capped at the current size; with two items
     * held, an index of 5 lands at 2. Existing items are kept, and the result depends on the set's
     * iteration order.
     */
    fun setItems(items: Set<ScreenItem>) {
        items.forEach {
            this.items.add(
                if (it.position.index > this.items.size) this.items.size else it.position.index,
                it
            )
        }
        notifyDataSetChanged()
    }

    /**
     * A non-Fragment obj leaves currentFragment null.
     */
    override fun setPrimaryItem(container: ViewGroup, position: Int, obj: Any) {
        currentFragment = obj as? Fragment
        super.setPrimaryItem(container, position, obj)
    }
}
