/*
 * Shows one post category as a rounded label whose background and text color follow the item
 * view's selected state. bindView sets up the drawable and text, and the adapter then calls
 * selectCategory to apply the current selection.
 */
package com.brilatix.modules.zalrivio.create.adapter

import android.graphics.drawable.StateListDrawable
import androidx.core.content.ContextCompat
import com.brilatix.R
import com.brilatix.core.modules.adapter.BaseViewHolder
import com.brilatix.core.services.FontsProvider
import com.brilatix.core.utils.extensions.applyToViews
import com.brilatix.mobileaccess.utils.extentions.getCornerDrawable
import com.brilatix.databinding.ItemCommunityCreatePostCategoryBinding
import com.brilatix.entities.weltelin.WelteLinCategoryEntity

class CommunityCategoryViewHolder(
    private val binding: ItemCommunityCreatePostCategoryBinding,
    private val primaryColor: Int,
    private val fontsProvider: FontsProvider
) : BaseViewHolder<WelteLinCategoryEntity>(binding.root) {

    override fun bindView(item: WelteLinCategoryEntity) = with(binding) {
        // A new state list is built on every bind, and the negative state_selected entry matches
        // unselected views. Setting itemView.isSelected in selectCategory also selects this child
        // view, which switches the background.
        communityCategoryName.background = StateListDrawable().apply {
            addState(
                intArrayOf(-android.R.attr.state_selected),
                itemView.context.getCornerDrawable(R.dimen.default_corners_radius, ContextCompat.getColor(itemView.context, R.color.white))
            )

            addState(
                intArrayOf(android.R.attr.state_selected),
                itemView.context.getCornerDrawable(R.dimen.default_corners_radius, primaryColor)
            )
        }

        communityCategoryName.text = item.name
        applyToViews(fontsProvider.bodyFont, communityCategoryName)
    }

    fun selectCategory(isSelected: Boolean) {
        // The text color is set by hand: white on the selected primaryColor background, and the
        // inactive color on the white one.
        itemView.isSelected = isSelected
        binding.communityCategoryName.setTextColor(
            if (itemView.isSelected) {
                ContextCompat.getColor(itemView.context, R.color.white)
            } else {
                ContextCompat.getColor(itemView.context, R.color.bottom_nav_menu_inactive)
            }
        )
    }

    companion object
}
