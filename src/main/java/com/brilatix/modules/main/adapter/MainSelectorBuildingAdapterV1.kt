/*
 * Selector adapter whose rows show a selection state. A default building set by uuid stays pending
 * until a row with that uuid is bound; that position then becomes the selection and the pending
 * uuid is cleared. A click moves the selection, rebinds every row so the old one clears, and
 * reports the building to onClick. selectedBuildingPosition tries the explicit selection first,
 * then the pending default, then position 0.
 */
package com.brilatix.modules.main.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import com.brilatix.core.entities.building.BuildingEntity
import com.brilatix.core.modules.adapter.BaseViewHolder
import com.brilatix.core.services.FontsProvider
import com.brilatix.databinding.ItemBuildingMainSelectorV1Binding

open class MainSelectorBuildingAdapterV1(
    private val onClick: (BuildingEntity) -> Unit,
    private val noConnectionClick: () -> Unit,
    private val fontsProvider: FontsProvider
) : MainSelectorBuildingAdapter(buildingDiffCallback) {

    private var selectedPosition = RecyclerView.NO_POSITION
    /**
     * Non-null means a default is still waiting to be matched in onBindViewHolder; it is set to
     * null once a bound row matches.
     */
    private var defaultBuildingUuid: String? = ""

    override fun submitList(list: List<BuildingEntity>?) {
        // Skips the update when both lists hold the same elements in any order, so [A, B] followed
        // by [B, A] keeps the old order; a null list always reaches super.
        if (list != null && list.containsAll(currentList) && currentList.containsAll(list)) {
            return
        }
        super.submitList(list)
    }

    override fun onBindViewHolder(holder: BaseViewHolder<BuildingEntity>, position: Int) {
        super.onBindViewHolder(holder, position)

        val buildingViewHolder = holder as MainSelectorBuildingViewHolder
        val building = getItem(position)
        when {
            defaultBuildingUuid != null -> {
                if (building.uuid == defaultBuildingUuid) {
                    selectedPosition = position
                    defaultBuildingUuid = null
                }
            }
        }

        // A row is selected when its position matches, even while a default is still pending.
        val isSelected = selectedPosition == position
        buildingViewHolder.selectBuilding(isSelected)

        buildingViewHolder.itemView.setOnClickListener {
            // The position is read from the holder at click time because the position captured at
            // bind can be stale after list changes; tapping the already selected row does nothing.
            if (selectedPosition == holder.adapterPosition) return@setOnClickListener
            selectedPosition = holder.adapterPosition
            notifyDataSetChanged()
            onClick(building)
        }
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): MainSelectorBuildingViewHolder {
        val binding = ItemBuildingMainSelectorV1Binding.inflate(
            LayoutInflater.from(parent.context), parent, false)
        return MainSelectorBuildingViewHolder(binding, fontsProvider)
    }

    override val selectedBuildingPosition: Int
        get() {
            val position = when {
                selectedPosition >= 0 -> selectedPosition
                defaultBuildingUuid != null -> {
                    currentList.indexOfFirst { it.uuid == defaultBuildingUuid }
                }
                else -> RecyclerView.NO_POSITION
            }
            // Covers -1 from indexOfFirst and a selection left beyond a shrunk list: with 3 items,
            // a selectedPosition of 5 returns 0.
            return if (position in 0 until currentList.size) {
                position
            } else {
                DEFAULT_SELECTED_POSITION
            }
        }

    override fun setDefaultBuilding(defaultBuildingUuid: String?) {
        this.defaultBuildingUuid = defaultBuildingUuid
        // Rebinding every row lets the row with the matching uuid claim the selection in
        // onBindViewHolder.
        notifyDataSetChanged()
    }

    companion object {
        private val buildingDiffCallback = object : DiffUtil.ItemCallback<BuildingEntity>() {
            override fun areItemsTheSame(oldItem: BuildingEntity, newItem: BuildingEntity): Boolean =
                oldItem.uuid == newItem.uuid

            // Contents are compared by uuid only, so a building whose other fields change under
            // the same uuid is not redrawn by the diff.
            override fun areContentsTheSame(oldItem: BuildingEntity, newItem: BuildingEntity): Boolean =
                oldItem.uuid == newItem.uuid
        }
    }
}
