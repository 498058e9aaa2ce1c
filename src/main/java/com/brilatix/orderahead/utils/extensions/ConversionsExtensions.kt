/*
 * Turns an integer amount in minor units into a price string through the price_format resource,
 * dividing by 100 first, so 1250 becomes 12.5 beside a currency symbol.
 */
package com.brilatix.orderahead.utils.extensions

import android.content.Context

import com.brilatix.orderahead.R

import java.util.Currency
import java.util.Locale

fun Int.toLocalePrice(context: Context): String =
    context.getString(
        R.string.price_format,
        Currency.getInstance(Locale.getDefault()).symbol,
        this.toDouble() / 100
    )

fun Int.toVendorCurrencyPrice(context: Context, currencyString: String?): String {
    // A null code falls back to the default locale's currency; a code Currency.getInstance does
    // not know makes it throw.
    val currency = currencyString?.let { Currency.getInstance(it) } ?: Currency.getInstance(Locale.getDefault())
    return context.getString(
        R.string.price_format,
        currency.symbol,
        this.toDouble() / 100
    )
}
