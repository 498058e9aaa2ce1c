/*
 * Turns CategoryDataEntity items into filter chips and gives each FilterItemViewHolder the click
 * callback, the fonts and the optional map of localized strings. Diffing treats items with equal
 * names as the same filter and uses full equality to compare their contents. Clicks are wired up
 * in the holder.
 */
package com.brilatix.modules.discover.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import com.brilatix.core.modules.adapter.BaseAdapter
import com.brilatix.core.services.FontsProvider
import com.brilatix.databinding.ItemDiscoverFilterBinding
import com.brilatix.entities.homecontent.CategoryDataEntity

class FilterItemAdapter(
    val onClick: (CategoryDataEntity) -> Unit,
    private val fontsProvider: FontsProvider,
    private val localizedStrings: Map<String, String>?
) : BaseAdapter<CategoryDataEntity>(CATEGORY_DIFF) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): FilterItemViewHolder {
        return FilterItemViewHolder(
            ItemDiscoverFilterBinding.inflate(LayoutInflater.from(parent.context), parent, false),
            onClick,
            fontsProvider,
            localizedStrings
        )
    }

    companion object {
        private val CATEGORY_DIFF = object : DiffUtil.ItemCallback<CategoryDataEntity>() {
            override fun areContentsTheSame(oldItem: CategoryDataEntity, newItem: CategoryDataEntity): Boolean = oldItem == newItem
            // The name is the identity key, so two categories with the same name count as one item
            // for move and change animations.
            override fun areItemsTheSame(oldItem: CategoryDataEntity, newItem: CategoryDataEntity): Boolean = oldItem.name == newItem.name
        }
    }

}
