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

/**
 * Utility-button adapter with a non-null background drawable.
 */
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

    /**
     * Seeds the list with emptyTraitsList so the list has items before real traits are submitted.
     */
    init {
        submitList(emptyTraitsList)
    }

    override fun onBindViewHolder(holder: BaseViewHolder<TraitEntity>, position: Int) {
        super.onBindViewHolder(holder, position)
        // The click reads getItem(position) at click time, using the position captured at bind, so
        // a list changed without rebinding can return a different item or fail out of range.
        holder.itemView.setSingleClickListener {
            onClick.invoke(getItem(position))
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
     * The id is the uuid hash widened to Long, so it stays within Int range and two uuids with
     * equal hashes share an id.
     */
    override fun getItemId(position: Int): Long = currentList[position].uuid.hashCode().toLong()
}
