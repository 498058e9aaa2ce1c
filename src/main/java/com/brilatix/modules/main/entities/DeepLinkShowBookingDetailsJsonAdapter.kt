/*
 * Converts DeepLinkShowBookingDetails to and from a JSON object with the single key
 * "transactionUuid", passing the value through a String adapter from the supplied Moshi. fromJson
 * tracks in a one-bit mask whether the key appeared. If it did, fromJson calls the constructor
 * directly; otherwise it uses a cached reflective constructor so the class default applies. toJson
 * always emits the key.
 */
package com.brilatix.modules.main.entities

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class DeepLinkShowBookingDetailsJsonAdapter(
    moshi: Moshi
) : JsonAdapter<DeepLinkShowBookingDetails>() {
    private val options: JsonReader.Options = JsonReader.Options.of("transactionUuid")

    private val transactionUuidAdapter: JsonAdapter<String> =
        moshi.adapter<String>(String::class.java, emptySet(), "transactionUuid")

    @Volatile
    private var constructorRef: Constructor<DeepLinkShowBookingDetails>? = null

    override fun toString(): String = buildString(48) {
            append("GeneratedJsonAdapter(").append("DeepLinkShowBookingDetails").append(')')
        }

    override fun fromJson(reader: JsonReader): DeepLinkShowBookingDetails {
        var transactionUuid: String? = null
        // Bit 0 stays set until "transactionUuid" is read; an explicit JSON null still clears it,
        // so the key's presence, not its value, decides the path.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    transactionUuid = transactionUuidAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffe.toInt()
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Equal only when the key was present; for "{}" the mask remains -1 and the reflective
        // branch passes it on, which leaves transactionUuid at its declared default of null.
        if (mask0 == 0xfffffffe.toInt()) {
            return DeepLinkShowBookingDetails(
                transactionUuid = transactionUuid
            )
        } else {
            // The constructor taking the field, the int mask and Util.DEFAULT_CONSTRUCTOR_MARKER
            // is resolved once and kept in constructorRef for later reads.
            val localConstructor: Constructor<DeepLinkShowBookingDetails> = this.constructorRef ?:
                DeepLinkShowBookingDetails::class.java.getDeclaredConstructor(String::class.java,
                Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
            return localConstructor.newInstance(
                transactionUuid,
                mask0,
                null
            )
        }
    }

    override fun toJson(writer: JsonWriter, value: DeepLinkShowBookingDetails?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("transactionUuid")
        transactionUuidAdapter.toJson(writer, value.transactionUuid)
        writer.endObject()
    }
}
