/*
 * Shows a single-choice list of office priorities as radio-button rows and remembers which row was
 * picked. The adapter keeps the chosen position, redraws every row on a tap so only one radio
 * stays checked, and reports the tapped entity through onClick. Once enableValidationMode has been
 * called, rows bound while nothing is picked get the error tint, and getSelectedPriority reads the
 * current choice.
 */
package com.brilatix.modules.officecapacitynative.create.adapter

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.DiffUtil

import com.brilatix.core.modules.adapter.BaseAdapter
import com.brilatix.core.modules.adapter.BaseViewHolder
import com.brilatix.core.services.ColorsProvider
import com.brilatix.core.services.FontsProvider
import com.brilatix.databinding.ItemGarvaRelPriorityBinding
import com.brilatix.entities.garvarel.OfficePriorityEntity

class GarvaRelPriorityAdapter(
        internal val onClick: ((OfficePriorityEntity) -> Unit),
        private val primaryColor: Int,
        private val fontsProvider: FontsProvider,
        private val colorsProvider: ColorsProvider
): BaseAdapter<OfficePriorityEntity>(PRIORITY_DIFF) {

    /**
     * Adapter position of the chosen row; -1 means nothing is chosen, which is also its start
     * value.
     */
    internal var selectedPosition = -1
    private var validationMode: Boolean = false

    override fun onBindViewHolder(holder: BaseViewHolder<OfficePriorityEntity>, position: Int) {
        super.onBindViewHolder(holder, position)
        (holder as PriorityViewHolder).apply {
            val item = getItem(position)
            // The error tint goes on only while validation is on and no row is chosen, so a bind
            // after a pick skips it.
            if (validationMode && getSelectedPriority() == null) setColors(true)
            selectPriority(position == selectedPosition)
            holder.itemView.setOnClickListener {
                // Remembers the tapped row as the selection and redraws the list
                selectedPosition = bindingAdapterPosition
                // A full redraw is what unchecks the previously chosen row, since each bind sets
                // the radio from selectedPosition.
                notifyDataSetChanged()
                // item is the entity captured when this row was bound.
                onClick(item)
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PriorityViewHolder =
            PriorityViewHolder(
                    ItemGarvaRelPriorityBinding.inflate(LayoutInflater.from(parent.context), parent, false),
                    primaryColor,
                    fontsProvider,
                    colorsProvider
            )

    fun enableValidationMode() {
        validationMode = true
    }

    fun getSelectedPriority(): OfficePriorityEntity? =
            if (selectedPosition == -1) null else getItem(selectedPosition)

    companion object {
        private val PRIORITY_DIFF = object : DiffUtil.ItemCallback<OfficePriorityEntity> () {
            // Rows match by id and count as unchanged only when the whole entity is equal.
            override fun areItemsTheSame(oldItem: OfficePriorityEntity, newItem: OfficePriorityEntity): Boolean =
                    oldItem.id == newItem.id

            override fun areContentsTheSame(oldItem: OfficePriorityEntity, newItem: OfficePriorityEntity): Boolean =
                    oldItem == newItem
        }
    }
}
