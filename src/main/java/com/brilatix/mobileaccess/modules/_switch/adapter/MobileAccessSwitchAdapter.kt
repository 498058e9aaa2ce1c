/*
 * Supplies the two onboarding pages to a ViewPager2. The pager asks for the count, then for a
 * fragment at each position. Each page gets its strings, primary color and, for the second page,
 * the isGesinaApp flag through its newInstance, which stores them in the page's arguments. The
 * providers and listener are passed to this adapter, but createFragment does not hand them on.
 */
package com.brilatix.mobileaccess.modules._switch.adapter

import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.brilatix.core.di.TrackEventListener
import com.brilatix.core.services.ColorsProvider
import com.brilatix.core.services.FontsProvider
import com.brilatix.mobileaccess.modules._switch.child.HavingTroubleFragment
import com.brilatix.mobileaccess.modules._switch.child.MagicallyUnlockFragment

class MobileAccessSwitchAdapter(
    fragment: Fragment,
    private val localizedStrings: Map<String, String>?,
    private val fontsProvider: FontsProvider,
    private val colorsProvider: ColorsProvider,
    private val primaryColor: Int,
    val isGesinaApp: Boolean,
    private val trackEventListener: TrackEventListener
) : FragmentStateAdapter(fragment) {

    /**
     * The pager sees exactly two pages, positions 0 and 1.
     */
    override fun getItemCount(): Int = TOTAL_COUNT

    override fun createFragment(position: Int): Fragment {
        return when (position) {
            // Pages take their values in the arguments and their providers from the pager's
            // screen, so a fragment the system recreates without this adapter keeps them.
            MAGICALLY_UNLOCK_POSITION -> MagicallyUnlockFragment.newInstance(localizedStrings, primaryColor)
            // Only the second page receives isGesinaApp, which decides which of its two visuals it
            // shows.
            HAVING_TROUBLE_POSITION -> HavingTroubleFragment.newInstance(localizedStrings, primaryColor, isGesinaApp)
            else -> {
                // With the count fixed at two, the pager never requests other positions; this
                // blank fragment only makes the when exhaustive.
                Fragment()
            }
        }
    }

    companion object {
        const val MAGICALLY_UNLOCK_POSITION = 0
        const val HAVING_TROUBLE_POSITION = 1
        const val TOTAL_COUNT = 2
    }
}
