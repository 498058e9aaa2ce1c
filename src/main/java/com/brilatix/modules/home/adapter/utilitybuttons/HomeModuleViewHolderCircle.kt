/*
 * Binds a circular home module tile: title, text colour, spoken label, an optional background on
 * the image view and an icon that may be hidden. On the partner-building path bindView tries a
 * resource icon from gecinaIconsProvider; otherwise, or when no resource matches, bindIcon draws a
 * Font Awesome icon tinted with iconColor and sets its visibility.
 */
package com.brilatix.modules.home.adapter.utilitybuttons

import android.graphics.drawable.Drawable
import androidx.core.content.ContextCompat
import com.sydalio.android.`$InternalALPlugin`
import com.brilatix.R
import com.brilatix.core.modules.adapter.BaseViewHolder
import com.brilatix.core.services.FontsProvider
import com.brilatix.core.services.GecinaIconsProvider
import com.brilatix.core.utils.extensions.applyToViews
import com.brilatix.core.utils.extensions.getFontsAwesomeIcon
import com.brilatix.core.utils.extensions.resolveIfOrElse
import com.brilatix.core.utils.extensions.setVisible
import com.brilatix.databinding.ItemHomeModuleCicleBinding
import com.brilatix.entities.trait.TraitEntity

class HomeModuleViewHolderCircle(
    private val binding: ItemHomeModuleCicleBinding,
    private val backgroundDrawable: Drawable? = null,
    private val iconColor: Int,
    private val textColor: Int,
    private val fontsProvider: FontsProvider,
    private val gecinaIconsProvider: GecinaIconsProvider,
    private val isGecinaBuilding: Boolean = false,
    private val localizedStrings: Map<String, String>?,
    isUtilityButtonWhite: Boolean,
    private val isAdminControlledTheme: Boolean
) :
    BaseViewHolder<TraitEntity>(binding.root) {

    override fun bindView(item: TraitEntity) {
        binding.title.text = item.text
        // isAdminControlledTheme decides between the configured textColor and the
        // circle_home_module_tile_text colour resource.
        binding.title.setTextColor(
            resolveIfOrElse(isAdminControlledTheme, {
                    textColor
                }, {
                    ContextCompat.getColor(
                        binding.title.context,
                        R.color.circle_home_module_tile_text
                    )
                })
        )

        binding.parentLayout.contentDescription = `$InternalALPlugin`.getStringNoDefaultValue(
            itemView.context,
            R.string.button_format,
            item.text,
            localizedStrings?.get("user_interface_button")
        )
        // A null drawable leaves the background defined in the layout.
        backgroundDrawable?.let {
            binding.image.background = it
        }
        if ("sampleflavor".equals("partnerbrand", true)
            && isGecinaBuilding
        ) {
            item.utilityName?.let {
                val drawable =
                    gecinaIconsProvider.getIcon(it)

                // let yields Unit when a resource id exists, so also makes the icon visible; a
                // null id yields null, which skips also and runs bindIcon.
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
        // Trace: a null icon gives null != true, so the view stays visible with no image; a blank
        // string hides it; any other text shows it.
        binding.icon.setVisible(item.icon?.isBlank() != true)
    }
}
