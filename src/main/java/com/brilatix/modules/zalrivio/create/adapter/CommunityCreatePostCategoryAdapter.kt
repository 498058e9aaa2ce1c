/*
 * Lists post categories for single selection and remembers the chosen row by its adapter position.
 * Each bind applies the highlight from selectedPosition and installs a click listener that updates
 * it, reports the item and redraws all rows. getSelectedCategory reads the item back from that
 * position.
 */
package com.brilatix.modules.zalrivio.create.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import com.brilatix.core.modules.adapter.BaseAdapter
import com.brilatix.core.modules.adapter.BaseViewHolder
import com.brilatix.core.services.FontsProvider
import com.brilatix.databinding.ItemCommunityCreatePostCategoryBinding
import com.brilatix.entities.weltelin.WelteLinCategoryEntity

class CommunityCreatePostCategoryAdapter(
    internal val onClick: (WelteLinCategoryEntity) -> Unit,
    private val primaryColor: Int,
    private val fontsProvider: FontsProvider
) : BaseAdapter<WelteLinCategoryEntity>(CATEGORY_DIFF) {

    /**
     * Holds a row position rather than a uuid; NO_POSITION means that nothing is selected.
     */
    internal var selectedPosition: Int = RecyclerView.NO_POSITION

    companion object {
        val CATEGORY_DIFF = object : DiffUtil.ItemCallback<WelteLinCategoryEntity>() {
            // Rows are matched by uuid, so two categories with null uuids count as the same item.
            override fun areItemsTheSame(
                    oldItem: WelteLinCategoryEntity,
                    newItem: WelteLinCategoryEntity
            ): Boolean = oldItem.uuid == newItem.uuid

            override fun areContentsTheSame(
                    oldItem: WelteLinCategoryEntity,
                    newItem: WelteLinCategoryEntity
            ): Boolean = oldItem == newItem
        }
    }

    override fun onBindViewHolder(
        holder: BaseViewHolder<WelteLinCategoryEntity>,
        position: Int
    ) {
        super.onBindViewHolder(holder, position)
        (holder as CommunityCategoryViewHolder).let {
            // item is captured at bind time, so a click reports the category this row showed when
            // it was last bound.
            val item = getItem(position)

            it.selectCategory(selectedPosition == position)
            it.itemView.setOnClickListener { _ ->
                // adapterPosition may be NO_POSITION while the list is being updated, which clears
                // the selection. It is stored first: the callback reads the selected category.
                selectedPosition = it.adapterPosition
                onClick.invoke(item)
                // The whole list is redrawn so the old item loses its highlight.
                notifyDataSetChanged()
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CommunityCategoryViewHolder {
        val binding = ItemCommunityCreatePostCategoryBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return CommunityCategoryViewHolder(binding, primaryColor, fontsProvider)
    }

    /**
     * Every category without a uuid gets id 0, and distinct uuids can still share a hash.
     */
    override fun getItemId(position: Int): Long {
        val item = currentList[position]
        return item.uuid?.hashCode()?.toLong() ?: 0
    }

    /**
     * Returns null when nothing is selected; getItem throws if selectedPosition lies past the end
     * of the current list.
     */
    fun getSelectedCategory(): WelteLinCategoryEntity? =
        if (selectedPosition == RecyclerView.NO_POSITION) null else getItem(selectedPosition)
}
