package com.brilatix.modules.home.adapter

import androidx.recyclerview.widget.DiffUtil
import com.brilatix.entities.homecontent.CategoryDataEntity

/**
 * A category keeps its row while its uuid stays the same; the row rebinds when any field changes.
 */
class CategoriesDiff : DiffUtil.ItemCallback<CategoryDataEntity>() {

    override fun areItemsTheSame(oldItem: CategoryDataEntity, newItem: CategoryDataEntity): Boolean =
        oldItem.uuid == newItem.uuid

    override fun areContentsTheSame(oldItem: CategoryDataEntity, newItem: CategoryDataEntity): Boolean =
        oldItem == newItem
}
