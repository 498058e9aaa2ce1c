package com.brilatix.core.modules.adapter

import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView

abstract class BaseAdapter<ItemType>(diffCallback: DiffUtil.ItemCallback<ItemType>)
    : ListAdapter<ItemType, BaseViewHolder<ItemType>>(diffCallback) {

    /**
     * Binding is delegated to the holder so each subclass binds its own item type.
     */
    override fun onBindViewHolder(holder: BaseViewHolder<ItemType>, position: Int) {
        val item = getItem(position)
        (holder).bindView(item)
    }

    /**
     * The item [holder] shows when a click happens: read at its current position, so a list that
     * changed without a rebind still gives that row's item; null once the holder has no position.
     */
    fun currentItem(holder: RecyclerView.ViewHolder): ItemType? =
        holder.bindingAdapterPosition.takeIf { it != RecyclerView.NO_POSITION }?.let { getItem(it) }
}
