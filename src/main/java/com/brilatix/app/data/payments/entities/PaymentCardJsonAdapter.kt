/*
 * Converts PaymentCard objects to and from JSON objects with snake_case keys using Moshi. Reading
 * walks the object key by key and matches each name against a fixed option table. It decodes each
 * value with one of three shared adapters, for Long, String and Int, and holds it in a local until
 * the object closes; only then is a PaymentCard built. Writing emits the same 23 keys in one fixed
 * order, passing each value through the matching adapter. The adapters are fetched once from the
 * constructor's Moshi instance and reused by every call.
 */
package com.brilatix.app.data.payments.entities

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

/**
 * Moshi is used only to look up the three value adapters at construction, and the class keeps no
 * other state.
 */
class PaymentCardJsonAdapter(moshi: Moshi) : JsonAdapter<PaymentCard>() {
    /**
     * A key's position in this list is the number selectName returns, so each index must match the
     * branch with that number in fromJson. A new key is best appended at the end, with a matching
     * branch and a matching write in toJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
            "id", "user_id", "payment_method_type", "payment_method_stripe_source_id",
            "payment_token", "payment_method_tokenization_method", "payment_method_name",
            "payment_method_address_city", "payment_method_address_country",
            "payment_method_address_line1", "payment_method_address_line2",
            "payment_method_address_state", "payment_method_address_zip",
            "payment_method_country", "card_brand", "card_last_four", "card_exp_month",
            "card_exp_year", "card_id", "payment_gateway_id", "created_at", "updated_at",
            "deleted_at"
    )

    /**
     * Uses the boxed Long type, matching the nullable Long properties it fills; this one instance
     * serves both id and user_id.
     */
    private val longAdapter: JsonAdapter<Long> =
            moshi.adapter(Long::class.javaObjectType, emptySet(), "id")

    /**
     * One String adapter serves all 19 string fields, not just the one named in this lookup.
     */
    private val stringAdapter: JsonAdapter<String> =
            moshi.adapter(String::class.java, emptySet(), "paymentMethodType")

    /**
     * Boxed Int adapter shared by payment_method_stripe_source_id and payment_gateway_id, the only
     * two integer fields.
     */
    private val integerAdapter: JsonAdapter<Int> =
            moshi.adapter(Int::class.javaObjectType, emptySet(), "paymentMethodStripeSourceId")

