/*
 * Selector adapter that sorts buildings by name, marks the selected row through
 * BuildingsViewHolder.setDefaultBuilding, and pads each row by its position. setDefaultBuilding
 * selects a matching row at once and rebinds only the old and new rows. A uuid not yet in the list
 * stays pending until a bound row matches it in onBindViewHolder. A click moves the selection,
 * rebinds everything and passes the building to onClick. selectedBuildingPosition tries the
 * selection, then the pending default, then 0.
 */
package com.brilatix.modules.main.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.view.updatePaddingRelative
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import com.brilatix.R
import com.brilatix.core.entities.building.BuildingEntity
import com.brilatix.core.modules.adapter.BaseViewHolder
import com.brilatix.core.services.ColorsProvider
import com.brilatix.core.services.FontsProvider
import com.brilatix.databinding.ItemBuildingMainSelectorV2Binding
import java.util.Locale

class MainSelectorBuildingAdapterV2(
    internal val onClick: (BuildingEntity) -> Unit,
    internal val noConnectionClick: () -> Unit,
    private val fontsProvider: FontsProvider,
    private val colorsProvider: ColorsProvider
) : MainSelectorBuildingAdapter(buildingDiffCallback) {

    private var defaultBuildingUuid: String? = null
    internal var selectedPosition = RecyclerView.NO_POSITION

    override fun onBindViewHolder(holder: BaseViewHolder<BuildingEntity>, position: Int) {
        super.onBindViewHolder(holder, position)

        val building = getItem(position)
        // The bare cast smart-casts holder to BuildingsViewHolder for the rest of the method and
        // throws if another holder type arrives.
        holder as BuildingsViewHolder

        when {
            defaultBuildingUuid != null -> {
                if (building.uuid == defaultBuildingUuid) {
                    selectedPosition = position
                    defaultBuildingUuid = null
                }
            }
        }

        val isSelected = selectedPosition == position
        holder.setDefaultBuilding(isSelected)

        holder.itemView.setOnClickListener {
            // adapterPosition is read at click time because the captured position can be stale; a
            // tap on the selected row is ignored.
            if (selectedPosition == holder.adapterPosition) return@setOnClickListener
            selectedPosition = holder.adapterPosition
            notifyDataSetChanged()
            onClick(building)
        }

        // The last item gets a larger bottom padding
        holder.itemView.updatePaddingRelative(
            top = holder.itemView.resources.getDimensionPixelSize(R.dimen.default_half_padding),
            bottom = holder.itemView.resources.getDimensionPixelSize(
               when (position) {
                   // Branches are checked in order, so in a one-item list position 0 matches first
                   // and that single row keeps the half padding.
                   0 -> R.dimen.default_half_padding
                   itemCount - 1 -> R.dimen.default_padding
                   else -> R.dimen.default_half_padding
               }
            )
        )
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): BuildingsViewHolder {
        val binding = ItemBuildingMainSelectorV2Binding.inflate(
            LayoutInflater.from(parent.context), parent, false)
        return BuildingsViewHolder(binding = binding, fontsProvider = fontsProvider,
            colorsProvider = colorsProvider)
    }

    override fun getItemId(position: Int): Long {
        // The same uuid gives the same id on every submission, whatever its position after
        // sorting.
        return getItem(position).uuid.hashCode().toLong()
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

                // Falls back to 0 when the position is -1 or past the end of the current list.
                return if (position in 0 until currentList.size) {
                    position
                } else {
                    DEFAULT_SELECTED_POSITION
                }
            }

    override fun setDefaultBuilding(defaultBuildingUuid: String?) {
        // For example, with the selection at 2 and the uuid found at 0, selectedPosition becomes 0
        // and rows 0 and 2 are rebound. If the uuid is absent, the selection stays and the uuid
        // waits for a matching bind.
        val oldSelectedIndex = selectedPosition
        val newSelectedIndex = currentList.indexOfFirst { it.uuid == defaultBuildingUuid }

        this.defaultBuildingUuid = defaultBuildingUuid
        if (newSelectedIndex > -1) {
            selectedPosition = newSelectedIndex
            notifyItemChanged(newSelectedIndex)
        }
        if (oldSelectedIndex > -1) {
            notifyItemChanged(oldSelectedIndex)
        }
    }

    /**
     * sortedBy returns a new list and places null keys first. Lowercasing with Locale.ROOT sorts
     * "beta" and "Alpha" as Alpha, beta, whatever the device locale.
     */
    override fun submitList(list: MutableList<BuildingEntity>?) {
        // Sorted by the non-empty display name, else by the name
        super.submitList(list?.sortedBy { building ->
            building.displayName?.takeIf { it.isNotEmpty() }?.lowercase(Locale.ROOT)
                ?: building.name?.lowercase(Locale.ROOT)
        })
    }

    companion object {
        private val buildingDiffCallback = object : DiffUtil.ItemCallback<BuildingEntity>() {
            override fun areItemsTheSame(oldItem: BuildingEntity, newItem: BuildingEntity): Boolean =
                oldItem.id == newItem.id

            // Items are matched by id, and a matched item is redrawn when equals reports a
            // difference.
            override fun areContentsTheSame(oldItem: BuildingEntity, newItem: BuildingEntity): Boolean =
                oldItem == newItem
        }
    }
}
