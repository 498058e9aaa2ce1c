/*
 * Converts PaymentAddCard to and from a JSON object for Moshi, using one shared String adapter for
 * all fifteen fields. Reading matches each incoming key against a fixed options table, stores the
 * value in a local chosen by the table index, and builds the data class once the object closes.
 * Writing emits the same keys in the same order. The options table, the when branches, the writer
 * names and the data class's @Json names must all be changed together.
 */
package com.brilatix.app.data.payments.entities

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class PaymentAddCardJsonAdapter(moshi: Moshi) : JsonAdapter<PaymentAddCard>() {

    /**
     * Key names are kept in a fixed order because selectName returns the position of a match. For
     * example, the string at index 12 here is what branch 12 below stores as cardLastFour.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "payment_method_type",
        "payment_token",
        "payment_method_tokenization_method",
        "payment_method_name",
        "payment_method_address_city",
        "payment_method_address_country",
        "payment_method_address_line1",
        "payment_method_address_line2",
        "payment_method_address_state",
        "payment_method_address_zip",
        "payment_method_country",
        "card_brand",
        "card_last_four",
        "card_exp_month",
        "card_exp_year"
    )

    /**
     * One String adapter serves every field, since all fifteen are String?. The last argument is
     * the property name Moshi can report in error messages.
     */
    private val stringAdapter: JsonAdapter<String?> = moshi.adapter(
        String::class.java,
        emptySet(),
        "paymentMethodType"
    )

    /**
     * Reads a single object. Keys may arrive in any order, a missing key leaves its field null,
     * and a repeated key keeps the last value read.
     */
    override fun fromJson(reader: JsonReader): PaymentAddCard {
        reader.beginObject()

        var paymentMethodType: String? = null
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

        // hasNext turns false at the closing brace, and endObject below then consumes that brace.
        // Calling endObject before every name is consumed would throw.
        while (reader.hasNext()) {
            // selectName returns -1 for a name that is not in options and does not consume it.
            // That is why the -1 branch must skip both the name and its value before the loop goes
            // on.
            when (reader.selectName(options)) {
                0 -> paymentMethodType = stringAdapter.fromJson(reader)
                1 -> paymentToken = stringAdapter.fromJson(reader)
                2 -> paymentMethodTokenizationMethod = stringAdapter.fromJson(reader)
                3 -> paymentMethodName = stringAdapter.fromJson(reader)
                4 -> paymentMethodAddressCity = stringAdapter.fromJson(reader)
                5 -> paymentMethodAddressCountry = stringAdapter.fromJson(reader)
                6 -> paymentMethodAddressLine1 = stringAdapter.fromJson(reader)
                7 -> paymentMethodAddressLine2 = stringAdapter.fromJson(reader)
                8 -> paymentMethodAddressState = stringAdapter.fromJson(reader)
                9 -> paymentMethodAddressZip = stringAdapter.fromJson(reader)
                10 -> paymentMethodCountry = stringAdapter.fromJson(reader)
                11 -> cardBrand = stringAdapter.fromJson(reader)
                12 -> cardLastFour = stringAdapter.fromJson(reader)
                13 -> cardExpMonth = stringAdapter.fromJson(reader)
                14 -> cardExpYear = stringAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        // No required-field check runs before construction, because every field is nullable. An
        // empty object {} gives a PaymentAddCard with all fields null.
        return PaymentAddCard(
            paymentMethodType,
            paymentToken,
            paymentMethodTokenizationMethod,
            paymentMethodName,
            paymentMethodAddressCity,
            paymentMethodAddressCountry,
            paymentMethodAddressLine1,
            paymentMethodAddressLine2,
            paymentMethodAddressState,
            paymentMethodAddressZip,
            paymentMethodCountry,
            cardBrand,
            cardLastFour,
            cardExpMonth,
            cardExpYear
        )
    }

    /**
     * Rejects a null value outright, so callers that need null written must wrap the adapter with
     * nullSafe. Each key is written and then its value. The writer's serializeNulls setting
     * decides whether a null field appears as key:null or is left out.
     */
    override fun toJson(writer: JsonWriter, value_: PaymentAddCard?) {
        if (value_ == null) {
            throw NullPointerException(
                "value_ was null! Wrap in .nullSafe() to write nullable values."
            )
        }
        writer.beginObject()
        writer.name("payment_method_type")
        stringAdapter.toJson(writer, value_.paymentMethodType)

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

        // Closes the object opened above. Output key order follows the order of the calls here,
        // with payment_method_type first and card_exp_year last.
        writer.endObject()
    }

    /**
     * Gives a readable label when the adapter is printed or logged.
     */
    override fun toString(): String {
        return "GeneratedJsonAdapter(PaymentAddCard)"
    }
}
