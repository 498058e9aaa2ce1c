/*
 * Common parent for payment method rows, so the adapter can bind any row type through bindView.
 */
package com.brilatix.miniappsdk.modules.payment.adapter

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.brilatix.miniappsdk.entities.PaymentEntity

abstract class BasePaymentMethodViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
    abstract fun bindView(item: PaymentEntity)
}
