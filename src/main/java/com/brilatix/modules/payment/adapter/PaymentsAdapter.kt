/*
 * Lists payment methods as three row kinds, picked per item from its card brand, and marks one row
 * as the default. The selection lives in selectedPosition. setDefaultPayment sets it directly, or
 * keeps the id in defaultPaymentId until that card binds. Each submitList copies the items and
 * resets the selection to a fixed offset from the end, so a later setDefaultPayment replaces it.
 * Clicks go through handleItemClick to onClick.
 */
package com.brilatix.modules.payment.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import com.chauthai.swipereveallayout.ViewBinderHelper
import com.brilatix.core.modules.adapter.BaseAdapter
import com.brilatix.core.modules.adapter.BaseViewHolder
import com.brilatix.core.services.FontsProvider
import com.brilatix.databinding.ItemPaymentsAddBinding
import com.brilatix.databinding.ItemPaymentsCardBinding
import com.brilatix.databinding.ItemPaymentsMobileBinding
import com.brilatix.entities.payment.PaymentCardEntity
import com.brilatix.modules.payment.AdapterViewType

class PaymentsAdapter(
    private val onClick: (item: PaymentCardEntity?, isAdd: Boolean) -> Unit,
    private val onDelete: (item: PaymentCardEntity) -> Unit,
    private val fontsProvider: FontsProvider
) : BaseAdapter<PaymentCardEntity>(diffCallback = paymentsDiffCallback){

    companion object {
        /**
         * Used in submitList: a list of 5 items selects position 3, the second-to-last row.
         */
        const val PAYMENT_METHODS_DEFAULT_SELECTED_POSITION_OFFSET = 2
        private val paymentsDiffCallback = object : DiffUtil.ItemCallback<PaymentCardEntity>() {

            override fun areContentsTheSame(
                oldItem: PaymentCardEntity,
                newItem: PaymentCardEntity
            ): Boolean {
                return oldItem == newItem
            }

            override fun areItemsTheSame(
                oldItem: PaymentCardEntity,
                newItem: PaymentCardEntity
            ): Boolean {
                // Identity is the id alone, so two items that both have a null id count as the
                // same item.
                return oldItem.id == newItem.id
            }
        }
    }

    private val swipeHelper = ViewBinderHelper()
    /**
     * -1 matches no position, so no checkmark shows until submitList or setDefaultPayment sets it.
     */
    private var selectedPosition: Int = -1
    /**
     * Id of a default card asked for before it was in the list; cleared once it is resolved.
     */
    private var defaultPaymentId: Long? = null

    init {
        // Opening one row's delete panel closes any other that is open.
        swipeHelper.setOpenOnlyOne(true)
    }

    override fun onBindViewHolder(holder: BaseViewHolder<PaymentCardEntity>, position: Int) {
        super.onBindViewHolder(holder, position)
        val isAddNewItem = getItemViewType(position) == AdapterViewType.ADD_NEW.type
        val item = getItem(position)

        if (!isAddNewItem) {
            when (holder) {
                is CardPaymentViewHolder -> holder.setDefaultCard(selectedPosition == position)
                is MobilePaymentViewHolder -> holder.setDefaultCard(selectedPosition == position)
                else -> Unit
            }
        }

        when (holder) {
            is CardPaymentViewHolder -> {
                val id: String? = item.id?.toString()
                // Swipe state is keyed by item id, so each card keeps its open or closed panel
                // when views are recycled.
                swipeHelper.bind(holder.binding.swipeLayout, id)
                // When the pending card binds, it becomes the selection and the pending id is
                // cleared so this runs once. The checkmark is set again because the earlier call
                // ran before this change.
                defaultPaymentId?.let { defaultId ->
                    item.id?.let { id ->
                        if (id == defaultId) {
                            selectedPosition = position
                            defaultPaymentId = null
                        }
                    }
                }
                holder.setDefaultCard(selectedPosition == position)

                holder.binding.paymentCardRoot.setOnClickListener {
                    handleItemClick(item, holder, isAddNewItem)
                }
                holder.binding.deleteLayout.setOnClickListener {
                    onDelete(item)
                }
            }
            else -> {
                // Non-card rows use the whole row as the click target; card rows use an inner root
                // so the delete layout gets its own click.
                holder.itemView.setOnClickListener {
                    handleItemClick(item, holder, isAddNewItem)
                }
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder<PaymentCardEntity> {
        return if(viewType == AdapterViewType.CARD.type) {
            val itemBinding = ItemPaymentsCardBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            CardPaymentViewHolder(itemBinding, fontsProvider)
        } else if(viewType == AdapterViewType.MOBILE_PAYMENT.type) {
            val itemBinding = ItemPaymentsMobileBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            MobilePaymentViewHolder(itemBinding, fontsProvider)
        } else {
            val itemBinding = ItemPaymentsAddBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            AddPaymentViewHolder(itemBinding, fontsProvider)
        }
    }

    internal fun handleItemClick(
        item: PaymentCardEntity?,
        holder: BaseViewHolder<PaymentCardEntity>,
        isAddNewItem: Boolean
    ) {
        // Redraws the old selected row first so its checkmark clears, even when the add row is
        // tapped.
        notifyItemChanged(selectedPosition)

        if (!isAddNewItem) {
            // layoutPosition is read at tap time, so it is the row's current place, not the
            // position captured at bind.
            selectedPosition = holder.layoutPosition
            onClick.invoke(item, false)
            notifyItemChanged(selectedPosition)
        } else {
            onClick.invoke(null, true)
        }
    }

    fun deleteById(id: Long) {
        // Every item with a matching id is removed, and submitList then resets the selection.
        val list = currentList.map { it.copy() }.toMutableList()
        list.removeIf { it.id == id }
        submitList(list)
    }

    override fun getItemViewType(position: Int): Int {
        val item = getItem(position)

        // A null brand gives ADD_NEW, "Apple Pay" gives MOBILE_PAYMENT, and "Visa" gives CARD.
        return if (item.cardBrand == null) {
            AdapterViewType.ADD_NEW.type
        } else {
            item.cardBrand?.let {
                if (it.contains("Apple")) {
                    return AdapterViewType.MOBILE_PAYMENT.type
                }
            }
            AdapterViewType.CARD.type
        }
    }

    fun setDefaultPayment(id: Long) {
        // Only CARD rows are searched, so an id on a mobile row stays pending.
        val index = (0 until itemCount).firstOrNull {
            getItem(it).id == id && getItemViewType(it) == AdapterViewType.CARD.type
        }
        if (index != null) {
            selectedPosition = index
            defaultPaymentId = null
        } else {
            defaultPaymentId = id
        }
        // A full refresh makes every card rebind; a default not yet in the list stays pending.
        notifyDataSetChanged()
    }

    override fun submitList(list: MutableList<PaymentCardEntity>?) {
        // 4 items select position 2, null or empty selects 0, and a single item gives -1.
        selectedPosition = if(list.isNullOrEmpty()) 0 else list.size - PAYMENT_METHODS_DEFAULT_SELECTED_POSITION_OFFSET
        // Items are copied so the differ sees new instances
        super.submitList(list?.map { it.copy() })
    }
}
