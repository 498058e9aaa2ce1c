/*
 * Binds one category row. bindView gives the name view a rounded two-state background (white when
 * unselected, primaryColor when selected), sets the name text and applies the body font if there
 * is one. selectCategory, called by the adapter after every bind, sets the selected state and
 * picks the text colour to contrast with the background.
 */
package com.brilatix.modules.weltelin.adapter

import android.graphics.drawable.StateListDrawable
import androidx.core.content.ContextCompat
import com.brilatix.R
import com.brilatix.core.modules.adapter.BaseViewHolder
import com.brilatix.core.services.FontsProvider
import com.brilatix.core.utils.extensions.applyTypeface
import com.brilatix.mobileaccess.utils.extentions.getCornerDrawable
import com.brilatix.databinding.ItemCommunityCategoryBinding
import com.brilatix.entities.weltelin.WelteLinCategoryEntity

class CommunityCategoryViewHolder(
        private val binding: ItemCommunityCategoryBinding,
        private val primaryColor: Int,
        private val fontsProvider: FontsProvider
): BaseViewHolder<WelteLinCategoryEntity>(binding.root) {

    override fun bindView(item: WelteLinCategoryEntity) {
        // A new drawable is built on every bind, and both states use the
        // R.dimen.default_corners_radius corner radius.
        binding.communityCategoryName.background = StateListDrawable().also {
            it.addState(
                intArrayOf(-android.R.attr.state_selected),
                itemView.context.getCornerDrawable(R.dimen.default_corners_radius, ContextCompat.getColor(itemView.context, R.color.white))
            )
            it.addState(
                intArrayOf(android.R.attr.state_selected),
                itemView.context.getCornerDrawable(R.dimen.default_corners_radius, primaryColor)
            )
        }
        binding.communityCategoryName.text = item.name
        // The typeface is changed only when a body font is available; otherwise the name keeps its
        // current font.
        fontsProvider.bodyFont?.let {
            binding.communityCategoryName.applyTypeface(it)
        }
    }

    fun selectCategory(isSelected: Boolean) {
        // setSelected on a ViewGroup is passed on to its children, which is how the name view's
        // state-list background switches to the primaryColor shape.
        itemView.isSelected = isSelected
        val context = itemView.context
        // White text goes with the primaryColor background when selected; otherwise the inactive
        // menu colour is shown on white.
        binding.communityCategoryName.setTextColor(
                if (itemView.isSelected) ContextCompat.getColor(context, R.color.white)
                else ContextCompat.getColor(context, R.color.bottom_nav_menu_inactive)
        )
    }
}
