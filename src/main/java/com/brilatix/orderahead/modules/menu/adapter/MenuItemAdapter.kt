/*
 * Shows menu items in a RecyclerView. It creates one MenuItemViewHolder per row and leaves row
 * drawing to the base adapter's binding. The vendor, fonts and colors are shared by every holder.
 * A row becomes tappable, calling onClick with its item, only when the item has a non-blank
 * description1 or description2. DiffUtil matches rows by id.
 */
package com.brilatix.orderahead.modules.menu.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import com.brilatix.core.modules.adapter.BaseAdapter
import com.brilatix.core.modules.adapter.BaseViewHolder
import com.brilatix.core.services.ColorsProvider
import com.brilatix.core.services.FontsProvider
import com.brilatix.orderahead.databinding.ItemMenuItemBinding
import com.brilatix.orderahead.entities.menuitem.MenuItemEntity
import com.brilatix.orderahead.entities.vendor.VendorEntity

open class MenuItemAdapter(
    val onClick: (MenuItemEntity) -> Unit,
    val fontsProvider: FontsProvider,
    val colorsProvider: ColorsProvider,
    val vendorEntity: VendorEntity?
) : BaseAdapter<MenuItemEntity>(MENU_ITEM_DIFF) {

    companion object {

        val MENU_ITEM_DIFF: DiffUtil.ItemCallback<MenuItemEntity> =
            object : DiffUtil.ItemCallback<MenuItemEntity>() {

                // The whole item is compared, so a change to any field rebinds the row.
                override fun areContentsTheSame(oldItem: MenuItemEntity, newItem: MenuItemEntity): Boolean =
                    oldItem == newItem

                // Items that share an id count as the same row, so an edited item is updated in
                // place and is not removed and re-inserted.
                override fun areItemsTheSame(oldItem: MenuItemEntity, newItem: MenuItemEntity): Boolean =
                    oldItem.id == newItem.id
            }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MenuItemViewHolder {
        val binding = ItemMenuItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return MenuItemViewHolder(binding, fontsProvider, colorsProvider, vendorEntity)
    }

    /**
     * A holder is recycled across positions, so a row without descriptions clears the listener an
     * earlier row set.
     */
    override fun onBindViewHolder(holder: BaseViewHolder<MenuItemEntity>, position: Int) {
        // The base binding runs first, and the click state is decided after it.
        super.onBindViewHolder(holder, position)
        val item = getItem(position)
        // For example, description1 "" with description2 "Spicy" makes a clickable row, while both
        // null or blank makes an inert one.
        if (item?.displayInfo?.description1?.isNotBlank() == true || item?.displayInfo?.description2?.isNotBlank() == true) {
            holder.itemView.setOnClickListener {
                onClick.invoke(item)
            }
        } else {
            holder.itemView.setOnClickListener(null)
            // View.setOnClickListener marks the view clickable even when given null, so
            // clickability has to be switched off after it.
            holder.itemView.isClickable = false
        }
    }
}
