package com.brilatix.miniappsdk.data.api.adapters

import com.brilatix.miniappsdk.data.api.entities.Currency
import com.squareup.moshi.FromJson
import com.squareup.moshi.ToJson

class CurrencyAdapter {

    @ToJson
    fun toJson(currency: Currency): String = currency.name

    @FromJson
    fun fromJson(value: String): Currency = Currency.valueOf(value.uppercase())
}
