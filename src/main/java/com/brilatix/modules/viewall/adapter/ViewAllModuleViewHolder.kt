/*
 * Binds one TraitEntity into a view-all row. The title is colored with iconColor, or black when
 * that is null, and the optional backgroundDrawable is placed behind the image. The partner logo
 * comes either from gecinaIconsProvider or from the entity's Font Awesome icon. setPartnerIcon
 * also decides whether the logo is visible, and the body font is applied to both title and
 * description.
 */
package com.brilatix.modules.viewall.adapter

import android.graphics.Color
import android.graphics.drawable.Drawable
import com.brilatix.core.modules.adapter.BaseViewHolder
import com.brilatix.core.services.FontsProvider
import com.brilatix.core.services.GecinaIconsProvider
import com.brilatix.core.utils.extensions.applyToViews
import com.brilatix.core.utils.extensions.getFontsAwesomeIcon
import com.brilatix.core.utils.extensions.setVisible
import com.brilatix.databinding.ItemViewAllModuleBinding
import com.brilatix.entities.trait.TraitEntity

class ViewAllModuleViewHolder(
    private val binding: ItemViewAllModuleBinding,
    private val backgroundDrawable: Drawable? = null,
    private val iconColor: Int? = null,
    private val fontsProvider: FontsProvider,
    private val gecinaIconsProvider: GecinaIconsProvider,
    private val isGecinaBuilding: Boolean = false,
) : BaseViewHolder<TraitEntity>(binding.root) {

    override fun bindView(item: TraitEntity) {
        binding.title.text = item.text
        // The same fallback color is reused for the Font Awesome icon in setPartnerIcon.
        binding.title.setTextColor(iconColor ?: Color.BLACK)

        // A null drawable leaves the image's existing background in place.
        backgroundDrawable?.let {
            binding.image.background = it
        }

        if ("alphaclient".equals("betaclient", ignoreCase = true) && isGecinaBuilding) {
            item.utilityName?.let { utilityName ->
                gecinaIconsProvider.getIcon(utilityName)?.let { iconRes ->
                    binding.partnerLogo.setImageResource(iconRes)
                    // The logo is shown explicitly because an earlier setPartnerIcon call may have
                    // hidden this view.
                    binding.partnerLogo.setVisible(true)
                } ?: setPartnerIcon(item)
            } ?: setPartnerIcon(item)
        } else {
            setPartnerIcon(item)
        }

        applyToViews(fontsProvider.bodyFont, binding.title, binding.description)
    }

    private fun setPartnerIcon(entity: TraitEntity) {
        // A null icon clears the logo drawable so no stale image stays.
        entity.icon?.let {
            binding.partnerLogo.setImageDrawable(
                itemView.context.getFontsAwesomeIcon(
                    it, iconColor ?: Color.BLACK
                )
            )
        } ?: binding.partnerLogo.setImageDrawable(null)
        // Examples: icon null gives isBlank() null, which is != true, so the logo is visible with
        // no image; "" or "  " hides it; "bolt" shows it.
        binding.partnerLogo.setVisible(entity.icon?.isBlank() != true)
    }
}
