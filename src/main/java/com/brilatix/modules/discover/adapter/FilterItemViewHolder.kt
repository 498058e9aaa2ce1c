/*
 * Binds one filter chip: it shows the category name, sets the close control's accessibility label
 * from the localized map, and calls onClick with the bound item when the close control is tapped.
 */
package com.brilatix.modules.discover.adapter

import com.brilatix.core.modules.adapter.BaseViewHolder
import com.brilatix.core.services.FontsProvider
import com.brilatix.core.utils.extensions.applyToViews
import com.brilatix.databinding.ItemDiscoverFilterBinding
import com.brilatix.entities.homecontent.CategoryDataEntity

class FilterItemViewHolder(
    val binding: ItemDiscoverFilterBinding,
    val onClick: (CategoryDataEntity) -> Unit,
    private val fontsProvider: FontsProvider,
    private val localizedStrings: Map<String, String>?
) : BaseViewHolder<CategoryDataEntity>(binding.root) {

    override fun bindView(item: CategoryDataEntity) {
        binding.run {
            title.text = item.name

            // The value is null when the map is null or lacks the key, and then the close control
            // has no content description.
            closeFilter.contentDescription = localizedStrings?.get("Discover_Screen_Clear_Filter")

            // Each bind replaces the listener, so the callback always receives the item currently
            // shown.
            binding.closeFilter.setOnClickListener {
                onClick.invoke(item)
            }

            fontsProvider.bodyBoldFont.applyToViews(title)
        }
    }

    companion object {
        const val defaultValue = 0
    }
}
