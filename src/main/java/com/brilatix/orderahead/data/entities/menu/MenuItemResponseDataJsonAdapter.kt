/*
 * Moshi adapter that reads and writes MenuItemResponseData under the keys category and checksum.
 * While reading, a bitmask records which keys appeared. If both keys appeared, the data class
 * constructor is called directly. Otherwise the synthetic defaults constructor is found by
 * reflection once, cached, and given the mask so that missing properties take their declared
 * defaults.
 */
package com.brilatix.orderahead.data.entities.menu

import com.brilatix.orderahead.data.entities.category.Category
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class MenuItemResponseDataJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<MenuItemResponseData>() {
    /**
     * The index order here is what selectName returns: 0 for category, 1 for checksum.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("category", "checksum")

    private val categoryAdapter: JsonAdapter<Category?> = moshi.adapter(Category::class.java,
            emptySet(), "category")

    private val checksumAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
            emptySet(), "checksum")

    @Volatile
    private var constructorRef: Constructor<MenuItemResponseData>? = null

    override fun fromJson(reader: JsonReader): MenuItemResponseData {
        var category: Category? = null
        var checksum: String? = null
        // Starts with every bit set; bit 0 stands for category and bit 1 for checksum, and a bit
        // still set means that property takes its default.
        var mask = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    category = categoryAdapter.fromJson(reader)
                    // Bit 0 is cleared even when the JSON value is null, so an explicit null
                    // counts as supplied.
                    mask = mask and 0xfffffffe.toInt()
                }
                1 -> {
                    checksum = checksumAdapter.fromJson(reader)
                    mask = mask and 0xfffffffd.toInt()
                }
            }
        }
        reader.endObject()
        // Both keys present gives 0xfffffffc; with only checksum present the mask is 0xfffffffd,
        // so bit 0 stays set and the synthetic constructor defaults category.
        return if (mask == 0xfffffffc.toInt()) {
            // All parameters with defaults are set, invoke the constructor directly
            MenuItemResponseData(
                category = category,
                checksum = checksum
            )
        } else {
            // Reflectively invoke the synthetic defaults constructor
            val localConstructor = this.constructorRef ?:
                    MenuItemResponseData::class.java.getDeclaredConstructor(Category::class.java,
                    String::class.java, Int::class.javaPrimitiveType,
                    Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
            localConstructor.newInstance(
                category,
                checksum,
                mask,
                null
            )
        }
    }

    /**
     * Always writes both names, passing null property values on to the property adapters; only a
     * null object is rejected.
     */
    override fun toJson(writer: JsonWriter, value_: MenuItemResponseData?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("category")
        categoryAdapter.toJson(writer, value_.category)
        writer.name("checksum")
        checksumAdapter.toJson(writer, value_.checksum)
        writer.endObject()
    }

    override fun toString(): String = buildString(42) {
            append("GeneratedJsonAdapter(").append("MenuItemResponseData").append(')') }
}
