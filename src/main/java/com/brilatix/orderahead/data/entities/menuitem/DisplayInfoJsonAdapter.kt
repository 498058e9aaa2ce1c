/*
 * Reads and writes DisplayInfo as a JSON object with five optional string keys. fromJson matches
 * each key against a fixed option list, stores the value and clears one bit of a mask. When every
 * key was seen it calls the plain constructor; otherwise it calls Kotlin's synthetic defaults
 * constructor, which fills in the missing ones. toJson writes all five keys in the same order.
 */
package com.brilatix.orderahead.data.entities.menuitem

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class DisplayInfoJsonAdapter(
    moshi: Moshi
) : JsonAdapter<DisplayInfo>() {
    /**
     * Order matters: selectName returns the index in this list, and both the when branches and the
     * mask bits in fromJson depend on it.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("title",
            "description_1", "description_2", "image_1", "image_2")

    private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
            emptySet(), "title")

    /**
     * The defaults constructor is looked up only when first needed and then reused; if two threads
     * race, each finds the same constructor and one store wins.
     */
    @Volatile
    private var constructorRef: Constructor<DisplayInfo>? = null

    override fun toString(): String = "GeneratedJsonAdapter(DisplayInfo)"

    override fun fromJson(reader: JsonReader): DisplayInfo {
        var title: String? = null
        var description1: String? = null
        var description2: String? = null
        var image1: String? = null
        var image2: String? = null
        // Starts with all bits set; key index n clears bit n, so a bit still set after the loop
        // marks a parameter that takes its default.
        var mask = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    title = stringAdapter.fromJson(reader)
                    mask = mask and 0xfffffffe.toInt()
                }
                1 -> {
                    description1 = stringAdapter.fromJson(reader)
                    mask = mask and 0xfffffffd.toInt()
                }
                2 -> {
                    description2 = stringAdapter.fromJson(reader)
                    mask = mask and 0xfffffffb.toInt()
                }
                3 -> {
                    image1 = stringAdapter.fromJson(reader)
                    mask = mask and 0xfffffff7.toInt()
                }
                4 -> {
                    image2 = stringAdapter.fromJson(reader)
                    mask = mask and 0xffffffef.toInt()
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // The value must be consumed as well, or the next hasNext or selectName call
                    // would land on the unknown key's value.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // With all five keys seen, bits 0 to 4 are clear, so -1 has become 0xffffffe0.
        if (mask == 0xffffffe0.toInt()) {
            // All parameters with reflection default values are present
            return DisplayInfo(
                    title,
                    description1,
                    description2,
                    image1,
                    image2
                    )
        } else {
            // Reflectively invoke the synthetic defaults constructor
            val localConstructor: Constructor<DisplayInfo> = constructorRef ?:
                    DisplayInfo::class.java.getDeclaredConstructor(String::class.java, String::class.java, String::class.java, String::class.java, String::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
            // Example: if only title and image_1 are present, bits 0 and 3 are cleared, giving
            // 0xfffffff6. The constructor then uses the null defaults for description1,
            // description2 and image2.
            return localConstructor.newInstance(
                    title,
                    description1,
                    description2,
                    image1,
                    image2,
                    mask,
                    /* DefaultConstructorMarker */ null)
        }
    }

    override fun toJson(writer: JsonWriter, value: DisplayInfo?) {
        if (value == null) {
            // Null input is refused here; callers that need to write null must wrap this adapter.
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("title")
        stringAdapter.toJson(writer, value.title)
        writer.name("description_1")
        stringAdapter.toJson(writer, value.description1)
        writer.name("description_2")
        stringAdapter.toJson(writer, value.description2)
        writer.name("image_1")
        stringAdapter.toJson(writer, value.image1)
        writer.name("image_2")
        stringAdapter.toJson(writer, value.image2)
        writer.endObject()
    }
}
