/*
 * Feeds log entries into a RecyclerView list. BaseAdapter receives the list and uses the diff
 * callback to find which rows changed. onCreateViewHolder inflates one row layout per holder.
 * onBindViewHolder lets the base class bind the data first, then attaches a click listener that
 * hands the row's entity to the caller's onItemClick.
 */
package com.brilatix.modules.localloggerdetails.adapter

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.DiffUtil

import com.brilatix.core.entities.localogger.LocalLoggerDataEntity
import com.brilatix.core.modules.adapter.BaseAdapter
import com.brilatix.core.modules.adapter.BaseViewHolder
import com.brilatix.core.services.ColorsProvider
import com.brilatix.core.services.FontsProvider
import com.brilatix.databinding.ItemLocalLoggerDetailsBinding

class LocalLoggerDetailsAdapter(private val fontsProvider: FontsProvider,
                                private val colorsProvider: ColorsProvider,
                                internal val onItemClick: (LocalLoggerDataEntity) -> Unit) :
    BaseAdapter<LocalLoggerDataEntity>(ACCESS_SDK_DIFF) {

    companion object {

        /**
         * Items are the same when their SDK names match; contents are the same when the entities are equal.
         * The DiffUtil utility minimizes the number of method calls to only the ones that have actually changed.
         */
        private val ACCESS_SDK_DIFF = object : DiffUtil.ItemCallback<LocalLoggerDataEntity>() {
            override fun areItemsTheSame(oldItem: LocalLoggerDataEntity, newItem: LocalLoggerDataEntity) =
                oldItem.sdkName == newItem.sdkName

            override fun areContentsTheSame(oldItem: LocalLoggerDataEntity, newItem: LocalLoggerDataEntity) =
                oldItem == newItem
        }
    }

    override fun onBindViewHolder(holder: BaseViewHolder<LocalLoggerDataEntity>, position: Int) {
        super.onBindViewHolder(holder, position)
            // Each rebind replaces the holder's previous listener, so a recycled row never keeps
            // an older click target.
            holder.itemView.setOnClickListener{
                onItemClick(getItem(position))
            }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): LocalLoggerDetailsViewHolder {
        // attachToRoot is false because RecyclerView attaches row views itself, while passing
        // parent lets the row's layout params resolve against the list.
        val binding = ItemLocalLoggerDetailsBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return LocalLoggerDetailsViewHolder(binding, fontsProvider, colorsProvider)
    }
}
