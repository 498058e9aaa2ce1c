/*
 * Binds a grid-style home module tile with the same steps as the circular tile: title, spoken
 * label, optional image background, and either a partner resource icon or a Font Awesome icon. It
 * differs in choosing the title colour from both theme flags.
 */
package com.brilatix.modules.home.adapter.utilitybuttons

import android.graphics.Color
import android.graphics.drawable.Drawable
import com.sydalio.android.`$InternalALPlugin`
import com.brilatix.R
import com.brilatix.core.modules.adapter.BaseViewHolder
import com.brilatix.core.services.FontsProvider
import com.brilatix.core.services.GecinaIconsProvider
import com.brilatix.core.utils.extensions.applyToViews
import com.brilatix.core.utils.extensions.getFontsAwesomeIcon
import com.brilatix.core.utils.extensions.setVisible
import com.brilatix.databinding.ItemHomeModuleGridBinding
import com.brilatix.entities.trait.TraitEntity

class HomeModuleViewHolderGrid(
    private val binding: ItemHomeModuleGridBinding,
    private val backgroundDrawable: Drawable? = null,
    private val iconColor: Int,
    private val textColor: Int,
    private val fontsProvider: FontsProvider,
    private val gecinaIconsProvider: GecinaIconsProvider,
    private val isGecinaBuilding: Boolean = false,
    private val localizedStrings: Map<String, String>?,
    private val isUtilityButtonWhite: Boolean,
    private val isAdminControlledTheme: Boolean
) :
    BaseViewHolder<TraitEntity>(binding.root) {

    override fun bindView(item: TraitEntity) {
        binding.title.text = item.text
        // Black replaces textColor only for a non-admin theme with white utility buttons, e.g.
        // isAdminControlledTheme false and isUtilityButtonWhite true gives Color.BLACK; any other
        // pair gives textColor.
        binding.title.setTextColor(
            if (isAdminControlledTheme || !isUtilityButtonWhite) {
                textColor
            } else Color.BLACK
        )

        binding.parentLayout.contentDescription = `$InternalALPlugin`.getStringNoDefaultValue(
            itemView.context,
            R.string.button_format,
            item.text,
            localizedStrings?.get("user_interface_button")
        )
        backgroundDrawable?.let {
            binding.image.background = it
        }

        if ("sampleflavor".equals("partnerbrand", true)
            && isGecinaBuilding
        ) {
            // The outer fallback runs only for a null utilityName; a name with no matching
            // resource reaches bindIcon through the inner fallback.
            item.utilityName?.let {
                val drawable =
                    gecinaIconsProvider.getIcon(it)

                drawable?.let {
                    binding.icon.setImageResource(drawable)
                }?.also {
                    binding.icon.setVisible(true)
                } ?: bindIcon(item)
            } ?: bindIcon(item)
        } else bindIcon(item)

        fontsProvider.bodyFont.applyToViews(binding.title)
    }

    private fun bindIcon(item: TraitEntity) {
        item.icon?.let {
            val currentIcon =
                itemView.context.getFontsAwesomeIcon(icon = it, color = iconColor)
            binding.icon.setImageDrawable(currentIcon)
        } ?: binding.icon.setImageDrawable(null)
        // An empty or blank icon string hides the view, while a null icon leaves it visible with
        // the image cleared.
        binding.icon.setVisible(item.icon?.isBlank() != true)
    }
}
