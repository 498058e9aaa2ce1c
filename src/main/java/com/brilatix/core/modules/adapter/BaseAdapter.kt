package com.brilatix.core.modules.adapter

import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter

abstract class BaseAdapter<ItemType>(diffCallback: DiffUtil.ItemCallback<ItemType>)
    : ListAdapter<ItemType, BaseViewHolder<ItemType>>(diffCallback) {

    /**
     * Binding is delegated to the holder so each subclass binds its own item type.
     */
    override fun onBindViewHolder(holder: BaseViewHolder<ItemType>, position: Int) {
        val item = getItem(position)
        (holder).bindView(item)
    }
}
