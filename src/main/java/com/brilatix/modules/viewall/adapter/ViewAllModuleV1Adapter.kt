/*
 * Shows TraitEntity items in V1 rows whose holders get font, color and icon providers and a
 * building flag that defaults to false. List updates are diffed by uuid for identity and by equals
 * for content. Taps are caught on the inner moduleItemView of each row, and the item the holder
 * currently shows is passed to onClick.
 */
package com.brilatix.modules.viewall.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import com.brilatix.core.modules.adapter.BaseAdapter
import com.brilatix.core.modules.adapter.BaseViewHolder
import com.brilatix.core.services.ColorsProvider
import com.brilatix.core.services.FontsProvider
import com.brilatix.core.services.GecinaIconsProvider
import com.brilatix.core.utils.extensions.setSingleClickListener
import com.brilatix.databinding.ItemViewAllModuleV1Binding
import com.brilatix.entities.trait.TraitEntity

class ViewAllModuleV1Adapter(
    private val onClick: (traitEntity: TraitEntity) -> Unit,
    private val fontsProvider: FontsProvider,
    private val colorsProvider: ColorsProvider,
    private val gecinaIconsProvider: GecinaIconsProvider,
    private val isGecinaBuilding: Boolean = false
) : BaseAdapter<TraitEntity>(MODULE_DIFF) {

    override fun onBindViewHolder(holder: BaseViewHolder<TraitEntity>, position: Int) {
        // The cast below holds because onCreateViewHolder creates only ViewAllModuleV1ViewHolder.
        // The listener sits on moduleItemView, so taps on the rest of the row are not reported.
        super.onBindViewHolder(holder, position)
        (holder as ViewAllModuleV1ViewHolder).binding.moduleItemView.setSingleClickListener {
            // The item is looked up from the holder when the tap happens, not captured at bind
            // time.
            currentItem(holder)?.let { onClick.invoke(it) }
        }
    }

    /**
     * The return type is the base holder, and bind code relies on the concrete V1 type behind it.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder<TraitEntity> {
        return ViewAllModuleV1ViewHolder(
            ItemViewAllModuleV1Binding.inflate(
                LayoutInflater.from(parent.context), parent, false
            ),
            fontsProvider,
            colorsProvider,
            gecinaIconsProvider,
            isGecinaBuilding
        )
    }

    companion object {

        /**
         * Matching uuids identify the same row, and rows are redrawn only when equals finds a
         * difference.
         */
        private val MODULE_DIFF = object : DiffUtil.ItemCallback<TraitEntity>() {
            override fun areContentsTheSame(oldItem: TraitEntity, newItem: TraitEntity) = oldItem == newItem
            override fun areItemsTheSame(oldItem: TraitEntity, newItem: TraitEntity) = oldItem.uuid == newItem.uuid
        }

    }
}
