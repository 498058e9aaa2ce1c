/*
 * Reads and writes MiniApp JSON through Moshi as an object with two required strings, mapp and
 * mappver. Unknown keys are skipped, and one string adapter serves both fields.
 */
package com.brilatix.miniappsdk.data.api.entities

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

@Suppress("unused")
class MiniAppJsonAdapter(moshi: Moshi) : JsonAdapter<MiniApp>() {
    private val options: JsonReader.Options =
        JsonReader.Options.of("mapp", "mappver")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
        "mapp")

    /**
     * Capacity 29 is the length of GeneratedJsonAdapter(MiniApp): 21 + 7 + 1.
     */
    override fun toString(): String = buildString(29) {
        append("GeneratedJsonAdapter(").append("MiniApp").append(')')
    }

    override fun fromJson(reader: JsonReader): MiniApp {
        var mapp: String? = null
        var mappver: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                // An explicit JSON null throws at once, while a key never seen throws
                // missingProperty when the object is built. A repeated key keeps the last value.
                0 -> mapp = stringAdapter.fromJson(reader) ?:
                        throw Util.unexpectedNull("mapp", "mapp", reader)
                1 -> mappver = stringAdapter.fromJson(reader) ?:
                        throw Util.unexpectedNull("mappver", "mappver", reader)
            }
        }
        reader.endObject()
        return MiniApp(
            mapp = mapp ?: throw Util.missingProperty("mapp", "mapp", reader),
            mappver = mappver ?: throw Util.missingProperty("mappver", "mappver", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: MiniApp?) {
        // Throws on a null MiniApp; wrap the adapter with nullSafe to write nulls.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Writes both fields every time, mapp first and then mappver.
        writer.beginObject()
        writer.name("mapp")
        stringAdapter.toJson(writer, value_.mapp)
        writer.name("mappver")
        stringAdapter.toJson(writer, value_.mappver)
        writer.endObject()
    }
}
