/*
 * Fills a mobile payment row. Binding only applies the body font, so the row shows its layout's
 * fixed content.
 */
package com.brilatix.miniappsdk.modules.payment.adapter

import android.view.View
import android.widget.TextView
import com.brilatix.core.services.FontsProvider
import com.brilatix.core.utils.extensions.applyToViews
import com.brilatix.miniappsdk.R
import com.brilatix.miniappsdk.entities.PaymentEntity

class MobilePaymentMethodViewHolder(
    itemView: View,
    private val fontsProvider: FontsProvider
) : BasePaymentMethodViewHolder(itemView) {

    override fun bindView(item: PaymentEntity) {
        with(itemView) {
            // The item is not read, so every mobile row looks the same whatever entity it holds.
            fontsProvider.bodyFont.applyToViews(findViewById<TextView>(R.id.mobile_payment_method_info))
        }
    }
}
