/*
 * Reads and writes the TokenizeCard wrapper, a JSON object whose "data" key holds the token
 * object. It hands the inner object to the TokenizeCardData adapter that Moshi returns, so that
 * adapter's rules on a null or missing token also apply here.
 */
package com.brilatix.app.data.payments.entities

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class TokenizeCardJsonAdapter(
    moshi: Moshi
) : JsonAdapter<TokenizeCard>() {
    private val options: JsonReader.Options = JsonReader.Options.of("data")

    private val tokenizeCardDataAdapter: JsonAdapter<TokenizeCardData> =
            moshi.adapter<TokenizeCardData>(TokenizeCardData::class.java, emptySet(), "data")

    override fun fromJson(reader: JsonReader): TokenizeCard {
        var data_: TokenizeCardData? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A null "data" value throws right away, while a repeated key overwrites the
                // earlier result.
                0 -> data_ = tokenizeCardDataAdapter.fromJson(reader) ?: throw Util.unexpectedNull("data_",
                        "data", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // A missing "data" is found only after endObject, so unknown keys before and after it are
        // skipped first.
        return TokenizeCard(
                data = data_ ?: throw Util.missingProperty("data_", "data", reader)
        )
    }

    /**
     * Null input throws here. Callers that need nulls must use the nullSafe wrapper that the
     * message names.
     */
    override fun toJson(writer: JsonWriter, value_: TokenizeCard?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("data")
        tokenizeCardDataAdapter.toJson(writer, value_.data)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(TokenizeCard)"
}
