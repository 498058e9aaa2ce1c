/*
 * Holds one payment card record as Moshi maps it to and from JSON, with the card's token, its
 * timestamps, its number fragments and expiry, billing and shipping address fields, and a list of
 * PaymentCardError entries. Each @Json name ties a snake_case JSON key to a camelCase property.
 * Every property is nullable, so a key that is absent or null decodes to null instead of making
 * parsing fail.
 */
package com.brilatix.app.data.payments.entities

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Moshi generates the adapter for this class at compile time, so no reflection is needed. Being a
 * data class, equality and copy() cover all properties. Because each property is a var, a decoded
 * instance can be changed in place before it is serialized again.
 */
@JsonClass(generateAdapter = true)
data class PaymentCardMethod(
    @Json(name = "token") var token: String?,
    @Json(name = "created_at") var createdAt: String?,
    @Json(name = "updated_at") var updatedAt: String?,
    @Json(name = "email") var email: String?,
    @Json(name = "data") var data: String?,
    @Json(name = "storage_state") var storageState: String?,
    @Json(name = "test") var test: Boolean?,
    @Json(name = "metadata") var metadata: String?,
    @Json(name = "callback_url") var callbackUrl: String?,
    @Json(name = "last_four_digits") var lastFourDigits: String?,
    @Json(name = "first_six_digits") var firstSixDigits: String?,
    @Json(name = "card_type") var cardType: String?,
    @Json(name = "first_name") var firstName: String?,
    @Json(name = "last_name") var lastName: String?,
    @Json(name = "month") var month: Int?,
    @Json(name = "year") var year: Int?,
    @Json(name = "address1") var address1: String?,
    @Json(name = "address2") var address2: String?,
    @Json(name = "city") var city: String?,
    @Json(name = "state") var state: String?,
    @Json(name = "zip") var zip: String?,
    @Json(name = "country") var country: String?,
    @Json(name = "phone_number") var phoneNumber: String?,
    @Json(name = "company") var company: String?,
    @Json(name = "full_name") var fullName: String?,
    @Json(name = "eligible_for_card_updater") var eligibleForCardUpdater: Boolean?,
    @Json(name = "shipping_address1") var shippingAddress1: String?,
    @Json(name = "shipping_address2") var shippingAddress2: String?,
    @Json(name = "shipping_city") var shippingCity: String?,
    @Json(name = "shipping_state") var shippingState: String?,
    @Json(name = "shipping_zip") var shippingZip: String?,
    @Json(name = "shipping_country") var shippingCountry: String?,
    @Json(name = "shipping_phone_number") var shippingPhoneNumber: String?,
    @Json(name = "payment_method_type") var paymentMethodType: String?,
    @Json(name = "errors") var errors: List<PaymentCardError>?,
    @Json(name = "fingerprint") var fingerprint: String?,
    @Json(name = "verification_value") var verificationValue: String?,
    @Json(name = "number") var number: String?
)
