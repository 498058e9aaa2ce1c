/*
 * Fills one priority row with the entity's name and description and drives its radio button. The
 * adapter calls bindView to fill the row, selectPriority to check or clear the radio, and
 * setColors to switch the radio's unchecked tint between the normal and the error color. The fonts
 * and the title color are set in both bindView and setColors.
 */
package com.brilatix.modules.officecapacitynative.create.adapter

import android.content.res.ColorStateList

import com.brilatix.R
import com.brilatix.core.modules.adapter.BaseViewHolder
import com.brilatix.core.services.ColorsProvider
import com.brilatix.core.services.FontsProvider
import com.brilatix.core.utils.extensions.applyToViews
import com.brilatix.core.utils.extensions.getIfOrElse
import com.brilatix.core.utils.extensions.setColorToViews
import com.brilatix.databinding.ItemGarvaRelPriorityBinding
import com.brilatix.entities.garvarel.OfficePriorityEntity

class PriorityViewHolder(
        private val binding: ItemGarvaRelPriorityBinding,
        private val primaryColor: Int,
        private val fontsProvider: FontsProvider,
        private val colorsProvider: ColorsProvider
) : BaseViewHolder<OfficePriorityEntity>(binding.root) {

    override fun bindView(item: OfficePriorityEntity) {
        binding.apply {
            title.text = item.name
            description.text = item.description
            // Each bind starts from the normal tint, so a recycled row does not keep an error tint
            // from an earlier bind.
            setColors(false)
            applyToViews(
                    fontsProvider.bodyFont,
                    description,
            )
            applyToViews(
                    fontsProvider.bodyLightFont,
                    title,
            )
            setColorToViews(
                    colorsProvider.defaultTextColor,
                    title,
            )
        }
    }

    fun selectPriority(isSelected: Boolean) {
        binding.radioButton.isChecked = isSelected
    }

    fun setColors(validationMode: Boolean) {
        val context = binding.radioButton.context
        // admin_pink marks the unchecked radio as an error in validation mode; otherwise the
        // unchecked radio uses the inactive menu color.
        val validationErrorColor = getIfOrElse(validationMode, context.getColor(R.color.admin_pink), context.getColor(R.color.bottom_nav_menu_inactive))
        // The two specs pair by index with the colors below: unchecked takes validationErrorColor
        // and checked always takes primaryColor.
        val states = arrayOf(
                intArrayOf(-android.R.attr.state_checked),
                intArrayOf(android.R.attr.state_checked)
        )

        val colorStateList = ColorStateList(states, intArrayOf(validationErrorColor, primaryColor))
        binding.radioButton.buttonTintList = colorStateList

        applyToViews(
                fontsProvider.bodyFont,
                binding.description,
        )
        applyToViews(
                fontsProvider.bodyLightFont,
                binding.title,
        )
        setColorToViews(
                colorsProvider.defaultTextColor,
                binding.title,
        )
    }
}
