/*
 * Converts a Device to and from a JSON object with six string fields. When reading, it walks the
 * object once and matches each key against a fixed options table. Each value goes into a local
 * nullable, and the Device is built only after the object closes, so key order in the input does
 * not matter. When writing, it emits the six keys in a fixed order through one shared string
 * adapter. Null is rejected in both directions: an explicit JSON null or an absent key fails on
 * read, and a null Device fails on write.
 */
package com.brilatix.miniappsdk.data.api.entities

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class DeviceJsonAdapter(
    moshi: Moshi
) : JsonAdapter<Device>() {
    /**
     * selectName returns the position of a name in this list, so the when branches 0 to 5 in
     * fromJson must follow the same order, and a new key needs both a name here and a matching
     * branch.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("carrier", "make", "model",
        "ver", "os", "osver")

    /**
     * This one String adapter is reused for all six fields, so every field goes through the same
     * string conversion.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, kotlin.collections.emptySet(),
        "carrier")

    override fun toString(): String {
        // The capacity of 28 is the exact length of the built text: 20 characters for the prefix,
        // 1 for "(", 6 for "Device" and 1 for ")".
        val sb: StringBuilder = StringBuilder(28)
        sb.append("GeneratedJsonAdapter").append("(").append("Device").append(")")
        return sb.toString()
    }

    override fun fromJson(reader: JsonReader): Device {
        var carrier: String? = null
        var make: String? = null
        var model: String? = null
        var ver: String? = null
        var os: String? = null
        var osver: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // An unrecognised key gives -1, and both the name and its value are skipped, so extra
            // fields in the input are ignored instead of failing the parse.
            when (reader.selectName(this.options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    carrier = this.stringAdapter.fromJson(reader)
                    // A key that is present with a JSON null fails here with unexpectedNull, which
                    // keeps it apart from an absent key, which fails later with missingProperty.
                    if (carrier == null) {
                        throw Util.unexpectedNull("carrier", "carrier", reader)
                    }
                }
                1 -> {
                    make = this.stringAdapter.fromJson(reader)
                    if (make == null) {
                        throw Util.unexpectedNull("make", "make", reader)
                    }
                }
                2 -> {
                    model = this.stringAdapter.fromJson(reader)
                    if (model == null) {
                        throw Util.unexpectedNull("model", "model", reader)
                    }
                }
                3 -> {
                    ver = this.stringAdapter.fromJson(reader)
                    if (ver == null) {
                        throw Util.unexpectedNull("ver", "ver", reader)
                    }
                }
                4 -> {
                    os = this.stringAdapter.fromJson(reader)
                    if (os == null) {
                        throw Util.unexpectedNull("os", "os", reader)
                    }
                }
                5 -> {
                    osver = this.stringAdapter.fromJson(reader)
                    if (osver == null) {
                        throw Util.unexpectedNull("osver", "osver", reader)
                    }
                }
            }
        }
        reader.endObject()
        // Missing fields are checked in constructor order, so only the first absent one is
        // reported; for example, an object with only carrier and make fails on model.
        var result = Device(carrier = carrier ?: throw Util.missingProperty("carrier", "carrier",
            reader), make = make
            ?: throw Util.missingProperty("make", "make", reader), model = model
            ?: throw Util.missingProperty("model", "model", reader), ver = ver
            ?: throw Util.missingProperty("ver", "ver", reader), os = os
            ?: throw Util.missingProperty("os", "os", reader), osver = osver
            ?: throw Util.missingProperty("osver", "osver", reader))
        return result
    }

    override fun toJson(writer: JsonWriter, value: Device?) {
        // A null Device cannot be written here; callers that need to write null must wrap the
        // adapter in nullSafe.
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("carrier")
        this.stringAdapter.toJson(writer, value.carrier)
        writer.name("make")
        this.stringAdapter.toJson(writer, value.make)
        writer.name("model")
        this.stringAdapter.toJson(writer, value.model)
        writer.name("ver")
        this.stringAdapter.toJson(writer, value.ver)
        writer.name("os")
        this.stringAdapter.toJson(writer, value.os)
        writer.name("osver")
        this.stringAdapter.toJson(writer, value.osver)
        writer.endObject()
    }
}
