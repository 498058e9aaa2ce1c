/*
 * Turns a list of TraitEntity items into HomeModuleViewHolderCircle rows inflated from the circle
 * item layout, using ModuleDiff to compare lists. The constructor's styling values reach every
 * holder unchanged, and backgroundDrawable may be null. A tap reports the trait under the tapped
 * row through onClick. The adapter holds no list until the caller submits one.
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
import com.brilatix.databinding.ItemHomeModuleCicleBinding
import com.brilatix.entities.trait.TraitEntity

class HomeModuleAdapterCircle(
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
        // The position is read when the click happens, so items that moved without a rebind
        // still resolve to the tapped item.
        holder.itemView.setSingleClickListener {
            // A null result from currentItem drops the tap without calling onClick.
            currentItem(holder)?.let { onClick.invoke(it) }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): HomeModuleViewHolderCircle {
        return HomeModuleViewHolderCircle(
            ItemHomeModuleCicleBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            ), backgroundDrawable, iconColor, textColor, fontsProvider, gecinaIconsProvider,
            isGecinaBuilding, localizedStrings, isUtilityButtonWhite, isAdminControlledTheme
        )
    }

    /**
     * The id is the hash of the trait's uuid, so a trait keeps its id while its uuid stays the
     * same. Distinct uuids whose hashes collide end up with the same id.
     */
    override fun getItemId(position: Int): Long = currentList[position].uuid.hashCode().toLong()

}
