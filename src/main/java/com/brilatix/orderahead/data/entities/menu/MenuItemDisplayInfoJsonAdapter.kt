/*
 * Reads and writes MenuItemDisplayInfo as a JSON object with keys title, description_1, image_1
 * and image_2, handing each value to one String adapter taken from the supplied Moshi instance.
 * Reading accepts keys in any order, holds values in locals and builds the object only after the
 * closing brace. Writing emits the four keys in a fixed order.
 */
package com.brilatix.orderahead.data.entities.menu

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class MenuItemDisplayInfoJsonAdapter(moshi: Moshi) : JsonAdapter<MenuItemDisplayInfo>() {
    /**
     * The when branches in fromJson match keys by their index here (0 to 3), so reordering these
     * names means renumbering those branches.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("title",
            "description_1",
            "image_1",
            "image_2")

    private val nullableStringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java,
            emptySet(), "title")

    override fun fromJson(reader: JsonReader): MenuItemDisplayInfo {
        var title: String? = null
        var description1: String? = null
        var image1: String? = null
        var image2: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // selectName returns the key's index in options, or -1 for an unrecognised key. A
            // repeated key overwrites the earlier value, and a missing key leaves null.
            when (reader.selectName(options)) {
            0 -> title = nullableStringAdapter.fromJson(reader)
            1 -> description1 = nullableStringAdapter.fromJson(reader)
            2 -> image1 = nullableStringAdapter.fromJson(reader)
            3 -> image2 = nullableStringAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return MenuItemDisplayInfo(
                title = title,
                description1 = description1,
                image1 = image1,
                image2 = image2
                )
    }

    /**
     * A null value throws rather than producing JSON null. Callers that need nullable output must
     * wrap the adapter with nullSafe().
     */
    override fun toJson(writer: JsonWriter, value_: MenuItemDisplayInfo?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("title")
        nullableStringAdapter.toJson(writer, value_.title)
        writer.name("description_1")
        nullableStringAdapter.toJson(writer, value_.description1)
        writer.name("image_1")
        nullableStringAdapter.toJson(writer, value_.image1)
        writer.name("image_2")
        nullableStringAdapter.toJson(writer, value_.image2)
        writer.endObject()
    }

    /**
     * Returns a fixed label naming the adapted type. The 41 only presizes the builder.
     */
    override fun toString(): String = buildString(41) {
            append("GeneratedJsonAdapter(").append("MenuItemDisplayInfo").append(')') }
}
