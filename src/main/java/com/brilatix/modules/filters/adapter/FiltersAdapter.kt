/*
 * Shows filter categories as checkable rows. It keeps its own set of selected categories, and that
 * set decides each row's checked state when the row is bound. Selection is matched by uuid rather
 * than by object equality. setPreselectedCategories and resetFilter each redraw every row after
 * changing the set. The presenter keeps a separate selection, so preselecting or clearing here
 * does not change the presenter's set.
 */
package com.brilatix.modules.filters.adapter

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.DiffUtil
import app.adapter.ItemClickListener

import com.brilatix.core.modules.adapter.BaseAdapter
import com.brilatix.core.modules.adapter.BaseViewHolder
import com.brilatix.core.services.FontsProvider
import com.brilatix.databinding.ItemFilterBinding
import com.brilatix.entities.homecontent.CategoryDataEntity

class FiltersAdapter(
    internal val onClick: (CategoryDataEntity) -> Unit,
    private val fontsProvider: FontsProvider,
) : BaseAdapter<CategoryDataEntity>(categoryDiff) {

    internal val selectedCategories = mutableSetOf<CategoryDataEntity>()

    override fun getItemId(position: Int): Long {
        // A null uuid gives id 0, so every category without a uuid shares that one id.
        return currentList[position].uuid?.hashCode()?.toLong() ?: 0L
    }

    @SuppressLint("NotifyDataSetChanged")
    fun resetFilter(){
        selectedCategories.clear()
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): FiltersViewHolder {
        val binding = ItemFilterBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return FiltersViewHolder(binding, fontsProvider)
    }

    override fun onBindViewHolder(holder: BaseViewHolder<CategoryDataEntity>, position: Int) {
        super.onBindViewHolder(holder, position)
        val viewHolder = holder as FiltersViewHolder
        val item = getItem(position)

        // This runs after super, so the checked state and font come from this set and not from
        // whatever the recycled row last showed. Two unequal copies with the same uuid both mark
        // the row as checked.
        val isSelected = selectedCategories.any { it.uuid == item.uuid }
        viewHolder.selectCategory(isSelected)

        viewHolder.itemView.setOnClickListener(ItemClickListener(this, item, viewHolder, 2))
    }

    @SuppressLint("NotifyDataSetChanged")
    fun setPreselectedCategories(categories: List<CategoryDataEntity>) {
        // This adds to the current selection rather than replacing it.
        selectedCategories.addAll(categories)
        notifyDataSetChanged()
    }

    companion object {
        private val categoryDiff = object : DiffUtil.ItemCallback<CategoryDataEntity>() {
            override fun areItemsTheSame(oldItem: CategoryDataEntity, newItem: CategoryDataEntity): Boolean =
                oldItem.uuid == newItem.uuid

            override fun areContentsTheSame(oldItem: CategoryDataEntity, newItem: CategoryDataEntity): Boolean =
                oldItem == newItem
        }
    }
}
