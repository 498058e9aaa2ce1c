package com.brilatix.miniappsdk.modules.payment.adapter

import android.content.Context
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import com.brilatix.miniappsdk.R

/**
 * Payment brands the picker tells apart, with the brand name as the payments API writes it.
 */
enum class PaymentMethodBrand(@StringRes private val nameResId: Int, @DrawableRes val iconResId: Int) {
    MASTERCARD(R.string.payment_brand_mastercard, R.drawable.ic_payment_mastercard),
    VISA(R.string.payment_brand_visa, R.drawable.ic_payment_visa),
    APPLE_PAY(R.string.payment_brand_apple_pay, R.drawable.ic_payment_apple_pay);

    fun getName(context: Context): String = context.getString(nameResId)
}
