/*
 * Shows a list of addresses with at most one checked row, tracked by adapter position in
 * selectedPosition. A uuid passed to setDefaultAddressUuid is held until the row with that uuid is
 * bound; it then becomes the selected position and is cleared, so it applies only once. Tapping a
 * row reports the address to onClick, moves the selection to that row and rebinds every row.
 * Diffing matches rows by id and compares their contents by equality.
 */
package com.brilatix.orderahead.modules.deliverydetails.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import com.brilatix.core.modules.adapter.BaseAdapter
import com.brilatix.core.modules.adapter.BaseViewHolder
import com.brilatix.core.services.ColorsProvider
import com.brilatix.core.services.FontsProvider
import com.brilatix.orderahead.databinding.ItemAddressBinding
import com.brilatix.orderahead.entities.address.AddressEntity

class AddressesAdapter(
    internal val onClick: (AddressEntity) -> Unit,
    private val fontsProvider: FontsProvider,
    private val colorsProvider: ColorsProvider,
) : BaseAdapter<AddressEntity>(ADDRESS_DIFF) {

    internal var selectedPosition = RecyclerView.NO_POSITION
    private var defaultAddressUuid: String? = null

    override fun onBindViewHolder(holder: BaseViewHolder<AddressEntity>, position: Int) {
        super.onBindViewHolder(holder, position)

        val address = getItem(position)
        holder as AddressesViewHolder

        // Example: with the pending uuid "a" and row 2 holding "a", binding row 2 sets
        // selectedPosition to 2 and clears the pending uuid, so later taps are not overridden.
        defaultAddressUuid?.let { uuid ->
            if (address.uuid == uuid) {
                selectedPosition = position
                defaultAddressUuid = null
            }
        }

        holder.setDefaultAddress(selectedPosition == position)
        holder.itemView.setOnClickListener {
            onClick(address)
            selectedPosition = holder.adapterPosition
            // Every row is rebound so the previously checked row also hides its check mark.
            notifyDataSetChanged()
        }
    }

    /**
     * Stable ids based on the address uuid.
     */
    override fun getItemId(position: Int): Long = getItem(position).uuid?.hashCode()?.toLong() ?: 0

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = AddressesViewHolder(
        ItemAddressBinding.inflate(LayoutInflater.from(parent.context), parent, false),
        fontsProvider,
        colorsProvider,
    )

    /**
     * A null value clears any pending uuid and keeps the current selection. The full rebind lets
     * onBindViewHolder find the matching row.
     */
    fun setDefaultAddressUuid(defaultAddressUuid: String?) {
        this.defaultAddressUuid = defaultAddressUuid
        notifyDataSetChanged()
    }

    companion object {
        private val ADDRESS_DIFF = object : DiffUtil.ItemCallback<AddressEntity>() {
            override fun areItemsTheSame(oldItem: AddressEntity, newItem: AddressEntity) =
                oldItem.id == newItem.id

            override fun areContentsTheSame(oldItem: AddressEntity, newItem: AddressEntity) =
                oldItem == newItem
        }

    }
}
