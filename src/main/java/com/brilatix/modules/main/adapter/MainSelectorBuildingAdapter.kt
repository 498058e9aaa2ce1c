/*
 * Declares what the selector adapters share: the selected row position and a way to set a default
 * building by uuid. V1 and V2 fall back to DEFAULT_SELECTED_POSITION (0) when they have no valid
 * row.
 */
package com.brilatix.modules.main.adapter

import androidx.recyclerview.widget.DiffUtil
import com.brilatix.core.entities.building.BuildingEntity
import com.brilatix.core.modules.adapter.BaseAdapter

abstract class MainSelectorBuildingAdapter(
    diffCallback: DiffUtil.ItemCallback<BuildingEntity>
) : BaseAdapter<BuildingEntity>(diffCallback) {

    abstract val selectedBuildingPosition: Int
    abstract fun setDefaultBuilding(defaultBuildingUuid: String?)

    companion object {
        const val DEFAULT_SELECTED_POSITION = 0
    }
}
