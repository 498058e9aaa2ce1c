/*
 * Shows a list of stop times in a RecyclerView: each row inflates an ItemStopTimeBinding and is
 * handed, with the shared fonts provider, to a StopTimeViewHolder. The DiffUtil callback given to
 * BaseAdapter matches rows by their time string and redraws a row only when its entity is unequal.
 */
package com.brilatix.modules.shuttle.stop.adapter

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.DiffUtil

import com.brilatix.core.modules.adapter.BaseAdapter
import com.brilatix.core.services.FontsProvider
import com.brilatix.databinding.ItemStopTimeBinding
import com.brilatix.entities.shuttle.CustomScheduleEntity

class StopTimeAdapter(private val fontsProvider: FontsProvider) : BaseAdapter<CustomScheduleEntity>(STOP_TIME_DIFF) {
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): StopTimeViewHolder {
        return StopTimeViewHolder(
            ItemStopTimeBinding.inflate(LayoutInflater.from(parent.context), parent, false),
            fontsProvider
        )
    }

    companion object {
        private val STOP_TIME_DIFF = object : DiffUtil.ItemCallback<CustomScheduleEntity>() {
            override fun areItemsTheSame(oldItem: CustomScheduleEntity, newItem: CustomScheduleEntity): Boolean {
                // The time string alone is the row's identity, so two entries with the same time
                // count as the same row.
                return oldItem.time == newItem.time
            }

            override fun areContentsTheSame(oldItem: CustomScheduleEntity, newItem: CustomScheduleEntity): Boolean {
                // Falls back on CustomScheduleEntity equality for deciding whether a matched row
                // needs rebinding.
                return oldItem == newItem;
            }
        }
    }
}
