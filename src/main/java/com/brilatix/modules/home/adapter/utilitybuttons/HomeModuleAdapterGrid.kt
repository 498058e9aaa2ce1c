/*
 * Turns a list of TraitEntity items into HomeModuleViewHolderGrid rows inflated from the grid item
 * layout, using ModuleDiff to compare lists. Every styling value from the constructor is passed
 * unchanged to each holder, and backgroundDrawable may be null. A tap reports the trait under the
 * tapped row through onClick. The adapter starts empty until a list is submitted.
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
import com.brilatix.databinding.ItemHomeModuleGridBinding
import com.brilatix.entities.trait.TraitEntity

class HomeModuleAdapterGrid(
    private val onClick: (trait: TraitEntity) -> Unit,
    private val backgroundDrawable: Drawable? = null,
    private val iconColor: Int,
    private val textColor: Int,
    private val fontsProvider: FontsProvider,
    private val gecinaIconsProvider: GecinaIconsProvider,
    private val isGecinaBuilding: Boolean = false,
    private val localizedStrings: Map<String, String>?,
    private val isUtilityButtonWhite: Boolean,
    private val isAdminControlledTheme: Boolean,
) : BaseAdapter<TraitEntity>(ModuleDiff) {

    override fun onBindViewHolder(holder: BaseViewHolder<TraitEntity>, position: Int) {
        super.onBindViewHolder(holder, position)
        // getItem uses the holder's current position, not the one bound here, so a shifted list
        // still delivers the tapped trait.
        holder.itemView.setSingleClickListener {
            // If currentItem returns null, the tap is ignored and onClick never runs.
            currentItem(holder)?.let { onClick.invoke(it) }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): HomeModuleViewHolderGrid {
        return HomeModuleViewHolderGrid(
            ItemHomeModuleGridBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            ), backgroundDrawable, iconColor, textColor, fontsProvider, gecinaIconsProvider,
            isGecinaBuilding, localizedStrings, isUtilityButtonWhite, isAdminControlledTheme
        )
    }

    /**
     * The id is derived from the hash of the trait's uuid, so it stays stable while the uuid is
     * unchanged. Two distinct uuids with colliding hashes receive the same id.
     */
    override fun getItemId(position: Int): Long = currentList[position].uuid.hashCode().toLong()

}
