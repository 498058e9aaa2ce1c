/*
 * Fills one menu-item row from a MenuItemEntity. It sets the title and first description, an
 * optional image, the price in the vendor's currency, and the providers' body font and default
 * text color on the three text views. Image and price visibility are decided again on every bind,
 * so a recycled row does not keep showing the previous item's image or price.
 */
package com.brilatix.orderahead.modules.menu.adapter

import com.brilatix.core.modules.adapter.BaseViewHolder
import com.brilatix.core.services.ColorsProvider
import com.brilatix.core.services.FontsProvider
import com.brilatix.core.utils.extensions.applyToViews
import com.brilatix.core.utils.extensions.setColorToViews
import com.brilatix.core.utils.extensions.setVisible
import com.brilatix.core.utils.extensions.loadImage
import com.brilatix.orderahead.R
import com.brilatix.orderahead.databinding.ItemMenuItemBinding
import com.brilatix.orderahead.entities.menuitem.MenuItemEntity
import com.brilatix.orderahead.entities.vendor.VendorEntity
import com.brilatix.orderahead.utils.extensions.toVendorCurrencyPrice

class MenuItemViewHolder(
    val binding: ItemMenuItemBinding,
    val fontsProvider: FontsProvider,
    val colorsProvider: ColorsProvider,
    val vendorEntity: VendorEntity?
) : BaseViewHolder<MenuItemEntity>(binding.root) {

    override fun bindView(item: MenuItemEntity) = with(item) {
        binding.title.text = item.displayInfo?.title
        binding.description.text = item.displayInfo?.description1
        // Hidden first, so an item without images does not leave a recycled row's picture showing.
        binding.image.setVisible(false)
        (item.displayInfo?.image2 ?: item.displayInfo?.image1)?.let {
            binding.image.setVisible(true)
            // image2 takes precedence over image1, and the corner radius dimension is truncated to
            // whole pixels.
            binding.image.loadImage(
                it,
                itemView.resources.getDimension(R.dimen.image_corners_radius).toInt(),
                placeholderSrc = R.drawable.loading_image_progress_medium
            )
        }
        // Copying the price into a local makes the null check smart-cast for the comparison.
        val itemPrice = price
        // Zero or missing prices hide the price view; a positive price makes it visible again.
        if (itemPrice != null && itemPrice > 0) {
            binding.price.setVisible(true)
            // The vendor or its currency may be null, and that null goes to the formatter
            // unchanged.
            binding.price.text = itemPrice.toVendorCurrencyPrice(itemView.context, vendorEntity?.currency)
        } else binding.price.setVisible(false)
        // Fonts and colors are applied on every bind, so each row gets the providers' current
        // values.
        fontsProvider.bodyFont.applyToViews(binding.title, binding.description, binding.price)

        colorsProvider.defaultTextColor.setColorToViews(binding.title, binding.description, binding.price)
    }
}
