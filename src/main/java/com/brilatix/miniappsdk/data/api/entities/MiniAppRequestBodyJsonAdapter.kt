package com.brilatix.miniappsdk.data.api.entities

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class MiniAppRequestBodyJsonAdapter(
    moshi: Moshi
) : JsonAdapter<MiniAppRequestBody>() {
    /**
     * The order of these names fixes the indexes that selectName returns, so it must stay in step
     * with the when branches in fromJson.
     */
    private val options = JsonReader.Options.of(
        "command",
        "timestamp",
        "ver",
        "transaction",
        "meta",
        "headers",
    )

    private val commandAdapter = moshi.adapter(
        MiniAppCommand::class.java, emptySet(), "command"
    )
    /**
     * One String adapter serves timestamp, ver and transaction; the "timestamp" name only labels
     * it.
     */
    private val stringAdapter = moshi.adapter(
        String::class.java, emptySet(), "timestamp"
    )
    private val metaAdapter = moshi.adapter(
        Meta::class.java, emptySet(), "meta"
    )
    private val headersAdapter = moshi.adapter<Map<String, String>>(
        Types.newParameterizedType(
            Map::class.java, String::class.java, String::class.java
        ), emptySet(), "headers"
    )

    /**
     * Every field is required and non-null: an explicit JSON null fails at once with
     * unexpectedNull, an absent key fails after the object ends with missingProperty.
     */
    override fun fromJson(reader: JsonReader): MiniAppRequestBody {
        // Declare all properties as local variables, all initially null.
        var tv_command: MiniAppCommand? = null
        var timestamp_: String? = null
        var tv_ver: String? = null
        var tv_transaction: String? = null
        var meta_: Meta? = null
        var headers_: Map<String, String>? = null

        reader.beginObject()
        // A key that appears twice is read both times and the later value wins.
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // command
                    tv_command = commandAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "command", "command", reader
                    )
                }
                1 -> {
                    // timestamp
                    timestamp_ = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "timestamp", "timestamp", reader
                    )
                }
                2 -> {
                    // ver
                    tv_ver = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "ver", "ver", reader
                    )
                }
                3 -> {
                    // transaction
                    tv_transaction = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "transaction", "transaction", reader
                    )
                }
                4 -> {
                    // meta
                    meta_ = metaAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "meta", "meta", reader
                    )
                }
                5 -> {
                    // headers
                    headers_ = headersAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "headers", "headers", reader
                    )
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        // Fields are checked only after endObject, so a missing one is reported once the whole
        // object has been consumed.
        reader.endObject()
        return MiniAppRequestBody(
            command = tv_command ?: throw Util.missingProperty("command", "command", reader),
            timestamp = timestamp_ ?: throw Util.missingProperty("timestamp", "timestamp", reader),
            ver = tv_ver ?: throw Util.missingProperty("ver", "ver", reader),
            transaction = tv_transaction ?: throw Util.missingProperty(
                "transaction", "transaction", reader
            ),
            meta = meta_ ?: throw Util.missingProperty("meta", "meta", reader),
            headers = headers_ ?: throw Util.missingProperty("headers", "headers", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: MiniAppRequestBody?) {
        // The adapter rejects a null body itself; callers that may pass null must wrap it with
        // nullSafe().
        if (value_ == null) {
            throw NullPointerException(
                "value_ was null! Wrap in .nullSafe() to write nullable values."
            )
        }
        // Keys are always written, in the same order as the options list, with nothing omitted.
        writer.beginObject()
        writer.name("command")
        commandAdapter.toJson(writer, value_.command)
        writer.name("timestamp")
        stringAdapter.toJson(writer, value_.timestamp)
        writer.name("ver")
        stringAdapter.toJson(writer, value_.ver)
        writer.name("transaction")
        stringAdapter.toJson(writer, value_.transaction)
        writer.name("meta")
        metaAdapter.toJson(writer, value_.meta)
        writer.name("headers")
        headersAdapter.toJson(writer, value_.headers)
        writer.endObject()
    }

    override fun toString(): String {
        return "GeneratedJsonAdapter(MiniAppRequestBody)"
    }
}
