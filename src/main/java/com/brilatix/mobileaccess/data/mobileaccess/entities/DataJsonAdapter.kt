/*
 * Converts Data to and from a JSON object holding the single key state, and hands the value itself
 * to the CardStatus adapter that Moshi supplies. fromJson records in a one-bit mask whether state
 * appeared. If it did, Data is built directly; if not, it is built through a reflective defaults
 * constructor cached in constructorRef. Unknown keys are skipped.
 */
package com.brilatix.mobileaccess.data.mobileaccess.entities

import com.brilatix.macmanager.entities.CardStatus
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class DataJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<Data>() {
    private val options: JsonReader.Options = JsonReader.Options.of("state")

    private val cardStatusAdapter: JsonAdapter<CardStatus?> =
            moshi.adapter(CardStatus::class.java, emptySet(), "state")

    @Volatile
    private var constructorRef: Constructor<Data>? = null

    override fun fromJson(reader: JsonReader): Data {
        var state: CardStatus? = null
        // Bit 0 stands for state, and -1 means no key has been seen yet. A state of JSON null
        // still clears the bit.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    state = cardStatusAdapter.fromJson(reader)
                    mask0 = mask0 and 1.inv()
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Example: {} leaves mask0 at -1, so the cached constructor receives -1 and applies the
        // default for state. An object with a state key gives ~1 and the direct call.
        return if (mask0 == 1.inv()) {
            Data(
                state = state
            )
        } else {
            val localConstructor: Constructor<Data> = this.constructorRef ?:
                    Data::class.java.getDeclaredConstructor(CardStatus::class.java, Int::class.javaPrimitiveType,
                            Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
            localConstructor.newInstance(
                state,
                mask0,
                null
            )
        }
    }

    override fun toJson(writer: JsonWriter, value: Data?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("state")
        cardStatusAdapter.toJson(writer, value.state)
        writer.endObject()
    }

    override fun toString(): String = buildString(26) {
        append("GeneratedJsonAdapter(")
        append("Data")
        append(')')
    }
}
