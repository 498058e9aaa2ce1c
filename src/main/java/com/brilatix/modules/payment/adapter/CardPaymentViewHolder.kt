/*
 * Draws a saved card row: picks the brand icon, fills the last-four text, sets fonts and opens the
 * swipe-to-delete panel from the right edge. The adapter calls bindView and then setDefaultCard,
 * which toggles the checkmark. The binding is public so the adapter can attach the swipe helper
 * and click targets.
 */
package com.brilatix.modules.payment.adapter

import com.sydalio.android.`$InternalALPlugin`
import com.chauthai.swipereveallayout.SwipeRevealLayout
import com.brilatix.R
import com.brilatix.core.modules.adapter.BaseViewHolder
import com.brilatix.core.services.FontsProvider
import com.brilatix.core.utils.extensions.applyToViews
import com.brilatix.core.utils.extensions.setVisible
import com.brilatix.databinding.ItemPaymentsCardBinding
import com.brilatix.entities.payment.PaymentCardEntity

class CardPaymentViewHolder(
    val binding: ItemPaymentsCardBinding,
    private val fontsProvider: FontsProvider
) : BaseViewHolder<PaymentCardEntity>(binding.root) {

    override fun bindView(item: PaymentCardEntity) {
        binding.run {
            applyToViews(fontsProvider.bodyRegularFont, cardPaymentMethodInfo)
            swipeLayout.setDragEdge(SwipeRevealLayout.DRAG_EDGE_RIGHT)
            // The match is exact and case-sensitive, so any other value, such as "MasterCard" or a
            // null brand, gets the Visa icon.
            if (item.cardBrand.equals("Mastercard")) {
                cardPaymentIcon.setImageResource(R.drawable.ic_card_mastercard)
            } else {
                cardPaymentIcon.setImageResource(R.drawable.ic_card_visa)
            }
            cardPaymentMethodInfo.text = `$InternalALPlugin`.getStringNoDefaultValue(
                itemView.context,
                R.string.payments_card_last_four,
                item.cardLastFour
            )
        }

        applyToViews(fontsProvider.bodyFont, binding.delete)
    }

    fun setDefaultCard(isDefault: Boolean) {
        binding.cardSelectedPaymentCheckmark?.setVisible(isDefault)
    }
}
