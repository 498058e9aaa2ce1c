/*
 * Binds one category row: the title shows the category name, and the checked state picks a bold or
 * a regular typeface. Fonts come from FontsProvider, with bundled Roboto medium or Roboto regular
 * used when the provider returns null.
 */
package com.brilatix.modules.filters.adapter

import android.widget.CheckedTextView

import androidx.core.content.res.ResourcesCompat

import com.brilatix.R
import com.brilatix.core.modules.adapter.BaseViewHolder
import com.brilatix.core.services.FontsProvider
import com.brilatix.core.utils.extensions.applyToViews
import com.brilatix.databinding.ItemFilterBinding
import com.brilatix.entities.homecontent.CategoryDataEntity

class FiltersViewHolder(
    private val binding: ItemFilterBinding,
    private val fontsProvider: FontsProvider,
) : BaseViewHolder<CategoryDataEntity>(binding.root) {

    override fun bindView(item: CategoryDataEntity) {
        binding.title.text = item.name

        // This reads the title's current checked flag, which bindView does not reset. On a
        // recycled row the flag may still belong to the previous item until selectCategory runs.
        applyFont(binding.title, binding.title.isChecked)
    }

    fun selectCategory(isSelected: Boolean) {
        binding.title.isChecked = isSelected
        applyFont(binding.title, isChecked = isSelected)
    }

    private fun applyFont(view: CheckedTextView, isChecked: Boolean) {
        ResourcesCompat.getFont(binding.title.context, R.font.roboto_medium)
        if (isChecked) {
            val boldFont = fontsProvider.bodyBoldFont
            (boldFont ?: ResourcesCompat.getFont(binding.title.context, R.font.roboto_medium)).applyToViews(view
            )
        } else {
            val regularFont = fontsProvider.bodyFont
            (regularFont ?: ResourcesCompat.getFont(binding.title.context, R.font.roboto_regular)).applyToViews(view
            )
        }
    }
}
