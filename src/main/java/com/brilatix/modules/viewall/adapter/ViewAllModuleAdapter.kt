/*
 * Lists TraitEntity items in rows held by ViewAllModuleViewHolder, passing the font and icon
 * providers and the building flag to each holder it creates. List changes are diffed by uuid for
 * identity and by equals for content. A tap on a row hands the item bound at that moment to
 * onClick.
 */
package com.brilatix.modules.viewall.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import com.brilatix.core.modules.adapter.BaseAdapter
import com.brilatix.core.modules.adapter.BaseViewHolder
import com.brilatix.core.services.FontsProvider
import com.brilatix.core.services.GecinaIconsProvider
import com.brilatix.core.utils.extensions.setSingleClickListener
import com.brilatix.databinding.ItemViewAllModuleBinding
import com.brilatix.entities.trait.TraitEntity

open class ViewAllModuleAdapter(
    private val onClick: (TraitEntity) -> Unit,
    private val fontsProvider: FontsProvider,
    private val gecinaIconsProvider: GecinaIconsProvider,
    private val isGecinaBuilding: Boolean
) : BaseAdapter<TraitEntity>(MODULE_DIFF) {

    override fun onBindViewHolder(holder: BaseViewHolder<TraitEntity>, position: Int) {
        super.onBindViewHolder(holder, position)
        holder.itemView.setSingleClickListener {
            // The item is read at the holder's current adapter position when the row is tapped.
            currentItem(holder)?.let { onClick.invoke(it) }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewAllModuleViewHolder {
        return ViewAllModuleViewHolder(
            ItemViewAllModuleBinding.inflate(LayoutInflater.from(parent.context), parent, false),
            fontsProvider = fontsProvider,
            gecinaIconsProvider = gecinaIconsProvider,
            isGecinaBuilding = isGecinaBuilding
        )
    }

    /**
     * The id comes from the uuid's hashCode widened to Long, so it depends on the item and not on
     * its position.
     */
    override fun getItemId(position: Int): Long = currentList[position].uuid.hashCode().toLong()

    companion object {

        private val MODULE_DIFF = object : DiffUtil.ItemCallback<TraitEntity>() {
            // A row is rebound only when TraitEntity's equals reports a change.
            override fun areContentsTheSame(oldItem: TraitEntity, newItem: TraitEntity) = oldItem == newItem
            // Equal uuids mark the same item, so an item that moves is treated as a move rather
            // than a removal plus an insertion.
            override fun areItemsTheSame(oldItem: TraitEntity, newItem: TraitEntity) = oldItem.uuid == newItem.uuid
        }

    }
}
