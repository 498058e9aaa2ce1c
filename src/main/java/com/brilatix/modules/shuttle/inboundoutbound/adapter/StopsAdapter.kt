/*
 * Shows a route's stops as a list: each row gets an inflated ItemStopBinding and is handed to
 * StopsViewHolder together with the localized strings, fonts and colors this adapter was given. On
 * every bind, the base binding runs first. The row click is then wired to onClick, and the holder
 * is told whether the row is the first or the last, so the connector lines can be hidden at the
 * list ends.
 */
package com.brilatix.modules.shuttle.inboundoutbound.adapter

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.DiffUtil

import com.brilatix.core.modules.adapter.BaseAdapter
import com.brilatix.core.modules.adapter.BaseViewHolder
import com.brilatix.core.services.ColorsProvider
import com.brilatix.core.services.FontsProvider
import com.brilatix.databinding.ItemStopBinding
import com.brilatix.entities.shuttle.StopEntity

class StopsAdapter(internal val onClick: (StopEntity) -> Unit,
                   internal val noConnectionClick: () -> Unit,
                   private val localizedStrings: Map<String, String>?,
                   private val fontsProvider: FontsProvider,
                   private val colorsProvider: ColorsProvider)
    : BaseAdapter<StopEntity>(STOPS_DIFF) {

    companion object {
        /**
         * Rows are matched by id and redrawn only when the whole entity differs by equals. A stop
         * that keeps its id but changes its schedule is treated as a content change of the same
         * row, not a new row.
         */
        val STOPS_DIFF = object : DiffUtil.ItemCallback<StopEntity>() {

            override fun areContentsTheSame(oldItem: StopEntity, newItem: StopEntity): Boolean {
                return oldItem == newItem
            }

            override fun areItemsTheSame(oldItem: StopEntity, newItem: StopEntity): Boolean {
                return oldItem.id == newItem.id
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): StopsViewHolder {
        val binding = ItemStopBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return StopsViewHolder(binding, localizedStrings, fontsProvider, colorsProvider)
    }

    override fun onBindViewHolder(holder: BaseViewHolder<StopEntity>, position: Int) {
        // The base binding runs first, then click handling and line visibility are layered on top
        // for this position.
        super.onBindViewHolder(holder, position)

        val item = getItem(position)
        val stopsHolder = holder as StopsViewHolder

        // The item is captured at bind time, so the click reports the stop this row showed when it
        // was last bound.
        stopsHolder.itemView.setOnClickListener { onClick(item) }
        // With a single stop, position 0 is both first and last, so both the top and the bottom
        // connector lines are hidden.
        stopsHolder.isFirstStop(position == 0)
        stopsHolder.isLastStop(position == itemCount - 1)
    }
}
