/*
 * Binds one add-on row of an expandable checklist; the title view is also the checkable that the
 * library toggles.
 */
package com.brilatix.orderahead.modules.menuitem.adapter

import android.widget.Checkable
import com.brilatix.core.services.FontsProvider
import com.brilatix.core.utils.extensions.applyToViews
import com.brilatix.core.utils.extensions.setVisible
import com.brilatix.orderahead.R
import com.brilatix.orderahead.data.entities.MenuStatus
import com.brilatix.orderahead.databinding.ItemAddonBinding
import com.brilatix.orderahead.utils.extensions.toLocalePrice
import com.thoughtbot.expandablecheckrecyclerview.viewholders.CheckableChildViewHolder

class AddonViewHolder(
    private val binding: ItemAddonBinding,
    private val fontsProvider: FontsProvider
) : CheckableChildViewHolder(binding.root) {

    override fun getCheckable(): Checkable {
        return binding.title
    }

    fun bind(addon: Addon, isDisabledGroup: Boolean) {
        binding.title.text = addon.addonEntity.displayInfo?.title
        // Uses a radio mark for single-choice groups and a checkbox mark otherwise.
        binding.title.setCheckMarkDrawable(if (addon.isSingleChoice) R.drawable.abc_btn_radio_material else R.drawable.abc_btn_check_material)
        (addon.addonEntity.price ?: 0).let { price ->

            if (price > 0) {
                // A missing price counts as 0, and a zero or negative price hides the price view.
                binding.price.text = price.toLocalePrice(itemView.context)
                binding.price.setVisible(true)
            } else {
                binding.price.setVisible(false)
            }
        }
        // In a disabled group, only rows that are already checked stay enabled; an inactive add-on
        // is disabled in every case.
        itemView.isEnabled =
            (!isDisabledGroup || checkable.isChecked) && addon.addonEntity.status != MenuStatus.INACTIVE
        // The title, which is the checkable, takes the same enabled state as the row.
        binding.title.isEnabled = itemView.isEnabled
        fontsProvider.bodyFont.applyToViews(binding.title, binding.price)
    }
}
