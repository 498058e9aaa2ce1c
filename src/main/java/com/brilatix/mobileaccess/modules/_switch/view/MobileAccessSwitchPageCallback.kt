/*
 * Page-change listener that decides which button is visible and where focus moves after the dot
 * indicator: page 1 shows activate card, and every other page shows next.
 */
package com.brilatix.mobileaccess.modules._switch.view

import androidx.viewpager2.widget.ViewPager2
import com.brilatix.core.utils.extensions.setVisible

class MobileAccessSwitchPageCallback(private val fragment: MobileAccessSwitchFragment) :
    ViewPager2.OnPageChangeCallback() {

    override fun onPageSelected(position: Int) {
        super.onPageSelected(position)
        // Positions other than 0 and 1 leave the indicator's forward focus as it was.
        when (position) {
            0 -> {
                fragment.binding.indicator.nextFocusForwardId = fragment.binding.next.id
            }

            1 -> {
                fragment.binding.indicator.nextFocusForwardId = fragment.binding.activateCard.id
            }
        }
        // Page 1 shows the activate card button in place of the next button
        val isInstructionsPage = position == 1
        fragment.binding.next.setVisible(!isInstructionsPage)
        fragment.binding.activateCard.setVisible(isInstructionsPage)
    }
}
