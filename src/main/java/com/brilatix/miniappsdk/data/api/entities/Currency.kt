package com.brilatix.miniappsdk.data.api.entities

/**
 * Currency of an operation's financial value, written as its ISO 4217 code.
 */
enum class Currency {
    USD,
    EUR,
    GBP,
    CAD,
    AUD
}