    /**
     * Every local starts null, so a key missing from the input leaves that property null. For
     * example, {"id": 5, "card_brand": "x"} yields id 5, cardBrand "x" and nulls elsewhere, and
     * keys may arrive in any order.
     */
    override fun fromJson(reader: JsonReader): PaymentCard {
        var id: Long? = null
        var userId: Long? = null
        var paymentMethodType: String? = null
        var paymentMethodStripeSourceId: Int? = null
        var paymentToken: String? = null
        var paymentMethodTokenizationMethod: String? = null
        var paymentMethodName: String? = null
        var paymentMethodAddressCity: String? = null
        var paymentMethodAddressCountry: String? = null
        var paymentMethodAddressLine1: String? = null
        var paymentMethodAddressLine2: String? = null
        var paymentMethodAddressState: String? = null
        var paymentMethodAddressZip: String? = null
        var paymentMethodCountry: String? = null
        var cardBrand: String? = null
        var cardLastFour: String? = null
        var cardExpMonth: String? = null
        var cardExpYear: String? = null
        var cardId: String? = null
        var paymentGatewayId: Int? = null
        var createdAt: String? = null
        var updatedAt: String? = null
        var deletedAt: String? = null

        reader.beginObject()
        while (reader.hasNext()) {
            // selectName consumes the name when it matches; a repeated key overwrites the earlier
            // value, so the last one wins.
            when (reader.selectName(options)) {
                0 -> id = longAdapter.fromJson(reader)
                1 -> userId = longAdapter.fromJson(reader)
                2 -> paymentMethodType = stringAdapter.fromJson(reader)
                3 -> paymentMethodStripeSourceId = integerAdapter.fromJson(reader)
                4 -> paymentToken = stringAdapter.fromJson(reader)
                5 -> paymentMethodTokenizationMethod = stringAdapter.fromJson(reader)
                6 -> paymentMethodName = stringAdapter.fromJson(reader)
                7 -> paymentMethodAddressCity = stringAdapter.fromJson(reader)
                8 -> paymentMethodAddressCountry = stringAdapter.fromJson(reader)
                9 -> paymentMethodAddressLine1 = stringAdapter.fromJson(reader)
                10 -> paymentMethodAddressLine2 = stringAdapter.fromJson(reader)
                11 -> paymentMethodAddressState = stringAdapter.fromJson(reader)
                12 -> paymentMethodAddressZip = stringAdapter.fromJson(reader)
                13 -> paymentMethodCountry = stringAdapter.fromJson(reader)
                14 -> cardBrand = stringAdapter.fromJson(reader)
                15 -> cardLastFour = stringAdapter.fromJson(reader)
                16 -> cardExpMonth = stringAdapter.fromJson(reader)
                17 -> cardExpYear = stringAdapter.fromJson(reader)
                18 -> cardId = stringAdapter.fromJson(reader)
                19 -> paymentGatewayId = integerAdapter.fromJson(reader)
                20 -> createdAt = stringAdapter.fromJson(reader)
                21 -> updatedAt = stringAdapter.fromJson(reader)
                22 -> deletedAt = stringAdapter.fromJson(reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                else -> {
                }
            }
        }
        // The reader must be at the object's closing brace here, or endObject fails.
        reader.endObject()
        // Named arguments tie each local to its property, so their order here need not follow the
        // option table.
        return PaymentCard(
                id = id,
                userId = userId,
                paymentMethodType = paymentMethodType,
                paymentMethodStripeSourceId = paymentMethodStripeSourceId,
                paymentToken = paymentToken,
                paymentMethodTokenizationMethod = paymentMethodTokenizationMethod,
                paymentMethodName = paymentMethodName,
                paymentMethodAddressCity = paymentMethodAddressCity,
                paymentMethodAddressCountry = paymentMethodAddressCountry,
                paymentMethodAddressLine1 = paymentMethodAddressLine1,
                paymentMethodAddressLine2 = paymentMethodAddressLine2,
                paymentMethodAddressState = paymentMethodAddressState,
                paymentMethodAddressZip = paymentMethodAddressZip,
                paymentMethodCountry = paymentMethodCountry,
                cardBrand = cardBrand,
                cardLastFour = cardLastFour,
                cardExpMonth = cardExpMonth,
                cardExpYear = cardExpYear,
                cardId = cardId,
                paymentGatewayId = paymentGatewayId,
                createdAt = createdAt,
                updatedAt = updatedAt,
                deletedAt = deletedAt
        )
    }

    /**
     * A null card is rejected with an exception instead of being written as JSON null.
     */
    override fun toJson(writer: JsonWriter, value_: PaymentCard?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Keys are written in the same order as the option table, so reading this output back hits
        // branches 0 through 22 in sequence.
        writer.beginObject()
        writer.name("id")
        longAdapter.toJson(writer, value_.id)
        writer.name("user_id")
        longAdapter.toJson(writer, value_.userId)
        writer.name("payment_method_type")
        stringAdapter.toJson(writer, value_.paymentMethodType)
        writer.name("payment_method_stripe_source_id")
        integerAdapter.toJson(writer, value_.paymentMethodStripeSourceId)
        writer.name("payment_token")
        stringAdapter.toJson(writer, value_.paymentToken)
        writer.name("payment_method_tokenization_method")
        stringAdapter.toJson(writer, value_.paymentMethodTokenizationMethod)
        writer.name("payment_method_name")
        stringAdapter.toJson(writer, value_.paymentMethodName)
        writer.name("payment_method_address_city")
        stringAdapter.toJson(writer, value_.paymentMethodAddressCity)
        writer.name("payment_method_address_country")
        stringAdapter.toJson(writer, value_.paymentMethodAddressCountry)
        writer.name("payment_method_address_line1")
        stringAdapter.toJson(writer, value_.paymentMethodAddressLine1)
        writer.name("payment_method_address_line2")
        stringAdapter.toJson(writer, value_.paymentMethodAddressLine2)
        writer.name("payment_method_address_state")
        stringAdapter.toJson(writer, value_.paymentMethodAddressState)
        writer.name("payment_method_address_zip")
        stringAdapter.toJson(writer, value_.paymentMethodAddressZip)
        writer.name("payment_method_country")
        stringAdapter.toJson(writer, value_.paymentMethodCountry)
        writer.name("card_brand")
        stringAdapter.toJson(writer, value_.cardBrand)
        writer.name("card_last_four")
        stringAdapter.toJson(writer, value_.cardLastFour)
        writer.name("card_exp_month")
        stringAdapter.toJson(writer, value_.cardExpMonth)
        writer.name("card_exp_year")
        stringAdapter.toJson(writer, value_.cardExpYear)
        writer.name("card_id")
        stringAdapter.toJson(writer, value_.cardId)
        writer.name("payment_gateway_id")
        integerAdapter.toJson(writer, value_.paymentGatewayId)
        writer.name("created_at")
        stringAdapter.toJson(writer, value_.createdAt)
        writer.name("updated_at")
        stringAdapter.toJson(writer, value_.updatedAt)
        writer.name("deleted_at")
        stringAdapter.toJson(writer, value_.deletedAt)
        writer.endObject()
    }

    /**
     * Capacity 33 is exactly the label's length: 21 characters for the prefix and opening
     * parenthesis, 11 for PaymentCard and 1 for the closing parenthesis.
     */
    override fun toString(): String =
            StringBuilder(33).apply { append("GeneratedJsonAdapter(PaymentCard)") }.toString()
}
