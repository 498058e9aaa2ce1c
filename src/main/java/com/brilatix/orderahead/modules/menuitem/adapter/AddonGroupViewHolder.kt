/*
 * Draws the header row of an add-on group in an expandable list. Expanding or collapsing rotates
 * the arrow. setTitle fills in the title and a line saying how many add-ons may be picked, using
 * the limits of groups that implement AddonGroupInfoProvider.
 */
package com.brilatix.orderahead.modules.menuitem.adapter

import com.brilatix.core.services.ColorsProvider
import com.brilatix.core.services.FontsProvider
import com.brilatix.core.utils.extensions.applyToViews
import com.brilatix.core.utils.extensions.setColorToViews
import com.brilatix.orderahead.databinding.ItemAddonGroupBinding
import com.thoughtbot.expandablecheckrecyclerview.models.CheckedExpandableGroup
import com.thoughtbot.expandablerecyclerview.viewholders.GroupViewHolder

class AddonGroupViewHolder(
    private val binding: ItemAddonGroupBinding,
    private val fontsProvider: FontsProvider,
    private val colorsProvider: ColorsProvider,
) : GroupViewHolder(binding.root) {

    private companion object {
        const val EXPAND_DURATION = 300L
    }

    override fun collapse() {
        super.collapse()
        animateArrow(false)
    }

    override fun expand() {
        super.expand()
        animateArrow(true)
    }

    private fun animateArrow(expand: Boolean) {
        // The rotation is absolute, so 180 degrees means expanded and 0 means collapsed whatever
        // the previous state; the safe calls skip the animation when the binding has no arrow.
        binding.arrow?.animate()?.rotation(if (expand) 180f else 0f)?.setDuration(EXPAND_DURATION)?.start()
    }

    fun setTitle(item: CheckedExpandableGroup?, localizedStrings: Map<String, String>?) {
        binding.title.text = item?.title
        // When no strings are passed, the description keeps the text it already had.
        localizedStrings?.let {
            // Describe how many add-ons of the group may be selected
            val maxSelections = (item as? AddonGroupInfoProvider)?.maxSelectionsCount ?: 0
            val minSelections = (item as? AddonGroupInfoProvider)?.minSelectionsCount ?: 0
            // Null limits count as 0, and the branches are checked in order, so equal limits reach
            // the second branch only when they are nonzero. For example, min 1 and max 3 give the
            // menu_choose text followed by 1 - 3, while min 2 and max 0 give the at-least text
            // followed by 2.
            binding.optionsDescriptions.text = when {
                maxSelections == 0 && minSelections == 0 ->
                    localizedStrings["Order_Ahead_Choose_Any"]
                maxSelections == minSelections ->
                    localizedStrings["menu_choose"].toString() + " " + maxSelections
                minSelections > 0 && maxSelections == 0 ->
                    localizedStrings["menu_choose_at_least"].toString() + " " + minSelections
                minSelections != 0 && maxSelections > minSelections ->
                    localizedStrings["menu_choose"].toString() + " " + minSelections + " - " + maxSelections
                minSelections == 0 && maxSelections != 0 ->
                    localizedStrings["menu_choose_at_least"].toString() + " " + maxSelections
                else -> ""
            }
        }

        fontsProvider.bodyFont.applyToViews(binding.title, binding.optionsDescriptions)
        colorsProvider.defaultTextColor.setColorToViews(binding.title)
    }
}
