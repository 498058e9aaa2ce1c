/*
 * Shows TraitEntity modules in a RecyclerView, building each row's MaintenanceModuleViewHolder
 * from the shared color, fonts and strings and passing image taps to onClick. Row IDs and DiffUtil
 * identity both come from uuid, while full equality decides whether a kept row is rebound.
 */
package com.brilatix.modules.maintenance.adapter

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.DiffUtil

import com.brilatix.core.modules.adapter.BaseAdapter
import com.brilatix.core.modules.adapter.BaseViewHolder
import com.brilatix.core.services.FontsProvider
import com.brilatix.databinding.ItemMaintenanceModuleBinding
import com.brilatix.entities.trait.TraitEntity
import com.brilatix.modules.home.adapter.utilitybuttons.emptyTraitsList

open class MaintenanceModuleAdapter(
    internal val onClick: (TraitEntity) -> Unit,
    private val primaryColor: Int,
    private val fontsProvider: FontsProvider,
    private val localizedStrings: Map<String, String?>?
) : BaseAdapter<TraitEntity>(MODULE_DIFF) {

    /**
     * Submits emptyTraitsList when the adapter is built, before any caller supplies data.
     */
    init {
        submitList(emptyTraitsList)
    }

    /**
     * Widens the uuid's hash code to Long, so two different uuids whose hashes collide get the
     * same ID.
     */
    override fun getItemId(position: Int): Long = (getItem(position)).uuid.hashCode().toLong()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MaintenanceModuleViewHolder =
        MaintenanceModuleViewHolder(
            ItemMaintenanceModuleBinding.inflate(LayoutInflater.from(parent.context), parent, false),
            primaryColor,
            fontsProvider,
            localizedStrings
        )

    override fun onBindViewHolder(holder: BaseViewHolder<TraitEntity>, position: Int) {
        super.onBindViewHolder(holder, position)
        (holder as MaintenanceModuleViewHolder).binding.image.setOnClickListener {
            // The position captured at bind time is read again at tap time, so the tap reports
            // whatever item sits at that index then.
            onClick(getItem(position))
        }
    }

    companion object {
        private val MODULE_DIFF = object : DiffUtil.ItemCallback<TraitEntity>() {
            override fun areItemsTheSame(oldItem: TraitEntity, newItem: TraitEntity): Boolean =
                oldItem.uuid == newItem.uuid

            override fun areContentsTheSame(oldItem: TraitEntity, newItem: TraitEntity): Boolean =
                oldItem == newItem
        }
    }
}
