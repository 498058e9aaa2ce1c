/*
 * Shows payment entities in a RecyclerView. getItemViewType picks mobile or card from the brand
 * name, onCreateViewHolder inflates the matching layout, and onBindViewHolder delegates to the
 * holder and forwards taps to onClick.
 */
package com.brilatix.miniappsdk.modules.payment.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import com.brilatix.core.services.FontsProvider
import com.brilatix.miniappsdk.R
import com.brilatix.miniappsdk.entities.PaymentEntity

class PaymentMethodAdapter(
    private val context: Context,
    private val onClick: (PaymentEntity) -> Unit,
    private val fontsProvider: FontsProvider
) : ListAdapter<PaymentEntity, BasePaymentMethodViewHolder>(PAYMENTS_DIFF) {

    companion object {
        /**
         * Rows with the same id count as one item that moves or updates. Full equality decides
         * whether it is rebound.
         */
        val PAYMENTS_DIFF = object : DiffUtil.ItemCallback<PaymentEntity>() {
            override fun areItemsTheSame(oldItem: PaymentEntity, newItem: PaymentEntity): Boolean =
                oldItem.id == newItem.id

            override fun areContentsTheSame(oldItem: PaymentEntity, newItem: PaymentEntity): Boolean =
                oldItem == newItem

        }
    }

    override fun onBindViewHolder(holder: BasePaymentMethodViewHolder, position: Int) {
        val item = getItem(position)
        holder.bindView(item)
        // The listener is reset on every bind, so a recycled view reports the entity it currently
        // shows.
        holder.itemView.setOnClickListener {
            onClick.invoke(item)
        }
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): BasePaymentMethodViewHolder =
        when (viewType) {
            // Any type other than mobile, including an unexpected value, gets a card row.
            AdapterViewType.MOBILE_PAYMENT.type -> MobilePaymentMethodViewHolder(
                LayoutInflater.from(parent.context).inflate(
                    R.layout.item_payment_method_mobile,
                    parent,
                    false
                ),
                fontsProvider
            )
            else -> CardPaymentMethodViewHolder(
                LayoutInflater.from(parent.context).inflate(
                    R.layout.item_payment_method_card,
                    parent,
                    false
                ),
                fontsProvider
            )
        }

    /**
     * This is a substring match on the localized Apple Pay name. For example, a null brand becomes
     * "", contains is false, takeIf yields null, and the result is CARD.
     */
    override fun getItemViewType(position: Int): Int {
        return getItem(position)
            .cardBrand
            .orEmpty()
            .contains(PaymentMethodBrand.APPLE_PAY.getName(context))
            .takeIf { it }
            ?.let {
                AdapterViewType.MOBILE_PAYMENT.type
            } ?: AdapterViewType.CARD.type
    }
}
