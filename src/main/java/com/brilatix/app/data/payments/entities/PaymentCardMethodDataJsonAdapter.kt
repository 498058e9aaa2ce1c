/*
 * Converts PaymentCardMethodData to and from a JSON object with keys token and paymentMethod, both
 * optional on read. The token goes through a String adapter, and the nested paymentMethod object
 * is handed whole to the adapter Moshi supplies for PaymentCardMethod. Unknown keys are skipped,
 * and toJson always writes token before paymentMethod.
 */
package com.brilatix.app.data.payments.entities

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class PaymentCardMethodDataJsonAdapter(moshi: Moshi) : JsonAdapter<PaymentCardMethodData>() {
    private val options: JsonReader.Options = JsonReader.Options.of(
            "token", "paymentMethod"
    )

    private val stringAdapter: JsonAdapter<String> =
            moshi.adapter(String::class.java, emptySet(), "token")

    /**
     * The nested object's reading and writing is set by whatever adapter Moshi returns for
     * PaymentCardMethod, not by this class.
     */
    private val paymentMethodAdapter: JsonAdapter<PaymentCardMethod> =
            moshi.adapter(PaymentCardMethod::class.java, emptySet(), "paymentMethod")

    override fun fromJson(reader: JsonReader): PaymentCardMethodData {
        var token: String? = null
        var paymentMethod: PaymentCardMethod? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> token = stringAdapter.fromJson(reader)
                1 -> paymentMethod = paymentMethodAdapter.fromJson(reader)
                -1 -> {
                    // Unmatched names are skipped with their values, so extra keys do not break
                    // parsing.
                    reader.skipName()
                    reader.skipValue()
                }
                else -> {
                }
            }
        }
        reader.endObject()
        return PaymentCardMethodData(
                token = token,
                paymentMethod = paymentMethod
        )
    }

    override fun toJson(writer: JsonWriter, value_: PaymentCardMethodData?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("token")
        stringAdapter.toJson(writer, value_.token)
        writer.name("paymentMethod")
        paymentMethodAdapter.toJson(writer, value_.paymentMethod)
        writer.endObject()
    }

    /**
     * Capacity 43 is the label's exact length: 21 + 21 + 1.
     */
    override fun toString(): String =
            StringBuilder(43).apply { append("GeneratedJsonAdapter(PaymentCardMethodData)") }.toString()
}
