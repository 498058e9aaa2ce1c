/*
 * Converts Farm to and from JSON under the keys url and description through one nullable String
 * adapter. An explicit JSON null is kept as null, while an absent key leaves the field at its
 * declared default. Unknown keys are skipped, and a null Farm cannot be written.
 */
package com.brilatix.app.data.farms.entities

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class FarmJsonAdapter(moshi: Moshi) : JsonAdapter<Farm>() {
    private val options: JsonReader.Options = JsonReader.Options.of("url", "description")

    private val stringAdapter: JsonAdapter<String?> = moshi.adapter<String?>(String::class.java,
        emptySet(), "url")

    @Volatile
    private var constructorRef: Constructor<Farm>? = null

    override fun fromJson(reader: JsonReader): Farm {
        var url: String? = null
        var description: String? = null
        // Each bit still set at the end marks an absent key: bit 0 for url, bit 1 for description.
        var mask = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    url = stringAdapter.fromJson(reader)
                    mask = mask and 0xfffffffe.toInt()
                }
                1 -> {
                    description = stringAdapter.fromJson(reader)
                    mask = mask and 0xfffffffd.toInt()
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Only 0xfffffffc, with both bits cleared, means every key was present and the direct
        // constructor is enough. Example: JSON holding only description leaves 0xfffffffd, bit 0
        // set, so url takes its default.
        if (mask == 0xfffffffc.toInt()) {
            return Farm(
                url = url,
                description = description
            )
        }
        // Found by reflection the first time it is needed and reused afterwards through the
        // volatile field.
        val localConstructor = constructorRef ?: Farm::class.java.getDeclaredConstructor(
            String::class.java, String::class.java, Int::class.javaPrimitiveType,
            Util.DEFAULT_CONSTRUCTOR_MARKER).also { constructorRef = it }
        // The marker argument is null, and the mask tells the constructor which parameters to
        // default.
        return localConstructor.newInstance(url, description, mask, null)
    }

    override fun toJson(writer: JsonWriter, value_: Farm?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("url")
        stringAdapter.toJson(writer, value_.url)
        writer.name("description")
        stringAdapter.toJson(writer, value_.description)
        writer.endObject()
    }

    override fun toString(): String = buildString(26) {
            append("GeneratedJsonAdapter(").append("Farm").append(')')
        }
}
