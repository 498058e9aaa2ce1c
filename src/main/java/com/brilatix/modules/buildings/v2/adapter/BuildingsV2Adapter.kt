/*
 * Shows the building list and marks one building as the default. The fragment calls
 * setDefaultBuilding with a uuid. The adapter looks for that uuid in the current list, or keeps it
 * pending until a bind meets a matching item, and redraws both the old and the new rows. On each
 * bind, the row asks its view holder to show or hide the default mark by comparing its position
 * with defaultPosition, and it sets the row click to call onClick with that item.
 */
package com.brilatix.modules.buildings.v2.adapter

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.DiffUtil

import com.brilatix.core.entities.building.BuildingEntity
import com.brilatix.core.modules.adapter.BaseAdapter
import com.brilatix.core.modules.adapter.BaseViewHolder
import com.brilatix.core.services.ColorsProvider
import com.brilatix.core.services.FontsProvider
import com.brilatix.databinding.ItemBuildingV2Binding

class BuildingsV2Adapter(
    internal val onClick: (BuildingEntity) -> Unit,
    internal val noConnectionClick: () -> Unit,
    private val fontsProvider: FontsProvider,
    private val colorsProvider: ColorsProvider
) : BaseAdapter<BuildingEntity>(BuildingsV2Adapter.BUILDING_DIFF) {
    /**
     * Uuid still waiting to be matched to a row. It is cleared by the first bind whose item
     * carries it.
     */
    private var pendingDefaultBuildingUuid: String? = null
    /**
     * Position of the marked row, or -1 while none is known.
     */
    private var defaultPosition = -1


    // region base adapter
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BuildingsViewHolder {
        val binding =
            ItemBuildingV2Binding.inflate(LayoutInflater.from(parent.context), parent, false)

        return BuildingsViewHolder(binding, fontsProvider, colorsProvider)
    }

    /**
     * A null uuid gives id 0.
     */
    override fun getItemId(position: Int): Long = getItem(position).uuid?.hashCode()?.toLong() ?: 0

    override fun onBindViewHolder(holder: BaseViewHolder<BuildingEntity>, position: Int) {
        super.onBindViewHolder(holder, position)
        val item = getItem(position)
        val viewholderV2 = (holder as BuildingsViewHolder)

        // A default set before its row exists in the list is resolved here, when that row first
        // binds.
        pendingDefaultBuildingUuid?.apply {
            if (item.uuid == this) {
                defaultPosition = position
                pendingDefaultBuildingUuid = null
            }
        }
        viewholderV2.apply {
            setDefaultBuilding(defaultPosition == position)
            itemView.setOnClickListener { onClick(item) }
        }
    }

    // endregion

    fun setDefaultBuilding(defaultBuildingUuid: String?) {
        val previousDefaultPosition = defaultPosition
        // If the list lacks the uuid, indexOfFirst gives -1 and defaultPosition keeps its old
        // value.
        val newDefaultPosition =
            this.currentList?.indexOfFirst { building -> building.uuid == defaultBuildingUuid } ?: -1

        // Kept even when the uuid was found. It is cleared by the rebind that notifyItemChanged
        // starts.
        pendingDefaultBuildingUuid = defaultBuildingUuid
        if (newDefaultPosition > -1) {
            defaultPosition = newDefaultPosition
            notifyItemChanged(newDefaultPosition)
        }

        // when selecting a new item, unselect the previous one
        if (previousDefaultPosition > -1) {
            notifyItemChanged(previousDefaultPosition)
        }
    }

    companion object {
        private val BUILDING_DIFF = object : DiffUtil.ItemCallback<BuildingEntity>() {
            // Rows count as the same item by id, and they are redrawn when any field differs under
            // equals.
            override fun areItemsTheSame(oldItem: BuildingEntity, newItem: BuildingEntity)
                    : Boolean = oldItem.id == newItem.id

            override fun areContentsTheSame(oldItem: BuildingEntity, newItem: BuildingEntity)
                    : Boolean = oldItem == newItem
        }
    }
}
