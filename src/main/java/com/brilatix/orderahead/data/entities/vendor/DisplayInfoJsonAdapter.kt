/*
 * Reads and writes DisplayInfo as a JSON object with five optional string keys, all handled
 * through one String adapter obtained from the supplied Moshi. fromJson records the keys it saw in
 * a bit mask. If all five were present it calls the plain constructor; otherwise it calls the
 * Kotlin defaults constructor, found by reflection and cached in constructorRef. toJson writes all
 * five keys in a fixed order.
 */
package com.brilatix.orderahead.data.entities.vendor

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class DisplayInfoJsonAdapter(moshi: Moshi) : JsonAdapter<DisplayInfo>() {
    /**
     * The index of each name is what selectName returns, so this order must match the branches in
     * fromJson, title 0 through image_2 4.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("title", "description_1",
            "description_2", "image_1", "image_2")

    private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(),
            "title")

    @Volatile
    private var constructorRef: Constructor<DisplayInfo>? = null

    override fun fromJson(reader: JsonReader): DisplayInfo {
        var title: String? = null
        var description1: String? = null
        var description2: String? = null
        var image1: String? = null
        var image2: String? = null
        // Starts with every bit set, and each key found clears its own bit, bit 0 for title up to
        // bit 4 for image_2, so a bit still set marks a parameter that takes its default.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    title = stringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffe.toInt()
                }
                1 -> {
                    description1 = stringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffd.toInt()
                }
                2 -> {
                    description2 = stringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffb.toInt()
                }
                3 -> {
                    image1 = stringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffff7.toInt()
                }
                4 -> {
                    image2 = stringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xffffffef.toInt()
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // 0xffffffe0 is -1 with the low five bits cleared, meaning all five keys were seen. For
        // example, a body with only title and image_1 leaves mask0 at 0xfffffff6, so the
        // reflective path runs with bits 1, 2 and 4 still set.
        if (mask0 == 0xffffffe0.toInt()) {
            // All parameters with defaults are set, invoke the constructor directly
            return DisplayInfo(
                    title = title,
                    description1 = description1,
                    description2 = description2,
                    image1 = image1,
                    image2 = image2)
        } else {
            // Reflectively invoke the synthetic defaults constructor
            val localConstructor = this.constructorRef ?:
                    DisplayInfo::class.java.getDeclaredConstructor(String::class.java,
                            String::class.java, String::class.java, String::class.java,
                            String::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
                        this.constructorRef = it
                    }
            // The mask tells Kotlin which arguments to replace with defaults, and the trailing
            // null fills the marker parameter.
            return localConstructor.newInstance(
                    title,
                    description1,
                    description2,
                    image1,
                    image2,
                    mask0,
                    null)
        }
    }

    override fun toJson(writer: JsonWriter, value_: DisplayInfo?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("title")
        stringAdapter.toJson(writer, value_.title)
        writer.name("description_1")
        stringAdapter.toJson(writer, value_.description1)
        writer.name("description_2")
        stringAdapter.toJson(writer, value_.description2)
        writer.name("image_1")
        stringAdapter.toJson(writer, value_.image1)
        writer.name("image_2")
        stringAdapter.toJson(writer, value_.image2)
        writer.endObject()
    }

    /**
     * Capacity 33 is the exact length of the result: 21 + 11 + 1 characters.
     */
    override fun toString(): String = buildString(33) {
            append("GeneratedJsonAdapter(").append("DisplayInfo").append(')') }
}
