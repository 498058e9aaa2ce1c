/*
 * Reads and writes DisplayInfo as a JSON object with the keys "title", "image_1" and "image_2"
 * through Moshi. fromJson sends each known key to the String adapter or to the Any adapter and
 * clears one mask bit per key seen. If any key is missing, construction goes through a cached
 * reflective constructor that fills in defaults. toJson writes all three keys in a fixed order.
 */
package com.brilatix.orderahead.data.entities.category

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class DisplayInfoJsonAdapter(moshi: Moshi) : JsonAdapter<DisplayInfo>() {

    private val options: JsonReader.Options = JsonReader.Options.of("title", "image_1",
            "image_2"
    )

    private val titleAdapter: JsonAdapter<String> =
            moshi.adapter<String>(String::class.java, emptySet(), "title")

    /**
     * Both image fields are typed Any, so this one adapter serves both of them.
     */
    private val objectAdapter: JsonAdapter<Any> =
            moshi.adapter<Any>(Any::class.java, emptySet(), "image1")

    /**
     * This is filled on the first use of the reflective path and reused after that. Volatile makes
     * the stored reference visible to other threads.
     */
    @Volatile
    private var constructorRef: Constructor<DisplayInfo>? = null

    override fun fromJson(reader: JsonReader): DisplayInfo {
        // Bits 0, 1 and 2 track title, image_1 and image_2, and a bit that is still set means its
        // key was not seen.
        var mask0 = -1
        reader.beginObject()
        var title: String? = null
        var image1: Any? = null
        var image2: Any? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    title = titleAdapter.fromJson(reader)
                    mask0 = mask0 and 1.inv()
                }
                1 -> {
                    image1 = objectAdapter.fromJson(reader)
                    mask0 = mask0 and 2.inv()
                }
                2 -> {
                    image2 = objectAdapter.fromJson(reader)
                    mask0 = mask0 and 4.inv()
                }
            }
        }
        reader.endObject()
        // 0xfffffff8 is -1 with bits 0 to 2 cleared, meaning all three keys were present. For an
        // object with only "title", the mask is 0xfffffffe, so the else branch runs instead.
        if (mask0 == 0xfffffff8.toInt()) {
            return DisplayInfo(
                    title = title,
                    image1 = image1,
                    image2 = image2
            )
        } else {
            // Some properties were absent: the synthetic constructor applies their defaults
            val localConstructor: Constructor<DisplayInfo>? = constructorRef ?:
            DisplayInfo::class.java.getDeclaredConstructor(String::class.java, Any::class.java,
                    Any::class.java, Int::class.javaPrimitiveType,
                    Util.DEFAULT_CONSTRUCTOR_MARKER).also {
                        constructorRef = it }
            // In that example bits 1 and 2 are still set, so image1 and image2 take their declared
            // null defaults while title keeps the parsed value.
            return localConstructor!!.newInstance(
                    title,
                    image1,
                    image2,
                    mask0,
                    null
            )
        }
    }

    override fun toJson(writer: JsonWriter, value_: DisplayInfo?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("title")
        titleAdapter.toJson(writer, value_.title)
        writer.name("image_1")
        objectAdapter.toJson(writer, value_.image1)
        writer.name("image_2")
        objectAdapter.toJson(writer, value_.image2)
        writer.endObject()
    }

    override fun toString(): String = buildString(33) {
            append("GeneratedJsonAdapter(").append("DisplayInfo").append(')') }
}
