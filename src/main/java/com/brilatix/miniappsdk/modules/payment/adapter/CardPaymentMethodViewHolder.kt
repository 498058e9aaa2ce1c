/*
 * Fills a card payment row. It picks a brand icon by comparing the entity's brand with a localized
 * name, then shows the last four digits in the body font.
 */
package com.brilatix.miniappsdk.modules.payment.adapter

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.brilatix.core.services.FontsProvider
import com.brilatix.core.utils.extensions.applyToViews
import com.brilatix.miniappsdk.R
import com.brilatix.miniappsdk.entities.PaymentEntity

class CardPaymentMethodViewHolder(
    itemView: View,
    private val fontsProvider: FontsProvider
) : BasePaymentMethodViewHolder(itemView) {

    override fun bindView(item: PaymentEntity) {
        with(itemView) {
            // This is an exact, case-sensitive match against the localized Mastercard name. Any
            // other brand, including a null one, falls through to the Visa icon.
            if (item.cardBrand.equals(PaymentMethodBrand.MASTERCARD.getName(context))) {
                findViewById<ImageView>(R.id.card_payment_icon)!!.setImageResource(PaymentMethodBrand.MASTERCARD.iconResId)
            } else {
                findViewById<ImageView>(R.id.card_payment_icon)!!.setImageResource(PaymentMethodBrand.VISA.iconResId)
            }
            // The row's text comes from a string resource formatted with the last four digits. The
            // font is applied after the text is set.
            findViewById<TextView>(R.id.card_payment_method_info)!!.text =
                context.getString(R.string.payments_card_last_four, item.cardLastFour)
            fontsProvider.bodyFont.applyToViews(findViewById<TextView>(R.id.card_payment_method_info))
        }
    }
}
