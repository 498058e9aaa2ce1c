/*
 * Binds one address row: the street line, an icon picked by owner type, the body font and the
 * default text color. The check mark is set separately, because the adapter calls
 * setDefaultAddress on every bind after the base bind.
 */
package com.brilatix.orderahead.modules.deliverydetails.adapter

import androidx.core.content.ContextCompat
import com.brilatix.core.modules.adapter.BaseViewHolder
import com.brilatix.core.services.ColorsProvider
import com.brilatix.core.services.FontsProvider
import com.brilatix.core.utils.extensions.applyToViews
import com.brilatix.core.utils.extensions.getFontsAwesomeIcon
import com.brilatix.core.utils.extensions.setColorToViews
import com.brilatix.core.utils.extensions.setVisible
import com.brilatix.orderahead.R
import com.brilatix.orderahead.databinding.ItemAddressBinding
import com.brilatix.orderahead.entities.address.AddressEntity

class AddressesViewHolder(
    private val binding: ItemAddressBinding,
    private val fontsProvider: FontsProvider,
    private val colorsProvider: ColorsProvider
) : BaseViewHolder<AddressEntity>(binding.root) {

    override fun bindView(item: AddressEntity) {
        binding.address.text = item.street1

        val addressItemColor = ContextCompat.getColor(itemView.context, R.color.address_icon)

        // Only an ownerType of exactly "USER" gets the location arrow icon. Any other value, null
        // included, gets the building icon.
        val addressIcon = if (item.ownerType == "USER") USER_ICON else BUILDING_ICON

        binding.icon.setImageDrawable(
            itemView.context.getFontsAwesomeIcon(addressIcon, addressItemColor)
        )

        fontsProvider.bodyFont.applyToViews(binding.address)
        colorsProvider.defaultTextColor.setColorToViews(binding.address)
    }

    fun setDefaultAddress(isDefault: Boolean) {
        binding.checkIcon.setVisible(isDefault)
    }

    companion object {
        private const val USER_ICON = "far_location_arrow"
        private const val BUILDING_ICON = "far_building"
    }
}
