/*
 * Binds a list of buildings into rows, sends row taps to onClick, and marks one row as the default
 * with a check icon. setDefaultBuilding records the chosen uuid and its position, then asks both
 * the new row and the previous row to rebind. onBindViewHolder turns a pending uuid into a
 * position once that building's row is bound. It shows the check only on the row at
 * defaultBuildingPosition.
 */
package com.brilatix.modules.buildings.v1.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import com.brilatix.core.entities.building.BuildingEntity
import com.brilatix.core.modules.adapter.BaseAdapter
import com.brilatix.core.modules.adapter.BaseViewHolder
import com.brilatix.core.services.ColorsProvider
import com.brilatix.core.services.FontsProvider
import com.brilatix.databinding.ItemBuildingV1Binding

class BuildingsAdapter(
    private val onClick: (BuildingEntity) -> Unit,
    private val noConnectionClick: () -> Unit,
    private val fontsProvider: FontsProvider,
    private val colorsProvider: ColorsProvider
) : BaseAdapter<BuildingEntity>(BUILDING_DIFF) {

    companion object {
        /**
         * Items match by id. A matched item is redrawn only when BuildingEntity equality reports a
         * change.
         */
        val BUILDING_DIFF = object : DiffUtil.ItemCallback<BuildingEntity>() {
            override fun areItemsTheSame(oldItem: BuildingEntity, newItem: BuildingEntity): Boolean =
                oldItem.id == newItem.id

            override fun areContentsTheSame(oldItem: BuildingEntity, newItem: BuildingEntity): Boolean =
                oldItem == newItem
        }
    }

    /**
     * Uuid that has not yet been matched to a position during binding. It is cleared once a bound
     * row carries it.
     */
    private var defaultBuildingUuid: String? = null

    /**
     * Row that shows the check icon, or -1 when there is none.
     */
    private var defaultBuildingPosition: Int = -1

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BuildingsViewHolder {
        val binding = ItemBuildingV1Binding.inflate(LayoutInflater.from(parent.context), parent, false)
        return BuildingsViewHolder(binding, fontsProvider, colorsProvider)
    }

    override fun getItemId(position: Int): Long {
        // Every building without a uuid gets the same id, 0.
        return getItem(position).uuid?.hashCode()?.toLong() ?: 0L
    }

    override fun onBindViewHolder(holder: BaseViewHolder<BuildingEntity>, position: Int) {
        super.onBindViewHolder(holder, position)
        val building = getItem(position)
        val buildingsViewHolder = holder as BuildingsViewHolder

        // Resolves a pending default when its row is bound. This covers the case where the default
        // was set before the list contained that building.
        defaultBuildingUuid?.let { uuid ->
            if (building.uuid == uuid) {
                defaultBuildingPosition = position
                defaultBuildingUuid = null
            }
        }

        buildingsViewHolder.apply {
            setDefaultBuilding(defaultBuildingPosition == position)
            itemView.setOnClickListener {
                onClick(building)
            }
        }
    }

    fun setDefaultBuilding(defaultBuildingUuid: String?) {
        val previousDefaultBuildingPosition = defaultBuildingPosition
        // Example: the previous default is at 2 and the new uuid is at 5. The position becomes 5
        // and rows 5 and 2 rebind, so row 5 shows the check and row 2 hides it. If the uuid is not
        // in the list, the position stays unchanged and the uuid waits for a later bind.
        val newBuildingPosition = currentList?.indexOfFirst { it.uuid == defaultBuildingUuid } ?: -1
        this.defaultBuildingUuid = defaultBuildingUuid
        if (newBuildingPosition > -1) {
            defaultBuildingPosition = newBuildingPosition
            notifyItemChanged(newBuildingPosition)
        }
        if (previousDefaultBuildingPosition > -1) {
            notifyItemChanged(previousDefaultBuildingPosition)
        }
    }
}
