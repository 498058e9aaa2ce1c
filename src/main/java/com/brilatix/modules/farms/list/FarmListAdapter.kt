/*
 * Displays farms in a RecyclerView through BaseAdapter with DiffUtil. It marks one position as the
 * default with a check icon and reports taps as positions. The fragment sets the default position
 * once, right after submitting the list. setDefaultFarmPosition triggers no rebind on its own, so
 * a row's check mark only changes when that row is bound again.
 */
package com.brilatix.modules.farms.list

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import com.brilatix.core.modules.adapter.BaseAdapter
import com.brilatix.core.modules.adapter.BaseViewHolder
import com.brilatix.databinding.ItemFarmBinding
import com.brilatix.entities.farm.FarmEntity

class FarmListAdapter(
    private val onClick: (selectedFarmPosition: Int) -> Unit
) : BaseAdapter<FarmEntity>(FARM_DIFF) {

    /**
     * NO_POSITION (-1) matches no row, so no check icon shows until a position is set.
     */
    private var defaultFarmPosition = RecyclerView.NO_POSITION

    override fun onBindViewHolder(holder: BaseViewHolder<FarmEntity>, position: Int) {
        super.onBindViewHolder(holder, position)
        (holder as FarmListViewHolder).run {
            setSelectedFarm(defaultFarmPosition == position)
            itemView.setOnClickListener {
                // Reads the holder's position when the click happens, not the position it was
                // bound at. If the holder is detached at that moment, the value is NO_POSITION
                // (-1).
                onClick.invoke(holder.adapterPosition)
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): FarmListViewHolder {
        return LayoutInflater.from(parent.context)
            .let { inflater -> ItemFarmBinding.inflate(inflater, parent, false) }
            .let(::FarmListViewHolder)
    }

    fun setDefaultFarmPosition(defaultFarmPosition: Int) {
        this.defaultFarmPosition = defaultFarmPosition
    }

    companion object {
        private val FARM_DIFF = object : DiffUtil.ItemCallback<FarmEntity>() {
            // Farms with equal descriptions count as the same item, so diffing treats them as a
            // single identity even if their other fields differ.
            override fun areItemsTheSame(oldItem: FarmEntity, newItem: FarmEntity): Boolean {
                return oldItem.description == newItem.description
            }

            override fun areContentsTheSame(oldItem: FarmEntity, newItem: FarmEntity): Boolean {
                return oldItem == newItem
            }
        }
    }
}
