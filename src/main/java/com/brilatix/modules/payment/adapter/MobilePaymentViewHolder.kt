/*
 * Draws a mobile-wallet payment row and sets the regular body font on its info text without
 * reading the bound item. It has no swipe panel. The adapter calls setDefaultCard after binding to
 * show or hide the selection checkmark.
 */
package com.brilatix.modules.payment.adapter

import com.brilatix.core.modules.adapter.BaseViewHolder
import com.brilatix.core.services.FontsProvider
import com.brilatix.core.utils.extensions.applyToViews
import com.brilatix.core.utils.extensions.setVisible
import com.brilatix.databinding.ItemPaymentsMobileBinding
import com.brilatix.entities.payment.PaymentCardEntity

class MobilePaymentViewHolder(
    private val binding: ItemPaymentsMobileBinding,
    private val fontsProvider: FontsProvider
) : BaseViewHolder<PaymentCardEntity>(binding.root) {

    override fun bindView(item: PaymentCardEntity) {
        binding.run {
            applyToViews(fontsProvider.bodyRegularFont, mobilePaymentMethodInfo)
        }
    }

    fun setDefaultCard(isDefault: Boolean) {
        binding.cardSelectedPaymentCheckmark?.setVisible(isDefault)
    }
}
