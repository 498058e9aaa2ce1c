/*
 * Turns a list of TraitEntity items into HomeModuleViewHolder rows and uses ModuleDiff to compare
 * lists. Each styling value given to the constructor goes unchanged to every holder it creates. A
 * tap reports the trait under the tapped row through onClick. Unlike the circle and grid variants,
 * this adapter submits emptyTraitsList as soon as it is built.
 */
package com.brilatix.modules.home.adapter.utilitybuttons

import android.graphics.drawable.Drawable
import android.view.LayoutInflater
import android.view.ViewGroup
import com.brilatix.core.modules.adapter.BaseAdapter
import com.brilatix.core.modules.adapter.BaseViewHolder
import com.brilatix.core.services.FontsProvider
import com.brilatix.core.services.GecinaIconsProvider
import com.brilatix.core.utils.extensions.setSingleClickListener
import com.brilatix.databinding.ItemHomeModuleBinding
import com.brilatix.entities.trait.TraitEntity

class HomeModuleAdapter(
    private val onClick: (trait: TraitEntity) -> Unit,
    private val backgroundDrawable: Drawable,
    private val iconColor: Int,
    private val textColor: Int,
    private val fontsProvider: FontsProvider,
    private val gecinaIconsProvider: GecinaIconsProvider,
    private val isGecinaBuilding: Boolean = false,
    private val localizedStrings: Map<String, String>?,
    private val isUtilityButtonWhite: Boolean,
    private val isAdminControlledTheme: Boolean,
) : BaseAdapter<TraitEntity>(ModuleDiff) {

    init {
        // This runs at construction, so the adapter already holds emptyTraitsList before any
        // caller submits its own list.
        submitList(emptyTraitsList)
    }

    override fun onBindViewHolder(holder: BaseViewHolder<TraitEntity>, position: Int) {
        super.onBindViewHolder(holder, position)
        // The click reads the holder's adapterPosition at click time, so a list changed without
        // rebinding still gives the item now at that row.
        holder.itemView.setSingleClickListener {
            // When currentItem yields null, the tap is dropped and onClick is not called.
            currentItem(holder)?.let { onClick.invoke(it) }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): HomeModuleViewHolder {
        return HomeModuleViewHolder(
            ItemHomeModuleBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            ), backgroundDrawable, iconColor, textColor, fontsProvider, gecinaIconsProvider,
            isGecinaBuilding, localizedStrings, isUtilityButtonWhite, isAdminControlledTheme
        )
    }

    /**
     * The id comes from the hash of the trait's uuid, so the same uuid keeps the same id across
     * list updates. Two different uuids with equal hashes share one id.
     */
    override fun getItemId(position: Int): Long = currentList[position].uuid.hashCode().toLong()
}
