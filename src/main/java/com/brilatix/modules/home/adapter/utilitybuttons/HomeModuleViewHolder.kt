/*
 * Binds one home module tile: title text and colour, spoken label, shared background, an icon and
 * the tile's pixel sizes. bindView takes either the partner-building path, which may use a
 * resource icon from gecinaIconsProvider with a larger logo, Gecina tile size and its own title
 * margin, or the default path with a Font Awesome icon and standard sizes. Each size helper
 * rewrites layout params from a dimension resource and calls requestLayout, so tile and logo sizes
 * set on every bind replace those of the item the recycled holder showed before.
 */
package com.brilatix.modules.home.adapter.utilitybuttons

import android.graphics.drawable.Drawable
import androidx.annotation.DimenRes
import androidx.constraintlayout.widget.ConstraintLayout
import com.sydalio.android.`$InternalALPlugin`
import com.brilatix.R
import com.brilatix.core.modules.adapter.BaseViewHolder
import com.brilatix.core.services.FontsProvider
import com.brilatix.core.services.GecinaIconsProvider
import com.brilatix.core.utils.extensions.applyTypeface
import com.brilatix.core.utils.extensions.getFontsAwesomeIcon
import com.brilatix.databinding.ItemHomeModuleBinding
import com.brilatix.entities.trait.TraitEntity

class HomeModuleViewHolder(
    val binding: ItemHomeModuleBinding,
    private val backgroundDrawable: Drawable,
    private val iconColor: Int,
    private val textColor: Int,
    private val fontsProvider: FontsProvider,
    private val gecinaIconsProvider: GecinaIconsProvider,
    private val isGecinaBuilding: Boolean = false,
    private val localizedStrings: Map<String, String>?,
    isUtilityButtonWhite: Boolean,
    isAdminControlledTheme: Boolean
) :
    BaseViewHolder<TraitEntity>(binding.root) {

    override fun bindView(item: TraitEntity) {
        binding.title.text = item.text
        binding.title.setTextColor(textColor)

        // Spoken label built from R.string.button_format with the tile text and the localized
        // "user_interface_button" entry, which is null when localizedStrings is null.
        binding.parentLayout.contentDescription = `$InternalALPlugin`.getStringNoDefaultValue(
            itemView.context,
            R.string.button_format,
            item.text,
            localizedStrings?.get("user_interface_button")
        )
        binding.parentLayout.background = backgroundDrawable

        if ("sampleflavor".equals("partnerbrand", true)
            && isGecinaBuilding
        ) {
            // Holds a resource id only when the provider found one; it then selects the v1 title
            // margin, while a fallback to a Font Awesome icon or a missing utilityName selects the
            // default Gecina margin.
            var gecinaIcon: Int? = null
            // The block ends in an assignment and yields Unit, so the trailing fallback runs only
            // when utilityName is null.
            item.utilityName?.let {
                val drawable =
                    gecinaIconsProvider.getIcon(it)
                if (drawable != null) {
                    setLogoSize(R.dimen.logo_size_gecina)
                    binding.partnerLogo.setImageResource(drawable)
                } else {
                    bindIcon(item)
                }
                gecinaIcon = drawable
            } ?: bindIcon(item)

            gecinaIcon?.let {
                setTextMargin(R.dimen.module_text_margin_v1)
            } ?: setTextMargin(R.dimen.module_text_margin_default_gecina_v1)

            setTileSize(
                R.dimen.module_tile_height_gecina_v1,
                R.dimen.module_tile_width_gecina_v1
            )
        } else {
            bindIcon(item)
            setTileSize(
                R.dimen.module_tile_height_v1,
                R.dimen.module_tile_width_v1
            )
        }

        // Without a configured body font the title keeps its current typeface.
        fontsProvider.bodyFont?.let {
            binding.title.applyTypeface(it)
        }
    }

    private fun bindIcon(item: TraitEntity) {
        setLogoSize(R.dimen.logo_size_v1)
        // A null icon clears the image so a recycled holder does not show the previous item's
        // icon.
        item.icon?.let {
            val currentIcon =
                itemView.context.getFontsAwesomeIcon(icon = it, color = iconColor)
            binding.partnerLogo.setImageDrawable(currentIcon)
        } ?: binding.partnerLogo.setImageDrawable(null)
    }

    private fun setLogoSize(@DimenRes dimension: Int) {
        binding.partnerLogo.apply {
            // The cast requires partnerLogo to sit in a ConstraintLayout; width and height share
            // one dimension, giving a square logo, and toInt truncates the pixel float, e.g. 52.5
            // becomes 52.
            layoutParams = (layoutParams as ConstraintLayout.LayoutParams).apply {
                width = itemView.resources.getDimension(dimension).toInt()
                height = itemView.resources.getDimension(dimension).toInt()
            }
            requestLayout()
        }
    }

    private fun setTileSize(
        @DimenRes height: Int,
        @DimenRes width: Int
    ) {
        binding.parentLayout.apply {
            layoutParams = layoutParams.apply {
                this.width = itemView.resources.getDimension(width).toInt()
                this.height = itemView.resources.getDimension(height).toInt()
            }
            requestLayout()
        }
    }

    private fun setTextMargin(@DimenRes margin: Int) {
        binding.title.apply {
            layoutParams = layoutParams.apply {
                // This casts the same params object being reassigned, so only its top margin
                // changes; the title's parent must be a ConstraintLayout or the cast throws.
                val params = (binding.title.layoutParams as ConstraintLayout.LayoutParams)
                params.topMargin = itemView.resources.getDimension(margin).toInt()
            }
            requestLayout()
        }
    }
}
